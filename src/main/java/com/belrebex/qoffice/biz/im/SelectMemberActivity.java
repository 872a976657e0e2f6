/*
 * Lets the user pick members of one group chat and then acts on the pick according to an integer
 * select type passed in the launching intent with the group cid. onCreate reads the extras, may
 * lower type 1 to 11, sets a per-type maximum and seeds selections from an optional list, then
 * builds the list, letter bar and avatar strip before members load from the IM data source or the
 * local contacts database. allMembers holds the loaded members and shownMembers what the list
 * shows, while selectedMap and selectedMembers hold the pick by uid and in pick order. The confirm
 * button runs complete(), which returns the pick as a result or starts a group, chat, gag or
 * delete call.
 */
package com.belrebex.qoffice.biz.im;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.db.generator.User;
import com.belrebex.base.core.exception.ErrorMessage;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.recyclerview.RecyclerItemClickListener;
import com.belrebex.core.widget.letter.GroupMemberContactIndexer;
import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.adapter.AvatarRecyclerAdapter;
import com.belrebex.qoffice.biz.im.adapter.GroupMemberAdapter;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.im.model.GroupRobotVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.widget.SecretDialog;
import com.belrebex.router.model.IUserVo;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Taps on list rows arrive through onItemClick, which initSearchViews registers on the member
 * ListView.
 */
public class SelectMemberActivity extends SearchBaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.letter)
    LetterView mLetterView;
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.check_box)
    CheckBox mCheckALl;
    @BindView(R.id.checkbox_layout)
    View mCheckAllLayout;

    /**
     * What the list adapter and letter indexer render. Both are built over this same list object,
     * so it is cleared and refilled in place rather than replaced, and refresh() must follow each
     * change.
     */
    private List<GroupMemberVo> shownMembers = new ArrayList<>();
    /**
     * Members kept after loading: the current user is left out for most types and, for type 12, so
     * are admins or the creator. Search filters from here and exitSearchMode restores from here.
     */
    private List<GroupMemberVo> allMembers = new ArrayList<>();

    private AvatarRecyclerAdapter selectedAdapter;

    private int selectType;
    private String groupCid;
    private String currentUserId;

    /**
     * Ordered pick shown in the avatar strip and returned as result data. For type 1 it can also
     * hold robots, which never enter selectedMap.
     */
    private ArrayList<GroupMemberVo> selectedMembers = new ArrayList<>();
    /**
     * Open robots of the group, loaded only for type 1 and drawn as header rows above the members.
     */
    private ArrayList<GroupRobotVo> robots = new ArrayList<>();
    /**
     * Department names by uid, filled only for members whose name is shared with another member,
     * and passed to the adapter as subtitles.
     */
    private Map<String, String> departNames = new HashMap<>();
    /**
     * Pick keyed by uid. The adapter reads it for checkmarks, and most counts come from its size;
     * for some types it also holds the current user.
     */
    private Map<String, GroupMemberVo> selectedMap = new HashMap<>();
    /**
     * Members passed in the "list" extra. For type 12 they are shown as fixed, cannot be picked
     * and are taken off the total.
     */
    private Map<String, GroupMemberVo> fixedMap = new HashMap<>();
    private GroupVo group;
    private GroupMemberAdapter memberAdapter;
    private GroupMemberContactIndexer indexer;
    private ViewGroup headerLayout;
    private long orgId;
    private long departId;
    /**
     * Per-type limit set in onCreate. A value of 1 hides the bottom bar; types without a case keep
     * 0.
     */
    private int maxCount;

    /**
     * Starts the screen without waiting for a result; onCreate reads only cid and type here.
     */
    public static void startSelect(Activity activity, String groupCid, int type) {
        Intent mIntent = new Intent(activity, SelectMemberActivity.class);
        mIntent.putExtra("cid", groupCid);
        mIntent.putExtra("type", type);
        activity.startActivity(mIntent);
    }

    public static void startSelectForResult(Activity activity, String groupCid, int type, int requestCode) {
        Intent mIntent = new Intent(activity, SelectMemberActivity.class);
        mIntent.putExtra("cid", groupCid);
        mIntent.putExtra("type", type);
        activity.startActivityForResult(mIntent, requestCode);
    }

    /**
     * The "list" extra preselects these members, or for type 12 marks them as fixed.
     */
    public static void startSelectWithList(Activity activity, String groupCid, int type, ArrayList<GroupMemberVo> originList, int requestCode) {
        Intent mIntent = new Intent(activity, SelectMemberActivity.class);
        mIntent.putExtra("cid", groupCid);
        mIntent.putExtra("type", type);
        mIntent.putExtra("list", originList);
        activity.startActivityForResult(mIntent, requestCode);
    }

    /**
     * Same extras as startSelectWithList, but the result is delivered to the fragment rather than
     * its activity.
     */
    public static void startSelectFromFragment(Fragment fragment, String groupCid, int type, ArrayList<GroupMemberVo> originList, int requestCode) {
        Intent mIntent = new Intent(fragment.getActivity(), SelectMemberActivity.class);
        mIntent.putExtra("cid", groupCid);
        mIntent.putExtra("type", type);
        mIntent.putExtra("list", originList);
        fragment.startActivityForResult(mIntent, requestCode);
    }

    /**
     * A non-zero departId makes type 5 read members of that department from the local contacts
     * database instead of the server; orgId is read only for type 5.
     */
    public static void startSelectInDepart(Activity activity, String groupCid, int type, long orgId, long topDepartId, int requestCode) {
        Intent mIntent = new Intent(activity, SelectMemberActivity.class);
        mIntent.putExtra("cid", groupCid);
        mIntent.putExtra("type", type);
        mIntent.putExtra("orgId", orgId);
        mIntent.putExtra("departId", topDepartId);
        activity.startActivityForResult(mIntent, requestCode);
    }

    /**
     * The name extra is the starting group name in createChatFromSelection, replaced there by the
     * other member's name when a two-person pick has one.
     */
    public static void startSelectWithName(Activity activity, String groupCid, String name, int type) {
        Intent mIntent = new Intent(activity, SelectMemberActivity.class);
        mIntent.putExtra("cid", groupCid);
        mIntent.putExtra("type", type);
        mIntent.putExtra("name", name);
        activity.startActivity(mIntent);
    }

    /**
     * Rebuilds the letter index from shownMembers before redrawing, so the side bar and section
     * headers match the list after any change. The null check skips calls made before
     * initSearchViews created the adapter.
     */
    private void refresh() {
        if (memberAdapter != null) {
            indexer.updateIndexer();
            mLetterView.invalidate();
            memberAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_member;
    }

    /**
     * Called by the text watcher when the query becomes empty; it empties the visible list, while
     * the full list comes back in exitSearchMode.
     */
    @Override
    protected void doSearch() {
        shownMembers.clear();
        refresh();
        noResultView.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentUserId = AccountManager.getInstance().getUid();
        selectType = getIntent().getIntExtra("type", 0);
        groupCid = getIntent().getStringExtra("cid");
        departId = getIntent().getLongExtra("departId", 0);
        // Type 5 may go on without a cached group; every other type closes at once when the cid
        // matches no group.
        group = AppDataManager.getInstance().getGroupSource().getGroup(Long.valueOf(groupCid));

        if (selectType != 5 && group == null) {
            finish();
            return;
        }

        // Without the right to @ everyone, only group admins or the creator keep type 1
        if (selectType == 1 && !group.canUseAt) {
            if (group.isDepartmentGroup()) {
                // For a department group, an admin level of -1 for the current user lowers the
                // type to 11. For other groups, anyone who is not the recorded creator is lowered,
                // and an empty createId leaves type 1 in place.
                if (AccountManager.getInstance().getAdminLevel(group.orgId, group.departmentId, currentUserId) == -1) {
                    selectType = 11;
                }
            } else if (!TextUtils.isEmpty(group.createId) && !currentUserId.equals(group.createId)) {
                selectType = 11;
            }
        }

        // Types with no case here, such as 6 and 12, keep maxCount at 0; that is not 1, so they
        // still get the bottom bar and avatar strip.
        switch (selectType) {
            case 1:
                maxCount = 500;
                break;
            case 2:
                maxCount = 20;
                break;
            case 3:
                maxCount = 500;
                break;
            case 4:
            case 5:
                maxCount = 1;
                break;
            case 8:
                maxCount = 100;
                break;
            case 11:
            case 13:
                maxCount = 500;
                break;
            default:
        }
        if (selectType == 5) {
            orgId = getIntent().getLongExtra("orgId", 0);
        }
        if (selectType == 6) {
            mTitleView.setText(getString(R.string.delete_groupmember));
        }

        // Every passed member becomes fixed. Type 12 stops there; other types also preselect it
        // and add it to the strip unless it is the current user. Example: a list with the current
        // user and member A puts both in selectedMap but only A in selectedMembers.
        ArrayList<GroupMemberVo> originList = (ArrayList<GroupMemberVo>) getIntent().getSerializableExtra("list");
        if (originList != null) {
            for (GroupMemberVo membervo : originList) {
                fixedMap.put(membervo.uid, membervo);
                if (selectType == 12) {
                    continue;
                }
                selectedMap.put(membervo.uid, membervo);
                if (!membervo.uid.equals(AccountManager.getInstance().getUid())) {
                    selectedMembers.add(membervo);
                }
            }
        }

        // Must run after maxCount and selectType are final, because the adapter takes both on
        // creation, and before loadMembers, which uses the adapter right away.
        initSearchViews();
        loadMembers();
    }

    @Override
    protected void initSearchViews() {
        super.initSearchViews();
        mSearchTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty text refilters allMembers by name or pinyin on each change, and
                // shows the clear button.
                keyword = charSequence.toString();
                if (charSequence.length() > 0) {
                    filterMembers(charSequence.toString());
                    mSearchCloseView.setVisibility(View.VISIBLE);
                } else {
                    mSearchCloseView.setVisibility(View.GONE);
                    doSearch();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mCheckALl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Selected robots stay selected when toggling all members
                if (selectType == 1) {
                    List<GroupMemberVo> tmpRobots = new ArrayList<>();
                    for (GroupMemberVo memberVo : selectedMembers) {
                        if (memberVo.isRobot) {
                            tmpRobots.add(memberVo);
                        }
                    }
                    selectedMembers.clear();
                    selectedMembers.addAll(tmpRobots);
                } else {
                    selectedMembers.clear();
                }
                // Checking adds every shown member, so during a search only the matches are added.
                // Type 12 skips fixed members; type 8 stops once the map reaches maxCount and
                // unchecks the box. Example: with nothing picked, maxCount 100 and 150 shown, the
                // loop stops after the hundredth member.
                if (mCheckALl.isChecked()) {
                    for (GroupMemberVo vo : shownMembers) {
                        if (selectType == 12) {
                            if (!fixedMap.containsKey(vo.uid)) {
                                selectedMap.put(vo.uid, vo);
                                selectedMembers.add(vo);
                            } else {
                                continue;
                            }
                        } else {
                            selectedMap.put(vo.uid, vo);
                            selectedMembers.add(vo);
                            if (selectType == 8 && selectedMap.size() >= maxCount) {
                                mCheckALl.setChecked(false);
                                ToastUtils.showTextToast(SelectMemberActivity.this, getString(R.string.exceed_max_select, maxCount));
                                break;
                            }
                        }
                    }
                    refreshSelection(true);
                } else {
                    // Unchecking empties the whole map, then puts the current user back for the
                    // types that keep themselves selected.
                    selectedMap.clear();
                    selectSelfIfNeeded();
                }
                refreshSelection(true);
                updateCompleteView();
                refresh();
            }
        });

        // The indexer and adapter share shownMembers, so later in-place changes appear after
        // refresh().
        indexer = new GroupMemberContactIndexer(shownMembers);

        memberAdapter = new GroupMemberAdapter(this, shownMembers, indexer, maxCount, selectType);
        memberAdapter.setSubTitles(departNames);
        if (selectType == 5) {
            memberAdapter.setGroupId(orgId);
        }
        if (selectType == 12) {
            memberAdapter.setFilteredMembers(fixedMap);
        }
        // The header holds the robot rows for type 1. List positions therefore include header
        // rows, which onItemClick subtracts and the letter bar adds.
        headerLayout = (ViewGroup) View.inflate(this, R.layout.group_member_header, null);
        mListView.addHeaderView(headerLayout);
        mListView.setAdapter(memberAdapter);
        mListView.setOnItemClickListener(this);

        mLetterView.setLetterIndex(indexer);
        mLetterView.bindListView(mListView, null);
        mLetterView.setOnTouchingLetterChangedListener(new LetterView.OnTouchingLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                if (memberAdapter != null) {
                    // A touched letter maps to a section and then to a position among members; the
                    // header count is added because setSelection counts header rows too.
                    int section = indexer.getSectionForItem(letter);
                    if (section >= 0) {
                        int position = indexer.getPositionForSection(section);
                        if (position >= 0) {
                            mListView.setSelection(position + mListView.getHeaderViewsCount());
                        }
                    }
                }
            }
        });
        if (selectType == 1 || selectType == 13) {
            mCheckALl.setText(getString(R.string.all_member2));
        }

        // With a single allowed pick there is no strip and selectedAdapter stays null, which
        // refreshSelection checks before using it.
        if (maxCount == 1) {
            mBottomView.setVisibility(View.GONE);
        } else {
            selectedAdapter = new AvatarRecyclerAdapter(this, selectedMembers);
            mSelectRecyclerView.setAdapter(selectedAdapter);
            mSelectRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Tapping an avatar in the strip deselects that entry; the bounds check
                    // ignores positions outside the current list. The select-all box is cleared
                    // since one entry was removed.
                    if (position < 0 || position >= selectedMembers.size()) {
                        return;
                    }
                    GroupMemberVo vo = selectedMembers.get(position);
                    selectedMap.remove(vo.uid);
                    selectedMembers.remove(position);
                    refreshSelection(false);
                    if (mCheckALl.isChecked()) {
                        mCheckALl.setChecked(false);
                    }
                }
            }));
        }
    }

    private void loadMembers() {
        // The adapter gets selectedMap for its checkmarks before members arrive, and the
        // select-all row is shown or hidden by type.
        memberAdapter.setCheckedMembers(selectedMap);
        updateCompleteView();
        if (canSelectAll()) {
            mCheckAllLayout.setVisibility(View.VISIBLE);
        } else {
            mCheckAllLayout.setVisibility(View.GONE);
        }
        // Type 5 with a department reads local contacts at once; type 5 without one fetches member
        // details for the group, and every other type fetches the group's members. All three paths
        // end in onMembersLoaded.
        if (selectType == 5) {
            if (departId != 0) {
                onMembersLoaded(loadLocalMembers());
            } else {
                AppDataManager.getInstance().getImDataSource().getMemberDetails(groupCid, new DataCallback2<List<GroupMemberVo>>(this) {
                    @Override
                    public void onDataSuccess(List<GroupMemberVo> imGroupMemberPbs) {
                        onMembersLoaded(imGroupMemberPbs);
                    }
                });
            }
        } else {
            AppDataManager.getInstance().getImDataSource().getGroupMembers(groupCid, new DataCallback2<List<GroupMemberVo>>(this) {
                @Override
                public void onDataSuccess(List<GroupMemberVo> imGroupMemberPbs) {
                    onMembersLoaded(imGroupMemberPbs);
                }
            });
        }
    }

    private void onMembersLoaded(List<GroupMemberVo> imGroupMemberPbs) {
        if (imGroupMemberPbs != null) {
            Map<String, List<GroupMemberVo>> sameNameMembers = new HashMap<>();
            // Each member is grouped by name first, even the current user and members later
            // skipped, so shared names count every loaded member.
            for (GroupMemberVo memberVo : imGroupMemberPbs) {
                List<GroupMemberVo> sameNameMembers1 = sameNameMembers.get(memberVo.name);
                if (sameNameMembers1 == null) {
                    sameNameMembers1 = new ArrayList<>();
                    sameNameMembers.put(memberVo.name, sameNameMembers1);
                }
                sameNameMembers1.add(memberVo);

                boolean isSelf = memberVo.uid.equals(currentUserId);

                // For these types the current user is left out of the list. For the rest, types 2
                // and 3 among them, the current user is listed and preselected.
                if (selectType == 12 || selectType == 1 || selectType == 13 || selectType == 11
                        || selectType == 4 || selectType == 5 || selectType == 6 || selectType == 8) {
                    if (isSelf) {
                        continue;
                    }
                } else {
                    if (isSelf) {
                        selectedMap.put(memberVo.uid, memberVo);
                    }
                }
                // Type 12 also leaves out department admins, or the creator of a non-department
                // group, so they cannot be picked.
                if (selectType == 12) {
                    if (group.isDepartmentGroup()) {
                        if (AccountManager.getInstance().getAdminLevel(group.orgId, group.departmentId, memberVo.uid) != -1) {
                            continue;
                        }
                    } else if (!TextUtils.isEmpty(group.createId) && memberVo.uid.equals(group.createId)) {
                        continue;
                    }

                }
                shownMembers.add(memberVo);
                allMembers.add(memberVo);
            }

            // Members sharing a name get their department shown
            List<Long> duplicateUsers = null;
            // Only names held by more than one member add uids; uids that fail to parse or are not
            // positive are dropped. Example: two members both named the same with uids 12 and 34
            // add 12 and 34, and a name held once adds nothing.
            for (List<GroupMemberVo> sameworkers1 : sameNameMembers.values()) {
                if (sameworkers1.size() > 1) {
                    if (duplicateUsers == null) {
                        duplicateUsers = new ArrayList<>();
                    }
                    for (GroupMemberVo temp_vo : sameworkers1) {
                        long uid = 0;
                        try {
                            uid = Long.valueOf(temp_vo.uid);
                        } catch (Exception e) {

                        }
                        if (uid > 0) {
                            duplicateUsers.add(uid);
                        }
                    }
                }
            }

            // Type 1 rebuilds the robot header from the robot cache, clearing old rows first and
            // keeping only open robots.
            if (selectType == 1) {
                headerLayout.removeAllViews();
                robots.clear();
                List<GroupRobotVo> localRobots = ServiceLocator.getInstance().getGroupRobotCache().getRobots(group.orgId, group.cid);
                if (localRobots != null && localRobots.size() > 0) {
                    for (GroupRobotVo robotVO : localRobots) {
                        if (robotVO.isOpen()) {
                            robots.add(robotVO);
                        }
                    }
                    addRobotItems(robots);
                }
            }

            if (duplicateUsers != null && duplicateUsers.size() > 0) {
                // Department names are stored under the uid as a string so they match the member
                // uid keys the adapter looks up.
                List<UserVo> userVos = ServiceLocator.getInstance().getContactsDbManager().findUsersByUids(duplicateUsers);
                if (userVos != null && userVos.size() > 0) {
                    for (UserVo userVo : userVos) {
                        departNames.put(String.valueOf(userVo.uid), userVo.departName);
                    }
                }
            }

            // Counts and the select-all row are updated after the lists fill, since totals come
            // from allMembers and robots.
            refreshSelection(true);
            if (canSelectAll()) {
                mCheckAllLayout.setVisibility(View.VISIBLE);
            }
            updateCompleteView();
        }
        // Runs even when the list is null, so the list still redraws.
        refresh();
    }

    void updateCompleteView() {
        if (maxCount == 1) {
            return;
        }
        // The button text is confirm followed by count/total.
        int currentCount = selectedMap.size();
        int totalCount;
        // For these types the total is the loaded member count, minus fixed members for type 12
        // and plus robots for type 1; type 1 counts selectedMembers so that picked robots count.
        // One pick enables the button. Example: type 12 with 30 loaded, 5 fixed and 3 picked shows
        // 3/25.
        if (selectType == 1 || selectType == 6 || selectType == 11 || selectType == 13 || selectType == 12) {
            totalCount = allMembers.size();
            if (selectType == 12) {
                totalCount -= fixedMap.size();
            }
            if (selectType == 1) {
                currentCount = selectedMembers.size();
                totalCount += robots.size();
            }
            mCompleteView.setText(getString(R.string.confirm) + currentCount + "/" + totalCount);
            if (currentCount > 0) {
                mCompleteView.setEnabled(true);
            } else {
                mCompleteView.setEnabled(false);
            }
        } else {
            // Other types show the map size over maxCount and need more than one entry; for types
            // 2 and 3 the current user is preselected, so one other member must be picked. Type 8
            // returns before changing the enabled state.
            totalCount = maxCount;
            mCompleteView.setText(getString(R.string.confirm) + currentCount + "/" + totalCount);
            if (selectType == 8) {
                return;
            }
            if (currentCount > 1) {
                mCompleteView.setEnabled(true);
            } else {
                mCompleteView.setEnabled(false);
            }
        }
    }

    boolean canSelectAll() {
        // For type 2 the rule depends on how many members loaded; before loading allMembers is
        // empty, so the row shows at first.
        if (selectType == 2 && allMembers.size() <= 10) {
            return true;
        }
        if (selectType == 3
                || selectType == 1
                || selectType == 13 || selectType == 8
                || selectType == 12) {
            return true;
        }
        return false;
    }

    /**
     * Builds members from cached department users. A database error is printed and yields an empty
     * list, so the screen then lists no one.
     */
    private List<GroupMemberVo> loadLocalMembers() {
        List<User> cachedWorkers = null;
        try {
            cachedWorkers = ServiceLocator.getInstance().getContactsDbManager().getUsersInDept(orgId, departId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<GroupMemberVo> memberVos = new ArrayList<>();
        if (!CollectionUtils.isEmptyCollection(cachedWorkers)) {
            for (User w : cachedWorkers) {
                GroupMemberVo memberVo = new GroupMemberVo();
                memberVo.name = w.getName();
                memberVo.uid = "" + w.getUid();
                memberVo.pinyin = w.getPinyin();
                memberVo.phone = w.getMobile();
                memberVo.isActive = w.getIsLogin();
                memberVos.add(memberVo);
            }
        }
        return memberVos;
    }

    @Override
    protected void enterSearchMode() {
        super.enterSearchMode();
        // While searching the select-all row is hidden, and robot rows are removed since the
        // search covers only members.
        if (canSelectAll()) {
            mCheckAllLayout.setVisibility(View.GONE);
        }
        if (selectType == 1 && robots.size() > 0) {
            headerLayout.removeAllViews();
        }
    }

    @Override
    protected void exitSearchMode() {
        super.exitSearchMode();
        // Restores the full member list and rebuilds robot rows; each row's checkbox is set again
        // from selectedMembers.
        shownMembers.clear();
        shownMembers.addAll(allMembers);
        if (selectType == 1 && robots.size() > 0) {
            addRobotItems(robots);
        }
        if (canSelectAll()) {
            mCheckAllLayout.setVisibility(View.VISIBLE);
        }
        refresh();
    }

    /**
     * Case-insensitive substring match on name or pinyin; an empty result shows the no-result
     * view.
     */
    private void filterMembers(String filterCharSequence) {
        shownMembers.clear();
        for (GroupMemberVo vo : allMembers) {
            if (TextUtil.containsIgnoreCase(vo.name, filterCharSequence)
                    || TextUtil.containsIgnoreCase(vo.pinyin, filterCharSequence)) {
                shownMembers.add(vo);
            }
        }
        if (shownMembers.size() == 0) {
            showNoResult(true);
        } else {
            showNoResult(false);
        }
        refresh();
    }

    @OnClick(R.id.btn_right)
    void complete() {
        // These types return the pick as result data and close.
        if (selectType == 1 || selectType == 8 || selectType == 11 || selectType == 13) {
            if (selectType == 8) {
                DotClickReporter.report(EventIds.groupchatExclusiveRedEnvelopeSelectPersonAssureClick);
            }
            Intent intent = new Intent();
            // When the select-all box is checked the result carries isAll true and only the picked
            // robots; otherwise it carries the full ordered pick.
            if (mCheckALl.isChecked()) {
                intent.putExtra("isAll", true);
                ArrayList<GroupMemberVo> retList = new ArrayList<>();
                for (GroupMemberVo m : selectedMembers) {
                    if (m.isRobot) {
                        retList.add(m);
                    }
                }
                intent.putExtra("data", retList);
            } else {
                intent.putExtra("data", selectedMembers);
            }
            setResult(RESULT_OK, intent);
            finish();
            return;
        } else {
            switch (selectType) {
                case 2:
                    // Type 2 needs more than one entry, counting the current user, and at most
                    // maxCount. It returns the uids in HashMap order, not pick order. With one
                    // entry or none it closes without setting a result.
                    if (selectedMap != null && selectedMap.size() > 1) {
                        if (selectedMap.size() > maxCount) {
                            ToastUtils.showTextToast(this, getString(R.string.phone_select_error));
                            return;
                        }
                        Intent mIntent = new Intent();
                        int i = 0;
                        String[] uids = new String[selectedMap.size()];
                        Iterator<Map.Entry<String, GroupMemberVo>> iter = selectedMap.entrySet().iterator();
                        while (iter.hasNext()) {
                            Map.Entry<String, GroupMemberVo> entry = iter.next();
                            uids[i++] = entry.getKey();
                        }
                        mIntent.putExtra("uids", uids);
                        setResult(RESULT_OK, mIntent);

                    }
                    finish();
                    break;
                case 3:
                    // Type 3 starts a chat or group from the pick and closes only on its own
                    // paths.
                    createChatFromSelection();
                    break;
                // The result is returned only after the server accepts the gag. On error the toast
                // shows and the screen stays open.
                case 12:
                    showProgressDialog();
                    io.reactivex.observers.DisposableCompletableObserver managersObserver = new io.reactivex.observers.DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {
                            hideProgressDialog();
                            Intent intent = new Intent();
                            intent.putExtra("data", selectedMembers);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideProgressDialog();
                            ErrorHandler.dispatchError(e, (code, msg) -> {
                                ToastUtils.showTextToast(SelectMemberActivity.this, msg);
                            });
                        }
                    };
                    AppDataManager.getInstance().getImDataSource().setGroupMemberGag(Long.valueOf(groupCid), selectedMembers, true)
                            .compose(RxSchedulers.applyIoCompletable()).subscribeWith(managersObserver);
                    // The observer is added to the activity's disposables together with its other
                    // subscriptions.
                    disposables.add(managersObserver);
                    break;
                case 6:
                    // Type 6 deletes the picked members, shows a toast and closes without setting
                    // a result. On failure the base callback handles the error and the dialog is
                    // hidden.
                    showLoadingDialog(getString(R.string.mail_delete));
                    AppDataManager.getInstance().getImDataSource().deleteGroupMembers(Long.valueOf(groupCid),
                            selectedMembers, new DataCallback2<Void>(this) {
                        @Override
                        protected void onDataSuccess(Void data) {
                            hideProgressDialog();
                            ToastUtils.showResToast(SelectMemberActivity.this, R.string.delete_success);
                            finish();
                        }

                        @Override
                        public void onException(int i, String s) {
                            super.onException(i, s);
                            hideProgressDialog();
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows shift positions, so the header count is subtracted before indexing
        // shownMembers. Taps on the current user are ignored.
        position -= mListView.getHeaderViewsCount();
        GroupMemberVo vo = shownMembers.get(position);
        if (vo.uid.equals(currentUserId)) {
            return;
        }

        // Type 4 goes straight to the transfer dialog with no selection step.
        if (selectType == 4) {
            transferOwner(vo);
            return;
        }

        // Type 5 offers the recommend dialog only for active members who are not org admins and
        // have a phone. Once the dialog is shown, the tap goes on to the toggle below.
        if (selectType == 5) {
            if (!vo.isActive) {
                return;
            }
            if (AccountManager.getInstance().isAdminMember(orgId, vo.uid)) {
                return;
            }
            if (TextUtils.isEmpty(vo.phone)) {
                return;
            }
            showRecommendAdminDialog(vo.uid, vo.name);
        }

        if (selectType == 12) {
            if (fixedMap.containsKey(vo.uid)) {
                return;
            }
        }

        // A tap toggles the member: removal clears the select-all box and drops the first matching
        // entry from the ordered list.
        if (selectedMap.containsKey(vo.uid)) {
            mCheckALl.setChecked(false);
            selectedMap.remove(vo.uid);
            for (GroupMemberVo selectedVo : selectedMembers) {
                if (selectedVo.uid.equals(vo.uid)) {
                    selectedMembers.remove(selectedVo);
                    break;
                }
            }
        } else {
            // Type 2 warns and refuses a pick past maxCount; type 8 refuses silently.
            if (selectType == 2 && selectedMap.size() >= maxCount) {
                ToastUtils.showTextToast(this, getString(R.string.phone_select_error));
                return;
            }
            if (selectType == 8 && selectedMap.size() >= maxCount) {
                return;
            }
            selectedMap.put(vo.uid, vo);
            selectedMembers.add(vo);
        }
        refreshSelection(true);
        // The box is checked only when the map size equals the loaded count. Example: 10 loaded
        // and 10 picked checks it, 9 picked clears it.
        if (selectedMap.size() == allMembers.size()) {
            mCheckALl.setChecked(true);
        } else {
            mCheckALl.setChecked(false);
        }
        updateCompleteView();
        memberAdapter.notifyDataSetChanged();
    }

    /**
     * One header row per robot; only the first shows the section label. Robot taps change
     * selectedMembers only, never selectedMap, then update the count, strip and button by hand.
     */
    private void addRobotItems(List<GroupRobotVo> robots) {
        int subIdx = 0;
        for (final GroupRobotVo robot : robots) {
            View memberItem = View.inflate(this, R.layout.phone_list_item, null);
            TextView tvSubTitle = memberItem.findViewById(R.id.tv_sub_title);
            tvSubTitle.setVisibility(View.GONE);
            final CheckBox checkBox = memberItem.findViewById(R.id.check_box);
            checkBox.setVisibility(View.VISIBLE);
            int selectIdx = indexOfSelectedRobot(robot);
            if (selectIdx >= 0) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            View sectionLayout = memberItem.findViewById(R.id.section_layout);
            if (subIdx == 0) {
                sectionLayout.setVisibility(View.VISIBLE);
                TextView tvSection = memberItem.findViewById(R.id.contacts_list_item_section_tv);
                tvSection.setText("机器人");
            } else {
                sectionLayout.setVisibility(View.GONE);
            }

            TextView name = memberItem.findViewById(R.id.tv_title);

            AvatarImageView avatarImg = memberItem.findViewById(R.id.img_avatar);

            View line = memberItem.findViewById(R.id.line);
            line.setVisibility(View.GONE);

            avatarImg.setAvatarByUser(robot.getName(), robot.getRobotId());
            name.setText(robot.getName());

            View contentLayout = memberItem.findViewById(R.id.content_layout);
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is looked up at tap time because the position in selectedMembers
                    // changes as other entries are added or removed.
                    final int idx = indexOfSelectedRobot(robot);
                    if (idx >= 0) {
                        checkBox.setChecked(false);
                        selectedMembers.remove(idx);
                    } else {
                        checkBox.setChecked(true);
                        selectedMembers.add(robot.toGroupMemberVo());
                    }
                    updateSelectCount(selectedMembers.size(), maxCount);
                    selectedAdapter.notifyDataSetChanged();
                    mSelectRecyclerView.scrollToPosition(selectedMembers.size() - 1);
                    updateCompleteView();
                }
            });

            ImageView imgBadge = memberItem.findViewById(R.id.img_badge);
            imgBadge.setVisibility(View.GONE);

            headerLayout.addView(memberItem);
            subIdx += 1;
        }
    }

    /**
     * Finds the robot in selectedMembers by matching its robot id against member uids, returning
     * its position or -1.
     */
    private int indexOfSelectedRobot(final GroupRobotVo robot) {
        int idx = 0;
        for (GroupMemberVo selectedVo : selectedMembers) {
            if (selectedVo.uid.equals(robot.getRobotId())) {
                return idx;
            }
            idx += 1;
        }
        return -1;
    }

    private void createGroup(String groupName, int groupType) {
        // A blank name shows a toast and creates nothing; otherwise the trimmed name is sent with
        // every map entry, the current user included when present.
        if (!CommonUtils.isNotBlank(groupName)) {
            ToastUtils.showTextToast(this, getString(R.string.name_error));
            return;
        }
        groupName = groupName.trim();
        showProgressDialog();
        AppDataManager.getInstance().getImDataSource().createGroup(buildSelectedUserVos(), groupName, groupType, 0L,
                new DataCallback2<String>(this) {
                    @Override
                    public void onDataSuccess(String cid) {
                        hideProgressDialog();
                        ChatDetailActivity.start(SelectMemberActivity.this, cid, 2);
                        finish();
                    }

                    @Override
                    public void onException(int errorCode, String errorMsg) {
                        hideProgressDialog();
                        // Error code 631 offers a dialog that opens a one-to-one chat with a
                        // non-self picked member, the last one in map order, and sends a prepared
                        // text with the share URL. Other errors go to the default handler.
                        if (errorCode == 631) {
                            DialogUtils.showTitledConfirmWithText(SelectMemberActivity.this, getString(R.string.schedule_remind),
                                    getString(R.string.version_old), getString(R.string.confirm), new CommonDialog.ConfirmCallback() {
                                        @Override
                                        public void onConfirm() {
                                            String uid = "";
                                            String name = "";
                                            for (GroupMemberVo vo : selectedMap.values()) {
                                                if (vo.uid.equals(AccountManager.getInstance().getUid())) {
                                                    continue;
                                                }
                                                uid = vo.uid;
                                                name = vo.name;
                                            }
                                            if (!TextUtils.isEmpty(uid)) {
                                                ChatDetailActivity.openChatWithText(SelectMemberActivity.this, uid, name, 1,
                                                        SelectMemberActivity.this.getString(R.string.version_old_remind, UrlConfig.shareBaseUrl));
                                            }
                                        }
                                    });
                        } else {
                            super.onException(errorCode, errorMsg);
                        }
                    }
                });
    }

    private void createChatFromSelection() {
        // One entry or none means nothing to create, so the tap does nothing.
        if (selectedMap.size() <= 1) {
            return;
        }
        final String[] groupName = {getIntent().getStringExtra("name")};
        // Exactly two entries: if a group is found by the other member's uid, it is opened.
        // Otherwise a dialog picks the kind, with 0 mapped to 1 and anything else to 3, and the
        // name joins the user name and the other name with "&".
        if (selectedMap.size() == 2) {
            String singleUid = "";
            for (GroupMemberVo vo : selectedMap.values()) {
                if (vo.uid.equals(AccountManager.getInstance().getUid())) {
                    continue;
                }
                singleUid = vo.uid;
                groupName[0] = vo.name;
            }
            if (!TextUtils.isEmpty(singleUid)) {
                GroupVo pairGroup = AppDataManager.getInstance().getGroupSource().getGroupByName(singleUid);
                if (pairGroup != null) {
                    ChatDetailActivity.start(this, String.valueOf(pairGroup.cid), 2);
                    finish();
                    return;
                }
            }
            SecretDialog dialog = new SecretDialog(this);
            dialog.setListener(new SecretDialog.OnConfirmListener() {
                @Override
                public void onConfirm(int groupType) {
                    groupType = groupType == 0 ? 1 : 3;
                    createGroup(AccountManager.getInstance().getUserName() + "&" + groupName[0], groupType);
                }
            });
            dialog.show();
            return;
        }
        // Three or more entries create a type 1 group with a default name built from the user
        // name.
        createGroup(getString(R.string.default_group, AccountManager.getInstance().getUserName()), 1);
    }

    /**
     * Converts each map entry, the current user included when present, to a user carrying its uid
     * parsed as a long and its name.
     */
    private ArrayList<IUserVo> buildSelectedUserVos() {
        ArrayList<IUserVo> list = new ArrayList<>();
        UserVo vo;
        for (Map.Entry<String, GroupMemberVo> o : selectedMap.entrySet()) {
            vo = new UserVo();
            vo.setUid(Long.valueOf(o.getValue().uid));
            vo.setName(o.getValue().name);
            list.add(vo);
        }
        return list;
    }

    private void transferOwner(GroupMemberVo vo) {
        // Shows a confirm dialog; on success it shows a toast, returns RESULT_OK and closes. On
        // failure the base callback handles the error and the progress dialog is hidden.
        CommonDialog dialog = new CommonDialog(SelectMemberActivity.this);
        dialog.setTitleAndDesc(getString(R.string.sure_to_transform), vo.name);
        dialog.setConfirmListener(new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                showProgressDialog();
                AppDataManager.getInstance().getImDataSource().transferGroupOwner(Long.valueOf(groupCid), vo.uid, vo.name,
                        new DataCallback2<Void>(SelectMemberActivity.this) {
                            @Override
                            protected void onDataSuccess(Void data) {
                                ToastUtils.showTextToast(SelectMemberActivity.this, getString(R.string.group_creat_change_succcess));
                                hideProgressDialog();
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onException(int errCode, String errMsg) {
                                super.onException(errCode, errMsg);
                                hideProgressDialog();
                            }
                        });
            }
        });
        dialog.show();
    }

    private void selectSelfIfNeeded() {
        // These types never keep the current user selected. For the others, the user is only in
        // allMembers for types such as 2 and 3 that list themselves, so for the rest the scan
        // finds nothing.
        if (selectType == 1
                || selectType == 6
                || selectType == 11
                || selectType == 13) {
            return;
        }

        for (GroupMemberVo member : allMembers) {
            if (member.uid.equals(currentUserId)) {
                selectedMap.put(member.uid, member);
                break;
            }
        }
    }

    /**
     * Syncs the count label and avatar strip with selectedMembers, optionally scrolls to the
     * newest entry, and always redraws the list. It does nothing while there is no strip.
     */
    private void refreshSelection(boolean scrollToTail) {
        if (selectedAdapter == null) {
            return;
        }
        updateSelectCount(selectedMembers.size(), maxCount);
        selectedAdapter.notifyDataSetChanged();
        if (scrollToTail) {
            mSelectRecyclerView.scrollToPosition(selectedMembers.size() - 1);
        }
        refresh();
    }

    private void showRecommendAdminDialog(final String uid, final String userName) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_edittext_layout, null);
        final EditText input = layout.findViewById(R.id.editText);
        CommonDialog dialog = new CommonDialog(this);
        dialog.setConfirmListener(new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                String reason = input.getText().toString();
                // An empty reason shows a tip and keeps the dialog's flow from calling the server.
                if (!TextUtils.isEmpty(reason)) {
                    recommendDeptAdmin(uid + "", reason);
                } else {
                    ToastUtils.showTextToast(SelectMemberActivity.this, getString(R.string.recommend_admin_empty_tip));
                }
            }
        });
        dialog.setAdjustSoftInput(false);
        dialog.setTitleAndDesc(getString(R.string.recommend_admin_title, userName),
                getString(R.string.recommend_admin_tip, userName));
        input.setHint(R.string.recommend_admin_hint);
        dialog.setCustomView(layout);
        dialog.show();
    }

    private void recommendDeptAdmin(String uid, String reason) {
        // The department id is read again from the intent and also used in the preference key. On
        // success the time is saved under a key built from org and department, RESULT_OK is set
        // and the screen closes; on error a toast shows and the screen stays open.
        long topDepartId = getIntent().getLongExtra("departId", 0);
        io.reactivex.observers.DisposableCompletableObserver recommendObserver = new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                PrefsHelper.getInstance().putLong2("recommend_dept_admin_" + orgId + "_" + topDepartId, System.currentTimeMillis());
                SelectMemberActivity.this.setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showTextToast(SelectMemberActivity.this, ErrorMessage.getErrorMessage(SelectMemberActivity.this, (Exception) e));
            }
        };
        AppDataManager.getInstance().getContactsDataSource().recommendAdmin(uid, orgId, topDepartId, reason)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribeWith(recommendObserver);
        disposables.add(recommendObserver);
    }
}
