/*
 * Renders user rows for member picking, each with an avatar and a name. When the adapter is built
 * as selectable, each row also has a checkbox whose state comes from a map of selected users keyed
 * by user id.
 */
package com.belrebex.mail.activity.detail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.mail.R;
import com.belrebex.router.model.IUserVo;

import java.util.List;
import java.util.Map;

public class MemberSelectAdapter extends BaseListAdapter<IUserVo>{

    private boolean selectable;
    /**
     * Shared with the caller and only read here; it must be set before rows render in selectable
     * mode, since getView queries it without a null check.
     */
    private Map<Long, IUserVo> selectedUsers;

    public MemberSelectAdapter(Context context, List<IUserVo> items, boolean selectable){
        super(context,items);
        this.selectable = selectable;
    }

    public void setSelectedUsers(Map<Long, IUserVo> selectedUsers) {
        this.selectedUsers = selectedUsers;
    }

    @Override
    public View getView(int pos, View view, ViewGroup arg2) {
        if ( view == null ){
            view = View.inflate(context, R.layout.select_member_item_for_mail, null);
        }

        final IUserVo model = items.get(pos);

        CheckBox cb = ViewHolder.findView(view, R.id.check_box);
        if ( selectable ){
            cb.setVisibility(View.VISIBLE);
            // The checked state is recomputed on every bind so a recycled row never keeps the
            // previous user's tick.
            if ( selectedUsers.containsKey(model.getUserId())){
                cb.setChecked(true);
            }else{
                cb.setChecked(false);
            }
        }else{
            cb.setVisibility(View.GONE);
        }
        AvatarImageView avatarIm = ViewHolder.findView(view, R.id.select_member_item_avatar);

        TextView name = ViewHolder.findView(view, R.id.select_member_item_name);


        // The avatar is chosen from the name and uid, while the checkbox map is looked up by
        // getUserId.
        avatarIm.setAvatarByUser(model.getName(), model.getUid());
        name.setText(model.getName());

        return view;
    }

}
