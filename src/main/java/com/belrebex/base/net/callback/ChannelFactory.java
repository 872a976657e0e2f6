package com.belrebex.base.net.callback;

import java.nio.channels.SocketChannel;

/**
 * 定义产生网络通道的回调接口，用来取连接ap的地址和端口及创建网络连接。
 *
 */
public interface ChannelFactory {
    /**
     * 连接指定的ap，如果连接断掉了需要获取最新的端口获取地址重新连接。
     * @param reset 是否重新获取端口获取地址。
     * @param checkLogin 是否登录才去连接
     * @return 返回SocketChannel。
     */
    public SocketChannel open(boolean reset, boolean checkLogin);
}
