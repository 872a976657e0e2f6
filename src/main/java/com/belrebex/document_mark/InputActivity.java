/*
 * Collects text for a text mark, lets the user pick its size and color, and renders it into a
 * bitmap. The result is written into the shared static editingMark. The caller sets editingMark
 * and passes a type; type 2 means editing, which prefills text, color and size from the mark and
 * centres the new box on the old one. Confirming non-empty text fills editingMark and finishes
 * with RESULT_OK. Cancel or empty text finishes with RESULT_CANCELED and leaves the mark
 * untouched. The picker callbacks update the preview and the indices that confirm saves.
 */
package com.belrebex.document_mark;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.document_mark.annotationview.circleselectview.CircleSelectView;
import com.belrebex.document_mark.annotationview.writing.WritingItem;
import com.belrebex.document_mark.annotationview.writing.WritingView;
import com.belrebex.document_mark.selectview.MarkColorSelectView;
import com.belrebex.document_mark.selectview.MarkSelectListener;
import com.belrebex.document_mark.selectview.MarkSizeSelectView;
import com.belrebex.sdcy.R;

public class InputActivity extends AppBaseActivity implements MarkSelectListener {

    @BindView(R.id.edt_content)
    EditText                 mEdtContent;
    @BindView(R.id.rl_input_container)
    View                     mRlInputContainer;
    @BindView(R.id.color_select_view)
    MarkColorSelectView      mColorSelectView;
    @BindView(R.id.size_select_view)
    MarkSizeSelectView       mSizeSelectView;
    @BindView(R.id.csv_select_color)
    CircleSelectView         mCsvSelectColor;

    /**
     * editingMark is passed through this static field rather than the intent. Confirm with text
     * writes into it for either type, so the caller must set it before starting.
     */
    public static WritingItem editingMark;
    /**
     * sizeIndex indexes fontSizes and is saved as the mark's kind; colorIndex is saved as its
     * order. These defaults are saved unless a picker callback changes them.
     */
    private int               sizeIndex   = 2;
    private int               colorIndex  = 1;
    /**
     * Font sizes in sp for indexes 0 to 3. For example, the default index 2 is 16sp.
     */
    private float[]           fontSizes   = new float[]{9f, 12f, 16f, 20f};
    private int               inputType;

    public static void start(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, InputActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.applyStatusBarStyle(this, getResources().getColor(R.color.c_black_70));

        // A missing type reads as 1, which never prefills and never recentres.
        inputType = getIntent().getIntExtra("type", 1);

        mColorSelectView.setSelectListener(this);
        mSizeSelectView.setSelectListener(this);
        // Prefill happens only when editing a mark that already has a non-empty label.
        if (inputType == 2 && null != editingMark && !TextUtils.isEmpty(editingMark.getLabel())) {
            mEdtContent.setText(editingMark.getLabel());
            mEdtContent.setSelection(editingMark.getLabel().length());
            mColorSelectView.setSelected(editingMark.getOrder());
            mSizeSelectView.setSelected(editingMark.getKind());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        applyTitleColor();
    }

    @OnClick({R.id.rl_container,
            R.id.btn_cancel,
            R.id.btn_confirm,
            R.id.ll_size_container,
            R.id.ll_color_select,
            R.id.rl_input_container})
    public void onViewClicked(View view) {
        // Any click except on a picker's own toggle closes that picker, so after a click at most
        // one picker is open.
        if (view.getId() != R.id.ll_color_select) {
            mColorSelectView.setVisibility(View.GONE);
        }
        if (view.getId() != R.id.ll_size_container) {
            mSizeSelectView.setVisibility(View.GONE);
        }

        switch (view.getId()) {
            case R.id.ll_size_container:// 显示或者隐藏尺寸选中界面
                if (mSizeSelectView.getVisibility() == View.VISIBLE) {
                    mSizeSelectView.setVisibility(View.GONE);
                } else {
                    mSizeSelectView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_color_select:// 显示或者隐藏颜色选择
                if (mColorSelectView.getVisibility() == View.VISIBLE) {
                    mColorSelectView.setVisibility(View.GONE);
                } else {
                    mColorSelectView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_cancel:// 点击取消
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_confirm: {// 点击确定
                String content = mEdtContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    setResult(RESULT_CANCELED);
                    finish();
                } else {
                    mEdtContent.setCursorVisible(false);
                    // 将内容输出为Bitmap
                    mEdtContent.post(() -> {
                        // The text is wrapped at the box width with 1.2 line spacing, and the
                        // resulting layout height becomes the bitmap height.
                        StaticLayout layout = new StaticLayout(content, mEdtContent.getPaint(),
                                mEdtContent.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.2f, 0.0f, false);
                        int height = layout.getHeight();
                        Rect rect = new Rect();
                        String content1 = mEdtContent.getText().toString().trim();
                        mEdtContent.getPaint().getTextBounds(content1, 0, content1.length(),
                                rect);
                        int textWidth = (int) mEdtContent.getPaint().measureText(content1);
                        int width = mEdtContent.getMeasuredWidth();
                        // The width is the single-line text width, capped at the box width. For
                        // example, text measuring 300 px in a 900 px box gives 300, while 1200 px
                        // of wrapped text gives 900.
                        Bitmap bitmap = Bitmap.createBitmap(textWidth >= width ? width : textWidth,
                                height, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        layout.draw(canvas);
                        RectF newBounds = new RectF(0, 0, 0, 0);
                        // WORD_PADDING is added on every side. For example, a 300×80 bitmap with
                        // padding p gets bounds (0, 0, 300+2p, 80+2p).
                        newBounds.right = newBounds.left + bitmap.getWidth()
                                + WritingView.WORD_PADDING * 2;
                        newBounds.bottom = newBounds.top + bitmap.getHeight()
                                + WritingView.WORD_PADDING * 2;
                        if (inputType == 2) {// 编辑文字时，新区域以原区域中心为中心
                            RectF oldBounds = editingMark.getBounds();
                            if (null != oldBounds) {
                                // For example, an old centre of (500, 400) and a new 320×100 box
                                // centred at (160, 50) give an offset of (340, 350).
                                float centerX = oldBounds.centerX() - newBounds.centerX();
                                float centerY = oldBounds.centerY() - newBounds.centerY();
                                newBounds.offset(centerX, centerY);
                            }
                        }

                        editingMark.setBounds(newBounds);
                        editingMark.setMode(3);
                        editingMark.setLabel(mEdtContent.getText().toString().trim());
                        editingMark.setBitmap(bitmap);
                        editingMark.setKind(sizeIndex);
                        editingMark.setOrder(colorIndex);

                        setResult(RESULT_OK);
                        finish();
                    });
                }
                break;
            }
            case R.id.rl_input_container:
                showKeyboard(this, mRlInputContainer);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_input;
    }

    @Override
    public void onWidthSelected(int width) {

    }

    @Override
    public void onSizeSelected(int sizeIndex) {
        // The font size applies to the edit box's paint, which the confirm step reuses. The
        // rendered bitmap therefore uses the chosen size.
        this.sizeIndex = sizeIndex;
        mEdtContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizes[sizeIndex]);
    }

    @Override
    public void onColorSelected(int color, int colorIndex) {
        mCsvSelectColor.setInnerColor(color);
        // Setting the color on the edit box carries it into the rendered bitmap, since rendering
        // draws with the box's paint.
        mEdtContent.setTextColor(color);
        this.colorIndex = colorIndex;
    }
}
