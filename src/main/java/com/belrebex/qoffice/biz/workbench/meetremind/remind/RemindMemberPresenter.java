/*
 * Drives RemindMemberView for activities and meetings through paired methods: activity calls go to
 * ActivityRepository and map errors with handleActivityError, while meeting calls go to the
 * meeting-invite source and use handleMeetSignError. Every request shows loading first, then hides
 * it on success or inside the error callback. Closing sign-in also posts a change event on the
 * default EventBus. Loading members copies the server lists into fresh MemberAble lists. All
 * subscriptions live in one CompositeDisposable, which detach releases.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.remind;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.ValuePair;
import com.belrebex.base.qoffice.biz.orderroom.model.ActivityMemberVo;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.RxUtils;
import com.belrebex.core.eventbus.ActivityChangeEvent;
import com.belrebex.core.eventbus.MeetChangeEvent;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;
import com.belrebex.qoffice.biz.activity.repository.ActivityRepository;
import com.belrebex.qoffice.biz.workbench.data.MeetingInviteApi;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.model.MemberAble;

import de.greenrobot.event.EventBus;

import app.avatar.ErrorMessages;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter that closes an activity's or a meeting's sign-in, and loads the signed and
 * unsigned member lists.
 */
public class RemindMemberPresenter{

    /**
     * Set to null by detach, and used directly by every callback below.
     */
    private RemindMemberView view;
    /**
     * Taken once from AppDataManager in the constructor and used by the two meeting methods.
     */
    private MeetingInviteApi meetService;
    /**
     * Collects every subscription made here so that detach can dispose them together.
     */
    private CompositeDisposable disposables;
    public RemindMemberPresenter(RemindMemberView view){
        this.view = view;
        meetService = AppDataManager.getInstance().getMeetingInviteSource();
        // The field is still null at this point, so ensureComposite is handed null, and its result
        // becomes the set used by every request.
        disposables = RxUtils.ensureComposite(disposables);
    }


    /**
     * Closes an activity's sign-in. On success the view gets onSignInClosed before an
     * ActivityChangeEvent is posted; on failure the mapped message is shown.
     */
    public void closeActivitySignIn(ActivityVO vo){
        view.showLoading();
        disposables.add(ActivityRepository.getInstance().closeSignIn(vo)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        view.hideLoading();
                        view.onSignInClosed();
                        // The event carries no data, so listeners learn only that some activity
                        // changed.
                        EventBus.getDefault().post(new ActivityChangeEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden only from inside this callback, so whether it closes
                        // on failure depends on handleActivityError invoking it.
                        ErrorMessages.handleActivityError(e, (errorCode, message) -> {
                            view.hideLoading();
                            view.showMessage(message);
                        });
                    }
                }));
    }


    /**
     * Closes the meeting's sign-in; on success it notifies the view, then posts a MeetChangeEvent
     * for this meeting id.
     */
    public void closeMeetingSignIn(MeetInviteVo vo){
        view.showLoading();
        disposables.add(meetService.closeSignModel(vo)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        view.hideLoading();
                        view.onSignInClosed();
                        // vo here is the method argument captured by the observer, so the event
                        // names the meeting whose sign-in was closed.
                        EventBus.getDefault().post(new MeetChangeEvent(vo.getMeetingId(), 2, 2));
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorMessages.handleMeetSignError(e, (errorCode, message) -> {
                            view.hideLoading();
                            view.showMessage(message);
                        });
                    }
                }));
    }


    /**
     * Loads signed and unsigned members for one activity id; the pair's first list holds the
     * signed members and the second the unsigned.
     */
    public void loadActivityMembers(ActivityVO vo) {
        view.showLoading();
        disposables.add(ActivityRepository.getInstance().getSignedUsers(vo.getActivityId())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<ValuePair<List<ActivityMemberVo>, List<ActivityMemberVo>>>() {
                    @Override
                    public void onNext(ValuePair<List<ActivityMemberVo>, List<ActivityMemberVo>> pair) {
                        view.hideLoading();
                        // New lists are built on each call, so the view always gets two non-null
                        // lists, even when a side of the pair is empty.
                        List<MemberAble> signMemberList = new ArrayList<>();
                        List<MemberAble> unSignMemberList = new ArrayList<>();
                        if (CollectionUtils.isNotEmptyCollection(pair.getFirst())){
                            // ActivityMemberVo must be a MemberAble for this addAll to compile,
                            // which lets activity and meeting members share showMemberLists.
                            signMemberList.addAll(pair.getFirst());
                        }
                        if(CollectionUtils.isNotEmptyCollection(pair.getSecond())){
                            unSignMemberList.addAll(pair.getSecond());
                        }
                        view.showMemberLists(signMemberList, unSignMemberList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorMessages.handleActivityError(e, (errorCode, message) -> {
                            view.hideLoading();
                            view.showMessage(message);
                        });
                    }

                    @Override
                    public void onComplete() {
                    }

                }));
    }



    /**
     * Same as loadActivityMembers, but refreshes the invite through the meeting-invite source. The onNext
     * parameter shadows the vo argument, so the lists come from the refreshed result.
     */
    public void loadMeetMembers(MeetInviteVo vo) {
        // Loading is shown before the refresh starts and hidden as the first step of onNext.
        view.showLoading();
        disposables.add(meetService.refreshInvite(vo)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<MeetInviteVo>() {
                    @Override
                    public void onNext(MeetInviteVo vo) {
                        view.hideLoading();
                        List<MemberAble> signMemberList = new ArrayList<>();
                        List<MemberAble> unSignMemberList = new ArrayList<>();
                        // Reads from the refreshed invite; an empty sign or unsign list leaves the
                        // matching output list empty.
                        if (CollectionUtils.isNotEmptyCollection(vo.getSignMemberList())){
                            signMemberList.addAll(vo.getSignMemberList());
                        }
                        if(CollectionUtils.isNotEmptyCollection(vo.getUnsignMemberList())){
                            unSignMemberList.addAll(vo.getUnsignMemberList());
                        }
                        view.showMemberLists(signMemberList, unSignMemberList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in the activity flow, loading is hidden only if handleMeetSignError
                        // invokes this callback.
                        ErrorMessages.handleMeetSignError(e, (errorCode, message) -> {
                            view.hideLoading();
                            view.showMessage(message);
                        });
                    }

                    @Override
                    public void onComplete() {
                    }

                }));
    }

    

    /**
     * Disposes every pending request, then drops the view, so the presenter holds no reference to
     * it afterwards.
     */
    public void detach() {
        RxUtils.dispose(disposables);
        this.view = null;
    }
}
