/*
 * Binds a flat list of SearchResult rows to list item views, where each row's type field picks
 * both the layout created and the binding branch used in getView. The rows cover section titles,
 * "more" links, company users, phone contacts, friends, groups, chats, departments, service
 * phones, rolodex cards and apps. The caller supplies the list, then calls updateItems for a new
 * search, which also sets the highlight keyword, or appendItems for a further batch. Both reload
 * invite states for TYPE_PHONE_USER rows from the friends source before notifying the list. Taps
 * on call, chat, SMS, invite and app views go through small binder helpers that report analytics,
 * record frequent users and save search history on the host SearchActivity.
 */
package com.belrebex.qoffice.biz.contacts.search;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.common.base.Joiner;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.db.generator.Department;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DeviceUtils;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.component.util.pinyin.PinyinUnit;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.contacts.model.MessageVO;
import com.belrebex.qoffice.biz.contacts.model.ServiceVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.enterpriseserve.model.AppInfoVo;
import com.belrebex.qoffice.biz.friends.data.FriendFacade;
import com.belrebex.qoffice.biz.friends.data.PhoneContactState;
import com.belrebex.qoffice.biz.friends.model.ContactsMatchedVo;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;
import com.belrebex.qoffice.biz.persondetail.dialog.PersonDetailActions;
import com.belrebex.qoffice.biz.rolodex.bean.RolodexSortItem;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.model.IUserVo;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;
import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter showing search results of many item types.
 */
public class ContactsSearchAdapter extends BaseAdapter {

    // View types of the search result items
    private static final int TYPE_TITLE = 0;
    /**
     * Each value is what SearchResult.type holds and what getItemViewType returns. All of them lie
     * between 0 and 29, and 17 is unused. They stay below the 30 reported by getViewTypeCount, so
     * a new type must either fit under that bound or the count must be raised with it.
     */
    private static final int TYPE_COMPANY_USER = 1;
    private static final int TYPE_MORE_SERVICE_PHONE = 2;
    private static final int TYPE_MORE_GROUP = 3;
    private static final int TYPE_MORE_MOBILE_CONTACT = 4;
    private static final int TYPE_MORE_MOBILE_USER = 5;
    private static final int TYPE_SERVICE_PHONE = 6;
    private static final int TYPE_GROUP = 7;
    private static final int TYPE_CONTACT = 8;
    private static final int TYPE_ROLODEX = 9;
    private static final int TYPE_CHAT = 10;
    private static final int TYPE_GROUP_CHAT = 11;
    private static final int TYPE_MORE_CHAT = 12;
    private static final int TYPE_MORE_GROUP_CHAT = 13;
    private static final int TYPE_MORE_ROLODEX = 14;
    private static final int TYPE_DEPARTMENT = 15;
    private static final int TYPE_MORE_DEPARTMENT = 16;
    private static final int TYPE_FRIEND = 18;
    private static final int TYPE_MORE_FRIENDS = 19;
    private static final int TYPE_PHONE_USER = 20;
    private static final int TYPE_SHARE_RECORD = 21;
    private static final int TYPE_MORE_SHARE_RECORD = 22;
    private static final int TYPE_COMMON_APP = 23;
    private static final int TYPE_COMMON_APP_LIST = 24;
    private static final int TYPE_MORE_COMMON_APP = 25;
    private static final int TYPE_MORE_CHAT_HISTORY = 26;
    private static final int TYPE_OPEN_ACCOUNT = 27;
    private static final int TYPE_MORE_SERVICE_OPEN_ACCOUNT = 28;
    private static final int TYPE_USER_BY_PHONE = 29;

    /**
     * Supplies the inflater, strings, colors and the context for call and SMS actions. Several
     * click handlers cast it to SearchActivity, so user, chat and contact rows expect a
     * SearchActivity host.
     */
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Holds the very list object given to the constructor or to updateItems. appendItems adds to
     * it in place, so that list must be mutable and is shared with the caller.
     */
    private List<SearchResult> items;
    /**
     * When true, user rows show the edit view in place of the chat and call buttons.
     * setCompactMode only stores the flag, so the change shows up at the next bind.
     */
    private boolean compactMode;

    /**
     * Starts as an empty string, so highlighting and group member matching still run before the
     * first updateItems. Only updateItems changes it; appendItems keeps the current keyword.
     */
    private String keyword = "";
    /**
     * May be null: the phone-contact button and app list taps check it before calling, and they do
     * nothing while it is unset.
     */
    private SearchItemListener listener;
    /**
     * Maps uid to invite state for TYPE_PHONE_USER rows. It is replaced on every updateItems and
     * extended on every appendItems.
     */
    private Map<String, PhoneContactState> phoneStates = new HashMap<>();
    /**
     * Fetched once from AppDataManager in the constructor, then queried for invite states on every
     * updateItems and appendItems.
     */
    private FriendFacade phoneContactRepository;

    public ContactsSearchAdapter(Activity activity, List<SearchResult> items) {
        this.activity = activity;
        // The inflater is built once from the activity and reused for every row view created in
        // getView.
        this.inflater = LayoutInflater.from(activity);
        this.items = items;

        phoneContactRepository = AppDataManager.getInstance().getFriendsSource();
    }

    /**
     * Adds a frequent-user entry only for company users and friends. Any other type passed in by
     * the click binders is ignored, including rolodex, service and contact rows that hand over an
     * empty uid.
     */
    private void recordClick(int type, String uid, String name) {
        if (type == TYPE_COMPANY_USER
                || type == TYPE_FRIEND) {
            AppDataManager.getInstance().getFrequentUsersSource()
                    .addFrequentUser(uid, name);
        }
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions outside the list give null instead of throwing.
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across updateItems or appendItems.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // ListView keeps one recycle pool per view type and requires getItemViewType to be below
        // this count, so the count must stay above the largest TYPE_ value, which is 29.
        return 30;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the type stored on the row itself, so the list decides the layout with no
        // lookup.
        if (position >= 0 && position < items.size()) {
            SearchResult item = items.get(position);
            return item.type;
        }

        // -1 equals Adapter.IGNORE_ITEM_VIEW_TYPE, so a view returned for such a position is not
        // recycled. getView's default branch gives it a bare View.
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The type is read once and captured by the click listeners below, which use it to pick
        // analytics events and decide whether to record a frequent user.
        final int viewType = getItemViewType(position);

        View view = null;
        // A recycled convertView is reused without checking its tag. This relies on ListView
        // passing back only views created for the same view type, so each holder cast in the bind
        // switch matches the layout that the creation switch inflated.
        if (convertView != null) {
            view = convertView;
        } else {
            // Several types share one layout and holder. For example, company user, share record
            // and user-by-phone rows all get UserHolder, so the bind switch below handles them in
            // one case and branches on viewType inside it.
            switch (viewType) {
                case TYPE_TITLE:
                    view = inflater.inflate(R.layout.search_title_item, null);
                    view.setTag(new TitleHolder(view));
                    break;
                case TYPE_COMPANY_USER:
                case TYPE_SHARE_RECORD:
                case TYPE_USER_BY_PHONE:
                    view = inflater.inflate(R.layout.simple_list_item_1, null);
                    view.setTag(new UserHolder(view));
                    break;
                case TYPE_SERVICE_PHONE:
                    view = inflater.inflate(R.layout.service_phone_item, null);
                    view.setTag(new ServicePhoneHolder(view));
                    break;
                case TYPE_MORE_SERVICE_PHONE:
                case TYPE_MORE_CHAT:
                case TYPE_MORE_GROUP_CHAT:
                case TYPE_MORE_SHARE_RECORD:
                case TYPE_MORE_MOBILE_CONTACT:
                case TYPE_MORE_ROLODEX:
                case TYPE_MORE_DEPARTMENT:
                case TYPE_MORE_FRIENDS:
                case TYPE_MORE_MOBILE_USER:
                case TYPE_MORE_GROUP:
                case TYPE_MORE_COMMON_APP:
                case TYPE_MORE_CHAT_HISTORY:
                case TYPE_MORE_SERVICE_OPEN_ACCOUNT:
                    view = inflater.inflate(R.layout.more_item, null);
                    view.setTag(new MoreHolder(view));
                    break;
                case TYPE_GROUP:
                case TYPE_CHAT:
                case TYPE_GROUP_CHAT:
                    view = inflater.inflate(R.layout.group_search_item, null);
                    view.setTag(new GroupHolder(view));
                    break;
                case TYPE_ROLODEX:
                    view = inflater.inflate(R.layout.search_list_item_rolodex, null);
                    view.setTag(new RolodexItemHolder(view));
                    break;
                case TYPE_FRIEND:
                case TYPE_CONTACT:
                case TYPE_PHONE_USER:
                    view = inflater.inflate(R.layout.simple_list_item_3, null);
                    final ContactHolder holder = new ContactHolder(view);
                    view.setTag(holder);
                    // The invite button starts hidden for friend and contact rows, and only
                    // TYPE_PHONE_USER binding shows it. Because views are pooled per type, a
                    // friend or contact row never receives a view that was bound as a phone-user
                    // row.
                    holder.statusButton.setVisibility(View.GONE);
                    break;
                case TYPE_DEPARTMENT:
                    view = inflater.inflate(R.layout.dept_search_item, null);
                    view.setTag(new DepartmentHolder(view));
                    break;
                case TYPE_OPEN_ACCOUNT:
                case TYPE_COMMON_APP:
                    view = inflater.inflate(R.layout.simple_list_item_for_app, null);
                    view.setTag(new AppItemHolder(view));
                    break;

                case TYPE_COMMON_APP_LIST:
                    view = inflater.inflate(R.layout.simple_list_item_for_app_root, null);
                    view.setTag(new AppListHolder(view));
                    break;
                default:
                    // Unknown types, including -1, get an empty View with no tag; the bind
                    // switch's default branch leaves it untouched.
                    view = new View(activity);
                    break;
            }
        }

        // The second pass fills the holder of a new or recycled view with this row's data. A
        // recycled view keeps whatever the previous row set, so every branch has to set each
        // widget state it ever changes.
        switch (viewType) {
            case TYPE_TITLE: {
                TitleHolder holder = (TitleHolder) view.getTag();
                // Title rows carry their caption in the keyword field of SearchResult, not in a
                // separate field.
                holder.title.setText(items.get(position).keyword);
                break;
            }
            case TYPE_MORE_SERVICE_PHONE: {
                MoreHolder holder = (MoreHolder) view.getTag();
                // Every "more" row formats search_more_category with its own category string
                // resource, and only that inner resource differs between these cases.
                holder.label.setText(
                        activity.getString(
                                R.string.search_more_category,
                                activity.getString(R.string.public_service_phone)
                        )
                );
                break;
            }
            case TYPE_COMPANY_USER:
            case TYPE_SHARE_RECORD:
            case TYPE_USER_BY_PHONE: {
                final UserHolder holder = (UserHolder) view.getTag();
                // These row types require userVo to be set. uid is the text form of user.uid and
                // feeds the avatar, admin badge, chat target and own-user check.
                final UserVo user = items.get(position).userVo;
                final String uid = String.valueOf(user.uid);

                // When the row's selected flag is set, the organisation name appears as a header
                // above the row; otherwise the header is hidden, which also clears a header left
                // by a recycled view.
                if (items.get(position).selected) {
                    holder.headTitle.setVisibility(View.VISIBLE);
                    holder.headTitle.setText(user.orgName);
                } else {
                    holder.headTitle.setVisibility(View.GONE);
                }

                // User-by-phone rows swap the chat and call buttons for the short-call area. That
                // area can only be tapped when the user has a virtual cell phone; without one its
                // listener is removed and its icon and text are greyed with c_dark_40.
                if (viewType == TYPE_USER_BY_PHONE) {
                    holder.buttonLayout.setVisibility(View.GONE);
                    holder.shortCallLayout.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(user.getVirtualCellPhone())) {
                        holder.shortCallLayout.setEnabled(false);
                        holder.shortCallLayout.setOnClickListener(null);
                        holder.shortNumIcon.setTextColor(activity.getResources().getColor(R.color.c_dark_40));
                        holder.shortNumText.setTextColor(activity.getResources().getColor(R.color.c_dark_40));
                    } else {
                        holder.shortCallLayout.setEnabled(true);
                        holder.shortCallLayout.setOnClickListener(new DebouncingOnClickListener() {
                            @Override
                            public void doClick(View v) {
                                // The tap sends an SMS to the virtual cell phone through
                                // PersonDetailActions, passing an empty string before the number
                                // along with the user's name and uid.
                                PersonDetailActions.sendSms(activity, "", user.getVirtualCellPhone(),
                                        user.name, user.getUid());
                            }
                        });

                        holder.shortNumIcon.setTextColor(activity.getResources().getColor(R.color.c_dark));
                        holder.shortNumText.setTextColor(activity.getResources().getColor(R.color.c_dark));
                    }

                } else {
                    holder.buttonLayout.setVisibility(View.VISIBLE);
                    holder.shortCallLayout.setVisibility(View.GONE);
                    // A user whose type is 2 gets no chat button; every other type gets one wired
                    // to open a chat with that user.
                    if (user.type == 2) {
                        holder.chatView.setVisibility(View.GONE);
                    } else {
                        holder.chatView.setVisibility(View.VISIBLE);
                        holder.chatView.setOnClickListener(new DebouncingOnClickListener() {
                            @Override
                            public void doClick(View v) {
                                // Steps on tap: report the chat link, save the user in the
                                // activity's search history, record a frequent user (company users
                                // only), report the event for company or share rows, then open the
                                // chat named after the user with uid as the target.
                                DotClickReporter.report(CodeTable.CHAT_LINK);
                                ((SearchActivity) activity).addUserHistory(user);
                                recordClick(viewType, uid, user.name);
                                if (viewType
                                        == TYPE_COMPANY_USER) {
                                    DotClickReporter.report(UsageEvents.searchResultlistPersonnelCaiyunMessClick);
                                } else {
                                    DotClickReporter.report(UsageEvents.searchResultlistPersonnelShareMessClick);
                                }

                                ChatDetailActivity.openChatNamed(
                                        activity,
                                        uid,
                                        user.name,
                                        1, false
                                );
                            }
                        });
                    }
                }

                // The avatar is keyed by both name and uid.
                holder.avatar.setAvatarByUser(user.name, uid);

                // PinyinMatcher compares the keyword with the name and its pinyin units, and
                // writes the part of the name to colour into matched when it succeeds.
                List<PinyinUnit> namePinyinUnits = user.getNamePinyinUnits();

                StringBuffer matched = new StringBuffer();
                String name = user.name;
                String number = null;

                // For rows found by user search, the title is highlighted when the name matches.
                // Otherwise the phone or custom field that holds the keyword is highlighted
                // instead. Rows from any other search type highlight the keyword inside the
                // department name.
                if (user.getSearchType() == IUserVo.SearchType.User) {
                    boolean isMatchedName = PinyinMatcher.match(namePinyinUnits, name, keyword, matched);

                    if (isMatchedName) {
                        AppUtils.setColoredText(holder.title, user.name, matched.toString());
                        // The name matched, so the number line just shows the first non-empty
                        // phone from getBestPhone.
                        number = getBestPhone(user);

                        holder.number.setText(number);
                    } else {
                        // The name did not match, so the keyword is searched for in the phone
                        // fields, in getMatchingPhone's priority order, and the first phone
                        // containing it is coloured.
                        number = getMatchingPhone(user, keyword);

                        if (!TextUtils.isEmpty(number)) {
                            AppUtils.setColoredText(holder.number, number, keyword);
                        } else if (!TextUtils.isEmpty(user.customField)) {
                            try {
                                Gson gson = new Gson();
                                Map<String, String> extraInfo = gson.fromJson(user.customField, new TypeToken<LinkedHashMap<String, String>>() {
                                }.getType());

                                if (extraInfo != null && extraInfo.size() > 0) {
                                    for (Map.Entry<String, String> entry : extraInfo.entrySet()) {
                                        if (!TextUtils.isEmpty(entry.getValue()) && TextUtils.isDigitsOnly(entry.getValue())
                                                && entry.getValue().contains(keyword)) {
                                            AppUtils.setColoredText(holder.number, entry.getValue(), keyword);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // malformed custom fields are ignored
                            }

                            // number still receives getBestPhone, so the call icon and the later
                            // number binding have a value even though the display came from a
                            // custom field.
                            number = getBestPhone(user);
                        } else {
                            // With neither a matching phone nor custom fields, the best phone is
                            // shown uncoloured.
                            number = getBestPhone(user);
                            holder.number.setText(number);
                        }

                        // The title stays plain in this branch because the name did not match.
                        holder.title.setText(user.name);
                    }

                    holder.subTitle.setText(user.departName);
                } else {
                    // Rows from other search types keep the plain name and best phone, and the
                    // keyword is coloured inside the department name instead.
                    holder.title.setText(user.name);

                    number = getBestPhone(user);

                    holder.number.setText(number);
                    AppUtils.setColoredText(holder.subTitle, user.departName, keyword);
                }
                // An empty department name hides the subtitle line for both search branches.
                if (TextUtils.isEmpty(user.departName)) {
                    holder.subTitle.setVisibility(View.GONE);
                } else {
                    holder.subTitle.setVisibility(View.VISIBLE);
                }

                // The admin badge depends on the row's organisation and uid; online status is
                // skipped for share-record rows.
                AppUtils.setAdminTag(holder.badge, user.orgId, uid);
                if (viewType != TYPE_SHARE_RECORD) {
                    AppUtils.setUserStatus(holder.avatar, holder.status, user);
                }

                // For rows other than user-by-phone, bindNumberText rewrites holder.number with
                // number and masks it when this org and user may not show phones. Its result
                // becomes the invalid flag for the call icon, so a masked number is greyed out and
                // cannot be dialled from here.
                if (viewType != TYPE_USER_BY_PHONE) {
                    boolean isContactFilterEnable = bindNumberText(holder.number, number, user.orgId, uid, keyword);

                    // Compact mode hides the chat and call buttons and shows the edit view without
                    // binding any call action.
                    if (compactMode) {
                        holder.buttonLayout.setVisibility(View.GONE);
                        holder.editView.setVisibility(View.VISIBLE);
                    } else {
                        holder.buttonLayout.setVisibility(View.VISIBLE);
                        holder.editView.setVisibility(View.GONE);
                        // After the call icon is bound, the whole button area is hidden on the
                        // signed-in user's own row and whenever CommonUtils.isGuangxiApp is true;
                        // otherwise it is shown.
                        bindUserAction(user, viewType, holder.mobileIcon, number, name, uid, isContactFilterEnable);
                        if (uid.equals(AccountManager.getInstance().getUid())) {
                            holder.buttonLayout.setVisibility(View.GONE);
                        } else if(CommonUtils.isGuangxiApp()){
                            holder.buttonLayout.setVisibility(View.GONE);
                        }else {
                            holder.buttonLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // Rules for the short-number tag: isJiangxiApp always hides it. User-by-phone rows
                // show tag_dh when there is a virtual phone; without one they hide it under
                // isGuangxiApp and show tag_dh_invalid otherwise. All other rows show tag_dh only
                // when there is a virtual phone.
                if(CommonUtils.isJiangxiApp()){
                    holder.shortNumberTag.setVisibility(View.GONE);
                }else if (viewType == TYPE_USER_BY_PHONE) {
                    holder.shortNumberTag.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(user.getVirtualCellPhone())) {
                        holder.shortNumberTag.setImageResource(R.drawable.tag_dh);
                    } else if (CommonUtils.isGuangxiApp()) {
                        holder.shortNumberTag.setVisibility(View.GONE);
                    } else {
                        holder.shortNumberTag.setImageResource(R.drawable.tag_dh_invalid);
                    }
                } else if (!TextUtils.isEmpty(user.getVirtualCellPhone())) {
                    holder.shortNumberTag.setVisibility(View.VISIBLE);
                    holder.shortNumberTag.setImageResource(R.drawable.tag_dh);
                } else {
                    holder.shortNumberTag.setVisibility(View.GONE);
                }
                break;
            }
            case TYPE_ROLODEX: {
                RolodexItemHolder holder = (RolodexItemHolder) view.getTag();
                RolodexSortItem rolodex = items.get(position).rolodexVo;
                // Rolodex rows use the name pinyin value as both avatar text and title, and the
                // stored head address as the avatar image.
                holder.avatar.setTextAndUrl(rolodex.getNamePinyin(), rolodex.getInfo().getHeadAddress());

                AppUtils.setColoredText(holder.title, rolodex.getNamePinyin(), keyword);
                AppUtils.setColoredText(holder.subTitle, rolodex.getNameInitial(), keyword);
                // Custom-order cards show the phone number in the third line; others show the
                // company name. Either way the keyword is coloured.
                if (rolodex.isCustomOrder()) {
                    AppUtils.setColoredText(holder.numberOrJob, rolodex.getPhoneNumber(), keyword);
                } else {
                    AppUtils.setColoredText(holder.numberOrJob, rolodex.getCompanyName(), keyword);
                }

                // The call icon gets an empty uid, so recordClick stores nothing; the tap reports
                // CodeTable.SMS for this type.
                bindActionIcon(viewType, holder.mobileIcon, rolodex.getPhoneNumber(), rolodex.getNamePinyin(), "", false);
                break;
            }
            case TYPE_MORE_GROUP: {
                MoreHolder holder = (MoreHolder) view.getTag();
                holder.label.setText(
                        activity.getString(
                                R.string.search_more_category,
                                activity.getString(R.string.my_trib)
                        )
                );
                break;
            }
            case TYPE_MORE_GROUP_CHAT: {
                MoreHolder holder = (MoreHolder) view.getTag();
                holder.label.setText(
                        activity.getString(
                                R.string.search_more_category,
                                activity.getString(R.string.group_chat_record)
                        )
                );
                break;
            }
            case TYPE_MORE_SHARE_RECORD: {
                MoreHolder holder = (MoreHolder) view.getTag();
                holder.label.setText(
                        activity.getString(
                                R.string.search_more_category,
                                activity.getString(R.string.share_contacts)
                        )
                );
                break;
            }
            case TYPE_MORE_MOBILE_CONTACT: {
                MoreHolder holder = (MoreHolder) view.getTag();
                holder.label.setText(
                        activity.getString(
                                R.string.search_more_category,
                                activity.getString(R.string.mobile_list)
                        )
                );
                break;
            }
            case TYPE_MORE_ROLODEX: {
                MoreHolder holder = (MoreHolder) view.getTag();
                holder.label.setText(
                        activity.getString(
                                R.string.search_more_category,
                                activity.getString(R.string.single_rolex)
                        )
                );
                break;
            }
            case TYPE_SERVICE_PHONE: {
                ServicePhoneHolder holder = (ServicePhoneHolder) view.getTag();
                ServiceVO service = items.get(position).serviceVo;

                // The phone is shown plain and the sub-service name is highlighted. The call icon
                // is hidden when the phone is empty.
                holder.subTitle.setText(service.phone);
                AppUtils.setColoredText(holder.title, service.subService, keyword);

                bindActionIcon(viewType, holder.mobileIcon, service.phone, service.subService, "", false);
                break;
            }
            case TYPE_MORE_DEPARTMENT: {
                MoreHolder holder = (MoreHolder) view.getTag();
                holder.label.setText(
                        activity.getString(
                                R.string.search_more_category,
                                activity.getString(R.string.department)
                        )
                );
                break;
            }
            case TYPE_MORE_CHAT_HISTORY: {
                MoreHolder holder = (MoreHolder) view.getTag();
                holder.label.setText(
                        activity.getString(
                                R.string.search_more_category,
                                activity.getString(R.string.chat_record)
                        )
                );
                break;
            }
            case TYPE_MORE_SERVICE_OPEN_ACCOUNT: {
                MoreHolder holder = (MoreHolder) view.getTag();
                holder.label.setText(
                        activity.getString(
                                R.string.search_more_category,
                                activity.getString(R.string.servicenostring)
                        )
                );
                break;
            }
            case TYPE_MORE_FRIENDS: {
                MoreHolder holder = (MoreHolder) view.getTag();
                holder.label.setText(
                        activity.getString(
                                R.string.search_more_category,
                                activity.getString(R.string.my_friends)
                        )
                );
                break;
            }
            case TYPE_MORE_MOBILE_USER: {
                MoreHolder holder = (MoreHolder) view.getTag();
                holder.label.setText(
                        activity.getString(
                                R.string.search_more_category,
                                activity.getString(R.string.contact_search_tab)
                        )
                );
                break;
            }
            case TYPE_MORE_CHAT: {
                MoreHolder holder = (MoreHolder) view.getTag();
                holder.label.setText(
                        activity.getString(
                                R.string.search_more_category,
                                activity.getString(R.string.single_chat_record)
                        )
                );
                break;
            }

            case TYPE_MORE_COMMON_APP: {
                MoreHolder holder = (MoreHolder) view.getTag();
                holder.label.setText(
                        activity.getString(
                                R.string.search_more_category,
                                activity.getString(R.string.common_app)
                        )
                );
                break;
            }
            case TYPE_CONTACT: {
                final ContactHolder holder = (ContactHolder) view.getTag();
                final Contacts contacts = items.get(position).contacts;
                // Name and phone are set plainly first, so the default search type still shows
                // both with no highlight.
                holder.title.setText(contacts.getName());
                holder.subtitle.setText(contacts.getPhoneNumber());
                holder.avatar.setAvatarByUser(contacts.getName(), null);

                // The search type decides which field gets the matched keywords coloured: the name
                // for Name matches, the phone for Number matches.
                switch (contacts.getSearchType()) {
                    case Name:
                        AppUtils.setColoredText(holder.title, contacts.getName(), contacts.getMatchKeywords().toString());
                        holder.subtitle.setText(contacts.getPhoneNumber());
                        break;
                    case Number:
                        holder.title.setText(contacts.getName());
                        AppUtils.setColoredText(holder.subtitle, contacts.getPhoneNumber(), contacts.getMatchKeywords().toString());
                        break;
                    default:
                        break;
                }

                // Contacts have no uid, so an empty one is passed and the tap records no frequent
                // user.
                bindContactAction(contacts, viewType, holder.mobileIcon, contacts.getPhoneNumber(), contacts.getName(), "", false);

                break;
            }
            case TYPE_FRIEND: {
                ContactHolder holder = (ContactHolder) view.getTag();
                FriendVo friend = items.get(position).friendVo;
                // Friend rows follow the contact pattern, but the call icon carries the friend's
                // uid, so a tap records a frequent user and reports CodeTable.PHONE_CALL.
                holder.title.setText(friend.getName());
                holder.subtitle.setText(friend.getMobile());
                holder.avatar.setAvatarByUser(friend.getName(), null);

                switch (friend.getSearchType()) {
                    case Name:
                        AppUtils.setColoredText(holder.title, friend.getName(), friend.getMatchKeywords().toString());
                        holder.subtitle.setText(friend.getMobile());
                        break;
                    case Number:
                        holder.title.setText(friend.getName());
                        AppUtils.setColoredText(holder.subtitle, friend.getMobile(), friend.getMatchKeywords().toString());
                        break;
                    default:
                        break;
                }

                bindActionIcon(viewType, holder.mobileIcon, friend.getMobile(), friend.getName(), friend.getUid(), false);
                break;
            }
            case TYPE_PHONE_USER: {
                ContactHolder holder = (ContactHolder) view.getTag();
                final ContactsMatchedVo matchedVo = items.get(position).matchedVo;
                holder.title.setText(matchedVo.getName());
                holder.subtitle.setText(matchedVo.getMobile());
                holder.avatar.setAvatarByUser(matchedVo.getName(), matchedVo.getUid());
                // The state comes from phoneStates, filled by updateItems or appendItems. It is
                // null when loading failed or the uid was not returned, and null is shown the same
                // way as an added contact.
                final PhoneContactState state = phoneStates.get(matchedVo.getUid());
                holder.statusButton.setVisibility(View.VISIBLE);

                // Only UnInvited leaves the button enabled with style 1, and a matchedVo type of 2
                // selects the unsent-unactivated text. Every other state, null included, gets the
                // disabled grey style 3 with has_been_sent for Sended and has_been_add otherwise.
                // Example: a null state gives style 3, disabled, labelled has_been_add.
                if (state == PhoneContactState.UnInvited) {
                    holder.statusButton.setBtnType(1);
                    holder.statusButton.refresh();
                    holder.statusButton.setEnabled(true);
                    if (matchedVo.getType() == 2) {
                        holder.statusButton.setText(activity.getString(R.string.has_been_unsent_unactivated));
                    } else {
                        holder.statusButton.setText(activity.getString(R.string.has_been_unsent));
                    }
                } else {
                    holder.statusButton.setBtnType(3);
                    holder.statusButton.applyStyle(ContextCompat.getColor(activity, R.color.c_gray4),
                            ContextCompat.getColor(activity, R.color.transparent));
                    holder.statusButton.setEnabled(false);
                    if (state == PhoneContactState.Sended) {
                        holder.statusButton.setText(activity.getString(R.string.has_been_sent));
                    } else {
                        holder.statusButton.setText(activity.getString(R.string.has_been_add));
                    }
                }

                // The listener gets the state and type captured at bind time, so a state change
                // reaches it only after the row is bound again.
                holder.statusButton.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        if (listener != null) {
                            listener.onPhoneContactAction(matchedVo, state, matchedVo.getType());
                        }
                    }
                });

                switch (matchedVo.getSearchType()) {
                    case Name:
                        AppUtils.setColoredText(holder.title, matchedVo.getName(), matchedVo.getMatchKeywords().toString());
                        holder.subtitle.setText(matchedVo.getMobile());
                        break;
                    case Number:
                        holder.title.setText(matchedVo.getName());
                        AppUtils.setColoredText(holder.subtitle, matchedVo.getMobile(), matchedVo.getMatchKeywords().toString());
                        break;
                    default:
                        break;
                }

                // Phone-user rows never show the call icon.
                holder.mobileIcon.setVisibility(View.GONE);
                break;
            }
            case TYPE_GROUP: {
                GroupHolder holder = (GroupHolder) view.getTag();
                GroupVo group = items.get(position).groupVo;
                List<GroupUser> members = group.members;
                List<String> memberNames = group.memberNames;
                List<String> matchedNames = new ArrayList<>();
                String included;

                if (memberNames != null && memberNames.size() > 0) {
                    for (String memberName : memberNames) {
                        if (!TextUtils.isEmpty(memberName) && memberName.toLowerCase().contains(keyword.toLowerCase())) {
                            matchedNames.add(memberName);
                        }
                        // The check runs after each add, so the list stops at exactly 20 names.
                        if (matchedNames.size() >= 20) {
                            break;
                        }
                    }
                    included = Joiner.on("\u3001").join(matchedNames);
                } else if (members != null && members.size() > 0) {
                    List<String> matchedUsers = new ArrayList<>();
                    for (GroupUser member : members) {
                        if (member.getUserName() != null && member.getUserName().toLowerCase().contains(keyword.toLowerCase())) {
                            matchedUsers.add(member.getUserName());
                        }
                    }
                    included = Joiner.on("\u3001").join(matchedUsers);
                } else {
                    included = "";
                }

                // The group name is highlighted; the title is set on every bind, so recycled text
                // never lingers.
                AppUtils.setColoredText(holder.title, group.name, keyword);
                // subTitle is set only when at least one member name matched, emptied otherwise.
                if (!TextUtils.isEmpty(included)) {
                    AppUtils.setColoredText(holder.subTitle, activity.getString(R.string.include, included), keyword);
                } else {
                    holder.subTitle.setText("");
                }
                // Group rows always show the group avatar and hide the single avatar that chat
                // rows share with this layout.
                holder.singleAvatar.setVisibility(View.GONE);
                holder.groupAvatar.setVisibility(View.VISIBLE);
                holder.groupAvatar.setAvatar(group);
                break;
            }
            case TYPE_CHAT:
            case TYPE_GROUP_CHAT: {
                GroupHolder holder = (GroupHolder) view.getTag();
                SearchResult item = items.get(position);
                MessageVO messageVo = item.messageVo;
                // Both chat types read name, cid, last message and hit count from messageVo.
                String cid = messageVo.cid;
                String name = messageVo.name;
                String lastMessage = messageVo.lastMessage;
                int count = messageVo.count;

                if (item.type == TYPE_CHAT) {
                    holder.groupAvatar.setVisibility(View.GONE);
                    holder.singleAvatar.setVisibility(View.VISIBLE);
                    holder.title.setText(name);
                    holder.singleAvatar.setAvatarByUser(name, cid);
                    // With more than one hit, the subtitle shows the n_chat_record string
                    // formatted with the count, e.g. 3 gives that text for 3 records. With one hit
                    // the last message is shown with the keyword coloured.
                    if (count > 1) {
                        holder.subTitle.setText(activity.getString(R.string.n_chat_record, count));
                    } else {
                        AppUtils.setColoredText(holder.subTitle, lastMessage, keyword);
                    }
                } else if (item.type == TYPE_GROUP_CHAT) {
                    holder.title.setText(name);
                    if (count > 1) {
                        holder.subTitle.setText(activity.getString(R.string.n_chat_record, count));
                    } else {
                        AppUtils.setColoredText(holder.subTitle, lastMessage, keyword);
                    }

                    holder.groupAvatar.setVisibility(View.VISIBLE);
                    holder.singleAvatar.setVisibility(View.GONE);
                    // The group avatar is looked up by cid parsed as a long, so group chat rows
                    // need a numeric cid; Long.valueOf throws NumberFormatException otherwise.
                    holder.groupAvatar.setAvatar(Long.valueOf(messageVo.cid).longValue());
                }
                break;
            }
            case TYPE_DEPARTMENT: {
                DepartmentHolder holder = (DepartmentHolder) view.getTag();
                BranchVo obj = items.get(position).branchVo;

                // As with user rows, the selected flag shows the organisation name as a header
                // above the department row.
                if (items.get(position).selected) {
                    holder.headTitle.setVisibility(View.VISIBLE);
                    holder.headTitle.setText(obj.orgName);
                } else {
                    holder.headTitle.setVisibility(View.GONE);
                }

                // The parent path comes from buildDepartmentPath and is coloured with the brand
                // color through CommonUtils.highlightAll. An empty path hides the department line.
                String depPath = buildDepartmentPath(obj.orgId, obj.departmentId);
                if (!TextUtils.isEmpty(depPath)) {
                    holder.department
                            .setText(CommonUtils.highlightAll(depPath, keyword,
                                                          ContextCompat.getColor(activity, R.color.c_brand)));
                    holder.department.setVisibility(View.VISIBLE);
                } else {
                    holder.department.setVisibility(View.GONE);
                }
                AppUtils.setColoredText(holder.title, obj.name, keyword);

                break;
            }
            case TYPE_OPEN_ACCOUNT: {
                AppItemHolder holder = (AppItemHolder) view.getTag();
                OpenAccountVo account = items.get(position).openAccountVo;

                // Rows without an account skip binding. Otherwise the name is highlighted through
                // pinyin matching and the logo is loaded from its URL.
                if (account != null) {
                    bindHighlightedText(holder.title, account.getPinyinUnits(), account.name, keyword);
                    holder.icon.setVisibility(View.VISIBLE);
                    holder.icon.setImageURI(account.logoUrl);
                }

                break;
            }

            case TYPE_COMMON_APP: {
                AppItemHolder holder = (AppItemHolder) view.getTag();
                AppInfoVo app = items.get(position).appVo;
                if (app != null) {
                    bindHighlightedText(holder.title, app.getPinyinUnits(), app.getName(), keyword);
                    holder.icon.setVisibility(View.VISIBLE);
                    holder.icon.setImageURI(app.getIcon());
                }
                break;
            }

            case TYPE_COMMON_APP_LIST: {
                AppListHolder holder = (AppListHolder) view.getTag();
                List<AppInfoVo> list = items.get(position).appList;
                // The container is cleared first because a recycled row still holds the app views
                // it showed before. One child is inflated per app without attaching, then added in
                // list order.
                holder.container.removeAllViews();
                if (CollectionUtils.isNotEmptyCollection(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        AppInfoVo app = list.get(i);
                        View v = LayoutInflater.from(activity)
                                .inflate(R.layout.simple_list_item_for_app_item, holder.container, false);
                        SimpleDraweeView icon = v.findViewById(R.id.img_avatar);
                        TextView title = v.findViewById(R.id.tv_title);
                        ImageView iv_new = v.findViewById(R.id.iv_new);
                        icon.setImageURI(app.getIcon());
                        bindHighlightedText(title, app.getPinyinUnits(), app.getName(), keyword);
                        // The new badge follows app.isNew on every child.
                        if (app.isNew()) {
                            iv_new.setVisibility(View.VISIBLE);
                        } else {
                            iv_new.setVisibility(View.GONE);
                        }

                        // A tap does nothing while no listener is set. With one, the app is saved
                        // to history only when the activity is a SearchActivity, then handed to
                        // openApp.
                        v.setOnClickListener(new DebouncingOnClickListener() {
                            @Override
                            public void doClick(View v) {
                                if (listener != null) {
                                    if (activity instanceof SearchActivity) {
                                        ((SearchActivity) activity).addAppHistory(app);
                                    }
                                    listener.openApp(app);
                                }
                            }
                        });
                        holder.container.addView(v);

                    }
                }
            }

            default:
                break;
        }

        return view;
    }

    /**
     * Call icon binder for rolodex, service-phone and friend rows. A tap records a frequent user
     * (friends only), dials through AppUtils.callPhoneWithPermission, then reports PHONE_CALL for
     * friends or SMS for rolodex rows; other types report nothing.
     */
    private void bindActionIcon(final int type, FontIcon icon, final String phone, final String name, final String uid, boolean invalid) {
        setIconListener(icon, phone, invalid, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                recordClick(type, uid, name);

                AppUtils.callPhoneWithPermission(activity, phone, name, uid);

                if (type == TYPE_FRIEND) {
                    DotClickReporter.report(CodeTable.PHONE_CALL);
                } else if (type == TYPE_ROLODEX) {
                    DotClickReporter.report(CodeTable.SMS);
                }
            }
        });
    }

    /**
     * Sets the shared call icon state. An empty phone hides the icon. An invalid phone shows it in
     * c_gray3 with no click; otherwise it is c_gray5 with the listener. Visibility, color and
     * listener are all set each time because icons are recycled.
     */
    private void setIconListener(FontIcon icon, String phone, boolean invalid, DebouncingOnClickListener listener) {
        if (!TextUtils.isEmpty(phone)) {
            icon.setVisibility(View.VISIBLE);
            if (invalid) {
                icon.setTextColor(activity.getResources().getColor(R.color.c_gray3));
                icon.setOnClickListener(null);
            } else {
                icon.setTextColor(activity.getResources().getColor(R.color.c_gray5));
                icon.setOnClickListener(listener);
            }


        } else {
            icon.setVisibility(View.GONE);
        }
    }

    /**
     * Call icon binder for company-user and share-record rows. A tap saves the user to search
     * history on the SearchActivity, records a frequent user for company users, dials, reports the
     * type-specific call event, then always reports USER_ACTION. Example: a share-record tap
     * reports ShareCallClick followed by USER_ACTION.
     */
    private void bindUserAction(final UserVo user, final int type, FontIcon icon, final String phone, final String name, final String uid, boolean invalid) {
        setIconListener(icon, phone, invalid, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ((SearchActivity) activity).addUserHistory(user);
                recordClick(type, uid, name);

                AppUtils.callPhoneWithPermission(activity, phone, name, uid);

                if(type == TYPE_COMPANY_USER){
                    DotClickReporter.report(UsageEvents.searchResultlistPersonnelCaiyunCallClick);
                }else if(type == TYPE_SHARE_RECORD){
                    DotClickReporter.report(UsageEvents.searchResultlistPersonnelShareCallClick);
                }

                DotClickReporter.report(CodeTable.USER_ACTION);
            }
        });
    }

    /**
     * Call icon binder for phone contact rows. A tap saves the contact to search history, dials,
     * and reports both PhoneCallClick and CONTACT_INVITE; recordClick is a no-op for TYPE_CONTACT.
     */
    private void bindContactAction(final Contacts contacts, final int type, FontIcon icon, final String phone, final String name, final String uid, boolean invalid) {
        setIconListener(icon, phone, invalid, new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ((SearchActivity) activity).addContactHistory(contacts);
                recordClick(type, uid, name);
                AppUtils.callPhoneWithPermission(activity, phone, name, uid);

                DotClickReporter.report(UsageEvents.searchResultlistPersonnelPhoneCallClick);
                DotClickReporter.report(CodeTable.CONTACT_INVITE);
            }
        });
    }

    /**
     * Only user rows call this, and its return value is passed as the invalid flag of
     * bindUserAction, which greys out the call icon.
     */
    private boolean bindNumberText(TextView view, final String number, final long orgId, final String uid, String keyword) {
        boolean isContainFilter;

        // If the phone may not be shown for this org and user, the number is masked with
        // DeviceUtils.maskPhone and the method returns true. Otherwise the plain number is shown
        // and it returns false.
        if (!AccountManager.getInstance().isShowPhone(orgId, uid)) {
            AppUtils.setColoredText(view, DeviceUtils.maskPhone(number), keyword);
            isContainFilter = true;
        } else {
            AppUtils.setColoredText(view, number, keyword);
            isContainFilter = false;
        }

        return isContainFilter;
    }

    /**
     * When the pinyin match fails, the text is still coloured wherever the raw keyword occurs in
     * it.
     */
    private void bindHighlightedText(TextView view, List<PinyinUnit> textPinyin, String text, String keyword) {
        StringBuffer matched = new StringBuffer();

        boolean isMatchedName = PinyinMatcher.match(textPinyin, text, keyword, matched);

        if (isMatchedName) {
            AppUtils.setColoredText(view, text, matched.toString());
        } else {
            AppUtils.setColoredText(view, text, keyword);
        }
    }

    /**
     * Builds the department path from the innermost to the outermost department,
     * joined by " < "; empty when there is at most one department.
     */
    private String buildDepartmentPath(long orgId, long departmentId) {
        // Example: three departments A, B, C in list order make the loop run at i = 2, 1, 0 and
        // give "C < B < A". A null list, an empty list or a single department gives an empty
        // string.
        List<Department> departments = ServiceLocator.getInstance().getContactsDbManager()
                .findParentDepartments(orgId, departmentId);
        boolean hasDepartments = CollectionUtils.isNotEmptyCollection(departments);
        String path = "";

        if (hasDepartments && departments.size() > 1) {
            for (int i = departments.size() - 1; i >= 0; i--) {
                Department department = departments.get(i);
                if (i == 0) {
                    path = path + department.getName();
                } else {
                    path = path + department.getName() + " < ";
                }
            }
        }

        return path;
    }

    /**
     * Returns the first phone field containing filter, checked in this order: virtual cell,
     * mobile, home, work, work 2, short number, short number 2. It returns an empty string when
     * none contains it. Example: filter "138" with no virtual phone and mobile "13800001111"
     * returns the mobile. Fields are only null-checked, so with an empty filter the first non-null
     * field wins even if it is empty.
     */
    private String getMatchingPhone(UserVo user, String filter) {
        String phone = "";

        if (user.virtualCellPhone != null && user.virtualCellPhone.contains(filter)) {
            phone = user.virtualCellPhone;
        } else if (user.mobile != null && user.mobile.contains(filter)) {
            phone = user.mobile;
        } else if (user.homePhone != null && user.homePhone.contains(filter)) {
            phone = user.homePhone;
        } else if (user.workPhone != null && user.workPhone.contains(filter)) {
            phone = user.workPhone;
        } else if (user.workPhone2 != null && user.workPhone2.contains(filter)) {
            phone = user.workPhone2;
        } else if (user.shortNum != null && user.shortNum.contains(filter)) {
            phone = user.shortNum;
        } else if (user.shortNum2 != null && user.shortNum2.contains(filter)) {
            phone = user.shortNum2;
        }

        return phone;
    }

    /**
     * Same field order as getMatchingPhone, but it returns the first non-empty field. Example:
     * virtual cell and mobile empty, home phone "5551234" returns "5551234". It returns an empty
     * string when all are empty, which hides the call icon.
     */
    private String getBestPhone(UserVo user) {
        String phone = "";

        if (!TextUtils.isEmpty(user.virtualCellPhone)) {
            phone = user.virtualCellPhone;
        } else if (!TextUtils.isEmpty(user.mobile)) {
            phone = user.mobile;
        } else if (!TextUtils.isEmpty(user.homePhone)) {
            phone = user.homePhone;
        } else if (!TextUtils.isEmpty(user.workPhone)) {
            phone = user.workPhone;
        } else if (!TextUtils.isEmpty(user.workPhone2)) {
            phone = user.workPhone2;
        } else if (!TextUtils.isEmpty(user.shortNum)) {
            phone = user.shortNum;
        } else if (!TextUtils.isEmpty(user.shortNum2)) {
            phone = user.shortNum2;
        }

        return phone;
    }

    public void appendItems(List<SearchResult> items) {
        // The new rows are added to the shared list before states are loaded, so the list grows
        // even if the state query fails. The keyword is left as it was.
        this.items.addAll(items);

        try {
            // The states for the TYPE_PHONE_USER ids in this appended batch are merged into a
            // copy of the current map. If loading throws, the previous map stays and the list
            // still refreshes.
            Map<String, PhoneContactState> merged = new HashMap<>(phoneStates);
            // A uid already in the map takes the state from this newer load, because putAll
            // overwrites existing keys.
            merged.putAll(phoneContactRepository.getPhoneContactStates(collectUserIds(items)));
            phoneStates = merged;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Notifying after the state merge means new phone-user rows bind with their states already
        // in place.
        notifyDataSetChanged();
    }

    public void updateItems(List<SearchResult> items, String filter) {
        // The list reference and the highlight keyword are replaced together, so every row is
        // rebound against the new keyword.
        this.items = items;
        this.keyword = filter;

        try {
            // If loading throws, the previous map stays in place, still holding states for the
            // earlier results' uids.
            phoneStates = phoneContactRepository.getPhoneContactStates(collectUserIds(items));
        } catch (Exception e) {
            e.printStackTrace();
        }

        notifyDataSetChanged();
    }

    /**
     * Only TYPE_PHONE_USER rows contribute ids, and they need matchedVo set; duplicates are kept.
     * An input with no such rows produces an empty list for the query.
     */
    private List<String> collectUserIds(List<SearchResult> items) {
        List<String> uids = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            SearchResult result = items.get(i);

            if (result.type == TYPE_PHONE_USER) {
                uids.add(result.matchedVo.getUid());
            }
        }

        return uids;
    }

    /**
     * Returns the adapter's current map itself. appendItems always swaps in a new map, so a
     * reference taken earlier does not see states merged later.
     */
    public Map<String, PhoneContactState> getPhoneStates() {
        return phoneStates;
    }

    /**
     * Does not notify the list; call notifyDataSetChanged or update the items to redraw rows in
     * the new mode.
     */
    public void setCompactMode(boolean isCompact) {
        this.compactMode = isCompact;
    }

    /**
     * Replacing the listener affects rows bound earlier too, because their click handlers read the
     * field when tapped.
     */
    public void setListener(SearchItemListener listener) {
        this.listener = listener;
    }

    /**
     * Holder for section title rows, caching the single caption view.
     */
    class TitleHolder {
        TextView title;

        TitleHolder(View view) {
            title = view.findViewById(R.id.tv_title);
        }
    }


    /**
     * Holder for the app list row, whose container is refilled with one child per app on each
     * bind.
     */
    class AppListHolder {
        LinearLayout container;

        AppListHolder(View view) {
            container = view.findViewById(R.id.item_layout);
        }
    }

    /**
     * Holder for open-account and common-app rows, which share one layout of a title and an image
     * loaded from a URL.
     */
    class AppItemHolder {
        TextView title;
        SimpleDraweeView icon;

        AppItemHolder(View view) {
            title = view.findViewById(R.id.tv_title);
            icon = view.findViewById(R.id.img_avatar);
        }
    }

    /**
     * Holder for the simple_list_item_1 layout shared by company-user, share-record and
     * user-by-phone rows. It caches every widget that the user case of getView toggles.
     */
    class UserHolder {
        TextView headTitle;
        TextView title;
        TextView subTitle;
        TextView number;
        AvatarImageView avatar;
        TextView status;
        ImageView badge;
        FontIcon mobileIcon;
        View chatView;
        View buttonLayout;
        View shortCallLayout;
        View editView;
        ImageView shortNumberTag;
        TextView shortNumIcon;
        TextView shortNumText;

        UserHolder(View view) {
            headTitle = view.findViewById(R.id.tv_head_title);
            title = view.findViewById(R.id.tv_title);
            subTitle = view.findViewById(R.id.tv_sub_title);
            number = view.findViewById(R.id.tv_number);
            avatar = view.findViewById(R.id.img_avatar);
            status = view.findViewById(R.id.tv_status);
            badge = view.findViewById(R.id.img_badge);
            mobileIcon = view.findViewById(R.id.img_mobile);
            chatView = view.findViewById(R.id.img_chat);
            buttonLayout = view.findViewById(R.id.btn_layout);
            shortCallLayout = view.findViewById(R.id.short_call_layout);
            editView = view.findViewById(R.id.edit_tv);
            // The chat button starts visible; binding then hides it for users whose type is 2 and
            // for user-by-phone rows through their hidden button area.
            chatView.setVisibility(View.VISIBLE);

            shortNumberTag = view.findViewById(R.id.short_number_tag);
            shortNumIcon = view.findViewById(R.id.short_num_icon);
            shortNumText = view.findViewById(R.id.short_num_tv);
        }
    }

    /**
     * Holder for rolodex card rows with title, initials, phone or company line, avatar and call
     * icon.
     */
    class RolodexItemHolder {
        TextView title;
        TextView subTitle;
        TextView numberOrJob;
        AvatarImageView avatar;
        FontIcon mobileIcon;

        RolodexItemHolder(View view) {
            title = view.findViewById(R.id.tv_title);
            subTitle = view.findViewById(R.id.tv_sub_title);
            numberOrJob = view.findViewById(R.id.tv_number_or_job);
            avatar = view.findViewById(R.id.img_avatar);
            mobileIcon = view.findViewById(R.id.img_mobile);
        }
    }

    /**
     * Holder shared by group, single chat and group chat rows. Binding switches between the group
     * avatar and the single avatar depending on the row type.
     */
    class GroupHolder {
        TextView title;
        TextView subTitle;
        TextView sendTime;
        GroupAvatarItemView groupAvatar;
        AvatarImageView singleAvatar;

        GroupHolder(View view) {
            title = view.findViewById(R.id.tv_title);
            subTitle = view.findViewById(R.id.tv_sub_title);
            sendTime = view.findViewById(R.id.send_time);
            groupAvatar = view.findViewById(R.id.img_group_avatar);
            singleAvatar = view.findViewById(R.id.img_single_avatar);
        }
    }

    /**
     * Holder for service-phone rows with the service name, phone line and call icon.
     */
    class ServicePhoneHolder {
        TextView title;
        TextView subTitle;
        FontIcon mobileIcon;

        ServicePhoneHolder(View view) {
            title = view.findViewById(R.id.tv_title);
            subTitle = view.findViewById(R.id.tv_sub_title);
            mobileIcon = view.findViewById(R.id.img_mobile);
        }
    }

    /**
     * Holder shared by friend, contact and phone-user rows. statusButton is hidden at creation and
     * shown only by phone-user binding.
     */
    class ContactHolder {
        TextView title;
        CustomizedButton statusButton;
        TextView subtitle;
        AvatarImageView avatar;
        FontIcon mobileIcon;

        ContactHolder(View view) {
            title = view.findViewById(R.id.tv_title);
            statusButton = view.findViewById(R.id.status);
            subtitle = view.findViewById(R.id.tv_sub_title);
            avatar = view.findViewById(R.id.img_avatar);
            mobileIcon = view.findViewById(R.id.img_mobile);
        }
    }

    /**
     * Holder for department rows with an optional organisation header, the name and the parent
     * path line.
     */
    class DepartmentHolder {
        TextView headTitle;
        TextView title;
        TextView department;

        DepartmentHolder(View view) {
            headTitle = view.findViewById(R.id.tv_head_title);
            title = view.findViewById(R.id.tv_title);
            department = view.findViewById(R.id.tv_department);
        }
    }

    /**
     * Holder for every "more" row; only the label text differs between categories.
     */
    class MoreHolder {
        TextView label;

        MoreHolder(View view) {
            label = view.findViewById(R.id.name);
        }
    }

    /**
     * Callbacks for taps that this adapter does not handle itself. onPhoneContactAction receives
     * the state captured at bind time, which may be null, plus the matched contact's type. openApp
     * is called only from app list rows.
     */
    public interface SearchItemListener {
        void onPhoneContactAction(ContactsMatchedVo vo, PhoneContactState state, int type);

        void openApp(AppInfoVo app);
    }
}
