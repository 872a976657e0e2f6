package com.belrebex.component.widget.recyclerview.drag;

/**
 * An adapter whose items can be dragged to another position or swiped away.
 */
public interface ItemTouchAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
