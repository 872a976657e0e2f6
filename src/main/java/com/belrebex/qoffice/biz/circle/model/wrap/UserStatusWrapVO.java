/*
 * Carries one flag saying whether the user may use the circle; WorkCircleRepository.loadUserStatus
 * sets it from the server's query right.
 */
package com.belrebex.qoffice.biz.circle.model.wrap;

import java.io.Serializable;

public class UserStatusWrapVO implements Serializable {
    private boolean canUse;

    public UserStatusWrapVO(boolean canUse) {
        this.canUse = canUse;
    }

    public boolean isCanUse() {
        return canUse;
    }
}
