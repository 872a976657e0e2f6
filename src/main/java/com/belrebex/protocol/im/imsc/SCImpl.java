/*
 * Lets a subclass override only those of forceDisconnect, logoff and renewLoginSession it cares
 * about.
 */
package com.belrebex.protocol.im.imsc;

/**
 * 具体实现类，各回调默认不做处理
 */
public class SCImpl extends SCInterface {

    @Override
    public void forceDisconnect(int code) {
    }

    @Override
    public void logoff() {
    }

    @Override
    public void renewLoginSession(int errCode, byte[] optData) {
    }
}
