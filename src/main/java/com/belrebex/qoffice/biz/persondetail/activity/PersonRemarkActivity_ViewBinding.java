/*
 * Connects PersonRemarkActivity to its layout: the constructor finds the editor, the length tip
 * and the save view, assigns them to the activity and routes a debounced click on save to
 * clickSave. unbind clears those fields and the save listener, and throws if it is called a second
 * time.
 */
package com.belrebex.qoffice.biz.persondetail.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.sdcy.R;

public class PersonRemarkActivity_ViewBinding implements Unbinder {
    private PersonRemarkActivity target;
    private View saveView;

    public PersonRemarkActivity_ViewBinding(PersonRemarkActivity activity, View source) {
        target = activity;
        View view;
        activity.mInputEt = Utils.findRequiredViewAsType(source, R.id.content, "field 'mInputEt'", EditText.class);
        activity.mTextLengthTips = Utils.findRequiredViewAsType(source, R.id.textnumbertips, "field 'mTextLengthTips'", TextView.class);
        // save is both a field and the click target, so a single lookup serves both.
        view = Utils.findRequiredView(source, R.id.save, "field 'mSaveTv' and method 'clickSave'");
        activity.mSaveTv = Utils.castView(view, R.id.save, "field 'mSaveTv'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.clickSave();
            }
        });
    }

    @Override
    public void unbind() {
        PersonRemarkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mInputEt = null;
        target.mTextLengthTips = null;
        target.mSaveTv = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
