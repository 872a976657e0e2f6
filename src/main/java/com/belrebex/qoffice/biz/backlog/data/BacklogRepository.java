/*
 * Wraps WorkNumClient calls for backlog items, backlog counts, typed texts and backlog processing
 * as RxJava sources, shared through one lazily created instance. Each source does its work only
 * when subscribed. It first passes the emitter to isThereInternetConnection and does nothing more
 * if that returns false. The client fills an output container and returns an error code: 0 means
 * success and the filled data is emitted, while any other code becomes an AceException. Text
 * lookups and processing use the current organization from AccountManager.
 */
package com.belrebex.qoffice.biz.backlog.data;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.worknum.BacklogInfo;
import com.belrebex.protocol.worknum.WorkNumClient;
import com.belrebex.protocol.worknum.WorkNumText;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import com.annimon.stream.Optional;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class BacklogRepository extends NetworkChecker {

    private BacklogRepository() {
    }

    private static BacklogRepository instance;

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the second
     * check stops two threads that both saw null from each creating an instance.
     */
    public static BacklogRepository getInstance() {
        if (instance == null) {
            synchronized (BacklogRepository.class) {
                if (instance == null) {
                    instance = new BacklogRepository();
                }
            }
        }
        return instance;
    }


    /**
     * 获取待办事项内容列表
     */
    public Observable<List<BacklogInfo>> fetchBacklogInfos(final ArrayList<Long> orgIds){
        // The client fills backlogs for the given organization ids. The source then emits that
        // single list and completes, or errors with the client's code.
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<BacklogInfo> backlogs = new ArrayList<>();
                int errCode = WorkNumClient.get().getBacklogInfo(orgIds, backlogs);
                if (errCode == 0) {
                    emitter.onNext(backlogs);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(errCode));
                }
            }
        });
    }


    /**
     * 获取待办事项数目
     */
    public Observable<TreeMap<Long,Integer>> fetchBacklogNums(final ArrayList<Long> orgIds) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                TreeMap<Long,Integer> backlogNumTreeMap = new TreeMap<>();
                // Keyed by organization id with each one's count, in ascending id order because it
                // is a TreeMap.
                int errCode = WorkNumClient.get().getBacklogNum(orgIds, backlogNumTreeMap);
                if (errCode == 0) {
                    emitter.onNext(backlogNumTreeMap);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(errCode));
                }
            }
        });
    }


    /**
     * 获取当前组织下指定类型的文本
     * @param type 文本类型
     */
    public Observable<Optional<WorkNumText>> fetchWorkNumText(final int type) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                TreeMap<Integer,WorkNumText> workNumTextTreeMap = new TreeMap<>();
                long orgId = AccountManager.getInstance().getCurrentOrgId();
                final ArrayList<Integer> types = new ArrayList<>();
                types.add(type);
                // Asks for a single type, and the texts come back keyed by type for the current
                // organization.
                int errCode = WorkNumClient.get().getNumTexts(types, orgId, workNumTextTreeMap);
                if(errCode == 0) {
                    // This is null when the result holds no text of this type, and the subscriber
                    // then gets an empty Optional.
                    WorkNumText workNumText = workNumTextTreeMap.get(type);
                    emitter.onNext(Optional.ofNullable(workNumText));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(errCode));
                }
            }
        });
    }


    /**
     * 处理待办
     * @param type 待办类型
     * @param businessId 该待办事项ID
     * @param buttonBusiness 业务数据
     * @param result 审批动作
     */
    public Completable processBacklog2(int type, String businessId,String buttonBusiness, String result) {
        return Completable.create(emitter -> {

            if (isThereInternetConnection(emitter)) {
                // The organization sent with the request is the current one from AccountManager,
                // not one taken from the backlog item.
                long orgId=AccountManager.getInstance().getCurrentOrgId();
                StringHolder msgHolder = new StringHolder();
                // The client may put a message into msgHolder; on failure it is attached to the
                // AceException along with the code, and on success the source just completes with
                // no value.
                int errCode = WorkNumClient.get().processBacklog(type,orgId,businessId,buttonBusiness,result,msgHolder);
                if(errCode == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(errCode, msgHolder.getValue()));
                }


            }
        });
    }




}
