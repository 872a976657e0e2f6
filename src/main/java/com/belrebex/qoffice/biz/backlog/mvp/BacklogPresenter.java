/*
 * Loads backlog items and backlog counts from BacklogRepository and submits approve actions,
 * passing each result to the attached BacklogView. Every request is subscribed through an
 * RxPresenter helper with a callback. Its error branch routes through ErrorHandler into a view
 * message, and its success branch calls one view method. Organisation ids come from AccountManager
 * unless loadBacklogs is given a single nonzero id.
 */
package com.belrebex.qoffice.biz.backlog.mvp;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.protocol.worknum.BacklogInfo;
import com.belrebex.qoffice.biz.backlog.data.BacklogRepository;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

public class BacklogPresenter extends RxPresenter<BacklogView> {

    public void loadBacklogs(final long orgId){
        ArrayList<Long> ids;
        // An orgId of 0 selects every organisation in the account; the cast assumes getOrgIdList
        // returns an ArrayList.
        if(orgId==0) {
            ids=(ArrayList<Long>)AccountManager.getInstance().getOrgIdList();
        }else{
            ids = new ArrayList<>();
            ids.add(orgId);
        }
        this.subscribeObservable(BacklogRepository.getInstance().fetchBacklogInfos(ids),new Callback2<List<BacklogInfo>>() {
            @Override
            public void onError2(Throwable throwable) {
                ErrorHandler.dispatchError(throwable, (errorCode, errorMessage) ->
                        getView().showMessage(errorMessage));
            }

            @Override
            public void onSuccess(List<BacklogInfo> backlogInfos) {
                // Sorts the received list in place, newest first by getTime. Times 5 and 9 come
                // out as 9 then 5, equal times keep their order because the sort is stable, and
                // null entries move towards the end.
                Collections.sort(backlogInfos, (backlogInfo, backlogInfo1) -> {
                    if(backlogInfo==null){
                        return 1;
                    }
                    if(backlogInfo1==null){
                        return -1;
                    }
                    if(backlogInfo.getTime()>backlogInfo1.getTime()){
                        return -1;
                    }else if(backlogInfo.getTime()<backlogInfo1.getTime()){
                        return 1;
                    }else{
                        return 0;
                    }
                });
                getView().showBacklogs(backlogInfos);
            }
        });
    }

    public void loadBacklogCounts(){
        // Unlike loadBacklogs, counts are always requested for all organisation ids of the account
        // at once.
        ArrayList<Long> ids = (ArrayList<Long>) AccountManager.getInstance().getOrgIdList();
        this.subscribeObservableFlagged(BacklogRepository.getInstance().fetchBacklogNums(ids),new Callback2<TreeMap<Long,Integer>>() {
            @Override
            public void onError2(Throwable throwable) {
                ErrorHandler.dispatchError(throwable, (errorCode, errorMessage) ->
                        getView().showMessage(errorMessage));
            }

            @Override
            public void onSuccess(TreeMap<Long,Integer> integerTreeMap) {
                getView().showBacklogCounts(integerTreeMap);
            }
        },true);
    }

    /**
     * 通过／拒绝
     */
    public void approve(int type, String backlogId, String businessStr,String result){
        // The repository arguments pass through unchanged, and the view learns of success only
        // through onApproveSucceeded.
        this.subscribeCompletable(BacklogRepository.getInstance().processBacklog2(type,backlogId,businessStr,result), new Callback2<Void>() {
            @Override
            public void onError2(Throwable throwable) {
                ErrorHandler.dispatchError(throwable, (errorCode, errorMessage) ->
                        getView().showMessage(errorMessage));
            }

            @Override
            public void onSuccess(Void aVoid) {
                getView().onApproveSucceeded();
            }
        });
    }
}
