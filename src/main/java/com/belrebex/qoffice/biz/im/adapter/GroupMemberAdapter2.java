/*
 * Lists group members with an avatar and a name, plus an optional status line that is the same for
 * every row. That line reads either the voice-arrived or the plain arrived string, depending on
 * voiceArrived. Neither setter refreshes the list, so rows pick up new flags only when getView
 * runs again.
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

public class GroupMemberAdapter2 extends BaseListAdapter<GroupMemberVo> {

    /**
     * Both flags start false, so no status line shows until setStatusFlags turns it on.
     */
    boolean showStatus;
    boolean voiceArrived;

    public GroupMemberAdapter2(Context context, List<GroupMemberVo> items) {
        super(context, items);
    }

    public void setStatusFlags(boolean show, boolean status){
        showStatus = show;
        voiceArrived = status;
    }

    /**
     * Only has a visible effect while showStatus is true.
     */
    public void setVoiceArrived(boolean status){
        voiceArrived = status;
    }

    @Override
    public int getCount() {
        // items must be non-null here.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.simple_list_item_5, null);
        }
        final GroupMemberVo member = items.get(position);

        TextView name = (TextView) ViewHolder.findView(convertView, R.id.tv_title);
        TextView status = (TextView) ViewHolder.findView(convertView, R.id.tv_sub_title);

        AvatarImageView avatar = (AvatarImageView) ViewHolder.findView(convertView, R.id.img_avatar);
        avatar.setAvatarByUser(member.name, member.uid);

        name.setText(member.name);
        if(showStatus) {
            status.setVisibility(View.VISIBLE);
            if(voiceArrived){
                status.setText(context.getResources().getString(R.string.msm_voice_arrived));
            }else{
                status.setText(context.getResources().getString(R.string.msm_arrived));
            }
        }else {
            status.setVisibility(View.GONE);
        }

        return convertView;

    }

}
