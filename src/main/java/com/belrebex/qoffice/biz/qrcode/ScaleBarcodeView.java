/*
 * Barcode preview view that adds pinch zoom for the camera. When a second finger goes down it
 * records the distance between the first two pointers, and on each multi-pointer move it asks the
 * camera instance to change its parameters, stepping the zoom one level in the direction the
 * fingers moved.
 */
package com.belrebex.qoffice.biz.qrcode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.camera.CameraInstance;
import com.belrebex.base.core.utils.LogUtils;

public class ScaleBarcodeView extends BarcodeView {

    public ScaleBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleBarcodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Distance between the first two pointers at the previous zoom step; each step compares
     * against it.
     */
    private float lastPinchDistance = 0;

    /**
     * Reads pointer indices 0 and 1, so it is only called while at least two pointers are down.
     */
    private float getPointerDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        float distance = (float) Math.sqrt((x * x) + (y * y));

        return distance;
    }


    /**
     * Moves the zoom by exactly one level per move event, whatever the size of the distance
     * change, clamped to 0..getMaxZoom(). With zoom 5, max 30 and a distance of 120 after 100,
     * zoom becomes 6; an unchanged distance leaves it at 5.
     */
    private void applyPinchZoom(MotionEvent event, Camera.Parameters params) {
        int maxZoom = params.getMaxZoom();
        int zoom = params.getZoom();
        float pinchDistance = getPointerDistance(event);
        if (pinchDistance > lastPinchDistance) {
            // zoom in
            if (zoom < maxZoom)
                zoom++;
        } else if (pinchDistance < lastPinchDistance) {
            // zoom out
            if (zoom > 0)
                zoom--;
        }

        lastPinchDistance = pinchDistance;
        params.setZoom(zoom);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(final MotionEvent event) {

        // 得到触屏事件
        int action = event.getActionMasked();
        // 多点同时按下
        if (event.getPointerCount()>1) {
            LogUtils.logTrace("onTouchEvent","two");
            if(action==MotionEvent.ACTION_POINTER_DOWN){
                lastPinchDistance = getPointerDistance(event);
            }else if(action==MotionEvent.ACTION_MOVE){
                final CameraInstance cameraInstance = getCameraInstance();
                if( cameraInstance != null ){
                    cameraInstance.changeCameraParameters(parameters -> {
                        applyPinchZoom(event,parameters);
                        return parameters;
                    });
                }
            }
        }
        // Every touch, single-finger ones included, is consumed here and not passed back to the
        // parent.
        return true;
    }

}
