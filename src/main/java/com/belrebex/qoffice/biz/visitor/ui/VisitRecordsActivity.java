/*
 * Screen that shows visit records in swipeable tabs, where the set of tabs depends on the user's
 * role in the current organization. onCreate binds views, sets up the back button, starts loading
 * the tabs and reports an open event. loadTabs fetches the role types on an IO thread and handles
 * them on the main thread. It then combines them with the cached receptionist flag to build the
 * pager adapter and attach the tab layout. A failure only shows the error message as a toast.
 */
package com.belrebex.qoffice.biz.visitor.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.protocol.visitsrvstruct.VisitConf;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.visitor.ui.adapter.RecordsPagerAdapter;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;

import io.reactivex.functions.Consumer;

public class VisitRecordsActivity extends SwipeBackActivity {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;


    private RecordsPagerAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, VisitRecordsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_visit_records);
        ButterKnife.bind(this);

        initBackButton();

        // The pager has no adapter and no tabs until the asynchronous role lookup succeeds.
        loadTabs();

        DotClickReporter.report(EventIds.VISIT_RECORDS_OPENED);

    }

    private void loadTabs() {
        // The subscription is added to the inherited disposables container instead of being kept
        // in a field.
        disposables.add(AppDataManager.getInstance().getContactsDataSource()
                .getRoleTypes(AccountManager.getInstance().getCurrentOrgId()).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(integers -> {
                    // If no visit config is cached, the user is treated as a non-receptionist.
                    VisitConf visitConf = PrefsHelper.getInstance().getJson("SP_VISIT_CONF", VisitConf.class);
                    boolean isReceptionist = false;
                    if (visitConf != null) {
                        isReceptionist = visitConf.getIsReceptionist();
                    }
                    // 1 for roles 0 or 5, 2 for role 3, 3 otherwise
                    int role = 3;
                    // Roles 0 and 5 are checked first, so for roles [3, 5] the result is 1, not 2.
                    // An empty role list keeps the default of 3.
                    if (CollectionUtils.isNotEmptyCollection(integers)) {
                        if (integers.contains(0) || integers.contains(5)) {
                            role = 1;
                        } else if (integers.contains(3)) {
                            role = 2;
                        }
                    }
                    // The adapter is built only here, after the role and receptionist flag are
                    // known.
                    adapter = new RecordsPagerAdapter(this, getSupportFragmentManager(), isReceptionist, role);
                    viewPager.setAdapter(adapter);
                    // Runs after setAdapter so the tab layout links to a pager that already has
                    // its adapter.
                    tabLayout.setupWithViewPager(viewPager);
                    // Registered after setup, so the listener only handles tab changes made from
                    // then on.
                    tabLayout.addOnTabSelectedListener(new VisitRecordsTabListener(this));
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error code is ignored, and only the message is shown.
                        ErrorMessages.handleVisitError(throwable, (code, errMsg) -> showToastMessage(errMsg));
                    }
                }));
    }
    
    
}
