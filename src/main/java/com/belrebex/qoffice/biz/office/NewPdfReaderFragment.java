/*
 * Previews a PDF by inflating a layout with a PDFView, binding it through ButterKnife and loading
 * the file at the path read by the base class as soon as the view exists.
 */
package com.belrebex.qoffice.biz.office;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.barteksc.pdfviewer.PDFView;
import com.belrebex.sdcy.R;

import java.io.File;

public class NewPdfReaderFragment extends FileReaderFragment {

    @BindView(R.id.pdfView)
    PDFView pdfView;

    Unbinder unbinder;

    /**
     * The "filePath" key matches the key the base onCreate reads.
     */
    public static NewPdfReaderFragment newInstance(String filePath) {
        NewPdfReaderFragment fragment = new NewPdfReaderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pdf_reader, container, false);
        unbinder = ButterKnife.bind(this, view);

        // No page, password or listener is configured before load().
        pdfView.fromFile(new File(filePath)).load();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound pdfView reference once the view hierarchy has been torn down.
        unbinder.unbind();
    }
}
