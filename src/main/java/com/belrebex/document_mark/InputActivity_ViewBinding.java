/*
 * Binds five views of InputActivity's layout into its fields and sends clicks from six views to
 * onViewClicked, which tells them apart by id. The six are the input container, cancel, confirm,
 * outer container, color toggle and size toggle. unbind clears all fields and detaches all six
 * listeners. It works only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.belrebex.document_mark;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.document_mark.annotationview.circleselectview.CircleSelectView;
import com.belrebex.document_mark.selectview.MarkColorSelectView;
import com.belrebex.document_mark.selectview.MarkSizeSelectView;
import com.belrebex.sdcy.R;

public class InputActivity_ViewBinding implements Unbinder {
    private InputActivity target;

    private View viewRlInputContainer;
    private View viewBtnConfirm;
    private View viewBtnCancel;
    private View viewRlContainer;
    private View viewLlColorSelect;
    private View viewLlSizeContainer;

    public InputActivity_ViewBinding(final InputActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type, so
        // the fields are never left null after construction.
        target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
        // rl_input_container is both a field, used as the anchor for showKeyboard, and a click
        // source. One lookup feeds both.
        view = Utils.findRequiredView(source, R.id.rl_input_container, "field 'mRlInputContainer' and method 'onViewClicked'");
        target.mRlInputContainer = view;
        viewRlInputContainer = view;
        // The debouncing listener ignores a click that arrives before the previously accepted
        // click has been processed. This keeps a fast double tap on confirm from posting two
        // render tasks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three views get no click listener. The color and size pickers report through the
        // MarkSelectListener that onCreate attaches.
        target.mColorSelectView = Utils.findRequiredViewAsType(source, R.id.color_select_view, "field 'mColorSelectView'", MarkColorSelectView.class);
        target.mSizeSelectView = Utils.findRequiredViewAsType(source, R.id.size_select_view, "field 'mSizeSelectView'", MarkSizeSelectView.class);
        target.mCsvSelectColor = Utils.findRequiredViewAsType(source, R.id.csv_select_color, "field 'mCsvSelectColor'", CircleSelectView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        viewBtnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        viewBtnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_container has no field and no case of its own in onViewClicked. A tap on it only
        // closes both pickers.
        view = Utils.findRequiredView(source, R.id.rl_container, "method 'onViewClicked'");
        viewRlContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_color_select, "method 'onViewClicked'");
        viewLlColorSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_size_container, "method 'onViewClicked'");
        viewLlSizeContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        InputActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtContent = null;
        target.mRlInputContainer = null;
        target.mColorSelectView = null;
        target.mSizeSelectView = null;
        target.mCsvSelectColor = null;

        // Each stored view is detached and nulled so the layout no longer holds a listener that
        // references the activity.
        viewRlInputContainer.setOnClickListener(null);
        viewRlInputContainer = null;
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
        viewRlContainer.setOnClickListener(null);
        viewRlContainer = null;
        viewLlColorSelect.setOnClickListener(null);
        viewLlColorSelect = null;
        viewLlSizeContainer.setOnClickListener(null);
        viewLlSizeContainer = null;
    }
}
