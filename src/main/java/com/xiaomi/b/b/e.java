/*
 * Runs its wrapped an task directly when run is called, keeping the dispatcher reference.
 */
package com.xiaomi.b.b;

import com.xiaomi.push.an;

// 包装an类型任务
class e implements Runnable {

    final b b;
    final an a;

    e(b dispatcher, an task) {
        b = dispatcher;
        a = task;
    }

    @Override
    public void run() {
        a.run();
    }
}
