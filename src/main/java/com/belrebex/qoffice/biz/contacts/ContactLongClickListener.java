/*
 * On a long press, reports a copy-click analytics event and opens a copy dialog holding the bound
 * TextView's current text, trimmed of surrounding whitespace.
 */
package com.belrebex.qoffice.biz.contacts;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.qoffice.biz.persondetail.dialog.CallOptionDialogs;

public class ContactLongClickListener implements View.OnLongClickListener {

    private TextView textView;
    private Context context;

    public ContactLongClickListener(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    /**
     * The text is read at press time, so later edits to the TextView are what get copied.
     */
    public String getText() {
        return textView.getText().toString().trim();
    }

    @Override
    public boolean onLongClick(View v) {

        DotClickReporter.report(EventIds.contactsDetailpageAllitemCopyClick);
        // 复制粘贴
        CallOptionDialogs.showCopyDialog(context, getText());

        // Returning false leaves the long press unconsumed by this listener.
        return false;
    }
}
