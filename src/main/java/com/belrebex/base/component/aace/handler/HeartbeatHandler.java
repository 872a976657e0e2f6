/*
 * Timer callback that sends one keep-alive style packet per trigger through AaceManager.send. The
 * packet is chosen from the heartbeat mode in AaceConfig.
 */
package com.belrebex.base.component.aace.handler;

import com.belrebex.base.aace.core.AaceConfig;
import com.belrebex.base.aace.core.AaceManager;
import com.belrebex.base.component.aace.model.SndPkgNode;

/**
 * 心跳包发送定时器
 *
 */
public class HeartbeatHandler implements TimeoutCallback {
    /**
     * 上次发送的时间点
     */
    protected long lastSendTime = 0;

    /**
     * 计时器触发后的处理过程
     * @param param 触发参数
     */
    @Override
    public void onTrigger(Object param) {
        int mode = AaceConfig.getInstance().getHeartbeatMode();

        // Mode 1 sends on every trigger. Modes 2 and 3 are throttled by the shared lastSendTime.
        // Any other mode sends nothing.
        switch (mode) {
            case 1:
            sendReport();
                break;
            case 2:
            sendHeartbeat();
                break;
            case 3:
            sendKeepAlive();
                break;
        }
    }

    /**
     * 发送心跳包（透传）
     */
    protected void sendReport() {
        SndPkgNode node = new SndPkgNode(2, null, false);
        AaceManager.getInstance().send(node);
    }

    /**
     * 发送心跳包
     */
    void sendHeartbeat() {
        long now = System.currentTimeMillis();
        // lastSendTime starts at 0, so the first call normally sends. With a 30000 ms interval, a
        // send at 100000 skips a trigger at 120000, because 20000 is less than 30000.
        if (now - lastSendTime < AaceConfig.getHeartbeatInterval())
            return;

        SndPkgNode node = new SndPkgNode(3);
        AaceManager.getInstance().send(node);
        lastSendTime = now;
    }

    /**
     * 发送KEEPALIVE包
     */
    void sendKeepAlive() {
        long now = System.currentTimeMillis();
        if (now - lastSendTime < AaceConfig.getHeartbeatInterval())
            return;

        SndPkgNode node = new SndPkgNode(4);
        AaceManager.getInstance().send(node);
        lastSendTime = now;
    }
}
