/*
 * Keeps three matrices for an ImageView drawn in MATRIX scale type. baseMatrix fits the drawable
 * into the padded view. suppMatrix gathers the user's pinch, pan and programmatic zoom. drawMatrix
 * is the two combined; applyMatrix rebuilds it after every change and hands it to the view.
 * onTouch feeds each event to the scale detector and then to the gesture detector, whose listeners
 * scale or translate suppMatrix. update resets both base and user matrices; it runs from the
 * constructor and from layout changes that alter the size or the drawable.
 */
package com.belrebex.component.widget.photoview;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes an ImageView zoomable: the picture is fitted into the view, then pinching scales it
 * between the minimum and maximum scale, dragging pans it within its edges, and double taps step
 * through the scales (PhotoViewGestureListener). Taps reach the photo and view tap listeners.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    public interface OnPhotoTapListener {
        /** x and y are fractions (0 to 1) of the displayed photo. */
        void onPhotoTap(ImageView view, float x, float y);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private final ImageView imageView;
    /**
     * Fits the drawable into the padded content area; only update rebuilds it.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * Applied after baseMatrix, so its scale is relative to the fitted size and its translations
     * are in view pixels.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * The matrix the ImageView draws with and that getDisplayRect maps through.
     */
    private final Matrix drawMatrix = new Matrix();
    /**
     * Reused on every call and returned to callers, so its contents change the next time
     * getDisplayRect runs.
     */
    private final RectF displayRect = new RectF();
    /**
     * Scratch array for reading suppMatrix values.
     */
    private final float[] values = new float[9];
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    /**
     * Pinches are clamped to the range from minimumScale to maximumScale, and setScale rejects
     * scales outside it.
     */
    private float minimumScale = 1f;
    private float mediumScale = 1.75f;
    private float maximumScale = 3f;
    private OnPhotoTapListener onPhotoTapListener;
    private OnViewTapListener onViewTapListener;
    /**
     * The drawable that update last fitted; onLayoutChange compares the current drawable against
     * it to spot a new picture.
     */
    private Drawable fittedDrawable;

    /**
     * Switches to MATRIX scale type so the image matrix takes effect. While the view still has
     * zero size, the final update leaves baseMatrix as identity, and the first layout with a real
     * size fits the picture.
     */
    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // While a pinch is in progress, finger movement is left to the scale listener, so
                // a two-finger gesture does not also pan.
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                // dx and dy are the last position minus the new one, so negating them moves the
                // picture with the finger.
                suppMatrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }
        });
        gestureDetector.setOnDoubleTapListener(new PhotoViewGestureListener(this));
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float target = getScale() * factor;
                if (target < minimumScale || target > maximumScale) {
                    // Shrinks the factor so the scale lands exactly on the bound. At scale 2.8
                    // with maximum 3, a factor of 1.2 (target 3.36) becomes 3 / 2.8, about 1.071.
                    factor = Math.max(minimumScale, Math.min(maximumScale, target)) / getScale();
                }
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        // Fits any drawable already set; the scale listener above reads minimumScale and
        // maximumScale, which already hold their defaults.
        update();
    }

    public ImageView getImageView() {
        return imageView;
    }

    public float getMinimumScale() {
        return minimumScale;
    }

    public float getMediumScale() {
        return mediumScale;
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    /** The user's zoom on top of the fitted picture: 1 when not zoomed. */
    public float getScale() {
        // MSCALE_X alone is the overall zoom, because suppMatrix only ever receives uniform
        // postScale calls and translations.
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Zooms to scale about the view point (focalX, focalY), animated or at once. */
    public void setScale(float scale, final float focalX, final float focalY, boolean animate) {
        if (scale < minimumScale || scale > maximumScale) {
            throw new IllegalArgumentException("Scale must be within the minimum and maximum scale");
        }
        if (!animate) {
            // Factor relative to the current zoom: going from 1.5 to 3 posts a factor of 2.
            float factor = scale / getScale();
            suppMatrix.postScale(factor, factor, focalX, focalY);
            applyMatrix();
            return;
        }
        // Runs for 200 ms. Each frame divides the animated value by the current scale, so the
        // factors multiply up to the target: 1 to 1.5 to 2 posts 1.5 and then about 1.333.
        ValueAnimator animator = ValueAnimator.ofFloat(getScale(), scale);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            float factor = (float) animation.getAnimatedValue() / getScale();
            suppMatrix.postScale(factor, factor, focalX, focalY);
            applyMatrix();
        });
        animator.start();
    }

    /** Where the picture is drawn in the view, or null without a picture. */
    public RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return null;
        }
        // Maps the intrinsic bounds through drawMatrix, giving the picture's edges in the view's
        // content coordinates.
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(displayRect);
        return displayRect;
    }

    public OnPhotoTapListener getOnPhotoTapListener() {
        return onPhotoTapListener;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.onPhotoTapListener = listener;
    }

    public OnViewTapListener getOnViewTapListener() {
        return onViewTapListener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.onViewTapListener = listener;
    }

    /** Fits the current picture into the view again and drops the user's zoom. */
    public void update() {
        Drawable d = imageView.getDrawable();
        fittedDrawable = d;
        // The padded content size; this is the area the picture is fitted into and aligned within.
        float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        suppMatrix.reset();
        // With no drawable, a drawable without positive intrinsic size, or a view not yet laid
        // out, baseMatrix stays identity.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && viewWidth > 0 && viewHeight > 0) {
            // CENTER scales uniformly so the whole picture fits, then centres it: 2000x1000 in a
            // 1000x1000 area becomes 1000x500 at y 250.
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /** Keeps the picture centred where it is smaller than the view and edge to edge elsewhere. */
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        // postConcat applies suppMatrix after baseMatrix, so the pinch focus and pan distances are
        // in view pixels.
        drawMatrix.postConcat(suppMatrix);
        RectF rect = getDisplayRect();
        if (rect != null) {
            float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
            float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
            float dx = align(rect.left, rect.right, viewWidth);
            float dy = align(rect.top, rect.bottom, viewHeight);
            // The correction is folded into suppMatrix, so later gestures start from the aligned
            // position, and drawMatrix is then rebuilt with it.
            if (dx != 0 || dy != 0) {
                suppMatrix.postTranslate(dx, dy);
                drawMatrix.set(baseMatrix);
                drawMatrix.postConcat(suppMatrix);
            }
        }
        imageView.setImageMatrix(drawMatrix);
    }

    /**
     * Returns the shift along one axis. With a view of 1000: a picture 400 wide starting at 0
     * shifts 300; one from 100 to 1500 shifts -100; one from -600 to 800 shifts 200.
     */
    private float align(float start, float end, float viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            return (viewSize - size) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < viewSize ? viewSize - end : 0;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        // The parent is stopped from intercepting when a second finger lands, or when a press
        // starts on a zoomed picture. At minimum scale, a one-finger drag can still go to a
        // scrolling parent.
        if (((action == MotionEvent.ACTION_DOWN && getScale() > minimumScale)
                || action == MotionEvent.ACTION_POINTER_DOWN) && v.getParent() != null) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The scale detector runs first so that isInProgress is current when the scroll listener
        // checks it.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Consuming every event keeps the rest of each gesture coming to this view.
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // a new size or a new picture is fitted again; other layout passes keep the zoom
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop
                || imageView.getDrawable() != fittedDrawable) {
            update();
        }
    }
}
