/*
 * Holds one user's pedometer settings (a sex code, height, weight and daily step goal) along with
 * defaults, range constants and Chinese display strings. The four-argument constructor treats a
 * zero height, weight or goal as "keep the default". The setters store values exactly as given,
 * and none of the max/min constants is applied anywhere in this class. The sex code is shared by
 * getSexDes and both setSex overloads.
 */
package com.belrebex.pedometer.model;

import java.io.Serializable;

public class PedometerProfile implements Serializable {
    // 性别标识
    private static final int SEX_UNSET = 0;
    /**
     * Sex codes: 0 means unset, 1 female and 2 male. getSexDes and setSex(String) map these to and
     * from the labels 男 and 女.
     */
    private static final int SEX_FEMALE = 1;
    private static final int SEX_MALE = 2;
    public static final int max_height = 230;
    public static final int min_height = 60;
    public static final int max_weight = 205;
    public static final int min_weight = 25;
    public static final int max_goal = 50000;
    // 默认身高
    public static final int default_height = 160;
    // 默认体重
    public static final int default_weight = 45;
    // 默认性别
    public static final int default_sex = 0;
    // 默认步数目标
    public static final int default_goal = 8000;
    /**
     * Starts unset (0), which equals default_sex, so a default profile shows 未设置.
     */
    public int sex = SEX_UNSET;
    public int height = default_height;
    public int weight = default_weight;
    public int goal = default_goal;

    public PedometerProfile() {
    }

    /**
     * A zero h, w or g leaves the field at its default, but s is always taken as given. For
     * example, (2, 0, 70, 0) gives male, height 160, weight 70 and goal 8000.
     */
    public PedometerProfile(final int s, int h, int w, int g) {
        sex = s;
        if (0 != h) {
            height = h;
        }
        if (0 != w) {
            weight = w;
        }
        if (0 != g) {
            goal = g;
        }
    }

    public static PedometerProfile createDefaultProfile() {
        return new PedometerProfile();
    }

    public int getGoal() {
        return goal;
    }

    public String getGoalDes() {
        return goal + "步";
    }

    public int getHeight() {
        return height;
    }

    public String getHeightDes() {
        return height + "cm";
    }

    public int getSex() {
        return sex;
    }

    /**
     * Any code other than 1 or 2, including out-of-range values stored through setSex(int), falls
     * through to 未设置.
     */
    public String getSexDes() {
        if (sex == SEX_MALE) {
            return "男";
        } else if (sex == SEX_FEMALE) {
            return "女";
        } else {
            return "未设置";
        }
    }

    public int getWeight() {
        return weight;
    }

    public String getWeightDes() {
        return weight + "kg";
    }

    public void setGoal(int goal) {
        this.goal = goal;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * The literals 2 and 1 match SEX_MALE and SEX_FEMALE, and any other label resets to 0. A null
     * argument throws NullPointerException because equals is called on it.
     */
    public void setSex(String sex) {
        if (sex.equals("男")) {
            this.sex = 2;
        } else if (sex.equals("女")) {
            this.sex = 1;
        } else {
            this.sex = 0;
        }
    }
}
