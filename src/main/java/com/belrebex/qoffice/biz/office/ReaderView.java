/*
 * Embeds a TbsReaderView that fills this FrameLayout and opens local files in it. openPath and
 * openFile build a Bundle holding the file path and a temp directory on external storage, ask the
 * reader through preOpen whether it handles the extension, and open the file only if it does.
 * stopReader forwards a stop to the reader, and reader callbacks are ignored.
 */
package com.belrebex.qoffice.biz.office;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.belrebex.base.core.utils.FileHelper;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

public class ReaderView extends FrameLayout implements TbsReaderView.ReaderCallback {

    private TbsReaderView tbsView;

    public ReaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tbsView = createTbsView(context);
        addView(tbsView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

    }

    private TbsReaderView createTbsView(Context context) {
        return new TbsReaderView(context, this);
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }


    public void openFile(File file) {
        // A null or empty path returns without touching the reader.
        if (file == null || TextUtils.isEmpty(file.toString())) {
            return;
        }
        FileHelper.createTbsTempDir();
        Bundle bundle = new Bundle();
        bundle.putString("filePath", file.toString());
        bundle.putString("tempPath", Environment.getExternalStorageDirectory() + "/" + "TbsReaderTemp");
        // Recreates the reader if the field has been cleared.
        if (tbsView == null) {
            tbsView = createTbsView(getContext());
        }
        // preOpen receives the extension without the dot, e.g. report.docx gives docx; if it
        // returns false, nothing is opened and nothing is reported.
        boolean result = tbsView.preOpen(getFileExtension(file.toString()), false);
        if (result) {
            tbsView.openFile(bundle);
        }
    }


    private String getFileExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // Takes the text after the last dot, so archive.tar.gz gives gz; a path with no dot gives
        // an empty string.
        int lastPoi = path.lastIndexOf('.');
        if (lastPoi <= -1) {
            return "";
        }

        return path.substring(lastPoi + 1);
    }

    public void stopReader() {
        // Does nothing when no reader exists.
        if (tbsView != null) {
            tbsView.onStop();
        }
    }

    public void openPath(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        openFile(new File(filePath));
    }
}
