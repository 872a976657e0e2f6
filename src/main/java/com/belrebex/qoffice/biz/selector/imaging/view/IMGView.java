/*
 * Keeps an image and three edit layers (doodle strokes, mosaic strokes and text items), plus an
 * applied and a pending quarter-turn rotation. onDraw fits the pending-rotated image into the view
 * with one matrix and stores its inverse. onTouchEvent uses that inverse to map finger positions
 * back to image pixels, so strokes stay in image coordinates at any display scale or turn.
 * drawContent paints the same layers on screen and, through saveBitmap, onto a full-size copy that
 * is then turned by the applied rotation. Clip mode changes only the pending rotation; doClip
 * copies it to the applied one, while cancelClip or leaving the mode drops it.
 */
package com.belrebex.qoffice.biz.selector.imaging.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belrebex.base.core.widget.graffitiview.GraffitiCallback;
import com.belrebex.qoffice.biz.selector.imaging.core.GraffitiItem;
import com.belrebex.qoffice.biz.selector.imaging.core.IMGMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The image editor's canvas: doodle strokes in the pen color, mosaic strokes that pixelate the image
 * under them, texts, and a clip mode that rotates by quarter turns until confirmed. Strokes are kept
 * in image coordinates; saveBitmap draws everything onto a copy of the image.
 */
public class IMGView extends View {

    /**
     * Measured in image pixels; because strokes are drawn under the view matrix, the on-screen
     * width is this times the fit scale.
     */
    private static final float DOODLE_WIDTH = 12f;

    private Bitmap image;
    private Bitmap mosaicImage;
    private IMGMode mode = IMGMode.NONE;
    private int penColor = Color.RED;
    /**
     * Stroke width of new mosaic strokes, also in image pixels; the size of the pixel blocks is
     * fixed separately in mosaic().
     */
    private float mosaicSize = 42f;
    /**
     * Degrees, one of 0, 90, 180 or 270: rotation is what saveBitmap applies, pendingRotation is
     * what onDraw shows and clip mode changes; setMode, cancelClip and doClip bring the two back
     * into agreement.
     */
    private int rotation;
    private int pendingRotation;
    /**
     * Newest stroke last, which is the one undoDoodle and undoMosaic remove.
     */
    private final List<Stroke> doodles = new ArrayList<>();
    private final List<Stroke> mosaics = new ArrayList<>();
    private final List<GraffitiItem> texts = new ArrayList<>();
    /**
     * Set only between ACTION_DOWN and ACTION_UP of a doodle or mosaic touch; staying null through
     * a whole touch is how a plain tap is recognised.
     */
    private Stroke current;
    private GraffitiCallback touchListener;
    /**
     * Image-to-view transform rebuilt on every onDraw, with inverse mapping touches back; both are
     * identity until the first draw.
     */
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();

    public IMGView(Context context) {
        super(context);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One finger trace in image coordinates; color matters only for doodles, since mosaic strokes
     * are painted with the mosaic shader.
     */
    private static class Stroke {
        final Path path = new Path();
        final int color;
        final float width;

        Stroke(int color, float width) {
            this.color = color;
            this.width = width;
        }
    }

    /**
     * Everything tied to the old image is reset, including the cached mosaic, which was built from
     * the old pixels.
     */
    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        mosaicImage = null;
        doodles.clear();
        mosaics.clear();
        texts.clear();
        rotation = 0;
        pendingRotation = 0;
        invalidate();
    }

    public IMGMode getMode() {
        return mode;
    }

    /** Leaving clip mode without confirming drops the pending rotation. */
    public void setMode(IMGMode mode) {
        // Any doRotate or resetClip done while clipping is dropped unless doClip ran first.
        if (this.mode == IMGMode.CLIP && mode != IMGMode.CLIP) {
            pendingRotation = rotation;
        }
        this.mode = mode;
        invalidate();
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    public void setMascSize(float size) {
        mosaicSize = size;
    }

    public void setTouchListener(GraffitiCallback listener) {
        touchListener = listener;
    }

    public void addTextItem(GraffitiItem item) {
        if (item != null && !item.isEmpty()) {
            texts.add(item);
            invalidate();
        }
    }

    public void undoDoodle() {
        if (!doodles.isEmpty()) {
            doodles.remove(doodles.size() - 1);
            invalidate();
        }
    }

    public void undoMosaic() {
        if (!mosaics.isEmpty()) {
            mosaics.remove(mosaics.size() - 1);
            invalidate();
        }
    }

    /** Turns the image a quarter clockwise; kept only when the clip is confirmed. */
    public void doRotate() {
        // Wraps after a full turn, e.g. 270 gives (270 + 90) % 360 = 0.
        pendingRotation = (pendingRotation + 90) % 360;
        invalidate();
    }

    public void resetClip() {
        // Sets the pending turn to 0, not to the applied rotation, so confirming afterwards also
        // undoes an earlier confirmed turn.
        pendingRotation = 0;
        invalidate();
    }

    public void cancelClip() {
        pendingRotation = rotation;
        mode = IMGMode.NONE;
        invalidate();
    }

    public void doClip() {
        rotation = pendingRotation;
        mode = IMGMode.NONE;
        invalidate();
    }

    /** The edited image: strokes and texts drawn on a copy, turned by the confirmed rotation. */
    public Bitmap saveBitmap() {
        if (image == null) {
            return null;
        }
        // Same size as the image and unrotated, so the stored image-coordinate strokes are drawn
        // with no transform.
        Bitmap out = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        drawContent(new Canvas(out));
        if (rotation == 0) {
            return out;
        }
        Matrix turn = new Matrix();
        turn.postRotate(rotation);
        // Turning the whole copy swaps its sides for 90 and 270, e.g. 1000x500 becomes 500x1000.
        return Bitmap.createBitmap(out, 0, 0, out.getWidth(), out.getHeight(), turn, true);
    }

    private void drawContent(Canvas canvas) {
        // Layer order: image, then mosaic strokes, doodles above them, texts on top.
        canvas.drawBitmap(image, 0, 0, null);
        if (!mosaics.isEmpty()) {
            // The colour is irrelevant because the shader supplies the pixels; mosaic and image
            // share one size, so each stroke reveals the pixelated copy exactly where it lies.
            Paint paint = strokePaint(Color.BLACK, 0);
            paint.setShader(new BitmapShader(mosaic(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            for (Stroke stroke : mosaics) {
                paint.setStrokeWidth(stroke.width);
                canvas.drawPath(stroke.path, paint);
            }
        }
        for (Stroke stroke : doodles) {
            canvas.drawPath(stroke.path, strokePaint(stroke.color, stroke.width));
        }
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Example: an image 1080 wide gives text size 67.5, first baseline at y = 135 and x =
        // 67.5, the next 101.25 lower.
        textPaint.setTextSize(Math.max(24f, image.getWidth() / 16f));
        float y = textPaint.getTextSize() * 2;
        for (GraffitiItem item : texts) {
            textPaint.setColor(item.getColor());
            canvas.drawText(item.getText(), textPaint.getTextSize(), y, textPaint);
            y += textPaint.getTextSize() * 1.5f;
        }
    }

    /** The image scaled down and back up, so that it shows in blocks. */
    private Bitmap mosaic() {
        if (mosaicImage == null) {
            // Example: 1000x500 shrinks to 62x31 and grows back to 1000x500, so each small pixel
            // covers about a 16-pixel square.
            int block = 16;
            Bitmap small = Bitmap.createScaledBitmap(image, Math.max(1, image.getWidth() / block),
                    Math.max(1, image.getHeight() / block), false);
            // Without filtering the enlargement repeats pixels, which gives hard-edged blocks; the
            // result is cached until setImageBitmap.
            mosaicImage = Bitmap.createScaledBitmap(small, image.getWidth(), image.getHeight(), false);
        }
        return mosaicImage;
    }

    private static Paint strokePaint(int color, float width) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Example: a 1000x500 image turned 90 in a 1080x1920 view uses w 500, h 1000, scale
        // min(2.16, 1.92) = 1.92, so it shows 960x1920.
        boolean sideways = pendingRotation % 180 != 0;
        float w = sideways ? image.getHeight() : image.getWidth();
        float h = sideways ? image.getWidth() : image.getHeight();
        float scale = Math.min(getWidth() / w, getHeight() / h);
        matrix.reset();
        // Post-order matters: centre the image on the origin, turn it about its centre, scale,
        // then move it to the view centre.
        matrix.postTranslate(-image.getWidth() / 2f, -image.getHeight() / 2f);
        matrix.postRotate(pendingRotation);
        matrix.postScale(scale, scale);
        matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        // Kept for onTouchEvent, so touches are mapped with the same transform as the last frame
        // drawn.
        matrix.invert(inverse);
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (image == null) {
            return false;
        }
        // Converts the view-space touch to image pixels in place.
        float[] pt = {event.getX(), event.getY()};
        inverse.mapPoints(pt);
        boolean drawing = mode == IMGMode.DOODLE || mode == IMGMode.MOSAIC;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (drawing) {
                    // The stroke joins its list at once so it is drawn while it grows; in NONE or
                    // CLIP mode no stroke is started.
                    current = mode == IMGMode.DOODLE ? new Stroke(penColor, DOODLE_WIDTH) : new Stroke(0, mosaicSize);
                    current.path.moveTo(pt[0], pt[1]);
                    (mode == IMGMode.DOODLE ? doodles : mosaics).add(current);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.lineTo(pt[0], pt[1]);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Fires only for a touch that drew nothing in NONE mode; taps in CLIP or drawing
                // modes do not reach the listener.
                if (current == null && mode == IMGMode.NONE && touchListener != null) {
                    touchListener.onStateChanged();
                }
                // Ends the stroke so later ACTION_MOVE events of another touch cannot extend it.
                current = null;
                return true;
            default:
                return true;
        }
    }
}
