/*
 * Turns the gesture state of a ZoomTarget into a Matrix that maps image content into the view. It
 * keeps the scale between minScale and maxScale and keeps the image aligned inside viewRect. The
 * target drives it through ZoomListener. onStart snapshots the matrix. Each onUpdate rebuilds the
 * matrix from that snapshot plus the gesture's total rotation, scale and translation. onEnd
 * snapshots again, so the next gesture builds on the result. After each rebuild, keepInBounds
 * centers content smaller than the view or pulls back edges that have left it. If it moves
 * anything, the target is asked to restart the gesture, so later values are measured from the
 * corrected matrix. zoomTo sets the matrix directly. viewRect and imageRect must be set for the
 * bounds and normalized points to mean anything. The controller starts disabled, and disabling it
 * resets all state.
 */
package com.belrebex.base.core.widget.zoomimage;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

public class ZoomController implements ZoomTarget.ZoomListener {
	private ZoomTarget zoomable;
	private MatrixListener listener = null;
	/**
	 * Starts false, so onTouch ignores events until setEnabled(true) is called.
	 */
	private boolean enabled = false;
	private boolean rotateEnabled = false;
	private boolean scaleEnabled = true;
	private boolean translateEnabled = true;
	private float minScale = 1f;
	/**
	 * The scale has no upper bound by default. minScale 1 keeps the content from shrinking below
	 * its base size.
	 */
	private float maxScale = Float.POSITIVE_INFINITY;
	private final RectF viewRect = new RectF();
	private final RectF imageRect = new RectF();
	/**
	 * tempRect and tmpValues are scratch storage shared between methods. tmpValues is reused by
	 * getScale, toImagePoint and zoomTo, so these calls must not overlap across threads.
	 */
	private final RectF tempRect = new RectF();
	private final Matrix startMatrix = new Matrix();
	private final Matrix matrix = new Matrix();
	private final Matrix inverseMatrix = new Matrix();
	private final float[] tmpValues = new float[9];

	public ZoomController(ZoomTarget zoomable) {
		this.zoomable = zoomable;
		zoomable.setListener(this);
	}

	/**
	 * Returns the position the content edge should have on one axis. For example, with a container
	 * of 100 and content of 60, the content is centered at 20. With content of 300 the position is
	 * clamped to the range -200 to 0: a position of 30 becomes 0 and -250 becomes -200.
	 */
	private float computeAlignment(float pos, float dim, float containerDim) {
		float topOffset = containerDim - dim;
		return topOffset > 0 ? topOffset / 2 : clamp(pos, topOffset, 0);
	}

	private float clamp(float v, float l, float h) {
		return Math.min(Math.max(l, v), h);
	}

	/**
	 * Rescales around the gesture pivot by the ratio needed to bring the scale back in range. For
	 * example, a scale of 0.5 with minScale 1 gets an extra postScale of 2.
	 */
	private void clampScale(float px, float py) {
		float scale = this.getScale();
		float clamped = clamp(scale, this.minScale, this.maxScale);
		if (clamped != scale) {
			float adjustment = clamped / scale;
			this.matrix.postScale(adjustment, adjustment, px, py);
		}
	}

	/**
	 * Maps imageRect through the matrix and shifts the result to the aligned position on each
	 * axis. It returns true only when a shift was applied.
	 */
	private boolean keepInBounds() {
		tempRect.set(imageRect);
		matrix.mapRect(tempRect);

		float offsetX = computeAlignment(tempRect.left, tempRect.width(), viewRect.width());
		float offsetY = computeAlignment(tempRect.top, tempRect.height(), viewRect.height());
		if (offsetX != tempRect.left || offsetY != tempRect.top) {
			float dx = offsetX - tempRect.left;
			float dy = offsetY - tempRect.top;
			matrix.postTranslate(dx, dy);

			return true;
		}

		return false;
	}

	/**
	 * Maps points to fractions of imageRect. For example, with left 10 and width 200, x = 110
	 * gives 0.5. An empty imageRect divides by zero and gives infinite or NaN values. src may be
	 * the same array as pts.
	 */
	private void normalizePoints(float pts[], float src[], int n) {
		for (int i = 0; i < n; i++) {
			pts[0 + i * 2] = (src[0 + i * 2] - imageRect.left) / imageRect.width();
			pts[1 + i * 2] = (src[1 + i * 2] - imageRect.top) / imageRect.height();
		}
	}

	/**
	 * The inverse of normalizePoints. For example, 0.5 with left 10 and width 200 gives 110.
	 */
	private void denormalizePoints(float pts[], float src[], int n) {
		for (int i = 0; i < n; i++) {
			pts[0 + i * 2] = src[0 + i * 2] * imageRect.width() + imageRect.left;
			pts[1 + i * 2] = src[1 + i * 2] * imageRect.height() + imageRect.top;
		}
	}

	@Override
	public void onStart(ZoomTarget zoomable) {
		startMatrix.set(matrix);
	}

	@Override
	public void onUpdate(ZoomTarget zoomable) {
		// The rebuild starts from the snapshot, so the target's values are treated as totals since
		// the gesture began, not as per-event increments. Applying them to the current matrix
		// would compound them on every event.
		matrix.set(startMatrix);
		if (rotateEnabled) {
			// The target reports rotation in radians, while Matrix.postRotate takes degrees.
			float angle = zoomable.getRotation() * (float)(180f / Math.PI);
			matrix.postRotate(angle, zoomable.getPivotX(), zoomable.getPivotY());
		}

		if (scaleEnabled) {
			float scale = zoomable.getScale();
			matrix.postScale(scale, scale, zoomable.getPivotX(), zoomable.getPivotY());
		}

		// The scale is clamped after the scale step and before translation, so the clamp pivots on
		// the gesture point rather than on the translated content.
		clampScale(zoomable.getPivotX(), zoomable.getPivotY());

		if (translateEnabled) {
			matrix.postTranslate(zoomable.getTranslationX(), zoomable.getTranslationY());
		}

		// The bounds correction changes the matrix under the gesture. Restarting keeps the
		// gesture's next totals from pulling the image back out.
		if (keepInBounds()) {
			this.zoomable.restartGesture();
		}

		if (listener != null) {
			listener.onMatrixChanged(matrix);
		}
	}

	@Override
	public void onEnd(ZoomTarget zoomable) {
		startMatrix.set(matrix);
	}

	/**
	 * Returns the matrix's x scale entry. This equals the zoom only while rotation is off, because
	 * a rotation mixes a cosine into that entry.
	 */
	public float getScale() {
		this.matrix.getValues(tmpValues);
		return tmpValues[0];
	}

	/**
	 * Returns the live matrix rather than a copy, so changes made by a caller alter the
	 * controller's state.
	 */
	public Matrix getMatrix() {
		return matrix;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Undoes the current matrix to get the view point in content coordinates, then normalizes it
	 * against imageRect. For example, at scale 2 with no translation and imageRect (0, 0, 200,
	 * 200), the view point (200, 100) becomes (100, 50) and then (0.5, 0.25).
	 */
	public PointF toImagePoint(PointF point) {
		float[] pts = tmpValues;

		pts[0] = point.x;
		pts[1] = point.y;

		matrix.invert(inverseMatrix);
		inverseMatrix.mapPoints(pts, 0, pts, 0, 1);

		normalizePoints(pts, pts, 1);

		return new PointF(pts[0], pts[1]);
	}

	public boolean onTouch(MotionEvent event) {
		// While disabled, events are not passed to the target, and the method returns false.
		return enabled ? zoomable.onTouchEvent(event) : false;
	}

	public void reset() {
		// All three are cleared together, so the next gesture snapshot starts from the identity
		// matrix.
		zoomable.reset();
		startMatrix.reset();
		matrix.reset();
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		if (!enabled) {
			reset();
		}
	}

	/**
	 * Set the rectangle the image is drawn in, used to normalize points.
	 *
	 * @param rect the image rect in view coordinates
	 */
	public void setImageRect(RectF rect) {
		imageRect.set(rect);
	}

	/**
	 * Set a listener notified when the matrix changes.
	 *
	 * @param listener the listener to use
	 */
	public void setListener(MatrixListener listener) {
		this.listener = listener;
	}

	/**
	 * Set the rectangle to use for the position alignment and centering.
	 *
	 * @param rect the view rect in view coordinates
	 */
	public void setViewRect(RectF rect) {
		viewRect.set(rect);
	}

	/**
	 * Set scale and translate so the image is scaled and centered on position.
	 *
	 * @param scale the new scale
	 * @param pos center position, in normalized image coordinates
	 */
	public void zoomTo(float scale, PointF pos) {
		// A running gesture is reset before the matrix is replaced.
		if (zoomable.isGestureInProgress()) {
			zoomable.reset();
		}

		float scaledClamped = clamp(scale, minScale, maxScale);
		float[] pts = tmpValues;
		pts[0] = pos.x;
		pts[1] = pos.y;

		denormalizePoints(pts, pts, 1);
		// Scales around the target point, then moves that point to the view center. For example,
		// scale 2 around (100, 100) leaves that point where it is, and a view center of (200, 150)
		// then shifts it by (100, 50). keepInBounds may shift it back, so the point is centered
		// only when the image has room. startMatrix is not updated here, and the next onStart
		// snapshots the result.
		matrix.setScale(scaledClamped, scaledClamped, pts[0], pts[1]);
		matrix.postTranslate(viewRect.centerX() - pts[0], viewRect.centerY() - pts[1]);
		keepInBounds();

		if (listener != null) {
			listener.onMatrixChanged(matrix);
		}
	}
}
