/*
 * Exposes the activity operations to the rest of the app as a process-wide singleton. It
 * implements ActivityDataSource and forwards every call to the ActivityRemoteRepository singleton
 * without changing arguments or results. The only combined operation is getActivityWithComments,
 * which subscribes to the detail and first comment page separately and pairs them. Because the
 * returned sources are lazy, the caller chooses the threads for every other method.
 */
package com.belrebex.qoffice.biz.activity.repository;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.ThreeTuple;
import com.belrebex.base.core.utils.ValuePair;
import com.belrebex.base.qoffice.biz.orderroom.model.ActivityMemberVo;
import com.belrebex.qoffice.biz.activity.model.ActivityCommentsVO;
import com.belrebex.qoffice.biz.activity.model.ActivityTypeVO;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;
import com.belrebex.qoffice.biz.task.model.CommentVO;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ActivityRepository implements ActivityDataSource {
    /**
     * Taken from the remote singleton in the constructor, so every ActivityRepository instance
     * shares one remote object.
     */
    private ActivityRemoteRepository remote;
    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile ActivityRepository instance;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static ActivityRepository getInstance() {
        if (instance == null) {
            synchronized (ActivityRepository.class) {
                if (instance == null) {
                    instance = new ActivityRepository();
                }
            }
        }

        return instance;
    }

    /**
     * The constructor is public, so code can also create instances directly. Those instances still
     * share the same remote singleton.
     */
    public ActivityRepository() {
        remote = ActivityRemoteRepository.getInstance();
    }

    @Override
    public Observable<List<ActivityTypeVO>> getOrgActivityTypes() {
        return remote.getOrgActivityTypes();
    }

    @Override
    public Completable createActivity(ActivityVO activityVO) {
        return remote.createActivity2(activityVO);
    }

    @Override
    public Observable<List<ActivityMemberVo>> checkModifyMembers(ActivityVO activityVO) {
        return remote.checkModifyMembers2(activityVO);
    }

    /**
     * The boolean is passed through unchanged as the service's modifyInfo flag.
     */
    @Override
    public Completable modifyActivity(ActivityVO vo, boolean b) {
        return remote.modifyActivity2(vo, b);
    }

    @Override
    public Observable<List<ActivityTypeVO>> getSponsorActivityTypes() {
        return remote.getSponsorActivityTypes();
    }

    @Override
    public Observable<ValuePair<List<ActivityVO>, Boolean>> queryActivities(long date, int type, ArrayList<Integer> organizerId, long longitude, long latitude, ArrayList<Integer> isSign, ArrayList<Long> informedUsers, long nextId) {
        return remote.queryActivities(date, type, organizerId, longitude, latitude, isSign,informedUsers, nextId);
    }

    public Completable cancelActivity(ActivityVO activityVO) {
        return remote.cancelActivity2(activityVO);
    }

    public Completable closeSignIn(ActivityVO activityVO) {
        return remote.closeSignIn2(activityVO);
    }

    public Completable createComment(final CommentVO commentVO) {
        return remote.createComment(commentVO);
    }

    public Completable deleteActivity(final long id) {
        return remote.deleteActivity2(id);
    }

    public Completable deleteComment(final long activityId, final long commentId) {
        return remote.deleteComment(activityId, commentId);
    }

    public Observable<ThreeTuple<String,String,Double>> exportActivity(final long activityId) {
        return remote.exportActivity2(activityId);
    }

    public Observable<ActivityCommentsVO> getComments(final long activityId, final long lastComment, final int count) {
        return remote.getComments(activityId, lastComment, count);
    }

    public Observable<ActivityVO> getActivityDetail(final long activityId) {
        return remote.getActivityDetail(activityId);
    }

    public Observable<List<ActivityMemberVo>> getInformedUsers(final long activityId) {
        return remote.getInformedUsers(activityId);
    }

    /**
     * Runs the detail request and the first comment page, with cursor 0, as two sources, each
     * composed with the IO-subscribe transformer from RxSchedulers. zip waits for one item from
     * each and then emits them as (detail, comments). If either source fails, the combined stream
     * fails.
     */
    public Observable<ValuePair<ActivityVO, ActivityCommentsVO>> getActivityWithComments(final long activityId, final int count) {
        return Observable.zip(this.getActivityDetail(activityId).compose(RxSchedulers.applyIoSubscribe()),
                this.getComments(activityId, 0, count).compose(RxSchedulers.applyIoSubscribe()), ValuePair::of);
    }

    public Observable<ValuePair<List<ActivityMemberVo>, List<ActivityMemberVo>>> getSignedUsers(final long activityId) {
        return remote.getSignedUsers2(activityId);
    }

    public Completable initiateSignIn(ActivityVO activityVO) {
        return remote.initiateSignIn(activityVO);
    }
    
    public Completable registerActivity(final ActivityVO activityVO, final boolean register) {
        return remote.registerActivity2(activityVO, register);
    }

    /**
     * The result pair comes straight from the remote call: 0 or 1 first, depending on the service
     * code, and the service's long value second.
     */
    public Observable<ValuePair<Integer, Long>> signIn(final long activityId, final String qrCode) {
        return remote.signIn(activityId, qrCode);
    }

    public Observable<ValuePair<Integer, Long>> signInByLocation(final long activityId, final String location) {
        return remote.signInByLocation2(activityId, location);
    }
}
