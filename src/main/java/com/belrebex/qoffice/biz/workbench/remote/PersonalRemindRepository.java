/*
 * Wraps the personal-reminder calls of WorkBenchClient as RxJava Observables and Completables.
 * Each call runs only on subscription and after the inherited network check. Result code 0 maps to
 * emitted values or completion, and any other code maps to an AceException.
 */
package com.belrebex.qoffice.biz.workbench.remote;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.protocol.remindstruct.CreateUser;
import com.belrebex.protocol.remindstruct.PersonalRemind;
import com.belrebex.protocol.workbench.WorkBenchClient;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.uban.UrlConfig;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class PersonalRemindRepository extends NetworkChecker{

    private static PersonalRemindRepository instance;

    /**
     * Lazily creates the single repository on the first call and returns it afterwards.
     */
    public static PersonalRemindRepository getInstance() {
        if(instance == null) {
            instance = new PersonalRemindRepository();
        }

        return instance;
    }

    private PersonalRemindRepository() {
    }

    /**
     * The creator is built from the current account's uid and user name, and is sent with the
     * current org id and UrlConfig.appType. Emits the id the client writes for the new reminder.
     */
    public Observable<Long> createPersonalRemind2(PersonalRemind personalRemind) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                CreateUser creator = new CreateUser();
                creator.setUid(AccountManager.getInstance().getUid());
                creator.setName(AccountManager.getInstance().getUserName());
                long orgId = AccountManager.getInstance().getCurrentOrgId();
                int appType = UrlConfig.appType;
                LongHolder id = new LongHolder();
                int code = WorkBenchClient.get().createPersonalRemind(creator, personalRemind, orgId, appType, id);
                if (code == 0) {
                    emitter.onNext(id.getValue());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));

                }
            }
        });
    }

    /**
     * Both the reminder id and remindTime are sent to the client; completes on code 0.
     */
    public Completable delPersonalRemind2(long remindId, long remindTime) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int code = WorkBenchClient.get().delPersonalRemind(remindId, remindTime);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Emits the id the client writes back after the edit. It comes from the holder, not from
     * personalRemindId.
     */
    public Observable<Long> editPersonalRemind2(long personalRemindId, PersonalRemind personalRemind) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                LongHolder id = new LongHolder();
                int code = WorkBenchClient.get().editPersonalRemind(personalRemindId, personalRemind, id);
                if (code == 0) {
                    emitter.onNext(id.getValue());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    public Observable<PersonalRemind> getPersonalRemind2(long personalRemindId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                PersonalRemind personalRemind = new PersonalRemind();
                CreateUser creator = new CreateUser();
                // The client fills both objects, but only the PersonalRemind is emitted; the
                // creator is discarded.
                int code = WorkBenchClient.get().getPersonalRemind(personalRemindId, personalRemind, creator);
                if (code == 0) {
                    emitter.onNext(personalRemind);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
}
