/*
 * Feeds a file on disk to the Android print framework as a document. Layout reports a document
 * named through FilePrinter.resolveLocalPath with no page count, and write streams the file's
 * bytes unchanged into the descriptor the print system supplies.
 */
package com.belrebex.qoffice.biz.office.print;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import com.google.common.io.Files;

import java.io.File;
import java.io.FileOutputStream;

public class FilePrintAdapter extends PrintDocumentAdapter {

    /**
     * Read in both callbacks: as the source of the document name in onLayout and as the copy
     * source in onWrite.
     */
    private String filePath;

    public FilePrintAdapter(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        // The true flag marks the layout as changed, so the framework goes on to request a write.
        callback.onLayoutFinished(new PrintDocumentInfo.Builder(
                FilePrinter.resolveLocalPath(filePath)).setContentType(
                PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
            WriteResultCallback callback) {
        try {
            // The whole file is copied whatever pages were requested, which is why ALL_PAGES is
            // reported back.
            Files.copy(new File(filePath), new FileOutputStream(destination.getFileDescriptor()));
            callback.onWriteFinished(new PageRange[] {PageRange.ALL_PAGES});
        } catch (Exception e) {
            e.printStackTrace();
            callback.onWriteFailed(e.getMessage());
        }
    }
}
