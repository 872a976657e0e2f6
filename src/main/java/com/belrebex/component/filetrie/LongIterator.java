package com.belrebex.component.filetrie;

/**
 * Iteration over long values without boxing.
 */
public interface LongIterator {

	boolean hasNext();

	/**
	 * The next value, or -1 when there is none.
	 */
	long next();
}
