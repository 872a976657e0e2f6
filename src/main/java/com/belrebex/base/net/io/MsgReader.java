/*
 * Runs as a daemon thread that reads the current socket channel in blocks of up to 64 KiB. Each
 * block is copied into an exact-size array and passed to the manager's decoder on this same
 * thread. When a read hits end of stream, returns nothing or throws, the manager is told to
 * reconnect and the thread fetches the channel again from AaceConfig.
 */
package com.belrebex.base.net.io;

import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.aace.core.AaceConfig;
import com.belrebex.base.aace.core.AaceManager;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

/**
 * 网络数据读取线程。
 *
 */
public class MsgReader extends Thread {
    protected AaceManager manager; /** 会话管理器 */

    /**
     * MsgReader构造函数。
     * @param mgr AaceManager对象。
     */
    public MsgReader(AaceManager mgr) {
        manager = mgr;
        setDaemon(true);
        setName("AACE-MsgReader");
    }

    /**
     * 从网络读取一段数据。
     * @param channel 网络通道。
     * @param buffer 缓存对象。
     * @return true 如果读取到数据。
     */
    private boolean readMsg(SocketChannel channel, ByteBuffer buffer) {
        buffer.clear();
        int readRet = -1;
        try {
            LogUtils.logDetail("MsgReader", "before readMsg channel = " +
                    (channel.socket() != null ?  String.valueOf(channel.socket().getLocalPort()):"0"));
            readRet = channel.read(buffer);
        } catch (IOException ignored) {}
        LogUtils.logDetail("MsgReader", "readRet="+readRet+"----after readMsg channel = " +
                (channel.socket() != null ? String.valueOf(channel.socket().getLocalPort()):"0"));
        // readRet stays -1 after an IOException, so errors and end of stream both land here.
        if (readRet <= 0) {
            manager.reconnect(channel);
            return false;
        }
        byte[] pkg = new byte[readRet];
        System.arraycopy(buffer.array(), 0, pkg, 0, readRet);
        manager.getDecoder().decode(pkg);

        return true;
    }

    @Override
    public void run() {
        ByteBuffer buffer = ByteBuffer.allocate(65536);
        //noinspection InfiniteLoopStatement
        while (true) {
            SocketChannel channel = null;
            boolean isRead = true;
            // A false readMsg ends this inner loop. The outer loop then restarts with channel
            // null, so the next pass fetches a fresh channel.
            while (channel == null || isRead) {
                if (channel == null) {
                    channel = AaceConfig.getInstance().getChannel();
                }
                if (channel != null) {
                    isRead = readMsg(channel, buffer);
                }
            }
        }
    }
}
