/*
 * Drag rules for tool lists handled by ItemTouchHelper. Items in a grid may be dragged in all four
 * directions with no swipe, while other layouts allow vertical drags and horizontal swipes. Each
 * move is forwarded as two adapter positions to the ItemTouchAdapter. An optional
 * ItemActionListener is told when a drag starts and when interaction goes idle.
 */
package com.belrebex.qoffice.biz.work.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.component.widget.recyclerview.drag.DragItemCallback;
import com.belrebex.component.widget.recyclerview.drag.ItemTouchAdapter;
import com.belrebex.qoffice.biz.work.adapter.ItemActionListener;

public class ToolDragCallback extends DragItemCallback {

    /**
     * Set only by the two-argument constructor; otherwise null, and selection changes then notify
     * no one.
     */
    private ItemActionListener adapter;

    public ToolDragCallback(ItemTouchAdapter itemTouchAdapter) {
        super(itemTouchAdapter);

    }

    public ToolDragCallback(ItemTouchAdapter itemTouchAdapter, ItemActionListener adapter) {
        super(itemTouchAdapter);
        this.adapter = adapter;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // The start of a drag calls onCancel; returning to idle calls onSelect.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            if (adapter != null) {
                adapter.onCancel();
            }
        } else if(actionState == ItemTouchHelper.ACTION_STATE_IDLE){
            if (adapter != null) {
              adapter.onSelect();
            }
        }
    }

    /**
     * 拖动条目
     *
     * @param recyclerView recyclerView
     * @param viewHolder Viewholder
     * @return FLAG
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        } else {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
        }
    }

    /**
     * 两个Item位置互换的时候被回调
     * @param recyclerView recyclerView
     * @param viewHolder Viewholder
     * @param target Viewholder
     * @return  true
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Always reports the move as done, whatever onItemMove returns.
        itemTouchAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }
}
