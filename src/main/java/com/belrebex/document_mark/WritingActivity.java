/*
 * Runs a handwriting screen. An AnnotationView laid over the writing area captures strokes, and
 * once drawing pauses for 600 ms the cropped stroke image is scaled to line height and appended to
 * the WritingView as one glyph. Color and width pickers restyle the pen, and a delete control
 * undoes the last glyph. Confirm hands the result back through the static writingResult field in
 * type 1. Any other type returns only RESULT_OK, and type 2 also preloads savedStrokeBitmaps when
 * it is set.
 */
package com.belrebex.document_mark;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.document_mark.annotationview.AnnotationView;
import com.belrebex.document_mark.annotationview.circleselectview.CircleSelectView;
import com.belrebex.document_mark.annotationview.stroke.model.StrokeWidths;
import com.belrebex.document_mark.annotationview.writing.WritingCallback;
import com.belrebex.document_mark.annotationview.writing.WritingCursorView;
import com.belrebex.document_mark.annotationview.writing.WritingItem;
import com.belrebex.document_mark.annotationview.writing.WritingView;
import com.belrebex.document_mark.selectview.MarkColorSelectView;
import com.belrebex.document_mark.selectview.MarkSelectListener;
import com.belrebex.document_mark.selectview.MarkWidthSelectView;
import com.belrebex.sdcy.R;

import java.util.List;

public class WritingActivity extends AppBaseActivity implements WritingCallback, MarkSelectListener {

  @BindView(R.id.rl_writing_container) RelativeLayout mRlWritingContainer;
  @BindView(R.id.writing_view) WritingView mWritingView;
  @BindView(R.id.writing_cursor_view) WritingCursorView mWritingCursorView;
  @BindView(R.id.color_select_view) MarkColorSelectView mColorSelectView;
  @BindView(R.id.width_select_view) MarkWidthSelectView mWidthSelectView;
  @BindView(R.id.csv_select_color) CircleSelectView mCsvSelectColor;
  @BindView(R.id.fi_select_width) FontIcon mFiSelectWidth;
  @BindView(R.id.ll_delete) View mLlDelete;
  @BindView(R.id.tv_hint) TextView mTvHint;

  /**
   * Launch mode, read from the "type" extra; it is 1 when the extra is absent.
   */
  private int writingType;
  /**
   * Static hand-off to the caller. It is set on confirm in mode 1 only and is never cleared here,
   * so a caller may see a value from an earlier session.
   */
  public static WritingItem writingResult;
  /**
   * Read once in onCreate, in mode 2, to refill the writing view; nothing in this class assigns
   * it.
   */
  public static List<List<Bitmap>> savedStrokeBitmaps;

  public static void start(Activity activity, int type, int requestCode) {
    Intent intent = new Intent(activity, WritingActivity.class);
    intent.putExtra("type", type);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_writing;
  }

  /**
   * The drawing surface is created in onCreate rather than bound from the layout, and is added
   * full-size over mRlWritingContainer.
   */
  AnnotationView annotationView;

  /**
   * Runs from ThreadUtils after the idle delay; it returns early if the activity is gone or
   * nothing was drawn, and leaves the path untouched in that case.
   */
  Runnable cropTask = () -> {
    if (isActivityDestroyed()) return;
    Bitmap pathBitmap = annotationView.getCropPathBitmap();
    if (pathBitmap == null) {
      return;
    }
    int width = pathBitmap.getWidth();
    int height = pathBitmap.getHeight();

    // Both factors divide by height, so the crop is scaled uniformly to LINE_HEIGHT tall and keeps
    // its aspect ratio: a 400 by 200 crop with a line height of 50 becomes 100 by 50.
    float scaleWidth = ((float) WritingView.LINE_HEIGHT) / height;
    float scaleHeight = ((float) WritingView.LINE_HEIGHT) / height;

    Matrix matrix = new Matrix();

    matrix.postScale(scaleWidth, scaleHeight);

    Bitmap bitmap = Bitmap.createBitmap(pathBitmap, 0, 0, width, height, matrix, true);

    mWritingView.addBitmap(bitmap);
    // The path is cleared only after the glyph is added, so the next pause crops the new strokes
    // alone.
    annotationView.clearCropPath();
    if (mTvHint.getVisibility() == View.VISIBLE) {
      mTvHint.setVisibility(View.GONE);
    }
  };

  /**
   * The 600 ms pause lets several strokes join one glyph. onStrokeStart cancels this task when
   * drawing resumes within that time.
   */
  @Override
  public void onStrokeEnd() {
    // 延迟 600 毫秒触发裁切任务
    ThreadUtils.postDelayed(cropTask, 600L);
  }

  @Override
  protected int getStatusBarColor() {
    return getResources().getColor(R.color.c_black);
  }

  @Override
  public void onColorSelected(int color, int position) {
    annotationView.setPathColor(color);
    mCsvSelectColor.setInnerColor(color);
  }

  @Override
  public void onWidthSelected(int index) {
    // The picker index is offset by four into StrokeWidths.widths, so index 0 uses widths[4]; the
    // icon below then marks 0, 1, or any higher index with its own glyph.
    annotationView.setStrokeAndMinWidth(StrokeWidths.widths[index + 4]);
    // 根据位置切换笔触粗细图标。
    if (index == 0) {
      mFiSelectWidth.setText(R.string.icon_font_bichu_xi_line);
    } else if (index == 1) {
      mFiSelectWidth.setText(R.string.icon_font_bichu_zhong_line);
    } else {
      mFiSelectWidth.setText(R.string.icon_font_bichu_cu_line);
    }
  }

  @Override
  public void onSizeSelected(int position) {

  }

  @Override
  public void onStrokeStart() {
    ThreadUtils.removeCallbacks(cropTask);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    CommonUtils.applyStatusBarStyle(this, getResources().getColor(R.color.c_black_70));
    writingType = getIntent().getIntExtra("type", 1);
    // Mode 2 hides the empty-state hint from the start.
    if (writingType == 2) {
      mTvHint.setVisibility(View.GONE);
    }
    mColorSelectView.setSelectListener(this);
    mWidthSelectView.setSelectListener(this);
    if (writingType == 2 && savedStrokeBitmaps != null) {
      mWritingView.setWords(savedStrokeBitmaps);
    }
    mWritingView.setWritingCursorView(mWritingCursorView);

    // The activity serves as both the Context and the stroke callback, so onStrokeStart and
    // onStrokeEnd arrive here.
    annotationView = new AnnotationView(this, this);
    annotationView.setPathColor(getResources().getColor(R.color.c_black));
    RelativeLayout.LayoutParams lp =
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    mRlWritingContainer.addView(annotationView, lp);
    // Delete undoes the last glyph and shows the hint again once the writing view reports that it
    // is empty.
    mLlDelete.setOnClickListener(v -> {
      mWritingView.undo();
      if (mWritingView.isEmpty()) {
        mTvHint.setVisibility(View.VISIBLE);
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    applyTitleColor();
  }

  @OnClick({R.id.btn_cancel, R.id.btn_confirm, R.id.ll_change_line, R.id.ll_color_select, R.id.ll_width_container})
  public void onViewClicked(View view) {
    // Any control other than a picker's own toggle first hides that picker, so at most one picker
    // stays open.
    if (view.getId() != R.id.ll_color_select) {
      mColorSelectView.setVisibility(View.GONE);
    }
    if (view.getId() != R.id.ll_width_container) {
      mWidthSelectView.setVisibility(View.GONE);
    }
    switch (view.getId()) {
      case R.id.btn_cancel:
        finish();
        break;
      case R.id.btn_confirm:
        // In mode 1 a null from getWritingWords counts as nothing written and is reported as a
        // cancel; any other mode confirms without setting writingResult.
        if (writingType == 1) {
          WritingItem writingItem = mWritingView.getWritingWords();
          if (writingItem == null) {
            setResult(RESULT_CANCELED);
          } else {
            writingResult = writingItem;
            setResult(RESULT_OK);
          }
        } else {
          setResult(RESULT_OK);
        }
        finish();
        break;
      case R.id.ll_change_line:
        // Starting a new line counts as content, so the hint is hidden.
        mWritingView.newLine();
        if (mTvHint.getVisibility() == View.VISIBLE) {
          mTvHint.setVisibility(View.GONE);
        }
        break;
      case R.id.ll_color_select:
        if (mColorSelectView.getVisibility() == View.VISIBLE) {
          mColorSelectView.setVisibility(View.GONE);
        } else {
          mColorSelectView.setVisibility(View.VISIBLE);
        }
        break;
      case R.id.ll_width_container:
        if (mWidthSelectView.getVisibility() == View.VISIBLE) {
          mWidthSelectView.setVisibility(View.GONE);
        } else {
          mWidthSelectView.setVisibility(View.VISIBLE);
        }
        break;
    }
  }
}
