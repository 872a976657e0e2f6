/*
 * Base class for receivers of incoming messages. Each subclass registers itself in
 * registerHandler, and process later calls, by reflection, a named public method on the handler
 * held in a MethodInfo. The mode stored with that method picks the signature: mode 2 means
 * (byte[], Packet) and mode 0 means (byte[]) alone.
 */
package com.belrebex.base.component.aace.handler;

import com.belrebex.base.aace.core.AaceManager;
import com.belrebex.base.component.aace.model.MethodInfo;
import com.belrebex.base.component.aace.packer.Packet;

import java.lang.reflect.Method;

/**
 * 基础接口的封装
 *
 */
public abstract class BaseHandler {
    /**
     * AACE的管理器
     */
    protected AaceManager aaceMgr_;

    /**
     * 构造函数
     */
    public BaseHandler() {
        // 获取AACE的句柄
        aaceMgr_ = AaceManager.getInstance();
        // registerHandler runs inside this constructor, before any subclass field initializers
        // run, so an override must not rely on subclass fields.
        registerHandler();
    }

    /**
     * 注册消息服务（需要上层实现）
     * @return true则成功，false 失败
     */
    protected abstract boolean registerHandler();

    /**
     * 消息接口的处理函数
     * @param body 消息内容
     * @param pkg 消息包数据
     * @param method 方法内容
     * @return true则成功，false 失败
     */
    public boolean process(byte[] body, Packet pkg, MethodInfo method) {
        if (method == null)
            return false;

        // Any mode other than 0 or 2 invokes nothing and still falls through to return true.
        switch (method.getMode()) {
            case 2:
                try {
                    // 获取到类名
                    Class<? extends BaseHandler> c = method.getHandler().getClass();

                    // 获取到函数名
                    Method m = c.getMethod(method.getMethod(),
                            byte[].class, Packet.class);

                    // 调用函数
                    m.invoke(method.getHandler(), body, pkg);
                } catch (Throwable e) {
                    // A missing method, an access error or an exception thrown by the target
                    // method all end here and return false.
                    e.printStackTrace();
                    return false;
                }
                break;
            case 0:
                try {
                    // 获取到类名
                    Class<? extends BaseHandler> c = method.getHandler().getClass();

                    // 获取到函数名
                    Method m = c.getMethod(method.getMethod(), byte[].class);

                    // 调用函数，这里没有处理返回值
                    m.invoke(method.getHandler(), new Object[]{body});
                } catch (Throwable e) {
                    e.printStackTrace();
                    return false;
                }
                break;
        }

        return true;
    }
}
