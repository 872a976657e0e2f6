package com.belrebex.component.filetrie;

public class TrieStore {
	protected boolean open = false;
	protected int version = 0;

	protected RecordFile recordFile = new RecordFile();
	protected WordTrie trie = new WordTrie();
	protected RecordIndex index = new RecordIndex();

	public boolean isOpen() {
		return this.open;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}

	/**
	 * Add keyword into word trie.
	 */
	public synchronized boolean add(long key, String value){
		return addChecked(key, value, true);
	}

	/**
	 * Add keyword into word trie.
	 */
	public synchronized boolean addChecked(long key, String value, boolean checked) {

		// Rejects the add when the store is closed, or when the value is null, empty or longer
		// than 1024 characters.
		if(!open) return false;
		if(value == null || value.length() == 0 || value.length() > 1024) return false;

		// While version is 0, every checked add resets the trie and the index before inserting.
		if(version == 0 && checked){
			trie.reset();
			index.reset();
		}

		if(!trie.insert(value))
			return false;

		// The result is the inverse of what index.addEntry returns.
		return !index.addEntry(key, value);
	}

	/**
	 * Close current word trie.
	 */
	public void close() {
		if(recordFile != null) recordFile.close();
		if(trie != null) trie.close();
		if(index != null) index.close();
		open = false;
	}

	/**
	 * Flush the word trie and the index.
	 */
	public synchronized void flush() {
		if(trie != null) trie.flush();
		if(index != null) index.flush();
	}

	/**
	 * Get next data offset which has same keyword with specified cursor.
	 */
	public synchronized long nextOffset(TrieCursor cursor) {

		// Returns the offset the cursor already points at first. Otherwise it advances word by
		// word until the index gives an offset of 0 or more.
		long offset = index.currentOffset(cursor);
		if(offset != -1) return offset;

		while(trie.moveNext(cursor)){

			if(!index.moveNext(cursor)) continue;
			offset = index.currentOffset(cursor);
			if(offset >= 0) return offset;
		}

		return -1;
	}

	/**
	 * Open current trie store and prepare related files.
	 */
	public synchronized boolean open(String recordPath, String triePath, String indexPath, int version) {

		// If the store is already open, no file is reopened, and the call succeeds only when the
		// versions match.
		if(open) return this.version == version;
		if(!recordFile.open(recordPath)) return false;

		this.version = version;
		if(!trie.openFile(triePath)) return false;
		if(!index.openIndex(indexPath, recordFile))
			return false;

		open = true;
		return true;
	}

	/**
	 * Search data with specified keyword.
	 */
	public synchronized TrieCursor search(String value) {
		// The returned cursor is always bound to this store. For a null or empty value it is
		// returned untouched, so hasNext is false.
		TrieCursor cursor = new TrieCursor();
		cursor.setStore(this);

		if(value == null || value.length() == 0)
			return cursor;

		if(!trie.find(value, cursor)){
			cursor.setStartOffset(-1);
			return cursor;
		}

		index.moveNext(cursor);
		return cursor;
	}
}
