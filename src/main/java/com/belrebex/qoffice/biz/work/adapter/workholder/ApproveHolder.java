/*
 * Holds the root layout and the approval and description text views of an approval row, which
 * ApproveHolder_ViewBinding fills by id.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrebex.sdcy.R;

public class ApproveHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.tv_approval)
    TextView mTvApproval;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    /**
     * Protected, so only this package or subclasses create it.
     */
    protected ApproveHolder(View itemView) {
        super(itemView);
    }
}
