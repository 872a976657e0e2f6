/*
 * Adapts a picture-picking result into a call on SchemaController. The constructor captures the
 * controller, the selection model and the request values, and onDataReceived uses them once the
 * picked list arrives. The progress and error callbacks do nothing.
 */
package com.belrebex.core.common.jsbridge;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.core.common.jsbridge.model.SelectFileModel;
import com.belrebex.qoffice.biz.im.model.PictureVo;

import java.util.List;

class PictureSelectedCallback implements DataCallback<List<PictureVo>> {
    final SchemaController controller;
    final SelectFileModel result;
    final int finalUploadType;
    final long finalOrgId;
    final String callbackId;

    PictureSelectedCallback(SchemaController controller, SelectFileModel result, int finalUploadType, long finalOrgId, String callbackId) {
        this.controller = controller;
        this.result = result;
        this.finalUploadType = finalUploadType;
        this.finalOrgId = finalOrgId;
        this.callbackId = callbackId;
    }

    /**
     * Collects the picked pictures' paths in order and passes them, with the stored path, upload
     * type, org id and callback id, to handleSelectFile.
     */
    public void onDataReceived(List<PictureVo> pictureVos) {
        // The array has one slot per picture, so an empty list forwards an empty array rather than
        // null.
        String[] pics = new String[pictureVos.size()];

        for (int i = 0; i < pictureVos.size(); ++i) {
            pics[i] = pictureVos.get(i).getPath();
        }

        // result.path is read when the pictures arrive, not at construction, so the value passed
        // is the model's path at that moment.
        this.controller.handleSelectFile(pics, this.result.path, this.finalUploadType, this.finalOrgId, this.callbackId);
    }

    /**
     * Progress and exceptions are ignored, so a failed pick never reaches handleSelectFile.
     */
    public void onProgress(Object o, int i) {
    }

    public void onException(int i, String s) {
    }
}
