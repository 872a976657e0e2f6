/*
 * Row with a delete text. A tap shows a message dialog through DialogUtils, and when the dialog's
 * callback runs it calls onLoaded on the listener, if one was given.
 */
package com.belrebex.qoffice.biz.work.workmanager.adapter.editcustomholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.qoffice.biz.work.workmanager.WorkManagerListener;
import com.belrebex.sdcy.R;

public class DeleteCustomHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_delete)
    TextView mTvDelete;

    public DeleteCustomHolder(Context context, View itemView, WorkManagerListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mTvDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The listener is checked inside the callback because the constructor accepts
                // null.
                DialogUtils.showMessageWithCallback(context, "\u786e\u5b9a\u5220\u9664\u8be5\u5206\u7ec4?", () -> {
                    if (listener != null) {
                        listener.onLoaded();
                    }
                });
            }
        });
    }
}
