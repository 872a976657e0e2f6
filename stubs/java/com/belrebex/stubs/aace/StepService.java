/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): the pedometer's Step calls,
 * answered from the steps that users upload.
 * - uploadStepByTime(stepInfo, clientInfo): keeps the user's total for the day of its time.
 * - getLeaderboard(param): the users of param's org who are on the leaderboard by their steps
 *   today, most first, each with today's praises (and whether the caller gave one), with the
 *   caller's steps, place and praises, and the share of the others on it who walked fewer steps.
 * - setAddLeaderboard(on) / getAddLeaderboard: whether the caller is on the leaderboard (until he
 *   leaves it, he is).
 * - praiseOtherUser(to): the caller praises a user today (once a day); getPraiseMeList(param):
 *   who praised the caller today, newest first, in pages of param's size (200 when none) from 0.
 * - getShareStepUrl(param): a share page of the caller's steps and place on the file server
 *   (step/ID), its address.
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
import com.belrebex.pedometer.protocol.ShareParam;
import com.belrebex.pedometer.protocol.StepDailyDataParam;
import com.belrebex.pedometer.protocol.StepData;
import com.belrebex.pedometer.protocol.StepDataList;
import com.belrebex.pedometer.protocol.StepInfo;
import com.belrebex.pedometer.protocol.StepPraiseMe;
import com.belrebex.pedometer.protocol.StepPraiseTo;
import com.belrebex.pedometer.protocol.StepPraiseUser;
import com.belrebex.pedometer.protocol.StepUserInfo;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class StepService {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    /** Each user's steps by day ("yyyy-MM-dd"). */
    final Map<String, TreeMap<String, Long>> steps = new HashMap<String, TreeMap<String, Long>>();
    final Map<String, Long> targets = new HashMap<String, Long>();
    /** The users who left the leaderboard. */
    final Set<String> leftBoard = new HashSet<String>();
    /** The praises each user got, by day, as the praisers' uids in order. */
    final Map<String, ArrayList<String>> praises = new HashMap<String, ArrayList<String>>();
    final Map<String, Long> praiseTimes = new HashMap<String, Long>();

    static void register(AaceStubServer server) {
        server.on("Step", "uploadStepByTime", call -> call.server.state(StepService.class).upload(call));
        server.on("Step", "getLeaderboard", call -> call.server.state(StepService.class).leaderboard(call));
        server.on("Step", "getDailyDataList", call -> call.server.state(StepService.class).daily(call));
        server.on("Step", "getUserInfo", call -> call.server.state(StepService.class).userInfo(call));
        server.on("Step", "setUserStepTarget", call -> {
            call.server.state(StepService.class).targets.put(call.uid, call.num(0));
            return Reply.ok(success());
        });
        server.on("Step", "setAddLeaderboard", call -> {
            if (call.bool(0)) {
                call.server.state(StepService.class).leftBoard.remove(call.uid);
            } else {
                call.server.state(StepService.class).leftBoard.add(call.uid);
            }
            return Reply.ok(success());
        });
        server.on("Step", "getAddLeaderboard", call -> Reply.ok(!call.server.state(StepService.class).leftBoard.contains(call.uid), success()));
        server.on("Step", "praiseOtherUser", call -> {
            StepService state = call.server.state(StepService.class);
            ArrayList<String> got = state.praisesOf(call.<StepPraiseTo>struct(0).getUid(), System.currentTimeMillis());
            if (!got.contains(call.uid)) {
                got.add(call.uid);
                state.praiseTimes.put(call.<StepPraiseTo>struct(0).getUid() + ":" + call.uid, System.currentTimeMillis());
            }
            return Reply.ok(success());
        });
        server.on("Step", "getPraiseMeList", call -> {
            StepService state = call.server.state(StepService.class);
            StepPraiseUser param = call.struct(0);
            List<String> got = new ArrayList<String>(state.praisesOf(call.uid, System.currentTimeMillis()));
            Collections.reverse(got);
            int size = param.getPageSize() > 0 ? param.getPageSize() : 200;
            int from = Math.min(got.size(), param.getPageIndex() * size);
            ArrayList<StepPraiseMe> list = new ArrayList<StepPraiseMe>();
            for (String uid : got.subList(from, Math.min(got.size(), from + size))) {
                AaceStubServer.User user = call.server.userByUid(uid);
                StepPraiseMe me = new StepPraiseMe();
                me.setUid(uid);
                me.setName(user == null ? "" : user.name);
                me.setTimestamp(state.praiseTimes.get(call.uid + ":" + uid));
                list.add(me);
            }
            return Reply.ok(list, success());
        });
        server.on("Step", "getShareStepUrl", call -> {
            ShareParam param = call.struct(0);
            String page = "step/" + call.server.nextId();
            FileServer.shared().put(page, ("<html><body><h3>" + FileServer.html(param.getName()) + "</h3><p>" + FileServer.html(param.getOrgName())
                    + "</p><p>" + param.getStep() + " steps today, place " + param.getPosition() + "</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8));
            return Reply.ok(FileServer.shared().url(page), success());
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

    /** The praisers of a user on the day of time. */
    private ArrayList<String> praisesOf(String uid, long time) {
        return praises.computeIfAbsent(uid + ":" + day(time), k -> new ArrayList<String>());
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
            if (leftBoard.contains(user.uid)) {
                continue;
            }
            StepData data = new StepData();
            data.setUid(user.uid);
            data.setN(user.name);
            Long count = stepsOf(user.uid).get(today);
            data.setS(count == null ? 0 : count);
            data.setPraiseNumber(praisesOf(user.uid, System.currentTimeMillis()).size());
            data.setIsPraise(praisesOf(user.uid, System.currentTimeMillis()).contains(call.uid));
            ranks.add(data);
        }
        ranks.sort((a, b) -> Long.compare(b.getS(), a.getS()));
        StepDataList list = new StepDataList();
        list.setSteps(ranks);
        for (int i = 0; i < ranks.size(); i++) {
            if (ranks.get(i).getUid().equals(call.uid)) {
                list.setMySteps(ranks.get(i).getS());
                list.setMyPosition(i + 1);
                list.setPraiseNumber(ranks.get(i).getPraiseNumber());
                list.setIsPraise(ranks.get(i).getIsPraise());
                int fewer = 0;
                for (StepData other : ranks) {
                    fewer += other.getS() < ranks.get(i).getS() ? 1 : 0;
                }
                list.setPercentage(ranks.size() > 1 ? (double) fewer / (ranks.size() - 1) : 0);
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
