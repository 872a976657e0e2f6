/*
 * Fetches the detail of one cloud-disk file, identified by organisation, share type, share id and
 * file id, and passes the result to the attached view's showFileDetail. Only onSuccess is
 * overridden here.
 */
package com.belrebex.qoffice.biz.clouddisk.index.presenter;

import com.belrebex.base.core.RxPresenter;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFileDetail;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRepositoryImpl;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskService;

public class FileDetailPresenter extends RxPresenter<FileDetailView> {
    private CloudDiskService diskService = new CloudDiskRepositoryImpl();

    public void loadFileDetail(long orgId, long shareType, long shareId, long fileId) {
        // The final true goes to subscribeObservableFlagged, whereas both loads in
        // RecentFilePresenter pass false.
        subscribeObservableFlagged(diskService.getFileDetail(orgId, shareType, shareId,
                fileId), new Callback2<CloudDiskFileDetail>() {
            @Override
            public void onSuccess(CloudDiskFileDetail o) {
                getView().showFileDetail(o);
            }
        }, true);
    }
}
