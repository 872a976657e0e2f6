package com.belrebex.base.component.aace.handler;

import com.belrebex.base.component.aace.model.MethodInfo;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 消息处理的注册中心
 *
 */
public class HandlerRegistry {
    /**
     * 读写锁
     */
    private ReentrantReadWriteLock lock = new ReentrantReadWriteLock();


    /**
     * 表项中方法的定义
     */
    private static class MethodEntry {
        /**
         * 方法名
         */
        private String methodName;
        /**
         * 模式类型
         */
        private int mode;

        /**
         * 方法的构造函数
         * @param methodName 方法名
         * @param mode 模式类型
         */
        public MethodEntry(String methodName, int mode) {
            this.methodName = methodName;
            this.mode = mode;
        }
    }

    /**
     * 表项的注册信息
     */
    private static class HandlerEntry {
        /**
         * 关联的处理类
         */
        private BaseHandler handler;
        /**
         * 关联的方法列表
         */
        HashMap<String, MethodEntry> methods;

        /**
         * HandlerEntry的初始化
         * @param handler 处理类
         */
        public HandlerEntry(BaseHandler handler) {
            this.handler = handler;
            methods = new HashMap<String, MethodEntry>();
        }

        /**
         * 方法注册过程
         * @param id 消息标识
         * @param methodName 方法名
         * @param mode 模式
         */
        public void addMethod(String id, String methodName, int mode) {
            MethodEntry method = new MethodEntry(methodName, mode);
            methods.put(id, method);
        }

        /**
         * 获取处理类句柄
         * @return 返回对应的句柄
         */
        public BaseHandler getHandler() {
            return handler;
        }

        /**
         * 获取注册的方法
         * @param id 方法id
         * @return 返回对应的句柄
         */
        public MethodEntry getMethod(String id) {
            return methods.get(id);
        }
    }

    /**
     * 已经注册的HANDLER
     */
    protected HashMap<String, HandlerEntry> handlers;

    /**
     * HandlerRegistry的初始化
     */
    public HandlerRegistry() {
        handlers = new HashMap<String, HandlerEntry>();
    }

    /**
     * 寻找消息的接口
     * @param interfaceName 接口名
     * @param methodName 方法名
     * @param out 输出的方法信息
     * @return 返回AACE错误码
     */
    public int lookup(String interfaceName, String methodName, MethodInfo out) {
        int ret = 0;
        lock.readLock().lock();

        HandlerEntry handler = handlers.get(interfaceName);
        if (handler == null) {
            ret = -90003;
        } else {
            MethodEntry method = handler.getMethod(methodName);
            if (method == null) {
                ret = -90004;
            } else {
                out.setHandler(handler.getHandler());
                out.setMethod(method.methodName);
                out.setMode(method.mode);
            }
        }

        lock.readLock().unlock();
        return ret;
    }

    /**
     * 注册接口到消息中心
     * @param interfaceName 接口名
     * @param methodName 方法名
     * @param handler 处理类
     * @param className 类名
     * @param mode 模式
     * @return 返回注册的结果
     */
    public boolean register(String interfaceName, String methodName, BaseHandler handler,
                            String className, int mode) {

        lock.writeLock().lock();
        HandlerEntry hdl = handlers.get(interfaceName);
        boolean ret;
        if (hdl == null) {
            hdl = new HandlerEntry(handler);
            hdl.addMethod(methodName, className, mode);
            handlers.put(interfaceName, hdl);
            ret = true;
        } else if (hdl.methods.containsKey(methodName)){
            ret = false;
        } else {
            hdl.addMethod(methodName, className, mode);
            ret = true;
        }

        lock.writeLock().unlock();
        return ret;
    }
}
