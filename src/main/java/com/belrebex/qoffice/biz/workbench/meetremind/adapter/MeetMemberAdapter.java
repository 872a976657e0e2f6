/*
 * Lists members as rows, each with an avatar and a name. A row's checkbox is ticked when that
 * member is in the selected list, and a letter header appears above rows where the indexer reports
 * a section. getView reuses rows, so each varying view is reset on every call.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.qoffice.biz.orderroom.model.PinyinMemberAble;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.router.model.MemberAble;
import com.belrebex.sdcy.R;

import java.util.List;

public class MeetMemberAdapter extends BaseListAdapter<PinyinMemberAble> {

    /**
     * Held by reference, so changes the caller makes show up on the next getView; when null or
     * empty, every box is unchecked.
     */
    private List<PinyinMemberAble> selectedMembers;
    /**
     * Optional; when it is null, no row shows a section header.
     */
    private PinyinMemberIndexer  indexer;

    public MeetMemberAdapter(Context context, List<PinyinMemberAble> items, List<PinyinMemberAble> selectedMembers, PinyinMemberIndexer indexer, int letterIndexType) {
        super(context, items);
        this.selectedMembers = selectedMembers;
        this.indexer = indexer;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Only new rows are inflated. A recycled row keeps its previous text, visibility and check
        // state, which is why every view below is set on each call.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.phone_list_item, null);
        }
        MemberAble entity = items.get(position);

        TextView titleView = (TextView) ViewHolder.findView(convertView, R.id.tv_title);
        TextView subTitleView = (TextView) ViewHolder.findView(convertView, R.id.tv_sub_title);
        AvatarImageView avatarImageView = (AvatarImageView) ViewHolder.findView(convertView, R.id.img_avatar);
        CheckBox checkBox = (CheckBox) ViewHolder.findView(convertView, R.id.check_box);
        View sectionView = ViewHolder.findView(convertView, R.id.section_layout);
        TextView sectionTitle = (TextView) ViewHolder.findView(convertView, R.id.contacts_list_item_section_tv);
        // A non-negative result is used as the section index for the header text; -1 from a
        // missing indexer, or any negative value, hides the header.
        int sessionIndex = indexer != null ?indexer.getAlphaSession(position) : -1;
        if (sessionIndex >= 0) {
            sectionView.setVisibility(View.VISIBLE);
            sectionTitle.setText(indexer.getSessionAlpha(sessionIndex));
        } else {
            sectionView.setVisibility(View.GONE);
        }

        avatarImageView.setAvatarByUser(entity.getName(), entity.getUid());
        titleView.setText(entity.getName());

        subTitleView.setVisibility(View.GONE);

        checkBox.setVisibility(View.VISIBLE);

        // contains depends on the member's equals, so a row shows as selected only when an equal
        // object sits in selectedMembers.
        if (CollectionUtils.isNotEmptyCollection(selectedMembers) && selectedMembers.contains(entity)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        return convertView;
    }

}
