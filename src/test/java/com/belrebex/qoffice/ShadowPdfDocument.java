/*
 * Stand-in, for the tests, for the native part of Android's PDF writer (android.graphics.pdf.PdfDocument,
 * whose PDF backend is not part of Robolectric's native graphics: its document handle stays 0, "closed").
 * Each page's canvas draws into a bitmap of the page's size; writeTo puts the pages, one image each,
 * into a PDF with PDFBox. A test that makes PDFs names it in @Config(shadows = ...).
 */
package com.belrebex.qoffice;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /** The page being drawn (one at a time, as PdfDocument allows). */
    private static Bitmap drawing;
    private final List<Bitmap> pages = new ArrayList<>();

    @Implementation
    protected long nativeCreateDocument() {
        return 1;
    }

    /** A raster canvas over a white page bitmap; the document's page canvas takes it over. */
    @Implementation
    protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
        drawing = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawing.eraseColor(Color.WHITE);
        try {
            Method initRaster = Canvas.class.getDeclaredMethod("nInitRaster", long.class);
            initRaster.setAccessible(true);
            return (long) initRaster.invoke(null, drawing.getNativeInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected void nativeFinishPage(long document) {
        pages.add(drawing);
    }

    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        try (PDDocument pdf = new PDDocument()) {
            for (Bitmap page : pages) {
                int[] pixels = new int[page.getWidth() * page.getHeight()];
                page.getPixels(pixels, 0, page.getWidth(), 0, 0, page.getWidth(), page.getHeight());
                BufferedImage image = new BufferedImage(page.getWidth(), page.getHeight(), BufferedImage.TYPE_INT_RGB);
                image.setRGB(0, 0, page.getWidth(), page.getHeight(), pixels, 0, page.getWidth());
                PDPage pdfPage = new PDPage(new PDRectangle(page.getWidth(), page.getHeight()));
                pdf.addPage(pdfPage);
                try (PDPageContentStream content = new PDPageContentStream(pdf, pdfPage)) {
                    content.drawImage(LosslessFactory.createFromImage(pdf, image), 0, 0);
                }
            }
            pdf.save(out);
        }
    }

    @Implementation
    protected void nativeClose(long document) {
        pages.clear();
    }
}
