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
     * @param newShapeW
     * @param newShapeH
     * @param oldShapeW
     * @param oldShapeH
     * @param offsetX
     * @param offsetY
     */
    void onShapeChanged(int newShapeW, int newShapeH, int oldShapeW, int oldShapeH, float offsetX, float offsetY);

    void onTouchBegin(MotionEvent event);

    void onTouchMove(MotionEvent event);

    void onTouchEnd(MotionEvent event);

    void onTouchCancel(MotionEvent event);

    void onDragMove(MotionEvent event);

    void setMarkStatus(int status);

    void onPanEnd(MotionEvent event);

    void onPanStart(MotionEvent event);

    void onZoomStart(MotionEvent event);

    /**
     * A placed writing item was pressed and is about to move.
     */
    void onDragStart(MotionEvent event);

    /**
     * The dragged item was let go. True when the host deleted it there.
     */
    boolean onDragEnd(MotionEvent event);

    void onDragFinished();

    /**
     * 当手写项被点击编辑的时候回调
     *
     * @param writingItem
     */
    void onEditWritingItem(WritingItem writingItem);

}
