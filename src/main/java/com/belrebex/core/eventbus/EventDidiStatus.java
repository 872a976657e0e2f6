/*
 * Wraps a CurrentCarOrderVO, set in the constructor or later through the setter; the no-argument
 * constructor leaves it null.
 */
package com.belrebex.core.eventbus;

import com.belrebex.protocol.entpay.CurrentCarOrderVO;

public class EventDidiStatus {
    private CurrentCarOrderVO mCurrentCarOrderVO;

    public EventDidiStatus() {
    }

    public CurrentCarOrderVO getCurrentCarOrderVO() {
        return mCurrentCarOrderVO;
    }

    public void setCurrentCarOrderVO(CurrentCarOrderVO currentCarOrderVO) {
        this.mCurrentCarOrderVO = currentCarOrderVO;
    }

    public EventDidiStatus(CurrentCarOrderVO currentCarOrderVO) {
        this.mCurrentCarOrderVO = currentCarOrderVO;
    }
}
