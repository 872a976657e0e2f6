/*
 * Full-screen dialog for typing a text item and picking its color. Before the dialog is shown, a
 * caller may hand it a GraffitiItem through setPendingText. onStart uses that item once to prefill
 * the text and color, and otherwise clears the field. Picking a color recolors the typed text.
 * Done sends non-empty text, with its current color, to the listener as a new GraffitiItem and
 * then dismisses; Cancel only dismisses.
 */
package com.belrebex.qoffice.biz.selector.imaging;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.belrebex.qoffice.biz.selector.imaging.core.GraffitiItem;
import com.belrebex.qoffice.biz.selector.imaging.view.IMGColorGroup;
import com.belrebex.sdcy.R;

public class TextInputDialog extends Dialog implements
        View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private EditText editText;
    private IMGColorGroup colorGroup;

    private OnTextEnteredListener listener;
    private com.belrebex.qoffice.biz.selector.imaging.core.GraffitiItem pendingText;

    public TextInputDialog(final Context context, final OnTextEnteredListener listener) {
        super(context, R.style.ImageTextDialog);
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId) {
        editText.setTextColor(colorGroup.getCheckColor());
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.tv_done) {
            confirm();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.image_text_dialog);

        final Window window = getWindow();

        if (window != null) {
            // -1 is MATCH_PARENT for both width and height, so the dialog window fills the screen.
            window.setLayout(-1, -1);
        }

        editText = (EditText)findViewById(R.id.et_text);
        colorGroup = (IMGColorGroup)findViewById(R.id.cg_colors);
        colorGroup.setOnCheckedChangeListener(this);

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_done).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The pending item is used for one showing only. It is cleared so that the next showing
        // starts with an empty field.
        if (pendingText != null) {
            editText.setText(pendingText.getText());
            editText.setTextColor(pendingText.getColor());
            if (!pendingText.isEmpty()) {
                // Puts the cursor after the prefilled text.
                editText.setSelection(editText.length());
            }
            pendingText = null;
        } else {
            editText.setText("");
        }
        // Syncs the checked swatch with the field's text color, both after a prefill and after a
        // reset.
        colorGroup.setCheckColor(editText.getCurrentTextColor());
    }

    private void confirm() {
        final String text = editText.getText().toString();
        // Empty input creates no item, but the dialog still closes.
        if (!TextUtils.isEmpty(text)) {
            if (listener != null) {
                listener.onTextEntered(new com.belrebex.qoffice.biz.selector.imaging.core.GraffitiItem(text, editText.getCurrentTextColor()));
            }
        }
        dismiss();
    }

    /**
     * Must be called before show(), since the value is read in onStart.
     */
    public void setPendingText(final com.belrebex.qoffice.biz.selector.imaging.core.GraffitiItem text) {
        pendingText = text;
    }

    public interface OnTextEnteredListener {
        void onTextEntered(com.belrebex.qoffice.biz.selector.imaging.core.GraffitiItem text);
    }
}
