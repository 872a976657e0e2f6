package com.belrebex.core.common.jsbridge;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.core.common.jsbridge.model.SelectFileModel;
import com.belrebex.qoffice.biz.im.model.PictureVo;

import java.util.List;

class SchemaController$45 implements DataCallback<List<PictureVo>> {
    final SchemaController this$0;
    final SelectFileModel val$result;
    final int val$finalUploadType;
    final long val$finalOrgId;
    final String val$callbackId;

    SchemaController$45(SchemaController controller, SelectFileModel result, int finalUploadType, long finalOrgId, String callbackId) {
        this.this$0 = controller;
        this.val$result = result;
        this.val$finalUploadType = finalUploadType;
        this.val$finalOrgId = finalOrgId;
        this.val$callbackId = callbackId;
    }

    /**
     * Collects the picked pictures' paths in order and passes them, with the stored path, upload
     * type, org id and callback id, to handleSelectFile.
     */
    public void onDataReceived(List<PictureVo> pictureVos) {
        String[] pics = new String[pictureVos.size()];

        for (int i = 0; i < pictureVos.size(); ++i) {
            pics[i] = pictureVos.get(i).getPath();
        }

        this.this$0.handleSelectFile(pics, this.val$result.path, this.val$finalUploadType, this.val$finalOrgId, this.val$callbackId);
    }

    public void onProgress(Object o, int i) {
    }

    public void onException(int i, String s) {
    }
}
