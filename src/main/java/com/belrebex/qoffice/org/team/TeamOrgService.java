/*
 * Wraps blocking calls to the team and enterprise clients in Observables; each method's work runs
 * anew on every subscription and only after isThereInternetConnection, inherited from
 * NetworkChecker, returns true. A zero return code emits the out value and completes; any other
 * code becomes an AceException error that carries the code. Results come back through holders or
 * lists that the client fills. getIndustry, createTeam and cancelTeam have package access and are
 * reached through TeamOrgRepository.
 */
package com.belrebex.qoffice.org.team;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.entsrv.EntSrvClient;
import com.belrebex.protocol.teamsrv.OrgTeamInfo;
import com.belrebex.protocol.teamsrv.PIndustry;
import com.belrebex.protocol.teamsrv.TeamOrgSrvClient;

import java.util.ArrayList;

import io.reactivex.Observable;

/**
 * The team service: creating and cancelling a team, and the industries and regions that a new
 * team picks from.
 */
public class TeamOrgService extends NetworkChecker {

    /** The region code of the whole country, whose tree holds every province. */
    private static final int REGION_ALL = 0;

    /**
     * Keeps no fields, so one eagerly built instance is shared by every caller.
     */
    private static final TeamOrgService INSTANCE = new TeamOrgService();

    public static TeamOrgService getInstance() {
        return INSTANCE;
    }

    /** The regions as a JSON tree of areas and their districts. */
    public Observable<String> getRegion2() {
        return Observable.create(emitter -> {
            // With no connection this lambda emits nothing itself; the emitter is handed to the
            // check for that case.
            if (isThereInternetConnection(emitter)) {
                StringHolder region = new StringHolder();
                // REGION_ALL fetches the whole tree in one call, and the JSON text is passed on
                // unparsed.
                int ret = EntSrvClient.get().getRegion(REGION_ALL, region);
                if (ret == 0) {
                    emitter.onNext(region.getValue());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    Observable<ArrayList<PIndustry>> getIndustry() {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<PIndustry> industries = new ArrayList<>();
                // The client fills the list in place; with code 0, even an empty list is emitted
                // as it is.
                int ret = TeamOrgSrvClient.get().getIndustry(industries);
                if (ret == 0) {
                    emitter.onNext(industries);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /** The new team's id. */
    Observable<Long> createTeam(OrgTeamInfo teamInfo) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                LongHolder tid = new LongHolder();
                StringHolder payUrl = new StringHolder();
                // The holders are read only after a zero code, so a failed call never emits a
                // partial id.
                int ret = TeamOrgSrvClient.get().createTeam(teamInfo, tid, payUrl);
                if (ret == 0) {
                    emitter.onNext(tid.getValue());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /** The server's reason text. */
    Observable<String> cancelTeam(long orgId, String passwordMd5) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                StringHolder out = new StringHolder();
                int ret = TeamOrgSrvClient.get().cancelTeam(orgId, passwordMd5, out);
                if (ret == 0) {
                    // A null reason is emitted as an empty string, because RxJava 2 rejects null
                    // in onNext.
                    emitter.onNext(out.getValue() == null ? "" : out.getValue());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }
}
