/*
 * Wraps four mobile-certificate calls to the signature service as RxJava Observables behind a
 * lazily created singleton. Each method returns a cold Observable whose body runs only on
 * subscription, and every subscription repeats the work. The body first runs the network check
 * inherited from NetworkChecker and stops without contacting the service if it returns false.
 * Otherwise it makes one blocking SignatureCapacityClient call that fills caller-created holders.
 * A return code of 0 emits the filled result and completes; any other code becomes an
 * AceException.
 */
package com.belrebex.qoffice.biz.signature.mobilecert;

import android.util.Pair;

import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.signaturesrv.SignatureCapacityClient;
import com.belrebex.protocol.signaturestruct.MobileCertDownInfo;
import com.belrebex.protocol.signaturestruct.SigUserAuthInfo;

import io.reactivex.Observable;

public class MobileCertManager extends NetworkChecker {
    private MobileCertManager() {
    }

    private static MobileCertManager instance;

    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock keeps two racing first callers from both
     * constructing one.
     */
    public static MobileCertManager getInstance() {
        if (instance == null) {
            synchronized (MobileCertManager.class) {
                if (instance == null) {
                    instance = new MobileCertManager();
                }
            }
        }
        return instance;
    }


    public Observable<Pair<MobileCertDownInfo, StringHolder>> applyMobileCertDownload(
            final Long uid,
            final String sequence,
            final String mobilePhone,
            final SigUserAuthInfo authInfo) {

        // Nothing here runs until a subscriber attaches, and the work runs on whatever scheduler
        // the caller subscribes on, so callers should subscribe off the main thread.
        return Observable.create(subscriber -> {

            if (!isThereInternetConnection(subscriber)) {
                return;
            }
            // The client fills both out-parameters in place; they are created per subscription so
            // repeated subscriptions never share results.
            MobileCertDownInfo info = new MobileCertDownInfo();
            StringHolder stringHolder = new StringHolder();
            int err = SignatureCapacityClient.get().applyDownMobileCert(uid, sequence, mobilePhone, authInfo, info, stringHolder);
            // Only 0 is success; on success the filled info and the holder's text go downstream
            // together as one Pair.
            if (err == 0) {
                subscriber.onNext(new Pair<>(info, stringHolder));
                subscriber.onComplete();
            } else {
                // Unlike the other three methods, this error also carries the holder's text, so a
                // message the service wrote on failure reaches the caller.
                subscriber.onError(new AceException(err, stringHolder.getValue()));
            }
        });
    }

    public Observable<StringHolder> finishMobileCertDownload(final Long uid,
                                                             final String sequence,
                                                             final String verifyCode) {

        return Observable.create(subscriber -> {

            if (!isThereInternetConnection(subscriber)) {
                return;
            }
            StringHolder stringHolder = new StringHolder();
            int err = SignatureCapacityClient.get().finishDownMobileCert(uid, sequence, verifyCode, stringHolder);
            if (err == 0) {
                subscriber.onNext(stringHolder);
                subscriber.onComplete();
            } else {
                // Only the code is wrapped here; any text the client put into stringHolder on
                // failure is dropped.
                subscriber.onError(new AceException(err));
            }
        });
    }


    public Observable<StringHolder> fetchCheckCode(final Long uid,
                                                   final String sequence,
                                                   final String mobilePhone) {
        return Observable.create(subscriber -> {

            if (!isThereInternetConnection(subscriber)) {
                return;
            }
            StringHolder stringHolder = new StringHolder();
            // On success the holder carries whatever text the service returned for this uid and
            // sequence.
            int err = SignatureCapacityClient.get().getCheckCode(uid, sequence, mobilePhone, stringHolder);
            if (err == 0) {
                subscriber.onNext(stringHolder);
                subscriber.onComplete();
            } else {
                subscriber.onError(new AceException(err));
            }
        });
    }

    public Observable<StringHolder> verifyMobileCert2(final Long uid,
                                                      final String sequence,
                                                      final String mobilePhone) {

        return Observable.create(subscriber -> {

            if (!isThereInternetConnection(subscriber)) {
                return;
            }
            StringHolder stringHolder = new StringHolder();
            // Same shape as fetchCheckCode: a code of 0 emits the holder, and any other code emits
            // an AceException with only the code.
            int err = SignatureCapacityClient.get().verifyMobileCert(uid, sequence, mobilePhone, stringHolder);
            if (err == 0) {
                subscriber.onNext(stringHolder);
                subscriber.onComplete();
            } else {
                subscriber.onError(new AceException(err));
            }
        });
    }

}
