/*
 * Adapts a list of workbench entries to an AdapterView with two row layouts: type 6 entries render
 * as a festival row that shows only the title, and all others go through WorkbenchHolder. Rows are
 * recycled through the view tag, which holds the holder for the matching layout; getViewTypeCount
 * and getItemViewType keep a festival row from being handed to the normal path. The teamId set
 * through setTeamId reaches each normal row at its next bind.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class WorkbenchListAdapter extends BaseAdapter {
    private List<WorkbenchDetailVo> items;
    private Activity                 activity;
	private long                     teamId;

    public WorkbenchListAdapter(List<WorkbenchDetailVo> items, Activity activity) {
        this.items = items;
        this.activity = activity;
        activity.getResources();
    }

    private View getWorkbenchView(int position, View convertView) {
        WorkbenchHolder holder;
        // A recycled row carries its holder in the tag. teamId is pushed again because it may have
        // changed since the row was created.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_workbench, null);
			holder = new WorkbenchHolder(convertView, teamId);
            convertView.setTag(holder);
        } else {
            holder = (WorkbenchHolder) convertView.getTag();
			holder.setTeamId(teamId);
        }
        WorkbenchDetailVo item = items.get(position);
        holder.bindData(item);
        return convertView;
    }

    /**
     * Empties the held list object in place, so anyone else holding the same list sees it emptied
     * too.
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public WorkbenchDetailVo getItem(int position) {
        // Positions past the end return null instead of throwing; negative positions still reach
        // items.get.
        if (position >= getCount()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);

        switch (type) {
            case 0:
                convertView = getWorkbenchView(position, convertView);
                break;
            case 1:
                convertView = getFestivalView(position, convertView);
                break;
            default:
                break;
        }

        return convertView;
    }

    class FestivalHolder {
        @BindView(R.id.txt_festival)
        TextView txtFestival;

        public FestivalHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private View getFestivalView(int position, View convertView) {
        FestivalHolder holder;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_workbench_festival, null);
            holder = new FestivalHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FestivalHolder) convertView.getTag();
        }
        WorkbenchDetailVo item = items.get(position);

        holder.txtFestival.setText(item.getTitle());

        return convertView;
    }


    /**
     * Replaces only the list reference; unlike clearItems, it sends no change notification here.
     */
    public void setItems(ArrayList<WorkbenchDetailVo> items2) {
        items = items2;
    }


	public void setTeamId(long teamId) {
		this.teamId = teamId;
	}
}
