/*
 * Stores words in a file-backed trie whose nodes are addressed by slot. A node's sibling link
 * leads to the next character, its child link to an alternative character at the same depth, and
 * its offset to the node before it, while a node with character 0 ends a word. insert adds each
 * word of a value along with its suffixes, find locates the node of a prefix and loads the first
 * completion into a cursor, and moveNext steps the cursor to the next completion under that
 * prefix.
 */
package com.belrebex.component.filetrie;

import java.util.LinkedList;

public class WordTrie extends TrieBase {

	/**
	 * Insert a word or more into current word trie.
	 */
	public boolean insert(String value){
		TrieNode p = root;
		BytePointer tp = new BytePointer(0);
		short c = 0;
		int offset = 0;
		boolean succss = true;

		// whether a node of the current word was added or changed.
		boolean modified = false;

		// position where the current word starts.
		int wordStart = 0;

		// current position in the value.
		int i = 0;
		// The extra pass at i == length feeds 0 so the last word gets its terminator. For example,
		// if its letters are word characters, inserting "abc" into an empty trie also inserts "bc"
		// and "c", because each new word restarts one character later.
		while(i <= value.length()) {
			if(i < value.length()) {
				char ch = value.charAt(i);
				// Upper-case ASCII is lowered by 32, so 'A' is stored as 'a'.
				if(ch >= 'A' && ch <= 'Z') ch += 32;
				c = (short)ch;
			}
			else c = 0;
			i++;

			// 0: skipped character, -1: word separator.
			int type = charType((char)c);
			if(type == 0) {
				// A skipped character before the first stored character of a word moves wordStart
				// past it, so suffix restarts never begin on it.
				if(offset == 0) wordStart = i;
				continue;
			}
			else if(type == -1) {
				// Separators before a word are skipped; a separator after word characters turns
				// into the 0 terminator.
				if(offset == 0) {
					wordStart = i;
					continue;
				}
				else c = 0;
			}

			//Find current node under previous node.
			TrieNode node = findChild(c, p, tp);
			// offset holds the parent's slot, with root at 0. The parent's sibling link is pointed
			// at the new node and written back, and tp moves to the new slot.
			if(node == null){
				node = new TrieNode(c, offset);
				int nodeOffset = allocateNode(node);

				p.setSibling(nodeOffset);
				writeNode(offset, p);

				tp.setPosition(nodeOffset);
				modified = true;
			}
			else if(node.getChar() != c){
				TrieNode newNode = new TrieNode(c, offset);

				if(node.getChar() == 0){
					int nodeOffset = allocateNode(node);

					newNode.setChild(nodeOffset);
					writeNode(tp.getPosition(), newNode);
				}
				else{
					int nodeOffset = allocateNode(newNode);

					node.setChild(nodeOffset);
					writeNode(tp.getPosition(), node);

					tp.setPosition(nodeOffset);
				}

				node = newNode;
				modified = true;
			}

			// The current node's slot becomes the parent slot for the next character.
			offset = tp.getPosition();

			if(c != 0) p = node;
			else{
				p = root;

				// If the word added or changed a node, the loop restarts one character after the
				// word's start to insert the next suffix; if the word was already present, its
				// remaining suffixes are skipped.
				if(modified)
					i = ++wordStart;
				else
					wordStart = i;

				offset = 0;
				modified = false;
			}
		}

		// succss is never changed, so the result is true on every path.
		return succss;
	}

	/**
	 * Moves to the next completion. From the end marker at startOffset it climbs parent links,
	 * dropping one character per step, until it reaches a node with an alternative. It then
	 * descends from that alternative along sibling links, adding characters until it meets an end
	 * marker. Reaching wordEnd means no completion is left, so chars is cleared and wordEnd is set
	 * to -1.
	 */
	public boolean moveNext(TrieCursor cursor) {
		if(cursor.getWordEnd() < 0) return false;

		LinkedList<Integer> arr = cursor.getChars();
		if(arr == null || arr.size() == 0) {
			cursor.setChars(null);
			cursor.setWordEnd(-1);
			return false;
		}

		int offset = cursor.getStartOffset();
		while(offset != cursor.getWordEnd()) {
			TrieNode node = readNode(offset);
			if(node == null || arr.size() == 0) break;

			int childOffset = node.getChild();
			if(childOffset < 0) {
				arr.removeLast();
				offset = node.getOffset();

				continue;
			}

			for(; childOffset >= 0; childOffset = node.getSibling()) {
				node = readNode(childOffset);
				if(node == null) break;
				cursor.setStartOffset(childOffset);

				// startOffset is left on the end marker, which is where the next call starts
				// climbing.
				if(node.getChar() == 0) break;
				arr.add(new Integer(node.getChar()));
			}

			if(node == null) break;

			cursor.setChars(arr);
			return true;
		}

		cursor.setChars(null);
		cursor.setWordEnd(-1);

		return false;
	}

	public boolean find(String value, TrieCursor cursor) {
		int c;
		TrieNode p, node;
		LinkedList<Integer> chars = new LinkedList<Integer>();
		BytePointer tp = new BytePointer(0);

		p = root;
		for(int i = 0; i < value.length(); i++) {
			c = value.charAt(i);
			if(c >= 'A' && c <= 'Z') c += 32;

			int type = charType((char)c);
			// Skipped characters and separators are ignored, so a query like "a b" searches "ab"
			// if the space is a separator.
			if(type <= 0) continue;

			chars.add(new Integer((short)c));
			p = findChild((short)c, p, tp);

			// Each kept character must match a node exactly; otherwise the prefix is not in the
			// trie.
			if(p == null || p.getChar() != (short)c) return false;//Illegal search word.
		}

		if(chars.isEmpty()) return false;//Empty search word.

		int offset = tp.getPosition();
		cursor.setWordEnd(offset);
		cursor.setStartOffset(offset);
		// Loads the first completion by following sibling links from the prefix node and
		// collecting characters until an end marker; an unreadable node fails the search.
		for(offset = p.getSibling(); offset >= 0; offset = node.getSibling()) {
			if((node = readNode(offset)) == null) return false;

			cursor.setStartOffset(offset);
			if(node.getChar() == 0) break;
			chars.add(new Integer(node.getChar()));
		}

		cursor.setChars(chars);
		return true;
	}
}
