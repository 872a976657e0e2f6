/*
 * Stand-in for the AMap map SDK's map view, which no registry here serves: the map renderer isn't
 * rebuilt, so the view draws nothing of its own. Own code, written from this project's calls: it
 * owns one AMap and hands a tap to it.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map.attach(this);
        setOnClickListener(v -> map.onTap());
    }

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent event) {
        map.onTouch(event);
        return super.dispatchTouchEvent(event);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }
}
