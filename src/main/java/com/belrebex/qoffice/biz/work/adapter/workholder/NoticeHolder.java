/*
 * Shows the work tab's notice strip, reading the notice list from a preferences key rather than
 * from the adapter. refresh collapses the root to zero height when the list is empty. One notice
 * shows as a static title, and several notices fill the flipper with one inflated text view each.
 * Tapping the root reports a click event and opens the announcement screen.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import com.belrebex.base.analytics.event.EventIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.announcement.AnnouncementActivity;
import com.belrebex.qoffice.biz.work.model.worklist.WorkNotice;
import com.belrebex.sdcy.R;

import java.util.List;

/**
 * 轮播
 */
public class NoticeHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.marquee_view)
    ViewFlipper mViewFlipper;
    @BindView(R.id.ll_root)
    View mLlRoot;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private Context context;

    public NoticeHolder(View view, Context context) {
        super(view);
        this.context = context;
        ButterKnife.bind(this, view);
        // The listener is set once here, so it stays in place across every later refresh without
        // being reattached.
        mLlRoot.setOnClickListener(v -> {
            DotClickReporter.report(EventIds.workNoticeClick);
            AnnouncementActivity.start(this.context);
        });
    }

    public void refresh() {
        List<WorkNotice> list = PrefsHelper.getInstance().getJson("notice_data", new TypeToken<List<WorkNotice>>() {
        }.getType());
        ViewGroup.LayoutParams layoutParams = mLlRoot.getLayoutParams();
        if (CollectionUtils.isEmptyCollection(list)) {
            // Height zero hides the strip while the holder stays in the list.
            layoutParams.height = 0;
        } else {
            layoutParams.height = CommonUtils.dpToPxDefault(50);
            // Old children are cleared first so repeated refreshes never append duplicates; three
            // notices leave exactly three text views.
            mViewFlipper.removeAllViews();
            if (list.size() == 1) {
                mViewFlipper.setVisibility(View.GONE);
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText(list.get(0).getTitle());
            } else {
                mTvTitle.setVisibility(View.GONE);
                mViewFlipper.setVisibility(View.VISIBLE);
                for (WorkNotice notice : list) {
                    TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_notice_textview, mViewFlipper, false);
                    textView.setText(notice.getTitle());
                    mViewFlipper.addView(textView);
                }
            }
        }
        // Layout params are reapplied in both branches so the changed height takes effect.
        mLlRoot.setLayoutParams(layoutParams);
    }
}
