/*
 * Chooses how to print a file from its extension. PDF extensions go to PrintManager with a
 * FilePrintAdapter that streams the file, and image extensions go to androidx PrintHelper as a
 * bitmap scaled to fit the page. printFile ignores any other extension, and isPrintable reports
 * the same split plus the KitKat API floor, so callers can hide the action beforehand. Both paths
 * take their job name from resolveLocalPath.
 */
package com.belrebex.qoffice.biz.office.print;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.print.PrintManager;

import androidx.print.PrintHelper;

import com.belrebex.base.core.utils.FileIconUtils;
import com.belrebex.component.util.FileUtils;

import java.io.FileNotFoundException;


public class FilePrinter {

    /**
     * Failures, including a missing file, are only logged.
     */
    private static void printWithHelper(Context context, String filePath) {
        try {
            PrintHelper helper = new PrintHelper(context);
            helper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
            helper.printBitmap(resolveLocalPath(filePath), Uri.parse("file://" + filePath));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void printDocument(Context context, String filePath) {
        // Below KitKat, or when no print service is returned, nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
            FilePrintAdapter printAdapter = new FilePrintAdapter(filePath);
            if (printManager != null) {
                printManager.print(resolveLocalPath(filePath), printAdapter, null);
            }
        }
    }

    /**
     * Gives the job name for both print paths: the result of FileIconUtils.getFileNameFromPath, or
     * the path unchanged if that call throws. It is package-private because FilePrintAdapter uses
     * it too.
     */
    static String resolveLocalPath(String filepath) {
        try {
            return FileIconUtils.getFileNameFromPath(filepath);
        } catch (Exception e) {
            e.printStackTrace();
            return filepath;
        }
    }

    /**
     * Extensions in neither list fall through with no action or message.
     */
    public static void printFile(Context context, String filePath) {
        String extendName = FileUtils.getExtensionName(filePath);
        if (FileIconUtils.pdfExtensions.contains(extendName)) {
            printDocument(context, filePath);
        } else if (FileIconUtils.imageExtensions.contains(extendName)) {
            printWithHelper(context, filePath);
        }
    }

    public static boolean isPrintable(String filePath) {
        String extendName = FileUtils.getExtensionName(filePath);
        boolean supportExt =
                FileIconUtils.pdfExtensions.contains(extendName) || FileIconUtils.imageExtensions.contains(extendName);
        // Both conditions must hold; for example, a .pdf on an API level below KitKat returns
        // false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && supportExt;
    }

}
