/*
 * Runs one keyword through the thirteen searchers this class holds and flattens their answers into
 * a single list of SearchResult rows. Each private builder wraps one synchronous searcher call in
 * an Observable that emits one list and completes; if the searcher call throws or returns null,
 * the builder emits an empty list instead. Public combiners zip several builders and shape each
 * list into a section with limitWithHeader or buildSection: a type-0 title row, a few data rows,
 * and an optional trailing row whose type marks the section as having more. The *WithCallback
 * methods instead hand an async searcher call a HeaderCallback, which puts the title row in front
 * before passing the list on.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import android.content.Context;
import android.text.TextUtils;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.appsearch.AppSearchHelper;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.search.SearchResult;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.openaccount.service.impl.OpenAccountServiceImpl;
import com.belrebex.qoffice.biz.rolodex.repository.RolodexSearch;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One instance of each searcher lives as long as the repository, and every combiner and
 * *WithCallback method reuses these same objects, so anything a searcher keeps between calls is
 * shared by all searches made through one repository.
 */
public class ContactSearchRepository {
    private BranchSearchDataSource departmentSearch;
    private ContactsSearcher shareSearch;
    private FriendSearchDataSource friendSearch;
    private ContactsMessageSearcher chatGroupSearch;
    private GroupSearcher tribSearch;
    private MessageSearchHelper localContactSearch;
    private ContactSearchHelper mobileSearch;
    private ServiceSearcher publicServiceSearch;
    private OpenAccountServiceImpl serviceNumberSearch;
    /**
     * A separate ContactSearchLoader from cachedUserSearch. The builders call this one with false
     * as the cached-style argument and the other with true, and both can be running inside the
     * same zip at once. releaseSearchers resets both.
     */
    private ContactSearchLoader userSearch;
    private ContactSearchLoader cachedUserSearch;
    private RolodexSearch rolodexSearch;
    private AppSearchHelper appSearch;

    /**
     * In a fresh instance every field is still null, so each check passes and all thirteen
     * searchers are built here, before any search method runs. Most public methods then
     * dereference the fields with no null check of their own.
     */
    public ContactSearchRepository() {
        if (userSearch == null) {
            userSearch = new ContactSearchLoader();
        }
        if (cachedUserSearch == null) {
            cachedUserSearch = new ContactSearchLoader();
        }
        if (tribSearch == null) {
            tribSearch = new GroupSearcher();
        }
        if (mobileSearch == null) {
            mobileSearch = new ContactSearchHelper();
        }
        if (publicServiceSearch == null) {
            publicServiceSearch = new ServiceSearcher();
        }
        if (localContactSearch == null) {
            localContactSearch = new MessageSearchHelper();
        }
        if (chatGroupSearch == null) {
            chatGroupSearch = new ContactsMessageSearcher();
        }
        if (rolodexSearch == null) {
            rolodexSearch = new RolodexSearch();
        }
        if (departmentSearch == null) {
            departmentSearch = new BranchSearchDataSource();
        }
        if (friendSearch == null) {
            friendSearch = new FriendSearchDataSource();
        }
        if (shareSearch == null) {
            shareSearch = new ContactsSearcher();
        }
        if (appSearch == null) {
            appSearch = new AppSearchHelper();
        }
        if (serviceNumberSearch == null) {
            serviceNumberSearch = new OpenAccountServiceImpl();
        }
    }

    /**
     * Returns the same instance that searchLocalAndGroups and searchChatGroupsWithCallback use, so
     * outside callers work on the searcher this repository queries.
     */
    public ContactsMessageSearcher getChatGroupSearch() {
        return chatGroupSearch;
    }

    /**
     * Returns the instance also used by searchLocalAndGroups and searchLocalContactsWithCallback.
     */
    public MessageSearchHelper getLocalContactSearch() {
        return localContactSearch;
    }

    /**
     * Emits the local hits first, then the chat-group hits, passing 60 to each searcher. Both
     * calls share one try. If the first call throws, the second is skipped and an empty list is
     * emitted. If the second call throws, the rows already added from the first are kept. The
     * emitted list is never null.
     */
    private Observable<List<SearchResult>> searchLocalAndGroups(String keyword) {
        return Observable.<List<SearchResult>>create(e -> {
            List<SearchResult> resultList = new ArrayList<>();
            try {
                resultList.addAll(localContactSearch.searchMessages(keyword, 60));
                resultList.addAll(chatGroupSearch.searchMessages(keyword, 60));
            } catch (Throwable ignored) {

            }
            e.onNext(resultList);
            e.onComplete();
        }).compose(RxSchedulers.applyIoSubscribe());
    }

    /**
     * Searches userSearch inside the given org ids, with false as the second argument and 6 as the
     * count. A throw or a null return becomes an empty list, so searchUsersAndDepartments always
     * receives a value from this source.
     */
    private Observable<List<SearchResult>> searchUsersByIds(List<Long> orgIds, String keyword) {
        return Observable.<List<SearchResult>>create(e -> {
            List<SearchResult> moreResultList = null;
            try {
                moreResultList = userSearch.search(orgIds, false, keyword, 6);
            } catch (Throwable ignored) {

            }
            if (moreResultList == null) {
                moreResultList = new ArrayList<>();
            }
            e.onNext(moreResultList);
            e.onComplete();
        }).compose(RxSchedulers.applyIoSubscribe());
    }

    /**
     * Builds one display section; an empty source gives an empty section with no header. Otherwise
     * it adds a type-0 header when headerName is non-empty, then the first five rows (all rows
     * when type is -1), then a bare marker row typed with the passed type if the source had more
     * than five. Example: 6 rows with type 5 give the header, rows 0 to 4 and a type-5 marker,
     * which is 7 rows; source row 5 is not shown.
     */
    private List<SearchResult> limitWithHeader(int type, String headerName, List<SearchResult> sourceList) {
        List<SearchResult> results = new ArrayList<>();
        // sourceList must be non-null; every caller passes a list that its builder or zip function
        // has already replaced with an empty one when null.
        if (sourceList.size() > 0) {
            if (!TextUtils.isEmpty(headerName)) {
                SearchResult result = new SearchResult();
                result.keyword = headerName;
                result.type = 0;
                results.add(result);
            }
            int length = sourceList.size();
            // type -1 keeps every result instead of the first five
            int limit = type == -1 ? length : (length > 5 ? 5 : length);
            for (int i = 0; i < limit; i++) {
                results.add(sourceList.get(i));
            }
            // The marker depends on the length alone, so a type -1 section keeps every row and
            // still gets a type -1 marker once it passes five. Example: 8 apps give the header, 8
            // rows and the marker, which is 10 rows.
            if (length > 5) {
                SearchResult result = new SearchResult();
                result.type = type;
                results.add(result);
            }
        }
        return results;
    }

    /**
     * Filters first, capped at six kept rows so a sixth one marks more, and only then puts the title in front. If every row
     * is dropped by the filter, the section is empty and has no title, even when sourceList had
     * rows.
     */
    private List<SearchResult> buildSection(int searchType, int moreType, String headerName, List<SearchResult> sourceList) {
        // searchType chooses the filterByType rule and moreType becomes the marker's type; the two
        // differ per section, for example friends filter with 18 and mark with 19.
        List<SearchResult> results = new ArrayList<>();
        if (sourceList.size() > 0) {
            filterByType(searchType, 6, sourceList, results);
            if (results.size() > 0) {
                SearchResult title = new SearchResult();
                title.keyword = headerName;
                title.type = 0;
                results.add(0, title);
                // Title plus six kept rows makes seven; index 6 holds the sixth kept row, and that
                // row is swapped for the marker. Example: 9 friends with distinct uids stop the
                // filter at 6, the title makes 7, index 6 is removed and the marker is added,
                // giving the title, 5 friends and the marker. With 4 kept rows the section is the
                // title plus 4, with no marker.
                if (results.size() > 6) {
                    results.remove(6);
                    SearchResult more = new SearchResult();
                    more.type = moreType;
                    results.add(more);
                }
            }
        }
        return results;
    }

    /**
     * Appends to results, in source order, the rows that pass the rule for searchType, and stops
     * once results holds maxCount rows. Rows already in results count toward maxCount, though
     * every caller passes an empty list. Types 1, 21 and 15 keep every row. Types 18 and 7 drop
     * duplicates. Types 9 and 8 keep only rows that have a phone number and attach a UserVo. Any
     * other type keeps nothing. Callers that want no cap pass sourceList.size() as maxCount.
     */
    private void filterByType(int searchType, int maxCount, List<SearchResult> sourceList, List<SearchResult> results) {
        int length = sourceList.size();
        // Only one case runs per call, so this set holds either friend uids (type 18) or group
        // cids (type 7), never both.
        Set<Long> permissionSet = new HashSet<>();
        for (int i = 0; i < length; i++) {
            SearchResult result = sourceList.get(i);
            switch (searchType) {
                case 1:
                case 21:
                    results.add(result);
                    break;
                case 18: {
                    FriendVo vo = result.friendVo;
                    // The friend uid string is parsed as a long. A non-numeric uid throws
                    // NumberFormatException and a row without friendVo throws
                    // NullPointerException; either exception leaves filterByType.
                    long uid = Long.parseLong(vo.getUid());
                    if (!permissionSet.contains(uid)) {
                        permissionSet.add(uid);
                        // A kept friend row gets a UserVo converted from the friend, so later code
                        // can read it like a user row; a later row with the same uid is dropped
                        // and the first one stays.
                        result.userVo = new UserVo();
                        result.userVo.setFromFriend(vo);
                        results.add(result);
                    }
                    break;
                }
                case 7:
                    // Rows without groupVo are skipped; among the rest, the first row for each
                    // group cid is kept.
                    if (result.groupVo != null && !permissionSet.contains(result.groupVo.cid)) {
                        permissionSet.add(result.groupVo.cid);
                        results.add(result);
                    }
                    break;
                case 15: //公司值直接添加
                    results.add(result);
                    break;
                case 9: {
                    UserVo uv = new UserVo();
                    // The UserVo is built before the check because the check reads its converted
                    // mobile; a card that fails the check keeps no userVo and is not added.
                    uv.setFromRolodex(result.rolodexVo);
                    if (!TextUtils.isEmpty(uv.mobile)) { //没有电话号码的名片不显示
                        result.userVo = uv;
                        results.add(result);
                    }
                    break;
                }

                case 8: {

                    // Contacts whose phone number is empty are dropped before any conversion or
                    // database work.
                    if (!TextUtils.isEmpty(result.contacts.getPhoneNumber())) {
                        UserVo vo = new UserVo();
                        result.userVo = vo.setFromContacts(result.contacts);

                        // Queries the locally stored contacts database through the service locator
                        // for users with this mobile, once for every kept contact. When there is a
                        // match, the first match's name, uid and title overwrite the values taken
                        // from the phone contact, so the row carries that stored user's details.
                        List<UserVo> currentVos = ServiceLocator.getInstance().getContactsDbManager().findUsersByMobile(vo.mobile);

                        if (currentVos != null && currentVos.size() > 0) {
                            UserVo currentVo = currentVos.get(0);
                            vo.name = currentVo.name;
                            vo.uid = currentVo.uid;
                            vo.title = currentVo.title;
                        }
                        result.userVo = vo;
                        results.add(result);
                    }
                    break;
                }
            }
            // The check runs after every source row, kept or not. With maxCount 6, the loop ends
            // as soon as six rows are kept, and the rows after that are never examined, converted
            // or looked up.
            if (results.size() >= maxCount) {
                break;
            }
        }
    }

    /**
     * isAllApp is passed to appSearch.search and also sets the shape of the output. When it is
     * true, the rows get the common_app header and are kept in full through type -1. When it is
     * false, the raw list goes out with no header, and searchAll puts that list first without a
     * title.
     */
    private Observable<List<SearchResult>> searchApps(String keyword, boolean isAllApp) {
        return Observable.<List<SearchResult>>create(e -> {
            List<SearchResult> moreResultList = null;
            try {
                moreResultList = appSearch.search(keyword, isAllApp);
            } catch (Throwable ignored) {

            }
            if (moreResultList == null) {
                moreResultList = new ArrayList<>();
            } else if (isAllApp) {
                moreResultList = limitWithHeader(-1, AppContext.getApplication().getString(R.string.common_app), moreResultList);
            }
            e.onNext(moreResultList);
            e.onComplete();
        }).compose(RxSchedulers.applyIoSubscribe());

    }

    /**
     * Passes 6 as the count. If the searcher returns six rows, limitWithHeader shows five and adds
     * the type-16 marker; fewer rows give no marker.
     */
    private Observable<List<SearchResult>> searchDepartmentsByIds(List<Long> orgIds, String keyword) {
        return Observable.<List<SearchResult>>create(e -> {
            List<SearchResult> moreResultList = null;
            try {
                moreResultList = departmentSearch.searchBranches(orgIds, keyword, 6);
            } catch (Throwable ignored) {

            }
            if (moreResultList == null) {
                moreResultList = new ArrayList<>();
            }
            e.onNext(moreResultList);
            e.onComplete();
        }).compose(RxSchedulers.applyIoSubscribe());
    }

    /**
     * No count is passed here, so the list's length is up to friendSearch; the combining step
     * still limits what is shown.
     */
    private Observable<List<SearchResult>> searchFriends(String keyword) {
        return Observable.<List<SearchResult>>create(e -> {
            List<SearchResult> moreResultList = null;
            try {
                moreResultList = friendSearch.searchFriendsSync(keyword);
            } catch (Throwable ignored) {

            }
            if (moreResultList == null) {
                moreResultList = new ArrayList<>();
            }
            e.onNext(moreResultList);
            e.onComplete();
        }).compose(RxSchedulers.applyIoSubscribe());
    }

    /**
     * Passes 6 to searchGroups. The result becomes a type-3 marked section in searchAll, or goes
     * through the type-7 duplicate filter in searchCombined.
     */
    private Observable<List<SearchResult>> searchTribs(String keyword) {
        return Observable.<List<SearchResult>>create(e -> {
            List<SearchResult> moreResultList = null;
            try {
                moreResultList = tribSearch.searchGroups(keyword, 6);
            } catch (Throwable ignored) {

            }
            if (moreResultList == null) {
                moreResultList = new ArrayList<>();
            }
            e.onNext(moreResultList);
            e.onComplete();
        }).compose(RxSchedulers.applyIoSubscribe());
    }

    /**
     * These rows go through the type-8 phone filter and user lookup only in searchCombined; the
     * other combiners show the contacts exactly as returned.
     */
    private Observable<List<SearchResult>> searchMobileContacts(String keyword) {
        return Observable.<List<SearchResult>>create(e -> {
            List<SearchResult> moreResultList = null;
            try {
                moreResultList = mobileSearch.searchContacts(keyword);
            } catch (Throwable ignored) {
            }
            if (moreResultList == null) {
                moreResultList = new ArrayList<>();
            }
            e.onNext(moreResultList);
            e.onComplete();
        }).compose(RxSchedulers.applyIoSubscribe());
    }

    /**
     * OpenAccountServiceImpl is called directly as a searcher. A throw becomes an empty list,
     * which limitWithHeader turns into no section at all.
     */
    private Observable<List<SearchResult>> searchServiceNumbers(String keyword) {
        return Observable.<List<SearchResult>>create(e -> {
            List<SearchResult> moreResultList = null;
            try {
                moreResultList = serviceNumberSearch.searchAccounts(keyword);
            } catch (Throwable ignored) {
            }
            if (moreResultList == null) {
                moreResultList = new ArrayList<>();
            }
            e.onNext(moreResultList);
            e.onComplete();
        }).compose(RxSchedulers.applyIoSubscribe());
    }

    /**
     * Passes 6 as the count. In searchAll the result is the last section, with marker type 2.
     */
    private Observable<List<SearchResult>> searchPublicServices(String keyword) {
        return Observable.<List<SearchResult>>create(e -> {
            List<SearchResult> moreResultList = null;
            try {
                moreResultList = publicServiceSearch.searchServices(keyword, 6);
            } catch (Throwable ignored) {
            }
            if (moreResultList == null) {
                moreResultList = new ArrayList<>();
            }

            e.onNext(moreResultList);
            e.onComplete();
        }).compose(RxSchedulers.applyIoSubscribe());
    }

    /**
     * Emits raw rolodex rows. Only buildSection with type 9 converts them to UserVo and drops
     * cards without a mobile; limitWithHeader shows every card it receives.
     */
    private Observable<List<SearchResult>> searchRolodex(String keyword) {
        return Observable.<List<SearchResult>>create(e -> {
            List<SearchResult> result = null;
            try {
                result = rolodexSearch.searchLimited(keyword, 6);
            } catch (Throwable ignored) {
            }
            if (result == null) {
                result = new ArrayList<>();
            }
            e.onNext(result);
            e.onComplete();
        }).compose(RxSchedulers.applyIoSubscribe());
    }

    /**
     * Static, so it needs no repository; it returns the search_hints entry at the index
     * CommonUtils.randomInt gives for the array length.
     */
    public static String getRandomSearchHint(Context context) {
        String[] ary = context.getResources().getStringArray(R.array.search_hints);
        return ary[CommonUtils.randomInt(ary.length)];
    }

    /**
     * Reads the org ids from the contacts database helper, not from AccountManager as searchUsers
     * does, and only when the Observable is subscribed. That read sits outside the try, so if it
     * throws, the Observable ends in an error instead of an empty list, and the zip that contains
     * it errors too.
     */
    private Observable<List<SearchResult>> searchCachedUsers(String keyword, int limit) {
        return Observable.<List<SearchResult>>create(e -> {
            List<SearchResult> moreResultList = null;
            List<Long> orgIds = ServiceLocator.getInstance().getContactsDbHelper().getOrgIds();
            try {
                moreResultList = cachedUserSearch.searchWithSource(null, orgIds, true, keyword, limit);
            } catch (Throwable ignored) {

            }
            if (moreResultList == null) {
                moreResultList = new ArrayList<>();
            }
            e.onNext(moreResultList);
            e.onComplete();
        }).compose(RxSchedulers.applyIoSubscribe());
    }

    /**
     * Reads the org ids from AccountManager at subscription, outside the try as in
     * searchCachedUsers. limit reaches searchWithSource unchanged, and every caller in this class
     * passes 6.
     */
    private Observable<List<SearchResult>> searchUsers(String keyword, int limit) {
        return Observable.<List<SearchResult>>create(e -> {
            List<Long> orgIds = AccountManager.getInstance().getOrgIdList();
            List<SearchResult> results = null;
            try {
                results = userSearch.searchWithSource(null, orgIds, false, keyword, limit);
            } catch (Throwable ignored) {
            }
            if (results == null) {
                results = new ArrayList<>();
            }
            e.onNext(results);
            e.onComplete();
        }).compose(RxSchedulers.applyIoSubscribe());
    }

    /**
     * Starts eleven searches and zips them, so the callback gets one list only after every source
     * has emitted. The order of the adds fixes the indexes the zip function reads, from apps at 0
     * to public services at 10. Adding, removing or moving a source means changing this list, the
     * loop bound and the index used for each section together. The result is the unheaded app rows
     * followed by up to ten titled sections, and any section whose list is empty is left out.
     */
    public void searchAll(String keyword, DataCallback<List<SearchResult>> callback) {
        List<Observable<List<SearchResult>>> observables = new ArrayList<>();
        observables.add(searchApps(keyword, false));
        observables.add(searchServiceNumbers(keyword));
        observables.add(searchUsers(keyword, 6));
        observables.add(searchCachedUsers(keyword, 6));
        observables.add(searchFriends(keyword));
        // The department search receives the org id list read here, on the calling thread, while
        // searchUsers reads it again later when it is subscribed.
        observables.add(searchDepartmentsByIds(AccountManager.getInstance().getOrgIdList(), keyword));
        observables.add(searchTribs(keyword));
        observables.add(searchLocalAndGroups(keyword));
        observables.add(searchMobileContacts(keyword));
        observables.add(searchRolodex(keyword));
        observables.add(searchPublicServices(keyword));
        Observable.zip(observables, objects -> {
            List<SearchResult> allResults = new ArrayList<>();
            List<List<SearchResult>> results = new ArrayList<>(11);

            // Every builder emits a non-null list, so the else branch is a guard that keeps all
            // eleven indexes present for the get calls below.
            for (int i = 0; i < 11; i++) {
                if (objects[i] != null) {
                    results.add((List<SearchResult>) objects[i]);
                } else {
                    results.add(new ArrayList<>());
                }
            }
            allResults.addAll(results.get(0));
            // The first argument of each call is that section's marker type: 28, 5, 22, 19, 16, 3,
            // 26, 4, 14 and 2 in the order written. A source with five rows or fewer gets its
            // header and rows but no marker.
            allResults.addAll(limitWithHeader(28, AppContext.getApplication().getString(R.string.servicenostring), results.get(1)));
            allResults.addAll(limitWithHeader(5, AppContext.getApplication().getString(R.string.contact_search_tab), results.get(2)));
            allResults.addAll(limitWithHeader(22, AppContext.getApplication().getString(R.string.share_contacts), results.get(3)));
            allResults.addAll(limitWithHeader(19, AppContext.getApplication().getString(R.string.my_friends), results.get(4)));
            allResults.addAll(limitWithHeader(16, AppContext.getApplication().getString(R.string.department), results.get(5)));
            allResults.addAll(limitWithHeader(3, AppContext.getApplication().getString(R.string.my_trib), results.get(6)));
            allResults.addAll(limitWithHeader(26, AppContext.getApplication().getString(R.string.chat_record), results.get(7)));
            allResults.addAll(limitWithHeader(4, AppContext.getApplication().getString(R.string.mobile_list), results.get(8)));
            allResults.addAll(limitWithHeader(14, AppContext.getApplication().getString(R.string.single_rolex), results.get(9)));
            allResults.addAll(limitWithHeader(2, AppContext.getApplication().getString(R.string.public_service_phone), results.get(10)));
            return allResults;
        }).compose(RxSchedulers.applyIoMainObservable()).subscribe(new DisposableObserver<List<SearchResult>>() {
            // Empty, so an error from any zipped source ends the search and callback is never
            // called; otherwise onNext runs once, because each source emits a single list.
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(List<SearchResult> searchResults) {
                callback.onDataReceived(searchResults);
            }
        });
    }

    /**
     * Only the two ContactSearchLoader instances are reset; the other eleven searchers are left as
     * they are. The null checks always pass, since the constructor creates both loaders.
     */
    public void releaseSearchers() {
        if (userSearch != null) {
            userSearch.reset();
        }
        if (cachedUserSearch != null) {
            cachedUserSearch.reset();
        }
    }

    /**
     * isNumber goes to searchAsync's second parameter, and isAllApp only decides the wrapping:
     * with isAllApp the common_app title is put in front. This path applies no five-row limit and
     * adds no marker.
     */
    public void searchAppsWithCallback(String keyword, boolean isAllApp, boolean isNumber, DataCallback<List<SearchResult>> callback) {
        appSearch.searchAsync(keyword, isNumber, isAllApp ? new HeaderCallback<List<SearchResult>>(AppContext.getApplication().getString(R.string.common_app), callback) : callback);
    }

    /**
     * Titled with the department string. Unlike searchDepartmentsByIds, no count is passed here
     * and no limit or marker is added.
     */
    public void searchDepartmentsWithCallback(List<Long> orgIds, String keyword, DataCallback<List<SearchResult>> callback) {
        departmentSearch.loadBranchesAsync(orgIds, keyword, new HeaderCallback<List<SearchResult>>(AppContext.getApplication().getString(R.string.department), callback));
    }

    /**
     * Every non-empty answer gets the my_friends title in front and is passed on in full, with no
     * duplicate-uid filtering.
     */
    public void searchFriendsWithCallback(String keyword, DataCallback<List<SearchResult>> callback) {
        friendSearch.searchFriendsAsync(keyword, new HeaderCallback<List<SearchResult>>(AppContext.getApplication().getString(R.string.my_friends), callback));
    }

    /**
     * The my_trib title is added only when isAll is true; otherwise the groups reach callback
     * exactly as returned.
     */
    public void searchTribsWithCallback(String keyword, boolean isAll, DataCallback<List<SearchResult>> callback) {
        tribSearch.searchGroupsAsync(keyword, isAll ? new HeaderCallback<List<SearchResult>>(AppContext.getApplication().getString(R.string.my_trib), callback) : callback);
    }

    /**
     * No title is added; the chat-group rows go straight to callback.
     */
    public void searchChatGroupsWithCallback(String keyword, DataCallback<List<SearchResult>> callback) {
        chatGroupSearch.searchMessagesAsync(keyword, callback);
    }

    /**
     * Zips a single source, so the zip function only copies that one list. The chat_record title
     * goes first only when needTitle is set and there is at least one row. No five-row limit or
     * marker is applied here.
     */
    public void searchLocalAndGroupsWithCallback(String keyword, boolean needTitle, DataCallback<List<SearchResult>> callback) {
        List<Observable<List<SearchResult>>> observables = new ArrayList<>();
        observables.add(searchLocalAndGroups(keyword));
        Observable.zip(observables, objects -> {
            List<SearchResult> allResults = new ArrayList<>();
            for (int i = 0; i < observables.size(); i++) {
                if (objects[i] != null) {
                    allResults.addAll((List<SearchResult>) objects[i]);
                }
            }
            if (needTitle && allResults.size() > 0) {
                SearchResult title = new SearchResult();
                title.keyword = AppContext.getApplication().getString(R.string.chat_record);
                title.type = 0;
                allResults.add(0, title);
            }
            return allResults;
        }).compose(RxSchedulers.applyIoMainObservable()).subscribe(new DisposableObserver<List<SearchResult>>() {
            // As in searchAll, an error is dropped here and callback is not called.
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(List<SearchResult> searchResults) {
                callback.onDataReceived(searchResults);
            }
        });
    }

    public void searchMobileContactsWithCallback(String keyword, DataCallback<List<SearchResult>> callback) {
        mobileSearch.searchAsync(keyword, new HeaderCallback<List<SearchResult>>(AppContext.getApplication().getString(R.string.mobile_list), callback));
    }

    /**
     * Runs every contact through the type-8 rule with maxCount equal to the list size, so nothing
     * is cut off. Contacts without a phone are dropped, and each kept row carries a UserVo,
     * matched to a stored user by mobile when one exists. data must be non-null. onException does
     * nothing, so a failed search never reaches callback.
     */
    public void searchMobileContactsFiltered(String keyword, DataCallback<List<SearchResult>> callback) {
        mobileSearch.searchAsync(keyword, new DataCallback<List<SearchResult>>() {

            @Override
            public void onDataReceived(List<SearchResult> data) {
                List<SearchResult> result = new ArrayList<>();
                filterByType(8, data.size(), data, result);
                callback.onDataReceived(result);
            }

            @Override
            public void onException(int code, String message) {

            }
        });
    }

    /**
     * Passes callback straight to the share searcher, so no title is added.
     */
    public void searchShareContactsWithCallback(String keyword, DataCallback<List<SearchResult>> callback) {
        shareSearch.searchContactsAsync(keyword, callback);
    }

    /**
     * Four sections in this order: users with marker 5, cached users 22, friends 19 and phone
     * contacts 4. Each index read in the zip function matches the order of the adds here.
     */
    public void searchUserSections(List<Long> orgIdList, Long entId, String keyword, DataCallback<List<SearchResult>> callback) {
        List<Observable<List<SearchResult>>> observables = new ArrayList<>();
        observables.add(searchUsers(keyword, 6));
        observables.add(searchCachedUsers(keyword, 6));
        observables.add(searchFriends(keyword));
        observables.add(searchMobileContacts(keyword));
        Observable.zip(observables, objects -> {
            List<SearchResult> allResults = new ArrayList<>();
            List<List<SearchResult>> results = new ArrayList<>(4);

            for (int i = 0; i < 4; i++) {
                if (objects[i] != null) {
                    results.add((List<SearchResult>) objects[i]);
                } else {
                    results.add(new ArrayList<>());
                }
            }
            allResults.addAll(limitWithHeader(5, AppContext.getApplication().getString(R.string.contacts_tab), results.get(0)));
            allResults.addAll(limitWithHeader(22, AppContext.getApplication().getString(R.string.share_contacts), results.get(1)));
            allResults.addAll(limitWithHeader(19, AppContext.getApplication().getString(R.string.my_friends), results.get(2)));
            allResults.addAll(limitWithHeader(4, AppContext.getApplication().getString(R.string.mobile_list), results.get(3)));
            return allResults;
        }).compose(RxSchedulers.applyIoMainObservable()).subscribe(new DisposableObserver<List<SearchResult>>() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(List<SearchResult> searchResults) {
                callback.onDataReceived(searchResults);
            }
        });
    }

    /**
     * searchAndPost receives callback directly, so rolodex rows arrive with no title and no phone
     * filtering.
     */
    public void searchRolodexWithCallback(String keyword, DataCallback<List<SearchResult>> callback) {
        rolodexSearch.searchAndPost(keyword, callback);
    }

    /**
     * Every non-empty answer gets the public_service_phone title and is passed on without a limit.
     */
    public void searchPublicServicesWithCallback(String keyword, DataCallback<List<SearchResult>> callback) {
        publicServiceSearch.searchAsync(keyword, new HeaderCallback<List<SearchResult>>(AppContext.getApplication().getString(R.string.public_service_phone), callback));
    }

    /**
     * Calls cachedUserSearch with true as the second argument, 200 as the count and false as the
     * fifth argument. The share_contacts title goes first whenever rows come back.
     */
    public void searchCachedUsersWithCallback(List<Long> orgIdList, Long entId, String keyword, DataCallback<List<SearchResult>> callback) {
        cachedUserSearch.searchAsyncOrAdmin(orgIdList, true, keyword,
                200, false, new HeaderCallback<>(AppContext.getApplication().getString(R.string.share_contacts), callback));
    }

    public void searchLocalContactsWithCallback(String keyword, DataCallback<List<SearchResult>> callback) {
        localContactSearch.asyncSearchMessages(keyword, callback);
    }

    /**
     * Passes 50 as the count and forwards fullName as the fifth argument. The contacts_tab title
     * is wrapped on only when fullName is false.
     */
    public void searchUsersByIdsWithCallback(List<Long> orgIdList, Long entId, String keyword, boolean fullName, DataCallback<List<SearchResult>> callback) {
        userSearch.searchAsyncOrAdmin(orgIdList, false, keyword,
                50, fullName, fullName ? callback : new HeaderCallback<>(AppContext.getApplication().getString(R.string.contacts_tab), callback));
    }

    /**
     * Passes Integer.MAX_VALUE as the count. Type 1 keeps every row and maxCount is the list size,
     * so the filter only copies data into a new list before passing it on. onException is empty,
     * so errors never reach callback.
     */
    public void searchUsersByIdFiltered(long entId, List<Long> orgIdList, String keyword, boolean fullName, DataCallback<List<SearchResult>> callback) {
        userSearch.searchInOrgAsync(entId, orgIdList, keyword, Integer.MAX_VALUE,
                false, new DataCallback<List<SearchResult>>() {

                    @Override
                    public void onDataReceived(List<SearchResult> data) {
                        List<SearchResult> filteredList = new ArrayList<>();
                        filterByType(1, data.size(), data, filteredList);
                        callback.onDataReceived(filteredList);
                    }

                    @Override
                    public void onException(int code, String message) {

                    }
                });
    }

    /**
     * Wraps entId in a one-element org list. Here fullName is passed as the second argument of
     * searchAsyncOrAdmin and false as the fifth; the type-1 filter then copies every row.
     */
    public void searchUserByIdWithCallback(long entId, boolean fullName, String keyword, DataCallback<List<SearchResult>> callback) {
        List<Long> orgIds = new ArrayList<>();
        orgIds.add(entId);
        userSearch.searchAsyncOrAdmin(orgIds, fullName, keyword,
                Integer.MAX_VALUE, false, new DataCallback<List<SearchResult>>() {

                    @Override
                    public void onDataReceived(List<SearchResult> data) {
                        List<SearchResult> filteredList = new ArrayList<>();
                        filterByType(1, data.size(), data, filteredList);
                        callback.onDataReceived(filteredList);
                    }

                    @Override
                    public void onException(int code, String message) {

                    }
                });
    }

    /**
     * Filters the same way as searchUserByIdWithCallback, over the given org ids with 200 as the
     * count, and again passes fullName as the second argument.
     */
    public void searchUsersFiltered(List<Long> orgIdList, boolean fullName, String keyword, DataCallback<List<SearchResult>> callback) {
        userSearch.searchAsyncOrAdmin(orgIdList, fullName, keyword,
                200, false, new DataCallback<List<SearchResult>>() {

                    @Override
                    public void onDataReceived(List<SearchResult> data) {
                        List<SearchResult> filteredList = new ArrayList<>();
                        filterByType(1, data.size(), data, filteredList);
                        callback.onDataReceived(filteredList);
                    }

                    @Override
                    public void onException(int code, String message) {

                    }
                });
    }

    /**
     * Searches the AccountManager org ids with 50 as the count and passes the rows on with no
     * title.
     */
    public void searchUsersWithLimit(String keyword, boolean fullName, DataCallback<List<SearchResult>> callback) {
        List<Long> orgIds = AccountManager.getInstance().getOrgIdList();
        userSearch.searchAsync(orgIds, keyword, 50, fullName, callback);
    }

    /**
     * Five sections in this order: phone contacts with marker 4, friends 19, users 5, rolodex 14
     * and cached users 22. The zip indexes follow the order of the adds.
     */
    public void searchContactSections(String keyword, DataCallback<List<SearchResult>> callback) {
        List<Observable<List<SearchResult>>> observables = new ArrayList<>();
        observables.add(searchMobileContacts(keyword));
        observables.add(searchFriends(keyword));
        observables.add(searchUsers(keyword, 6));
        observables.add(searchRolodex(keyword));
        observables.add(searchCachedUsers(keyword, 6));
        Observable.zip(observables, objects -> {
            List<SearchResult> allResults = new ArrayList<>();
            List<List<SearchResult>> results = new ArrayList<>(5);

            for (int i = 0; i < 5; i++) {
                if (objects[i] != null) {
                    results.add((List<SearchResult>) objects[i]);
                } else {
                    results.add(new ArrayList<>());
                }
            }

            allResults.addAll(limitWithHeader(4, AppContext.getApplication().getString(R.string.mobile_list), results.get(0)));
            allResults.addAll(limitWithHeader(19, AppContext.getApplication().getString(R.string.my_friends), results.get(1)));
            allResults.addAll(limitWithHeader(5, AppContext.getApplication().getString(R.string.contacts_tab), results.get(2)));
            allResults.addAll(limitWithHeader(14, AppContext.getApplication().getString(R.string.single_rolex), results.get(3)));
            allResults.addAll(limitWithHeader(22, AppContext.getApplication().getString(R.string.share_contacts), results.get(4)));
            return allResults;
        }).compose(RxSchedulers.applyIoMainObservable()).subscribe(new DisposableObserver<List<SearchResult>>() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(List<SearchResult> searchResults) {
                callback.onDataReceived(searchResults);
            }
        });
    }

    /**
     * Every non-empty answer gets the servicenostring title and is passed on without a limit.
     */
    public void searchServiceNumbersWithCallback(String keyword, DataCallback<List<SearchResult>> callback) {
        serviceNumberSearch.searchAccountsAsync(keyword, new HeaderCallback<List<SearchResult>>(AppContext.getApplication().getString(R.string.servicenostring), callback));
    }

    /**
     * Three sections: users with marker 5, phone contacts 4 and rolodex 14, read from the zip in
     * the order they were added.
     */
    public void searchContactsAndRolodex(String keyword, DataCallback<List<SearchResult>> callback) {
        List<Observable<List<SearchResult>>> observables = new ArrayList<>();
        observables.add(searchUsers(keyword, 6));
        observables.add(searchMobileContacts(keyword));
        observables.add(searchRolodex(keyword));
        Observable.zip(observables, objects -> {
            List<SearchResult> allResults = new ArrayList<>();
            List<List<SearchResult>> results = new ArrayList<>(3);

            for (int i = 0; i < 3; i++) {
                if (objects[i] != null) {
                    results.add((List<SearchResult>) objects[i]);
                } else {
                    results.add(new ArrayList<>());
                }
            }

            allResults.addAll(limitWithHeader(5, AppContext.getApplication().getString(R.string.contacts_tab), results.get(0)));
            allResults.addAll(limitWithHeader(4, AppContext.getApplication().getString(R.string.mobile_list), results.get(1)));
            allResults.addAll(limitWithHeader(14, AppContext.getApplication().getString(R.string.single_rolex), results.get(2)));
            return allResults;
        }).compose(RxSchedulers.applyIoMainObservable()).subscribe(new DisposableObserver<List<SearchResult>>() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(List<SearchResult> searchResults) {
                callback.onDataReceived(searchResults);
            }
        });
    }

    /**
     * Each flag adds one source in a fixed order: users, departments (isServiceNo), cached users
     * (noContacts), friends, phone contacts, rolodex, then groups. The zip function checks the
     * same flags in the same order and moves index forward, so objects[index] always matches the
     * source that was added. A new flag must take the same position in both blocks. Example: with
     * only isFriend and isMobile set, objects[0] holds friends and objects[1] holds phone
     * contacts.
     */
    public void searchCombined(String keyword, boolean isUser, boolean isServiceNo, boolean isMobile, boolean isRolodex,
                               boolean isTrib, boolean isFriend, boolean noContacts, DataCallback<List<SearchResult>> callback) {
        List<Observable<List<SearchResult>>> observables = new ArrayList<>();
        if (isUser) {
            observables.add(searchUsers(keyword, 6));
        }
        if (isServiceNo) {
            observables.add(searchDepartmentsByIds(AccountManager.getInstance().getOrgIdList(), keyword));
        }
        if (noContacts) {
            observables.add(searchCachedUsers(keyword, 6));
        }
        if (isFriend) {
            observables.add(searchFriends(keyword));
        }
        if (isMobile) {
            observables.add(searchMobileContacts(keyword));
        }
        if (isRolodex) {
            observables.add(searchRolodex(keyword));
        }
        if (isTrib) {
            observables.add(searchTribs(keyword));
        }
        // When every flag is false the list is empty, and Observable.zip over no sources completes
        // without emitting, so callback is never called.
        Observable.zip(observables, objects -> {
            List<SearchResult> allResults = new ArrayList<>();
            int index = 0;
            if (isUser) {
                // Each section passes a (filter type, marker type) pair: 1/5, 15/16, 21/22, 18/19,
                // 8/4, 9/14 and 7/3. Types 1, 15 and 21 keep rows as they are; the others remove
                // duplicates or convert rows through filterByType before the six-row limit.
                allResults.addAll(buildSection(1, 5, AppContext.getApplication().getString(R.string.contacts_tab), (List<SearchResult>) objects[index]));
                index++;
            }
            if (isServiceNo) {
                allResults.addAll(buildSection(15, 16, AppContext.getApplication().getString(R.string.department), (List<SearchResult>) objects[index]));
                index++;
            }
            if (noContacts) {
                allResults.addAll(buildSection(21, 22, AppContext.getApplication().getString(R.string.share_contacts), (List<SearchResult>) objects[index]));
                index++;
            }
            if (isFriend) {
                allResults.addAll(buildSection(18, 19, AppContext.getApplication().getString(R.string.my_friends), (List<SearchResult>) objects[index]));
                index++;
            }
            if (isMobile) {
                allResults.addAll(buildSection(8, 4, AppContext.getApplication().getString(R.string.mobile_list), (List<SearchResult>) objects[index]));
                index++;
            }
            if (isRolodex) {
                allResults.addAll(buildSection(9, 14, AppContext.getApplication().getString(R.string.single_rolex), (List<SearchResult>) objects[index]));
                index++;
            }
            if (isTrib) {
                allResults.addAll(buildSection(7, 3, AppContext.getApplication().getString(R.string.my_trib), (List<SearchResult>) objects[index]));
            }
            return allResults;
        }).compose(RxSchedulers.applyIoMainObservable()).subscribe(new DisposableObserver<List<SearchResult>>() {
            // As in the other combiners, an error is dropped here and callback is not called.
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(List<SearchResult> searchResults) {
                callback.onDataReceived(searchResults);
            }
        });
    }

    /**
     * Searches users and departments inside entIds with 6 as each count. A full six-row answer
     * shows five rows plus a marker, typed 5 for users and 16 for departments.
     */
    public void searchUsersAndDepartments(List<Long> entIds, Long userEntId, String keyword, DataCallback<List<SearchResult>> callback) {
        List<Observable<List<SearchResult>>> observables = new ArrayList<>();
        observables.add(searchUsersByIds(entIds, keyword));
        observables.add(searchDepartmentsByIds(entIds, keyword));
        Observable.zip(observables, objects -> {
            List<SearchResult> allResults = new ArrayList<>();
            List<List<SearchResult>> results = new ArrayList<>(2);

            for (int i = 0; i < 2; i++) {
                if (objects[i] != null) {
                    results.add((List<SearchResult>) objects[i]);
                } else {
                    results.add(new ArrayList<>());
                }
            }

            allResults.addAll(limitWithHeader(5, AppContext.getApplication().getString(R.string.contacts_tab), results.get(0)));
            allResults.addAll(limitWithHeader(16, AppContext.getApplication().getString(R.string.department), results.get(1)));
            return allResults;
        }).compose(RxSchedulers.applyIoMainObservable()).subscribe(new DisposableObserver<List<SearchResult>>() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(List<SearchResult> searchResults) {
                callback.onDataReceived(searchResults);
            }
        });
    }

    /**
     * Sits between an async searcher and the caller's callback. When
     * CollectionUtils.isNotEmptyCollection accepts the data, it inserts a type-0 row titled with
     * title at index 0 of the list it was handed, then passes that list on. Any other data is
     * forwarded with no title. It is an inner class, so each instance keeps a reference to its
     * repository.
     */
    class HeaderCallback<T extends List> implements DataCallback<T> {
        private String title;
        private DataCallback callback;

        HeaderCallback(String title, DataCallback callback) {
            this.title = title;
            this.callback = callback;
        }

        @Override
        public void onDataReceived(T data) {
            // A null callback means the data is dropped without any call.
            if (callback != null) {
                if (CollectionUtils.isNotEmptyCollection(data)) {
                    SearchResult result = new SearchResult();
                    result.keyword = title;
                    result.type = 0;
                    // The list is changed in place, so the searcher's own list gains the title row
                    // too; a list that does not support add throws here.
                    data.add(0, result);
                }
                callback.onDataReceived(data);
            }
        }

        /**
         * Errors are not passed to the wrapped callback, so when a search fails the caller is
         * never called.
         */
        @Override
        public void onException(int code, String message) {
        }
    }
}
