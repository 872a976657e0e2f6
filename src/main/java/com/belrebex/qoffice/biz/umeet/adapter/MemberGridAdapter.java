/*
 * Shows call members in a grid with an avatar and a name, falling back to the phone number when
 * the name is empty. When the delete flag is set, each cell except position 0 shows a delete
 * button. The button removes that entry from the list passed to the constructor, which the adapter
 * stores by reference, so the caller's list changes too.
 */
package com.belrebex.qoffice.biz.umeet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.businesscall.R;
import com.belrebex.qoffice.biz.umeet.model.PhoneMemberVo;

import java.util.ArrayList;

public class MemberGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    private boolean deletable = false;

    /**
     * The initial empty list is always replaced by the constructor's list.
     */
    private ArrayList<PhoneMemberVo> items = new ArrayList<>();

    public MemberGridAdapter(Context context, ArrayList<PhoneMemberVo> records, boolean delete) {
        inflater = LayoutInflater.from(context);
        items = records;
        deletable = delete;
    }

    /**
     * An out-of-range index is caught and printed, and the grid is still refreshed.
     */
    public void removeItem(int pos) {
        try {
            items.remove(pos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for any position at or past the end instead of throwing.
        if (position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MemberViewHolder holder;
        if (convertView == null) {
            holder = new MemberViewHolder();
            convertView = inflater.inflate(R.layout.umeet_txl_gridview, null);
            holder.nameTv = (TextView) convertView.findViewById(R.id.tv_txl_name);
            holder.avatar = (AvatarImageView) convertView.findViewById(R.id.imv_txl_grid);
            holder.deleteLayout = (LinearLayout) convertView.findViewById(R.id.delete_linear);
            convertView.setTag(holder);
        } else {
            holder = (MemberViewHolder) convertView.getTag();
        }

        PhoneMemberVo member = items.get(position);
        // TextUtils.isEmpty treats both null and "" as missing, so either shows the phone number.
        if (!TextUtils.isEmpty(member.getName())) {
            holder.nameTv.setText(member.getName());
        } else {
            holder.nameTv.setText(member.getPhone());
        }
        holder.avatar.setAvatarByUser(member.getDisplayName(), member.getUserId());
        // The click listener is set again on every bind so it captures the row's current position
        // rather than the one it had when the view was first created.
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                removeItem(position);
            }
        });
        // Position 0 never shows the delete button, even when deletion is enabled.
        if (deletable && position != 0) {
            holder.deleteLayout.setVisibility(View.VISIBLE);
        } else {
            holder.deleteLayout.setVisibility(View.GONE);
        }

        return convertView;
    }

    class MemberViewHolder {
        AvatarImageView avatar;
        TextView nameTv;
        LinearLayout deleteLayout;
    }
}
