/*
 * Binds UserVo rows into the phone list layout: an optional letter header above the row, a
 * subtitle, an avatar and a check box. UserContactIndexer decides which positions open a section
 * and which letter they show. AppUtils first sets the check box from userMap and checkedMap under
 * checkMode, then binds the name, avatar and check box using showEmail and selectType.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class UserListAdapter extends BaseListAdapter<UserVo> {

    private Map<String, IUserVo> userMap;

    private Map<String, IUserVo> checkedMap;

    private int checkMode;

    /**
     * Tested by AppUtils.hasFlag4 to choose email over mobile for the subtitle, and also passed to
     * both AppUtils binding calls.
     */
    private int showEmail;

    private UserContactIndexer alphaIndexer;

    private int selectType;

    public UserListAdapter(Context context, List<UserVo> items, Map<String, IUserVo> userMap, Map<String, IUserVo>
            checkedMap, int checkMode, int showEmail, UserContactIndexer alphaIndexer, int selectType) {
        super(context, items);
        this.userMap = userMap;
        this.checkedMap = checkedMap;
        this.checkMode = checkMode;
        this.showEmail = showEmail;
        this.selectType = selectType;
        this.alphaIndexer = alphaIndexer;
    }

    /**
     * There is no null check, so items must be non-null before the list asks for its count.
     */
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.phone_list_item, null);
        }

        UserVo user = items.get(position);

        TextView tv_title = (TextView) ViewHolder.get(convertView, R.id.tv_title);
        TextView tv_sub_title = (TextView) ViewHolder.get(convertView, R.id.tv_sub_title);
        AvatarImageView iv_image = (AvatarImageView) ViewHolder.get(convertView, R.id.img_avatar);
        CheckBox check_box = (CheckBox) ViewHolder.get(convertView, R.id.check_box);

        View section_layout = ViewHolder.get(convertView, R.id.section_layout);
        TextView section_title = (TextView) ViewHolder.get(convertView, R.id.contacts_list_item_section_tv);

        // A non-negative result shows the header, and that same value is passed to getSessionAlpha
        // for its text. A negative result hides the header.
        int countTitle = alphaIndexer.getAlphaSession(position);
        if (countTitle >= 0) {
            section_layout.setVisibility(View.VISIBLE);
            section_title.setText(alphaIndexer.getSessionAlpha(countTitle));
        } else {
            section_layout.setVisibility(View.GONE);
        }

        // The organisation name is preferred. When it is empty or null, the subtitle falls back to
        // the email if AppUtils.hasFlag4(showEmail) holds, and to the mobile number otherwise.
        String sub_title = user.orgName;
        if (TextUtils.isEmpty(sub_title)) {
            if (AppUtils.hasFlag4(showEmail)) {
                sub_title = user.getEmail();
            } else {
                sub_title = user.getMobile();
            }
        }

        tv_sub_title.setText(sub_title);
        // The avatar gets the user's name together with the remark field.
        iv_image.setTextAndUrl(user.getName(), user.remark);

        // Both calls act on the same check box, with the map-based checked state applied before
        // bindUserView runs.
        AppUtils.setUserCheckedInMap(check_box, user, userMap, checkedMap, checkMode, showEmail);
        AppUtils.bindUserView(check_box, iv_image, tv_title, user, showEmail, selectType);

        return convertView;
    }
}
