/*
 * Shows a reorderable, dismissable list of shortcut tiles backed by one list of Shortcut objects
 * that is shared with the caller. RecyclerView asks for a NormalViewHolder per tile, and
 * bindShortcut puts the Shortcut on the tile's views as tags. Taps go to a single click listener,
 * which can read the tapped item from those tags. Drag-and-drop callbacks from ItemTouchAdapter
 * change the same list in place and then notify the RecyclerView, so the caller's list always
 * matches what is on screen.
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.recyclerview.drag.ItemTouchAdapter;
import com.belrebex.component.widget.recyclerview.drag.ItemTouchViewHolder;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.sdcy.R;

import java.util.List;

/**
 * Drag, move and dismiss events arrive through ItemTouchAdapter and are applied straight to
 * shortcuts.
 */
public class AddToolAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {
    /**
     * The constructor stores the caller's list reference, so the removals and moves made here also
     * change the caller's list.
     */
    private List<Shortcut> shortcuts;
    private View.OnClickListener clickListener;
    private Context context;

    public AddToolAdapter(Context context, List<Shortcut> shortcuts, View.OnClickListener clickListener) {
        this.context = context;
        this.shortcuts = shortcuts;
        this.clickListener = clickListener;
    }

    @Override
    public void onItemDismiss(int position) {
        // The list has to change before the notify call, because RecyclerView reads the new size
        // and contents when it animates the removal.
        shortcuts.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data arrives.
        // onItemMove and onItemDismiss do not guard against null in the same way.
        if (shortcuts == null) {
            return 0;
        } else {
            return shortcuts.size();
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // CollectionUtils.moveItem reorders the list between the two positions. notifyItemMoved
        // then animates that same single move.
        CollectionUtils.moveItem(shortcuts, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // Returning true tells the drag helper the move was accepted, so dragging continues from
        // the new position.
        return true;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((NormalViewHolder) holder).bindShortcut(shortcuts.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing false for attachToRoot lets the parent's layout params apply while RecyclerView
        // itself adds the view.
        return new NormalViewHolder(inflater.inflate(R.layout.item_common_tool, parent, false));
    }

    class NormalViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {

        @BindView(R.id.bg_layout)
        RelativeLayout bgLayout;
        @BindView(R.id.icon_view)
        SimpleDraweeView iconView;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.status_fi)
        FontIconWidget statusFi;
        @BindView(R.id.rl_status)
        View mRlStatus;

        /**
         * The Shortcut is set as the tag on all three clickable views. Whichever one is tapped,
         * the shared clickListener can call getTag on the view it receives to get the item.
         */
        private void bindShortcut(Shortcut item) {
            itemView.setTag(item);
            statusFi.setTag(item);
            mRlStatus.setTag(item);
            // Any exception from loading the icon is caught and dropped, so the name and status
            // icon still bind.
            try {
                iconView.setImageURI(item.getIcon());
            } catch (Exception e) {

            }
            nameTv.setText(item.getName());
            // Every bound tile shows the status icon with the same glyph and caution colour.
            // Nothing here sets it back to hidden.
            statusFi.setVisibility(View.VISIBLE);
            statusFi.setText(R.string.icon_font_suoxiao);
            statusFi.setBackColor(context.getResources().getColor(R.color.c_caution));
        }

        private NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a
            // double tap does not fire the action twice.
            itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // clickListener may be null. In that case taps are consumed and do nothing.
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }
                }
            });
            statusFi.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }
                }
            });
            mRlStatus.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }
                }
            });

        }


        /**
         * The drag highlight callbacks are empty, so a tile's look does not change while it is
         * dragged.
         */
        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
        }

    }
}
