/*
 * Wraps blocking client calls for a user's profile, custom fields and call records in Rx sources
 * that do their work each time they are subscribed. Each call that returns a nonzero status code
 * ends its source with an AceException holding that code. Custom fields are cached in a map keyed
 * by a Long id: getCustomUpdatesByIds fills it, deleteCustomUpdate trims it, clearAll empties it
 * and getCustomUpdates hands out copies. getSexAndHW also writes sex, height and weight to prefs
 * before emitting.
 */
package com.belrebex.qoffice.biz.persondetail.service;

import android.content.Context;

import com.belrebex.base.core.db.entity.RemarkEntity;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.protocol.entsrv.CustomUpdateDo;
import com.belrebex.protocol.entsrv.EntSrvClient;
import com.belrebex.protocol.persondetail.UserProficeCenterClient;
import com.belrebex.protocol.phonemeeting.CallUser;
import com.belrebex.protocol.usercallrecord.UserCallRecord;
import com.belrebex.protocol.usercallrecord.UserCallRecordClient;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import app.core.service.locator.ServiceLocator;
import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The profile calls go to the profile centre, custom fields to the enterprise service and call
 * records to the call record service. Sex, height and weight are kept under the pref keys that the
 * pedometer reads ("SEX2", "HEIGHT", "WEIGHT"); custom fields are kept in memory per organization.
 */
public class PersonDetailApiImpl implements PersonDetailApi {
    /**
     * Every read and write locks on this map itself.
     */
    private final HashMap<Long, ArrayList<CustomUpdateDo>> customUpdates = new HashMap<>();

    @Override
    public Observable<String[]> getBirthdayAndSex() {
        // The client fills the two holders; a nonzero code becomes an error and nothing is
        // emitted.
        return Observable.create(e -> {
            LongHolder birthday = new LongHolder();
            IntHolder sex = new IntHolder();
            int code = UserProficeCenterClient.get().getBirthdayAndSex(birthday, sex);
            if (code != 0) {
                e.onError(new AceException(code));
                return;
            }
            // Emitted as strings, birthday first and sex second.
            e.onNext(new String[]{String.valueOf(birthday.getValue()), String.valueOf(sex.getValue())});
            e.onComplete();
        });
    }

    @Override
    public HashMap<Long, ArrayList<CustomUpdateDo>> getCustomUpdates() {
        synchronized (customUpdates) {
            // A shallow copy: the map is new, but the lists in it are the cached ones, so a later
            // delete also shows in a copy already handed out.
            return new HashMap<>(customUpdates);
        }
    }

    @Override
    public Observable<Void> deleteCustomUpdate(long customUpdateId) {
        return Observable.create(e -> {
            synchronized (customUpdates) {
                for (ArrayList<CustomUpdateDo> list : customUpdates.values()) {
                    // Removes matching items from the list of every key; only the local cache
                    // changes, and the source completes without emitting.
                    list.removeIf(item -> item.getCustomId() == customUpdateId);
                }
            }
            e.onComplete();
        });
    }

    @Override
    public Observable<Object> saveRemark(long orgId, String uid, String remark) {
        // Remarks are kept on this device.
        return Observable.create(e -> {
            ServiceLocator.getInstance().getRemarkStore().saveRemark(new RemarkEntity(null, uid, orgId, remark));
            // Emits the remark text once it is stored.
            e.onNext(remark);
            e.onComplete();
        });
    }

    @Override
    public Observable<Integer> setInfoByType(int type, int value) {
        // 1: sex, 2: height, 3: weight
        return Observable.create(e -> {
            UserProficeCenterClient client = UserProficeCenterClient.get();
            // A type other than 1 to 3 gives -1 and so an AceException(-1) error; the prefs
            // written by getSexAndHW are not touched here.
            int code = type == 1 ? client.setSex(value) : type == 2 ? client.setHeight(value)
                    : type == 3 ? client.setWeight(value) : -1;
            if (code != 0) {
                e.onError(new AceException(code));
                return;
            }
            e.onNext(value);
            e.onComplete();
        });
    }

    @Override
    public Observable<Integer> getSexAndHW() {
        return Observable.create(e -> {
            IntHolder sex = new IntHolder();
            LongHolder height = new LongHolder();
            LongHolder weight = new LongHolder();
            int code = UserProficeCenterClient.get().getSexAndHW(sex, height, weight);
            if (code != 0) {
                e.onError(new AceException(code));
                return;
            }
            // The prefs are written before onNext, so a subscriber reading them on the sex value
            // sees the new numbers; height and weight are narrowed from long to int.
            PrefsHelper.getInstance().putInt2("SEX2", sex.getValue());
            PrefsHelper.getInstance().putInt2("HEIGHT", (int) height.getValue());
            PrefsHelper.getInstance().putInt2("WEIGHT", (int) weight.getValue());
            e.onNext(sex.getValue());
            e.onComplete();
        });
    }

    @Override
    public Observable<HashMap<Long, ArrayList<CustomUpdateDo>>> getCustomUpdatesByIds(ArrayList<Long> ids) {
        return Observable.create(e -> {
            HashMap<Long, ArrayList<CustomUpdateDo>> reply = new HashMap<>();
            // The client fills reply; on failure the cache stays as it was.
            int code = EntSrvClient.get().getCustomUpdate(ids, reply);
            if (code != 0) {
                e.onError(new AceException(code));
                return;
            }
            synchronized (customUpdates) {
                // putAll replaces the lists of the returned keys and keeps the others, so the
                // emitted map holds the whole cache, not only the asked ids.
                customUpdates.putAll(reply);
            }
            e.onNext(getCustomUpdates());
            e.onComplete();
        });
    }

    @Override
    public Observable<Void> setSex(int sex) {
        // The caller commits the gender with it.
        return Observable.create(e -> {
            int code = UserProficeCenterClient.get().setSex(sex);
            if (code != 0) {
                e.onError(new AceException(code));
            } else {
                e.onComplete();
            }
        });
    }

    @Override
    public Completable submitCallRecord(Context mContext, long uid, long mobile, int type, String name, String catalog) {
        return Completable.create(e -> {
            // The record lists one user built from uid, mobile and name, with the start time taken
            // now and the current user as promoter.
            CallUser user = new CallUser();
            user.setUid(String.valueOf(uid));
            user.setMobile(String.valueOf(mobile));
            user.setUsername(name);
            ArrayList<CallUser> users = new ArrayList<>();
            users.add(user);
            UserCallRecord record = new UserCallRecord();
            record.setCallType(type);
            record.setStartTime(System.currentTimeMillis());
            record.setPromoterUid(AccountManager.getInstance().getUserId());
            record.setMeetingUser(users);
            // Integer.parseInt throws on a non-numeric user id, and Completable.create passes that
            // to onError.
            int code = UserCallRecordClient.get().addNormalCallRecord(Integer.parseInt(AccountManager.getInstance().getUserId()), record);
            if (code != 0) {
                e.onError(new AceException(code));
            } else {
                e.onComplete();
            }
        });
    }

    /**
     * No server call saves a member's own custom field, so the save fails and the screen shows the
     * unknown error.
     */
    @Override
    public Completable saveCustomField(Context context, long orgId, long deptId, int customId, String customName, String customValue) {
        return Completable.error(new UnsupportedOperationException());
    }

    @Override
    public Completable setBirthday(long birthday) {
        // The profile screen commits the birthday through this call.
        return Completable.create(e -> {
            int code = UserProficeCenterClient.get().setBirthday(birthday);
            if (code != 0) {
                e.onError(new AceException(code));
            } else {
                e.onComplete();
            }
        });
    }

    @Override
    public Completable clearAll() {
        // fromAction runs the clear when subscribed, not when clearAll is called.
        return Completable.fromAction(() -> {
            synchronized (customUpdates) {
                customUpdates.clear();
            }
        });
    }
}
