package com.belrebex.component.widget.recyclerview.drag;

/**
 * Marks a view holder that stays in place: DragItemCallback doesn't let it be dragged.
 */
public interface ItemTouchMarker {
}
