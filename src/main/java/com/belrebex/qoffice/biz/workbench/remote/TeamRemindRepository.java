/*
 * Wraps the team remind client's blocking calls in RxJava Completable and Observable sources, one
 * public method for each server operation: delete, close, reopen, modify, re-edit, create, fetch
 * detail, recall and cancel. Every source runs its call only after the NetworkChecker connectivity
 * check passes with the emitter. A result code of 0 completes the source (the create, re-edit and
 * fetch calls emit one value first), and any other code fails it with an AceException carrying
 * that code. Callers get the single shared instance through getInstance.
 */
package com.belrebex.qoffice.biz.workbench.remote;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.core.eventbus.EventWorkbenchRead;
import com.belrebex.protocol.teamremind.TeamRemindClient;
import com.belrebex.protocol.teamremind.TeamRemindDetail;
import com.belrebex.protocol.teamremind.TeamRemindInfo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.uban.UrlConfig;

import de.greenrobot.event.EventBus;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class TeamRemindRepository extends NetworkChecker {

    private static TeamRemindRepository instance;

    private TeamRemindRepository() {}

    /**
     * Creates the instance lazily on the first call and returns that same object on every later
     * call.
     */
    public static TeamRemindRepository getInstance() {
        if (instance == null) {
            instance = new TeamRemindRepository();
        }
        return instance;
    }

    /**
     * remindTime 小于等于 0 时删除整个备忘录，否则删除指定详情。<br/>
     */
    public Completable deleteRemind(final long remindId, final long remindTime) {
        // Completable.create runs this lambda again on each subscription, so every subscriber
        // triggers its own blocking server call on whatever thread subscribes.
        return Completable.create(emitter -> {
            // The remote call is made only when the connectivity check passes; otherwise this
            // lambda emits nothing itself and the check alone decides what the emitter receives.
            if (isThereInternetConnection(emitter)) {
                int result;
                // For example, remindTime 0 or -1 removes the whole remind, while 1700 deletes
                // only the detail matching that time.
                if (remindTime <= 0) {
                    result = TeamRemindClient.get().delTeamRemind(remindId);
                } else {
                    result = TeamRemindClient.get().delNewRemindDetail(remindId, remindTime);
                }
                // Zero is the only success code; any other code is passed unchanged into
                // AceException so subscribers can tell the server's failure reasons apart.
                if (result == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(result));
                }
            }

        });
    }

    /**
     * 关闭备忘录 <br/>
     */
    public Completable closeRemind3(final long remindId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // Same connectivity check and result-code mapping as deleteRemind, with a single
                // close call.
                int result = TeamRemindClient.get().closeRemind(remindId);
                if (result == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(result));
                }
            }
        });

    }

    /**
     * 取消关闭备忘录
     */
    public Completable openRemind2(final long remindId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // Reverses closeRemind3 for the same remind id and maps the result code the same
                // way.
                int result = TeamRemindClient.get().openRemind(remindId);
                if (result == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(result));
                }
            }
        });
    }

    /**
     * 修改备忘录详情 <br/>
     */
    public Completable modifyRemind(final long remindId, final TeamRemindDetail modifyContent,final boolean modifyRmd) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int result;
                // Type 2 goes to modNewTeamRemind, and that branch does not pass modifyRmd on;
                // every other type forwards modifyRmd to modTeamRemindDetail.
                if (modifyContent.getType() == 2) {
                    result = TeamRemindClient.get().modNewTeamRemind(remindId, modifyContent);
                } else {
                    result = TeamRemindClient.get().modTeamRemindDetail(remindId, modifyContent, modifyRmd);
                }
                if (result == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(result));
                }
            }
        });
    }

    /**
     * 重新编辑备忘录
     */
    public Observable<Long> modifyNewRemindDetail(final long remindId, final TeamRemindDetail modifyContent, final long rmdTime) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // The client writes a sequence number into this holder, and it is read only after
                // a 0 result, so a subscriber never sees a value from a failed call.
                LongHolder seqNoHolder = new LongHolder();
                int resultCode = TeamRemindClient.get().modNewRemindDetail(remindId, modifyContent, rmdTime, seqNoHolder);
                if (resultCode == 0) {
                    emitter.onNext(seqNoHolder.getValue());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(resultCode));
                }
            }
        });
    }



    /**
     * 创建备忘录，类型为 5 时调用 createNewRemind，否则调用 createTeamRemind <br/>
     */
    public Observable<Long> createRemind(TeamRemindDetail remindDetail) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                LongHolder seqNoHolder = new LongHolder();
                int resultCode;
                // Both branches send the current account's user name, current org id and the app
                // type; only type 5 uses createNewRemind.
                if (remindDetail.getType() == 5) {
                    resultCode = TeamRemindClient.get().createNewRemind(AccountManager.getInstance().getUserName(),
                            AccountManager.getInstance().getCurrentOrgId(), UrlConfig.appType, remindDetail, seqNoHolder);
                } else {
                    resultCode = TeamRemindClient.get().createTeamRemind(AccountManager.getInstance().getUserName(),
                            AccountManager.getInstance().getCurrentOrgId(), UrlConfig.appType, remindDetail, seqNoHolder);
                }
                if (resultCode == 0) {
                    // onNext comes before onComplete, so a subscriber gets exactly one sequence
                    // number on success and none on failure.
                    emitter.onNext(seqNoHolder.getValue());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(resultCode));
                }
            }
        });
    }

    /**
     * 获取备忘录详情，成功后发送已读事件 <br/>
     */
    public Observable<TeamRemindInfo> getRemindDetail(long remindId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // An empty info object is passed in for the client to fill; it is emitted only
                // when the call returns 0.
                TeamRemindInfo teamRemindInfo = new TeamRemindInfo();
                int resultCode = TeamRemindClient.get().getTeamRemindDetail(remindId, teamRemindInfo);
                if (resultCode == 0) {
                    emitter.onNext(teamRemindInfo);
                    emitter.onComplete();
                    // The read event for this remind id is posted after onComplete and only on
                    // success, so a failed fetch never marks the remind as read.
                    EventBus.getDefault().post(new EventWorkbenchRead(remindId));
                } else {
                    emitter.onError(new AceException(resultCode));
                }
            }
        });
    }

    /**
     * Recalls the remind whose id the view object holds; a nonzero result becomes an AceException
     * just like the other calls.
     */
    public Completable recallRemind2(final TeamRemindVo remindVo) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int result = TeamRemindClient.get().recallRemind(remindVo.getRemindId());
                if (result == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(result));
                }
            }
        });
    }


    /**
     * 撤销备忘录 <br/>
     */
    public Completable cancelRemind(TeamRemindVo remindVo) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // Uses only the remind id from the view object; none of its other fields reach the
                // server.
                int result = TeamRemindClient.get().cancelTeamRemind(remindVo.getRemindId());
                if (result == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(result));
                }
            }
        });
    }

}
