/*
 * Searches contacts by keyword and turns the matching users into SearchResult entries. Each search
 * reads user ids from an index iterator and skips repeated ids. It loads users from the contacts
 * database in batches of 50 until at least searchLimit users are loaded or the ids run out. It
 * then merges rows of the same user in the same org, keeps users of a searched org for which
 * isContainKey(keyWord) holds, fills their department label, and groups the results by org with
 * the first result of each org marked selected. The userIdIterator field carries the position of
 * searchWithIterator and searchUsers across calls, so a later call returns the next page; reset,
 * or an async call with loadMore false, starts over, and the async methods run on
 * BackgroundExecutor and post the callback to the VolleyManager handler.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import com.belrebex.component.util.pinyin.PinyinUnit;
import android.text.TextUtils;

import com.google.common.base.Splitter;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.filetrie.LongIterator;
import com.belrebex.component.filetrie.TrieCursor;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.search.SearchResult;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.router.model.IUserVo;

import app.contacts.index.EntryManager;
import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContactSearchLoader {
    /**
     * Position in the current result stream, shared by searchWithIterator, searchUsers and
     * searchWithSource; null means the next of those calls opens a new iterator. The iterator
     * keeps the keyword it was opened with, so a new keyword needs reset (or loadMore false)
     * first, otherwise the old stream keeps being read.
     */
    private LongIterator userIdIterator;

    /**
     * Sets userVo.departName from the branches listed in userVo.departmentIds. A manage search
     * reads them with findBranchesByDeptIds and findBranchByDeptId, a normal one with
     * queryBranchesByDeptIds and findFirstBranchByDeptId. With no branches the name is left as it
     * was. With one branch it becomes that branch's name and may then be replaced by the ancestor
     * path built from its parentIds. With several branches no path is built, because parentIds
     * stays empty.
     */
    private void fillDepartName(UserVo userVo, boolean isManageSearch) {
        String parentIds = "";

        StringBuilder departmentNames = new StringBuilder("");

        List<BranchVo> branchVos;
        if (isManageSearch) {
            branchVos = ServiceLocator.getInstance().getContactsDbManager().findBranchesByDeptIds(userVo.orgId, userVo.departmentIds);
        } else {
            branchVos = ServiceLocator.getInstance().getContactsDbManager().queryBranchesByDeptIds(userVo.orgId, userVo.departmentIds);
        }
        if (CollectionUtils.isEmptyCollection(branchVos)) {
            return;
        }
        if (branchVos.size() == 1) {
            parentIds = branchVos.get(0).parentIds;
            userVo.departName = branchVos.get(0).name;
        } else {
            for (int i = 0; i < branchVos.size(); i++) {
                // Appends to any departName already on the vo with a full-width semicolon, e.g.
                // branches X and Y on an empty name give "X；Y".
                userVo.departName = TextUtils.isEmpty(userVo.departName) ? branchVos.get(i).name : userVo.departName + "；" + branchVos.get(i).name;
            }
        }

        if (!TextUtils.isEmpty(parentIds)) {
            // E.g. parentIds "1,5,12" gives ids 1, 5 and 12, looked up in that order; empty pieces
            // from doubled or trailing commas are skipped below.
            List<String> parentIdsList = Splitter.on(",")
                    .splitToList(parentIds);
            for (int i = 0; i < parentIdsList.size(); i++) {
                if (TextUtils.isEmpty(parentIdsList.get(i))) {
                    continue;
                }
                // Guards Long.valueOf, so a piece such as "a1" is skipped instead of throwing.
                if (!TextUtils.isDigitsOnly(parentIdsList.get(i))) {
                    continue;
                }
                BranchVo branch;
                if (isManageSearch) {
                    branch = ServiceLocator.getInstance().getContactsDbManager().findBranchByDeptId(userVo.orgId, Long.valueOf(parentIdsList.get(i)));
                } else {
                    branch = ServiceLocator.getInstance().getContactsDbManager().findFirstBranchByDeptId(userVo.orgId, Long.valueOf(parentIdsList.get(i)));
                }
                // Ids with no matching branch, and branches with empty names, add nothing to the
                // path.
                if (branch == null) {
                    continue;
                }
                if (!TextUtils.isEmpty(branch.name)) {
                    departmentNames.append(branch.name + "-");
                }
            }
            // Each part ends with "-", so the last character is cut: names A, B, C build "A-B-C-"
            // and give "A-B-C". The path replaces the branch name only when it is longer than two
            // characters, so a lone one-character name ("A-") keeps the branch name.
            if (departmentNames.length() > 2) {
                userVo.departName = departmentNames.toString().substring(0, departmentNames.toString().length() - 1);
            }
        }
    }

    /**
     * 合并多个部门下的相同用户到一个vo里
     *
     * @param users 待合并的user vo列表
     * @return 合并后的user vo列表
     */
    private ArrayList<UserVo> mergeUsers(List<UserVo> users, int count) {
        // Groups rows under the key orgId_uid in first-seen order, so a user listed under several
        // departments of one org yields one entry, while the same uid in two orgs stays two
        // entries. The loop stops once count distinct keys exist, so later rows, including more
        // rows of keys already seen, are not merged. A count of zero or less never equals a size
        // of one or more, so all rows are merged.
        LinkedHashMap<String, List<UserVo>> mergeMap = new LinkedHashMap<>();
        UserVo userVo;
        List<UserVo> userVos;
        for (int i = 0; i < users.size(); i++) {
            userVo = users.get(i);
            long uid = userVo.getUserId();
            long orgId = userVo.orgId;
            userVos = new ArrayList<>();
            if (null != mergeMap.get(orgId + "_" + uid)) {
                userVos = mergeMap.get(orgId + "_" + uid);
            }
            userVos.add(userVo);
            mergeMap.put(orgId + "_" + uid, userVos);
            if (mergeMap.size() == count) break;
        }

        //重新生成一个Map，过滤掉重复的用户
        LinkedHashMap<String, UserVo> resultMap = new LinkedHashMap<>();

        // The first row of each key becomes the merged vo, and every row's departmentId, the first
        // row's own included, is added to its departmentIds. E.g. rows u1 in dept 3, u2 in dept 4
        // and u1 in dept 7 give two vos: the first u1 row gaining 3 and 7, and the u2 row gaining
        // 4. The first row is changed in place, so its departmentIds must be non-null.
        for (List<UserVo> vos : mergeMap.values()) {
            if (!CollectionUtils.isNotEmptyCollection(vos)) {
                continue;
            }
            for (int j = 0; j < vos.size(); j++) {
                UserVo vo = vos.get(j);
                UserVo mergeVo;
                if (null == resultMap.get(vo.orgId + "_" + vo.getUserId())) {
                    mergeVo = vo;
                } else {
                    mergeVo = resultMap.get(vo.orgId + "_" + vo.getUserId());
                }
                mergeVo.departmentIds.add(vo.departmentId);
                resultMap.put(vo.orgId + "_" + vo.getUserId(), mergeVo);
            }
        }

        return new ArrayList<>(resultMap.values());
    }

    /**
     * Wraps the single org in a list; searchInOrg keeps the returned iterator in a local, so the
     * shared field is untouched.
     */
    private LongIterator createIterator(long orgId, boolean isManageSearch, String keyWord) {
        List<Long> mergeOrgIds = new ArrayList<>();
        mergeOrgIds.add(orgId);
        return openIterator(mergeOrgIds, isManageSearch, keyWord);
    }

    /**
     * Both searches run over the contacts index of the given orgs (for a manage search, the orgs
     * the user administers). Callers must handle a null iterator.
     */
    private LongIterator openIterator(List<Long> orgIds, boolean isManageSearch, String keyWord) {
        //搜索结果有用户的排序ID
        if (isManageSearch) {
            // Callers filter the returned ids through a set before loading users, so a repeated id
            // is loaded once per call.
            return EntryManager.getInstance().getContactsEntry().search(orgIds, keyWord);
        } else {
            return EntryManager.getInstance().getContactsEntry().search(orgIds, keyWord);
        }
    }

    /**
     * Drops the stored iterator so the next searchWithIterator or searchUsers starts from the
     * first match; call it when the keyword or orgs change.
     */
    public void reset() {
        userIdIterator = null;
    }

    public void searchAsync(final List<Long> orgIds, final String keyWord, final int searchLimit, final boolean loadMore, final DataCallback<List<SearchResult>> callback) {
        // Null or empty orgIds fall back to every org of the logged-in account.
        final List<Long> mOrgIds = (CollectionUtils.isEmptyCollection(orgIds) ? AccountManager.getInstance().getOrgIdList() : orgIds);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // loadMore false restarts the result stream, while true continues from where the
                // previous page stopped; the clear runs on the background thread just before the
                // search in the same task.
                if (!loadMore) {
                    userIdIterator = null;
                }

                final List<SearchResult> resultList = searchWithIterator(mOrgIds, keyWord, searchLimit);
                // Posted to the VolleyManager handler so the callback runs there rather than on
                // the executor thread; it always gets a list, empty when nothing matched or the
                // search threw.
                VolleyManager.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataReceived(resultList);
                    }
                });
            }
        });

    }

    /**
     * 联系人搜索
     */
    public List<SearchResult> search(List<Long> orgIds, boolean isManageSearch, String keyword, int searchLimit) {
        // Only null is replaced: a manage search falls back to every org id in the contacts
        // database, a normal one to the account's orgs; an empty list is kept and every user fails
        // the org filter. Runs on the caller's thread and never clears the stored iterator, so it
        // continues any earlier stream.
        if (orgIds == null) {
            if (isManageSearch) {
                orgIds = new ArrayList<>(ServiceLocator.getInstance().getContactsDbManager().findOrganizationIds());
            } else {
                orgIds = AccountManager.getInstance().getOrgIdList();
            }
        }
        return searchUsers(orgIds, isManageSearch, keyword, searchLimit);
    }

    /**
     * 联系人搜索
     */
    public void searchAsyncOrAdmin(List<Long> orgIds, boolean isManageSearch, String keyword, int searchLimit, boolean loadMore, DataCallback<List<SearchResult>> callback) {
        if (orgIds == null) {
            if (isManageSearch) {
                orgIds = new ArrayList<>(ServiceLocator.getInstance().getContactsDbManager().findOrganizationIds());
            } else {
                orgIds = AccountManager.getInstance().getOrgIdList();
            }
        }
        // orgIds is reassigned above, so it is not effectively final and cannot be captured by the
        // Runnable; this final copy is captured instead.
        final List<Long> mOrgIds = orgIds;
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (!loadMore) {
                    userIdIterator = null;
                }

                // The manage flag decides the result type (21 or 1) and which branch queries build
                // the department label.
                final List<SearchResult> resultList = searchUsers(mOrgIds, isManageSearch, keyword, searchLimit);
                VolleyManager.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataReceived(resultList);
                    }
                });
            }
        });

    }

    public void searchInOrgAsync(final long orgId, final List<Long> dimissionUids, final String keyWord, int searchLimit, final boolean loadMore, final DataCallback<List<SearchResult>> callback) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The given uids are turned into ids by findAncestorDeptIds on the background
                // thread, and that list is what searchInOrg receives as dimissionUids.
                List<Long> dismissUidList = ServiceLocator.getInstance().getContactsDbManager().findAncestorDeptIds(orgId, dimissionUids);
                // searchInOrg opens its own iterator, so this search neither reads nor moves the
                // stored one and always starts from the first match.
                List<SearchResult> resultList = searchInOrg(orgId, dismissUidList, keyWord, searchLimit);
                VolleyManager.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDataReceived(resultList);
                    }
                });
            }
        });

    }

    /**
     * 在orgid中搜索接口
     */
    public List<SearchResult> searchInOrg(long orgId, List<Long> dimissionUids, String keyWord, int searchLimit) {
        List<SearchResult> resultList = new ArrayList<>();
        try {
            LongIterator userIdIterator = createIterator(orgId, false, keyWord);
            if (userIdIterator != null) {

                ArrayList<Long> uidList = new ArrayList<>();
                Set<Long> uidSet = new HashSet<>();

                List<UserVo> users = new ArrayList<>();
                List<UserVo> searchUsers;
                // Reads ids until at least searchLimit users are loaded or the ids run out. Users
                // are only added when a batch of 50 unique ids is resolved, so the count can pass
                // searchLimit. With searchLimit 20, a first batch resolving 50 users stops the
                // loop at 50, and the excess is cut after merging. With searchLimit 0 or less the
                // loop stops after the first id.
                while (userIdIterator.hasNext()) {
                    long uid = userIdIterator.next();
                    //防止搜索到重复的uid
                    if (!uidSet.contains(uid)) {
                        uidSet.add(uid);
                        uidList.add(uid);
                    }
                    //每50个id搜索一次用户信息
                    if (uidList.size() == 50) {
                        // 查询用户
                        searchUsers = ServiceLocator.getInstance().getContactsDbManager().findUsersByIdsAndDepts(orgId, dimissionUids, uidList);
                        if (CollectionUtils.isNotEmptyCollection(searchUsers)) {
                            users.addAll(searchUsers);
                        }
                        // Clearing starts the next batch, while uidSet keeps growing, so within
                        // one call an id is never loaded twice.
                        uidList.clear();
                    }
                    //用户满足搜索的界面或者用户搜索完毕
                    if (users.size() >= searchLimit)
                        break;
                }

                //搜索最后一批uid的用户
                if (uidList.size() > 0) {
                    // Resolves the ids read after the last full batch, at most 49, including those
                    // read just before the break.
                    searchUsers = ServiceLocator.getInstance().getContactsDbManager().findUsersByIdsAndDepts(orgId, dimissionUids, uidList);
                    if (CollectionUtils.isNotEmptyCollection(searchUsers)) {
                        users.addAll(searchUsers);
                    }
                }

                if (users.size() > 0) {
                    Map<Long, List<SearchResult>> unionMap = new HashMap<>();
                    // 合并相同用户
                    ArrayList<UserVo> userArray = mergeUsers(users, searchLimit);
                    // Shows at most searchLimit merged users, e.g. 50 loaded rows merging to 30
                    // users with searchLimit 20 keep the first 20; a searchLimit of zero or less
                    // shows none.
                    int size = searchLimit > userArray.size() ? userArray.size() : searchLimit;
                    for (int i = 0; i < size; i++) {
                        UserVo userVo = userArray.get(i);
                        // Only users of the searched org pass, and only when isContainKey(keyWord)
                        // holds for them.
                        boolean isInOrgIds = userVo.orgId == orgId;
                        if (isInOrgIds && userVo.isContainKey(keyWord)) {
                            SearchResult searchResult = new SearchResult();
                            // 获取用户名称拼音
                            List<PinyinUnit> originArray = userVo.getNamePinyinUnits();
                            PinyinMatcher.match(userVo.name, originArray);
                            List<SearchResult> resultArray = unionMap.get(userVo.orgId);
                            // The first result of each org is marked selected; with a single org
                            // that is only the first result returned.
                            if (resultArray == null) {
                                searchResult.selected = true;
                                resultArray = new ArrayList<>();
                                unionMap.put(userVo.orgId, resultArray);

                            }
                            fillDepartName(userVo, false);
                            userVo.setSearchType(IUserVo.SearchType.User);
                            searchResult.type = 1;
                            searchResult.userVo = userVo;
                            resultArray.add(searchResult);
                        }
                    }
                    for (List<SearchResult> list : unionMap.values()) {
                        resultList.addAll(list);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed. The method then returns what was gathered,
            // which is an empty list unless the exception comes while the groups are being copied
            // at the end.
            e.printStackTrace();
        }
        return resultList;
    }


    /**
     * 在多个企业中搜索联系人
     *
     * @param orgIds     企业id
     * @param keyWord    搜索关键码
     * @param searchLimit 结果数量
     * @return 返回搜索结果
     */
    public List<SearchResult> searchWithIterator(List<Long> orgIds, String keyWord, int searchLimit) {
        List<SearchResult> resultList = new ArrayList<>();
        try {
            // Opens a non-manage iterator only when none is stored, so consecutive calls page
            // through one stream; while one is stored, the orgIds and keyWord passed here do not
            // change which ids are read.
            if (userIdIterator == null)
                userIdIterator = openIterator(orgIds, false, keyWord);
            if (userIdIterator != null) {
                // 递增的遍历所有搜到的结果，每层50个往后取
                ArrayList<Long> uidList = new ArrayList<>();
                Set<Long> uidSet = new HashSet<>();

                List<UserVo> users = new ArrayList<>();
                List<UserVo> searchUsers;
                // Same batching as searchInOrg, but on the shared iterator. Ids read here are
                // consumed, so the next call resumes after the last id read, and users merged away
                // or cut beyond searchLimit in this call are not returned later. uidSet is per
                // call, so an id met again on a later page is loaded again.
                while (userIdIterator.hasNext()) {
                    long uid = userIdIterator.next();
                    //防止搜索到重复的uid
                    if (!uidSet.contains(uid)) {
                        uidSet.add(uid);
                        uidList.add(uid);
                    }
                    //每50个id搜索一次用户信息
                    if (uidList.size() == 50) {
                        // 查询用户
                        searchUsers = ServiceLocator.getInstance().getContactsDbManager().findUsersByOrgs(orgIds, uidList);
                        if (CollectionUtils.isNotEmptyCollection(searchUsers)) {
                            users.addAll(searchUsers);
                        }
                        uidList.clear();
                    }
                    //用户满足搜索的界面或者用户搜索完毕
                    if (users.size() >= searchLimit)
                        break;
                }

                //搜索最后一批uid的用户
                if (uidList.size() > 0) {
                    searchUsers = ServiceLocator.getInstance().getContactsDbManager().findUsersByOrgs(orgIds, uidList);
                    if (CollectionUtils.isNotEmptyCollection(searchUsers)) {
                        users.addAll(searchUsers);
                    }
                }

                if (users.size() > 0) {
                    // Keeps orgs in the order their first result appears, e.g. merged users A1,
                    // B1, A2 from orgs A and B come out as A1 (selected), A2, B1 (selected).
                    LinkedHashMap<Long, List<SearchResult>> unionMap = new LinkedHashMap<>();
                    // 合并相同用户
                    ArrayList<UserVo> userArray = mergeUsers(users, searchLimit);
                    int size = searchLimit > userArray.size() ? userArray.size() : searchLimit;
                    boolean isInOrgIds;
                    for (int i = 0; i < size; i++) {
                        UserVo userVo = userArray.get(i);
                        isInOrgIds = false;
                        // Compares each searched org id with the user's org, so a user from an org
                        // outside orgIds is dropped.
                        for (int j = 0; j < orgIds.size(); j++) {
                            if (userVo.orgId == orgIds.get(j)) {
                                isInOrgIds = true;
                            }
                        }
                        if (isInOrgIds && userVo.isContainKey(keyWord)) {
                            SearchResult searchResult = new SearchResult();
                            // 获取用户名称拼音
                            List<PinyinUnit> originArray = userVo.getNamePinyinUnits();
                            PinyinMatcher.match(userVo.name, originArray);
                            List<SearchResult> resultArray = unionMap.get(userVo.orgId);
                            if (resultArray == null) {
                                searchResult.selected = true;
                                resultArray = new ArrayList<>();
                                unionMap.put(userVo.orgId, resultArray);

                            }
                            fillDepartName(userVo, false);
                            userVo.setSearchType(IUserVo.SearchType.User);
                            // Type 29 marks results from this method, where searchUsers gives 1 or
                            // 21.
                            searchResult.type = 29;
                            searchResult.userVo = userVo;
                            resultArray.add(searchResult);
                        }
                    }
                    for (List<SearchResult> list : unionMap.values()) {
                        resultList.addAll(list);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultList;
    }


    public List<SearchResult> searchWithSource(TrieCursor trieCursor, List<Long> orgIds, boolean isManageSearch, String keyWord, int searchLimit) {
        // Installs the given cursor as the stored iterator, so searchUsers reads it instead of
        // opening one; later searchUsers or searchWithIterator calls keep reading it until reset.
        this.userIdIterator = trieCursor;
        return searchUsers(orgIds, isManageSearch, keyWord, searchLimit);
    }

    public List<SearchResult> searchUsers(List<Long> orgIds, boolean isManageSearch, String keyWord, int searchLimit) {
        List<SearchResult> resultList = new ArrayList<>();
        try {
            // A stored iterator, possibly set by searchWithSource, takes precedence over the
            // orgIds and keyWord given here.
            if (userIdIterator == null)
                userIdIterator = openIterator(orgIds, isManageSearch, keyWord);
            if (userIdIterator != null) {
                // 递增的遍历所有搜到的结果，每层50个往后取
                ArrayList<Long> uidList = new ArrayList<>();
                Set<Long> uidSet = new HashSet<>();

                List<UserVo> users = new ArrayList<>();
                List<UserVo> searchUsers;
                // Same batching, limit and paging rules as searchWithIterator, on the same shared
                // iterator.
                while (userIdIterator.hasNext()) {
                    long uid = userIdIterator.next();
                    //防止搜索到重复的uid
                    if (!uidSet.contains(uid)) {
                        uidSet.add(uid);
                        uidList.add(uid);
                    }
                    //每50个id搜索一次用户信息
                    if (uidList.size() == 50) {
                        // 查询用户
                        if (isManageSearch) {
                            searchUsers = ServiceLocator.getInstance().getContactsDbManager().findUsersByOrgs(orgIds, uidList);
                        } else {
                            searchUsers = ServiceLocator.getInstance().getContactsDbManager().findUsersByOrgs(orgIds, uidList);
                        }
                        if (CollectionUtils.isNotEmptyCollection(searchUsers)) {
                            users.addAll(searchUsers);
                        }
                        uidList.clear();
                    }
                    //用户满足搜索的界面或者用户搜索完毕
                    if (users.size() >= searchLimit)
                        break;
                }

                //搜索最后一批uid的用户
                if (uidList.size() > 0) {
                    if (isManageSearch) {
                        searchUsers = ServiceLocator.getInstance().getContactsDbManager().findUsersByOrgs(orgIds, uidList);
                    } else {
                        searchUsers = ServiceLocator.getInstance().getContactsDbManager().findUsersByOrgs(orgIds, uidList);
                    }
                    if (CollectionUtils.isNotEmptyCollection(searchUsers)) {
                        users.addAll(searchUsers);
                    }
                }

                if (users.size() > 0) {
                    LinkedHashMap<Long, List<SearchResult>> unionMap = new LinkedHashMap<>();
                    // 合并相同用户
                    ArrayList<UserVo> userArray = mergeUsers(users, searchLimit);
                    int size = searchLimit > userArray.size() ? userArray.size() : searchLimit;
                    for (int i = 0; i < size; i++) {
                        UserVo userVo = userArray.get(i);
                        // contains boxes the user's org id to Long and compares with equals; a
                        // null orgIds throws here, and the catch then returns an empty list.
                        boolean isInOrgIds = orgIds.contains(userVo.orgId);
                        if (isInOrgIds && userVo.isContainKey(keyWord)) {
                            SearchResult searchResult = new SearchResult();
                            // 获取用户名称拼音
                            List<PinyinUnit> originArray = userVo.getNamePinyinUnits();
                            PinyinMatcher.match(userVo.name, originArray);
                            List<SearchResult> resultArray = unionMap.get(userVo.orgId);
                            if (resultArray == null) {
                                searchResult.selected = true;
                                resultArray = new ArrayList<>();
                                unionMap.put(userVo.orgId, resultArray);

                            }
                            fillDepartName(userVo, isManageSearch);
                            userVo.setSearchType(IUserVo.SearchType.User);
                            // 21 marks a manage-search result and 1 a normal one.
                            if (isManageSearch) {
                                searchResult.type = 21;
                            } else {
                                searchResult.type = 1;
                            }
                            searchResult.userVo = userVo;
                            resultArray.add(searchResult);
                        }
                    }
                    for (List<SearchResult> list : unionMap.values()) {
                        resultList.addAll(list);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultList;
    }
}
