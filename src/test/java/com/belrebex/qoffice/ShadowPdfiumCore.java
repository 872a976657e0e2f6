/*
 * Stand-in for the native part of the PDF library that the document marking screen uses
 * (com.shockwave.pdfium.PdfiumCore: its JNI libraries are built for Android only and can't load on
 * this host). Under Robolectric it opens, measures and renders a document's pages with PDFBox (pure
 * Java); only the members that the app calls. A test that opens documents names it in
 * @Config(shadows = ShadowPdfiumCore.class).
 */
package com.belrebex.qoffice;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.IdentityHashMap;
import java.util.Map;

@Implements(PdfiumCore.class)
public class ShadowPdfiumCore {
    private final Map<PdfDocument, PDDocument> documents = new IdentityHashMap<>();

    @Implementation
    protected PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        try {
            // made without its constructor, which needs the old support library's ArrayMap (not here)
            Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            unsafe.setAccessible(true);
            PdfDocument document = (PdfDocument) unsafe.getType().getMethod("allocateInstance", Class.class)
                    .invoke(unsafe.get(null), PdfDocument.class);
            documents.put(document, Loader.loadPDF(new FileInputStream(fd.getFileDescriptor()).readAllBytes()));
            return document;
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }

    @Implementation
    protected int getPageCount(PdfDocument document) {
        return documents.get(document).getNumberOfPages();
    }

    @Implementation
    protected long openPage(PdfDocument document, int pageIndex) {
        return pageIndex;
    }

    @Implementation
    protected int getPageWidthPoint(PdfDocument document, int pageIndex) {
        return (int) documents.get(document).getPage(pageIndex).getMediaBox().getWidth();
    }

    @Implementation
    protected int getPageHeightPoint(PdfDocument document, int pageIndex) {
        return (int) documents.get(document).getPage(pageIndex).getMediaBox().getHeight();
    }

    /** Draws the page, scaled to drawWidth, into bitmap at (startX, startY). */
    @Implementation
    protected void renderPageBitmap(PdfDocument document, Bitmap bitmap, int pageIndex, int startX, int startY,
                                    int drawWidth, int drawHeight, boolean annotations) {
        PDDocument pdf = documents.get(document);
        BufferedImage image;
        try {
            image = new PDFRenderer(pdf).renderImage(pageIndex, drawWidth / pdf.getPage(pageIndex).getMediaBox().getWidth());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        int width = Math.min(image.getWidth(), bitmap.getWidth() - startX);
        int height = Math.min(image.getHeight(), bitmap.getHeight() - startY);
        bitmap.setPixels(image.getRGB(0, 0, width, height, null, 0, width), 0, width, startX, startY, width, height);
    }

    @Implementation
    protected void closeDocument(PdfDocument document) {
        try {
            documents.remove(document).close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
