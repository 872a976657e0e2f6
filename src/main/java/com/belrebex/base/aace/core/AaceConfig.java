package com.belrebex.base.aace.core;

import com.belrebex.base.crypto.AesCipher;
import com.belrebex.base.holder.BooleanHolder;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.SocketChannel;

/**
 * Connection settings and the one channel to the AACE access server. The server is the host and
 * port of the system properties aace.host (default localhost) and aace.port (default 9000).
 */
public class AaceConfig {
    public static final String HOST_PROPERTY = "aace.host";
    public static final String PORT_PROPERTY = "aace.port";
    public static final int DEFAULT_PORT = 9000;
    private static final int CONNECT_TIMEOUT = 10000;
    private static final int HEARTBEAT_INTERVAL = 30000;

    private static AaceConfig instance;

    /** Passed as lastseq with the token and password logins. */
    public int clientInfo = 0;

    /** Session cipher of the package bodies; none is set, so bodies go unencrypted. */
    protected AesCipher cipher = null;
    /** 1: send the empty heartbeat package (see HeartbeatHandler). */
    protected int heartbeatMode = 1;
    protected volatile SocketChannel channel;

    public static synchronized AaceConfig getInstance() {
        if (instance == null) {
            instance = new AaceConfig();
        }
        return instance;
    }

    public static int getHeartbeatInterval() {
        return HEARTBEAT_INTERVAL;
    }

    public String getHost() {
        return System.getProperty(HOST_PROPERTY, "localhost");
    }

    public int getPort() {
        return Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT);
    }

    public AesCipher getCipher() {
        return cipher;
    }

    public int getHeartbeatMode() {
        return heartbeatMode;
    }

    public boolean isConnected() {
        SocketChannel ch = channel;
        return ch != null && ch.isConnected();
    }

    /**
     * Returns the open channel, waiting up to a second for one so that a reader polling here does
     * not spin; null when there is none.
     */
    public synchronized SocketChannel getChannel() {
        if (channel == null) {
            try {
                wait(1000);
            } catch (InterruptedException ignored) {
            }
        }
        return channel;
    }

    /**
     * Returns the open channel, or connects a new one when there is none or reset asks for it.
     * @param reset close the current channel first
     * @param reconnected set to true when a new channel was connected
     * @return the channel, or null when the server can't be reached
     */
    public synchronized SocketChannel openChannel(boolean reset, BooleanHolder reconnected) {
        if (channel != null && (reset || !channel.isConnected())) {
            closeChannel(channel);
        }
        if (channel != null) {
            return channel;
        }
        SocketChannel ch = null;
        try {
            ch = SocketChannel.open();
            ch.socket().connect(new InetSocketAddress(getHost(), getPort()), CONNECT_TIMEOUT);
        } catch (IOException e) {
            if (ch != null) {
                try {
                    ch.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
        channel = ch;
        if (reconnected != null) {
            reconnected.setValue(true);
        }
        notifyAll();
        return ch;
    }

    /**
     * Closes the given channel (the current one when null).
     */
    public synchronized void closeChannel(SocketChannel ch) {
        if (ch == null) {
            ch = channel;
        }
        if (ch == null) {
            return;
        }
        try {
            ch.close();
        } catch (IOException ignored) {
        }
        if (ch == channel) {
            channel = null;
        }
    }

    /**
     * Drops the session's connection; the next open connects and logs in anew.
     */
    public void reset() {
        closeChannel(null);
    }

    public boolean needsRefresh() {
        return !isConnected();
    }

    /**
     * Connects ahead of the first call.
     */
    public void refresh() {
        openChannel(false, new BooleanHolder());
    }
}
