/*
 * Runs salary-note and salary-password requests against blocking protocol clients, each wrapped in
 * an RxJava Observable or Completable whose work starts only on subscription and runs on the
 * subscribing thread. Every method first checks connectivity, then calls SalaryNoteClient or
 * VerificationCodeClient, which return a numeric code and fill an out-parameter such as a list,
 * bean or BooleanHolder. Code 0 means success and other codes become an AceException, except in
 * getSalaryDetail, which hands the code back inside a CodeResult. Callers reach the one shared
 * instance through getInstance.
 */
package com.belrebex.qoffice.salarynote;

import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.exception.NetworkConnectionException;
import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.CodeResult;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.protocol.salarynote.SalaryDetailCo;
import com.belrebex.protocol.salarynote.SalaryListCo;
import com.belrebex.protocol.salarynote.SalaryNoteClient;
import com.belrebex.protocol.verificationcode.VerificationCodeClient;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;

public class SalaryNoteManager extends NetworkChecker {

    /**
     * Created on the first getInstance call and kept in this field afterwards; the private
     * constructor leaves getInstance as the only way to create one, and the class holds no other
     * state.
     */
    private static SalaryNoteManager instance = null;

    private SalaryNoteManager() {

    }

    public static SalaryNoteManager getInstance() {
        if (instance == null) {
            instance = new SalaryNoteManager();
        }
        return instance;
    }


    /**
     * Emits the list once and completes. The org id is read from AccountManager at subscription
     * time, so resubscribing after the current organization changes fetches that organization's
     * list.
     */
    public Observable<ArrayList<SalaryListCo>> getSalaryList() {
        return Observable.create(new ObservableOnSubscribe<ArrayList<SalaryListCo>>() {

            @Override
            public void subscribe(ObservableEmitter<ArrayList<SalaryListCo>> emitter) {
                // Uses the no-argument check, so this method emits NetworkConnectionException
                // itself when offline.
                if (isThereInternetConnection()) {
                    long orgId = AccountManager.getInstance().getCurrentOrgId();
                    ArrayList<SalaryListCo> list = new ArrayList<>();
                    // The client fills list in place; it is emitted only when the code is 0.
                    int code = SalaryNoteClient.get().list(orgId, list);
                    if (code == 0) {
                        emitter.onNext(list);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(code));
                    }

                } else {
                    emitter.onError(new NetworkConnectionException());
                }
            }
        });
    }

    /**
     * Emits exactly one CodeResult with the client's code and bean, even for a non-zero code, so
     * subscribers must check the code. orgId is passed as getDetail's first argument and id as its
     * second.
     */
    public Observable<CodeResult<SalaryDetailCo>> getSalaryDetail(
            final long id,
            final long orgId
    ) {
        return Observable.create(new ObservableOnSubscribe<CodeResult<SalaryDetailCo>>() {

            @Override
            public void subscribe(ObservableEmitter<CodeResult<SalaryDetailCo>> emitter) {
                // Uses the emitter overload of the connectivity check; when it returns false,
                // nothing more is emitted here.
                if (isThereInternetConnection(emitter)) {

                    SalaryDetailCo bean = new SalaryDetailCo();
                    int code = SalaryNoteClient.get().getDetail(orgId, id, true, bean);
                    emitter.onNext(new CodeResult<>(code, bean));
                    emitter.onComplete();

                }
            }
        });
    }

    /**
     * Completes only on code 0. The parameters reach delSalaryRecord in reverse order: salaryId
     * first, then orgId.
     */
    public Completable deleteSalaryRecord(final long orgId, final long salaryId) {

        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) {
                if (isThereInternetConnection(emitter)) {
                    int code = SalaryNoteClient.get().delSalaryRecord(salaryId, orgId);
                    if (code == 0) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(code));
                    }

                }
            }
        });


    }

    public Completable setPassword(final String password, final int pwd_type) {

        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) {
                if (isThereInternetConnection(emitter)) {

                    // pwd_type 6 maps to type 6L, and every other value, e.g. 2 or 3, maps to 2L.
                    // Only the Md5Utils.stringMd5 digest of the password is passed to the client,
                    // not the password as given.
                    int errorCode = 0;
                    if (pwd_type == 6) {
                        errorCode = VerificationCodeClient.get().setUserPassword(6L, Md5Utils.stringMd5(password));
                    } else {
                        errorCode = VerificationCodeClient.get().setUserPassword(2L, Md5Utils.stringMd5(password));
                    }
                    if (errorCode == 0) {
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(errorCode));
                    }
                }
            }
        });

    }

    /**
     * Uses the same type mapping and MD5 hashing as setPassword. After code 0 it emits whatever
     * the BooleanHolder holds; a non-zero code ends in AceException with no value.
     */
    public Observable<Boolean> verifyPassword(final String password, final int pwd_type) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) {
                if (isThereInternetConnection(e)) {

                    int errorCode = 0;
                    BooleanHolder holder = new BooleanHolder();
                    if (pwd_type == 6) {
                        errorCode = VerificationCodeClient.get().verifyUserPassword(6L, Md5Utils.stringMd5(password), holder);
                    } else {
                        errorCode = VerificationCodeClient.get().verifyUserPassword(2L, Md5Utils.stringMd5(password), holder);
                    }
                    if (errorCode == 0) {
                        e.onNext(holder.getValue());
                        e.onComplete();
                    } else {
                        e.onError(new AceException(errorCode));
                    }
                }
            }
        });
    }

    /**
     * Emits the client's first-login flag for the mapped type, with 6 mapping to 6L and any other
     * value to 2L.
     */
    public Observable<Boolean> checkFirstLogin(final int pwd_type) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) {
                if (isThereInternetConnection(e)) {
                    BooleanHolder holder = new BooleanHolder();
                    int errorCode = 0;
                    if (pwd_type == 6) {
                        errorCode = VerificationCodeClient.get().checkUserFirstLogin(6L, holder);
                    } else {
                        errorCode = VerificationCodeClient.get().checkUserFirstLogin(2L, holder);
                    }
                    if (errorCode == 0) {
                        // the result is only stored for password types other than 6
                        if (pwd_type != 6) {
                            PrefsHelper.getInstance().putBoolean2("wage_pwd_is_first", holder.getValue());
                        }
                        // The flag is emitted for every type, whether or not the preference was
                        // written.
                        e.onNext(holder.getValue());
                        e.onComplete();
                    } else {
                        e.onError(new AceException(errorCode));
                    }

                }
            }
        });
    }

}
