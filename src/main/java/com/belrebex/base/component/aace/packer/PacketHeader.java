package com.belrebex.base.component.aace.packer;

/**
 * Frame header of an AACE package. On the wire a package is a varint length (7 bits a byte, low
 * bits first, high bit set while more bytes follow), then that many bytes: this header (version
 * byte, flags byte, 4-byte big-endian checksum of the body) and the body. A length of 0 is the
 * empty heartbeat package.
 */
public class PacketHeader {
    public static final byte VERSION = 1;
    public static final int HEADER_LENGTH = 6;

    /** 1: the body is encrypted, 2: the body is compressed. */
    protected byte flags = 0;
    protected int checksum = 0;

    public byte getFlags() {
        return flags;
    }

    public void setFlags(byte flags) {
        this.flags = flags;
    }

    public int getChecksum() {
        return checksum;
    }

    public void setChecksum(int checksum) {
        this.checksum = checksum;
    }

    public int getHeaderLength() {
        return HEADER_LENGTH;
    }

    /**
     * Reads the header at the start of a package of the given length (the bytes after the varint).
     * @return 0 ok, 1 the package is shorter than a header, 2 unknown version, 3 the version byte
     * has not arrived yet (still 0)
     */
    public int decode(byte[] data, int length) {
        if (length < HEADER_LENGTH || data.length < HEADER_LENGTH) {
            return 1;
        }
        if (data[0] == 0) {
            return 3;
        }
        if (data[0] != VERSION) {
            return 2;
        }
        flags = data[1];
        checksum = ((data[2] & 0xff) << 24) | ((data[3] & 0xff) << 16)
                | ((data[4] & 0xff) << 8) | (data[5] & 0xff);
        return 0;
    }

    /**
     * Reads the header of a whole package.
     * @return 0 ok, otherwise the error of decode
     */
    public int unpackHeader(byte[] packet) {
        return decode(packet, packet.length);
    }

    /**
     * Builds the varint length and this header for a body of bodyLength bytes.
     */
    public byte[] encode(int bodyLength) {
        int length = HEADER_LENGTH + bodyLength;
        int varintSize = 1;
        for (int v = length >>> 7; v != 0; v >>>= 7) {
            varintSize++;
        }
        byte[] out = new byte[varintSize + HEADER_LENGTH];
        int i = 0;
        while ((length & ~0x7f) != 0) {
            out[i++] = (byte) ((length & 0x7f) | 0x80);
            length >>>= 7;
        }
        out[i++] = (byte) length;
        out[i++] = VERSION;
        out[i++] = flags;
        out[i++] = (byte) (checksum >>> 24);
        out[i++] = (byte) (checksum >>> 16);
        out[i++] = (byte) (checksum >>> 8);
        out[i] = (byte) checksum;
        return out;
    }
}
