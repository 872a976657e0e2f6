/*
 * Loads a group's robots and changes their open state, reporting results to a RobotListView.
 * loadRobotList puts the cached list ahead of the remote one, keeps only open robots unless in
 * edit mode, and sorts before handing the list to the view. setRobotOpen sends the change and
 * reports back through onRobotOpenChanged on both success and failure, so the view can restore the
 * switch. sortRobots orders open robots before closed ones.
 */
package com.belrebex.qoffice.biz.im.robot;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.im.model.GroupRobotVo;
import com.belrebex.qoffice.common.AppDataManager;

import com.annimon.stream.function.BiConsumer;
import app.core.service.locator.ServiceLocator;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @Description 机器人列表
 */
class RobotListPresenter extends RxPresenter<RobotListView> {

    private Observable<ArrayList<GroupRobotVo>> fetchRobots(long orgId, long groupId) {
        // Deferred read of the local robot cache: nothing is fetched until subscription, then one
        // list is emitted and the stream completes.
        return Observable.create(new ObservableOnSubscribe<ArrayList<GroupRobotVo>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<GroupRobotVo>> emitter) throws Exception {
                emitter.onNext(ServiceLocator.getInstance().getGroupRobotCache().getRobots(orgId, groupId));
                emitter.onComplete();
            }
        });
    }

    public void loadRobotList(final long orgId, final long groupId, final boolean editMode) {
        // concat subscribes to the remote loadGroupRobots only after the cache observable
        // completes, so cached robots are emitted before the remote ones.
        subscribeObservableFlagged(Observable.concat(fetchRobots(orgId, groupId), AppDataManager.getInstance().getImDataSource().loadGroupRobots(orgId, groupId)), new Callback2<ArrayList<GroupRobotVo>>() {
            @Override
            public void onError2(Throwable e) {
                ErrorHandler.dispatchError(e, new BiConsumer<Integer, String>() {
                    @Override
                    public void accept(Integer errorCode, String errorMsg) {
                        getView().showToast(errorMsg);
                    }
                });
            }

            @Override
            public void onSuccess(ArrayList<GroupRobotVo> groupRobotVos) {
                // An empty or null list leaves the view untouched, so any list already shown stays
                // on screen.
                if (CollectionUtils.isNotEmptyCollection(groupRobotVos)) {
                    // 编辑模式 展示全部 ，默认模式只展示已开启
                    if (!editMode) {
                        ArrayList<GroupRobotVo> openedRobots = new ArrayList<>();
                        for (GroupRobotVo robot : groupRobotVos) {
                            if (robot.isOpen()) {
                                openedRobots.add(robot);
                            }
                        }
                        getView().showRobots(sortRobots(openedRobots));
                    } else {
                        getView().showRobots(sortRobots(groupRobotVos));
                    }
                }
            }
        }, false);

    }

    public void setRobotOpen(long orgId, long groupId, final GroupRobotVo robot, final boolean isOpen) {
        subscribeCompletable(AppDataManager.getInstance().getImDataSource().setGroupRobotOpen(orgId, groupId, robot.getRobotId(), isOpen), new Callback2<Void>() {
            @Override
            public void onError2(Throwable e) {
                // The view is told of the failure, with result false, before the error toast is
                // dispatched.
                getView().onRobotOpenChanged(robot, isOpen, false);
                ErrorHandler.dispatchError(e, new BiConsumer<Integer, String>() {
                    @Override
                    public void accept(Integer errorCode, String errorMsg) {
                        getView().showToast(errorMsg);
                    }
                });
            }

            @Override
            public void onSuccess(Void aVoid) {
                getView().onRobotOpenChanged(robot, isOpen, true);
            }
        });
    }

    // 排序
    public List<GroupRobotVo> sortRobots(List<GroupRobotVo> list) {
        // Sorts the given list in place and returns the same list. Open robots come first, newest
        // openTime first. For example, openTimes 100 and 200 compare as 200 against 100, which is
        // positive, so the robot with 200 leads. Closed robots follow, oldest createTime first. In
        // the mixed case, Boolean ordering ranks true above false, so the open robot sorts
        // earlier.
        Collections.sort(list, new Comparator<GroupRobotVo>() {
            @Override
            public int compare(GroupRobotVo robotVo, GroupRobotVo robotVo2) {
                // 都开启
                if (robotVo.isOpen() == robotVo2.isOpen() && robotVo.isOpen()) {
                    Long time = robotVo.getOpenTime();
                    return Long.valueOf(robotVo2.getOpenTime()).compareTo(time);
                } else if (robotVo.isOpen() == robotVo2.isOpen() && !robotVo.isOpen()) {
                    // 都未开启
                    return Long.valueOf(robotVo.getCreateTime()).compareTo(robotVo2.getCreateTime());
                } else {
                    // 一开一否
                    Boolean isOpen = robotVo.isOpen();
                    return Boolean.valueOf(robotVo2.isOpen()).compareTo(isOpen);
                }
            }
        });
        return list;
    }
}
