/*
 * Previews an office document by inflating a layout that holds a ReaderView, binding it through
 * ButterKnife and telling it to open the path read by the base class. On view teardown the reader
 * is stopped before the bindings are released.
 */
package com.belrebex.qoffice.biz.office;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrebex.sdcy.R;

public class NewOfficeReaderFragment extends FileReaderFragment {


    @BindView(R.id.mSuperFileView)
    ReaderView mSuperFileView;
    Unbinder unbinder;

    public static NewOfficeReaderFragment newInstance(String filePath) {
        NewOfficeReaderFragment fragment = new NewOfficeReaderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_office_reader, container, false);
        // The unbinder is kept so onDestroyView can clear the bound view reference.
        unbinder = ButterKnife.bind(this, view);
        mSuperFileView.openPath(filePath);
        return view;
    }

    @Override
    public void onDestroyView() {
        // stopReader must run before unbind, because unbind sets mSuperFileView to null.
        if (mSuperFileView != null) {
            mSuperFileView.stopReader();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

}
