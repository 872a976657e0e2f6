/*
 * Keeps one shared byte array and a cursor, and every put or get call works at the cursor and
 * moves it forward, so a struct is written or read by calling these methods in the exact field
 * order. Writers first add up the static sizeOf* helpers, wrap an array of that total, then write
 * into it; the static pack and unpack helpers do this for a whole Packable. The field descriptors
 * read by getFieldType let a reader pass over fields it does not know through skipField, which
 * walks nested lists, maps and structs. The static checksum, compress and decompress helpers work
 * on whole packet bodies and never touch the cursor state.
 */
package com.belrebex.base.component.aace.packer;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Reads and writes the AACE wire format over one byte array and a position.
 * <p>
 * A struct or an argument list is a field-count byte, then each field as a type descriptor and
 * its value. The descriptor is one tag byte: 1 bool (or byte), 2 number, 3 string, 4 list,
 * 5 map, 6 nested struct, 7 double, 8 bytes; a list tag is followed by the element's
 * descriptor, a map tag by the key's and the value's. Numbers (short, int, long, counts and
 * lengths alike) are zigzag varints, 7 bits a byte, low group first, so 0 is the single byte 0.
 * A string is its UTF-8 length as a number and the UTF-8 bytes (null goes out as ""), a byte
 * array its length and the bytes, a double 8 bytes big-endian, a bool one byte 0 or 1. A list or
 * map value is its count as a number, then the elements (key, value for a map). Each sizeOf*
 * returns exactly the byte count that the matching put* writes.
 * <p>
 * Reads past the end throw PackException(3, "PACK_LENGTH_ERROR"); writes past the end of an
 * exactly sized output array are a caller's sizing fault and throw
 * ArrayIndexOutOfBoundsException.
 */
public class PackBuffer {
    /**
     * Shared zero-length array, so a fresh or null-wrapped buffer holds no data: any read on it
     * fails in need and any write throws ArrayIndexOutOfBoundsException.
     */
    private static final byte[] EMPTY = new byte[0];

    /**
     * Holds the caller's array itself, not a copy, so writes land directly in the array handed to
     * wrap.
     */
    protected byte[] buf = EMPTY;
    /**
     * Next index to read or write; wrap sets it to 0 and every put and get moves it forward.
     */
    protected int pos;

    // ---- buffer ----

    /** Reads or writes data from its start. A null array reads as empty. */
    public void wrap(byte[] data) {
        // Mapping null to EMPTY means later reads throw PackException rather than
        // NullPointerException, and resetting pos lets one PackBuffer be reused for a new array.
        buf = data == null ? EMPTY : data;
        pos = 0;
    }

    /**
     * The wrap aliases down to resetOutBuff differ only by name; reading and writing share the
     * same array and cursor, so none of them picks a direction.
     */
    public void setInBuffer(byte[] data) { wrap(data); }
    public void setInputBuffer(byte[] data) { wrap(data); }
    public void setInput(byte[] data) { wrap(data); }
    public void setInputData(byte[] data) { wrap(data); }
    public void setInData(byte[] data) { wrap(data); }
    public void setReadBuffer(byte[] data) { wrap(data); }
    public void setOutBuffer(byte[] data) { wrap(data); }
    public void setOutputBuffer(byte[] data) { wrap(data); }
    public void setOutput(byte[] data) { wrap(data); }
    public void setOutData(byte[] data) { wrap(data); }
    public void setOutputData(byte[] data) { wrap(data); }
    public void setWriteBuffer(byte[] data) { wrap(data); }
    public void setBuffer(byte[] data) { wrap(data); }
    public void setBytes(byte[] data) { wrap(data); }
    public void setData(byte[] data) { wrap(data); }
    public void useBuffer(byte[] data) { wrap(data); }
    public void begin(byte[] data) { wrap(data); }
    public void init(byte[] data) { wrap(data); }
    public void initPack(byte[] data) { wrap(data); }
    public void initWrite(byte[] data) { wrap(data); }
    public void initRead(byte[] data) { wrap(data); }
    public void initUnpack(byte[] data) { wrap(data); }
    public void load(byte[] data) { wrap(data); }
    public void readFrom(byte[] data) { wrap(data); }
    public void reset(byte[] data) { wrap(data); }
    public void resetInBuff(byte[] data) { wrap(data); }
    public void resetOutBuff(byte[] data) { wrap(data); }

    /** Bytes read or written so far. */
    public int getPosition() {
        return pos;
    }

    // ---- write ----

    public void putByte(byte v) {
        // There is no bounds check here: writing more than the output array holds throws
        // ArrayIndexOutOfBoundsException, which is how a wrong size() shows up.
        buf[pos++] = v;
    }

    /**
     * These aliases, the tag and header names included, write one raw byte exactly like putByte.
     */
    public void packByte(byte v) { putByte(v); }
    public void writeByte(byte v) { putByte(v); }
    public void addByte(byte v) { putByte(v); }
    public void putType(byte v) { putByte(v); }
    public void writeType(byte v) { putByte(v); }
    public void writeTag(byte v) { putByte(v); }
    public void writeHead(byte v) { putByte(v); }
    public void writeHeader(byte v) { putByte(v); }

    public void putBoolean(boolean v) {
        // Only 0 or 1 is written, although the reader accepts any nonzero byte as true.
        putByte((byte) (v ? 1 : 0));
    }

    public void packBoolean(boolean v) { putBoolean(v); }
    public void packBool(boolean v) { putBoolean(v); }
    public void writeBoolean(boolean v) { putBoolean(v); }
    public void writeBool(boolean v) { putBoolean(v); }
    public void addBool(boolean v) { putBoolean(v); }

    public void putLong(long v) {
        // Zigzag step: moves the sign into bit 0 so that small negative numbers stay short, for
        // example 0 to 0, -1 to 1, 1 to 2, -2 to 3.
        long z = (v << 1) ^ (v >> 63);
        // Emits 7 bits at a time, setting the high bit while more follow; for 300, z is 600, which
        // gives 0xD8 and then 0x04.
        while ((z & ~0x7FL) != 0) {
            putByte((byte) ((z & 0x7F) | 0x80));
            // The unsigned shift lets z reach 0 even when its top bit is set, as for
            // Long.MIN_VALUE, so at most 10 bytes are written.
            z >>>= 7;
        }
        putByte((byte) z);
    }

    public void packLong(long v) { putLong(v); }
    public void writeLong(long v) { putLong(v); }
    public void addLong(long v) { putLong(v); }
    /**
     * The int, length and short writers widen to long, so all integer widths share one encoding
     * and a reader may use getInt, getLong or getShort for any of them as long as the value fits.
     */
    public void putInt(int v) { putLong(v); }
    public void packInt(int v) { putLong(v); }
    public void writeInt(int v) { putLong(v); }
    public void addInt(int v) { putLong(v); }
    public void putLength(int v) { putLong(v); }
    public void putSize(int v) { putLong(v); }
    public void writeSize(int v) { putLong(v); }
    public void putShort(int v) { putLong(v); }
    public void packShort(int v) { putLong(v); }
    public void writeShort(int v) { putLong(v); }

    public void putBytes(byte[] v) {
        // Null and an empty array are both written as length 0 with no bytes after it, so the
        // reader gets an empty array back, never null.
        int n = v == null ? 0 : v.length;
        putLong(n);
        if (n > 0) {
            // Copies straight into the output; like putByte, this relies on the array having been
            // sized with sizeOfBytes.
            System.arraycopy(v, 0, buf, pos, n);
            pos += n;
        }
    }

    public void packBytes(byte[] v) { putBytes(v); }
    public void writeBytes(byte[] v) { putBytes(v); }

    public void putString(String v) {
        // Null becomes an empty byte array through utf8, so getString later returns an empty
        // string for it.
        putBytes(utf8(v));
    }

    public void packString(String v) { putString(v); }
    public void writeString(String v) { putString(v); }
    public void addString(String v) { putString(v); }

    public void putDouble(double v) {
        // doubleToLongBits folds every NaN into one bit pattern, so NaN payloads are not kept.
        long bits = Double.doubleToLongBits(v);
        // Writes the high byte first, always eight bytes whatever the value.
        for (int shift = 56; shift >= 0; shift -= 8) {
            putByte((byte) (bits >>> shift));
        }
    }

    public void packDouble(double v) { putDouble(v); }
    public void writeDouble(double v) { putDouble(v); }

    // ---- sizes ----

    public static int sizeOfLong(long v) {
        // Uses the same zigzag and 7-bit grouping as putLong but counts bytes instead of writing
        // them: 63 maps to 126 and takes 1 byte, 64 maps to 128 and takes 2, and -64 maps to 127
        // and takes 1.
        long z = (v << 1) ^ (v >> 63);
        int n = 1;
        while ((z & ~0x7FL) != 0) {
            z >>>= 7;
            n++;
        }
        return n;
    }

    /**
     * Every size alias down to shortSize forwards to sizeOfLong, matching the integer put aliases
     * that all forward to putLong.
     */
    public static int sizeLong(long v) { return sizeOfLong(v); }
    public static int longSize(long v) { return sizeOfLong(v); }
    public static int longLen(long v) { return sizeOfLong(v); }
    public static int longLength(long v) { return sizeOfLong(v); }
    public static int getLongSize(long v) { return sizeOfLong(v); }
    public static int sizeofLong(long v) { return sizeOfLong(v); }
    public static int sizeOf(long v) { return sizeOfLong(v); }
    public static int sizeof(long v) { return sizeOfLong(v); }
    public static int sizeOfInt(int v) { return sizeOfLong(v); }
    public static int sizeInt(int v) { return sizeOfLong(v); }
    public static int intSize(int v) { return sizeOfLong(v); }
    public static int intLen(int v) { return sizeOfLong(v); }
    public static int intLength(int v) { return sizeOfLong(v); }
    public static int getIntSize(int v) { return sizeOfLong(v); }
    public static int sizeofInt(int v) { return sizeOfLong(v); }
    public static int sizeof(int v) { return sizeOfLong(v); }
    public static int sizeOfLength(int v) { return sizeOfLong(v); }
    public static int sizeOfSize(int v) { return sizeOfLong(v); }
    public static int sizeOfShort(int v) { return sizeOfLong(v); }
    public static int sizeShort(int v) { return sizeOfLong(v); }
    public static int shortSize(int v) { return sizeOfLong(v); }

    public static int sizeOfBytes(byte[] v) {
        int n = v == null ? 0 : v.length;
        // The length prefix plus the payload, so a null or empty array costs exactly 1 byte.
        return sizeOfLong(n) + n;
    }

    public static int sizeBytes(byte[] v) { return sizeOfBytes(v); }
    public static int bytesSize(byte[] v) { return sizeOfBytes(v); }
    public static int getBytesSize(byte[] v) { return sizeOfBytes(v); }
    public static int sizeOf(byte[] v) { return sizeOfBytes(v); }

    public static int sizeOfString(String v) {
        // Encodes to UTF-8 just to count, so multibyte characters are measured in bytes; a string
        // of one two-byte character costs 3.
        return sizeOfBytes(utf8(v));
    }

    public static int sizeString(String v) { return sizeOfString(v); }
    public static int stringSize(String v) { return sizeOfString(v); }
    public static int stringLen(String v) { return sizeOfString(v); }
    public static int stringLength(String v) { return sizeOfString(v); }
    public static int getStringSize(String v) { return sizeOfString(v); }
    public static int sizeofString(String v) { return sizeOfString(v); }

    public static int sizeOfDouble(double v) {
        // A fixed width whatever the value, matching the eight bytes that putDouble writes.
        return 8;
    }

    public static int sizeDouble(double v) { return sizeOfDouble(v); }
    public static int doubleSize(double v) { return sizeOfDouble(v); }
    public static int doubleLength(double v) { return sizeOfDouble(v); }

    // ---- read ----

    private void need(int n) throws PackException {
        // Compares against the remaining room rather than computing pos + n, so a huge n cannot
        // overflow; a negative n, which a corrupt length can decode to, also fails here.
        if (n < 0 || n > buf.length - pos) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
    }

    /** One byte: a tag, a bool or byte value, or a struct's field count (the names below). */
    public byte getByte() throws PackException {
        need(1);
        return buf[pos++];
    }

    /**
     * The aliases down to getRemaining all consume one byte exactly like getByte, whatever their
     * names say.
     */
    public byte readByte() throws PackException { return getByte(); }
    public byte unpackByte() throws PackException { return getByte(); }
    public byte getFieldCount() throws PackException { return getByte(); }
    public byte readFieldCount() throws PackException { return getByte(); }
    public byte unpackFieldCount() throws PackException { return getByte(); }
    public byte unpackFieldNum() throws PackException { return getByte(); }
    public byte getElementCount() throws PackException { return getByte(); }
    public byte readLength() throws PackException { return getByte(); }
    public byte readHeaderLength() throws PackException { return getByte(); }
    public byte remaining() throws PackException { return getByte(); }
    public byte available() throws PackException { return getByte(); }
    public byte getRemaining() throws PackException { return getByte(); }

    public boolean getBoolean() throws PackException {
        // Any nonzero byte counts as true, not only 1.
        return getByte() != 0;
    }

    public boolean getBool() throws PackException { return getBoolean(); }
    public boolean readBoolean() throws PackException { return getBoolean(); }
    public boolean readBool() throws PackException { return getBoolean(); }
    public boolean unpackBoolean() throws PackException { return getBoolean(); }
    public boolean unpackBool() throws PackException { return getBoolean(); }

    public long getLong() throws PackException {
        long z = 0;
        // Collects 7 bits per byte, lowest group first, and stops at the first byte whose high bit
        // is clear; shifts from 0 to 63 allow at most 10 bytes.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = getByte();
            z |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                // Zigzag decode: 600 gives 300, 1 gives -1 and 3 gives -2.
                return (z >>> 1) ^ -(z & 1);
            }
        }
        // Ten bytes that all have the high bit set are reported like a body that ends early, with
        // the same code 3.
        throw new PackException(3, "PACK_LENGTH_ERROR");
    }

    public long readLong() throws PackException { return getLong(); }
    public long unpackLong() throws PackException { return getLong(); }

    public int getInt() throws PackException {
        // Keeps only the low 32 bits, so a value packed as a wider long comes back changed rather
        // than failing.
        return (int) getLong();
    }

    public int readInt() throws PackException { return getInt(); }
    public int unpackInt() throws PackException { return getInt(); }
    public int readSize() throws PackException { return getInt(); }

    public short getShort() throws PackException {
        // Keeps only the low 16 bits of the decoded value.
        return (short) getLong();
    }

    public short readShort() throws PackException { return getShort(); }
    public short unpackShort() throws PackException { return getShort(); }

    public byte[] getBytes() throws PackException {
        // need rejects a negative length, or one that runs past the end, before anything is
        // allocated, so a corrupt length cannot ask for a huge array.
        int n = getInt();
        need(n);
        byte[] v = new byte[n];
        System.arraycopy(buf, pos, v, 0, n);
        pos += n;
        return v;
    }

    public byte[] readBytes() throws PackException { return getBytes(); }
    public byte[] unpackBytes() throws PackException { return getBytes(); }

    public String getString() throws PackException {
        // Bytes that are not valid UTF-8 decode to replacement characters rather than throwing.
        return new String(getBytes(), StandardCharsets.UTF_8);
    }

    public String readString() throws PackException { return getString(); }
    public String unpackString() throws PackException { return getString(); }

    public double getDouble() throws PackException {
        long bits = 0;
        for (int i = 0; i < 8; i++) {
            // Rebuilds the value high byte first; the & 0xFF keeps a negative byte from
            // sign-extending over the upper bits.
            bits = (bits << 8) | (getByte() & 0xFF);
        }
        return Double.longBitsToDouble(bits);
    }

    public double readDouble() throws PackException { return getDouble(); }
    public double unpackDouble() throws PackException { return getDouble(); }

    // ---- field types ----

    /** Reads one field's type descriptor: its tag, and the element types of a list or map. */
    public PackValue getFieldType() throws PackException {
        // Remembers where the descriptor starts, lets skipType read past all its tag bytes, then
        // copies that span; a map of string to list of number, bytes 5 3 4 2, gives a four-byte
        // types array.
        int start = pos;
        skipType();
        byte[] types = new byte[pos - start];
        System.arraycopy(buf, start, types, 0, types.length);
        return new PackValue(types);
    }

    private void skipType() throws PackException {
        // A list tag is followed by one nested descriptor and a map tag by two, so the recursion
        // handles any depth; any other tag, unknown ones included, takes one byte here and is
        // rejected only when skipValue reaches it.
        byte tag = getByte();
        if (tag == 4) {
            skipType();
        } else if (tag == 5) {
            skipType();
            skipType();
        }
    }

    /**
     * Every alias down to peekType reads and consumes the descriptor just like getFieldType, the
     * peek names included.
     */
    public PackValue readFieldType() throws PackException { return getFieldType(); }
    public PackValue unpackFieldType() throws PackException { return getFieldType(); }
    public PackValue readFieldHeader() throws PackException { return getFieldType(); }
    public PackValue getFieldHeader() throws PackException { return getFieldType(); }
    public PackValue getFieldHead() throws PackException { return getFieldType(); }
    public PackValue getFieldInfo() throws PackException { return getFieldType(); }
    public PackValue unpackFieldInfo() throws PackException { return getFieldType(); }
    public PackValue getTypeInfo() throws PackException { return getFieldType(); }
    public PackValue getField() throws PackException { return getFieldType(); }
    public PackValue readField() throws PackException { return getFieldType(); }
    public PackValue getTag() throws PackException { return getFieldType(); }
    public PackValue readTag() throws PackException { return getFieldType(); }
    public PackValue getHead() throws PackException { return getFieldType(); }
    public PackValue readHead() throws PackException { return getFieldType(); }
    public PackValue getHeader() throws PackException { return getFieldType(); }
    public PackValue readHeader() throws PackException { return getFieldType(); }
    public PackValue peekTag() throws PackException { return getFieldType(); }
    public PackValue peekHeader() throws PackException { return getFieldType(); }
    public PackValue peekHead() throws PackException { return getFieldType(); }
    public PackValue peekField() throws PackException { return getFieldType(); }
    public PackValue peekType() throws PackException { return getFieldType(); }

    public static boolean matchType(int actual, int expected) {
        return actual == expected;
    }

    public static boolean matchType(byte[] types, int expected) {
        // Compares only the first byte, the outer tag, so a list of strings matches 4 whatever its
        // element type is.
        return matchType(types[0], expected);
    }

    public static boolean checkType(int actual, int expected) { return matchType(actual, expected); }
    public static boolean typeMatches(int actual, int expected) { return matchType(actual, expected); }
    public static boolean typeMatch(int actual, int expected) { return matchType(actual, expected); }
    public static boolean isType(int actual, int expected) { return matchType(actual, expected); }
    public static boolean isTypeMatch(int actual, int expected) { return matchType(actual, expected); }
    public static boolean matchesType(int actual, int expected) { return matchType(actual, expected); }

    /** Skips one field that this version does not know: its type descriptor, then its value. */
    public void skipField() throws PackException {
        // Reads a fresh descriptor at the cursor, then skips the value that follows it, starting
        // from index 0 of that descriptor.
        skipValue(getFieldType().types, 0);
    }

    public void skip() throws PackException { skipField(); }
    public void skipData() throws PackException { skipField(); }

    /** Skips one value of the type that starts at types[i]; returns the index after that type. */
    private int skipValue(byte[] types, int i) throws PackException {
        switch (types[i]) {
            case 1:
                // A bool or byte value is a single byte.
                need(1);
                pos += 1;
                return i + 1;
            case 2:
                // Decodes the varint only to move past it.
                getLong();
                return i + 1;
            case 3:
            case 8: {
                // Strings and byte arrays share the same layout of length and then bytes.
                int n = getInt();
                need(n);
                pos += n;
                return i + 1;
            }
            case 4: {
                // The count comes first, and every element uses the descriptor at i + 1; end is
                // the index past the whole list descriptor, for example 2 for types 4 3.
                int n = getInt();
                int end = skipType(types, i + 1);
                for (int k = 0; k < n; k++) {
                    skipValue(types, i + 1);
                }
                return end;
            }
            case 5: {
                int n = getInt();
                // valueAt is where the value's descriptor begins after the key's; for types 5 2 3
                // it is 2 and end is 3, and each entry skips a key and then a value.
                int valueAt = skipType(types, i + 1);
                int end = skipType(types, valueAt);
                for (int k = 0; k < n; k++) {
                    skipValue(types, i + 1);
                    skipValue(types, valueAt);
                }
                return end;
            }
            case 6: {
                // A nested struct carries its own field-count byte and a descriptor before each
                // field, so each field goes back through skipField.
                int n = getByte();
                for (int k = 0; k < n; k++) {
                    skipField();
                }
                return i + 1;
            }
            case 7:
                need(8);
                pos += 8;
                return i + 1;
            default:
                // With an unknown tag the value's length cannot be known, so skipping stops with
                // code 5.
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
    }

    /** Index after the type descriptor that starts at types[i]. */
    private static int skipType(byte[] types, int i) {
        // Works on the copied descriptor and not on the cursor, mirroring the private skipType
        // that reads from the buffer.
        if (types[i] == 4) {
            return skipType(types, i + 1);
        }
        if (types[i] == 5) {
            return skipType(types, skipType(types, i + 1));
        }
        return i + 1;
    }

    // ---- packet body ----

    /** The checksum that a packet header carries for its body: CRC-32 (version 0 is the only format). */
    public static int calcChecksum(byte[] data, int version) {
        // The version argument does not change the result; the int cast keeps all 32 CRC bits, as
        // a signed value, for the 4-byte checksum field.
        CRC32 crc = new CRC32();
        crc.update(data, 0, data.length);
        return (int) crc.getValue();
    }

    public static int checksum(byte[] data, int version) { return calcChecksum(data, version); }

    /** zlib-compresses a packet body. */
    public static byte[] compress(byte[] data, int version) {
        // Uses the default level with a zlib header; finish marks all input as given, so deflate
        // eventually reports finished.
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length / 2 + 16);
        byte[] chunk = new byte[4096];
        while (!deflater.finished()) {
            // Each pass drains up to 4096 bytes of compressed output until the end of the stream
            // has been written.
            out.write(chunk, 0, deflater.deflate(chunk));
        }
        // Frees the deflater's native memory.
        deflater.end();
        return out.toByteArray();
    }

    /** Reverses compress; a body that is not complete zlib data throws DataFormatException. */
    public static byte[] decompress(byte[] data, int version) throws DataFormatException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2 + 16);
        byte[] chunk = new byte[4096];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(chunk);
                // A pass that yields nothing while more input is needed means the data stops
                // before the zlib end, and a dictionary request cannot be met here; either case
                // would otherwise loop forever.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new DataFormatException("truncated zlib data");
                }
                out.write(chunk, 0, n);
            }
        } finally {
            // end runs on success and on failure alike, so the inflater's native memory is freed.
            inflater.end();
        }
        return out.toByteArray();
    }

    // ---- whole structs ----

    /** A struct packed into a byte array of exactly its size(). */
    public static byte[] pack(Packable struct) {
        // size() must equal the bytes packData writes: writing more throws
        // ArrayIndexOutOfBoundsException, and writing fewer leaves zero bytes at the end.
        byte[] data = new byte[struct.size()];
        PackBuffer buffer = new PackBuffer();
        buffer.wrap(data);
        struct.packData(buffer);
        return data;
    }

    /** Reads data into struct; false when it cannot be read. */
    public static boolean unpack(byte[] data, Packable struct) {
        PackBuffer buffer = new PackBuffer();
        buffer.wrap(data);
        try {
            // Only PackException becomes false; other runtime exceptions from unpackData still
            // propagate, and bytes left over after the struct are not checked.
            struct.unpackData(buffer);
            return true;
        } catch (PackException e) {
            return false;
        }
    }

    private static byte[] utf8(String v) {
        // Shared by putString and sizeOfString, so both measure the same bytes.
        return v == null ? EMPTY : v.getBytes(StandardCharsets.UTF_8);
    }
}
