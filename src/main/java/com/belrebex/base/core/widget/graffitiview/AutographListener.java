/*
 * Lets a listener learn when a signature view first receives drawn content.
 */
package com.belrebex.base.core.widget.graffitiview;

public interface AutographListener {
    void onStrokeStarted();
}
