/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): the work numbers.
 * - WorkNum.getNum(44, orgId): the org's members who have never signed in (the org admin screen's
 *   "inactivated" row). The other data ids are those of a work page's data cards, which the data
 *   file's pages have none of: answered 0.
 * Left unhandled: getNumTexts (asked only for a work page's or the service page's data cards, which
 * the data file's pages have none of); getBacklogInfo, getBacklogNum and processBacklog (asked only
 * by the to-do list screens, BacklogListActivity and ToDealAllActivity, which no screen opens, and,
 * for getBacklogNum, by HomepageRepository.getBacklogTotal, which nothing calls).
 */
package com.belrebex.stubs.aace;

public class WorkNumService {
    static final int INACTIVATED = 44;

    static void register(AaceStubServer server) {
        server.on("WorkNum", "getNum", call -> {
            int inactivated = 0;
            for (AaceStubServer.User user : call.server.usersInOrg(call.num(1))) {
                inactivated += user.loggedIn ? 0 : 1;
            }
            return Reply.ok(call.num(0) == INACTIVATED ? inactivated : 0);
        });
    }
}
