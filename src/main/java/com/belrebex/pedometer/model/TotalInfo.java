/*
 * Keeps a cumulative day count and step total, and derives calorie and distance summaries from the
 * steps through StepCalculator. Each summary goes into a TotalInfoVo holding the unscaled value, a
 * unit label and a one-decimal display string. Values of 10000 calories or 1000 km and above are
 * divided down and given the larger unit.
 */
package com.belrebex.pedometer.model;

import com.belrebex.pedometer.StepCalculator;

import java.math.BigDecimal;

/**
 * 计步器完成总数信息
 */
public class TotalInfo {
    /**
     * 累计天数
     */
    private int totalDay;
    /**
     * 累计总步数
     */
    private long totalStep;

    /**
     * Height and weight come from the caller and are passed to StepCalculator with the stored step
     * total. originData keeps the unscaled calories: 12345 calories gives a display of "1.2" with
     * the unit 万千卡.
     */
    public TotalInfoVo getTotalCal(int height, int weight) {
        TotalInfoVo calDis = new TotalInfoVo();
        double cal = StepCalculator.calcCalories(height, weight, totalStep);
        calDis.setOriginData(cal);
        calDis.setUnit("千卡");
        if (cal >= 10000) {
            cal = cal / 10000;
            calDis.setUnit("万千卡");
        }
        // BigDecimal(double) is rounded HALF_UP to one decimal, so 1.25 in display units becomes
        // "1.3" unless the binary double sits just below it.
        calDis.setShowData(new BigDecimal(cal).setScale(1, BigDecimal.ROUND_HALF_UP).toString());
        return calDis;
    }

    /**
     * 获取累计天数
     *
     * @return 累计天数
     */
    public int getTotalDay() {
        return totalDay;
    }

    public TotalInfoVo getTotalDistance(int height) {
        TotalInfoVo calDis = new TotalInfoVo();
        // The calculator's result is divided by 1000.0 before it is labelled 公里. originData stores
        // this km figure, not the further-scaled one.
        double dis = StepCalculator.calcDistance(height, totalStep) / 1000.0;
        calDis.setOriginData(dis);
        calDis.setUnit("公里");
        // At 1000 km and above the value is shown in 千公里, so 1500 km displays as "1.5".
        if (dis >= 1000) {
            dis = dis / 1000;
            calDis.setUnit("千公里");
        }
        calDis.setShowData(new BigDecimal(dis).setScale(1, BigDecimal.ROUND_HALF_UP).toString());
        return calDis;
    }

    /**
     * 获取累计总步数
     *
     * @return 累计总步数
     */
    public long getTotalStep() {
        return totalStep;
    }

    public void setTotalDay(int day) {
        totalDay = day;
    }

    public void setTotalStep(long step) {
        totalStep = step;
    }
}
