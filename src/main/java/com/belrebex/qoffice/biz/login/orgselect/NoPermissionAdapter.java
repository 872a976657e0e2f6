/*
 * Shows admin contacts in an expandable list grouped by organization name, built once from the
 * list passed to the constructor. Groups are keys in orgToUsers, and groupKeys fixes their
 * positions; each child is a UidOrgInfo in that group's list. Each child row has call and message
 * icons whose Bundle tags onClick reads to start a dial or SMS intent.
 */
package com.belrebex.qoffice.biz.login.orgselect;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.protocol.imlogin.UidOrgInfo;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.HashMap;

public class NoPermissionAdapter extends BaseExpandableListAdapter implements View.OnClickListener {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Maps each organization name to its entries in input order; every list holds at least one
     * entry.
     */
    private HashMap<String, ArrayList<UidOrgInfo>> orgToUsers;
    /**
     * Group positions index into this list; it is filled once and never changed, so positions stay
     * valid for the adapter's life.
     */
    private ArrayList<String> groupKeys;

    public NoPermissionAdapter(Context context, ArrayList<UidOrgInfo> nopremissons) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        orgToUsers = new HashMap<>();
        for (int i = 0; i < nopremissons.size(); i++) {
            // Entries whose org name matches share a list: for orgs A, B, A, the map becomes A
            // with two entries and B with one.
            if (orgToUsers.get(nopremissons.get(i).getOrgName()) == null) {
                ArrayList<UidOrgInfo> uidOrgInfos = new ArrayList<>();
                uidOrgInfos.add(nopremissons.get(i));
                orgToUsers.put(nopremissons.get(i).getOrgName(), uidOrgInfos);
            } else {
                ArrayList<UidOrgInfo> uidOrgInfos = orgToUsers.get(nopremissons.get(i).getOrgName());
                uidOrgInfos.add(nopremissons.get(i));
                // This put stores the same list again; the add above has already changed the
                // mapped list.
                orgToUsers.put(nopremissons.get(i).getOrgName(), uidOrgInfos);
            }

        }
        groupKeys = new ArrayList<>();
        // Group order follows HashMap iteration, not the order of the input list, so it can differ
        // from how orgs arrived.
        for (String key : orgToUsers.keySet()) {
            groupKeys.add(key);
        }
    }

    // 返回组下子项数据
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return orgToUsers.get(groupKeys.get(groupPosition)).get(childPosition);
    }

    // 返回组下子项id
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Packs both positions into one id, e.g. group 2, child 5 gives 205.
        return groupPosition * 100 + childPosition;
    }

    // 定制每个子节点展示的view样式
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildHolder childHolder = null;
        // List views pass back old rows as convertView; the holder in the tag saves repeated
        // findViewById calls on reuse.
        if (convertView == null) {
            childHolder = new ChildHolder();
            convertView = inflater.inflate(R.layout.activity_loginnopremisson_item, null);
            childHolder.avatar = (AvatarImageView) convertView.findViewById(R.id.ali_head);
            childHolder.nameView = (TextView) convertView.findViewById(R.id.ali_name);
            childHolder.phoneView = (TextView) convertView.findViewById(R.id.ali_telphone);
            childHolder.phoneIcon = (ImageView) convertView.findViewById(R.id.ali_phoneicon);
            childHolder.messageIcon = (ImageView) convertView.findViewById(R.id.ali_mmessageicon);
            childHolder.lineView = convertView.findViewById(R.id.alpi_line);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        UidOrgInfo uidOrgInfo = (UidOrgInfo) getChild(groupPosition, childPosition);
        childHolder.avatar.setVisibility(View.VISIBLE);
        // The second argument is passed as the fixed string "-1" for every row.
        childHolder.avatar.setAvatarByUser(uidOrgInfo.getAdminName(), "-1");
        childHolder.nameView.setText(uidOrgInfo.getAdminName());
        childHolder.phoneView.setText(uidOrgInfo.getAdminMobile());
        // The divider is hidden only under the last child of a group that is not the last group,
        // e.g. with 3 groups it shows under every row of group 2.
        if (isLastChild) {
            if (groupPosition == groupKeys.size() - 1) {
                childHolder.lineView.setVisibility(View.VISIBLE);
            } else {
                childHolder.lineView.setVisibility(View.GONE);
            }
        } else {
            childHolder.lineView.setVisibility(View.VISIBLE);
        }
        // Each icon gets its own Bundle so onClick can tell a call from a message and knows which
        // number to use, even on reused rows.
        Bundle bundle = new Bundle();
        bundle.putString("phone", uidOrgInfo.getAdminMobile());
        bundle.putString("type", "typephone");
        childHolder.phoneIcon.setTag(bundle);
        // The adapter itself is the listener, so both icons route through onClick below.
        childHolder.phoneIcon.setOnClickListener(this);
        Bundle bundle1 = new Bundle();
        bundle1.putString("phone", uidOrgInfo.getAdminMobile());
        bundle1.putString("type", "message");
        childHolder.messageIcon.setTag(bundle1);
        childHolder.messageIcon.setOnClickListener(this);
        return convertView;
    }

    // 获取某组下的子节点的数目
    @Override
    public int getChildrenCount(int groupPosition) {
        return orgToUsers.get(groupKeys.get(groupPosition)).size();
    }

    // 获取组数据
    @Override
    public Object getGroup(int groupPosition) {
        return groupKeys.get(groupPosition);
    }

    // 获取组的数目
    @Override
    public int getGroupCount() {
        return groupKeys.size();
    }

    // 获取组Id
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    // 定制每个组别展示的view样式，参考getChildView的定制方法
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        GroupHolder groupHolder;
        if (convertView == null) {
            groupHolder = new GroupHolder();
            convertView = inflater.inflate(R.layout.activity_loginnopremisson_itemtitle, null);
            groupHolder.titleView = (TextView) convertView.findViewById(R.id.alit_text);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }

        // The group object is the org name string from groupKeys, so toString yields the title.
        groupHolder.titleView.setText(getGroup(groupPosition).toString());

        return convertView;
    }

    // id 不稳定
    @Override
    public boolean hasStableIds() {
        return false;
    }

    // 子节点不可选
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only the two icons set this listener, so the tag is always a Bundle written in
        // getChildView.
        Bundle tag = (Bundle) v.getTag();
        String type = tag.getString("type");
        String phone = tag.getString("phone");
        if (type.equals("typephone")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            // ACTION_CALL dials right away instead of opening the dialer.
            intent.setData(Uri.parse("tel:" + phone));
            context.startActivity(intent);
        }
        if (type.equals("message")) {
            // The smsto scheme opens a messaging app with the number filled in.
            Intent intent2 = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
            context.startActivity(intent2);
        }
    }

    class GroupHolder {
        TextView titleView;
    }

    class ChildHolder {
        AvatarImageView avatar;
        TextView nameView;
        TextView phoneView;
        ImageView phoneIcon;
        ImageView messageIcon;
        View lineView;
    }
}
