/*
 * Keeps the user's frequent contacts in a concurrent map keyed by uid string, plus a sorted
 * copy-on-write list rebuilt from that map. Entries come from three sources: the local frequent
 * store (loadFromStorage, once per instance), a server sync, and the Completable add and remove
 * calls. Those calls reach the server first and change the map only when it returns 0.
 * buildFrequentUsers fills in contact details from the contacts database, then from friends, then
 * from the employee lookup, and otherwise keeps the input entry. After a change, refreshSortedList
 * posts a task to the VolleyManager handler. That task rebuilds the list by click count and then
 * by most recent modifyTime, and posts EventFrequentRefresh.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventFrequentRefresh;
import com.belrebex.protocol.frequentcontacts.ContactsInfo;
import com.belrebex.protocol.frequentcontacts.FrequentContactsClient;
import com.belrebex.qoffice.biz.contacts.cache.FrequentUsersService;
import com.belrebex.qoffice.biz.contacts.model.FrequentUserVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.model.IUserVo;

import de.greenrobot.event.EventBus;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FrequentContactsDataSource extends NetworkChecker implements FrequentUsersService {

    /**
     * getFrequentUsers hands out this same live list. It is refilled only inside
     * refreshSortedList's handler task and cleared by recycle.
     */
    private List<FrequentUserVo> frequentUsers = new CopyOnWriteArrayList<FrequentUserVo>();
    /**
     * Source of truth for membership. isFrequentUser, getSize and every list rebuild read from
     * here.
     */
    private ConcurrentHashMap<String, FrequentUserVo> frequentUserMap = new ConcurrentHashMap<String, FrequentUserVo>();

    /**
     * Offset added to the current time in nextModifyTime. It wraps to 0 once it reaches 1000, so
     * the offsets run from 0 to 999.
     */
    private int frequentSeq;
    /**
     * Makes loadFromStorage run its body only once. It is set before the store is read, and
     * recycle does not reset it.
     */
    private boolean loaded = false;

    /**
     * Keeps modifyTime values distinct and increasing within a burst. For example, two calls in
     * the same millisecond T with frequentSeq at 5 return T+5 and then T+6.
     */
    private long nextModifyTime() {
        if (frequentSeq == 1000) {
            frequentSeq = 0;
        }
        long time = System.currentTimeMillis();
        return time + frequentSeq++;
    }

    /**
     * Results from the contacts database query come first, in the order that query returns them.
     * For each uid the existing map object is reused when present, otherwise a new one is made.
     * Input uids the query did not return are then resolved from the friend source, then from the
     * employee lookup by mobile, and otherwise the input object is kept. Null or empty input
     * returns a new empty list.
     */
    private List<FrequentUserVo> buildFrequentUsers(List<FrequentUserVo> users) {
        List<Long> ids = new ArrayList<Long>();
        List<FrequentUserVo> result = new ArrayList<FrequentUserVo>();

        if (CollectionUtils.isEmptyCollection(users)) {
            return new ArrayList<FrequentUserVo>();
        }

        for (FrequentUserVo user : users) {
            // uid is a String here, so a non-numeric uid makes Long.valueOf throw
            // NumberFormatException.
            ids.add(Long.valueOf(user.uid));
        }
        List<UserVo> list = ServiceLocator.getInstance().getContactsDbManager().findUsersByUids(ids);

        List<FrequentUserVo> friendLocal = new ArrayList<FrequentUserVo>();
        if (list != null && list.size() > 0) {
            for (UserVo userVo : list) {
                FrequentUserVo vo = frequentUserMap.get(String.valueOf(userVo.uid));
                if (vo == null) {
                    vo = new FrequentUserVo();
                }
                vo.setFromUserVo(userVo);
                result.add(vo);
            }

            // 找出没有信息的
            for (FrequentUserVo bean : users) {
                // Nested scan that finds input uids absent from the query result. Its cost is
                // input size times result size.
                boolean exist = false;
                for (UserVo userVo : list) {
                    if (Long.valueOf(bean.uid).longValue() == userVo.uid) {
                        exist = true;
                        break;
                    }
                }
                if (!exist) {
                    friendLocal.add(bean);
                }
            }
        } else {
            // A null or empty query result sends every input entry to the fallback lookups below.
            friendLocal.addAll(users);
        }

        // 若有未取到uservo的, 本地查通讯录好友、员工信息
        if (friendLocal.size() > 0) {
            for (FrequentUserVo bean : friendLocal) {
                // Both lookups run for every entry, even when a friend is found. The friend data
                // wins over the employee data.
                FriendVo friendVo = AppDataManager.getInstance().getFriendsSource().getFriend(bean.uid);
                UserVo employeeVo = ServiceLocator.getInstance().getContactsDbManager().findUserWithMobile(Long.valueOf(bean.uid));
                FrequentUserVo frequentUserVo = new FrequentUserVo();
                if (friendVo != null) {
                    frequentUserVo.setFromFriend(friendVo);
                    result.add(frequentUserVo);
                } else if (employeeVo != null) {
                    frequentUserVo.setFromUserVo(employeeVo);
                    result.add(frequentUserVo);
                } else {
                    //无法取到信息则用旧的
                    result.add(bean);
                }
            }
        }

        return result;
    }

    @Override
    public List<FrequentUserVo> getFrequentUsers() {
        return frequentUsers;
    }

    /**
     * 刷新排序
     */
    public void refreshSortedList() {

        // Posting defers the rebuild, so a caller that reads getFrequentUsers right after a change
        // may still see the old contents.
        VolleyManager.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The list is cleared before the new contents are added. A reader on another
                // thread can therefore see it empty in between.
                frequentUsers.clear();
                List<FrequentUserVo> frequentList = new ArrayList<FrequentUserVo>();
                for (Iterator<FrequentUserVo> iter = frequentUserMap.values().iterator(); iter.hasNext(); ) {
                    FrequentUserVo contact = iter.next();
                    frequentList.add(contact);
                }
                // Sorts by higher clickSize first, and on ties by newer modifyTime first. For
                // example, A(click 3, time 100), B(click 3, time 200) and C(click 5) sort as C, B,
                // A.
                Collections.sort(frequentList, new Comparator<FrequentUserVo>() {
                    @Override
                    public int compare(FrequentUserVo lhs, FrequentUserVo rhs) {
                        if (lhs.clickSize - rhs.clickSize == 0) {
                            return Long.compare(rhs.modifyTime, lhs.modifyTime);
                        }
                        return rhs.clickSize -lhs.clickSize;
                    }
                });
                frequentUsers.addAll(frequentList);
                // Listeners learn of the new order only through this event, once the list has been
                // refilled.
                EventBus.getDefault().post(new EventFrequentRefresh());
            }
        });
    }

    @Override
    public void loadFromStorage() {
        if (!loaded) {
            loaded = true;
            frequentUserMap.clear();
            List<FrequentUserVo> clickUsers = ServiceLocator.getInstance().getFrequentDbStore().getFrequentUsers();
            if (clickUsers != null && clickUsers.size() > 0) {
                // Entries are put by uid, so a later entry with the same uid replaces an earlier
                // one.
                List<FrequentUserVo> delFriendList = buildFrequentUsers(clickUsers);
                for (FrequentUserVo bean : delFriendList) {
                    frequentUserMap.put(bean.uid, bean);
                }
                // The list is rebuilt only when the store had entries. An empty store leaves the
                // list unchanged.
                refreshSortedList();
            }
        }
    }

    @Override
    public void syncFrequentUsers(boolean fullSync) {
        Observable.<ArrayList<ContactsInfo>>create(emitter -> {
            // Without a connection, the stream only completes, and nothing changes.
            if (this.isThereInternetConnection()) {
                // A full sync forces version 0, which requests the full list. The stored version
                // is updated on every success.
                int version = PrefsHelper.getInstance().getInt("frequentversion_new_6.15");
                if (fullSync){
                    version = 0;
                }
                // ver receives the version the server returns alongside the list.
                IntHolder ver = new IntHolder();
                ArrayList<ContactsInfo> list = new ArrayList<>();
                int result = FrequentContactsClient.get().getFrequentContactsNew(version, ver, list);
                // A non-zero result leaves the stored version alone and completes without
                // emitting.
                if (result == 0) {
                    PrefsHelper.getInstance().putInt2("frequentversion_new_6.15", ver.getValue());
                    // Emits when the version changed or the server reports version 0. For example,
                    // stored 12 and returned 12 emits nothing, while a full sync that sends 0 and
                    // gets 12 back emits the list.
                    if (version != ver.getValue() || ver.getValue() == 0) {
                        emitter.onNext(list);
                    }
                }
            }
            emitter.onComplete();
        }).map(contactsInfoList -> {
            List<FrequentUserVo> frequentUserVoList = new ArrayList<>();
            if (contactsInfoList.size() > 0) {
                for (ContactsInfo info : contactsInfoList) {
                    FrequentUserVo vo = new FrequentUserVo();
                    vo.uid = info.getUid();
                    vo.name = info.getName();
                    frequentUserVoList.add(vo);
                }
            }
            // Only uid and name come from the server. The other fields are filled by
            // buildFrequentUsers.
            return buildFrequentUsers(frequentUserVoList);
        }).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new DisposableObserver<List<FrequentUserVo>>() {
                    @Override
                    public void onNext(List<FrequentUserVo> userVos) {
                        // A non-null list replaces the whole map. An empty list therefore clears
                        // every frequent contact.
                        if (userVos != null) {
                            frequentUserMap.clear();
                            long time = System.currentTimeMillis();
                            for (int i = 0; i < userVos.size(); i++) {
                                FrequentUserVo vo = userVos.get(i);
                                // Each later position gets a timestamp one millisecond older.
                                // Among entries with equal clickSize, the sort then keeps the
                                // server's order: at time 1000, the first entry gets 1000 and the
                                // second 999.
                                vo.modifyTime = time-i;
                                frequentUserMap.put(vo.uid, vo);
                            }
                            refreshSortedList();
                            // The store is rewritten with the same objects that were just put in
                            // the map.
                            ServiceLocator.getInstance().getFrequentDbStore().saveFrequentUsers(userVos);
                        }
                    }

                    // Sync failures are swallowed, and the in-memory state stays as it was.
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public Completable addFrequentUsers(final List<IUserVo> users) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<ContactsInfo> clickUsers = new ArrayList<>();
                // A null or empty users list still sends a request with an empty list.
                if (CollectionUtils.isNotEmptyCollection(users)) {
                    for (IUserVo userVo : users) {
                        ContactsInfo user = new ContactsInfo();
                        user.setName(userVo.getName());
                        user.setUid(userVo.getUid());
                        clickUsers.add(user);
                    }
                }
                int errcode = FrequentContactsClient.get().addFrequentContactsNew(clickUsers);
                if (errcode == 0) {
                    if (users != null && users.size() > 0) {
                        for (IUserVo userVo : users) {
                            FrequentUserVo frequentUserVo = new FrequentUserVo();
                            frequentUserVo.name = userVo.getName();
                            frequentUserVo.uid = userVo.getUid();
                            // Each uid gets a new object holding only name, uid and a fresh
                            // modifyTime, which replaces any existing map entry for that uid.
                            frequentUserVo.modifyTime = nextModifyTime();
                            frequentUserMap.put(frequentUserVo.uid, frequentUserVo);
                        }
                    }
                    refreshSortedList();
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(errcode));
                }
            }
        });
    }

    @Override
    public void addFrequentUser(String uid, String name) {

    }

    /**
     * ConcurrentHashMap.get throws NullPointerException for a null key. That exception is caught
     * here, so a null uid yields false.
     */
    @Override
    public boolean isFrequentUser(String uid) {
        boolean res = false;
        try {
            if (frequentUserMap.get(uid) != null) {
                res = true;
            }
        } catch (Exception e) {
        }
        return res;
    }

    @Override
    public int getSize() {
        return frequentUserMap.size();
    }

    /**
     * Long.valueOf runs before the Completable exists. A non-numeric uid therefore throws
     * NumberFormatException to the caller instead of signalling onError.
     */
    @Override
    public Completable setFrequentUser(String uid, String name) {
        List<IUserVo> list = new ArrayList<>();
        UserVo vo = new UserVo();
        vo.uid = Long.valueOf(uid);
        vo.name = name;
        list.add(vo);
        return addFrequentUsers(list);
    }

    /**
     * Unlike addFrequentUsers, this path sends only uids and then fills in names and details
     * through buildFrequentUsers. Each entry gets its own consecutive modifyTime.
     */
    @Override
    public Completable addFrequentUsersByUids(ArrayList<String> uids) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int errcode = FrequentContactsClient.get().addFrequentContacts(uids);
                if (errcode == 0) {
                    List<FrequentUserVo> added = new ArrayList<>();
                    for (String uid : uids) {
                        FrequentUserVo vo = new FrequentUserVo();
                        vo.uid = uid;
                        added.add(vo);
                    }
                    for (FrequentUserVo vo : buildFrequentUsers(added)) {
                        vo.modifyTime = nextModifyTime();
                        frequentUserMap.put(vo.uid, vo);
                    }
                    refreshSortedList();
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(errcode));
                }
            }
        });
    }

    @Override
    public Completable removeFrequentUsers(ArrayList<String> userList) {
        ArrayList<String> uids = userList;
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int errcode = FrequentContactsClient.get().delFrequentContactsBatch(uids);
                if (errcode == 0) {
                    // Removes the entries from memory first, schedules the list rebuild, and then
                    // deletes them from the store.
                    for (String uid : uids) {
                        frequentUserMap.remove(uid);
                    }
                    refreshSortedList();
                    ServiceLocator.getInstance().getFrequentDbStore().deleteFrequents(uids);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(errcode));
                }
            }
        });

    }

    @Override
    public Completable deleteFrequentUser(String uid) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // Same order as the batch removal: map, list rebuild, then store.
                int errcode = FrequentContactsClient.get().delFrequentContacts(uid);
                if (errcode == 0) {
                    frequentUserMap.remove(uid);
                    refreshSortedList();
                    ServiceLocator.getInstance().getFrequentDbStore().deleteFrequent(uid);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(errcode));
                }
            }
        });
    }

    /**
     * Does not reset loaded, so loadFromStorage will not load again afterwards.
     */
    @Override
    public void recycle() {
        // Clears both collections at once on the caller's thread, without going through the
        // handler and without posting an event.
        frequentUserMap.clear();
        frequentUsers.clear();
    }
}
