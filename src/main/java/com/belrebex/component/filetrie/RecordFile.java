/*
 * Stores IndexRecords in a file that starts with a 4-byte record count followed by fixed 12-byte
 * records, so record n sits at byte 4 + 12n. Records form singly linked chains through their
 * offset field, and insertSorted places a key into a chain kept in descending key order, returning
 * the chain's head, which may change. open must succeed before insertSorted does anything. I/O
 * exceptions are swallowed throughout.
 */
package com.belrebex.component.filetrie;

import java.io.RandomAccessFile;

/**
 * Handle record file.
 */
public class RecordFile {

	protected boolean open = false;
	protected int count = 0;
	protected RandomAccessFile file;

	/**
	 * Writes the record at slot count, then increments count and rewrites the header so the stored
	 * count includes the new record. It returns the new slot, or -1 if an exception occurs before
	 * count grows. For example, with count 3 the record goes to byte 4 + 3*12 = 40 and 3 is
	 * returned.
	 */
	private synchronized int append(IndexRecord rec){
		int offset = -1;

		try{
			byte[] arr = rec.toBytes();
			file.seek(count * IndexRecord.getSize() + 4);
			file.write(arr);

			offset = count++;
			file.seek(0);
			NumberCodec.writeIntToFile(file, count);
		}
		catch(Exception ex){}
		return offset;
	}

	private synchronized void writeRecord(int offset, IndexRecord rec){
		// Only existing slots can be overwritten; appending goes through append.
		if(offset < 0 || offset >= count) return;
		try{
			byte[] arr = rec.toBytes();
			file.seek(offset * IndexRecord.getSize() + 4);
			file.write(arr);
		}
		catch(Exception ex){}
	}

	/**
	 * Insert new record into specified place in the chain by the key-order.
	 */
	public synchronized int insertSorted(long key, int start){
		if(!this.open) return -1;

		int curr = start;
		int offset = -1;
		int prev = -1;

		// Walks the chain from start and stops at the end of the chain (a negative link), at the
		// first record with a smaller key, which the new record will point to, or at a record that
		// links to itself.
		while(true){
			if(curr < 0){
				offset = curr;
				break;
			}

			IndexRecord rec = readRecord(curr);

			// An unreadable slot ends the walk. With a predecessor, the new record becomes the
			// tail, since offset stays -1; otherwise it links to that slot.
			if(rec == null){
				if(prev >= 0) readRecord(prev);
				else offset = curr;

				break;
			}
			else if(rec.getKey() == key) return start;
			else if(rec.getKey() < key){
				offset = curr;
				break;
			}

			int following = rec.getOffset();
			if(curr == following){
				// the record links to itself, append the new one after it.
				prev = curr;
				break;
			}

			prev = curr;
			curr = following;
		}

		// Example: for a chain 5 -> 2 with its head at slot 0, inserting key 3 passes 5 (prev = 0)
		// and stops at 2. The new record links to the slot of 2, and record 5 is then relinked to
		// the new slot, so the head stays 0.
		IndexRecord rec = new IndexRecord(key, offset);
		int pos = append(rec);
		if(pos < 0) return -1;
		if(prev >= 0){
			rec = readRecord(prev);
			if(rec != null){
				rec.setOffset(pos);
				writeRecord(prev, rec);
			}
		}
		else start = pos;

		return start;
	}

	public void close() {
		try{
			if(file != null){
				file.close();
				file = null;
			}
		}
		catch(Exception ex){};
		// With count reset, readRecord returns null for every offset until the file is reopened.
		this.count = 0;
		this.open = false;
	}

	/**
	 * Read a record from specified position.
	 */
	public synchronized IndexRecord readRecord(int offset) {
		if(offset < 0 || offset >= count) return null;

		try{
			file.seek(offset * IndexRecord.getSize() + 4);
			byte[] arr = new byte[IndexRecord.getSize()];
			file.read(arr);
			IndexRecord rec = new IndexRecord();
			rec.fromBytes(arr);
			return rec;
		}
		catch(Throwable ex){
			return null;
		}
	}

	/**
	 * Open a record file or create one.
	 */
	public boolean open(String path) {
		// When already open, returns true without looking at path.
		if(open) return true;

		try{
			file = new RandomAccessFile(path, "rw");
			if(file.getFD() == null || !file.getFD().valid()){
				close();
				return false;
			}

			file.seek(0);
			// A file too short to hold the 4-byte header, such as a newly created empty one, reads
			// as -1.
			count = NumberCodec.readIntFromFile(file);

			// The header gets the value that was read, and the in-memory count starts at zero; the
			// first append then writes the real count.
			if(count < 0){
				file.seek(0);
				NumberCodec.writeIntToFile(file, count);
				count = 0;
			}
			else{
				// Counts the whole records after the header and raises count when there are more
				// than the header states: a 44-byte file with a header of 2 holds (44-4)/12 = 3
				// records, so 3 is written back.
				int amount = (int)((file.length() - 4) / IndexRecord.getSize());

				if(amount > count){
					count = amount;
					file.seek(0);
					NumberCodec.writeIntToFile(file, count);
				}
			}
		}
		catch (Exception ex) {
			close();
			return false;
		}

		this.open  = true;
		return true;
	}
}
