/*
 * Handles taps for a PhotoViewAttacher. A double tap moves the zoom from below medium to medium,
 * from medium up to maximum, and from maximum back to minimum, animating around the tapped point.
 * A single tap inside the displayed photo reports its position as fractions of the photo's size.
 * Any other single tap goes to the view tap listener.
 */
package com.belrebex.component.widget.photoview;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoViewGestureListener implements GestureDetector.OnDoubleTapListener {

    private PhotoViewAttacher attacher;

    public PhotoViewGestureListener(PhotoViewAttacher attacher) {
        setAttacher(attacher);
    }

    public void setAttacher(PhotoViewAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        if (attacher == null)
            return false;

        // An ArrayIndexOutOfBoundsException thrown here is swallowed, and the double tap is still
        // reported as handled.
        try {
            float scale = attacher.getScale();
            float x = event.getX();
            float y = event.getY();
            // Example with minimum 1, medium 1.75 and maximum 3: scale 1 goes to 1.75, scale 2
            // goes to 3, and scale 3 goes back to 1.
            if (scale < attacher.getMediumScale()) {
                attacher.setScale(attacher.getMediumScale(), x, y, true);
            }  else if (scale >= attacher.getMediumScale() && scale < attacher.getMaximumScale()) {
                attacher.setScale(attacher.getMaximumScale(), x, y, true);
            } else {
                attacher.setScale(attacher.getMinimumScale(), x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {}

        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        if (attacher == null)
            return false;

        ImageView imageView = attacher.getImageView();

        if (null != attacher.getOnPhotoTapListener()) {
            RectF displayRect = attacher.getDisplayRect();

            if (null != displayRect) {
                float x = event.getX(), y = event.getY();

                // Check to see if the user tapped on the photo
                if (displayRect.contains(x, y)) {

                    // Example: a display rect with left 100 and width 400, tapped at x 300, gives
                    // 0.5. Values run from 0 to 1 across the photo.
                    float xResult = (x - displayRect.left)
                        / displayRect.width();
                    float yResult = (y - displayRect.top)
                        / displayRect.height();

                    attacher.getOnPhotoTapListener().onPhotoTap(imageView, xResult, yResult);
                    return true;
                }
            }
        }
        // Reached when there is no photo listener, no display rect, or the tap missed the photo.
        // The method returns false even after notifying this listener.
        if (attacher.getOnViewTapListener() != null) {
            attacher.getOnViewTapListener().onViewTap(imageView, event.getX(), event.getY());
        }
        return false;
    }

}
