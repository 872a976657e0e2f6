/*
 * No-argument handler that CommonViewHolder invokes when its whole row is clicked.
 */
package com.belrebex.shinemocommon.recycler;

public interface ClickCallback {

    void call();
}
