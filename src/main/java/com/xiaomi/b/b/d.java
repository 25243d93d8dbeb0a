package com.xiaomi.b.b;

import com.xiaomi.push.aq;

// 用 e 和 h 构造 aq 任务并交给执行器
class d implements Runnable {

    final b a;

    d(b dispatcher) {
        a = dispatcher;
    }

    @Override
    public void run() {
        aq job = new aq(a.e, a.h);
        a.b.execute(job);
    }
}
