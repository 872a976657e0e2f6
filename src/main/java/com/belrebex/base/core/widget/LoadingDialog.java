/*
 * Shows a modal progress dialog whose progress bar and message view come from a layout that is
 * only inflated in onCreate. Setters called before that point keep their values in fields, and
 * onCreate replays them onto the views once they exist. After onCreate the same setters write
 * straight to the views. The static factories set title, message, mode, cancelability and cancel
 * listener, then show the dialog, which triggers onCreate and so the replay.
 */
package com.belrebex.base.core.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrebex.base.R;

public class LoadingDialog extends AlertDialog {

    private ProgressBar progressBar;
    private TextView messageTv;
    private Drawable progressDrawable;
    private Drawable indeterminateDrawable;
    private CharSequence message;
    private boolean indeterminate;

    public LoadingDialog(Context context) {
        super(context);
    }

    /**
     * Same as createAndShowWithListener with no cancel listener.
     */
    public static LoadingDialog createAndShow(Context context, CharSequence title, CharSequence message, boolean indeterminate, boolean cancelable) {
        return createAndShowWithListener(context, title, message, indeterminate, cancelable, null);
    }

    /**
     * Every setter here runs before show(), so each value is stored in a field and applied later
     * by onCreate.
     */
    public static LoadingDialog createAndShowWithListener(Context context, CharSequence title, CharSequence message, boolean indeterminate, boolean cancelable, DialogInterface.OnCancelListener l) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setIndeterminate(indeterminate);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(l);
        dialog.show();
        return dialog;
    }

    public void setIndeterminate(boolean indeterminate) {
        if (progressBar != null) {
            progressBar.setIndeterminate(indeterminate);
        } else {
            this.indeterminate = indeterminate;
        }

    }

    public void setIndeterminateDrawable(Drawable d) {
        if (progressBar != null) {
            progressBar.setIndeterminateDrawable(d);
        } else {
            this.indeterminateDrawable = d;
        }
    }

    public void setProgressDrawable(Drawable d) {
        if (progressBar != null) {
            progressBar.setProgressDrawable(d);
        } else {
            this.progressDrawable = d;
        }
    }

    /**
     * The layout must be handed to setView before super.onCreate, because the AlertDialog builds
     * its content during that call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.progress_dialog, null);
        progressBar = view.findViewById(R.id.progress);
        messageTv = view.findViewById(R.id.message);
        this.setView(view);
        if (progressDrawable != null) {
            setProgressDrawable(progressDrawable);
        }
        if (indeterminateDrawable != null) {
            setIndeterminateDrawable(indeterminateDrawable);
        }
        if (message != null) {
            setMessage(message);
        }
        // Applied without a guard because the stored boolean always holds a value, false unless
        // set earlier.
        setIndeterminate(indeterminate);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setMessage(CharSequence message) {
        // Tests progressBar rather than messageTv; onCreate assigns both together, so a non-null
        // progressBar means the message view has been looked up too.
        if (progressBar != null) {
            messageTv.setText(message);
        } else {
            this.message = message;
        }
    }
}
