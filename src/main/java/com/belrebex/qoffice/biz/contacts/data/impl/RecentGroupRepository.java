/*
 * Supplies and edits the recent receiver groups. The list is read from a JSON cache in preferences
 * and also from the remote repository, and the two sources are merged. Save and rename are remote
 * calls run on IO, with results observed on the main thread.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.qoffice.biz.contacts.model.RecentGroupVo;
import com.belrebex.qoffice.biz.contacts.cache.ConversationManager;
import com.belrebex.qoffice.biz.contacts.cache.ContactsRemoteRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public class RecentGroupRepository implements ConversationManager {
    private ContactsRemoteRepository remoteRepository = ContactsRemoteRepository.getInstance();

    @Override
    public Observable<List<RecentGroupVo>> getRecentGroups() {
        // cached receivers from local preferences, followed by the remote list
        Observable<List<RecentGroupVo>> customObservable = Observable.create(emitter -> {
            // A missing preference falls back to an empty JSON array.
            String data = PrefsHelper.getInstance().getStringWithDefault("recent_receivers_data", "[]");
            List<RecentGroupVo> list = (List<RecentGroupVo>) JsonUtils.fromJsonType(data, new RecentGroupListTypeToken().getType());
            // A cached list is emitted only when it is not empty; the stream completes either way.
            if (CollectionUtils.isNotEmptyCollection(list)) {
                emitter.onNext(list);
            }
            emitter.onComplete();
        });

        // Merging can deliver the cached list and the remote list as separate emissions to the
        // same subscriber.
        return Observable.merge(customObservable, remoteRepository.getRecentReceivers2())
                .compose(RxSchedulers.<List<RecentGroupVo>>applyIoMainObservable());
    }

    @Override
    public Completable saveRecentGroup(RecentGroupVo recentGroupVo) {
        // Runs the remote call on an IO thread and delivers completion or error on the main
        // thread; nothing is written to the local cache here.
        return remoteRepository.addRecentReceivers2(recentGroupVo)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public Completable updateRecentGroup(long id, String name) {
        return remoteRepository.modifyRecentReceiverGroupName(id, name)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
