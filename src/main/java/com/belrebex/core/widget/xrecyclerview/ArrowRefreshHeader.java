/*
 * A pull-to-refresh header whose visible height follows the finger and whose arrow, progress view
 * and status text follow a small integer state machine. The owner feeds drag deltas to onMove and
 * calls onRelease when the finger lifts. onRelease returns true when a refresh should start and
 * animates the height to headerHeight or to zero. Height lives in headerView's layout params,
 * which start at zero, so the header begins collapsed.
 */
package com.belrebex.core.widget.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrebex.base.R;

public class ArrowRefreshHeader extends LinearLayout {

    private LinearLayout headerView;

    private TextView statusText;

    private TextView lastRefreshText;

    private ImageView arrowImage;

    private SimpleViewSwithcer progressBar;

    private Animation rotateUpAnimation;

    private Animation rotateDownAnimation;

    private Context context;

    /**
     * The threshold that onMove and onRelease compare the visible height against, and the height
     * kept while state is 2; it comes from the measurement in initView.
     */
    public int headerHeight;

    /**
     * 0 shows the arrow below the threshold, 1 the arrow past it, 2 the progress view, and 3
     * neither; onMove only changes it while it is 0 or 1.
     */
    private int state = 0;

    /**
     * Chooses the alternative status strings, which take effect on the next state change.
     */
    private boolean isDownLoad = false;


    public ArrowRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        headerView = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.listview_header, null);
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);
        this.setLayoutParams(lp);
        this.setPadding(0, 0, 0, 0);

        // Zero height keeps the header hidden until setVisiableHeight grows it; bottom gravity
        // keeps the content at the lower edge as it grows.
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        setGravity(Gravity.BOTTOM);

        // 箭头imageview
        arrowImage = (ImageView) findViewById(R.id.listview_header_arrow);
        // 文字
        statusText = (TextView) findViewById(R.id.refresh_status_textview);
        // loading的进度条
        progressBar = (SimpleViewSwithcer) findViewById(R.id.listview_header_progressbar);
        // Rotations pivot on the arrow's center; the up animation turns it by -180 degrees and the
        // down one turns it back, each holding its end state.
        rotateUpAnimation = new RotateAnimation(0.0f, -180.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateUpAnimation.setDuration(180); // 动画时间
        rotateUpAnimation.setFillAfter(true); // 保留结束状态
        rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateDownAnimation.setDuration(180); // 动画时间
        rotateDownAnimation.setFillAfter(true); // 保留结束状态
        // 时间展示
        lastRefreshText = (TextView) findViewById(R.id.last_refresh_time);
        measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        headerHeight = getMeasuredHeight();
    }

    /**
     * Animates from the current visible height to the target over 300 ms, writing each value
     * through setVisiableHeight.
     */
    private void animateHeight(int to) {
        final ValueAnimator animator = ValueAnimator.ofInt(getVisiableHeight(), to);
        animator.setDuration(300).start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisiableHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
    /**
     * 拉动头部的处理
     * @param deltaY 滑动的距离
     */
    public void onMove(float deltaY) {
        // Moves apply while the header is open or the drag is downward, so an upward drag on a
        // closed header is ignored. Example with headerHeight 100: height 80 plus delta 30 gives
        // 110, so the state becomes 1.
        if (getVisiableHeight() > 0 || deltaY > 0) {
            setVisiableHeight(((int) deltaY + getVisiableHeight()));
                if (state <= 1) {// 未处于刷新状态，更新箭头
                    if (getVisiableHeight() > headerHeight) {
                        setState(1);
                    } else {
                        setState(0);
                    }
                }
        }
    }

    /**
     * 松手时的处理
     */
    public boolean onRelease() {
        getVisiableHeight();
        boolean isLoadable = false;
        // A refresh starts only past the threshold and before state 2. Example with headerHeight
        // 100: releasing at 130 in state 1 sets state 2, settles at 100 and returns true;
        // releasing at 70 returns false and collapses to 0. A header that is already refreshing
        // settles back to headerHeight.
        if (getVisiableHeight() > headerHeight &&
                state < 2) {
           setState(2);
            isLoadable = true;
        }
        int destHeight = (state == 2) ? headerHeight : 0;
        animateHeight(destHeight);
        return isLoadable;
    }


    public int getState() {
        return state;
    }

    public int getVisiableHeight() {
        LayoutParams lp = (LayoutParams) headerView
                .getLayoutParams();
        // The visible height is the header view's layout-param height, not its measured height.
        return lp.height;
    }

    public void setArrowImageView(int resId) {
        arrowImage.setImageResource(resId);
    }

    public void setIsdownLoad(boolean isDownLoad) {
        this.isDownLoad = isDownLoad;
    }

    public void setProgressStyle(int style) {

        // Only -1 is handled: it swaps in a default platform ProgressBar, and other values leave
        // the current view in place.
        if (style == -1) {
            progressBar.setView(new android.widget.ProgressBar(context, null,
                    android.R.attr.progressBarStyle));
        }
    }

    public void setState(int state) {

        // Repeating the current state does nothing, which keeps the arrow animation from
        // restarting on every move.
        if (state == this.state)
            return;

        if (state == 2) { // 显示进度
            arrowImage.clearAnimation();
            arrowImage.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else if (state == 3) {// 都不显示
            arrowImage.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        } else { // 显示箭头
            arrowImage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }

        // The switch compares against the old this.state, which is overwritten only at the end, so
        // the animation chosen depends on which state the transition comes from.
        switch (state) {
            case 0: // 顶部正常
                // Returning from 1 rotates the arrow back down; coming from 2 just clears any
                // leftover rotation.
                if (this.state == 1) {
                    arrowImage.startAnimation(rotateDownAnimation);
                }
                if (this.state == 2) {
                    arrowImage.clearAnimation();
                }
                statusText.setText(isDownLoad ? R.string.listview_header_hint_normal_2 : R.string.listview_header_hint_normal);
                break;
            case 1:
                if (this.state != 1) {
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(rotateUpAnimation);
                    statusText.setText(isDownLoad ? R.string.listview_header_hint_release_2 : R.string.listview_header_hint_release);
                }
                break;
            case 2:
                statusText.setText(isDownLoad ? R.string.listview_loading : R.string.refreshing);
                break;
            case 3:
                statusText.setText(R.string.refresh_done);
                break;
            default:
        }

        this.state = state;
    }

    /**
     *
     * 设置header view高度
     */
    public void setVisiableHeight(int height) {
        // Negative heights are clamped to zero, so the header never shrinks past closed.
        if (height < 0)
            height = 0;

        LayoutParams lp = (LayoutParams) headerView
                .getLayoutParams();
        lp.height = height;
        headerView.setLayoutParams(lp);
    }

    public ArrowRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

}
