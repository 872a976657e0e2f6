/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): the workbench calls. The create
 * calls whose reply is one new id (WorkBench.createPersonalRemind, TaskSrv.createTask and
 * addTaskComment, ScheduleShareSrv.createScheduleShare, TeamRemind.createTeamRemind and
 * createNewRemind) get a fresh id each.
 */
package com.belrebex.stubs.aace;

public class WorkbenchService {
    static void register(AaceStubServer server) {
        String[][] createsWithId = {{"WorkBench", "createPersonalRemind"}, {"TaskSrv", "createTask"},
                {"TaskSrv", "addTaskComment"}, {"ScheduleShareSrv", "createScheduleShare"},
                {"TeamRemind", "createTeamRemind"}, {"TeamRemind", "createNewRemind"}};
        for (String[] call : createsWithId) {
            server.on(call[0], call[1], c -> Reply.ok(c.server.nextId()));
        }
    }
}
