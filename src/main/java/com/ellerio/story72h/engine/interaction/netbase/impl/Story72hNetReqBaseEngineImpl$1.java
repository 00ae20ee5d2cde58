package com.ellerio.story72h.engine.interaction.netbase.impl;

/**
* 已经有登陆任务, 添加回调执行队列;
*/
class Story72hNetReqBaseEngineImpl$1 implements Runnable {
    final Story72hNetReqBaseEngineImpl engine;
    final Story72hNetReqBaseEngineImpl$ReqInfoHolder holder;

    Story72hNetReqBaseEngineImpl$1(Story72hNetReqBaseEngineImpl engine, Story72hNetReqBaseEngineImpl$ReqInfoHolder reqInfoHolder) {
        this.engine = engine;
        this.holder = reqInfoHolder;
    }

    @Override
    public void run() {
        // Resends once the running relogin ends, whether it succeeded or not.
        this.engine.doRequest(this.holder);
    }
}
