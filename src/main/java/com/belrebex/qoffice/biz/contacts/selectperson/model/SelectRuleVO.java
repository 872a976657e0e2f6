/*
 * Holds the rules and current state of one person-picker session, built from the launching Intent.
 * The constructor reads the limits and the preselected, must-select and forbidden entries. After
 * that, handleSelect adds or removes entries, sending each by its type string into one of four
 * selection sets, while the must and forbid sets block removals and additions. Every change clears
 * two caches, the grouped display list and the covered-person count, and both are rebuilt on the
 * next read. The getters return the live sets, so callers that modify them skip these rules and
 * the cache reset.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.model;

import android.content.Intent;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.selectperson.SelectPersonNewActivity;
import com.belrebex.qoffice.biz.contacts.selectperson.model.selectable.AppointBranchesSelectable;
import com.belrebex.qoffice.biz.contacts.selectperson.model.selectable.StringSelectable;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectRuleVO {


    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTIPLE = 0;

    private SelectPersonNewActivity activity;
    private Intent intent;
    private int maxCount;
    private int mMode;
    private int defaultType;
    private int mBizType;
    private int mNeedType;
    private int selectMeType;
    private List<SelectVO> selectDetailFragmentList;

    /**
     * The four selection sets compare SelectVO by type and id only, so one person arriving as two
     * separate SelectVO instances is stored once.
     */
    private Set<SelectVO> mBranchSelectSet = new HashSet<>();
    private Set<SelectVO> mTagSelectSet = new HashSet<>();
    private Set<SelectVO> mGroupSelectSet = new HashSet<>();
    private Set<SelectVO> mUserSelectSet = new HashSet<>();
    /**
     * Entries that removeSelectVO refuses to drop; canSelect also reports them as not selectable.
     */
    private Set<SelectVO> mMustSelectSet = new HashSet<>();
    /**
     * Entries that addSelectVO refuses to add; pureSet also strips them.
     */
    private Set<SelectVO> mForbidSelectSet = new HashSet<>();
    /**
     * Users that were selected and later deselected; this class only ever adds to it, even when
     * the user is selected again.
     */
    private Set<SelectVO> mCancelSelectUserSet = new HashSet<>();

    public SelectRuleVO(SelectPersonNewActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
        mNeedType = intent.getIntExtra("needType", 1);
        mBizType = intent.getIntExtra("bizType", 0);
        // Any count other than 1 becomes unlimited, so there are only two real limits; for example
        // count 20 yields Integer.MAX_VALUE, while count 1 keeps the single mode set at the end of
        // the constructor.
        maxCount = intent.getIntExtra("count", 500);
        if (maxCount != 1) {
            maxCount = Integer.MAX_VALUE;
        }
        defaultType = intent.getIntExtra("defaultType", 0);

        // The two extras are merged: when the first list is present it is appended to in place, so
        // it must be a mutable list.
        List<IUserVo> userList1 = (List<IUserVo>) IntentWrapper.getExtra(intent, "selectedList1");
        List<IUserVo> userList2 = (List<IUserVo>) IntentWrapper.getExtra(intent, "selectedList");
        if (userList1 == null) {
            userList1 = new ArrayList<>();
        }
        if (CollectionUtils.isNotEmptyCollection(userList2)) {
            userList1.addAll(userList2);
        }
        if (CollectionUtils.isNotEmptyCollection(userList1)) {
            for (IUserVo vo : userList1) {
                SelectVO selectVO = new SelectVO(SelectVO.VIEW_TYPE_USER, vo);
                addSelectVO(selectVO);
                // With defaultType 0, preselected entries are locked and cannot be deselected; any
                // other value makes them ordinary selections.
                if (defaultType == 0) {
                    mMustSelectSet.add(selectVO);
                }
            }
        }

        List<IBranchVo> branchList1 = (List<IBranchVo>) IntentWrapper.getExtra(intent, "selectedBranchList1");
        List<IBranchVo> branchList2 = (List<IBranchVo>) IntentWrapper.getExtra(intent, "selectedBranchList");
        if (branchList1 == null) {
            branchList1 = new ArrayList<>();
        }
        if (CollectionUtils.isNotEmptyCollection(branchList2)) {
            branchList1.addAll(branchList2);
        }
        if (CollectionUtils.isNotEmptyCollection(branchList1)) {
            for (IBranchVo vo : branchList1) {
                SelectVO selectVO = new SelectVO(SelectVO.VIEW_TYPE_BRANCH, vo);
                addSelectVO(selectVO);
                if (defaultType == 0) {
                    mMustSelectSet.add(selectVO);
                }
            }
        }

        // Forbidden users are collected only after the preselected lists are added, so
        // addSelectVO's forbid check has not seen them yet and a user found in both lists stays
        // selected.
        List<IUserVo> unableUserList1 = (List<IUserVo>) IntentWrapper.getExtra(intent, "unableList1");
        List<IUserVo> unableUserList2 = (List<IUserVo>) IntentWrapper.getExtra(intent, "unableList");
        if (unableUserList1 == null) {
            unableUserList1 = new ArrayList<>();
        }
        if (CollectionUtils.isNotEmptyCollection(unableUserList2)) {
            unableUserList1.addAll(unableUserList2);
        }
        if (CollectionUtils.isNotEmptyCollection(unableUserList1)) {
            for (IUserVo vo : unableUserList1) {
                mForbidSelectSet.add(new SelectVO(SelectVO.VIEW_TYPE_USER, vo));
            }
        }

        UserVo userVo = new UserVo(Long.valueOf(AccountManager.getInstance().getUid()), AccountManager.getInstance().getUserName());
        selectMeType = intent.getIntExtra("selectMeType", 0);
        // selectMeType 1 forbids the current user. Case 2 falls through into 3, so 2 both locks
        // and selects the current user while 3 only selects it; any other value leaves it alone.
        // The user goes straight into mUserSelectSet, skipping addSelectVO's forbid check and
        // cache reset.
        switch (selectMeType) {
            case 1:
                mForbidSelectSet.add(new SelectVO(SelectVO.VIEW_TYPE_USER, userVo));
                break;
            case 2:
                mMustSelectSet.add(new SelectVO(SelectVO.VIEW_TYPE_USER, userVo));
            case 3:
                mUserSelectSet.add(new SelectVO(SelectVO.VIEW_TYPE_USER, userVo));
                break;
            default:
                break;
        }
        mMode = maxCount == 1 ? MODE_SINGLE : MODE_MULTIPLE;

    }

    /**
     * Sorts the entry by its Selectable type string; a type other than user, branch, tag or group
     * is not stored, yet the caches are still cleared.
     */
    private void addSelectVO(SelectVO selectVO) {
        if (mForbidSelectSet.contains(selectVO)) {
            return;
        }

        if ("user".equals(selectVO.getType())) {
            mUserSelectSet.add(selectVO);
        } else if ("branch".equals(selectVO.getType())) {
            mBranchSelectSet.add(selectVO);
        } else if ("tag".equals(selectVO.getType())) {
            mTagSelectSet.add(selectVO);
        } else if ("group".equals(selectVO.getType())) {
            mGroupSelectSet.add(selectVO);
        }
        invalidCache();
    }


    private Set<SelectVO> getAllSelectSet() {
        Set<SelectVO> result = new HashSet<>(getAllSetSize());
        result.addAll(mBranchSelectSet);
        result.addAll(mTagSelectSet);
        result.addAll(mGroupSelectSet);
        result.addAll(mUserSelectSet);
        return result;
    }

    private void invalidCache() {
        selectUserCount = -1;
        selectDetailFragmentList = null;
    }


    /**
     * Locked entries are ignored. A user goes into the cancel set only if it was actually
     * selected; other types are simply removed, and the caches are cleared for every entry that is
     * not locked.
     */
    private void removeSelectVO(SelectVO selectVO) {
        if (mMustSelectSet.contains(selectVO)) {
            return;
        }
        if ("user".equals(selectVO.getType())) {
            if (mUserSelectSet.contains(selectVO)) {
                mCancelSelectUserSet.add(selectVO);
                mUserSelectSet.remove(selectVO);
            }
        } else if ("branch".equals(selectVO.getType())) {
            mBranchSelectSet.remove(selectVO);
        } else if ("tag".equals(selectVO.getType())) {
            mTagSelectSet.remove(selectVO);
        } else if ("group".equals(selectVO.getType())) {
            mGroupSelectSet.remove(selectVO);
        }
        invalidCache();
    }

    public boolean canSelect(SelectVO selectVO, SelectFragmentVO fragmentVO) {
        return !mForbidSelectSet.contains(selectVO)
                && !mMustSelectSet.contains(selectVO);
    }

    /**
     * An empty search set counts as contained. A search set larger than the whole selection cannot
     * be contained, which skips building the union; for example, with 3 entries selected, a
     * 4-entry search returns false at once.
     */
    public boolean containAll(Set<SelectVO> search) {
        if (CollectionUtils.isEmptyCollection(search)) {
            return true;
        }
        if (search.size() > getAllSetSize()) {
            return false;
        }

        return getAllSelectSet().containsAll(search);
    }

    public int getAllSetSize() {
        return getBranchSetSize()
                + getTagSetSize()
                + getGroupSetSize()
                + getUserSetSize();
    }

    public int getBizType() {
        return mBizType;
    }

    public Set<SelectVO> getBranchSelectSet() {
        return mBranchSelectSet;
    }

    public int getBranchSetSize() {
        return mBranchSelectSet.size();
    }


    public Set<SelectVO> getCancelSelectUserSet() {
        return mCancelSelectUserSet;
    }

    /**
     * Picks the starting page: a nonzero orgId opens that organization as a branch page; otherwise
     * a non-empty depart list opens the appointed-branch page over those branches; otherwise the
     * main page opens. orgId wins even when depart is also supplied.
     */
    public SelectFragmentVO getFirstFragmentVO() {
        long orgId = intent.getLongExtra("orgId", 0L);
        if (orgId != 0L) {
            OrganizationVo vo = AccountManager.getInstance().findOrganization(orgId);
            return new SelectFragmentVO(SelectFragmentVO.FRAGMENT_BRANCH,
                    new SelectVO(SelectVO.VIEW_TYPE_COMPANY, vo));
        } else {
            ArrayList depart = (ArrayList) intent.getSerializableExtra("depart");
            if (CollectionUtils.isNotEmptyCollection(depart)) {
                return new SelectFragmentVO(SelectFragmentVO.FRAGMENT_BRANCH_APPOINT,
                        activity.getString(R.string.select_person),
                        new SelectVO(new AppointBranchesSelectable(depart)));
            } else {
                return new SelectFragmentVO(SelectFragmentVO.FRAGMENT_MAIN, activity.getString(R.string.select_person));

            }
        }
    }

    public Set<SelectVO> getGroupSelectSet() {
        return mGroupSelectSet;
    }

    public int getGroupSetSize() {
        return mGroupSelectSet.size();
    }

    public int getMaxCount() {
        return maxCount;
    }

    public Set<SelectVO> getMustSelectSet() {
        return mMustSelectSet;
    }

    /**
     * Built once and reused until a change clears it. A title row comes before each non-empty set,
     * in the order branches, groups, tags, users, and entries within a set follow hash-set
     * iteration order. With one branch and two users selected, the list has five rows.
     */
    public List<SelectVO> getSelectListForShow() {

        if (selectDetailFragmentList != null) {
            return selectDetailFragmentList;
        }

        selectDetailFragmentList = new ArrayList<>();

        if (CollectionUtils.isNotEmptyCollection(mBranchSelectSet)) {
            selectDetailFragmentList.add(new SelectVO(SelectVO.VIEW_TYPE_TITLE, new StringSelectable("部门")));
            selectDetailFragmentList.addAll(mBranchSelectSet);
        }

        if (CollectionUtils.isNotEmptyCollection(mGroupSelectSet)) {
            selectDetailFragmentList.add(new SelectVO(SelectVO.VIEW_TYPE_TITLE, new StringSelectable("群组")));
            selectDetailFragmentList.addAll(mGroupSelectSet);
        }


        if (CollectionUtils.isNotEmptyCollection(mTagSelectSet)) {
            selectDetailFragmentList.add(new SelectVO(SelectVO.VIEW_TYPE_TITLE, new StringSelectable("常用组")));
            selectDetailFragmentList.addAll(mTagSelectSet);
        }

        if (CollectionUtils.isNotEmptyCollection(mUserSelectSet)) {
            selectDetailFragmentList.add(new SelectVO(SelectVO.VIEW_TYPE_TITLE, new StringSelectable("人员")));
            selectDetailFragmentList.addAll(mUserSelectSet);
        }
        return selectDetailFragmentList;

    }


    private int selectUserCount = -1;

    /**
     * Adds up the people each selection covers: each branch's user count, each group's member
     * count, the size of each tag's user list, plus one per selected user. A person reached
     * through two entries is counted once per entry. Example: a branch with 10 users, a tag with 3
     * users and 2 single users give 15.
     */
    public int getSelectUserCount() {
        if (selectUserCount >= 0) {
            return selectUserCount;
        }

        selectUserCount = 0;

        for (SelectVO vo : mBranchSelectSet) {
            BranchVo branch = vo.getData(BranchVo.class);
            if (branch != null) {
                selectUserCount += branch.userCounts;
            }
        }

        for (SelectVO vo : mGroupSelectSet) {
            GroupVo group = vo.getData(GroupVo.class);
            if (group != null) {
                selectUserCount += group.memberCount;
            }
        }

        for (SelectVO vo : mTagSelectSet) {
            TagGroupVO tag = vo.getData(TagGroupVO.class);
            if (tag != null) {
                int userCount = tag.getTagUsers() == null ? 0 : tag.getTagUsers().size();
                selectUserCount += userCount;
            }
        }

        int userCount = mUserSelectSet.size();
        selectUserCount += userCount;

        return selectUserCount;
    }

    public Set<SelectVO> getTagSelectSet() {
        return mTagSelectSet;
    }

    public int getTagSetSize() {
        return mTagSelectSet.size();
    }


    public Set<SelectVO> getUserSelectSet() {
        return mUserSelectSet;
    }

    public int getUserSetSize() {
        return mUserSelectSet.size();
    }

    /**
     * Deselecting removes each entry, subject to the lock rule. Selecting checks the covered count
     * before each add and stops, with a message, once the count has reached maxCount. Because the
     * check comes before the add, one large entry can pass the limit: with maxCount 1 and nothing
     * selected, a 10-person branch is still added, giving 10, which isOverMax then reports. Since
     * maxCount is either 1 or Integer.MAX_VALUE, the check matters in practice only in single
     * mode.
     */
    public void handleSelect(List<SelectVO> mList, boolean isSelect) {
        for (SelectVO vo : mList) {
            if (!isSelect) {
                removeSelectVO(vo);
            } else {
                if (getSelectUserCount() >= maxCount) {
                    activity.showMessage("已超过最大数量");
                    break;
                }
                addSelectVO(vo);
            }
        }
    }

    public boolean isMultipleChoice() {
        return mMode == MODE_MULTIPLE;
    }

    public boolean isOverMax() {
        return getSelectUserCount() > maxCount;
    }

    /**
     * Looks only in the set that matches the entry's type, so an entry of any other type reports
     * false.
     */
    public boolean isSelect(SelectVO selectVO) {

        if ("user".equals(selectVO.getType())) {
            return mUserSelectSet.contains(selectVO);
        } else if ("branch".equals(selectVO.getType())) {
            return mBranchSelectSet.contains(selectVO);
        } else if ("tag".equals(selectVO.getType())) {
            return mTagSelectSet.contains(selectVO);
        } else if ("group".equals(selectVO.getType())) {
            return mGroupSelectSet.contains(selectVO);
        }

        return false;
    }

    /**
     * Keeps only entries of the four selectable types, then drops forbidden ones, giving a
     * deduplicated set for containAll in which rows of other types play no part.
     */
    public Set<SelectVO> pureSet(List<SelectVO> list) {
        Set<SelectVO> result = new HashSet<>(list.size());
        for (SelectVO vo : list) {
            if (!("user".equals(vo.getType())
                    || "branch".equals(vo.getType())
                    || "tag".equals(vo.getType())
                    || "group".equals(vo.getType()))) {
                continue;
            }
            result.add(vo);
        }
        result.removeAll(mForbidSelectSet);
        return result;
    }


    public boolean shouldBackUsers() {
        return intent.getBooleanExtra("returnUser", false);
    }


}
