/*
 * Renders group members as ListView rows, where an integer viewType fixed at construction picks
 * which extra rules apply: greying out the current account, disabling members by activation, admin
 * or phone state, disabling members from a filtered set, drawing role badges and an activation
 * button, or highlighting a keyword. The sub-title map, checked and filtered member maps, keyword,
 * listeners and group id are set through setters after construction. getView reads them on every
 * bind, so a change shows once the list is redrawn. An optional letter indexer adds section
 * headers, and hideCheckBox decides whether each row shows a check box reflecting checkedMembers.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.AppContext;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.core.widget.letter.GroupMemberContactIndexer;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.util.List;
import java.util.Map;

public class GroupMemberAdapter extends BaseListAdapter<GroupMemberVo> {

    /**
     * May be null, in which case no row shows a section header.
     */
    private GroupMemberContactIndexer letterIndexer;
    /**
     * The value 1 hides every check box; any other value shows them.
     */
    private int hideCheckBox;
    private int viewType;
    private Map<String, String> subTitles;

    /**
     * Keyed by member uid; a row's check box is ticked only when its uid is a key here.
     */
    private Map<String, GroupMemberVo> checkedMembers;
    /**
     * Keyed by member uid; read only for viewType 12.
     */
    private Map<String, GroupMemberVo> filteredMembers;
    private String keyword;
    private View.OnClickListener itemClickListener;
    private View.OnLongClickListener itemLongClickListener;
    private View.OnClickListener statusClickListener;
    private GroupVo group;
    private long groupId;

    public GroupMemberAdapter(Context context, List<GroupMemberVo> items,
                              GroupMemberContactIndexer letterIndexer,
                              int hideCheckBox, int viewType) {
        super(context, items);
        this.letterIndexer = letterIndexer;
        this.hideCheckBox = hideCheckBox;
        this.viewType = viewType;
    }

    /**
     * Shows at most one badge for the member, hiding the image first so a reused row never keeps
     * an old badge. For department groups the badge follows the admin level AccountManager reports
     * for the group's org, department and member: 0 or 5 shows the enterprise-admin tag, 3 the
     * department-admin tag, and any other level nothing. For other groups the owner tag appears
     * only when isSecurit() is false and createId equals the member uid. With a null group it
     * returns before hiding, so the image keeps its previous state.
     */
    public static void setBadge(GroupVo group, GroupMemberVo vo,
                                ImageView imgBadge) {
        if (group == null) {
            return;
        }
        imgBadge.setVisibility(View.GONE);
        if (group.isDepartmentGroup()) {// 组织群，显示
            int level = AccountManager.getInstance().getAdminLevel(group.orgId, group.departmentId, vo.uid);
            switch (level) {
                case 0:
                case 5:
                    imgBadge.setVisibility(View.VISIBLE);
                    imgBadge.setImageResource(R.drawable.tag_enterprise_admin);
                    break;
                case 3:
                    imgBadge.setVisibility(View.VISIBLE);
                    imgBadge.setImageResource(R.drawable.tag_dep_admin);
                    break;
                case -1:
                    // 普通成员不显示
                    break;
            }

        } else {
            if (!group.isSecurit() && !TextUtils.isEmpty(group.createId) && group.createId.equals(vo.uid)) {// 不是秘密群且群主是该成员
                imgBadge.setVisibility(View.VISIBLE);
                imgBadge.setImageResource(R.drawable.tag_qz);
            }
        }

    }

    public void setSubTitles(Map<String, String> subTitles) {
        this.subTitles = subTitles;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setCheckedMembers(Map<String, GroupMemberVo> checkedMembers) {
        this.checkedMembers = checkedMembers;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(View.OnLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public void setStatusClickListener(View.OnClickListener statusClickListener) {
        this.statusClickListener = statusClickListener;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.phone_list_item,
                    null);
        }
        GroupMemberVo vo = items.get(position);
        TextView tvTitle = ViewHolder.findView(convertView, R.id.tv_title);
        TextView tvSubTitle = ViewHolder.findView(convertView, R.id.tv_sub_title);
        AvatarImageView imgAvatar = ViewHolder.findView(convertView, R.id.img_avatar);
        CheckBox checkBox = ViewHolder.findView(convertView, R.id.check_box);
        View sectionLayout = ViewHolder.findView(convertView, R.id.section_layout);
        TextView section_tv = ViewHolder.findView(convertView, R.id.contacts_list_item_section_tv);
        // A non-negative session means this row shows a section header with that session's letter;
        // with no indexer the value -1 hides the header.
        int sessionId = letterIndexer != null ? letterIndexer.getAlphaSession(position) : -1;

        if (sessionId >= 0) {
            sectionLayout.setVisibility(View.VISIBLE);
            section_tv.setText(letterIndexer.getSessionAlpha(sessionId));
        } else {
            sectionLayout.setVisibility(View.GONE);
        }

        View clickView = ViewHolder.findView(convertView, R.id.content_layout);
        // item点击监听器
        if (itemClickListener != null) {
            // The member is stored as the tag so the shared listener can tell which row was
            // clicked.
            clickView.setTag(vo);
            clickView.setOnClickListener(itemClickListener);
        }

        if (itemLongClickListener != null) {
            clickView.setTag(vo);
            clickView.setOnLongClickListener(itemLongClickListener);
        }

        // The sub-title is looked up by uid; a missing map, missing entry or empty text all hide
        // it.
        if (subTitles != null) {
            String subTitle = subTitles.get(vo.uid);
            if (!TextUtils.isEmpty(subTitle)) {
                tvSubTitle.setVisibility(View.VISIBLE);
                tvSubTitle.setText(subTitle);
            } else {
                tvSubTitle.setVisibility(View.GONE);
            }
        } else {
            tvSubTitle.setVisibility(View.GONE);
        }
        imgAvatar.setAvatarByUser(vo.name, vo.uid);
        // Types 2 and 3 grey out the current account's own row and disable its check box; every
        // other row is reset to normal colours because rows are reused.
        if (viewType == 2 || viewType == 3) {
            if (vo.uid.equals(AccountManager.getInstance().getUid())) {
                tvTitle.setTextColor(context.getResources().getColor(R.color.c_gray4));
                imgAvatar.setAlpha(0.7f);
                checkBox.setEnabled(false);
            } else {
                tvTitle.setTextColor(context.getResources().getColor(R.color.s_text_main_color));
                imgAvatar.setAlpha(1.0f);
                checkBox.setEnabled(true);
            }

        }

        // Type 5 checks reasons in order: not active, already an admin of groupId, then no phone,
        // and shows the first that applies after the name. For example, an active admin with a
        // phone gets the has_managed text. Only an active non-admin with a phone gets the normal,
        // enabled style.
        if (viewType == 5) {
            if (!vo.isActive) {
                AppUtils.setDisabledUserText(vo.name + "  ", context.getString(R.string.not_logined), tvTitle, imgAvatar, checkBox);
            } else {
                if (AccountManager.getInstance().isAdminMember(groupId, vo.uid)) {
                    AppUtils.setDisabledUserText(vo.name + "  ", AppContext.getApplication().getString(R.string.has_managed), tvTitle, imgAvatar, checkBox);
                } else {
                    if (TextUtils.isEmpty(vo.phone)) {
                        AppUtils.setDisabledUserText(vo.name + "  ", AppContext.getApplication().getString(R.string.no_phone), tvTitle, imgAvatar, checkBox);
                    } else {
                        tvTitle.setText(vo.name);
                        tvTitle.setTextColor(context.getResources().getColor(R.color.s_text_main_color));
                        imgAvatar.setAlpha(1.0f);
                        checkBox.setEnabled(true);
                    }

                }
            }
        } else {
            tvTitle.setText(vo.name);
        }

        // Runs after the title is set above and overrides its styling: members found in
        // filteredMembers are disabled with an empty suffix, and the rest are re-enabled. It needs
        // checkedMembers to be non-null and reads filteredMembers, so setFilteredMembers must have
        // been called first.
        if (viewType == 12 && checkedMembers != null) {
            if (filteredMembers.containsKey(vo.uid)) {
                AppUtils.setDisabledUserText(vo.name, "", tvTitle, imgAvatar, checkBox);
            } else {
                tvTitle.setText(vo.name);
                tvTitle.setTextColor(context.getResources().getColor(R.color.s_text_main_color));
                imgAvatar.setAlpha(1.0f);
                checkBox.setEnabled(true);
            }
        }

        // Types 9 and 10 show the divider and a role badge computed by setBadge from the group
        // field.
        if (viewType == 9) {
            ViewHolder.findView(convertView, R.id.line).setVisibility(View.VISIBLE);
            ImageView imgBadge = ViewHolder.findView(convertView, R.id.img_badge);
            setBadge(group, vo, imgBadge);
        }

        if (viewType == 10) {
            ImageView imgBadge = ViewHolder.findView(convertView, R.id.img_badge);
            setBadge(group, vo, imgBadge);
            ViewHolder.findView(convertView, R.id.line).setVisibility(View.VISIBLE);
            TextView status = ViewHolder.findView(convertView, R.id.status);
            // Inactive members get a status button tagged with the member so statusClickListener
            // can tell which one was pressed; for active members it is hidden and its text
            // cleared, since rows are reused.
            if (!vo.isActive) {
                status.setVisibility(View.VISIBLE);
                status.setText(context.getString(R.string.active_hint_btn));
                status.setTextColor(context.getResources().getColor(R.color.c_brand));
                status.setBackgroundResource(R.drawable.white_bg_icon);
                status.setTag(vo);
                if (statusClickListener != null) {
                    status.setOnClickListener(statusClickListener);
                }
            } else {
                status.setVisibility(View.GONE);
                status.setText("");
            }
        }

        // Type 7 replaces the plain title with text in which the keyword is highlighted.
        if (viewType == 7) {
            AppUtils.setColoredText(tvTitle, vo.name, keyword);
            ViewHolder.findView(convertView, R.id.line).setVisibility(View.VISIBLE);
        }

        if (hideCheckBox == 1) {
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);

            // Unchecked is set explicitly so a reused row doesn't keep the tick of its previous
            // member.
            if (checkedMembers != null && checkedMembers.containsKey(vo.uid)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }

        return convertView;
    }

    public void setFilteredMembers(Map<String, GroupMemberVo> filteredMembers) {
        this.filteredMembers = filteredMembers;
    }
}
