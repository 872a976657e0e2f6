/*
 * Stand-in for the office document engine, which isn't part of this repository and is served by no
 * registry: the host side of the engine, that the reader screen implements. Own code, written from
 * this project's calls.
 */
package com.belrebex.office.system;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.List;

public interface OfficeFrame {

    Activity getActivity();

    void updateToolbar();

    void showProgressBar(boolean full);

    boolean handleEvent(int eventID, Object obj);

    boolean isErrorDialogShown();

    boolean isPasswordDialogShown();

    void onPageChanged();

    boolean isOriginalSizeIgnored();

    byte getPageListViewMovingPosition();

    int getToolbarHeight();

    void onZoomChanged();

    boolean onGestureEvent(View view, MotionEvent e1, MotionEvent e2, float velocityX, float velocityY, byte temp);

    String getDefaultEncoding();

    boolean isEncodingDialogShown();

    boolean isZoomEnabled();

    boolean isPageNumberShown();

    boolean isProgressShown();

    void onOpenFinished();

    File getStorageDirectory();

    Object getBackgroundColor();

    byte getViewMode();

    void setVisibleFlag(boolean visibleFlag);

    boolean isVisibleFlag();

    boolean isFindDialogShown();

    void updateOutline(List<Integer> outlineItemList);
}
