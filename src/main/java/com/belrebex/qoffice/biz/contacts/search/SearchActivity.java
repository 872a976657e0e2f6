/*
 * Runs a search screen whose scope is an integer search type, taken from the launch extras or from
 * the top tabs. Typing fires afterTextChanged. Once the contacts index flag in preferences is
 * true, it posts a SearchTask on the shared main handler 50 ms later and cancels the previous
 * pending task. SearchTask reads searchType when it runs and calls one search-source method; its
 * callback hands the rows to showResults, which drops rows whose keyword no longer matches the
 * box. Item clicks route on SearchResult.type, either to detail screens or back into this activity
 * with a narrower type. Some clicks save history under four preference keys, newest first, trimmed
 * to twenty each time history is drawn.
 */
package com.belrebex.qoffice.biz.contacts.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.MBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.google.android.material.tabs.TabLayout;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.AutoLoadListView;
import com.belrebex.core.eventbus.EventContactsIndexEnd;
import com.belrebex.core.widget.tagview.FlowLayoutIconView;
import com.belrebex.qoffice.biz.admin.ui.EditUserActivity;
import com.belrebex.qoffice.biz.advert.data.model.Customize.SearchFind;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.Contacts;
import com.belrebex.qoffice.biz.contacts.model.MessageVO;
import com.belrebex.qoffice.biz.contacts.model.SearchHistoryVO;
import com.belrebex.qoffice.biz.contacts.model.ServiceVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.orgstruct.OrgStructActivity;
import com.belrebex.qoffice.biz.enterpriseserve.model.AppInfoVo;
import com.belrebex.qoffice.biz.friends.VerificationActivity;
import com.belrebex.qoffice.biz.friends.data.PhoneContactState;
import com.belrebex.qoffice.biz.friends.data.SourceEnum;
import com.belrebex.qoffice.biz.friends.model.ContactsMatchedVo;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;
import com.belrebex.qoffice.biz.persondetail.StudentActivity;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.rolodex.RolodexInfoActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.qoffice.userstatus.model.UserStatusVO;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;
import app.contacts.index.EntryManager;
import app.contacts.index.entry.SearchThread;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import io.reactivex.observers.DisposableObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索入口页面
 */
public class SearchActivity extends MBaseActivity implements TextWatcher, AdapterView.OnItemClickListener, ContactsSearchAdapter.SearchItemListener, AutoLoadListView.OnLoadMoreListener {
    /**
     * History for organisation users and for phone contacts; addUserHistory and addContactHistory
     * both write here.
     */
    private static final String searchHistoryKey = "search_user_history";
    private static final String searchGroupHistoryKey = "search_group_history";
    /**
     * An instance field built from the current org id when the activity is created, so app history
     * is kept per organisation while the other three keys are shared; the clear button removes
     * only this organisation's app key.
     */
    private final String appHistoryKey = "search_app_history" + AccountManager.getInstance().getCurrentOrgId();
    private static final String searchServiceHistoryKey = "search_service_history";
    @BindView(R.id.et_search)
    EditText editText;
    @BindView(R.id.global_search_listview)
    AutoLoadListView listView;
    @BindView(R.id.img_delete)
    View deleteImg;
    @BindView(R.id.tv_no_result)
    TextView noResultTV;
    private ContactsSearchAdapter resultAdapter;
    @BindView(R.id.no_result_view)
    View noResultView;
    /**
     * Link to rebuild the contacts index; showResults shows it only for types 0, 1 and 17 when a
     * search finds nothing.
     */
    @BindView(R.id.no_result_fix)
    View noResultFixText;
    /**
     * Container for the history and empty-state views; hidden while results or the index-building
     * view are shown.
     */
    @BindView(R.id.sv_search_hint)
    View hintScrollView;
    @BindView(R.id.sv_history_layout)
    View historyView;
    /**
     * Shown instead of the list while the preference flag "indextFinishFlag" is false, set up by
     * checkIndexState.
     */
    @BindView(R.id.contact_update_layout)
    View mContactView;
    @BindView(R.id.search_find_list)
    RecyclerView searchFindList;
    @BindView(R.id.linear_search_find)
    View searchFindView;
    /**
     * Chips for user and group history; after layout it is cut to two rows.
     */
    @BindView(R.id.flow_user_history)
    FlowLayoutIconView mContactHistoryFlowLayout;
    /**
     * Chips for app and service-account history; after layout it is cut to one row, or to two on
     * the app and service tabs.
     */
    @BindView(R.id.flow_app_history)
    FlowLayoutIconView mAppHistoryFlowLayout;
    @BindView(R.id.clear_btn)
    View clearBtn;
    @BindView(R.id.no_history_tv)
    View noHistoryTv;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * 结果列表项
     */
    private List<SearchResult> resultList = new ArrayList<>();
    // 搜索类型，由 "type" 参数传入或由顶部 tab 切换
    private int searchType;
    /**
     * Only the initial text from the "key" extra; every later search reads the edit box through
     * currentKeyword instead.
     */
    private String keyword;
    /**
     * Read with getLongExtra default 0, so a launch without a department gives 0, not null.
     */
    private Long deptId;
    /**
     * Null when the launch carried no "orgIds" extra; the search-source calls receive it as is.
     */
    private List<Long> orgIds;
    private boolean isFromManager = false;
    /**
     * Copy of the "indextFinishFlag" preference, re-read in afterTextChanged, onResume and
     * checkIndexState rather than kept up to date.
     */
    private boolean indexFinished;
    /**
     * True only when the hint extra equals one of two specific resource strings; it lets Enter on
     * an empty box search the hint text.
     */
    private boolean isHintSearch;
    /**
     * The most recently posted SearchTask; afterTextChanged and onDestroy use it to remove that
     * task from the shared main handler.
     */
    private SearchTask pendingSearch;
    private String hint;
    /**
     * When true the tab bar is hidden, and several search calls get true for their flag whatever
     * the type.
     */
    private boolean noTabLayout = false;
    /**
     * Entries parsed from the "search_config" preference; the adapter holds this same list, so
     * loadSearchFinds clears and refills it in place.
     */
    private List<SearchFind> searchFinds;
    private SearchFindAdapter searchFindAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate; the bound views are used as soon as super returns, so layout
        // and binding happen inside the base class call.
        CommonUtils.applyPushAnimationTheme(this);

        super.onCreate(savedInstanceState);
        // Type 0 is the all-categories search; any other value narrows both the search run by
        // SearchTask and the history shown.
        searchType = getIntent().getIntExtra("type", 0);
        noTabLayout = getIntent().getBooleanExtra("noTabLayout", false);
        keyword = getIntent().getStringExtra("key");
        deptId = getIntent().getLongExtra("deptId", 0);
        // Unchecked cast of the serialized extra; it stays null when the extra is absent.
        orgIds = (List<Long>) getIntent().getSerializableExtra("orgIds");
        isFromManager = getIntent().getBooleanExtra("isFromManager", false);
        hint = getIntent().getStringExtra("hint");

        // The adapter gets resultList itself, so clearResults empties the shown rows by clearing
        // this list and calling updateItems.
        resultAdapter = new ContactsSearchAdapter(this, resultList);
        resultAdapter.setListener(this);
        resultAdapter.setCompactMode(isFromManager);
        listView.setAdapter(resultAdapter);
        listView.setOnItemClickListener(this);
        listView.setLoadMoreListener(this);
        // The rebuild link, the clear-history button and the delete icon all report to onClick
        // below.
        noResultFixText.setOnClickListener(this);
        clearBtn.setOnClickListener(this);
        initBackButton();
        deleteImg.setOnClickListener(this);
        editText.addTextChangedListener(this);
        // Acts only on key-up of Enter. On an empty box in hint mode it copies the hint into the
        // box, which fires afterTextChanged and searches that text. With text present it only
        // hides the keyboard, because typing has already started the search. Returning false lets
        // the key continue to its default handling.
        editText.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                if (editText.getText().toString().equals("")) {
                    if (isHintSearch) {
                        hideSoftInput();
                        editText.setText(editText.getHint());
                        editText.setSelection(editText.length());
                    }
                } else {
                    hideSoftInput();
                }

            }
            return false;
        });

        isHintSearch = false;
        // With no hint extra, accounts without org ids get a single fixed hint and the rest get a
        // type-specific hint from updateHint.
        if (TextUtils.isEmpty(hint)) {
            if (OrgTypeManager.getInstance().hasNoOrgIds()) {
                editText.setHint(R.string.search_single_hint);
            } else {
                updateHint();
            }
        } else {
            editText.setHint(hint);
            if (hint.equals(getResources().getString(R.string.search_hint_outwork)) || hint.equals(getResources().getString(R.string.search_hint_sign))) {
                isHintSearch = true;
            }
        }
        // The text watcher is already attached, so setting a launch keyword here goes through
        // afterTextChanged and starts the first search once the index flag is set.
        if (!TextUtils.isEmpty(keyword)) {
            editText.setText(keyword);
            editText.setSelection(keyword.length());
        }
        // Its subscription sits in disposables together with the activity's other subscriptions.
        subscribeUserStatus();
        // Does nothing for accounts with no org ids. Otherwise it swaps the list for the
        // index-building view until the flag is true.
        checkOrgIds();

        // Without tabs, a launch keyword hides the history areas at once. An empty box shows the
        // history for the launched type.
        if (noTabLayout) {
            tabLayout.setVisibility(View.GONE);
            if (editText.getText().length() > 0) {
                hintScrollView.setVisibility(View.GONE);
                historyView.setVisibility(View.GONE);
            }else {
                refreshHistoryView();
            }
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            // The tab listener is added after the tabs, so the first tab's automatic selection
            // does not fire it and searchType keeps its launch value.
            setupTabs();
        }
        // The keyboard is only raised for an empty box, after 500 ms, and skipped if the activity
        // has been destroyed in the meantime.
        if (editText.getText() == null || TextUtils.isEmpty(editText.getText().toString())) {
            ThreadUtils.runDelayed(() -> {
                if (!isActivityDestroyed()) KeyboardUtil.showKeyboard(editText);
            }, 500);
        }

        searchFinds = new ArrayList<>();
        // Two-column grid. Nested scrolling is off so the grid scrolls with the outer hint scroll
        // view instead of on its own.
        searchFindList.setLayoutManager(new GridLayoutManager(this, 2));
        searchFindList.setNestedScrollingEnabled(false);

        searchFindAdapter = new SearchFindAdapter(this, R.layout.search_find_item, searchFinds);
        searchFindList.setAdapter(searchFindAdapter);

        loadSearchFinds();
        DotClickReporter.report(CodeTable.searchPageOpen);
    }

    /**
     * Expects "search_config" to be a JSON object with a "searchFind" array of objects carrying
     * "name" and "action". optString turns a missing field into an empty string. A parse error is
     * printed and keeps whatever entries were already added, so a bad third element leaves two
     * entries. The section is hidden when the list ends up empty.
     */
    private void loadSearchFinds() {
        searchFinds.clear();
        String searchConfig = PrefsHelper.getInstance().getString("search_config");
        if(!TextUtils.isEmpty(searchConfig)){
            try {
                JSONObject jsonObject = new JSONObject(searchConfig);
                JSONArray searchFind = jsonObject.optJSONArray("searchFind");
                if (searchFind != null) {
                    for (int i = 0; i < searchFind.length(); i++) {
                        // Each element is turned back into a string and parsed again as an object,
                        // so an element that is not an object throws JSONException and ends the
                        // loop.
                        JSONObject js = new JSONObject(searchFind.get(i).toString());
                        SearchFind find = new SearchFind();
                        find.setName(js.optString("name"));
                        find.setAction(js.optString("action"));
                        searchFinds.add(find);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (CollectionUtils.isEmptyCollection(searchFinds)) {
            searchFindView.setVisibility(View.GONE);
        } else {
            searchFindView.setVisibility(View.VISIBLE);
            searchFindAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Subscribes to the all-user status stream with an observer that ignores every callback.
     * Adding it to disposables ties the subscription to that container's lifetime.
     */
    private void subscribeUserStatus() {
        disposables.add(AppDataManager.getInstance().getUserStatusSource().getAllUserStatus().subscribeWith(new DisposableObserver<Map<Long, Map<String, UserStatusVO>>>() {
            @Override
            public void onNext(Map<Long, Map<String, UserStatusVO>> longMapMap) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    protected void onDestroy() {
        // Only this screen's pending SearchTask is removed from the shared main handler. The
        // delayed keyboard call checks isActivityDestroyed itself.
        if (pendingSearch != null) {
            ThreadUtils.mainHandler.removeCallbacks(pendingSearch);
        }
        super.onDestroy();
    }

    /**
     * Only types 14 (org contacts page) and 19 page their results. They post a SearchTask with
     * includeMembers true, which reaches SearchCallback as isFromSearchMore and appends rows.
     * Every other type just clears the list's loading state so it does not stay stuck.
     */
    @Override
    public void onLoadMore() {
        switch (searchType) {
            case 14:
            case 19:
                ThreadUtils.mainHandler.postDelayed(pendingSearch = new SearchTask(editText.getText().toString().toLowerCase(),
                        true), 50);
                break;
            default:
                if (listView != null) {
                    listView.setLoading(false);
                }
        }
    }

    /**
     * Routes on SearchResult.type. Card rows open detail screens; "more" rows relaunch this
     * activity without tabs, using the current keyword and a narrower search type. For example
     * type 16 opens type 9 and type 28 opens type 18. History is saved only for users (1 and 21,
     * outside manager mode), groups (7), phone contacts (8), apps (23) and service accounts (27).
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Object object = resultAdapter.getItem(position);
        if (object == null)
            return;

        if (object instanceof SearchResult) {
            SearchResult result = (SearchResult) resultAdapter.getItem(position);
            // In manager mode both user types open the edit-user screen and record no history;
            // otherwise the two types differ only in the event they report.
            if (result.type == 1
                    || result.type == 21) {
                DotClickReporter.report(CodeTable.searchResultUserClick);
                if (isFromManager) {
                    EditUserActivity.start(this, result.userVo.orgId, String.valueOf(result.userVo.uid));
                } else {
                    if (result.type == 1) {
                        DotClickReporter.report(UsageEvents.searchResultlistPersonnelCaiyunCardClick);
                    } else {
                        DotClickReporter.report(UsageEvents.searchResultlistPersonnelShareCardClick);
                    }

                    addUserHistory(result.userVo);

                    // A userVo of type 2 opens the student screen; any other type opens the person
                    // detail with the contacts source.
                    if (result.userVo.type == 2) {
                        StudentActivity.launch(this, result.userVo.orgId, result.userVo.uid, false);
                    } else {
                        PersonDetailActivity.start(this, result.userVo.orgId, String.valueOf(result.userVo.uid),
                                result.userVo.name, result.userVo.mobile, SourceEnum.SOURCE_CONTACTS, "");
                    }
                }
            } else if (result.type == 5) {
                // The one "more" row that passes orgIds along, so the type 14 page keeps the same
                // organisation scope.
                startWithOrgIds(this, true, 14, currentKeyword(), orgIds, 0L);
                DotClickReporter.report(UsageEvents.searchResultlistPersonnelMoreClick);
            } else if (result.type == 16) {
                startNoTabLayout(this, 9, currentKeyword());
                DotClickReporter.report(UsageEvents.searchResultlistDeptMoreClick);
            } else if (result.type == 25) {
                startNoTabLayout(this, 15, currentKeyword());
            } else if (result.type == 22) {
                startNoTabLayout(this, 13, currentKeyword());
                DotClickReporter.report(UsageEvents.searchResultlistPersonnelMoreClick);
            } else if (result.type == 4) {
                startNoTabLayout(this, 2, currentKeyword());
                DotClickReporter.report(UsageEvents.searchResultlistPersonnelMoreClick);
            } else if (result.type == 3) {
                startNoTabLayout(this, 3, currentKeyword());
                DotClickReporter.report(UsageEvents.searchResultlistGroupMoreClick);
            } else if (result.type == 2) {
                startNoTabLayout(this, 4, currentKeyword());
            } else if (result.type == 14) {
                startNoTabLayout(this, 8, currentKeyword());
            } else if (result.type == 12) {
                startNoTabLayout(this, 5, currentKeyword());
            } else if (result.type == 19) {
                startNoTabLayout(this, 10, currentKeyword());
            } else if (result.type == 10) {
                DotClickReporter.report(UsageEvents.searchResultlistChatCardClick);
                MessageVO vo = result.messageVo;
                // With a single matching message the chat opens at that message's send time. With
                // several, openMessages lists them first.
                if (vo.count == 1) {
                    ChatDetailActivity.openChatWithTime(this, vo.cid, vo.name, 1, vo.sendTime, false);
                } else {
                    openMessages(vo, 1);
                }
            } else if (result.type == 11) {
                DotClickReporter.report(UsageEvents.searchChatrecordResultRecordClick);
                DotClickReporter.report(CodeTable.searchResultChatRecordClick);
                MessageVO vo = result.messageVo;
                // Same as type 10 but with chat kind 2 and an empty title, so the chat screen
                // resolves the name itself.
                if (vo.count == 1) {
                    ChatDetailActivity.openChatWithTime(this, vo.cid, "", 2, vo.sendTime, false);
                } else {
                    openMessages(vo, 2);
                }
            } else if (result.type == 7) {
                DotClickReporter.report(UsageEvents.searchResultlistGroupCardClick);
                DotClickReporter.report(CodeTable.searchResultGroupClick);
                addGroupHistory(result.groupVo);
                ChatDetailActivity.openChat(this, String.valueOf(result.groupVo.cid), 2, false);
            } else if (result.type == 26) {
                startNoTabLayout(this, 16, currentKeyword());
                DotClickReporter.report(UsageEvents.searchResultlistChatMoreClick);
            } else if (result.type == 13) {
                startNoTabLayout(this, 6, currentKeyword());
                DotClickReporter.report(UsageEvents.searchResultlistGroupMoreClick);
            } else if (result.type == 6) {
                ServiceVO vo = result.serviceVo;
                AppUtils.callPhoneWithPermission(this, vo.phone, vo.subService, "");
                DotClickReporter.report(UsageEvents.searchResultlistOthersClick);
            } else if (result.type == 20) {
                PersonDetailActivity.startWithPhone(this, result.matchedVo.getName(), "",
                        result.matchedVo.getMobile(), SourceEnum.SOURCE_MOBILE);
                DotClickReporter.report(UsageEvents.searchResultlistOthersClick);
            } else if (result.type == 18) {
                DotClickReporter.report(CodeTable.searchResultPersonClick);
                PersonDetailActivity.startWithPhone(this, result.friendVo.getName(), result.friendVo.getUid() + "",
                        result.friendVo.getMobile(), SourceEnum.SOURCE_MOBILE);
                DotClickReporter.report(UsageEvents.searchResultlistOthersClick);
            } else if (result.type == 15) {
                BranchVo vo = result.branchVo;
                OrgStructActivity.launchDefault(this, vo.orgId, vo.departmentId, vo.name);
                DotClickReporter.report(UsageEvents.searchResultlistDeptCardClick);
            } else if (result.type == 8) {
                DotClickReporter.report(CodeTable.searchResultContactClick);
                Contacts contact = result.contacts;
                addContactHistory(contact);
                PersonDetailActivity.startWithPhone(this, contact.getName(), "",
                        contact.getPhoneNumber(), SourceEnum.SOURCE_MOBILE);
                DotClickReporter.report(UsageEvents.searchResultlistPersonnelPhoneCardClick);
            } else if (result.type == 23) {
                AppInfoVo vo = result.appVo;
                addAppHistory(vo);
                openApp(vo);
            } else if (result.type == 9) {
                DotClickReporter.report(CodeTable.searchResultRolodexClick);
                RolodexInfoActivity.start(this, result.rolodexVo.getInfo());
                DotClickReporter.report(UsageEvents.searchResultlistOthersClick);
            } else if (result.type == 29) {
                PersonDetailActivity.startWithName(this, result.userVo.getName(), result.userVo.getUid());
            } else if (result.type == 27) {
                // Reads the same row again from the adapter at this position; it is the object
                // already held in result.
                OpenAccountVo vo = ((SearchResult) resultAdapter.getItem(position)).openAccountVo;
                addServiceHistory(vo);
                ChatDetailActivity.openChat(this, vo.openId, 3, false);
                DotClickReporter.report(UsageEvents.searchResultlistServiceClick);
            } else if (result.type == 28) {
                startNoTabLayout(this, 18, currentKeyword());
            }
        }
    }

    /**
     * Shows the discovery grid only on type 0 with entries and an empty box. History is drawn only
     * when the box is empty and the type is not 16 (chat messages). Each chip layout is filled
     * from preferences and then trimmed to whole rows after layout. When both lists are empty the
     * "no history" text appears on type 0 only.
     */
    private void refreshHistoryView() {
        if (searchType == 0 && !CollectionUtils.isEmptyCollection(searchFinds) && editText.getText().length() <= 0) {
            searchFindView.setVisibility(View.VISIBLE);
        } else {
            searchFindView.setVisibility(View.GONE);
        }
        if (searchType != 16 && editText.getText().length() <= 0) {
            List<SearchHistoryVO> historyList = getUserAndGroupHistory();
            List<SearchHistoryVO> appList = getAppAndServiceHistory();
            if (!CollectionUtils.isEmptyCollection(historyList)) {
                hintScrollView.setVisibility(View.VISIBLE);
                historyView.setVisibility(View.VISIBLE);
                noHistoryTv.setVisibility(View.GONE);
                mContactHistoryFlowLayout.setVisibility(View.VISIBLE);
                mContactHistoryFlowLayout.setData(historyList);
                mContactHistoryFlowLayout.setItemClickListener(position -> {
                    DotClickReporter.report(UsageEvents.searchSearchHistoryClick);
                    DotClickReporter.report(CodeTable.searchHistoryUserClick);
                    // The click indexes the same historyList instance that was passed to setData,
                    // so positions line up with the chips.
                    SearchHistoryVO item = historyList.get(position);
                    // Save type 0 is a person: type 2 opens the student screen, a stored phone
                    // opens the phone-based detail, and with no phone the uid is used with
                    // SOURCE_NULL. Save type 1 opens the group chat.
                    if (item.getSaveType() == 0) {
                        if (item.getType() == 2) {
                            StudentActivity.launch(this, item.getOrgId(), Long.valueOf(item.getUid()), false);
                        } else {
                            if (TextUtils.isEmpty(item.getPhone())) {
                                PersonDetailActivity.startWithPhone(this,
                                        item.getName(), item.getUid(), "", SourceEnum.SOURCE_NULL);
                            } else {
                                PersonDetailActivity.startWithPhone(this, item.getName(),
                                        "", item.getPhone(), SourceEnum.SOURCE_MOBILE);
                            }
                        }
                    } else if (item.getSaveType() == 1) {
                        ChatDetailActivity.openChat(this, String.valueOf(item.getUid()), 2, false);
                    }
                });

                // Posted so that getLines reflects the measured rows. Chips past the first two
                // rows are removed from the end; for example rows of 5 and 4 among 15 children
                // remove children 14 down to 9. Then the stored user and group lists are each cut
                // to 20.
                mContactHistoryFlowLayout.post(() -> {
                    if(mContactHistoryFlowLayout != null){
                        List<List<View>> lines = mContactHistoryFlowLayout.getLines();
                        if(lines != null && lines.size() > 2) {
                            int viewNum = lines.get(0).size() + lines.get(1).size();
                            for (int i = mContactHistoryFlowLayout.getChildCount() - 1; i >= viewNum; i--) {
                                mContactHistoryFlowLayout.removeViewAt(i);
                            }
                        }
                    }
                    removeUserHistory(20);
                    removeGroupHistory(20);
                });
            } else {
                mContactHistoryFlowLayout.setVisibility(View.GONE);
            }
            if (!CollectionUtils.isEmptyCollection(appList)) {
                hintScrollView.setVisibility(View.VISIBLE);
                historyView.setVisibility(View.VISIBLE);
                noHistoryTv.setVisibility(View.GONE);
                mAppHistoryFlowLayout.setVisibility(View.VISIBLE);
                mAppHistoryFlowLayout.setData(appList);
                mAppHistoryFlowLayout.setItemClickListener(position -> {
                    DotClickReporter.report(UsageEvents.searchSearchHistoryClick);
                    SearchHistoryVO item = appList.get(position);
                    // Save type 2 reopens the stored app through openApp; save type 3 opens a
                    // service-account chat with the stored uid.
                    if (item.getSaveType() == 2) {
                        openApp(item.getAppInfo());
                    } else if (item.getSaveType() == 3) {
                        ChatDetailActivity.openChat(this, (item.getUid()), 3, false);
                    }
                });

                mAppHistoryFlowLayout.post(() -> {
                    if (null != mAppHistoryFlowLayout) {
                        List<List<View>> lines = mAppHistoryFlowLayout.getLines();
                        if (null != lines) {
                            // The app and service tabs (15, 18) keep two chip rows; every other
                            // type keeps only the first row. The stored app and service lists are
                            // then cut to 20 in either case.
                            if (searchType == 15 || searchType == 18) {
                                if (lines.size() > 2) {
                                    int viewNum = lines.get(0).size() + lines.get(1).size();
                                    for (int i = mAppHistoryFlowLayout.getChildCount() - 1; i >= viewNum; i--) {
                                        mAppHistoryFlowLayout.removeViewAt(i);
                                    }
                                }
                            } else {
                                if(lines.size() > 1){
                                    int viewNum = lines.get(0).size();
                                    for (int i = mAppHistoryFlowLayout.getChildCount() - 1; i >= viewNum; i--) {
                                        mAppHistoryFlowLayout.removeViewAt(i);
                                    }
                                }
                            }
                            removeAppHistory(20);
                            removeServiceHistory(20);
                        }
                    }
                });
            } else {
                mAppHistoryFlowLayout.setVisibility(View.GONE);
            }
            // The hint container stays visible with no history inside it, so the empty-state text
            // or the discovery grid can still show.
            if (CollectionUtils.isEmptyCollection(appList)
                    && CollectionUtils.isEmptyCollection(historyList)) {
                // 没有搜索记录
                hintScrollView.setVisibility(View.VISIBLE);
                historyView.setVisibility(View.GONE);
                if (searchType == 0) {
                    noHistoryTv.setVisibility(View.VISIBLE);
                } else {
                    noHistoryTv.setVisibility(View.GONE);
                }
            }

        } else {
            // Reached when the box has text or the type is 16; all history areas are hidden.
            hintScrollView.setVisibility(View.GONE);
            historyView.setVisibility(View.GONE);
            noHistoryTv.setVisibility(View.GONE);
        }
    }

    /**
     * 获取人员和群组搜索历史记录
     */
    private List<SearchHistoryVO> getUserAndGroupHistory() {
        // Type 0 merges users and groups, 17 takes users only, 3 takes groups only, and any other
        // type returns an empty list. The merged list is sorted newest first by saveTime; for
        // example times 300, 100 and 200 come out as 300, 200, 100. Using explicit comparisons
        // rather than subtraction avoids overflow on long times.
        List<SearchHistoryVO> data = new ArrayList<>();
        if (searchType == 0 || searchType == 17) {
            // 人员搜索历史
            List<SearchHistoryVO> userHistory = getUserHistory();
            if (!CollectionUtils.isEmptyCollection(userHistory)) data.addAll(userHistory);
        }
        if (searchType == 0 || searchType == 3) {
            // 群组搜索历史
            List<SearchHistoryVO> groupHistory = getGroupHistory();
            if (!CollectionUtils.isEmptyCollection(groupHistory)) data.addAll(groupHistory);
        }
        Collections.sort(data, (o1, o2) -> {
            if (o1.getSaveTime() > o2.getSaveTime()) {
                return -1;
            } else if (o1.getSaveTime() < o2.getSaveTime()) {
                return 1;
            }
            return 0;
        });
        return data;
    }

    /**
     * 获取应用，小程序，服务搜索历史记录
     */
    private List<SearchHistoryVO> getAppAndServiceHistory() {
        // Same scheme for the app list (types 0 and 15) and the service-account list (types 0 and
        // 18), merged and sorted newest first.
        List<SearchHistoryVO> data = new ArrayList<>();
        if (searchType == 0 || searchType == 15) {
            // 搜索应用 小程序
            List<SearchHistoryVO> userHistory = getAppHistory();
            if (!CollectionUtils.isEmptyCollection(userHistory)) data.addAll(userHistory);
        }
        if (searchType == 0 || searchType == 18) {
            // 搜索服务
            List<SearchHistoryVO> groupHistory = getServiceHistory();
            if (!CollectionUtils.isEmptyCollection(groupHistory)) data.addAll(groupHistory);
        }
        Collections.sort(data, (o1, o2) -> {
            if (o1.getSaveTime() > o2.getSaveTime()) {
                return -1;
            } else if (o1.getSaveTime() < o2.getSaveTime()) {
                return 1;
            }
            return 0;
        });
        return data;
    }

    /**
     * Builds one MessageItem per hit by reading index i from the parallel mids, messages and times
     * lists. Each list needs at least vo.count entries or get throws. The items are ordered by
     * MessageItem's natural order before the list screen opens with the current keyword.
     */
    private void openMessages(MessageVO vo, int type) {
        List<MessageItem> messages = new ArrayList<>();
        for (int i = 0; i < vo.count; i++) {
            MessageItem item = new MessageItem();
            String sendName = vo.mids.get(i);
            item.chatId = vo.cid;
            item.title = vo.name;
            item.members = item.toMembers(vo.members);
            item.avatar = vo.messages.get(i);
            item.time = vo.times.get(i);
            item.type = type;
            messages.add(item);
        }

        Collections.sort(messages);
        MessageListActivity.start(this, messages, vo.name, currentKeyword());
    }

    /**
     * Tab positions 0 to 5 map to search types 0, 17, 3, 16, 15 and 18. These are the same types
     * that the history getters and refreshHistoryView check.
     */
    private void setupTabs() {
        TabLayout.Tab tabAll = tabLayout.newTab();
        tabAll.setText(R.string.search_tab_all);
        tabLayout.addTab(tabAll);

        TabLayout.Tab tabPeople = tabLayout.newTab();
        tabPeople.setText(R.string.search_tab_people);
        tabLayout.addTab(tabPeople);

        TabLayout.Tab tabGroup = tabLayout.newTab();
        tabGroup.setText(R.string.search_tab_group);
        tabLayout.addTab(tabGroup);

        TabLayout.Tab tabChatMsg = tabLayout.newTab();
        tabChatMsg.setText(R.string.search_tab_chat_msg);
        tabLayout.addTab(tabChatMsg);

        TabLayout.Tab tabApp = tabLayout.newTab();
        tabApp.setText(R.string.search_tab_app);
        tabLayout.addTab(tabApp);

        TabLayout.Tab tabService = tabLayout.newTab();
        tabService.setText(R.string.search_tab_open_account);
        tabLayout.addTab(tabService);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        searchType = 0;
                        DotClickReporter.report(UsageEvents.searchSwitchtabAllClick);
                        break;
                    case 1:
                        searchType = 17;
                        DotClickReporter.report(UsageEvents.searchSwitchtabPersonnelClick);
                        DotClickReporter.report(CodeTable.searchTabPeople);
                        break;
                    case 2:
                        searchType = 3;
                        DotClickReporter.report(UsageEvents.searchSwitchtabGroupchatClick);
                        DotClickReporter.report(CodeTable.searchTabGroup);
                        break;
                    case 3:
                        searchType = 16;
                        DotClickReporter.report(UsageEvents.searchSwitchtabChatClick);
                        DotClickReporter.report(CodeTable.searchTabChatMsg);
                        break;
                    case 4:
                        searchType = 15;
                        DotClickReporter.report(UsageEvents.searchSwitchtabToolsClick);
                        DotClickReporter.report(CodeTable.searchTabApp);
                        break;
                    case 5:
                        searchType = 18;
                        DotClickReporter.report(UsageEvents.searchSwitchtabServiceClick);
                        DotClickReporter.report(CodeTable.searchTabOpenAccount);
                        break;
                }
                // With text in the box, switching tabs reruns the search for the new type after 50
                // ms; with an empty box it redraws history filtered for that tab.
                if (editText.getText().length() > 0) {
                    searchFindView.setVisibility(View.GONE);
                    hintScrollView.setVisibility(View.GONE);
                    historyView.setVisibility(View.GONE);
                    ThreadUtils.mainHandler.postDelayed(pendingSearch = new SearchTask(currentKeyword(),false), 50);
                } else {
                    refreshHistoryView();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 10000 with RESULT_OK redraws the rows from the current data; no search
        // is rerun.
        if (resultCode == RESULT_OK && requestCode == 10000) {
            resultAdapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                // 搜索框旁的删除按钮
                if (searchType == 8) {
                    DotClickReporter.report(CodeTable.searchRolodexDelete);
                }
                // setText("") fires afterTextChanged straight away, which redraws history when the
                // index flag is set. The list is then cleared and handed back to the adapter.
                if (!TextUtils.isEmpty(editText.getText())) {
                    listView.setVisibility(View.VISIBLE);
                    hintScrollView.setVisibility(View.GONE);
                    noResultView.setVisibility(View.GONE);
                    editText.setText("");
                    resultList.clear();

                    resultAdapter.updateItems(resultList, "");
                }
                break;
            case R.id.clear_btn:
                // 清空历史记录
                DotClickReporter.report(UsageEvents.searchDeleteHistoricalPersonClick);
                // Removes all four history lists. Because the app key includes the org id, app
                // history saved under other organisations is kept.
                PrefsHelper.getInstance().remove2(searchHistoryKey);
                PrefsHelper.getInstance().remove2(searchGroupHistoryKey);
                PrefsHelper.getInstance().remove2(appHistoryKey);
                PrefsHelper.getInstance().remove2(searchServiceHistoryKey);

                refreshHistoryView();
                break;
            case R.id.no_result_fix:
                // 重建索引
                DialogUtils.showTitledConfirmWithText(this,
                        getString(R.string.search_fix_dialog_title), getString(R.string.search_fix_text),
                        getString(R.string.search_fix_button), new CommonDialog.ConfirmCallback() {
                            // After confirmation the loading message appears and the rebuild is
                            // queued on SearchThread. On success the box, the results and the
                            // no-result views are reset, and the keyboard is raised for a new
                            // search.
                            @Override
                            public void onConfirm() {
                                showLoadingMessage("正在重建，请稍后...");
                                // The rebuild runs on SearchThread, off the main thread. UI
                                // updates are posted back and skipped if the activity is gone. An
                                // exception is logged, the dialog is dismissed and a toast shown.
                                SearchThread.getInstance().post(() -> {
                                    try {
                                        EntryManager.getInstance().getContactsEntry().rebuild(null);
                                        ThreadUtils.runOnMainThread(() -> {
                                            if(isActivityDestroyed()){
                                                return;
                                            }
                                            dismissLoadingDialog();
                                            ToastUtils.showTextToast(SearchActivity.this,"重建索引成功，请重新搜索");
                                            editText.setText("");
                                            resultList.clear();
                                            listView.setVisibility(View.VISIBLE);
                                            hintScrollView.setVisibility(View.GONE);
                                            noResultView.setVisibility(View.GONE);
                                            noResultFixText.setVisibility(View.GONE);
                                            resultAdapter.updateItems(resultList, "");
                                            showKeyboard(SearchActivity.this,editText);
                                        });
                                    } catch (Exception e) {
                                        LogUtils.error("sync_contacts", "rebuild exception", e);
                                        ThreadUtils.runOnMainThread(() -> {
                                            if(isActivityDestroyed()){
                                                return;
                                            }
                                            dismissLoadingDialog();
                                            ToastUtils.showTextToast(SearchActivity.this,"重建索引失败，请稍后重试");
                                        });
                                    }
                                });
                            }
                        });
                break;
            default:
                break;

        }
        // Every click, including ids not handled above, is also passed to the base class.
        super.onClick(view);
    }

    @Override
    public void openApp(AppInfoVo vo) {
        // A null app, for example from a history entry without app info, is ignored.
        if(vo == null){
           return;
        }
        // One fixed appId opens a chat with a fixed id instead of launching the app; every other
        // app goes through openAppByTarget and reports the tools click.
        if (!TextUtils.isEmpty(vo.getAppId()) && vo.getAppId().equals("wenjianchuanshuzhushou")) {
            ChatDetailActivity.openChatOrSingleBox(this, "19999", vo.getName(), 1);
        } else {
            AppUtils.openAppByTarget(this, vo);
            DotClickReporter.report(UsageEvents.searchResultlistToolsClick);
        }
    }

    @Override
    public void onPhoneContactAction(ContactsMatchedVo vo, PhoneContactState state, int type) {
        // Only contacts in the UnInvited state trigger a friend request; any exception is printed
        // and the row stays as it was.
        if (state == PhoneContactState.UnInvited) {
            try {
                addFriendByPhone(vo.getUid(), vo.getMobile(), type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 从手机通讯录添加好友
     *
     * @param type 2 直接发送好友申请，其他进入验证页面
     */
    private void addFriendByPhone(final String uid, String mobile, int type) throws Exception {
        // The direct request uses the standard verification message; other types open the
        // verification screen and let the user edit it.
        if (type == 2) {
            String msg = getString(R.string.friend_verification_normal);
            showLoadingDialog();
            AppDataManager.getInstance().getFriendsSource().sendFriendRequest(uid, mobile, SourceEnum.SOURCE_MOBILE, "", msg, new DataCallback2<Void>(this) {

                @Override
                public void onDataSuccess(Void data) {
                    // Marking the uid as Sended in the adapter's state map and redrawing changes
                    // that row's action without running the search again.
                    resultAdapter.getPhoneStates().put(uid, PhoneContactState.Sended);
                    dismissLoadingDialog();
                    showToastRes(R.string.add_friend_req_send);
                    resultAdapter.notifyDataSetChanged();
                }

                @Override
                public void onException(int errorCode, String description) {
                    super.onException(errorCode, description);
                    dismissLoadingDialog();
                }

            });
        } else {
            VerificationActivity.start(this, uid, mobile, SourceEnum.SOURCE_MOBILE, "");
        }
    }

    /**
     * Callers allow for a null result, which CollectionUtils treats as empty.
     */
    private List<SearchHistoryVO> getUserHistory() {
        String key = searchHistoryKey;
        List<SearchHistoryVO> list = PrefsHelper.getInstance().getJson(key, new TypeToken<List<SearchHistoryVO>>() {
        }.getType());
        return list;
    }

    private List<SearchHistoryVO> getAppHistory() {
        String key = appHistoryKey;
        List<SearchHistoryVO> list = PrefsHelper.getInstance().getJson(key, new TypeToken<List<SearchHistoryVO>>() {
        }.getType());
        return list;
    }

    private List<SearchHistoryVO> getServiceHistory() {
        String key = searchServiceHistoryKey;
        List<SearchHistoryVO> list = PrefsHelper.getInstance().getJson(key, new TypeToken<List<SearchHistoryVO>>() {
        }.getType());
        return list;
    }

    /**
     * User and phone-contact history share one key, so they form one newest-first list.
     */
    public void addUserHistory(UserVo vo) {
        SearchHistoryVO searchHistoryVO = new SearchHistoryVO(vo);
        saveHistory(searchHistoryKey, searchHistoryVO);
    }

    public void addContactHistory(Contacts contacts) {
        SearchHistoryVO historyVO = new SearchHistoryVO(contacts);
        saveHistory(searchHistoryKey, historyVO);
    }

    /**
     * Moves the entry to the front: it is removed if already present and then put at index 0. For
     * example [A, B, C] saving B gives [B, A, C], and saving D gives [D, A, B, C]. Presence is
     * decided by SearchHistoryVO.equals. The list is not capped here; the remove*History methods
     * cut it to 20 when history is drawn.
     */
    private void saveHistory(String key, SearchHistoryVO history) {
        List<SearchHistoryVO> list = loadHistory(key);
        if (list == null) {
            list = new ArrayList<>();
        }
        if (!list.contains(history)) {
            list.add(0, history);
        } else {
            list.remove(history);
            list.add(0, history);
        }
        PrefsHelper.getInstance().putObject(key, list);
    }

    /**
     * Shared reader for all four history keys; a missing key is handled by the callers' null
     * checks.
     */
    private List<SearchHistoryVO> loadHistory(String key) {
        return PrefsHelper.getInstance().getJson(key, new TypeToken<List<SearchHistoryVO>>() {
        }.getType());
    }

    private void addGroupHistory(GroupVo vo) {
        SearchHistoryVO searchHistoryVO = new SearchHistoryVO(vo);
        saveHistory(searchGroupHistoryKey, searchHistoryVO);
    }

    private List<SearchHistoryVO> getGroupHistory() {
        return loadHistory(searchGroupHistoryKey);
    }

    /**
     * Lowercased box text, or "" when empty. showResults compares each callback's keyword against
     * this value, so every search must be started with lowercased text or its results are dropped.
     */
    private String currentKeyword() {
        if (TextUtils.isEmpty(editText.getText())) {
            return "";
        }

        return editText.getText().toString().toLowerCase();
    }

    /**
     * 全局搜索
     */
    public static void start(Context context) {
        // Opens the all-categories search with an empty keyword and the tab bar shown.
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("key", "");
        context.startActivity(intent);
    }

    /**
     * If the hint matches one of the two special strings, Enter on an empty box searches the hint
     * text.
     */
    public static void startWithHint(Context context, int type, String key, String hint) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("key", key);
        intent.putExtra("hint", hint);
        context.startActivity(intent);
    }

    public static void startWithType(Context context, int type, String key) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    /**
     * 搜索某部门、某个组织架构下的人
     * noTabLayout为true时不会显示tabLayout
     */
    public static void startWithOrgIds(Context context, boolean noTabLayout, int type, String key,
                                       List<Long> orgIds, Long deptId) {
        // deptId and orgIds limit the scope, and with noTabLayout false the tab bar still appears.
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("key", key);
        intent.putExtra("deptId", deptId);
        intent.putExtra("noTabLayout", noTabLayout);
        intent.putExtra("orgIds", (Serializable) orgIds);
        context.startActivity(intent);
    }

    /**
     * startNoTabLayoutKeyed puts exactly the same extras.
     */
    public static void startNoTabLayout(Context context, int type, String key) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("key", key);
        intent.putExtra("noTabLayout", true);
        context.startActivity(intent);
    }

    public static void startNoTabLayoutKeyed(Context context, int type, String keyword) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("key", keyword);
        intent.putExtra("noTabLayout", true);
        context.startActivity(intent);
    }

    /**
     * 从员工管理入口进行搜索
     */
    public static void startFromManager(Context context, int type, List<Long> orgIds) {
        // No "key" extra, so the box starts empty. isFromManager turns on the compact adapter and
        // makes user rows open the edit-user screen.
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("type", type);
        // Put as an int; getLongExtra does not convert it and falls back to its default of 0, so
        // deptId reads as 0 either way.
        intent.putExtra("deptId", 0);
        intent.putExtra("noTabLayout", true);
        intent.putExtra("orgIds", (Serializable) orgIds);
        intent.putExtra("isFromManager", true);
        context.startActivity(intent);
    }

    /**
     * Each search method below follows the same pattern. It calls one ContactSearchSource method
     * with a DataCallback2 bound to this activity, then passes the rows to showResults with the
     * keyword the search started with, so late replies for older text are discarded.
     */
    private void searchShareContacts(List<Long> orgIds, Long deptId, String keyword) {
        AppDataManager.getInstance().getContactSearchSource().searchCachedUsersWithCallback(orgIds, deptId, keyword, new DataCallback2<List<SearchResult>>(this){
            @Override
            public void onDataSuccess(List<SearchResult> data) {
                showResults(data, keyword);
            }
        });
    }

        private void searchAll(String keyword) {
        AppDataManager.getInstance().getContactSearchSource().searchAll(keyword, new DataCallback2<List<SearchResult>>(this) {
            @Override
            public void onDataSuccess(List<SearchResult> data) {
                showResults(data, keyword);
            }
        });
    }

    private void searchByOrgIds(List<Long> orgIds, String keyword) {
        AppDataManager.getInstance().getContactSearchSource().searchDepartmentsWithCallback(orgIds, keyword, new DataCallback2<List<SearchResult>>(this) {
            @Override
            public void onDataSuccess(List<SearchResult> data) {
                showResults(data, keyword);
            }
        });
    }

    /**
     * Type 10; type 5 through searchRelations calls this same source method.
     */
    private void searchFriends(String keyword) {
        AppDataManager.getInstance().getContactSearchSource().searchFriendsWithCallback(keyword, new DataCallback2<List<SearchResult>>(this) {
            @Override
            public void onDataSuccess(List<SearchResult> data) {
                showResults(data, keyword);
            }
        });
    }

    private void searchTrib(String keyword) {
        // The flag is false only when the tab bar is shown and the group tab (type 3) is selected,
        // and true in every other case.
        AppDataManager.getInstance().getContactSearchSource().searchTribsWithCallback(keyword, noTabLayout || searchType != 3, new DataCallback2<List<SearchResult>>(this) {
            @Override
            public void onDataSuccess(List<SearchResult> data) {
                showResults(data, keyword);
            }
        });
    }

    private void searchPublicPhone(String keyword) {
        AppDataManager.getInstance().getContactSearchSource().searchPublicServicesWithCallback(keyword, new DataCallback2<List<SearchResult>>(this) {
            @Override
            public void onDataSuccess(List<SearchResult> data) {
                showResults(data, keyword);
            }
        });
    }

    private void searchMobileList(String keyword) {
        AppDataManager.getInstance().getContactSearchSource().searchMobileContactsWithCallback(keyword, new DataCallback2<List<SearchResult>>(this) {
            @Override
            public void onDataSuccess(List<SearchResult> data) {
                showResults(data, keyword);
            }
        });
    }

    private void searchChatMessages(String keyword) {
        // Same rule with the chat-message tab (type 16): false only on that tab with the tab bar
        // shown.
        AppDataManager.getInstance().getContactSearchSource().searchLocalAndGroupsWithCallback(keyword, noTabLayout || searchType != 16, new DataCallback2<List<SearchResult>>(this) {
            @Override
            public void onDataSuccess(List<SearchResult> data) {
                showResults(data, keyword);
            }
        });
    }

    private void searchMembers(List<Long> orgIds, Long deptId, String keyword) {
        AppDataManager.getInstance().getContactSearchSource().searchUsersAndDepartments(orgIds, deptId, keyword, new DataCallback2<List<SearchResult>>(this) {
            @Override
            public void onDataSuccess(List<SearchResult> data) {
                showResults(data, keyword);
            }
        });
    }

    private void searchRelations(String keyword) {
        AppDataManager.getInstance().getContactSearchSource().searchFriendsWithCallback(keyword, new DataCallback2<List<SearchResult>>(this) {
            @Override
            public void onDataSuccess(List<SearchResult> data) {
                showResults(data, keyword);
            }
        });
    }

    private void searchDepartments(String keyword) {
        AppDataManager.getInstance().getContactSearchSource().searchContactSections(keyword, new DataCallback2<List<SearchResult>>(this) {
            @Override
            public void onDataSuccess(List<SearchResult> data) {
                showResults(data, keyword);
            }
        });
    }

    private void searchOrgMembers(List<Long> orgIds, Long deptId, String keyword) {
        AppDataManager.getInstance().getContactSearchSource().searchUserSections(orgIds, deptId, keyword, new DataCallback2<List<SearchResult>>(this) {
            @Override
            public void onDataSuccess(List<SearchResult> data) {
                showResults(data, keyword);
            }
        });
    }

    /**
     * Uses SearchCallback, so the first page replaces the rows and load-more pages are appended.
     */
    private void searchContactsPage(List<Long> orgIds, Long deptId, String keyword, boolean isFromSearchMore) {
        AppDataManager.getInstance().getContactSearchSource().searchUsersByIdsWithCallback(orgIds, deptId, keyword, isFromSearchMore,
                new SearchCallback(this, isFromSearchMore, keyword));
    }

    private void searchApps(String keyword, boolean isFromSearchMore) {
        // False only on the app tab (15) with tabs shown. The isFromSearchMore argument comes from
        // the case: type 15 passes true and type 12 false.
        AppDataManager.getInstance().getContactSearchSource().searchAppsWithCallback(keyword, noTabLayout || searchType != 15, isFromSearchMore, new DataCallback2<List<SearchResult>>(this) {
            @Override
            public void onDataSuccess(List<SearchResult> data) {
                showResults(data, keyword);
            }
        });
    }

    private void searchGroups(String keyword) {
        AppDataManager.getInstance().getContactSearchSource().searchChatGroupsWithCallback(keyword, new DataCallback2<List<SearchResult>>(this) {
            @Override
            public void onDataSuccess(List<SearchResult> data) {
                showResults(data, keyword);
            }
        });
    }

    /**
     * Type 8 replaces the rows through showResults; type 19 calls the same source method through
     * searchRolodex with paging support.
     */
    private void searchSingleRolodex(String keyword) {
        AppDataManager.getInstance().getContactSearchSource().searchRolodexWithCallback(keyword, new DataCallback2<List<SearchResult>>(this) {
            @Override
            public void onDataSuccess(List<SearchResult> data) {
                showResults(data, keyword);
            }
        });
    }

    private void searchRolodex(String keyword, boolean isSearchMore) {
        AppDataManager.getInstance().getContactSearchSource().searchRolodexWithCallback(keyword,
                new SearchCallback(this, isSearchMore, keyword));
    }

    private void searchServiceAccounts(String keyword) {
        AppDataManager.getInstance().getContactSearchSource().searchServiceNumbersWithCallback(keyword, new DataCallback2<List<SearchResult>>(this) {
            @Override
            public void onDataSuccess(List<SearchResult> data) {
                showResults(data, keyword);
            }
        });
    }

    /**
     * The keyword check drops late results. For example, if the user types "li" and then "lin", a
     * reply for "li" arriving after "lin" is in the box is ignored.
     */
    private void showResults(List<SearchResult> data, String keyword) {
        if (!keyword.equals(currentKeyword())) {
            return;
        }

        // The discovery grid comes back on type 0 only when it has entries and this search found
        // nothing.
        if (searchType == 0 && !CollectionUtils.isEmptyCollection(searchFinds) && CollectionUtils.isEmptyCollection(data)) {
            searchFindView.setVisibility(View.VISIBLE);
        } else {
            searchFindView.setVisibility(View.GONE);
        }

        // On empty results the list is hidden rather than cleared; afterTextChanged already
        // emptied the adapter before the search was posted.
        if (data == null || data.size() == 0) {
            // 列表无数据的情况
            listView.setVisibility(View.GONE);
            hintScrollView.setVisibility(View.VISIBLE);
            noResultView.setVisibility(View.VISIBLE);
            // The rebuild-index link is offered only for the all, org-member and member types.
            if (searchType == 0 || searchType == 1 || searchType == 17) {
                noResultFixText.setVisibility(View.VISIBLE);
            } else {
                noResultFixText.setVisibility(View.GONE);
            }
        } else {
            listView.setVisibility(View.VISIBLE);
            hintScrollView.setVisibility(View.GONE);
            mContactView.setVisibility(View.GONE);
            noResultView.setVisibility(View.GONE);
            noResultFixText.setVisibility(View.GONE);
            // The adapter gets the keyword along with the rows; the scroll then goes back to the
            // top for the new result set.
            resultAdapter.updateItems(data, keyword);
            listView.setSelection(0);
        }
    }

    /**
     * Callback for the paged types 14 and 19. For the first page it behaves like the other
     * callbacks.
     */
    class SearchCallback extends DataCallback2<List<SearchResult>> {

        private boolean isFromSearchMore;
        private String keyword;

        public SearchCallback(Context context, boolean isFromSearchMore, String keyword) {
            super(context);
            this.isFromSearchMore = isFromSearchMore;
            this.keyword = keyword;
        }

        @Override
        protected void onDataSuccess(List<SearchResult> data) {
            if (isFromSearchMore) {
                listView.setLoading(false);
                // With exactly one organisation in scope every appended row gets selected set to
                // false; otherwise only the first appended row does.
                if (CollectionUtils.isNotEmptyCollection(orgIds) && orgIds.size() == 1) {
                    for (SearchResult result : data) {
                        result.selected = false;
                    }
                } else {
                    if (CollectionUtils.isNotEmptyCollection(data)) {
                        data.get(0).selected = false;
                    }
                }
                // Added to the existing rows instead of replacing them, after the loading state
                // has been cleared.
                resultAdapter.appendItems(data);
            } else {
                showResults(data, keyword);
            }
        }
    }

    /**
     * Captures the keyword when it is posted, but reads searchType only when it runs. A tab switch
     * within the 50 ms delay therefore runs the new type with the old text.
     */
    class SearchTask implements Runnable {
        private String keyword;
        private boolean includeMembers;

        /**
         * includeMembers matters only for types 14 and 19, where it means a load-more page.
         */
        public SearchTask(String keyword, boolean includeMembers) {
            this.keyword = keyword;
            this.includeMembers = includeMembers;
        }

        @Override
        public void run() {
            // Types 7 and any value not listed do nothing.
            switch (searchType) {
                case 0:
                    searchAll(keyword);
                    break;
                case 1:
                    searchOrgMembers(orgIds, deptId, keyword);
                    break;
                case 2:
                    searchMobileList(keyword);
                    break;
                case 3:
                    searchTrib(keyword);
                    break;
                case 4:
                    searchPublicPhone(keyword);
                    break;
                case 5:
                    searchRelations(keyword);
                    break;
                case 6:
                    searchGroups(keyword);
                    break;
                case 8:
                    searchSingleRolodex(keyword);
                    break;
                case 9:
                    searchByOrgIds(orgIds, keyword);
                    break;
                case 10:
                    searchFriends(keyword);
                    break;
                case 11:
                    searchDepartments(keyword);
                    break;
                case 12:
                    searchApps(keyword, false);
                    break;
                case 13:
                    searchShareContacts(orgIds, deptId, keyword);
                    break;
                case 14:
                    searchContactsPage(orgIds, deptId, keyword, includeMembers);
                    break;
                case 15:
                    searchApps(keyword, true);
                    break;
                case 16:
                    searchChatMessages(keyword);
                    break;
                case 17:
                    searchMembers(orgIds, deptId, keyword);
                    break;
                case 18:
                    searchServiceAccounts(keyword);
                    break;
                case 19:
                    searchRolodex(keyword, includeMembers);
                    break;
                default:
                    break;
            }
        }
    }

    public void addAppHistory(AppInfoVo vo) {
        // Returns without saving only when appId and target together form an empty string.
        if(TextUtils.isEmpty(vo.getAppId() + vo.getTarget())){
            return;
        }
        SearchHistoryVO historyVO = new SearchHistoryVO(vo);
        saveHistory(appHistoryKey, historyVO);
    }

    private void addServiceHistory(OpenAccountVo vo) {
        SearchHistoryVO serviceVO = new SearchHistoryVO(vo);
        saveHistory(searchServiceHistoryKey, serviceVO);
    }

    /**
     * Cuts the stored list to maxCount by removing entries from the tail, which holds the oldest
     * because saveHistory puts new entries in front. For example, 23 entries with maxCount 20
     * remove indexes 22, 21 and 20, leaving 20.
     */
    public void removeAppHistory(int maxCount) {
        String key = appHistoryKey;
        List<SearchHistoryVO> data = loadHistory(key);
        if (data == null) {
            return;
        }
        if (data.size() <= maxCount) {
            return;
        }
        int fromIndex = data.size() - 1;
        int toIndex = maxCount;
        // Once size is greater than maxCount and maxCount is not negative, both indexes lie inside
        // the list, so the check passes.
        if (fromIndex >= 0 && fromIndex < data.size() && toIndex >= 0 && toIndex < data.size()) {
            for (int i = fromIndex; i >= toIndex; i--) {
                data.remove(i);
            }
        }
        // The list is written back only when something was removed, since the earlier returns skip
        // the write.
        PrefsHelper.getInstance().putObject(key, data);
    }

    /**
     * Same tail trimming for the shared user and phone-contact history.
     */
    private void removeUserHistory(int maxCount) {
        String key = searchHistoryKey;
        List<SearchHistoryVO> data = loadHistory(key);
        if (data == null) {
            return;
        }
        if (data.size() <= maxCount) {
            return;
        }
        int fromIndex = data.size() - 1;
        int toIndex = maxCount;
        if (fromIndex >= 0 && fromIndex < data.size() && toIndex >= 0 && toIndex < data.size()) {
            for (int i = fromIndex; i >= toIndex; i--) {
                data.remove(i);
            }
        }
        PrefsHelper.getInstance().putObject(key, data);
    }

    /**
     * Same tail trimming for group history.
     */
    private void removeGroupHistory(int maxCount) {
        String key = searchGroupHistoryKey;
        List<SearchHistoryVO> data = loadHistory(key);
        if (data == null) {
            return;
        }
        if (data.size() <= maxCount) {
            return;
        }
        int fromIndex = data.size() - 1;
        int toIndex = maxCount;
        if (fromIndex >= 0 && fromIndex < data.size() && toIndex >= 0 && toIndex < data.size()) {
            for (int i = fromIndex; i >= toIndex; i--) {
                data.remove(i);
            }
        }
        PrefsHelper.getInstance().putObject(key, data);
    }

    /**
     * Same tail trimming for service-account history.
     */
    private void removeServiceHistory(int maxCount) {
        String key = searchServiceHistoryKey;
        List<SearchHistoryVO> data = loadHistory(key);
        if (data == null) {
            return;
        }

        if (data.size() <= maxCount) {
            return;
        }

        int fromIndex = data.size() - 1;
        int toIndex = maxCount;
        if (fromIndex >= 0 && fromIndex < data.size() && toIndex >= 0 && toIndex < data.size()) {
            for (int i = fromIndex; i >= toIndex; i--) {
                data.remove(i);
            }
        }
        PrefsHelper.getInstance().putObject(key, data);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On touch-down, if the focused view is an EditText and the touch falls outside it, the
        // keyboard is hidden before the touch is dispatched as usual.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isTouchOutsideEditText(view, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // Any other action goes to the window and then to onTouchEvent, the same steps Activity's
        // default dispatch takes for events other than touch-down.
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * Returns false unless the focused view is an EditText. Its window position and size make up a
     * box, and the comparisons are strict, so a touch exactly on an edge counts as outside. With
     * left 0, top 100, width 300 and height 50, a touch at (150, 120) is inside and a touch at
     * (150, 160) is outside.
     */
    public boolean isTouchOutsideEditText(View view, MotionEvent event) {
        if (view != null && view instanceof EditText) {
            int[] leftTop = {0, 0};
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // The event's x and y are compared directly with the window coordinates of the view.
            return !(event.getX() > left)
                    || !(event.getX() < right)
                    || !(event.getY() > top)
                    || !(event.getY() < bottom);
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Until the index flag is true, typing changes nothing on screen; the box keeps the text,
        // and onEventMainThread or onResume update the views later.
        indexFinished = PrefsHelper.getInstance().getBooleanWithDefault("indextFinishFlag", false);
        if(!indexFinished){
            return;
        }
        if (s.length() > 0) { // 输入框不为空，显示搜索
            clearResults();
            hintScrollView.setVisibility(View.GONE);
            historyView.setVisibility(View.GONE);
            noHistoryTv.setVisibility(View.GONE);

            if (indexFinished) {
                mContactView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                hintScrollView.setVisibility(View.GONE);
            }

            // Removing the previous task acts as a debounce. If "a", "ab" and "abc" arrive within
            // 50 ms, only the task for "abc" runs.
            if (pendingSearch != null) {
                ThreadUtils.mainHandler.removeCallbacks(pendingSearch);
            }

            // The text is lowercased so it matches currentKeyword when showResults checks it.
            ThreadUtils.mainHandler.postDelayed(pendingSearch = new SearchTask(s.toString().toLowerCase(), false), 50);
            deleteImg.setVisibility(View.VISIBLE);
        } else { // 输入框为空，显示历史
            noResultView.setVisibility(View.GONE);
            noResultFixText.setVisibility(View.GONE);
            refreshHistoryView();
            clearResults();
            deleteImg.setVisibility(View.GONE);
        }
        // Runs after every processed edit, including edits that only posted a task.
        AppDataManager.getInstance().getContactSearchSource().releaseSearchers();
    }


    /**
     * Types 0, 1, 15, 16 and 17 get fixed hints. Other types get the search_hint prefix plus a
     * scope name; for example type 3 becomes the prefix followed by the my_trib string.
     */
    private void updateHint() {

        if (searchType == 0) {
            editText.setHint(R.string.search_all_hint);
            return;
        }

        if (1 == searchType) {
            editText.setHint(R.string.search_user_hint);
            return;
        }

        if (15 == searchType) {
            editText.setHint(R.string.search_app_hint);
            return;
        }

        if (16 == searchType) {
            editText.setHint(R.string.search_chat_msg_hint);
            return;
        }

        if (17 == searchType) {
            editText.setHint(R.string.search_member_hint);
            return;
        }

        // A type not in this chain keeps the empty string, so its hint is the prefix alone.
        String history = "";
        if (14 == searchType) {
            history = getResources().getString(R.string.contacts_tab);
        } else if (10 == searchType) {
            history = getResources().getString(R.string.my_friends);
        } else if (13 == searchType) {
            history = getResources().getString(R.string.share_contacts);
        } else if (9 == searchType) {
            history = getResources().getString(R.string.department);
        } else if (3 == searchType) {
            history = getResources().getString(R.string.my_trib);
        } else if (4 == searchType) {
            history = getResources().getString(R.string.public_service_phone);
        } else if (2 == searchType) {
            history = getResources().getString(R.string.mobile_list);
        } else if (8 == searchType) {
            history = getResources().getString(R.string.single_rolex);
        } else if (19 == searchType) {
            history = getResources().getString(R.string.short_num_list_search_hint);
        }

        history = getResources().getString(R.string.search_hint) + history;
        editText.setHint(history);
    }


    @Override
    protected void onResume() {
        super.onResume();
        indexFinished = PrefsHelper.getInstance().getBooleanWithDefault("indextFinishFlag", false);
        // Redraws history on return to the screen, so entries saved when a result was opened
        // appear when the user comes back with an empty box.
        if(indexFinished && editText.getText().length() == 0){
            refreshHistoryView();
        }
    }

    /**
     * With no org ids the index state is not checked, and the views keep the state set in
     * onCreate.
     */
    private void checkOrgIds() {
        List<Long> listOrgId = AccountManager.getInstance().getOrgIdList();
        if (listOrgId != null && listOrgId.size() != 0) {
            checkIndexState();
        }
    }

    /**
     * Re-reads the flag. False shows only the index-building view; true redraws history and shows
     * the list again.
     */
    private void checkIndexState() {
        indexFinished = PrefsHelper.getInstance().getBooleanWithDefault("indextFinishFlag", false);
        if (!indexFinished) {
            // 通讯录索引没创建完成，显示创建中视图
            historyView.setVisibility(View.GONE);
            noHistoryTv.setVisibility(View.GONE);
            hintScrollView.setVisibility(View.GONE);
            mContactView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            refreshHistoryView();
            mContactView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            hintScrollView.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the index-end event on the main thread by re-checking the flag, which replaces the
     * building view once indexing is done.
     */
    public void onEventMainThread(EventContactsIndexEnd eventContactsIndexEnd) {
        checkIndexState();
    }

    /**
     * Empties the list shared with the adapter and redraws it with an empty highlight keyword.
     */
    private void clearResults() {
        if (resultList != null) {
            resultList.clear();
            resultAdapter.updateItems(resultList, "");
        } else {
            resultAdapter.updateItems(resultList, "");
        }

    }
}
