package com.belrebex.qoffice.video.orientation;

/**
 * Reports the device rotation in degrees (0, 90, 180, 270), or -1 while it is not known yet.
 */
public interface OrientationProvider {
    int getDeviceRotation();
}
