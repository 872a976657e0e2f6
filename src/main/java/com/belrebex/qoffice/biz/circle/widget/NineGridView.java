/*
 * Lays out up to maxSize image cells in rows of three, or two by two for four images when
 * layoutMode is 1, and sizes a lone image by its ratio within singleImageSize. setAdapter works
 * out the rows and columns, reuses or rebuilds child views through obtainChildView and the
 * childViews cache, and stores the images shown. onMeasure sizes the cells from the available
 * width, and onLayout places each child and loads its image URI. Both index children by image
 * position and rely on setAdapter keeping one child per image shown.
 */
package com.belrebex.qoffice.biz.circle.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.qoffice.biz.circle.model.ImageVO;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class NineGridView extends ViewGroup {

  /**
   * Static, so one loader is shared by every NineGridView in the process.
   */
  private static ImageLoader imageLoader;

  private int singleImageSize = 200; // 单张图的默认大小

  private float singleImageRatio = 1f; // 单张图的宽高比,默认1:1

  private int maxSize = 9; // 最大显示数量

  private int gridSpacing = 3; // 宫格间的间隙

  private int layoutMode = 0; // 宫格布局方式 0 默认, 1 四张时两行两列显示

  private NineGridAdapter adapter;

  private List<ImageVO> images; // 实际存储控件的images
  /**
   * Indexed by cell position and never trimmed when cells are removed, so a later, larger image
   * set takes cached views back from here.
   */
  private List<View> childViews; // 重用视图
  /**
   * Set by setAdapter; cellWidth and cellHeight are computed in onMeasure and reused by onLayout.
   */
  private int columns;
  private int rows;
  private int cellWidth, cellHeight;

  public static ImageLoader getImageLoader() {
    return imageLoader;
  }

  public static void setImageLoader(ImageLoader imageLoader) {
    NineGridView.imageLoader = imageLoader;
  }

  public int getMaxSize() {
    return maxSize;
  }

  public NineGridView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    // The defaults are in dp and are converted to pixels first, e.g. 3dp at density 3 becomes 9px,
    // so the attribute fallbacks below are already in pixels.
    gridSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gridSpacing, dm);
    singleImageSize =
        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, singleImageSize, dm);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NineGridView);
    // 图片之间间隙
    gridSpacing = (int) a.getDimension(0, gridSpacing);
    // 单张图片时显示大小
    singleImageSize =
        a.getDimensionPixelSize(4, singleImageSize);
    // 单张图片时宽高比
    singleImageRatio = a.getFloat(3, singleImageRatio);
    // 最大显示数量
    maxSize = a.getInt(1, maxSize);
    // 布局模式 0 默认, 1 四张时两行两列
    layoutMode = a.getInt(2, layoutMode);
    a.recycle();
    childViews = new ArrayList<>();
  }

  /**
   * 获取绘制view.
   */
  private View obtainChildView(final int position, ImageVO url) {
    View child;
    // Cells are reused by position while the image there keeps its kind; a switch between video
    // and picture builds the cell again, since the adapter builds the two differently.
    if (position < childViews.size() && Boolean.valueOf(url.isVideo()).equals(childViews.get(position).getTag())) {
      child = childViews.get(position);
    } else {
      // The new listener captures this position. A reused cell keeps its first listener, which
      // stays correct because each cell is cached only at its own position.
      child = adapter.createView(getContext(), url);
      child.setTag(url.isVideo());
      child.setOnClickListener(
          new OnClickListener() {
            @Override
            public void onClick(View v) {
              adapter.onImageClick(getContext(), NineGridView.this, position, adapter.getImages());
            }
          });
      if (position < childViews.size()) {
        childViews.set(position, child);
      } else {
        childViews.add(child);
      }
    }
    return child;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int measureWidthWithPadding = MeasureSpec.getSize(widthMeasureSpec);
    int measureWidth = measureWidthWithPadding;
    int measureHeight = 0;
    int measureWidthNoPadding = measureWidthWithPadding - getPaddingLeft() - getPaddingRight();
    if (images != null && images.size() > 0) {
      if (images.size() == 1) {
        ImageVO ImageVO = images.get(0);
        // 单张图片的情况
        cellWidth = Math.min(singleImageSize, measureWidthNoPadding);
        // The ratio acts as width over height. E.g. with cellWidth 600, singleImageSize 600 and
        // ratio 0.5, the height would be 1200, so the width is scaled by 600/1200 to 300 and the
        // height is capped at 600; with ratio 2 the height is 300 and the width stays 600.
        if ((int) (cellWidth / ImageVO.getRatio()) > singleImageSize) {
          cellWidth *= (singleImageSize * 1f / (int) (cellWidth / ImageVO.getRatio()));
          cellHeight = singleImageSize;
        } else {
          cellHeight = (int) (cellWidth / ImageVO.getRatio());
        }
      } else {
        // Several images always get square cells a third of the row, e.g. 306px of content minus
        // two 3px gaps gives 100px cells, also in the two-by-two mode.
        cellWidth = cellHeight = (measureWidthNoPadding - gridSpacing * 2) / 3;
      }
      measureWidth = cellWidth * columns + gridSpacing * (columns - 1) + getPaddingLeft() + getPaddingRight();
      measureHeight = cellHeight * rows + gridSpacing * (rows - 1) + getPaddingTop() + getPaddingBottom();
    }
    // 不论是GONE or VISIBLE 都进行Measure
    int count = images == null ? 0 : images.size();
    for (int i = 0; i < count; i++) {
      View child = getChildAt(i);
      int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, 0, cellWidth);
      int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, 0, cellHeight);
      measureChild(child, childWidthSpec, childHeightSpec);
    }
    setMeasuredDimension(measureWidth, measureHeight);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    if (images != null) {
      int childrenCount = images.size();
      for (int i = 0; i < childrenCount; i++) {
        View child = getChildAt(i);
        // Cells fill row by row, e.g. index 4 with three columns goes to row 1, column 1, with
        // left edge paddingLeft + cellWidth + gridSpacing.
        int row = i / columns;
        int column = i % columns;
        int cl = getPaddingLeft() + (cellWidth + gridSpacing) * column;
        int ct = getPaddingTop() + (cellHeight + gridSpacing) * row;
        child.layout(cl, ct, cl + cellWidth, ct + cellHeight);
        String imgUrl = images.get(i).getUrl();
        // A plain drawee cell is loaded directly; a wrapped cell, such as a video cell, is
        // searched for its image1 drawee, and a cell without one gets no image.
        if (child instanceof SimpleDraweeView) {
          ((SimpleDraweeView) child).setImageURI(AppUtils.appendFileTypeZero(imgUrl));
        } else {
          View view = child.findViewById(R.id.image1);
          if (view instanceof SimpleDraweeView)
            ((SimpleDraweeView) view).setImageURI(AppUtils.appendFileTypeZero(imgUrl));
        }
      }
    }
  }

  public void setAdapter(NineGridAdapter adapter) {
    this.adapter = adapter;
    List<ImageVO> list = adapter.getImages();
    // An empty or null list hides the view and returns before images, rows or children change, so
    // the earlier children stay attached.
    if (list == null || list.isEmpty()) {
      setVisibility(View.GONE);
      return;
    } else {
      setVisibility(View.VISIBLE);
    }

    int newShowCount = list.size();
    // A maxSize of zero or less means no cap; otherwise extra images are dropped, e.g. 12 images
    // with maxSize 9 show 9.
    if (maxSize > 0 && newShowCount > maxSize) {
      newShowCount = maxSize;
      list = list.subList(0, maxSize);
    }

    // The count divided by three, rounded up: 5 images give 2 rows, 9 give 3.
    rows = newShowCount / 3 + ((newShowCount % 3 == 0) ? 0 : 1);
    columns = 3;

    if (layoutMode == 1 && newShowCount == 4) {
      rows = 2;
      columns = 2;
    }

    // Only the difference in count is added or removed. Remaining cells are kept, unless their
    // image changed kind, and receive new URIs in onLayout.
    if (images == null) { // 上一次没有
      for (int i = 0; i < newShowCount; i++) {
        View view = obtainChildView(i, list.get(i));
        if (view == null) return;
        LayoutParams childParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(view, childParams);
      }
    } else {
      int oldShowCount = images.size();
      // A position shown both before and after is replaced only when obtainChildView returns a
      // different view, which happens when that image's kind changed.
      for (int i = 0; i < Math.min(oldShowCount, newShowCount); i++) {
        View view = obtainChildView(i, list.get(i));
        if (view != getChildAt(i)) {
          removeViewAt(i);
          addView(view, i, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
      }
      if (oldShowCount > newShowCount) {
        // E.g. going from 5 images to 3 removes children 3 and 4; going from 2 to 4 appends two
        // cells.
        removeViews(newShowCount, oldShowCount - newShowCount);
      } else if (oldShowCount < newShowCount) {
        for (int i = oldShowCount; i < newShowCount; i++) {
          View view = obtainChildView(i, list.get(i));
          if (view == null) return;
          LayoutParams childParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
          addView(view, childParams);
        }
      }
    }
    // The capped sublist is stored, while clicks pass the adapter's full list, so a tapped index
    // points to the same item in both.
    images = list;
    requestLayout();
  }

  public void setGridSpacing(int gridSpacing) {
    this.gridSpacing = gridSpacing;
  }

  public void setMaxSize(int maxSize) {
    this.maxSize = maxSize;
  }

  public void setSingleImageRatio(float singleImageRatio) {
    this.singleImageRatio = singleImageRatio;
  }

  public void setSingleImageSize(int singleImageSize) {
    this.singleImageSize = singleImageSize;
  }

  public interface ImageLoader {
  }
}
