/*
 * Callbacks through which IntelligentPhotoListPresenter delivers file pages, download URLs, rename
 * and delete results, and error messages to the list screen.
 */
package com.belrebex.qoffice.biz.Intelligentphoto;

import com.belrebex.base.core.BaseView;
import com.belrebex.protocol.cloudstoragestruct.CloudStorageFileInfo;
import com.belrebex.qoffice.biz.Intelligentphoto.model.IntelligentBeanInfo;

public interface IntelligentPhotoListView extends BaseView {

    void showError(String errorMsg);

    void showFileList(IntelligentBeanInfo files);

    void onDownloadUrlReady(CloudStorageFileInfo fileInfo, String url,int action);

    void onRenameSuccess(CloudStorageFileInfo fileInfo,String name);

    void onDeleteSuccess(CloudStorageFileInfo fileInfo);
}
