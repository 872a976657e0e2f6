/*
 * Drives the bonus send screen through RxPresenter. filterRegisteredUsers turns the picked users
 * into string ids and asks the IM login service which of them have logged in. It then reports both
 * groups to the view. sendBonus passes the ids of the users it is given to the traffic service and
 * reports the returned give id. Both methods send errors to the view as a message. destroy
 * detaches the view.
 */
package com.belrebex.qoffice.biz.bonus.presenter;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.imlogin.IMLoginClient;
import com.belrebex.protocol.imlogin.UserLoginStatus;
import com.belrebex.qoffice.biz.bonus.traffic.TrafficService;
import com.belrebex.qoffice.biz.bonus.traffic.TrafficServiceImpl;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Presenter of the send screen: splits the picked members into those who have logged in to the
 * app (they can receive the bonus) and the others, and sends the bonus to the first group.
 */
public class BonusPresenter extends RxPresenter<BonusView> {

    private final TrafficService trafficService = new TrafficServiceImpl();

    public BonusPresenter(BonusView view) {
        attachView(view);
    }

    public void filterRegisteredUsers(List<UserVo> users) {
        // Observable.create defers the blocking userHasLogin call until subscribeObservable
        // subscribes.
        Observable<Set<String>> observable = Observable.create(emitter -> {
            ArrayList<String> uids = new ArrayList<>();
            for (UserVo user : users) {
                uids.add(String.valueOf(user.getUserId()));
            }
            ArrayList<UserLoginStatus> statuses = new ArrayList<>();
            // The call fills statuses and returns 0 on success; any other result becomes an
            // AceException carrying that code.
            int result = IMLoginClient.get().userHasLogin(uids, statuses);
            if (result == 0) {
                Set<String> logged = new HashSet<>();
                for (UserLoginStatus status : statuses) {
                    // Ids are kept as strings, so user 1001 matches only if the status reports
                    // "1001".
                    if (status.getHasLogin()) {
                        logged.add(status.getUserId());
                    }
                }
                emitter.onNext(logged);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(result));
            }
        });
        subscribeObservable(observable, new Callback2<Set<String>>() {
            @Override
            public void onSuccess(Set<String> logged) {
                // Every picked user lands in exactly one list, in the original order; statuses for
                // ids not picked are ignored.
                List<UserVo> valid = new ArrayList<>();
                List<UserVo> unvalid = new ArrayList<>();
                for (UserVo user : users) {
                    (logged.contains(String.valueOf(user.getUserId())) ? valid : unvalid).add(user);
                }
                getView().onValidUsersLoaded(valid);
                getView().onUnvalidUsersLoaded(unvalid);
            }

            @Override
            public void onError2(Throwable e) {
                ErrorHandler.dispatchError(e, (code, msg) -> getView().showMessage(msg));
            }
        });
    }

    public void sendBonus(String blessing, int perAmount, long bonusId, List<UserVo> users) {
        ArrayList<String> uids = new ArrayList<>();
        for (UserVo user : users) {
            uids.add(String.valueOf(user.getUserId()));
        }
        // The give id the service returns is handed unchanged to onSendSuccess.
        subscribeObservable(trafficService.sendTraffic2(blessing, perAmount, bonusId, uids), new Callback2<Long>() {
            @Override
            public void onSuccess(Long giveId) {
                getView().onSendSuccess(giveId);
            }

            @Override
            public void onError2(Throwable e) {
                ErrorHandler.dispatchError(e, (code, msg) -> getView().showMessage(msg));
            }
        });
    }

    public void destroy() {
        detachView();
    }
}
