/*
 * Fills the industry-template card on the work tab. Tapping anywhere on the card opens its link
 * and reports a usage event. With no recommendations it shows an effect area and, until a cache
 * flag is cleared, starts an endless sweeping highlight two seconds later. Otherwise it lists the
 * recommendations in a flipper that cycles only when there are at least two. Below that, the
 * card's shortcuts are laid out two to a row. The effect animator is held in a field that the
 * delayed start, the rebind check and the click handler all read, and the click is what clears the
 * flag.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.protocol.templatecentre.RecommendData;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.sdcy.R;

import app.avatar.AvatarViewHolder;

import java.util.ArrayList;
import java.util.List;

public class IndustryTempHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rl_root)
    View mRlRoot;
    @BindView(R.id.rl_effect_container)
    View mRlEffectContainer;
    //特效动画
    @BindView(R.id.iv_effect)
    ImageView mIvEffect;
    @BindView(R.id.ll_ad_container)
    LinearLayout mLlAdContainer;
    @BindView(R.id.marquee_view)
    ViewFlipper mMarqueeView;

    /**
     * Null until the delayed start runs. It then stays set across rebinds, so the check at bind
     * time skips scheduling a second animation.
     */
    private ObjectAnimator effectAnimator;
    private Context context;

    public IndustryTempHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    /**
     * A focus point of (0, 0.5) anchors the image at its left edge and vertical middle when the
     * image is cropped to fit.
     */
    private void bindShortcut(SimpleDraweeView iconView, PointF point, Shortcut shortcut) {
        iconView.getHierarchy().setActualImageFocusPoint(point);
        CommonUtils.setImagePath(iconView, shortcut.getIcon());
        iconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AvatarViewHolder.openShortcut(context, shortcut);
            }
        });
    }

    public void bind(HomeCardVo card, List<RecommendData> recommend) {
        mRlRoot.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                CommonRedirectActivity.start2(context, card.getInToUrl());
                DotClickReporter.report(UsageEvents.worktabIndustryTemplateClick);
                // The flag is cleared only if the animation was created, so a tap during the
                // two-second wait leaves it set and the effect can still appear on a later bind.
                if (effectAnimator != null) {
                    effectAnimator.end();
                    mIvEffect.setVisibility(View.GONE);
                    PrefsHelper.getCache().putBoolean("first_show_industry_effect", false);
                }
            }
        });
        if (CollectionUtils.isEmptyCollection(recommend)) {
            mRlEffectContainer.setVisibility(View.VISIBLE);
            mMarqueeView.setVisibility(View.GONE);
            // The flag defaults to true, so the effect appears on the first showing and stops
            // appearing once a click has stored false.
            if (PrefsHelper.getCache().getBoolean("first_show_industry_effect", true) && effectAnimator == null) {
                ThreadUtils.postDelayed(() -> {
                    // Posting to the container queues the work on its UI thread, where its width
                    // is read to size the sweep.
                    mRlEffectContainer.post(() -> {
                        // Two binds within the two-second wait both pass the check at bind time;
                        // this second check lets only the first queued start create an animator.
                        if (effectAnimator != null) return;
                        mIvEffect.setVisibility(View.VISIBLE);
                        int w = mRlEffectContainer.getWidth();
                        // The highlight slides from 0 to the container's full width in 2000 ms and
                        // repeats until end() is called from the click handler.
                        effectAnimator = ObjectAnimator
                                .ofFloat(mIvEffect, "translationX", 0, w);
                        effectAnimator.setDuration(2000);
                        effectAnimator.setRepeatCount(ValueAnimator.INFINITE);
                        effectAnimator.start();
                    });
                }, 2000);
            }
        } else {
            mRlEffectContainer.setVisibility(View.GONE);
            mMarqueeView.setVisibility(View.VISIBLE);
            // Old lines are removed first so a rebind does not append a second copy of every
            // recommendation.
            mMarqueeView.removeAllViews();
            for (RecommendData item : recommend) {
                TextView textView = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.item_work_flipper_text, mMarqueeView, false);
                // Each line formats the item's name and its recommend name into the
                // industry_recommend string.
                textView.setText(context.getString(R.string.industry_recommend, item.getName(), item.getRecommendName()));
                mMarqueeView.addView(textView);
            }
            // A single line is not flipped, because flipping would only cycle it to itself;
            // auto-start is turned off so it stays still.
            if (recommend.size() > 1) {
                mMarqueeView.setAutoStart(true);
                mMarqueeView.startFlipping();
            } else {
                mMarqueeView.setAutoStart(false);
                mMarqueeView.stopFlipping();
            }
        }

        // Rows from an earlier bind are removed before the list is rebuilt.
        mLlAdContainer.removeAllViews();
        ArrayList<Shortcut> shortCuts = card.getShortCuts();
        if (CollectionUtils.isEmptyCollection(shortCuts)) {
            // With no shortcuts the 20 dp bottom spacing is dropped as well, and the method ends
            // before the row loop.
            mLlAdContainer.setPadding(0, 0, 0, 0);
            return;
        }
        mLlAdContainer.setPadding(0, 0, 0, CommonUtils.dpToPxDefault(20));
        // each row holds two shortcuts; the second slot is filled on odd indices
        SimpleDraweeView iconView2 = null;
        PointF point = new PointF(0, 0.5f);
        // For three shortcuts: i=0 inflates row A and binds its sdv_1, i=1 shows and binds row A's
        // sdv_2, and i=2 inflates row B and binds its sdv_1. Row B's sdv_2 keeps the visibility
        // its layout gives it.
        for (int i = 0; i < shortCuts.size(); i++) {
            Shortcut shortcut = shortCuts.get(i);
            if (i % 2 == 0) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_work_industry_row, mLlAdContainer, false);
                SimpleDraweeView iconView1 = view.findViewById(R.id.sdv_1);
                iconView2 = view.findViewById(R.id.sdv_2);
                mLlAdContainer.addView(view);
                bindShortcut(iconView1, point, shortcut);
            } else {
                // If the row layout has no sdv_2, findViewById returns null and the rest of the
                // shortcuts are skipped.
                if (iconView2 == null) return;
                iconView2.setVisibility(View.VISIBLE);
                bindShortcut(iconView2, point, shortcut);
            }
        }
    }
}
