/*
 * Builder fills the fields, and build() adds the custom view as a child. show() attaches the
 * result to the activity's decor view, onLayout then places the custom view next to the target,
 * and dispatchDraw paints the dim layer with its hole before drawing children. hide() detaches it.
 * The target's bounds are recomputed from screen coordinates on each layout and draw, so the hole
 * follows the target only when this view lays out or redraws.
 */
package com.belrebex.core.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A guide laid over the whole screen: the screen is dimmed except for the target view, which is
 * left clear as a rectangle or circle, and the custom guide view sits beside the target in the given
 * direction. A tap anywhere reports to the click callback.
 */
public class GuideView extends FrameLayout {

    public enum Direction {
        LEFT, TOP, RIGHT, BOTTOM
    }

    public enum MyShape {
        CIRCULAR, RECTANGULAR
    }

    public interface OnClickCallback {
        void onClickedGuideView();
    }

    private View targetView;
    private View customGuideView;
    private Direction direction = Direction.BOTTOM;
    private MyShape shape = MyShape.CIRCULAR;
    private int radius;
    private OnClickCallback onClickCallback;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private GuideView(Context context) {
        super(context);
        // ViewGroups set the no-draw flag by default; clearing it lets the full draw pass run even
        // without a background.
        setWillNotDraw(false);
        // Semi-transparent black, alpha 0xB2 of 0xFF, about 70% opaque.
        paint.setColor(0xB2000000);
        // Taps anywhere, including inside the hole, go to the callback; the guide does not hide
        // itself.
        setOnClickListener(v -> {
            if (onClickCallback != null) {
                onClickCallback.onClickedGuideView();
            }
        });
    }

    /** The target's bounds within this view. */
    private RectF targetRect() {
        // Both views' screen positions are subtracted to get this view's coordinates; a target at
        // (100, 300) under a guide at (0, 50) gives left 100, top 250. Callers must check
        // targetView for null first.
        int[] target = new int[2];
        int[] self = new int[2];
        targetView.getLocationOnScreen(target);
        getLocationOnScreen(self);
        float left = target[0] - self[0];
        float top = target[1] - self[1];
        return new RectF(left, top, left + targetView.getWidth(), top + targetView.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Without both a target and a custom view there is nothing to place.
        if (targetView == null || customGuideView == null) {
            return;
        }
        RectF rect = targetRect();
        int w = customGuideView.getMeasuredWidth();
        int h = customGuideView.getMeasuredHeight();
        // It starts centred on the target, and the direction then overrides one axis. For a target
        // spanning x 100–200 and y 250–300 with an 80×40 view and BOTTOM, x = 150 − 40 = 110 and y
        // = 300.
        int x = (int) (rect.centerX() - w / 2f);
        int y = (int) (rect.centerY() - h / 2f);
        switch (direction) {
            case TOP:
                y = (int) rect.top - h;
                break;
            case BOTTOM:
                y = (int) rect.bottom;
                break;
            case LEFT:
                x = (int) rect.left - w;
                break;
            case RIGHT:
                x = (int) rect.right;
                break;
        }
        // The custom view keeps its measured size, which the FrameLayout measure pass supplies.
        customGuideView.layout(x, y, x + w, y + h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (targetView != null) {
            Path path = new Path();
            // EVEN_ODD leaves the area covered by both the full rectangle and the shape unfilled,
            // which makes the hole.
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            RectF rect = targetRect();
            if (shape == MyShape.RECTANGULAR) {
                // For rectangles, radius is the corner radius; 0 gives sharp corners.
                path.addRoundRect(rect, radius, radius, Path.Direction.CW);
            } else {
                // A radius of 0 or less means half the larger side; a 100×50 target gives 50.
                float r = radius > 0 ? radius : Math.max(rect.width(), rect.height()) / 2f;
                path.addCircle(rect.centerX(), rect.centerY(), r, Path.Direction.CW);
            }
            canvas.drawPath(path, paint);
        } else {
            // With no target, the whole view is dimmed.
            canvas.drawColor(paint.getColor());
        }
        // Children are drawn after the dim layer, so the custom guide view stays undimmed on top.
        super.dispatchDraw(canvas);
    }

    /** Lays the guide over the activity's window. */
    public void show() {
        // The guide attaches only once, and only for an Activity context; otherwise show does
        // nothing.
        if (getParent() == null && getContext() instanceof Activity) {
            ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
            decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void hide() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public static class Builder {
        private final GuideView guideView;

        private Builder(Context context) {
            guideView = new GuideView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View view) {
            guideView.targetView = view;
            return this;
        }

        public Builder setCustomGuideView(View view) {
            guideView.customGuideView = view;
            return this;
        }

        public Builder setDirection(Direction direction) {
            guideView.direction = direction;
            return this;
        }

        public Builder setShape(MyShape shape) {
            guideView.shape = shape;
            return this;
        }

        /**
         * Corner radius for rectangles; circle radius for circles, where 0 derives it from the
         * target.
         */
        public Builder setRadius(int radius) {
            guideView.radius = radius;
            return this;
        }

        public Builder setOnClickCallback(OnClickCallback callback) {
            guideView.onClickCallback = callback;
            return this;
        }

        public GuideView build() {
            // The custom view must have no parent yet, since Android's addView throws if it does;
            // a second build call would fail the same way. Only the width and height are copied
            // from its params, else wrap_content; its position is set later in onLayout.
            if (guideView.customGuideView != null) {
                ViewGroup.LayoutParams lp = guideView.customGuideView.getLayoutParams();
                guideView.addView(guideView.customGuideView, new LayoutParams(
                        lp != null ? lp.width : LayoutParams.WRAP_CONTENT,
                        lp != null ? lp.height : LayoutParams.WRAP_CONTENT));
            }
            return guideView;
        }
    }
}
