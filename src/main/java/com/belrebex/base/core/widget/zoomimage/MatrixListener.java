package com.belrebex.base.core.widget.zoomimage;

import android.graphics.Matrix;

/**
 * Told each time ZoomController builds a new display matrix.
 */
public interface MatrixListener {
    void onMatrixChanged(Matrix matrix);
}
