/*
 * Mutable public record of a selection's two ends, each an offset, a line and a two-element
 * position array, plus the Spannable the selection covers.
 */
package com.belrebex.qoffice.biz.im.view.selectText;

import android.text.Spannable;

public class TextSelectionState {

    public int startOffset;
    public int startLine;
    public int[] startPosition = new int[2];

    public int endOffset;
    public int endLine;
    public int[] endPosition = new int[2];

    public Spannable text;
}
