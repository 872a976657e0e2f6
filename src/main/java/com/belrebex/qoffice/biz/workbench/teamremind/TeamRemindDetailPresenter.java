/*
 * Runs the network and mail work behind the remind detail screen and reports results back through
 * TeamRemindDetailView. Each operation is an Rx chain whose disposable goes into one shared
 * CompositeDisposable, so release can stop all of them at once. A recall is built from small steps
 * that each take a Runnable to run on success, and the next step is nested inside it. Loading is
 * shown when an operation starts and hidden either by its final success callback or by the error
 * handler.
 */
package com.belrebex.qoffice.biz.workbench.teamremind;

import android.content.Context;
import android.util.Pair;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.qoffice.biz.orderroom.model.TeamRemindMemberVo;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.RxUtils;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.workbench.data.TeamRemindRepository;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.common.AppDataManager;

import app.avatar.ErrorMessages;

import java.util.ArrayList;
import java.util.Map;

/**
 * Loads, recalls and deletes a remind for the detail screen. Server errors hide loading and show a
 * message.
 */
class TeamRemindDetailPresenter {

    /**
     * Taken from AppDataManager and used for every server call here.
     */
    private TeamRemindRepository repository;
    /**
     * Collects every running subscription so that release can dispose all of them together.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    private TeamRemindDetailView view;

    /**
     * The view must be set before any public method runs, because each one calls showLoading
     * straight away.
     */
    TeamRemindDetailPresenter(TeamRemindDetailView view) {
        this.view = view;
        this.repository = AppDataManager.getInstance().getTeamRemindSource();
        this.disposables = RxUtils.ensureComposite(disposables);
    }

    /**
     * Runs RemindMailHelper.updateMailBinding off the main thread. onFinish runs after success or
     * after an error, so a failed local update never stops the recall chain.
     */
    private void updateMailBinding(TeamRemindVo vo, Runnable onFinish) {
        disposables.add(io.reactivex.Completable.create((emitter) -> {
            RemindMailHelper.updateMailBinding(vo);
            emitter.onComplete();
        }).compose(RxSchedulers.applyIoCompletable())
            .subscribeWith(new io.reactivex.observers.DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    if (onFinish != null) {
                        onFinish.run();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (onFinish != null) {
                        onFinish.run();
                    }
                }
            }));
    }

    /**
     * On error onFinish is not run, so no cancel mail is sent for a remind the server did not
     * cancel.
     */
    private void cancelTeamRemind(TeamRemindVo vo, Runnable onFinish) {
        disposables.add(repository.cancelTeamRemind(vo)
            .compose(RxSchedulers.applyIoCompletable())
            .subscribeWith(new io.reactivex.observers.DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    if (onFinish != null) {
                        onFinish.run();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Only the handler's callback hides loading and shows the message. The recall
                    // chain stops at this point.
                    ErrorMessages.handleTeamRemindError(e, (errorCode, errorMessage) -> {
                        view.hideLoading();
                        view.showMessage(errorMessage);
                    });
                }
            }));
    }

    /**
     * Last step of a recall, reached only after the server call succeeded.
     */
    private void notifyRecalled() {
        view.hideLoading();
        view.onRemindRecalled();
    }

    /**
     * Server recall for reminds that are not events. It has no local binding step and sends no
     * mail.
     */
    private void recallTeamRemind(TeamRemindVo vo, Runnable onFinish) {
        disposables.add(repository.recallTeamRemind(vo)
            .compose(RxSchedulers.applyIoCompletable())
            .subscribeWith(new io.reactivex.observers.DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    if (onFinish != null) {
                        onFinish.run();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ErrorMessages.handleTeamRemindError(e, (errorCode, errorMessage) -> {
                        view.hideLoading();
                        view.showMessage(errorMessage);
                    });
                }
            }));
    }

    /**
     * Sends a cancel mail only when the remind has mail push turned on and some member names can
     * be found. It runs on the IO thread inside sendCancelMailAsync.
     */
    private void sendCancelMail(TeamRemindVo vo) {
        if (!vo.isPushMail()) {
            return;
        }
        // The view implementation must also be a Context, or this cast throws, which
        // sendCancelMailAsync then treats as an error.
        Context context = (Context) view;
        Map<Long, Pair<String, String>> uidMap = RemindMailHelper.queryRemindMemberNames(vo.getMembers());
        if (!CollectionUtils.isEmptyMap(uidMap)) {
            RemindMailHelper.sendCancelMail(context, vo, new ArrayList<>(uidMap.values()));
        }
    }

    /**
     * Like updateMailBinding, it runs onFinish on both success and error. A mail failure still
     * ends with notifyRecalled.
     */
    private void sendCancelMailAsync(TeamRemindVo vo, Runnable onFinish) {
        disposables.add(io.reactivex.Completable.create((emitter) -> {
            sendCancelMail(vo);
            emitter.onComplete();
        }).compose(RxSchedulers.applyIoCompletable())
            .subscribeWith(new io.reactivex.observers.DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    if (onFinish != null) {
                        onFinish.run();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (onFinish != null) {
                        onFinish.run();
                    }
                }
            }));
    }

    /**
     * Deletes the remind on the server and then marks it deleted only in the local vo, so the view
     * can update without reloading.
     */
    public void deleteRemind(TeamRemindVo vo) {
        view.showLoading();
        // The second argument is always 0L here.
        disposables.add(repository.deleteTeamRemind(vo.getRemindId(), 0L)
            .compose(RxSchedulers.applyIoCompletable())
            .subscribeWith(new io.reactivex.observers.DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    // Marks the remind and the current user's member entry as deleted. The loop
                    // stops at the first member whose uid matches, so duplicates after it stay
                    // unchanged.
                    vo.setPersonDelete(true);
                    for (TeamRemindMemberVo member : vo.getMembers()) {
                        String receiverUid = AccountManager.getInstance().getUid();
                        if (receiverUid.equals(member.getUid())) {
                            member.setDelete(true);
                            break;
                        }
                    }
                    view.hideLoading();
                    view.onRemindDeleted();
                }

                @Override
                public void onError(Throwable e) {
                    ErrorMessages.handleTeamRemindError(e, (errorCode, errorMessage) -> {
                        view.hideLoading();
                        view.showMessage(errorMessage);
                    });
                }
            }));
    }

    /**
     * Asks the repository for a fresh copy by id. Each emitted value hides loading and is handed
     * to the view, which may receive it more than once.
     */
    public void loadDetail(TeamRemindVo vo) {
        view.showLoading();
        // No scheduler transformer is applied here, unlike the other calls in this class.
        disposables.add(repository.getTeamRemind(vo.getRemindId())
            .subscribeWith(new io.reactivex.observers.DisposableObserver<TeamRemindVo>() {
                @Override
                public void onError(Throwable e) {
                    ErrorMessages.handleTeamRemindError(e, (errorCode, errorMessage) -> {
                        view.hideLoading();
                        view.showMessage(errorMessage);
                    });
                }

                @Override
                public void onNext(TeamRemindVo vo) {
                    view.hideLoading();
                    view.showRemindDetail(vo);
                }

                @Override
                public void onComplete() {
                }
            }));
    }

    /**
     * Disposes every pending chain and drops the view. Public methods must not be called
     * afterwards, because view is null.
     */
    public void release() {
        RxUtils.disposeQuietly(disposables);
        view = null;
    }

    /**
     * Event reminds go through local binding, server cancel, then cancel mail. Other reminds only
     * call recallTeamRemind. notifyRecalled runs only after server success.
     */
    public void recallRemind(TeamRemindVo vo) {
        view.showLoading();
        if (vo.isEventRemind()) {
            // For an event remind, the calls run as updateMailBinding, then cancelTeamRemind, then
            // sendCancelMailAsync, then notifyRecalled. Only the cancelTeamRemind step can end the
            // chain early.
            updateMailBinding(vo, () -> cancelTeamRemind(vo, () -> sendCancelMailAsync(vo, this::notifyRecalled)));
        } else {
            recallTeamRemind(vo, this::notifyRecalled);
        }
    }
}
