/*
 * Provides blocking and callback-based remote calls to the "TeamSchedule" service covering teams,
 * members, schedules, remarks, imports, exports and reminders. Each blocking call packs its inputs
 * into a byte array with a static __pack helper, sends it through the inherited invoke, and hands
 * the returned ResponseNode to the matching __unpack helper, which writes into the caller's
 * holders, lists and maps and returns an int status. Each async_ call packs the same request and
 * passes it, with a callback, to the inherited asyncCall; decoding for that path is not done here.
 * Overloads without timeout and compress supply 10000 and true. A request is a field-count byte
 * followed by fields, each a type tag byte and its value; a reply payload is an int status, a
 * field-count byte and tagged fields. One shared instance is available through get(), though the
 * public constructor also allows separate instances.
 */
package com.belrebex.protocol.teamschedule;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.remindstruct.ConflictInfo;
import com.belrebex.protocol.remindstruct.TeamScheduleUser;
import com.belrebex.protocol.remindstruct.WorkBenchDetail;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Inherits invoke and asyncCall from AaceInvoker, and every public call here goes through one of
 * those two. This class adds no instance fields, so the static pack and unpack helpers work on
 * their own, and the two static singleton fields are the only shared data.
 */
public class TeamScheduleClient extends AaceInvoker {
    //=====Interface
    public int createTeam(TeamDataDetail arg0, long arg1, int arg2, LongHolder arg3, ArrayList<TeamScheduleUser> arg4) {
        // Each convenience overload forwards to the full overload with a timeout of 10000 and
        // compression on, so changing the default means editing every one of these calls. Output
        // parameters such as arg3 and arg4 here must be created by the caller, because the unpack
        // step writes into them rather than returning new objects.
        return this.createTeam(arg0, arg1, arg2, arg3, arg4, 1 * 10000, true);
    }

    public int modTeam(TeamDataDetail arg0, ArrayList<TeamScheduleUser> arg1) {
        return this.modTeam(arg0, arg1, 1 * 10000, true);
    }

    public int delTeam(long arg0) {
        return this.delTeam(arg0, 1 * 10000, true);
    }

    public int getTeamDetail(long arg0, TeamDataDetail arg1) {
        // The caller only sees a result if arg1 is non-null, since the unpack step fills the
        // object it is given and does not return one.
        return this.getTeamDetail(arg0, arg1, 1 * 10000, true);
    }

    public int getTeamDetails(ArrayList<TeamDataDetail> arg0) {
        // Nothing is sent as input; the list passed in is filled from the reply, and entries are
        // appended to whatever it already holds.
        return this.getTeamDetails(arg0, 1 * 10000, true);
    }

    public int addMembers(long arg0, ArrayList<TeamScheduleUser> arg1) {
        return this.addMembers(arg0, arg1, 1 * 10000, true);
    }

    public int addSecretarys(long arg0, ArrayList<TeamScheduleUser> arg1) {
        return this.addSecretarys(arg0, arg1, 1 * 10000, true);
    }

    public int modScheduleCreator(long arg0, TeamScheduleUser arg1) {
        return this.modScheduleCreator(arg0, arg1, 1 * 10000, true);
    }

    public int addTeamSchedule(TeamScheduleDetail arg0, boolean arg1, long arg2, int arg3, LongHolder arg4, ConflictInfo arg5) {
        // arg4 receives a long and arg5 a ConflictInfo decoded from the reply, written only when
        // the node status is 0 and decoding gets that far.
        return this.addTeamSchedule(arg0, arg1, arg2, arg3, arg4, arg5, 1 * 10000, true);
    }

    public int modTeamSchedule(TeamScheduleUser arg0, TeamScheduleDetail arg1, boolean arg2, ConflictInfo arg3) {
        return this.modTeamSchedule(arg0, arg1, arg2, arg3, 1 * 10000, true);
    }

    public int delTeamSchedule(long arg0) {
        return this.delTeamSchedule(arg0, 1 * 10000, true);
    }

    public int delTeamSchedules(ArrayList<Long> arg0) {
        return this.delTeamSchedules(arg0, 1 * 10000, true);
    }

    public int getScheduleDetail(long arg0, TeamScheduleInfo arg1) {
        return this.getScheduleDetail(arg0, arg1, 1 * 10000, true);
    }

    public int getScheduleDetails(ArrayList<Long> arg0, TreeMap<Long,TeamScheduleInfo> arg1) {
        // arg0 supplies the keys to request and arg1 collects the decoded entries; a key already
        // in arg1 is overwritten by a returned entry with the same key, because TreeMap.put
        // replaces values.
        return this.getScheduleDetails(arg0, arg1, 1 * 10000, true);
    }

    public int getSchedules(long arg0, long arg1, long arg2, TreeMap<Long,ArrayList<WorkBenchDetail>> arg3, ArrayList<TeamRemarkDetail> arg4) {
        // arg3 and arg4 are both filled from one reply; arg4 stays unchanged when that reply
        // carries only one field.
        return this.getSchedules(arg0, arg1, arg2, arg3, arg4, 1 * 10000, true);
    }

    public int getSchedulesByUser(long arg0, String arg1, long arg2, long arg3, TreeMap<Long,ArrayList<WorkBenchDetail>> arg4, ArrayList<TeamRemarkDetail> arg5) {
        return this.getSchedulesByUser(arg0, arg1, arg2, arg3, arg4, arg5, 1 * 10000, true);
    }

    public int exportSchedules(long arg0, long arg1, long arg2, StringHolder arg3) {
        return this.exportSchedules(arg0, arg1, arg2, arg3, 1 * 10000, true);
    }

    public int batchExportSchedules(long arg0, ArrayList<WeekInfo> arg1, StringHolder arg2) {
        return this.batchExportSchedules(arg0, arg1, arg2, 1 * 10000, true);
    }

    public int importSchedules(long arg0, long arg1, String arg2, ArrayList<TeamScheduleDetail> arg3, ArrayList<TeamRemarkDetail> arg4, ArrayList<String> arg5) {
        // Only arg0, arg1 and arg2 are sent; arg3, arg4 and arg5 are all outputs, filled in that
        // order from three lists in the reply.
        return this.importSchedules(arg0, arg1, arg2, arg3, arg4, arg5, 1 * 10000, true);
    }

    public int confirmImportSchedules(long arg0, long arg1, ArrayList<TeamScheduleDetail> arg2, ArrayList<TeamRemarkDetail> arg3) {
        return this.confirmImportSchedules(arg0, arg1, arg2, arg3, 1 * 10000, true);
    }

    public int addTeamRemark(TeamRemarkDetail arg0, long arg1, int arg2, LongHolder arg3) {
        return this.addTeamRemark(arg0, arg1, arg2, arg3, 1 * 10000, true);
    }

    public int modTeamRemark(TeamRemarkDetail arg0) {
        return this.modTeamRemark(arg0, 1 * 10000, true);
    }

    public int delTeamRemark(long arg0, long arg1) {
        return this.delTeamRemark(arg0, arg1, 1 * 10000, true);
    }

    public int closeRemind(long arg0) {
        return this.closeRemind(arg0, 1 * 10000, true);
    }

    public int closeReminds(ArrayList<Long> arg0) {
        return this.closeReminds(arg0, 1 * 10000, true);
    }

    //=====AsyncInterface
    public boolean async_createTeam(TeamDataDetail arg0, long arg1, int arg2, CreateTeamCallback uplevel) {
        // The async overloads drop the output parameters of their blocking twins, because results
        // go to the callback passed as uplevel; the boolean returned by asyncCall is the only
        // immediate result.
        return this.async_createTeam(arg0, arg1, arg2, uplevel, 1 * 10000, true);
    }

    public boolean async_modTeam(TeamDataDetail arg0, ModTeamCallback uplevel) {
        return this.async_modTeam(arg0, uplevel, 1 * 10000, true);
    }

    public boolean async_delTeam(long arg0, DelTeamCallback uplevel) {
        return this.async_delTeam(arg0, uplevel, 1 * 10000, true);
    }

    public boolean async_getTeamDetail(long arg0, GetTeamDetailCallback uplevel) {
        return this.async_getTeamDetail(arg0, uplevel, 1 * 10000, true);
    }

    public boolean async_getTeamDetails(GetTeamDetailsCallback uplevel) {
        return this.async_getTeamDetails(uplevel, 1 * 10000, true);
    }

    public boolean async_addMembers(long arg0, ArrayList<TeamScheduleUser> arg1, AddMembersCallback uplevel) {
        return this.async_addMembers(arg0, arg1, uplevel, 1 * 10000, true);
    }

    public boolean async_addSecretarys(long arg0, ArrayList<TeamScheduleUser> arg1, AddSecretarysCallback uplevel) {
        return this.async_addSecretarys(arg0, arg1, uplevel, 1 * 10000, true);
    }

    public boolean async_modScheduleCreator(long arg0, TeamScheduleUser arg1, ModScheduleCreatorCallback uplevel) {
        return this.async_modScheduleCreator(arg0, arg1, uplevel, 1 * 10000, true);
    }

    public boolean async_addTeamSchedule(TeamScheduleDetail arg0, boolean arg1, long arg2, int arg3, AddTeamScheduleCallback uplevel) {
        return this.async_addTeamSchedule(arg0, arg1, arg2, arg3, uplevel, 1 * 10000, true);
    }

    public boolean async_modTeamSchedule(TeamScheduleUser arg0, TeamScheduleDetail arg1, boolean arg2, ModTeamScheduleCallback uplevel) {
        return this.async_modTeamSchedule(arg0, arg1, arg2, uplevel, 1 * 10000, true);
    }

    public boolean async_delTeamSchedule(long arg0, DelTeamScheduleCallback uplevel) {
        return this.async_delTeamSchedule(arg0, uplevel, 1 * 10000, true);
    }

    public boolean async_delTeamSchedules(ArrayList<Long> arg0, DelTeamSchedulesCallback uplevel) {
        return this.async_delTeamSchedules(arg0, uplevel, 1 * 10000, true);
    }

    public boolean async_getScheduleDetail(long arg0, GetScheduleDetailCallback uplevel) {
        return this.async_getScheduleDetail(arg0, uplevel, 1 * 10000, true);
    }

    public boolean async_getScheduleDetails(ArrayList<Long> arg0, GetScheduleDetailsCallback uplevel) {
        return this.async_getScheduleDetails(arg0, uplevel, 1 * 10000, true);
    }

    public boolean async_getSchedules(long arg0, long arg1, long arg2, GetSchedulesCallback uplevel) {
        return this.async_getSchedules(arg0, arg1, arg2, uplevel, 1 * 10000, true);
    }

    public boolean async_getSchedulesByUser(long arg0, String arg1, long arg2, long arg3, GetSchedulesByUserCallback uplevel) {
        return this.async_getSchedulesByUser(arg0, arg1, arg2, arg3, uplevel, 1 * 10000, true);
    }

    public boolean async_exportSchedules(long arg0, long arg1, long arg2, ExportSchedulesCallback uplevel) {
        return this.async_exportSchedules(arg0, arg1, arg2, uplevel, 1 * 10000, true);
    }

    public boolean async_batchExportSchedules(long arg0, ArrayList<WeekInfo> arg1, BatchExportSchedulesCallback uplevel) {
        return this.async_batchExportSchedules(arg0, arg1, uplevel, 1 * 10000, true);
    }

    public boolean async_importSchedules(long arg0, long arg1, String arg2, ImportSchedulesCallback uplevel) {
        // Sends the same request bytes as the blocking importSchedules; the three result lists
        // reach the caller through ImportSchedulesCallback instead of through arguments.
        return this.async_importSchedules(arg0, arg1, arg2, uplevel, 1 * 10000, true);
    }

    public boolean async_confirmImportSchedules(long arg0, long arg1, ArrayList<TeamScheduleDetail> arg2, ArrayList<TeamRemarkDetail> arg3, ConfirmImportSchedulesCallback uplevel) {
        return this.async_confirmImportSchedules(arg0, arg1, arg2, arg3, uplevel, 1 * 10000, true);
    }

    public boolean async_addTeamRemark(TeamRemarkDetail arg0, long arg1, int arg2, AddTeamRemarkCallback uplevel) {
        return this.async_addTeamRemark(arg0, arg1, arg2, uplevel, 1 * 10000, true);
    }

    public boolean async_modTeamRemark(TeamRemarkDetail arg0, ModTeamRemarkCallback uplevel) {
        return this.async_modTeamRemark(arg0, uplevel, 1 * 10000, true);
    }

    public boolean async_delTeamRemark(long arg0, long arg1, DelTeamRemarkCallback uplevel) {
        return this.async_delTeamRemark(arg0, arg1, uplevel, 1 * 10000, true);
    }

    public boolean async_closeRemind(long arg0, CloseRemindCallback uplevel) {
        return this.async_closeRemind(arg0, uplevel, 1 * 10000, true);
    }

    public boolean async_closeReminds(ArrayList<Long> arg0, CloseRemindsCallback uplevel) {
        return this.async_closeReminds(arg0, uplevel, 1 * 10000, true);
    }

    //=====Singleton
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * volatile so a thread that sees a non-null value on the unlocked fast path in get() also sees
     * the fully constructed object.
     */
    private static volatile TeamScheduleClient uniqInstance = null;

    /**
     * Double-checked lazy creation: the first check skips the lock once the instance exists, and
     * the second check under uniqLock_ stops two threads that both saw null from each creating an
     * instance. After the first creation every caller of get() receives the same object.
     */
    public static TeamScheduleClient get() {
        if (uniqInstance != null)
        {
            return uniqInstance;
        }
        uniqLock_.lock();
        // Another thread may have created the instance while this one waited for the lock, so the
        // check is repeated; the lock is released before the early return so this thread does not
        // keep holding it.
        if (uniqInstance != null)
        {
            uniqLock_.unlock();
            return uniqInstance;
        }
        // Assigned while the lock is held; the write to the volatile field publishes the new
        // object to threads taking the fast path.
        uniqInstance = new TeamScheduleClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    /**
     * Public, so code can build further instances alongside the one returned by get(); nothing in
     * this class restricts that.
     */
    public TeamScheduleClient() {
    }

    //=====Interface
    public int createTeam(TeamDataDetail arg0, long arg1, int arg2, LongHolder arg3, ArrayList<TeamScheduleUser> arg4, int timeout, boolean compress) {
        // Packs the team structure, a long and an int as three request fields, waits for the reply
        // through invoke, then decodes a long into arg3 and a TeamScheduleUser list into arg4. The
        // result is the service status, or -90006 when a status of 0 arrived but the body could
        // not be decoded. arg0 must be non-null because packing calls its size().
        return TeamScheduleClient.__unpackCreateTeam(this.invoke("TeamSchedule", "createTeam", TeamScheduleClient.__packCreateTeam(arg0, arg1, arg2), timeout, compress), arg3, arg4);
    }

    public int modTeam(TeamDataDetail arg0, ArrayList<TeamScheduleUser> arg1, int timeout, boolean compress) {
        // The request carries only arg0; arg1 is purely an output that collects the user list from
        // the reply.
        return TeamScheduleClient.__unpackModTeam(this.invoke("TeamSchedule", "modTeam", TeamScheduleClient.__packModTeam(arg0), timeout, compress), arg1);
    }

    public int delTeam(long arg0, int timeout, boolean compress) {
        // Only a status comes back; the unpack step reads nothing after it.
        return TeamScheduleClient.__unpackDelTeam(this.invoke("TeamSchedule", "delTeam", TeamScheduleClient.__packDelTeam(arg0), timeout, compress));
    }

    public int getTeamDetail(long arg0, TeamDataDetail arg1, int timeout, boolean compress) {
        return TeamScheduleClient.__unpackGetTeamDetail(this.invoke("TeamSchedule", "getTeamDetail", TeamScheduleClient.__packGetTeamDetail(arg0), timeout, compress), arg1);
    }

    public int getTeamDetails(ArrayList<TeamDataDetail> arg0, int timeout, boolean compress) {
        // The request is the single byte 0 from __packGetTeamDetails, so timeout and compress are
        // the only inputs.
        return TeamScheduleClient.__unpackGetTeamDetails(this.invoke("TeamSchedule", "getTeamDetails", TeamScheduleClient.__packGetTeamDetails(), timeout, compress), arg0);
    }

    public int addMembers(long arg0, ArrayList<TeamScheduleUser> arg1, int timeout, boolean compress) {
        // arg1 may be null: the packer then sends the one-byte empty marker instead of failing.
        // The reply carries only a status.
        return TeamScheduleClient.__unpackAddMembers(this.invoke("TeamSchedule", "addMembers", TeamScheduleClient.__packAddMembers(arg0, arg1), timeout, compress));
    }

    public int addSecretarys(long arg0, ArrayList<TeamScheduleUser> arg1, int timeout, boolean compress) {
        return TeamScheduleClient.__unpackAddSecretarys(this.invoke("TeamSchedule", "addSecretarys", TeamScheduleClient.__packAddSecretarys(arg0, arg1), timeout, compress));
    }

    public int modScheduleCreator(long arg0, TeamScheduleUser arg1, int timeout, boolean compress) {
        return TeamScheduleClient.__unpackModScheduleCreator(this.invoke("TeamSchedule", "modScheduleCreator", TeamScheduleClient.__packModScheduleCreator(arg0, arg1), timeout, compress));
    }

    public int addTeamSchedule(TeamScheduleDetail arg0, boolean arg1, long arg2, int arg3, LongHolder arg4, ConflictInfo arg5, int timeout, boolean compress) {
        // Four request fields go out (structure, boolean, long, int) and two come back: a long
        // into arg4 and a ConflictInfo into arg5. With a null arg5 the reply is still decoded, but
        // the conflict data does not reach the caller.
        return TeamScheduleClient.__unpackAddTeamSchedule(this.invoke("TeamSchedule", "addTeamSchedule", TeamScheduleClient.__packAddTeamSchedule(arg0, arg1, arg2, arg3), timeout, compress), arg4, arg5);
    }

    public int modTeamSchedule(TeamScheduleUser arg0, TeamScheduleDetail arg1, boolean arg2, ConflictInfo arg3, int timeout, boolean compress) {
        // arg3 is the only output; arg0 and arg1 must both be non-null because their sizes are
        // summed before packing.
        return TeamScheduleClient.__unpackModTeamSchedule(this.invoke("TeamSchedule", "modTeamSchedule", TeamScheduleClient.__packModTeamSchedule(arg0, arg1, arg2), timeout, compress), arg3);
    }

    public int delTeamSchedule(long arg0, int timeout, boolean compress) {
        return TeamScheduleClient.__unpackDelTeamSchedule(this.invoke("TeamSchedule", "delTeamSchedule", TeamScheduleClient.__packDelTeamSchedule(arg0), timeout, compress));
    }

    public int delTeamSchedules(ArrayList<Long> arg0, int timeout, boolean compress) {
        return TeamScheduleClient.__unpackDelTeamSchedules(this.invoke("TeamSchedule", "delTeamSchedules", TeamScheduleClient.__packDelTeamSchedules(arg0), timeout, compress));
    }

    public int getScheduleDetail(long arg0, TeamScheduleInfo arg1, int timeout, boolean compress) {
        return TeamScheduleClient.__unpackGetScheduleDetail(this.invoke("TeamSchedule", "getScheduleDetail", TeamScheduleClient.__packGetScheduleDetail(arg0), timeout, compress), arg1);
    }

    public int getScheduleDetails(ArrayList<Long> arg0, TreeMap<Long,TeamScheduleInfo> arg1, int timeout, boolean compress) {
        // arg0 may be null, in which case an empty key list is sent; arg1 receives one entry per
        // key and value pair in the reply.
        return TeamScheduleClient.__unpackGetScheduleDetails(this.invoke("TeamSchedule", "getScheduleDetails", TeamScheduleClient.__packGetScheduleDetails(arg0), timeout, compress), arg1);
    }

    public int getSchedules(long arg0, long arg1, long arg2, TreeMap<Long,ArrayList<WorkBenchDetail>> arg3, ArrayList<TeamRemarkDetail> arg4, int timeout, boolean compress) {
        // arg3 maps each returned long key to its WorkBenchDetail list, with null for keys whose
        // list is empty; arg4 is filled only if the reply has a second field.
        return TeamScheduleClient.__unpackGetSchedules(this.invoke("TeamSchedule", "getSchedules", TeamScheduleClient.__packGetSchedules(arg0, arg1, arg2), timeout, compress), arg3, arg4);
    }

    public int getSchedulesByUser(long arg0, String arg1, long arg2, long arg3, TreeMap<Long,ArrayList<WorkBenchDetail>> arg4, ArrayList<TeamRemarkDetail> arg5, int timeout, boolean compress) {
        // Same reply layout as getSchedules, so both outputs follow the same rules; the request
        // adds a String as its second field, sized with sizeOfString and written with putString.
        return TeamScheduleClient.__unpackGetSchedulesByUser(this.invoke("TeamSchedule", "getSchedulesByUser", TeamScheduleClient.__packGetSchedulesByUser(arg0, arg1, arg2, arg3), timeout, compress), arg4, arg5);
    }

    public int exportSchedules(long arg0, long arg1, long arg2, StringHolder arg3, int timeout, boolean compress) {
        // The single string field of the reply is stored in arg3 through setValue.
        return TeamScheduleClient.__unpackExportSchedules(this.invoke("TeamSchedule", "exportSchedules", TeamScheduleClient.__packExportSchedules(arg0, arg1, arg2), timeout, compress), arg3);
    }

    public int batchExportSchedules(long arg0, ArrayList<WeekInfo> arg1, StringHolder arg2, int timeout, boolean compress) {
        // arg1 may be null and is then sent as an empty list; arg2 receives the string result.
        return TeamScheduleClient.__unpackBatchExportSchedules(this.invoke("TeamSchedule", "batchExportSchedules", TeamScheduleClient.__packBatchExportSchedules(arg0, arg1), timeout, compress), arg2);
    }

    public int importSchedules(long arg0, long arg1, String arg2, ArrayList<TeamScheduleDetail> arg3, ArrayList<TeamRemarkDetail> arg4, ArrayList<String> arg5, int timeout, boolean compress) {
        // Outputs are appended in reply order, schedule details to arg3, remarks to arg4 and
        // strings to arg5; a decode failure part way leaves whatever had been appended before it.
        return TeamScheduleClient.__unpackImportSchedules(this.invoke("TeamSchedule", "importSchedules", TeamScheduleClient.__packImportSchedules(arg0, arg1, arg2), timeout, compress), arg3, arg4, arg5);
    }

    public int confirmImportSchedules(long arg0, long arg1, ArrayList<TeamScheduleDetail> arg2, ArrayList<TeamRemarkDetail> arg3, int timeout, boolean compress) {
        // Sends two longs and two lists, either list possibly null; the reply carries only a
        // status.
        return TeamScheduleClient.__unpackConfirmImportSchedules(this.invoke("TeamSchedule", "confirmImportSchedules", TeamScheduleClient.__packConfirmImportSchedules(arg0, arg1, arg2, arg3), timeout, compress));
    }

    public int addTeamRemark(TeamRemarkDetail arg0, long arg1, int arg2, LongHolder arg3, int timeout, boolean compress) {
        // arg3 receives the single long in the reply.
        return TeamScheduleClient.__unpackAddTeamRemark(this.invoke("TeamSchedule", "addTeamRemark", TeamScheduleClient.__packAddTeamRemark(arg0, arg1, arg2), timeout, compress), arg3);
    }

    public int modTeamRemark(TeamRemarkDetail arg0, int timeout, boolean compress) {
        return TeamScheduleClient.__unpackModTeamRemark(this.invoke("TeamSchedule", "modTeamRemark", TeamScheduleClient.__packModTeamRemark(arg0), timeout, compress));
    }

    public int delTeamRemark(long arg0, long arg1, int timeout, boolean compress) {
        return TeamScheduleClient.__unpackDelTeamRemark(this.invoke("TeamSchedule", "delTeamRemark", TeamScheduleClient.__packDelTeamRemark(arg0, arg1), timeout, compress));
    }

    public int closeRemind(long arg0, int timeout, boolean compress) {
        return TeamScheduleClient.__unpackCloseRemind(this.invoke("TeamSchedule", "closeRemind", TeamScheduleClient.__packCloseRemind(arg0), timeout, compress));
    }

    public int closeReminds(ArrayList<Long> arg0, int timeout, boolean compress) {
        return TeamScheduleClient.__unpackCloseReminds(this.invoke("TeamSchedule", "closeReminds", TeamScheduleClient.__packCloseReminds(arg0), timeout, compress));
    }

    //=====AsyncInterface
    public boolean async_createTeam(TeamDataDetail arg0, long arg1, int arg2, CreateTeamCallback uplevel, int timeout, boolean compress) {
        // Builds the request with the same packer as the blocking createTeam, so the bytes sent
        // are identical; uplevel, timeout and compress go straight to asyncCall.
        return this.asyncCall("TeamSchedule", "createTeam", TeamScheduleClient.__packCreateTeam(arg0, arg1, arg2), uplevel, timeout, compress);
    }

    public boolean async_modTeam(TeamDataDetail arg0, ModTeamCallback uplevel, int timeout, boolean compress) {
        return this.asyncCall("TeamSchedule", "modTeam", TeamScheduleClient.__packModTeam(arg0), uplevel, timeout, compress);
    }

    public boolean async_delTeam(long arg0, DelTeamCallback uplevel, int timeout, boolean compress) {
        return this.asyncCall("TeamSchedule", "delTeam", TeamScheduleClient.__packDelTeam(arg0), uplevel, timeout, compress);
    }

    public boolean async_getTeamDetail(long arg0, GetTeamDetailCallback uplevel, int timeout, boolean compress) {
        return this.asyncCall("TeamSchedule", "getTeamDetail", TeamScheduleClient.__packGetTeamDetail(arg0), uplevel, timeout, compress);
    }

    public boolean async_getTeamDetails(GetTeamDetailsCallback uplevel, int timeout, boolean compress) {
        // Like its blocking twin, this sends the one-byte request with no fields.
        return this.asyncCall("TeamSchedule", "getTeamDetails", TeamScheduleClient.__packGetTeamDetails(), uplevel, timeout, compress);
    }

    public boolean async_addMembers(long arg0, ArrayList<TeamScheduleUser> arg1, AddMembersCallback uplevel, int timeout, boolean compress) {
        return this.asyncCall("TeamSchedule", "addMembers", TeamScheduleClient.__packAddMembers(arg0, arg1), uplevel, timeout, compress);
    }

    public boolean async_addSecretarys(long arg0, ArrayList<TeamScheduleUser> arg1, AddSecretarysCallback uplevel, int timeout, boolean compress) {
        return this.asyncCall("TeamSchedule", "addSecretarys", TeamScheduleClient.__packAddSecretarys(arg0, arg1), uplevel, timeout, compress);
    }

    public boolean async_modScheduleCreator(long arg0, TeamScheduleUser arg1, ModScheduleCreatorCallback uplevel, int timeout, boolean compress) {
        return this.asyncCall("TeamSchedule", "modScheduleCreator", TeamScheduleClient.__packModScheduleCreator(arg0, arg1), uplevel, timeout, compress);
    }

    public boolean async_addTeamSchedule(TeamScheduleDetail arg0, boolean arg1, long arg2, int arg3, AddTeamScheduleCallback uplevel, int timeout, boolean compress) {
        // The boolean arg1 becomes the second request field here exactly as in the blocking path.
        return this.asyncCall("TeamSchedule", "addTeamSchedule", TeamScheduleClient.__packAddTeamSchedule(arg0, arg1, arg2, arg3), uplevel, timeout, compress);
    }

    public boolean async_modTeamSchedule(TeamScheduleUser arg0, TeamScheduleDetail arg1, boolean arg2, ModTeamScheduleCallback uplevel, int timeout, boolean compress) {
        return this.asyncCall("TeamSchedule", "modTeamSchedule", TeamScheduleClient.__packModTeamSchedule(arg0, arg1, arg2), uplevel, timeout, compress);
    }

    public boolean async_delTeamSchedule(long arg0, DelTeamScheduleCallback uplevel, int timeout, boolean compress) {
        return this.asyncCall("TeamSchedule", "delTeamSchedule", TeamScheduleClient.__packDelTeamSchedule(arg0), uplevel, timeout, compress);
    }

    public boolean async_delTeamSchedules(ArrayList<Long> arg0, DelTeamSchedulesCallback uplevel, int timeout, boolean compress) {
        return this.asyncCall("TeamSchedule", "delTeamSchedules", TeamScheduleClient.__packDelTeamSchedules(arg0), uplevel, timeout, compress);
    }

    public boolean async_getScheduleDetail(long arg0, GetScheduleDetailCallback uplevel, int timeout, boolean compress) {
        return this.asyncCall("TeamSchedule", "getScheduleDetail", TeamScheduleClient.__packGetScheduleDetail(arg0), uplevel, timeout, compress);
    }

    public boolean async_getScheduleDetails(ArrayList<Long> arg0, GetScheduleDetailsCallback uplevel, int timeout, boolean compress) {
        return this.asyncCall("TeamSchedule", "getScheduleDetails", TeamScheduleClient.__packGetScheduleDetails(arg0), uplevel, timeout, compress);
    }

    public boolean async_getSchedules(long arg0, long arg1, long arg2, GetSchedulesCallback uplevel, int timeout, boolean compress) {
        return this.asyncCall("TeamSchedule", "getSchedules", TeamScheduleClient.__packGetSchedules(arg0, arg1, arg2), uplevel, timeout, compress);
    }

    public boolean async_getSchedulesByUser(long arg0, String arg1, long arg2, long arg3, GetSchedulesByUserCallback uplevel, int timeout, boolean compress) {
        return this.asyncCall("TeamSchedule", "getSchedulesByUser", TeamScheduleClient.__packGetSchedulesByUser(arg0, arg1, arg2, arg3), uplevel, timeout, compress);
    }

    public boolean async_exportSchedules(long arg0, long arg1, long arg2, ExportSchedulesCallback uplevel, int timeout, boolean compress) {
        return this.asyncCall("TeamSchedule", "exportSchedules", TeamScheduleClient.__packExportSchedules(arg0, arg1, arg2), uplevel, timeout, compress);
    }

    public boolean async_batchExportSchedules(long arg0, ArrayList<WeekInfo> arg1, BatchExportSchedulesCallback uplevel, int timeout, boolean compress) {
        return this.asyncCall("TeamSchedule", "batchExportSchedules", TeamScheduleClient.__packBatchExportSchedules(arg0, arg1), uplevel, timeout, compress);
    }

    public boolean async_importSchedules(long arg0, long arg1, String arg2, ImportSchedulesCallback uplevel, int timeout, boolean compress) {
        return this.asyncCall("TeamSchedule", "importSchedules", TeamScheduleClient.__packImportSchedules(arg0, arg1, arg2), uplevel, timeout, compress);
    }

    public boolean async_confirmImportSchedules(long arg0, long arg1, ArrayList<TeamScheduleDetail> arg2, ArrayList<TeamRemarkDetail> arg3, ConfirmImportSchedulesCallback uplevel, int timeout, boolean compress) {
        // Both list arguments may be null; the packer sends an empty list marker for each null
        // one.
        return this.asyncCall("TeamSchedule", "confirmImportSchedules", TeamScheduleClient.__packConfirmImportSchedules(arg0, arg1, arg2, arg3), uplevel, timeout, compress);
    }

    public boolean async_addTeamRemark(TeamRemarkDetail arg0, long arg1, int arg2, AddTeamRemarkCallback uplevel, int timeout, boolean compress) {
        return this.asyncCall("TeamSchedule", "addTeamRemark", TeamScheduleClient.__packAddTeamRemark(arg0, arg1, arg2), uplevel, timeout, compress);
    }

    public boolean async_modTeamRemark(TeamRemarkDetail arg0, ModTeamRemarkCallback uplevel, int timeout, boolean compress) {
        return this.asyncCall("TeamSchedule", "modTeamRemark", TeamScheduleClient.__packModTeamRemark(arg0), uplevel, timeout, compress);
    }

    public boolean async_delTeamRemark(long arg0, long arg1, DelTeamRemarkCallback uplevel, int timeout, boolean compress) {
        return this.asyncCall("TeamSchedule", "delTeamRemark", TeamScheduleClient.__packDelTeamRemark(arg0, arg1), uplevel, timeout, compress);
    }

    public boolean async_closeRemind(long arg0, CloseRemindCallback uplevel, int timeout, boolean compress) {
        return this.asyncCall("TeamSchedule", "closeRemind", TeamScheduleClient.__packCloseRemind(arg0), uplevel, timeout, compress);
    }

    public boolean async_closeReminds(ArrayList<Long> arg0, CloseRemindsCallback uplevel, int timeout, boolean compress) {
        return this.asyncCall("TeamSchedule", "closeReminds", TeamScheduleClient.__packCloseReminds(arg0), uplevel, timeout, compress);
    }

    //=====Pack/Unpack
    public static byte[] __packGetTeamDetails() {
        // no arguments: only a zero field count
        return new byte[]{0};
    }

    /**
     * Decodes a reply whose single field is a list of TeamDataDetail. The steps are shared by
     * every unpack method here: a non-zero node status is returned without reading the payload,
     * otherwise the payload's own int status is read, the field-count byte is checked against the
     * number of fields expected, and each field's type is checked before its value is read.
     * Elements are appended to arg0, which is never cleared.
     */
    public static int __unpackGetTeamDetails(ResponseNode rn, ArrayList<TeamDataDetail> arg0) {
        int retcode = rn.getRetcode();
        // A non-zero node status ends the call here; the payload is not parsed, so arg0 is left
        // untouched.
        if (retcode != 0)
        {
            return retcode;
        }

        PackBuffer binPack = new PackBuffer();
        binPack.setInBuffer(rn.getRspdata());

        try
        {
            // The payload's status overwrites retcode, so from here on a decode failure returns
            // this value whenever it is non-zero.
            retcode = binPack.getInt();
            int tmpcount = 0;
            // A field count of 0 means the expected list is absent and is treated as a length
            // error; larger counts are accepted and any extra fields are left unread.
            int tmplength = binPack.getByte();
            if (tmplength < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // The next field must carry base type 4, the same tag byte the packers here write
            // before a list.
            if (!PackBuffer.matchType( binPack.getFieldType().baseType, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            tmpcount = binPack.getInt();
            // Rejects negative counts and counts above 10<<20, which is 10,485,760, before
            // ensureCapacity would try to reserve that many slots.
            if (tmpcount > 10<<20 || tmpcount < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Reserves room once so the appends in the loop do not regrow the list; each element
            // reads its own bytes through unpackData in stream order.
            arg0.ensureCapacity(tmpcount);
            for (int i0=0; i0<tmpcount; ++i0)
            {
                TeamDataDetail TeamDataDetailObject = new TeamDataDetail();
                TeamDataDetailObject.unpackData(binPack);
                arg0.add(TeamDataDetailObject);
            }

            return retcode;
        }
        catch (PackException unpackex)
        {
        }

        // Reached only after a PackException was caught. If the payload status was 0 the call
        // reports failure as -90006; if it was non-zero, for example 5, that 5 is returned. If
        // reading the status itself failed, retcode still holds the 0 from the node, so the result
        // is -90006.
        return (retcode==0)?-90006:retcode;
    }

    /**
     * One structure argument is written as field count 1, then the tag 6 that precedes every
     * packData call here, then the structure's own bytes. packsize is 2 for those two bytes plus
     * arg0.size(), so the array is exactly filled when size() matches what packData writes.
     */
    public static byte[] __packModTeam(TeamDataDetail arg0) {
        PackBuffer binPack = new PackBuffer();
        int packsize = 2 
            + arg0.size();
        byte[] tmparray = new byte[packsize];
        binPack.setOutBuffer(tmparray);
        binPack.putByte((byte)1);
        binPack.putByte((byte)6);
        arg0.packData(binPack);
        return tmparray;
    }

    /**
     * Same decoding as __unpackGetTeamDetails but with TeamScheduleUser elements; arg0 must be
     * non-null because ensureCapacity is called on it once a valid list header is read.
     */
    public static int __unpackModTeam(ResponseNode rn, ArrayList<TeamScheduleUser> arg0) {
        int retcode = rn.getRetcode();
        if (retcode != 0)
        {
            return retcode;
        }

        PackBuffer binPack = new PackBuffer();
        binPack.setInBuffer(rn.getRspdata());

        try
        {
            retcode = binPack.getInt();
            int tmpcount = 0;
            int tmplength = binPack.getByte();
            if (tmplength < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType( binPack.getFieldType().baseType, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            tmpcount = binPack.getInt();
            if (tmpcount > 10<<20 || tmpcount < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            arg0.ensureCapacity(tmpcount);
            for (int i0=0; i0<tmpcount; ++i0)
            {
                TeamScheduleUser TeamScheduleUserObject = new TeamScheduleUser();
                TeamScheduleUserObject.unpackData(binPack);
                arg0.add(TeamScheduleUserObject);
            }

            return retcode;
        }
        catch (PackException unpackex)
        {
        }

        return (retcode==0)?-90006:retcode;
    }

    /**
     * A single long is written as field count 1, tag 2, then the value. sizeOfLong takes the value
     * itself, so the reserved space follows whatever width PackBuffer uses for that particular
     * value.
     */
    public static byte[] __packDelTeam(long arg0) {
        PackBuffer binPack = new PackBuffer();
        int packsize = 2 
            + PackBuffer.sizeOfLong(arg0);
        byte[] tmparray = new byte[packsize];
        binPack.setOutBuffer(tmparray);
        binPack.putByte((byte)1);
        binPack.putByte((byte)2);
        binPack.putLong(arg0);
        return tmparray;
    }

    /**
     * Status-only reply: after the payload int nothing else is read, so any fields that follow are
     * ignored.
     */
    public static int __unpackDelTeam(ResponseNode rn) {
        int retcode = rn.getRetcode();
        if (retcode != 0)
        {
            return retcode;
        }

        PackBuffer binPack = new PackBuffer();
        binPack.setInBuffer(rn.getRspdata());

        try
        {
            retcode = binPack.getInt();
            return retcode;
        }
        catch (PackException unpackex)
        {
        }

        return (retcode==0)?-90006:retcode;
    }

    /**
     * Same byte layout as __packDelTeam; only the method name passed to invoke tells the two
     * requests apart.
     */
    public static byte[] __packGetTeamDetail(long arg0) {
        PackBuffer binPack = new PackBuffer();
        int packsize = 2 
            + PackBuffer.sizeOfLong(arg0);
        byte[] tmparray = new byte[packsize];
        binPack.setOutBuffer(tmparray);
        binPack.putByte((byte)1);
        binPack.putByte((byte)2);
        binPack.putLong(arg0);
        return tmparray;
    }

    /**
     * Expects one structure field, type-checked against tag 6, and decodes it into arg0 in place.
     */
    public static int __unpackGetTeamDetail(ResponseNode rn, TeamDataDetail arg0) {
        int retcode = rn.getRetcode();
        if (retcode != 0)
        {
            return retcode;
        }

        PackBuffer binPack = new PackBuffer();
        binPack.setInBuffer(rn.getRspdata());

        try
        {
            retcode = binPack.getInt();
            int tmplength = binPack.getByte();
            if (tmplength < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType( binPack.getFieldType().baseType, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // When arg0 is null the bytes are decoded into a local object the caller never
            // receives, so only the status reaches the caller.
            if (arg0 == null)
            {
                arg0 = new TeamDataDetail();
            }
            arg0.unpackData(binPack);

            return retcode;
        }
        catch (PackException unpackex)
        {
        }

        return (retcode==0)?-90006:retcode;
    }

    /**
     * Three fields in argument order: the structure, then arg1 as a long, then arg2 as an int.
     * Both scalar fields are preceded by tag 2, so the tag alone does not tell the long from the
     * int; their position does.
     */
    public static byte[] __packCreateTeam(TeamDataDetail arg0, long arg1, int arg2) {
        PackBuffer binPack = new PackBuffer();
        // 4 counts the field-count byte plus one tag byte per field; the values add arg0.size(),
        // sizeOfLong(arg1) and sizeOfInt(arg2).
        int packsize = 4 
            + arg0.size()
            + PackBuffer.sizeOfLong(arg1)
            + PackBuffer.sizeOfInt(arg2);
        byte[] tmparray = new byte[packsize];
        binPack.setOutBuffer(tmparray);
        binPack.putByte((byte)3);
        binPack.putByte((byte)6);
        arg0.packData(binPack);
        binPack.putByte((byte)2);
        binPack.putLong(arg1);
        binPack.putByte((byte)2);
        binPack.putInt(arg2);
        return tmparray;
    }

    /**
     * Expects two fields: a long copied into arg0 and a TeamScheduleUser list appended to arg1,
     * both of which must be non-null. arg0 is written before the list is read, so a failure inside
     * the list leaves arg0 already set.
     */
    public static int __unpackCreateTeam(ResponseNode rn, LongHolder arg0, ArrayList<TeamScheduleUser> arg1) {
        int retcode = rn.getRetcode();
        if (retcode != 0)
        {
            return retcode;
        }

        PackBuffer binPack = new PackBuffer();
        binPack.setInBuffer(rn.getRspdata());

        try
        {
            retcode = binPack.getInt();
            int tmpcount = 0;
            int tmplength = binPack.getByte();
            // Both fields are read unconditionally, so a reply announcing only one field is
            // rejected before anything is decoded.
            if (tmplength < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType( binPack.getFieldType().baseType, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            arg0.setValue(binPack.getLong());
            if (!PackBuffer.matchType( binPack.getFieldType().baseType, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            tmpcount = binPack.getInt();
            if (tmpcount > 10<<20 || tmpcount < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            arg1.ensureCapacity(tmpcount);
            for (int i0=0; i0<tmpcount; ++i0)
            {
                TeamScheduleUser TeamScheduleUserObject = new TeamScheduleUser();
                TeamScheduleUserObject.unpackData(binPack);
                arg1.add(TeamScheduleUserObject);
            }

            return retcode;
        }
        catch (PackException unpackex)
        {
        }

        return (retcode==0)?-90006:retcode;
    }

    /**
     * Two fields: the long arg0 and a list of TeamScheduleUser. A list field is written as tag 4,
     * then element tag 6, then the element count and the elements in order.
     */
    public static byte[] __packAddMembers(long arg0, ArrayList<TeamScheduleUser> arg1) {
        PackBuffer binPack = new PackBuffer();
        // 4 covers the count byte, the long's tag and the list's two tag bytes. Example: for a
        // null arg1 the total is 4 + sizeOfLong(arg0) + 1, the 1 covering the single zero byte
        // written where the count would go.
        int packsize = 4 
            + PackBuffer.sizeOfLong(arg0);
        if (arg1 == null)
            packsize += 1;
        else
        {
            packsize += PackBuffer.sizeOfInt(arg1.size());
            for (int i0=0; i0<arg1.size(); ++i0)
            {
                packsize += arg1.get(i0).size();
            }
        }
        byte[] tmparray = new byte[packsize];
        binPack.setOutBuffer(tmparray);
        binPack.putByte((byte)2);
        binPack.putByte((byte)2);
        binPack.putLong(arg0);
        binPack.putByte((byte)4);
        binPack.putByte((byte)6);
        // A null list is sent as one zero byte in the count position, matching the 1 added to
        // packsize above.
        if (arg1 == null)
            binPack.putByte((byte)0);
        else
        {
            // Elements are written in list order and each must be non-null, since size() and
            // packData are both called on it.
            binPack.putInt(arg1.size());
            for (int i0=0; i0<arg1.size(); ++i0)
            {
                arg1.get(i0).packData(binPack);
            }
        }
        return tmparray;
    }

    /**
     * Status-only reply: the payload status is returned as read, and only a failure to read it
     * produces -90006.
     */
    public static int __unpackAddMembers(ResponseNode rn) {
        int retcode = rn.getRetcode();
        if (retcode != 0)
        {
            return retcode;
        }

        PackBuffer binPack = new PackBuffer();
        binPack.setInBuffer(rn.getRspdata());

        try
        {
            retcode = binPack.getInt();
            return retcode;
        }
        catch (PackException unpackex)
        {
        }

        return (retcode==0)?-90006:retcode;
    }

    /**
     * Same layout and size rules as __packAddMembers; only the service method name differs.
     */
    public static byte[] __packAddSecretarys(long arg0, ArrayList<TeamScheduleUser> arg1) {
        PackBuffer binPack = new PackBuffer();
        int packsize = 4 
            + PackBuffer.sizeOfLong(arg0);
        if (arg1 == null)
            packsize += 1;
        else
        {
            packsize += PackBuffer.sizeOfInt(arg1.size());
            for (int i0=0; i0<arg1.size(); ++i0)
            {
                packsize += arg1.get(i0).size();
            }
        }
        byte[] tmparray = new byte[packsize];
        binPack.setOutBuffer(tmparray);
        binPack.putByte((byte)2);
        binPack.putByte((byte)2);
        binPack.putLong(arg0);
        binPack.putByte((byte)4);
        binPack.putByte((byte)6);
        if (arg1 == null)
            binPack.putByte((byte)0);
        else
        {
            binPack.putInt(arg1.size());
            for (int i0=0; i0<arg1.size(); ++i0)
            {
                arg1.get(i0).packData(binPack);
            }
        }
        return tmparray;
    }

    public static int __unpackAddSecretarys(ResponseNode rn) {
        int retcode = rn.getRetcode();
        if (retcode != 0)
        {
            return retcode;
        }

        PackBuffer binPack = new PackBuffer();
        binPack.setInBuffer(rn.getRspdata());

        try
        {
            retcode = binPack.getInt();
            return retcode;
        }
        catch (PackException unpackex)
        {
        }

        return (retcode==0)?-90006:retcode;
    }

    /**
     * Two fields: the long arg0, then arg1 as a structure. 3 counts the count byte and the two tag
     * bytes; arg1 must be non-null because its size() is taken.
     */
    public static byte[] __packModScheduleCreator(long arg0, TeamScheduleUser arg1) {
        PackBuffer binPack = new PackBuffer();
        int packsize = 3 
            + PackBuffer.sizeOfLong(arg0)
            + arg1.size();
        byte[] tmparray = new byte[packsize];
        binPack.setOutBuffer(tmparray);
        binPack.putByte((byte)2);
        binPack.putByte((byte)2);
        binPack.putLong(arg0);
        binPack.putByte((byte)6);
        arg1.packData(binPack);
        return tmparray;
    }

    public static int __unpackModScheduleCreator(ResponseNode rn) {
        int retcode = rn.getRetcode();
        if (retcode != 0)
        {
            return retcode;
        }

        PackBuffer binPack = new PackBuffer();
        binPack.setInBuffer(rn.getRspdata());

        try
        {
            retcode = binPack.getInt();
            return retcode;
        }
        catch (PackException unpackex)
        {
        }

        return (retcode==0)?-90006:retcode;
    }

    /**
     * Four fields: the schedule structure, a boolean, a long and an int. 6 covers the count byte,
     * four tag bytes and, since no size term is added for it, the boolean value's byte.
     */
    public static byte[] __packAddTeamSchedule(TeamScheduleDetail arg0, boolean arg1, long arg2, int arg3) {
        PackBuffer binPack = new PackBuffer();
        int packsize = 6 
            + arg0.size()
            + PackBuffer.sizeOfLong(arg2)
            + PackBuffer.sizeOfInt(arg3);
        byte[] tmparray = new byte[packsize];
        binPack.setOutBuffer(tmparray);
        binPack.putByte((byte)4);
        binPack.putByte((byte)6);
        arg0.packData(binPack);
        binPack.putByte((byte)1);
        binPack.putBoolean(arg1);
        binPack.putByte((byte)2);
        binPack.putLong(arg2);
        binPack.putByte((byte)2);
        binPack.putInt(arg3);
        return tmparray;
    }

    /**
     * Two fields: a long set into arg0, then a ConflictInfo decoded into arg1. arg0 must be
     * non-null; a null arg1 is replaced by a local object, so the reply is still consumed but the
     * conflict data does not reach the caller.
     */
    public static int __unpackAddTeamSchedule(ResponseNode rn, LongHolder arg0, ConflictInfo arg1) {
        int retcode = rn.getRetcode();
        if (retcode != 0)
        {
            return retcode;
        }

        PackBuffer binPack = new PackBuffer();
        binPack.setInBuffer(rn.getRspdata());

        try
        {
            retcode = binPack.getInt();
            int tmplength = binPack.getByte();
            if (tmplength < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType( binPack.getFieldType().baseType, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            arg0.setValue(binPack.getLong());
            if (!PackBuffer.matchType( binPack.getFieldType().baseType, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (arg1 == null)
            {
                arg1 = new ConflictInfo();
            }
            arg1.unpackData(binPack);

            return retcode;
        }
        catch (PackException unpackex)
        {
        }

        return (retcode==0)?-90006:retcode;
    }

    /**
     * Three fields: the user structure, the schedule structure and a boolean. 5 counts the
     * field-count byte, three tag bytes and the boolean's byte; both structures must be non-null.
     */
    public static byte[] __packModTeamSchedule(TeamScheduleUser arg0, TeamScheduleDetail arg1, boolean arg2) {
        PackBuffer binPack = new PackBuffer();
        int packsize = 5 
            + arg0.size()
            + arg1.size();
        byte[] tmparray = new byte[packsize];
        binPack.setOutBuffer(tmparray);
        binPack.putByte((byte)3);
        binPack.putByte((byte)6);
        arg0.packData(binPack);
        binPack.putByte((byte)6);
        arg1.packData(binPack);
        binPack.putByte((byte)1);
        binPack.putBoolean(arg2);
        return tmparray;
    }

    /**
     * Single ConflictInfo field decoded into arg0, with the same null handling as
     * __unpackAddTeamSchedule.
     */
    public static int __unpackModTeamSchedule(ResponseNode rn, ConflictInfo arg0) {
        int retcode = rn.getRetcode();
        if (retcode != 0)
        {
            return retcode;
        }

        PackBuffer binPack = new PackBuffer();
        binPack.setInBuffer(rn.getRspdata());

        try
        {
            retcode = binPack.getInt();
            int tmplength = binPack.getByte();
            if (tmplength < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType( binPack.getFieldType().baseType, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (arg0 == null)
            {
                arg0 = new ConflictInfo();
            }
            arg0.unpackData(binPack);

            return retcode;
        }
        catch (PackException unpackex)
        {
        }

        return (retcode==0)?-90006:retcode;
    }

    /**
     * Same single-long layout as __packDelTeam.
     */
    public static byte[] __packDelTeamSchedule(long arg0) {
        PackBuffer binPack = new PackBuffer();
        int packsize = 2 
            + PackBuffer.sizeOfLong(arg0);
        byte[] tmparray = new byte[packsize];
        binPack.setOutBuffer(tmparray);
        binPack.putByte((byte)1);
        binPack.putByte((byte)2);
        binPack.putLong(arg0);
        return tmparray;
    }

    public static int __unpackDelTeamSchedule(ResponseNode rn) {
        int retcode = rn.getRetcode();
        if (retcode != 0)
        {
            return retcode;
        }

        PackBuffer binPack = new PackBuffer();
        binPack.setInBuffer(rn.getRspdata());

        try
        {
            retcode = binPack.getInt();
            return retcode;
        }
        catch (PackException unpackex)
        {
        }

        return (retcode==0)?-90006:retcode;
    }

    /**
     * One field holding a list of longs: count byte 1, list tag 4, element tag 2, then the count
     * and each long. With no other fields, packsize starts at 3 for those three bytes.
     */
    public static byte[] __packDelTeamSchedules(ArrayList<Long> arg0) {
        PackBuffer binPack = new PackBuffer();
        int packsize = 3 
            ;
        if (arg0 == null)
            packsize += 1;
        else
        {
            // Each Long is unboxed with longValue, so a null element throws NullPointerException
            // while sizing, before any bytes are written.
            packsize += PackBuffer.sizeOfInt(arg0.size());
            for (int i0=0; i0<arg0.size(); ++i0)
            {
                packsize += PackBuffer.sizeOfLong(arg0.get(i0).longValue());
            }
        }
        byte[] tmparray = new byte[packsize];
        binPack.setOutBuffer(tmparray);
        binPack.putByte((byte)1);
        binPack.putByte((byte)4);
        binPack.putByte((byte)2);
        if (arg0 == null)
            binPack.putByte((byte)0);
        else
        {
            binPack.putInt(arg0.size());
            for (int i0=0; i0<arg0.size(); ++i0)
            {
                binPack.putLong(arg0.get(i0).longValue());
            }
        }
        return tmparray;
    }

    public static int __unpackDelTeamSchedules(ResponseNode rn) {
        int retcode = rn.getRetcode();
        if (retcode != 0)
        {
            return retcode;
        }

        PackBuffer binPack = new PackBuffer();
        binPack.setInBuffer(rn.getRspdata());

        try
        {
            retcode = binPack.getInt();
            return retcode;
        }
        catch (PackException unpackex)
        {
        }

        return (retcode==0)?-90006:retcode;
    }

    /**
     * Same single-long layout as __packDelTeam.
     */
    public static byte[] __packGetScheduleDetail(long arg0) {
        PackBuffer binPack = new PackBuffer();
        int packsize = 2 
            + PackBuffer.sizeOfLong(arg0);
        byte[] tmparray = new byte[packsize];
        binPack.setOutBuffer(tmparray);
        binPack.putByte((byte)1);
        binPack.putByte((byte)2);
        binPack.putLong(arg0);
        return tmparray;
    }

    /**
     * Decodes one structure into arg0, which must be non-null to receive it; a null arg0 behaves
     * as in __unpackGetTeamDetail.
     */
    public static int __unpackGetScheduleDetail(ResponseNode rn, TeamScheduleInfo arg0) {
        int retcode = rn.getRetcode();
        if (retcode != 0)
        {
            return retcode;
        }

        PackBuffer binPack = new PackBuffer();
        binPack.setInBuffer(rn.getRspdata());

        try
        {
            retcode = binPack.getInt();
            int tmplength = binPack.getByte();
            if (tmplength < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType( binPack.getFieldType().baseType, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (arg0 == null)
            {
                arg0 = new TeamScheduleInfo();
            }
            arg0.unpackData(binPack);

            return retcode;
        }
        catch (PackException unpackex)
        {
        }

        return (retcode==0)?-90006:retcode;
    }

    /**
     * Same layout as __packDelTeamSchedules: a possibly null list of longs sent as one field.
     */
    public static byte[] __packGetScheduleDetails(ArrayList<Long> arg0) {
        PackBuffer binPack = new PackBuffer();
        int packsize = 3 
            ;
        if (arg0 == null)
            packsize += 1;
        else
        {
            packsize += PackBuffer.sizeOfInt(arg0.size());
            for (int i0=0; i0<arg0.size(); ++i0)
            {
                packsize += PackBuffer.sizeOfLong(arg0.get(i0).longValue());
            }
        }
        byte[] tmparray = new byte[packsize];
        binPack.setOutBuffer(tmparray);
        binPack.putByte((byte)1);
        binPack.putByte((byte)4);
        binPack.putByte((byte)2);
        if (arg0 == null)
            binPack.putByte((byte)0);
        else
        {
            binPack.putInt(arg0.size());
            for (int i0=0; i0<arg0.size(); ++i0)
            {
                binPack.putLong(arg0.get(i0).longValue());
            }
        }
        return tmparray;
    }

    /**
     * Expects one field of base type 5 holding entries, each a long key followed directly by a
     * TeamScheduleInfo with no per-entry tags. Entries go into arg0 with put, so a key already
     * present, or repeated in the reply, keeps only the last value read.
     */
    public static int __unpackGetScheduleDetails(ResponseNode rn, TreeMap<Long,TeamScheduleInfo> arg0) {
        int retcode = rn.getRetcode();
        if (retcode != 0)
        {
            return retcode;
        }

        PackBuffer binPack = new PackBuffer();
        binPack.setInBuffer(rn.getRspdata());

        try
        {
            retcode = binPack.getInt();
            int tmpcount = 0;
            int tmplength = binPack.getByte();
            if (tmplength < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType( binPack.getFieldType().baseType, (byte)5)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // The entry count has the same 0 to 10<<20 bound as lists; no capacity is reserved
            // because TreeMap has none to set.
            tmpcount = binPack.getInt();
            if (tmpcount > 10<<20 || tmpcount < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            for (int i0=0; i0<tmpcount; ++i0)
            {
                // The value is read right after its key because the entries are stored back to
                // back with nothing between them.
                Long key0 = new Long(binPack.getLong());
                TeamScheduleInfo TeamScheduleInfoObject0 = new TeamScheduleInfo();
                TeamScheduleInfoObject0.unpackData(binPack);
                arg0.put(key0, TeamScheduleInfoObject0);
            }

            return retcode;
        }
        catch (PackException unpackex)
        {
        }

        return (retcode==0)?-90006:retcode;
    }

    /**
     * Three long fields in argument order, each preceded by tag 2; 4 counts the field-count byte
     * plus three tags.
     */
    public static byte[] __packGetSchedules(long arg0, long arg1, long arg2) {
        PackBuffer binPack = new PackBuffer();
        int packsize = 4 
            + PackBuffer.sizeOfLong(arg0)
            + PackBuffer.sizeOfLong(arg1)
            + PackBuffer.sizeOfLong(arg2);
        byte[] tmparray = new byte[packsize];
        binPack.setOutBuffer(tmparray);
        binPack.putByte((byte)3);
        binPack.putByte((byte)2);
        binPack.putLong(arg0);
        binPack.putByte((byte)2);
        binPack.putLong(arg1);
        binPack.putByte((byte)2);
        binPack.putLong(arg2);
        return tmparray;
    }

    /**
     * Decodes entries from long keys to WorkBenchDetail lists, then, only for replies with two or
     * more fields, a list of TeamRemarkDetail. The field count is kept in varver20 because it is
     * consulted again after the entries to decide whether the second field exists.
     */
    public static int __unpackGetSchedules(ResponseNode rn, TreeMap<Long,ArrayList<WorkBenchDetail>> arg0, ArrayList<TeamRemarkDetail> arg1) {
        int retcode = rn.getRetcode();
        if (retcode != 0)
        {
            return retcode;
        }

        PackBuffer binPack = new PackBuffer();
        binPack.setInBuffer(rn.getRspdata());

        try
        {
            retcode = binPack.getInt();
            // The variable is a signed byte, so a count byte above 127 reads as negative and fails
            // the check below, just as 0 does.
            byte varver20 = binPack.getByte();
            int tmpcount = 0;
            if (varver20 < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType( binPack.getFieldType().baseType, (byte)5)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            tmpcount = binPack.getInt();
            if (tmpcount > 10<<20 || tmpcount < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Each entry is a long key, an int element count with its own 0 to 10<<20 bound, and
            // that many WorkBenchDetail structures.
            for (int i0=0; i0<tmpcount; ++i0)
            {
                int tmpcount0 = 0;
                Long key0 = new Long(binPack.getLong());
                ArrayList<WorkBenchDetail> value0 = null;
                tmpcount0 = binPack.getInt();
                if (tmpcount0 > 10<<20 || tmpcount0 < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // A list is only created for a positive count; with a count of 0 the loop below
                // does not run, so value0 stays null and the key maps to null rather than to an
                // empty list. Example: an entry with key 42 and count 0 makes arg0.get(42L) return
                // null while arg0.containsKey(42L) is true.
                if (tmpcount0 > 0)
                {
                    value0 = new ArrayList<>(tmpcount0);
                }
                for (int i1=0; i1<tmpcount0; ++i1)
                {
                    WorkBenchDetail WorkBenchDetailObject0 = new WorkBenchDetail();
                    WorkBenchDetailObject0.unpackData(binPack);
                    value0.add(WorkBenchDetailObject0);
                }
                // put replaces any earlier value stored under the same key.
                arg0.put(key0, value0);
            }

            // the remark list is only present in responses with at least two fields
            if (varver20 >= 2)
            {
            // Reached only for a field count of 2 or more; with a count of exactly 1, arg1 is not
            // touched and the call still returns the payload status.
            if (!PackBuffer.matchType( binPack.getFieldType().baseType, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            tmpcount = binPack.getInt();
            if (tmpcount > 10<<20 || tmpcount < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            arg1.ensureCapacity(tmpcount);
            for (int i0=0; i0<tmpcount; ++i0)
            {
                TeamRemarkDetail TeamRemarkDetailObject1 = new TeamRemarkDetail();
                TeamRemarkDetailObject1.unpackData(binPack);
                arg1.add(TeamRemarkDetailObject1);
            }

            }
            return retcode;
        }
        catch (PackException unpackex)
        {
        }

        return (retcode==0)?-90006:retcode;
    }

    /**
     * Four fields: long, String, long, long. The String gets tag 3 and is sized with sizeOfString;
     * 5 counts the field-count byte and four tags.
     */
    public static byte[] __packGetSchedulesByUser(long arg0, String arg1, long arg2, long arg3) {
        PackBuffer binPack = new PackBuffer();
        int packsize = 5 
            + PackBuffer.sizeOfLong(arg0)
            + PackBuffer.sizeOfString(arg1)
            + PackBuffer.sizeOfLong(arg2)
            + PackBuffer.sizeOfLong(arg3);
        byte[] tmparray = new byte[packsize];
        binPack.setOutBuffer(tmparray);
        binPack.putByte((byte)4);
        binPack.putByte((byte)2);
        binPack.putLong(arg0);
        binPack.putByte((byte)3);
        binPack.putString(arg1);
        binPack.putByte((byte)2);
        binPack.putLong(arg2);
        binPack.putByte((byte)2);
        binPack.putLong(arg3);
        return tmparray;
    }

    /**
     * Identical decoding to __unpackGetSchedules, including null values for empty lists and the
     * optional remark list, so any change to that reply layout has to be made in both.
     */
    public static int __unpackGetSchedulesByUser(ResponseNode rn, TreeMap<Long,ArrayList<WorkBenchDetail>> arg0, ArrayList<TeamRemarkDetail> arg1) {
        int retcode = rn.getRetcode();
        if (retcode != 0)
        {
            return retcode;
        }

        PackBuffer binPack = new PackBuffer();
        binPack.setInBuffer(rn.getRspdata());

        try
        {
            retcode = binPack.getInt();
            byte varver20 = binPack.getByte();
            int tmpcount = 0;
            if (varver20 < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType( binPack.getFieldType().baseType, (byte)5)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            tmpcount = binPack.getInt();
            if (tmpcount > 10<<20 || tmpcount < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            for (int i0=0; i0<tmpcount; ++i0)
            {
                int tmpcount0 = 0;
                Long key0 = new Long(binPack.getLong());
                ArrayList<WorkBenchDetail> value0 = null;
                tmpcount0 = binPack.getInt();
                if (tmpcount0 > 10<<20 || tmpcount0 < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                if (tmpcount0 > 0)
                {
                    value0 = new ArrayList<>(tmpcount0);
                }
                for (int i1=0; i1<tmpcount0; ++i1)
                {
                    WorkBenchDetail WorkBenchDetailObject0 = new WorkBenchDetail();
                    WorkBenchDetailObject0.unpackData(binPack);
                    value0.add(WorkBenchDetailObject0);
                }
                arg0.put(key0, value0);
            }

            // the remark list is only present in responses with at least two fields
            if (varver20 >= 2)
            {
            if (!PackBuffer.matchType( binPack.getFieldType().baseType, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            tmpcount = binPack.getInt();
            if (tmpcount > 10<<20 || tmpcount < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            arg1.ensureCapacity(tmpcount);
            for (int i0=0; i0<tmpcount; ++i0)
            {
                TeamRemarkDetail TeamRemarkDetailObject1 = new TeamRemarkDetail();
                TeamRemarkDetailObject1.unpackData(binPack);
                arg1.add(TeamRemarkDetailObject1);
            }

            }
            return retcode;
        }
        catch (PackException unpackex)
        {
        }

        return (retcode==0)?-90006:retcode;
    }

    /**
     * Same three-long layout as __packGetSchedules.
     */
    public static byte[] __packExportSchedules(long arg0, long arg1, long arg2) {
        PackBuffer binPack = new PackBuffer();
        int packsize = 4 
            + PackBuffer.sizeOfLong(arg0)
            + PackBuffer.sizeOfLong(arg1)
            + PackBuffer.sizeOfLong(arg2);
        byte[] tmparray = new byte[packsize];
        binPack.setOutBuffer(tmparray);
        binPack.putByte((byte)3);
        binPack.putByte((byte)2);
        binPack.putLong(arg0);
        binPack.putByte((byte)2);
        binPack.putLong(arg1);
        binPack.putByte((byte)2);
        binPack.putLong(arg2);
        return tmparray;
    }

    /**
     * Single string field whose type must match tag 3, the tag the packers here write before
     * putString; the string is stored in arg0 through setValue.
     */
    public static int __unpackExportSchedules(ResponseNode rn, StringHolder arg0) {
        int retcode = rn.getRetcode();
        if (retcode != 0)
        {
            return retcode;
        }

        PackBuffer binPack = new PackBuffer();
        binPack.setInBuffer(rn.getRspdata());

        try
        {
            retcode = binPack.getInt();
            int tmplength = binPack.getByte();
            if (tmplength < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType( binPack.getFieldType().baseType, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            arg0.setValue(binPack.getString());

            return retcode;
        }
        catch (PackException unpackex)
        {
        }

        return (retcode==0)?-90006:retcode;
    }

    /**
     * A long then a list of WeekInfo structures, packed like __packAddMembers; a null arg1 is sent
     * as the one-byte empty marker.
     */
    public static byte[] __packBatchExportSchedules(long arg0, ArrayList<WeekInfo> arg1) {
        PackBuffer binPack = new PackBuffer();
        int packsize = 4 
            + PackBuffer.sizeOfLong(arg0);
        if (arg1 == null)
            packsize += 1;
        else
        {
            packsize += PackBuffer.sizeOfInt(arg1.size());
            for (int i0=0; i0<arg1.size(); ++i0)
            {
                packsize += arg1.get(i0).size();
            }
        }
        byte[] tmparray = new byte[packsize];
        binPack.setOutBuffer(tmparray);
        binPack.putByte((byte)2);
        binPack.putByte((byte)2);
        binPack.putLong(arg0);
        binPack.putByte((byte)4);
        binPack.putByte((byte)6);
        if (arg1 == null)
            binPack.putByte((byte)0);
        else
        {
            binPack.putInt(arg1.size());
            for (int i0=0; i0<arg1.size(); ++i0)
            {
                arg1.get(i0).packData(binPack);
            }
        }
        return tmparray;
    }

    /**
     * Same single-string decoding as __unpackExportSchedules, writing into arg0.
     */
    public static int __unpackBatchExportSchedules(ResponseNode rn, StringHolder arg0) {
        int retcode = rn.getRetcode();
        if (retcode != 0)
        {
            return retcode;
        }

        PackBuffer binPack = new PackBuffer();
        binPack.setInBuffer(rn.getRspdata());

        try
        {
            retcode = binPack.getInt();
            int tmplength = binPack.getByte();
            if (tmplength < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType( binPack.getFieldType().baseType, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            arg0.setValue(binPack.getString());

            return retcode;
        }
        catch (PackException unpackex)
        {
        }

        return (retcode==0)?-90006:retcode;
    }

    /**
     * Two longs and a String in argument order; 4 counts the field-count byte and three tags.
     */
    public static byte[] __packImportSchedules(long arg0, long arg1, String arg2) {
        PackBuffer binPack = new PackBuffer();
        int packsize = 4 
            + PackBuffer.sizeOfLong(arg0)
            + PackBuffer.sizeOfLong(arg1)
            + PackBuffer.sizeOfString(arg2);
        byte[] tmparray = new byte[packsize];
        binPack.setOutBuffer(tmparray);
        binPack.putByte((byte)3);
        binPack.putByte((byte)2);
        binPack.putLong(arg0);
        binPack.putByte((byte)2);
        binPack.putLong(arg1);
        binPack.putByte((byte)3);
        binPack.putString(arg2);
        return tmparray;
    }

    /**
     * Expects three list fields in order: TeamScheduleDetail into arg0, TeamRemarkDetail into arg1
     * and String into arg2. Each list is type-checked and bounded on its own, and tmpcount is
     * reused for all three counts.
     */
    public static int __unpackImportSchedules(ResponseNode rn, ArrayList<TeamScheduleDetail> arg0, ArrayList<TeamRemarkDetail> arg1, ArrayList<String> arg2) {
        int retcode = rn.getRetcode();
        if (retcode != 0)
        {
            return retcode;
        }

        PackBuffer binPack = new PackBuffer();
        binPack.setInBuffer(rn.getRspdata());

        try
        {
            retcode = binPack.getInt();
            int tmpcount = 0;
            int tmplength = binPack.getByte();
            // All three lists are required; a reply announcing fewer fields fails before any list
            // is read.
            if (tmplength < 3) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType( binPack.getFieldType().baseType, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            tmpcount = binPack.getInt();
            if (tmpcount > 10<<20 || tmpcount < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            arg0.ensureCapacity(tmpcount);
            for (int i0=0; i0<tmpcount; ++i0)
            {
                TeamScheduleDetail TeamScheduleDetailObject0 = new TeamScheduleDetail();
                TeamScheduleDetailObject0.unpackData(binPack);
                arg0.add(TeamScheduleDetailObject0);
            }
            // A failure from here on leaves arg0 already filled while arg1 or arg2 may be partly
            // filled, and the call returns -90006 or the non-zero payload status.
            if (!PackBuffer.matchType( binPack.getFieldType().baseType, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            tmpcount = binPack.getInt();
            if (tmpcount > 10<<20 || tmpcount < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            arg1.ensureCapacity(tmpcount);
            for (int i1=0; i1<tmpcount; ++i1)
            {
                TeamRemarkDetail TeamRemarkDetailObject1 = new TeamRemarkDetail();
                TeamRemarkDetailObject1.unpackData(binPack);
                arg1.add(TeamRemarkDetailObject1);
            }
            if (!PackBuffer.matchType( binPack.getFieldType().baseType, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            tmpcount = binPack.getInt();
            if (tmpcount > 10<<20 || tmpcount < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            arg2.ensureCapacity(tmpcount);
            for (int i2=0; i2<tmpcount; ++i2)
            {
                // String elements are read with getString one after another, with no per-element
                // type tag.
                String StringObject2 = binPack.getString();
                arg2.add(StringObject2);
            }

            return retcode;
        }
        catch (PackException unpackex)
        {
        }

        return (retcode==0)?-90006:retcode;
    }

    /**
     * Four fields: two longs and two structure lists. 7 counts the field-count byte, one tag for
     * each long and two tag bytes for each list; each list then adds its count size and element
     * sizes, or 1 byte when null.
     */
    public static byte[] __packConfirmImportSchedules(long arg0, long arg1, ArrayList<TeamScheduleDetail> arg2, ArrayList<TeamRemarkDetail> arg3) {
        PackBuffer binPack = new PackBuffer();
        int packsize = 7 
            + PackBuffer.sizeOfLong(arg0)
            + PackBuffer.sizeOfLong(arg1);
        if (arg2 == null)
            packsize += 1;
        else
        {
            packsize += PackBuffer.sizeOfInt(arg2.size());
            for (int i0=0; i0<arg2.size(); ++i0)
            {
                packsize += arg2.get(i0).size();
            }
        }
        if (arg3 == null)
            packsize += 1;
        else
        {
            packsize += PackBuffer.sizeOfInt(arg3.size());
            for (int i1=0; i1<arg3.size(); ++i1)
            {
                packsize += arg3.get(i1).size();
            }
        }
        byte[] tmparray = new byte[packsize];
        binPack.setOutBuffer(tmparray);
        binPack.putByte((byte)4);
        binPack.putByte((byte)2);
        binPack.putLong(arg0);
        binPack.putByte((byte)2);
        binPack.putLong(arg1);
        binPack.putByte((byte)4);
        binPack.putByte((byte)6);
        if (arg2 == null)
            binPack.putByte((byte)0);
        else
        {
            binPack.putInt(arg2.size());
            for (int i0=0; i0<arg2.size(); ++i0)
            {
                arg2.get(i0).packData(binPack);
            }
        }
        // The second list's tags follow every element of the first, keeping the write order the
        // same as the order in which packsize summed the parts.
        binPack.putByte((byte)4);
        binPack.putByte((byte)6);
        if (arg3 == null)
            binPack.putByte((byte)0);
        else
        {
            binPack.putInt(arg3.size());
            for (int i1=0; i1<arg3.size(); ++i1)
            {
                arg3.get(i1).packData(binPack);
            }
        }
        return tmparray;
    }

    /**
     * Status-only reply, like the other calls that return no data.
     */
    public static int __unpackConfirmImportSchedules(ResponseNode rn) {
        int retcode = rn.getRetcode();
        if (retcode != 0)
        {
            return retcode;
        }

        PackBuffer binPack = new PackBuffer();
        binPack.setInBuffer(rn.getRspdata());

        try
        {
            retcode = binPack.getInt();
            return retcode;
        }
        catch (PackException unpackex)
        {
        }

        return (retcode==0)?-90006:retcode;
    }

    /**
     * Same field pattern as __packCreateTeam: a structure, a long and an int, with 4 for the count
     * byte and three tags.
     */
    public static byte[] __packAddTeamRemark(TeamRemarkDetail arg0, long arg1, int arg2) {
        PackBuffer binPack = new PackBuffer();
        int packsize = 4 
            + arg0.size()
            + PackBuffer.sizeOfLong(arg1)
            + PackBuffer.sizeOfInt(arg2);
        byte[] tmparray = new byte[packsize];
        binPack.setOutBuffer(tmparray);
        binPack.putByte((byte)3);
        binPack.putByte((byte)6);
        arg0.packData(binPack);
        binPack.putByte((byte)2);
        binPack.putLong(arg1);
        binPack.putByte((byte)2);
        binPack.putInt(arg2);
        return tmparray;
    }

    /**
     * One long field copied into arg0, which must be non-null.
     */
    public static int __unpackAddTeamRemark(ResponseNode rn, LongHolder arg0) {
        int retcode = rn.getRetcode();
        if (retcode != 0)
        {
            return retcode;
        }

        PackBuffer binPack = new PackBuffer();
        binPack.setInBuffer(rn.getRspdata());

        try
        {
            retcode = binPack.getInt();
            int tmplength = binPack.getByte();
            if (tmplength < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType( binPack.getFieldType().baseType, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            arg0.setValue(binPack.getLong());

            return retcode;
        }
        catch (PackException unpackex)
        {
        }

        return (retcode==0)?-90006:retcode;
    }

    /**
     * Single structure field with the same layout as __packModTeam; arg0 must be non-null.
     */
    public static byte[] __packModTeamRemark(TeamRemarkDetail arg0) {
        PackBuffer binPack = new PackBuffer();
        int packsize = 2 
            + arg0.size();
        byte[] tmparray = new byte[packsize];
        binPack.setOutBuffer(tmparray);
        binPack.putByte((byte)1);
        binPack.putByte((byte)6);
        arg0.packData(binPack);
        return tmparray;
    }

    public static int __unpackModTeamRemark(ResponseNode rn) {
        int retcode = rn.getRetcode();
        if (retcode != 0)
        {
            return retcode;
        }

        PackBuffer binPack = new PackBuffer();
        binPack.setInBuffer(rn.getRspdata());

        try
        {
            retcode = binPack.getInt();
            return retcode;
        }
        catch (PackException unpackex)
        {
        }

        return (retcode==0)?-90006:retcode;
    }

    /**
     * Two longs in argument order; 3 counts the field-count byte and two tags.
     */
    public static byte[] __packDelTeamRemark(long arg0, long arg1) {
        PackBuffer binPack = new PackBuffer();
        int packsize = 3 
            + PackBuffer.sizeOfLong(arg0)
            + PackBuffer.sizeOfLong(arg1);
        byte[] tmparray = new byte[packsize];
        binPack.setOutBuffer(tmparray);
        binPack.putByte((byte)2);
        binPack.putByte((byte)2);
        binPack.putLong(arg0);
        binPack.putByte((byte)2);
        binPack.putLong(arg1);
        return tmparray;
    }

    public static int __unpackDelTeamRemark(ResponseNode rn) {
        int retcode = rn.getRetcode();
        if (retcode != 0)
        {
            return retcode;
        }

        PackBuffer binPack = new PackBuffer();
        binPack.setInBuffer(rn.getRspdata());

        try
        {
            retcode = binPack.getInt();
            return retcode;
        }
        catch (PackException unpackex)
        {
        }

        return (retcode==0)?-90006:retcode;
    }

    /**
     * Same single-long layout as __packDelTeam.
     */
    public static byte[] __packCloseRemind(long arg0) {
        PackBuffer binPack = new PackBuffer();
        int packsize = 2 
            + PackBuffer.sizeOfLong(arg0);
        byte[] tmparray = new byte[packsize];
        binPack.setOutBuffer(tmparray);
        binPack.putByte((byte)1);
        binPack.putByte((byte)2);
        binPack.putLong(arg0);
        return tmparray;
    }

    public static int __unpackCloseRemind(ResponseNode rn) {
        int retcode = rn.getRetcode();
        if (retcode != 0)
        {
            return retcode;
        }

        PackBuffer binPack = new PackBuffer();
        binPack.setInBuffer(rn.getRspdata());

        try
        {
            retcode = binPack.getInt();
            return retcode;
        }
        catch (PackException unpackex)
        {
        }

        return (retcode==0)?-90006:retcode;
    }

    /**
     * Long-list layout shared with __packDelTeamSchedules and __packGetScheduleDetails, including
     * the one-byte marker for a null list.
     */
    public static byte[] __packCloseReminds(ArrayList<Long> arg0) {
        PackBuffer binPack = new PackBuffer();
        int packsize = 3 
            ;
        if (arg0 == null)
            packsize += 1;
        else
        {
            packsize += PackBuffer.sizeOfInt(arg0.size());
            for (int i0=0; i0<arg0.size(); ++i0)
            {
                packsize += PackBuffer.sizeOfLong(arg0.get(i0).longValue());
            }
        }
        byte[] tmparray = new byte[packsize];
        binPack.setOutBuffer(tmparray);
        binPack.putByte((byte)1);
        binPack.putByte((byte)4);
        binPack.putByte((byte)2);
        if (arg0 == null)
            binPack.putByte((byte)0);
        else
        {
            binPack.putInt(arg0.size());
            for (int i0=0; i0<arg0.size(); ++i0)
            {
                binPack.putLong(arg0.get(i0).longValue());
            }
        }
        return tmparray;
    }

    public static int __unpackCloseReminds(ResponseNode rn) {
        int retcode = rn.getRetcode();
        if (retcode != 0)
        {
            return retcode;
        }

        PackBuffer binPack = new PackBuffer();
        binPack.setInBuffer(rn.getRspdata());

        try
        {
            retcode = binPack.getInt();
            return retcode;
        }
        catch (PackException unpackex)
        {
        }

        // As in every unpack method here, the caught PackException is discarded and only the
        // returned status reports the failure.
        return (retcode==0)?-90006:retcode;
    }

}
