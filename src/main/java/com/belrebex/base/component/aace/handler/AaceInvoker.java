package com.belrebex.base.component.aace.handler;

import com.belrebex.base.aace.core.AaceManager;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * AACE的外部接口调用
 *
 */
public class AaceInvoker {
    /**
     * 默认请求超时值定义
     */
    public final static int DEFAULT_TIMEOUT = 10000;

    /**
     * AACE管理器
     */
    protected AaceManager aaceMgr_;

    /**
     * 构造函数
     */
    public AaceInvoker() {
        aaceMgr_ = AaceManager.getInstance();
    }

    /**
     * 调用一个同步的接口（阻塞调用）
     * @param servname 服务名
     * @param methname 方法名
     * @param args 请求参数
     * @param timeout 请求超时（ms）
     * @param isMobile 是否为移动网络
     * @return 返回响应结果
     */
    public ResponseNode invoke(String servname, String methname, byte[] args, int timeout, boolean isMobile) {
        ResponseNode response = aaceMgr_.invoke(
                servname, methname, args, timeout, isMobile);

        if (response.getRetcode() != 0) {
        }

        return response;
    }

    /**
     * 调用一个同步的接口（阻塞调用）
     * @param servname 服务名
     * @param methname 方法名
     * @param args 请求参数
     * @param timeout 请求超时（ms）
     * @return 返回响应结果
     */
    public ResponseNode invoke(String servname, String methname, byte[] args, int timeout) {
        return invoke(servname, methname, args, timeout, true);
    }

    /**
     * 调用一个异步的接口（非阻塞调用）
     * @param servname 服务名
     * @param methname 方法名
     * @param args 请求参数
     * @param cb 回调接口
     * @param timeout 请求超时（ms）
     * @param isMobile 是否为移动网络
     * @return 返回调用成功与否
     */
    public boolean asyncCall(String servname, String methname, byte[] args, ResponseProcessor cb,
                             int timeout, boolean isMobile) {
        int ret = aaceMgr_.asyncCall(servname, methname, args, cb, timeout, isMobile);

        return ret == 0;
    }

    /**
     * 调用一个异步的接口（非阻塞调用）
     * @param servname 服务名
     * @param methname 方法名
     * @param args 请求参数
     * @param cb 回调接口
     * @param timeout 请求超时（ms）
     * @return 返回调用成功与否
     */
    public boolean asyncCall(String servname, String methname, byte[] args, ResponseProcessor cb, int timeout) {
        return asyncCall(servname, methname, args, cb, timeout, true);
    }

    /**
     * 调用一个通知接口（不需要响应结果）
     * @param servname 服务名
     * @param methname 方法名
     * @param args 请求参数
     * @param isMobile 是否为移动网络
     * @return 返回调用成功与否
     */
    public boolean notify(String servname, String methname, byte[] args, boolean isMobile) {
        int ret = aaceMgr_.notify(
                servname, methname, args, isMobile);

        return ret == 0;
    }

    /**
     * 调用一个通知接口（不需要响应结果）
     * @param servname 服务名
     * @param methname 方法名
     * @param args 请求参数
     * @return 返回调用成功与否
     */
    public boolean notify(String servname, String methname, byte[] args) {
        return notify(servname, methname, args, true);
    }
}
