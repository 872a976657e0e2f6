/*
 * Shows a fixed two-row list for editing custom shortcuts: the first row gets the whole shortcut
 * list in one holder, and the second row is a delete row. setItems swaps the list and redraws both
 * rows, and the listener is handed to both holders when they are created.
 */
package com.belrebex.qoffice.biz.work.workmanager.listadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.workmanager.WorkManagerListener;
import com.belrebex.qoffice.biz.work.workmanager.adapter.editcustomholder.AddedCustomHolder;
import com.belrebex.qoffice.biz.work.workmanager.adapter.editcustomholder.DeleteCustomHolder;
import com.belrebex.sdcy.R;

import java.util.List;

public class CustomShortcutAdapter extends RecyclerView.Adapter {

    private List<Shortcut> items;

    private Context context;

    private WorkManagerListener listener;


    public CustomShortcutAdapter(List<Shortcut> items, Context context, WorkManagerListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<Shortcut> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only the first row is given data. The delete row gets nothing here, and whatever list is
        // held, null included, is passed on as is.
        if (holder instanceof AddedCustomHolder) {
            ((AddedCustomHolder) holder).setShortcuts(items);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new AddedCustomHolder(context, LayoutInflater.from(context).inflate(R.layout.item_work_manager_added_custom, parent, false), listener);
        }
        return new DeleteCustomHolder(context, LayoutInflater.from(context).inflate(R.layout.item_work_manager_custom_delete, parent, false), listener);
    }

    @Override
    public int getItemCount() {
        // The row count does not depend on items, so an empty or null list still gives two rows.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to type 1 and every other position maps to 2. With only two rows,
        // position 1 is always the delete row.
        return position == 0 ? 1 : 2;
    }
}
