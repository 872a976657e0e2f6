package com.belrebex.qoffice.biz.clouddisk.index.fragment;

import com.belrebex.base.core.widget.dialog.CommonDialog;

/**
 * Runs after the delete confirmation. The row position is sent with the ids; onFilesDeleted removes
 * a row by that position.
 */
class DeleteConfirmListener implements CommonDialog.ConfirmCallback {

    final RecycleOptionClickListener listener;

    DeleteConfirmListener(RecycleOptionClickListener l) {
        this.listener = l;
    }

    @Override
    public void onConfirm() {
        listener.fragment.getPresenter().deleteFiles(listener.fragment.orgId, listener.position, listener.info.shareType, listener.info.shareId, listener.info.dirIds, listener.info.fileIds);
    }
}
