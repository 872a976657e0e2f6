/*
 * Binds UserVo rows into select_member_item views showing avatar, name, checkbox and, optionally,
 * status text. Check state comes from AppUtils.setUserCheckedInMap, using a map of selected users
 * and a map of all users held by the caller. The look of the name, avatar and checkbox comes from
 * AppUtils.bindUserView. selectType, showMode and displayMode are passed to these calls as given.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import app.avatar.AppUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.sdcy.R;

import java.util.List;
import java.util.Map;

public class SelectMemberAdapter extends BaseListAdapter<UserVo> {

    private Map<String,IUserVo> selectedUsers;
    private Map<String,IUserVo> allUsers;
    private int showMode;
    private int selectType;
    private int displayMode;
    /**
     * When false, getView skips AppUtils.setUserStatus. The field is public and can also be set
     * through setShowStatus.
     */
    public boolean showStatus = true;

    public SelectMemberAdapter(Context context, List<UserVo> links, Map<String,IUserVo> selectedUsers,Map<String,IUserVo> allUsers, int selectType, int showMode, int displayMode) {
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
        IUserVo user=items.get(position);
        // The fallback name is written into the model itself, so this list item keeps
        // contacts_unknown_user after the bind, not only in the view.
        if(TextUtils.isEmpty(user.getName())){
            user.setName(context.getString(R.string.contacts_unknown_user));
        }
        AvatarImageView avatar_iv = (AvatarImageView) ViewHolder.findView(convertView, R.id.select_member_item_avatar);
        TextView name_tv = (TextView) ViewHolder.findView(convertView, R.id.select_member_item_name);
        TextView member_status = (TextView) ViewHolder.findView(convertView, R.id.member_status);
        avatar_iv.setAvatarByUser(user.getName(), user.getUid());
        CheckBox checkbox = ((CheckBox) ViewHolder.findView(convertView, R.id.check_box));
        AppUtils.setUserCheckedInMap(checkbox,user,selectedUsers, allUsers,selectType, showMode);
        // items is a List<UserVo>, so this cast only recovers the concrete type that bindUserView
        // and setUserStatus receive here.
        UserVo vo = (UserVo) user;
        AppUtils.bindUserView(checkbox, avatar_iv, name_tv, vo, showMode, displayMode);
        if(showStatus){
            AppUtils.setUserStatus(avatar_iv, member_status, vo);
        }
        return convertView;
    }

}
