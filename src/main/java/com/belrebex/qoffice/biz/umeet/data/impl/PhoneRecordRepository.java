/*
 * Keeps the local call-record store in PhoneRecordManager in step with the UserCallRecordClient
 * server. It adds, deletes and clears records on the server, mirrors each change locally, and
 * pushes the newest record through PhoneRecordApi.refreshPhoneRecord. Reads come from the local
 * store, where getRecords folds read records into one counted entry per contact, day and type, so
 * every delete path expands a read entry back into that same group. syncRecords pulls new records
 * and deletions since the cursors kept in preferences under phone_record_new and
 * phone_record_del_version, and each delete path also stores the delete version the server
 * returns. Reactive methods make their blocking calls inside create, which leaves threading to the
 * subscriber, while the callback methods run on BackgroundExecutor and post results to
 * VolleyManager's handler.
 */
package com.belrebex.qoffice.biz.umeet.data.impl;

import android.text.TextUtils;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.WifiUtils;
import com.belrebex.businesscall.R;
import com.belrebex.component.AppContext;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.protocol.phonemeeting.CallUser;
import com.belrebex.protocol.usercallrecord.DelUserCallRecordCallback;
import com.belrebex.protocol.usercallrecord.UserCallRecord;
import com.belrebex.protocol.usercallrecord.UserCallRecordClient;
import com.belrebex.qoffice.biz.umeet.PhoneMeetCache;
import com.belrebex.qoffice.biz.umeet.model.PhoneMemberVo;
import com.belrebex.qoffice.biz.umeet.model.PhoneRecordVo;
import com.belrebex.qoffice.biz.umeet.model.mapper.PhoneMapper;
import com.belrebex.qoffice.biz.umeet.phone.PhoneRecordManager;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.service.OrgApi;
import com.belrebex.router.service.PhoneRecordApi;
import com.belrebex.uban.UrlConfig;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Shares one instance, and inherits the connectivity check that every network-bound Completable
 * and Observable here calls first.
 */
public class PhoneRecordRepository extends NetworkChecker {

    /**
     * Created lazily by getInstance; the private constructor makes that the only way to obtain
     * one.
     */
    private static PhoneRecordRepository instance;

    private PhoneRecordRepository() {
    }

    public static PhoneRecordRepository getInstance() {
        if (instance == null) {
            instance = new PhoneRecordRepository();
        }
        return instance;
    }

    /**
     * Uploads one record and leaves the local store untouched; nothing runs until subscription,
     * and a nonzero server code is delivered as an AceException carrying that code.
     */
    public Completable addCallRecord(PhoneRecordVo recordVo) {
        return Completable.create(emitter -> {
            // The emitter is handed to the connectivity check, and when the check fails the lambda
            // stops here without completing or erroring on its own.
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            UserCallRecord userCallRecord = PhoneMapper.INSTANCE.recordVo2Ace(recordVo);
            int code = UserCallRecordClient.get().addNormalCallRecord(UrlConfig.appType, userCallRecord);
            if (code == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(code));
            }
        });
    }

    /**
     * Clears everything on the server first, and wipes the local store only after the server
     * accepts the clear; a failure leaves local data in place.
     */
    public Completable clearCallRecords() {
        return Completable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            IntHolder versionHolder = new IntHolder();
            int code = UserCallRecordClient.get().clearUserCallRecord(-1, UrlConfig.appType, versionHolder);
            if (code == 0) {
                // Stores the delete version from the server so that the next syncRecords passes it
                // as its delete cursor.
                PrefsHelper.getInstance().putInt2("phone_record_del_version", versionHolder.getValue());
                PhoneRecordManager.getInstance().clearAll();
                // Null is sent because no record remains to show as the latest.
                Router.getService(PhoneRecordApi.class, "app").refreshPhoneRecord(null);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(code));
            }
        });
    }

    /**
     * Deletes entries selected from the grouped list that getRecords produces; each read entry
     * stands for its whole group, so it is expanded here before the server call.
     */
    public Completable deleteRecords(Set<PhoneRecordVo> recordVos) {
        return Completable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            List<PhoneRecordVo> records = new ArrayList<>();
            for (PhoneRecordVo recordVo : recordVos) {
                // Unread entries are never merged in filterRecords, so each one is deleted alone.
                // Example: a read entry with count 3 adds three stored records, while an unread
                // entry adds only itself.
                if (recordVo.isUnread()) {
                    records.add(recordVo);
                } else {
                    // Normal calls use queryRecords and other types use queryVisibleRecords, the
                    // same split as in queryRecordsAsync and deleteRecordGroup.
                    if (recordVo.isNormalCall()) {
                        records.addAll(PhoneRecordManager.getInstance().queryRecords(recordVo.getMD5Tag(), recordVo.date, recordVo.type));
                    } else {
                        records.addAll(PhoneRecordManager.getInstance().queryVisibleRecords(recordVo.getMD5Tag(), recordVo.date, recordVo.type));
                    }
                }
            }
            // Completes without a server call when nothing matched, for example an empty
            // selection.
            if (CollectionUtils.isEmptyCollection(records)) {
                emitter.onComplete();
                return;
            }
            ArrayList<Long> seqIds = new ArrayList<>();
            for (PhoneRecordVo recordVo : records) {
                seqIds.add(recordVo.seqId);
            }
            IntHolder intHolder = new IntHolder();
            int code = UserCallRecordClient.get().delUserCallRecord(UrlConfig.appType, seqIds, intHolder);
            if (code == 0) {
                // Local rows are removed only after the server reports success; on failure the
                // store is unchanged and the error carries the code.
                PrefsHelper.getInstance().putInt2("phone_record_del_version", intHolder.getValue());
                PhoneRecordManager.getInstance().deleteRecords(records);
                Router.getService(PhoneRecordApi.class, "app").refreshPhoneRecord(getLatestRecord());
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(code));
            }
        });
    }

    /**
     * Deletes one list entry without waiting for the server: the request is asynchronous, while
     * the local store and the refresh are updated at once whatever the result.
     */
    public void deleteRecord(PhoneRecordVo recordVo) {
        if (recordVo.isUnread()) {
            deleteUnreadRecord(recordVo.seqId);
        } else {
            deleteRecordGroup(recordVo);
        }
    }

    /**
     * Reads the whole local store and emits it grouped by filterRecords; any exception thrown
     * while reading or grouping, including one from OrgApi lookups, reaches the subscriber as
     * onError.
     */
    public Observable<List<PhoneRecordVo>> getRecords() {
        return Observable.create(emitter -> {
            try {
                List<PhoneRecordVo> records = PhoneRecordManager.getInstance().getAllRecords();
                emitter.onNext(filterRecords(records));
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    private PhoneRecordVo getLatestRecord() {
        return PhoneRecordManager.getInstance().getLatestRecord();
    }

    /**
     * Emits twice, first the cached contacts and then the server list; concat subscribes to the
     * remote source only after the local one completes, so the cache always comes first.
     */
    public Observable<List<PhoneMemberVo>> getMembers() {
        return Observable.concat(getLocalMembers(), fetchRemoteMembers());
    }

    private Observable<List<PhoneMemberVo>> getLocalMembers() {
        return Observable.create(emitter -> {
            List<PhoneMemberVo> memberVos = PhoneMeetCache.getLatestMostContacts();
            emitter.onNext(memberVos);
            emitter.onComplete();
        });
    }

    /**
     * A nonzero code becomes an AceException, and a successful list overwrites the cache that
     * getLocalMembers reads next time.
     */
    private Observable<List<PhoneMemberVo>> fetchRemoteMembers() {
        return Observable.create(emitter -> {
            if (!isThereInternetConnection(emitter)) {
                return;
            }
            ArrayList<CallUser> callUsers = new ArrayList<>();
            int code = UserCallRecordClient.get().getLastestMostContacts(UrlConfig.appType, callUsers);
            if (code == 0) {
                List<PhoneMemberVo> memberVos = PhoneMapper.INSTANCE.memberListAce2Vo(callUsers);
                // Replaces a null mapping result with an empty list, so neither the cache nor the
                // subscriber receives null.
                if (memberVos == null) {
                    memberVos = new ArrayList<>();
                }
                PhoneMeetCache.saveLatestMostContacts(memberVos);
                emitter.onNext(memberVos);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(code));
            }
        });
    }

    /**
     * Loads the records behind one grouped read entry on a background thread and delivers them
     * through VolleyManager's handler; when the callback is null, the result is dropped.
     */
    public void queryRecordsAsync(PhoneRecordVo record, DataCallback<List<PhoneRecordVo>> callback) {
        BackgroundExecutor.execute(() -> {
            List<PhoneRecordVo> records;
            if (record.isNormalCall()) {
                records = PhoneRecordManager.getInstance().queryRecords(record.getMD5Tag(),
                        record.date, record.type);
            } else {
                records = PhoneRecordManager.getInstance().queryVisibleRecords(record.getMD5Tag(),
                        record.date, record.type);
            }
            VolleyManager.getInstance().getHandler().post(() -> {
                if (callback != null) {
                    callback.onDataReceived(records);
                }
            });
        });
    }

    /**
     * An unread entry maps to the single stored record with its seqId, and a read entry maps to
     * its whole group.
     */
    public void queryRecords(PhoneRecordVo record, DataCallback<List<PhoneRecordVo>> callback) {
        if (record.isUnread()) {
            loadRecordById(record.seqId, callback);
        } else {
            queryRecordsAsync(record, callback);
        }
    }

    private void loadRecordById(long seqId, DataCallback<List<PhoneRecordVo>> callback) {
        BackgroundExecutor.execute(new RecordLoadTask(this, seqId, callback));
    }

    /**
     * Runs an incremental pull only when a network is connected, on a background thread; a nonzero
     * result ends it silently and leaves both cursors unchanged.
     */
    public void syncRecords() {
        if (!WifiUtils.isNetworkConnected(AppContext.getApplication())) {
            return;
        }
        BackgroundExecutor.execute(() -> {
            // Both cursors default to 0 on the first run.
            long seqId = PrefsHelper.getInstance().getLongWithDefault("phone_record_new", 0);
            int seqIdDel = PrefsHelper.getInstance().getIntWithDefault("phone_record_del_version", 0);
            ArrayList<UserCallRecord> records = new ArrayList<>();
            BooleanHolder hasMore = new BooleanHolder();
            ArrayList<Long> delSeqIds = new ArrayList<>();
            IntHolder version = new IntHolder();
            // The call fills records, hasMore, delSeqIds and version in place through the lists
            // and holders passed in.
            int result = UserCallRecordClient.get().getLastestRecord(seqId, 200, UrlConfig.appType, false, seqIdDel, records, hasMore, delSeqIds, version);
            if (result != 0) {
                return;
            }
            List<PhoneRecordVo> recordVoList = new ArrayList<>();
            // uid -> resolved name; an empty string marks a uid that could not be resolved
            Map<Long, String> nameMap = new HashMap<>();
            for (UserCallRecord record : records) {
                // Drops records that lack a promoter uid or meeting id, or have fewer than two
                // meeting users, before conversion.
                if (TextUtils.isEmpty(record.getPromoterUid())) {
                    continue;
                }
                if (TextUtils.isEmpty(record.getMeetingId())) {
                    continue;
                }
                if (record.getMeetingUser() == null || record.getMeetingUser().size() < 2) {
                    continue;
                }
                // A record whose conversion or name lookup throws is logged and skipped, and the
                // rest of the batch still goes through.
                try {
                    PhoneRecordVo phoneRecordVo = new PhoneRecordVo(record);
                    ArrayList<PhoneMemberVo> members = phoneRecordVo.getUmeetMembers();
                    if (members != null && members.size() > 0) {
                        for (PhoneMemberVo memberVo : members) {
                            if (TextUtils.isEmpty(memberVo.getUserId())) {
                                continue;
                            }
                            long uid;
                            // A userId that does not parse, such as "abc", and a literal "0" both
                            // end up as uid 0 and are skipped.
                            try {
                                uid = Long.parseLong(memberVo.getUserId());
                            } catch (Exception e) {
                                uid = 0;
                            }
                            if (uid == 0) {
                                continue;
                            }
                            // Each uid reaches OrgApi at most once per sync; a cached unresolved
                            // entry leaves the member's own name in place.
                            String memberName = nameMap.get(uid);
                            if (memberName != null) {
                                if (!TextUtils.isEmpty(memberName)) {
                                    memberVo.setName(memberName);
                                }
                                continue;
                            }
                            IUserVo user = Router.getService(OrgApi.class, "app").getUserByUid(uid);
                            if (user != null) {
                                memberVo.setName(user.getName());
                                nameMap.put(uid, user.getName());
                            } else {
                                nameMap.put(uid, "");
                            }
                        }
                    }
                    recordVoList.add(phoneRecordVo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Applies server-side deletions before inserting the new records, then stores the
            // returned delete version even when no new records arrived.
            PhoneRecordManager.getInstance().deleteInChunks(delSeqIds);
            PhoneRecordManager.getInstance().replaceRecords(recordVoList, false, true);
            PrefsHelper.getInstance().putInt2("phone_record_del_version", version.getValue());
            // The seqId of the first kept record becomes the cursor for the next sync; an empty
            // batch leaves that cursor and the refresh alone.
            if (recordVoList.size() > 0) {
                PrefsHelper.getInstance().putLong2("phone_record_new", recordVoList.get(0).seqId);
                Router.getService(PhoneRecordApi.class, "app").refreshPhoneRecord(recordVoList.get(0));
            }
        });
    }

    /**
     * Removes the record locally at once; the delete version is saved only if the asynchronous
     * server call later reports 0.
     */
    private void deleteUnreadRecord(long seqId) {
        ArrayList<Long> ids = new ArrayList<>();
        ids.add(seqId);
        UserCallRecordClient.get().async_delUserCallRecord(UrlConfig.appType, ids, new DelUserCallRecordCallback() {
            @Override
            protected void process(int result, int responseSeqIdDel) {
                if (result == 0) {
                    PrefsHelper.getInstance().putInt2("phone_record_del_version", responseSeqIdDel);
                }
            }
        });
        PhoneRecordManager.getInstance().deleteBySeqId(seqId);
        Router.getService(PhoneRecordApi.class, "app").refreshPhoneRecord(getLatestRecord());
    }

    /**
     * Expands a read entry into its group the same way deleteRecords does; with no matching
     * records, nothing is sent or refreshed.
     */
    private void deleteRecordGroup(PhoneRecordVo recordVo) {
        List<PhoneRecordVo> records;
        if (recordVo.isNormalCall()) {
            records = PhoneRecordManager.getInstance().queryRecords(recordVo.getMD5Tag(),
                    recordVo.date, recordVo.type);
        } else {
            records = PhoneRecordManager.getInstance().queryVisibleRecords(recordVo.getMD5Tag(),
                    recordVo.date, recordVo.type);
        }
        if (records != null && records.size() > 0) {
            ArrayList<Long> seqIds = new ArrayList<>();
            for (PhoneRecordVo record : records) {
                seqIds.add(record.seqId);
            }
            UserCallRecordClient.get().async_delUserCallRecord(UrlConfig.appType, seqIds, new DelUserCallRecordCallback() {
                @Override
                protected void process(int result, int responseSeqIdDel) {
                    if (result == 0) {
                        PrefsHelper.getInstance().putInt2("phone_record_del_version", responseSeqIdDel);
                    }
                }
            });
            PhoneRecordManager.getInstance().deleteRecords(records);
            Router.getService(PhoneRecordApi.class, "app").refreshPhoneRecord(getLatestRecord());
        }
    }

    /**
     * Groups read records of the same contact, day and type into one entry (counting them),
     * fills in missing department info and drops entries with fewer than two members.
     */
    private List<PhoneRecordVo> filterRecords(List<PhoneRecordVo> records) {
        List<PhoneRecordVo> filteredRecords = new ArrayList<>();
        List<PhoneRecordVo> replaceRecords = new ArrayList<>();
        // Null or empty input yields an empty list; the passed list itself is modified, because
        // records with an empty MD5 tag are removed from it.
        if (records != null && records.size() > 0) {
            Iterator<PhoneRecordVo> recordVoIterator = records.iterator();
            while (recordVoIterator.hasNext()) {
                PhoneRecordVo recordVoTmp = recordVoIterator.next();
                if (TextUtils.isEmpty(recordVoTmp.getMD5Tag())) {
                    recordVoIterator.remove();
                }
            }
            // Keeps the first record of each group and counts the rest onto it, so output order
            // follows input order. Example: read records A, B and C with the same tag, date and
            // type, with A's count at 0, give one entry A whose count goes 1, 2, 3.
            for (PhoneRecordVo record : records) {
                boolean find = false;
                // Unread records never join a group, and they never absorb later ones, since a
                // match also requires the existing entry to be read.
                if (!record.isUnread()) {
                    for (PhoneRecordVo result : filteredRecords) {
                        if (record.getMD5Tag()
                                .equals(result.getMD5Tag()) && record.date
                                .equals(result.date) && record.type == result.type && !result.isUnread()) {
                            result.count++;
                            find = true;
                            break;
                        }
                    }
                }
                if (!find) {
                    // An existing nonzero count is kept; only 0 is raised to 1.
                    if (record.count == 0) {
                        record.count = 1;
                    }
                    // Fills department text only for single meetings or normal calls that have
                    // members but no department yet.
                    if ((record.isSingleMeeting() || record.isNormalCall()) && TextUtils.isEmpty(record.department) && record.getUmeetMembers() != null && record.getUmeetMembers().size() > 0) {
                        PhoneMemberVo memberVo = record.getP2pMember();
                        if (memberVo != null) {
                            long uid = 0;
                            try {
                                uid = Long.valueOf(memberVo.getUserId());
                            } catch (Exception e) {
                            }
                            if (uid > 0) {
                                List<IUserVo> users = Router.getService(OrgApi.class, "app").queryUsersByUid(uid);
                                IUserVo user = null;
                                if (CollectionUtils.isNotEmptyCollection(users)) {
                                    // Among the users returned for the uid, prefers the first one
                                    // with a nonzero department id and falls back to the first in
                                    // the list.
                                    for (IUserVo u : users) {
                                        if (u.getDepartmentId() != 0) {
                                            user = u;
                                            break;
                                        }
                                    }
                                    if (user == null) {
                                        user = users.get(0);
                                    }
                                }
                                if (user != null) {
                                    IBranchVo branch = Router.getService(OrgApi.class, "app").getDepartment(user.getOrgId(), user.getDepartmentId());
                                    if (branch != null) {
                                        user.setDepartName(branch.getName());
                                    }
                                    // Example: department name Sales and title Manager give
                                    // "Sales/Manager"; with only one of them set, that one is
                                    // used, and with neither the department stays empty, yet the
                                    // record is still queued for saving.
                                    if (!TextUtils.isEmpty(user.getDepartName()) && !TextUtils.isEmpty(user.getTitle())) {
                                        record.department = user.getDepartName() + "/" + user.getTitle();
                                    } else if (!TextUtils.isEmpty(user.getDepartName())) {
                                        record.department = user.getDepartName();
                                    } else if (!TextUtils.isEmpty(user.getTitle())) {
                                        record.department = user.getTitle();
                                    }
                                    replaceRecords.add(record);
                                } else if (Router.getService(OrgApi.class, "app").getFriend("" + uid) != null) {
                                    record.department = AppContext.getApplication().getString(R.string.my_friends);
                                    replaceRecords.add(record);
                                }
                            }
                        }
                    }
                    // Leaves out group calls with no member list here; the remaining entries with
                    // fewer than two members are removed after the enriched records are saved.
                    if (record.isGroupCall() && record.getUmeetMembers() == null) {
                        continue;
                    }
                    filteredRecords.add(record);
                }
            }
            if (replaceRecords.size() > 0) {
                // Writes the enriched department text back to the store, including records that
                // are dropped afterwards for having too few members.
                PhoneRecordManager.getInstance().replaceRecords(replaceRecords, false, false);
            }
            Iterator<PhoneRecordVo> filteredIterator = filteredRecords.iterator();
            while (filteredIterator.hasNext()) {
                PhoneRecordVo recordVoTmp = filteredIterator.next();
                if (recordVoTmp.getUmeetMembers() == null || recordVoTmp.getUmeetMembers().size() < 2) {
                    filteredIterator.remove();
                }
            }
        }
        return filteredRecords;
    }
}
