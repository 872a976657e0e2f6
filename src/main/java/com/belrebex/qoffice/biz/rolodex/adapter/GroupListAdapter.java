/*
 * Feeds a RecyclerView with one fixed top row followed by one row per RolodexGroup, so adapter
 * position p > 0 maps to groups index p - 1. getItemViewType gives position 0 type 0.
 * onCreateViewHolder turns that type into a TopItemHolder and any other type into a
 * GroupItemHolder. onBindViewHolder then fills each holder according to the current mode. All
 * clickable views share the one listener passed in, and group views carry their groups index as a
 * tag so that listener can tell which group was tapped.
 */
package com.belrebex.qoffice.biz.rolodex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.qoffice.biz.rolodex.bean.RolodexGroup;
import com.belrebex.sdcy.R;

import java.util.List;

public class GroupListAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    /**
     * Mode 1 shows a select icon per group. Mode 2 shows an edit button and makes the name
     * clickable. Any other value only sets the name text.
     */
    private int mode = 0;
    private List<RolodexGroup> groups;
    private View.OnClickListener clickListener;
    /**
     * Group id drawn as selected in mode 1; it stays 0 until setSelectedGroupId is called.
     */
    private long selectedGroupId = 0;

    public GroupListAdapter(Context context, int mode, List<RolodexGroup> list, View.OnClickListener clickListener) {
        this.inflater = LayoutInflater.from(context);
        this.mode = mode;
        this.groups = list;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // 第一项为顶部条目
        if (groups != null) {
            // A null list still yields a count of 1, the top row alone.
            return groups.size() + 1;
        } else {
            return 1;
        }
    }

    /**
     * Only stores the value, here and in setSelectedGroupId; rows change on their next bind, so
     * callers need to refresh the adapter, for example with notifyDataSetChanged.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSelectedGroupId(long groupId) {
        this.selectedGroupId = groupId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof TopItemHolder) {
            ((TopItemHolder) viewHolder).topTextView.setOnClickListener(clickListener);
        } else if (viewHolder instanceof GroupItemHolder) {
            final GroupItemHolder holder = ((GroupItemHolder) viewHolder);
            holder.nameView.setVisibility(View.VISIBLE);
            // 查看和编辑的交互不同
            RolodexGroup rolodexGroup = groups.get(position - 1);
            if (rolodexGroup != null) {
                StringBuilder builder = new StringBuilder();
                // Label is the name followed by the type in full-width parentheses, e.g. name
                // "Sales" with type 2 gives "Sales（2）".
                builder.append(rolodexGroup.getName()).append("（")
                        .append(rolodexGroup.getType()).append("）");
                holder.nameView.setText(builder.toString());
            }
            if (1 == mode) {
                // 选择分组
                holder.editView.setVisibility(View.GONE);
                holder.selectIcon.setVisibility(View.VISIBLE);
                // Equal ids pick the selected drawable; with the default selectedGroupId of 0, a
                // group whose id is 0 is drawn as selected.
                if (selectedGroupId == rolodexGroup.getId()) {
                    holder.selectIcon.setBackgroundResource(R.drawable.contacts_select);
                } else {
                    holder.selectIcon.setBackgroundResource(R.drawable.contacts_unselect);
                }
                holder.selectIcon.setOnClickListener(clickListener);
                // The tag is the groups index, not the adapter position, so the shared listener
                // can look the group up directly.
                holder.selectIcon.setTag(position - 1);
            } else if (2 == mode) {
                // 分组列表
                if (rolodexGroup.getId() > 0) {
                    holder.editView.setVisibility(View.VISIBLE);
                    holder.editView.setOnClickListener(clickListener);
                    holder.editView.setTag(position - 1);
                } else {
                    holder.editView.setVisibility(View.GONE);
                }
                holder.selectIcon.setVisibility(View.GONE);
                holder.nameView.setTag(position - 1);
                holder.nameView.setOnClickListener(clickListener);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The int received here is the view type from getItemViewType, so 0 means the top row
        // whatever the parameter is called.
        if (position == 0) {
            return new TopItemHolder(inflater.inflate(R.layout.rolodex_group_top_item, null));
        } else {
            return new GroupItemHolder(inflater.inflate(R.layout.rolodex_group_item, null));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    class TopItemHolder extends RecyclerView.ViewHolder {

        TextView topTextView;

        public TopItemHolder(View view) {
            super(view);
            topTextView = (TextView) view.findViewById(R.id.item);
        }
    }

    class GroupItemHolder extends RecyclerView.ViewHolder {

        ImageView selectIcon;
        TextView nameView;
        TextView editView;

        public GroupItemHolder(View view) {
            super(view);
            this.selectIcon = (ImageView) view.findViewById(R.id.select_id);
            this.nameView = (TextView) view.findViewById(R.id.group_name);
            this.editView = (TextView) view.findViewById(R.id.group_edit);
        }
    }
}
