package com.belrebex.document_mark.annotationview;

import android.view.MotionEvent;

import com.belrebex.document_mark.annotationview.writing.WritingItem;

/**
 * Receives each stage of a touch gesture on the annotation layer, plus shape and writing-item
 * changes.
 */
public interface TouchHandler {
    /**
     * 当图形变化的时候回调
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @param scaleX
     * @param scaleY
     */
    void onShapeChanged(int left, int top, int right, int bottom, float scaleX, float scaleY);

    void onTouchBegin(MotionEvent event);

    void onTouchMove(MotionEvent event);

    void onTouchEnd(MotionEvent event);

    void onTouchCancel(MotionEvent event);

    void onLongPress(MotionEvent event);

    void setPenWidth(int penWidth);

    void onScrollStart(MotionEvent event);

    void onScroll(MotionEvent event);

    void onFling(MotionEvent event);

    boolean onTouchEvent(MotionEvent event);

    void onTouchReset();

    /**
     * Gets the raw event, so the handler can read every pointer.
     */
    void onMultiTouchStart(MotionEvent event);

    /**
     * 当手写项变化的时候回调
     *
     * @param writingItem
     */
    void onItemChanged(WritingItem writingItem);

}
