/*
 * An emoji picker with a quick row of up to five fixed emoji plus an expand button, and a paged
 * panel holding all emoji. Tapping a quick emoji or a panel emoji reports its type through
 * ActionListener.onEmojiClick. The expand button and the panel's collapse action swap which of
 * pagerLayout and collapseLayout is visible, and report onExpandChanged. The constructor builds
 * all views once; each click reads actionListener at that moment, so setMoreAction can be called
 * later.
 */
package com.belrebex.qoffice.biz.im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.component.widget.rollviewpager.hintview.CommonHintView;
import com.belrebex.component.widget.viewpager.WrapHeightViewPage;
import com.belrebex.qoffice.biz.im.adapter.PopupEmojiAdapter;
import com.belrebex.sdcy.R;

import app.avatar.EmojiTextUtils;

public class QuickAddEmojiView extends LinearLayout {

    private Context context;
    /**
     * The icon edge in pixels, 24 dp. It is set before initViews builds the items.
     */
    private int iconSize = 0;
    private ActionListener actionListener;
    private PopupEmojiAdapter emojiAdapter;
    private LinearLayout pagerLayout;
    private View collapseLayout;

    public QuickAddEmojiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each item is a container with weight 1, so the items share the row's width, and the icon
     * sits centred inside it.
     */
    private View createEmojiItem(int drawableId) {
        LinearLayout container = new LinearLayout(context);
        LinearLayout.LayoutParams containerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        containerParams.weight = 1;
        container.setLayoutParams(containerParams);

        ImageView iconView = new ImageView(context);
        iconView.setLayoutParams(new RelativeLayout.LayoutParams(iconSize, iconSize));
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iconView.setBackgroundResource(R.drawable.white_item_click_transparent);
        iconView.setImageResource(drawableId);

        container.setGravity(Gravity.CENTER);
        container.addView(iconView);

        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expand icon, recognised by its drawable id, opens the full panel and sends
                // no emoji.
                if (drawableId == R.drawable.popup_expand) {
                    setEmojiVisibility(true);
                    if (actionListener != null) {
                        actionListener.onExpandChanged(true);
                    }
                } else {
                    DotClickReporter.report(CodeTable.QUICK_ADD_EMOJI);
                    // The click is reported first, then the type is found again from the drawable
                    // id.
                    int type = EmojiTextUtils.drawableToType.get(drawableId);
                    if (actionListener != null) {
                        actionListener.onEmojiClick(type);
                    }
                }
            }
        });
        return container;
    }

    /**
     * Rounds to the nearest pixel: 24 dp at density 1.33 is 31.92, plus 0.5 is 32.42, and the int
     * cast gives 32.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources()
                .getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void initViews() {
        // Clearing first means that running this again does not add a second copy of the content.
        removeAllViews();
        LayoutInflater.from(context).inflate(R.layout.quick_add_emoji_view, this, true);

        pagerLayout = (LinearLayout) findViewById(R.id.view_pager_layout);
        final CommonHintView ch = new CommonHintView(context);
        // One cell on each page is left out of the columns times rows grid. The 1.0 factor forces
        // floating-point division so ceil sees the fraction. Example: with a 24-cell grid and 100
        // emoji, 100 / 23 ≈ 4.35, which gives 5 pages.
        int total = (int) Math.ceil((double) EmojiTextUtils.textToDrawable.size() / (PopupEmojiAdapter.columns * 1.0 * PopupEmojiAdapter.rows - 1));
        ch.initView(total, 1);
        ch.setCurrent(0);
        pagerLayout.addView(ch);

        LinearLayout layout = (LinearLayout) findViewById(R.id.content_layout);
        collapseLayout = findViewById(R.id.collapse_layout);
        String[] quickArray = new String[]{"[赞]", "[OK]", "[鼓掌]", "[爱心]", "[鞭炮]"};
        for (String emoji : quickArray) {
            // A quick emoji with no drawable mapping is skipped, so the row can have fewer than
            // five.
            Integer drawableId = EmojiTextUtils.textToDrawable.get(emoji);
            if (drawableId != null) {
                View item = createEmojiItem(drawableId);
                layout.addView(item);
            }
        }
        // add expand button
        View more = createEmojiItem(R.drawable.popup_expand);
        layout.addView(more);

        ViewPager viewPager = (WrapHeightViewPage) findViewById(R.id.view_pager);
        // The panel gets the same page count as the indicator, so the dots and the pages stay in
        // step.
        emojiAdapter = new PopupEmojiAdapter(context, total, new PopupEmojiAdapter.EmojiSelectListener() {
            @Override
            public void onEmojiSelected(int type) {
                if (actionListener != null) {
                    actionListener.onEmojiClick(type);
                }
            }

            @Override
            public void onCollapseClick() {
                setEmojiVisibility(false);
                if (actionListener != null) {
                    actionListener.onExpandChanged(false);
                }
            }
        });
        viewPager.setAdapter(emojiAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the page indicator on the page currently shown.
                ch.setCurrent(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Exactly one of the full panel and the collapsed quick row is visible at a time.
     */
    private void setEmojiVisibility(boolean show) {
        pagerLayout.setVisibility(show ? VISIBLE : GONE);
        collapseLayout.setVisibility(show ? GONE : VISIBLE);
    }

    /**
     * Unlike the expand button, this also marks the adapter as expanded and does not call
     * onExpandChanged.
     */
    public void showEmojiPanel() {
        setEmojiVisibility(true);
        if (emojiAdapter != null) {
            emojiAdapter.setExpanded(true);
        }
    }

    public void setMoreAction(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public QuickAddEmojiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Computed before initViews because createEmojiItem reads iconSize.
        iconSize = dp2px(context, 24);
        initViews();
    }

    public interface ActionListener {
        void onEmojiClick(int type);

        void onExpandChanged(boolean isExpanded);
    }
}
