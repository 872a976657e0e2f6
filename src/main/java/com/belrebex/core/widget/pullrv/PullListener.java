/*
 * Callback interface that receives a pull's start, its ongoing downward distance and its release.
 */
package com.belrebex.core.widget.pullrv;

public interface PullListener {

    void onPulling(int dis);

    void onPullStart();

    void onPullRelease();
}
