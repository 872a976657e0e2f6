/*
 * Static helpers that format step counts and turn steps, height and weight into step length,
 * distance and calories.
 */
package com.belrebex.pedometer;

/**
 * 记步以及计算的工具类
 */
public class StepCalculator {
    /**
     * Inserts only one comma, three digits from the end, e.g. 12345 becomes "12,345".
     */
    public static String formatSteps(int steps) {
        StringBuilder str = new StringBuilder(steps + "");
        if (str.length() > 3) {
            str.insert(str.length() - 3, ",");
        }
        return str.toString();
    }

    /**
     * 根据身高计算 步长  cm为单位
     */
    public static float getStepLength(long stature) {
        // Height 170 gives 70.55 cm.
        return stature * 0.415f;
    }

    public static double calcDistance(long stature, long stepCount) {
        float stepLength = getStepLength(stature);
        // Divides centimetres by 100 to get metres: 1000 steps at 70.55 cm gives 705.5.
        return stepCount * stepLength / 100f;
    }

    public static double calcCalories(long stepCount, long stature, long weight) {
        float stepLength = getStepLength(stature);
        return weight * stepCount * 0.75031498 * stepLength / 100000.0;
    }

    public static double convertCalories(double calories) {
        return 12.5 * calories;
    }
}
