/*
 * Holds a day's sign-in time frames as start and end values in seconds, plus a sign-in type. A
 * frame list that isEmptyCollection reports empty counts as a holiday, and the latest-time queries
 * then return Long.MAX_VALUE. Frames can be shifted a whole day back or forward in place, which
 * yesterdayLatestTime uses to compute a value for the previous day and then restore them. SignTime
 * bounds widen frames by a 1800-second margin.
 */
package com.belrebex.qoffice.biz.sign.model;

import com.belrebex.component.util.CollectionUtils;

import java.util.List;

public class SignTimes {

    private List<SignTime> mSignTimes;
    private int            type;

    /**
     * Tolerance in seconds, 30 minutes, added around frame edges.
     */
    public final static int  TIME_REDUNDANCY = 1800;
    public static final long DAY_SECOND      = 24 * 60 * 60;

    public SignTimes() {
    }

    public List<SignTime> getSignTimes() {
        return mSignTimes;
    }

    public int getType() {
        return type;
    }

    public boolean isHoliday() {
        return CollectionUtils.isEmptyCollection(mSignTimes);
    }

    /**
     * Takes the last frame's end, so list order, not the largest value, decides which frame counts
     * as latest.
     */
    public long latestEndTime() {
        if (isHoliday()) {
            return Long.MAX_VALUE;
        }
        return mSignTimes.get(mSignTimes.size() - 1).endTime;
    }

    public long latestTime() {
        if (isHoliday()) {
            return Long.MAX_VALUE;
        }
        long latestTime = mSignTimes.get(mSignTimes.size() - 1).endTime;
        // A last end of 64800 gives 66600.
        return latestTime + TIME_REDUNDANCY;
    }

    public void setSignTimes(List<SignTime> signTimes) {
        this.mSignTimes = signTimes;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Changes every frame in place and requires a non-null list.
     */
    public void toBeforeDay() {
        for (SignTime time : mSignTimes) {
            time.startTime -= DAY_SECOND;
            time.endTime -= DAY_SECOND;
        }
    }

    public void toNextDay() {
        for (SignTime time : mSignTimes) {
            time.startTime += DAY_SECOND;
            time.endTime += DAY_SECOND;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (mSignTimes != null) {
            for (SignTime signTime : mSignTimes) {
                sb.append(signTime.toString());
            }
        }
        return "SignTimes{" +
                "mSignTimes=" + sb.toString() +
                ", type=" + type +
                '}';
    }

    /**
     * Shifts back, reads latestTime, then shifts forward so the frames end unchanged; with a last
     * end of 64800 the result is 64800 - 86400 + 1800 = -19800, and for a holiday it is
     * Long.MAX_VALUE.
     */
    public long yesterdayLatestTime() {
        toBeforeDay();
        long latestTime = this.latestTime();
        toNextDay();
        return latestTime;
    }

    public class SignTime {

        public long startTime;
        public long endTime;

        public long getHighEndTime() {
            return endTime + TIME_REDUNDANCY;
        }

        public long getHighStartTime() {
            return startTime + TIME_REDUNDANCY;
        }

        public long getLowEndTime() {
            return endTime;
        }

        /**
         * Frequency 0 opens the window 1800 seconds early, any other value 300 seconds early; a
         * start of 32400 gives 30600 or 32100.
         */
        public long getLowStartTime(int frequency) {
            if (frequency ==0) {
                return startTime-TIME_REDUNDANCY;
            }
            return  startTime - 300;
        }

        @Override
        public String toString() {
            return "SignTime{" +
                    "startTime=" + startTime +
                    ", endTime=" + endTime +
                    '}';
        }
    }


    public SignTimes(List<SignTime> mSignTimes) {
        this.mSignTimes = mSignTimes;
    }

}
