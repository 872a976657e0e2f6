/*
 * Butter Knife binding for SelectMemberActivity. After the parent binding runs, it finds the list,
 * the letter index, the check-all layout and its checkbox, and wires the confirm button to
 * complete through a debounced listener. unbind clears those fields and the listener before
 * delegating to the parent, and throws if the bindings were already cleared.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.core.widget.letter.LetterView;
import com.belrebex.sdcy.R;

public class SelectMemberActivity_ViewBinding extends SearchBaseActivity_ViewBinding {
    private SelectMemberActivity target;
    private View confirmView;

    public SelectMemberActivity_ViewBinding(final SelectMemberActivity target, View source) {
        super(target, source);
        this.target = target;
        View view;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
        target.mLetterView = Utils.findRequiredViewAsType(source, R.id.letter, "field 'mLetterView'", LetterView.class);
        target.mCheckAllLayout = Utils.findRequiredView(source, R.id.checkbox_layout, "field 'mCheckAllLayout'");
        target.mCheckALl = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckALl'", CheckBox.class);
        // The confirm button has no field; it is kept in confirmView only so that unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'complete'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.complete();
            }
        });
    }

    @Override
    public void unbind() {
        SelectMemberActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mListView = null;
        target.mLetterView = null;
        target.mCheckAllLayout = null;
        target.mCheckALl = null;

        confirmView.setOnClickListener(null);
        confirmView = null;

        // The parent unbind runs last, reversing the constructor's order.
        super.unbind();
    }
}
