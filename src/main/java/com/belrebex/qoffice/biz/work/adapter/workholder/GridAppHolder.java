/*
 * Shows a card's shortcuts as a three-column grid with thin gray dividers and lets the user
 * reorder them by dragging. bindCard makes sure the list ends with a "more" entry (icon
 * "more_icon"), snapshots it and refreshes the adapter. The inner adapter reads and changes the
 * holder's shortcuts field directly, so the displayed list, the list reordered by drags and the
 * list handed to saveGridAppOrder are the same object. Tapping a cell opens its shortcut, or, for
 * the more entry, launches the tool editor for a result.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.recyclerview.drag.ItemTouchAdapter;
import com.belrebex.qoffice.biz.work.EditToolActivity;
import com.belrebex.qoffice.biz.work.WorkHomeView;
import com.belrebex.qoffice.biz.work.adapter.ItemActionListener;
import com.belrebex.qoffice.biz.work.cache.WorkCache;
import com.belrebex.qoffice.biz.work.fragment.ToolDragCallback;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.ui.GridDividerItemDecoration;
import com.belrebex.sdcy.R;

import app.avatar.AvatarViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GridAppHolder extends RecyclerView.ViewHolder {
    private Activity activity;
    @BindView(R.id.rv_apps)
    RecyclerView mRecyclerView;
    private GridAppAdapter adapter;
    /**
     * Shared with GridAppAdapter and the drag callback. It is null until bindCard runs, which is
     * why getItemCount guards against null.
     */
    private List<Shortcut> shortcuts;

    public GridAppHolder(View itemView, final Activity activity, final WorkHomeView workHomeView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;

        // Three cells per row, so ten shortcuts plus the more entry fill four rows: three full
        // rows and one cell.
        GridLayoutManager spanLayoutManager = new GridLayoutManager(activity, 3);
        mRecyclerView.setLayoutManager(spanLayoutManager);

        // Dividers are 1.0 wide and high, drawn along the outer edges and after the last cell, so
        // every cell is boxed.
        GridDividerItemDecoration.Builder decorate = new GridDividerItemDecoration.Builder(this.activity);
        decorate.setColorRes(R.color.c_gray2);
        decorate.setHeight(1.0F);
        decorate.setWidth(1.0F);
        decorate.setIncludeEdge(true);
        decorate.setShowLastDivider(true);
        GridDividerItemDecoration divider = decorate.build();
        mRecyclerView.addItemDecoration(divider);


        adapter = new GridAppAdapter();
        mRecyclerView.setAdapter(adapter);

        // onSelect hands the current order and the adapter to the WorkHomeView for saving. Nothing
        // is saved when no view was supplied, and onCancel leaves the list as dragged.
        ToolDragCallback itemTouchCallback = new ToolDragCallback(adapter, new ItemActionListener() {
            @Override
            public void onSelect() {
                if (workHomeView != null) {
                    workHomeView.saveGridAppOrder(shortcuts, adapter);
                }
            }

            @Override
            public void onCancel() {

            }
        }) {
            // the trailing "more" item must not be moved or swapped with
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // With five shortcuts, index 4 is the more entry, so a drag from 4 or onto 4 is
                // rejected, while a move from 1 to 3 goes through to the base callback.
                if (source.getAdapterPosition() == shortcuts.size() - 1 || target.getAdapterPosition() == shortcuts.size() - 1) {
                    return false;
                }
                return super.onMove(recyclerView, source, target);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    /**
     * Call before the grid is expected to show items; the adapter has nothing to draw until
     * shortcuts is set here.
     */
    public void bindCard(HomeCardVo cardVo) {
        shortcuts = cardVo.getShortCuts();
        // A card with no shortcut list gets a fresh list, which then holds only the more entry.
        if (shortcuts == null) {
            shortcuts = new ArrayList<>();
        }
        if (shortcuts.size() > 0) {
            // The more entry is appended only when the last item is not already one, so binding
            // the same list again does not add a second entry.
            if (!"more_icon".equals(shortcuts.get(shortcuts.size() - 1).getIcon())) {
                shortcuts.add(WorkCache.createAddShortcut());
            }
        } else {
            shortcuts.add(WorkCache.createAddShortcut());
        }
        // The backup is taken after the more entry is added, so a later restore keeps it at the
        // end.
        adapter.backupShortcuts();
    }

    public class GridAppAdapter extends RecyclerView.Adapter<GridAppAdapter.ViewHolder> implements ItemTouchAdapter {
        /**
         * Snapshot of the order at the last bind. It is null until backupShortcuts runs, so
         * restoreShortcuts depends on a bind having happened first.
         */
        private List<Shortcut> savedShortcuts;

        public void backupShortcuts() {
            // The copy is a new list holding the same Shortcut objects, so later drags do not
            // change the snapshot's order.
            savedShortcuts = new ArrayList<>(shortcuts);
            notifyDataSetChanged();
        }

        public void restoreShortcuts() {
            // Replaces the holder's shortcuts field with a copy, so the list that earlier drags
            // changed is dropped rather than reordered back.
            shortcuts = new ArrayList<>(savedShortcuts);
            notifyDataSetChanged();
        }

        @Override
        public void onItemDismiss(int position) {
            shortcuts.remove(position);
            // The item is removed from the list before the notification, so the RecyclerView's
            // count matches shortcuts.size() when it animates the removal.
            notifyItemRemoved(position);
        }

        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            CollectionUtils.moveItem(shortcuts, fromPosition, toPosition);
            // Returning true tells the touch helper the move was accepted, so it keeps tracking
            // the drag from the new position.
            notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public GridAppHolder.GridAppAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the cell itself; the parent is
            // passed only so layout params are resolved.
            return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_nine_app_icon, parent, false));
        }

        @Override
        public void onBindViewHolder(GridAppHolder.GridAppAdapter.ViewHolder holder, int position) {
            holder.bind(shortcuts.get(position));
        }

        @Override
        public int getItemCount() {
            return shortcuts == null ? 0 : shortcuts.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(butterknife.R.id.icon)
            SimpleDraweeView mIcon;
            @BindView(R.id.txt_name)
            TextView mTvName;
            @BindView(R.id.ll_container)
            LinearLayout mLlContainer;
            @BindView(R.id.rl_custom)
            View mRlCustom;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Every branch sets visibility explicitly because cells are recycled, and a cell that
             * last showed the more entry must get its icon back.
             */
            public void bind(Shortcut shortcut) {
                // Any exception here, such as Uri.parse throwing on a null icon, is swallowed, so
                // the name and click handler below are still set.
                try {
                    if ("more_icon".equals(shortcut.getIcon())) {
                        mRlCustom.setVisibility(View.VISIBLE);
                        mIcon.setVisibility(View.GONE);
                    } else {
                        mIcon.setVisibility(View.VISIBLE);
                        mRlCustom.setVisibility(View.GONE);
                        // The image is reset before the new URI is requested.
                        mIcon.setImageURI((Uri) null);
                        mIcon.setImageURI(Uri.parse(shortcut.getIcon()));
                    }
                } catch (Exception ignored) {

                }

                mTvName.setText(shortcut.getName());
                // A new listener is set on each bind, so a recycled cell acts on its current
                // shortcut. The debouncing listener drops a click that follows another too
                // quickly.
                mLlContainer.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        if ("more_icon".equals(shortcut.getIcon())) {
                            // 1004 is the request code passed with the launch.
                            EditToolActivity.launchForResult(activity, 1004);
                        } else {
                            AvatarViewHolder.openShortcut(activity, shortcut);
                        }
                    }
                });
            }
        }
    }
}
