/*
 * Immutable id-and-text pair; ListDialogAdapter shows the text and highlights the entry whose id
 * matches the selection.
 */
package com.belrebex.base.core.widget.dialog;

public class IdTextItem {
    private long itemId;
    private String itemText;

    public IdTextItem(long itemId, String itemText) {
        this.itemId = itemId;
        this.itemText = itemText;
    }

    public long getItemId() {
        return itemId;
    }

    public String getItemText() {
        return itemText;
    }
}
