/*
 * Runs its wrapped ao task directly when run is called, keeping the dispatcher reference.
 */
package com.xiaomi.b.b;

import com.xiaomi.push.ao;

// 包装ao类型任务
class f implements Runnable {

    final b b;
    final ao a;

    f(b dispatcher, ao task) {
        b = dispatcher;
        a = task;
    }

    @Override
    public void run() {
        a.run();
    }
}
