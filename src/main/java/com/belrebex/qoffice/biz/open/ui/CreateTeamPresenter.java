/*
 * Creates a team through a TeamOrgRepository and reports the outcome to the attached
 * CreateTeamView. The view gets the new team id on success and -1 on most failures.
 */
package com.belrebex.qoffice.biz.open.ui;

import com.belrebex.base.core.RxPresenter;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.teamsrv.OrgTeamInfo;
import com.belrebex.qoffice.org.team.TeamOrgRepository;
import com.belrebex.qoffice.org.team.TeamOrgService;

public class CreateTeamPresenter extends RxPresenter<CreateTeamView>{

    public void createTeam(OrgTeamInfo teamInfo) {
        // A new repository is built on each call around the instance returned by
        // TeamOrgService.getInstance().
        TeamOrgRepository repository = new TeamOrgRepository(TeamOrgService.getInstance());

        subscribeObservable(repository.createTeam(teamInfo), new Callback2<Long>() {
            @Override
            public void onError2(Throwable e) {
                // Only an AceException with code -1 shows its message text to the user. Any other
                // code or exception type ends in onTeamCreated(-1), so the view must treat -1 as
                // failure.
                if (e instanceof AceException) {
                    int code = ((AceException) e).getCode();
                    if (code == -1) {
                        getView().showMessage(((AceException) e).getMessage());
                    } else {
                        getView().onTeamCreated(-1);
                    }
                } else {
                    getView().onTeamCreated(-1);
                }
            }

            @Override
            public void onSuccess(Long teamId) {
                getView().onTeamCreated(teamId);
            }
        });
    }
}
