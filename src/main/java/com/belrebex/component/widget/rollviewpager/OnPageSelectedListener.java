package com.belrebex.component.widget.rollviewpager;

/**
 * Told which page of a RollPagerView became the current one.
 */
public interface OnPageSelectedListener {
    void onPageSelected(int position);
}
