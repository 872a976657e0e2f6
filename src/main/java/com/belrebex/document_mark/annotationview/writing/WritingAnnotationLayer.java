/*
 * Keeps a list of handwritten word-bitmap items placed on a document, draws them, and turns
 * touches into selecting, dragging, corner-handle resizing and two-finger scaling and rotating of
 * one current item. Touch points go through the ZoomPanState mapper into content space.
 * hitTestDown picks the topmost item hit, and setCurrent records its starting bounds, scale and
 * rotation. onTouchMove, applyScale and updateGesture then change that item, and
 * revertIfNotIntersecting can restore the recorded state. setMapper must be called before touches
 * arrive, and before addItem when no sign area is selected, because those paths dereference the
 * mapper.
 */
package com.belrebex.document_mark.annotationview.writing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.document_mark.annotationview.AnnotationSizes;
import com.belrebex.document_mark.annotationview.GeometryUtils;
import com.belrebex.document_mark.annotationview.TapDetector;
import com.belrebex.document_mark.annotationview.ZoomPanState;
import com.belrebex.document_mark.annotationview.selection.SignArea2;
import com.belrebex.document_mark.annotationview.selection.SignAreaManager;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class WritingAnnotationLayer extends TapDetector {
    /**
     * Pixel sizes for the corner handle's double-arrow drawing, converted from dp once in the
     * static block below.
     */
    private static final int ARM_LENGTH;
    private static final int ARROW_LENGTH;
    private static final int LINE_GAP;
    /**
     * Clamp range for an item's scale, used by both applyScale and updateGesture. Being public and
     * non-final, these can be changed by any code, and the change affects every layer.
     */
    public static float MAX_SCALE = 3.0f;
    public static float MIN_SCALE = 0.5f;
    /**
     * Pixels taken off an item's height when a mode-1 item is drawn; see drawItems.
     */
    private static final int SHRINK_MARGIN;
    private static final int STROKE_WIDTH;
    private Paint bitmapPaint;
    private Paint borderPaint;
    private ZoomPanState coordinateMapper;
    private Context context;
    /**
     * The item being edited. It is set by addItem and setCurrent, and cleared by removeCurrent and
     * by the clear-all path of removeMatching.
     */
    private WritingItem current = null;
    /**
     * downRect, downRotation and downScale hold a snapshot of the current item taken in
     * setCurrent, which revertIfNotIntersecting restores.
     */
    private RectF downRect;
    private float downRotation;
    private float downScale;
    private Paint handlePaint;
    /**
     * True when the last hitTestDown landed on an item's resize handle. onTouchMove then scales
     * instead of dragging, and setCurrent zeroes downTime.
     */
    private boolean isHandleHit = false;
    private Paint maskPaint;
    private SignAreaManager selection;
    /**
     * These are shared by two gestures: a two-finger pinch, where they are the pointer distance
     * and angle, and a handle drag, where lastSpan is the finger's distance from downCenter. Each
     * update multiplies the scale by new span over old span.
     */
    private float lastSpan;
    private float lastAngle;
    /**
     * The item's centre at the moment the handle is pressed, used as the pivot for measuring the
     * drag distance.
     */
    private PointF downCenter;
    private Paint crossPaint;
    /**
     * Drawing follows list order, and hitTestDown walks the list backwards so the item drawn on
     * top wins. setItems stores the caller's list reference, so the caller and the layer share one
     * list.
     */
    private List<WritingItem> items = new LinkedList<>();

    static {
        LINE_GAP = CommonUtils.dpToPxDefault(1);
        ARM_LENGTH = CommonUtils.dpToPxDefault(5);
        ARROW_LENGTH = CommonUtils.dpToPxDefault(4);
        STROKE_WIDTH = CommonUtils.dpToPxDefault(1);
        SHRINK_MARGIN = CommonUtils.dpToPxDefault(20);
    }

    public void setSelection(SignAreaManager selection) {
        this.selection = selection;
    }

    public void setItems(List<WritingItem> items) {
        this.items = items;
    }

    // Draws the resize handle at the bottom-right corner with a diagonal double arrow.
    private void drawCornerHandle(Canvas canvas, float rotation, float scale, RectF bounds, RectF handleRect) {
        canvas.save();
        canvas.rotate(rotation, bounds.centerX(), bounds.centerY());
        // The stored handle rect sits on the unscaled corner. Pushing its centre out by half the
        // width and height times (scale − 1) moves it to the scaled corner; for example, width 200
        // at scale 1.5 shifts x by 50. The canvas rotation above uses the same centre, so the
        // handle follows the item's rotation.
        float centerX = handleRect.centerX() + (bounds.width() / 2.0f) * (scale - 1.0f);
        float centerY = handleRect.centerY() + (bounds.height() / 2.0f) * (scale - 1.0f);
        canvas.drawCircle(centerX, centerY, WritingItem.HANDLE_RADIUS, this.handlePaint);
        Path path = new Path();
        // The upper arm starts LINE_GAP up-left of the centre and runs ARM_LENGTH further up-left.
        // Its arrowhead is an L with legs of ARROW_LENGTH along +x and +y from the tip.
        float upperStartX = centerX - LINE_GAP;
        float upperStartY = centerY - LINE_GAP;
        float upperEndX = upperStartX - ARM_LENGTH;
        float upperEndY = upperStartY - ARM_LENGTH;
        canvas.drawLine(upperStartX, upperStartY, upperEndX, upperEndY, this.crossPaint);
        path.moveTo(ARROW_LENGTH + upperEndX, upperEndY);
        path.lineTo(upperEndX, upperEndY);
        path.lineTo(upperEndX, upperEndY + ARROW_LENGTH);
        // The lower arm mirrors the upper one down-right, with the arrowhead legs pointing back
        // along −x and −y.
        float lowerStartX = centerX + LINE_GAP;
        float lowerStartY = centerY + LINE_GAP;
        float lowerEndX = ARM_LENGTH + lowerStartX;
        float lowerEndY = ARM_LENGTH + lowerStartY;
        canvas.drawLine(lowerStartX, lowerStartY, lowerEndX, lowerEndY, this.crossPaint);
        path.moveTo(lowerEndX - ARROW_LENGTH, lowerEndY);
        path.lineTo(lowerEndX, lowerEndY);
        path.lineTo(lowerEndX, lowerEndY - ARROW_LENGTH);
        // Both arrowheads share one path and are stroked in a single call. restore drops the
        // rotation before the next item is drawn.
        canvas.drawPath(path, this.crossPaint);
        canvas.restore();
    }

    /**
     * The passed paint is used as-is for every word bitmap. The other paints are built here: a
     * dashed red border and a translucent fill for the selected item's frame, plus the handle's
     * grey disc and white arrows. Paint(1) sets the anti-alias flag.
     */
    public WritingAnnotationLayer(Context context, Paint paint) {
        this.context = context;
        this.bitmapPaint = paint;
        Paint borderPaint = new Paint(1);
        this.borderPaint = borderPaint;
        borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(CommonUtils.dipToPxTyped(this.context, 1));
        this.borderPaint.setColor(this.context.getResources().getColor(R.color.c_mark_red));
        this.borderPaint.setPathEffect(new DashPathEffect(new float[]{AnnotationSizes.BORDER_WIDTH, AnnotationSizes.LINE_WIDTH}, 0.0f));
        Paint maskPaint = new Paint(1);
        this.maskPaint = maskPaint;
        maskPaint.setStyle(Paint.Style.FILL);
        this.maskPaint.setColor(this.context.getResources().getColor(R.color.c_white_70));
        Paint handlePaint = new Paint(1);
        this.handlePaint = handlePaint;
        handlePaint.setStyle(Paint.Style.FILL);
        this.handlePaint.setColor(this.context.getResources().getColor(R.color.c_gray5));
        Paint crossPaint = new Paint(1);
        this.crossPaint = crossPaint;
        crossPaint.setStyle(Paint.Style.STROKE);
        this.crossPaint.setColor(-1);
        this.crossPaint.setStrokeWidth(STROKE_WIDTH);
        this.crossPaint.setStrokeCap(Paint.Cap.BUTT);
        this.crossPaint.setStrokeJoin(Paint.Join.MITER);
    }

    /**
     * Returns false when there are no items, no current item, or the current item has mode 2.
     * Otherwise it maps the up point into content space and returns the result of the inherited
     * isTapAt.
     */
    public boolean handleTouchUp(MotionEvent motionEvent) {
        if (CollectionUtils.isEmptyCollection(this.items) || this.current == null || getCurrent().getMode() == 2) {
            return false;
        }
        PointF point = this.coordinateMapper.screenToContentNoMargin(motionEvent.getX(), motionEvent.getY());
        String debugMessage = "!!!! upWriting event:" + motionEvent + " pointF:" + point;
        return isTapAt(point);
    }

    /**
     * Centres the item on the selected sign area and binds it to that area as its target. When no
     * area is selected, the item is centred on the mapper's content centre. For example, bounds
     * centred at (50,40) and an area centred at (300,200) give a translation of (250,160). An item
     * with null bounds is neither added nor made current.
     */
    public void addItem(WritingItem writingItem) {
        RectF bounds = writingItem.getBounds();
        PointF pointF;
        if (this.selection != null && this.selection.getSelectedArea() != null) {
            SignArea2 selectedArea = this.selection.getSelectedArea();
            RectF areaBounds = selectedArea.getRect();
            pointF = new PointF(areaBounds.centerX(), areaBounds.centerY());
            writingItem.setTarget(selectedArea);
        } else {
            pointF = this.coordinateMapper.getCenterContent();
        }
        if (bounds != null) {
            writingItem.translate(pointF.x - bounds.centerX(), pointF.y - bounds.centerY());
            this.current = writingItem;
            writingItem.setSelected(true);
            this.items.add(writingItem);
        }
    }

    public boolean revertIfNotIntersecting() {
        // Only an item bound to a target is checked. If its rotated, scaled bounds no longer
        // overlap the target's rect, the bounds, scale and rotation go back to the setCurrent
        // snapshot, and setBounds rebuilds the handle rect.
        if (this.current == null || this.current.getTarget() == null || RectF.intersects(this.current.getTarget().getRect(), this.current.getRotatedBounds())) {
            return false;
        }
        this.current.setBounds(this.downRect);
        this.current.setScaleRotation(this.downScale, this.downRotation);
        return true;
    }

    /**
     * Without a multi-select manager, every item is removed and current is cleared. In
     * multi-select mode, only the items whose target equals the selected area are removed, and
     * current is left as it is.
     */
    public void removeMatching() {
        if (CollectionUtils.isEmptyCollection(this.items)) {
            return;
        }
        if (this.selection == null || !this.selection.isMultiSelect()) {
            this.items.clear();
            this.current = null;
            return;
        }
        SignArea2 selectedArea = this.selection.getSelectedArea();
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i).getTarget().equals(selectedArea)) {
                this.items.remove(i);
                // Stepping back keeps the index on the element that shifted into the removed slot,
                // so no item is skipped.
                i--;
            }
        }
    }

    /**
     * Does nothing when there is no current item.
     */
    public void removeCurrent() {
        WritingItem writingItem = this.current;
        if (writingItem != null) {
            this.items.remove(writingItem);
            this.current = null;
        }
    }

    /**
     * Records the starting pointer distance and angle, so the first updateGesture measures change
     * relative to this moment.
     */
    public void beginGesture(MotionEvent motionEvent) {
        this.lastSpan = GeometryUtils.pointerDistance(motionEvent);
        this.lastAngle = GeometryUtils.angleBetweenPointers(motionEvent);
    }

    public void updateGesture(MotionEvent motionEvent) {
        if (getCurrent() == null) {
            return;
        }
        float pointerDistance = GeometryUtils.pointerDistance(motionEvent);
        float previousSpan = this.lastSpan;
        // The scale is multiplied by the span ratio and then clamped. For example, a span going
        // from 100 to 150 on scale 1.2 gives 1.2 × 1.5 = 1.8. The new span is stored even when the
        // scale was clamped, so spreading further past MAX_SCALE is lost, and pinching back lowers
        // the scale at once.
        float scale = getCurrent().getScale() * (((pointerDistance - previousSpan) / previousSpan) + 1.0f);
        this.lastSpan = pointerDistance;
        float maxScale = MAX_SCALE;
        if (scale > maxScale) {
            scale = maxScale;
        }
        float minScale = MIN_SCALE;
        if (scale < minScale) {
            scale = minScale;
        }
        float angleBetweenPointers = GeometryUtils.angleBetweenPointers(motionEvent);
        // Rotation accumulates the change in pointer angle since the last event rather than the
        // absolute angle.
        float rotation = (angleBetweenPointers - this.lastAngle) + getCurrent().getRotation();
        this.lastAngle = angleBetweenPointers;
        getCurrent().setScaleRotation(scale, rotation);
    }

    /**
     * Each item, from last to first, is tested twice. First the press is tested against the handle
     * rect moved to the rotated, scaled corner, then against the scaled bounds. Both tests pass
     * the rotation negated. A miss on every item returns false and leaves current unchanged.
     */
    public boolean hitTestDown(MotionEvent motionEvent) {
        if (CollectionUtils.isEmptyCollection(this.items)) {
            return false;
        }
        PointF point = this.coordinateMapper.screenToContentNoMargin(motionEvent.getX(), motionEvent.getY());
        for (int index = this.items.size() - 1; index >= 0; index--) {
            WritingItem writingItem = this.items.get(index);
            boolean isPointInRotatedRect = GeometryUtils.isPointInRotatedRect(point, -writingItem.getRotation(), writingItem.getAdjustedRect());
            String hitMessage = "!!!! isOptContains:" + isPointInRotatedRect;
            if (isPointInRotatedRect) {
                this.isHandleHit = true;
                PointF center = writingItem.getCenter();
                this.downCenter = center;
                // A handle press primes lastSpan as the finger's distance from the item's centre,
                // which applyScale compares against on the next move.
                this.lastSpan = GeometryUtils.distanceBetweenPoints(point, center);
                this.lastAngle = GeometryUtils.angleBetweenPoints(this.downCenter, point);
                String downMessage = "!!!! downWriting mLastDegrees:" + this.lastAngle + " mDownRectCenterPoint:" + this.downCenter;
                setCurrent(writingItem, point);
                return true;
            }
            // Reached only on a handle miss, so a body hit below always starts a drag rather than
            // a resize.
            this.isHandleHit = false;
            if (GeometryUtils.isPointInRotatedRect(point, -writingItem.getRotation(), writingItem.getScaledBounds())) {
                setCurrent(writingItem, point);
                return true;
            }
        }
        return false;
    }

    public void drawItems(Canvas canvas) {
        float scale;
        // Items are drawn in list order. Every transform is pivoted on the bounds centre, so an
        // item scales and rotates in place.
        for (WritingItem writingItem : this.items) {
            RectF bounds = writingItem.getBounds();
            float x = bounds.left + WritingView.WORD_PADDING;
            float y = bounds.top + WritingView.WORD_PADDING;
            List<List<Bitmap>> bitmaps = writingItem.getBitmaps();
            float itemScale = writingItem.getScale();
            float rotation = writingItem.getRotation();
            // A selected item first gets its dashed border and translucent mask, drawn in the same
            // scaled and rotated frame as its words.
            if (writingItem.isSelected()) {
                canvas.save();
                canvas.scale(itemScale, itemScale, bounds.centerX(), bounds.centerY());
                canvas.rotate(rotation, bounds.centerX(), bounds.centerY());
                canvas.drawRect(bounds, this.borderPaint);
                canvas.drawRect(bounds, this.maskPaint);
                canvas.restore();
            }
            canvas.save();
            // An unselected item bound to a fixed target is clipped to that target's rect; while
            // it is selected it is not clipped.
            if (writingItem.getTarget() != null && writingItem.getTarget().isFixed() && !writingItem.isSelected()) {
                canvas.clipRect(writingItem.getTarget().getRect());
            }
            if (writingItem.getMode() == 1) {
                // Mode 1 shrinks the content by SHRINK_MARGIN relative to the height. For example,
                // a height of 100 px, a margin of 20 px and a scale of 1.5 give 0.8 × 1.5 = 1.2.
                scale = ((bounds.height() - SHRINK_MARGIN) / bounds.height()) * itemScale;
            } else {
                scale = itemScale;
            }
            canvas.scale(scale, scale, bounds.centerX(), bounds.centerY());
            canvas.rotate(rotation, bounds.centerX(), bounds.centerY());
            // Words are laid out left to right, each WORD_SPACING after the previous bitmap's
            // width. Each row starts again at the left padding and moves down by LINE_STEP.
            for (int i = 0; i < bitmaps.size(); i++) {
                for (Bitmap bitmap : bitmaps.get(i)) {
                    canvas.drawBitmap(bitmap, x, y, this.bitmapPaint);
                    x += bitmap.getWidth() + WritingView.WORD_SPACING;
                }
                x = bounds.left + WritingView.WORD_PADDING;
                y += WritingView.LINE_STEP;
            }
            canvas.restore();
            if (writingItem.isSelected()) {
                // The handle is drawn after restore, so it is neither clipped nor shrunk by the
                // mode-1 factor. drawCornerHandle applies its own rotation and scale offset.
                drawCornerHandle(canvas, rotation, itemScale, bounds, writingItem.getHandleRect());
            }
        }
    }

    /**
     * Renders the given items onto another canvas, shifted by subtracting offsetX and offsetY,
     * with no selection frames or handles. It returns the union of their rotated, scaled bounds in
     * that shifted space, clamped to 0..maxWidth and 0..maxHeight, or null when CollectionUtils
     * reports the list empty.
     */
    public RectF drawItemsAndMeasure(List<WritingItem> list, Canvas canvas, float offsetX, float offsetY, int maxWidth, int maxHeight) {
        if (CollectionUtils.isEmptyCollection(list)) {
            return null;
        }
        RectF result = null;
        for (WritingItem writingItem : list) {
            RectF bounds = new RectF(writingItem.getBounds());
            shiftRect(bounds, offsetX, offsetY);
            RectF rotatedBounds = new RectF(writingItem.getRotatedBounds());
            shiftRect(rotatedBounds, offsetX, offsetY);
            // The first item seeds the result. unionClamped then grows and clamps it after every
            // item, the first included.
            if (result == null) {
                result = new RectF(rotatedBounds);
            }
            float x = bounds.left + WritingView.WORD_PADDING;
            float y = bounds.top + WritingView.WORD_PADDING;
            List<List<Bitmap>> bitmaps = writingItem.getBitmaps();
            canvas.save();
            // Here clipping uses the target's getBounds() and ignores selection.
            if (writingItem.getTarget() != null && writingItem.getTarget().isFixed()) {
                canvas.clipRect(writingItem.getTarget().getBounds());
            }
            float scale = writingItem.getScale();
            if (writingItem.getMode() == 1) {
                // Uses the same mode-1 shrink as drawItems, so the output matches the on-screen
                // size.
                scale *= (bounds.height() - SHRINK_MARGIN) / bounds.height();
            }
            canvas.scale(scale, scale, bounds.centerX(), bounds.centerY());
            canvas.rotate(writingItem.getRotation(), bounds.centerX(), bounds.centerY());
            for (int i = 0; i < bitmaps.size(); i++) {
                for (Bitmap bitmap : bitmaps.get(i)) {
                    canvas.drawBitmap(bitmap, x, y, this.bitmapPaint);
                    x += bitmap.getWidth() + WritingView.WORD_SPACING;
                }
                x = bounds.left + WritingView.WORD_PADDING;
                y += WritingView.LINE_STEP;
            }
            canvas.restore();
            unionClamped(rotatedBounds, result, maxWidth, maxHeight);
        }
        return result;
    }

    /**
     * Does nothing without a current item. A null or empty list, or a single empty row, removes
     * the current item instead. Otherwise the outer list is copied, while its inner rows stay
     * shared, and layoutBitmaps resizes the bounds and handle rect.
     */
    public void setBitmaps(List<List<Bitmap>> list) {
        WritingItem writingItem = this.current;
        if (writingItem != null) {
            if (CollectionUtils.isEmptyCollection(list) || (list.size() == 1 && CollectionUtils.isEmptyCollection(list.get(0)))) {
                removeCurrent();
                return;
            }
            writingItem.layoutBitmaps(new ArrayList<>(list), true);
            this.current.setSelected(true);
        }
    }

    public WritingItem getCurrent() {
        return this.current;
    }

    public List<WritingItem> getItems() {
        return this.items;
    }

    /**
     * Handles a move only while there is a current item, returning true in that case. After a
     * handle press the item is scaled by the finger's distance from the centre recorded at the
     * press; the angle argument is not read by applyScale.
     */
    public boolean onTouchMove(MotionEvent motionEvent) {
        if (!CollectionUtils.isEmptyCollection(this.items) && this.current != null) {
            PointF point = this.coordinateMapper.screenToContentNoMargin(motionEvent.getX(), motionEvent.getY());
            if (this.isHandleHit) {
                applyScale(GeometryUtils.distanceBetweenPoints(this.downCenter, point), 0.0f);
            } else {
                // A drag offsets the bounds and handle rect by the movement since currentPoint.
                // currentPoint is first set by setCurrent at the press and then updated on every
                // move, so the offsets are incremental.
                PointF previousPoint = this.currentPoint;
                float dx = point.x - previousPoint.x;
                float dy = point.y - previousPoint.y;
                getCurrent().getBounds().offset(dx, dy);
                getCurrent().getHandleRect().offset(dx, dy);
            }
            this.currentPoint = point;
            return true;
        }
        return false;
    }

    public boolean isCurrentSelected() {
        WritingItem writingItem = this.current;
        return writingItem != null && writingItem.isSelected();
    }

    /**
     * Returns true only when it cleared the flag. The item stays current, so it can still be moved
     * or removed.
     */
    public boolean deselectCurrent() {
        WritingItem writingItem = this.current;
        if (writingItem == null || !writingItem.isSelected()) {
            return false;
        }
        this.current.setSelected(false);
        return true;
    }

    /**
     * Uses the same ratio-and-clamp as updateGesture but sets only the scale. For example, a
     * finger distance from the centre going from 80 to 120 multiplies the scale by 1.5, and a
     * clamped result is capped at MAX_SCALE or MIN_SCALE.
     */
    public void applyScale(float span, float angle) {
        float previousSpan = this.lastSpan;
        float scale = getCurrent().getScale() * (((span - previousSpan) / previousSpan) + 1.0f);
        this.lastSpan = span;
        float maxScale = MAX_SCALE;
        if (scale > maxScale) {
            scale = maxScale;
        }
        float minScale = MIN_SCALE;
        if (scale < minScale) {
            scale = minScale;
        }
        this.current.setScale(scale);
    }

    public void setMapper(ZoomPanState zoomPanState) {
        this.coordinateMapper = zoomPanState;
    }

    public void setCurrent(WritingItem writingItem, PointF pointF) {
        WritingItem previous = this.current;
        if (previous != null) {
            // released stays false only when the same item, already selected, is pressed again.
            // The previous item is deselected before the new one is selected.
            if (previous == writingItem && previous.isSelected()) {
                this.released = false;
            } else {
                this.released = true;
            }
            this.current.setSelected(false);
        } else {
            this.released = true;
        }
        this.current = writingItem;
        // The bounds are copied into a new RectF, so later drags do not alter this snapshot used
        // by revertIfNotIntersecting.
        this.downRect = new RectF(this.current.getBounds());
        this.downRotation = this.current.getRotation();
        this.downScale = this.current.getScale();
        this.currentPoint = pointF;
        this.downPoint = pointF;
        String debugMessage = "!!!! setCurrent mDownPointF:" + this.downPoint + " mDownScale:" + this.downScale;
        // A handle press sets downTime to 0 rather than the clock. downTime, downPoint,
        // currentPoint and released are inherited from TapDetector.
        if (this.isHandleHit) {
            this.downTime = 0L;
        } else {
            this.downTime = System.currentTimeMillis();
        }
        this.current.setSelected(true);
    }

    /**
     * Grows target in place to cover source, then clamps target to [0, maxWidth] × [0, maxHeight].
     * For example, target (10,10,50,50), source (−5,20,120,40) and limits 100×100 give
     * (0,10,100,50).
     */
    private void unionClamped(RectF source, RectF target, int maxWidth, int maxHeight) {
        float left = source.left;
        if (left < target.left) {
            target.left = left;
        }
        float top = source.top;
        if (top < target.top) {
            target.top = top;
        }
        float right = source.right;
        if (right > target.right) {
            target.right = right;
        }
        float bottom = source.bottom;
        if (bottom > target.bottom) {
            target.bottom = bottom;
        }
        if (target.left < 0.0f) {
            target.left = 0.0f;
        }
        if (target.top < 0.0f) {
            target.top = 0.0f;
        }
        float widthLimit = maxWidth;
        if (target.right > widthLimit) {
            target.right = widthLimit;
        }
        float heightLimit = maxHeight;
        if (target.bottom > heightLimit) {
            target.bottom = heightLimit;
        }
    }

    /**
     * Subtracts the offsets, so positive values move the rect left and up, the same as offset(−dx,
     * −dy).
     */
    private void shiftRect(RectF rectF, float dx, float dy) {
        rectF.left -= dx;
        rectF.right -= dx;
        rectF.top -= dy;
        rectF.bottom -= dy;
    }
}
