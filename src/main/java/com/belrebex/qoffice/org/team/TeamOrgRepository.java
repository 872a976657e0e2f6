package com.belrebex.qoffice.org.team;

import com.belrebex.protocol.teamsrv.OrgTeamInfo;
import com.belrebex.protocol.teamsrv.PIndustry;

import java.util.List;

import io.reactivex.Observable;

/**
 * Team operations of the screens, over the team service.
 */
public class TeamOrgRepository {

    private final TeamOrgService service;

    public TeamOrgRepository(TeamOrgService service) {
        this.service = service;
    }

    /** The new team's id. */
    public Observable<Long> createTeam(OrgTeamInfo teamInfo) {
        return service.createTeam(teamInfo);
    }

    public Observable<List<PIndustry>> getIndustries() {
        return service.getIndustry().map(list -> (List<PIndustry>) list);
    }

    /** Cancels the team; the password goes as its MD5 digest. */
    public Observable<String> cancelTeam(long orgId, String passwordMd5) {
        return service.cancelTeam(orgId, passwordMd5);
    }
}
