/*
 * Lets the user pick people and other contact entries for one of many business flows, then acts on
 * the pick according to the bizType carried in the launching Intent. A SelectRuleVO built from
 * that Intent holds the selection sets, limits and mode, and is shared by this activity and every
 * fragment it creates. Fragments are pushed onto a hand-kept stack as the user drills in, and each
 * reports taps back through onCallback. Search text goes to the SelectPersonSearcher presenter,
 * whose results come back through showSearchResult. In multiple-choice mode the confirm button
 * resolves the selection and dispatchResult or returnSelection acts on it; in single-choice mode a
 * tap acts at once.
 */
package com.belrebex.qoffice.biz.contacts.selectperson;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.exception.ErrorMessage;
import com.belrebex.base.core.model.MailShareVO;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.WifiUtils;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import app.avatar.DialogHelper;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.textview.NestedEditText;
import com.belrebex.core.eventbus.EventOnUpdateDeptment;
import com.belrebex.core.widget.dialog.ForwardDialog;
import com.belrebex.core.widget.dialog.ShareOutsideDialog;
import com.belrebex.core.widget.dialog.ShareSuccessDialog;
import com.belrebex.protocol.entsrv.ClientUser;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.selectperson.search.SelectPersonSearcher;
import com.belrebex.qoffice.biz.contacts.selectperson.search.SelectPersonView2;
import com.belrebex.qoffice.biz.contacts.selectperson.fragment.BaseSelectFragment;
import com.belrebex.qoffice.biz.contacts.selectperson.fragment.SelectCallback;
import com.belrebex.qoffice.biz.contacts.selectperson.fragment.SelectCommonFragment;
import com.belrebex.qoffice.biz.contacts.selectperson.fragment.SelectMainFragment;
import com.belrebex.qoffice.biz.contacts.selectperson.fragment.SelectMyGroupFragment;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectCallbackVo;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectFragmentVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectRuleVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.CreateGroupActivity;
import com.belrebex.qoffice.biz.im.data.impl.ChatConversation;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.orderphonemeeting.OrderPhoneMemberConfirmActivity;
import com.belrebex.qoffice.biz.umeet.GroupPhoneCallActivity;
import com.belrebex.qoffice.biz.umeet.PhoneSelectActivity;
import com.belrebex.qoffice.biz.umeet.floating.FloatService;
import com.belrebex.qoffice.biz.umeet.model.PhoneMemberVo;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.biz.workbench.newremind.CreateOrEditNewRemindActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.enterprise.admin.OrgSyncRepository;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import de.greenrobot.event.EventBus;

import app.core.service.locator.ServiceLocator;
import app.avatar.ErrorMessages;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Stack;

public class SelectPersonNewActivity extends AppBaseActivity<SelectPersonSearcher> implements
        SelectPersonView2, SelectCallback {

    @BindView(R.id.back)
    FontIcon back;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.header_layout)
    RelativeLayout headerLayout;

    @BindView(R.id.search_et)
    NestedEditText searchEt;
    @BindView(R.id.delete_iv)
    ImageView deleteIv;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.select_content_layout)
    LinearLayout selectContentLayout;
    @BindView(R.id.select_bottom_layout)
    RelativeLayout selectBottomLayout;

    @BindView(R.id.choose_tv)
    TextView chooseTv;
    @BindView(R.id.confirm_btn)
    CustomizedButton confirmBtn;
    @BindView(R.id.search_fi)
    FontIcon searchFi;

    /**
     * Always the fragment on top of fragmentStack; pushFragment and popFragment set it together
     * with the stack, and the search watcher, header and bottom bar all read it, so it must be set
     * before any of them run.
     */
    private BaseSelectFragment currentFragment;
    /**
     * Navigation history kept by hand: fragments are swapped with replace and no back stack, so
     * onBackPressed pops this stack instead of relying on the FragmentManager.
     */
    private Stack<BaseSelectFragment> fragmentStack = new Stack<>();
    /**
     * Selection state and options from the launching Intent, built in onCreate and passed to every
     * fragment, so a selection made in one fragment is seen by the others and by the bottom bar.
     */
    private SelectRuleVO rule;

    /**
     * Held in a field only so that showTipDialog's confirm and cancel lambdas can dismiss the
     * dialog they belong to.
     */
    private CommonDialog dialog;

    /**
     * Plainest launcher: sends only bizType, orgId and returnUser, so SelectRuleVO gets no
     * preselected, branch or disabled lists from the Intent. The result comes back to the caller
     * under requestCode.
     */
    public static void start(Activity activity, int bizType, long orgId, boolean returnUser, int requestCode) {
        Intent intent = new Intent(activity, SelectPersonNewActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("orgId", orgId);
        intent.putExtra("returnUser", returnUser);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * Checks run in order (network first, then count from 1 to 20, then no floating meeting
     * running) and the first failure only shows a toast. On success every selected user becomes a
     * PhoneMemberVo with phone, name and id, and the current user is appended last, so 20 picks
     * give 21 members before this activity closes.
     */
    private void openPhoneSelect(List<IUserVo> selectedUsers) {
        int userSize = selectedUsers.size();
        if (!WifiUtils.isNetworkConnected(this)) {
            showToastMessage(getString(R.string.no_network));
        } else if (userSize <= 0) {
            showToastMessage(getString(R.string.umeet_at_least_need_on_persion));
        } else if (userSize > 20) {
            showToastMessage(getString(R.string.umeet_person_title));
        } else {
            if (FloatService.isRunning(this)) {
                showToastMessage(getString(R.string.in_meeting_tips));
                return;
            }
            ArrayList<PhoneMemberVo> memberVos = new ArrayList<>();
            for (IUserVo userVo : selectedUsers) {
                PhoneMemberVo memberVo = new PhoneMemberVo();
                memberVo.setPhone(userVo.getMobile());
                memberVo.setName(userVo.getName());
                memberVo.setUserId(userVo.getUid());
                memberVos.add(memberVo);
            }
            // Long.valueOf throws NumberFormatException if the stored uid is not numeric; onCreate
            // has already closed the screen when the uid is empty.
            long uid = Long.valueOf(AccountManager.getInstance().getUid());
            UserVo userVo = ServiceLocator.getInstance().getContactsDbManager().findUserWithMobile(uid);
            memberVos.add(new PhoneMemberVo(userVo));

            PhoneSelectActivity.startWithMembers(this, memberVos);
            finish();
        }
    }

    /**
     * Saves the chosen users as frequent contacts in the background and closes the screen only on
     * success; on failure the loading dialog goes away and the error text is shown, so the user
     * can retry.
     */
    private void addMembers(List<IUserVo> selectedList) {
        if (selectedList.size() == 0) {
            return;
        }
        showLoadingDialog();
        disposables.add(AppDataManager.getInstance().getFrequentUsersSource().addFrequentUsers(selectedList)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribeWith(new io.reactivex.observers.DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        SelectPersonNewActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ErrorMessages.handleFrequencyError(e, (code, errorMsg) -> showToastText(errorMsg));
                    }
                }));
    }

    /**
     * Copies through a UserVo array, so every element must really be a UserVo; any other IUserVo
     * type makes toArray throw ArrayStoreException.
     */
    private ArrayList<UserVo> toUserVoList(List<IUserVo> userVos) {
        ArrayList<UserVo> userVoList = new ArrayList<>();
        Collections.addAll(userVoList, userVos.toArray(new UserVo[0]));
        return userVoList;
    }

    /**
     * Adds the chosen users to the chat group whose id comes from the Intent's "cid" extra, which
     * must hold a number for Long.valueOf to parse. An empty list returns before any call.
     */
    private void joinGroup(List<IUserVo> selectedList) {
        if (selectedList.size() == 0) {
            return;
        }
        String cid = getIntent().getStringExtra("cid");
        if (selectedList == null || selectedList.size() == 0) {
            ToastUtils.showTextToast(this, getString(R.string.no_person_select));
        } else {
            showLoadingDialog();
            AppDataManager.getInstance().getImDataSource().addGroupMembers(Long.valueOf(cid), selectedList,
                    new DataCallback2<Void>(this) {
                        @Override
                        public void onDataSuccess(Void aVoid) {
                            dismissLoadingDialog();
                            SelectPersonNewActivity.this.finish();
                        }

                        @Override
                        public void onException(int error, String msg) {
                            dismissLoadingDialog();
                            // Codes 629 and 630 are not passed to the default error handling: they
                            // show group_join_apply_msg and close the screen as on success.
                            if (error == 629 || error == 630) {
                                ToastUtils.showTextToast(SelectPersonNewActivity.this, getString(R.string.group_join_apply_msg));
                                SelectPersonNewActivity.this.finish();
                            } else {
                                super.onException(error, msg);
                            }
                        }
                    });
        }
    }


    /**
     * Starts searches only while the current fragment waits for search input or is a search-result
     * page (type 12); on other pages text changes are ignored.
     */
    private TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (currentFragment.isWaitingSearch() || currentFragment.isType12()) {
                SelectFragmentVO fragmentVO = currentFragment.getFragmentVo();
                // With empty text the call passes key "" and the box also reads "", so
                // showSearchResult clears the current list; when only fragmentVO is null and text
                // is present, the keys differ and nothing is refreshed.
                if (s.length() <= 0 || fragmentVO == null) {
                    deleteIv.setVisibility(View.GONE);
                    showSearchResult("", null, null, false);
                    return;
                }
                // The last argument is false on a type-12 page and true elsewhere, so a first
                // search leaves from the waiting page while further typing stays on the result
                // page.
                getPresenter().searchSelectPerson(s.toString(), fragmentVO, fragmentVO.getData(), !currentFragment.isType12());
                deleteIv.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Hides the bar in single-choice mode and on type-11 pages. Otherwise it builds a summary from
     * the four counts and joins only the non-zero ones with commas, e.g. 3 users, 0 departments
     * and 1 group give the select_detail text plus "3人,1个群". Confirm is enabled only while at
     * least one count is positive.
     */
    private void updateSelectBottom() {
        if (!rule.isMultipleChoice() || currentFragment.getFragmentType() == 11) {
            selectBottomLayout.setVisibility(View.GONE);
            return;
        }
        selectBottomLayout.setVisibility(View.VISIBLE);
        if (rule.getUserSetSize() > 0 || rule.getBranchSetSize() > 0 || rule.getGroupSetSize() > 0 || rule.getTagSetSize() > 0) {
            boolean hasPre = false;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(getString(R.string.select_detail));
            if (rule.getUserSetSize() > 0) {
                stringBuilder.append(rule.getUserSetSize())
                        .append("人");
                hasPre = true;
            }
            if (rule.getBranchSetSize() > 0) {
                if (hasPre) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(rule.getBranchSetSize())
                        .append("个部门");
                hasPre = true;
            }
            if (rule.getGroupSetSize() > 0) {
                if (hasPre) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(rule.getGroupSetSize())
                        .append("个群");
                hasPre = true;
            }
            if (rule.getTagSetSize() > 0) {
                if (hasPre) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(rule.getTagSetSize())
                        .append("个组");
            }

            chooseTv.setText(stringBuilder);
            confirmBtn.setText(getString(R.string.confirm));
            confirmBtn.setEnabled(true);
        } else {
            chooseTv.setText("请选择");
            confirmBtn.setText(getString(R.string.confirm));
            confirmBtn.setEnabled(false);
        }
    }


    /**
     * Three header states: a type-12 page shows the search box holding its query as title, a page
     * waiting for search shows an empty search box, and any other page shows the title text, with
     * the search icon only on type 1 or type 9 pages, and hides the keyboard.
     */
    private void refreshHeader() {
        String title = currentFragment.getTitle();
        if (currentFragment.isType12()) {
            titleTv.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
            searchFi.setVisibility(View.GONE);
            // The text is written only when it differs, and silently, so coming back to a result
            // page does not start another search; the cursor goes to the end so typing continues
            // the query.
            if (!searchEt.getText().toString().equals(title)) {
                setSearchTextSilently(title);
                if (!TextUtils.isEmpty(title)) {
                    searchEt.setSelection(title.length());
                }
            }
        } else if (currentFragment.isWaitingSearch()) {
            titleTv.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
            searchFi.setVisibility(View.GONE);
        } else {
            titleTv.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
            if (currentFragment.isType1OrType9()) {
                searchFi.setVisibility(View.VISIBLE);
            } else {
                searchFi.setVisibility(View.GONE);
            }
            titleTv.setText(title);
            hideSoftInput();
        }
    }

    /**
     * Hands the users to CreateGroupActivity, together with any mail passed in through the "mail"
     * extra, and closes this screen, so the result of that screen does not return here.
     */
    private void createGroup(List<IUserVo> users, String defaultName) {
        CreateGroupActivity.start(this, toUserVoList(users), defaultName,
                (MailShareVO) getIntent().getParcelableExtra("mail"));
        finish();
    }

    /**
     * One pick opens a single chat: with mail for bizType 8, or for bizType 2 the group found by
     * getGroupByName for that uid, falling back to creating a group named after the user. Several
     * picks create a group named from default_group and the current user's name: through
     * CreateGroupActivity for bizType 8, directly for bizType 2. The fullMembers list is not read
     * here.
     */
    private void openChat(List<IUserVo> selectedList, List<IUserVo> fullMembers) {
        if (selectedList.size() == 1) {
            String uid = selectedList.get(0).getUid();
            String name = selectedList.get(0).getName();
            if (rule.getBizType() == 8) {
                ChatDetailActivity.openChatWithMailNamed(this, uid, name, 1,
                        (MailShareVO) getIntent().getParcelableExtra("mail"));
                finish();
            } else if (rule.getBizType() == 2) {
                GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroupByName(uid);
                if (groupVo != null) {
                    ChatDetailActivity.openChat(this, String.valueOf(groupVo.cid), 2, false);
                    finish();
                } else {
                    createGroupWithName(selectedList, name, 1);
                }
            }
        } else {
            if (rule.getBizType() == 8) {
                String defaultName = getString(R.string.default_group, AccountManager.getInstance().getUserName());
                createGroup(selectedList, defaultName);
            } else if (rule.getBizType() == 2) {
                String defaultName = getString(R.string.default_group, AccountManager.getInstance().getUserName());
                createGroupWithName(selectedList, defaultName, 1);
            }
        }
    }

    /**
     * Creates a chat group of the given type with the chosen users, then opens it and closes this
     * screen on success; other failures go to the default DataCallback2 handling.
     */
    private void createGroupWithName(List<IUserVo> selectedList, String groupName, int type) {
        if (!CommonUtils.isNotBlank(groupName)) {
            String newName = groupName.trim();
            showLoadingDialog();
            AppDataManager.getInstance().getImDataSource().createGroup(selectedList, newName, type, 0L,
                    new DataCallback2<String>(this) {
                        @Override
                        public void onException(int error, String msg) {
                            dismissLoadingDialog();
                            // Error 631 shows a version_old notice; on confirm the loop keeps the
                            // last user whose uid is not the current user's, and a single chat
                            // with that user opens holding a version_old_remind text that includes
                            // UrlConfig.shareBaseUrl. If every user is the current user the uid
                            // stays empty and no chat opens.
                            if (error == 631) {
                                com.belrebex.base.core.widget.dialog.DialogUtils.showTitledConfirmWithText(SelectPersonNewActivity.this,
                                        getString(R.string.schedule_remind),
                                        getString(R.string.version_old),
                                        getString(R.string.confirm),
                                        () -> {
                                            String uid = "";
                                            String userName = "";
                                            for (IUserVo userVo : selectedList) {
                                                if (!userVo.getUid().equals(AccountManager.getInstance().getUid())) {
                                                    uid = userVo.getUid();
                                                    userName = userVo.getName();
                                                }
                                            }
                                            if (!TextUtils.isEmpty(uid)) {
                                                ChatDetailActivity.openChatWithText(SelectPersonNewActivity.this, uid, userName, 1,
                                                        getString(R.string.version_old_remind, UrlConfig.shareBaseUrl));
                                            }
                                        });
                            } else {
                                super.onException(error, msg);
                            }
                        }

                        @Override
                        public void onDataSuccess(String cid) {
                            dismissLoadingDialog();
                            ChatDetailActivity.openChat(SelectPersonNewActivity.this, cid, 2, false);
                            finish();
                        }
                    });
        } else {
            ToastUtils.showTextToast(this, getString(R.string.name_error));
        }
    }

    /**
     * Picks the fragment class by page type: 3 gets the my-group page, 2 and 6 to 12 share the
     * common page, and any other type, including the first page's type unless it is in those
     * lists, gets the main page. All receive the shared rule and this activity as callback.
     */
    private void showFragment(SelectFragmentVO selectFragmentVO) {
        BaseSelectFragment fragment;
        int fragmentType = selectFragmentVO.getFragmentType();
        switch (fragmentType) {
            case 3:
                fragment = SelectMyGroupFragment.newInstance(selectFragmentVO, rule, this);
                break;
            case 2:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                fragment = SelectCommonFragment.newInstance(selectFragmentVO, rule, this);
                break;
            default:
                fragment = SelectMainFragment.newInstance(selectFragmentVO, rule, this);
        }
        pushFragment(fragment);
    }

    @Override
    public SelectPersonSearcher createPresenter() {
        return new SelectPersonSearcher();
    }


    /**
     * With openSearchPage the waiting page is reset and a new type-12 page is pushed with the key
     * as its title, so back returns to the page the search began on. Otherwise the result is
     * applied only if the box still shows the same key, which drops results of an earlier query
     * that come back after the user typed on.
     */
    @Override
    public void showSearchResult(String key, SelectVO mustUsers, List<SelectVO> users, boolean openSearchPage) {
        if (openSearchPage) {
            currentFragment.setWaitSearch(false);
            //打开搜索结果页
            SelectFragmentVO selectFragmentVO = new SelectFragmentVO(12, key, mustUsers, users);
            showFragment(selectFragmentVO);
        } else {
            if (searchEt.getText().toString().equals(key)) {
                //直接刷新数据
                currentFragment.getFragmentVo().setList(users);
                currentFragment.getFragmentVo().setTitle(key);
                currentFragment.loadData();
            }
        }
    }

    /**
     * Codes 1 and 2 select one item or a list, 3 and 4 deselect one item or a list, 5 opens a
     * page, 6 searches again inside the current result page using the callback's item as data.
     */
    @Override
    public void onCallback(SelectCallbackVo callbackVo) {
        switch (callbackVo.getActionCode()) {
            case 1:
                List<SelectVO> selectVOList = new ArrayList<>();
                selectVOList.add(callbackVo.getSelectVO());
                onSelected(selectVOList, true);
                break;
            case 2:
                onSelected(callbackVo.getSelectVOList(), true);
                break;
            case 3:
                List<SelectVO> selectVOList1 = new ArrayList<>();
                selectVOList1.add(callbackVo.getSelectVO());
                onSelected(selectVOList1, false);
                break;
            case 4:
                onSelected(callbackVo.getSelectVOList(), false);
                break;
            case 5:
                if (callbackVo.getSelectFragmentVO() != null) {
                    // Cancels any pending search first, so its result cannot land on the page
                    // about to be pushed.
                    presenter.cancelSearch();
                    showFragment(callbackVo.getSelectFragmentVO());
                }
                break;
            case 6:
                getPresenter().searchSelectPerson(currentFragment.getTitle(),
                        currentFragment.getFragmentVo(), callbackVo.getSelectVO(), true);
                break;
            default:
                break;
        }
    }

    /**
     * Back steps out one level: first from search-waiting mode, clearing the box without starting
     * a search, then off the fragment stack while more than one page remains, and only from the
     * first page asks to confirm leaving the selection. The stack check keeps popFragment from
     * emptying the stack.
     */
    @Override
    public void onBackPressed() {
        if (currentFragment.isWaitingSearch()) {
            currentFragment.setWaitSearch(false);
            setSearchTextSilently("");
            refreshHeader();
        } else if (fragmentStack.size() > 1) {
            popFragment();
        } else {
            DialogUtils.showMessageWithCallback(this, getString(R.string.cancel_select_hint), this::finish);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The animation theme is applied before super.onCreate, which is where the layout is
        // inflated.
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        String uid = AccountManager.getInstance().getUid();
        // Without a logged-in uid the screen closes before rule or any fragment exists, so no
        // other method runs against a null rule or currentFragment.
        if (TextUtils.isEmpty(uid)) {
            finish();
            return;
        }
        // The rule is built before the listeners and the first fragment because showFragment,
        // refreshHeader and updateSelectBottom all read it.
        rule = new SelectRuleVO(this, getIntent());

        initListeners();

        SelectFragmentVO fragmentVO = rule.getFirstFragmentVO();

        showFragment(fragmentVO);
    }

    private void initListeners() {
        setDebouncedClick(back, v -> {
            onBackPressed();
        });

        // Opening search clears the box silently, so no search runs, puts the page in waiting mode
        // and switches the header; the keyboard is shown 200 ms later, after the box has been made
        // visible and focused.
        setDebouncedClick(searchFi, v -> {
            setSearchTextSilently("");
            currentFragment.setWaitSearch(true);
            refreshHeader();
            searchEt.requestFocus();
            searchEt.postDelayed(() -> showKeyboard(this, searchEt), 200);
        });

        searchEt.addTextChangedListener(searchWatcher);

        // On release of Enter with text present only the keyboard is hidden, since searching
        // already follows each text change; returning false lets the EditText handle the key as
        // usual.
        searchEt.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                if (!searchEt.getText().toString().equals("")) {
                    hideSoftInput();
                }
            }
            return false;
        });

        // Clearing goes through the watcher, not setSearchTextSilently, so the empty-text branch
        // hides this icon and empties the result list.
        setDebouncedClick(deleteIv, v -> {
            searchEt.setText("");
        });

        setDebouncedClick(confirmBtn, v -> {
            confirm();
        });
    }

    /**
     * Refuses to go on with nothing selected or with more than the rule's maximum, showing the
     * limit in the toast. Only when rule.shouldBackUsers is true is the selection resolved through
     * the presenter and sent to dispatchResult; otherwise the raw sets are returned as the
     * activity result.
     */
    private void confirm() {
        if (rule.getAllSetSize() <= 0) {
            showToastMessage(getString(R.string.no_person_select));
            return;
        } else if (rule.isOverMax()) {
            ToastUtils.showTextToast(this, getString(R.string.exceed_max_select,
                    rule.getMaxCount()));
            return;
        }

        if (rule.shouldBackUsers()) {
            // Both lists are copied into new ArrayLists, which is what lets addUsersToOrg later
            // cast the first one to ArrayList.
            getPresenter().resolveSelection(rule, (users, branches) -> dispatchResult(new ArrayList<>(users), new ArrayList<>(branches)));
        } else {
            returnSelection();
        }
    }

    /**
     * bizType 1 returns the totals, preselected must-select entries included; every other type
     * returns only what the user added. Each list is stored under two keys so callers may read
     * either name.
     */
    private void returnResult(List<UserVo> totalUserList, List<UserVo> realUserList,
                              List<BranchVo> totalBranchList, List<BranchVo> realBranchList) {
        Intent intent = new Intent();
        if (rule.getBizType() != 1) {
            IntentWrapper.putExtra(intent, "userList", realUserList);
            IntentWrapper.putExtra(intent, "branchList", realBranchList);
            IntentWrapper.putExtra(intent, "ret_data", realUserList);
            IntentWrapper.putExtra(intent, "retBranchList", realBranchList);
        } else {
            IntentWrapper.putExtra(intent, "userList", totalUserList);
            IntentWrapper.putExtra(intent, "branchList", totalBranchList);
            IntentWrapper.putExtra(intent, "ret_data", totalUserList);
            IntentWrapper.putExtra(intent, "retBranchList", totalBranchList);
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Requires at least two pages on the stack: after the pop, peek must still find one, or Stack
     * throws EmptyStackException. The page below is rebuilt through replace, then the header and
     * bottom bar follow the new current page.
     */
    private void popFragment() {
        fragmentStack.pop();
        currentFragment = fragmentStack.peek();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.select_content_layout, currentFragment);
        fragmentTransaction.commit();
        refreshHeader();
        updateSelectBottom();
    }

    /**
     * Stack, current page and displayed fragment change together so they stay equal; refreshHeader
     * and updateSelectBottom run after, since both read currentFragment.
     */
    private void pushFragment(BaseSelectFragment fragment) {
        fragmentStack.push(fragment);
        currentFragment = fragment;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.select_content_layout, fragment);
        fragmentTransaction.commit();
        refreshHeader();
        updateSelectBottom();
    }

    /**
     * Sends the recommendation with the given reason. On success the time is stored under
     * "recommend_admin_" plus the org id (org 42 gives "recommend_admin_42") before closing with
     * RESULT_OK. On failure only a toast shows and the dialog stays open, so the user can retry.
     */
    private void recommendAdmin(long orgId, String uid, String reason) {
        disposables.add(AppDataManager.getInstance().getContactsDataSource().recommendOrgAdmin(uid, orgId, reason).
                compose(RxSchedulers.applyIoCompletable()).subscribeWith(new io.reactivex.observers.DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        PrefsHelper.getInstance().putLong2("recommend_admin_" + orgId, System.currentTimeMillis());
                        SelectPersonNewActivity.this.setResult(RESULT_OK);
                        SelectPersonNewActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showTextToast(SelectPersonNewActivity.this, ErrorMessage.getErrorMessage(SelectPersonNewActivity.this, (Exception) e));
                    }
                }));
    }

    /**
     * Shows the chosen user's avatar and name in a confirm dialog; confirming sends a meeting-room
     * reminder to that user in the current org, with the outcome reported by SendObserver.
     */
    private void showRemindDialog(IUserVo userVo) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_meeting_room_remind, null);
        LinearLayout layout = (LinearLayout) view;
        TextView descTv = layout.findViewById(R.id.description_tv);
        descTv.setText(getString(R.string.remind_dialog_description));
        AvatarImageView avatarIv = layout.findViewById(R.id.avatar);
        TextView nameTv = layout.findViewById(R.id.name);
        avatarIv.setVisibility(View.VISIBLE);
        nameTv.setVisibility(View.VISIBLE);
        avatarIv.setAvatarByUser(userVo.getName(), String.valueOf(userVo.getUid()));
        nameTv.setText(userVo.getName());
        CommonDialog commonDialog = new CommonDialog(this, () -> {
            long orgId = AccountManager.getInstance().getCurrentOrgId();
            AppDataManager.getInstance().getMeetingRoomSource().sendRemind(orgId, String.valueOf(userVo.getUid())).subscribeWith(new SendObserver(SelectPersonNewActivity.this));
        });
        commonDialog.setTitleAndDesc(getString(R.string.remind_dialog_title), "");
        commonDialog.setCustomView(view);
        commonDialog.show();
    }

    /**
     * The watcher is removed around setText so the change starts no search; callers use this
     * whenever they change the box themselves.
     */
    private void setSearchTextSilently(String text) {
        searchEt.removeTextChangedListener(searchWatcher);
        searchEt.setText(text);
        searchEt.addTextChangedListener(searchWatcher);
    }

    /**
     * Returns the user as the result only after the share dialog is confirmed; cancelling leaves
     * the screen open for another pick.
     */
    private void showShareDialog(IUserVo vo) {
        CommonDialog commonDialog = new CommonDialog(this, () -> {
            returnSingleUser(vo);
        });
        commonDialog.setTitleText(getString(R.string.share_uban_text));
        commonDialog.show();
    }

    /**
     * The reason typed in the dialog is required; setKeepOpenOnConfirm keeps the dialog open so an
     * empty reason only shows a hint and can be corrected. Confirm and cancel clicks are each
     * reported to analytics.
     */
    private void showRecommendAdminDialog(IUserVo vo) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_edittext_layout, null);
        EditText editText = view.findViewById(R.id.editText);
        CommonDialog dialog = new CommonDialog(this, () -> {
            String reason = editText.getText().toString();
            if (!TextUtils.isEmpty(reason)) {
                recommendAdmin(vo.getOrgId(), vo.getUid() + "", reason);
                DotClickReporter.report(EventIds.contactsRaRecommendreasonConfirmClick);
            } else {
                ToastUtils.showTextToast(this, getString(R.string.recommend_admin_empty_tip));
            }

        });
        dialog.setCancelListener(() -> {
            DotClickReporter.report(EventIds.contactsRaRecommendreasonCancelClick);
        });
        dialog.setKeepOpenOnConfirm(true);
        dialog.setTitleAndDesc(getString(R.string.recommend_admin_title, vo.getName()), getString(R.string.recommend_admin_tip, vo.getName()));
        editText.setHint(R.string.recommend_admin_hint);
        dialog.setCustomView(view);
        dialog.show();
    }

    /**
     * 管理员设置
     */
    private void setAdmin(IUserVo vo, int type) {
        // The role type from onSingleUserSelected (0 or 2) goes both to the server call and to
        // SetRoleObserver, which handles the outcome.
        CommonDialog dialog = new CommonDialog(this, () -> {
            showLoadingDialog();
            disposables.add(AppDataManager.getInstance().getContactsDataSource().addOrgAdminWithRole(vo.getOrgId(), vo.getUid(), vo.getMobile(), vo.getName(), type, true)
                    .compose(RxSchedulers.applyIoCompletable()).subscribeWith(new SetRoleObserver(this, type)));
        });
        dialog.setTitleText(getString(R.string.set_admin_title));
        dialog.show();
    }

    /**
     * An empty or null list still finishes with RESULT_OK but without an Intent, so callers must
     * handle a null data Intent. Every element must be a UserVo, or the cast throws
     * ClassCastException.
     */
    private void returnUsers(List<IUserVo> userVoList) {
        if (CollectionUtils.isEmptyCollection(userVoList)) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        List<UserVo> retList = new ArrayList<>(userVoList.size());
        for (IUserVo userVo : userVoList) {
            retList.add((UserVo) userVo);
        }
        Intent intent = new Intent();
        IntentWrapper.putExtra(intent, "userList", retList);

        // "ret_data" gets the original IUserVo list, while "userList" gets the cast copy.
        IntentWrapper.putExtra(intent, "ret_data", userVoList);

        setResult(RESULT_OK, intent);
        finish();
    }

    private void returnSingleUser(IUserVo userVo) {
        List<IUserVo> list = new ArrayList<>();
        list.add(userVo);
        returnUsers(list);
    }

    /**
     * Total lists hold everything in the rule's sets; real lists drop the must-select entries.
     * Example: users {A, B, C} with must-select {A} give a total of A, B and C and a real list of
     * B and C. With no must-select entries both lists are the same object.
     */
    private void returnSelection() {

        List<UserVo> totalUserList = SelectPersonUtils.getUsers(rule.getUserSelectSet());
        List<UserVo> realUserList;
        if (CollectionUtils.isNotEmptyCollection(rule.getMustSelectSet())) {
            HashSet temp = new HashSet<>(rule.getUserSelectSet());
            temp.removeAll(rule.getMustSelectSet());

            realUserList = SelectPersonUtils.getUsers(temp);
        } else {
            realUserList = totalUserList;
        }

        List<BranchVo> totalBranchList = SelectPersonUtils.getBranches(rule.getBranchSelectSet());
        List<BranchVo> realBranchList;
        if (CollectionUtils.isNotEmptyCollection(rule.getMustSelectSet())) {
            HashSet temp = new HashSet<>(rule.getBranchSelectSet());
            temp.removeAll(rule.getMustSelectSet());

            realBranchList = SelectPersonUtils.getBranches(temp);
        } else {
            realBranchList = totalBranchList;
        }

        returnResult(totalUserList, realUserList, totalBranchList, realBranchList);
    }

    /**
     * Single-choice return for a pick that is not handled as a user: an item with user data goes
     * into the user list, otherwise its BranchVo goes into the branch list, and an item with
     * neither returns nothing and leaves the screen open. The total lists are passed as null.
     */
    private void returnSelectVo(SelectVO selectVO) {
        List<UserVo> totalUserList = new ArrayList<>();
        List<BranchVo> totalBranchList = new ArrayList<>();
        if (selectVO.getUserVO() != null) {
            totalUserList.add(selectVO.getUserVO());
        } else {
            if (selectVO.getData(BranchVo.class) == null) {
                return;
            }
            totalBranchList.add(selectVO.getData(BranchVo.class));
        }

        //userlist 或者 branchlist
        returnResult(null, totalUserList, null, totalBranchList);
    }

    /**
     * Single choice acts on the first item only: a user goes to onSingleUserSelected when the rule
     * returns users, any item goes to returnSelectVo otherwise. Multiple choice updates the rule's
     * sets, then redraws the top page and the bottom bar so both show the new counts.
     */
    private void onSelected(List<SelectVO> selectVOList, boolean isSelect) {
        if (CollectionUtils.isEmptyCollection(selectVOList)) {
            return;
        }
        if (!rule.isMultipleChoice()) {
            // single choice: return the picked item right away
            if (rule.shouldBackUsers()) {
                UserVo userVO = selectVOList.get(0).getUserVO();
                if (userVO != null) {
                    onSingleUserSelected(userVO);
                }
            } else {
                returnSelectVo(selectVOList.get(0));
            }
        } else {
            rule.handleSelect(selectVOList, isSelect);
            // The stack top is currentFragment, so this redraws the page the user is looking at.
            fragmentStack.peek().refreshData();
            updateSelectBottom();
            // Group members are synced only for selections; deselecting syncs nothing.
            if (isSelect) {
                getPresenter().syncGroupMembers(selectVOList);
            }
        }
    }

    /**
     * Each bizType sets what a single pick does: 12 asks before sharing, 13 asks for a
     * recommendation reason, 14 and 15 set an admin role of type 0 or 2, 16 sends a reminder, 21
     * asks before returning a contact card, 22 opens a single chat, 23 opens or creates a group
     * chat. Type 17 takes no action, and all other types return the user as the result.
     */
    private void onSingleUserSelected(IUserVo vo) {
        switch (rule.getBizType()) {
            case 12:
                showShareDialog(vo);
                return;
            case 13:
                showRecommendAdminDialog(vo);
                return;
            case 14:
                setAdmin(vo, 0);
                return;
            case 15:
                setAdmin(vo, 2);
                return;
            case 16:
                showRemindDialog(vo);
                return;
            case 17:
                break;
            case 21:
                com.belrebex.base.core.widget.dialog.DialogUtils.showConfirm(this,
                        "将" + vo.getName() + "的个人名片发送到本聊天？", () -> returnSingleUser(vo));
                break;
            case 22:
                ChatDetailActivity.openChatOrSingleBox(this, vo.getUid(), vo.getName(), 1);
                return;
            case 23: {
                // Looks up an existing group by the user's uid; if none exists, one of type 3 is
                // created with only that user and named after them.
                GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroupByName(vo.getUid());
                if (groupVo != null) {
                    ChatDetailActivity.openChat(this, String.valueOf(groupVo.cid), 2, false);
                    finish();
                } else {
                    List<IUserVo> list = new ArrayList<>();
                    list.add(vo);
                    createGroupWithName(list, vo.getName(), 3);
                }
                return;
            }
            default:
                returnSingleUser(vo);
                return;
        }
    }

    /**
     * One user who is not the current user, or two users of whom one is the current user, get a
     * single chat with the other person. A lone pick of the current user sends nothing. Every
     * other case creates a group of type 0 named from default_group and forwards the message into
     * it as a type-2 conversation.
     */
    private void sendToUsers(List<IUserVo> selectedList) {
        if (selectedList == null || selectedList.size() == 0) {
            return;
        } else if (selectedList.size() == 1) {
            IUserVo vo = selectedList.get(0);
            if (vo.getUserId() == Long.valueOf(AccountManager.getInstance().getUid())) {
                return;
            } else {
                sendMessage(vo.getUid(), 1, vo.getName());
            }
            return;
        } else if (selectedList.size() == 2) {
            IUserVo firstUser = selectedList.get(0);
            IUserVo secondUser = selectedList.get(1);
            if (firstUser.getUserId() == Long.valueOf(AccountManager.getInstance().getUid())) {
                sendMessage(secondUser.getUid(), 1, secondUser.getName());
                return;
            } else if (secondUser.getUserId() == Long.valueOf(AccountManager.getInstance().getUid())) {
                sendMessage(firstUser.getUid(), 1, firstUser.getName());
                return;
            }
        }
        String defaultName = getString(R.string.default_group, AccountManager.getInstance().getUserName());
        showLoadingDialog();
        AppDataManager.getInstance().getImDataSource().createGroup(selectedList, defaultName, 0, 0L,
                new DataCallback2<String>(this) {
                    @Override
                    public void onException(int error, String msg) {
                        super.onException(error, msg);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onDataSuccess(String cid) {
                        dismissLoadingDialog();
                        sendMessage(cid, 2, defaultName);
                    }
                });
    }

    /**
     * Reads what to forward from the Intent: a single "message", or a "messageList" from the group
     * in "srcGroupId", defaulting to 0. When no local conversation exists for the cid, a new
     * ChatConversation is built from cid, name and type, so the forward also works for a chat or
     * group just created.
     */
    private void sendMessage(String cid, int type, String name) {
        long srcGroupId = getIntent().getLongExtra("srcGroupId", 0);
        ForwardMessageVo messageVo = getIntent().getParcelableExtra("message");
        ArrayList messages = (ArrayList) IntentWrapper.getExtra(getIntent(), "messageList");
        boolean isFromOutsideShare = getIntent().getBooleanExtra("fromOutside", false);
        //分享的消息
        if (messageVo != null && isFromOutsideShare && messageVo.getType() == 10) {
            ShareOutsideDialog dialog = new ShareOutsideDialog(this, msg -> {
                ChatConversation chatConversation = (ChatConversation) AppDataManager.getInstance().getImDataSource().getConversation(cid);
                if (chatConversation == null) {
                    chatConversation = new ChatConversation();
                    chatConversation.setCid(cid);
                    chatConversation.setConversationName(name);
                    chatConversation.setConversationType(type);
                }
                chatConversation.forwardMessage(messageVo, false, false);
                if (!TextUtils.isEmpty(msg)) {
                    chatConversation.sendText(msg, false, null, null,
                            false, false);
                }
                new ShareSuccessDialog(this, new ConfirmListener(this), messageVo.getAssistant().getFrom()).show();
            }, messageVo);
            if (!dialog.isShowing()) {
                dialog.show();
            }
            return;
        }
        ForwardDialog forwardDialog = new ForwardDialog(this, () -> {
            ChatConversation chatConversation = (ChatConversation) AppDataManager.getInstance().getImDataSource().getConversation(cid);
            if (chatConversation == null) {
                chatConversation = new ChatConversation();
                chatConversation.setCid(cid);
                chatConversation.setConversationName(name);
                chatConversation.setConversationType(type);
            }

            // A single message is used in place of the list; with neither present the dialog still
            // reports success and closes.
            if (messageVo != null) {
                chatConversation.forwardToConversation(srcGroupId, messageVo, true);
            } else if (CollectionUtils.isNotEmptyCollection(messages)) {
                chatConversation.forwardMessagesFromGroup(srcGroupId, messages);
            }

            ToastUtils.showTextToast(this, getString(R.string.send_success));
            setResult(RESULT_OK);
            finish();
        });
        // Type 1 treats cid as a user id for a single avatar, and type 2 parses it as a numeric
        // group id.
        if (type == 1) {
            forwardDialog.showSingleAvatar(cid, name);
        } else if (type == 2) {
            forwardDialog.showGroupAvatar(Long.valueOf(cid), name);
        }
        if (!forwardDialog.isShowing()) {
            forwardDialog.show();
        }
    }

    /**
     * Routes the resolved selection by bizType. The first list is used by the call, group-call,
     * meeting-order, remind and org-add flows, by type 1 and by openChat; the second by group
     * join, frequent contacts, phone select (type 9), message forward (type 11) and the default
     * result. Flows that open another screen close this one at once; the others close it only
     * after their own call succeeds.
     */
    private void dispatchResult(List<IUserVo> totalUserList, List<IUserVo> realUserList) {

        switch (rule.getBizType()) {
            case 1:
                returnUsers(totalUserList);
                break;

            case 2:
            case 8:
            case 23:
                openChat(totalUserList, realUserList);
                break;

            case 6:
                GroupPhoneCallActivity.startCallFromUsers(this, totalUserList);
                finish();
                break;

            case 20:
                addUsersToOrg((ArrayList<IUserVo>) totalUserList);
                break;

            case 7:
                GroupPhoneCallActivity.startCallWithSyncOrderFromUsers(this, totalUserList);
                finish();
                break;

            case 3:
                joinGroup(realUserList);
                break;

            case 4:
                addMembers(realUserList);
                break;

            case 5:
                PhoneSelectActivity.startWithUsers(this, totalUserList);
                finish();
                break;

            case 9:
                openPhoneSelect(realUserList);
                break;

            case 10:
                TeamRemindVo teamRemindVo = new TeamRemindVo();
                String subject = getIntent().getStringExtra("subject");
                teamRemindVo.setContent(TextUtils.isEmpty(subject) ? getString(R.string.mail_no_subject) : subject);
                teamRemindVo.setFromSource(1);
                teamRemindVo.setMembersFromUserVo(totalUserList);
                CreateOrEditNewRemindActivity.startWithRemind(this, teamRemindVo);
                finish();
                break;

            case 11:
                sendToUsers(realUserList);
                break;

            case 25:
                OrderPhoneMemberConfirmActivity.start(this, totalUserList);
                finish();
                break;

            default:
                returnUsers(realUserList);
                break;
        }
    }

    /**
     * Converts each user into a ClientUser placed in the org and department taken from the
     * Intent's addToOrgId, addToDeptId and addToDeptName extras (ids default to 0), then saves
     * them all in one background call.
     */
    public void addUsersToOrg(ArrayList<IUserVo> list) {

        if (CollectionUtils.isEmptyCollection(list)) {
            return;
        }
        long orgId = getIntent().getLongExtra("addToOrgId", 0);
        long deptId = getIntent().getLongExtra("addToDeptId", 0);
        String deptName = getIntent().getStringExtra("addToDeptName");
        ArrayList<ClientUser> clientUsers = new ArrayList<>();
        for (IUserVo userVo : list) {
            ClientUser clientUser = new ClientUser();
            clientUser.setUserName(userVo.getName());
            clientUser.setMobile(userVo.getMobile());
            clientUser.setVirtualCellPhone(userVo.getVirtualCellPhone());
            clientUser.setVirtualCode(userVo.getVirtualCode());
            clientUser.setEmail(userVo.getEmail());
            clientUser.setWorkPhone(userVo.getWorkPhone());
            clientUser.setShortNum(userVo.getShortNum());
            clientUser.setTitle(userVo.getTitle());

            clientUser.setOrgId(orgId);
            clientUser.setDeptId(deptId);
            clientUser.setDeptName(deptName);
            clientUsers.add(clientUser);
        }

        showLoading();
        disposables.add(new OrgSyncRepository().saveUsers(clientUsers, true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                pair -> {
                    hideLoading();
                    // A non-empty first value in the returned pair is shown in a tip dialog that
                    // closes the screen once dismissed. Otherwise a department update event is
                    // posted so other screens reload, and the screen closes with a success toast.
                    if (pair != null && !TextUtils.isEmpty(pair.first)) {
                        showTipDialog(pair.first);
                    } else {
                        EventBus.getDefault().post(new EventOnUpdateDeptment());
                        hideLoading();
                        showToastRes(R.string.admin_add_user_success);
                        finish();
                    }
                },
                error -> {
                    hideLoading();
                    ErrorMessages.handleCommonError(error, (code, errorMsg) -> {
                        showToastText(errorMsg);
                    });
                }));
    }

    /**
     * The cancel button is hidden and both confirm and cancel close the dialog and then the
     * screen, so the message is read before leaving.
     */
    public void showTipDialog(String message) {
        dialog = new CommonDialog(this, () -> {
            dialog.dismiss();
            finish();
        });
        dialog.setCancelListener(() -> {
            dialog.dismiss();
            finish();
        });
        dialog.hideCancelButton();
        dialog.setConfirmText(getString(R.string.i_know));
        dialog.setTitleAndDesc("", message);
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_people_new;
    }

    /**
     * Full launcher: besides the type and org it passes selectMeType, the preselected branches and
     * users, the users shown as not selectable and the default page type, all read back by
     * SelectRuleVO.
     */
    public static void startWithSelection(Activity activity, int bizType, int selectMeType, long orgId, List<IBranchVo> selectedBranchList,
                                          List<IUserVo> selectedList, ArrayList<IUserVo> unableList, int defaultType, boolean returnUser, int requestCode) {
        Intent intent = new Intent(activity, SelectPersonNewActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("orgId", orgId);
        intent.putExtra("selectMeType", selectMeType);
        IntentWrapper.putExtra(intent, "selectedBranchList1", selectedBranchList);
        IntentWrapper.putExtra(intent, "selectedList1", selectedList);
        IntentWrapper.putExtra(intent, "unableList1", unableList);
        intent.putExtra("defaultType", defaultType);
        intent.putExtra("returnUser", returnUser);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as startWithSelection without selectMeType and the list of users that cannot be
     * selected.
     */
    public static void startWithLists(Activity activity, int bizType, long orgId, List<IBranchVo> selectedBranchList,
                                      List<IUserVo> selectedList, int defaultType, boolean returnUser, int requestCode) {
        Intent intent = new Intent(activity, SelectPersonNewActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("orgId", orgId);
        IntentWrapper.putExtra(intent, "selectedBranchList1", selectedBranchList);
        IntentWrapper.putExtra(intent, "selectedList1", selectedList);
        intent.putExtra("defaultType", defaultType);
        intent.putExtra("returnUser", returnUser);
        activity.startActivityForResult(intent, requestCode);
    }
}
