/*
 * Holds one handwritten entry: rows of word bitmaps, an unscaled bounding rect, a scale and
 * rotation applied about the bounds centre, and a square handle rect centred on the bottom-right
 * corner. layoutBitmaps sizes the bounds from the bitmaps. getScaledBounds, getRotatedBounds and
 * getAdjustedRect derive transformed geometry on request without changing stored state. setBounds,
 * layoutBitmaps and the four-argument constructor rebuild the handle rect, and translate moves the
 * two rects together. The no-argument constructor leaves bounds null, so bounds must be set before
 * any geometry call.
 */
package com.belrebex.document_mark.annotationview.writing;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.document_mark.annotationview.GeometryUtils;
import com.belrebex.document_mark.annotationview.selection.SignArea2;

import java.util.ArrayList;
import java.util.List;

public class WritingItem {
    /**
     * Half the side of the handle square, and also the radius of the drawn handle circle.
     */
    public static final int HANDLE_RADIUS = CommonUtils.dpToPxDefault(13);
    private List<List<Bitmap>> bitmaps;
    private RectF bounds;
    private RectF handleRect;
    private String label;
    /**
     * The layer reads this: mode 1 shrinks drawing, and mode 2 makes handleTouchUp return false.
     */
    private int mode;
    private int order;
    private int kind;
    /**
     * Applied at draw time about the bounds centre, while bounds themselves stay unscaled.
     * Rotation is in degrees, as Canvas.rotate and Matrix.setRotate expect.
     */
    private float scale = 1.0f;
    private float rotation = 0.0f;
    /**
     * The sign area this item is bound to, or null. The layer uses it for clipping and for the
     * overlap check.
     */
    private SignArea2 target = null;
    private boolean selected;

    public WritingItem() {
    }

    /**
     * Builds a fresh square, 2 × HANDLE_RADIUS on a side, centred on the unscaled bottom-right
     * corner. It must run whenever bounds are replaced or resized.
     */
    private void updateHandleRect() {
        this.handleRect = new RectF(this.bounds.right - HANDLE_RADIUS, this.bounds.bottom - HANDLE_RADIUS, this.bounds.right + HANDLE_RADIUS, this.bounds.bottom + HANDLE_RADIUS);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * The width is the widest row: 2 × WORD_PADDING plus, for each bitmap, its width plus
     * WORD_SPACING. For example, padding 10, words 40 and 60 and spacing 5 give 20 + 45 + 65 =
     * 130. Only right and bottom change, so the top-left corner stays fixed. An empty list gives 2
     * × padding each way.
     */
    public void layoutBitmaps(List<List<Bitmap>> list, boolean lineLayout) {
        this.bitmaps = list;
        int maxWidth = WritingView.WORD_PADDING * 2;
        int rowWidth = WritingView.WORD_PADDING * 2;
        for (List<Bitmap> row : list) {
            for (Bitmap bitmap : row) {
                rowWidth += bitmap.getWidth() + WritingView.WORD_SPACING;
            }
            if (rowWidth > maxWidth) {
                maxWidth = rowWidth;
            }
            rowWidth = WritingView.WORD_PADDING * 2;
        }
        this.bounds.right = this.bounds.left + maxWidth;
        // With exactly one bitmap and lineLayout false, that bitmap's own height is used.
        // Otherwise the height is rows × LINE_STEP plus padding, less one LINE_GAP.
        if (!lineLayout && list.size() == 1 && list.get(0).size() == 1) {
            this.bounds.bottom = this.bounds.top + list.get(0).get(0).getHeight() + (WritingView.WORD_PADDING * 2);
        } else {
            this.bounds.bottom = this.bounds.top + (list.size() * WritingView.LINE_STEP) + (WritingView.WORD_PADDING * 2);
            if (list.size() > 0) {
                this.bounds.bottom -= WritingView.LINE_GAP;
            }
        }
        updateHandleRect();
    }

    public PointF getCenter() {
        return new PointF(this.bounds.centerX(), this.bounds.centerY());
    }

    public int getOrder() {
        return this.order;
    }

    public float getRotation() {
        return this.rotation;
    }

    public RectF getHandleRect() {
        return this.handleRect;
    }

    public RectF getBounds() {
        return this.bounds;
    }

    public float getScale() {
        return this.scale;
    }

    /**
     * Returns a copy of the bounds scaled about their centre. For example, 100×50 at scale 2
     * becomes 200×100 with the same centre.
     */
    public RectF getScaledBounds() {
        RectF rectF = new RectF(this.bounds);
        Matrix matrix = new Matrix();
        float currentScale = this.scale;
        matrix.setScale(currentScale, currentScale, this.bounds.centerX(), this.bounds.centerY());
        matrix.mapRect(rectF);
        return rectF;
    }

    public SignArea2 getTarget() {
        return this.target;
    }

    public int getKind() {
        return this.kind;
    }

    public String getLabel() {
        return this.label;
    }

    // Handle rectangle moved to the rotated and scaled bottom-right corner.
    public RectF getAdjustedRect() {
        PointF center = new PointF(this.bounds.centerX(), this.bounds.centerY());
        // The corner is rotated about the centre, then pushed away from it by (scale − 1) times
        // its offset, which scales the rotated corner about the centre. For example, centre (0,0),
        // corner (10,5), no rotation and scale 2 give (20,10). The handle square is recentred
        // there without changing size.
        PointF corner = GeometryUtils.rotatePoint(center, new PointF(this.bounds.right, this.bounds.bottom), this.rotation);
        float cornerX = corner.x;
        float offsetX = cornerX - center.x;
        float currentScale = this.scale;
        corner.x = cornerX + (offsetX * (currentScale - 1.0f));
        float cornerY = corner.y;
        corner.y = cornerY + ((cornerY - center.y) * (currentScale - 1.0f));
        RectF rectF = new RectF(this.handleRect);
        rectF.offset(corner.x - this.handleRect.centerX(), corner.y - this.handleRect.centerY());
        String debugMessage = "!!!! mOptRectF:" + this.handleRect + " resultRectF:" + rectF;
        return rectF;
    }

    /**
     * Scales a copy about its centre, then maps it through a rotation about that centre. mapRect
     * returns the axis-aligned box around the rotated corners, so the result grows with rotation;
     * a 100×100 square at 45° becomes about 141×141.
     */
    public RectF getRotatedBounds() {
        RectF rectF = new RectF(this.bounds);
        Matrix matrix = new Matrix();
        float currentScale = this.scale;
        matrix.setScale(currentScale, currentScale, rectF.centerX(), rectF.centerY());
        matrix.mapRect(rectF);
        matrix.setRotate(this.rotation, rectF.centerX(), rectF.centerY());
        matrix.mapRect(rectF);
        return rectF;
    }

    public int getMode() {
        return this.mode;
    }

    public List<List<Bitmap>> getBitmaps() {
        return this.bitmaps;
    }

    /**
     * Replaces the bitmaps with a single one-row list, but bounds and the handle rect are not
     * resized here.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmaps = new ArrayList<>();
        List<Bitmap> row = new ArrayList<>();
        row.add(bitmap);
        this.bitmaps.add(row);
    }

    public boolean isSelected() {
        return this.selected;
    }

    /**
     * Moves the bounds and handle rect together so the handle stays on the corner.
     */
    public void translate(float dx, float dy) {
        this.bounds.offset(dx, dy);
        this.handleRect.offset(dx, dy);
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Stores the given rect itself rather than a copy, so later changes through the caller's
     * reference move the item.
     */
    public void setBounds(RectF bounds) {
        this.bounds = bounds;
        updateHandleRect();
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Takes the values as given with no clamping; the layer applies MIN_SCALE and MAX_SCALE before
     * calling.
     */
    public void setScaleRotation(float scale, float rotation) {
        this.scale = scale;
        this.rotation = rotation;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTarget(SignArea2 target) {
        this.target = target;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Scale and rotation start at 1 and 0. bounds is stored by reference and must be non-null,
     * because the handle rect is built from it at once.
     */
    public WritingItem(List<List<Bitmap>> bitmaps, RectF bounds, float scale, int mode) {
        this.bitmaps = bitmaps;
        this.bounds = bounds;
        this.mode = mode;
        updateHandleRect();
    }
}
