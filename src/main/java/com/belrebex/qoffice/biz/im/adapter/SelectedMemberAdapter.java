/*
 * Lists the members already picked, one row each with avatar, name and a cancel control; all rows
 * share the listener given to the constructor, which learns which row was cancelled from the
 * position stored in the cancel view's tag.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.sdcy.R;

import java.util.List;

public class SelectedMemberAdapter extends BaseListAdapter<GroupMemberVo> {

    View.OnClickListener cancelClickListener;

    public SelectedMemberAdapter(Context context, List<GroupMemberVo> list, View.OnClickListener cancelClickListener) {
        super(context, list);
        this.cancelClickListener = cancelClickListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.chat_speak_item, null);
        }

        GroupMemberVo itemVo = items.get(position);

        TextView tv = ViewHolder.findView(view, R.id.tv_title);
        AvatarImageView avatarView = ViewHolder.findView(view, R.id.img_avatar);
        TextView cancel = ViewHolder.findView(view, R.id.cancel);
        View line = ViewHolder.findView(view, R.id.line);
        // The divider is hidden only under the last row and shown again otherwise, since a
        // recycled view may have been the last one before.
        if (position == items.size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        tv.setText(itemVo.name);
        avatarView.setAvatarByUser(itemVo.name, String.valueOf(itemVo.uid));

        cancel.setEnabled(true);

        // The tag is rewritten on every bind, so once the list is redrawn after a removal each
        // cancel view holds its current position, e.g. row 3 becomes 2.
        cancel.setTag(position);
        cancel.setOnClickListener(cancelClickListener);
        return view;
    }
}
