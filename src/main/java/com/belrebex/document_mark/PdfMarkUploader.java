/*
 * Downloads a PDF into the app cache and uploads page annotations for a PDF, keeping each page's
 * mark position and image URL in a map held by the callback. Both public methods return
 * Observables whose work runs only when subscribed. uploadPdfMarks works page by page: it draws
 * the page's strokes and handwritten words onto a bitmap, combines their bounds with unionRect,
 * and converts them to page fractions with toMarkInfo. It then crops the bitmap to those bounds
 * and uploads the crop, blocking the subscribing thread until each upload returns a URL.
 */
package com.belrebex.document_mark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextUtils;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.document_mark.annotationview.AnnotationView;
import com.belrebex.document_mark.annotationview.stroke.model.StrokeGroup;
import com.belrebex.document_mark.annotationview.writing.WritingItem;
import com.belrebex.document_mark.model.DocumentMarkCallback;
import com.belrebex.document_mark.model.MarkInfo;
import com.belrebex.document_mark.model.PageImgSize;
import com.belrebex.qoffice.common.AppDataManager;

import io.reactivex.Observable;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class PdfMarkUploader {
    /**
     * Shared by every download; only the connect timeout is set, so other timeouts keep the OkHttp
     * defaults.
     */
    public static OkHttpClient httpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).build();

    /**
     * Turns a pixel rectangle on a w-by-h page image into fractions of the page, each passed
     * through CommonUtils.roundFloat with 2. Right and bottom are first clamped to the page edges,
     * which changes the caller's rect in place. Example: (100,200,400,500) on 1000x1000 gives x
     * 0.1, y 0.2, w 0.3, h 0.3 before rounding.
     */
    private static MarkInfo toMarkInfo(RectF rect, int w, int h) {
        MarkInfo markInfo = new MarkInfo();
        if (rect.right > w) {
            rect.right = w;
        }
        if (rect.bottom > h) {
            rect.bottom = h;
        }
        markInfo.setX(CommonUtils.roundFloat(rect.left / w, 2));
        markInfo.setY(CommonUtils.roundFloat(rect.top / h, 2));
        markInfo.setW(CommonUtils.roundFloat((rect.right - rect.left) / w, 2));
        markInfo.setH(CommonUtils.roundFloat((rect.bottom - rect.top) / h, 2));
        return markInfo;
    }

    /**
     * The cache file is named after the MD5 of the URL, so repeated calls with the same URL reuse
     * one file. The download goes through enqueue, so the path is emitted on OkHttp's callback
     * thread rather than the subscriber's.
     */
    public static Observable<String> downloadPdf(final String url, final Context context) {

        return Observable.create(emitter -> {
            String fileName = Md5Utils.stringMd5(url);
            String dstName = FileUtils.getCachePath(context).concat(File.separator).concat(fileName).concat(".pdf");
            // Any existing file counts as finished and is emitted at once with no request.
            if (new File(dstName).exists()) {
                emitter.onNext(dstName);
                emitter.onComplete();
                return;
            }

            Request request = new Request.Builder()
                    .url(url)
                    .build();
            httpClient.newCall(request)
                    .enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            emitter.onError(e);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            ResponseBody body = null;
                            BufferedInputStream bis = null;
                            FileOutputStream fos = null;
                            try {
                                // A cancelled call is reported as an error even though a response
                                // arrived.
                                if (call.isCanceled()) {
                                    response.close();
                                    emitter.onError(new IOException("Request Canceled"));
                                    return;
                                }
                                if (!response.isSuccessful()) {
                                    response.close();
                                    emitter.onError(new IOException("Request Failed"));
                                    return;
                                }

                                // The body is copied to the destination file in 8 KB chunks.
                                body = response.body();
                                bis = new BufferedInputStream(body.byteStream());

                                int len = 0;
                                byte[] bufferRaw = new byte[8 * 1024];
                                File aFile = new File(dstName);
                                fos = new FileOutputStream(aFile);
                                while ((len = bis.read(bufferRaw)) != -1) {
                                    fos.write(bufferRaw, 0, len);
                                    fos.flush();
                                }

                                // The streams are closed before the path is emitted so the file is
                                // complete when subscribers open it; the finally block closes them
                                // again.
                                bis.close();
                                fos.close();

                                emitter.onNext(dstName);
                                emitter.onComplete();
                            } catch (Exception e) {
                                // A non-null fos means the destination file was created. The
                                // partial file is deleted so the exists check above will not later
                                // serve it as a finished download.
                                if (fos != null) {
                                    new File(dstName).delete();
                                }
                                emitter.onError(e);
                            } finally {
                                if (body != null) {
                                    body.close();
                                }
                                if (bis != null) {
                                    bis.close();
                                }
                                if (fos != null) {
                                    fos.close();
                                }
                            }
                        }
                    });
        });

    }

    /**
     * Returns a new rect covering both inputs, or null when both are null. When one input is null,
     * the other is copied, so callers can change the result without touching the inputs. Example:
     * (0,0,10,10) and (5,5,20,8) give (0,0,20,10).
     */
    private static RectF unionRect(RectF rectF1, RectF rectF2) {
        if (rectF1 == null && rectF2 == null) {
            return null;
        }

        RectF rectF = new RectF();
        if (rectF1 == null) {
            rectF = new RectF(rectF2);
        } else if (rectF2 == null) {
            rectF = new RectF(rectF1);
        } else {
            rectF.left = Math.min(rectF1.left, rectF2.left);
            rectF.top = Math.min(rectF1.top, rectF2.top);
            rectF.right = Math.max(rectF1.right, rectF2.right);
            rectF.bottom = Math.max(rectF1.bottom, rectF2.bottom);
        }

        return rectF;
    }

    /**
     * groups, pageImgSizes and groupWordsList are read by the same index i. Page numbers are i +
     * 1, turned into strings for the map keys. The Observable emits true once after the loop,
     * however many pages were uploaded or skipped.
     */
    public static Observable<Boolean> uploadPdfMarks(List<LinkedList<StrokeGroup>> groups,
                                                     List<PageImgSize> pageImgSizes,
                                                     List<LinkedList<WritingItem>> groupWordsList,
                                                     AnnotationView annotationView,
                                                     DocumentMarkCallback callback,
                                                     String pdfUrl) {
        return Observable.create(emitter -> {

            Map<String, MarkInfo> pdfMarks;
            // A new map is registered with the callback before the loop, so the entries added
            // below are visible through callback.getMarks().
            if (callback.getMarks().get(pdfUrl) == null) {
                pdfMarks = new HashMap();
                callback.setPdfMarks(pdfUrl, pdfMarks);
            } else {
                pdfMarks = callback.getMarks().get(pdfUrl);
            }

            for (int i = 0; i < groups.size(); i++) {
                int page = i + 1;
                MarkInfo markInfo = pdfMarks.get("" + page);
                // 需要同步或者被修改过
                if (markInfo != null && !TextUtils.isEmpty(markInfo.getUrl()) && !markInfo.isMarked()) {
                    // A page that already has an uploaded URL and is not flagged as marked keeps
                    // its entry untouched. Pages with no entry, no URL, or the marked flag are
                    // redrawn and uploaded again.
                    continue;
                }

                LinkedList<StrokeGroup> strokeItems = groups.get(i);
                LinkedList<WritingItem> wordsItems = groupWordsList.get(i);

                // A page with no strokes and no words loses its entry.
                if (strokeItems.isEmpty() && wordsItems.isEmpty()) {
                    pdfMarks.remove("" + page);
                    continue;
                }

                PageImgSize pageImgSize = pageImgSizes.get(i);
                // A page with no size or zero width cannot be rendered and is skipped, keeping any
                // existing entry; this also keeps toMarkInfo from dividing by zero width.
                if (pageImgSize == null || pageImgSize.width == 0) {
                    continue;
                }
                Bitmap bitmap = Bitmap.createBitmap(pageImgSize.width, pageImgSize.height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                RectF pathRect = null;
                if (!strokeItems.isEmpty()) {
                    pathRect = annotationView.drawStrokeGroups(strokeItems, canvas);
                    if (pathRect != null) {
                        // The stroke bounds are widened by one dp, converted to pixels, on the
                        // right before they are used for the mark and the crop.
                        pathRect.right += CommonUtils.dpToPxDefault(1);
                        String pathRectLog = "#### uploadPdfMark pathRect:" + pathRect;
                    }
                }
                RectF writingWordsRect = null;
                if (!wordsItems.isEmpty()) {
                    writingWordsRect = annotationView.drawWritingWords(wordsItems, canvas, pageImgSize.width, pageImgSize.height);
                    String writingWordsRectLog = "#### uploadPdfMark writingWordsRect:" + writingWordsRect;
                }

                // The drawing calls may return null bounds; if both do, the page gets no entry.
                if (pathRect == null && writingWordsRect == null) {
                    pdfMarks.remove("" + page);
                    continue;
                }

                // The inner call copies pathRect, so the rect returned by drawStrokeGroups is not
                // changed when toMarkInfo clamps markRect.
                RectF markRect = unionRect(unionRect(pathRect, null), writingWordsRect);
                String markRectLog = "#### uploadPdfMark rectF:" + markRect;
                markInfo = toMarkInfo(markRect, pageImgSize.width, pageImgSize.height);
                pdfMarks.put("" + page, markInfo);

                String markUrl = null;

                // The crop size is truncated to whole pixels and capped so the region stays inside
                // the bitmap, because Bitmap.createBitmap throws when the region goes past the
                // source.
                int width = (int) markRect.width();
                int height = (int) markRect.height();
                if (markRect.left + width > bitmap.getWidth()) {
                    width = (int) Math.floor(bitmap.getWidth() - markRect.left);
                }
                if (markRect.top + height > bitmap.getHeight()) {
                    height = (int) Math.floor(bitmap.getHeight() - markRect.top);
                }

                Bitmap resultBitmap = Bitmap.createBitmap(bitmap, (int) markRect.left, (int) markRect.top, width, height, null, true);
                // blockingFirst waits for the upload URL. If the upload fails, the exception
                // leaves the create lambda and RxJava passes it to onError, so the remaining pages
                // are not processed.
                markUrl = AppDataManager.getInstance().getFileTransferSource().uploadBitmap(resultBitmap, false).blockingFirst();
                markInfo.setUrl(markUrl);
                String markUrlLog = "#### markUrl:" + markUrl + " bitmap width:" + resultBitmap.getWidth() + " height:" + resultBitmap.getHeight();
                // Both bitmaps are recycled once the upload returns, freeing their pixel memory
                // before the next page is drawn.
                bitmap.recycle();
                resultBitmap.recycle();
            }

            // If every page was removed, the PDF URL's entry is dropped from the callback's marks.
            if (CollectionUtils.isEmptyMap(pdfMarks)) {
                callback.getMarks().remove(pdfUrl);
            }
            emitter.onNext(true);
            emitter.onComplete();
        });
    }

}
