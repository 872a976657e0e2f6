/*
 * Copies Android camera sizes into plain width and height holders that do not keep the Camera.Size
 * objects; fromSizes converts a whole list, keeping its order.
 */
package com.belrebex.base.core.utils;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

public class CameraSize {

    private int width = 0;
    private int height = 0;
    public CameraSize() {

    }

    public CameraSize(Camera.Size size) {
        this.width = size.width;
        this.height = size.height;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    /**
     * A null list gives null, not an empty list; otherwise there is one entry per input size, in
     * the same order.
     */
    public static List<CameraSize> fromSizes(List<Camera.Size> sizes){
        if (sizes == null){
            return null;
        }
        List<CameraSize> cameraSizeList = new ArrayList<>(sizes.size());
        for(Camera.Size size: sizes){
            cameraSizeList.add(new CameraSize(size));
        }
        return cameraSizeList;
    }
}
