/*
 * Shows the members of one group chat: admins in a header above an alphabetically indexed list,
 * plus an in-page search mode, member detail pages, adding members and removing them by long
 * press. onCreate looks up the group from the "cid" extra, builds both adapters in setupViews,
 * then fetches the members asynchronously. Every full load or change goes through showMembers,
 * which refills the shared members, admins and departNames collections in place so the adapters
 * and the letter indexer holding them see the new data. EventBus conversation changes either
 * rebuild everything through showMembers or drop kicked-out users from the list. Search mode and
 * list mode are switched only by view visibility, and the text watcher checks the search layout's
 * visibility to decide whether to filter.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.core.widget.letter.GroupMemberContactIndexer;
import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.orgstruct.OrgStructActivity;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.im.adapter.GroupMemberAdapter;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GroupMemberActivity extends SwipeBackActivity {

    @BindView(R.id.et_search_layout)
    View mSearchLayout;
    @BindView(R.id.et_search)
    EditText mSearchText;
    @BindView(R.id.img_delete)
    View mSearchDeleteView;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.letter)
    LetterView mLetterView;
    @BindView(R.id.list_layout)
    View mListViewLayout;
    @BindView(R.id.search_listView)
    ListView mSearchListView;
    @BindView(R.id.look_detail)
    TextView mContactView;

    @BindView(R.id.search)
    View mSearchView;
    @BindView(R.id.add)
    View mAddView;
    @BindView(R.id.title)
    TextView mTitleView;

    @BindView(R.id.no_result_view)
    View noResultView;
    @BindView(R.id.tv_no_result)
    TextView noResultTV;

    /**
     * Container added as the list's header view; showMembers empties it and refills it with one
     * row per admin each time the member data is rebuilt.
     */
    private ViewGroup headerLayout;
    /**
     * listAdapter draws the full list of non-admin members and searchAdapter draws searchResults;
     * both get the same item click, SMS click and subtitle wiring.
     */
    private GroupMemberAdapter listAdapter, searchAdapter;
    private GroupMemberContactIndexer letterIndexer;
    private long groupId;
    private GroupVo group;
    /**
     * Filled by the text watcher and held by searchAdapter, so it is cleared and refilled in
     * place, never reassigned.
     */
    private List<GroupMemberVo> searchResults = new ArrayList<>();
    /**
     * Non-admin members; the same list object is given to listAdapter and letterIndexer, which is
     * why showMembers clears and refills it instead of creating a new list.
     */
    private List<GroupMemberVo> members = new ArrayList<>();
    /**
     * Shown only as header rows, not inside the adapter; in department groups enterprise-level
     * admins are inserted at the front and department admins appended.
     */
    private List<GroupMemberVo> admins = new ArrayList<>();
    /**
     * Keyed by member uid and read when the header rows are built, to fill each admin's status
     * text.
     */
    private Map<String, String> roleLabels = new HashMap<>(); //角色标签
    /**
     * Department names keyed by uid string, filled only for members whose display name is shared
     * with another member, and passed to both adapters as item subtitles.
     */
    private Map<String, String> departNames = new HashMap<>();

    /**
     * The group id travels as the "cid" long extra, which onCreate reads back.
     */
    public static void start(Context context, long cid) {
        Intent intent = new Intent(context, GroupMemberActivity.class);
        intent.putExtra("cid", cid);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_member;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the validity check, so even an activity that finishes at
        // once is registered and relies on onDestroy to unregister.
        EventBus.getDefault().register(this);
        groupId = getIntent().getLongExtra("cid", 0);
        group = AppDataManager.getInstance().getGroupSource().getGroup(groupId);
        // A missing extra reads as 0; if the group isn't found the screen closes before any view
        // setup, so no later method runs with a null group.
        if (groupId == 0 || group == null) {
            finish();
            return;
        }
        setupViews();
        // Members arrive later through the callback; until then the lists are empty and the title
        // count is not set.
        loadMembers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Added members are merged with the current admins and members and reclassified by
     * showMembers, which also rebuilds the header, title and index.
     */
    public void onEventMainThread(EventConversationChange event) {
        if (event.addMemberList != null) {
            List<GroupMemberVo> allMembers = new ArrayList<>();
            allMembers.addAll(admins);
            allMembers.addAll(members);
            allMembers.addAll(event.addMemberList);
            showMembers(allMembers);
        }
        // Kicked-out ids are removed only from members, not from the admins in the header. For
        // each id the loop stops at the first match, and breaking right after the list removal
        // keeps the iterator from being advanced after the change.
        List<String> memberList = event.kickoutMemberIdList;
        if (memberList != null) {
            for (String id : memberList) {
                Iterator<GroupMemberVo> it = members.iterator();
                while (it.hasNext()) {
                    GroupMemberVo vo = it.next();
                    if (vo.uid.equals(id)) {
                        members.remove(vo);
                        break;
                    }
                }
            }
            // The title count is recomputed after removals; for example 2 admins and 10 members
            // with one kicked out gives 11.
            int count = members.size() + admins.size();
            mTitleView.setText(getString(R.string.group_members, String.valueOf(count)));
            // The indexer is rebuilt before the letter bar redraws, since its section positions
            // were computed from the old members list.
            if (mLetterView != null) {
                letterIndexer.updateIndexer();
                mLetterView.invalidate();
            }
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
            if (searchAdapter != null) {
                searchAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves search mode if it is open; only a second back closes the screen.
        clickBack();
    }

    private void setupViews() {
        // On Enter release with non-empty text the keyboard is hidden; returning false lets the
        // EditText still handle the key.
        mSearchText.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    if (!mSearchText.getText().toString().equals("")) {
                        hideKeyboard();
                    }
                }
                return false;
            }
        });

        mSearchText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Results are cleared even when search mode is closed, so the text reset done on
                // leaving search also empties the result list.
                String pattern = s.toString();
                searchResults.clear();
                // clickBack hides the search layout before resetting the text, so this early
                // return skips filtering and view toggling for that reset.
                if (mSearchLayout.getVisibility() == View.GONE) {
                    return;
                }
                if (pattern.length() > 0) {
                    mSearchDeleteView.setVisibility(View.VISIBLE);
                    // Matching is a case-sensitive substring test on name or pinyin; non-admin
                    // members are added before admins, so for "zh" matching members are listed
                    // first, then matching admins.
                    for (GroupMemberVo vo : members) {
                        if (vo.name.contains(pattern) || vo.pinyin.contains(pattern)) {
                            searchResults.add(vo);
                        }
                    }
                    for (GroupMemberVo vo : admins) {
                        if (vo.name.contains(pattern) || vo.pinyin.contains(pattern)) {
                            searchResults.add(vo);
                        }
                    }
                    // With no match the result list is hidden and a hint is shown; the
                    // brand-coloured span starts at index 4 of the formatted hint and covers
                    // pattern.length() characters, so "ab" colours indexes 4 and 5.
                    if (searchResults.size() == 0) {
                        noResultView.setVisibility(View.VISIBLE);
                        mSearchListView.setVisibility(View.GONE);
                        int textColor = getResources().getColor(R.color.c_brand);
                        SpannableString spannableString = new SpannableString(GroupMemberActivity.this.getString
                                (R.string.no_result_hint, pattern));
                        ForegroundColorSpan span = new ForegroundColorSpan(textColor);
                        spannableString.setSpan(span, 4, pattern.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);    // 设置指定位置文字的颜色
                        noResultTV.setText(spannableString);
                    } else {
                        noResultView.setVisibility(View.GONE);
                        mSearchListView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Empty text shows the now-empty result list again and hides the clear button.
                    noResultView.setVisibility(View.GONE);
                    mSearchListView.setVisibility(View.VISIBLE);
                    mSearchDeleteView.setVisibility(View.GONE);
                }
                // The keyword is passed to the adapter on every change, including an empty one,
                // before it redraws from searchResults.
                if (searchAdapter != null) {
                    searchAdapter.setKeyword(pattern);
                    searchAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The indexer works on the members list object itself, so later in-place edits are picked
        // up by updateIndexer.
        letterIndexer = new GroupMemberContactIndexer(members);
        int itemLayout;
        // Groups of type 2 use another item layout and show the organisation link; with a
        // department id the link text points to the department structure instead.
        if (group.type == 2) {
            itemLayout = 10;
            mContactView.setVisibility(View.VISIBLE);
            if (group.departmentId > 0) {
                mContactView.setText("查看部门组织架构>");
            }
        } else {
            itemLayout = 9;
        }
        listAdapter = new GroupMemberAdapter(this, members, letterIndexer, 1, itemLayout);
        listAdapter.setSubTitles(departNames);
        listAdapter.setItemClickListener(itemClickListener);
        listAdapter.setStatusClickListener(smsClickListener);

        headerLayout = (ViewGroup) View.inflate(this, R.layout.group_member_header, null);
        // The header is added before setAdapter, which older ListView versions require.
        mListView.addHeaderView(headerLayout);
        mListView.setAdapter(listAdapter);
        mLetterView.setLetterIndex(letterIndexer);
        mLetterView.bindListView(mListView, null);
        mLetterView.setOnTouchingLetterChangedListener(new LetterView.OnTouchingLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                if (listAdapter == null) {
                    return;
                }
                // A letter maps to a section, then to an adapter position; header views come first
                // in the list, so with one header and position 5 the list selects row 6.
                int section = letterIndexer.getSectionForItem(letter);
                if (section >= 0) {
                    int position = letterIndexer.getPositionForSection(section);
                    if (position >= 0) {
                        mListView.setSelection(position + mListView.getHeaderViewsCount());
                    }
                }
            }
        });

        // The search list has no letter indexer and uses its own item layout.
        searchAdapter = new GroupMemberAdapter(this, searchResults, null, 1, 7);
        searchAdapter.setSubTitles(departNames);
        searchAdapter.setItemClickListener(itemClickListener);
        searchAdapter.setStatusClickListener(smsClickListener);
        mSearchListView.setAdapter(searchAdapter);

        // Runs before the secret-group check, so in such groups the add and search buttons end up
        // hidden whatever updateAddButton decided.
        updateAddButton();

        if (group.isSecurit()) {
            mAddView.setVisibility(View.GONE);
            mSearchView.setVisibility(View.GONE);//涉密群
        }
    }

    /**
     * Opens the tapped member's detail page, reading the member from the row's tag; secret groups
     * ignore taps. A tap in search mode also leaves search mode, so coming back shows the full
     * list.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            //涉密群
            if (group.isSecurit()) {
                return;
            }
            final GroupMemberVo vo = (GroupMemberVo) v.getTag();
            if (vo != null) {
                PersonDetailActivity.start(GroupMemberActivity.this, group != null ? group.orgId : 0, vo.uid + "", vo.name, "", SourceEnum.SOURCE_TRIB, group.name);
                if (mSearchLayout.getVisibility() == View.VISIBLE) {
                    clickBack();
                }
            }
        }
    };

    /**
     * Stops once admins plus members reach 1000. Otherwise every current member except the
     * signed-in user, with uids parsed as longs, is passed to the person picker with the group id;
     * native groups also pass the organisation id.
     */
    @OnClick(R.id.add)
    void addMember() {
        //群成员达到限制，返回
        if (admins.size() + members.size() >= 1000) {
            ToastUtils.showTextToast(this, getString(R.string.add_member_error));
            return;
        }
        List<GroupMemberVo> allMembers = new ArrayList<>();
        allMembers.addAll(admins);
        allMembers.addAll(members);
        ArrayList<UserVo> userVos = new ArrayList<>();
        for (GroupMemberVo vo : allMembers) {
            if (vo.uid.equals(AccountManager.getInstance().getUid())) {
                continue;
            }
            UserVo userVo = new UserVo();
            userVo.uid = Long.valueOf(vo.uid);
            userVo.name = vo.name;
            userVos.add(userVo);
        }
        if (group.isNative()) {
            SelectPersonActivity.launchWithCidOrg(this, 3, 2, 369, userVos, String.valueOf(groupId), group.orgId);
        } else {
            SelectPersonActivity.launchWithCid(this, 3, 2, 369, userVos, String.valueOf(groupId));
        }
    }

    /**
     * Only clears the text; the text watcher then hides this clear button and shows the result
     * list again.
     */
    @OnClick(R.id.img_delete)
    void clickDelete() {
        mSearchText.setText("");
    }

    /**
     * Enters search mode by hiding the title, the add and search buttons and the indexed list,
     * then opens the keyboard on the search field.
     */
    @OnClick(R.id.search)
    void clickSearch() {
        mSearchView.setVisibility(View.GONE);
        mAddView.setVisibility(View.GONE);
        mSearchLayout.setVisibility(View.VISIBLE);
        mSearchListView.setVisibility(View.VISIBLE);
        mListViewLayout.setVisibility(View.GONE);
        mTitleView.setVisibility(View.GONE);
        showKeyboard(this, mSearchText);
    }

    /**
     * The search layout is hidden before the text is reset so the watcher ignores the reset, and
     * updateAddButton runs again because clickSearch hid the add button.
     */
    @OnClick(R.id.back)
    void clickBack() {
        if (mSearchLayout.getVisibility() == View.VISIBLE) {
            mSearchLayout.setVisibility(View.GONE);
            mSearchView.setVisibility(View.VISIBLE);
            mSearchListView.setVisibility(View.GONE);
            noResultView.setVisibility(View.GONE);
            mListViewLayout.setVisibility(View.VISIBLE);
            mTitleView.setVisibility(View.VISIBLE);
            mSearchText.setText("");
            updateAddButton();
            hideKeyboard();
        } else {
            finish();
        }
    }

    /**
     * Department id 0 means the whole organisation and uses its name; otherwise the name of the
     * first branch found locally is used. When no name is found, nothing opens.
     */
    @OnClick(R.id.look_detail)
    void clickContact() {
        String name;
        if (group.departmentId == 0) {
            name = AccountManager.getInstance().getOrgName(group.orgId);
        } else {
            BranchVo branchVo = ServiceLocator.getInstance().getContactsDbManager().findFirstBranchByDeptId
                    (group.orgId, group.departmentId);
            name = branchVo != null ? branchVo.name : "";
        }
        if (!TextUtils.isEmpty(name)) {
            OrgStructActivity.launchDefault(this, group.orgId, group.departmentId, name);
        }
    }

    /**
     * Sends an install SMS to the tapped member using the first local contact record with a
     * non-empty mobile; if there is none, nothing is sent. The progress dialog closes on success
     * and on failure, and a failure then goes on to the base callback's handling.
     */
    private View.OnClickListener smsClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String mobile = "";
            GroupMemberVo vo = (GroupMemberVo) v.getTag();
            if (vo != null) {
                List<UserVo> userVos = ServiceLocator.getInstance().getContactsDbManager().findUserVosByUid(Long.valueOf(vo.uid));
                if (userVos != null && userVos.size() > 0) {
                    for (UserVo userVo : userVos) {
                        if (!TextUtils.isEmpty(userVo.mobile)) {
                            mobile = userVo.mobile;
                            break;
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(mobile)) {
                showProgressDialog();
                AppDataManager.getInstance().getContactsDataSource().sendInstallSms(group.orgId, mobile, new DataCallback2<Void>(GroupMemberActivity.this) {
                    @Override
                    public void onDataSuccess(Void data) {
                        hideProgressDialog();
                        ToastUtils.showTextToast(GroupMemberActivity.this, GroupMemberActivity.this.getString(R.string.send_sms_success));
                    }

                    @Override
                    public void onException(int errorCode, String errorMsg) {
                        hideProgressDialog();
                        super.onException(errorCode, errorMsg);
                    }
                });
            }
        }
    };

    /**
     * Offers a single delete action for the pressed member and sends the deletion for this group
     * to the data source with GroupMemberDeleteCallback. It is attached only in updateAddButton,
     * when the signed-in user created a non-department group, and secret groups never show the
     * dialog. Returning false leaves the press unconsumed.
     */
    private View.OnLongClickListener itemLongClickListener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            //涉密群
            if (group.isSecurit()) {
                return false;
            }
            final GroupMemberVo vo = (GroupMemberVo) v.getTag();
            if (vo != null) {
                List<String> texts = new ArrayList<>();
                texts.add(getString(R.string.delete));
                final ListDialog dialog = new ListDialog(GroupMemberActivity.this, texts);
                dialog.setTitle(vo.name);
                dialog.setItemClickListener((parent, view, position, id) -> {
                    dialog.dismiss();
                    showLoadingDialog(getString(R.string.mail_delete));
                    List<GroupMemberVo> voList = new ArrayList<>();
                    voList.add(vo);
                    AppDataManager.getInstance().getImDataSource().deleteGroupMembers(Long.valueOf(groupId), voList, new GroupMemberDeleteCallback(GroupMemberActivity.this, GroupMemberActivity.this));
                });
                dialog.show();
            }
            return false;
        }
    };

    private void loadMembers() {
        // Fetches the member list asynchronously; a null result leaves the screen unchanged.
        AppDataManager.getInstance().getImDataSource().getGroupMembers(String.valueOf(groupId), new DataCallback2<List<GroupMemberVo>>(this) {
            @Override
            public void onDataSuccess(List<GroupMemberVo> data) {
                if (data != null) {
                    //群主排在第一
                    for (GroupMemberVo vo : data) {
                        // The creator is moved to index 0, and the loop breaks right after
                        // changing the list, so the for-each iterator never advances past the
                        // change.
                        if (vo.uid.equals(group.createId)) {
                            data.remove(vo);
                            data.add(0, vo);
                            break;
                        }
                    }
                    showMembers(data);
                }
            }
        });
    }

    private void updateAddButton() {
        // Department groups never show the add button. The creator can always add and also gets
        // long-press deletion; other users can add only when adding isn't limited to admins. When
        // the result is false, this method leaves the button's visibility as it is.
        if (!group.isDepartmentGroup()) {
            boolean isAdmin = false;
            if (!TextUtils.isEmpty(group.createId) && group.createId.equals(AccountManager.getInstance().getUid())) {
                isAdmin = true;
                searchAdapter.setItemLongClickListener(itemLongClickListener);
                listAdapter.setItemLongClickListener(itemLongClickListener);
            } else if (group.joinOnlyAdmin) {
                isAdmin = false;
            } else {
                isAdmin = true;
            }
            if (isAdmin) {
                mAddView.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSearchView.getLayoutParams();
                // Passing 0 removes the ALIGN_PARENT_RIGHT rule from the search button once the
                // add button is visible.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                mSearchView.setLayoutParams(layoutParams);
            }
        } else {
            mAddView.setVisibility(View.GONE);
        }
    }

    private void showMembers(List<GroupMemberVo> voList) {
        // Rebuilds all derived state from one full list: the members, admins, header rows, title,
        // subtitles and index. In department groups each member's admin level decides the split;
        // elsewhere only the creator counts as an admin, and not in secret groups. A member placed
        // in admins is never also in members.
        members.clear();
        admins.clear();

        departNames.clear();

        // Groups members by display name so that shared names can be found after the loop.
        Map<String, List<GroupMemberVo>> cacheMap = new HashMap<>();
        if (voList != null) {
            // 群主 或 管理员（圈子企业管理员、机构或部门管理员）
            for (GroupMemberVo vo : voList) {
                List<GroupMemberVo> cacheVos = cacheMap.get(vo.name);
                if (cacheVos == null) {
                    cacheVos = new ArrayList<>();
                    cacheMap.put(vo.name, cacheVos);
                }
                cacheVos.add(vo);

                boolean isAdmin = false;

                if (group.isDepartmentGroup()) {
                    //部门圈群管理员
                    int level = AccountManager.getInstance().getAdminLevel(group.orgId, group.departmentId, vo.uid);
                    // Level 0 or 5 inserts the member first in admins with the enterprise label,
                    // and 3 appends with the department label; -1 and any other level mean an
                    // ordinary member. With two level-0 admins, the one met later ends up first.
                    switch (level) {
                        case -1:
                            isAdmin = false;
                            break;
                        case 0:
                        case 5:
                            admins.add(0, vo);//圈子管理员 置顶
                            roleLabels.put(vo.uid, getResources().getString(R.string.administrator_enterprise));
                            isAdmin = true;
                            break;
                        case 3:
                            admins.add(vo);
                            roleLabels.put(vo.uid, getResources().getString(R.string.administrator_dept));
                            isAdmin = true;
                            break;
                        default:
                            isAdmin = false;
                            break;
                    }
                } else {//群主
                    // In secret groups the creator stays an ordinary member with no label.
                    if (!group.isSecurit() && !TextUtils.isEmpty(group.createId) && group.createId.equals(vo.uid)) {
                        roleLabels.put(vo.uid, "群主");
                        admins.add(vo);
                        isAdmin = true;
                    }
                }
                if (!isAdmin) {//排除群主、管理员
                    members.add(vo);
                }
            }
        }

        int count = members.size() + admins.size();
        mTitleView.setText(getString(R.string.group_members, String.valueOf(count)));

        // Header rows are rebuilt from scratch on every call, one inflated row per admin.
        headerLayout.removeAllViews();
        if (admins.size() > 0) {
            for (final GroupMemberVo a : admins) {
                View headerView = View.inflate(GroupMemberActivity.this, R.layout.phone_list_item, null);
                headerView.findViewById(R.id.tv_sub_title).setVisibility(View.GONE);
                headerView.findViewById(R.id.check_box).setVisibility(View.GONE);
                headerView.findViewById(R.id.section_layout).setVisibility(View.GONE);
                TextView tv_name = (TextView) headerView.findViewById(R.id.tv_title);
                AvatarImageView avatar = (AvatarImageView) headerView.findViewById(R.id.img_avatar);
                headerView.findViewById(R.id.line).setVisibility(View.VISIBLE);
                avatar.setAvatarByUser(a.name, a.uid);
                tv_name.setText(a.name);
                TextView roleText = headerView.findViewById(R.id.status);
                // The label comes from roleLabels; an admin without one keeps the layout's default
                // status visibility.
                if (roleLabels.get(a.uid) != null) {
                    roleText.setVisibility(View.VISIBLE);
                    roleText.setText(roleLabels.get(a.uid));
                }
                // The debouncing listener guards against repeated taps opening the detail page
                // more than once.
                headerView.findViewById(R.id.content_layout).setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        PersonDetailActivity.start(GroupMemberActivity.this, group != null ? group.orgId : 0, a.uid + "", a.name, "", SourceEnum
                                .SOURCE_TRIB, group.name);
                    }
                });
                ImageView imageView = headerView.findViewById(R.id.img_badge);
                GroupMemberAdapter.setBadge(group, a, imageView);
                headerLayout.addView(headerView);
            }
        }

        // Only names shared by two or more members contribute uids: two members both named "A"
        // give both uids, while a unique name gives none. Uids that fail to parse or aren't
        // positive are skipped.
        List<Long> uids = null;
        for (List<GroupMemberVo> vos : cacheMap.values()) {
            if (vos.size() > 1) {
                if (uids == null) {
                    uids = new ArrayList<>();
                }
                for (GroupMemberVo vo : vos) {
                    long uid = 0;
                    try {
                        uid = Long.valueOf(vo.uid);
                    } catch (Exception e) {
                    }
                    if (uid > 0) {
                        uids.add(uid);
                    }
                }
            }
        }

        // The shared-name uids are looked up in the local contacts in one batch, and each
        // department name is stored by uid for the adapters' subtitles.
        if (uids != null && uids.size() > 0) {
            List<UserVo> userVos = ServiceLocator.getInstance().getContactsDbManager().findUsersByUids(uids);
            if (userVos != null && userVos.size() > 0) {
                for (UserVo vo : userVos) {
                    departNames.put(String.valueOf(vo.uid), vo.departName);
                }
            }
        }

        // The indexer is rebuilt before the letter bar and the list refresh; the search adapter is
        // not notified here.
        letterIndexer.updateIndexer();
        mLetterView.invalidate();
        listAdapter.notifyDataSetChanged();
    }
}
