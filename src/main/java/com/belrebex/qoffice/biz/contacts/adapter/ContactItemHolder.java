/*
 * Caches the views of one contact row and fills them from a UserVo in bind. bind sets the name,
 * title, avatar, status and admin badge. It then decides per row whether the chat entry and call
 * icon are offered, by comparing the row's uid with AccountManager's current uid. The call icon is
 * enabled only when a usable phone is found. An optional ContactIndexer shows a section header for
 * the row's position. Because bind sets visibility and listeners again on each call, one holder
 * can be bound to another user.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.avatar.AppUtils;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.core.widget.letter.ContactIndexer;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

public class ContactItemHolder {
    public View divider;
    public TextView titleView;
    public TextView subTitleView;
    public TextView statusView;
    public ImageView badgeView;
    public AvatarImageView avatarView;
    public View bidaLayout;
    public FontIcon callIcon;
    public View shortNumberTag;
    public View sectionLayout;
    public TextView sectionText;
    public View headerSpace;

    /**
     * Each child is looked up once by id. The casts assume the layout's views have the stated
     * types.
     */
    public ContactItemHolder(View convertView) {
        divider = convertView.findViewById(R.id.line);
        titleView = (TextView) convertView.findViewById(R.id.tv_title);
        subTitleView = (TextView) convertView.findViewById(R.id.tv_sub_title);
        statusView = (TextView) convertView.findViewById(R.id.tv_status);
        badgeView = (ImageView) convertView.findViewById(R.id.img_badge);
        avatarView = (AvatarImageView) convertView.findViewById(R.id.img_avatar);
        bidaLayout = convertView.findViewById(R.id.bida_layout);
        callIcon = (FontIcon) convertView.findViewById(R.id.call_layout);
        shortNumberTag = convertView.findViewById(R.id.short_number_tag);
        sectionLayout = convertView.findViewById(R.id.section_layout);
        sectionText = (TextView) convertView.findViewById(R.id.contacts_list_item_section_tv);
        headerSpace = convertView.findViewById(R.id.header_space);
    }

    public void bind(final Activity activity, ContactIndexer indexer, final UserVo user, final int position) {
        // The numeric uid is turned into a String once. That String is used for the badge, the
        // avatar, the chat and the comparisons with AccountManager.getUid().
        final String uid = String.valueOf(user.uid);

        AppUtils.setAdminTag(badgeView, user.orgId, uid);

        // A user who has not logged in gets the not_activited text on the avatar and no status
        // line. Otherwise the avatar status is set to an empty string, so text from an earlier
        // bind does not stay.
        if (!user.isLogin) {
            avatarView.setUserStatus(activity.getString(R.string.not_activited));
            statusView.setVisibility(View.GONE);
        } else {
            String userStatus = "";
            avatarView.setUserStatus(userStatus);
            AppUtils.setUserStatusText(statusView, user, false);
        }

        titleView.setText(user.name);

        if (!TextUtils.isEmpty(user.title)) {
            subTitleView.setVisibility(View.VISIBLE);
            subTitleView.setText(user.title);
        } else {
            subTitleView.setVisibility(View.GONE);
        }

        avatarView.setAvatar(user.orgId, user.name, uid);

        divider.setVisibility(View.VISIBLE);

        // The chat entry is hidden on the current user's own row. On other rows a new listener
        // reports two click events and opens the chat with this row's uid and name.
        if (AccountManager.getInstance().getUid().equals(uid)) {
            bidaLayout.setVisibility(View.GONE);
        } else {
            bidaLayout.setVisibility(View.VISIBLE);
            bidaLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DotClickReporter.report(CodeTable.H8);
                    DotClickReporter.report(UsageEvents.contactsEnterpriseListIntimeMessageClick);
                    ChatDetailActivity.openBidaChat(activity, uid, user.name);
                }
            });
        }

        String virtualPhone = user.getVirtualCellPhone();
        // The short-number tag needs both a virtual phone and the global setting not hiding it.
        if (!TextUtils.isEmpty(virtualPhone) && !CommonUtils.isShortNumberTagHidden()) {
            shortNumberTag.setVisibility(View.VISIBLE);
        } else {
            shortNumberTag.setVisibility(View.GONE);
        }

        // Phone choice: the virtual phone first. Failing that, the mobile, but only if
        // isShowPhone(orgId, uid) is true. Otherwise the phone is empty. Example: no virtual
        // phone, a mobile, and isShowPhone false give an empty phone and a grey icon that
        // cannot be tapped.
        String phone = "";
        if (!TextUtils.isEmpty(virtualPhone)) {
            phone = virtualPhone;
        } else if (!TextUtils.isEmpty(user.getMobile())
                && AccountManager.getInstance().isShowPhone(user.getOrgId(), user.getUid())) {
            phone = user.getMobile();
        }

        // This is the same own-row test as for the chat entry: the call icon is hidden for the
        // current user whatever the phone.
        if (AccountManager.getInstance().getUid().equals(uid)) {
            callIcon.setVisibility(View.GONE);
        } else {
            callIcon.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(phone)) {
                callIcon.setTextColor(ContextCompat.getColor(activity, R.color.c_gray5));
                // phone is reassigned above, so a final copy is needed for the anonymous listener
                // to capture it.
                final String finalPhone = phone;
                callIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.callPhoneWithPermission(activity, finalPhone, user.getName(),
                                user.getUid());
                    }
                });
            } else {
                callIcon.setTextColor(ContextCompat.getColor(activity, R.color.c_gray3));
                // Clearing the listener drops one set by an earlier bind on this holder, so a row
                // without a phone cannot dial a previous user's number.
                callIcon.setOnClickListener(null);
            }
        }

        // With no indexer, the section header's visibility is left as an earlier bind set it. A
        // negative section hides the header; otherwise its letter comes from getSessionAlpha.
        if (indexer != null) {
            int section = indexer.getAlphaSession(position);
            if (section >= 0) {
                sectionLayout.setVisibility(View.VISIBLE);
                sectionText.setText(indexer.getSessionAlpha(section));
            } else {
                sectionLayout.setVisibility(View.GONE);
            }
        }
    }

}
