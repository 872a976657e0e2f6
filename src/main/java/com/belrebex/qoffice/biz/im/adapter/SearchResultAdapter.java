/*
 * Renders a mixed list of search results for a list view, where each SearchResult's type picks
 * both the row layout and how it is bound: type 0 is a section title, types 3, 5, 19 and 22 are
 * "more" rows naming a category, type 7 is a group, and types 1, 21 and 18 are users. getView
 * first inflates a layout and its holder when no view is recycled, then binds by type,
 * highlighting the keyword and, when checkable, ticking rows found in the selectedUsers map or
 * selectedGroupIds set. setCheckable redraws at once, while setKeyword takes effect on the next
 * bind.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.base.Joiner;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.component.util.pinyin.PinyinUnit;
import app.avatar.AppUtils;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.search.SearchResult;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SearchResultAdapter extends BaseAdapter {

    private List<SearchResult> items;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty, but the constructor replaces it with whatever the caller passes.
     */
    private String keyword = "";
    private boolean checkable;
    /**
     * Selected users are keyed by the uid written as a string, and groups by their cid as a
     * string; both collections are only read here.
     */
    private Map<String, IUserVo> selectedUsers;
    private Set<String> selectedGroupIds;

    public SearchResultAdapter(Context context, String keyword, List<SearchResult> items, boolean checkable, Map<String, IUserVo> selectedUsers, Set<String> selectedGroupIds) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.keyword = keyword;
        this.checkable = checkable;
        this.selectedUsers = selectedUsers;
        this.selectedGroupIds = selectedGroupIds;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Toggling check boxes needs every visible row rebound, hence the refresh; setKeyword leaves
     * redrawing to the caller.
     */
    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the SearchResult itself; ids are just positions, so they are not stable
        // across data changes.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The result type doubles as the view type, so ListView only recycles a row into a
        // position of the same type and the tag casts below match.
        return items.get(position).type;
    }

    @Override
    public int getViewTypeCount() {
        // ListView needs every view type to lie between 0 and this count minus one, so result
        // types must stay below 30.
        return 30;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // Only types 0, 1, 3, 5, 7, 18, 19, 21 and 22 have a layout here; each new view keeps its
        // holder in its tag so recycled views skip the lookups.
        if (convertView == null) {
            switch (type) {
                case 0:
                    convertView = inflater.inflate(R.layout.title_item, null);
                    convertView.setTag(new TitleViewHolder2(convertView));
                    break;
                case 3:
                case 5:
                case 19:
                case 22:
                    convertView = inflater.inflate(R.layout.more_item, null);
                    convertView.setTag(new MoreViewHolder2(convertView));
                    break;
                case 7:
                    convertView = inflater.inflate(R.layout.group_search_item, null);
                    convertView.setTag(new GroupViewHolder2(convertView));
                    break;
                case 1:
                case 18:
                case 21:
                    convertView = inflater.inflate(R.layout.select_search_user_item, null);
                    convertView.setTag(new UserViewHolder2(convertView));
                    break;
            }
        }

        UserViewHolder2 holder2;
        MoreViewHolder2 holder3;
        TitleViewHolder2 holder1;
        // The binding switch covers the same types as the inflating one.
        switch (type) {
            case 0:
                holder1 = (TitleViewHolder2) convertView.getTag();
                // Title rows show the result's keyword field as the heading text.
                holder1.titleView.setText(items.get(position).keyword);
                break;
            case 3:
                holder3 = (MoreViewHolder2) convertView.getTag();
                // Each more row fills the same template with its own category name.
                holder3.nameView.setText(context.getString(R.string.search_more_category,
                        context.getString(R.string.my_trib)));
                break;
            case 5:
                holder3 = (MoreViewHolder2) convertView.getTag();
                holder3.nameView.setText(context.getString(R.string.search_more_category,
                        context.getString(R.string.contacts_tab)));
                break;
            case 19:
                holder3 = (MoreViewHolder2) convertView.getTag();
                holder3.nameView.setText(context.getString(R.string.search_more_category,
                        context.getString(R.string.my_friends)));
                break;
            case 22:
                holder3 = (MoreViewHolder2) convertView.getTag();
                holder3.nameView.setText(context.getString(R.string.search_more_category,
                        context.getString(R.string.share_contacts)));
                break;
            case 7:
                GroupViewHolder2 holder = (GroupViewHolder2) convertView.getTag();
                GroupVo groupVo = items.get(position).groupVo;
                List<GroupUser> users = groupVo.members;
                List<String> names = groupVo.memberNames;
                // The subtitle lists member names containing the keyword, joined with "、".
                // memberNames is preferred; members is read only when memberNames is null or
                // empty. Example: names [Li, Lin, Wang] with keyword "li" give "Li、Lin": the
                // picker lowers the typed keyword, so case is ignored.
                String subTitle = "";
                List<String> showNames = new ArrayList<>();
                if (names != null && names.size() > 0) {
                    for (String name : names) {
                        if (name.toLowerCase().contains(keyword.toLowerCase())) {
                            showNames.add(name);
                        }
                    }
                    subTitle = Joiner.on("、").join(showNames);
                } else if (users != null && users.size() > 0) {
                    List<String> showName = new ArrayList<>();
                    for (GroupUser user : users) {
                        // Member entries with no user name are skipped.
                        if (user.getUserName() != null && user.getUserName().toLowerCase().contains(keyword.toLowerCase())) {
                            showName.add(user.getUserName());
                        }
                    }
                    subTitle = Joiner.on("、").join(showName);
                }

                // The group name is coloured where it contains the keyword.
                AppUtils.setColoredText(holder.titleView, groupVo.name, keyword);
                // Set only when at least one member name matched, emptied otherwise.
                if (!TextUtils.isEmpty(subTitle)) {
                    // The subtitle wraps the joined names in the include string and colours the
                    // keyword within it.
                    AppUtils.setColoredText(holder.subtitleView, context.getString(R.string.include, subTitle), keyword);
                } else {
                    holder.subtitleView.setText("");
                }

                if (checkable) {
                    holder.checkBox.setVisibility(View.VISIBLE);
                    // Both branches set the state explicitly, so a recycled box never carries a
                    // tick over from another group.
                    if (selectedGroupIds.contains(String.valueOf(groupVo.cid))) {
                        holder.checkBox.setChecked(true);
                    } else {
                        holder.checkBox.setChecked(false);
                    }
                } else {
                    holder.checkBox.setVisibility(View.GONE);
                }

                // Group rows use the group avatar and hide the single avatar in the same layout.
                holder.avatarView.setVisibility(View.GONE);
                holder.groupAvatarView.setVisibility(View.VISIBLE);
                holder.groupAvatarView.setAvatar(groupVo);
                // Department groups get the c_vip colour; others get back the colours saved when
                // the holder was made, which a recycled row would otherwise lose.
                if (groupVo.isDepartmentGroup()) {
                    holder.titleView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.c_vip));
                } else {
                    holder.titleView.setTextColor(holder.defaultTitleColors);
                }
                break;
            // Types 1 and 21 share the full user binding; type 18 reuses the same layout with a
            // lighter binding below.
            case 1:
            case 21:
                holder2 = (UserViewHolder2) convertView.getTag();
                UserVo item = items.get(position).userVo;

                if (checkable) {
                    holder2.checkBox.setVisibility(View.VISIBLE);
                    // The tick is rebuilt from selectedUsers on every bind, so it follows changes
                    // to the map at the next redraw.
                    if (selectedUsers.containsKey(String.valueOf(item.uid))) {
                        holder2.checkBox.setChecked(true);
                    } else {
                        holder2.checkBox.setChecked(false);
                    }
                } else {
                    holder2.checkBox.setVisibility(View.GONE);
                }
                // A result marked selected shows the organisation name as a header above the user.
                if (items.get(position).selected) {
                    holder2.headView.setVisibility(View.VISIBLE);
                    holder2.headView.setText(item.orgName);
                } else {
                    holder2.headView.setVisibility(View.GONE);
                }

                holder2.avatarView.setAvatarByUser(item.name, String.valueOf(item.uid));
                List<PinyinUnit> pinyinUnits = item.getNamePinyinUnits();
                StringBuffer outMatchedString = new StringBuffer();
                String name = item.name;

                // For a User search the name is matched against the keyword through its pinyin
                // units, and the part PinyinMatcher writes to outMatchedString is what gets
                // coloured; with no match the name is shown plain. Other search types colour the
                // department name by the raw keyword instead.
                if (item.getSearchType() == IUserVo.SearchType.User) {
                    if (PinyinMatcher.match(pinyinUnits, name, keyword, outMatchedString)) {
                        AppUtils.setColoredText(holder2.titleView, item.name, outMatchedString.toString());
                    } else {
                        holder2.titleView.setText(item.name);
                    }
                    holder2.subtitleView.setText(item.departName);
                } else {
                    holder2.titleView.setText(item.name);
                    AppUtils.setColoredText(holder2.subtitleView, item.departName, keyword);
                }
                // The department line is hidden when empty, whichever branch filled it.
                if (TextUtils.isEmpty(item.departName)) {
                    holder2.subtitleView.setVisibility(View.GONE);
                } else {
                    holder2.subtitleView.setVisibility(View.VISIBLE);
                }
                // The badge is set from the user's orgId and uid, and the status view from the
                // user itself.
                AppUtils.setAdminTag(holder2.badgeView, item.orgId, String.valueOf(item.uid));
                AppUtils.setUserStatus(holder2.avatarView, holder2.statusView, item);
                break;
            case 18:
                // Type 18 shows the mobile number as subtitle and hides the header and number
                // views; the title is set and then recoloured by the keyword.
                holder2 = (UserViewHolder2) convertView.getTag();
                item = items.get(position).userVo;

                if (checkable) {
                    holder2.checkBox.setVisibility(View.VISIBLE);
                    if (selectedUsers.containsKey(String.valueOf(item.uid))) {
                        holder2.checkBox.setChecked(true);
                    } else {
                        holder2.checkBox.setChecked(false);
                    }
                } else {
                    holder2.checkBox.setVisibility(View.GONE);
                }

                holder2.headView.setVisibility(View.GONE);
                holder2.numberView.setVisibility(View.GONE);
                holder2.subtitleView.setText(item.mobile);
                holder2.avatarView.setAvatarByUser(item.name, String.valueOf(item.uid));

                holder2.titleView.setText(item.name);
                AppUtils.setColoredText(holder2.titleView, item.name, keyword);
        }

        return convertView;
    }

    class TitleViewHolder2 {
        TextView titleView;

        TitleViewHolder2(View view) {
            titleView = (TextView) view.findViewById(R.id.tv_title);
        }
    }

    /**
     * Holder for the more rows, which only set the name text.
     */
    class MoreViewHolder2 {
        TextView nameView;

        MoreViewHolder2(View view) {
            nameView = (TextView) view.findViewById(R.id.name);
        }
    }

    /**
     * Holder for user rows, looked up once per inflated view; numberView is only touched for type
     * 18.
     */
    class UserViewHolder2 {
        CheckBox checkBox;
        TextView titleView;
        TextView headView;
        TextView numberView;
        TextView subtitleView;
        TextView statusView;
        AvatarImageView avatarView;
        ImageView badgeView;

        UserViewHolder2(View view) {
            checkBox = view.findViewById(R.id.check_box);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            headView = (TextView) view.findViewById(R.id.tv_head_title);
            numberView = (TextView) view.findViewById(R.id.tv_number);
            subtitleView = (TextView) view.findViewById(R.id.tv_sub_title);
            avatarView = (AvatarImageView) view.findViewById(R.id.img_avatar);
            statusView = (TextView) view.findViewById(R.id.tv_status);
            badgeView = (ImageView) view.findViewById(R.id.img_badge);
        }
    }

    /**
     * Holder for group rows; defaultTitleColors is read at construction, before any bind recolours
     * the title, so non-department groups can be restored to it.
     */
    class GroupViewHolder2 {
        TextView titleView;
        TextView subtitleView;
        TextView timeView;
        GroupAvatarItemView groupAvatarView;
        AvatarImageView avatarView;
        CheckBox checkBox;
        android.content.res.ColorStateList defaultTitleColors;

        GroupViewHolder2(View view) {
            titleView = (TextView) view.findViewById(R.id.tv_title);
            subtitleView = (TextView) view.findViewById(R.id.tv_sub_title);
            timeView = (TextView) view.findViewById(R.id.send_time);
            groupAvatarView = (GroupAvatarItemView) view.findViewById(R.id.img_group_avatar);
            avatarView = (AvatarImageView) view.findViewById(R.id.img_single_avatar);
            checkBox = view.findViewById(R.id.check_box);
            defaultTitleColors = titleView.getTextColors();
        }
    }
}
