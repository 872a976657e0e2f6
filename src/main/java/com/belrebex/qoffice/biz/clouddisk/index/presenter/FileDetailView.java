/*
 * Callback through which FileDetailPresenter hands a fetched CloudDiskFileDetail to the screen.
 */
package com.belrebex.qoffice.biz.clouddisk.index.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.protocol.clouddiskstruct.CloudDiskFileDetail;

/**
 * 文件详情
 */
public interface FileDetailView extends BaseView {
    void showFileDetail(CloudDiskFileDetail fileDetail);
}
