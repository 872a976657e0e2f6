/*
 * A RecyclerView that detects a downward drag made while the list is already at its top and
 * reports it to a PullListener. onTouchEvent tracks the gesture in mPulling and mPullStartY. The
 * first move at the top records the start Y and fires onPullStart, later moves report the distance
 * through onPulling, and up or cancel fires onPullRelease. Events still go to RecyclerView's own
 * handling, except moves consumed during an active pull.
 */
package com.belrebex.core.widget.pullrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 可下拉的RV
 */

public class PullRecycleView extends RecyclerView {

    /**
     * True from the first move made at the top of the list until release; it is also cleared on
     * each ACTION_DOWN and when the finger moves back above the start Y.
     */
    private boolean mPulling = false;
    private float mPullStartY = 0;

    private PullListener mPullListener;


    public PullRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 禁止item的刷新动画
     */
    public void resetItemAnimatorDurations() {
        // Zero durations make add, change, move and remove item changes apply at once; an item
        // animator must be set, because getItemAnimator() is dereferenced directly.
        getItemAnimator().setAddDuration(0);
        getItemAnimator().setChangeDuration(0);
        getItemAnimator().setMoveDuration(0);
        getItemAnimator().setRemoveDuration(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                /**
                 * 如果当前不能向上滚动，才做接下来的操作
                 */
                if (!canScrollVertically(-1)) {
                    if (mPulling) {
                        if (mPullListener != null) {
                            // Distance from the Y where the pull began; for example, start 200 and
                            // current 260 give 60. A non-positive value ends the pull, so the next
                            // move at the top starts a new one with a fresh start Y.
                            float pull = event.getY() - mPullStartY;
                            if (pull > 0) {
                                mPullListener.onPulling((int) pull);
                            } else {
                                mPulling = false;
                            }
                        }
                        // While pulling, the move is consumed here and not passed to RecyclerView,
                        // so the list does not scroll along with the pull.
                        return true;
                    } else {
                        mPulling = true;
                        mPullStartY = event.getY();
                        if (mPullListener != null) {
                            mPullListener.onPullStart();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    if (mPullListener != null) {
                        mPullListener.onPullRelease();
                        mPulling = false;
                    }
                }
                break;
        }


        return super.onTouchEvent(event);
    }

    public void setPullListener(PullListener listener) {
        mPullListener = listener;
    }


}
