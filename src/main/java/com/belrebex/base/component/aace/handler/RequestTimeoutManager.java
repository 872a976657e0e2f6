package com.belrebex.base.component.aace.handler;

import com.belrebex.base.aace.core.AaceManager;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.component.aace.model.Event;
import com.belrebex.base.component.aace.model.RequestNode;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.model.TimerQueue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 请求超时管理器
 *
 */
public class RequestTimeoutManager implements TimeoutCallback {
    /**
     * 读写锁
     */
    protected ReentrantReadWriteLock rwLock;
    /**
     * 等待中的请求
     */
    protected HashMap<Long, RequestNode> pendingRequests;
    /**
     * 定时器队列的锁
     */
    protected ReentrantLock mutex;
    /**
     * 定时器的队列
     */
    protected TimerQueue<Long> timerQueue;

    /**
     * 请求管理的初始化
     * @param aaceMgr AACE的管理器
     */
    public RequestTimeoutManager(AaceManager aaceMgr) {
        rwLock = new ReentrantReadWriteLock();
        pendingRequests = new HashMap<Long, RequestNode>();
        mutex = new ReentrantLock();
        timerQueue = new TimerQueue<Long>();
    }

    /**
     * 定时器超时的触发事件
     * @param param 定时器参数
     */
    @Override
    public void onTrigger(Object param) {
        mutex.lock();
        ArrayList<Long> timeouts = timerQueue.get(10000);
        mutex.unlock();

        if (timeouts == null)
            return;

        for (Long i : timeouts) {
            RequestNode req = removePending(i);
            if (req == null)
                continue;
            req.response_.setRetcode(-90001);

            if (req.getMode() == 0) {
                req.event_.lock();
                req.event_.signal();
                req.event_.unlock();
            } else {
                if (req.getCallback() == null)
                    continue;

                try {
                    req.getCallback().__process(req.response_);
                } catch (Throwable e) {
                }
            }
        }
    }

    /**
     * 等待消息的添加
     * @param id 消息id
     * @param node 添加异步返回的消息
     * @return 如果消息添加成功，返回true，否则返回false
     */
    protected boolean addPending(long id, RequestNode node) {
        rwLock.writeLock().lock();
        if (pendingRequests.containsKey(id)) {
            rwLock.writeLock().unlock();
            return false;
        }

        pendingRequests.put(id, node);

        rwLock.writeLock().unlock();
        return true;
    }

    /**
     * 移除等待消息
     * @param id 消息id
     * @return 返回消息对应的信息
     */
    protected RequestNode removePending(long id) {
        return removePendingMatching(id, null, null);
    }

    /**
     * 从等待队列中删除id对应的消息
     * @param id  消息id
     * @param iface 消息接口
     * @param method 消息方法
     * @return 返回查找到的消息
     */
    protected RequestNode removePendingMatching(long id, String iface, String method) {
        rwLock.writeLock().lock();
        RequestNode req = pendingRequests.get(id);
        if (req == null) {
            rwLock.writeLock().unlock();
            return null;
        }

        if (iface != null && !req.interface_.equals(iface)) {
            rwLock.writeLock().unlock();
            return null;
        }

        if (method != null && !req.method_.equals(method)) {
            rwLock.writeLock().unlock();
            return null;
        }

        pendingRequests.remove(id);
        rwLock.writeLock().unlock();
        return req;
    }

    /**
     * 删除ID对应的消息（定时器）
     * @param id 消息id
     */
    protected void cancelTimeout(long id) {
        mutex.lock();
        timerQueue.remove(id);
        mutex.unlock();
    }

    /**
     * 加入超时的监控（定时器）
     * @param id 消息id
     * @param timeout 等待时间超时（ms）
     */
    protected void scheduleTimeout(long id, int timeout) {
        mutex.lock();
        timerQueue.insert(id, timeout);
        mutex.unlock();
    }

    /**
     * 发送一个异步请求
     * @param id 请求id
     * @param iface 请求接口
     * @param method 消息方法
     * @param cb 回调函数
     * @param timeout 超时（ms）
     * @return 返回发送结果
     */
    public boolean sendRequest(long id, String iface, String method,
                               ResponseProcessor cb, int timeout) {

        if (!addPending(id, new RequestNode(iface, method, cb)))
            return false;

        scheduleTimeout(id, timeout);
        return true;
    }

    /**
     * 发送一个同步请求
     * @param id 请求id
     * @param iface 请求接口
     * @param method 消息方法
     * @param event 任务事件
     * @param resp 请求响应
     * @param timeout 请求超时（ms）
     * @return  返回发送结果
     */
    public boolean sendSyncRequest(long id, String iface, String method,
                                   Event event, ResponseNode resp, int timeout) {
        if (!addPending(id, new RequestNode(iface, method, event, resp)))
            return false;

        scheduleTimeout(id, timeout);
        return true;
    }

    /**
     * 移除等待消息
     * @param id 消息id
     * @param interfaceName 消息接口
     * @param methodName 消息方法
     * @return 返回消息对应的信息
     */
    public RequestNode takePending(long id, String interfaceName, String methodName) {
        RequestNode node = removePendingMatching(id, interfaceName, methodName);
        if (node == null)
            return null;

        cancelTimeout(id);
        return node;
    }
}
