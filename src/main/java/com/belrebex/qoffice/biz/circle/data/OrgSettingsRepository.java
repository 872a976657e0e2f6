/*
 * Wraps the blocking WorkCircleClient calls that manage the current organization's moderation
 * settings (sensitive words, gagged users, and shielded users and departments) in RxJava
 * Completables and Observables. Each method does its work inside create, so nothing is sent until
 * subscription, the call runs on the subscribing thread, and the organization id is read from
 * AccountManager at that moment. A return code of 0 completes the stream, first emitting the
 * filled list for reads. Any other code becomes an AceException carrying that code.
 */
package com.belrebex.qoffice.biz.circle.data;

import android.util.Pair;

import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.workcircle.WorkCircleClient;
import com.belrebex.protocol.workcirclestruct.WQGagUserInfo;
import com.belrebex.protocol.workcirclestruct.WQShieldDeptInfo;
import com.belrebex.protocol.workcirclestruct.WQShieldUserInfo;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class OrgSettingsRepository {
    /**
     * Created on the first getInstance call and shared afterwards.
     */
    private static OrgSettingsRepository instance;

    private OrgSettingsRepository() {
    }

    /**
     * The outer check avoids locking once the instance exists. The inner check, made under the
     * lock, prevents a second construction.
     */
    public static OrgSettingsRepository getInstance() {
        if (instance == null) {
            synchronized (OrgSettingsRepository.class) {
                if (instance == null) {
                    instance = new OrgSettingsRepository();
                }
            }
        }
        return instance;
    }

    public Completable addSensitiveWord(final String word) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                // The client takes a list of words, so the single word is sent as a one-element
                // list.
                ArrayList<String> t = new ArrayList<>();
                t.add(word);
                int code = WorkCircleClient.get().addOrgSensitive(AccountManager.getInstance().getCurrentOrgId(), t);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    public Completable deleteSensitiveWord(final String word) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                // Deletion passes the single word directly, unlike addSensitiveWord, which wraps
                // it in a list.
                int code = WorkCircleClient.get().delOrgSensitive(AccountManager.getInstance().getCurrentOrgId(), word);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    public Completable deleteGagUser(final String uid) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                // Removes the gag for the given user id in the current organization.
                int code = WorkCircleClient.get().delOrgUserGag(AccountManager.getInstance().getCurrentOrgId(), uid);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    public Observable<List<WQGagUserInfo>> getGagList() {
        return Observable.create(new ObservableOnSubscribe<List<WQGagUserInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<WQGagUserInfo>> emitter) throws Exception {
                // The client fills t as an out-parameter, and the list is emitted only when the
                // code is 0. On failure, nothing is emitted before the error.
                ArrayList<WQGagUserInfo> t = new ArrayList<>();
                int code = WorkCircleClient.get().getOrgGagList(AccountManager.getInstance().getCurrentOrgId(), t);
                if (code == 0) {
                    emitter.onNext(t);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    public Observable<List<String>> getSensitiveWords() {
        return Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                ArrayList<String> t = new ArrayList<>();
                // t is filled by the client with the organization's sensitive words.
                int code = WorkCircleClient.get().getOrgSensitive(AccountManager.getInstance().getCurrentOrgId(), t);
                if (code == 0) {
                    emitter.onNext(t);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    public Observable<Pair<List<WQShieldUserInfo>, List<WQShieldDeptInfo>>> getShieldList() {
        return Observable.create(new ObservableOnSubscribe<Pair<List<WQShieldUserInfo>, List<WQShieldDeptInfo>>>() {
            @Override
            public void subscribe(ObservableEmitter<Pair<List<WQShieldUserInfo>, List<WQShieldDeptInfo>>> emitter) throws Exception {
                // Users go into t and departments into u, and the emitted Pair keeps that order:
                // users first, then departments.
                ArrayList<WQShieldUserInfo> t = new ArrayList<>();
                ArrayList<WQShieldDeptInfo> u = new ArrayList<>();
                int code = WorkCircleClient.get().getOrgShieldList(AccountManager.getInstance().getCurrentOrgId(), t, u);
                if (code == 0) {
                    emitter.onNext(new Pair<>(t, u));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    public Completable setShield(final ArrayList<String> ids, final ArrayList<Long> deptIds) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                // The client receives deptIds before ids, the reverse of this method's parameter
                // order.
                int code = WorkCircleClient.get().setOrgShield(AccountManager.getInstance().getCurrentOrgId(), deptIds, ids);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    public Completable setGagUser(final WQGagUserInfo userInfo) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) throws Exception {
                // The gag is set from the uid, description and end time held in userInfo, read
                // when the Completable is subscribed to.
                int code = WorkCircleClient.get().setOrgUserGag(AccountManager.getInstance().getCurrentOrgId(), userInfo.getUid(), userInfo.getDesc(), userInfo.getEndTime());
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
}
