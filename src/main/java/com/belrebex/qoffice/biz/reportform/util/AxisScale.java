/*
 * Computes six axis ticks for a chart from a FormData list. valueRange finds the largest and
 * smallest values with 0 always inside the range, axisDirection tells whether they straddle zero,
 * and buildAxisTicks takes both. One-signed data runs from 0 in five equal steps, while mixed data
 * places zero at index 2 or 3. roundToStep and roundToMultiple widen each bound away from zero to
 * a multiple of the steps it must span, so intervals come out round.
 */
package com.belrebex.qoffice.biz.reportform.util;

import androidx.core.util.Pair;

import com.belrebex.qoffice.biz.reportform.model.FormData;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Desc:图片坐标轴刻度帮助类
 */
public class AxisScale {

    /**
     * The HALF_UP step to 10 places first strips binary noise, so 0.30000000000000004 becomes 0.30
     * instead of 0.31. The UP step then rounds away from zero, for example 1.234 to 1.24 and
     * -1.234 to -1.24.
     */
    public static double roundUp2(double n){
        return BigDecimal.valueOf(n).setScale(10, RoundingMode.HALF_UP).setScale(2, RoundingMode.UP).doubleValue();
    }

    /**
     * 构建坐标轴单位
     */
    public static List<Double> buildAxisTicks(Pair<Double, Double> valueRange, int direction){
        List<Double> ticks = new ArrayList<>();
        double max = valueRange.first;
        double min = valueRange.second;
        if(direction == 2){//没有正负值混合
            if(max == 0 && min == 0){//说明都是0，构造0-5
                Collections.addAll(ticks,0d,1d,2d,3d,4d,5d);
            }else{
                //5段均分
                double round = max>0 ? roundToStep(max, 5) : roundToStep(min, 5);
                // For example, max 23 gives round 25 and interval 5, so the ticks are 0, 5, 10,
                // 15, 20, 25; all-negative data uses min and runs from 0 down to -25 the same way.
                double intervalLen = round / 5;
                intervalLen = roundUp2(intervalLen);
                for(int i=0; i < 6; i++){
                    if(i==0) ticks.add(0d);
                    else ticks.add(roundUp2(i*intervalLen));
                }
            }
        }else{
            double minClone = Math.abs(min);

            double intervalLen ;
            double start ;
            int zeroTickIndex;

            // For example, with max 23 and min -7, maxLay is 24/3 = 8 and minLay is 8/2 = 4, so
            // the interval is 8 and the ticks are -16, -8, 0, 8, 16, 24.
            if(max >= minClone){//以最大值作为基准，构造-2、-1、0、1、2、3
                zeroTickIndex = 2;
                double maxLay = roundToStep(max, 3) / 3;//最大值占正向3格
                double minLay = roundToStep(minClone, 2) / 2;
                intervalLen =  maxLay >= minLay ?  maxLay : minLay;
                start = 0 - (intervalLen * 2);
            }else{//以最小值的绝对值作为基准，构造-3、-2、-1、0、1、2
                // For example, with max 5 and min -20, maxLay is 6/2 = 3 and minLay is 21/3 = 7,
                // so the interval is 7 and the ticks are -21, -14, -7, 0, 7, 14.
                zeroTickIndex = 3;
                double maxLay = roundToStep(max, 2) / 2;
                double minLay = roundToStep(minClone, 3) / 3;//最小值占负向3格
                intervalLen =  maxLay >= minLay ?  maxLay : minLay;
                intervalLen = roundUp2(roundUp2(intervalLen));
                start = roundUp2(0 - (intervalLen * 3));
            }

            for(int i=0; i < 6; i++){
                if(i==zeroTickIndex) ticks.add(0d);
                else ticks.add(start);
                start = roundUp2(start + intervalLen);
            }
        }

        return ticks;
    }


    /**
     * @return 1:正负值混合的坐标轴  2:其余情况
     */
    public static int axisDirection(Pair<Double, Double> valueRange){
        double max = valueRange.first;
        double min = valueRange.second;
        // valueRange gives max >= 0 and min <= 0, so 1 means both positive and negative values
        // exist, and a zero bound gives 2.
        return max * min < 0 ? 1 : 2;
    }


    public static Pair<Double, Double> valueRange(List<FormData> formData){
        // Both bounds start at 0, so the range always includes zero and an empty list gives (0,
        // 0).
        double max = 0d;
        double min = 0d;
        for (FormData data : formData){
            double value = data.getValue();
            if(value > max) {
                max = value;
            }else if(value < min) {
                min = value;
            }
        }
        return new Pair<>(max, min);
    }

    /**
     * 坐标轴修饰算法
     */
    private static double roundToStep(double d, int layNum){
        // Bounds at least layNum away from zero are pushed outward to an integer and then to a
        // multiple of layNum. Smaller ones work in hundredths: (1, 3) gives 1.02, while (1, 2)
        // stays 1.
        if(d >= layNum || d <= -layNum){
            d = d >= layNum ? Math.ceil(d) : Math.floor(d);
            return roundToMultiple(d, layNum);
        }else{
            if (! (isWholeNumber(d) && (layNum==2||layNum==5))){
                d = roundToMultiple(d*100, layNum) / 100;
            }
        }
        return d;
    }

    /**
     * 判断double是否为整数
     */
    private static boolean isWholeNumber(double d) {
        // Only values at or just above an integer count as whole; 2.99999999999 does not.
        return d - Math.floor(d) < 0.0000000001;
    }

    /**
     * @return 向远离0的方向取layNum的整数倍
     */
    private static double roundToMultiple(double num, int layNum){
        // Java's % keeps the dividend's sign, so -7 with layNum 3 gives remainder -1 and -7 - 3 +
        // 1 = -9; multiples and 0 come back unchanged.
        double remainder = num%layNum;
        if(remainder!=0){
            if(num<0) num = num - layNum - remainder;
            else num = num + layNum - remainder;
        }
        return num;
    }

}
