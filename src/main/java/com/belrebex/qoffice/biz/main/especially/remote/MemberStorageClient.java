/*
 * Wraps the blocking UserStorageCenterClient calls that add, batch add, remove and list followed
 * members in RxJava Observables, with one shared instance for callers. Each Observable does its
 * work when subscribed. It first asks the inherited isThereInternetConnection whether to continue,
 * then calls the client with holder objects that receive its outputs. A return code of 0 leads to
 * one onNext with the server's version followed by onComplete; any other code becomes an
 * AceException carrying that code.
 */
package com.belrebex.qoffice.biz.main.especially.remote;

import androidx.core.util.Pair;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.protocol.userstoragecenter.StorageUser;
import com.belrebex.protocol.userstoragecenter.UserStorageCenterClient;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.TreeMap;

public class MemberStorageClient extends NetworkChecker {

    private static MemberStorageClient instance = null;

    private MemberStorageClient() {

    }

    /**
     * The instance is created on the first call and reused after that.
     */
    public static MemberStorageClient getInstance() {
        if (instance == null) {
            instance = new MemberStorageClient();
        }
        return instance;
    }

    public Observable<Long> addAttention(final String uid, final String name) {
        return Observable.create((emitter) -> {
            // When this check fails, nothing below runs; any signal to the subscriber comes from
            // the check, which is given the emitter.
            if (isThereInternetConnection(emitter)) {
                BooleanHolder result = new BooleanHolder();
                LongHolder version = new LongHolder();
                int ret = UserStorageCenterClient.get().addUserAttention(uid, name, result, version);
                if (ret == 0) {
                    // A 0 return code alone is not enough here: the server must also set result to
                    // true, otherwise the call fails with error code 999.
                    if (result.getValue()) {
                        emitter.onNext(version.getValue());
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(999));
                    }
                } else {
                    emitter.onError(new AceException(ret));
                }
            }

        });
    }

    public Observable<Long> addAttentionBatch(final TreeMap<String, String> maps) {
        return Observable.create((emitter) -> {
            if (isThereInternetConnection(emitter)) {
                BooleanHolder result = new BooleanHolder();
                LongHolder version = new LongHolder();
                int ret = UserStorageCenterClient.get().addUserAttentionBatch(maps, result, version);
                if (ret == 0) {
                    if (result.getValue()) {
                        emitter.onNext(version.getValue());
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(999));
                    }
                } else {
                    emitter.onError(new AceException(ret));
                }
            }

        });
    }

    public Observable<Long> removeAttention(final String uid) {
        return Observable.create((emitter) -> {
            if (isThereInternetConnection(emitter)) {
                LongHolder version = new LongHolder();
                int ret = UserStorageCenterClient.get().delUserAttention(uid, version);
                // Removal has no result flag, so a 0 return code alone means success.
                if (ret == 0) {
                    emitter.onNext(version.getValue());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }

        });
    }

    public Observable<Pair<Long, ArrayList<StorageUser>>> getAttentionList(final long version) {
        return Observable.create((emitter) -> {
            if (isThereInternetConnection(emitter)) {
                LongHolder versionh = new LongHolder();
                ArrayList<StorageUser> users = new ArrayList<>();
                // The version passed in is the caller's last known one; versionh receives the
                // server's current version, and the call fills users.
                int ret = UserStorageCenterClient.get().getUserAttention(version, versionh, users);

                if (ret == 0) {
                    emitter.onNext(new Pair<Long, ArrayList<StorageUser>>(versionh.getValue(), users));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }

        });
    }

}
