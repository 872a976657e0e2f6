/*
 * Lists GroupVo entries as group rows, or a single empty-state row when the list is null or empty.
 * Each row shows the name, which gets a prefix for security groups and a different color for
 * department groups. It also shows a type label, an optional member count and, in select mode, a
 * checkbox that reflects checkedIds. Clicks go to one shared listener, which reads the row
 * position from the view tag.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.sdcy.R;

import java.util.List;
import java.util.Set;

public class MyGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GroupVo> groups;
    private View.OnClickListener itemClickListener;
    private boolean selectMode;
    private Set<String> checkedIds;
    private boolean showMemberCount;

    public MyGroupAdapter(Context context, List<GroupVo> groups, View.OnClickListener itemClick) {
        this.context = context;
        this.groups = groups;
        this.itemClickListener = itemClick;
    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields one item so that the empty placeholder can be shown.
        int size = groups == null ? 0 : groups.size();
        return size <= 0 ? 1 : size;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends only on whether the list is empty, not on the position: 0 is the
        // empty row and 1 is a group row.
        return groups == null || groups.size() == 0 ? 0 : 1;
    }

    /**
     * The new mode and id set are used on the next bind; nothing here refreshes the list.
     * checkedIds must be non-null whenever selectMode is true, because binding calls contains on
     * it.
     */
    public void setSelectMode(boolean selectMode, Set<String> checkedIds) {
        this.selectMode = selectMode;
        this.checkedIds = checkedIds;
    }

    public void setShowMemberCount(boolean showMemberCount) {
        this.showMemberCount = showMemberCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyViewHolder) {
            return;
        }
        GroupVo g = groups.get(position);

        if (holder instanceof NormalViewHolder) {
            NormalViewHolder vh = (NormalViewHolder) holder;
            vh.groupAvatarItemView.setAvatar(g);
            if (g.isDepartmentGroup()) {
                vh.name.setTextColor(ContextCompat.getColor(context, R.color.c_vip));
            } else {
                // Restoring the colors captured when the holder was created stops a recycled
                // holder from keeping the department color.
                vh.name.setTextColor(vh.defaultNameColors);
            }
        }
        // Every non-empty holder is a NormalViewHolder, which extends CommonViewHolder, so this
        // cast holds for every row that reaches this line.
        CommonViewHolder vh = (CommonViewHolder) holder;
        // Type 2 shows the all-members label when departmentId is 0 and the department label
        // otherwise. Type 4 shows the class label, and any other type hides the label.
        if (g.type == 2) {
            vh.departmentIcon.setVisibility(View.VISIBLE);
            if (g.departmentId == 0) {
                vh.departmentIcon.setText(context.getString(R.string.group_chat_all));
            } else {
                vh.departmentIcon.setText(context.getString(R.string.department));
            }
        } else if (g.type == 4) {
            vh.departmentIcon.setVisibility(View.VISIBLE);
            vh.departmentIcon.setText(context.getString(R.string.group_class));
        } else {
            vh.departmentIcon.setVisibility(View.GONE);
        }

        if (selectMode) {
            vh.checkBox.setVisibility(View.VISIBLE);
            // Ids are compared as strings, so checkedIds must hold String.valueOf(cid) values.
            if (checkedIds.contains(String.valueOf(g.cid))) {
                vh.checkBox.setChecked(true);
            } else {
                vh.checkBox.setChecked(false);
            }
        }
        String name = g.name;
        if (g.isSecurit()) {
            name = context.getResources().getString(R.string.security_pre) + g.name;
        }
        vh.name.setText(name);
        if (showMemberCount) {
            vh.count.setText(String.valueOf(g.memberCount));
        } else {
            vh.count.setVisibility(View.GONE);
        }
        // The position tag lets the shared click listener find which group was tapped.
        vh.itemView.setOnClickListener(itemClickListener);
        vh.itemView.setTag(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View emptyView = LayoutInflater.from(context).inflate(R.layout.mygroup_empty, parent, false);
            return new EmptyViewHolder(emptyView);
        } else {
            View normalView = LayoutInflater.from(context).inflate(R.layout.my_group_item, parent, false);
            return new NormalViewHolder(normalView);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class CommonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.group_item_count)
        TextView count;
        @BindView(R.id.group_item_name)
        TextView name;
        @BindView(R.id.group_item_icon)
        TextView departmentIcon;
        @BindView(R.id.check_box)
        CheckBox checkBox;
        ColorStateList defaultNameColors;

        CommonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captured after binding so that the layout's original name colors can be restored
            // later.
            defaultNameColors = name.getTextColors();
        }
    }

    static class NormalViewHolder extends CommonViewHolder {

        @BindView(R.id.group_avatar)
        GroupAvatarItemView groupAvatarItemView;

        NormalViewHolder(View itemView) {
            super(itemView);
        }
    }
}
