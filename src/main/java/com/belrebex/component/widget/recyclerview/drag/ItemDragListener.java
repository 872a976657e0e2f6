package com.belrebex.component.widget.recyclerview.drag;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Starts a drag from a handle inside an item.
 */
public interface ItemDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
