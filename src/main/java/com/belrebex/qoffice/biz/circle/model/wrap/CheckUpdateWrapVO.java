/*
 * Carries three independent permission and update flags that are set together. The only
 * constructor takes all three, so every instance starts fully specified; the setters can change
 * each flag later.
 */
package com.belrebex.qoffice.biz.circle.model.wrap;

public class CheckUpdateWrapVO {
    private boolean canUse;
    private boolean canSpeak;
    private boolean haveNewData;

    public CheckUpdateWrapVO(boolean canUse, boolean canSpeak, boolean haveNewData) {
        this.canUse = canUse;
        this.canSpeak = canSpeak;
        this.haveNewData = haveNewData;
    }

    public boolean getCanSpeak() {
        return canSpeak;
    }

    public boolean getCanUse() {
        return canUse;
    }

    public boolean getHaveNewData() {
        return haveNewData;
    }

    public void setCanSpeak(boolean canSpeak) {
        this.canSpeak = canSpeak;
    }

    public void setCanUse(boolean canUse) {
        this.canUse = canUse;
    }

    public void setHaveNewData(boolean haveNewData) {
        this.haveNewData = haveNewData;
    }
}
