/*
 * Connects a FilterTabLayout to its five tab views. For each id it finds the view, casts it to
 * TextView, stores it in the target field, and keeps the view in a private reference. It also
 * attaches a click listener that forwards to target.onViewClicked, so every tab shares one handler
 * that tells them apart by view id. unbind clears the target fields and then uses the kept
 * references to detach each listener.
 */
package com.belrebex.qoffice.biz.clouddisk.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class FilterTabLayout_ViewBinding implements Unbinder {
    /**
     * The field is non-null while bound. unbind sets it to null, which makes a repeat unbind fail.
     */
    private FilterTabLayout target;

    /**
     * These five references keep access to the tab views after unbind has cleared the target's
     * fields, so their listeners can still be removed.
     */
    private View allTvView;
    private View docTvView;
    private View xlsTvView;
    private View pptTvView;
    private View pdfTvView;

    public FilterTabLayout_ViewBinding(FilterTabLayout target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent under source. The description string names
        // the field and method in that failure message.
        view = Utils.findRequiredView(source, R.id.all_tv, "field 'allTv' and method 'onViewClicked'");
        target.allTv = Utils.castView(view, R.id.all_tv, "field 'allTv'", TextView.class);
        allTvView = view;
        // Each listener ignores a repeated click that arrives before the previous one has been let
        // through, then forwards the view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.doc_tv, "field 'docTv' and method 'onViewClicked'");
        target.docTv = Utils.castView(view, R.id.doc_tv, "field 'docTv'", TextView.class);
        docTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.xls_tv, "field 'xlsTv' and method 'onViewClicked'");
        target.xlsTv = Utils.castView(view, R.id.xls_tv, "field 'xlsTv'", TextView.class);
        xlsTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ppt_tv, "field 'pptTv' and method 'onViewClicked'");
        target.pptTv = Utils.castView(view, R.id.ppt_tv, "field 'pptTv'", TextView.class);
        pptTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.pdf_tv, "field 'pdfTv' and method 'onViewClicked'");
        target.pdfTv = Utils.castView(view, R.id.pdf_tv, "field 'pdfTv'", TextView.class);
        pdfTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        FilterTabLayout target = this.target;
        // A second unbind throws here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allTv = null;
        target.docTv = null;
        target.xlsTv = null;
        target.pptTv = null;
        target.pdfTv = null;

        // Removing the listeners stops clicks after unbind from calling onViewClicked on a layout
        // whose tab fields are now null.
        allTvView.setOnClickListener(null);
        allTvView = null;
        docTvView.setOnClickListener(null);
        docTvView = null;
        xlsTvView.setOnClickListener(null);
        xlsTvView = null;
        pptTvView.setOnClickListener(null);
        pptTvView = null;
        pdfTvView.setOnClickListener(null);
        pdfTvView = null;
    }
}
