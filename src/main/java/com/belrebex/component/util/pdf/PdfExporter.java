/*
 * Decodes each image path to a bitmap and draws it as one page the size of that bitmap, then
 * writes the document to pdfPath. createPdf runs write on a new thread and posts the boolean
 * result to a main-looper handler, which calls onSuccess or onFailure.
 */
package com.belrebex.component.util.pdf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Writes pictures into one PDF, one picture a page at its own size, off the main thread; the
 * callback hears the outcome on the main thread.
 */
public class PdfExporter {

    public interface SaveCallback {
        void onFailure();

        void onSuccess();
    }

    private PdfExporter() {
    }

    public static void createPdf(String pdfPath, List<String> imagePaths, SaveCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok = write(pdfPath, imagePaths);
            main.post(() -> {
                if (ok) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            });
        }, "pdf-export").start();
    }

    /**
     * Returns false for a null or empty list, for any path that fails to decode, or on an I/O or
     * runtime error.
     */
    static boolean write(String pdfPath, List<String> imagePaths) {
        if (imagePaths == null || imagePaths.isEmpty()) {
            return false;
        }
        PdfDocument document = new PdfDocument();
        try {
            int number = 1;
            for (String path : imagePaths) {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    // The finally block still runs, so the document is closed and the pages
                    // already drawn are never written.
                    return false;
                }
                PdfDocument.Page page = document.startPage(
                        new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), number++).create());
                Canvas canvas = page.getCanvas();
                canvas.drawBitmap(bitmap, 0, 0, null);
                document.finishPage(page);
                // Recycling each bitmap once its page is finished means only one decoded image is
                // held at a time.
                bitmap.recycle();
            }
            try (FileOutputStream out = new FileOutputStream(pdfPath)) {
                document.writeTo(out);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        } finally {
            document.close();
        }
    }
}
