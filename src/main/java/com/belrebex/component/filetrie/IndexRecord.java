/*
 * A 12-byte record: an 8-byte key followed by a 4-byte offset, both big-endian through
 * NumberCodec. RecordFile stores these records and links them into chains through the offset
 * field. The default constructor sets both fields to -1.
 */
package com.belrebex.component.filetrie;

public class IndexRecord {
	protected long key;
	protected int offset;

	public IndexRecord() {
		key = -1;
		offset = -1;
	}

	public long getKey() {
		return key;
	}

	public int getOffset() {
		return offset;
	}

	public byte[] toBytes() {
		byte[] arr = new byte[IndexRecord.getSize()];
		BytePointer p = new BytePointer(0);
		NumberCodec.writeLong(key, arr, p);
		NumberCodec.writeInt(offset, arr, p);
		return arr;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public static int getSize() {
		return 12;
	}

	/**
	 * Returns false for arrays shorter than 12 bytes or if decoding throws; extra bytes beyond 12
	 * are ignored.
	 */
	public boolean fromBytes(byte[] arr) {
		try{
			if(arr.length < IndexRecord.getSize())
				return false;

			BytePointer p = new BytePointer(0);
			key = NumberCodec.readLong(arr, p);
			offset = NumberCodec.readInt(arr, p);
		}
		catch(Throwable ex){
			ex.printStackTrace();
			return false;
		}

		return true;
	}

	public IndexRecord(long key, int offset) {
		this.key = key;
		this.offset = offset;
	}
}
