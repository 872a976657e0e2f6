/*
 * Carries the data requests of the collection screens: deleting an item and fetching pages through
 * the remote data source, reading all items from the local cache, and forwarding an item to a
 * chat. Each request adds its observer to one CompositeDisposable so release can cancel them
 * together. Results and loading state go to the CollectionView, and errors pass through
 * ErrorMessages and reach the view as a message. release disposes that work and nulls the view;
 * the error handlers check for the null.
 */
package com.belrebex.qoffice.biz.collection;

import android.content.Context;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.RxUtils;
import com.belrebex.qoffice.biz.collection.cache.CollectionLocalCache;
import com.belrebex.qoffice.biz.collection.remote.CollectionDataSource;
import com.belrebex.qoffice.biz.collection.model.CollectionListVo;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.common.AppDataManager;

import app.core.service.locator.ServiceLocator;
import app.avatar.AppUtils;
import app.avatar.ErrorMessages;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class CollectionPresenter {

    /**
     * Collects every observer the presenter subscribes, so release disposes them in one call.
     */
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;
    private CollectionView view;
    /**
     * Despite its name this field reads the local cache; collectionRepo below is the remote data
     * source.
     */
    private CollectionLocalCache collectionService;
    private CollectionDataSource collectionRepo;

    public CollectionPresenter(CollectionView view){
        compositeDisposable = RxUtils.ensureComposite(compositeDisposable);
        collectionService = ServiceLocator.getInstance().getCollectionLocalCache();
        collectionRepo = AppDataManager.getInstance().getCollectionDataSource();
        this.view = view;
    }

    /**
     * On success the original vo, not a server copy, is passed back, so the view can locate the
     * same item.
     */
    public void deleteCollection(final CollectionVo vo) {
        view.showLoading();
        io.reactivex.observers.DisposableCompletableObserver observer = new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                view.hideLoading();
                view.onCollectionDeleted(vo);
            }

            @Override
            public void onError(Throwable e) {
                if(view != null) {
                    view.hideLoading();
                    ErrorMessages.handleCommonError(e, (error, errorMsg) -> view.showMessage(errorMsg));
                }
            }
        };
        collectionRepo.deleteCollection(vo.getUniqueId())
                .compose(RxSchedulers.applyIoCompletable())
                .subscribe(observer);
        // The observer is itself a Disposable; adding it lets release cancel a delete still in
        // flight.
        compositeDisposable.add(observer);
    }

    /**
     * A time of 0 asks for the first page and marks the result as clean, so the view replaces its
     * list. Any other value, such as the last item's collect time, fetches the page that follows
     * it and is appended.
     */
    public void loadPage(final long time){
        view.showLoading();
        DisposableObserver<CollectionListVo> observer = new DisposableObserver<CollectionListVo>() {
            @Override
            public void onNext(CollectionListVo collectionListVo) {
                view.hideLoading();
                view.onCollectionListLoaded(collectionListVo, time == 0);
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.hideLoading();
                    ErrorMessages.handleCommonError(e, (error, errorMsg) -> view.showMessage(errorMsg));
                }
            }

            @Override
            public void onComplete() {

            }
        };
        collectionRepo.fetchCollections(time)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(observer);
        compositeDisposable.add(observer);
    }

    /**
     * Emits every cached item to onCollectionsLoaded without showing the loading dialog first; the
     * list screen uses it to fill rows before the first remote page.
     */
    public void loadAll() {
        DisposableObserver<List<CollectionVo>> observer = new DisposableObserver<List<CollectionVo>>() {
            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.hideLoading();
                    ErrorMessages.handleCommonError(e, (error, errorMsg) -> view.showMessage(errorMsg));
                }
            }

            @Override
            public void onNext(List<CollectionVo> collectionVos) {
                view.hideLoading();
                view.onCollectionsLoaded(collectionVos);
            }

            @Override
            public void onComplete() {

            }
        };
        collectionService.loadAll()
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(observer);
        compositeDisposable.add(observer);
    }

    /**
     * Call when the view is destroyed; afterwards the error handlers skip the view.
     */
    public void release(){
        RxUtils.disposeQuietly(compositeDisposable);
        view = null;
    }


    /**
     * Turns the item into a forward message and opens the chat picker to send it.
     */
    public void sendToChat(Context context, CollectionVo vo){
        SelectChatActivity.startWithMessageAndSend(context,AppUtils.toForwardMessage(vo),false);
    }
}
