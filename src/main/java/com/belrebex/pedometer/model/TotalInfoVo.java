/*
 * Carries one summary figure: the raw number in originData, plus the rounded display text and unit
 * that TotalInfo fills. showData may be in a scaled unit while originData is not.
 */
package com.belrebex.pedometer.model;

public class TotalInfoVo {
    private double originData;
    private String showData;
    private String unit;

    public double getOriginData() {
        return originData;
    }

    public String getShowData() {
        return showData;
    }

    public String getUnit() {
        return unit;
    }

    public void setOriginData(double originData) {
        this.originData = originData;
    }

    public void setShowData(String showData) {
        this.showData = showData;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
