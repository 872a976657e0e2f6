package com.belrebex.qoffice.upload;

import android.text.TextUtils;

import com.belrebex.protocol.cloudcert.CertFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;
import com.belrebex.qoffice.biz.clouddisk.DiskUploadManager;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Second step of uploadCertFile. It chooses whether the registered file must be sent before
 * uploadEnd. In both branches isImage is passed as true.
 */
class UploadConfirmFunc implements Function<DiskUploadVo, ObservableSource<CertFileInfo>> {

    final FileTransferRepo repo;
    final long orgId;

    UploadConfirmFunc(FileTransferRepo repo, long orgId) {
        this.repo = repo;
        this.orgId = orgId;
    }

    // Without an upload address the upload is confirmed at once; otherwise the file is uploaded first.
    @Override
    public ObservableSource<CertFileInfo> apply(DiskUploadVo vo) throws Exception {
        if (TextUtils.isEmpty(vo.uploadUrl))
            return repo.confirmUpload(orgId, vo.fileId, true);
        else return DiskUploadManager.getInstance().upload(vo).flatMap(new FileIdConfirmFunc(this));
    }
}
