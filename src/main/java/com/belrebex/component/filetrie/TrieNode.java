/*
 * A 14-byte trie node: a 2-byte character, then 4-byte sibling, child and offset links, all
 * big-endian through NumberCodec. -1 marks an absent link, and a character of 0 marks the end of a
 * word in WordTrie.
 */
package com.belrebex.component.filetrie;

public class TrieNode {

	protected short ch = 0;
	protected int sibling = -1;
	protected int child = -1;
	protected int offset = -1;

	public int getChild() {
		return child;
	}

	public int getOffset() {
		return offset;
	}

	public int getSibling() {
		return sibling;
	}

	public static int getSize() {
		return 14;
	}

	public short getChar() {
		return ch;
	}

	public byte[] toBytes() {
		byte[] arr = new byte[TrieNode.getSize()];
		BytePointer p = new BytePointer(0);
		NumberCodec.writeShort(ch, arr, p);
		NumberCodec.writeInt(sibling, arr, p);
		NumberCodec.writeInt(child, arr, p);
		NumberCodec.writeInt(offset, arr, p);
		return arr;
	}

	public void setChild(int child) {
		this.child = child;
	}

	public TrieNode() {
		super();
	}

	public void setSibling(int sibling) {
		this.sibling = sibling;
	}

	/**
	 * Returns false for arrays shorter than 14 bytes; unlike IndexRecord, it does not catch
	 * exceptions.
	 */
	public boolean fromBytes(byte[] arr) {
		if(arr.length < TrieNode.getSize())
			return false;

		BytePointer p = new BytePointer(0);
		ch = NumberCodec.readShort(arr, p);
		sibling = NumberCodec.readInt(arr, p);
		child = NumberCodec.readInt(arr, p);
		offset = NumberCodec.readInt(arr, p);

		return true;
	}

	/**
	 * Sibling and child stay at -1 until they are linked.
	 */
	public TrieNode(short c, int offset) {
		ch = c;
		this.offset = offset;
	}
}
