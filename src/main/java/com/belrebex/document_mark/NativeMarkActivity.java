/*
 * Downloads a PDF, renders one page at a time with Pdfium into a bitmap scaled to the screen
 * width, and hosts an AnnotationView over that bitmap for strokes, handwriting, typed text and
 * signature items. Strokes, writing items and page sizes are kept per page in lists indexed by
 * pageIndex - 1; these are filled only after the download completes. The activity itself receives
 * the view's touch, drag, pan and zoom callbacks and the pen color and width choices. markStatus
 * decides whether page turns are accepted and whether the mark options are shown. Handwriting,
 * text and signature editors exchange data through static fields and onActivityResult, and
 * finishing uploads the marks before returning a DocumentMarkCallback and the static resultBitmap.
 */
package com.belrebex.document_mark;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.component.util.BitmapUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.document_mark.annotationview.AnnotationSizes;
import com.belrebex.document_mark.annotationview.AnnotationView;
import com.belrebex.document_mark.annotationview.PageController;
import com.belrebex.document_mark.annotationview.TapDetector;
import com.belrebex.document_mark.annotationview.TouchHandler;
import com.belrebex.document_mark.annotationview.circleselectview.CircleSelectView;
import com.belrebex.document_mark.annotationview.stroke.model.StrokeGroup;
import com.belrebex.document_mark.annotationview.writing.WritingItem;
import com.belrebex.document_mark.model.ClientDocumentMark;
import com.belrebex.document_mark.model.DocumentMarkCallback;
import com.belrebex.document_mark.model.NewDocumentMark;
import com.belrebex.document_mark.model.PageImgSize;
import com.belrebex.document_mark.model.RegDataBean;
import com.belrebex.document_mark.selectview.MarkColorSelectView;
import com.belrebex.document_mark.selectview.MarkSelectListener;
import com.belrebex.document_mark.selectview.MarkWidthSelectView;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.sdcy.R;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class NativeMarkActivity extends AppBaseActivity implements PageController, TouchHandler, MarkSelectListener {

    /**
     * Values of markStatus. onDragStart also sets 5, which matches none of these three.
     */
    private static final int MARK_STATUS_IN = 1;
    private static final int MARK_STATUS_OUT = 2;
    private static final int MARK_STATUS_DELETE = 3;

    /**
     * Direction codes passed to turnPage.
     */
    private static final int NEXT_PAGE = 1;
    private static final int PRE_PAGE = 2;

    /**
     * Request codes for the editor activities, routed in onActivityResult.
     */
    private static final int WRITING_REQUEST_CODE = 1001;
    private static final int WRITING_REQUEST_CODE_MODIFY = 1002;
    private static final int AUTOGRAPH_REQUEST_CODE = 1003;
    private static final int INPUT_REQUEST_CODE = 1004;
    private static final int INPUT_REQUEST_CODE_MODIFY = 1005;

    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.color_select_view)
    MarkColorSelectView mColorSelectView;
    @BindView(R.id.fi_clear)
    FontIconTextView mFiClear;
    @BindView(R.id.fi_eraser)
    FontIcon mFiEraser;
    @BindView(R.id.csv_select_color)
    CircleSelectView mCsvSelectColor;
    @BindView(R.id.fi_mark_status)
    FontIconTextView mFiMarkStatus;
    @BindView(R.id.tv_page_index)
    TextView mTvPageIndex;
    @BindView(R.id.ll_mark_opt)
    View mLlMarkOpt;
    @BindView(R.id.rl_float_container)
    View mRlFloatContainer;
    @BindView(R.id.fi_page_left)
    FontIcon mFiPageLeft;
    @BindView(R.id.fi_page_right)
    FontIcon mFiPageRight;
    @BindView(R.id.fi_select_width)
    FontIcon mFiSelectWidth;
    @BindView(R.id.width_select_view)
    MarkWidthSelectView mWidthSelectView;
    @BindView(R.id.fi_undo)
    FontIcon mFiUndo;
    @BindView(R.id.ll_eraser)
    View mLlEraser;
    @BindView(R.id.ll_recycle_bin)
    View mRecycleBin;
    @BindView(R.id.tv_delete_desc)
    TextView mTvDeleteDesc;
    @BindView(R.id.ll_autograph_container)
    LinearLayout mLlAutographContainer;
    @BindView(R.id.sdv_autograph)
    SimpleDraweeView mSdvAutograph;
    @BindView(R.id.ll_bottom_container)
    LinearLayout mLlBottomContainer;

    /**
     * Static so the final image outlives this activity's intent; finishWithResult fills it and
     * onDestroy resets it to null.
     */
    public static Bitmap resultBitmap;

    private PdfiumCore pdfiumCore;
    private Bitmap pageBitmap;
    private PdfDocument pdfDocument;
    private AnnotationView annotationView;

    /**
     * All three lists hold one entry per PDF page, indexed pageIndex - 1, and stay empty until the
     * download subscriber in loadDocument fills them.
     */
    private List<PageImgSize> pageSizes = null;
    private List<LinkedList<StrokeGroup>> pageMarks;
    private List<LinkedList<WritingItem>> pageWritings;

    /**
     * One-based page number, taken from clientDocumentMark in loadDocument.
     */
    private int pageIndex = 1;
    private int pageCount = 0;
    /**
     * Starts as MARK_STATUS_OUT (2).
     */
    private int markStatus = 2;

    private int disabledColor;
    private int enabledColor;

    private DocumentMarkCallback documentMarkCallback = new DocumentMarkCallback();

    private NewDocumentMark newDocumentMark;
    private ClientDocumentMark clientDocumentMark;
    /**
     * True from onDragStart until the pointer first moves beyond TAP_SLOP from touchDownPoint.
     */
    private boolean isDragging = false;
    private PointF touchDownPoint;
    private TapDetector touchHelper = new TapDetector();
    /**
     * Tracks whether the recycle bin is already highlighted, so its background and text change
     * only when the pointer crosses recycleBinTop.
     */
    private boolean isOverRecycleBin = false;
    /**
     * Set after the AnnotationView is laid out: its height minus 76 dp. A drag whose y is greater
     * than this counts as over the recycle bin.
     */
    private int recycleBinTop;
    /**
     * Cached signature image URL. When it is empty, the next signature click fetches it from
     * DocumentSignManager.
     */
    private String autographUrl;

    /**
     * Bitmaps wider than AnnotationSizes.ITEM_SIZE are scaled to that width, and narrower ones are
     * kept as they are. The bitmap is wrapped in a one-page, one-bitmap list with mode 2, which is
     * the mode onEditWritingItem does not open an editor for.
     */
    private void addAutograph(Bitmap autographBitmap) {

        if (autographBitmap.getWidth() > AnnotationSizes.ITEM_SIZE) {
            autographBitmap = BitmapUtils.resizeToWidth(autographBitmap, AnnotationSizes.ITEM_SIZE);
        }

        WritingItem writingItem = new WritingItem();
        writingItem.setMode(2);
        writingItem.setBounds(new RectF());
        List<List<Bitmap>> pageBitmaps = new ArrayList<>();
        List<Bitmap> tmp = new ArrayList<>();
        pageBitmaps.add(tmp);
        tmp.add(autographBitmap);
        writingItem.layoutBitmaps(pageBitmaps, false);
        annotationView.addWritingItem(writingItem);

        // Flags the current page of this URL as marked, which onBack later checks.
        documentMarkCallback.setIsMarked(1, clientDocumentMark.getUrl(), pageIndex);
    }

    /**
     * The clear icon brightens when either strokes or writing items exist on the page; eraser and
     * undo depend on strokes only.
     */
    private void updateToolStates() {
        if (!CollectionUtils.isEmptyCollection(getCurrentMarks()) || !CollectionUtils.isEmptyCollection(getCurrentWritings())) {
            mFiClear.setIconTextColor(getResources().getColor(R.color.c_white_80));
        } else {
            mFiClear.setIconTextColor(getResources().getColor(R.color.c_white_50));
        }

        if (!CollectionUtils.isEmptyCollection(getCurrentMarks())) {
            mFiEraser.setTextColor(getResources().getColor(R.color.c_white_80));
            mFiUndo.setTextColor(getResources().getColor(R.color.c_white_80));
            mLlEraser.setEnabled(true);
        } else {
            mFiEraser.setTextColor(getResources().getColor(R.color.c_white_50));
            mFiUndo.setTextColor(getResources().getColor(R.color.c_white_50));
            mLlEraser.setEnabled(false);
        }
    }

    private void updatePageControls() {
        // For example, page 2 of 5 shows "2/5".
        mTvPageIndex.setText(pageIndex + "/" + pageCount);

        // With a single page the arrows are hidden, and their clickable state is not updated.
        if (pageCount == 1) {
            mFiPageLeft.setVisibility(View.GONE);
            mFiPageRight.setVisibility(View.GONE);
            return;
        }

        // Clickable flags set here are what turnPage checks, so swipes at either end of the
        // document are ignored.
        if (pageIndex == 1) {
            mFiPageLeft.setTextColor(disabledColor);
            mFiPageLeft.setClickable(false);
        } else {
            mFiPageLeft.setTextColor(enabledColor);
            mFiPageLeft.setClickable(true);
        }

        if (pageIndex == pageCount) {
            mFiPageRight.setTextColor(disabledColor);
            mFiPageRight.setClickable(false);
        } else {
            mFiPageRight.setTextColor(enabledColor);
            mFiPageRight.setClickable(true);
        }
    }

    /**
     * Any status other than IN, whether OUT, DELETE or the drag value 5, shows as off. The eraser
     * background is always cleared here, which drops the DELETE highlight.
     */
    private void updateMarkStatusUi() {
        if (markStatus == MARK_STATUS_IN) {
            mFiMarkStatus.setIconTextColor(getResources().getColor(R.color.c_brand));
            mFiEraser.setEnabled(true);
            mLlMarkOpt.setVisibility(View.VISIBLE);
        } else {
            mFiMarkStatus.setIconTextColor(getResources().getColor(R.color.c_white_80));
            mFiEraser.setEnabled(false);
            mLlMarkOpt.setVisibility(View.INVISIBLE);
        }
        mFiEraser.setBackground(null);
    }

    /**
     * renderPage must run first so that pageBitmap and pageSizes hold the new page before the view
     * is reset with that page's lists.
     */
    private void refreshPage() {
        renderPage();
        annotationView.resetPage(pageBitmap, getCurrentMarks(), getCurrentWritings());
        updateToolStates();
    }

    /**
     * Stores the view's current offset into the current page's PageImgSize; pageSizes is later
     * passed to PdfMarkUploader.
     */
    @Override
    public void onShapeChanged(int newShapeW, int newShapeH, int oldShapeW, int oldShapeH, float offsetX, float offsetY) {
        PageImgSize pageImgSize = pageSizes.get(pageIndex - 1);
        pageImgSize.offsetX = offsetX;
        pageImgSize.offsetY = offsetY;
    }

    /**
     * Returns the stored list for the current page, not a copy. It returns null before
     * loadDocument creates the lists or when pageIndex is out of range.
     */
    public LinkedList<StrokeGroup> getCurrentMarks() {
        if (pageMarks == null || pageIndex < 1 || pageIndex > pageMarks.size()) {
            return null;
        }

        return pageMarks.get(pageIndex - 1);
    }

    public LinkedList<WritingItem> getCurrentWritings() {
        if (pageWritings == null || pageIndex < 1 || pageIndex > pageWritings.size()) {
            return null;
        }

        return pageWritings.get(pageIndex - 1);
    }

    /**
     * Any touch switches to MARK_STATUS_IN and sets the marked flag, even if nothing ends up
     * drawn. While not OUT, turnPage ignores page requests.
     */
    @Override
    public void onTouchBegin(MotionEvent e) {
        markStatus = MARK_STATUS_IN;
        // This down point is what onTouchMove and onTouchEnd measure tap slop from.
        touchHelper.recordDown(e);

        // The marked flag is set for the current page of this URL on each touch.
        documentMarkCallback.setIsMarked(1, clientDocumentMark.getUrl(), pageIndex);
    }

    @Override
    public void onTouchMove(MotionEvent e) {
        // Each axis is checked on its own, so moving more than TAP_SLOP along either x or y hides
        // the floating controls.
        if (Math.abs(e.getX() - touchHelper.getDownPoint().x) > TapDetector.TAP_SLOP || Math.abs(e.getY() - touchHelper.getDownPoint().y) > TapDetector.TAP_SLOP) {
            toggleFloatContainer(false);
        }
    }

    /**
     * Mode 1 (handwriting) copies each inner bitmap list into WritingActivity.savedStrokeBitmaps.
     * The bitmaps themselves are shared, but the editor works on fresh lists. Mode 3 (text) hands
     * over the item itself, so INPUT_REQUEST_CODE_MODIFY only needs a redraw. Other modes open
     * nothing.
     */
    @Override
    public void onEditWritingItem(WritingItem item) {
        if (item.getMode() == 1) {
            WritingActivity.savedStrokeBitmaps = new ArrayList<>();
            if (item.getBitmaps() != null) {
                for (List bitmaps : item.getBitmaps()) {
                    WritingActivity.savedStrokeBitmaps.add(new ArrayList(bitmaps));
                }
            }
            WritingActivity.start(this, 2, WRITING_REQUEST_CODE_MODIFY);
        } else if (item.getMode() == 3) {
            InputActivity.editingMark = item;
            InputActivity.start(this, 2, INPUT_REQUEST_CODE_MODIFY);
        }
    }

    /**
     * A tap with a selected item always shows the floating controls. A tap on empty space toggles
     * them, using the tag as the current shown state. Any non-tap gesture shows them again after
     * onTouchMove hid them.
     */
    @Override
    public void onTouchEnd(MotionEvent e) {
        if (touchHelper.isTap(e)) {
            if (annotationView.hasSelectedItem()) {
                toggleFloatContainer(true);
            } else {
                if ((boolean) mRlFloatContainer.getTag()) {
                    toggleFloatContainer(false);
                } else {
                    toggleFloatContainer(true);
                }
            }
        } else {
            toggleFloatContainer(true);
        }
    }

    /**
     * A cancelled touch may have changed the page's strokes, so the tool states are recomputed.
     */
    @Override
    public void onTouchCancel(MotionEvent e) {
        updateToolStates();
    }

    /**
     * Page turns are accepted only in MARK_STATUS_OUT, and only when updatePageControls has left
     * the matching arrow clickable.
     */
    @Override
    public void turnPage(int direction) {
        if (markStatus != MARK_STATUS_OUT) {
            return;
        }
        if (direction == NEXT_PAGE) {
            if (mFiPageRight.isClickable()) {
                showNextPage();
            }
        } else if (direction == PRE_PAGE) {
            if (mFiPageLeft.isClickable()) {
                showPreviousPage();
            }
        }
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.c_black);
    }

    @Override
    public void onSizeSelected(int penRadius) {
    }

    /**
     * The first move beyond TAP_SLOP ends the tap phase: the recycle bin appears and the floating
     * controls hide. After that only the y position matters.
     */
    @Override
    public void onDragMove(MotionEvent e) {
        if (isDragging && (Math.abs(e.getX() - touchDownPoint.x) > TapDetector.TAP_SLOP || Math.abs(e.getY() - touchDownPoint.y) > TapDetector.TAP_SLOP)) {
            isDragging = false;
            if (mRecycleBin.getVisibility() == View.GONE) {
                mRecycleBin.setVisibility(View.VISIBLE);
            }
            toggleFloatContainer(false);
        }
        // Background and text change only on crossings, guarded by isOverRecycleBin, and not on
        // every move.
        if (e.getY() > recycleBinTop) {
            // 超过回收站的位置
            if (!isOverRecycleBin) {
                mRecycleBin.setBackground(getResources().getDrawable(R.drawable.recycle_bin_selected_bg));
                mTvDeleteDesc.setText(R.string.recycle_bin_delete_desc);
                isOverRecycleBin = true;
            }
        } else {
            if (isOverRecycleBin) {
                mRecycleBin.setBackground(getResources().getDrawable(R.drawable.recycle_bin_bg));
                mTvDeleteDesc.setText(R.string.recycle_bin_desc);
                isOverRecycleBin = false;
            }
        }
    }

    /**
     * Choosing a color leaves eraser mode, so the next stroke draws in that color.
     */
    @Override
    public void onColorSelected(int colorInt, int colorPosition) {
        annotationView.setPathColor(colorInt);
        resetEraserState();
        mCsvSelectColor.setInnerColor(colorInt);
    }

    @Override
    public int getMarkStatus() {
        return markStatus;
    }

    @Override
    public void setMarkStatus(int status) {
        markStatus = status;

        String logMsg = "@@@@ setStatus:" + status;
    }

    /**
     * Same tap handling as onTouchEnd, except that a non-tap pan leaves the floating controls as
     * they are.
     */
    @Override
    public void onPanEnd(MotionEvent e) {
        if (touchHelper.isTap(e)) {
            if (annotationView.hasSelectedItem()) {
                toggleFloatContainer(true);
            } else {
                if ((boolean) mRlFloatContainer.getTag()) {
                    toggleFloatContainer(false);
                } else {
                    toggleFloatContainer(true);
                }
            }
        }
    }

    /**
     * The down point is recorded when a pan starts, so the tap check when it ends measures from
     * there.
     */
    @Override
    public void onPanStart(MotionEvent e) {
        touchHelper.recordDown(e);
    }

    /**
     * Both selector popups are hidden when a zoom starts.
     */
    @Override
    public void onZoomStart(MotionEvent e) {
        if (mWidthSelectView.getVisibility() == View.VISIBLE) mWidthSelectView.setVisibility(View.GONE);
        if (mColorSelectView.getVisibility() == View.VISIBLE) mColorSelectView.setVisibility(View.GONE);
    }

    @Override
    public boolean isMarkOptionsShown() {
        return mLlMarkOpt.getVisibility() == View.VISIBLE;
    }

    /**
     * Width 0 and 1 get their own icons, and any other value gets the third icon. Like color,
     * choosing a width leaves eraser mode.
     */
    @Override
    public void onWidthSelected(int width) {
        annotationView.setStrokeWidth(width);
        resetEraserState();
        if (width == 0) {
            mFiSelectWidth.setText(R.string.icon_font_bichu_xi_line);
        } else if (width == 1) {
            mFiSelectWidth.setText(R.string.icon_font_bichu_zhong_line);
        } else {
            mFiSelectWidth.setText(R.string.icon_font_bichu_cu_line);
        }
    }

    /**
     * Returns true when the item was dropped below recycleBinTop and deleted. Otherwise markStatus
     * goes back to OUT, which re-enables page turns after the drag value 5.
     */
    @Override
    public boolean onDragEnd(MotionEvent e) {
        mRecycleBin.setVisibility(View.GONE);
        toggleFloatContainer(true);
        // dropped onto the recycle bin: delete the dragged item
        if (e.getY() > recycleBinTop) {
            annotationView.deleteSelectedWriting();
            return true;
        }
        markStatus = MARK_STATUS_OUT;
        return false;
    }

    /**
     * Hides the recycle bin and restores the bottom bar.
     */
    @Override
    public void onDragFinished() {
        mRecycleBin.setVisibility(View.GONE);
        mLlBottomContainer.setVisibility(View.VISIBLE);
    }

    /**
     * markStatus 5 is none of IN, OUT or DELETE. updateMarkStatusUi therefore hides the mark
     * options, and turnPage ignores page changes for the length of the drag.
     */
    @Override
    public void onDragStart(MotionEvent e) {
        markStatus = 5;
        updateMarkStatusUi();
        // Start point for the slop check in onDragMove.
        touchDownPoint = new PointF(e.getX(), e.getY());
        isDragging = true;
    }

    /**
     * Only RESULT_OK is handled, and the tool states are refreshed after each branch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (requestCode == WRITING_REQUEST_CODE) {
                annotationView.addWritingItem(WritingActivity.writingResult);
                documentMarkCallback.setIsMarked(1, clientDocumentMark.getUrl(), pageIndex);
            } else if (requestCode == WRITING_REQUEST_CODE_MODIFY) {
                // The edited lists replace those of the selected item, then the static field is
                // cleared so a later new handwriting session starts empty.
                annotationView.updateSelectedWriting(WritingActivity.savedStrokeBitmaps);
                WritingActivity.savedStrokeBitmaps = null;
            } else if (requestCode == AUTOGRAPH_REQUEST_CODE) {
                // A new signature is previewed at 60 dp and also loaded as a bitmap to be placed
                // on the page through addAutograph.
                autographUrl = data.getStringExtra("autographUrl");
                BitmapUtils.displayFrescoImage(mSdvAutograph, autographUrl, CommonUtils.dpToPx(60.0F));
                BitmapUtils.loadBitmapAsync(autographUrl, this, bitmap -> addAutograph(bitmap));
            } else if (requestCode == INPUT_REQUEST_CODE) {
                annotationView.addWritingItem(InputActivity.editingMark);
                documentMarkCallback.setIsMarked(1, clientDocumentMark.getUrl(), pageIndex);
            } else if (requestCode == INPUT_REQUEST_CODE_MODIFY) {
                // The text item was edited in place by InputActivity, so only a redraw is needed.
                annotationView.invalidate();
            }

            updateToolStates();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_native_mark;
    }

    /**
     * Builds ClientDocumentMark from the intent's NewDocumentMark, using the PDF entry at pdfIndex
     * for the URL and both region maps. This must happen before loadDocument, which reads them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pdfiumCore = new PdfiumCore(this);
        newDocumentMark = (NewDocumentMark) getIntent().getSerializableExtra("documentMark");
        clientDocumentMark = new ClientDocumentMark();
        clientDocumentMark.setHasChangePage(newDocumentMark.isHasChangePage());
        clientDocumentMark.setPageIndex(newDocumentMark.getPageIndex());
        NewDocumentMark.PdfFilesBean pdfFilesBean = (NewDocumentMark.PdfFilesBean) newDocumentMark.getPdfFiles().get(newDocumentMark.getPdfIndex());
        clientDocumentMark.setRegData(pdfFilesBean.getRegData());
        clientDocumentMark.setRegDataFree(pdfFilesBean.getRegData_unLimit());
        clientDocumentMark.setUrl(pdfFilesBean.getUrl());
        loadDocument();
        initViews();
    }

    /**
     * The Pdfium document exists only if the download succeeded. A failure while closing it is
     * logged and does not stop teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pdfDocument != null && pdfiumCore != null) {
            try {
                pdfiumCore.closeDocument(pdfDocument);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        resultBitmap = null;
    }

    @OnClick({R.id.btn_complete, R.id.fi_mark_status, R.id.fi_page_left, R.id.fi_page_right, R.id.back,
            R.id.fi_writing_status, R.id.ll_width_container, R.id.fi_type_text, R.id.ll_eraser, R.id.rl_autograph,
            R.id.fi_autograph, R.id.tv_create, R.id.ll_undo, R.id.ll_autograph_container, R.id.tv_cancel,
            R.id.ll_color_select, R.id.fi_clear})
    public void onViewClicked(View view) {
        // Hides each selector popup unless the click was its own toggle, so at most one popup
        // stays open.
        if (view.getId() != R.id.ll_color_select) {
            mColorSelectView.setVisibility(View.GONE);
        }
        if (view.getId() != R.id.ll_width_container) {
            mWidthSelectView.setVisibility(View.GONE);
        }
        switch (view.getId()) {
            case R.id.back:
                onBack();
                break;
            case R.id.btn_complete:
                uploadThenRun(() -> finishWithResult(true));
                break;
            // Without a cached URL, the user's last signature is fetched. If none is returned, the
            // signature creator opens. Otherwise the signature picker is shown. A cached URL shows
            // the picker directly.
            case R.id.fi_autograph:
                if (TextUtils.isEmpty(autographUrl)) {
                    showProgressDialog("", "", true);
                    disposables.add(DocumentSignManager.getInstance().getUserLastSign2(Long.valueOf(UserSession.getInstance().getUserId()))
                            .compose(RxSchedulers.applyIoMainObservable())
                            .subscribe(pair -> {
                                dismissLoadingDialog();
                                autographUrl = ((StringHolder) pair.first).getValue();
                                if (TextUtils.isEmpty(autographUrl)) {
                                    DocAutographActivity.start(this, AUTOGRAPH_REQUEST_CODE);
                                } else {
                                    mLlAutographContainer.setVisibility(View.VISIBLE);
                                    BitmapUtils.displayFrescoImage(mSdvAutograph, autographUrl, CommonUtils.dpToPx(60.0F));
                                }
                            }, throwable -> {
                                dismissLoadingDialog();
                                ToastUtils.showTextToast(this, "请求失败，请重试");
                            }));
                    break;
                }
                mLlAutographContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.fi_clear:
                annotationView.clearAll();
                updateToolStates();
                break;
            // OUT switches to IN; any other status, including DELETE, switches to OUT.
            case R.id.fi_mark_status:
                if (markStatus == MARK_STATUS_OUT) {
                    markStatus = MARK_STATUS_IN;
                } else {
                    markStatus = MARK_STATUS_OUT;
                }
                updateMarkStatusUi();
                break;
            case R.id.fi_page_left:
                showPreviousPage();
                break;
            case R.id.fi_page_right:
                showNextPage();
                break;
            // Any selection is cleared and a fresh WritingItem is put in the static field for
            // InputActivity to fill. markStatus is set to OUT before the editor opens.
            case R.id.fi_type_text:
                annotationView.cancelSelection();
                InputActivity.editingMark = new WritingItem();
                InputActivity.start(this, 1, INPUT_REQUEST_CODE);
                markStatus = MARK_STATUS_OUT;
                updateMarkStatusUi();
                break;
            case R.id.fi_writing_status:
                annotationView.cancelSelection();
                // Clearing the static list makes WritingActivity start a new handwriting item
                // rather than an edit.
                WritingActivity.savedStrokeBitmaps = null;
                WritingActivity.start(this, 1, WRITING_REQUEST_CODE);
                markStatus = MARK_STATUS_OUT;
                updateMarkStatusUi();
                break;
            case R.id.ll_autograph_container:
            case R.id.tv_cancel:
                mLlAutographContainer.setVisibility(View.GONE);
                break;
            case R.id.ll_color_select:
                if (mColorSelectView.getVisibility() == View.VISIBLE) {
                    mColorSelectView.setVisibility(View.GONE);
                    break;
                }
                mColorSelectView.setVisibility(View.VISIBLE);
                break;
            // Toggles between DELETE and IN, and shows the eraser highlight only in DELETE.
            case R.id.ll_eraser:
                if (markStatus == MARK_STATUS_DELETE) {
                    markStatus = MARK_STATUS_IN;
                    mFiEraser.setBackground(null);
                    break;
                }
                markStatus = MARK_STATUS_DELETE;
                mFiEraser.setBackground(getResources().getDrawable(R.drawable.bg_mark_selected));
                break;
            case R.id.ll_undo:
                // The page is flagged as marked even when there was nothing to undo.
                annotationView.undo(true);
                documentMarkCallback.setIsMarked(1, clientDocumentMark.getUrl(), pageIndex);
                updateToolStates();
                break;
            case R.id.ll_width_container:
                if (mWidthSelectView.getVisibility() == View.VISIBLE) {
                    mWidthSelectView.setVisibility(View.GONE);
                    break;
                }
                mWidthSelectView.setVisibility(View.VISIBLE);
                break;
            // Places the cached signature. autographUrl is set here because the picker is only
            // shown after a URL was obtained.
            case R.id.rl_autograph:
                mLlAutographContainer.setVisibility(View.GONE);
                BitmapUtils.loadBitmapAsync(autographUrl, this, bitmap -> addAutograph(bitmap));
                break;
            case R.id.tv_create:
                DocAutographActivity.start(this, AUTOGRAPH_REQUEST_CODE);
                mLlAutographContainer.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * The tag set to true records the floating controls as shown, which toggleFloatContainer and
     * the tap handlers read. The eraser stays disabled until updateToolStates finds strokes.
     */
    private void initViews() {
        if (!clientDocumentMark.isHasChangePage()) {
            mFiPageLeft.setVisibility(View.GONE);
            mFiPageRight.setVisibility(View.GONE);
        }

        mWidthSelectView.setSelectListener(this);
        mColorSelectView.setSelectListener(this);

        mRlFloatContainer.setTag(true);
        mLlEraser.setEnabled(false);
    }

    /**
     * Bounds checks make calls at the first or last page no-ops.
     */
    private void showPreviousPage() {
        if (pageIndex > 1) {
            pageIndex--;
            updatePageControls();
            refreshPage();
        }
    }

    private void showNextPage() {
        if (pageIndex < pageCount) {
            pageIndex++;
            updatePageControls();
            refreshPage();
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * Leaves DELETE for IN and clears the eraser highlight; other statuses are kept.
     */
    private void resetEraserState() {
        if (markStatus == MARK_STATUS_DELETE) {
            markStatus = MARK_STATUS_IN;
            mFiEraser.setBackground(null);
        }
    }

    /**
     * Scales the page to the screen width while keeping its aspect ratio. For example, 595 × 842
     * points on a 1080 px screen gives a scale of about 1.815 and a 1080 × 1528 bitmap. A screen
     * width of 0 keeps the point size. RGB_565 has no alpha channel.
     */
    private void renderPage() {
        pdfiumCore.openPage(pdfDocument, pageIndex - 1);
        int width = pdfiumCore.getPageWidthPoint(pdfDocument, pageIndex - 1);
        int height = pdfiumCore.getPageHeightPoint(pdfDocument, pageIndex - 1);
        int screenWidth = CommonUtils.getScreenWidth(this);
        if (0 != screenWidth) {
            float scale = screenWidth / (float) width;
            width = screenWidth;
            height = (int) (scale * height);
        }
        pageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        pdfiumCore.renderPageBitmap(pdfDocument, pageBitmap, pageIndex - 1, 0, 0,
                width, height, true);

        // The rendered size is recorded so that pageSizes matches the bitmap the view draws on.
        PageImgSize pageImgSize = pageSizes.get(pageIndex - 1);
        pageImgSize.width = width;
        pageImgSize.height = height;
    }

    /**
     * Keys are page numbers as strings, and the bean values are fractions of the page. For
     * example, x 0.1, y 0.2, w 0.5, h 0.1 on 1080 × 1528 gives left 108, top 305.6, right 648,
     * bottom 458.4. This uses pageBitmap, so it must run after renderPage. A value that is not a
     * number throws to the caller.
     */
    private List<RectF> parseRegionRects(HashMap<String, List<RegDataBean>> regData) {
        List<RectF> regions = new ArrayList<>();
        List<RegDataBean> regDataBeans = regData.get("" + pageIndex);
        if (!CollectionUtils.isEmptyCollection(regDataBeans)) {
            for (RegDataBean regDataBean : regDataBeans) {
                float left = pageBitmap.getWidth() * Float.parseFloat(regDataBean.getX());
                float top = pageBitmap.getHeight() * Float.parseFloat(regDataBean.getY());
                float right = left + pageBitmap.getWidth() * Float.parseFloat(regDataBean.getW());
                float bottom = top + pageBitmap.getHeight() * Float.parseFloat(regDataBean.getH());
                regions.add(new RectF(left, top, right, bottom));
            }
        }

        return regions;
    }

    /**
     * With uploadBitmap, the annotations are drawn onto a new blank ARGB_4444 bitmap the size of
     * the page. Otherwise the view's own getPicBitmap result is used. The callback carries the
     * final pageIndex and pdfIndex.
     */
    private void finishWithResult(boolean uploadBitmap) {
        documentMarkCallback.setPageIndex(pageIndex);
        documentMarkCallback.setPdfIndex(newDocumentMark.getPdfIndex());
        if (uploadBitmap) {
            resultBitmap = Bitmap.createBitmap(pageBitmap.getWidth(), pageBitmap.getHeight(), Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(resultBitmap);
            annotationView.drawAnnotations(canvas);
        } else {
            resultBitmap = annotationView.getPicBitmap();
        }

        Intent intent = new Intent();
        intent.putExtra("documentMark", documentMarkCallback);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void loadDocument() {
        // With no URL, the activity cancels before any list or view is created.
        if (TextUtils.isEmpty(clientDocumentMark.getUrl())) {
            ToastUtils.showTextToast(this, "没有需要签署的公文");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        // Lists are created empty here. getCurrentMarks and getCurrentWritings return null until
        // the subscriber adds one entry per page.
        pageMarks = new ArrayList<>();
        pageWritings = new ArrayList<>();
        pageSizes = new ArrayList<>();

        disabledColor = getResources().getColor(R.color.c_mark_D8);
        enabledColor = getResources().getColor(R.color.c_white);

        pageIndex = clientDocumentMark.getPageIndex();

        showLoadingDialog();
        disposables.add(PdfMarkUploader.downloadPdf(clientDocumentMark.getUrl(), this)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(pdfFilePath -> {
                    hideLoading();
                    pdfDocument = pdfiumCore.newDocument(ParcelFileDescriptor.open(new File(pdfFilePath), ParcelFileDescriptor.MODE_READ_ONLY));
                    pageCount = pdfiumCore.getPageCount(pdfDocument);
                    // Page count is known only now, so the page label and arrows are set here.
                    updatePageControls();
                    boolean hasRegData = false;
                    for (int i = 0; i < pageCount; i++) {
                        pageMarks.add(new LinkedList<>());
                        pageSizes.add(new PageImgSize());
                        pageWritings.add(new LinkedList<>());
                    }
                    renderPage();
                    List<RectF> regions = new ArrayList<>();
                    try {
                        // limited regions take priority; free regions are used only when there are none
                        if (!CollectionUtils.isEmptyMap(clientDocumentMark.getRegData())) {
                            List<RectF> rects = parseRegionRects(clientDocumentMark.getRegData());
                            if (rects.size() > 0) {
                                regions.addAll(rects);
                                hasRegData = true;
                            }
                        }
                        if (!hasRegData && CollectionUtils.isNotEmptyMap(clientDocumentMark.getRegDataFree())) {
                            List<RectF> rects = parseRegionRects(clientDocumentMark.getRegDataFree());
                            if (rects.size() > 0) {
                                regions.addAll(rects);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    annotationView = new AnnotationView(this, pageBitmap, regions, hasRegData, this, this);
                    annotationView.setMarks(getCurrentMarks());
                    annotationView.setWritings(getCurrentWritings());
                    // Posted so that it runs after the view is attached and measured; getHeight
                    // would be 0 before layout, making recycleBinTop wrong.
                    annotationView.post(() -> {
                        annotationView.refreshMarks(getCurrentMarks());
                        annotationView.postInvalidate();
                        recycleBinTop = annotationView.getHeight() - CommonUtils.dpToPxDefault(76);
                    });
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    mFlContainer.addView(annotationView, layoutParams);
                }, throwable -> {
                    throwable.printStackTrace();
                    hideLoading();
                    ToastUtils.showTextToast(this, "下载文件失败，请重试");
                    setResult(RESULT_CANCELED);
                    finish();
                }));
    }

    /**
     * The tag holds the target state, so a repeated call for the same state returns without
     * restarting the 100 ms linear fade. Showing starts from alpha 0 and visible; hiding sets GONE
     * only when the fade ends.
     */
    private void toggleFloatContainer(boolean show) {
        ObjectAnimator objectAnimator;
        if (show) {
            if ((boolean) mRlFloatContainer.getTag()) {
                return;
            }
            mRlFloatContainer.setTag(true);

            mRlFloatContainer.setAlpha(0);
            mRlFloatContainer.setVisibility(View.VISIBLE);
            objectAnimator = ObjectAnimator.ofFloat(mRlFloatContainer, "alpha", 0, 1);
        } else {
            if (!(boolean) mRlFloatContainer.getTag()) {
                return;
            }
            mRlFloatContainer.setTag(false);
            objectAnimator = ObjectAnimator.ofFloat(mRlFloatContainer, "alpha", 1, 0);

        }

        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!show)
                    mRlFloatContainer.setVisibility(View.GONE);
            }
        });
        objectAnimator.setDuration(100);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
    }

    /**
     * Started for result with request code 145, and the NewDocumentMark is passed under the same
     * "documentMark" key that onCreate reads.
     */
    public static void startMarkActivity(Activity activity, NewDocumentMark newDocumentMark) {
        Intent intent = new Intent(activity, NativeMarkActivity.class);
        intent.putExtra("documentMark", newDocumentMark);
        activity.startActivityForResult(intent, 145);
    }

    /**
     * Uploads every page's strokes, sizes and writing items. The action runs only when the
     * observable emits true. A false result or an error shows a toast and keeps the activity open.
     */
    private void uploadThenRun(Runnable action) {
        showLoadingWithFlag(false);
        disposables.add(PdfMarkUploader.uploadPdfMarks(pageMarks, pageSizes, pageWritings, annotationView, documentMarkCallback, clientDocumentMark.getUrl())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(success -> {
                    hideLoading();
                    if (success) {
                        action.run();
                    } else {
                        ToastUtils.showToast(this, R.string.upload_failed);
                    }
                }, throwable -> {
                    hideLoading();
                    ToastUtils.showToast(this, R.string.upload_failed);
                }));
    }

    /**
     * Asks for confirmation only when the marked flag is 1 and pageMarks is non-empty, which holds
     * once the document has loaded. Either path finishes with getPicBitmap and no upload.
     */
    private void onBack() {
        if (documentMarkCallback.getIsMarked() == 1 && !CollectionUtils.isEmptyCollection(pageMarks)) {
            DialogUtils.showMessageWithCallback(this, "还有未保存的标注，确认退出吗?",
                    () -> finishWithResult(false));
        } else {
            finishWithResult(false);
        }
    }
}
