/*
 * Connects IntelligentPhotoListActivity to CloudFileRepository. Each method subscribes to one
 * repository observable through subscribeObservable and passes a successful result to the matching
 * view callback. Errors go to the superclass handler, and only rename also reports an error to the
 * view.
 */
package com.belrebex.qoffice.biz.Intelligentphoto;

import com.belrebex.base.core.RxPresenter;
import com.belrebex.protocol.cloudstoragestruct.CloudStorageFileInfo;
import com.belrebex.qoffice.biz.Intelligentphoto.cloud.CloudFileRepository;
import com.belrebex.qoffice.biz.Intelligentphoto.model.IntelligentBeanInfo;

public class IntelligentPhotoListPresenter extends RxPresenter<IntelligentPhotoListView> {

   public void loadIntelligentPhotos(Long orgId, int page) {
        subscribeObservable(CloudFileRepository.getInstance().getFileList(orgId, page), new Callback2<IntelligentBeanInfo>() {
            @Override
            public void onError2(Throwable throwable) {
                super.onError2(throwable);
            }

            @Override
            public void onSuccess(IntelligentBeanInfo fileList) {
                getView().showFileList(fileList);

            }
        });
    }


    /**
     * The action value is passed through unchanged, so the view knows whether to open or forward
     * the file once the URL arrives.
     */
    public void fetchDownloadUrl(Long orgId, final CloudStorageFileInfo fileInfo, final int action) {
        subscribeObservable(CloudFileRepository.getInstance()
                .getDownloadUrl(orgId, fileInfo.getFileId()), new Callback2<String>() {
            @Override
            public void onError2(Throwable throwable) {
                super.onError2(throwable);
            }

            @Override
            public void onSuccess(String url) {
                getView().onDownloadUrlReady(fileInfo, url, action);
            }
        });
    }

    public void renameFile(Long orgId, final CloudStorageFileInfo fileInfo, final String newName) {
        subscribeObservable(CloudFileRepository.getInstance().renameFile(orgId, fileInfo.getFileId(), newName), new Callback2<Integer>() {
            @Override
            public void onError2(Throwable throwable) {
                // The superclass handles the error first, then the view shows a fixed message
                // about a duplicate name. The same message appears whatever caused the failure.
                super.onError2(throwable);

                getView().showError("昵称已再列表中重复，请重命名");
            }

            @Override
            public void onSuccess(Integer integer) {
                getView().onRenameSuccess(fileInfo, newName);
            }
        });
    }

    public void deleteFile(Long orgId, CloudStorageFileInfo fileInfoVo) {
        subscribeObservable(CloudFileRepository.getInstance().deleteFile(orgId,
                fileInfoVo.getFileId()), new Callback2<Integer>() {
            @Override
            public void onError2(Throwable throwable) {
                super.onError2(throwable);
            }

            @Override
            public void onSuccess(Integer response) {
                // The original fileInfoVo object is passed back, so the view can remove that exact
                // instance from its adapter.
                getView().onDeleteSuccess(fileInfoVo);
            }
        });
    }


}
