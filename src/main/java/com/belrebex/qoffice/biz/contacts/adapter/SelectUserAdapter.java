/*
 * Binds IUserVo rows into select_member_item views with avatar, name, checkbox and optional
 * status. Here the selected and all users are Lists, not maps, so checkbox state comes from
 * AppUtils.setUserCheckedInList. selectType, showMode and displayMode are passed on to AppUtils as
 * given.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import app.avatar.AppUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.router.model.IUserVo;
import com.belrebex.sdcy.R;

import java.util.List;

public class SelectUserAdapter extends BaseListAdapter<IUserVo> {

    private List<IUserVo> selectedUsers;
    private List<IUserVo> allUsers;
    private int showMode;
    private int selectType;
    private int displayMode;
    /**
     * When false, getView skips AppUtils.setUserStatus, and the field is public as well as
     * settable through setShowStatus.
     */
    public boolean showStatus = true;

    public SelectUserAdapter(Context context, List<IUserVo> links, List<IUserVo> selectedUsers,List<IUserVo> allUsers, int selectType, int showMode, int displayMode) {
        super(context, links);
        this.selectedUsers = selectedUsers;
        this.allUsers = allUsers;
        this.selectType = selectType;
        this.showMode = showMode;
        this.displayMode = displayMode;
    }

    public void setShowStatus(boolean showStatus){
        this.showStatus = showStatus;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(null == convertView){
            convertView = View.inflate(context, R.layout.select_member_item, null);
        }
        IUserVo user = items.get(position);
        AvatarImageView avatar_iv = (AvatarImageView) ViewHolder.findView(convertView, R.id.select_member_item_avatar);
        TextView name_tv = (TextView) ViewHolder.findView(convertView, R.id.select_member_item_name);
        TextView member_status = (TextView) ViewHolder.findView(convertView, R.id.member_status);
        // Unlike SelectMemberAdapter, an empty name is not replaced before it reaches the avatar
        // and bindUserView.
        avatar_iv.setAvatarByUser(user.getName(), user.getUid());
        CheckBox checkbox = ((CheckBox) ViewHolder.findView(convertView, R.id.check_box));
        AppUtils.setUserCheckedInList(checkbox,user,selectedUsers, allUsers,selectType, showMode);
        AppUtils.bindUserView(checkbox, avatar_iv, name_tv, user, showMode, displayMode);
        if(showStatus){
            AppUtils.setUserStatus(avatar_iv, member_status, user);
        }
        return convertView;
    }

}
