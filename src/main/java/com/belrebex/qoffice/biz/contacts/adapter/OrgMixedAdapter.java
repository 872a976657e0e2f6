/*
 * Shows a mixed list of OrgViewItem rows, each either a department (type 0) or a person (type 1),
 * with a separate layout and holder class per type. The caller gives the items and two user maps
 * at construction. It then gives, through setSelection, the selected department ids, the selected
 * users and one click listener shared by every clickable view. Each clickable view carries its row
 * position under the R.id.item tag, so that single listener can read the position back and look
 * the row up with getItem. Check state, colours, badges and status are worked out by AppUtils from
 * these shared collections and the three int modes.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.avatar.AppUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrgViewItem;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.sdcy.R;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrgMixedAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<OrgViewItem> items;
    private Map<String, IUserVo> userMap;
    private Map<String, IUserVo> secondaryUserMap;
    /**
     * selectedIds, selectedUsers and clickListener stay null until setSelection runs, and getView
     * hands them on as they stand.
     */
    private Set<String> selectedIds;
    private List<IUserVo> selectedUsers;
    private View.OnClickListener clickListener;
    private int displayType;
    private int viewMode;
    private int selectMode;

    public OrgMixedAdapter(Context context, List<OrgViewItem> items, Map<String, IUserVo> userMap, Map<String, IUserVo> userMap2, int displayType, int viewMode, int selectMode) {
        this.items = items;
        this.userMap = userMap;
        this.secondaryUserMap = userMap2;
        inflater = LayoutInflater.from(context);
        this.displayType = displayType;
        this.viewMode = viewMode;
        this.selectMode = selectMode;
    }

    /**
     * Only references are stored, so later changes the caller makes to selection or selectedUsers
     * are seen the next time a row is bound.
     */
    public void setSelection(Set<String> selection, List<IUserVo> selectedUsers, View.OnClickListener listener) {
        this.selectedIds = selection;
        this.selectedUsers = selectedUsers;
        this.clickListener = listener;
    }

    @Override
    public int getCount() {
        return null == items ? 0 : items.size();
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
    public int getViewTypeCount() {
        // Two view types make the ListView recycle department rows only into department rows and
        // person rows only into person rows, so each cast of getTag() below finds the matching
        // holder.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The type of each OrgViewItem has to be 0 or 1, the only values the framework accepts
        // with a view type count of 2.
        return items.get(position).type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        View rootView = convertView;
        switch (type) {
            case 0:
                if (convertView == null) {
                    rootView = inflater.inflate(R.layout.select_department_item2, null);
                    rootView.setTag(new DepartmentHolder(rootView));
                } else {
                    rootView = convertView;
                }
                DepartmentHolder branchHolder = (DepartmentHolder) rootView.getTag();
                BranchVo branchVo = items.get(position).branchVo;
                branchHolder.nameView.setText(branchVo.name);
                // The position under R.id.item lets the shared listener find the tapped department
                // from either the next view or the checkbox, which both get the same listener.
                branchHolder.nextView.setTag(R.id.item, position);
                branchHolder.nextView.setOnClickListener(clickListener);

                AppUtils.setBranchChecked(branchHolder.checkBox, selectedIds, branchVo, displayType);
                AppUtils.updateBranchTextColor(branchHolder.nextView, selectedIds, branchVo);

                branchHolder.checkBox.setOnClickListener(clickListener);
                branchHolder.checkBox.setTag(R.id.item, position);
                break;
            case 1:
                if (convertView == null) {
                    rootView = inflater.inflate(R.layout.person_select_item, null);
                    rootView.setTag(new PersonHolder(rootView));
                } else {
                    rootView = convertView;
                }
                PersonHolder holder = (PersonHolder) rootView.getTag();
                UserVo userVo = items.get(position).userVo;
                if (userVo != null) {
                    // A non-null title is shown. With no title but a uid of zero or less, the
                    // mobile fills the title line. A positive uid with no title hides the line.
                    // For example, title null with uid 0 shows the mobile, and title null with uid
                    // 15 hides it.
                    if (userVo.title != null) {
                        holder.titleView.setVisibility(View.VISIBLE);
                        holder.titleView.setText(userVo.title);
                    } else if (userVo.uid <= 0) {
                        holder.titleView.setVisibility(View.VISIBLE);
                        holder.titleView.setText(userVo.mobile);
                    } else {
                        holder.titleView.setVisibility(View.GONE);
                    }

                    holder.itemView.setTag(R.id.item, position);
                    holder.itemView.setOnClickListener(clickListener);
                    // A positive uid is passed as its decimal string, so 42 becomes "42". A uid of
                    // zero or less passes null.
                    holder.avatarView.setAvatar(userVo.orgId, userVo.name, userVo.uid > 0 ? String.valueOf(userVo.uid) : null);
                    AppUtils.setUserCheckedInMap(holder.checkBox, userVo, userMap, secondaryUserMap, displayType, viewMode);
                    AppUtils.setUserViewState(holder.checkBox, holder.avatarView, holder.nameView, userVo, selectedUsers, viewMode, selectMode);
                    // uid + "" builds the decimal string for every uid, including zero or negative
                    // ones, so 0 becomes "0" here, unlike the avatar call above.
                    AppUtils.setAdminTag(holder.badgeView, userVo.orgId, userVo.uid + "");

                    AppUtils.setUserStatus(holder.avatarView, holder.statusView, userVo);

                    // The short number tag appears only when AppUtils.hasFlag2048(viewMode) holds
                    // and CommonUtils does not hide it. A user with a non-empty virtual cell phone
                    // gets tag_dh. One without gets tag_dh_invalid, or no tag when CommonUtils
                    // hides invalid tags. Every path sets the tag, so a recycled row never shows a
                    // stale one.
                    if (AppUtils.hasFlag2048(viewMode) && !CommonUtils.isShortNumberTagHidden()) {
                        holder.shortNumberTag.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(userVo.getVirtualCellPhone()))
                            holder.shortNumberTag.setImageResource(R.drawable.tag_dh);
                        else {
                            if (CommonUtils.isInvalidShortNumberTagHidden()) {
                                holder.shortNumberTag.setVisibility(View.GONE);
                            } else {
                                holder.shortNumberTag.setImageResource(R.drawable.tag_dh_invalid);
                            }
                        }
                    } else {
                        holder.shortNumberTag.setVisibility(View.GONE);
                    }
                }
                break;
        }
        return rootView;
    }

    /**
     * Holds the department views found once at inflation, so rebinding a recycled row needs no
     * further findViewById calls.
     */
    class DepartmentHolder {
        TextView nameView;
        CheckBox checkBox;
        View nextView;

        DepartmentHolder(View rootView) {
            nameView = (TextView) rootView.findViewById(R.id.department_tv);
            checkBox = (CheckBox) rootView.findViewById(R.id.check_box);
            nextView = rootView.findViewById(R.id.department_next);
        }
    }

    /**
     * Holds the person views, where itemView is the row root itself, the view that takes the click
     * listener and position tag.
     */
    class PersonHolder {
        TextView nameView;
        TextView titleView;
        AvatarImageView avatarView;
        CheckBox checkBox;
        ImageView shortNumberTag;
        TextView statusView;
        View itemView;
        ImageView badgeView;

        PersonHolder(View rootView) {
            nameView = (TextView) rootView.findViewById(R.id.tv_name);
            titleView = (TextView) rootView.findViewById(R.id.tv_title);
            avatarView = (AvatarImageView) rootView.findViewById(R.id.img_avatar);
            checkBox = (CheckBox) rootView.findViewById(R.id.check_box);
            statusView = (TextView) rootView.findViewById(R.id.tv_status);
            badgeView = (ImageView) rootView.findViewById(R.id.img_badge);
            shortNumberTag = (ImageView) rootView.findViewById(R.id.short_number_tag);
            itemView = rootView;
        }
    }
}
