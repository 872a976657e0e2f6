package com.belrebex.qoffice.biz.video.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * SurfaceView that registers the given callback on its holder and sizes itself
 * from its suggested minimum size and the measure specs.
 */
@SuppressLint("ViewConstructor")
public class VideoSurfaceView extends SurfaceView {
    final private SurfaceHolder holder;

    public VideoSurfaceView(Context context, SurfaceHolder.Callback callback) {
        super(context);

        holder = getHolder();
        holder.addCallback(callback);
        // Only early platform versions read this type; later versions set the surface type
        // themselves.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize returns the spec size for EXACTLY, the smaller of the two for AT_MOST, and
        // the minimum for UNSPECIFIED. For example, a minimum of 0 with AT_MOST 500 gives 0.
        final int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        final int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

}
