/*
 * Splits a stream of incoming bytes into packets framed as a varint length followed by that many
 * body bytes. State survives between decode calls, so a length or body cut across two network
 * reads is completed on the next call. decode drives readChunk in a loop, and readChunk reads the
 * length through readVarint, collects the body and checks the header early through parseHeader.
 * Completed bodies and zero-length frames go to the manager, and a broken frame makes it
 * reconnect.
 */
package com.belrebex.base.net.io;

import com.belrebex.base.component.aace.packer.PacketHeader;
import com.belrebex.base.aace.core.AaceManager;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;

/**
 * 解码工具类。
 *
 */
public class MsgDecoder {
    protected DecodeState state = new DecodeState(); /** 解码状态。 */
    protected AaceManager manager; /** AaceManager对象。 */

    /**
     * MsgDecoder构造函数。
     * @param mgr AaceManager对象。
     */
    public MsgDecoder(AaceManager mgr) {
        manager = mgr;
    }

    /**
     * 把所收到的回包解析出来。
     * @param pkg 表示收到的一个网络包。
     * @return true 回包处理成功。
     */
    public boolean decode(byte[] pkg) {
        ByteBuffer buffer = ByteBuffer.wrap(pkg);
        outer_loop:
        while (buffer.hasRemaining()) {
            int rc = readChunk(buffer);
            // The codes mean: -1 drops the partial packet and asks for a reconnect; 0 means src
            // ran out mid-frame and the state waits for the next call; 1 delivers the full body; 2
            // reports a zero-length frame. After 1 and 2 the loop goes on, because one read may
            // hold several frames.
            switch (rc) {
                case -1:
                    state.reset();
                    manager.reconnect(null); //重新链接
                    return false;
                case 0:
                    break outer_loop;
                case 1:
                    manager.onPackageReceived(state.buffer.array());
                    state.reset();
                    break;
                case 2:
                    manager.onEmptyPackage();
                    break;
            }
        }
        return true;
    }

    /**
     * 解析报头。
     * @return 1：OK 0：数据不够 -1：错误数据。
     */
    protected int parseHeader() {
        PacketHeader header = new PacketHeader();
        // Decode code 3 means too few bytes for a full header yet. Any other nonzero code is
        // treated as bad data.
        int rc = header.decode(state.buffer.array(), state.length);
        if (rc == 0) {
            state.headerParsed = true;
            return 1;
        } else if (rc == 3) {
            return 0;
        }
        return -1;
    }

    /**
     * 读取长度信息。
     * @param src 网络数据缓存。
     * @return 长度值，-1表示数据不够，-2表示长度缓存溢出。
     */
    protected int readVarint(ByteBuffer src) {
        try {
            if (state.buffer == null) {
                state.buffer = ByteBuffer.allocate(32);
            }

            ByteBuffer target = state.buffer;
            // state.buffer doubles as a 32-byte cache of the length bytes seen so far, and flip
            // lets them be replayed before more is read from src. If more than 32 length bytes
            // arrive, the overflow yields -2.
            target.flip();

            int result = 0;
            int shift = 0;
            while (true) {
                byte b0;
                if (target.hasRemaining()) {
                    // 先读取上次缓存下来的长度字节
                    b0 = target.get();
                    if ((b0 & 0x80) != 0) {
                        result += (byte) (b0 & ~0x80) << shift;
                        shift += 7;
                        continue;
                    }
                } else {
                    target.limit(target.capacity());
                    while (true) {
                        if (!src.hasRemaining()) {
                            // src ran out before the last length byte. The bytes stored in target
                            // are kept for the next call.
                            return -1;
                        }
                        b0 = src.get();
                        target.put(b0);
                        if ((b0 & 0x80) == 0) {
                            break;
                        }
                        // Groups of 7 bits come low first, and a set top bit means more follow.
                        // For bytes 0x96 0x01 the result is 0x16 + (1 << 7) = 150.
                        result += (byte) (b0 & ~0x80) << shift;
                        shift += 7;
                    }
                }
                return result + ((b0) << shift);
            }
        } catch (BufferOverflowException ignored) {
        }
        //bb中缓存不够
        return -2;
    }

    public void reset() {
        state.reset();
    }

    protected static class DecodeState {
        transient boolean headerParsed = false;      /** 网络包头是否正确的标识 */
        transient int length = 0;                    /** 实际数据最大包长 */
        transient ByteBuffer buffer;                 /** 缓存实际数据 */

        public DecodeState() {
        }

        /**
         * 重置解码状态。
         */
        public void reset() {
            headerParsed = false;
            length = 0;
            buffer = null;
        }
    }

    /**
     * 处理数据的前置函数。
     * @param src 网络数据缓存。
     * @return -1表示错误，0表示长度不够，1表示成功，2表示成功但数据长度为零。
     */
    protected int readChunk(ByteBuffer src) {
        if (state.length == 0) {
            int result = readVarint(src);

            if (result == -2) {
                return -1;
            } else if (result < 0) {
                return 0;
            }
            state.length = result;
            // A single 0x00 length byte is an empty frame and leaves no state behind.
            if (state.length == 0) {
                state.reset();
                return 2;
            }
            state.buffer = ByteBuffer.allocate(state.length);
        }

        int writable = state.buffer.position();
        // The body is complete once the bytes already held plus those in src reach length. Only
        // the missing count is copied, so any following frame stays in src for the next loop pass.
        if (state.length <= writable + src.remaining()) {
            int count = state.length - writable;
            for (int i = 0; i < count; ++i) {
                byte e = src.get();
                state.buffer.put(e);
            }
            state.buffer.flip();
            return 1;
        } else {
            // only get what is available
            state.buffer.put(src);
            // This check runs while the body is still partial, so a bad header can cause a
            // reconnect before the rest arrives.
            if (!state.headerParsed && parseHeader() == -1) {
                return -1;
            }
            return 0;
        }
    }
}
