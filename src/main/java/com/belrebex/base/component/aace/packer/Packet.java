package com.belrebex.base.component.aace.packer;

/**
 * Head of a package body: type, sequence id, interface and method name. The call's arguments (or
 * the reply) follow it in the body.
 */
public class Packet {
    public static final int TYPE_REQUEST = 0;
    public static final int TYPE_RESPONSE = 1;
    /** A call that wants no reply. */
    public static final int TYPE_NOTIFY = 2;

    protected int type;
    protected long seqId;
    protected String interfaceName;
    protected String methodName;

    public Packet() {
    }

    public Packet(int type, long seqId, String interfaceName, String methodName) {
        this.type = type;
        this.seqId = seqId;
        this.interfaceName = interfaceName;
        this.methodName = methodName;
    }

    public int getType() {
        return type;
    }

    public long getSeqId() {
        return seqId;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public String getMethodName() {
        return methodName;
    }

    /**
     * Returns the package body: this head followed by data.
     */
    public byte[] pack(byte[] data) {
        int headLen = PackBuffer.sizeOfInt(type) + PackBuffer.sizeOfLong(seqId)
                + PackBuffer.sizeOfString(interfaceName) + PackBuffer.sizeOfString(methodName);
        int dataLen = data == null ? 0 : data.length;
        byte[] out = new byte[headLen + dataLen];
        PackBuffer buffer = new PackBuffer();
        buffer.setOutBuffer(out);
        buffer.putInt(type);
        buffer.putLong(seqId);
        buffer.putString(interfaceName);
        buffer.putString(methodName);
        if (dataLen > 0) {
            System.arraycopy(data, 0, out, headLen, dataLen);
        }
        return out;
    }

    public void unpackData(PackBuffer buffer) throws PackException {
        type = buffer.getInt();
        seqId = buffer.getLong();
        interfaceName = buffer.getString();
        methodName = buffer.getString();
    }
}
