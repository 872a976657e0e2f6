/*
 * Single-method callback interface invoked when a pull action finishes.
 */
package com.belrebex.core.widget.pullrv;

public interface PullFinishListener {

    void onPullFinish();
}
