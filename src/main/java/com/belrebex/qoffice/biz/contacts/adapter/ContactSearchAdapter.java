/*
 * Feeds a ListView with mixed search results, where each SearchResult's type number picks both the
 * row layout and how it is filled. getView inflates and tags a holder only for a fresh view. A
 * second switch then casts the tag back and binds title, more, department, user or group rows.
 * Selection state lives in the caller's selectedUsers and allUsers maps and the selectedKeys set,
 * which rows read on each bind. Department clicks are not applied here but are sent as
 * EventSelectPerson to the listener. keyword drives the highlighting and the group member filter.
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

import com.google.common.base.Joiner;
import app.avatar.AppUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.component.util.pinyin.PinyinUnit;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.qoffice.biz.contacts.fragment.OnPersonSelectListener;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.search.SearchResult;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.rolodex.bean.RolodexSortItem;
import com.belrebex.router.model.IUserVo;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 搜索结果适配器，按条目类型显示标题、更多、人员、群组和部门
 */
public class ContactSearchAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<SearchResult> items;
    private Map<String,IUserVo> selectedUsers;
    private Map<String,IUserVo> allUsers;
    /**
     * Holds the tags (BranchVo.getTag()) of selected departments. It is read for check state and
     * to ignore clicks on departments that are selected or have a selected parent.
     */
    private Set<String> selectedKeys;
    /**
     * Passed to the AppUtils check helpers. The value 1 also makes the department checkbox ignore
     * clicks.
     */
    private int selectMode;
    /**
     * Tested with AppUtils.hasFlag4 and hasFlag2048 and passed to the user binding helpers.
     */
    private int scene;
    private int displayFlag;
    /**
     * Starts as an empty string, but the constructor replaces it with value.
     */
    private String keyword = "";

    /**
     * May be null; each send checks it first.
     */
    protected OnPersonSelectListener listener;

    public ContactSearchAdapter(Context context, String value,
                                List<SearchResult> items,
                                Map<String,IUserVo> selectedUsers,
                                Map<String,IUserVo> allUsers,
                                int selectMode, int scene, int displayFlag,
                                Set<String> selectedKeys, OnPersonSelectListener listener) {
        this.context = context;
        // The inflater is created once from context and reused for every row.
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.selectedUsers = selectedUsers;
        this.allUsers = allUsers;
        this.selectMode = selectMode;
        this.scene = scene;
        this.keyword = value;
        this.displayFlag = displayFlag;
        this.selectedKeys = selectedKeys;
        this.listener = listener;
    }

    /**
     * Only stores the keyword, so rows already drawn keep their old highlight until getView runs
     * for them again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem and getItemViewType index the list directly.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires each getItemViewType value to be below this count. The highest type
        // handled in getView is 22, so 30 covers every case here.
        return 30;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from SearchResult.type. ListView only hands back a convertView
        // made for the same type, which is what makes the holder casts in getView hold.
        return items.get(position).type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // First pass: inflate the layout for the type and attach its holder as the tag, only when
        // no recycled view is given.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            // These seven types share the more_item layout; each is labelled differently below.
            case 3:
            case 4:
            case 5:
            case 14:
            case 16:
            case 19:
            case 22:
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.more_item, null);
                    MoreItemHolder holder = new MoreItemHolder(convertView);
                    convertView.setTag(holder);
                }
                break;
            case 0:
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.title_item, null);
                    TitleItemHolder holder = new TitleItemHolder(convertView);
                    convertView.setTag(holder);
                }
                break;

            case 15:
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.select_department_item2, null);
                    DepartmentItemHolder holder = new DepartmentItemHolder(convertView);
                    convertView.setTag(holder);
                }
                break;

            // Five types share the user row layout; 18, 8, 9 and the pair 1 and 21 are each bound
            // differently below.
            case 1:
            case 8:
            case 9:
            case 18:
            case 21:
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.select_search_user_item, null);
                    UserItemHolder holder = new UserItemHolder(convertView);
                    convertView.setTag(holder);
                }
                break;

            case 7:
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.group_search_item, null);
                    GroupItemHolder holder = new GroupItemHolder(convertView);
                    convertView.setTag(holder);
                }
                break;

            // Types not listed get no inflation here and no binding below, so convertView is
            // returned unchanged.
            default:
                break;
        }

        // Second pass: the tag set above, or set when this recycled view was first made for the
        // same type, is cast to that type's holder.
        switch (itemViewType) {
            case 0: {
                TitleItemHolder holder = (TitleItemHolder) convertView.getTag();
                // For a title row, the SearchResult's own keyword field is the text shown, not the
                // adapter's keyword.
                holder.titleText.setText(items.get(position).keyword);
                break;
            }

            // Each more row formats search_more_category with its own category string.
            case 3: {
                MoreItemHolder holder = (MoreItemHolder) convertView.getTag();
                holder.nameText.setText(context.getString(R.string.search_more_category, context.getString(R.string.my_trib)));
                break;
            }

            case 5: {
                MoreItemHolder holder = (MoreItemHolder) convertView.getTag();
                holder.nameText.setText(context.getString(R.string.search_more_category, context.getString(R.string.contacts_tab)));
                break;
            }

            case 22:{
                MoreItemHolder holder = (MoreItemHolder) convertView.getTag();
                holder.nameText.setText(context.getString(R.string.search_more_category, context.getString(R.string.share_contacts)));
                break;
            }
            case 19: {
                MoreItemHolder holder = (MoreItemHolder) convertView.getTag();
                holder.nameText.setText(context.getString(R.string.search_more_category, context.getString(R.string.my_friends)));
                break;
            }
            case 15:{
                DepartmentItemHolder holder=(DepartmentItemHolder)convertView.getTag();
                final BranchVo branch=items.get(position).branchVo;
                // When selected is set on a department result, a header with the branch's orgName
                // is shown.
                if (items.get(position).selected){
                    holder.headTitleText.setVisibility(View.VISIBLE);
                    holder.headTitleText.setText(branch.orgName);
                }else{
                    holder.headTitleText.setVisibility(View.GONE);
                }
                // Check state and arrow color both come from selectedKeys, and the name is
                // highlighted with keyword.
                AppUtils.setBranchChecked(holder.checkBox,selectedKeys,branch,selectMode);
                AppUtils.updateBranchTextColor(holder.nextArrow,selectedKeys,branch);
                AppUtils.setColoredText(holder.departmentText,branch.name,keyword);

                // The branch is stored as the tag and read back in the click listener.
                holder.nextArrow.setTag(branch);
                holder.nextArrow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BranchVo branchVo= (BranchVo) v.getTag();
                        // The arrow does nothing when the branch or one of its parents is already
                        // selected. Otherwise it sends an event that carries the branch in
                        // branchVo and leaves selectBranch unset.
                        if(AppUtils.hasSelectedParent(selectedKeys,branchVo))return;
                        if(selectedKeys.contains(branchVo.getTag()))return;
                        EventSelectPerson event=new EventSelectPerson();
                        event.branchVo=branch;
                        if(listener!=null){
                            listener.onPersonSelect(event);
                        }
                    }
                });
                holder.checkBox.setTag(branch);
                holder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(selectMode==1){
                            return;
                        }
                        BranchVo branchVo= (BranchVo) v.getTag();
                        if(AppUtils.hasSelectedParent(selectedKeys,branchVo))return;
                        EventSelectPerson event=new EventSelectPerson();
                        event.selectBranch=branchVo;
                        // isAdd is the inverse of current membership: a branch whose tag is not in
                        // selectedKeys gives isAdd true, and one already in it gives false. Each
                        // click therefore asks for the opposite of the current state. A branch
                        // with a selected parent sends nothing.
                        event.isAdd=!selectedKeys.contains(branchVo.getTag());
                        if(listener!=null){
                            listener.onPersonSelect(event);
                        }
                    }
                });
                break;
            }

            case 16: {
                MoreItemHolder holder = (MoreItemHolder) convertView.getTag();
                holder.nameText.setText(context.getString(R.string.search_more_category, context.getString(R.string.department)));
                break;
            }

            case 14: {
                MoreItemHolder holder = (MoreItemHolder) convertView.getTag();
                holder.nameText.setText(context.getString(R.string.search_more_category, context.getString(R.string.single_rolex)));
                break;
            }

            case 4: {
                MoreItemHolder holder = (MoreItemHolder) convertView.getTag();
                holder.nameText.setText(context.getString(R.string.search_more_category, context.getString(R.string.mobile_list)));
                break;
            }

            case 18: {
                UserItemHolder holder = (UserItemHolder) convertView.getTag();
                UserVo userVo = items.get(position).userVo;
                // Type 18 shows the user's mobile as the subtitle, with no section header or
                // number line, and highlights keyword in the name.
                holder.headSectionText.setVisibility(View.GONE);
                holder.numberText.setVisibility(View.GONE);
                holder.subTitleText.setText(userVo.mobile);
                holder.avatar.setAvatarByUser(userVo.name, String.valueOf(userVo.uid));

                AppUtils.bindUserView(holder.checkBox,holder.avatar,holder.titleText,userVo,scene,displayFlag);
                holder.titleText.setText(userVo.name);
                AppUtils.setColoredText(holder.titleText, userVo.name, keyword);
                // The check state is set again on every bind from the selectedUsers and allUsers
                // maps.
                AppUtils.setUserCheckedInMap(holder.checkBox, userVo, selectedUsers, allUsers, selectMode,scene);
                break;
            }
            case 8: {
                UserVo userVo = items.get(position).userVo;
                UserItemHolder holder = (UserItemHolder) convertView.getTag();

                holder.headSectionText.setVisibility(View.GONE);
                holder.numberText.setVisibility(View.GONE);
                // Type 8 reads the name and number from the Contacts object, while the view and
                // check helpers get the result's userVo.
                Contacts item = items.get(position).contacts;
                holder.titleText.setText(item.getName());
                holder.subTitleText.setText(item.getPhoneNumber());
                holder.avatar.setAvatarByUser(item.getName(), null);

                AppUtils.bindUserView(holder.checkBox,holder.avatar,holder.titleText,userVo,scene,displayFlag);

                // The search type decides which text is highlighted. A Name match colors the name
                // and a Number match colors the phone number, each using the Contacts' match
                // keywords. Any other type keeps the plain texts set above.
                switch (item.getSearchType()) {
                    case Name: {
                        AppUtils.setColoredText(holder.titleText, item.getName(), item.getMatchKeywords().toString());
                        holder.subTitleText.setText(item.getPhoneNumber());
                        break;
                    }

                    case Number: {
                        holder.titleText.setText(item.getName());
                        String number = item.getPhoneNumber();
                        AppUtils.setColoredText(holder.subTitleText, number, item.getMatchKeywords().toString());
                        break;
                    }
                }

                AppUtils.setUserCheckedInMap(holder.checkBox, userVo, selectedUsers, allUsers, selectMode,scene);

                break;
            }

            case 7: {
                GroupItemHolder holder = (GroupItemHolder) convertView.getTag();
                GroupVo groupVo = items.get(position).groupVo;
                List<GroupUser> members = groupVo.members;
                List<String> names = groupVo.memberNames;

                // Names come from memberNames when that list is non-empty, else from the members'
                // user names. Example: keyword "li" with names ["Li Lei", "Wang Fang", "Ali"]
                // gives "Li Lei、Ali". An empty keyword keeps every name, since every string
                // contains "".
                String memberNames = "";
                List<String> myNames = new ArrayList<>();
                // 根据搜索的关键词过滤群人员，只显示包含关键词的人员
                if (names != null && names.size() > 0) {
                    for (String user : names) {
                        if (user.toLowerCase().contains(keyword.toLowerCase())) {
                            myNames.add(user);
                        }
                    }
                    memberNames = Joiner.on("、").join(myNames);
                } else if (members != null && members.size() > 0) {
                    List<String> ms = new ArrayList<>();
                    for (GroupUser groupUser : members) {
                        // Members with a null user name are skipped.
                        if (groupUser.getUserName() != null && groupUser.getUserName().toLowerCase().contains(keyword.toLowerCase())) {
                            ms.add(groupUser.getUserName());
                        }
                    }
                    memberNames = Joiner.on("、").join(ms);
                }

                AppUtils.setColoredText(holder.titleText, groupVo.name, keyword);
                // The subtitle is written only when at least one member name matched, emptied otherwise.
                if (!TextUtils.isEmpty(memberNames)) {
                    AppUtils.setColoredText(holder.subTitleText, context.getString(R.string.include, memberNames),
                            keyword);
                } else {
                    holder.subTitleText.setText("");
                }

                // A group row always uses the group avatar and hides the single one.
                holder.singleAvatar.setVisibility(View.GONE);
                holder.groupAvatar.setVisibility(View.VISIBLE);
                holder.groupAvatar.setAvatar(groupVo);
                break;
            }

            case 9: {
                UserItemHolder holder = (UserItemHolder) convertView.getTag();
                holder.headSectionText.setVisibility(View.GONE);
                holder.numberText.setVisibility(View.GONE);
                RolodexSortItem rolexItem = items.get(position).rolodexVo;

                // Type 9 binds a rolodex entry. The name pinyin is the title and the avatar text,
                // and the head address is the avatar URL.
                holder.avatar.setTextAndUrl(rolexItem.getNamePinyin(), rolexItem.getInfo().getHeadAddress());
                AppUtils.setColoredText(holder.titleText, rolexItem.getNamePinyin(), keyword);
                AppUtils.bindUserView(holder.checkBox,holder.avatar,holder.titleText,items.get(position).userVo,scene,displayFlag);

                // A custom-order entry shows its phone number as the subtitle and any other shows
                // its name initial; both are highlighted with keyword.
                if (rolexItem.isCustomOrder()) {
                    AppUtils.setColoredText(holder.subTitleText, rolexItem.getPhoneNumber(),
                            keyword);
                } else {
                    AppUtils.setColoredText(holder.subTitleText, rolexItem.getNameInitial(),
                            keyword);
                }
                AppUtils.setUserCheckedInMap(holder.checkBox, items.get(position).userVo, selectedUsers, allUsers, selectMode,scene);
                break;
            }

            case 1:
            case 21: {
                UserItemHolder holder = (UserItemHolder) convertView.getTag();
                UserVo userVo = items.get(position).userVo;
                // When selected is set on a user result, the org name is shown as a section header
                // above the row.
                if (items.get(position).selected) {
                    holder.headSectionText.setVisibility(View.VISIBLE);
                    holder.headSectionText.setText(userVo.orgName);
                } else {
                    holder.headSectionText.setVisibility(View.GONE);
                }
                // The email line needs both hasFlag4(scene) and a non-empty email; otherwise it is
                // hidden.
                if (AppUtils.hasFlag4(scene)) {
                    if (!TextUtils.isEmpty(userVo.email)) {
                        holder.numberText.setVisibility(View.VISIBLE);
                        holder.numberText.setText(userVo.email);
                    } else {
                        holder.numberText.setVisibility(View.GONE);
                    }
                } else {
                    holder.numberText.setVisibility(View.GONE);
                }

                holder.avatar.setAvatarByUser(userVo.name, String.valueOf(userVo.uid));
                List<PinyinUnit> pinyinUnits = userVo.getNamePinyinUnits();
                // pinyinBuf is passed to PinyinMatcher.match. Its content afterwards, not keyword,
                // is used as the highlight text for the name.
                StringBuffer pinyinBuf = new StringBuffer();
                String hanyu = userVo.name;

                AppUtils.bindUserView(holder.checkBox,holder.avatar,holder.titleText,userVo,scene,displayFlag);

                // For the User search type the name is the match target: it is highlighted when
                // the pinyin matcher succeeds and plain otherwise, with the department as a plain
                // subtitle. Other search types highlight keyword in the department instead.
                if(userVo.getSearchType()== IUserVo.SearchType.User){
                    if (PinyinMatcher.match(pinyinUnits, hanyu, keyword, pinyinBuf)) {
                        AppUtils.setColoredText(holder.titleText, userVo.name, pinyinBuf.toString());
                    } else {
                        holder.titleText.setText(userVo.name);
                    }
                    holder.subTitleText.setText(userVo.departName);
                }else{
                    holder.titleText.setText(userVo.name);
                    AppUtils.setColoredText(holder.subTitleText,userVo.departName,keyword);
                }

                // Visibility is set after the text, so an empty department hides the subtitle
                // whichever branch above filled it.
                if(TextUtils.isEmpty(userVo.departName)){
                    holder.subTitleText.setVisibility(View.GONE);
                }else{
                    holder.subTitleText.setVisibility(View.VISIBLE);
                }
                AppUtils.setUserCheckedInMap(holder.checkBox, userVo, selectedUsers, allUsers, selectMode,scene);
                // The admin badge uses the same AppUtils.setAdminTag call as ContactItemHolder.
                AppUtils.setAdminTag(holder.badgeIcon, userVo.orgId, String.valueOf(userVo.uid));
                AppUtils.setUserStatus(holder.avatar, holder.statusText, userVo);

                // The tag shows only when AppUtils.hasFlag2048(scene) is true and short numbers
                // are not hidden. It uses the normal icon when a virtual cell phone exists.
                // Otherwise it uses the invalid icon, or is hidden when isInvalidShortNumberTagHidden()
                // is true.
                if(AppUtils.hasFlag2048(scene) && !CommonUtils.isShortNumberTagHidden()){
                    holder.shortNumberTag.setVisibility(View.VISIBLE);
                    if(!TextUtils.isEmpty(userVo.getVirtualCellPhone())){
                        holder.shortNumberTag.setImageResource(R.drawable.tag_dh);
                    }else {
                        if (CommonUtils.isInvalidShortNumberTagHidden()) {
                            holder.shortNumberTag.setVisibility(View.GONE);
                        }else {
                            holder.shortNumberTag.setImageResource(R.drawable.tag_dh_invalid);
                        }
                    }
                }else{
                    holder.shortNumberTag.setVisibility(View.GONE);
                }
                break;
            }
        }
        return convertView;
    }

    /**
     * Holder for the more_item rows; only the name text is bound.
     */
    static class MoreItemHolder {
        TextView nameText;

        MoreItemHolder(View view) {
            nameText = (TextView) view.findViewById(R.id.name);
        }
    }

    static class TitleItemHolder {
        TextView titleText;

        TitleItemHolder(View view) {
            titleText = (TextView) view.findViewById(R.id.tv_title);
        }
    }

    /**
     * Group rows bind titleText, subTitleText and groupAvatar, and hide singleAvatar.
     */
    static class GroupItemHolder {
        TextView titleText;
        TextView subTitleText;
        TextView sendTimeText;

        GroupAvatarItemView groupAvatar;
        AvatarImageView singleAvatar;

        GroupItemHolder(View view) {
            titleText = (TextView) view.findViewById(R.id.tv_title);
            subTitleText = (TextView) view.findViewById(R.id.tv_sub_title);
            sendTimeText = (TextView) view.findViewById(R.id.send_time);
            groupAvatar = (GroupAvatarItemView) view.findViewById(R.id.img_group_avatar);
            singleAvatar = (AvatarImageView) view.findViewById(R.id.img_single_avatar);
        }
    }

    /**
     * Shared by types 1, 8, 9, 18 and 21, which use the same layout but are recycled separately as
     * distinct view types.
     */
    static class UserItemHolder {
        CheckBox checkBox;
        TextView titleText;
        TextView headSectionText;
        AvatarImageView avatar;
        ImageView badgeIcon;
        TextView statusText;
        TextView subTitleText;
        TextView numberText;
        ImageView shortNumberTag;

        UserItemHolder(View view) {
            checkBox = (CheckBox) view.findViewById(R.id.check_box);
            titleText = (TextView) view.findViewById(R.id.tv_title);
            headSectionText = (TextView) view.findViewById(R.id.tv_head_title);
            numberText = (TextView) view.findViewById(R.id.tv_number);
            subTitleText = (TextView) view.findViewById(R.id.tv_sub_title);

            avatar = (AvatarImageView) view.findViewById(R.id.img_avatar);
            statusText = (TextView) view.findViewById(R.id.tv_status);
            badgeIcon = (ImageView) view.findViewById(R.id.img_badge);
            shortNumberTag = (ImageView) view.findViewById(R.id.short_number_tag);
        }
    }

    /**
     * Holder for department rows. nextArrow and checkBox carry the BranchVo as their tag for their
     * click listeners.
     */
    static class DepartmentItemHolder {
        CheckBox checkBox;
        TextView departmentText;
        View nextArrow;
        TextView headTitleText;
        DepartmentItemHolder(View view) {
            headTitleText=(TextView)view.findViewById(R.id.tv_head_title);
            departmentText = (TextView) view.findViewById(R.id.department_tv);
            checkBox = (CheckBox) view.findViewById(R.id.check_box);
            nextArrow=view.findViewById(R.id.department_next);
        }
    }
}
