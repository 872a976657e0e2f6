/*
 * Loads the industry tree through a TeamOrgRepository and hands it to the PickIndustryView. A
 * successful load is stored in a static field, so it outlives this presenter, and later instances
 * can show it when a fetch fails. The user sees an error message only when no load has yet
 * succeeded in the process.
 */
package com.belrebex.qoffice.biz.open.ui;

import com.belrebex.base.core.RxPresenter;
import com.belrebex.protocol.teamsrv.PIndustry;
import com.belrebex.qoffice.org.team.TeamOrgRepository;
import com.belrebex.qoffice.org.team.TeamOrgService;

import java.util.List;

public class PickIndustryPresenter extends RxPresenter<PickIndustryView>{

    private TeamOrgRepository industryApi;

    private static List<PIndustry> cachedIndustries;

    public PickIndustryPresenter() {
        industryApi = new TeamOrgRepository(TeamOrgService.getInstance());
    }

    public void loadIndustries() {
        subscribeObservable(industryApi.getIndustries(), new Callback2<List<PIndustry>>() {
            @Override
            public void onError2(Throwable e) {
                if (cachedIndustries != null) {
                    getView().showIndustries(cachedIndustries);
                } else {
                    // The message asks the user to check the network and try again.
                    getView().showMessage("加载行业失败，请检查网络后重试");
                }
            }

            @Override
            public void onSuccess(List<PIndustry> pIndustries) {
                cachedIndustries = pIndustries;
                getView().showIndustries(pIndustries);
            }
        });
    }
}
