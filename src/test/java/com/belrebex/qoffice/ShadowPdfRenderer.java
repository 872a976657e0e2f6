/*
 * Stand-in, for the tests, for the native part of Android's PdfRenderer (its PDF engine is not part of
 * Robolectric, and opening a file fails there): the pages are opened, measured and drawn with PDFBox.
 * Only the members that the PDF viewer calls. A test that shows PDFs names it and ShadowPage in
 * @Config(shadows = ...).
 */
package com.belrebex.qoffice;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.WeakHashMap;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    /** Each open page's document and index. */
    private static final Map<PdfRenderer.Page, Object[]> PAGES = new WeakHashMap<>();
    private PDDocument document;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        document = Loader.loadPDF(new FileInputStream(input.getFileDescriptor()).readAllBytes());
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        try {
            // made without its constructor, which asks the native engine
            Field unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            unsafe.setAccessible(true);
            PdfRenderer.Page page = (PdfRenderer.Page) unsafe.getType().getMethod("allocateInstance", Class.class)
                    .invoke(unsafe.get(null), PdfRenderer.Page.class);
            ReflectionHelpers.callInstanceMethod(page, "$$robo$init"); // its shadow, which the constructor would have given it
            PAGES.put(page, new Object[]{document, index});
            return page;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected void close() throws IOException {
        document.close();
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        @RealObject
        private PdfRenderer.Page page;

        private PDDocument document() {
            return (PDDocument) PAGES.get(page)[0];
        }

        private int index() {
            return (Integer) PAGES.get(page)[1];
        }

        @Implementation
        protected int getWidth() {
            return (int) document().getPage(index()).getMediaBox().getWidth();
        }

        @Implementation
        protected int getHeight() {
            return (int) document().getPage(index()).getMediaBox().getHeight();
        }

        /** Draws the whole page, scaled to the bitmap. */
        @Implementation
        protected void render(Bitmap bitmap, android.graphics.Rect clip, android.graphics.Matrix transform, int mode) {
            BufferedImage image;
            try {
                image = new PDFRenderer(document()).renderImage(index());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            BufferedImage scaled = new BufferedImage(bitmap.getWidth(), bitmap.getHeight(), BufferedImage.TYPE_INT_ARGB);
            scaled.getGraphics().drawImage(image.getScaledInstance(bitmap.getWidth(), bitmap.getHeight(), Image.SCALE_DEFAULT), 0, 0, null);
            bitmap.setPixels(scaled.getRGB(0, 0, bitmap.getWidth(), bitmap.getHeight(), null, 0, bitmap.getWidth()),
                    0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        }

        @Implementation
        protected void close() {
            PAGES.remove(page);
        }
    }
}
