/*
 * Binds each contact to a recycled phone-list row. A ViewHolder caches the row's views in the
 * row's tag. Each call then sets the optional section header from the shared index, the name
 * highlighted against the keyword, the first phone number and the avatar. In select mode it also
 * shows a checkbox whose state comes from the shared checked list. setSelectMode only stores the
 * flag, so rows change only when the list next redraws.
 */
package com.belrebex.qoffice.biz.contacts.cloudcontact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.qoffice.biz.contacts.model.CloudContactVo;
import com.belrebex.qoffice.biz.contacts.model.CloudContactsIndex;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.util.List;

public class CloudContactAdapter extends BaseListAdapter<CloudContactVo> {
    private boolean showSection = true;
    private String keyword = "";
    /**
     * Held by reference from the caller. Each checkbox state is decided by contains, so it depends
     * on how CloudContactVo defines equality.
     */
    private List<CloudContactVo> checkedContacts;
    /**
     * Looked up with the same position that getView receives, so its positions have to line up
     * with the list given to the constructor.
     */
    private CloudContactsIndex index;
    private boolean selectMode;

    public CloudContactAdapter(Context context, List<CloudContactVo> list, List<CloudContactVo> checkedContacts, CloudContactsIndex index) {
        super(context, list);
        this.index = index;
        this.checkedContacts = checkedContacts;
    }

    public boolean getSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        CloudContactVo contactVo = (CloudContactVo) getItem(position);


        // The views are looked up only when a row is inflated. A reused row still shows the
        // previous contact's state, so every view below is set again on each call.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.phone_list_item, null);

            convertView.setBackgroundResource(R.drawable.white_item_click);

            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.subtitle = (TextView) convertView.findViewById(R.id.tv_sub_title);
            viewHolder.avatar = (AvatarImageView) convertView.findViewById(R.id.img_avatar);
            viewHolder.sectionLayout = convertView.findViewById(R.id.section_layout);
            viewHolder.sectionText = (TextView) convertView.findViewById(R.id.contacts_list_item_section_tv);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (showSection) {
            // A non-negative value shows the header and chooses its text. Any negative value hides
            // it.
            int session = index.getAlphaSession(position);
            if (session >= 0) {
                viewHolder.sectionLayout.setVisibility(View.VISIBLE);
                viewHolder.sectionText.setText(index.getSessionAlpha(session));
            } else {
                viewHolder.sectionLayout.setVisibility(View.GONE);
            }
        } else {
            viewHolder.sectionLayout.setVisibility(View.GONE);
        }

        AppUtils.setHighlightText(viewHolder.name, contactVo.username, keyword);

        // Only the first number is shown. A null or empty list clears the text so a reused row
        // shows no stale number.
        if (contactVo.phonesary != null && contactVo.phonesary.size() > 0) {
            viewHolder.subtitle.setText(contactVo.phonesary.get(0));
        } else {
            viewHolder.subtitle.setText("");
        }

        viewHolder.avatar.setAvatarByUser(contactVo.username, null);

        // Outside select mode the checkbox is hidden but its checked state is left as it was.
        if (selectMode) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            viewHolder.checkBox.setChecked(checkedContacts.contains(contactVo));
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        AvatarImageView avatar;
        TextView name;
        TextView subtitle;
        View sectionLayout;
        TextView sectionText;
        CheckBox checkBox;
    }
}
