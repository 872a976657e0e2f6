package com.belrebex.component.filetrie;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Maps every word stored in the trie (each suffix of each word of a value, split the way
 * WordTrie.insert splits it) to the head of its chain of keys in the RecordFile. The map is held
 * in memory and written to the index file by flush and close. A cursor walks one word's chain
 * through its tail field.
 */
public class RecordIndex {

	protected final Map<String, Integer> heads = new HashMap<>();
	protected RecordFile recordFile;
	protected String path;

	public synchronized boolean openIndex(String indexPath, RecordFile recordFile) {
		this.path = indexPath;
		this.recordFile = recordFile;
		heads.clear();
		File file = new File(indexPath);
		if(!file.exists() || file.length() == 0) return true;
		try(DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))){
			int size = in.readInt();
			for(int i = 0; i < size; i++){
				String word = in.readUTF();
				heads.put(word, in.readInt());
			}
			return true;
		}
		catch(IOException ex){
			heads.clear();
			return false;
		}
	}

	/**
	 * Keeps the chains already listed, as TrieStore resets before each checked add.
	 */
	public synchronized void reset() {
		if(recordFile == null || recordFile.count == 0) heads.clear();
	}

	/**
	 * Lists key under every word of value. Returns true when nothing was added because key was
	 * already listed under all of them.
	 */
	public synchronized boolean addEntry(long key, String value) {
		if(recordFile == null) return true;
		int before = recordFile.count;
		for(String word : suffixes(value)){
			Integer head = heads.get(word);
			int start = recordFile.insertSorted(key, head == null ? -1 : head);
			if(start >= 0) heads.put(word, start);
		}
		return recordFile.count == before;
	}

	/**
	 * Points the cursor at the chain of the word in its chars; false when that word has none.
	 */
	public synchronized boolean moveNext(TrieCursor cursor) {
		LinkedList<Integer> chars = cursor.getChars();
		Integer head = null;
		if(chars != null){
			StringBuilder sb = new StringBuilder();
			for(Integer c : chars) sb.append((char)c.intValue());
			head = heads.get(sb.toString());
		}
		cursor.setTail(head == null ? -1 : head);
		return head != null;
	}

	/**
	 * The key at the cursor's place in its chain, moving the cursor on; -1 at the end.
	 */
	public synchronized long currentOffset(TrieCursor cursor) {
		int pos = cursor.getTail();
		if(pos < 0 || recordFile == null) return -1;
		IndexRecord rec = recordFile.readRecord(pos);
		if(rec == null){
			cursor.setTail(-1);
			return -1;
		}
		int next = rec.getOffset();
		cursor.setTail(next == pos ? -1 : next);
		return rec.getKey();
	}

	public synchronized void flush() {
		if(path == null) return;
		File tmp = new File(path + ".tmp");
		try(DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(tmp)))){
			out.writeInt(heads.size());
			for(Map.Entry<String, Integer> entry : heads.entrySet()){
				out.writeUTF(entry.getKey());
				out.writeInt(entry.getValue());
			}
		}
		catch(IOException ex){
			tmp.delete();
			return;
		}
		if(!tmp.renameTo(new File(path))) tmp.delete();
	}

	public synchronized void close() {
		flush();
		heads.clear();
		path = null;
		recordFile = null;
	}

	/**
	 * Every suffix of every word of value, lower-cased as WordTrie.insert stores them.
	 */
	static LinkedList<String> suffixes(String value) {
		LinkedList<String> result = new LinkedList<>();
		StringBuilder word = new StringBuilder();
		for(int i = 0; i <= value.length(); i++){
			char ch = i < value.length() ? value.charAt(i) : ' ';
			if(ch >= 'A' && ch <= 'Z') ch += 32;
			int type = i < value.length() ? TrieBase.charType(ch) : -1;
			if(type == 0) continue;
			if(type > 0){
				word.append(ch);
				continue;
			}
			for(int s = 0; s < word.length(); s++) result.add(word.substring(s));
			word.setLength(0);
		}
		return result;
	}
}
