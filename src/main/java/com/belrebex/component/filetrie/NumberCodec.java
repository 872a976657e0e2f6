/*
 * Encodes and decodes big-endian 2-, 4- and 8-byte integers in byte arrays at a BytePointer
 * position, advancing the pointer each time. Further helpers read or write these values at a
 * file's current position. The file reads return -1 on a short read or an IOException, and the
 * file writes ignore any IOException.
 */
package com.belrebex.component.filetrie;

import java.io.IOException;
import java.io.RandomAccessFile;

public class NumberCodec {

	/**
	 * Write 4 bytes integer.
	 */
	public static void writeInt(int value, byte[] arr, BytePointer p) {
		int pos = p.getPosition();
		for(int i = 0; i < 4; i++){
			// The most significant byte comes first: 0x01020304 is written as 01 02 03 04.
			arr[pos++] = (byte)(value >> ((3 - i) * 8));
		}
		p.setPosition(pos);
	}

	/**
	 * Write 8 bytes long integer.
	 */
	public static void writeLong(long value, byte[] arr, BytePointer p) {
		int pos = p.getPosition();
		for(int i = 0; i < 8; i++){
			arr[pos++] = (byte)(value >> ((7 - i) * 8));
		}
		p.setPosition(pos);
	}

	/**
	 * Write 2 bytes short integer.
	 */
	public static void writeShort(short value, byte[] arr, BytePointer p) {
		int pos = p.getPosition();
		for(int i = 0; i < 2; i++){
			arr[pos++] = (byte)(value >> ((1 - i) * 8));
		}
		p.setPosition(pos);
	}

	/**
	 * Read 4 bytes integer from file.
	 */
	public static int readIntFromFile(RandomAccessFile file) {
		try{
			byte[] arr = new byte[4];
			// Callers get -1 both after a short or failing read and when the stored value really
			// is -1.
			if(file.read(arr) < 4) return -1;
			return readInt(arr, new BytePointer(0));
		}
		catch(IOException ex){
			return -1;
		}
	}

	/**
	 * Read 2 bytes short integer from file.
	 */
	public static short readShortFromFile(RandomAccessFile file) {
		try{
			byte[] arr = new byte[2];
			// As with ints, -1 covers both failure and a stored -1.
			if(file.read(arr) < 2) return -1;
			return readShort(arr, new BytePointer(0));
		}
		catch(IOException ex){
			return -1;
		}
	}

	/**
	 * Read 4 bytes integer.
	 */
	public static int readInt(byte[] arr, BytePointer p) {
		int pos = p.getPosition();
		byte b1 = arr[pos++];
		byte b2 = arr[pos++];
		byte b3 = arr[pos++];
		byte b4 = arr[pos++];
		// The masks drop the sign extension of the lower bytes, while b1 keeps its sign, so the
		// result's sign comes from the first byte: FF FF FF FE gives 0xFF000000 | 0xFF0000 |
		// 0xFF00 | 0xFE = -2.
		int i = b1<<24 | (b2<<16 & 0xffffff) | (b3<<8 & 0xffff) | (b4 & 0xff);
		p.setPosition(pos);
		return i;
	}

	/**
	 * Read 8 bytes long integer.
	 */
	public static long readLong(byte[] arr, BytePointer p) {
		long h = (long)readInt(arr, p);
		long l = (long)readInt(arr, p);
		// The low half is masked because readInt sign-extends; without the mask, a low word of
		// FFFFFFFF (-1) would set all 64 bits and overwrite the high half.
		return (h << 32) | (l & 0xffffffffL);
	}

	/**
	 * Read 2 bytes short integer.
	 */
	public static short readShort(byte[] arr, BytePointer p) {
		int pos = p.getPosition();
		byte b1 = arr[pos++];
		byte b2 = arr[pos++];
		// The cast keeps only the low 16 bits, so the sign comes from b1.
		short s = (short)(b1<<8 | (b2 & 0xff));
		p.setPosition(pos);
		return s;
	}

	/**
	 * Write 4 bytes integer to specified file.
	 */
	public static void writeIntToFile(RandomAccessFile file, int value) {
		byte[] arr = new byte[4];
		writeInt(value, arr, new BytePointer(0));
		// An IOException is swallowed, so a failed write goes unreported.
		try{ file.write(arr); } catch(IOException ex){};
	}

	/**
	 * Write 2 bytes short integer to specified file.
	 */
	public static void writeShortToFile(RandomAccessFile file, short value) {
		byte[] arr = new byte[2];
		writeShort(value, arr, new BytePointer(0));
		try{ file.write(arr); } catch(IOException ex){};
	}
}
