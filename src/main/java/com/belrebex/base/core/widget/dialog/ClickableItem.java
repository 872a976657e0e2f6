/*
 * A labelled action: ListDialog lists its label and calls onClick when tapped.
 */
package com.belrebex.base.core.widget.dialog;

public interface ClickableItem {
    String getLabel();
    void onClick();
}
