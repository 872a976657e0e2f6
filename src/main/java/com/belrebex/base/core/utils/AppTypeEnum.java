/*
 * Gives each constant a fixed integer code, which value() returns.
 */
package com.belrebex.base.core.utils;

public enum AppTypeEnum {
    YOUBAN(0), CAIYUN(1), JIANGXI(9), HUNAN(6), BEIJING(34), CHONGQING(31),SHANDONG(26),HENAN(8),
    GUANGXI(18),SHANGHAI(5), JILIN(21);

    private int type;

    AppTypeEnum(int type){
        this.type = type;
    }

    /**
     * The codes are not ordinals: JIANGXI is third, yet value() returns 9.
     */
    public int value(){return type;}



}
