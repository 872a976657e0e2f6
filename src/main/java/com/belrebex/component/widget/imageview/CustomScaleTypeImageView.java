/*
 * Draws the image through a matrix instead of a built-in scale type. When the custom_scale_type
 * attribute is 1, it scales the drawable evenly so its height matches the view's, and it rebuilds
 * that matrix each time the frame is set.
 */
package com.belrebex.component.widget.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.belrebex.component.R;

public class CustomScaleTypeImageView extends AppCompatImageView {

    private int scaleToFitHeight = 1;


    public CustomScaleTypeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomScaleTypeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // MATRIX is required so that the matrix built in updateMatrix is the one used for drawing.
        setScaleType(ImageView.ScaleType.MATRIX);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomScaleTypeImageView);
        // Without the attribute the value is 0, so the matrix stays identity and the drawable is
        // drawn at its intrinsic size from the top-left.
        scaleToFitHeight = a.getInt(R.styleable.CustomScaleTypeImageView_custom_scale_type, 0);
        a.recycle();
    }

    private void updateMatrix() {
        Matrix matrix = getImageMatrix();
        matrix.reset();

        float viewWidth = getWidth() ;
        float viewHeight = getHeight() ;
        if (getDrawable() == null) {
            return;
        }
        float drawableWidth = getDrawable().getIntrinsicWidth();
        float drawableHeight = getDrawable().getIntrinsicHeight();

        // scale type 1: fit the drawable's height to the view's height
        if (scaleToFitHeight == 1) {
            // Example: a view height of 600 and a drawable height of 300 give scale 2 on both
            // axes. The pivot at 0,0 keeps the top-left corner fixed.
            float scale = viewHeight / drawableHeight;
            matrix.postScale(scale, scale, 0, 0);
        }

        setImageMatrix(matrix);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);

        // This runs after super.setFrame, so getWidth and getHeight already report the new bounds.
        updateMatrix();

        return changed;
    }

}
