/*
 * Sends packets over one socket channel from its own thread. Other threads hand SndPkgNode items
 * to put, which queues them in a bounded queue of 128, while calls made on the sender thread
 * itself are handled at once. run takes each node, opens a channel through the manager's
 * ChannelFactory, acts on its action code and retries a failed write. pack frames each payload
 * with a header recording compression, encryption, checksum and length.
 */
package com.belrebex.base.net.io;

import com.belrebex.base.component.aace.model.SndPkgNode;
import com.belrebex.base.component.aace.packer.PacketHeader;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.aace.core.AaceConfig;
import com.belrebex.base.aace.core.AaceManager;
import com.belrebex.base.net.callback.ChannelFactory;
import com.belrebex.base.crypto.AesCipher;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * 数据发送线程。
 *
 */
public class MsgSender extends Thread {
    /**
     * This stays -1 until run starts, so until then every put call goes to the queue.
     */
    protected long threadId; /** 本类所在线程的ID */

    /** 会话管理器 */
    protected AaceManager manager;
    /** 用于存放SndPkgNode对象的队列 */
    protected ArrayBlockingQueue<SndPkgNode> queue = new ArrayBlockingQueue<SndPkgNode>(128);
    /** 当前使用的网络通道 */
    protected SocketChannel channel;

    /**
     * 构造函数。
     * @param mgr AaceManager对象。
     */
    public MsgSender(AaceManager mgr) {
        manager = mgr;
        channel = null;
        threadId = -1;
        setName("AACE-MsgSender");
    }

    public void clearQueue() {
        queue.clear();
    }

    /**
     * 把将要发送的数据包组包。【说人话：就是加包头】
     * @param data 将要发送的数据。
     * @return 组包后生成的数据包。
     */
    protected byte[] pack(byte[] data) {
        // A null or empty payload becomes one zero byte, which the receiving decoder reads as a
        // zero-length frame.
        if (data == null || data.length == 0) {
            return new byte[1];
        }

        int version = 0;
        PacketHeader header = new PacketHeader();
        // Payloads of 10240 bytes or more are compressed, but the result is used, and flag 2 set,
        // only if it is shorter.
        if (data.length >= 10240) {
            byte[] newData = null;
            try {
                newData = PackBuffer.compress(data, version);
            } catch (Exception ignored) {
            }

            if (newData != null && newData.length < data.length) {
                try {
                    header.setFlags((byte) 2);
                } catch (Exception ignored) {
                }
                data = newData;
            }
        }
        // The checksum covers the data after compression but before encryption. Encryption then
        // ORs flag 1 into the flags, and the header encodes the final length.
        header.setChecksum(PackBuffer.checksum(data, version));
        AesCipher cipher = AaceConfig.getInstance().getCipher();
        if (cipher != null) {
            byte[] newData = cipher.encryptData(data);
            if (newData != null) {
                header.setFlags((byte) (header.getFlags() | 1));
                data = newData;
            }
        }

        byte[] headerBytes = header.encode(data.length);
        byte[] pkg = new byte[data.length + headerBytes.length];
        System.arraycopy(headerBytes, 0, pkg, 0, headerBytes.length);
        System.arraycopy(data, 0, pkg, headerBytes.length, data.length);
        return pkg;
    }

    /**
     * 把发送项放入队列。
     * @param node 要发送的内容。
     * @return true 如果成功。
     */
    public boolean put(SndPkgNode node) {
        LogUtils.logDetail("MsgSender.put", node.getAction() + "---------Thread.currentThread().getId=" + Thread.currentThread().getId() + "-------thread id =" + threadId);
        // On the sender thread the node is handled inline rather than queued. Action 0 closes the
        // channel, and any other action fetches the channel from AaceConfig and sends the packed
        // message.
        if (Thread.currentThread().getId() == threadId) {
            switch (node.getAction()) {
                case 0: {
                    // 关闭当前连接
                    if (channel != null) {
                        try {
                            channel.close();
                        } catch (IOException ignored) {
                        }
                        channel = null;
                    }
                    return true;
                }
                default: {
                    channel = AaceConfig.getInstance().getChannel();
                    if (channel == null) {
                        return false;
                    }
                    return write(pack(node.getMessage()));
                }
            }
        } else {
            //直接把数据放入队列中
            try {
                // Spare capacity is checked first, so a full queue returns false instead of
                // waiting for room.
                if (queue.remainingCapacity() > 0) {
                    queue.put(node);
                    return true;
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    /**
     * 通过网络发送数据。
     * @param msg 要发送的数据。
     * @return true写入成功
     */
    protected boolean write(byte[] msg) {
        if (channel == null) {
            return false;
        }
        ByteBuffer buffer = ByteBuffer.wrap(msg);
        // SocketChannel.write may write only part of the buffer, so it is called until nothing
        // remains. On IOException the channel is closed through AaceConfig and cleared, and false
        // tells run to retry.
        while (buffer.hasRemaining()) {
            try {
                channel.write(buffer);
                LogUtils.logDetail("MsgSender.writeMsg", "channel = " + (channel.socket() != null ? channel.socket().getLocalPort() : 0) + "&&  write length = " + (msg != null ? msg.length : 0));
            } catch (IOException e) {
                LogUtils.logDetail("MsgSender.writeMsg", "IOException = " + e.getMessage());
                AaceConfig.getInstance().closeChannel(channel);
                channel = null;
                return false;
            }
        }
        return true;
    }

    /**
     * 线程执行函数，不断的获取请求发送至指定的ap。
     */
    @Override
    public void run() {
        threadId = Thread.currentThread().getId();
        while (true) {
            SndPkgNode node = null;
            try {
                node = queue.take();
            } catch (InterruptedException ignored) {
            }
            if (node == null) {
                continue;
            }
            boolean written = true;
            do {
                // 超过10秒未发出的请求直接丢弃
                if ((System.currentTimeMillis() - node.getSendTime()) > 10000L) {
                    break;
                }
                ChannelFactory cf = manager.getChannelFactory();
                if (cf != null && (channel = cf.open(false, node.getCheckLogin())) != null) {
                    byte[] msg = null;
                    // Action 0 closes the node's own channel through AaceConfig if it has one,
                    // otherwise the current channel. Action 1 packs and sends the message, and 2
                    // sends the one-byte empty frame. Action 3 closes the channel and reopens with
                    // reset, which fetches the address again, and 4 reopens without reset.
                    switch (node.getAction()) {
                        case 0: {
                            // 关闭连接
                            if (node.getChannel() != null) {
                                AaceConfig.getInstance().closeChannel(node.getChannel());
                            } else {
                                try {
                                    channel.close();
                                } catch (IOException ignored) {
                                }
                                channel = null;
                            }
                            break;
                        }
                        case 2: {
                            // 发送空包
                            msg = new byte[1];
                            break;
                        }
                        case 1: {
                            msg = pack(node.getMessage());
                            break;
                        }
                        case 3: {
                            // 关闭后重新获取地址连接
                            if (channel != null) {
                                AaceConfig.getInstance().closeChannel(channel);
                            }
                            channel = cf.open(true, node.getCheckLogin());
                            break;
                        }
                        case 4: {
                            channel = cf.open(false, node.getCheckLogin());
                            break;
                        }
                        default:
                            break;
                    }

                    if (msg != null) {
                        written = write(msg);
                    }
                } else {
                    // written is still true on this path, so after the one-second sleep the loop
                    // ends and this node is not retried.
                    LogUtils.logDetail("MsgSender.run", "channel_ == null and sleep 1 second");
                    try {
                        sleep(1000);
                    } catch (InterruptedException ignored) {
                    }
                }
            } while (!written);
        }
    }
}
