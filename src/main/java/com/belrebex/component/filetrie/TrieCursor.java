/*
 * Holds the state of a search. TrieStore.search fills it through WordTrie.find and the index, and
 * each call to next asks the store for the following data offset. wordEnd is the trie slot of the
 * searched prefix's last node and becomes -1 once no more words remain, which is what hasNext
 * reports. chars holds the characters of the word being visited, and startOffset the slot where
 * that word ends.
 */
package com.belrebex.component.filetrie;

import java.util.LinkedList;

public class TrieCursor implements LongIterator{

	protected TrieStore store = null;
	protected LinkedList<Integer> chars = null;

	protected int wordEnd = -1;
	protected int startOffset = -1;
	protected int node = -1;
	protected int tail = -1;
	protected int lastChar = -1;

	public int getWordEnd() {
		return wordEnd;
	}

	public int getNode() {
		return node;
	}

	public int getStartOffset() {
		return startOffset;
	}

	public int getLastChar() {
		return lastChar;
	}

	public LinkedList<Integer> getChars() {
		return chars;
	}

	public int getTail() {
		return tail;
	}

	public void setWordEnd(int wordEnd) {
		this.wordEnd = wordEnd;
	}

	public void setNode(int node) {
		this.node = node;
	}

	@Override
	public boolean hasNext() {
		return wordEnd >= 0;
	}

	public void setStartOffset(int startOffset) {
		this.startOffset = startOffset;
	}

	public void setLastChar(int lastChar) {
		this.lastChar = lastChar;
	}

	public void setChars(LinkedList<Integer> chars) {
		this.chars = chars;
	}

	public void setStore(TrieStore store) {
		this.store = store;
	}

	public void setTail(int tail) {
		this.tail = tail;
	}

	@Override
	public long next() {
		// Without a store, next returns -1.
		if(store == null) return -1;
		return store.nextOffset(this);
	}
}
