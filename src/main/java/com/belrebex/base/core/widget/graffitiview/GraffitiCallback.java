/*
 * Abstract hook that subclasses implement to hear that graffiti state changed.
 */
package com.belrebex.base.core.widget.graffitiview;

public abstract class GraffitiCallback {
    public abstract void onStateChanged();
}
