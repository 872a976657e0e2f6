package com.belrebex.qoffice.biz.clouddisk.index.fragment;

import com.belrebex.base.core.widget.dialog.CommonDialog;

/**
 * Runs after the restore confirmation. Unlike deleteFiles, restoreFiles takes the position as its last
 * argument.
 */
class RestoreConfirmListener implements CommonDialog.ConfirmCallback {

    final RecycleOptionClickListener listener;

    RestoreConfirmListener(RecycleOptionClickListener l) {
        this.listener = l;
    }

    @Override
    public void onConfirm() {
        listener.fragment.getPresenter().restoreFiles(listener.fragment.orgId, listener.info.shareType, listener.info.shareId, listener.info.dirIds, listener.info.fileIds, listener.position);
    }
}
