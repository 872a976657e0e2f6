/*
 * Eight ascending width presets from 0.2 to 10, shared as an interface constant.
 */
package com.belrebex.document_mark.annotationview.stroke.model;

public interface StrokeWidths {
    float[] widths = new float[]{
            0.2f, 0.6f, 1.2f, 2.0f, 3f, 5f, 8f, 10.0f,
    };
}
