/*
 * Builds and keeps current the header of the contacts screen. createHeaderView inflates the layout
 * and caches its containers in fields. onCreateView then fills the department rows and the
 * education org rows from observables that build views and hand them to observers, fills the
 * shared-org rows synchronously from the local database, and picks between the empty layout and
 * the contacts layout. The ad banner is set up each time a department load ends, whether it
 * completed or failed. Event-bus handlers rerun the same loaders, and the logo event writes images
 * into the views that logoViews holds under each org id.
 */
package com.belrebex.qoffice.biz.main.contacts.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BaseEventFragment;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.headerviewpage.HeaderViewPageCallback;
import com.belrebex.base.core.widget.headerviewpage.HeaderViewPageUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.rollviewpager.RollPagerView;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.eventbus.EventFreqDepart;
import com.belrebex.core.eventbus.EventOnGetOrgLogos;
import com.belrebex.core.eventbus.EventOrgChange;
import com.belrebex.core.eventbus.EventOrgLoaded;
import com.belrebex.core.eventbus.EventOrgUpdated;
import com.belrebex.core.eventbus.EventShareOrgLoaded;
import com.belrebex.core.eventbus.EventUpdateCustomerInfo;
import com.belrebex.qoffice.biz.contacts.model.OrgAndBranchVO;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.orgstruct.OrgStructActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.adapter.BannerLoopPagerAdapter;
import com.belrebex.qoffice.biz.main.contacts.ContactsNavigator;
import com.belrebex.qoffice.biz.open.ui.CreateTeamActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ContactsHeaderFragment extends BaseEventFragment implements AppBaseActivity.ActivityResultListener, HeaderViewPageCallback {


    private LinearLayout deptLayout;

    private LinearLayout eduOrgLayout;
    private LinearLayout eduOrgContent;
    private LinearLayout shareOrgLayout;

    //分享的公司
    private LinearLayout shareOrgContent;
    /**
     * Org id to logo view. It is handed to ContactsNavigator with logoUrls when rows are built,
     * and the logo event reads it to set images on existing rows without rebuilding them.
     */
    private Map<Long, SimpleDraweeView> logoViews = new HashMap<>();
    /**
     * Org id to logo URL. It is reloaded from AccountManager at the start of every department
     * load, and the logo event replaces it wholesale.
     */
    private TreeMap<Long, String> logoUrls;

    private SimpleDraweeView teamBannerImg;
    private TextView teamBannerText;
    private RelativeLayout createTeamLayout;

    private RelativeLayout emptyLayout;
    private LinearLayout contactsLayout;
    private View headerView;

    /**
     * Starts team creation and records the create-team usage event. The create-team layout and
     * button wired in createHeaderView start the same activity without recording the event.
     */
    private final View.OnClickListener createTeamClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CreateTeamActivity.start(getContext());
            //通讯录-点击创建团队按钮
            DotClickReporter.reportEvent(UsageEvents.contactsCreatteamClick);
        }
    };
    private View serviceNoLayout;
    private RollPagerView bannerView;

    /**
     * Reads org branches from the ServiceLocator contacts store, a different source from the one
     * loadDeptViews uses. It builds the simpler row views with the same logo maps.
     */
    private void loadEduOrgs() {
        List<OrgAndBranchVO> orgBranches = ServiceLocator.getInstance().getContactsDbStore().getOrgAndBranches();
        // Errors and completion are ignored, so a failed build leaves the previous education rows
        // on screen.
        DisposableObserver<List<View>> eduOrgObserver = new DisposableObserver<List<View>>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(List<View> views) {
                // The view fields are only set by createHeaderView, so an emission that arrives
                // before the header is inflated is dropped.
                if (eduOrgContent == null) {
                    return;
                }
                // Rows are rebuilt from scratch on every emission. An empty result hides the whole
                // section rather than leaving an empty heading.
                eduOrgContent.removeAllViews();
                if (CollectionUtils.isNotEmptyCollection(views)) {
                    eduOrgLayout.setVisibility(View.VISIBLE);
                    for (View view : views) {
                        eduOrgContent.addView(view);
                    }
                } else {
                    eduOrgLayout.setVisibility(View.GONE);
                }

            }
        };
        // The RxSchedulers transformer picks the threads. onNext touches views, so results have to
        // be delivered on the main thread.
        ContactsNavigator.createSimpleOrgViews(getHostActivity(), logoUrls, logoViews, orgBranches, true)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(eduOrgObserver);
        // Adding the observer to the inherited disposables keeps a handle for cancelling a build
        // that is still pending.
        disposables.add(eduOrgObserver);
    }

    private void loadDeptViews() {
        // logoUrls is refreshed first so both createOrgViews and the following loadEduOrgs receive
        // the current logo map.
        logoUrls = AccountManager.getInstance().getOrgLogos();
        List<OrgAndBranchVO> orgBranches = AppDataManager.getInstance().getContactsDataSource().getOrgAndBranches();
        DisposableObserver<List<View>> deptObserver = new DisposableObserver<List<View>>() {
            // The banner is set up on both error and completion, so it appears even when the
            // department rows fail to build. Each call replaces the banner adapter.
            @Override
            public void onError(Throwable e) {
                setupBanner(teamBannerImg, teamBannerText, createTeamLayout, createTeamClickListener, "");
            }

            @Override
            public void onComplete() {
                setupBanner(teamBannerImg, teamBannerText, createTeamLayout, createTeamClickListener, "");
            }

            @Override
            public void onNext(List<View> views) {

                if (deptLayout == null) {
                    return;
                }
                // deptLayout is emptied before adding, so each emission fully replaces the rows.
                // Unlike the education section, it is never hidden.
                deptLayout.removeAllViews();
                for (View view : views) {
                    deptLayout.addView(view);
                }
            }
        };
        ContactsNavigator.createOrgViews(getHostActivity(), logoUrls, logoViews, orgBranches, true)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(deptObserver);
        disposables.add(deptObserver);

        // Every department reload also reloads the education rows, so callers only need
        // loadDeptViews.
        loadEduOrgs();

    }

    /**
     * Runs synchronously on the calling thread. It reads the shared organizations from the
     * contacts database helper and rebuilds shareOrgContent, hiding the whole section when there
     * are none.
     */
    private void loadShareOrgs() {
        List<OrganizationVo> shareOrgs = ServiceLocator.getInstance().getContactsDbHelper().getOrganizations();
        // There is no null guard here, so this must run after createHeaderView has set
        // shareOrgContent and shareOrgLayout.
        shareOrgContent.removeAllViews();

        if (CollectionUtils.isEmptyCollection(shareOrgs)) {
            shareOrgLayout.setVisibility(View.GONE);
        } else {
            shareOrgLayout.setVisibility(View.VISIBLE);
            int length = shareOrgs.size();
            for (int i = 0; i < shareOrgs.size(); i++) {
                View shareOrgView = LayoutInflater.from(getHostActivity()).inflate(R.layout.item_share_company, shareOrgContent, false);
                View divider = shareOrgView.findViewById(R.id.divider);
                TextView shareOrgText = (TextView) shareOrgView.findViewById(R.id.company_tv);
                // The divider is hidden only under the last row, so the list has no trailing
                // separator. With three orgs, rows 0 and 1 show it and row 2 hides it.
                if (i == length - 1) {
                    divider.setVisibility(View.GONE);
                } else {
                    divider.setVisibility(View.VISIBLE);
                }

                OrganizationVo org = shareOrgs.get(i);
                shareOrgText.setText(org.name);
                // Each listener captures the org from its own iteration, so a tap opens the
                // structure of the tapped organization. The debouncing listener ignores rapid
                // repeat taps.
                shareOrgView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        OrgStructActivity.launch(getHostActivity(), org.id, 0L, org.name, 1);
                    }
                });
                shareOrgContent.addView(shareOrgView);
            }
        }


    }

    private View createHeaderView() {
        // Inflated with no parent. The root is returned to onCreateView, and all later loaders
        // work through the fields assigned below.
        View headerView = LayoutInflater.from(getHostActivity()).inflate(R.layout.fragment_contacts_header, null);
        serviceNoLayout = headerView.findViewById(R.id.serviceno_layout);
        deptLayout = (LinearLayout) headerView.findViewById(R.id.dept_layout);
        shareOrgLayout = (LinearLayout) headerView.findViewById(R.id.share_org_layout);
        shareOrgContent = (LinearLayout) headerView.findViewById(R.id.share_org_content);


        eduOrgLayout = (LinearLayout) headerView.findViewById(R.id.edu_org_layout);
        eduOrgContent = (LinearLayout) headerView.findViewById(R.id.edu_org_content);


        teamBannerImg = (SimpleDraweeView) headerView.findViewById(R.id.team_banner_img);
        teamBannerText = (TextView) headerView.findViewById(R.id.team_banner_tv);
        createTeamLayout = (RelativeLayout) headerView.findViewById(R.id.create_team_layout);

        createTeamLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                CreateTeamActivity.start(getContext());
            }
        });

        headerView.findViewById(R.id.create_team_btn).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                CreateTeamActivity.start(getContext());
            }
        });


        emptyLayout =  headerView.findViewById(R.id.empty_layout);
        contactsLayout =  headerView.findViewById(R.id.contacts_layout);
        bannerView = (RollPagerView) headerView.findViewById(R.id.banner_view);
        onHeaderInflated();
        return headerView;
    }

    /**
     * Sets an empty arguments Bundle; nothing in this class reads values from it.
     */
    public static ContactsHeaderFragment newInstance() {
        Bundle args = new Bundle();
        ContactsHeaderFragment fragment = new ContactsHeaderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onHeaderInflated() {
    }

    private void setupBanner(SimpleDraweeView bannerImg, TextView bannerTextView, View bannerLayout, View.OnClickListener clickListener, String bannerText) {
        // The adapter is recreated on every call, so each department load replaces the banner
        // contents. Clicks report the banner usage event, and the empty callback does nothing.
        BannerLoopPagerAdapter loopPagerAdapter = new BannerLoopPagerAdapter(bannerView, getHostActivity(), 8, new BannerLoopPagerAdapter.AdvClickListener() {
            @Override
            public void onClick() {
                //通讯录-点击通讯录顶部banner
                DotClickReporter.reportEvent(UsageEvents.contactsCenterBannerClick);
            }

            @Override
            public void onEmpty() {

            }
        });
        // Height follows width at a 4.69:1 ratio. The adapter receives the ratio before it is
        // attached and filled with ads.
        loopPagerAdapter.setAspectRatio((float) 4.69);
        bannerView.setAdapter(loopPagerAdapter);

        // Ads come from the advert source. This only runs from the department observer's terminal
        // callbacks.
        loopPagerAdapter.setAdvEntities(AppDataManager.getInstance().getAdvertSource().getUnshownAdvs(8L));
    }

    /**
     * Org ids show contacts. No org ids with an edu org show contacts. No org ids without an edu
     * org shows the empty layout.
     */
    private void updateContactsVisibility() {
        // The two layouts are always set to opposite states, so exactly one of them is visible
        // after this returns.
        if (OrgTypeManager.getInstance().hasNoOrgIds()) {
            if (OrgTypeManager.getInstance().hasEduOrg()) {
                emptyLayout.setVisibility(View.GONE);
                contactsLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                contactsLayout.setVisibility(View.GONE);
            }
        } else {
            emptyLayout.setVisibility(View.GONE);
            contactsLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public boolean canScroll(int direction) {
        // Lets the header-pager container ask whether the inflated header can still scroll in the
        // given direction.
        return HeaderViewPageUtils.canScrollView(headerView, direction);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The header must be inflated first because every loader and the visibility update write
        // to views it assigns to fields.
        headerView = createHeaderView();
        loadDeptViews();
        loadShareOrgs();
        updateContactsVisibility();
        return headerView;
    }

    /**
     * Failed loads change nothing. On success, visibility is updated before the rows are rebuilt.
     */
    public void onEventMainThread(EventOrgLoaded event) {
        if (event.isSuccess) {
            updateContactsVisibility();
            loadDeptViews();
        }
    }

    public void onEventMainThread(EventOrgUpdated event) {
        updateContactsVisibility();
        loadDeptViews();
    }

    public void onEventMainThread(EventFreqDepart event) {
        loadDeptViews();
    }


    /**
     * Only group creation or destruction rebuilds the department rows; other conversation changes
     * are ignored.
     */
    public void onEventMainThread(EventConversationChange event) {
        if (event.isCreateGroup || event.isDetroy) {
            loadDeptViews();
        }
    }

    /**
     * Only the shared-org section is rebuilt; department and education rows stay as they are.
     */
    public void onEventMainThread(EventShareOrgLoaded event) {
        loadShareOrgs();
    }

    public void onEventMainThread(EventUpdateCustomerInfo event) {
        loadDeptViews();
    }

    public void onEventMainThread(EventOrgChange event) {
        // Skips the rebuild while the header has not been inflated, since both layouts are set
        // only in createHeaderView.
        if (deptLayout != null && shareOrgLayout != null) {
            loadDeptViews();
        }
    }

    public void onEventMainThread(EventOnGetOrgLogos event) {
        logoUrls = event.logoMap;
        if (logoUrls == null) {
            return;
        }

        if (logoViews == null) {
            return;
        }

        // Updates logos in place. For each org id in the map that has a recorded view, the view is
        // made visible and loaded. For example, a map {7: url} with a view under 7 shows that
        // image, and ids with no view are skipped.
        for (Long orgId : logoUrls.keySet()) {
            String url = logoUrls.get(orgId);
            SimpleDraweeView logo = logoViews.get(orgId);
            if (logo != null) {
                logo.setVisibility(View.VISIBLE);
                logo.setImageURI(url);
            }

        }
    }

}
