/*
 * Publishes a free-form post in three chained stages. First, local images and video files are
 * uploaded in parallel. Next, a local share-cover image is uploaded. Finally, the post is sent
 * through the circle repository. Each stage starts the next only when it succeeds, and each upload
 * replaces the local path in the SpeakFreeVO with the returned object key, so the published post
 * carries keys rather than paths. Loading is shown when uploading begins and is hidden when
 * publishing succeeds or any stage fails.
 */
package com.belrebex.qoffice.biz.circle.presenter;

import android.text.TextUtils;

import com.facebook.imagepipeline.request.ImageRequest;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.base.core.utils.ImageCacheHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.circle.data.CircleRepositoryImpl;
import com.belrebex.qoffice.biz.circle.data.WorkCircleDataSource;
import com.belrebex.qoffice.biz.circle.model.CircleShare;
import com.belrebex.qoffice.biz.circle.model.ImageVO;
import com.belrebex.qoffice.biz.circle.model.SpeakFreeVO;
import com.belrebex.qoffice.common.AppDataManager;

import app.avatar.ErrorMessages;

import io.reactivex.internal.functions.Functions;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SpeakFreePublisher extends RxPresenter<CircleHomeView> {

    private WorkCircleDataSource repository = CircleRepositoryImpl.getInstance();

    private void uploadImages(List<ImageVO> images, Runnable done) {
        CircleHomeView view = getView();

        // The view is read once here, and the upload error callback later uses this same reference
        // instead of asking again.
        if (view != null) {
            view.showLoading();
        }

        // With no images the chain moves straight on. The loading indicator stays up because
        // publishSpeakFree is what hides it.
        if (CollectionUtils.isEmptyCollection(images)) {
            if (done != null) {
                done.run();
            }

            return;
        }

        //需要上传origin_url
        List<ImageVO> needUploadImages = new ArrayList<>();

        // An entry counts as local when its URL is non-empty and does not begin with the exact
        // lowercase prefix http. A remote image is therefore never uploaded again.
        for (ImageVO imageVO : images) {
            if (!TextUtils.isEmpty(imageVO.getUrl()) && !imageVO.getUrl().startsWith("http")) {
                needUploadImages.add(imageVO);
            }
        }

        if (CollectionUtils.isEmptyCollection(needUploadImages)) {
            if (done != null) {
                done.run();
            }
            return;
        }

        List<Observable<String>> imageUploads = new ArrayList<>();

        for (int i = 0; i < needUploadImages.size(); i++) {
            ImageVO imageVO = needUploadImages.get(i);
            // This runs once the upload emits its key. It swaps the local path on this ImageVO for
            // the key and passes both to ImageCacheHelper.copyIfNotInDiskCache.
            imageUploads.add(uploadImage(imageVO.getUrl(), objectKey -> {
                String originUrl = imageVO.getUrl();
                imageVO.setUrl(objectKey);

                ImageCacheHelper.copyIfNotInDiskCache(objectKey, originUrl, ImageRequest.CacheChoice.DEFAULT);
            }));

            // A video adds a second upload for its video file, so two images where one is a video
            // give three uploads.
            if (imageVO.isVideo()) {
                imageUploads.add(uploadImage(imageVO.getVideoUrl(), imageVO::setVideoUrl));
            }
        }

        // Using the upload count as the flatMap concurrency subscribes every upload at once. The
        // merged stream completes only after all of them complete, and the first error ends it
        // without running done.
        Observable<String> uploadObservable = Observable.fromIterable(imageUploads).flatMap(Functions.identity(), imageUploads.size())
                .compose(RxSchedulers.applyIoMainObservable());
        DisposableObserver<String> observer = new DisposableObserver<String>() {
            @Override
            public void onError(Throwable throwable) {
                ErrorMessages.handleMeetSignError(throwable, (integer, s) -> {
                    if (view != null) {
                        view.hideLoading();
                    }
                    if (view != null) {
                        view.showMessage(s);
                    }
                });
            }

            // Nothing is needed per key, because each upload's doOnNext has already written its
            // key into the ImageVO.
            @Override
            public void onNext(String s) {
            }

            @Override
            public void onComplete() {
                if (done != null) {
                    done.run();
                }
            }
        };
        uploadObservable.subscribeWith(observer);
        disposables.add(observer);
    }

    private void uploadShareCover(SpeakFreeVO vo) {
        CircleShare share = vo.getCircleShare();

        if (share == null) {
            publishSpeakFree(vo);
            return;
        }

        String imageUrl = share.getImageUrl();
        // The prefix test here is made on a lower-cased copy, so a cover path starting with HTTP
        // in any case is also treated as already uploaded.
        if (!TextUtils.isEmpty(imageUrl) && !imageUrl.toLowerCase(Locale.getDefault()).startsWith("http")) {
            //如果是未上传的链接，先上传后,返回key在发出去
            disposables.add(uploadImage(imageUrl, objectKey -> {
                share.setImageUrl(objectKey);
            }).subscribe(objectKey -> {
                share.setImageUrl(objectKey);
                ImageCacheHelper.copyIfNotInDiskCache(objectKey, imageUrl, ImageRequest.CacheChoice.DEFAULT);

                // The post is published only after the cover key has been stored in the share.
                publishSpeakFree(vo);
            }, throwable -> {
                ErrorMessages.handleMeetSignError(throwable, (integer, s) -> {
                    CircleHomeView view = getView();
                    if (view != null) {
                        view.hideLoading();
                    }
                    if (view != null) {
                        view.showMessage(s);
                    }
                });
            }, () -> {
            }));
        } else {
            publishSpeakFree(vo);
        }
    }

    private void publishSpeakFree(SpeakFreeVO vo) {
        if (getView() != null) {
            getView().showLoading();
        }

        disposables.add(repository.publishSpeakFree(vo)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(wqFeed -> {
                    CircleHomeView view = getView();
                    //通知数据刷新了
                    if (view != null) {
                        view.onDataRefreshed();
                    }
                    if (view != null) {
                        view.hideLoading();
                    }
                }, throwable -> {
                    ErrorMessages.handleCircleError(throwable, (integer, s) -> {
                        CircleHomeView view = getView();
                        if (view != null) {
                            view.showMessage(s);
                            view.hideLoading();
                        }
                    });
                }));
    }

    /**
     * Returns a cold stream: nothing is uploaded until it is subscribed, and onNext receives each
     * emitted key before any subscriber does.
     */
    private Observable<String> uploadImage(String url, io.reactivex.functions.Consumer<? super String> onNext) {
        return AppDataManager.getInstance().getFileTransferSource().uploadFile(url, false)
                .doOnNext(onNext)
                .compose(RxSchedulers.applyIoSubscribe());
    }

    /**
     * This is the entry point. Image uploads run first; the cover upload starts only when they
     * complete, and publishing starts only after that.
     */
    public void send(SpeakFreeVO vo) {
        uploadImages(vo.getImages(), () -> {
            uploadShareCover(vo);
        });
    }
}
