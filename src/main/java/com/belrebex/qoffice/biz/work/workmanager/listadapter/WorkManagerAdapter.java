/*
 * Renders the manager screen as one list of mixed rows, where each ManagerListData carries an int
 * type and a data payload. getItemViewType returns the item's own type, and onCreateViewHolder
 * maps that type to a holder and layout. onBindViewHolder then casts the payload to what each
 * holder expects: a HomeCardVo for the card rows and a Boolean for the notice and cover rows. The
 * notice listener goes only to the notice holder, while the two tool-group holders receive this
 * adapter itself. setItems swaps the list and redraws every row.
 */
package com.belrebex.qoffice.biz.work.workmanager.listadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.workmanager.NoticeSwitchListener;
import com.belrebex.qoffice.biz.work.workmanager.adapter.managerholder.AddCustomHolder;
import com.belrebex.qoffice.biz.work.workmanager.adapter.managerholder.CommonToolsHolder;
import com.belrebex.qoffice.biz.work.workmanager.adapter.managerholder.CustomEmptyHolder;
import com.belrebex.qoffice.biz.work.workmanager.adapter.managerholder.CustomToolsHolder;
import com.belrebex.qoffice.biz.work.workmanager.adapter.managerholder.EnterpriseCoverHolder;
import com.belrebex.qoffice.biz.work.workmanager.adapter.managerholder.NoticeHolder;
import com.belrebex.qoffice.biz.work.workmanager.adapter.managerholder.SceneEmptyHolder;
import com.belrebex.qoffice.biz.work.workmanager.adapter.managerholder.WorkSceneHeadHolder;
import com.belrebex.qoffice.biz.work.workmanager.adapter.managerholder.WorkSceneHolder;
import com.belrebex.qoffice.biz.work.workmanager.model.ManagerListData;
import com.belrebex.sdcy.R;

import java.util.List;

public class WorkManagerAdapter extends RecyclerView.Adapter {

    private List<ManagerListData> items;

    private NoticeSwitchListener listener;

    private Activity activity;

    public WorkManagerAdapter(List<ManagerListData> items, Activity activity, NoticeSwitchListener listener) {
        this.items = items;
        this.activity = activity;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows, so getItemViewType and onBindViewHolder are never reached
        // with a null list.
        return items == null ? 0 : items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The type stored in each item decides the row. It must match a branch in
        // onCreateViewHolder, or the row falls through to the gray placeholder.
        return items.get(position).getType();
    }

    public void setItems(List<ManagerListData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The payload must agree with the type. Types 2, 3 and 4 need a HomeCardVo, and types 1
        // and 11 need a Boolean, or the cast throws ClassCastException. Rows of types 6, 7, 8, 9
        // and 10 and the placeholder get no data here.
        if (holder instanceof CommonToolsHolder) {
            ((CommonToolsHolder) holder).bindCard((HomeCardVo) items.get(position).getData());
        } else if (holder instanceof CustomToolsHolder) {
            ((CustomToolsHolder) holder).bindCard((HomeCardVo) items.get(position).getData());
        } else if (holder instanceof WorkSceneHolder) {
            ((WorkSceneHolder) holder).bindCard((HomeCardVo) items.get(position).getData());
        } else if (holder instanceof NoticeHolder) {
            ((NoticeHolder) holder).setNoticeChecked((Boolean) items.get(position).getData());
        } else if (holder instanceof EnterpriseCoverHolder) {
            ((EnterpriseCoverHolder) holder).setStatus((Boolean) items.get(position).getData());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 6) {
            // The add row is built from the activity alone, with neither the listener nor the
            // adapter.
            return new AddCustomHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_work_manager_add_custom, parent, false));

        } else if (viewType == 2) {
            // Types 2 and 3 inflate the same shortcut group layout and differ only in holder
            // class.
            return new CommonToolsHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_manager_shortcut_group, parent, false), activity, this);

        } else if (viewType == 3) {
            return new CustomToolsHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_manager_shortcut_group, parent, false), activity, this);

        } else if (viewType == 7) {
            // Type 7 is a plain divider with an empty anonymous holder, since nothing is bound to
            // it.
            return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_manager_divider, parent, false)) {
            };

        } else if (viewType == 1) {
            return new NoticeHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_work_manager_notice, parent, false), listener);

        } else if (viewType == 4) {
            return new WorkSceneHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_work_manager_scene_item, parent, false));

        } else if (viewType == 8) {
            return new WorkSceneHeadHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_work_manager_scene_header, parent, false));

        } else if (viewType == 9) {
            // Types 9 and 10 share one empty-state layout but use different holders, so
            // onBindViewHolder could tell them apart.
            return new CustomEmptyHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_work_manager_empty, parent, false));

        } else if (viewType == 10) {
            return new SceneEmptyHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_work_manager_empty, parent, false));
        } else if (viewType == 11) {
            return new EnterpriseCoverHolder(activity, LayoutInflater.from(activity).inflate(R.layout.item_work_manager_cover, parent, false));
        } else {
            // Any type not listed above, such as 0 or 5, falls back to a gray placeholder row
            // instead of failing.
            return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_work_placeholder_gray, parent, false)) {
            };
        }
    }
}
