/*
 * Builds a getLoginServer request for a user id and optional service type, sends it through the
 * inherited invoke to the IMAllot service, and parses the reply into a return code plus a list of
 * address strings. buildRequest and parseResponse are static and hold no state, so they can be
 * used apart from the call. The single instance is created lazily under a static lock.
 */
package com.belrebex.base.net.allot;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 与聚合接入层的访问封装类。
 *
 */
public class AllotClient extends AaceInvoker {
    private static ReentrantLock lock = new ReentrantLock();
    private static AllotClient instance = null;

    /**
     * Once the instance exists it is returned without locking. The first callers take the lock and
     * repeat the null check inside it, so only one instance is stored.
     */
    public static AllotClient getInstance() {
        if(instance !=null)
            return instance;
        lock.lock();
        if(instance ==null)
            instance = new AllotClient();
        lock.unlock();
        return instance;
    }

    /**
     * 组装getLoginServer的请求包。
     * @param uid 用户id。
     * @param servertype 服务类型。
     * @return 请求数据。
     */
    public static byte[] buildRequest(String uid, int servertype) {
        // The size is counted first because the output array must be exactly as long as the
        // packet: one packet-type byte, one field-type byte, then the string. A nonzero servertype
        // turns the type byte into 2 and adds one tag byte plus the int's size. Servertype 0 keeps
        // type 1 and writes only uid.
        int size = 2 + PackBuffer.stringSize(uid); // 包类型 + 字段类型 + 字符串
        PackBuffer buffer = new PackBuffer();
        byte t = (byte) 1;
        if(servertype!=0){
            t = (byte) 2;
            ++size; // key
            size += PackBuffer.intSize(servertype);
        }
        byte[] pkg = new byte[size];
        buffer.setOutBuffer(pkg);
        //写入包类型标识
        buffer.writeByte(t);
        buffer.writeByte((byte) 3);
        buffer.writeString(uid);
        if(servertype!=0) {
            buffer.writeByte((byte) 2);
            buffer.writeInt(servertype);
        }

        return pkg;
    }

    /**
     * 读回包。
     * @param rpl 表示client的回包信息。
     * @param servers 用来存放ap的地址。
     * @return 返回错误代码。
     */
    public static int parseResponse(ResponseNode rpl, ArrayList<String> servers) {
        // A nonzero transport retcode is returned unchanged and the body is not read. A failure
        // reading the leading result int gives -90006.
        int rcode = rpl.getRetcode();
        if(rcode !=0)
            return rcode;
        PackBuffer buffer = new PackBuffer();
        buffer.setInBuffer(rpl.getRspdata());

        int result = 0;
        try {
            result =  buffer.readInt();
        }catch(PackException e){
            result = -90006;
            return result;
        }
        // The block runs once. A PackException keeps a nonzero result from the reply and only
        // replaces 0 with -90006, and strings added before the failure stay in servers.
        do {
            try {
                if (buffer.remaining() < 1)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                if (! PackBuffer.typeMatches(buffer.readFieldHeader().type, (byte) 4))
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                int count = buffer.readInt();
                if (count > 10 * 1024 * 1024 || count < 0)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                servers.ensureCapacity(count);
                for (int i = 0; i < count; i++) {
                    servers.add(buffer.readString());
                }
            } catch (PackException e) {
                if(result == 0)
                    result = -90006;
            }
        } while(false);
        return result;
    }

    /**
     * 获取指定uid的ap的地址。
     * @param uid 用户id。
     * @param servertype 服务类型。
     * @param servers 获取到的ap地址。
     * @param timeout 超时时间。
     * @param sync 是否同步调用。
     * @return 返回错误代码。
     */
    public int getLoginServer(String uid, int servertype, ArrayList<String> servers, int timeout, boolean sync) {
        byte[] req = AllotClient.buildRequest(uid, servertype);
        ResponseNode response = invoke("IMAllot", "getLoginServer", req, timeout, sync);
        return AllotClient.parseResponse(response, servers);
    }
}
