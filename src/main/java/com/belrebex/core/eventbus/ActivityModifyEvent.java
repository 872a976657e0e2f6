/*
 * Event wrapping one ActivityVO, fixed at construction and exposed read-only through getActivity.
 */
package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.activity.model.ActivityVO;

public class ActivityModifyEvent {
    private final ActivityVO activity;

    public ActivityModifyEvent(ActivityVO activity) {
        this.activity = activity;
    }

    public ActivityVO getActivity() {
        return activity;
    }
}
