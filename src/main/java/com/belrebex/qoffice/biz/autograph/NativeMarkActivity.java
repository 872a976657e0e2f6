/*
 * Lets the user mark up a list of PDF documents with freehand strokes and text boxes, one document
 * and one page at a time. The PDF at the current index is downloaded through
 * DocumentMarkRepository and opened with PdfiumCore. The current page is rendered into a bitmap
 * sized to the container and shown in a MarkView together with that page's stroke and text stacks.
 * The stacks, rendered page sizes and the request's file list are static and indexed by document,
 * then page, so they outlive the activity as long as a later request has the same URLs. Saving,
 * and moving to another document, first upload the current document's marks; the follow-up action
 * runs only after the upload succeeds, and finishing returns a DocumentMarkCallback plus a static
 * snapshot bitmap.
 */
package com.belrebex.qoffice.biz.autograph;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.utils.RxUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.base.core.widget.markview.MarkView;
import com.belrebex.base.core.widget.markview.MarkViewListener;
import com.belrebex.base.core.widget.markview.draw.DrawCallback;
import com.belrebex.base.core.widget.markview.draw.path.DrawPath;
import com.belrebex.base.core.widget.markview.text.TextMark;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.utils.ViewUtils;
import com.belrebex.core.widget.KeyboardWatcher;
import com.belrebex.document_mark.annotationview.circleselectview.CircleSelectView;
import com.belrebex.document_mark.model.DocumentMarkCallback;
import com.belrebex.qoffice.biz.autograph.model.NewDocumentMark;
import com.belrebex.document_mark.model.PageImgSize;
import com.belrebex.qoffice.biz.autograph.presenter.MarkPresenter;
import com.belrebex.sdcy.R;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * MarkView calls back into this activity through DrawCallback and MarkViewListener to read the
 * edit mode, flip pages on swipes, report touches, and push text into the hidden EditText.
 */
public class NativeMarkActivity extends AppBaseActivity implements DrawCallback, MarkViewListener {

    @BindView(R.id.rl_mark_bottom)
    View mRlMarkBottom;
    @BindView(R.id.fi_write_status)
    FontIconTextView mFiWriteStatus;
    @BindView(R.id.fi_eraser_status)
    FontIconTextView mFiEraserStatus;
    @BindView(R.id.tv_pdf_index)
    TextView        mTvPdfIndex;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(com.belrebex.base.R.id.et_text)
    EditText mEtText;
    @BindView(R.id.tv_page_index)
    TextView    mTvPageIndex;
    @BindView(R.id.ll_pdf_left)
    LinearLayout mLlPdfLeft;
    @BindView(R.id.ll_pdf_right)
    LinearLayout mLlPdfRight;
    @BindView(R.id.tv_pdf_left)
    TextView     mTvPdfLeft;
    @BindView(R.id.tv_pdf_right)
    TextView     mTvPdfRight;
    @BindView(R.id.fi_pdf_left)
    FontIcon     mFiPdfLeft;
    @BindView(R.id.fi_pdf_right)
    FontIcon     mFiPdfRight;
    @BindView(R.id.fi_page_left)
    FontIcon     mFiPageLeft;
    @BindView(R.id.fi_page_right)
    FontIcon     mFiPageRight;
    @BindView(R.id.csv_red)
    CircleSelectView mCsvRed;
    @BindView(R.id.csv_yellow)
    CircleSelectView mCsvYellow;
    @BindView(R.id.csv_blue)
    CircleSelectView mCsvBlue;
    @BindView(R.id.csv_black)
    CircleSelectView mCsvBlack;
    @BindView(R.id.csv_thickness_1)
    CircleSelectView mCsvThickness1;
    @BindView(R.id.csv_thickness_2)
    CircleSelectView mCsvThickness2;
    @BindView(R.id.csv_thickness_3)
    CircleSelectView mCsvThickness3;


    /**
     * The outer index is pdfIndex, the middle index is pageIndex - 1, and each LinkedList holds
     * one page's strokes; the same LinkedList instance is handed to MarkView.
     */
    public static List<List<LinkedList<DrawPath>>> pathStacks;

    /**
     * Same document-then-page layout as pathStacks, holding the text boxes of each page.
     */
    public static List<List<LinkedList<TextMark>>> textStacks;

    /**
     * Holds the bitmap width and height last rendered for each page of each document, written by
     * renderCurrentPage and sent with every upload.
     */
    public static List<List<PageImgSize>> pageImgSizes;

    /**
     * The file list of the request that built the cached stacks; a non-null value with a different
     * size makes initMarkData drop the cache.
     */
    public static List<NewDocumentMark.PdfFilesBean> pdfFiles;

    /**
     * The URLs captured when the cache was built; initMarkData compares them with the new
     * request's URLs.
     */
    private static List<Object> pdfUrls;

    /**
     * Snapshot of markView taken in finishWithResult; it is not put in the result intent, so
     * readers take it from this field.
     */
    public static  Bitmap markBitmap;

    private MarkView markView;

    private PdfiumCore pdfiumCore;

    private PdfDocument pdfDocument;

    /**
     * The currently rendered page; discardUnsaved hands it back to MarkView without rendering
     * again.
     */
    private Bitmap pageBitmap;
    private int disabledColor;
    private int enabledColor;
    private NewDocumentMark documentMark;

    /**
     * Mirrors the EditText into the active text box of markView and caps it at 50 characters. For
     * example, pasting text that makes 53 characters shows a toast, cuts it to the first 50,
     * writes those back, and sends the 50 to markView.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 50) {
                ToastUtils.show(NativeMarkActivity.this, "最多输入50字");
                String newString = s.subSequence(0, 50).toString();
                // setEditText detaches this watcher while it writes, so the truncated text does
                // not call onTextChanged again.
                setEditText(newString);
                markView.updateText(newString);
            } else {
                markView.updateText(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private boolean textMode = false;
    /**
     * The per-page lists are read at pageIndex - 1 because pageIndex starts at 1.
     */
    private int     pageIndex = 1; // 从 1 开始
    private int     pdfIndex = 0; // 从 0 开始
    private int     pdfCount = 0;
    private int     pageCount = 0;
    // 1 write, 2 page turning, 3 eraser, 4 text
    private int     editMode = 1;

    /**
     * Collects the "marked" flag for each document URL and page, is passed to every upload, and is
     * returned as the activity result.
     */
    private DocumentMarkCallback markCallback = new DocumentMarkCallback();

    /**
     * Used to clear a whole group before one member is selected, so each group behaves like a
     * single choice.
     */
    private CircleSelectView[] colorViews;
    private CircleSelectView[] thicknessViews;


    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    /**
     * The same "documentMark" key carries the request in and the DocumentMarkCallback back out,
     * under request code 145.
     */
    public static void launch(Activity context, NewDocumentMark markObj) {
        Intent intent = new Intent(context, NativeMarkActivity.class);
        intent.putExtra("documentMark", markObj);
        context.startActivityForResult(intent, 145);
    }

    public MarkPresenter createPresenter() {
        return new MarkPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_native_mark;
    }

    /**
     * pdfiumCore must exist before initMarkData, because the download callback opens the file with
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pdfiumCore = new PdfiumCore(this);
        documentMark = (NewDocumentMark) getIntent().getSerializableExtra("documentMark");
        initMarkData();
        colorViews = new CircleSelectView[] {mCsvRed, mCsvYellow, mCsvBlue, mCsvBlack};
        thicknessViews = new CircleSelectView[] {mCsvThickness1, mCsvThickness2, mCsvThickness3};

        // Only the selection rings are set here; markView does not exist until the first download
        // completes.
        mCsvBlack.setThisSelected(true);
        mCsvThickness2.setThisSelected(true);

        mEtText.addTextChangedListener(textWatcher);
        // When the soft keyboard closes, the text box being edited is committed through
        // finishTextInput.
        KeyboardWatcher.attach(this, new KeyboardWatcher.KeyboardListener() {
            @Override
            public void onKeyboardHidden(int height) {
                markView.finishTextInput();
            }

            @Override
            public void onKeyboardShown(int height) {
            }
        });
    }

    /**
     * Decides whether the static cache can be reused, allocates one empty page list per document,
     * reads the starting position from the request, and starts the first download.
     */
    private void initMarkData() {
        // An empty request ends the activity as cancelled; the return keeps the download from
        // starting.
        if (documentMark.isEmpty()) {
            ToastUtils.show(NativeMarkActivity.this,
                    "没有需要签署的公文");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        // The cached marks are thrown away when the files differ from the new request,
        // so indices from another document set are never reused.
        if (pdfFiles != null && (pdfFiles.size() != documentMark.getPdfSize()
                || !currentUrls().equals(pdfUrls))) {
            pdfFiles = null;
            pathStacks = null;
            textStacks = null;
            pageImgSizes = null;
        }

        // The four static fields are always cleared and filled together, so checking pathStacks
        // alone is enough. The page lists stay empty here, because the page count is known only
        // after download; 3 URLs give 3 empty page lists in each structure.
        if (pathStacks == null) {
            pathStacks = new ArrayList<>();
            textStacks = new LinkedList<>();
            pageImgSizes = new ArrayList<>();
            pdfFiles = documentMark.getPdfFiles();
            pdfUrls = currentUrls();
            for (int i = 0; i < documentMark.getPdfSize(); i++) {
                List<LinkedList<DrawPath>> list = new ArrayList<>();
                List<LinkedList<TextMark>> list2 = new ArrayList<>();
                pathStacks.add(list);
                textStacks.add(list2);
                List<PageImgSize> list3 = new ArrayList<>();
                pageImgSizes.add(list3);
            }
        }
        // These colors must be loaded before updateIndicators runs in the download callback.
        disabledColor = getResources().getColor(com.belrebex.didi.R.color.c_gray3);
        enabledColor = getResources().getColor(com.belrebex.didi.R.color.c_gray5);

        // The start document and page come from the request rather than from defaults.
        pdfIndex = documentMark.getPdfIndex();
        pageIndex = documentMark.getPageIndex();
        pdfCount = documentMark.getPdfSize();
        showProgressDialog();

        // On success the file path goes to onPdfDownloaded; on failure onLoadError closes the
        // activity.
        disposables.add(DocumentMarkRepository.downloadPdf(documentMark.getUrlByIndex(pdfIndex), NativeMarkActivity.this)
                .compose(RxUtils.applySchedulers())
                .subscribe(this::onPdfDownloaded, this::onLoadError));

    }

    /**
     * Builds the URL list in index order; List.equals compares element by element, so the same
     * URLs in a different order count as a new request.
     */
    private List<Object> currentUrls() {
        List<Object> urls = new ArrayList<>();
        for (int i = 0; i < documentMark.getPdfSize(); i++) {
            urls.add(documentMark.getUrlByIndex(i));
        }
        return urls;
    }

    /**
     * Opens the downloaded file and stores the value from pdfiumCore.a as pageCount. It fills page
     * lists only where they are still empty, so marks cached from an earlier launch stay. Then it
     * renders the page and builds the MarkView.
     */
    private void onPdfDownloaded(String filePath) throws Exception {
        hideProgressDialog();
        pdfDocument = pdfiumCore.newDocument(ParcelFileDescriptor.open(new File(filePath), ParcelFileDescriptor.MODE_READ_ONLY));
        pageCount = pdfiumCore.a(pdfDocument);
        updateIndicators();
        List<LinkedList<DrawPath>> listStacks = pathStacks.get(pdfIndex);
        List<PageImgSize> pageImgSize = pageImgSizes.get(pdfIndex);
        List<LinkedList<TextMark>> textLists = textStacks.get(pdfIndex);
        // The empty flags are taken before the loop, because after the first add the lists are no
        // longer empty. With pageCount 4 and empty lists, each list gets 4 entries.
        boolean isStacksEmpty = CollectionUtils.isEmpty(listStacks);
        boolean isSizeEmpty = CollectionUtils.isEmpty(pageImgSize);
        boolean isTextListEmpty = CollectionUtils.isEmpty(textLists);

        for (int i = 0; i < pageCount; i++) {
            if (isStacksEmpty) {
                listStacks.add(new LinkedList<>());
            }
            if (isSizeEmpty) {
                pageImgSize.add(new PageImgSize());
            }
            if (isTextListEmpty) {
                textLists.add(new LinkedList<>());
            }
        }
        // The page must be rendered first because the MarkView constructor takes pageBitmap.
        renderCurrentPage();
        markView = new MarkView(this, pageBitmap, this, this);
        markView.setPathStack(currentPathStack());
        markView.setTextStack(currentTextStack());
        // The refresh is queued on the UI thread, so it runs after the view has been added to the
        // container below.
        markView.post(this::refreshMarkView);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mFlContainer.addView(markView, params);
    }

    private void refreshMarkView() {
        markView.resetPathStack(currentPathStack());
        markView.postInvalidate();
    }

    /**
     * A failure on the first download ends the activity as cancelled, unlike a failure during a
     * document switch.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        hideProgressDialog();
        ToastUtils.show(NativeMarkActivity.this, "下载文件失败，请重试");
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Width and height start from pdfiumCore.d and .e. Once the container is measured, both are
     * scaled by the smaller of the two container ratios, so the page fits inside it and keeps its
     * shape. For 600 by 800 in a 1080 by 1920 container, the ratios are 1.8 and 2.4, so 1.8 is
     * used and the result is 1080 by 1440.
     */
    private void renderCurrentPage() {
        pdfiumCore.a(pdfDocument, pageIndex - 1);
        int width = pdfiumCore.d(pdfDocument, pageIndex - 1);
        int height = pdfiumCore.e(pdfDocument, pageIndex - 1);
        final int parentWidth = mFlContainer.getWidth();
        final int parentHeight = mFlContainer.getHeight();
        // If the container has not been laid out yet, its size is 0 and the unscaled size is used.
        if (parentWidth != 0 && parentHeight != 0) {
            float widthScale = (float) parentWidth / width;
            float heightScale = (float) parentHeight / height;
            if (widthScale > heightScale) {
                widthScale = heightScale;
            }
            // widthScale now holds the smaller ratio, so both sides use the same factor.
            width = (int) (pdfiumCore.d(pdfDocument, pageIndex - 1) * widthScale);
            height = (int) (pdfiumCore.e(pdfDocument, pageIndex - 1) * widthScale);
        }

        //view填满此 width , height
        pageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        pdfiumCore.renderPageBitmap(pdfDocument, pageBitmap, pageIndex - 1, 0, 0,
                width, height, true);

        // Records the size that was actually rendered for this page; saveMarks uploads these sizes
        // with the marks.
        PageImgSize pageImgSize = pageImgSizes.get(pdfIndex).get(pageIndex - 1);
        pageImgSize.width = width;
        pageImgSize.height = height;
    }

    //翻页时使用
    private void refreshPage() {
        // Reuses the existing MarkView and only swaps in the new bitmap and this page's stacks.
        renderCurrentPage();
        markView.setPage(pageBitmap, currentPathStack(), currentTextStack());
    }

    /**
     * action is 1 when moving to the previous document and 2 when moving to the next; it is used
     * only to undo the index change if the download fails.
     */
    private void reloadPdf(int action) {
        showProgressDialog(false);
        disposables.add(DocumentMarkRepository.downloadPdf(documentMark.getUrlByIndex(pdfIndex), NativeMarkActivity.this)
                .compose(RxUtils.applySchedulers())
                .subscribe(this::onPdfReloaded, throwable -> onReloadError(action, throwable)));
    }

    /**
     * pdfiumCore.b is called on the previous document before it is replaced, as onDestroy also
     * does. The new document always opens at page 1.
     */
    private void onPdfReloaded(String filePath) throws  Exception {
        hideProgressDialog();
        if (pdfDocument != null) {
            pdfiumCore.b(pdfDocument);
        }
        pdfDocument = pdfiumCore.newDocument(ParcelFileDescriptor.open(new File(filePath), ParcelFileDescriptor.MODE_READ_ONLY));
        pageIndex = 1;
        pageCount = pdfiumCore.a(pdfDocument);
        updateIndicators();
        //将会真正地修改 pathStacks
        List<LinkedList<DrawPath>> listStacks = pathStacks.get(pdfIndex);
        List<PageImgSize> pageImgSize = pageImgSizes.get(pdfIndex);
        List<LinkedList<TextMark>> textLists = textStacks.get(pdfIndex);

        //先前没下载过，作为新文件完全地初始化
        if (listStacks.size() == 0 || pageImgSize.size() == 0 || textLists.size() == 0) {
            for (int i = 0; i < pageCount; i++) {
                listStacks.add(new LinkedList<>());
                pageImgSize.add(new PageImgSize());
                textLists.add(new LinkedList<>());
            }
        }
        renderCurrentPage();
        markView.setPage(pageBitmap, currentPathStack(), currentTextStack());
    }

    /**
     * goPrevPdf and goNextPdf change pdfIndex before downloading, so a failure steps it back. For
     * example, pressing left at index 2 moves to 1, and a failed download returns it to 2,
     * matching the page still on screen. The activity stays open.
     */
    private void onReloadError(int action, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        hideProgressDialog();
        ToastUtils.show(NativeMarkActivity.this, "下载文件失败，请重试");
        if (action == 1) { // 恢复之前的 PDF 下标
            pdfIndex++;
        } else {
            pdfIndex--;
        }
    }

    /**
     * The document counter is shown 1-based, for example "1/3" at pdfIndex 0. At either end the
     * arrow is greyed and made unclickable; onFlipPage checks the same clickable state, so swipes
     * respect the same limits.
     */
    private void updateIndicators() {
        mTvPdfIndex.setText(pdfIndex + 1 + "/" + pdfCount);
        mTvPageIndex.setText(pageIndex + "/" + pageCount);
        if (pdfIndex == 0) {
            mFiPdfLeft.setTextColor(disabledColor);
            mTvPdfLeft.setTextColor(disabledColor);
            mLlPdfLeft.setClickable(false);
        } else {
            mFiPdfLeft.setTextColor(enabledColor);
            mTvPdfLeft.setTextColor(enabledColor);
            mLlPdfLeft.setClickable(true);
        }
        if (pdfIndex == pdfCount - 1) {
            mFiPdfRight.setTextColor(disabledColor);
            mTvPdfRight.setTextColor(disabledColor);
            mLlPdfRight.setClickable(false);
        } else {
            mFiPdfRight.setTextColor(enabledColor);
            mTvPdfRight.setTextColor(enabledColor);
            mLlPdfRight.setClickable(true);
        }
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
     * Returns the stroke list for the current document and page, or null with a log line if any
     * level is missing or the index is out of range; the result goes straight to MarkView.
     */
    public LinkedList<DrawPath> currentPathStack() {
        if (pathStacks == null) {
            Log.d("tag", "@@@@ sPdfPaths is null :" + pageIndex);
            return null;
        }
        if (pdfIndex < 0 || pdfIndex >= pathStacks.size()) {
            Log.d("tag", "@@@@ mPdfIndex invalid :" + pageIndex);
            return null;
        } else {
            List<LinkedList<DrawPath>> listStacks = pathStacks.get(pdfIndex);
            if (listStacks == null) {
                Log.d("tag", "@@@@ listStacks is null" + pageIndex);
                return null;
            }
            if (pageIndex < 1 || pageIndex > listStacks.size()) {
                Log.d("tag", "@@@@ mPageIndex invalid :" + pageIndex);
                return null;
            }
            return listStacks.get(pageIndex - 1);
        }
    }

    /**
     * Text-box counterpart of currentPathStack, with the same null-on-any-miss rule.
     */
    public LinkedList<TextMark> currentTextStack() {
        if (textStacks == null) {
            Log.d("tag", "@@@@ sPdfPaths is null :" + pageIndex);
            return null;
        }
        if (pdfIndex < 0 || pdfIndex >= textStacks.size()) {
            Log.d("tag", "@@@@ mPdfIndex invalid :" + pageIndex);
            return null;
        } else {
            List<LinkedList<TextMark>> listStacks = textStacks.get(pdfIndex);
            if (listStacks == null) {
                Log.d("tag", "@@@@ listStacks is null" + pageIndex);
                return null;
            }
            if (pageIndex < 1 || pageIndex > listStacks.size()) {
                Log.d("tag", "@@@@ mPageIndex invalid :" + pageIndex);
                return null;
            }
            return listStacks.get(pageIndex - 1);
        }
    }

    /**
     * MarkView reads this to decide how to treat a touch.
     */
    @Override
    public int getEditMode() {
        return editMode;
    }

    /**
     * Swipes flip pages only in mode 2. Direction 1 goes forward and 2 goes back, and each is
     * allowed only when the matching arrow is clickable.
     */
    @Override
    public void onFlipPage(int direction) {
        if (editMode != 2) {
            return;
        }
        if (direction == 1) {
            if (mFiPageRight.isClickable()) {
                nextPage();
            }
        } else if (direction == 2) {
            if (mFiPageLeft.isClickable()) {
                prevPage();
            }
        }
    }

    /**
     * Any exception from pdfiumCore.b is caught so destruction finishes. The static stacks are not
     * cleared, so marks remain for the next launch.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pdfDocument != null && pdfiumCore != null) {
            try {
                pdfiumCore.b(pdfDocument);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uploads every page of the current document with its URL. successAction runs only after the
     * upload reports success.
     */
    private void saveMarks(Runnable successAction) {
        showProgressDialog(false);
        disposables.add(DocumentMarkRepository.uploadMarks(
                pathStacks.get(pdfIndex),
                pageImgSizes.get(pdfIndex),
                textStacks.get(pdfIndex),
                markView,
                markCallback,
                documentMark.getUrlByIndex(pdfIndex)
                )
                .compose(RxUtils.applySchedulers())
                .subscribe(b -> onSaveConfirmed(successAction, b), this::onSaveError));
    }

    /**
     * On success, deleted strokes and texts are removed, and the rest are flagged as saved, so
     * discardUnsaved later keeps them. On false, a toast appears and nothing changes.
     */
    private void onSaveConfirmed(Runnable successAction, Boolean isMarksUploaded) throws Exception {
        hideProgressDialog();
        if (isMarksUploaded) {
            for (LinkedList<DrawPath> stackList : pathStacks.get(pdfIndex)) {
                for (int i = 0; i < stackList.size(); i++) {
                    DrawPath path = stackList.get(i);
                    if (path.isDeleted()) {
                        // The decrement after remove keeps i on the element that slid into this
                        // slot. For [deleted A, B], A is removed, i becomes -1 and then 0, and B
                        // is checked next.
                        stackList.remove(i);
                        i--;
                    }
                    else if (!path.isSaved()) {
                        path.setSaved(true);
                    }
                }
            }
            for (LinkedList<TextMark> textStack : textStacks.get(pdfIndex)) {
                for (int i = 0; i < textStack.size(); i++) {
                    TextMark text = textStack.get(i);
                    if (text.isDeleted()) {
                        textStack.remove(i);
                        i--;
                    }
                    else {
                        text.markSaved();
                    }
                }
            }

            // Runs only after both documents' stacks have been pruned, so the next step sees the
            // saved state.
            successAction.run();
        } else {
            ToastUtils.show(this, R.string.upload_failed);
        }
    }

    /**
     * A failed request keeps the stacks and the position unchanged, so the user can try again.
     */
    private void onSaveError(Throwable throwable) throws Exception {
        hideProgressDialog();
        ToastUtils.show(this, R.string.upload_failed);
    }

    /**
     * finishTextInput runs before every action so an open text box is committed first. Clear, text
     * and undo also flag the current page as marked for the exit check.
     */
    @OnClick({R.id.back, R.id.fi_clear, R.id.fi_page_left, R.id.fi_page_right, R.id.txt_save, R.id.fi_undo, R.id.fi_type_text,
            R.id.ll_pdf_left, R.id.ll_pdf_right, R.id.fi_eraser_status, R.id.fi_write_status})
    public void onViewClicked(View view) {
        markView.finishTextInput();
        switch (view.getId()) {
            case com.belrebex.didi.R.id.back:
                exitWithConfirm();
                break;
            case R.id.fi_clear:
                markView.clearMarks();
                markCallback.setIsMarked(1, documentMark.getUrlByIndex(pdfIndex), pageIndex);
                break;
            case R.id.fi_page_left:
                prevPage();
                break;
            case R.id.fi_page_right:
                nextPage();
                break;
            case R.id.fi_type_text:
                setEditText("");
                markView.addText();
                textMode = true;
                showKeyboard(this, mEtText);
                markCallback.setIsMarked(1, documentMark.getUrlByIndex(pdfIndex), pageIndex);
                break;
            case R.id.fi_undo:
                markView.undo(true);
                markCallback.setIsMarked(1, documentMark.getUrlByIndex(pdfIndex), pageIndex);
                break;
            // Toggles between write (1) and page turning (2); from eraser (3) or text (4) it goes
            // to page turning.
            case R.id.fi_write_status:
                if (editMode == 2) {
                    editMode = 1;
                } else {
                    editMode = 2;
                }
                updateWriteEraserIcons();
                break;
            // Toggles between eraser (3) and page turning (2); from write or text it enters eraser
            // mode. The write icon is dark either way.
            case R.id.fi_eraser_status:
                if (editMode == 3) {
                    editMode = 2;
                    mFiEraserStatus.setIconTextColor(getResources().getColor(com.belrebex.didi.R.color.c_dark));
                } else {
                    editMode = 3;
                    mFiEraserStatus.setIconTextColor(getResources().getColor(com.belrebex.didi.R.color.c_brand));
                }
                mFiWriteStatus.setIconTextColor(getResources().getColor(com.belrebex.didi.R.color.c_dark));
                break;
            case R.id.txt_save:
                saveMarks(this::finishWithResult);
                break;
            // A document switch is chained behind a successful save, so the marks are uploaded
            // under the old index before it changes.
            case R.id.ll_pdf_left:
                if (pdfIndex > 0) {
                    saveMarks(this::goPrevPdf);
                }
                break;
            case R.id.ll_pdf_right:
                if (pdfIndex < pdfCount) {
                    saveMarks(this::goNextPdf);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The index is changed first so that reloadPdf downloads the new URL; onReloadError reverts it
     * using action 1.
     */
    private void goPrevPdf() {
        pdfIndex--;
        reloadPdf(1);
    }

    private void goNextPdf() {
        pdfIndex++;
        reloadPdf(2);
    }

    /**
     * The write icon is highlighted only in mode 1; the eraser icon is always reset to dark here.
     */
    private void updateWriteEraserIcons() {
        if (editMode == 1) {
            mFiWriteStatus.setIconTextColor(getResources().getColor(com.belrebex.didi.R.color.c_brand));
        } else {
            mFiWriteStatus.setIconTextColor(getResources().getColor(com.belrebex.didi.R.color.c_dark));

        }
        mFiEraserStatus.setIconTextColor(getResources().getColor(com.belrebex.didi.R.color.c_dark));

    }

    /**
     * The color starts as black, so an unmatched id still gives a valid color.
     */
    @OnClick({R.id.csv_red, R.id.csv_black, R.id.csv_blue, R.id.csv_yellow})
    void selectColor(View view) {
        clearColorSelection();
        if (view instanceof CircleSelectView) {
            ((CircleSelectView) view).setThisSelected(true);
        }
        int color = getResources().getColor(com.belrebex.base.R.color.c_mark_black);
        switch (view.getId()) {
            case R.id.csv_red:
                color = getResources().getColor(com.belrebex.didi.R.color.c_mark_red);
                break;
            case R.id.csv_yellow:
                color = getResources().getColor(com.belrebex.base.R.color.c_mark_yellow);
                break;
            case R.id.csv_blue:
                color = getResources().getColor(com.belrebex.base.R.color.c_mark_blue);
                break;
            case R.id.csv_black:
                color = getResources().getColor(com.belrebex.base.R.color.c_mark_black);
                break;
            default:
        }
        markView.setPathColor(color);
    }

    private void clearColorSelection() {
        for (CircleSelectView view : colorViews) {
            view.setThisSelected(false);
        }
    }

    /**
     * Maps the three rings to stroke levels 0, 1 and 2; any other id keeps the middle level, 1.
     */
    @OnClick({R.id.csv_thickness_1, R.id.csv_thickness_2, R.id.csv_thickness_3})
    void selectThickness(View view) {
        clearThicknessSelection();
        if (view instanceof CircleSelectView) {
            ((CircleSelectView) view).setThisSelected(true);
        }
        int thickness = 1;
        switch (view.getId()) {
            case R.id.csv_thickness_1:
                thickness = 0;
                break;
            case R.id.csv_thickness_3:
                thickness = 2;
                break;
            default:
        }
        markView.setStrokeWidth(thickness);
    }

    private void clearThicknessSelection() {
        for (CircleSelectView view : thicknessViews) {
            view.setThisSelected(false);
        }
    }

    /**
     * The indicators are updated before rendering, so the arrows already reflect the new page.
     */
    private void prevPage() {
        if (pageIndex > 1) {
            pageIndex--;
            updateIndicators();
            refreshPage();
        }
    }

    /**
     * Same order as prevPage: indicators first, then the new page is rendered and handed to
     * markView.
     */
    private void nextPage() {
        if (pageIndex < pageCount + 1) {
            pageIndex++;
            updateIndicators();
            refreshPage();
        }
    }

    /**
     * The system back key goes through the same confirmation as the toolbar back button.
     */
    @Override
    public void onBackPressed() {
        exitWithConfirm();
    }

    /**
     * A confirmation is shown when the callback flag is set and a static stack is non-empty;
     * confirming throws away unsaved changes. Otherwise the activity finishes with RESULT_OK and
     * nothing is uploaded.
     */
    private void exitWithConfirm() {
        if (markCallback.getIsMarked() == 1 && (!CollectionUtils.isEmpty(pathStacks) || !CollectionUtils.isEmpty(textStacks))) {
            DialogUtils.showConfirmDialog(this, "还有未保存的标注，确认退出吗?", this::discardUnsaved);
        } else {
            finishWithResult();
        }
    }

    /**
     * Reverts only the current document: strokes not yet saved are removed, and deletions of saved
     * strokes are undone. New texts are removed and deleted texts are restored, then the view is
     * reset and the activity finishes.
     */
    private void discardUnsaved() {
        for (LinkedList<DrawPath> stackList : pathStacks.get(pdfIndex)) {
            for (int i = 0; i < stackList.size(); i++) {
                DrawPath path = stackList.get(i);
                if (!path.isSaved()) {
                    stackList.remove(i);
                    i--;
                } else if (path.isDeleted()) {
                    path.setDeleted(false);
                }
            }
        }
        for (LinkedList<TextMark> textStack : textStacks.get(pdfIndex)) {
            for (int i = 0; i < textStack.size(); i++) {
                TextMark text = textStack.get(i);
                if (text.isNew()) {
                    textStack.remove(i);
                    i--;
                }
                if (text.isDeleted()) {
                    text.setDeleted(false);
                }
            }
        }
        // Handing the reverted stacks back lets markView show them before finishWithResult takes
        // its snapshot.
        markView.setPage(pageBitmap, currentPathStack(), currentTextStack());
        finishWithResult();
    }

    /**
     * Records the final document and page in the callback so the caller gets the position along
     * with the marked flags.
     */
    private void finishWithResult() {
        markCallback.setPageIndex(pageIndex);
        markCallback.setPdfIndex(pdfIndex);

        Log.d("tag", "#### loadBitmapFromView start");
        // The snapshot is taken from markView through ViewUtils before the activity finishes.
        markBitmap = ViewUtils.loadBitmapFromView(markView);
        Log.d("tag", "#### loadBitmapFromView end");

        Intent intent = new Intent();
        intent.putExtra("documentMark", markCallback);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The watcher is removed while the text is set, so loading or truncating text is not sent back
     * to markView. A non-empty value puts the cursor at its end.
     */
    private void setEditText(String str) {
        mEtText.removeTextChangedListener(textWatcher);
        mEtText.setText(str);
        if (!TextUtils.isEmpty(str)) {
            mEtText.setSelection(str.length());
        }
        mEtText.addTextChangedListener(textWatcher);
    }

    /**
     * Touching to draw forces write mode, closes the keyboard and flags the page as marked.
     */
    @Override
    public void onDrawTouch(MotionEvent event) {
        hideKeyboard();
        textMode = false;
        editMode = 1;
        markCallback.setIsMarked(1, documentMark.getUrlByIndex(pdfIndex), pageIndex);
    }

    /**
     * Touching a text box switches to text mode (4) and flags the page as marked.
     */
    @Override
    public void onTextTouch(MotionEvent event) {
        editMode = 4;
        markCallback.setIsMarked(1, documentMark.getUrlByIndex(pdfIndex), pageIndex);
    }

    /**
     * Loads the box's content into the hidden EditText and opens the keyboard; typing then reaches
     * markView through textWatcher.
     */
    @Override
    public void onTextEdit(String content) {
        setEditText(content);
        textMode = true;
        showKeyboard(this, mEtText);
    }

    /**
     * Keeps the EditText in sync without opening the keyboard; the detached watcher stops the
     * value from echoing back.
     */
    @Override
    public void onTextUpdate(String content) {
        setEditText(content);
    }
}
