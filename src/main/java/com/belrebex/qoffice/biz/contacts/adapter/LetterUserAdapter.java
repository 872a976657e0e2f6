/*
 * Binds each UserVo of a letter-indexed contact list into one phone_list_item row. Each row gets a
 * section header from the UserContactIndexer, a subtitle, an avatar, and a checkbox whose state
 * and look are worked out by AppUtils. The two maps and the three int modes are kept from
 * construction and handed unchanged to AppUtils on every bind, so changes the caller makes to
 * those maps show up on the next redraw. The indexer must describe the same positions as items,
 * since getView asks it about each row position.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import app.avatar.AppUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.core.widget.letter.UserContactIndexer;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.sdcy.R;

import java.util.List;
import java.util.Map;

public class LetterUserAdapter extends BaseListAdapter<UserVo> {

    private Map<String, IUserVo> userMap;
    private Map<String, IUserVo> secondaryMap;
    private int viewMode;
    private int infoType;
    private int checkMode;
	/**
	 * Asked once per bound row for that row's section, so it has to be rebuilt whenever items
	 * changes order or size.
	 */
	private UserContactIndexer letterIndexer;

    public LetterUserAdapter(Context context, List<UserVo> items, Map<String, IUserVo> userMap, Map<String, IUserVo> secondaryMap,
                             int viewMode, int infoType,UserContactIndexer letterIndexer,int checkMode) {
        super(context, items);
        this.userMap = userMap;
        this.secondaryMap = secondaryMap;
		this.letterIndexer = letterIndexer;
        this.viewMode = viewMode;
        this.infoType = infoType;
        this.checkMode = checkMode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.phone_list_item, null);
        }
        UserVo vo = items.get(position);
        TextView nameView = (TextView) ViewHolder.findView(convertView, R.id.tv_title);
        TextView mobileView = (TextView) ViewHolder.findView(convertView, R.id.tv_sub_title);
        AvatarImageView avatarView = (AvatarImageView) ViewHolder.findView(convertView, R.id.img_avatar);
        CheckBox check = (CheckBox) ViewHolder.findView(convertView, R.id.check_box);
        View sectionLayout = ViewHolder.findView(convertView, R.id.section_layout);
		TextView contactsListSection = (TextView) ViewHolder.findView(convertView, R.id.contacts_list_item_section_tv);

		// A non-negative section from the indexer shows the header labelled with
		// getSessionAlpha(section), and any negative value hides it. The GONE branch matters
		// because rows are recycled and would otherwise keep the header of an earlier position.
		int section = letterIndexer.getAlphaSession(position);
		if(section >= 0){
            sectionLayout.setVisibility(View.VISIBLE);
			contactsListSection.setText(letterIndexer.getSessionAlpha(section));
		} else {
            sectionLayout.setVisibility(View.GONE);
		}
        // Both branches write the subtitle, so a recycled row never keeps another user's email or
        // mobile.
        if (AppUtils.hasFlag4(infoType))
            mobileView.setText(vo.email);
        else
            mobileView.setText(vo.mobile);

        // The avatar gets the name with the from_org text removed. For example, if that string is
        // M, the name "Lee" followed by M gives "Lee", while a name without M is passed as it is.
        if (vo.name.contains(context.getString(R.string.from_org))) {
            avatarView.setAvatarByUser(vo.name.replace(context.getString(R.string.from_org), ""), null);
        } else {
            avatarView.setAvatarByUser(vo.name, null);
        }
        AppUtils.setUserCheckedInMap(check, items.get(position), userMap, secondaryMap, viewMode, infoType);
        AppUtils.bindUserView(check, avatarView, nameView, items.get(position), infoType, checkMode);

        return convertView;
    }

}
