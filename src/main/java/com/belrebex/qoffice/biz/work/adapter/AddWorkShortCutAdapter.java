/*
 * Shows a list of shortcuts that can each be ticked or unticked. Selection is written straight
 * into a selectedItems list owned by the caller. replaceItems copies new rows into the adapter's
 * own items list, and getItemViewType uses each row's parentId to choose one of two layouts. Both
 * layouts share FirstViewHolder. A tap on a row toggles its membership in selectedItems, rebinds
 * the row, and reports the change through OnSelectionChangeListener.
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class AddWorkShortCutAdapter extends RecyclerView.Adapter<AddWorkShortCutAdapter.FirstViewHolder> {

    private Activity activity;
    /**
     * The adapter owns this list. replaceItems copies into it, so later changes to the list the
     * caller passed in have no effect.
     */
    private List<Shortcut> items = new ArrayList<>();
    /**
     * This is the caller's list, and it is changed in place on every tap. The caller reads the
     * current selection from it after onSelectionChanged.
     */
    private List<Shortcut> selectedItems;
    private OnSelectionChangeListener listener;

    public AddWorkShortCutAdapter(Activity activity, List<Shortcut> selectedItems, OnSelectionChangeListener listener ) {
        this.activity = activity;
        this.selectedItems = selectedItems;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmptyCollection(items) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A parentId of 0 selects type 0, the first-level layout. Any other value, such as 5,
        // selects type 1, the second-level layout.
        if (items.get(position).getParentId() == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(FirstViewHolder holder, int position) {
        holder.bindShortcut(items.get(position));
    }

    @Override
    public FirstViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new FirstViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_add_work_first, parent, false));
        } else {
            return new FirstViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_add_work_second, parent, false));
        }
    }


    class FirstViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_view)
        SimpleDraweeView iconView;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.iv_selected)
        ImageView mIvSelected;
        @BindView(R.id.divider_view)
        View dividerView;
        @BindView(R.id.ll_root)
        View mLlRoot;


        private void bindShortcut(Shortcut item) {
            itemView.setTag(item);
            try {
                iconView.setImageURI(item.getIcon());
            } catch (Exception e) {

            }
            nameTv.setText(item.getName());

            // Membership uses contains, so whether a row shows as selected depends on Shortcut's
            // equals.
            if (!CollectionUtils.isEmptyCollection(selectedItems) && selectedItems.contains(item)) {
                mIvSelected.setImageResource(R.drawable.contacts_select);
                // The tag string stores the shown state. The click handler reads it back to decide
                // whether to add or remove.
                mIvSelected.setTag("selected");
            } else {
                mIvSelected.setImageResource(R.drawable.contacts_unselect);
                mIvSelected.setTag("unselected");
            }
        }

        private FirstViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Example: a row tagged "unselected" is tapped. Its Shortcut is added to
            // selectedItems, and the rebind then finds it there and shows contacts_select with the
            // "selected" tag.
            mLlRoot.setOnClickListener(v -> {
                Shortcut item = (Shortcut) itemView.getTag();
                if (mIvSelected.getTag().equals("selected")) {
                    selectedItems.remove(item);
                } else {
                    selectedItems.add(item);
                }
                // The row is rebound right away so that the icon and tag match the list before the
                // listener runs. The rest of the list is not notified.
                bindShortcut(item);
                if (listener != null) {
                    listener.onSelectionChanged();
                }
            });
        }
    }

    public void replaceItems(List<Shortcut> items) {
        // The list is cleared first, so a null or empty argument leaves the adapter empty. The
        // full refresh then redraws every row.
        this.items.clear();
        if (!CollectionUtils.isEmptyCollection(items)) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Called after every tap on a row, once the selection list and that row's view have been
     * updated.
     */
    public interface OnSelectionChangeListener {
        void onSelectionChanged();
    }
}
