/*
 * Builds the contacts tab. onCreateView binds views, then sets up the tab pager, advert banner,
 * friend badge, collapsible frequent-contacts strip, random search hint and shortcut red dot, and
 * may offer a dialog asking for overlay and call-log permission for the calling card.
 * initViewPager must run before updateUnreadBadge and loadShortcutCards, which both use
 * pagerAdapter. The fields callCardPending, callSettingEnabled and floatNotAsk carry the
 * permission flow from that dialog to onResume and showCallTip, while PrefsHelper keys keep the
 * collapse state, the declined dialog and the dismissed tip across launches. Event-bus handlers
 * refresh the badge, the strip and the shortcut dot.
 */
package com.belrebex.qoffice.biz.main.contacts;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.BaseEventFragment;
import com.belrebex.base.core.db.generator.CustomAdvEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.base.qoffice.biz.orderroom.model.PinyinMemberAble;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.component.widget.rollviewpager.RollPagerView;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.eventbus.EventFrequentRefresh;
import com.belrebex.core.eventbus.EventMessageTabCards;
import com.belrebex.protocol.homepage.CardATO;
import com.belrebex.protocol.homepage.ShortCutVo;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.adapter.FrequentContactsAdapter;
import com.belrebex.qoffice.biz.contacts.callingcard.CallingCardDialog;
import com.belrebex.qoffice.biz.contacts.data.impl.ContactSearchRepository;
import com.belrebex.qoffice.biz.contacts.model.FrequentUserVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.search.SearchActivity;
import com.belrebex.qoffice.biz.friends.AddFriendsActivity;
import com.belrebex.qoffice.biz.im.data.impl.ChatConversation;
import com.belrebex.qoffice.biz.main.contacts.adapter.ContactsPagerAdapter;
import com.belrebex.qoffice.biz.main.frequent.FrequentListActivity;
import com.belrebex.qoffice.biz.setting.SettingCallService;
import com.belrebex.qoffice.biz.setting.activity.SettingCallActivity;
import com.belrebex.qoffice.biz.workbench.meetremind.CommonSearchActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;
import app.avatar.ErrorMessages;

import com.annimon.stream.function.BiConsumer;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录主页
 */
public class ContactsTab extends BaseEventFragment implements FrequentContactsAdapter.ActionListener,
  AppBaseActivity.ActivityResultListener {

    /**
     * Released in onDestroyView, which clears the bound view fields.
     */
    private Unbinder unbinder;
    @BindView(R.id.banner_view)
    RollPagerView bannerView;
    @BindView(R.id.gif_banner_tv)
    TextView gifBannerTv;
    @BindView(R.id.tips_view)
    TipsView tipsView;
    @BindView(R.id.title_icon)
    SimpleDraweeView titleIcon;
    @BindView(R.id.icon_layout)
    View iconLayout;
    @BindView(R.id.user_recycler_view)
    RecyclerView userRecyclerView;
    @BindView(R.id.call_icon)
    FontIconTextView callIcon;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vhl_viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_search_hint)
    TextView mTvSearchHint;
    @BindView(R.id.collapse_btn)
    LinearLayout collapseBtn;
    @BindView(R.id.all_btn)
    TextView allBtn;
    @BindView(R.id.arrow)
    FontIcon arrowBtn;
    /**
     * Loaded once in initFrequentUsers and shared with frequentAdapter; onDeleteClicked and
     * onAddClicked read it.
     */
    private List<FrequentUserVo> frequentUsers;
    private FrequentContactsAdapter frequentAdapter;
    private ContactsPagerAdapter pagerAdapter;

    /**
     * Set only when the user is sent to the overlay permission screen; onResume checks it on
     * return.
     */
    private boolean callCardPending = false;
    /**
     * Snapshot taken once in onCreateView; later writes of setting_call reach this field only when
     * the view is created again.
     */
    private boolean callSettingEnabled = false;
    /**
     * True once the user has cancelled the calling-card dialog; it suppresses that dialog while
     * the call setting is off and enables the call tip.
     */
    private boolean floatNotAsk;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_tab_contacts, container, false);
        // Binding must come first, because every method called below uses the bound views.
        unbinder = ButterKnife.bind(this, view);
        // Creates pagerAdapter, which updateUnreadBadge and loadShortcutCards below call into.
        initViewPager();
        showAdBanner();
        updateUnreadBadge();
        initFrequentUsers();
        mTvSearchHint.setText(ContactSearchRepository.getRandomSearchHint(getContext()));
        DotClickReporter.report(CodeTable.contactsTabShow);
        loadShortcutCards();
        callSettingEnabled = readCallSetting();
        floatNotAsk = PrefsHelper.getInstance().getBooleanWithDefault("main_float_not_ask_1", false);
        // Example: if the user declined earlier (floatNotAsk true) and the call setting is off, no
        // dialog is offered; with the setting on, it is offered again whenever a permission is
        // missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (!floatNotAsk || callSettingEnabled)) {

            boolean needCallLog = false;

            // Call-log access only counts on P and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !CommonUtils.isPermissionGranted(Manifest.permission.READ_CALL_LOG)) {
                needCallLog = true;
            }

            // The dialog appears only if overlay permission or, from P on, call-log permission is
            // missing.
            if (!Settings.canDrawOverlays(getContext()) || needCallLog) {
                final CallingCardDialog callingCardDialog = new CallingCardDialog(getContext());
                callingCardDialog.setTitleAndDesc(getString(R.string.call_phone_title), getString(R.string.call_phone_title_sub));
                callingCardDialog.setConfirmText("开启悬浮窗权限");
                // Effectively final copy so the lambda can capture it.
                boolean finalNeedCallLog = needCallLog;
                callingCardDialog.setConfirmListener(() -> {
                    DotClickReporter.report(CodeTable.callCardDialogConfirm);
                    // When call log is needed, only the runtime request is made, with the
                    // activity's intercept flag set and CallRecordPermissionCallback handling the
                    // answer; callCardPending stays false on that path. Otherwise the user goes to
                    // the overlay settings, and the pending flag lets onResume follow up.
                    if (finalNeedCallLog) {
                        ((AppBaseActivity) getBaseActivity()).setInterceptFlag(true);
                        CommonUtils.requestPermissions(getBaseActivity(), getBaseActivity().getString(R.string.app_name) + "想访问您的通话记录", "以便您使用来电识别功能，被叫时展示来电名片", new CallRecordPermissionCallback(this), Manifest.permission.READ_CALL_LOG);
                    } else {
                        AppUtils.requestOverlayPermission(getBaseActivity());
                        callCardPending = true;
                    }
                });
                callingCardDialog.setCancelListener(() -> {
                    DotClickReporter.report(CodeTable.callCardDialogCancel);
                    // Persisting the refusal keeps the dialog from reappearing on later creations
                    // while the call setting is off.
                    PrefsHelper.getInstance().putBoolean2("main_float_not_ask_1", true);
                    floatNotAsk = true;
                });
                callingCardDialog.show();
            }
        }
        // Runs after the dialog setup, so a floatNotAsk already stored shows the tip now; a cancel
        // in this dialog shows it only at the next refreshHeader.
        showCallTip();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * The pages are built with the activity's fragment manager.
     */
    private void initViewPager() {
        pagerAdapter = new ContactsPagerAdapter(getBaseActivity(), getBaseActivity().getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Analytics key off pagerAdapter.getTabType rather than the raw position, so each
                // event stays tied to a tab type; type 6 reports only the CodeTable event and
                // unknown types report nothing.
                switch (pagerAdapter.getTabType(position)) {
                    case 1:
                        DotClickReporter.report(CodeTable.contactsFirstTabSelect);
                        DotClickReporter.report(UsageEvents.contactsFirstTabClick);
                        break;
                    case 2:
                        DotClickReporter.report(CodeTable.contactsSecondTabSelect);
                        DotClickReporter.report(UsageEvents.contactsSecondTabClick);
                        break;
                    case 3:
                        DotClickReporter.report(CodeTable.contactsThirdTabSelect);
                        DotClickReporter.report(UsageEvents.contactsThirdTabClick);
                        break;
                    case 4:
                        DotClickReporter.report(CodeTable.contactsFourthTabSelect);
                        DotClickReporter.report(UsageEvents.contactsFourthTabClick);
                        break;
                    case 5:
                        DotClickReporter.report(CodeTable.contactsFifthTabSelect);
                        DotClickReporter.report(UsageEvents.contactsFifthTabClick);
                        break;
                    case 6:
                        DotClickReporter.report(CodeTable.contactsSixthTabSelect);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called after setAdapter so the tabs are built from pagerAdapter's pages.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Selecting a tab clears its dot and swaps in a freshly built tab view so the
                // cleared dot is drawn.
                pagerAdapter.setTabDot(position, false);
                tab.setCustomView(pagerAdapter.getTabView(position));
            }
        });
    }

    private void initFrequentUsers() {
        // Defaults to expanded; rotation 90 marks expanded and 0 collapsed, the same convention
        // onViewClicked uses.
        boolean isCollapse = PrefsHelper.getInstance().getBooleanWithDefault("contacts_tab_collapse", false);
        if (!isCollapse) {
            userRecyclerView.setVisibility(View.VISIBLE);
            arrowBtn.setRotation(90);
        } else {
            userRecyclerView.setVisibility(View.GONE);
            arrowBtn.setRotation(0);
        }
        frequentUsers = AppDataManager.getInstance().getFrequentUsersSource().getFrequentUsers();
        FrequentContactsAdapter.ActionListener listener = this;
        // The adapter holds this list, and the EventFrequentRefresh handler only calls
        // notifyDataSetChanged, so refreshes rely on changes appearing in this same list object.
        frequentAdapter = new FrequentContactsAdapter(getBaseActivity(), frequentUsers, listener);
        // 0: horizontal orientation
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity(), 0, false);
        userRecyclerView.setLayoutManager(layoutManager);
        userRecyclerView.setAdapter(frequentAdapter);
    }

    /**
     * Only the first card's shortcuts are examined, and the dot turns on when any has id 260.
     * Example: ids [12, 260] give true; an empty card list, or no id 260, gives false and clears
     * the dot.
     */
    private void loadShortcutCards() {
        DisposableObserver<ArrayList<CardATO>> observer = new DisposableObserver<ArrayList<CardATO>>() {
            @Override
            public void onNext(ArrayList<CardATO> cardATOS) {
                boolean showRedDot = false;
                if (CollectionUtils.isNotEmptyCollection(cardATOS)) {
                    CardATO cardATO = cardATOS.get(0);
                    ArrayList<ShortCutVo> shortCuts = cardATO.getShortCuts();
                    if (CollectionUtils.isNotEmptyCollection(shortCuts) && pagerAdapter != null) {
                        for (ShortCutVo shortCutVo : shortCuts) {
                            if (shortCutVo.getShortCutId() == 260) {
                                showRedDot = true;
                                break;
                            }
                        }
                    }
                }
                pagerAdapter.setShortcutDot(showRedDot);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        // Subscribes through RxSchedulers.applyIoMainObservable and keeps the observer in
        // disposables with the fragment's other subscriptions.
        AppDataManager.getInstance().getImDataSource().getMessageTabCards().compose(RxSchedulers.applyIoMainObservable()).subscribe(observer);
        disposables.add(observer);
    }

    private void showAdBanner() {
        // Only the first advert of type 13 is used; if there is none, iconLayout keeps the
        // visibility set in the layout.
        List<CustomAdvEntity> advList = AppDataManager.getInstance().getAdvertSource().getAdvsByType(13);
        if (CollectionUtils.isNotEmptyCollection(advList)) {
            CustomAdvEntity adv = advList.get(0);
            if (!TextUtils.isEmpty(adv.getImgUrl())) {
                iconLayout.setVisibility(View.VISIBLE);
                // Fresco starts an animated image by itself once it is loaded.
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                  .setUri(adv.getImgUrl()).setAutoPlayAnimations(true)
                  .build();
                titleIcon.setController(controller);
                String name = adv.getName();
                // Names over four characters are cut to three plus an ellipsis: a five-character
                // name keeps its first three and gains '…', while a four-character name is shown
                // whole.
                if (!TextUtils.isEmpty(name) && name.length() > 4) {
                    name = name.substring(0, 3) + "\u2026";
                }
                gifBannerTv.setText(name);
                // Butter Knife's DebouncingOnClickListener drops clicks that arrive in quick
                // succession, so one tap opens one redirect.
                iconLayout.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        DotClickReporter.report(CodeTable.contactsAdvertClick);
                        CommonRedirectActivity.start2(getBaseActivity(), adv.getAction());
                    }
                });
            } else {
                iconLayout.setVisibility(View.GONE);
            }
        }
    }

    /** The call setting, on by default in the Henan build. */
    private static boolean readCallSetting() {
        // When isHenanApp is true, a missing value reads as true; otherwise getBoolean is used
        // with no explicit default.
        if (CommonUtils.isHenanApp()) {
            return PrefsHelper.getInstance().getBooleanWithDefault("setting_call", true);
        }
        return PrefsHelper.getInstance().getBoolean("setting_call");
    }

    private void updateCallIcon() {
        // The dot can show only until the call icon is first clicked, which stores false under
        // extra_first_call_setting_dot.
        if (PrefsHelper.getInstance().getBooleanWithDefault("extra_first_call_setting_dot", true)) {
            // This local shadows the field and is re-read on every call, with the Henan
            // default.
            boolean callSettingEnabled = readCallSetting();
            int sdkVersion = Build.VERSION.SDK_INT;
            // The checks grow with SDK level: below M only the setting, from M to O overlay
            // permission as well, and from P on call-log permission too. Any one failing shows the
            // dot.
            if (sdkVersion >= Build.VERSION_CODES.P) {
                callIcon.showRedDot(!callSettingEnabled || !Settings.canDrawOverlays(getBaseActivity()) || !CommonUtils.isPermissionGranted(Manifest.permission.READ_CALL_LOG));
            } else if (sdkVersion >= Build.VERSION_CODES.M) {
                callIcon.showRedDot(!callSettingEnabled || !Settings.canDrawOverlays(getBaseActivity()));
            } else {
                callIcon.showRedDot(!callSettingEnabled);
            }
        } else {
            callIcon.showRedDot(false);
        }
    }

    @OnClick({R.id.all_btn, R.id.search_layout, R.id.add_friends, R.id.call_icon, R.id.collapse_btn, R.id.title_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_btn:
                DotClickReporter.report(UsageEvents.frequentAllClick);
                FrequentListActivity.start(getBaseActivity());
                break;
            case R.id.search_layout:
                DotClickReporter.report(CodeTable.contactsSearchClick);
                SearchActivity.startWithHint(getContext(), 0, "", mTvSearchHint.getText().toString());
                DotClickReporter.report(UsageEvents.searchBarClick);
                break;
            case R.id.add_friends:
                DotClickReporter.report(CodeTable.contactsAddFriendsClick);
                AddFriendsActivity.start(getBaseActivity(), 1);
                break;
            case R.id.call_icon:
                // Opening call settings also hides the call tip for good by storing
                // CLOSE_CALL_TIP.
                if (tipsView.getVisibility() == View.VISIBLE) {
                    tipsView.setVisibility(View.GONE);
                    PrefsHelper.getCache().putBoolean("CLOSE_CALL_TIP", true);
                }
                callIcon.showRedDot(false);
                PrefsHelper.getInstance().putBoolean2("extra_first_call_setting_dot", false);
                DotClickReporter.report(CodeTable.contactsCallSettingClick);
                SettingCallActivity.start(getBaseActivity());
                break;
            case R.id.title_layout:
            // Title and collapse button share the toggle; the new state is saved under
            // contacts_tab_collapse, which initFrequentUsers reads on the next creation.
            case R.id.collapse_btn:
                if (userRecyclerView.getVisibility() == View.VISIBLE) {
                    DotClickReporter.report(UsageEvents.frequentCollapseClick);
                    PrefsHelper.getInstance().putBoolean2("contacts_tab_collapse", true);
                    userRecyclerView.setVisibility(View.GONE);
                    arrowBtn.setRotation(0);
                } else {
                    DotClickReporter.report(UsageEvents.frequentExpandClick);
                    PrefsHelper.getInstance().putBoolean2("contacts_tab_collapse", false);
                    userRecyclerView.setVisibility(View.VISIBLE);
                    arrowBtn.setRotation(90);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on each resume because permissions and setting_call can change on other
        // screens.
        updateCallIcon();
        // On return from the permission screen, overlay permission is required, plus call log
        // access from P on. The flag is cleared first, so the offer is made only once.
        if (callCardPending && !callSettingEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(getBaseActivity()) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || CommonUtils.isPermissionGranted(Manifest.permission.READ_CALL_LOG))) {
                callCardPending = false;
                DialogUtils.showTitledConfirmWithText(getBaseActivity(), getString(R.string.open_call_card_run_background), getString(R.string.open_call_card_run_background_reason), getString(R.string.open_start), () -> {
                    // Starts SettingCallService as a foreground service only if it is not already
                    // running; any error from the start is ignored, and setting_call is still
                    // stored as true.
                    if (!CommonUtils.isServiceRunningByName(getBaseActivity(), SettingCallService.class.getName())) {
                        try {
                            Intent intent = new Intent(getContext(), SettingCallService.class);
                            ContextCompat.startForegroundService(getBaseActivity(), intent);
                        } catch (Throwable ignored) {
                        }
                    }
                    // callSettingEnabled is not updated here; updateCallIcon reads the stored
                    // value fresh on the next resume.
                    PrefsHelper.getInstance().putBoolean2("setting_call", true);
                });
            }
        }
    }

    private void showCallTip() {

        // Returns early when no view is bound, and when the tip already shows, so the listener is
        // not attached twice.
        if (tipsView == null) {
            return;
        }

        if (tipsView.getVisibility() == View.VISIBLE) {
            return;
        }

        // The tip appears only after the user has declined the calling-card dialog and until it is
        // closed, by tapping it or the call icon; CLOSE_CALL_TIP is kept through
        // PrefsHelper.getCache, not getInstance like the other keys.
        if (floatNotAsk && !PrefsHelper.getCache().getBoolean("CLOSE_CALL_TIP", false)) {
            tipsView.setVisibility(View.VISIBLE);
            tipsView.getLlContainer().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PrefsHelper.getCache().putBoolean("CLOSE_CALL_TIP", true);
                    tipsView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 刷新头部搜索提示和banner
     */
    public void refreshHeader() {
        // The null checks allow calls before the view is created or after it is unbound. The
        // method restarts the banner's animation if the loaded image has one, draws a new random
        // hint and re-checks the call tip.
        if (titleIcon != null && titleIcon.getController() != null) {
            Animatable animatable = titleIcon.getController().getAnimatable();
            if (animatable != null) {
                animatable.start();
            }
        }
        if (mTvSearchHint != null) {
            mTvSearchHint.setText(ContactSearchRepository.getRandomSearchHint(getContext()));
        }
        showCallTip();
    }

    public void onBecomeVisible(boolean visibilityHint) {

    }

    /**
     * 添加移除常用联系人
     */

    @Override
    public void onDeleteClicked() {
        // Sends a copy of the frequent users as PinyinMemberAble, with nothing preselected, to
        // CommonSearchActivity under request code 9999, which onActivityResult handles.
        if (CollectionUtils.isEmptyCollection(frequentUsers)) {
            return;
        }
        List<PinyinMemberAble> list = new ArrayList<>();
        list.addAll(frequentUsers);
        List<PinyinMemberAble> selecteds = new ArrayList<>();
        CommonSearchActivity.start(getBaseActivity(), list, selecteds, 9999);
    }

    @Override
    public void onAddClicked() {
        DotClickReporter.report(UsageEvents.addcommoncontactsClick);
        // Preselects every current frequent user by uid so the picker starts with them marked.
        ArrayList<UserVo> selectList = new ArrayList<>();
        if (frequentUsers.size() > 0) {
            for (FrequentUserVo user : frequentUsers) {
                UserVo vo = new UserVo();
                vo.uid = Long.valueOf(user.uid);
                selectList.add(vo);
            }
        }
        SelectPersonActivity.launchWithList(getBaseActivity(), 4, 1, 50, 1, 19, selectList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; only results for request 9999 from onDeleteClicked are handled
        // here.
        if (resultCode == -1 && requestCode == 9999) {
            ArrayList<PinyinMemberAble> selects = (ArrayList<PinyinMemberAble>) IntentWrapper.getExtra(data, "selectList");
            if (CollectionUtils.isNotEmptyCollection(selects)) {
                ArrayList<String> uids = new ArrayList<>();
                for (PinyinMemberAble uesr : selects) {
                    uids.add(uesr.getUid());
                }
                addSelectedMembers(uids);
            }
        }
    }

    private void addSelectedMembers(ArrayList<String> uids) {
        // Shows a loading indicator, then removes the given uids from the frequent users. Loading
        // is dismissed on both completion and error, and errors go through
        // ErrorMessages.handleFrequencyError to a toast.
        showDefaultLoading();
        DisposableCompletableObserver observer = new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                dismissLoading();
                ErrorMessages.handleFrequencyError(throwable, new BiConsumer<Integer, String>() {
                    @Override
                    public void accept(Integer code, String errorMessage) {
                        showToastSafely(errorMessage);
                    }
                });
            }
        };
        // Subscribed through applyIoCompletable and tracked in disposables.
        AppDataManager.getInstance().getFrequentUsersSource().removeFrequentUsers(uids).compose(RxSchedulers.applyIoCompletable()).subscribe(observer);
        disposables.add(observer);
    }

    public void onEventMainThread(EventConversationChange eventConversationChange) {
        // Only changes to conversation "6" affect the friend badge.
        if (eventConversationChange.cid.equals("6")) {
            updateUnreadBadge();
        }
    }

    private void updateUnreadBadge() {
        ChatConversation conversation = (ChatConversation) AppDataManager.getInstance().getImDataSource().getConversation("6");
        // The highlight is on while that conversation exists with an unread count above zero, and
        // off otherwise.
        if (conversation != null && conversation.getUnreadCount() > 0) {
            pagerAdapter.setFriendHighlighted(true);
        } else {
            pagerAdapter.setFriendHighlighted(false);
        }
    }

    public void onEventMainThread(EventFrequentRefresh eventFrequentRefresh) {
        // frequentAdapter is null until initFrequentUsers runs, so an event arriving earlier is
        // ignored.
        if (frequentAdapter != null) {
            frequentAdapter.notifyDataSetChanged();
        }
    }

    public void onEventMainThread(EventMessageTabCards messageTabCards) {
        // Reloads the cards so the shortcut dot matches the new message-tab cards.
        loadShortcutCards();
    }

}
