/*
 * Daemon thread that takes raw received packets from a bounded queue and handles them one at a
 * time. Each packet is decoded (decrypted, checksum-checked, decompressed), its leading fields are
 * unpacked into a Packet, and the remaining bytes become the body. Responses (type 1) are matched
 * to a pending request and either wake the blocked synchronous caller or run its callback. Every
 * other packet is routed through the handler registry to a BaseHandler. A packet that fails any
 * step is dropped without notice.
 */
package com.belrebex.base.component.aace.handler;

import com.belrebex.base.aace.core.AaceConfig;
import com.belrebex.base.aace.core.AaceManager;
import com.belrebex.base.crypto.AesCipher;
import com.belrebex.base.component.aace.model.MethodInfo;
import com.belrebex.base.component.aace.model.RequestNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packet;
import com.belrebex.base.component.aace.packer.PacketHeader;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * 收包消息的事件分发处理
 *
 */
public class MessageDispatcher extends Thread {
    /**
     * 消息队列
     */
    protected ArrayBlockingQueue<byte[]> queue;
    /**
     * AACE管理器
     */
    protected AaceManager aaceMgr;

    /**
     * 初始化消息队列的事件分发
     * @param mgr AACE管理器句柄
     */
    public MessageDispatcher(AaceManager mgr) {
        // With capacity 128, enqueue blocks once 128 packets are waiting, until this thread takes
        // one.
        queue = new ArrayBlockingQueue<byte[]>(128);
        aaceMgr = mgr;

        setName("AACE-MsgDispatcher");
        setDaemon(true);
    }

    /**
     * 消息分发到处理类
     * @param data 处理数据
     * @param pkg 包数据
     * @return 返回是否找到处理类
     */
    public boolean dispatchToHandler(byte[] data, Packet pkg) {
        MethodInfo method = new MethodInfo();

        // 查找处理类，如果没找到返回false
        int ret = aaceMgr.getHandlerRegistry().
                lookup(pkg.getInterfaceName(), pkg.getMethodName(), method);

        // A nonzero lookup code, such as -90003 for an unknown interface or -90004 for an unknown
        // method, means no handler exists and the body is dropped.
        if (ret != 0)
            return false;

        // 进行消息处理
        method.getHandler().process(data, pkg, method);
        return true;
    }

    /**
     * 消息包的处理过程
     * @param packet 包数据
     * @return 返回处理的结果
     */
    public boolean handlePacket(byte[] packet) {
        // 解析包体
        byte[] pkgbody = decodePayload(packet);
        if (pkgbody == null)
            return false;

        Packet pkgnode = new Packet();
        // 解析pkgbody数据块
        PackBuffer pb = new PackBuffer();
        pb.wrap(pkgbody);

        try {
            pkgnode.unpackData(pb);
        } catch (PackException e) {
            return false;
        }

        // 取出请求的数据
        int bodylen = pkgbody.length - pb.getPosition();
        // The body is whatever follows the unpacked fields. For a 100-byte payload with the buffer
        // at position 40 after unpacking, 60 bytes are copied.
        byte[] body = new byte[bodylen];
        System.arraycopy(pkgbody, pb.getPosition(), body, 0, bodylen);

        // 响应包，查找对应的请求
        if (pkgnode.getType() == 1) {
            // The pending entry is taken only if the sequence id, interface and method all match,
            // and its timeout is then cancelled. A second response with the same id therefore
            // finds nothing and is dropped.
            RequestNode req = aaceMgr.getRequestManager().takePending(pkgnode.getSeqId(),
                    pkgnode.getInterfaceName(), pkgnode.getMethodName());

            // 没有找到请求号，直接丢包
            if (req == null)
                return false;

            req.getResponse().setRetcode(0);
            req.getResponse().setRspdata(body);

            // Mode 0 is a synchronous caller waiting on the event. The retcode and data are filled
            // in before the signal so the woken caller can read them.
            if (req.getMode() == 0) {
                // 同步调用，请求等待，唤醒主调方
                req.getEvent().lock();
                req.getEvent().signal();
                req.getEvent().unlock();
            } else {
                if (req.getCallback() == null)
                    return true;

                try {
                    req.getCallback().__process(req.getResponse());
                } catch (Throwable e) {
                }
            }

            return true;
        }

        // The handler lookup result is ignored, so a packet with no handler still yields true
        // here.
        dispatchToHandler(body, pkgnode);
        return true;
    }

    /**
     * 包体数据解码（AES解密、校验与解压）
     * @param packet 输入包数据
     * @return 返回解码后的数据
     */
    public byte[] decodePayload(byte[] packet) {
        PacketHeader pkgnode = new PacketHeader();
        // 解析包头，如果网络协议不正确，丢弃该数据包
        if (pkgnode.unpackHeader(packet) != 0)
            return null;

        int offset = pkgnode.getHeaderLength();
        // 解析body，包括有请求请求号，接口名，方法名，请求参数
        byte[] req = new byte[packet.length - offset];
        System.arraycopy(packet, offset,
                req, 0, req.length);

        // Flag bit 1 marks an encrypted body. If no cipher is configured, the bytes pass on
        // unchanged.
        if ((pkgnode.getFlags() & 1) != 0) {
            // 进行解密操作
            AesCipher cipher = AaceConfig.getInstance().getCipher();
            if (cipher != null) {
                req = cipher.decryptData(req);
                if (req == null)
                    return null;
            }
        }

        // The checksum covers the bytes after decryption and before decompression, so this order
        // of steps must be kept. With flags 3, decryption runs before the check and decompression
        // after it.
        int checksum = PackBuffer.calcChecksum(req, 0);
        if (pkgnode.getChecksum() != checksum)
            return null;

        if ((pkgnode.getFlags() & 2) != 0) {
            try {
                req = PackBuffer.decompress(req, 0);
            } catch (Exception e) {
                req = null;
            }

            if (req == null) {
                return null;
            }
        }

        return req;
    }

    /**
     * 包数据的入队
     * @param packet 包数据
     * @return 返回是否添加成功
     */
    public boolean enqueue(byte[] packet) {
        try {
            queue.put(packet);
        } catch (InterruptedException e) {
            return false;
        }

        return true;
    }

    /**
     * 事件线程内的循环处理过程
     */
    @Override
    public void run() {
        while (true) {
            try {
                byte[] packet = queue.take();
                if (packet == null)
                    continue;

                handlePacket(packet);
            } catch (InterruptedException e) {
            }
        }
    }
}
