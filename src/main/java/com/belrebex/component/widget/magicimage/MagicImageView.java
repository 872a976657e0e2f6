/*
 * Fetches a bitmap through a shared ImageLoader using a string key built from a local or video
 * uri, and requests it at most screenWidth pixels on each side. The setters store the key,
 * placeholder and callback, then call loadImage. onLayout calls loadImage again once the view has
 * a size. imageContainer tracks the request in flight: a repeated call for the same key does
 * nothing, and a new key cancels the old request. Results are checked against the current key
 * before they are shown, and setImageBitmap can fade the image in.
 */
package com.belrebex.component.widget.magicimage;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.belrebex.component.VolleyManager;
import com.belrebex.component.volley.VolleyError;
import com.belrebex.component.volley.image.ImageLoader;

public class MagicImageView extends AppCompatImageView {

    private ImageLoader imageLoader ;
    private String imageKey ;
    private Drawable placeholderDrawable ;
    private ImageLoader.ImageContainer imageContainer ;
    private int errorImageResId ;
    private int defaultDuration = 400 ;
    private int animateDuration = defaultDuration ;
    private boolean animate = false ;
    /**
     * Defaults to the display width in pixels. The load passes it as both the maximum width and
     * the maximum height.
     */
    public int screenWidth = 0;
    private LoadCallback callback;

    public interface LoadCallback {
        void onLoadFinished();
    }

    public MagicImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public MagicImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        imageLoader = VolleyManager.getInstance().getRequestQueue() ;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        loadImage(true);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    /**
     * Loads a local image by uri, keyed together with the given width.
     *
     * @param uri The uri of the local image
     * @param screenWidth Width and height requested for the image.
     * @param placeholderDrawable Drawable shown when no image is available.
     */
    public void setLocalImage(String uri, int screenWidth, Drawable placeholderDrawable, LoadCallback callback) {
        // The width is part of the local key, so one uri loaded at two widths gives two separate
        // keys. The video key below has no width.
        this.imageKey = "local:" + uri+ "_"+screenWidth;
        this.screenWidth=screenWidth;
        this.callback = callback;
        if (placeholderDrawable != null) {
            this.placeholderDrawable = placeholderDrawable;
        }
        loadImage(false);
    }

    /**
     * Loads a video thumbnail by uri.
     *
     * @param uri The uri of the video
     * @param screenWidth Width and height requested for the image.
     * @param placeholderDrawable Drawable shown when no image is available.
     */
    public void setVideoImage(String uri, int screenWidth, Drawable placeholderDrawable, LoadCallback callback) {
        this.imageKey = "video:" + uri;
        this.screenWidth=screenWidth;
        this.callback = callback;
        if (placeholderDrawable != null) {
            this.placeholderDrawable = placeholderDrawable;
        }
        loadImage(false);
    }

    private void loadImage(final boolean fromLayout) {
        int width = getWidth() ;
        int height = getHeight() ;
        // A view that is wrap_content in both width and height can still be 0×0 before its image
        // arrives, so it is allowed to load anyway.
        boolean wrapContent = getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT &&
                getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT ;

        if (width == 0 && height == 0 && !wrapContent) {
            return ;
        }

        // With no key, any request is dropped and the placeholder is shown if one is set.
        if (TextUtils.isEmpty(imageKey)) {
            if (imageContainer != null) {
                imageContainer.cancelRequest() ;
                imageContainer = null ;
            }
            if (placeholderDrawable != null) {
                setImageDrawable(placeholderDrawable) ;
            }
            return ;
        }

        if (imageContainer != null && imageContainer.getRequestUrl() != null) {
            if (imageContainer.getRequestUrl().equals(imageKey)) {
                // if the request is from same url, return
                return ;
            } else {
                // if there is a pre-existing request, cancel it
                imageContainer.cancelRequest() ;
                setImageBitmap(null); //解决原先使用过的容器遗留的数据问题
            }
        }

        if (imageLoader == null) {
            return ;
        }


        imageContainer = imageLoader.get(imageKey, new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (errorImageResId != 0) {
                    setImageResource(errorImageResId);
                }
                else {
                    setImageDrawable(placeholderDrawable) ;
                }
            }

            @Override
            public void onResponse(final ImageLoader.ImageContainer response, boolean isImmediate) {
                // An immediate answer that arrives during onLayout is re-posted to the view's
                // queue, so the image is not set inside the layout pass. The repost passes false
                // and so takes the else branch.
                if (isImmediate && fromLayout) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            onResponse(response, false);
                        }
                    });
                } else {
                    // Comparing against imageKey drops the result of an earlier key whose request
                    // finished after the key changed.
                    if (response.getBitmap() != null &&
                            !TextUtils.isEmpty(response.getRequestUrl()) &&
                            response.getRequestUrl().equals(imageKey)) {

                        // Immediate hits appear without the fade, and animate stays false for
                        // later loads until setAnimate(true) is called again.
                        if (isImmediate) {
                            animate = false;
                        }
                        setImageBitmap(response.getBitmap());

                    } else if (placeholderDrawable != null) {
                        setImageDrawable(placeholderDrawable) ;
                    }
                    // The callback fires after a bitmap or the placeholder is shown, but not from
                    // onErrorResponse.
                    if (callback != null)
                        callback.onLoadFinished();
                }
            }
        }, screenWidth, screenWidth);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing imageContainer on detach means the next layout starts a fresh request even for
        // the same key.
        if (imageContainer != null) {
            imageContainer.cancelRequest() ;
            setImageBitmap(null); //解决原先使用过的容器遗留的数据问题
            imageContainer = null ;
        }
        super.onDetachedFromWindow();
    }

    public void setAnimate(boolean v) {
        animate = v ;
    }

    public void setAnimateDuration(int duration) {
        animateDuration = duration ;
    }

    public void setErrorImageResId(int errorImageResId) {
        this.errorImageResId = errorImageResId;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);

        // The fade also runs for the null bitmaps set when a request is cancelled.
        if (animate) {
            ObjectAnimator oa = ObjectAnimator.ofFloat(this, "alpha", 0.0f, 1f);
            oa.setDuration(animateDuration);
            oa.start();
        }
    }

}
