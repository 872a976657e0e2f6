package com.belrebex.base.core.widget.dialog;

import java.io.Serializable;

/**
 * The texts of a dialog: title, description and the two buttons' labels (an empty label hides
 * its button).
 */
public class DialogContent implements Serializable {
    public String title;
    public String desc;
    public String confirmText;
    public String cancelText;

    public DialogContent(String title, String desc, String confirmText, String cancelText) {
        this.title = title;
        this.desc = desc;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }
}
