/*
 * Converts protocol sign-in structures into the local models: a SignInAddrInfo becomes a SignArea
 * with numbered SignPoints, and a UserDutyTime becomes a SignTimes whose frames are in seconds.
 * One shared instance is reached through getInstance, and the mapper keeps no other state.
 */
package com.belrebex.qoffice.biz.sign.model;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.protocol.signinsettingstruct.SignInAddr;
import com.belrebex.protocol.signinsettingstruct.SignInAddrInfo;
import com.belrebex.protocol.signinsettingstruct.TimeFrame;
import com.belrebex.protocol.signinsettingstruct.UserDutyTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SignMapper {

    private static SignMapper instance;

    private SignMapper() {

    }

    /**
     * Creates the shared instance on first call, checking again under the class lock before
     * constructing it.
     */
    public static SignMapper getInstance() {
        if (instance == null) {
            synchronized (SignMapper.class) {
                if (instance == null) {
                    instance = new SignMapper();
                }
            }
        }
        return instance;
    }

    /**
     * Copies each address into a SignPoint, numbering customId from 1 in list order, so a
     * three-address list yields ids 1, 2 and 3.
     */
    public SignArea aceToVo(SignInAddrInfo info) {
        SignArea area = new SignArea();
        List<SignInAddr> signAddrList = info.getSignAddrList();
        List<SignArea.SignPoint> signPoints = new ArrayList<>();
        // An empty address list still gives the area an empty, non-null point list.
        if (!CollectionUtils.isEmptyCollection(signAddrList)) {

            int index = 0;
            for (SignInAddr signInAddr : signAddrList) {
                index++;

                // SignPoint is an inner class, so it has to be created through the area instance.
                SignArea.SignPoint point = Objects.requireNonNull(area).new SignPoint(index, signInAddr.getLatitude(), signInAddr.getLongitude(), signInAddr.getName(), signInAddr.getAddr());

                signPoints.add(point);
            }
        }
        area.setSignPoints(signPoints);
        area.setValidRange(info.getValidRange());
        return area;
    }

    /**
     * Returns null when the struct is null, its sign-in type is 3, its duty time is missing or it
     * has no frames; otherwise every frame is kept in source order.
     */
    public SignTimes aceToVo(UserDutyTime time) {
        if (time == null) {
            return null;
        }
        if (time.getSigninType() == 3) {
            return null;
        }
        SignTimes signTimes = new SignTimes();
        signTimes.setType(time.getSigninType());
        if (time.getDutyTime() == null) {
            return null;
        }
        List<TimeFrame> timeLists = time.getDutyTime().getTimeList();
        if (CollectionUtils.isEmptyCollection(timeLists)) {
            return null;
        }
        List<SignTimes.SignTime> signTimeList = new ArrayList<>();
        for (TimeFrame timeFrame : timeLists) {
            SignTimes.SignTime signTime = signTimes.new SignTime();
            // Milliseconds from timeToMillis are divided by 1000 with truncation, so 32,400,500
            // becomes 32,400 seconds.
            signTime.startTime = (DateUtils.timeToMillis(timeFrame.getOnDutyTime()))/1000;
            signTime.endTime = (DateUtils.timeToMillis(timeFrame.getOffDutyTime()))/1000;
            signTimeList.add(signTime);
        }
        signTimes.setSignTimes(signTimeList);
        return signTimes;
    }


}
