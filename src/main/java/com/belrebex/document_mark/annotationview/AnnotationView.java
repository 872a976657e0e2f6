package com.belrebex.document_mark.annotationview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.document_mark.annotationview.erase.EraseChecker;
import com.belrebex.document_mark.annotationview.selection.SignAreaManager;
import com.belrebex.document_mark.annotationview.stroke.model.DrawDefaults;
import com.belrebex.document_mark.annotationview.stroke.model.StrokeGroup;
import com.belrebex.document_mark.annotationview.stroke.model.StrokeWidths;
import com.belrebex.document_mark.annotationview.stroke.render.BrushDrawer;
import com.belrebex.document_mark.annotationview.writing.WritingAnnotationLayer;
import com.belrebex.document_mark.annotationview.writing.WritingCallback;
import com.belrebex.document_mark.annotationview.writing.WritingItem;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The surface that pen strokes and placed writings are drawn on. It serves three screens:
 * <ul>
 * <li>a PDF page (NativeMarkActivity): the page bitmap, pinch zoom and pan, signing regions,
 * strokes, an eraser and movable writing items, with the mark status kept by the host;</li>
 * <li>a handwriting pad (WritingActivity): strokes that the host crops into one glyph;</li>
 * <li>a signature pad (laid out in XML, DocAutographActivity).</li>
 * </ul>
 * Finished strokes live in a layer bitmap the size of the content; strokes, regions and page all
 * move together through the ZoomPanState transform.
 */
public class AnnotationView extends View {
    /** Mark statuses that the page screen keeps (PageController.getMarkStatus). */
    private static final int STATUS_DRAW = 1;
    private static final int STATUS_DELETE = 3;
    /** Page requests for PageController.turnPage. */
    private static final int NEXT_PAGE = 1;
    private static final int PRE_PAGE = 2;

    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_DRAW = 1;
    private static final int TOUCH_ERASE = 2;
    private static final int TOUCH_PAN = 3;
    private static final int TOUCH_ZOOM = 4;
    private static final int TOUCH_ITEM = 5;
    private static final int TOUCH_ITEM_GESTURE = 6;

    private static final int MASK_COLOR = 0x66000000;

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint maskPaint = new Paint();
    private final BrushDrawer drawer = new BrushDrawer();

    private Bitmap pageBitmap;
    private List<RectF> regions = new ArrayList<>();
    private PageController pageController;
    private TouchHandler touchHandler;
    private WritingCallback writingCallback;
    private TouchPanListener autographListener;

    private ZoomPanState zoomState;
    private Bitmap strokeBitmap;
    private Canvas strokeCanvas;
    private SignAreaManager areaManager;
    private WritingAnnotationLayer writingLayer;
    private EraseChecker eraseChecker;
    private LinkedList<StrokeGroup> pendingMarks;

    private int touchMode = TOUCH_NONE;
    private PointF panStart;

    /** A signature pad, as laid out in XML. */
    public AnnotationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(false);
    }

    /** A handwriting pad that tells the host when a stroke starts and ends. */
    public AnnotationView(Context context, WritingCallback writingCallback) {
        super(context);
        this.writingCallback = writingCallback;
        init(false);
    }

    /**
     * A PDF page. With hasRegData the regions are the only places that take ink; otherwise they
     * are offered as free signing places.
     */
    public AnnotationView(Context context, Bitmap pageBitmap, List<RectF> regions, boolean hasRegData,
                          PageController pageController, TouchHandler touchHandler) {
        super(context);
        this.pageBitmap = pageBitmap;
        this.regions = regions;
        this.pageController = pageController;
        this.touchHandler = touchHandler;
        init(hasRegData);
    }

    private void init(boolean hasRegData) {
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(DrawDefaults.defaultColor);
        strokePaint.setStrokeWidth(CommonUtils.dpToPx(StrokeWidths.widths[4]));
        drawer.setPaint(strokePaint);
        maskPaint.setColor(MASK_COLOR);
        areaManager = new SignAreaManager(getContext(), regions, hasRegData);
        drawer.setAreaManager(areaManager);
        writingLayer = new WritingAnnotationLayer(getContext(), bitmapPaint);
        writingLayer.setSelection(areaManager);
        eraseChecker = new EraseChecker(this);
    }

    private boolean isPage() {
        return pageController != null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            layoutContent(w, h, oldw, oldh);
        }
    }

    /** Fits the content to the view and rebuilds the stroke layer at the content's size. */
    private void layoutContent(int w, int h, int oldw, int oldh) {
        int contentWidth = pageBitmap != null ? pageBitmap.getWidth() : w;
        int contentHeight = pageBitmap != null ? pageBitmap.getHeight() : h;
        zoomState = new ZoomPanState(contentWidth, contentHeight, w, h);
        drawer.setZoomState(zoomState);
        writingLayer.setMapper(zoomState);
        areaManager.setViewport(zoomState);
        if (strokeBitmap == null || strokeBitmap.getWidth() != contentWidth || strokeBitmap.getHeight() != contentHeight) {
            strokeBitmap = Bitmap.createBitmap(contentWidth, contentHeight, Bitmap.Config.ARGB_8888);
            strokeCanvas = new Canvas(strokeBitmap);
        }
        if (pendingMarks != null) {
            drawer.setStrokes(pendingMarks);
            pendingMarks = null;
        }
        redrawStrokes(false);
        if (touchHandler != null) {
            touchHandler.onShapeChanged(w, h, oldw, oldh, zoomState.getMarginX(), zoomState.getMarginY());
        }
    }

    private void redrawStrokes(boolean undoLast) {
        if (strokeCanvas == null) {
            return;
        }
        strokeBitmap.eraseColor(Color.TRANSPARENT);
        drawer.undo(strokeCanvas, undoLast);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (zoomState == null) {
            return;
        }
        canvas.save();
        applyZoom(canvas, true);
        if (pageBitmap != null) {
            canvas.drawBitmap(pageBitmap, 0, 0, bitmapPaint);
        }
        canvas.drawBitmap(strokeBitmap, 0, 0, bitmapPaint);
        canvas.restore();

        canvas.save();
        applyZoom(canvas, false);
        if (!regions.isEmpty()) {
            float left = zoomState.getMarginX();
            float top = zoomState.getMarginY();
            int layer = canvas.saveLayer(null, null);
            canvas.drawRect(left, top, left + zoomState.getContentWidth(), top + zoomState.getContentHeight(), maskPaint);
            areaManager.drawAreas(canvas);
            canvas.restoreToCount(layer);
            areaManager.drawAreaContents(canvas);
        }
        writingLayer.drawItems(canvas);
        canvas.restore();
    }

    /**
     * The ZoomPanState transform: screen = (content + offset [+ margin]) * scale + focus * (1 -
     * scale). Page and strokes are in content space, regions and writings include the margin.
     */
    private void applyZoom(Canvas canvas, boolean withMargin) {
        float scale = zoomState.getScale();
        PointF focus = zoomState.getLastFocus();
        if (focus != null) {
            canvas.translate(focus.x * (1 - scale), focus.y * (1 - scale));
        }
        canvas.scale(scale, scale);
        canvas.translate(zoomState.getOffsetX() + (withMargin ? zoomState.getMarginX() : 0),
                zoomState.getOffsetY() + (withMargin ? zoomState.getMarginY() : 0));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomState == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                onSecondPointerDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onMove(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (touchMode == TOUCH_ZOOM || touchMode == TOUCH_ITEM_GESTURE) {
                    // the remaining finger must not pan or drag from a stale point
                    touchMode = TOUCH_NONE;
                }
                break;
            case MotionEvent.ACTION_UP:
                onUp(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                if (touchHandler != null) {
                    touchHandler.onTouchCancel(event);
                }
                touchMode = TOUCH_NONE;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void onDown(MotionEvent event) {
        if (!isPage()) {
            touchMode = TOUCH_DRAW;
            if (writingCallback != null) {
                writingCallback.onStrokeStart();
            }
            if (autographListener != null) {
                autographListener.onStrokeStart(event);
            }
            drawer.handleTouch(event, strokeCanvas);
            return;
        }
        if (writingLayer.hitTestDown(event)) {
            touchMode = TOUCH_ITEM;
            touchHandler.onDragStart(event);
            return;
        }
        int status = pageController.getMarkStatus();
        if (status == STATUS_DRAW) {
            touchMode = TOUCH_DRAW;
            writingLayer.deselectCurrent();
            touchHandler.onTouchBegin(event);
            areaManager.onTouch(event);
            drawer.handleTouch(event, strokeCanvas);
        } else if (status == STATUS_DELETE) {
            touchMode = TOUCH_ERASE;
            eraseChecker.onPoint(zoomState.screenToContent(event.getX(), event.getY()), false);
        } else {
            touchMode = TOUCH_PAN;
            writingLayer.deselectCurrent();
            panStart = new PointF(event.getX(), event.getY());
            zoomState.beginPan(event);
            touchHandler.onPanStart(event);
        }
    }

    private void onSecondPointerDown(MotionEvent event) {
        if (!isPage()) {
            return;
        }
        if (touchMode == TOUCH_ITEM) {
            touchMode = TOUCH_ITEM_GESTURE;
            writingLayer.beginGesture(event);
            return;
        }
        if (touchMode == TOUCH_DRAW) {
            touchHandler.onTouchCancel(event);
        }
        touchMode = TOUCH_ZOOM;
        zoomState.trackFocus(event);
        touchHandler.onZoomStart(event);
    }

    private void onMove(MotionEvent event) {
        switch (touchMode) {
            case TOUCH_DRAW:
                drawer.handleTouch(event, strokeCanvas);
                drawer.drawPending(strokeCanvas);
                if (touchHandler != null) {
                    touchHandler.onTouchMove(event);
                }
                break;
            case TOUCH_ERASE:
                eraseChecker.onPoint(zoomState.screenToContent(event.getX(), event.getY()), false);
                break;
            case TOUCH_PAN:
                zoomState.panTo(event);
                break;
            case TOUCH_ZOOM:
                if (event.getPointerCount() >= 2) {
                    zoomState.onScaleMove(event);
                }
                break;
            case TOUCH_ITEM:
                writingLayer.onTouchMove(event);
                touchHandler.onDragMove(event);
                break;
            case TOUCH_ITEM_GESTURE:
                if (event.getPointerCount() >= 2) {
                    writingLayer.updateGesture(event);
                }
                break;
            default:
                break;
        }
    }

    private void onUp(MotionEvent event) {
        int mode = touchMode;
        touchMode = TOUCH_NONE;
        switch (mode) {
            case TOUCH_DRAW:
                drawer.handleTouch(event, strokeCanvas);
                drawer.drawPending(strokeCanvas);
                redrawStrokes(false);
                if (writingCallback != null) {
                    writingCallback.onStrokeEnd();
                }
                if (autographListener != null) {
                    autographListener.onStrokeEnd(event);
                }
                if (touchHandler != null) {
                    touchHandler.onTouchEnd(event);
                }
                break;
            case TOUCH_ERASE:
                eraseChecker.onPoint(zoomState.screenToContent(event.getX(), event.getY()), true);
                touchHandler.onTouchEnd(event);
                break;
            case TOUCH_PAN:
                zoomState.panTo(event);
                turnPageOnSwipe(event);
                touchHandler.onPanEnd(event);
                break;
            case TOUCH_ITEM:
            case TOUCH_ITEM_GESTURE:
                boolean tapped = writingLayer.handleTouchUp(event);
                if (!touchHandler.onDragEnd(event)) {
                    if (tapped && writingLayer.getCurrent() != null) {
                        touchHandler.onEditWritingItem(writingLayer.getCurrent());
                    }
                    writingLayer.revertIfNotIntersecting();
                }
                touchHandler.onDragFinished();
                touchHandler.onTouchEnd(event);
                break;
            default:
                break;
        }
    }

    /** An unzoomed swipe across a quarter of the width asks for the next or previous page. */
    private void turnPageOnSwipe(MotionEvent event) {
        if (panStart == null || zoomState.getScale() > 1f) {
            return;
        }
        float dx = event.getX() - panStart.x;
        float dy = event.getY() - panStart.y;
        if (Math.abs(dx) > getWidth() / 4f && Math.abs(dx) > Math.abs(dy)) {
            pageController.turnPage(dx < 0 ? NEXT_PAGE : PRE_PAGE);
        }
    }

    // ---- page screen ----

    /** The page's strokes; the list is kept, so new strokes go straight into it. */
    public void setMarks(LinkedList<StrokeGroup> marks) {
        if (strokeCanvas == null) {
            pendingMarks = marks;
        }
        drawer.setStrokes(marks);
    }

    public void setWritings(LinkedList<WritingItem> writings) {
        writingLayer.setItems(writings);
    }

    public void refreshMarks(LinkedList<StrokeGroup> marks) {
        setMarks(marks);
        redrawStrokes(false);
    }

    /** Shows another page with its own strokes and writings, unzoomed. */
    public void resetPage(Bitmap pageBitmap, LinkedList<StrokeGroup> marks, LinkedList<WritingItem> writings) {
        this.pageBitmap = pageBitmap;
        drawer.setStrokes(marks);
        writingLayer.setItems(writings);
        if (getWidth() > 0 && getHeight() > 0) {
            layoutContent(getWidth(), getHeight(), getWidth(), getHeight());
        }
        invalidate();
    }

    public void addWritingItem(WritingItem writingItem) {
        writingLayer.addItem(writingItem);
        invalidate();
    }

    public boolean hasSelectedItem() {
        return writingLayer.isCurrentSelected();
    }

    public void deleteSelectedWriting() {
        writingLayer.removeCurrent();
        invalidate();
    }

    /** New rows of glyphs for the selected writing; none left removes it. */
    public void updateSelectedWriting(List<List<Bitmap>> bitmaps) {
        writingLayer.setBitmaps(bitmaps);
        invalidate();
    }

    public void cancelSelection() {
        writingLayer.deselectCurrent();
        invalidate();
    }

    /** Removes the strokes and writings of the page, or of the selected region with regions. */
    public void clearAll() {
        if (strokeCanvas != null) {
            strokeBitmap.eraseColor(Color.TRANSPARENT);
            drawer.clearStrokes(strokeCanvas);
        }
        writingLayer.removeMatching();
        invalidate();
    }

    /** With undoLast, drops the newest stroke; either way redraws the strokes. */
    public void undo(boolean undoLast) {
        redrawStrokes(undoLast);
    }

    /** Redraws after the eraser took strokes out of the list. */
    public void refresh(boolean undoLast) {
        redrawStrokes(undoLast);
    }

    public LinkedList<StrokeGroup> getCurrentHWPointsList() {
        return drawer.getStrokes();
    }

    /** Strokes and writings of the page onto a canvas the size of the page. */
    public void drawAnnotations(Canvas canvas) {
        if (strokeBitmap != null) {
            canvas.drawBitmap(strokeBitmap, 0, 0, bitmapPaint);
        }
        if (zoomState != null) {
            writingLayer.drawItemsAndMeasure(writingLayer.getItems(), canvas, zoomState.getMarginX(),
                    zoomState.getMarginY(), canvas.getWidth(), canvas.getHeight());
        }
    }

    /** The page with its strokes and writings. */
    public Bitmap getPicBitmap() {
        if (pageBitmap == null) {
            return null;
        }
        Bitmap result = pageBitmap.copy(Bitmap.Config.ARGB_8888, true);
        drawAnnotations(new Canvas(result));
        return result;
    }

    /** Draws the groups in page space and returns the area they cover, or null for none. */
    public RectF drawStrokeGroups(LinkedList<StrokeGroup> groups, Canvas canvas) {
        drawer.drawStrokes(groups, canvas, true);
        RectF dirty = drawer.getDirtyRect();
        return dirty == null ? null : new RectF(dirty);
    }

    /** Draws the writings in page space and returns the area they cover, or null for none. */
    public RectF drawWritingWords(LinkedList<WritingItem> items, Canvas canvas, int width, int height) {
        float marginX = zoomState == null ? 0 : zoomState.getMarginX();
        float marginY = zoomState == null ? 0 : zoomState.getMarginY();
        return writingLayer.drawItemsAndMeasure(items, canvas, marginX, marginY, width, height);
    }

    // ---- pen ----

    public void setPathColor(int color) {
        strokePaint.setColor(color);
        drawer.setPaint(strokePaint);
    }

    /** Width option 0 to 2 of the page screen, the same steps as the writing pad's. */
    public void setStrokeWidth(int index) {
        setStrokeAndMinWidth(StrokeWidths.widths[index + 4]);
    }

    /** Pen width in dp; fast strokes thin down to half of it. */
    public void setStrokeAndMinWidth(float width) {
        float pixels = CommonUtils.dpToPx(width);
        strokePaint.setStrokeWidth(pixels);
        drawer.setPaint(strokePaint);
        drawer.setMinWidth(pixels / 2);
    }

    // ---- handwriting pad ----

    /** The strokes since the last clear, cut to the area they cover; null when there are none. */
    public Bitmap getCropPathBitmap() {
        RectF bounds = getPathBounds();
        if (strokeBitmap == null || bounds.isEmpty()) {
            return null;
        }
        int left = Math.max(0, (int) bounds.left);
        int top = Math.max(0, (int) bounds.top);
        int right = Math.min(strokeBitmap.getWidth(), (int) Math.ceil(bounds.right));
        int bottom = Math.min(strokeBitmap.getHeight(), (int) Math.ceil(bounds.bottom));
        if (right <= left || bottom <= top) {
            return null;
        }
        return Bitmap.createBitmap(strokeBitmap, left, top, right - left, bottom - top);
    }

    public void clearCropPath() {
        clear();
    }

    // ---- signature pad ----

    public void setAutographListener(TouchPanListener listener) {
        this.autographListener = listener;
    }

    /** The layer that holds the strokes, the size of the view. */
    public Bitmap getPathBitmap() {
        return strokeBitmap;
    }

    /** The area the strokes cover; empty when there are none. */
    public RectF getPathBounds() {
        RectF bounds = drawer.computeDirtyRect();
        return bounds == null ? new RectF() : new RectF(bounds);
    }

    public void clear() {
        if (strokeCanvas != null) {
            strokeBitmap.eraseColor(Color.TRANSPARENT);
            drawer.clearStrokes(strokeCanvas);
        }
        invalidate();
    }
}
