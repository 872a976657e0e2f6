/*
 * Hosts an office document viewer and serves as the OfficeFrame callback object that the viewer
 * queries for settings and notifies of events. onCreateView builds a ReaderLayout and an
 * OfficeControl tied to this fragment, and posts the open call to run later. When the control
 * reports that the file is open, a one-pixel grey divider and the control's view are appended to
 * the layout. Most frame callbacks return fixed answers; disposeReader releases the control and
 * any toolbar children when the view is destroyed.
 */
package com.belrebex.qoffice.biz.office;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belrebex.office.officereader.ReaderLayout;
import com.belrebex.office.officereader.beans.AToolsbar;
import com.belrebex.office.system.OfficeControl;
import com.belrebex.office.system.OfficeFrame;

import java.io.File;
import java.util.List;

public class OfficeReaderFragment extends FileReaderFragment implements OfficeFrame {
    /**
     * Only written and read back through setVisibleFlag and isVisibleFlag.
     */
    private boolean visibleFlag;

    private ReaderLayout officeView;
    private OfficeControl appControl;
    private View dividerView;

    /**
     * Returned by getBackgroundColor, whose return type is Object; it holds the same grey value
     * that onOpenFinished uses for the divider.
     */
    private Object dividerColor = 0xff888888;


    private void checkOfficeFormat() {
        String lowerPath = filePath.toLowerCase();
        if (lowerPath.endsWith("doc") || lowerPath.endsWith("docx")
                || lowerPath.endsWith("txt") || lowerPath.endsWith("dot")
                || lowerPath.endsWith("dotx") || lowerPath.endsWith("dotm")) {
        } else if (lowerPath.endsWith("xls") || lowerPath.endsWith("xlsx")
                || lowerPath.endsWith("xlt") || lowerPath.endsWith("xltx")
                || lowerPath.endsWith("xltm") || lowerPath.endsWith("xlsm")) {
        } else if (lowerPath.endsWith("ppt") || lowerPath.endsWith("pptx")
                || lowerPath.endsWith("pot") || lowerPath.endsWith("pptm")
                || lowerPath.endsWith("potx") || lowerPath.endsWith("potm")) {
        }
    }

    /**
     * Requires appControl to be non-null; it runs only from the runnable posted in onCreateView.
     */
    private void openDocument() {
        checkOfficeFormat();
        appControl.openFile(filePath);

    }

    /**
     * The "filePath" key matches the key the base onCreate reads.
     */
    public static OfficeReaderFragment newInstance(String filePath) {
        OfficeReaderFragment fragment = new OfficeReaderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is built in code rather than inflated, and it is itself the fragment's root
        // view.
        officeView = new ReaderLayout(getContext());
        // Opts out of automatic dark-mode color changes so documents keep their own colors.
        officeView.setForceDarkAllowed(false);
        // appControl is assigned after this post but before the runnable runs, because posted work
        // executes on a later pass of the main loop.
        officeView.post(new Runnable() {
            public void run() {
                openDocument();
            }
        });
        appControl = new OfficeControl(this);
        return officeView;
    }

    @Override
    public void onDestroyView() {
        // Releases the reader before the base class tears down the view.
        disposeReader();
        super.onDestroyView();
    }

    /**
     * Each field is set to null after release, so a repeated call does nothing.
     */
    public void disposeReader() {
        if (appControl != null) {
            appControl.dispose();
            appControl = null;
        }
        if (officeView != null) {
            // Only direct children that are AToolsbar instances are disposed; the divider and the
            // document view are not touched here.
            int cnt = officeView.getChildCount();
            for (int i = 0; i < cnt; i++) {
                View view = officeView.getChildAt(i);
                if (view instanceof AToolsbar) {
                    AToolsbar bar = (AToolsbar) view;
                    bar.dispose();
                }
            }
            officeView = null;
        }
    }


    @Override
    public void updateToolbar() {

    }

    @Override
    public void showProgressBar(boolean full) {
        // Passes the viewer's progress request to the activity's indeterminate spinner; the
        // fragment must be attached because getActivity() is dereferenced.
        getActivity().setProgressBarIndeterminateVisibility(full);
    }

    @Override
    public boolean handleEvent(int eventID, Object obj) {
        // Only one event id is handled here; any other id returns false.
        switch (eventID) {
            case 536870937:
                try {
                    // Sets the error handler state to 1 and then posts a follow-up action to the
                    // control; any exception is discarded, and the event still counts as handled.
                    appControl.getSystemKit().getErrorHandler().setState(1);
                    // ask the control to close on the UI thread
                    officeView.post(new Runnable() {
                        public void run() {
                            appControl.actionEvent(536870942, null);
                        }
                    });
                } catch (Exception e) {
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean isErrorDialogShown() {
        // isErrorDialogShown, isPasswordDialogShown, isEncodingDialogShown and isFindDialogShown
        // all answer true.
        return true;
    }

    @Override
    public boolean isPasswordDialogShown() {
        return true;
    }

    @Override
    public void onPageChanged() {

    }

    @Override
    public boolean isOriginalSizeIgnored() {
        return false;
    }

    @Override
    public byte getPageListViewMovingPosition() {
        return 0;
    }

    @Override
    public int getToolbarHeight() {
        return 0;
    }

    @Override
    public void onZoomChanged() {

    }

    @Override
    public boolean onGestureEvent(View view, MotionEvent e1, MotionEvent e2, float velocityX, float velocityY, byte temp) {
        return false;
    }

    @Override
    public String getDefaultEncoding() {
        // GBK is the encoding handed to the viewer as its default.
        return "GBK";
    }


    @Override
    public boolean isEncodingDialogShown() {
        return true;
    }

    @Override
    public boolean isZoomEnabled() {
        return true;
    }

    @Override
    public boolean isPageNumberShown() {
        return true;
    }

    @Override
    public boolean isProgressShown() {
        return true;
    }

    @Override
    public void onOpenFinished() {
        // Appends a one-pixel grey line and then the document view below the layout's existing
        // children; the document view gets height 0 and weight 1, so it takes the remaining space.
        dividerView = new View(getContext());
        dividerView.setBackgroundColor(0xff888888);
        officeView.addView(dividerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        View mainView = appControl.getView();
        officeView.addView(mainView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    }

    @Override
    public File getStorageDirectory() {
        // Prefers app-specific external storage and falls back to the internal files directory
        // when getExternalFilesDir returns null, e.g. when no external storage is mounted.
        File file = getActivity().getExternalFilesDir(null);
        if (file != null) {
            return file;
        }
        return getActivity().getFilesDir();
    }


    @Override
    public Object getBackgroundColor() {
        return this.dividerColor;
    }

    @Override
    public byte getViewMode() {
        return 0;
    }

    @Override
    public void setVisibleFlag(boolean visibleFlag) {
        this.visibleFlag = visibleFlag;
    }

    @Override
    public boolean isVisibleFlag() {
        return this.visibleFlag;
    }

    @Override
    public boolean isFindDialogShown() {
        return true;
    }

    @Override
    public void updateOutline(List<Integer> outlineItemList) {

    }
}
