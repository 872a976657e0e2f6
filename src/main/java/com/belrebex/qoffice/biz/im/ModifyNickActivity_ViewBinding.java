/*
 * Connects a ModifyNickActivity to its layout. It fills the text field and the two button fields
 * by id, and routes clicks on those buttons to save and clear. It keeps its own references to the
 * two clickable views so that unbind can detach their listeners after clearing the activity's
 * fields.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class ModifyNickActivity_ViewBinding implements Unbinder {
    private ModifyNickActivity target;

    private View saveView;
    private View clearView;

    public ModifyNickActivity_ViewBinding(final ModifyNickActivity target, View source) {
        this.target = target;

        target.mEditText = Utils.findRequiredViewAsType(source, R.id.group_name_text, "field 'mEditText'", EditText.class);

        View save = Utils.findRequiredView(source, R.id.save, "field 'mSaveView' and method 'save'");
        target.mSaveView = save;
        saveView = save;
        // The debouncing listener drops a click that follows another too quickly, so a fast double
        // tap does not start two saves.
        save.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
            }
        });


        View clear = Utils.findRequiredView(source, R.id.group_name_clear, "field 'mClearView' and method 'clear'");
        target.mClearView = clear;
        clearView = clear;
        clear.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clear();
            }
        });

    }

    @Override
    public void unbind() {
        ModifyNickActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditText = null;
        target.mSaveView = null;
        target.mClearView = null;

        // Listeners are removed so the views no longer reach the activity through target after
        // unbinding.
        saveView.setOnClickListener(null);
        saveView = null;
        clearView.setOnClickListener(null);
        clearView = null;
    }
}
