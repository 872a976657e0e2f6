/*
 * Manages the signed-in user's friends, friend requests and the matching of phone address-book
 * contacts against server accounts. Contact numbers are normalized and MD5-hashed, uploaded, and
 * the server's matches are mapped back to local contacts by hash, stored as matched rows, given a
 * state from the friend store and a timestamped invite map in preferences, and activated users who
 * are neither friends nor in the contacts database are saved as requests in state TWO. A static
 * friendCache is shared by all instances; it is filled from the local store, added to on accept,
 * removed from on delete, and emptied by recycle. Server calls run on BackgroundExecutor and
 * report back through ThreadUtils.runOnUiThread. Incremental sync relies on the version counters
 * in preferences ("matchingversion", "friendversion", "friend_request_version"), and the org
 * filter reads the "friendorginfo" map that fetchUserOrgNames writes.
 */
package com.belrebex.qoffice.biz.friends.data.impl;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.db.generator.ContactMatched;
import com.belrebex.base.core.db.generator.FriendEntity;
import com.belrebex.base.core.db.generator.FriendReqEntity;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.exception.NetworkConnectionException;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.ShortConstants;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.component.AppContext;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.core.eventbus.EventFriendPush;
import com.belrebex.protocol.contacts.ContactsClient;
import com.belrebex.protocol.contacts.UserOrgName;
import com.belrebex.protocol.contactsmatching.ContactsMatchingClient;
import com.belrebex.protocol.contactsmatching.MatchingPeople;
import com.belrebex.protocol.friendcenter.FriendCenterClient;
import com.belrebex.protocol.friendcenter.FriendInfo;
import com.belrebex.protocol.friendcenter.FriendRequestInfo;
import com.belrebex.protocol.friendcenter.GetUserNameCallback;
import com.belrebex.protocol.friendcenter.IsMobileRegisterCallback;
import com.belrebex.protocol.friendcenter.SearchMobileCallback;
import com.belrebex.protocol.friendcenter.UnfiendInfo;
import com.belrebex.qoffice.biz.contacts.addressbook.ContactsLoader;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.friends.data.FriendFacade;
import com.belrebex.qoffice.biz.friends.data.FriendRequestStore;
import com.belrebex.qoffice.biz.friends.data.PhoneContactState;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.friends.data.converter.FriendEntityConverter;
import com.belrebex.qoffice.biz.friends.model.ContactsMatchedVo;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.qoffice.biz.friends.model.MatchedPeople;
import com.belrebex.qoffice.biz.friends.model.SimpleUser;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import de.greenrobot.event.EventBus;

import app.core.service.locator.ServiceLocator;
import app.avatar.ResultErrorHandler;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * NetworkChecker supplies the isThereInternetConnection checks that gate the server calls below.
 */
public class FriendManagerImpl extends NetworkChecker implements FriendFacade {
    /**
     * Static, so every instance reads and writes the same cache. CopyOnWriteArrayList lets
     * getFriend iterate while background tasks clear or append. getFriendList and fetchFriendList
     * hand out this list object itself, so callers see later changes.
     */
    private static List<FriendVo> friendCache = new CopyOnWriteArrayList<>();
    /**
     * Stays null until loadOrgInfo finds a non-empty "friendorginfo" string; a later empty string
     * leaves the previous map in place.
     */
    private Map<String, List<MatchedPeople>> orgInfoByUid = null;
    /**
     * Re-read from AccountManager on each loadOrgInfo call.
     */
    private List<Long> myOrgIds;

    /**
     * Entries with content_new are kept unchanged. For the rest, a friend is dropped when any of
     * their org entries shares an org id with the current user; otherwise the first entry's user
     * name, org id and org name are copied in. Example: own orgs [10, 20]; entries with orgs [30,
     * 20] drop the friend, entries [30, 40] keep it with org 30's data. With no org map, no own
     * orgs or no entries for the uid, the friend is kept unchanged.
     */
    private List<FriendVo> filterFriendsByOrg(List<FriendVo> friends) {
        List<FriendVo> list = new ArrayList<>();
        if (!CollectionUtils.isEmptyCollection(friends)) {
            for (FriendVo friendVo : friends) {
                if (!TextUtils.isEmpty(friendVo.getContent_new())) {
                    list.add(friendVo);
                } else {
                    // Runs once for each entry lacking content, re-reading preferences and
                    // re-parsing the JSON each time.
                    loadOrgInfo();
                    if (orgInfoByUid != null && orgInfoByUid.size() != 0 && !CollectionUtils.isEmptyCollection(myOrgIds)) {
                        if (!CollectionUtils.isEmptyCollection(orgInfoByUid.get(friendVo.getUid()))) {
                            List<MatchedPeople> peoples = orgInfoByUid.get(friendVo.getUid());
                            boolean isAdd = true;
                            for (int i = 0; i < peoples.size(); i++) {
                                if (myOrgIds.contains(peoples.get(i).getOrgId())) {
                                    isAdd = false;
                                    break;
                                }
                            }
                            // isAdd stays true only when none of the friend's orgs matches one of
                            // ours.
                            if (isAdd) {
                                friendVo.setUserName(peoples.get(0).getUserName());
                                friendVo.setOrgId(peoples.get(0).getOrgId());
                                friendVo.setOrgName(peoples.get(0).getOrgName());
                                list.add(friendVo);
                            }
                        } else {
                            // No org entries cached for this uid, so nothing can exclude the
                            // friend.
                            list.add(friendVo);
                        }
                    } else {
                        // Without org data or own orgs there is nothing to compare, so the friend
                        // is kept.
                        list.add(friendVo);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Refreshes myOrgIds and, when preferences hold data, orgInfoByUid.
     */
    private void loadOrgInfo() {
        myOrgIds = AccountManager.getInstance().getOrgIdList();
        String orgInfos = PrefsHelper.getInstance().getString("friendorginfo");
        if (!TextUtils.isEmpty(orgInfos)) {
            // The key holds the map written by fetchUserOrgNames: uid mapped to that user's
            // org entries.
            orgInfoByUid = new Gson().fromJson(orgInfos, new TypeToken<Map<String, List<MatchedPeople>>>() {
            }.getType());
        }
    }

    /**
     * 将服务端的匹配结果关联到本地通讯录联系人
     */
    public static void mapMatchedPeople(
            List<MatchedPeople> matchedPeoples, HashMap<String, ContactsMatchedVo> contactsVals,
            ArrayList<SimpleUser> simpleUsers, ArrayList<ContactsMatchedVo> matchedContacts, ArrayList<String> uids) {
        // contactsVals is keyed by MD5 hash (see collectContacts), so getMobile() on a server
        // match is looked up as a hash. Matches with no local contact are skipped. The vo is
        // updated in place, so the map values also carry uid and type when saveContactsToDb later
        // receives contactsVals.values().
        for (MatchedPeople matchedPeople : matchedPeoples) {
            ContactsMatchedVo matchedVo = contactsVals.get(matchedPeople.getMobile());
            if (matchedVo != null) {
                matchedVo.setUid(matchedPeople.getUid());
                // Only activated accounts become SimpleUser candidates for a friend request; the
                // others are marked type 2 and recorded.
                if (matchedPeople.isActivated()) {

                    simpleUsers.add(new SimpleUser().transfer(matchedVo, matchedPeople));
                    matchedVo.setType(1);
                } else {
                    matchedVo.setType(2);
                }
                matchedContacts.add(matchedVo);
                // uids ends up with one entry per matched contact; it is the input for
                // getPhoneContactStates.
                uids.add(matchedPeople.getUid());
            }
        }
    }

    /**
     * Converts each server record and appends it to contactses, passing b through unchanged; null
     * or empty input adds nothing.
     */
    private void appendMatchingPeople(List<MatchedPeople> contactses, List<MatchingPeople> matchingPeoples, boolean b) {
        if (matchingPeoples != null && matchingPeoples.size() != 0) {
            for (MatchingPeople people : matchingPeoples) {
                MatchedPeople matchedPeople = new MatchedPeople();
                matchedPeople.convertMatchingPeople(people, b);
                contactses.add(matchedPeople);
            }
        }
    }

    /**
     * 收集通讯录号码的 md5
     *
     * @param uploadNumbers 上传过的，用于匹配服务返回
     */
    private void collectContacts(List<Contacts> contacts, ArrayList<String> md5Mobiles,
            HashMap<String, ContactsMatchedVo> contactsVals, ArrayList<String> uploadNumbers) {
        // Builds parallel outputs: md5Mobiles holds each hash once in contact order, and
        // contactsVals maps each hash to the vo of the first contact carrying it. A null
        // uploadNumbers accepts every number; otherwise only hashes present in uploadNumbers are
        // collected.
        int length = contacts.size();
        for (int i = 0; i < length; i++) {
            Contacts connection = contacts.get(i);
            String mobile = CommonUtils.normalizePhoneNumber(connection.getPhoneNumber());
            // Numbers that normalize to null or empty are skipped and never hashed.
            if (mobile == null || mobile.length() == 0) {
                continue;
            }

            String md5Mobile = Md5Utils.stringMd5(mobile);
            // A second contact with the same number but a different name hashes to the same value
            // and is ignored here.
            if (!md5Mobiles.contains(md5Mobile)) {
                // 未被记录的联系人（可能是名字不同，号码相同） && 上传过
                if (uploadNumbers == null || uploadNumbers.contains(md5Mobile)) {
                    // md5Mobiles and contactsVals are always filled together, so they hold the
                    // same set of hashes.
                    md5Mobiles.add(md5Mobile);
                    ContactsMatchedVo contactsMatchedVo = new ContactsMatchedVo().convertFromContacts(connection, md5Mobile);
                    contactsVals.put(md5Mobile, contactsMatchedVo);
                }
            }
        }
    }

    /**
     * Converts every vo with convertToDb and saves the batch in one saveMatched call.
     */
    private void saveContactsToDb(List<ContactsMatchedVo> contactsVals) {
        ArrayList<ContactMatched> contactsMatches = new ArrayList<>(contactsVals.size());
        for (ContactsMatchedVo contactsVal : contactsVals) {
            contactsMatches.add(contactsVal.convertToDb());
        }
        ServiceLocator.getInstance().getContactMatchedStore().saveMatched(contactsMatches);
    }

    final int addFriendRemote(SourceEnum sourceEnum, String sourceInfo, String uid, String notename, String description,
            String sex, String userOrgId, String userOrgName) {
        // A null source falls back to SOURCE_NET.
        if (sourceEnum == null) {
            sourceEnum = SourceEnum.SOURCE_NET;
        }
        String source = sourceEnum.getSource();
        // Only the SOURCE_TRIB source string is used as a format pattern, filled with sourceInfo;
        // for other sources sourceInfo is ignored.
        if (SourceEnum.SOURCE_TRIB.equals(sourceEnum)) {
            source = String.format(source, sourceInfo);
        }

        // The current account's user name, phone and user id travel with the request; the server
        // status is returned unchanged.
        int status = FriendCenterClient.get().addFriend(uid,
                notename,
                AccountManager.getInstance().getUserName(),
                AccountManager.getInstance().getPhone(),
                source,
                description,
                AccountManager.getInstance().getUserId(),
                sex,
                userOrgId,
                userOrgName);
        return status;
    }

    /**
     * 去掉号码已经匹配过的联系人
     */
    static List<Contacts> removeMatchedContacts(List<Contacts> contacts) throws Exception {
        // Mutates and returns the same list. It compares the raw getPhoneNumber value with the
        // stored matched mobiles, without normalizing or hashing. When the store returns nothing,
        // the list comes back untouched.
        List<String> matchedNumbers = ServiceLocator.getInstance().getContactMatchedStore().getAllMobiles();
        if (matchedNumbers != null && matchedNumbers.size() > 0) {
            for (int i = 0; i < contacts.size(); i++) {
                if (matchedNumbers.contains(contacts.get(i).getPhoneNumber())) {
                    contacts.remove(i);
                    // Stepping back after a removal makes the element that shifted into slot i get
                    // checked too.
                    i--;
                }
            }
        }
        return contacts;
    }

    /**
     * mobiles collects the match hashes up front. The flag is read when the stream is subscribed,
     * not when this method is called.
     */
    private Completable startMatchFlow(List<MatchedPeople> matchedPeoples, final Integer version) {
        final ArrayList<String> mobiles = new ArrayList<>(matchedPeoples.size());
        for (MatchedPeople people : matchedPeoples) {
            mobiles.add(people.getMobile());
        }

        return Observable.<Boolean>create(emitter -> {
            // "first_match" defaults to true, so before the flag is stored the import path is
            // taken.
            boolean isFirstLogin = PrefsHelper.getInstance().getBooleanWithDefault("first_match", true);
            emitter.onNext(isFirstLogin);
            emitter.onComplete();
        }).filter(isFirstLogin -> {
            // On the first match the whole address-book import runs inside the filter, on the
            // subscribing thread.
            if (isFirstLogin) {
                importContactsAndMatch(mobiles, matchedPeoples, version);
            }
            // Returning false on the first match drops the item, so matchAndSave runs only when
            // the flag is false.
            return !isFirstLogin;
        }).flatMapCompletable(isFirstLogin -> matchAndSave(matchedPeoples, mobiles, version));
    }

    /**
     * For each stored match, the server list is scanned for the same hash and the first hit sets
     * uid and type (1 activated, 2 not). Only rows with a uid, including one set on an earlier
     * run, are written back and reported. Returns (activated candidates, uids to look up states
     * for).
     */
    private Pair<ArrayList<SimpleUser>, List<String>> matchContacts(List<ContactsMatchedVo> contactsMatches,
            List<MatchedPeople> matchedPeople) {
        ArrayList<SimpleUser> needAddPhoneUids = new ArrayList<>(contactsMatches.size());
        ArrayList<String> needQueryStatsIds = new ArrayList<>(contactsMatches.size());
        for (ContactsMatchedVo matches : contactsMatches) {
            for (MatchedPeople people : matchedPeople) {
                if (matches.getMd5Mobile().equals(people.getMobile())) {
                    matches.setUid(people.getUid());
                    if (people.isActivated()) {
                        //已经激活的联系人
                        matches.setType(1);
                    } else {
                        //尚未激活，还是手机通讯录的联系人，还是只能发短信
                        matches.setType(2);
                    }
                    // Stops at the first server entry with this hash; later duplicates are not
                    // consulted.
                    break;
                }
            }


            if (matches.getUid() != null) {
                // Only activated matches become friend-request candidates.
                if (matches.getType() == 1) {
                    needAddPhoneUids.add(new SimpleUser().transfer(matches));
                }
                ServiceLocator.getInstance().getContactMatchedStore().updateMatched(matches);
                needQueryStatsIds.add(matches.getUid());
            }

        }

        return new Pair<>(needAddPhoneUids, needQueryStatsIds);
    }

    private void removeInvite(String uid) {
        Map<String, Long> inviteMap = loadInvitedMap();
        // An empty map means nothing to remove, and skipping it avoids rewriting preferences.
        if (!inviteMap.isEmpty()) {
            inviteMap.remove(uid);
            saveInviteMap(inviteMap);
        }
    }

    /**
     * Stores uid with the current time in milliseconds. getPhoneContactStates and
     * loadFriendListAsync treat entries younger than 24 hours as pending invites.
     */
    final void recordInvite(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        Map<String, Long> inviteMap = loadInvitedMap();
        // The empty result of loadInvitedMap is Collections.EMPTY_MAP, which rejects put, so a
        // fresh HashMap replaces it.
        if (inviteMap.isEmpty()) {
            inviteMap = new HashMap<>();
        }
        inviteMap.put(uid, System.currentTimeMillis());
        PrefsHelper.getInstance().putObject("friendinvitemap", inviteMap);
    }

    private void saveInviteMap(Map<String, Long> inviteMap) {
        if (inviteMap == null) {
            return;
        }
        PrefsHelper.getInstance().putObject("friendinvitemap", inviteMap);
    }

    /**
     * Returns the stored uid-to-timestamp map, or the immutable Collections.EMPTY_MAP when nothing
     * is stored or parsing throws; callers must not write into the empty result.
     */
    private Map<String, Long> loadInvitedMap() {
        try {
            Map<String, Long> invites = PrefsHelper.getInstance()
                    .getJson("friendinvitemap", new TypeToken<Map<String, Long>>() {
                    }.getType());
            return invites != null ? invites : Collections.EMPTY_MAP;
        } catch (Exception e) {
            return Collections.EMPTY_MAP;
        }
    }

    /**
     * Work runs on subscription. The saved "matchingversion" goes to the server, and the new
     * version comes back through versionHolder but is not stored here; the callers store it after
     * their database writes. A non-zero result becomes an AceException carrying that code.
     */
    private Observable<Pair<List<MatchedPeople>, Integer>> queryMatchingPeople() {
        return Observable.create(e -> {
            if (!isThereInternetConnection()) {
                e.onError(new NetworkConnectionException());
                return;
            }
            int version = PrefsHelper.getInstance().getInt("matchingversion");
            IntHolder versionHolder = new IntHolder();

            ArrayList<MatchingPeople> enable = new ArrayList<>();
            ArrayList<MatchingPeople> activated = new ArrayList<>();
            int result = ContactsMatchingClient.get().getMatchingPeople(version, versionHolder, enable, activated);
            if (result != 0) {
                e.onError(new AceException(result));
                return;
            }

            //合并结果
            List<MatchedPeople> all = new ArrayList<>();
            // enable records are converted with true and precede the activated ones, converted
            // with false.
            appendMatchingPeople(all, enable, true);
            appendMatchingPeople(all, activated, false);

            e.onNext(new Pair<>(all, versionHolder.getValue()));
            e.onComplete();
        });
    }

    /**
     * 上传通讯录号码用于匹配
     */
    private Observable<Integer> uploadContactsRx(ArrayList<String> numbers) {
        return Observable.create(e -> {
            if (isThereInternetConnection()) {
                int result = ContactsMatchingClient.get().uploadContacts(numbers);

                if (result == 0) {
                    PrefsHelper.getInstance().putInt2("matchingversion", 0);
                    e.onNext(result);
                    e.onComplete();
                } else {
                    e.onError(new AceException(result));
                }
            } else {
                e.onError(new NetworkConnectionException());
            }
        });
    }

    /**
     * 通讯录获取的联系人导入时匹配并检测
     */
    private void importContactsAndMatch(ArrayList<String> mobiles, List<MatchedPeople> matchedPeoples,
            Integer version) {

        List<Contacts> contactses = null;
        try {
            contactses = ContactsLoader
                    .loadContacts(AppContext.getApplication(), false);
        } catch (Exception ignored) {
        }

        // A failed load is swallowed and leaves contactses null; then nothing is saved and
        // "matchingversion" is not advanced, so the next query resends the old version.
        if (contactses != null) {
            ArrayList<String> md5Mobiles = new ArrayList<>();
            HashMap<String, ContactsMatchedVo> contactsVals = new HashMap<>();
            // Passing the server hashes as uploadNumbers limits collection to contacts the server
            // matched.
            collectContacts(contactses, md5Mobiles, contactsVals, mobiles);

            ArrayList<SimpleUser> needAddPhoneUids = new ArrayList<>(contactses.size());
            ArrayList<ContactsMatchedVo> matchedContacts = new ArrayList<>();
            ArrayList<String> uids = new ArrayList<>();
            mapMatchedPeople(matchedPeoples, contactsVals, needAddPhoneUids, matchedContacts, uids);

            // Saved after mapping so each stored row already carries the uid and type set by
            // mapMatchedPeople.
            saveContactsToDb(new ArrayList<>(contactsVals.values()));

            // States must be computed before pruning, since removeAlreadyAdded drops candidates
            // whose state is Added.
            removeAlreadyAdded(matchedContacts, getPhoneContactStates(uids), needAddPhoneUids);
            saveFriendRequests(needAddPhoneUids);

            PrefsHelper.getInstance().putInt2("matchingversion", version);
        }
    }

    /**
     * Sets each matched contact's state from stateMap and prunes needAddPhoneUids in place. A
     * candidate goes when its contact is Added (first uid match only) or when its uid appears in
     * the list returned by filterExistingUids. Example: candidates [A, B, C], A Added, B returned
     * by the contacts database: [C] remains.
     */
    private void removeAlreadyAdded(List<ContactsMatchedVo> matchedContacts, Map<String, PhoneContactState> stateMap,
            ArrayList<SimpleUser> needAddPhoneUids) {
        for (ContactsMatchedVo contacts : matchedContacts) {
            // Contacts without a uid keep their state and are not used for pruning.
            if (contacts.getUid() != null) {
                PhoneContactState state = stateMap.get(contacts.getUid());
                contacts.setState(state);

                if (state == PhoneContactState.Added) {
                    for (int i = 0; i < needAddPhoneUids.size(); i++) {
                        if (needAddPhoneUids.get(i).getUid() != null
                                && contacts.getUid().equals(needAddPhoneUids.get(i).getUid())) {
                            needAddPhoneUids.remove(i);
                            break;
                        }
                    }
                }
            }
        }

        // The remaining candidates' uids go to the contacts database in one call.
        ArrayList<String> simpleUids = new ArrayList<>(needAddPhoneUids.size());
        for (SimpleUser user : needAddPhoneUids) {
            simpleUids.add(user.getUid());
        }
        List<String> ids = ServiceLocator.getInstance().getContactsDbManager().filterExistingUids(simpleUids);
        for (int i = 0; i < needAddPhoneUids.size(); i++) {
            if (ids.contains(needAddPhoneUids.get(i).getUid())) {
                needAddPhoneUids.remove(i);
                // Stepping back after removal rechecks the element shifted into slot i.
                i--;
            }
        }
    }

    @Override
    public Observable<List<ContactsMatchedVo>> matchPhoneContacts(List<Contacts> contacts, boolean force) {
        ArrayList<String> md5Mobiles = new ArrayList<>(contacts.size());
        // Presized so the map never rehashes: 100 contacts give capacity 140, which HashMap rounds
        // up to a 256-slot table with threshold 192, above 100.
        HashMap<String, ContactsMatchedVo> contactsVals = new HashMap<>((int) (contacts.size() * 1.4));
        // A null uploadNumbers collects every contact with a usable number.
        collectContacts(contacts, md5Mobiles, contactsVals, null);
        // The match query starts only after the upload succeeds; an error in either step ends the
        // chain before any database write.
        return uploadContactsRx(md5Mobiles).flatMap(result -> queryMatchingPeople()).map(pair -> {
            ArrayList<SimpleUser> needAddPhoneUids = new ArrayList<>(pair.first.size());
            ArrayList<ContactsMatchedVo> matchedContacts = new ArrayList<>();
            ArrayList<String> uids = new ArrayList<>();
            mapMatchedPeople(pair.first, contactsVals, needAddPhoneUids, matchedContacts, uids);

            saveContactsToDb(new ArrayList<>(contactsVals.values()));

            removeAlreadyAdded(matchedContacts, getPhoneContactStates(uids), needAddPhoneUids);
            saveFriendRequests(needAddPhoneUids);

            // The version from the query is stored only after the requests are saved.
            PrefsHelper.getInstance().putInt2("matchingversion", pair.second);
            return matchedContacts;
        });
    }

    @Override
    public void refreshFriends() {
        try {
            refreshFriendsFromNet(new DataCallback<List<FriendVo>>() {
                @Override
                public void onDataReceived(List<FriendVo> friends) {
                    // Cleared first, so an empty or null result leaves the cache empty.
                    friendCache.clear();
                    if (friends != null && friends.size() != 0) {
                        friendCache.addAll(friends);
                    }
                    EventBus.getDefault().post(new EventFriendPush());
                }

                // Errors from the network refresh are dropped here.
                @Override
                public void onException(int code, String message) {
                }
            });
            // Runs alongside the friend refresh on the IO scheduler, with no result handling.
            AppDataManager.getInstance().getEspeciallyPageSource().syncEspeciallyMembers()
                    .compose(RxSchedulers.applyIoCompletable())
                    .subscribe();
        } catch (Exception e) {
            LogUtils.error("FriendManagerImpl", "refreshFriends error", e);
        }
    }

    @Override
    public Completable modifyFriendNoteName(String uid, String noteName) {
        return Completable.create(e -> {
            // The overload taking the emitter decides the offline outcome; when it returns false
            // this lambda does nothing further.
            if (isThereInternetConnection(e)) {

                LongHolder version = new LongHolder();
                int result = FriendCenterClient.get().modifyFriendNoteName(uid, noteName, version);
                // The local note name changes only after the server accepts it; any other code
                // becomes an AceException.
                if (result == 0) {
                    ServiceLocator.getInstance().getFriendLocalStore().updateNoteName(uid, noteName);
                    e.onComplete();
                } else {
                    e.onError(new AceException(result));
                }
            }
        });
    }

    /**
     * Every candidate becomes a request row with state TWO, source SOURCE_MOBILE and the current
     * time, written in one saveNewRequests call. loadFriendListAsync turns TWO into THREE in
     * memory when a recent invite exists for the uid.
     */
    public void saveFriendRequests(List<SimpleUser> datas) {
        List<FriendReqEntity> entityList = new ArrayList<>();
        for (SimpleUser data : datas) {
            FriendReqEntity friendReqEntity = new FriendReqEntity();
            friendReqEntity.setName(data.getName());
            friendReqEntity.setMobile(data.getMobile());
            friendReqEntity.setUid(data.getUid());
            friendReqEntity.setState(ShortConstants.TWO);
            friendReqEntity.setSource(SourceEnum.SOURCE_MOBILE.getSource());
            friendReqEntity.setModifyTime(System.currentTimeMillis());
            entityList.add(friendReqEntity);
        }

        ServiceLocator.getInstance().getFriendRequestStore().saveNewRequests(entityList);
    }

    /**
     * Answers from the matched-contacts store, passing the uid to hasMobile; the friend store is
     * not consulted.
     */
    @Override
    public boolean isFriend(String uid) {
        return ServiceLocator.getInstance().getContactMatchedStore().hasMobile(uid);
    }

    /**
     * Fetches org entries for the given uids in the background and stores them as JSON under
     * "friendorginfo", replacing any earlier map; filterFriendsByOrg reads it later. Success
     * reports null to the callback on the UI thread, and a failure reports the status with an
     * empty message.
     */
    @Override
    public void fetchUserOrgNames(ArrayList<String> requesUids, DataCallback<Void> dataCallback) {
        if (isThereInternetConnection()) {
            BackgroundExecutor<Void> executor = BackgroundExecutor.create(() -> {
                ArrayList<UserOrgName> result = new ArrayList<UserOrgName>();
                // Local map, separate from the field of the same name; it only reaches the field
                // through preferences and loadOrgInfo.
                Map<String, List<MatchedPeople>> orgInfoByUid = new HashMap();
                int status = ContactsClient.get().getUserOrgNameInfo(requesUids, UrlConfig.appType, result);
                if (status == 0) {
                    for (UserOrgName userOrgname : result) {
                        MatchedPeople orgInfo = new MatchedPeople();
                        orgInfo.setUid(userOrgname.getUid());
                        orgInfo.setOrgId(userOrgname.getOrgId());
                        orgInfo.setUserName(userOrgname.getUserName());
                        orgInfo.setOrgName(userOrgname.getOrgName());
                        // Groups entries by uid: results (u1, org 5), (u1, org 7), (u2, org 5)
                        // give {u1: [5, 7], u2: [5]}.
                        List<MatchedPeople> tempList = orgInfoByUid.get(userOrgname.getUid());
                        if (CollectionUtils.isEmptyCollection(tempList)) {
                            tempList = new ArrayList<MatchedPeople>();
                        }
                        tempList.add(orgInfo);
                        orgInfoByUid.put(userOrgname.getUid(), tempList);
                    }
                    PrefsHelper.getInstance().putString2("friendorginfo", JsonUtils.toJson(orgInfoByUid));
                    if (dataCallback != null) {
                        ThreadUtils.runOnUiThread(() -> dataCallback.onDataReceived(null));
                    }
                } else {
                    // A failure also resets "matchingversion" to 0, so the next match query sends
                    // version 0.
                    PrefsHelper.getInstance().putInt2("matchingversion", 0);
                    if (dataCallback != null) {
                        ThreadUtils.runOnUiThread(() -> dataCallback.onException(status, ""));
                    }
                }

            });
            executor.setTag("FriendManagerImpl");
            executor.setName("uploadContacts");
            executor.execute();
        } else {
            ThreadUtils.runOnUiThread(() -> dataCallback
                    .onException(0, AppContext.getApplication().getResources().getString(R.string.no_network)));
        }
    }

    /**
     * Delegates with empty strings for the extra profile fields.
     */
    @Override
    public void sendFriendRequest(String uid, String notename, SourceEnum sourceEnum, String sourceInfo,
            String description, DataCallback<Void> dataCallback) {

        sendFriendRequestWithProfile(uid, notename, sourceEnum, sourceInfo, description, "", "", "", dataCallback);
    }

    /**
     * Checks the shared cache first, then the local store. A store hit is converted and returned
     * without being cached, and null means neither has the uid. Every cached entry needs a
     * non-null uid, since equals is called on it.
     */
    @Override
    public FriendVo getFriend(String uid) {
        for (FriendVo vo : friendCache) {
            if (vo.getUid().equals(uid)) {
                return vo;
            }
        }
        FriendEntity friendEntity = getFriendEntity(uid);
        if (friendEntity != null) {
            return new FriendEntityConverter().toFriendVo(friendEntity);
        }
        return null;
    }

    @Override
    public Completable updateFriendOrgTag(String uid, String label) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {

                LongHolder version = new LongHolder();
                int result = FriendCenterClient.get().modifyFriendOrgLabel(uid, label, version);
                if (result == 0) {
                    ServiceLocator.getInstance().getFriendLocalStore().updateOrgLabel(uid, label);
                    e.onComplete();
                } else {
                    e.onError(new AceException(result));
                }
            }
        });
    }

    /**
     * Works only from previously stored match rows, without reading the device address book. Rows
     * are updated through matchContacts, then states, candidate pruning and request saving follow
     * as in the import path, and the version is stored last.
     */
    public Completable matchAndSave(List<MatchedPeople> matchedPeoples, ArrayList<String> numbers,
            Integer version) {
        return Completable.create(e -> {
            List<ContactsMatchedVo> contactsMatches =
                    ServiceLocator.getInstance().getContactMatchedStore().getMatchedVosByMobiles(numbers);
            // With no stored rows for these hashes nothing is written and the version is not
            // advanced.
            if (!CollectionUtils.isEmptyCollection(contactsMatches)) {
                Pair<ArrayList<SimpleUser>, List<String>> uidList = matchContacts(contactsMatches, matchedPeoples);
                removeAlreadyAdded(contactsMatches, getPhoneContactStates(uidList.second), uidList.first);
                saveFriendRequests(uidList.first);
                PrefsHelper.getInstance().putInt2("matchingversion", version);
            }
            e.onComplete();
        });
    }

    @Override
    public FriendEntity getFriendEntityByMobile(String mobile) {
        return ServiceLocator.getInstance().getFriendLocalStore().findByMobile(mobile);
    }

    @Override
    public void fetchFriendList(DataCallback<List<FriendVo>> callback) {
        // A non-empty cache is delivered synchronously on the caller's thread, and the callback
        // receives the live cache list.
        if (!friendCache.isEmpty()) {
            callback.onDataReceived(friendCache);
        } else {
            BackgroundExecutor<Void> executor = BackgroundExecutor.create(() -> {

                List<FriendVo> results = ServiceLocator.getInstance().getFriendLocalStore().loadAllFriendVos();
                // Store data refills the cache before delivery on the UI thread.
                if (results != null && results.size() > 0) {
                    friendCache.clear();
                    friendCache.addAll(results);
                    ThreadUtils.runOnUiThread(() -> callback.onDataReceived(results));
                } else {
                    // With an empty store the same callback goes to the network refresh, which
                    // does not fill friendCache.
                    refreshFriendsFromNet(callback);
                }

            });
            executor.setTag("FriendManagerImpl");
            executor.setName("queryMyFriendsFromDB");
            executor.execute();
        }
    }

    @Override
    public void checkMobileRegistered(String mobile, DataCallback<Boolean> callback) {
        FriendCenterClient.get().async_isMobileRegister(mobile, new IsMobileRegisterCallback() {
            @Override
            protected void process(int result, boolean isRegisted) {
                // The flag is delivered on the UI thread only when handleFriendResult returns
                // true.
                if (ResultErrorHandler.handleFriendResult(result, callback)) {
                    ThreadUtils.runOnUiThread(() -> callback.onDataReceived(isRegisted));
                }
            }
        });
    }

    @Override
    public void deleteFriendRequest(String friendUid, DataCallback<Void> dataCallback) {
        if (isThereInternetConnection()) {
            BackgroundExecutor<Void> executor = BackgroundExecutor.create(() -> {
                FriendReqEntity friendReqEntity = ServiceLocator.getInstance().getFriendRequestStore()
                        .findRequestByUid(friendUid);
                // With no request row for the uid, dataCallback is never invoked.
                if (friendReqEntity != null) {
                    // The server is asked to delete only requests in state ZERO (received
                    // requests, as written in syncFriendRequests). The local row is marked
                    // deleted in every case.
                    if (friendReqEntity.getState().equals(ShortConstants.ZERO)) {
                        FriendCenterClient.get().delRequestData(friendUid);
                    }
                    ServiceLocator.getInstance().getFriendRequestStore()
                            .setRequestDeleted(friendUid, true, dataCallback);
                }
            });
            executor.setTag("FriendManagerImpl");
            executor.setName("delRequestData");
            executor.execute();
        } else {
            ThreadUtils.runOnUiThread(() -> dataCallback
                    .onException(0, AppContext.getApplication().getResources().getString(R.string.no_network)));
        }
    }

    /**
     * Removes on the server first; local cleanup runs only when handleFriendResult accepts the
     * status. Long.parseLong requires a numeric uid. The request row is deleted afterwards
     * regardless of the server outcome.
     */
    @Override
    public void removeFriend2(String uid, DataCallback<Void> dataCallback) {
        if (isThereInternetConnection()) {
            BackgroundExecutor<Void> executor = BackgroundExecutor.create(() -> {
                LongHolder version = new LongHolder();
                if (ResultErrorHandler.handleFriendResult(FriendCenterClient.get().removeFriend(uid, version),
                        dataCallback)) {
                    List<UserVo> tribeUsers =
                            ServiceLocator.getInstance().getContactsDbManager().findUserVosByUid(Long.parseLong(uid));
                    // The IM conversation is removed only when the contacts database has no user
                    // entries for this uid.
                    if (tribeUsers == null || tribeUsers.size() == 0) {
                        AppDataManager.getInstance().getImDataSource().removeConversation(uid);
                    }
                    ServiceLocator.getInstance().getFriendLocalStore().deleteFriend(uid, dataCallback);
                    // Storing the server's version lets the next refreshFriendsFromNet continue
                    // from after this removal.
                    PrefsHelper.getInstance().putLong2("friendversion", version.getValue());
                    FriendVo vo = new FriendVo();
                    vo.setUid(uid);
                    if (!friendCache.isEmpty()) {
                        // The cache entry is found through FriendVo.equals, compared against an
                        // object that holds only the uid.
                        friendCache.remove(vo);
                    }
                    removeInvite(uid);
                }

                // Runs even when the server removal failed, with a null callback.
                deleteFriendRequest(uid, null);
            });
            executor.setTag("FriendManagerImpl");
            executor.setName("removeFriend");
            executor.execute();
        } else {
            ThreadUtils
                    .runOnUiThread(() -> dataCallback
                            .onException(0, AppContext.getApplication().getString(R.string.no_network)));
        }
    }

    /**
     * Incremental sync keyed on "friendversion", which defaults to -1 when none is stored. An
     * unchanged version returns the local list; a changed one either replaces the store (isAll) or
     * merges additions and removals. Example: stored 5, server answers 8, not isAll, friends [A],
     * unfriended [B]: syncFriends([A], [B]), then "friendversion" becomes 8. A failure reports the
     * status as both code and message.
     */
    public void refreshFriendsFromNet(DataCallback<List<FriendVo>> dataCallback) {
        if (isThereInternetConnection()) {
            BackgroundExecutor<Void> executor = BackgroundExecutor.create(() -> {
                long currentVersion = PrefsHelper.getInstance().getLongWithDefault("friendversion", -1L);
                ArrayList<FriendInfo> result = new ArrayList<>();
                ArrayList<UnfiendInfo> unfiendInfos = new ArrayList<>();
                LongHolder version = new LongHolder();
                BooleanHolder isAll = new BooleanHolder();
                int status = FriendCenterClient.get().getFriendData(currentVersion,
                        result,
                        unfiendInfos,
                        version,
                        isAll);
                if (status == 0) {
                    if (currentVersion != version.getValue()) {
                        // A full result replaces the store, and an empty full result clears it. A
                        // partial result is merged when it carries additions or removals.
                        if (isAll.getValue()) {
                            if (!result.isEmpty()) {
                                ServiceLocator.getInstance().getFriendLocalStore().replaceAllFriends(result, dataCallback);
                            } else {
                                ServiceLocator.getInstance().getFriendLocalStore().clearFriends(dataCallback);
                            }
                        } else if (!unfiendInfos.isEmpty() || !result.isEmpty()) {
                            List<String> uids = new ArrayList<>();
                            for (UnfiendInfo item : unfiendInfos) {
                                uids.add(item.getUid());
                            }
                            ServiceLocator.getInstance().getFriendLocalStore().syncFriends(result, uids, dataCallback);
                        } else if (dataCallback != null) {
                            ThreadUtils.runOnUiThread(() -> dataCallback
                                    .onDataReceived(ServiceLocator.getInstance().getFriendLocalStore().loadAllFriendVos()));
                        }

                        // Stored only in the changed-version branch, after the store call for that
                        // branch.
                        PrefsHelper.getInstance()
                                .putLong2("friendversion", version.getValue());
                    } else if (dataCallback != null) {
                        ThreadUtils.runOnUiThread(() -> dataCallback
                                .onDataReceived(ServiceLocator.getInstance().getFriendLocalStore().loadAllFriendVos()));
                    }

                } else if (dataCallback != null) {
                    ThreadUtils.runOnUiThread(() -> dataCallback.onException(status, "" + status));
                }
            });
            executor.setTag("FriendManagerImpl");
            executor.setName("refreshMyFriends");
            executor.execute();
        } else {
            ThreadUtils
                    .runOnUiThread(() -> dataCallback
                            .onException(0, AppContext.getApplication().getString(R.string.no_network)));
        }
    }

    /**
     * Pulls friend requests changed since "friend_request_version" and stores each as a received
     * request in state ZERO, then deletes rows for the uids the server lists. The newest request
     * by gmt time is passed to the IM layer and an EventFriendPush is posted. Offline, nothing
     * happens.
     */
    @Override
    public void syncFriendRequests() {
        if (isThereInternetConnection()) {
            BackgroundExecutor<Void> executor = BackgroundExecutor.create(() -> {
                List<FriendReqEntity> datas = new ArrayList<>();
                long requestVersion = PrefsHelper.getInstance().getLong("friend_request_version");
                ArrayList<FriendRequestInfo> result = new ArrayList<>();
                ArrayList<String> uids = new ArrayList<>();
                LongHolder version = new LongHolder();
                BooleanHolder hasMore = new BooleanHolder();
                int status = FriendCenterClient.get().getRequestData(requestVersion,
                        result,
                        uids,
                        version,
                        hasMore);
                if (status == 0) {
                    // The new version is stored as soon as the call succeeds, before any row is
                    // written.
                    PrefsHelper.getInstance().putLong2("friend_request_version", version.getValue());
                    if (!result.isEmpty()) {
                        FriendReqEntity maxReq = null;
                        for (FriendRequestInfo item : result) {
                            FriendReqEntity entity = new FriendReqEntity();
                            // The first entity seeds the maximum; the strict comparison below
                            // keeps the earliest entity on equal times.
                            if (maxReq == null) {
                                maxReq = entity;
                            }
                            entity.setUid(item.getUid());
                            entity.setMobile(item.getMobile());
                            entity.setName(item.getName());
                            entity.setModifyTime(item.getGmtTime());
                            entity.setSource(item.getSource());
                            entity.setState(ShortConstants.ZERO);
                            entity.setContent_new(item.getContent());
                            entity.setOrgName(item.getOrgName());
                            // Carries over the stored read flag, so a request delivered again
                            // keeps its read state.
                            boolean oldIsRead = ServiceLocator.getInstance().getFriendRequestStore()
                                    .isRequestRead(item.getUid());
                            entity.setRead(oldIsRead);

                            if (entity.getModifyTime() > maxReq.getModifyTime()) {
                                maxReq = entity;
                            }
                            datas.add(entity);
                            // Each call carries one entity; the clear below empties the list
                            // before the next iteration.
                            ServiceLocator.getInstance().getFriendRequestStore().insertOrReplaceRequests(datas);
                            datas.clear();
                        }
                        if (maxReq != null) {
                            AppDataManager.getInstance().getImDataSource().notifyFriendRequest(maxReq);
                            EventBus.getDefault().post(new EventFriendPush());
                        }

                    }
                    // Deletions run after the inserts, so a uid both in result and in uids ends
                    // without a row.
                    if (uids.size() > 0) {
                        for (String uid : uids) {
                            ServiceLocator.getInstance().getFriendRequestStore()
                                    .deleteRequestByUid(uid);
                        }
                    }
                }
            });
            executor.setTag("FriendManagerImpl");
            executor.setName("addNewFriends");
            executor.execute();
        }
    }

    @Override
    public void markRequestsRead() {
        ServiceLocator.getInstance().getFriendRequestStore().markRequestsRead();
    }

    /**
     * Builds the request list shown as friends. Requests whose uid is already a local friend are
     * set to ONE and saved. Invites older than 24 hours are dropped, a recent invite whose request
     * is ONE is dropped too, and a recent invite whose request is TWO shows that request as THREE.
     * The pruned invite map is saved, and the list goes through the org filter and is delivered on
     * the UI thread.
     */
    @Override
    public void loadFriendListAsync(DataCallback<List<FriendVo>> callback) {
        if (isThereInternetConnection()) {
            BackgroundExecutor<Void> executor = BackgroundExecutor.create(() -> {
                FriendRequestStore friendRequestStore = ServiceLocator.getInstance().getFriendRequestStore();
                List<FriendReqEntity> datas = new ArrayList<>();
                List<FriendEntity> friendEntities = ServiceLocator.getInstance().getFriendLocalStore().loadAllFriendEntities();
                // Collects one update per friend that has a request row and writes them in one
                // updateRequests call.
                if (friendEntities != null && !friendEntities.isEmpty()) {
                    for (FriendEntity friend : friendEntities) {
                        FriendReqEntity request =
                                ServiceLocator.getInstance().getFriendRequestStore().findRequestByUid(friend.getUid());
                        if (request != null) {
                            request.setState(ShortConstants.ONE);
                            datas.add(request);
                        }
                    }
                    friendRequestStore.updateRequests(datas);
                    datas.clear();
                }

                // Loaded after the ONE updates, so accepted requests already carry their new
                // state.
                List<FriendReqEntity> requestList = friendRequestStore.loadActiveRequests();

                Map<String, Long> invitedUID = loadInvitedMap();
                if (!invitedUID.isEmpty()) {
                    Map<String, Long> tempInvitedUID = new HashMap<>();
                    for (Map.Entry<String, Long> entity : invitedUID.entrySet()) {
                        // 86400000 ms is 24 hours: an invite from 2 hours ago is kept, one from 25
                        // hours ago is dropped.
                        if (System.currentTimeMillis() - entity.getValue() < 86400000L) {
                            tempInvitedUID.put(entity.getKey(), entity.getValue());
                        }
                    }
                    // From here invitedUID and tempInvitedUID are the same map, so the removals
                    // below also reach the map saved afterwards.
                    invitedUID = tempInvitedUID;

                    if (!invitedUID.isEmpty() && !requestList.isEmpty()) {
                        for (FriendReqEntity item : requestList) {
                            if (invitedUID.get(item.getUid()) != null) {
                                // The invite ended in friendship, so the pending marker is
                                // dropped.
                                if (item.getState().equals(ShortConstants.ONE)) {
                                    invitedUID.remove(item.getUid());
                                } else if (item.getState().equals(ShortConstants.TWO)) {
                                    item.setState(ShortConstants.THREE);
                                }
                            }
                        }
                    }

                    // Written only when the stored map was non-empty.
                    PrefsHelper.getInstance().putObject("friendinvitemap", tempInvitedUID);

                }
                // Conversion happens after the state changes above, so the THREE marks reach the
                // view objects.
                final List<FriendVo> friendVos = filterFriendsByOrg(
                        new FriendEntityConverter().toFriendVosFromRequests(requestList));

                if (callback != null) {
                    ThreadUtils.runOnUiThread(() -> callback.onDataReceived(friendVos));
                }

            });

            executor.setTag("FriendManagerImpl");
            executor.setName("getRequestData");
            executor.execute();
        } else {
            ThreadUtils.runOnUiThread(() -> callback
                    .onException(0, AppContext.getApplication().getString(R.string.no_network)));
        }
    }

    /**
     * Like loadFriendListAsync but with no network check, state updates or invite handling: active
     * requests go through the converter and the org filter, then to the UI thread.
     */
    @Override
    public void loadFriends(DataCallback<List<FriendVo>> callback) {
        BackgroundExecutor<Void> executor = BackgroundExecutor.create(() -> {
            List<FriendReqEntity> friendEntities =
                    ServiceLocator.getInstance().getFriendRequestStore().loadActiveRequests();
            final List<FriendVo> requestList = filterFriendsByOrg(
                    new FriendEntityConverter().toFriendVosFromRequests(friendEntities));
            ThreadUtils.runOnUiThread(() -> callback.onDataReceived(requestList));
        });
        executor.setTag("FriendManagerImpl");
        executor.setName("queryMyFriendsFromDB");
        executor.execute();
    }

    /**
     * Reads the store synchronously on the caller's thread.
     */
    @Override
    public List<ContactsMatchedVo> getContactsMatches() {
        return ServiceLocator.getInstance().getContactMatchedStore().getAllMatchedVos();
    }

    /**
     * Loads the registered matches in the background and delivers them on the UI thread.
     */
    @Override
    public void loadContactsMatches(DataCallback<List<ContactsMatchedVo>> callback) {
        BackgroundExecutor<Void> executor = BackgroundExecutor.create(() -> {
            List<ContactsMatchedVo> matches = ServiceLocator.getInstance().getContactMatchedStore().getRegisteredMatchedVos();
            ThreadUtils.runOnUiThread(() -> callback.onDataReceived(matches));
        });

        executor.setTag("FriendManagerImpl");
        executor.setName("queryMyFriendsFromDB");
        executor.execute();
    }

    /**
     * The server returns the uid and name for the mobile; the SimpleUser pairs them with the
     * queried number.
     */
    @Override
    public void searchFriendByMobile(String mobile, DataCallback<SimpleUser> callback) {
        if (isThereInternetConnection()) {
            BackgroundExecutor<Void> executor = BackgroundExecutor.create(() -> {
                final StringHolder respUid = new StringHolder();
                final StringHolder respName = new StringHolder();
                int status = FriendCenterClient.get().searchMobile(mobile, respUid, respName);
                if (ResultErrorHandler.handleFriendResult(status, callback)) {
                    SimpleUser simpleUser = new SimpleUser();
                    simpleUser.setName(respName.getValue());
                    simpleUser.setUid(respUid.getValue());
                    simpleUser.setMobile(mobile);
                    ThreadUtils.runOnUiThread(() -> callback.onDataReceived(simpleUser));
                }
            });
            executor.setTag("FriendManagerImpl");
            executor.setName("searchFriendByMobile");
            executor.execute();
        } else {
            ThreadUtils.runOnUiThread(() -> callback
                    .onException(0, AppContext.getApplication().getString(R.string.no_network)));
        }
    }

    /**
     * Accepts on the server with the current account's name and phone. On success the friend is
     * saved locally, the request row updated, "friendversion" stored and the invite cleared.
     */
    @Override
    public void acceptFriend(SimpleUser user, DataCallback<Void> callback) {
        if (isThereInternetConnection()) {
            BackgroundExecutor<Void> executor = BackgroundExecutor.create(() -> {
                LongHolder version = new LongHolder();
                if (ResultErrorHandler.handleFriendResult(FriendCenterClient.get()
                                .acceptFriend(user.getUid(), AccountManager.getInstance().getUserName(),
                                        AccountManager.getInstance().getPhone(), version),
                        callback)) {
                    FriendEntity friend = new FriendEntity();
                    friend.setUid(user.getUid());
                    friend.setName(user.getName());
                    friend.setMobile(user.getMobile());
                    // The pinyin is derived from the name so the friend can be found by pinyin
                    // search.
                    friend.setPinyin(PinyinMatcher.getPinyin(friend.getName()));
                    ServiceLocator.getInstance().getFriendLocalStore().saveFriend(friend, callback);

                    ServiceLocator.getInstance().getFriendRequestStore()
                            .updateRequestState(friend.getUid(), friend.getMobile(), null);

                    // Stores the version the server returned with the accept, the same counter
                    // refreshFriendsFromNet uses.
                    PrefsHelper.getInstance()
                            .putLong2("friendversion", version.getValue());

                    FriendVo vo = new FriendVo();
                    vo.setUid(friend.getUid());
                    vo.setName(friend.getName());
                    vo.setMobile(friend.getMobile());
                    vo.setPinyin(friend.getPinyin());
                    // An empty cache is left empty so the next getFriendList or fetchFriendList
                    // loads the full list from the store; adding one entry would make the cache
                    // look complete.
                    if (!friendCache.isEmpty()) {
                        friendCache.add(vo);
                    }
                    removeInvite(user.getUid());
                }
            });
            executor.setTag("FriendManagerImpl");
            executor.setName("acceptFriend");
            executor.execute();
        } else {
            ThreadUtils.runOnUiThread(() -> callback
                    .onException(0, AppContext.getApplication().getString(R.string.no_network)));
        }
    }

    /**
     * Delivers the user name on the UI thread only when handleFriendResult returns true.
     */
    @Override
    public void getRemarkName(String uid, DataCallback<String> callback) {
        FriendCenterClient.get().async_getUserName(uid, new GetUserNameCallback() {
            @Override
            protected void process(int result, String userName) {
                if (ResultErrorHandler.handleFriendResult(result, callback)) {
                    ThreadUtils.runOnUiThread(() -> callback.onDataReceived(userName));
                }
            }
        });
    }

    /** searchMobile takes the other user's uid (callerid) and answers with that user's mobile. */
    @Override
    public void getPhoneByUid(String uid, DataCallback<String> callback) {
        FriendCenterClient.get().async_searchMobile(uid, new SearchMobileCallback() {
            @Override
            protected void process(int result, String mobile, String name) {
                // Only the mobile is delivered; the name in the response is not passed on.
                if (ResultErrorHandler.handleFriendResult(result, callback)) {
                    ThreadUtils.runOnUiThread(() -> callback.onDataReceived(mobile));
                }
            }
        });
    }

    /**
     * Sends the request in the background. On success the invite time is recorded on the UI
     * thread, which makes getPhoneContactStates report Sended for 24 hours, then the request row
     * is updated and the callback gets null.
     */
    @Override
    public void sendFriendRequestWithProfile(String uid,
            String notename,
            SourceEnum sourceEnum,
            String sourceInfo,
            String description,
            String userOrgName,
            String notename2,
            String sex,
            DataCallback<Void> dataCallback) {
        if (isThereInternetConnection()) {
            BackgroundExecutor<Void> executor = BackgroundExecutor.create(() -> {
                int status =
                        addFriendRemote(sourceEnum, sourceInfo, uid, notename, description, userOrgName, notename2, sex);
                if (ResultErrorHandler.handleFriendResult(status, dataCallback)) {
                    ThreadUtils.runOnUiThread(() -> {
                        recordInvite(uid);
                        FriendRequestStore requestStore = ServiceLocator.getInstance().getFriendRequestStore();
                        requestStore.updateRequestState(uid, notename, null);
                        dataCallback.onDataReceived(null);
                    });
                }
            });
            executor.setTag("FriendManagerImpl");
            executor.setName("inviteFriendByUid");
            executor.execute();
        } else {
            ThreadUtils.runOnUiThread(() -> dataCallback
                    .onException(0, AppContext.getApplication().getString(R.string.no_network)));
        }
    }

    @Override
    public void recycle() {
        // The cache is static, so this empties it for every instance.
        if (friendCache != null) {
            friendCache.clear();
        }
    }

    @Override
    public FriendEntity getFriendEntity(String uid) {
        return ServiceLocator.getInstance().getFriendLocalStore().findByUid(uid);
    }

    /**
     * Each requested uid starts as UnInvited, a live invite (under 24 hours) turns into Sended and
     * a local friend into Added, so Added wins over Sended. Example: [A, B, C], A invited an hour
     * ago, B a friend: A Sended, B Added, C UnInvited. Invited uids outside the request also get a
     * Sended entry.
     */
    @Override
    public Map<String, PhoneContactState> getPhoneContactStates(List<String> uids) {
        Map<String, PhoneContactState> result = new HashMap<>(uids.size());

        for (String uid : uids) {
            result.put(uid, PhoneContactState.UnInvited);
        }

        // Queried before the invite pass because that pass uses it to prune the invite map.
        List<FriendEntity> friendEntities = ServiceLocator.getInstance().getFriendLocalStore().queryFriendsByUids(uids);

        Map<String, Long> invitedUID = loadInvitedMap();
        if (!invitedUID.isEmpty()) {
            Map<String, Long> tempInvitedUID = new HashMap<>();
            for (Map.Entry<String, Long> entity : invitedUID.entrySet()) {
                // 86400000 ms is 24 hours; older invites are left out of both the result and the
                // saved map.
                if (System.currentTimeMillis() - entity.getValue() < 86400000L) {
                    tempInvitedUID.put(entity.getKey(), entity.getValue());
                    result.put(entity.getKey(), PhoneContactState.Sended);
                }
            }
            invitedUID = tempInvitedUID;

            // Uids already friends are removed from the invite map before it is saved.
            if (!invitedUID.isEmpty() && !friendEntities.isEmpty()) {
                for (FriendEntity item : friendEntities) {
                    if (invitedUID.get(item.getUid()) != null) {
                        invitedUID.remove(item.getUid());
                    }
                }
            }

            // The pruned map is written back only when the stored map was non-empty.
            PrefsHelper.getInstance().putObject("friendinvitemap", invitedUID);

        }

        // Applied last so Added replaces any Sended set above.
        if (!friendEntities.isEmpty()) {
            for (FriendEntity entity : friendEntities) {
                result.put(entity.getUid(), PhoneContactState.Added);
            }
        }

        return result;
    }

    /**
     * Returns the live shared cache. When it is empty the store is read synchronously on the
     * caller's thread, and the cache is returned even if it is still empty.
     */
    @Override
    public List<FriendVo> getFriendList() {
        if (!friendCache.isEmpty()) {
            return friendCache;
        }

        List<FriendVo> friendList = ServiceLocator.getInstance().getFriendLocalStore().loadAllFriendVos();
        if (friendList != null && friendList.size() > 0) {
            friendCache.clear();
            friendCache.addAll(friendList);
        }
        return friendCache;
    }

    @Override
    public void release() {
        //首次匹配时跳过
        boolean isFirstLogin = PrefsHelper.getInstance().getBooleanWithDefault("first_match", true);
        // Nothing runs until "first_match" has been stored as false.
        if (isFirstLogin) {
            return;
        }

        // Loads all contacts, drops numbers already in the matched store and runs
        // matchPhoneContacts on the rest through the network scheduler.
        AppDataManager.getInstance()
                .getContactsDataSource()
                .loadAllContacts(ContactsLoader.LoaderType.Normal)
                .map(FriendManagerImpl::removeMatchedContacts)
                .flatMap(c -> matchPhoneContacts(c, true))
                .compose(RxSchedulers.applyNetworkMainObservable())
                .subscribe();
    }

    @Override
    public void matchContacts() {
        boolean hasSync = PrefsHelper.getInstance().getBooleanWithDefault("firstasyncsuccess", false);
        // Skipped until "firstasyncsuccess" is stored as true.
        if (!hasSync) {
            return;
        }

        // Fetches the server's matches, then startMatchFlow chooses between the first-run import
        // and matchAndSave, passing the new version along.
        queryMatchingPeople()
                .flatMapCompletable(r -> startMatchFlow(r.first, r.second))
                .compose(RxSchedulers.applyNetworkCompletable())
                .subscribe();
    }
}
