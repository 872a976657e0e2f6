/*
 * Base for stroke rendering: it turns touch events into points, gives each a speed-based width and
 * keeps finished strokes as color-tagged point groups. handleTouch maps each event into content
 * coordinates through zoomState and routes down, move and up to startStroke, moveStroke and
 * endStroke. moveStroke feeds the Bézier curveSmoother, the subclass's interpolate fills points
 * and segmentPoints, and drawPending renders them through the subclass's drawPoints. endStroke
 * pushes each group onto the head of strokes, so undo pops the newest first. setPaint must be
 * called before a stroke starts, and zoomState must be set before any move.
 */
package com.belrebex.document_mark.annotationview.stroke.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.document_mark.annotationview.ZoomPanState;
import com.belrebex.document_mark.annotationview.selection.SignArea2;
import com.belrebex.document_mark.annotationview.selection.SignAreaManager;
import com.belrebex.document_mark.annotationview.curve.BezierCurve;
import com.belrebex.document_mark.annotationview.stroke.model.StrokeGroup;
import com.belrebex.document_mark.annotationview.stroke.model.StrokePoint;

import java.util.ArrayList;
import java.util.LinkedList;

public abstract class StrokeDrawer {
    /**
     * Points interpolated but not yet drawn; drawPoints empties it.
     */
    protected ArrayList<StrokePoint> segmentPoints;
    /**
     * Previously drawn point that the next segment starts from; null means the next batch seeds
     * it.
     */
    protected StrokePoint lastPoint;
    /**
     * Last raw touch point, from which moveStroke measures distance.
     */
    protected StrokePoint currentPoint;
    protected ArrayList<StrokePoint> points;
    protected ZoomPanState zoomState;
    /**
     * Union of the bounds of counted points, or null when nothing has been counted yet.
     */
    protected RectF dirtyRect;
    protected Paint paint;
    private float minWidth;
    /**
     * Finished strokes, newest at the head.
     */
    private LinkedList<StrokeGroup> strokes;

    private double smoothedWidth;
    /**
     * Paint stroke width captured by setPaint; a later change to the paint's width takes effect
     * only after another setPaint.
     */
    private double baseWidth;
    private double prevSpeed;

    protected SignAreaManager areaManager;

    public StrokeDrawer() {
        minWidth = 0.5f;
        strokes = new LinkedList<>();
        points = new ArrayList<>();
        segmentPoints = new ArrayList<>();
        currentPoint = new StrokePoint(0, 0);
        dirtyRect = null;
        curveSmoother = new BezierCurve();
    }

    /**
     * 根据速度、距离等参数计算粗细，模仿自然笔迹变化
     */
    public double calcWidth(double speed, double prevSpeed, double distance, double scale, double width) {
        // Blends 60% of the current speed with 40% of the previous one; the width is baseWidth *
        // (2 * scale)^-vel, floored at minWidth. With baseWidth 10, scale 8 and both speeds 0.2,
        // vel 0.2 gives 10 * 16^-0.2 ≈ 5.7.
        double vel = speed * 0.6d + prevSpeed * 0.4d;
        double newWidth = baseWidth * Math.exp(-vel * Math.log(2 * scale));
        return newWidth < minWidth ? minWidth : newWidth;
    }

    public void clearStrokes(Canvas canvas) {
        // In multi-select only the selected area's groups are dropped and the rest are redrawn
        // onto the canvas; otherwise every group is discarded.
        if (this.areaManager != null && this.areaManager.isMultiSelect()) {
            LinkedList<StrokeGroup> groups = this.areaManager.getSelectedStrokes();
            for (StrokeGroup group : groups) {
                strokes.remove(group);
            }
            drawStrokes(strokes, canvas, false);
        } else {
            strokes.clear();
        }
        // Also drops the current stroke's points so nothing pending is drawn afterwards.
        points.clear();
        segmentPoints.clear();
    }

    public void expandDirtyRect(StrokePoint point) {
        if (dirtyRect == null) {
            dirtyRect = new RectF(point.getLeft(), point.getTop(), point.getRight(), point.getBottom());
        } else {
            if (point.getLeft() < dirtyRect.left)
                dirtyRect.left = point.getLeft();
            if (point.getTop() < dirtyRect.top)
                dirtyRect.top = point.getTop();
            if (point.getRight() > dirtyRect.right)
                dirtyRect.right = point.getRight();
            if (point.getBottom() > dirtyRect.bottom)
                dirtyRect.bottom = point.getBottom();
        }
    }

    /**
     * 画还未完成的线
     */
    public void drawPending(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        boolean clipped = false;
        if (segmentPoints == null || segmentPoints.size() < 1) {
            return;
        }
        // When the selected area is fixed, ink is clipped to its bounds; save and restore keep the
        // clip from outliving this call.
        if (areaManager != null && areaManager.getSelectedArea() != null && areaManager.getSelectedArea().isFixed()) {
            canvas.save();
            clipped = true;
            RectF rect = areaManager.getSelectedArea().getBounds();
            canvas.clipRect(rect);
            String string = "~~~~ draw canvas.save() clipRect:" + rect;
        }
        // A null paint makes drawPoints use the drawer's own paint and its current color.
        drawPoints(canvas, null, false);
        if (clipped) {
            canvas.restore();
        }
    }

    public void drawStrokes(LinkedList<StrokeGroup> strokes, Canvas canvas, boolean expandDirty) {
        // Starting from null makes the rect cover only what this call redraws; it is reset even
        // when there are no strokes.
        if (expandDirty) {
            dirtyRect = null;
        }
        if (CollectionUtils.isEmptyCollection(strokes)) {
            return;
        }
        // Pending points are dropped so they are not drawn as part of the first group.
        segmentPoints.clear();
        int originColor = paint.getColor();
        for (StrokeGroup group : strokes) {
            // Reset per group so a group's first point does not join the previous group's last
            // point.
            lastPoint = null;
            segmentPoints.addAll(group.getPoints());
            paint.setColor(group.getColor());
            if (areaManager != null) {
                SignArea2 area = areaManager.findAreaOf(group);
                if (area != null && area.isFixed()) {
                    canvas.save();
                    canvas.clipRect(area.getBounds());
                }
                drawPoints(canvas, paint, expandDirty);
                if (area != null && area.isFixed()) {
                    canvas.restore();
                }
            } else {
                drawPoints(canvas, paint, expandDirty);
            }
        }
        // The paint's color changes for each group and is restored here.
        paint.setColor(originColor);
    }

    protected void drawSegmentIfMoved(Canvas canvas, StrokePoint point, Paint paint) {
        // lastPoint must be set; consecutive samples at the same position draw nothing.
        if (this.lastPoint.x != point.x || this.lastPoint.y != point.y) {
            drawSegment(canvas, point, paint);
        }
    }

    public RectF computeDirtyRect() {
        if (CollectionUtils.isEmptyCollection(strokes)) {
            return null;
        }
        // Rebuilt from every stored point; with no strokes, null is returned and the old rect
        // stays as it was.
        dirtyRect = null;
        for (StrokeGroup group : strokes) {
            for (StrokePoint point : group.getPoints()) {
                expandDirtyRect(point);
            }
        }
        return dirtyRect;
    }

    public LinkedList<StrokeGroup> getStrokes() {
        return this.strokes;
    }

    public RectF getDirtyRect() {
        return dirtyRect;
    }

    protected BezierCurve curveSmoother;

    /**
     * 开始一条新笔迹（touch事件 down）
     */
    public void startStroke(StrokePoint point, Canvas canvas) {
        if (this.paint == null) {
            throw new NullPointerException("paint不能为null");
        }
        // A new list rather than clearing the old one, since the previous stroke's StrokeGroup
        // holds that list itself.
        this.points = new ArrayList<>();
        // The first point gets 70% of the base width: base 10 gives 7.
        smoothedWidth = baseWidth * 0.7;
        point.width = (float) smoothedWidth;
        prevSpeed = 0.0d;
        this.currentPoint = point;
        // Null makes the first drawn batch seed lastPoint.
        this.lastPoint = null;
    }

    /**
     * 移动笔迹（touch事件 move）
     */
    public void moveStroke(StrokePoint point, Canvas canvas) {
        double newWidth;
        double newSpeed;
        double newDiffWidth;

        double dx = point.x - this.currentPoint.x;// 直角三角形的对边
        double dy = point.y - this.currentPoint.y;// 直角三角形的对边
        // The content delta is multiplied by the zoom scale so speed is measured in screen pixels
        // and zoom does not change stroke width.
        double distance = Math.hypot(
                dx * zoomState.getScale(),
                dy * zoomState.getScale()
        );// 计算两点之间的直线距离

        // A 25 px move gives speed 0.2.
        newSpeed = distance * 0.008f;
        // While fewer than two points are stored, the curve restarts from currentPoint to this
        // point and prevSpeed keeps its value, 0 right after startStroke; afterwards each move
        // replaces prevSpeed and passes it twice, so vel equals the current speed.
        if (this.points.size() < 2) {
            newWidth = calcWidth(newSpeed, prevSpeed, distance, 8.0d, smoothedWidth);
            point.width = (float) newWidth;
            curveSmoother.setSegmentPoints(this.currentPoint, point);
        } else {
            newDiffWidth = newSpeed;
            prevSpeed = newDiffWidth;
            newWidth = calcWidth(newDiffWidth, newDiffWidth, distance, 8.0d, smoothedWidth);
            point.width = (float) newWidth;
            curveSmoother.setTargetPoint(point);
        }

        this.smoothedWidth = newWidth;

        // The subclass samples the curve into points and segmentPoints; drawing happens later in
        // drawPending.
        interpolate(distance);

        this.currentPoint = point;
    }

    protected abstract void interpolate(double distance);

    /**
     * 画由多个点连续而成的线
     *
     * @param paint 画笔
     */
    protected abstract void drawPoints(Canvas canvas, Paint paint, boolean expandDirty);

    protected abstract void drawSegment(Canvas canvas, StrokePoint point, Paint paint);

    public boolean handleTouch(MotionEvent ev, Canvas canvas) {
        int action = ev.getAction() & ev.getActionMasked();
        MotionEvent event = MotionEvent.obtain(ev);
        StrokePoint point = toCanvasPoint(event);
        String string = "~~~~ onTouchEvent point x:" + point.x + " y:" + point.y;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Records the drawing finger so later moves reported for another finger are
                // ignored.
                pointerId = event.getPointerId(0);
                startStroke(point, canvas);
                return true;
            case MotionEvent.ACTION_MOVE:
                // For ACTION_MOVE the action index is 0, so this compares the first pointer's id.
                int index = event.getActionIndex();
                int moveId = event.getPointerId(index);
                if (pointerId != moveId) {
                    // 之前按住的手指未松手，又点了其它地方，跳过非画笔手指的事件
                    return true;
                }
                moveStroke(point, canvas);
                return true;
            case MotionEvent.ACTION_UP:
                pointerId = event.getPointerId(0);
                endStroke(point, canvas);
                return true;
        }
        // Other actions, such as cancel or extra fingers going down or up, are left to the caller.
        return false;
    }

    private int pointerId = 0;

    private StrokePoint toCanvasPoint(MotionEvent event) {
        // Without a zoom state the view coordinates are used as they are.
        if (zoomState == null) {
            return new StrokePoint(event.getX(), event.getY());
        } else {
            PointF p = zoomState.screenToContent(event.getX(), event.getY());
            return new StrokePoint(p.x, p.y);
        }
    }

    /**
     * 完成一条笔迹（touch事件 up）
     */
    public void endStroke(StrokePoint point, Canvas canvas) {
        // Strokes with at most one interpolated point, such as a tap without movement, are not
        // saved.
        if (this.points.size() <= 1) {
            return;
        }

        // The group keeps this very list and takes the paint's color at the moment the finger
        // lifts.
        StrokeGroup strokeGroup = new StrokeGroup(points, paint.getColor());
        strokes.push(strokeGroup);
        // In multi-select the same group object also goes onto the selected area's list, so undo
        // can remove it from both.
        if (areaManager != null && areaManager.isMultiSelect() && areaManager.getSelectedArea() != null) {
            areaManager.getSelectedArea().getStrokes().push(strokeGroup);
        }
    }

    public void setZoomState(ZoomPanState zoomState) {
        this.zoomState = zoomState;
    }

    public void setMinWidth(float minWidth) {
        this.minWidth = minWidth;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
        this.baseWidth = (float) paint.getStrokeWidth();
    }

    /**
     * The list is shared with the caller, not copied.
     */
    public void setStrokes(LinkedList<StrokeGroup> strokes) {
        this.strokes = strokes;
    }

    public void restoreStrokes(LinkedList<StrokeGroup> savedStrokes, Canvas canvas) {
        strokes = savedStrokes;
        drawStrokes(strokes, canvas, false);
    }

    public void setAreaManager(SignAreaManager areaManager) {
        this.areaManager = areaManager;
    }

    /**
     * undoLast=false only redraws. In multi-select the newest group of the selected area is
     * removed from both lists.
     */
    public void undo(Canvas canvas, boolean undoLast) {
        if (areaManager != null && areaManager.isMultiSelect()) {
            LinkedList<StrokeGroup> selectedStrokeGroups = areaManager.getSelectedStrokes();
            if (undoLast && CollectionUtils.isNotEmptyCollection(selectedStrokeGroups)) {
                StrokeGroup group = selectedStrokeGroups.pop();
                strokes.remove(group);
            }
        } else {
            // Outside multi-select the newest group, at the head, is removed.
            if (undoLast && strokes.size() > 0) {
                strokes.pop();
            }
        }
        // Drops pending points before the whole list is replayed onto the canvas.
        segmentPoints.clear();

        drawStrokes(strokes, canvas, false);
    }
}
