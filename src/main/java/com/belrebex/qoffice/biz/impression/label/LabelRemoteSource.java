/*
 * Wraps the UserLabelSrvClient calls for tagging users in RxJava streams, shared through one
 * lazily created instance. Each method runs its call only on subscription and first checks
 * connectivity through the inherited isThereInternetConnection, doing nothing more here when that
 * check fails. A result code of 0 emits the mapped value or completes, and any other code becomes
 * an AceException that carries the code. Out-parameters such as IntHolder and ArrayList collect
 * the server's data, and UserLabelMapper turns the protocol objects into the view objects used by
 * the screens.
 */
package com.belrebex.qoffice.biz.impression.label;

import androidx.core.util.Pair;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.protocol.userlabelsrv.UserLabelSrvClient;
import com.belrebex.protocol.userlabelstruct.ExLabel;
import com.belrebex.protocol.userlabelstruct.Label;
import com.belrebex.protocol.userlabelstruct.LabelUser;
import com.belrebex.qoffice.biz.impression.model.LabelUserVo;
import com.belrebex.qoffice.biz.impression.model.LabelVo;
import com.belrebex.qoffice.biz.impression.model.UserLabelMapper;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.uban.UrlConfig;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class LabelRemoteSource extends NetworkChecker {

    private static LabelRemoteSource instance;

    private LabelRemoteSource() {

    }

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static LabelRemoteSource sharedInstance() {
        if (instance == null) {
            instance = new LabelRemoteSource();
        }
        return instance;
    }

    public Observable<Integer> fetchLabelStatus() {
        return Observable.create((emitter) -> {
            if (isThereInternetConnection(emitter)) {
                IntHolder statusHolder = new IntHolder();
                // The call fills statusHolder, which is read only when the result is 0.
                int result = UserLabelSrvClient.get().getLabelStatus(statusHolder);
                if (result == 0) {
                    emitter.onNext(statusHolder.getValue());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(result));
                }
            }
        });
    }

    public Observable<List<LabelUserVo>> loadLabelUsers(long orgId, String uid) {
        return Observable.create((emitter -> {

            if (isThereInternetConnection(emitter)) {
                ArrayList<LabelUser> labelUsers = new ArrayList<>();
                // The call fills labelUsers, and MapStruct maps it element by element into
                // LabelUserVo objects.
                int result = UserLabelSrvClient.get().getLabelUsers(orgId, uid, labelUsers);
                if (result == 0) {
                    emitter.onNext(UserLabelMapper.INSTANCE.labelToVo(labelUsers));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(result));
                }
            }
        }));

    }

    /**
     * The pair's first value is the status the server returns with the labels; the second is the
     * label list, where each entry carries its count.
     */
    public Observable<Pair<Integer, List<LabelVo>>> loadOrgUserLabels(long orgId, String uid) {
        return Observable.create((emitter -> {

            if (isThereInternetConnection(emitter)) {
                ArrayList<ExLabel> labels = new ArrayList<>();
                IntHolder status = new IntHolder();
                int result = UserLabelSrvClient.get().getOrgUserLabels(orgId, uid, labels, status);
                if (result == 0) {
                    emitter.onNext(new Pair<>(status.getValue(),
                            UserLabelMapper.INSTANCE.labelToVo(labels)));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(result));
                }
            }
        }));
    }

    public Observable<List<LabelVo>> loadUserAllLabels(long orgId, String uid) {
        return Observable.create((emitter -> {

            if (isThereInternetConnection(emitter)) {
                ArrayList<Label> labels = new ArrayList<>();
                ArrayList<Label> visitLabels = new ArrayList<>();
                IntHolder status = new IntHolder();
                // The mapper flags each entry of labels whose name also appears in visitLabels.
                int result = UserLabelSrvClient.get().getUserAllLabels(orgId, uid, labels, visitLabels, status);
                if (result == 0) {
                    emitter.onNext(UserLabelMapper.INSTANCE.labelToVo(labels, visitLabels));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(result));
                }
            }
        }));
    }

    public Completable modifyLabelStatus2(int status) {
        return Completable.create((emitter -> {

            if (isThereInternetConnection(emitter)) {
                int result = UserLabelSrvClient.get().modifyLabelStatus(status);
                if (result == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(result));
                }
            }
        }));

    }

    /**
     * When add is false the label is removed. The single LabelVo goes into exactly one of the two
     * lists and the other stays empty, so one modifyUserLabels2 call covers both directions.
     */
    public Completable addUserLabel(boolean add, long orgId, String uid, LabelVo labelVo) {
        List<LabelVo> addLabels = new ArrayList<>();
        List<LabelVo> delLabels = new ArrayList<>();
        if (add) {
            addLabels.add(labelVo);
        } else {
            delLabels.add(labelVo);
        }
        return modifyUserLabels2(orgId, uid, addLabels, delLabels);
    }

    public Completable modifyUserLabels2(long orgId, String uid, List<LabelVo> addLabels, List<LabelVo> delLabels) {
        return Completable.create((emitter) -> {
            if (isThereInternetConnection(emitter)) {
                UserLabelMapper instance = UserLabelMapper.INSTANCE;
                // The request sends the org, the app type from UrlConfig, the signed-in user's
                // name and the target uid. Both lists are first turned into Label objects that
                // carry only a name, and an empty list stays empty.
                int result = UserLabelSrvClient.get().modifyUserLabels(orgId,
                        UrlConfig.appType,
                        AccountManager.getInstance().getUserName(), uid,
                        instance.voToLabel(addLabels),
                        instance.voToLabel(delLabels));
                if (result == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(result));
                }
            }
        });
    }
}
