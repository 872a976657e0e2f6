/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): the pedometer's Step calls,
 * answered from the steps that users upload.
 * - uploadStepByTime(stepInfo, clientInfo): keeps the user's total for the day of its time.
 * - getLeaderboard(param): the users of param's org by their steps today, most first, with the
 *   caller's steps and place.
 * - getDailyDataList(param): the caller's steps for each day from param's begin time to today.
 * - getUserInfo: the days the caller walked and the total steps.
 * - setUserStepTarget(target) / getUserStepTarget: the caller's daily goal (before one is set, the
 *   app's default goal).
 */
package com.belrebex.stubs.aace;

import com.belrebex.pedometer.model.PedometerProfile;
import com.belrebex.pedometer.protocol.DayData;
import com.belrebex.pedometer.protocol.LeaderboardParam;
import com.belrebex.pedometer.protocol.Result;
import com.belrebex.pedometer.protocol.StepDailyDataParam;
import com.belrebex.pedometer.protocol.StepData;
import com.belrebex.pedometer.protocol.StepDataList;
import com.belrebex.pedometer.protocol.StepInfo;
import com.belrebex.pedometer.protocol.StepUserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class StepService {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    /** Each user's steps by day ("yyyy-MM-dd"). */
    final Map<String, TreeMap<String, Long>> steps = new HashMap<String, TreeMap<String, Long>>();
    final Map<String, Long> targets = new HashMap<String, Long>();

    static void register(AaceStubServer server) {
        server.on("Step", "uploadStepByTime", call -> call.server.state(StepService.class).upload(call));
        server.on("Step", "getLeaderboard", call -> call.server.state(StepService.class).leaderboard(call));
        server.on("Step", "getDailyDataList", call -> call.server.state(StepService.class).daily(call));
        server.on("Step", "getUserInfo", call -> call.server.state(StepService.class).userInfo(call));
        server.on("Step", "setUserStepTarget", call -> {
            call.server.state(StepService.class).targets.put(call.uid, call.num(0));
            return Reply.ok(success());
        });
        server.on("Step", "getUserStepTarget", call -> {
            Long target = call.server.state(StepService.class).targets.get(call.uid);
            return Reply.ok(target == null ? (long) PedometerProfile.default_goal : target, success());
        });
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }

    private static Result success() {
        Result result = new Result();
        result.setSuccess(true);
        return result;
    }

    private TreeMap<String, Long> stepsOf(String uid) {
        TreeMap<String, Long> days = steps.get(uid);
        if (days == null) {
            days = new TreeMap<String, Long>();
            steps.put(uid, days);
        }
        return days;
    }

    private Reply upload(Call call) {
        StepInfo info = call.struct(0);
        stepsOf(call.uid).put(day(info.getTime()), info.getStep());
        return Reply.ok();
    }

    private Reply leaderboard(Call call) {
        LeaderboardParam param = call.struct(0);
        String today = day(System.currentTimeMillis());
        ArrayList<StepData> ranks = new ArrayList<StepData>();
        for (AaceStubServer.User user : call.server.usersInOrg(param.getOrgId())) {
            StepData data = new StepData();
            data.setUid(user.uid);
            data.setN(user.name);
            Long count = stepsOf(user.uid).get(today);
            data.setS(count == null ? 0 : count);
            ranks.add(data);
        }
        ranks.sort((a, b) -> Long.compare(b.getS(), a.getS()));
        StepDataList list = new StepDataList();
        list.setSteps(ranks);
        for (int i = 0; i < ranks.size(); i++) {
            if (ranks.get(i).getUid().equals(call.uid)) {
                list.setMySteps(ranks.get(i).getS());
                list.setMyPosition(i + 1);
            }
        }
        return Reply.ok(list, success());
    }

    private Reply daily(Call call) {
        StepDailyDataParam param = call.struct(0);
        long end = param.getEndTime() > 0 ? param.getEndTime() : System.currentTimeMillis();
        ArrayList<DayData> days = new ArrayList<DayData>();
        for (long time = param.getBeginTime(); day(time).compareTo(day(end)) <= 0; time += DAY) {
            DayData data = new DayData();
            data.setDate(day(time));
            Long count = stepsOf(call.uid).get(day(time));
            data.setStep(count == null ? 0 : count);
            days.add(data);
        }
        return Reply.ok(days, success());
    }

    private Reply userInfo(Call call) {
        StepUserInfo info = new StepUserInfo();
        long total = 0;
        long walked = 0;
        for (long count : stepsOf(call.uid).values()) {
            total += count;
            walked += count > 0 ? 1 : 0;
        }
        info.setTotalStep(total);
        info.setWalkDays(walked);
        return Reply.ok(info, success());
    }
}
