/*
 * Shows an editable grid of shortcuts, four per row, with an add tile after the last one. The
 * outer holder owns the shortcut list, and the inner CustomAdapter reads and changes that list
 * directly. Dragging reorders it through ItemTouchHelper and onItemMove, and tapping a cell's
 * status icon removes that shortcut. setShortcuts swaps in a list and redraws the whole grid; it
 * must run before the grid is laid out, because getItemCount reads the list.
 */
package com.belrebex.qoffice.biz.work.workmanager.adapter.editcustomholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.recyclerview.drag.ItemTouchAdapter;
import com.belrebex.component.widget.recyclerview.drag.ItemTouchViewHolder;
import com.belrebex.component.widget.recyclerview.drag.DragItemCallback;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.workmanager.WorkManagerListener;
import com.belrebex.sdcy.R;

import java.util.List;

public class AddedCustomHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    private ItemTouchHelper touchHelper;
    private Context context;
    private WorkManagerListener callback;
    private CustomAdapter adapter;
    /**
     * The list is held by reference, not copied, so moves and removals made here also change the
     * caller's list.
     */
    private List<Shortcut> shortcuts;

    public AddedCustomHolder(Context context, View itemView, WorkManagerListener callback) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.callback = callback;
        mRvList.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new CustomAdapter();
        mRvList.setAdapter(adapter);

        // The adapter is passed to the drag callback as its ItemTouchAdapter, and attaching the
        // helper to mRvList turns on dragging in this grid.
        DragItemCallback dragItemCallback = new DragItemCallback(adapter);
        touchHelper = new ItemTouchHelper(dragItemCallback);
        touchHelper.attachToRecyclerView(mRvList);
    }

    public void setShortcuts(List<Shortcut> shortcuts) {
        this.shortcuts = shortcuts;
        // Uses a full refresh because the new list may differ from the old one in both size and
        // order.
        adapter.notifyDataSetChanged();
    }

    class CustomAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {

        @Override
        public void onItemDismiss(int position) {

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            // Type 1 is a shortcut cell; any other type, which is 2 from getItemViewType, inflates
            // the add tile.
            if (type == 1) {
                return new ShortcutHolder(LayoutInflater.from(context).inflate(R.layout.item_common_tool, viewGroup, false));
            } else {
                return new AddCustomHolder(LayoutInflater.from(context).inflate(R.layout.item_work_manager_add_custom_add, viewGroup, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The add tile carries no data, and shortcuts.get(position) would go out of range for
            // it because its position equals the list size.
            if (holder instanceof ShortcutHolder) {
                ((ShortcutHolder) holder).bind(shortcuts.get(position));
            }
        }

        /**
         * With 3 shortcuts, positions 0 to 2 give type 1 and position 3 gives type 2.
         */
        @Override
        public int getItemViewType(int position) {
            // the extra last item is the "add" button
            if (position == shortcuts.size()) {
                return 2;
            } else {
                return 1;
            }
        }

        @Override
        public int getItemCount() {
            // One more than the list size for the add tile, so an empty list still shows a single
            // add tile.
            return shortcuts.size() + 1;
        }

        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            // The list is reordered before notifyItemMoved, so later binds read the new order;
            // true is returned for every move.
            CollectionUtils.moveItem(shortcuts, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        class ShortcutHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
            @BindView(R.id.icon_view)
            SimpleDraweeView mIconView;
            @BindView(R.id.name_tv)
            TextView mNameTv;
            @BindView(R.id.status_fi)
            FontIconWidget mStatusFi;

            public ShortcutHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                // The status icon and its colour are the same for every cell, so they are set once
                // here rather than in bind.
                mStatusFi.setText(R.string.icon_font_suoxiao);
                mStatusFi.setBackColor(context.getResources().getColor(R.color.c_caution));
            }

            void bind(Shortcut shortcut) {
                CommonUtils.setImagePath(mIconView, shortcut.getIcon());
                mNameTv.setText(shortcut.getName());
                // Each bind installs a new listener that replaces the recycled holder's old one,
                // so a tap always removes the shortcut the cell shows now.
                mStatusFi.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // remove(Object) drops the first equal element. getAdapterPosition is read
                        // after that but before the notify, so it still returns this cell's old
                        // position.
                        shortcuts.remove(shortcut);
                        adapter.notifyItemRemoved(getAdapterPosition());
                    }
                });
            }

            @Override
            public void onItemSelected() {

            }

            @Override
            public void onItemClear() {

            }
        }

        class AddCustomHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.rl_root)
            View mRlRoot;

            public AddCustomHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                mRlRoot.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        // The add tile does nothing when no listener was passed in.
                        if (callback != null) {
                            callback.onError();
                        }
                    }
                });
            }
        }
    }


}
