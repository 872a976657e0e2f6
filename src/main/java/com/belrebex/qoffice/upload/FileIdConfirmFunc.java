/*
 * Last step when a cert file has to be sent first: after the upload yields the DiskUploadVo, it
 * confirms vo.fileId through the outer function's repo and orgId, with isImage set to true.
 */
package com.belrebex.qoffice.upload;

import com.belrebex.protocol.cloudcert.CertFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class FileIdConfirmFunc implements Function<DiskUploadVo, ObservableSource<CertFileInfo>> {

    final UploadConfirmFunc outer;

    FileIdConfirmFunc(UploadConfirmFunc outer) {
        this.outer = outer;
    }

    @Override
    public ObservableSource<CertFileInfo> apply(DiskUploadVo vo) throws Exception {
        return outer.repo.confirmUpload(outer.orgId, vo.fileId, true);
    }
}
