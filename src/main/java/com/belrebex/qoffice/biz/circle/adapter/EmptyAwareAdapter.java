/*
 * Describes an adapter that can show an empty-state hint, an optional icon above optional text,
 * drawn onto the RecyclerView rather than as a row. The nested EmptyItemDecoration does the
 * drawing: it decodes the icon once when built, creates its paint on first draw and centres icon
 * and text in the parent. EmptyViewHelper and EmptyDataObserver use these methods to add the
 * decoration while getItemCount is zero and remove it otherwise.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface EmptyAwareAdapter {
  boolean isEmptyEnabled();

  void setEmptyDecorated(RecyclerView recyclerView, boolean hasItemDecoration);

  int getItemCount();

  int getEmptyIconRes();

  String getEmptyText();

  void refreshEmptyState(RecyclerView recyclerView);

    void attachTo(RecyclerView recyclerView);

    void detachFrom(RecyclerView recyclerView);

  /**
   * The icon resource is read only in the constructor, so later changes to getEmptyIconRes are not
   * picked up.
   */
  class EmptyItemDecoration extends RecyclerView.ItemDecoration {
    private final EmptyAwareAdapter adapter;

    EmptyItemDecoration(RecyclerView recyclerView, EmptyAwareAdapter adapter) {
      this.adapter = adapter;

      int iconRes = adapter.getEmptyIconRes();
      if (iconRes != 0) {
        this.icon = BitmapFactory.decodeResource(recyclerView.getResources(), iconRes);
      }

    }

    /**
     * Anti-aliased paint in a fixed color at 15sp, so the text size follows the user's font scale.
     */
    private Paint createPaint(Resources resources) {
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setColor(0xFF999999);
      paint.setTextSize(
              TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, resources.getDisplayMetrics()));
      return paint;
    }

    /**
     * Child height recorded by getItemOffsets; onDrawOver lowers the icon and text by half of it.
     */
    float textOffset = 0;

    Paint paint = null;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      // When isEmptyEnabled is true, each child gets a bottom offset equal to its own height.
      // Otherwise the child's height becomes textOffset, or its unconstrained measured height if
      // the child is not laid out yet.
      if (adapter.isEmptyEnabled()) {
        outRect.set(0, 0, 0, view.getHeight());
      } else {
        int pos = parent.getChildAdapterPosition(view);
        if (pos == adapter.getItemCount()) {
          return;
        }

        textOffset = view.getHeight();
        if (textOffset == 0) {
          view.measure(0, 0);
          textOffset = view.getMeasuredHeight();
        }
      }
    }

    /**
     * Stays null when the icon resource is 0, which selects the text-only layout in onDrawOver.
     */
    Bitmap icon = null;

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

      Bitmap iconBitmap = icon;

      Resources resources = parent.getResources();

      // The paint is built on the first draw and reused afterwards.
      Paint textPaint = paint != null ? paint : (paint = createPaint(resources));

      int clientWidth = parent.getWidth();
      int clientHeight = parent.getHeight();

      int iconMarginBottom = (int)
              TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, resources.getDisplayMetrics());

      String emptyText = adapter.getEmptyText();

      Rect textRect = new Rect();
      textPaint.getTextBounds(emptyText, 0, emptyText.length(), textRect);
      // Empty text adds no height to the block.
      int textHeight = emptyText.isEmpty() ? 0 : textRect.height();

      if (iconBitmap != null) {
        // The icon, a 40dp gap and the text form one block centred vertically. Example: a 1000px
        // parent, 200px icon, 120px gap and 45px text give a 365px block, iconY 318 and text
        // baseline 638, both then lowered by textOffset/2.
        int spaceHeight = iconBitmap.getHeight() + iconMarginBottom + textHeight;

        int iconX = (clientWidth >> 1) - (iconBitmap.getWidth() >> 1);
        int iconY = (clientHeight / 2) - (spaceHeight / 2);
        int textX = (int) (clientWidth / 2 - textPaint.measureText(emptyText) / 2);
        int textY = iconBitmap.getHeight() + iconY + iconMarginBottom;

        c.drawBitmap(iconBitmap, iconX, iconY + textOffset / 2, textPaint);
        c.drawText(emptyText, textX, textY + textOffset / 2, textPaint);
      } else {
        // Without an icon, the text is centred from its bounds alone and textOffset is not
        // applied; the y passed to drawText is the baseline.
        int textX = (clientWidth - textRect.width()) >> 1;
        int textY = (clientHeight - textHeight) >> 1;
        c.drawText(emptyText, textX, textY, textPaint);
      }
    }
  }
}
