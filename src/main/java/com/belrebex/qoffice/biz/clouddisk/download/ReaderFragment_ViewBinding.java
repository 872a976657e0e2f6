/*
 * Connects a ReaderFragment to views in source. Required views are looked up by id and stored in
 * the fragment's fields. The edit-online and back views get debouncing listeners that forward to
 * the fragment's onViewClicked. unbind reverses this once, nulling the fields and detaching both
 * listeners, and throws if called again.
 */
package com.belrebex.qoffice.biz.clouddisk.download;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.core.widget.ChatBgView;
import com.belrebex.sdcy.R;

public class ReaderFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is what the repeat-call check tests.
     */
    private ReaderFragment target;

    private View viewEditOnline;
    private View viewBack;

    public ReaderFragment_ViewBinding(ReaderFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class stops binding, with the quoted description in
        // the error.
        target.bottomContent = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'bottomContent'", LinearLayout.class);
        target.container_view = Utils.findRequiredView(source, R.id.ll_container, "field 'container_view'");
        target.fileType = Utils.findRequiredViewAsType(source, R.id.file_type, "field 'fileType'", FileIcon.class);
        target.fileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileName'", TextView.class);
        target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
        target.fileInfoLayout = Utils.findRequiredViewAsType(source, R.id.file_info_layout, "field 'fileInfoLayout'", LinearLayout.class);
        target.water = Utils.findRequiredViewAsType(source, R.id.water, "field 'water'", ChatBgView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTxtTitle'", TitleTopBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_edit_online, "field 'btnEditOnline' and method 'onViewClicked'");
        target.btnEditOnline = view;
        viewEditOnline = view;
        // The anonymous listener holds the constructor's target directly, so unbind must remove it
        // to stop clicks reaching a released fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // back has no fragment field, so viewBack is the only reference unbind has for clearing
        // its listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ReaderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomContent = null;
        target.container_view = null;
        target.fileType = null;
        target.fileName = null;
        target.tipTv = null;
        target.fileInfoLayout = null;
        target.water = null;
        target.mTxtTitle = null;
        target.btnEditOnline = null;

        // Listeners are cleared before the view references are dropped, since afterwards the
        // binding could no longer reach those views.
        viewEditOnline.setOnClickListener(null);
        viewEditOnline = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
