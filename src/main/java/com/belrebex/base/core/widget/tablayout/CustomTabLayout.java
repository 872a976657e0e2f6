/*
 * Replaces TabLayout's tab strip with its own LinearLayout that draws the selected-tab underline,
 * reaching the superclass's private fields and methods by reflection. The constructor reads the
 * mode, tab gravity and the dpToPx helper, then swaps in the SlidingIndicator. addTab configures
 * each tab through the superclass and inserts its view into that strip. The strip draws a bar
 * under the selected tab, repositions it on layout, animates it between tabs and, in fixed centred
 * mode, equalises tab widths or falls back to fill gravity. Checked reflection exceptions are
 * printed and swallowed.
 */
package com.belrebex.base.core.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import com.google.android.material.tabs.TabLayout;
import com.belrebex.base.R;
import com.belrebex.base.core.utils.CommonUtils;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CustomTabLayout extends TabLayout {
    private SlidingIndicator indicator;
    private int tabMode = 0;
    private int tabGravity = 0;
    private Field tabGravityField;
    private Method dpToPxMethod;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // If a lookup fails, mode and gravity stay at 0; dpToPxMethod supplies the 24 dp and 16 dp
        // paddings used later.
        try {
            Field tabModeField = TabLayout.class.getDeclaredField("mMode");
            tabModeField.setAccessible(true);
            tabMode = tabModeField.getInt(this);

            tabGravityField = TabLayout.class.getDeclaredField("mTabGravity");
            tabGravityField.setAccessible(true);
            tabGravity = tabGravityField.getInt(this);

            dpToPxMethod = TabLayout.class.getDeclaredMethod("dpToPx", int.class);
            dpToPxMethod.setAccessible(true);
            Class<?> anmUtilClazz = Class.forName("android.support.design.widget.AnimationUtils");
            anmUtilClazz.getDeclaredMethod("lerp", int.class, int.class, float.class);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        indicator = new SlidingIndicator(context);
        // The strip takes the place of the superclass's own strip, as a scroll view holds one child.
        removeAllViews();
        addViewInLayout(indicator, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator.setSelectedIndicatorHeight(CommonUtils.dpToPxDefault(3));
        indicator.setSelectedIndicatorColor(getResources().getColor(R.color.c_brand));
    }

    private class SlidingIndicator extends LinearLayout {
        /**
         * Index of the tab the bar sits under; at -1 getChildAt returns null, so the bar stays
         * hidden.
         */
        int selectedPosition = -1;
        /**
         * Fraction of the way from the selected tab toward the next one, blended into the bar's
         * edges by updateIndicatorPosition.
         */
        float indicatorOffset;

        /**
         * Bar edges in strip coordinates; -1 keeps the bar hidden until a tab with a width is
         * selected.
         */
        private int indicatorLeft = -1;
        private int indicatorRight = -1;
        private int indicatorHeight;
        private final Paint paint;
        private TabIndicatorAnimator animator;

        SlidingIndicator(Context context) {
            super(context);
            setWillNotDraw(false);
            paint = new Paint();
        }

        /**
         * Cancels any running animation, then picks the bar's start. For the current or an
         * adjacent tab it starts from the present edges; further away it starts as a zero-width
         * point 24 dp outside the target, on the side it comes from. The animator is obtained from
         * ViewUtils.createAnimator by reflection and runs from 0 to 1 over the given duration.
         */
        void animateIndicatorTo(int position, int duration) {
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }

            final boolean isRtl = ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL;
            final View targetView = getChildAt(position);
            // With no tab at that index, the bar is recomputed from the current selection instead.
            if (targetView == null) {
                updateIndicatorPosition();
                return;
            }

            final int targetLeft = targetView.getLeft();
            final int targetRight = targetView.getRight();
            int startLeft;
            int startRight;

            if (Math.abs(position - selectedPosition) <= 1) {
                startLeft = indicatorLeft;
                startRight = indicatorRight;
            } else {
                int PADDING = 0;
                try {
                    PADDING = (int) dpToPxMethod.invoke(CustomTabLayout.this, 24);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                // Moving to a lower index in left-to-right layout, or to a higher one in
                // right-to-left, places the start past the target's right edge; otherwise it goes
                // before the left edge.
                if (position < selectedPosition ? !isRtl : isRtl) {
                    startLeft = targetRight + PADDING;
                } else {
                    startLeft = targetLeft - PADDING;
                }
                startRight = startLeft;
            }
            // No animation is built when the bar already covers the target.
            if (startLeft != targetLeft || startRight != targetRight) {
                try {
                    Class<?> viewUtilClazz = Class.forName("android.support.design.widget.ViewUtils");
                    Method method = viewUtilClazz.getDeclaredMethod("createAnimator");
                    // createAnimator is static, hence the null receiver.
                    animator = (TabIndicatorAnimator) method.invoke(null);

                    animator.setInterpolator(new FastOutSlowInInterpolator());
                    animator.setDuration(duration);
                    animator.setFloatValues(0f, 1f);
                    animator.setEndListener(new TabIndicatorAnimator.AnimationEndListener() {
                    });
                    animator.setUpdateListener(new TabIndicatorAnimator.AnimationListenerAdapter() {
                    });

                    animator.start();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }

        void setIndicatorPosition(int left, int right) {
            if (left != indicatorLeft || right != indicatorRight) {
                indicatorLeft = left;
                indicatorRight = right;
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }

        void setSelectedIndicatorColor(int color) {
            if (paint.getColor() != color) {
                paint.setColor(color);
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }

        void setSelectedIndicatorHeight(int height) {
            if (indicatorHeight != height) {
                indicatorHeight = height;
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            // Drawn after super.draw so the bar lies over the tab views; the check hides it while
            // the edges are -1 or the span is empty.
            if (indicatorLeft >= 0 && indicatorRight > indicatorLeft) {
                canvas.drawRect(indicatorLeft, getHeight() - indicatorHeight, indicatorRight, getHeight(), paint);
            }
        }

        private void updateIndicatorPosition() {
            final View selectedTitle = getChildAt(selectedPosition);
            int left, right;
            // A missing tab, or one not yet laid out (zero width), hides the bar by setting both
            // edges to -1.
            if (selectedTitle != null && selectedTitle.getWidth() > 0) {
                left = selectedTitle.getLeft();
                right = selectedTitle.getRight();

                // Linear blend toward the next tab: with offset 0.25, a tab spanning 0–100 and a
                // next tab spanning 100–220 give left 25 and right 130.
                if (indicatorOffset > 0f && selectedPosition < getChildCount() - 1) {
                    View nextTitle = getChildAt(selectedPosition + 1);
                    left = (int) (indicatorOffset * nextTitle.getLeft() +
                            (1.0f - indicatorOffset) * left);
                    right = (int) (indicatorOffset * nextTitle.getRight() +
                            (1.0f - indicatorOffset) * right);
                }
            } else {
                left = right = -1;
            }
            setIndicatorPosition(left, right);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            // A layout during an animation restarts it toward the selected tab, using the new
            // child positions, for the time left: 60% through a 300 ms run leaves 120 ms.
            if (animator != null && animator.isRunning()) {
                animator.cancel();
                final long duration = animator.getDuration();
                animateIndicatorTo(selectedPosition, Math.round((1f - animator.getAnimatedFraction()) * duration));
            } else {
                updateIndicatorPosition();
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Tab widths are adjusted only when the parent fixes the strip's width.
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
                return;
            }

            boolean remeasure = false;
            // Only fixed mode with centre gravity is handled; other combinations keep the
            // superclass measurement.
            if (tabMode == TabLayout.MODE_FIXED && tabGravity == TabLayout.GRAVITY_CENTER) {
                final int count = getChildCount();
                int largestTabWidth = 0;
                for (int i = 0, z = count; i < z; i++) {
                    View child = getChildAt(i);
                    if (child.getVisibility() == View.VISIBLE) {
                        largestTabWidth = Math.max(largestTabWidth, child.getMeasuredWidth());
                    }
                }
                if (largestTabWidth <= 0) {
                    return;
                }
                int mTabPaddingStart = 0;
                try {
                    mTabPaddingStart = (int) dpToPxMethod.invoke(CustomTabLayout.this, 16);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }

                // All tabs at the widest visible tab's width, hidden ones counted too, must fit
                // within the strip less 16 dp each side: four 100 px tabs on a 480 px strip at 2x
                // density need 400 <= 416, so each gets width 100 and weight 0.
                if (largestTabWidth * count <= getMeasuredWidth() - mTabPaddingStart * 2) {
                    for (int i = 0; i < count; i++) {
                        final LinearLayout.LayoutParams lp =
                                (LinearLayout.LayoutParams) getChildAt(i).getLayoutParams();
                        if (lp.width != largestTabWidth || lp.weight != 0) {
                            lp.width = largestTabWidth;
                            lp.weight = 0;
                            remeasure = true;
                        }
                    }
                } else {
                    // Too wide: the superclass is switched to fill gravity, both locally and in
                    // its private field, and its tab views are updated, so this branch is not
                    // taken again.
                    try {
                        tabGravityField.setInt(CustomTabLayout.this, GRAVITY_FILL);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    tabGravity = GRAVITY_FILL;
                    try {
                        Method methodUpdateTabViews = TabLayout.class.getDeclaredMethod("updateTabViews", boolean.class);
                        methodUpdateTabViews.setAccessible(true);
                        methodUpdateTabViews.invoke(CustomTabLayout.this, false);
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                    remeasure = true;
                }
                if (remeasure) {
                    // A second measure pass runs only when layout params changed.
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            }
        }
    }

    /**
     * Inserts the tab's private view at tab.getPosition(), using the superclass's layout params
     * for tabs; reflection exceptions propagate to addTab.
     */
    private void addTabView(final Tab tab) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, NoSuchFieldException {
        Method methodCreateLayoutParam = TabLayout.class.getDeclaredMethod("createLayoutParamsForTabs");
        methodCreateLayoutParam.setAccessible(true);
        Field fieldMView = tab.getClass().getDeclaredField("view");
        fieldMView.setAccessible(true);
        indicator.addView((View) fieldMView.get(tab), tab.getPosition(), (LinearLayout.LayoutParams) methodCreateLayoutParam.invoke(this));
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        try {
            Field fieldParent = tab.getClass().getDeclaredField("parent");
            fieldParent.setAccessible(true);
            // IllegalArgumentException is not among the caught types, so it leaves addTab.
            if (fieldParent.get(tab) != this) {
                throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
            }

            Method methodConfigTab = TabLayout.class.getDeclaredMethod("configureTab", Tab.class, int.class);
            methodConfigTab.setAccessible(true);
            // The superclass's configureTab runs first with the requested position; the view is
            // then inserted at tab.getPosition(), and the tab is selected last if asked.
            methodConfigTab.invoke(this, tab, position);
            addTabView(tab);
            if (setSelected) {
                tab.select();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
