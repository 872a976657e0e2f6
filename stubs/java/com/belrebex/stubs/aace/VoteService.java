/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): votes (VoteSrv.*), kept as the
 * app creates them; each member's choices are kept and counted.
 * - createNewVote(orgId, appType, info) and createOrgVote(orgId, info): keep the vote with the caller
 *   as its creator; answer the time and the new id. An org vote is for every member of the org.
 * - getVoteListInProgress(teamId), getVoteListInHistory(begin, count, teamId): the caller's votes
 *   (created or attended) that are still open / that have ended, newest first: of that org, or
 *   all of them for a teamId of 0 or less (the vote centre opened outside an org's party work).
 * - getVoteInfo(id): the vote, the caller's status and choices, the counts per option.
 * - makeASelection(id, optionIds): the caller's choices; getSingleOptResult(id, optionId): who chose it.
 * - getTheAttendersByAtt / ByCreator(id): the attenders (voted and not yet voted).
 * - modVoteDeadline(id, end), deleteVoteByCreator(id), deleteVoteByAtt(id).
 * - exportVoteInfo(id): each option with its count and voters as a file on the file server (its
 *   address, name and size, in the order that the app reads them).
 * A vote that the caller may not see answers 601.
 */
package com.belrebex.stubs.aace;

import com.belrebex.protocol.votesrv.SimpVoteOption;
import com.belrebex.protocol.votesrv.VoteBasicInfo;
import com.belrebex.protocol.votesrv.VoteDetail;
import com.belrebex.protocol.votesrv.VoteOption;
import com.belrebex.protocol.votesrv.VoteOutline;
import com.belrebex.protocol.votesrv.VoteUser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VoteService {
    static class Vote {
        long id;
        long orgId;
        VoteBasicInfo info;
        /** The members who vote, in the order they were named; the creator among them if included. */
        final List<VoteUser> attenders = new ArrayList<VoteUser>();
        final Map<String, List<Integer>> choices = new LinkedHashMap<String, List<Integer>>();
        final List<String> leftBy = new ArrayList<String>();
    }

    final Map<Long, Vote> votes = new LinkedHashMap<Long, Vote>();

    static void register(AaceStubServer server) {
        server.on("VoteSrv", "createNewVote", call -> state(call).create(call, call.num(0), call.struct(2), false));
        server.on("VoteSrv", "createOrgVote", call -> state(call).create(call, call.num(0), call.struct(1), true));
        server.on("VoteSrv", "getVoteListInProgress", call -> state(call).list(call, call.num(0), false, 0, Integer.MAX_VALUE));
        server.on("VoteSrv", "getVoteListInHistory",
                call -> state(call).list(call, call.num(2), true, (int) call.num(0), (int) call.num(1)));
        server.on("VoteSrv", "getVoteInfo", call -> state(call).detail(call));
        server.on("VoteSrv", "makeASelection", call -> state(call).select(call));
        server.on("VoteSrv", "getSingleOptResult", call -> state(call).voters(call));
        server.on("VoteSrv", "getTheAttendersByAtt", call -> state(call).attenders(call, false));
        server.on("VoteSrv", "getTheAttendersByCreator", call -> state(call).attenders(call, true));
        server.on("VoteSrv", "modVoteDeadline", call -> state(call).deadline(call));
        server.on("VoteSrv", "deleteVoteByCreator", call -> state(call).delete(call, true));
        server.on("VoteSrv", "deleteVoteByAtt", call -> state(call).delete(call, false));
        server.on("VoteSrv", "exportVoteInfo", call -> {
            Vote vote = state(call).visible(call, call.num(0));
            if (vote == null) {
                return Reply.error(601);
            }
            StringBuilder csv = new StringBuilder("Option,Votes,Voters\n");
            for (VoteOption option : vote.info.getOptions()) {
                List<String> voters = new ArrayList<String>();
                for (VoteUser user : vote.attenders) {
                    List<Integer> chosen = vote.choices.get(user.getUid());
                    if (chosen != null && chosen.contains(option.getOptionId())) {
                        voters.add(user.getName());
                    }
                }
                csv.append(option.getName()).append(',').append(voters.size()).append(',').append(String.join(" ", voters)).append('\n');
            }
            byte[] file = csv.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
            FileServer.shared().put("vote/" + vote.id + ".csv", file);
            return Reply.ok(FileServer.shared().url("vote/" + vote.id + ".csv"), vote.info.getVoteParam().getSubject() + ".csv", (double) file.length);
        });
    }

    private static VoteService state(Call call) {
        return call.server.state(VoteService.class);
    }

    private static VoteUser user(String uid, String name) {
        VoteUser user = new VoteUser();
        user.setUid(uid);
        user.setName(name);
        return user;
    }

    private Reply create(Call call, long orgId, VoteBasicInfo info, boolean orgVote) {
        Vote vote = new Vote();
        vote.id = call.server.nextId();
        vote.orgId = orgId;
        vote.info = info;
        long now = System.currentTimeMillis();
        info.getVoteParam().setCreateTime(now);
        info.setCreator(user(call.uid, call.user() == null ? "" : call.user().name));
        if (orgVote) {
            for (AaceStubServer.User member : call.server.usersInOrg(orgId)) {
                vote.attenders.add(user(member.uid, member.name));
            }
        } else {
            if (info.getVoteParam().getIsCreatorIncluded()) {
                vote.attenders.add(info.getCreator());
            }
            if (info.getAttenders() != null) {
                vote.attenders.addAll(info.getAttenders());
            }
        }
        votes.put(vote.id, vote);
        return Reply.ok(now, vote.id);
    }

    /** The vote if the caller created or attends it and has not left it, else null. */
    private Vote visible(Call call, long id) {
        Vote vote = votes.get(id);
        if (vote == null || vote.leftBy.contains(call.uid)) {
            return null;
        }
        return vote.info.getCreator().getUid().equals(call.uid) || attends(vote, call.uid) ? vote : null;
    }

    private static boolean attends(Vote vote, String uid) {
        for (VoteUser user : vote.attenders) {
            if (user.getUid().equals(uid)) {
                return true;
            }
        }
        return false;
    }

    private static boolean ended(Vote vote) {
        long end = vote.info.getVoteParam().getEndTime();
        return end > 0 && end < System.currentTimeMillis();
    }

    private static ArrayList<SimpVoteOption> counts(Vote vote) {
        ArrayList<SimpVoteOption> options = new ArrayList<SimpVoteOption>();
        for (VoteOption option : vote.info.getOptions()) {
            SimpVoteOption counted = new SimpVoteOption();
            counted.setOptionId(option.getOptionId());
            counted.setName(option.getName());
            counted.setImgUrl(option.getImgUrl());
            long n = 0;
            for (List<Integer> chosen : vote.choices.values()) {
                n += chosen.contains(option.getOptionId()) ? 1 : 0;
            }
            counted.setVoterCounts(n);
            options.add(counted);
        }
        return options;
    }

    private Reply list(Call call, long orgId, boolean history, int begin, int count) {
        List<Vote> mine = new ArrayList<Vote>();
        for (Vote vote : votes.values()) {
            if ((orgId <= 0 || vote.orgId == orgId) && visible(call, vote.id) != null && ended(vote) == history) {
                mine.add(0, vote);
            }
        }
        ArrayList<VoteOutline> page = new ArrayList<VoteOutline>();
        for (int i = begin; i < mine.size() && page.size() < count; i++) {
            Vote vote = mine.get(i);
            VoteOutline outline = new VoteOutline();
            outline.setVoteId(vote.id);
            outline.setVoteParam(vote.info.getVoteParam());
            outline.setOptions(counts(vote));
            outline.setCreator(vote.info.getCreator());
            outline.setVoteStatus(ended(vote) ? 1 : 0);
            outline.setUserStatus(vote.choices.containsKey(call.uid) ? 2 : 0);
            outline.setVoterCounts(vote.choices.size());
            outline.setOptType(vote.info.getOptType());
            page.add(outline);
        }
        return Reply.ok(page);
    }

    private Reply detail(Call call) {
        Vote vote = visible(call, call.num(0));
        if (vote == null) {
            return Reply.error(601);
        }
        VoteDetail detail = new VoteDetail();
        detail.setVoteId(vote.id);
        detail.setVoteParam(vote.info.getVoteParam());
        detail.setOptions(counts(vote));
        detail.setCreator(vote.info.getCreator());
        detail.setVoteStatus(ended(vote) ? 1 : 0);
        List<Integer> mine = vote.choices.get(call.uid);
        detail.setUserStatus(mine != null ? 2 : 1);
        detail.setMyOptions(mine == null ? new ArrayList<Integer>() : new ArrayList<Integer>(mine));
        detail.setAttenderCounts(vote.attenders.size());
        detail.setVoterCounts(vote.choices.size());
        detail.setOptType(vote.info.getOptType());
        return Reply.ok(detail);
    }

    private Reply select(Call call) {
        Vote vote = visible(call, call.num(0));
        if (vote == null) {
            return Reply.error(601);
        }
        if (!attends(vote, call.uid) || ended(vote)) {
            return Reply.error(602);
        }
        List<Integer> chosen = new ArrayList<Integer>();
        for (Object option : call.list(1)) {
            chosen.add(((Number) option).intValue());
        }
        vote.choices.put(call.uid, chosen);
        return Reply.ok();
    }

    private Reply voters(Call call) {
        Vote vote = visible(call, call.num(0));
        if (vote == null) {
            return Reply.error(601);
        }
        ArrayList<VoteUser> voters = new ArrayList<VoteUser>();
        for (VoteUser user : vote.attenders) {
            List<Integer> chosen = vote.choices.get(user.getUid());
            if (chosen != null && chosen.contains((int) call.num(1))) {
                voters.add(user);
            }
        }
        return Reply.ok(voters);
    }

    private Reply attenders(Call call, boolean split) {
        Vote vote = visible(call, call.num(0));
        if (vote == null) {
            return Reply.error(601);
        }
        ArrayList<VoteUser> voted = new ArrayList<VoteUser>();
        ArrayList<VoteUser> notVoted = new ArrayList<VoteUser>();
        for (VoteUser user : vote.attenders) {
            VoteUser copy = user(user.getUid(), user.getName());
            copy.setStatus(vote.choices.containsKey(user.getUid()) ? 1 : 0);
            (vote.choices.containsKey(user.getUid()) ? voted : notVoted).add(copy);
        }
        if (split) {
            return Reply.ok(notVoted, voted);
        }
        voted.addAll(notVoted);
        return Reply.ok(voted);
    }

    private Reply deadline(Call call) {
        Vote vote = visible(call, call.num(0));
        if (vote == null || !vote.info.getCreator().getUid().equals(call.uid)) {
            return Reply.error(601);
        }
        vote.info.getVoteParam().setEndTime(call.num(1));
        return Reply.ok();
    }

    private Reply delete(Call call, boolean byCreator) {
        Vote vote = visible(call, call.num(0));
        if (vote == null) {
            return Reply.error(601);
        }
        if (byCreator && vote.info.getCreator().getUid().equals(call.uid)) {
            votes.remove(vote.id);
        } else {
            vote.leftBy.add(call.uid);
        }
        return Reply.ok();
    }
}
