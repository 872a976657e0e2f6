/*
 * A text view that shows a step count as the string StepCalculator.formatSteps returns for it.
 */
package com.belrebex.pedometer.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belrebex.pedometer.StepCalculator;

/**
 * 步数显示textview
 *
 */
public class PedometerScrollTxt extends AppCompatTextView {

    public PedometerScrollTxt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStep(int step) {
        setText(StepCalculator.formatSteps(step));
    }

}
