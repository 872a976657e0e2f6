package com.belrebex.qoffice.biz.selector.imaging.core;

/**
 * The image editor's tool modes: none, doodle (pen strokes), mosaic (pixelating strokes) and clip
 * (rotate and confirm).
 */
public enum IMGMode {
    NONE, DOODLE, MOSAIC, CLIP
}
