/*
 * Holds a single placeholder image row whose height can be stretched relative to the screen width.
 * Binding alone leaves the inflated height in place, so updateHeight has to be called to apply the
 * scaled height.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.sdcy.R;

public class Placeholder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_placeholder)
    ImageView mIvPlaceholder;

    /**
     * Kept only so updateHeight can measure the screen width.
     */
    private Activity activity;

    public Placeholder(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
    }

    public void updateHeight(){
        // Height is the screen width times 2.208, truncated by the int cast. A 1080-pixel-wide
        // screen gives 2384.64, which becomes 2384.
        int height = (int) (CommonUtils.getScreenWidth(activity) * 2.208);
        mIvPlaceholder.getLayoutParams().height = height;
        // Changing the existing layout params does not lay the view out again on its own, so the
        // new height only shows after requestLayout.
        mIvPlaceholder.requestLayout();
    }
}
