/*
 * ItemTouchHelper asks getMovementFlags which directions a holder may move, calls onMove as the
 * dragged holder passes others, and brackets the interaction with onSelectedChanged and clearView.
 * Drags are vertical in a list and go in all four directions in a grid; no swipe directions are
 * set.
 */
package com.belrebex.component.widget.recyclerview.drag;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemTouchHelper callback that hands moves and swipes to an {@link ItemTouchAdapter} and tells an
 * {@link ItemTouchViewHolder} when it is picked up and let go.
 */
public class DragItemCallback extends ItemTouchHelper.Callback {

    protected final ItemTouchAdapter itemTouchAdapter;

    public DragItemCallback(ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // A marker holder gets no directions, so it cannot be picked up.
        if (viewHolder instanceof ItemTouchMarker) {
            return makeMovementFlags(0, 0);
        }
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Moves only between holders of the same view type, so rows of another kind stay in place;
        // false leaves the dragged row where it is.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // A true result tells ItemTouchHelper the move happened, so it keeps following the dragged
        // holder at its new position.
        return itemTouchAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        itemTouchAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-idle state means a drag or swipe has just started on this holder.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Runs when the interaction ends; the super call resets the view's drag translation and
        // elevation before the holder restores its look.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemClear();
        }
    }
}
