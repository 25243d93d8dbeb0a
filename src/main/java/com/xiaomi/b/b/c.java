package com.xiaomi.b.b;

import com.xiaomi.push.aq;

// 用 e 和 g 构造 aq 任务并交给执行器
class c implements Runnable {

    final b a;

    c(b dispatcher) {
        a = dispatcher;
    }

    @Override
    public void run() {
        aq job = new aq(a.e, a.g);
        a.b.execute(job);
    }
}
