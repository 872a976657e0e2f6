/*
 * Shows adverts not yet shown as covers in a ViewPager, with a title and an n/total counter. When
 * there are no covers, the whole item collapses to zero height. bindCovers fetches the covers and
 * installs a pager adapter and a page listener. With two or more covers it starts a 5-second
 * auto-advance. The listener and autoScrollTask share currentPage: the listener records the
 * selected page, and the task moves one page past it and reposts itself.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.db.generator.CustomAdvEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.widget.adapter.BasePagerAdapter;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.List;

public class EnterpriseCoverHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_current)
    TextView mTvCurrent;
    @BindView(R.id.tv_total)
    TextView mTvTotal;

    private Activity activity;
    /**
     * Computed once in the constructor and applied by bindCovers whenever covers exist.
     */
    private final int coverHeight;

    private int currentPage = 0;

    public EnterpriseCoverHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;
        ButterKnife.bind(this, itemView);
        // keeps the 345:130 aspect ratio of the cover within the screen width minus 30dp
        coverHeight = (int) ((CommonUtils.getScreenWidth(activity) - CommonUtils.dpToPx(30.0F)) / 345.0F * 130.0F);
    }

    /**
     * Stops itself when the pager has been unbound or the activity is destroyed. Page indexes only
     * grow, and the adapter maps them back with position % covers.size().
     */
    private Runnable autoScrollTask = () -> {
        if (mViewPager == null || isActivityDestroyed()) {
            stopAutoScroll();
            return;
        }
        mViewPager.setCurrentItem(++currentPage);
        startAutoScroll();
    };

    private void startAutoScroll() {
        // Removing before posting keeps a single pending task, so repeated starts do not stack
        // timers.
        ThreadUtils.removeCallbacks(autoScrollTask);
        ThreadUtils.postDelayed(autoScrollTask, 5000L);
    }

    private void stopAutoScroll() {
        ThreadUtils.removeCallbacks(autoScrollTask);
    }

    public boolean isActivityDestroyed() {
        // Uses isDestroyed from API 17 on, and isFinishing on older platforms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return activity.isDestroyed();
        } else {
            return activity.isFinishing();
        }
    }

    public void bindCovers() {

        List<CustomAdvEntity> covers = AppDataManager.getInstance().getAdvertSource().getUnshownAdvs(18L);

        final ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();

        // No covers: the item collapses to zero height, and any running auto-scroll stops.
        if (CollectionUtils.isEmptyCollection(covers)) {
            layoutParams.height = 0;
            itemView.setLayoutParams(layoutParams);
            mViewPager.clearOnPageChangeListeners();
            stopAutoScroll();
        } else {
            layoutParams.height = coverHeight;
            itemView.setLayoutParams(layoutParams);

            BasePagerAdapter adapter = new CoverAdapter(covers) {
                @Override
                public View createView(ViewGroup container, int position) {
                    // Maps the growing page index onto the cover list. With 3 covers, page 7 shows
                    // cover index 1.
                    CustomAdvEntity bean = covers.get(position % covers.size());
                    View view = LayoutInflater.from(activity).inflate(R.layout.item_work_enterprise_cover_item, mViewPager, false);
                    SimpleDraweeView sdvImg = view.findViewById(R.id.sdv_img);
                    CommonUtils.setImagePath(sdvImg, bean.getImgUrl());
                    view.setOnClickListener(new CoverAdClickListener(this, bean));
                    return view;
                }

                @Override
                public void onAdvClick(CustomAdvEntity entity, View view) {
                    CommonRedirectActivity.start2(activity, entity.getAction());
                }
            };
            mViewPager.setAdapter(adapter);

            // The counter starts at 1 of covers.size(), and the title starts with the first cover.
            mTvTitle.setText(covers.get(0).getName());
            mTvCurrent.setText("1");
            mTvTotal.setText("/" + covers.size());

            // Removes listeners from earlier binds so none keeps reading a previous cover list.
            mViewPager.clearOnPageChangeListeners();
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Stored so the auto-scroll task continues from a page the user swiped to.
                    currentPage = position;
                    mTvTitle.setText(covers.get(position % adapter.getRealCount()).getName());
                    // The counter is one-based. With 3 real covers, page 4 shows 2 and the title
                    // of covers.get(1).
                    mTvCurrent.setText("" + (position % adapter.getRealCount() + 1));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // A single cover never auto-scrolls, and any task left from an earlier bind is
            // cancelled.
            if (covers.size() > 1) {
                startAutoScroll();
            } else {
                stopAutoScroll();
            }
        }
    }

    /** The covers' pager; a tap on a cover goes to {@link #onAdvClick}. */
    public abstract static class CoverAdapter extends BasePagerAdapter<CustomAdvEntity> {

        public CoverAdapter(List<CustomAdvEntity> covers) {
            super(covers);
        }

        public abstract void onAdvClick(CustomAdvEntity entity, View view);
    }
}
