/*
 * Builds each row of a group member list from the phone_list_item layout: an optional letter
 * section header, the member's avatar and name, and a status button tagged with the member so the
 * listener set through setClickListener can tell which row was tapped. The section indexer, the
 * list type and the keyword set through setKeyword decide what extra is shown, while the check box
 * and sub title are always hidden.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.core.widget.letter.GroupMemberContactIndexer;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import app.avatar.AppUtils;
import com.belrebex.sdcy.R;

import java.util.List;

public class MemberListAdapter extends BaseListAdapter<GroupMemberVo> {

    private GroupMemberContactIndexer sectionProvider;
    private int listType;
    private String keyword;
    private View.OnClickListener clickListener;


    public MemberListAdapter(Context context, List<GroupMemberVo> list, GroupMemberContactIndexer sectionProvider, int type, long groupId) {
        super(context, list);
        this.sectionProvider = sectionProvider;
        this.listType = type;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setClickListener(View.OnClickListener onClickListener) {
        clickListener = onClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.phone_list_item, null);
        }

        GroupMemberVo item = items.get(position);

        TextView mMemberNameTv = ViewHolder.findView(convertView, R.id.tv_title);
        TextView mGroupTv = ViewHolder.findView(convertView, R.id.tv_sub_title);
        AvatarImageView mMemberAvatar = ViewHolder.findView(convertView, R.id.img_avatar);
        CheckBox checkBox = ViewHolder.findView(convertView, R.id.check_box);
        View mSectionLayout = ViewHolder.findView(convertView, R.id.section_layout);
        TextView mSectionTv = ViewHolder.findView(convertView, R.id.contacts_list_item_section_tv);

        // The indexer maps a row to a section index; a non-negative result gives the row a header
        // showing that section's letter, while a negative one, or having no indexer, hides the
        // header.
        int sessionPosition = -1;
        if (sectionProvider != null)
            sessionPosition = sectionProvider.getAlphaSession(position);
        if (sessionPosition >= 0) {
            mSectionLayout.setVisibility(View.VISIBLE);
            mSectionTv.setText(sectionProvider.getSessionAlpha(sessionPosition));
        } else {
            mSectionLayout.setVisibility(View.GONE);
        }
        mGroupTv.setVisibility(View.GONE);

        mMemberAvatar.setAvatarByUser(item.name, item.uid);
        mMemberNameTv.setText(item.name);
        // For list type 7 the name is redrawn with keyword matches coloured and the divider line
        // is shown.
        if (listType == 7) {
            AppUtils.setColoredText(mMemberNameTv, item.name, keyword);
            View line = ViewHolder.findView(convertView, R.id.line);
            line.setVisibility(View.VISIBLE);
        }

        // The button is set up again on every bind because a recycled row may have shown any
        // member; tagging it with the member lets one shared listener find the row's GroupMemberVo
        // from the clicked view.
        CustomizedButton button = ViewHolder.findView(convertView, R.id.status);
        button.setVisibility(View.VISIBLE);
        button.setText(context.getString(R.string.center_setting));
        button.setBtnType(2);
        button.refresh();
        button.setTag(item);
        // With no listener set, the button keeps any listener the recycled view already had.
        if (clickListener != null) {
            button.setOnClickListener(clickListener);
        }

        checkBox.setVisibility(View.GONE);

        return convertView;
    }
}
