/*
 * Handles a pick in a recycle-bin row's option list by opening a delete or restore confirmation.
 * Those callbacks then read this listener's fragment, row position and file info to call the
 * presenter.
 */
package com.belrebex.qoffice.biz.clouddisk.index.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.qoffice.biz.clouddisk.model.RecycleFileInfoVO;
import com.belrebex.sdcy.R;

class RecycleOptionClickListener implements AdapterView.OnItemClickListener {

    final YunFileRecycleFragment fragment;
    final String[] options;
    final int position;
    final RecycleFileInfoVO info;

    RecycleOptionClickListener(YunFileRecycleFragment f, String[] list, int p, RecycleFileInfoVO i) {
        this.fragment = f;
        this.options = list;
        this.position = p;
        this.info = i;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // options is the same array that onMoreClick passed to the list dialog, so pos indexes the
        // picked text. Text matching neither literal only closes the list.
        switch (options[pos]) {
            case "彻底删除":
                DialogUtils.showConfirm(fragment.getHostActivity(), fragment.getString(R.string.disk_recycle_del), new DeleteConfirmListener(this));
                break;
            case "还原":
                DialogUtils.showConfirm(fragment.getHostActivity(), fragment.getString(R.string.disk_recycle_reduction), new RestoreConfirmListener(this));
                break;
            default:
                break;
        }
        // The option list is closed on every path, including the default.
        fragment.optionDialog.dismiss();
    }
}
