/*
 * Base fragment for the file previewers: on creation it copies the "filePath" argument into a
 * field that subclasses read when building their views.
 */
package com.belrebex.qoffice.biz.office;

import android.os.Bundle;

import com.belrebex.base.core.BaseFragment;

public class FileReaderFragment extends BaseFragment {

    /**
     * Stays null when the fragment was created without arguments.
     */
    protected String filePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            filePath = getArguments().getString("filePath");
            getArguments().getString("fileUrl");
            getArguments().getString("fileName");
        }
    }


}
