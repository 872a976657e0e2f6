package com.belrebex.component.filetrie;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * Storage of a word trie in one file: a 4-byte node count, then TrieNode records of
 * TrieNode.getSize() bytes. Nodes are addressed by their index; node 0 is the root, which is also
 * kept in memory as root. Every write goes straight to the file.
 */
public class TrieBase {

	protected TrieNode root = new TrieNode();
	protected RandomAccessFile file;
	protected int count = 0;

	/**
	 * How a character takes part in words: 1 for a character of a word (and for the terminator
	 * 0), -1 for a separator between words (white space and punctuation), 0 for a character that
	 * is skipped (control and other characters).
	 */
	public static int charType(char c) {
		if(c == 0) return 1;
		if(Character.isLetterOrDigit(c)) return 1;
		if(Character.isWhitespace(c) || Character.isSpaceChar(c)) return -1;
		switch(Character.getType(c)) {
			case Character.CONNECTOR_PUNCTUATION:
			case Character.DASH_PUNCTUATION:
			case Character.START_PUNCTUATION:
			case Character.END_PUNCTUATION:
			case Character.INITIAL_QUOTE_PUNCTUATION:
			case Character.FINAL_QUOTE_PUNCTUATION:
			case Character.OTHER_PUNCTUATION:
				return -1;
			default:
				return 0;
		}
	}

	/**
	 * Opens or creates the file; a new or unreadable one starts as an empty trie.
	 */
	public synchronized boolean openFile(String path) {
		close();
		try{
			File parent = new File(path).getParentFile();
			if(parent != null && !parent.exists()) parent.mkdirs();
			file = new RandomAccessFile(path, "rw");
			file.seek(0);
			count = NumberCodec.readIntFromFile(file);
			TrieNode node = count > 0 ? readNode(0) : null;
			if(node == null){
				reset();
			}
			else{
				root = node;
			}
			return true;
		}
		catch(Exception ex){
			close();
			return false;
		}
	}

	/**
	 * Starts a trie that holds no word yet (a new file): only a new root. Words already stored
	 * stay, as TrieStore resets before each checked add.
	 */
	public synchronized void reset() {
		if(count > 1) return;
		root = new TrieNode();
		if(file == null) return;
		try{
			file.setLength(0);
			count = 0;
			file.seek(0);
			NumberCodec.writeIntToFile(file, 0);
			allocateNode(root);
		}
		catch(Exception ex){}
	}

	/**
	 * Appends the node and returns its index, or -1 when it could not be written.
	 */
	protected synchronized int allocateNode(TrieNode node) {
		if(file == null) return -1;
		try{
			int index = count;
			file.seek(4 + (long)index * TrieNode.getSize());
			file.write(node.toBytes());
			count++;
			file.seek(0);
			NumberCodec.writeIntToFile(file, count);
			return index;
		}
		catch(Exception ex){
			return -1;
		}
	}

	protected synchronized void writeNode(int index, TrieNode node) {
		if(file == null || index < 0 || index >= count) return;
		try{
			file.seek(4 + (long)index * TrieNode.getSize());
			file.write(node.toBytes());
			if(index == 0) root = node;
		}
		catch(Exception ex){}
	}

	/**
	 * The node at index, or null when there is none.
	 */
	protected synchronized TrieNode readNode(int index) {
		if(file == null || index < 0 || index >= count) return null;
		try{
			file.seek(4 + (long)index * TrieNode.getSize());
			byte[] arr = new byte[TrieNode.getSize()];
			file.readFully(arr);
			TrieNode node = new TrieNode();
			return node.fromBytes(arr) ? node : null;
		}
		catch(Exception ex){
			return null;
		}
	}

	/**
	 * Looks for c among the nodes one level below p: the chain that starts at p's sibling and
	 * goes on through child links. Returns the node holding c, or else the last node of the chain
	 * (so the caller can append after it), with tp set to the returned node's index; null when p
	 * has nothing below it.
	 */
	protected TrieNode findChild(short c, TrieNode p, BytePointer tp) {
		int index = p.getSibling();
		TrieNode node = null;
		while(index >= 0){
			node = readNode(index);
			if(node == null) return null;
			tp.setPosition(index);
			if(node.getChar() == c || node.getChild() < 0) return node;
			index = node.getChild();
		}
		return node;
	}

	public synchronized void flush() {
		try{
			if(file != null) file.getFD().sync();
		}
		catch(Exception ex){}
	}

	public synchronized void close() {
		try{
			if(file != null) file.close();
		}
		catch(Exception ex){}
		file = null;
		count = 0;
	}
}
