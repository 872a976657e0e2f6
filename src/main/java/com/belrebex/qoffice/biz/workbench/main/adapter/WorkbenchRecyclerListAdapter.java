/*
 * The RecyclerView form of the workbench list: type 6 entries get the festival layout and a
 * FestivalHolder that shows the title, and all others get item_workbench_2 and a WorkbenchHolder.
 * getItemViewType returns the viewType that onCreateViewHolder switches on, and onBindViewHolder
 * picks the bind by holder class. setItems swaps the list and refreshes all rows.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class WorkbenchRecyclerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<WorkbenchDetailVo> items;
    private Context                 context;
    private long                    userId;

    public WorkbenchRecyclerListAdapter(List<WorkbenchDetailVo> items, Context context) {
        this.items = items;
        this.context = context;
        context.getResources();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        WorkbenchDetailVo item = items.get(position);
        // Festival entries use their own layout
        if (item.getWorkbenchType() == 6) {
            return 1;
        }

        return 0;
    }

    public WorkbenchDetailVo getItem(int position) {
        if (position >= getItemCount()) {
            return null;
        }
        return items.get(position);
    }

    public void setItems(ArrayList<WorkbenchDetailVo> items2) {
        items = items2;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder of any other class is left unbound.
        WorkbenchDetailVo item = getItem(position);
        if (holder instanceof WorkbenchHolder) {
            ((WorkbenchHolder) holder).bindData(item);
        } else if (holder instanceof FestivalHolder) {
            ((FestivalHolder) holder).bindData(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 1 comes from getItemViewType for type 6 entries; any other value builds a
        // normal row.
        if (viewType == 1) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_workbench_festival, parent, false);
            FestivalHolder holder = new FestivalHolder(convertView);
            return holder;
        } else {
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_workbench_2, parent, false);

            WorkbenchHolder holder = new WorkbenchHolder(convertView, userId);
            return holder;
        }
    }

    /**
     * Static, so the holder keeps no reference to the adapter.
     */
    static class FestivalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_festival)
        TextView txtFestival;

        public FestivalHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(WorkbenchDetailVo item) {
            txtFestival.setText(item.getTitle());
        }
    }
}
