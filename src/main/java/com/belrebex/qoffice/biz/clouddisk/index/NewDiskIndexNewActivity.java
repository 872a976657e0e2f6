/*
 * Runs the cloud-disk home screen, which has three tabs (home, organization files and personal
 * files) shown one at a time as fragments in a single container. onCreate takes the org id from
 * the current account, lets intent extras override it and pick the opening tab, then builds or
 * recovers the fragments, and only then sets up the welcome and tips views. Because initFragments
 * needs the ids and the tab set by readIntentExtras, that order must hold. selectTab is the one
 * path that swaps fragments and changes the title, the search controls, the dustbin and the tips.
 * The upload badge is driven by EventUpload events from EventBus.
 */
package com.belrebex.qoffice.biz.clouddisk.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventUpdateWorkCloudDisk;
import com.belrebex.core.eventbus.EventUpload;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.clouddisk.DiskTaskManager;
import com.belrebex.qoffice.biz.clouddisk.filelist.UploadCountLoader;
import com.belrebex.qoffice.biz.clouddisk.filelist.YunUpDateListActivity;
import com.belrebex.qoffice.biz.clouddisk.index.fragment.YunIndexFragment;
import com.belrebex.qoffice.biz.clouddisk.index.fragment.YunOrgnizationHomeFragment;
import com.belrebex.qoffice.biz.clouddisk.index.fragment.YunSelfFileHomeFragment;
import com.belrebex.qoffice.biz.clouddisk.index.presenter.RecentFilePresenter;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.search.DiskSearchActivity;
import com.belrebex.qoffice.biz.clouddisk.sharefilelist.ShareFileListActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class NewDiskIndexNewActivity extends AppBaseActivity {
    @BindView(R.id.title_bar)
    TitleTopBar titleBar;
    @BindView(R.id.img_file)
    View imgFile;
    @BindView(R.id.fl_container)
    FrameLayout container;
    @BindView(R.id.rd_home)
    LinearLayout rdhome;
    @BindView(R.id.rd_orange)
    LinearLayout rdOrange;
    @BindView(R.id.rd_self_file)
    LinearLayout rdSelfFile;
    @BindView(R.id.tv_upload_num)
    TextView tvUploadNum;
    @BindView(R.id.welcome_layout)
    FrameLayout welcomeLayout;
    @BindView(R.id.rl_upload_file)
    RelativeLayout rlUploadFile;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tips_view)
    TipsView tipsView;
    @BindView(R.id.fi_dustbin)
    View fiDustbin;
    @BindView(R.id.fi_search)
    View fiSearch;
    @BindView(R.id.btn_layout)
    View btnLayout;
    /**
     * Starts as the account's current org id and is replaced only by a nonzero "orgId" extra.
     */
    private long orgId;
    private boolean showTips = true;
    private int currentTab = 0;
    /**
     * Parallel arrays indexed by tab: 0 home, 1 organization, 2 personal, with the same indices
     * used by currentTab.
     */
    private ViewGroup[] tabGroups = new ViewGroup[3];
    private Fragment[] fragments = new Fragment[3];

    private ArrayList<DiskFileInfoVo> diskFileInfos;
    private String groupToken;
    private int selectType;
    private long groupId;
    private int shareType;
    private long shareId;
    private long dirId;
    // 0: organization tab opened for a group, 1: opened for a share
    private static int openMode;
    private boolean fromNewIndex;


    /**
     * Never reassigned in this class, so the upload count is always loaded with 0.
     */
    private int sortType = 0;

    /**
     * On a fresh start all three fragments are created up front; after recreation the ones the
     * manager already holds are found by tag, which is the class simple name selectTab uses when
     * it adds them.
     */
    private void initFragments(Bundle savedInstanceState) {
        tabGroups[0] = rdhome;
        tabGroups[1] = rdOrange;
        tabGroups[2] = rdSelfFile;
        if (savedInstanceState == null) {
            fragments[0] = YunIndexFragment.newInstance(orgId);
            Fragment orgFragemnt = null;
            // Mode 0 builds the organization tab from the group extras; mode 1 builds it from the
            // share and dir ids, with 2 as its share type.
            if (openMode == 0)
                orgFragemnt = YunOrgnizationHomeFragment.newGroupInstance(orgId, groupToken, groupId, selectType, diskFileInfos);
            else if (openMode == 1)
                orgFragemnt = YunOrgnizationHomeFragment.newInstance(orgId, dirId, shareId, 2, fromNewIndex);

            fragments[1] = orgFragemnt;
            fragments[2] = YunSelfFileHomeFragment.newInstance(orgId, 1, shareId, dirId, fromNewIndex);

        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragments[0] = fragmentManager.findFragmentByTag(YunIndexFragment.class.getSimpleName());
            fragments[1] = fragmentManager.findFragmentByTag(YunOrgnizationHomeFragment.class.getSimpleName());
            fragments[2] = fragmentManager.findFragmentByTag(YunSelfFileHomeFragment.class.getSimpleName());
            currentTab = savedInstanceState.getInt("index", 0);
            // A tab that was never added before the save is built as on a fresh start.
            if (fragments[0] == null)
                fragments[0] = YunIndexFragment.newInstance(orgId);
            // On the restore path any mode other than 1 falls back to the group-based instance.
            if (fragments[1] == null) {
                if (openMode == 1)
                    fragments[1] = YunOrgnizationHomeFragment.newInstance(orgId, dirId, shareId, 2, fromNewIndex);
                else
                    fragments[1] = YunOrgnizationHomeFragment.newGroupInstance(orgId, groupToken, groupId, selectType, diskFileInfos);
            }
            if (fragments[2] == null)
                fragments[2] = YunSelfFileHomeFragment.newInstance(orgId, 1, shareId, dirId, fromNewIndex);
        }
        // Here tab equals currentTab, so selectTab adds the fragment if needed and then hides and
        // shows that same fragment.
        selectTab(currentTab);
    }

    /**
     * shareType picks the opening tab: 1 opens personal (tab 2), and 2 opens organization (tab 1)
     * in share mode. For example, startWithOrg sends shareType 2, so currentTab becomes 1 and
     * openMode becomes 1. Any other value leaves tab 0.
     */
    private void readIntentExtras() {
        long id = getIntent().getLongExtra("orgId", 0);
        if (id != 0) {
            orgId = id;
        }
        groupToken = getIntent().getStringExtra("groupToken");
        groupId = getIntent().getLongExtra("groupId", 0);
        selectType = getIntent().getIntExtra("selectType", 0);
        // Unchecked cast; it yields null when the extra is absent, and the group fragment then
        // receives null.
        diskFileInfos = (ArrayList<DiskFileInfoVo>) getIntent().getSerializableExtra("diskFileInfoVos");
        shareType = getIntent().getIntExtra("shareType", 0);
        shareId = getIntent().getLongExtra("shareId", 0);
        dirId = getIntent().getLongExtra("dirId", 0);
        fromNewIndex = getIntent().getBooleanExtra("fromNewIndex", false);
        switch (shareType) {
            case 1:
                currentTab = 2;
                break;
            case 2:
                currentTab = 1;
                openMode = 1;
                break;
        }
    }


    private void initViews() {
        // The flag stays true until the start button on the welcome layout clears it, so the
        // welcome shows on every launch until then.
        showTips = PrefsHelper.getInstance().getBooleanWithDefault("EXTRA_DISK_INDEX_TIP", true);
        if (showTips) {
            welcomeLayout.setVisibility(View.VISIBLE);
            btnLayout.setVisibility(View.GONE);
        } else {
            btnLayout.setVisibility(View.VISIBLE);
        }
        UploadCountLoader.loadUploadNum(orgId, sortType);
        updateTipsView(showTips);
    }

    /**
     * Fragments are added lazily, the first time their tab is shown, and then toggled with
     * hide/show so each tab keeps its state. For example, the first switch from 0 to 1 adds the
     * organization fragment, then hides the home fragment and shows the organization one.
     */
    private void selectTab(int tab) {
        switch (tab) {
            case 0:
                titleBar.setTitle("首页");
                break;
            case 1:
                titleBar.setTitle("组织文件");
                break;
            case 2:
                titleBar.setTitle("个人文件");
                break;
        }

        // Amounts to: add the fragment when the manager holds none, or when it does not yet hold
        // this one.
        if (CollectionUtils.isEmptyCollection(getSupportFragmentManager().getFragments())
                || (CollectionUtils.isNotEmptyCollection(getSupportFragmentManager().getFragments())
                && !getSupportFragmentManager().getFragments().contains(fragments[tab]))) {
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            transaction.add(R.id.fl_container, fragments[tab], fragments[tab]
                    .getClass().getSimpleName());
            // commitAllowingStateLoss lets a tab switch go through even after state has been
            // saved, at the cost of that change not being restored.
            transaction.commitAllowingStateLoss();
        }
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        // currentTab still holds the old tab here, so it must be updated only after this hide and
        // the setSelected calls, or the wrong fragment stays visible.
        transaction.hide(fragments[currentTab]);
        transaction.show(fragments[tab]);
        transaction.commitAllowingStateLoss();
        tabGroups[currentTab].setSelected(false);
        tabGroups[tab].setSelected(true);
        currentTab = tab;
        // Called after currentTab changes because the tips are only shown on tab 0.
        updateTipsView(showTips);
        // The home tab uses the full search bar plus the dustbin; the other tabs hide both and may
        // show the small search icon instead.
        if(currentTab==0){
            rlSearch.setVisibility(View.VISIBLE);
            fiSearch.setVisibility(View.GONE);
            fiDustbin.setVisibility(View.VISIBLE);
        }else {
            rlSearch.setVisibility(View.GONE);
            updateSearchVisibility(tab);
            fiDustbin.setVisibility(View.GONE);
        }
        if (fragments[tab] instanceof YunIndexFragment) {
            ((YunIndexFragment) fragments[tab]).refreshCollection();
        }

    }

    /**
     * Assumes fragments[1] is a YunOrgnizationHomeFragment; the search icon is hidden only while
     * the organization tab shows its inner tab 0.
     */
    private void updateSearchVisibility(int tab) {
        if (tab == 1 && ((YunOrgnizationHomeFragment)fragments[1]).getCurrentTab() == 0) {
            setSearchVisible(false);
        } else {
            setSearchVisible(true);
        }
    }

    /**
     * Whenever the welcome layout is showing, the tips are hidden. Otherwise they appear only on
     * the home tab and only if never dismissed. The dismiss listener is set again on every call.
     */
    private void updateTipsView(boolean showTips) {
        // The dismissal flag lives in PrefsHelper's cache store, separate from the instance store
        // that holds the welcome flag.
        boolean hasClosed = PrefsHelper.getCache().getBoolean("has_close_deal_tips", false);
        if (showTips) {
            tipsView.setVisibility(View.GONE);
        } else {
            if (!hasClosed && currentTab == 0) {
                tipsView.setVisibility(View.VISIBLE);
            } else {
                tipsView.setVisibility(View.GONE);
            }
        }
        tipsView.getLlContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefsHelper.getCache().putBoolean("has_close_deal_tips", true);
                tipsView.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.back, R.id.btn_start, R.id.fi_dustbin, R.id.fi_search, R.id.img_file, R.id.rd_home, R.id.rd_orange
            , R.id.rd_self_file, R.id.rl_search

    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.btn_start:
                // Dismisses the welcome permanently by saving the flag, then lets the tips appear
                // at once if the home tab is showing.
                welcomeLayout.setVisibility(View.GONE);
                btnLayout.setVisibility(View.VISIBLE);
                PrefsHelper.getInstance().putBoolean2("EXTRA_DISK_INDEX_TIP", false);
                showTips = false;
                updateTipsView(showTips);
                break;
            case R.id.fi_dustbin:
                DiskRecycleActivity.launch(this);
                break;
            // Search scope follows the visible content: home searches the whole org, the
            // organization tab's inner tab 1 searches with share type 2, and anything else
            // searches with share type 1.
            case R.id.rl_search:
                if (currentTab == 0) {
                    DiskSearchActivity.start(this, orgId);
                } else if (currentTab == 1 && ((YunOrgnizationHomeFragment)fragments[1]).getCurrentTab() == 1 ) {
                    DiskSearchActivity.startWithShare(this, shareId, 2, orgId);
                } else {
                    DiskSearchActivity.startWithShare(this, shareId, 1, orgId);
                }

                break;
            case R.id.fi_search:
                if (currentTab == 0) {
                    DiskSearchActivity.start(this, orgId);
                } else if (currentTab == 1 && ((YunOrgnizationHomeFragment)fragments[1]).getCurrentTab() == 1) {
                    DiskSearchActivity.startWithShare(this, shareId, 2, orgId);
                } else {
                    DiskSearchActivity.startWithShare(this, shareId, 1, orgId);
                }
                break;

            case R.id.img_file:
                // Opens the upload list for the current share, always with dir id 0.
                YunUpDateListActivity.launch(this, orgId, shareType, shareId, 0L, false);
                break;
            case R.id.rd_home:
                selectTab(0);
                break;
            case R.id.rd_orange:
                selectTab(1);
                break;
            case R.id.rd_self_file:
                selectTab(2);
                break;
        }
    }

    /**
     * Resets the static mode to group mode before launching and uses request code 556 for the
     * result.
     */
    public static void startForResult(Activity from, String name, long orgId, long dirId, long shareId, int shareType) {
        openMode = 0;
        Intent intent = new Intent(from, NewDiskIndexNewActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("orgId", orgId);
        intent.putExtra("dirId", dirId);
        intent.putExtra("shareId", shareId);
        intent.putExtra("shareType", shareType);
        from.startActivityForResult(intent, 556);
    }

    public static void start(Context context) {
        openMode = 0;
        Intent intent = new Intent(context, NewDiskIndexNewActivity.class);
        context.startActivity(intent);
    }

    /**
     * Launches ShareFileListActivity rather than this screen, but still resets the shared mode.
     */
    public static void startShareFileList(Context from, long orgId) {
        openMode = 0;
        Intent intent = new Intent(from, ShareFileListActivity.class);
        intent.putExtra("orgId", orgId);
        from.startActivity(intent);
    }

    /**
     * shareType 1 makes the screen open on the personal tab.
     */
    public static void startShared(Context context) {
        openMode = 0;
        Intent intent = new Intent(context, NewDiskIndexNewActivity.class);
        intent.putExtra("shareType", 1);
        context.startActivity(intent);
    }

    /**
     * Leaves openMode untouched; the shareType 2 extra makes readIntentExtras switch it to share
     * mode.
     */
    public static void startWithOrg(Context context, long orgId) {
        Intent intent = new Intent(context, NewDiskIndexNewActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("shareType", 2);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_disk_index_current;
    }

    @Override
    public RecentFilePresenter createPresenter() {
        return new RecentFilePresenter();
    }

    public void setSearchVisible(boolean visible) {
        fiSearch.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Results go only to the fragment in view: the personal fragment on tab 2, or the organization
     * fragment when its inner tab is 1. On other tabs they are dropped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragments.length > 0) {
            if (currentTab == 2) {
                if (fragments[2] != null) {
                    fragments[2].onActivityResult(requestCode, resultCode, data);
                }
            } else if (currentTab == 1 && ((YunOrgnizationHomeFragment)fragments[1]).getCurrentTab() == 1) {
                if (fragments[1] != null) {
                    ((YunOrgnizationHomeFragment) fragments[1]).onActivityResult(requestCode, resultCode, data);

                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Both the system back key and the title-bar back button come here, so the update event is
        // posted before every exit.
        EventBus.getDefault().post(new EventUpdateWorkCloudDisk());
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; greenrobot EventBus delivers events to the
        // onEvent* methods of a registered object.
        EventBus.getDefault().register(this);
        CommonUtils.adaptScreenDensity(this, YbApplication.getInstance());
        // Must run before readIntentExtras so that a nonzero "orgId" extra can override it.
        orgId = AccountManager.getInstance().getCurrentOrgId();
        readIntentExtras();
        initFragments(savedInstanceState);
        initViews();
        DiskTaskManager.getInstance().loadUploadList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A positive count shows the badge with that number; zero or less hides it.
     */
    public void onEventMainThread(EventUpload uploadEvent) {
        if (uploadEvent.uploadNum > 0) {
            tvUploadNum.setVisibility(View.VISIBLE);
            tvUploadNum.setText(uploadEvent.uploadNum + "");
        } else {
            tvUploadNum.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "index", which initFragments reads back to restore the selected tab.
        outState.putInt("index", currentTab);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Same key is also written by the persistable variant, so either save path restores the
        // tab.
        outState.putInt("index", currentTab);
    }
}
