/*
 * Runs a multi-page contact picker. onCreate reads the launch extras into a limit, preset users,
 * locked users and source flags, then opens a first page: an organization tree, a single source
 * list, or a combined main page. Later pages go onto fragmentStack, and the title that was on
 * screen goes onto titleStack, so back navigation can pop both together. Every page built here
 * gets the same selectedUserMap, unableUserMap and unableUsers through configure and reports taps
 * back through onPersonSelect. That method adds or removes users, whole branches or tags, then
 * calls refreshSelection to redraw the avatar strip, the counter and the current page. Typed text
 * runs as a delayed SearchTask whose results reach a search result page through
 * applySearchResults, and confirm, or a single tap in single mode, hands the chosen users to the
 * action chosen by bizType or returns them as the activity result.
 */
package com.belrebex.qoffice.biz.contacts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.reflect.TypeToken;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.exception.ErrorMessage;
import com.belrebex.base.core.model.MailShareVO;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.WifiUtils;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.belrebex.component.widget.recyclerview.RecyclerItemClickListener;
import com.belrebex.component.widget.textview.NestedEditText;
import com.belrebex.core.eventbus.EventOnUpdateDeptment;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.core.widget.dialog.ForwardDialog;
import com.belrebex.core.widget.dialog.ShareOutsideDialog;
import com.belrebex.core.widget.dialog.ShareSuccessDialog;
import com.belrebex.protocol.entsrv.ClientUser;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.circle.ui.admin.AddForbidUserActivity;
import com.belrebex.qoffice.biz.circle.ui.admin.ForbidMainActivity;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.contacts.adapter.UserAvatarAdapter;
import com.belrebex.qoffice.biz.contacts.data.impl.TagGroupRepository;
import com.belrebex.qoffice.biz.contacts.fragment.LetterIndexFragment;
import com.belrebex.qoffice.biz.contacts.fragment.OnPersonSelectListener;
import com.belrebex.qoffice.biz.contacts.fragment.OrgSelectFragment;
import com.belrebex.qoffice.biz.contacts.fragment.RecentGroupPersonSelectFragment;
import com.belrebex.qoffice.biz.contacts.fragment.SearchResultFragment;
import com.belrebex.qoffice.biz.contacts.fragment.SelectFriendFragment;
import com.belrebex.qoffice.biz.contacts.fragment.SelectGroupFragment;
import com.belrebex.qoffice.biz.contacts.fragment.SelectGroupFragment2;
import com.belrebex.qoffice.biz.contacts.fragment.SelectGroupFragment3;
import com.belrebex.qoffice.biz.contacts.fragment.SelectGroupMemberFragment;
import com.belrebex.qoffice.biz.contacts.fragment.SelectMainFragment2;
import com.belrebex.qoffice.biz.contacts.fragment.SelectPersonBaseFragment;
import com.belrebex.qoffice.biz.contacts.fragment.SelectPersonListFragment;
import com.belrebex.qoffice.biz.contacts.fragment.SelectPhoneContactsFragment;
import com.belrebex.qoffice.biz.contacts.fragment.SelectTagFragment;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.RecentGroupVo;
import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.search.SearchResult;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.CreateGroupActivity;
import com.belrebex.qoffice.biz.im.data.impl.ChatConversation;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.persondetail.dialog.CallOptionDialogs;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.biz.workbench.newremind.CreateOrEditNewRemindActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.enterprise.admin.OrgSyncRepository;
import com.belrebex.qoffice.userstatus.model.UserStatusVO;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.service.PhoneCallApi;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import de.greenrobot.event.EventBus;

import com.annimon.stream.function.BiConsumer;
import app.core.service.locator.ServiceLocator;
import app.avatar.AppUtils;
import app.avatar.ErrorMessages;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

/**
 * Each page created below gets this activity as the last configure argument, so every selection on
 * a page comes back through onPersonSelect. The View.OnClickListener side covers only the back,
 * search and confirm buttons.
 */
public class SelectPersonActivity extends SwipeBackActivity implements View.OnClickListener, OnPersonSelectListener {

    /**
     * Static, so it is shared by every instance of the activity. onCreate fills it from
     * preferences only when needType carries the 4096 flag, and onDestroy empties it in place.
     */
    public static List<String> yunshixunAccounts = null;
    /**
     * Users picked in this session, in pick order. They count toward maxCount, enable the confirm
     * button and feed the avatar strip. Every add or remove must also update selectedUserMap,
     * because membership tests go through the map, not this list.
     */
    private ArrayList<IUserVo> selectedUsers = new ArrayList<>();
    /**
     * Backing list of the avatar adapter. refreshSelection rebuilds it as a copy of selectedUsers,
     * and the strip's tap handler reads positions from this copy.
     */
    private ArrayList<IUserVo> displayedUsers = new ArrayList<>();
    /**
     * Selected users keyed through AppUtils according to needType. The same map instance is handed
     * to every page through configure, so pages see changes made here without a separate update
     * call.
     */
    private Map<String, IUserVo> selectedUserMap = new HashMap<>();
    /**
     * Keys of the form orgId + "-" + departmentId for branches whose members were added as a
     * whole, e.g. org 12, department 345 gives "12-345". The set is shared with the org, main and
     * search pages. removeBranchMembers and removeDeptFromPending drop keys again.
     */
    private Set<String> selectedBranchKeys = new HashSet<>();
    /**
     * Ids of tags whose members were added together. removeUser drops a tag id as soon as one of
     * that tag's members is deselected.
     */
    private Set<Long> selectedTagIds = new HashSet<>();
    /**
     * Tag groups by id. It is handed to SelectTagFragment in showTagReceiver; in this class it is
     * only read, in removeUser, to find the tags that contain a user.
     */
    private Map<Long, TagGroupVO> tagGroupMap = new HashMap<>();
    /**
     * Users locked in as already chosen. selectedCount counts them against maxCount, but they are
     * kept out of selectedUsers, so the avatar strip never shows them and they can't be removed.
     * Several confirm branches prepend them to the hand-off list.
     */
    private ArrayList<IUserVo> preselectedUsers = new ArrayList<>();
    /**
     * Users from the unable extras. The list goes to AppUtils.isSelectable and to every page
     * through configure.
     */
    private ArrayList<IUserVo> unableUsers = new ArrayList<>();
    /**
     * Locked users by key. It holds the preset list when defaultType is 0, plus the own user when
     * selectMeType is 2. Every add path skips users found here.
     */
    private Map<String, IUserVo> unableUserMap = new HashMap<>();
    /**
     * Upper bound for selectedCount. A value of 1 turns on single mode in onCreate, and the value
     * also sets the width of the avatar strip in initViews.
     */
    private int maxCount;
    private int needType;
    private int bizType;
    /**
     * 1 when maxCount is 1. A tap then runs the bizType action or finishes with that one user
     * instead of toggling it, and the bottom bar and confirm button are hidden.
     */
    private int singleMode;
    private int selectMeType;
    /**
     * Bit set choosing the sources of the first page and of the combined search. onCreate replaces
     * 0 from the intent with 127, which has every bit from 1 to 64 set.
     */
    private int itemType;
    private View bottomLayout;
    private View emptyView;
    private TextView titleView;
    private View searchView;
    private View searchLayout;
    private NestedEditText searchEditText;
    private UserAvatarAdapter adapter;
    private RecyclerView recyclerView;
    private CustomizedButton confirmButton;
    private FragmentManager fragmentManager;
    private ImageView deleteButton;
    /**
     * Page on screen now. pushFragment pushes it onto fragmentStack before another page replaces
     * it, and handleBack and onBackPressed compare against it.
     */
    private Fragment currentFragment;
    /**
     * fragmentStack and titleStack are parallel. pushFragment adds a fragment together with the
     * title that was shown with it, and each pop of one in this class is paired with a pop of the
     * other, so both keep the same size.
     */
    private Stack<Fragment> fragmentStack = new Stack<>();
    private Stack<String> titleStack = new Stack<>();
    /**
     * Organization that searches are scoped to. A nonzero value sends SearchTask to the per-org
     * searches. onCreate, showOrganization and showBranch set it, and switchFragment sets it back
     * to 0 when the main page is shown again.
     */
    private long orgId;
    private CommonDialog dialog;
    /**
     * Content of the remind for bizType 10. An empty or missing subject falls back to a fixed
     * string resource.
     */
    private String subject = "";
    /**
     * A nonzero value turns the preset list into ordinary removable selections; 0 locks the preset
     * users as preselected.
     */
    private int defaultType;
    /**
     * Last posted search. It is kept so the next keystroke can cancel it and so postSearch can
     * reuse its keyword for a narrower source.
     */
    private SearchTask searchTask;
    /**
     * Single reused page for type 0 searches. Each "search more" request builds a new page
     * instead, so back returns to the broader results.
     */
    private SearchResultFragment searchResultFragment;
    /**
     * Users from the selecteUserList extra. applySearchResults matches typed text against them
     * locally, and when no departments are set they replace the source results entirely.
     */
    private ArrayList<UserVo> localUsers = new ArrayList<>();
    /**
     * Departments from the depart extra. When the list is non-empty, SearchTask restricts an org
     * search to these departments.
     */
    private ArrayList<Long> departIds;
    /**
     * Lowercased text typed last. Search callbacks compare their own keyword to it and drop
     * results for older text.
     */
    private String searchKeyword;
    /**
     * Set just before code empties the search field, so the empty-text event that follows keeps
     * the search page as it is. The text watcher then clears the flag again.
     */
    boolean suppressSearch;
    private long templateId;
    private int templateType;

    /**
     * addToOrgId, addToDeptId and addToDeptName are the target of bizType 20. addUsersToDept
     * copies them into each ClientUser it builds.
     */
    private long addToOrgId;
    private long addToDeptId;
    private String addToDeptName;
    /**
     * Source type of the page on screen. switchFragment, showOrganization and showBranch set it,
     * e.g. 6 when an org is opened with isShare, 3 for the letter index and 2 for phone contacts.
     * SearchTask tests it alongside its own searchType.
     */
    private int fragmentType;
    /**
     * When true, the activity opens straight into the search bar, and backing out of search with
     * no page under it leaves through confirmExit instead of closing the bar.
     */
    private boolean onlySearch = false;
    /**
     * From the fromOutside extra. Together with a forwarded message of type 10 it selects
     * ShareOutsideDialog in sendMessageTo.
     */
    private boolean fromOutside;


    /**
     * Implemented by a page that needs refreshView after every change to the selection.
     * switchFragment records the shown page as the target when it implements this.
     */
    public interface Refreshable {
        void refreshView();
    }

    /**
     * Last shown page that implements Refreshable. It stays set while a later page that doesn't
     * implement the interface is shown, and onDestroy clears it.
     */
    private Refreshable refreshTarget;

    /**
     * Posted on VolleyManager's handler with a 50 ms delay. It picks one search source from orgId,
     * searchType and fragmentType, and each callback passes the results to applySearchResults with
     * the same searchType.
     */
    class SearchTask implements Runnable {

        /**
         * Already lowercased by the text watcher. postSearch copies it into a new task with a
         * different searchType.
         */
        private String keyword;
        /**
         * 0 for the combined search started by typing; 1 to 7 come from postSearch for the "search
         * more" requests, e.g. 5 from searchMoreFriend and 7 from searchMoreDept.
         */
        public int searchType;

        public SearchTask(String keyword, int searchType) {
            this.keyword = keyword;
            this.searchType = searchType;
        }

        @Override
        public void run() {
            // Inside an organization the search stays in it: the org-wide search, which is told
            // whether fragmentType is 6, or, when departIds is non-empty, a search limited to
            // those departments.
            if (orgId != 0) {
                if (departIds == null || departIds.size() <= 0) {
                    AppDataManager.getInstance().getContactSearchSource().searchUserByIdWithCallback(orgId, fragmentType == 6, keyword, new DataCallback2<List<SearchResult>>(SelectPersonActivity.this) {
                        @Override
                        public void onDataSuccess(List<SearchResult> data) {
                            // Results whose keyword differs from the latest typed text are
                            // dropped, so a slow reply for older text can't replace the results
                            // for newer text.
                            if (keyword.equals(searchKeyword)) {
                                applySearchResults(data, keyword, searchType);
                            }
                        }
                    });
                } else {
                    AppDataManager.getInstance().getContactSearchSource().searchUsersByIdFiltered(orgId, departIds, keyword, false, new DataCallback2<List<SearchResult>>(SelectPersonActivity.this) {
                        @Override
                        public void onDataSuccess(List<SearchResult> data) {
                            if (keyword.equals(searchKeyword)) {
                                applySearchResults(data, keyword, searchType);
                            }
                        }
                    });
                }
            } else {
                // Without an org, the first matching branch wins. Only the combined branch needs
                // both codes to be 0; every later branch matches when either searchType or
                // fragmentType has its value. For example, typing on the phone contacts page
                // (searchType 0, fragmentType 2) falls through to the phone branch.
                if (searchType == 0 && fragmentType == 0) {
                    // Each flag tests one bit of itemType. With the default 127 every flag is set.
                    // With 369 (256+64+32+16+1) the dept, friends and bit-64 flags are set, while
                    // phone, group and rolodex are off, except that bizType 21 turns rolodex on.
                    boolean isShareCard = bizType == 21;
                    boolean includeDept = (itemType & 1) == 1;
                    boolean includeFriends = (itemType & 16) == 16;
                    boolean includePhone = (itemType & 4) == 4;
                    boolean includeRolodex = (itemType & 8) == 8 || isShareCard;
                    boolean includeGroup = (itemType & 2) == 2;
                    boolean includeBit64 = (itemType & 64) == 64;
                    // includeDept fills two arguments of searchCombined.
                    AppDataManager.getInstance().getContactSearchSource()
                            .searchCombined(keyword, includeDept, includeDept, includePhone, includeRolodex, includeGroup, includeFriends, includeBit64,
                                    new DataCallback2<List<SearchResult>>(SelectPersonActivity.this) {
                                        @Override
                                        public void onDataSuccess(List<SearchResult> data) {
                                            if (keyword.equals(searchKeyword)) {
                                                applySearchResults(data, keyword, searchType);
                                            }
                                        }
                                    });
                } else if (searchType == 1 || fragmentType == 1) {
                    AppDataManager.getInstance().getContactSearchSource().searchUsersFiltered(null, false, keyword, new DataCallback2<List<SearchResult>>(SelectPersonActivity.this) {
                        @Override
                        public void onDataSuccess(List<SearchResult> data) {
                            if (keyword.equals(searchKeyword)) {
                                applySearchResults(data, keyword, searchType);
                            }
                        }
                    });
                } else if (searchType == 6 || fragmentType == 6) {
                    AppDataManager.getInstance().getContactSearchSource().searchUsersFiltered(null, true, keyword, new DataCallback2<List<SearchResult>>(SelectPersonActivity.this) {
                        @Override
                        public void onDataSuccess(List<SearchResult> data) {
                            if (keyword.equals(searchKeyword)) {
                                applySearchResults(data, keyword, searchType);
                            }
                        }
                    });
                } else if (searchType == 2 || fragmentType == 2) {
                    AppDataManager.getInstance().getContactSearchSource().searchMobileContactsFiltered(keyword, new DataCallback2<List<SearchResult>>(SelectPersonActivity.this) {
                        @Override
                        public void onDataSuccess(List<SearchResult> data) {
                            if (keyword.equals(searchKeyword)) {
                                // Phone contact, rolodex and friend hits carry their own record
                                // types, so each one is wrapped into a UserVo before display.
                                // applySearchResults reads userVo.uid to avoid listing local users
                                // twice.
                                if (data != null && data.size() > 0) {
                                    for (SearchResult searchResult : data) {
                                        searchResult.userVo = new UserVo().setFromContacts(searchResult.contacts);
                                    }
                                }
                                applySearchResults(data, keyword, searchType);
                            }
                        }
                    });
                } else if (searchType == 3 || fragmentType == 3) {
                    AppDataManager.getInstance().getContactSearchSource().searchRolodexWithCallback(keyword, new DataCallback2<List<SearchResult>>(SelectPersonActivity.this) {
                        @Override
                        public void onDataSuccess(List<SearchResult> data) {
                            if (keyword.equals(searchKeyword)) {
                                if (data != null && data.size() > 0) {
                                    for (SearchResult searchResult : data) {
                                        searchResult.userVo = new UserVo().setFromRolodex(searchResult.rolodexVo);
                                    }
                                }
                                applySearchResults(data, keyword, searchType);
                            }
                        }
                    });
                } else if (searchType == 4 || fragmentType == 4) {
                    AppDataManager.getInstance().getContactSearchSource().searchTribsWithCallback(keyword, true, new DataCallback2<List<SearchResult>>(SelectPersonActivity.this) {
                        @Override
                        public void onDataSuccess(List<SearchResult> data) {
                            if (keyword.equals(searchKeyword)) {
                                applySearchResults(data, keyword, searchType);
                            }
                        }
                    });
                } else if (searchType == 5 || fragmentType == 5) {
                    AppDataManager.getInstance().getContactSearchSource().searchFriendsWithCallback(keyword, new DataCallback2<List<SearchResult>>(SelectPersonActivity.this) {
                        @Override
                        public void onDataSuccess(List<SearchResult> data) {
                            if (keyword.equals(searchKeyword)) {
                                if (data != null && data.size() > 0) {
                                    for (SearchResult searchResult : data) {
                                        searchResult.userVo = new UserVo().setFromFriend(searchResult.friendVo);
                                    }
                                }
                                applySearchResults(data, keyword, searchType);
                            }
                        }
                    });
                } else if (searchType == 7 || fragmentType == 7) {
                    AppDataManager.getInstance().getContactSearchSource().searchDepartmentsWithCallback(null, keyword, new DataCallback2<List<SearchResult>>(SelectPersonActivity.this) {
                        @Override
                        public void onDataSuccess(List<SearchResult> data) {
                            if (keyword.equals(searchKeyword)) {
                                applySearchResults(data, keyword, searchType);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Opens the picker for a result with a limit of 1000 and the given users preset. No
     * defaultType is sent, so onCreate locks those users as preselected.
     */
    public static void launchForResult(Activity activity, int bizType, int showType, int itemTypes, ArrayList<UserVo> userList, int resultCode) {
        Intent intent = new Intent(activity, SelectPersonActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("selectMeType", showType);
        intent.putExtra("itemType", itemTypes);
        IntentWrapper.putExtra(intent, "selectedList", userList);
        intent.putExtra("count", 1000);
        activity.startActivityForResult(intent, resultCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * With the search bar open and a page other than the search result page on screen, back
     * returns to the top of the stack if the search page is still stacked; otherwise it closes the
     * bar, or exits in onlySearch mode. With the search page itself on screen, the bar closes and
     * one page is popped. Without search, back pops one page, or offers to exit at the root.
     */
    @Override
    public void onBackPressed() {
        if (searchLayout.getVisibility() == View.VISIBLE) {
            if (currentFragment != searchResultFragment && fragmentStack.size() >= 0) {
                // Stack.search gives a 1-based distance from the top, or -1 when the object is
                // absent, so position > 0 means the search result page is still somewhere on the
                // stack.
                int position = fragmentStack.search(searchResultFragment);
                Fragment f = null;
                String title;
                if (position > 0) {
                    f = fragmentStack.pop();
                    title = titleStack.pop();
                } else {
                    title = "";
                }
                if (f != null) {
                    switchFragment(f);
                    titleView.setText(titleFor(title));
                } else if (onlySearch) {
                    confirmExit();
                } else {
                    titleView.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.GONE);
                    searchEditText.setText("");
                    searchView.setVisibility(View.VISIBLE);
                    hideSoftInput();
                }
                return;
            }
            // Reached when the search result page is on screen. The bar is closed and the keyboard
            // hidden, then the code below pops the page under the search page.
            if (!onlySearch) {
                titleView.setVisibility(View.VISIBLE);
                searchLayout.setVisibility(View.GONE);
                searchEditText.setText("");
                searchView.setVisibility(View.VISIBLE);
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
            }
        }
        // The page and its title are popped together so the two stacks stay the same size.
        if (fragmentStack.size() > 0) {
            switchFragment(fragmentStack.pop());
            String title = titleStack.pop();
            titleView.setText(titleFor(title));
        } else {
            confirmExit();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            handleBack();
        } else if (id == R.id.search) {
            // Opening search also brings up an empty search result page through resetSearch, after
            // the keyboard has been requested.
            showSearchBar();
            CommonUtils.showKeyboard(SelectPersonActivity.this, searchEditText);
            resetSearch();
        } else if (id == R.id.btn_confirm) {
            confirm();
        }
    }

    @Override
    protected void onCreate(Bundle instance) {
        CommonUtils.applyPushAnimationTheme(SelectPersonActivity.this);
        // No saved state: the pages are built again below from the intent, and a page that the
        // system brought back would lack the selection and callback that configure gives it.
        super.onCreate(null);
        // Without an account id the activity ends at once. Later steps such as addSelfUser parse
        // this id as a long.
        if (TextUtils.isEmpty(AccountManager.getInstance().getUid())) {
            finish();
            return;
        }
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_select_people);
        fromOutside = getIntent().getBooleanExtra("fromOutside", false);
        subject = getIntent().getStringExtra("subject");
        needType = getIntent().getIntExtra("needType", 1);
        bizType = getIntent().getIntExtra("bizType", 0);
        // Without a count extra the limit is 500, so single mode needs an explicit count of 1.
        maxCount = getIntent().getIntExtra("count", 500);
        selectMeType = getIntent().getIntExtra("selectMeType", 0);
        onlySearch = getIntent().getBooleanExtra("onlySearch", false);
        orgId = getIntent().getLongExtra("orgId", 0);
        // A caller passing 0 is treated like one passing 127, so it gets every source bit from 1
        // to 64.
        itemType = getIntent().getIntExtra("itemType", 127);
        if (itemType == 0) {
            itemType = 127;
        }
        defaultType = getIntent().getIntExtra("defaultType", 0);
        templateId = getIntent().getLongExtra("templateId", 0);
        templateType = getIntent().getIntExtra("templateType", 0);
        addToOrgId = getIntent().getLongExtra("addToOrgId", 0);
        addToDeptId = getIntent().getLongExtra("addToDeptId", 0);
        addToDeptName = getIntent().getStringExtra("addToDeptName");
        // A non-empty selectedList extra replaces selectedList1. The copy loop turns whatever list
        // type was passed into an ArrayList.
        ArrayList<UserVo> selectedList = (ArrayList<UserVo>) IntentWrapper.getExtra(getIntent(), "selectedList1");
        List<UserVo> selectListTmp = (List<UserVo>) IntentWrapper.getExtra(getIntent(), "selectedList");
        if (selectListTmp != null && selectListTmp.size() > 0) {
            selectedList = new ArrayList<>();
            for (UserVo userVo : selectListTmp) {
                selectedList.add(userVo);
            }
        }
        if (selectedList != null && selectedList.size() > 0) {
            // defaultType decides the role of preset users. Nonzero adds them as normal picks that
            // can be removed. 0 locks them as preselected users and enters them in unableUserMap,
            // so every add path skips them.
            if (defaultType != 0) {
                selectedUsers.addAll(selectedList);
                AppUtils.putUsersIntoMap(needType, selectedUserMap, new ArrayList<IUserVo>(selectedList));
            } else {
                preselectedUsers.addAll(selectedList);
                AppUtils.putUsersIntoMap(needType, unableUserMap, new ArrayList<IUserVo>(selectedList));
            }
        }
        // The unable lists follow the same rule: a non-empty unableList replaces unableList1.
        List<UserVo> unableList = (List<UserVo>) IntentWrapper.getExtra(getIntent(), "unableList1");
        List<UserVo> unableListTmp = (List<UserVo>) IntentWrapper.getExtra(getIntent(), "unableList");
        if (unableListTmp != null && unableListTmp.size() > 0) {
            unableList = new ArrayList<UserVo>();
            for (UserVo userVo : unableListTmp) {
                unableList.add(userVo);
            }
        }
        if (unableList != null && unableList.size() > 0) {
            unableUsers.addAll(unableList);
        }
        // The per-org JSON list is read only when needType carries the 4096 flag. A missing entry
        // gives an empty list rather than null.
        if (AppUtils.hasFlag4096(needType)) {
            String yunshixunAccount = PrefsHelper.getInstance().getString("yunshixun_account" + orgId);
            if (!TextUtils.isEmpty(yunshixunAccount)) {
                yunshixunAccounts = (List<String>) JsonUtils.fromJsonType(yunshixunAccount, new TypeToken<List<String>>() {
                }.getType());
            } else {
                yunshixunAccounts = new ArrayList<>();
            }
        }
        // Derived after count is read and before initViews, which hides the bottom bar in single
        // mode.
        singleMode = maxCount == 1 ? 1 : 0;
        fragmentManager = getSupportFragmentManager();
        // initViews must run before any page is shown, because pushFragment reads titleView and
        // switchFragment changes searchView.
        initViews();
        loadUserStatus();

        // Org entry: taken when orgId is set and itemType is 1 or 127. A 0 from the intent has
        // already become 127 above.
        if (orgId != 0 && (itemType == 0 || itemType == 1 || itemType == 127)) {
            String orgName = AccountManager.getInstance().getOrgName(orgId);
            departIds = (ArrayList<Long>) getIntent().getSerializableExtra("depart");
            OrgSelectFragment fragment;
            ArrayList<UserVo> selectList = (ArrayList<UserVo>) IntentWrapper.getExtra(getIntent(), "selecteUserList");
            // A department list that contains 0 drops both departIds and the preset user list, so
            // the whole organization opens instead.
            if (departIds != null && departIds.size() > 0 && departIds.contains(0L)) {
                departIds = null;
                selectList = null;
            }
            // Restricted entry: departments, a preset user list, or both. The preset users also
            // become localUsers for local text matching. With a preset list and no department list
            // at all, the search button is hidden.
            if ((departIds != null && departIds.size() > 0) || (selectList != null && selectList.size() > 0)) {
                localUsers.clear();
                if (CollectionUtils.isNotEmptyCollection(selectList)) {
                    localUsers.addAll(selectList);
                }
                fragment = OrgSelectFragment.newInstanceForDepartments(orgId, departIds, selectedBranchKeys);
                fragment.setPresetUsers(selectList);
                if (departIds == null && selectList != null) {
                    searchView.setVisibility(View.GONE);
                }
            } else {
                fragment = OrgSelectFragment.newInstanceForOrg(orgId, 0, templateType, templateId, selectedBranchKeys, false);
            }
            // configure must run before the page is shown so that it shares this activity's
            // selection collections from the start.
            fragment.configure(singleMode, needType, selectedUserMap, unableUserMap, unableUsers, selectMeType, this);
            pushFragment(fragment, orgName);
            // addSelfUser runs before the first refreshSelection so the own user, when
            // selectMeType is 2 or 3, is already in the counter. The return skips the non-org page
            // choice below.
            addSelfUser();
            refreshSelection(false);
            return;
        }

        // (itemType | 4) == 4 holds only when no bit other than 4 is set. Each test here opens one
        // source page directly only when itemType is exactly that bit; any mix reaches the main
        // page. For example, 4 opens phone contacts, but 20 (16+4) opens the main page.
        if ((itemType | 4) == 4) {
            showMobileList(null);
        } else if ((itemType | 16) == 16) {
            showMyFriends();
        } else if ((itemType | 2) == 2) {
            showMyGroups();
        } else if ((itemType | 8) == 8) {
            showRolodex();
        } else if ((itemType | 256) == 256) {
            showTagReceiver();
        } else {
            // In onlySearch mode the bar opens at once and the keyboard is requested after 300 ms.
            // Otherwise the main page is shown without being stacked.
            if (onlySearch) {
                showSearchBar();
                ThreadUtils.runOnMainDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.showKeyboard(SelectPersonActivity.this, searchEditText);
                    }
                }, 300);
            } else {
                showSearchResults();
            }
        }
        addSelfUser();
        refreshSelection(false);
    }

    @Override
    protected void onDestroy() {
        // removeCallbacksAndMessages(null) clears everything pending on that handler, including a
        // posted SearchTask, so no pending search starts after the activity is gone.
        VolleyManager.getInstance().getHandler().removeCallbacksAndMessages(null);
        refreshTarget = null;
        fragmentStack.clear();
        // The static list is emptied in place, so any other holder of the same list object also
        // sees it empty.
        if (yunshixunAccounts != null) {
            yunshixunAccounts.clear();
        }
        currentFragment = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Default title, which bizType 24 replaces with a fixed text.
     */
    private String getTitleText() {
        String title = getString(R.string.select_person);
        if (bizType == 24) {
            title = "选择同事拨打短号";
        }
        return title;
    }

    /**
     * Returns the given title unchanged, except for bizType 24, where every pushed or restored
     * title becomes the same fixed text.
     */
    private String titleFor(String title) {
        String currentTitle = title;
        if (bizType == 24) {
            currentTitle = "选择同事拨打短号";
        }
        return currentTitle;
    }

    @Override
    public void onPersonSelect(EventSelectPerson event) {
        if (event.branchVo != null) {
            showBranch(event.branchVo, event.isShare);
        } else if (event.orgVo != null) {
            showOrganization(event.orgVo, event.isShare);
        } else if (event.isClickPhone) {
            showMobileList(event);
        } else if (event.isClickCard) {
            showRolodex();
        } else if (event.isClickGroup) {
            showMyGroups();
        } else if (event.isClickFriend) {
            showMyFriends();
        } else if (event.isClickTagReceiver) {
            showTagReceiver();
        } else if (event.isClickLatestReceiver || event.isClickMobileGroup) {
            showMobileGroup(event);
        } else if (event.groupId != 0) {
            showGroup(event.groupId);
        } else if (event.latestUserList != null) {
            showRecentGroup(event.latestUserList, event.recentGroupVo);
        } else if (event.searchMoreUser) {//搜索更多同事
            searchMoreUser();
        } else if (event.searchMoreShareUser) {
            searchMoreShareUser();
        } else if (event.searchMoreMobile) {
            searchMoreMobile();
        } else if (event.searchMoreRolodex) {
            searchMoreRolodex();
        } else if (event.searchMoreTrib) {
            searchMoreTrib();
        } else if (event.searchMoreFriend) {//搜索更多好友
            searchMoreFriend();
        } else if (event.searchMoreDept) {
            searchMoreDept();
        } else if (event.isClickLatestNotify) {
            showLatestNotify(event.orgId, event.templateType, event.templateId);
        } else if (!CollectionUtils.isEmptyCollection(event.allBranchIdList)) {
            //分组一键添加到此处
            showLoadingDialog();
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (event.isAdd) {
                        // Adds every member of each listed branch and its sub-branches. The
                        // event's own userList is added only when every branch fit under maxCount.
                        boolean isSuccess = addBranchesMembers(event.orgId, event.allBranchIdList, event.isShare);
                        if (isSuccess) {
                            addUsersInternal(event.userList);
                        }
                    } else {
                        // Removal walks the same branches, then also removes each listed user that
                        // is still selected.
                        removeBranchesMembers(event.orgId, event.allBranchIdList, event.isShare);
                        if (event.userList != null) {
                            for (IUserVo userVo : event.userList) {
                                if (AppUtils.isUserInMap(selectedUserMap, userVo, needType)) {
                                    removeUser(userVo);
                                }
                            }
                        }
                    }
                    ThreadUtils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            refreshSelection(true);
                        }
                    });
                }
            });
        } else if (event.selectBranch != null) {
            showLoadingDialog();
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (event.isAdd) {
                        // A single branch follows the same add or remove path; the add result is
                        // not checked here.
                        addBranchMembers(event.selectBranch.orgId, event.selectBranch.departmentId, event.isShare);
                    } else {
                        removeBranchMembers(event.selectBranch.orgId, event.selectBranch.departmentId, event.isShare);
                    }
                    ThreadUtils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            refreshSelection(true);
                        }
                    });
                }
            });
        } else if (event.userList != null) {
            // A group of users is added up to the limit. The tag id is recorded only when
            // addUsersInternal reports that all of them fit; an empty list also counts as a fit.
            if (event.isAdd) {
                if (addUsersInternal(event.userList)) {
                    if (event.tagId > 0) {
                        selectedTagIds.add(event.tagId);
                    }
                }
            } else {
                for (IUserVo userVo : event.userList) {
                    if (AppUtils.isUserInMap(selectedUserMap, userVo, needType)) {
                        removeUser(userVo);
                    }
                }
                // Removing the users also forgets their tag, even if other members of it stay
                // selected.
                if (event.tagId > 0) {
                    selectedTagIds.remove(event.tagId);
                }
            }
            refreshSelection(true);
        } else if (event.tagId > 0) {
            if (event.isAdd) {
                selectedTagIds.add(event.tagId);
            } else {
                selectedTagIds.remove(event.tagId);
            }
            if (event.userVo != null) {
                // Clearing the field with suppressSearch set keeps the search page and its
                // results. onUserPicked then toggles the user and redraws the selection.
                suppressSearch = true;
                searchEditText.setText("");
                onUserPicked((UserVo) event.userVo, false, event.isShare);
            }
        } else {
            if (event.userVo != null) {
                suppressSearch = true;
                searchEditText.setText("");
                onUserPicked((UserVo) event.userVo, false, event.isShare);
            }
        }
    }

    private void searchMoreDept() {
        postSearch(7);
    }

    private void searchMoreFriend() {
        postSearch(5);
    }

    private void searchMoreShareUser() {
        postSearch(6);
    }

    private void searchMoreUser() {
        postSearch(1);
    }

    private void searchMoreMobile() {
        postSearch(2);
    }

    private void searchMoreRolodex() {
        postSearch(3);
    }

    private void searchMoreTrib() {
        postSearch(4);
    }

    /**
     * Re-runs the last keyword against one source. Nothing happens before anything has been typed,
     * since no task exists yet. The results go to a new page because searchType is not 0.
     */
    private void postSearch(int searchType) {
        if (searchTask != null) {
            VolleyManager.getInstance().getHandler().removeCallbacks(searchTask);
            searchTask = new SearchTask(searchTask.keyword, searchType);
            VolleyManager.getInstance().getHandler().postDelayed(searchTask, 50);
        }
    }

    /**
     * On success, stores the current time under "recommend_admin_" plus the org id, returns
     * RESULT_OK and finishes. On failure the activity stays open and shows the error as a toast.
     */
    private void recommendAdmin(final long orgId, String recommendUid, String reason) {
        disposables.add(AppDataManager.getInstance().getContactsDataSource().recommendOrgAdmin(recommendUid, orgId, reason)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        PrefsHelper.getInstance().putLong2("recommend_admin_" + orgId, System.currentTimeMillis());
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is cast to Exception to get a message from ErrorMessage.
                        ToastUtils.show(SelectPersonActivity.this, ErrorMessage.getErrorMessage(SelectPersonActivity.this, (Exception) e));
                    }
                }));
    }

    private void loadUserStatus() {
        DisposableObserver<Map<Long, Map<String, UserStatusVO>>> observer = new DisposableObserver<Map<Long, Map<String, UserStatusVO>>>() {
            @Override
            public void onNext(Map<Long, Map<String, UserStatusVO>> map) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        };
        AppDataManager.getInstance().getUserStatusSource().getAllUserStatus().subscribe(observer);
        disposables.add(observer);
    }

    /**
     * The exit confirmation appears only when selectedUsers is non-empty; locked preselected users
     * alone don't trigger it.
     */
    private void confirmExit() {
        if (selectedUsers.size() > 0) {
            dialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    finish();
                }
            });
            dialog.setTitleText(getString(R.string.cancel_select_hint));
            dialog.show();
        } else {
            finish();
        }
    }

    /**
     * Lets the last recorded Refreshable page redraw after the selection changed. Without a target
     * this does nothing.
     */
    private void refresh() {
        if (refreshTarget != null) {
            refreshTarget.refreshView();
        }
    }

    /**
     * Besides showing f, this sets fragmentType and orgId for later searches, and shows the search
     * button only for the org, main, letter index and phone contacts pages. For every other page
     * type the button is hidden.
     */
    private void switchFragment(Fragment f) {
        if (f instanceof OrgSelectFragment
                || f instanceof SelectMainFragment2
                || f instanceof LetterIndexFragment
                || f instanceof SelectPhoneContactsFragment) {
            if (f instanceof SelectMainFragment2) {
                // Going back to the main page drops the org scope, so the next search uses the
                // combined search again.
                orgId = 0;
                fragmentType = 0;
            }
            if (f instanceof LetterIndexFragment) {
                fragmentType = 3;
            }
            if (f instanceof SelectPhoneContactsFragment) {
                fragmentType = 2;
            }
            searchView.setVisibility(View.VISIBLE);
        } else {
            searchView.setVisibility(View.GONE);
        }

        currentFragment = f;
        if (f instanceof Refreshable) {
            refreshTarget = (Refreshable) f;
        }

        // Every fragment in the manager is hidden first, so only f is visible. f is added on its
        // first show and only shown later, so a page popped from the stack keeps its state.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        List<Fragment> backs = fragmentManager.getFragments();
        for (Fragment f1 : backs) {
            ft.hide(f1);
        }
        if (!f.isAdded()) {
            ft.add(R.id.select_peopel_content, f);
            ft.commit();
        } else {
            ft.show(f);
            ft.commit();
        }
    }

    /**
     * Reads the title on screen before replacing it, so back can restore it; an empty currentTitle
     * keeps the old title. The first page has no current fragment, so nothing is stacked for it.
     */
    private void pushFragment(Fragment f, String currentTitle) {
        String backTitle = titleView.getText().toString();
        if (!TextUtils.isEmpty(currentTitle)) {
            titleView.setText(titleFor(currentTitle));
        }
        if (currentFragment != null) {
            fragmentStack.add(currentFragment);
            titleStack.add(backTitle);
        }
        switchFragment(f);
    }

    private void initViews() {
        initBackButton();
        bottomLayout = findViewById(R.id.select_bottom_layout);
        // In single mode the bottom bar with the strip and the confirm button is hidden, because a
        // tap finishes the choice directly.
        if (singleMode == 1) {
            bottomLayout.setVisibility(View.GONE);
        }
        emptyView = findViewById(R.id.choose_contact);
        titleView = findViewById(butterknife.R.id.title);
        String title = getTitleText();
        titleView.setText(title);
        searchView = findViewById(R.id.search);
        searchView.setOnClickListener(this);
        searchLayout = findViewById(R.id.et_search_layout);
        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        searchEditText = findViewById(R.id.et_search);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text: any pending task is cancelled and a new one is posted 50 ms
                // later, so fast typing runs only the search for the last text. For example,
                // typing "ab" quickly cancels the task for "a".
                if (s.length() > 0) {
                    if (searchTask != null) {
                        VolleyManager.getInstance().getHandler().removeCallbacks(searchTask);
                    }
                    VolleyManager.getInstance().getHandler().postDelayed(searchTask = new SearchTask(s.toString().toLowerCase(), 0), 50);
                    deleteButton.setVisibility(View.VISIBLE);
                    searchKeyword = s.toString().toLowerCase();
                    suppressSearch = false;

                } else {
                    deleteButton.setVisibility(View.GONE);
                    // Empty text: an ordinary clear resets the result page and the keyword. A
                    // clear done in code with suppressSearch set leaves both alone and only resets
                    // the flag.
                    if (!suppressSearch) {
                        resetSearch();
                        searchKeyword = "";
                    }
                    if (suppressSearch) {
                        suppressSearch = false;
                    }
                }
            }
        });
        searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter on key release with text in the field only hides the keyboard. Returning
                // false lets the field handle the key as usual.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP
                        && !searchEditText.getText().toString().equals("")) {
                    hideSoftInput();
                }
                return false;
            }
        });
        deleteButton = (ImageView) findViewById(R.id.img_delete);
        deleteButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                searchEditText.setText("");
            }
        });
        recyclerView = findViewById(R.id.recycler_view);
        // Orientation 0 gives a horizontal, non-reversed strip of avatars.
        LinearLayoutManager llManager = new LinearLayoutManager(this, 0, false);
        llManager.setInitialPrefetchItemCount(2);
        recyclerView.setLayoutManager(llManager);
        adapter = new UserAvatarAdapter(this, displayedUsers);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping an avatar deselects that user and redraws without scrolling. Positions
                // outside the current list are ignored.
                if (position >= 0 && position < displayedUsers.size()) {
                    IUserVo userVo = displayedUsers.get(position);
                    removeUser(userVo);
                    refreshSelection(false);
                }
            }
        }));
        // The strip takes a share of the screen width that shrinks as maxCount grows: 0.7 below
        // 100, 0.66 from 100, 0.6 from 1000. For example, a 1080-pixel screen with maxCount 500
        // gives (int)(1080 × 0.66) = 712 pixels.
        float weight = 0.7F;
        if (maxCount >= 1000) {
            weight = 0.6F;
        } else if (maxCount >= 100) {
            weight = 0.66F;
        }
        int width = (int) (this.getResources().getDisplayMetrics().widthPixels * weight);
        recyclerView.getLayoutParams().width = width;
    }

    private void showSearchBar() {
        titleView.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.GONE);
    }

    /**
     * Locked preselected users count too. For example, 3 picks plus the own locked user count as 4
     * against maxCount.
     */
    private int selectedCount() {
        return selectedUsers.size() + preselectedUsers.size();
    }

    /**
     * The counter shows selectedCount over maxCount, e.g. "4/10" in an English locale. The button
     * is enabled only when selectedUsers is non-empty, so locked users alone can't be confirmed.
     */
    private void updateConfirmButton() {
        if (singleMode == 0) {
            if (AppUtils.isEnglishLocale()) {
                confirmButton.setText(selectedCount() + "/" + maxCount);
            } else {
                confirmButton.setText(getString(R.string.selected, selectedCount(), maxCount));
            }
            if (selectedUsers.size() > 0) {
                confirmButton.setEnabled(true);
            } else {
                confirmButton.setEnabled(false);
            }
        } else {
            confirmButton.setVisibility(View.GONE);
        }

    }

    /**
     * Runs applySearchResults with no results and an empty keyword. This empties the result page
     * and, as a side effect, brings it forward or pushes it.
     */
    private void resetSearch() {
        applySearchResults(null, "", 0);
    }

    /**
     * Adds the branch's users, then recurses into its child branches. It returns false as soon as
     * maxCount stops an add, and users added up to that point stay selected. A leaf branch's key
     * is recorded once its users fit; a parent's key only after all children succeeded. A branch
     * cut off by the limit is therefore never marked as fully selected.
     */
    public boolean addBranchMembers(long orgId, long branchId, boolean isShare) {
        List<UserVo> users;
        // isShare picks which store supplies the members. Child branches always come from the
        // contacts DB manager.
        if (isShare) {
            users = ServiceLocator.getInstance().getContactsDbHelper().getUsersByDepartment(orgId, branchId);
        } else {
            users = ServiceLocator.getInstance().getContactsDbManager().findUserVosInDept(orgId, branchId);
        }
        List<BranchVo> subBranches = ServiceLocator.getInstance().getContactsDbManager().findChildBranches(orgId, branchId);
        if (users != null && users.size() > 0) {
            boolean isSuccess = addUsersInternal(users);
            if (!isSuccess) {
                return false;
            }
            if (subBranches == null || subBranches.size() == 0) {
                selectedBranchKeys.add(orgId + "-" + branchId);
            }
        } else {
            if (subBranches == null || subBranches.size() == 0) {
                selectedBranchKeys.add(orgId + "-" + branchId);
            }
        }
        if (subBranches != null && subBranches.size() > 0) {
            for (BranchVo branchVo : subBranches) {
                boolean isSuccess = addBranchMembers(orgId, branchVo.departmentId, isShare);
                if (!isSuccess) {
                    return false;
                }
            }
            selectedBranchKeys.add(orgId + "-" + branchId);
        }
        return true;
    }

    /**
     * Stops at the first branch that hits the limit. Branches added before it stay added.
     */
    boolean addBranchesMembers(long orgId, List<Long> branchIds, boolean isShare) {
        for (Long branchId : branchIds) {
            boolean isSuccess = addBranchMembers(orgId, branchId, isShare);
            if (!isSuccess) {
                return false;
            }
        }
        return true;
    }

    /**
     * Drops the branch key before removing the branch's selected members, then does the same for
     * each child branch. Users who are not selected are left alone.
     */
    public void removeBranchMembers(long orgId, long branchId, boolean isShare) {
        selectedBranchKeys.remove(orgId + "-" + branchId);
        List<UserVo> users;
        if (isShare) {
            users = ServiceLocator.getInstance().getContactsDbHelper().getUsersByDepartment(orgId, branchId);
        } else {
            users = ServiceLocator.getInstance().getContactsDbManager().findUserVosInDept(orgId, branchId);
        }
        if (users != null && users.size() > 0) {
            for (UserVo user : users) {
                if (AppUtils.isUserInMap(selectedUserMap, user, needType)) {
                    removeUser(user);
                }
            }
        }

        List<BranchVo> subBranches = ServiceLocator.getInstance().getContactsDbManager().findChildBranches(orgId, branchId);
        if (subBranches != null && subBranches.size() > 0) {
            for (BranchVo branchVo : subBranches) {
                removeBranchMembers(orgId, branchVo.departmentId, isShare);
            }
        }
    }

    public void removeBranchesMembers(long orgId, List<Long> branchIds, boolean isShare) {
        for (Long branchId : branchIds) {
            removeBranchMembers(orgId, branchId, isShare);
        }
    }

    /**
     * Returns true for a null or empty list. Capacity is checked before the loop and before each
     * user, so a list can be added only in part. For example, with maxCount 10 and 8 counted, a
     * list of 5 adds the first two eligible users, then shows a toast and returns false. Locked,
     * unselectable or already selected users are skipped without using up room.
     */
    private boolean addUsersInternal(List<UserVo> users) {
        if (users == null || users.size() == 0) {
            return true;
        }
        if (selectedCount() >= maxCount) {
            ToastUtils.show(this, getString(R.string.exceed_max_select, maxCount));
            return false;
        }
        for (IUserVo user : users) {
            if (selectedCount() >= maxCount) {
                ToastUtils.show(this, getString(R.string.exceed_max_select_all, maxCount));
                return false;
            }
            if (!AppUtils.isUserInMap(unableUserMap, user, needType) &&
                    AppUtils.isSelectable(user, unableUsers, needType, selectMeType)) {
                if (!AppUtils.isUserInMap(selectedUserMap, user, needType)) {
                    selectedUsers.add(user);
                    AppUtils.putUserIntoMap(needType, selectedUserMap, user);
                }
            }
        }
        return true;
    }

    /**
     * Builds the combined main page with the branch keys, itemType, bizType and org filter. It is
     * switched to without stacking, because it is used only as a first page.
     */
    private void showSearchResults() {
        SelectMainFragment2 fragment = SelectMainFragment2.newInstance();
        fragment.configure(singleMode, needType, selectedUserMap, unableUserMap, unableUsers, selectMeType, this);
        fragment.setSelectionState(selectedBranchKeys, itemType, bizType);
        fragment.setOrgIdFilter(orgId);
        switchFragment(fragment);
    }

    /**
     * Pushes a plain list of the given users, configured with the shared selection state, under
     * the given title.
     */
    public void showPersonList(String title, List<UserVo> users) {
        SelectPersonBaseFragment fragment = SelectPersonListFragment.newInstance(users);
        fragment.configure(singleMode, needType, selectedUserMap, unableUserMap, unableUsers, selectMeType, this);
        pushFragment(fragment, title);
    }

    public void applySearchResults(List<SearchResult> result, String keyword, int searchType) {
        Set<Long> users = new HashSet<>();
        if (result != null) {
            // With preset local users and no department list, the source results are discarded and
            // only local matches are shown. This clears the caller's list in place.
            if (CollectionUtils.isNotEmptyCollection(localUsers) && CollectionUtils.isEmptyCollection(departIds)) {
                result.clear();
            }
            if (result.size() > 0) {
                for (SearchResult searchResult : result) {
                    if (searchResult.userVo != null) {
                        users.add(searchResult.userVo.uid);
                    }
                }
            }
        } else {
            result = new ArrayList<>();
        }
        if (!TextUtils.isEmpty(keyword) && CollectionUtils.isNotEmptyCollection(localUsers)) {
            for (UserVo userVo : localUsers) {
                // A local user matches when the keyword occurs in the pinyin, the name or the
                // phone. A user whose uid is already among the results is not added a second time.
                if (!TextUtils.isEmpty(userVo.getPinyin()) && userVo.getPinyin().contains(keyword)
                        || !TextUtils.isEmpty(userVo.getName()) && userVo.getName().contains(keyword)
                        || !TextUtils.isEmpty(userVo.getPhone()) && userVo.getPhone().contains(keyword)
                ) {
                    if (!users.contains(userVo.uid)) {
                        SearchResult searchResult = new SearchResult();
                        searchResult.type = 1;
                        searchResult.userVo = userVo;
                        result.add(searchResult);
                    }
                }
            }
        }
        // A type 0 search updates the one reused page: it is refreshed if shown, returned to if it
        // sits just under the current page, and pushed otherwise. Other types get a fresh page
        // each time, so back returns to the earlier results.
        if (searchType == 0) {
            if (searchResultFragment == null) {
                searchResultFragment = SearchResultFragment.newInstance();
                searchResultFragment.configure(singleMode, needType, selectedUserMap, unableUserMap, unableUsers, selectMeType, this);
            }
            searchResultFragment.setSearchResults(result, keyword, selectedBranchKeys);
            if (currentFragment == searchResultFragment) {
                searchResultFragment.updateEmptyState();
            } else if (fragmentStack.size() > 0 && searchResultFragment == fragmentStack.peek()) {
                Fragment f = fragmentStack.pop();
                String title = titleStack.pop();
                titleView.setText(titleFor(title));
                switchFragment(f);
            } else {
                pushFragment(searchResultFragment, getTitleText());
            }
        } else {
            SearchResultFragment searchTempResultFragment = SearchResultFragment.newInstance();
            searchTempResultFragment.setSearchResults(result, keyword, selectedBranchKeys);
            searchTempResultFragment.configure(singleMode, needType, selectedUserMap, unableUserMap, unableUsers, selectMeType, this);
            pushFragment(searchTempResultFragment, getTitleText());
        }
    }

    /**
     * Brings the UI in line with the selection: counter and button, the strip's copy of
     * selectedUsers, an optional scroll to the newest avatar at the end, the empty hint, and the
     * current Refreshable page.
     */
    private void refreshSelection(boolean scroll) {
        updateConfirmButton();
        displayedUsers.clear();
        displayedUsers.addAll(selectedUsers);
        adapter.notifyDataSetChanged();
        if (scroll) {
            recyclerView.scrollToPosition(displayedUsers.size() - 1);
        }

        if (displayedUsers.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        refresh();
    }

    /**
     * When any branch is marked as fully selected, every stored record of the same person is
     * looked up in both stores: by id, and by mobile or email depending on the needType flags. The
     * departments of those records and their ancestors then lose their keys. After that, tags
     * containing the user's id are dropped, and last the user leaves the list and the map.
     */
    private void removeUser(IUserVo userVo) {
        if (!selectedBranchKeys.isEmpty()) {
            List<UserVo> usersTmp = new ArrayList<>();
            List<UserVo> usersTmp2 = new ArrayList<>();
            if (userVo.getUserId() >0) {
                List<UserVo> users = ServiceLocator.getInstance().getContactsDbHelper().getUsersByUid(userVo.getUserId());
                if (users != null && users.size() > 0) {
                    usersTmp2.addAll(users);
                }
                List<UserVo> users1 = ServiceLocator.getInstance().getContactsDbManager().findUserVosByUid(userVo.getUserId());
                if (users1 != null && users1.size() > 0) {
                    usersTmp.addAll(users1);
                }
            }
            if ((AppUtils.hasFlag2(needType) || AppUtils.hasFlag512(needType) || AppUtils.hasFlag128(needType)) && !TextUtils.isEmpty(userVo.getMobile())) {
                List<UserVo> users = ServiceLocator.getInstance().getContactsDbHelper().getUsersByMobile(userVo.getMobile());
                if (users != null && users.size() > 0) {
                    usersTmp2.addAll(users);
                }
                List<UserVo> users1 = ServiceLocator.getInstance().getContactsDbManager().findUsersByMobile(userVo.getMobile());
                if (users1 != null && users1.size() > 0) {
                    usersTmp.addAll(users1);
                }
            }
            if (AppUtils.hasFlag4(needType) && !TextUtils.isEmpty(userVo.getEmail())) {
                List<UserVo> users = ServiceLocator.getInstance().getContactsDbHelper().getUsersByEmail(userVo.getEmail());
                if (users != null && users.size() > 0) {
                    usersTmp2.addAll(users);
                }
                List<UserVo> users1 = ServiceLocator.getInstance().getContactsDbManager().findUsersByEmail(userVo.getEmail());
                if (users1 != null && users1.size() > 0) {
                    usersTmp.addAll(users1);
                }
            }

            if (usersTmp.size() > 0) {
                removeDeptFromPending(usersTmp, false);
            }
            if (usersTmp2.size() > 0) {
                removeDeptFromPending(usersTmp2, true);
            }
        }
        if (!selectedTagIds.isEmpty()) {
            List<Long> tmp = new ArrayList<>();
            for (long id : selectedTagIds) {
                TagGroupVO tagGroupVO = tagGroupMap.get(id);
                if (tagGroupVO != null && tagGroupVO.getTagUsers() != null) {
                    for (UserVo user : tagGroupVO.getTagUsers()) {
                        // Only positive ids match, so tag members without an id never cause a tag
                        // to be dropped.
                        if (user.uid > 0 && user.uid == userVo.getUserId()) {
                            tmp.add(tagGroupVO.getBId());
                            break;
                        }
                    }
                }
            }
            if (tmp.size() > 0) {
                for (long id : tmp) {
                    selectedTagIds.remove(id);
                }
            }
        }
        // Both removals take needType so the key matches the one used when the user was added.
        AppUtils.removeSelectedUser(selectedUsers, userVo, needType);
        AppUtils.removeUserFromMap(needType, selectedUserMap, userVo);
    }

    /**
     * Removes the departments of the given users, and their parent departments, from the selected branch keys.
     *
     * @param tmpUsers
     * @param isShare
     */
    private void removeDeptFromPending(List<UserVo> tmpUsers, boolean isShare) {
        // Collects department ids per organization so each org needs one branch lookup. For
        // example, users in org 5, departments 10 and 11, give {5: {10, 11}}.
        Map<Long, Set<Long>> deptIdsMap = new HashMap<>();
        for (UserVo userVo : tmpUsers) {
            if (deptIdsMap.containsKey(userVo.orgId)) {
                Set<Long> deptId = deptIdsMap.get(userVo.orgId);
                deptId.add(userVo.departmentId);
            } else {
                Set<Long> deptId = new HashSet<>();
                deptIdsMap.put(userVo.orgId, deptId);
                deptId.add(userVo.departmentId);
            }
        }

        for (Map.Entry<Long, Set<Long>> entry : deptIdsMap.entrySet()) {
            Set<Long> branchIds = entry.getValue();
            ArrayList<Long> ids = new ArrayList<>(branchIds);
            final long orgId = entry.getKey();
            List<BranchVo> branchVos;
            if (isShare) {
                branchVos = ServiceLocator.getInstance().getContactsDbHelper().getBranches(orgId, ids);
            } else {
                branchVos = ServiceLocator.getInstance().getContactsDbManager().findBranchVosByDeptIds(orgId, ids);
            }

            if (branchVos != null && branchVos.size() > 0) {

                for (BranchVo b : branchVos) {
                    if (selectedBranchKeys.contains(orgId + "-" + b.departmentId)) {
                        selectedBranchKeys.remove(orgId + "-" + b.departmentId);
                    }
                    // parentIds is a comma-separated list of ancestors, and each one loses its key
                    // too. For example, "1,3" in org 5 removes "5-1" and "5-3".
                    if (!TextUtils.isEmpty(b.parentIds)) {
                        String[] parentIds = b.parentIds.split(",");
                        if (parentIds != null && parentIds.length > 0) {
                            for (String parentId : parentIds) {
                                if (selectedBranchKeys.contains(orgId + "-" + parentId)) {
                                    selectedBranchKeys.remove(orgId + "-" + parentId);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the org scope and fragmentType (6 when shared, 1 otherwise) before the page is pushed,
     * so a search typed there uses the per-org path.
     */
    private void showOrganization(OrganizationVo org, boolean isShare) {
        orgId = org.id;
        fragmentType = isShare ? 6 : 1;
        OrgSelectFragment fragment = OrgSelectFragment.newInstanceForOrg(org.id, 0, templateType, templateId, selectedBranchKeys, isShare);
        fragment.configure(singleMode, needType, selectedUserMap, unableUserMap, unableUsers, selectMeType, this);
        pushFragment(fragment, org.name);
    }

    /**
     * Same as showOrganization, but the org page starts at the given department.
     */
    private void showBranch(BranchVo branchVo, boolean isShare) {
        orgId = branchVo.orgId;
        fragmentType = isShare ? 6 : 1;
        OrgSelectFragment fragment = OrgSelectFragment.newInstanceForOrg(branchVo.orgId, branchVo.departmentId, templateType, templateId, selectedBranchKeys, isShare);
        fragment.configure(singleMode, needType, selectedUserMap, unableUserMap, unableUsers, selectMeType, this);
        pushFragment(fragment, branchVo.name);
    }

    /**
     * Rejects an empty pick or a count over the limit, fills in ids for picks known only by
     * mobile, then hands off by bizType. The last else returns the picks as the activity result.
     */
    private void confirm() {
        if (selectedUsers == null || selectedUsers.size() <= 0) {
            ToastUtils.show(this, getString(R.string.no_person_select));
            return;
        } else if (selectedCount() > maxCount) {
            ToastUtils.show(this, getString(R.string.exceed_max_select, maxCount));
            return;
        }
        // Must run before any hand-off so every branch below receives the looked-up ids.
        resolveMobileUsers();

        if (bizType == 18) {
            createTagGroup(selectedUsers);
        } else if (bizType == 20) {
            // Here and in the branches for bizType 1, 5, 6, 7 and 25, the locked users are put
            // ahead of the picks, so the hand-off includes them. The other branches leave them
            // out.
            if (preselectedUsers.size() > 0) {
                selectedUsers.addAll(0, preselectedUsers);
            }
            addUsersToDept(selectedUsers);
        } else if (bizType == 2 || bizType == 8 || bizType == 23) {
            startChatOrGroup();
        } else if (bizType == 25) {
            if (preselectedUsers.size() > 0) {
                selectedUsers.addAll(0, preselectedUsers);
            }
            if (Router.getService(PhoneCallApi.class, "businesscall") != null) {
                Router.getService(PhoneCallApi.class, "businesscall").startCallForUserVoFromOrder2OrderPhoneMemberConfirmActivity(this, toUserVoList());
            }
            finish();
        } else if (bizType == 26) {
            // The picks are saved as a recent group without waiting for the save, then returned as
            // the result.
            RecentGroupVo recentGroupVo = new RecentGroupVo();
            List<UserVo> userVoList = new ArrayList<>();
            for (IUserVo s: selectedUsers) {
                userVoList.add((UserVo) s);
            }
            recentGroupVo.setReceivers(userVoList);
            AppDataManager.getInstance().getRecentGroupSource().saveRecentGroup(recentGroupVo).subscribe();
            finishWithResult(selectedUsers);
        } else if (bizType == 1) {
            if (preselectedUsers.size() > 0) {
                selectedUsers.addAll(0, preselectedUsers);
            }
            finishWithResult(selectedUsers);
        } else if (bizType == 3) {
            addMember();
        } else if (bizType == 4) {
            addFriendsRequest();
        } else if (bizType == 5) {
            if (preselectedUsers.size() > 0) {
                selectedUsers.addAll(0, preselectedUsers);
            }
            if (Router.getService(PhoneCallApi.class, "businesscall") != null) {
                Router.getService(PhoneCallApi.class, "businesscall").startCallForUserVo2PhoneSelectActivity(this, toUserVoList());
            }
            finish();
        } else if (bizType == 6) {
            if (preselectedUsers.size() > 0) {
                selectedUsers.addAll(0, preselectedUsers);
            }
            if (Router.getService(PhoneCallApi.class, "businesscall") != null) {
                Router.getService(PhoneCallApi.class, "businesscall").startCallForUserVo2GroupPhoneCallActivity(this, toUserVoList());
            }
            finish();
        } else if (bizType == 7) {
            if (preselectedUsers.size() > 0) {
                selectedUsers.addAll(0, preselectedUsers);
            }
            if (Router.getService(PhoneCallApi.class, "businesscall") != null) {
                Router.getService(PhoneCallApi.class, "businesscall").startCallForUserVoFromOrder2GroupPhoneCallActivity(this, toUserVoList());
            }
            finish();
        } else if (bizType == 9) {
            startPhoneCall();
        } else if (bizType == 10) {
            TeamRemindVo teamRemindVo = new TeamRemindVo();
            teamRemindVo.setContent(TextUtils.isEmpty(subject) ? getString(R.string.mail_no_subject) : subject);
            teamRemindVo.setFromSource(1);
            teamRemindVo.setMembersFromUserVo(toUserVoList());
            CreateOrEditNewRemindActivity.startWithRemind(this, teamRemindVo);
            finish();
        } else if (bizType == 11) {
            startGroupChat(selectedUsers);
        } else {
            finishWithResult(selectedUsers);
        }
    }

    /**
     * Asks for a name, then creates a tag group with every pick under the current org. The
     * outcome, including hiding the loading dialog, is left to SelectPersonObserver.
     */
    private void createTagGroup(ArrayList<IUserVo> selectedUsers) {
        com.belrebex.base.core.utils.DialogUtils.showEditDialog(SelectPersonActivity.this, getString(R.string.tag_title), getString(R.string.tag_title_input_hint), 16, content -> {
            TagGroupVO tagGroupVO = new TagGroupVO();
            tagGroupVO.setTagName(content);
            tagGroupVO.setTagUsers((List<UserVo>) (List<?>) toUserVoList());
            showLoadingDialog();
            disposables.add(
                    TagGroupRepository.getInstance().addTagGroup2(AccountManager.getInstance().getCurrentOrgId(), tagGroupVO)
                            .compose(RxSchedulers.applyIoCompletable())
                            .subscribeWith(new SelectPersonObserver(SelectPersonActivity.this))
            );
        });
    }

    /**
     * Copies each pick's contact fields into a ClientUser aimed at the target org and department.
     * Success needs every user back in the reply; otherwise a dialog explains. For example, 5 sent
     * and 3 returned gives the partial-failure title, and 0 returned gives the all-failed title.
     */
    private void addUsersToDept(ArrayList<IUserVo> selectedUsers) {
        if (CollectionUtils.isEmptyCollection(selectedUsers)) {
            return;
        }
        ArrayList<ClientUser> clientUsers = new ArrayList<>();
        for (IUserVo userVo : selectedUsers) {
            ClientUser clientUser = new ClientUser();
            clientUser.setUserName(userVo.getName());
            clientUser.setMobile(userVo.getMobile());
            clientUser.setVirtualCellPhone(userVo.getVirtualCellPhone());
            clientUser.setVirtualCode(userVo.getVirtualCode());
            clientUser.setEmail(userVo.getEmail());
            clientUser.setWorkPhone(userVo.getWorkPhone());
            clientUser.setShortNum(userVo.getShortNum());
            clientUser.setTitle(userVo.getTitle());
            clientUser.setOrgId(addToOrgId);
            clientUser.setDeptId(addToDeptId);
            clientUser.setDeptName(addToDeptName);
            clientUsers.add(clientUser);
        }
        showLoading();
        new OrgSyncRepository().updateUsers(clientUsers, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Pair<String, ArrayList<ClientUser>>>() {
                    @Override
                    public void accept(Pair<String, ArrayList<ClientUser>> stringArrayListPair) throws Exception {
                        hideLoading();
                        int total = clientUsers.size();
                        String message = stringArrayListPair.first;
                        ArrayList<ClientUser> addedUsers = stringArrayListPair.second;
                        int addedCount = CollectionUtils.isEmptyCollection(addedUsers) ? 0 : addedUsers.size();
                        // On full success, an EventOnUpdateDeptment is posted on the default
                        // EventBus before the activity finishes.
                        if (addedUsers.size() == total) {
                            EventBus.getDefault().post(new EventOnUpdateDeptment());
                            hideLoading();
                            showToastRes(R.string.admin_add_user_success);
                            finish();
                        }else {
                            showAddFailedDialog(addedCount == 0, message);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        ErrorMessages.handleCommonError(throwable, (code, message) -> {
                            showToastText(message);
                        });
                    }
                });
    }

    /**
     * Requires a network connection and from 1 to 20 picks. It refuses while the float service
     * reports a running call, and does nothing when no PhoneCallApi is registered under
     * "businesscall".
     */
    private void startPhoneCall() {
        int realPeopleCount = selectedUsers.size();
        if (!WifiUtils.isNetworkConnected(SelectPersonActivity.this)) {
            showToastMessage(getString(R.string.no_network));
        } else if (realPeopleCount <= 0) {
            showToastMessage(getString(R.string.umeet_at_least_need_on_persion));
        } else if (realPeopleCount > 20) {
            showToastMessage(getString(R.string.umeet_person_title));
        } else {
            PhoneCallApi phoneCallApi = Router.getService(PhoneCallApi.class, "businesscall");
            if (phoneCallApi != null) {
                boolean isJoinedMeeting = phoneCallApi.isFloatServiceRunning(SelectPersonActivity.this);
                if (isJoinedMeeting) {
                    showToastMessage(getString(R.string.in_meeting_tips));
                    return;
                }
                phoneCallApi.startPhoneSelectActivity(this, selectedUsers);
                finish();
            }
        }
    }

    /**
     * Adds the picks, without locked users, to the group whose id is the cid extra. Codes 629 and
     * 630 show a notice and still finish; other codes get DataCallback2's default handling.
     */
    private void addMember() {
        if (selectedUsers.size() == 0) {
            return;
        }
        String cid = getIntent().getStringExtra("cid");
        ArrayList<IUserVo> userList2 = collectUsers(false);
        if (userList2 == null || userList2.size() == 0) {
            ToastUtils.show(this, getString(R.string.no_person_select));
            return;
        }
        showLoadingDialog();
        AppDataManager.getInstance().getImDataSource().addGroupMembers(Long.valueOf(cid), userList2, new DataCallback2<Void>(this) {

            @Override
            public void onDataSuccess(Void data) {
                dismissLoadingDialog();
                finish();
            }

            @Override
            public void onException(int code, String msg) {
                dismissLoadingDialog();
                if (code == 629 || code == 630) {
                    ToastUtils.show(SelectPersonActivity.this, getString(R.string.group_join_apply_msg));
                    finish();
                } else {
                    super.onException(code, msg);
                }
            }
        });
    }

    private void addFriendsRequest() {
        if (selectedUsers.size() == 0) {
            return;
        }
        showLoadingDialog();
        // The picks are sent as frequent users; success finishes the activity, and failure shows a
        // message and keeps the activity open.
        Completable completable = AppDataManager.getInstance().getFrequentUsersSource().addFrequentUsers(selectedUsers).compose(RxSchedulers.applyIoCompletable());
        DisposableCompletableObserver completableObserver =
                new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ErrorMessages.handleFrequencyError(e, new BiConsumer<Integer, String>() {
                            @Override
                            public void accept(Integer errCode, String message) {
                                showToastText(message);
                            }
                        });
                    }

                };
        completable.subscribe(completableObserver);
        disposables.add(completableObserver);
    }

    /**
     * The name is validated, then trimmed before use. On code 631 a dialog offers to send a text
     * with the share link to one picked user instead; the loop keeps the last user who isn't the
     * own account. On success the new chat opens and the activity finishes.
     */
    private void createGroupWithName(final String name, int groupType) {
        if (!CommonUtils.isValidName(name)) {
            ToastUtils.show(this, getString(R.string.name_error));
            return;
        }
        final String trimName = name.trim();
        showLoadingDialog();

        AppDataManager.getInstance().getImDataSource().createGroup(selectedUsers, trimName, groupType, 0L, new DataCallback2<String>(SelectPersonActivity.this) {

            @Override
            public void onException(int code, String msg) {
                dismissLoadingDialog();
                if (code == 631) {
                    DialogUtils.showTitledConfirmWithText(SelectPersonActivity.this, getString(R.string.schedule_remind), getString(R.string.version_old),
                            getString(R.string.confirm), new CommonDialog.ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    String uid = "";
                                    String uname = "";
                                    for (IUserVo user : selectedUsers) {
                                        if (user.getUid().equals(AccountManager.getInstance().getUid())) {
                                            continue;
                                        }
                                        uid = user.getUid();
                                        uname = user.getName();
                                    }
                                    if (!TextUtils.isEmpty(uid)) {
                                        ChatDetailActivity.openChatWithText(SelectPersonActivity.this, uid, uname, 1, getString(R.string.version_old_remind, UrlConfig.shareBaseUrl));
                                    }
                                }
                            });
                } else {
                    super.onException(code, msg);
                }
            }

            @Override
            public void onDataSuccess(String cid) {
                dismissLoadingDialog();
                ChatDetailActivity.openChat(SelectPersonActivity.this, cid, 2, false);
                finish();
            }
        });
    }

    /**
     * selectedCount() - 1 == 1 means exactly two users are counted, e.g. the locked own user plus
     * one pick; then the first pick is used. For bizType 2 that user's id is passed to
     * getGroupByName, and a new group is created when nothing is found. With any other count, a
     * group is made.
     */
    private void startChatOrGroup() {
        if (selectedCount() - 1 == 1) {
            String uid = selectedUsers.get(0).getUid();
            String name = selectedUsers.get(0).getName();
            if (bizType == 8) {
                ChatDetailActivity.openChatWithMailNamed(SelectPersonActivity.this, uid, name, 1,
                        (MailShareVO) getIntent().getParcelableExtra("mail"));
                finish();
            } else if (bizType == 2) {
                GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroupByName(uid);
                if (groupVo != null) {
                    ChatDetailActivity.openChat(SelectPersonActivity.this, String.valueOf(groupVo.cid), 2, false);
                    finish();
                } else {
                    createGroupWithName(name, 1);
                }
            }
        } else {
            if (bizType == 8) {
                String groupName = getIntent().getStringExtra("groupName");
                createGroupNamed(TextUtils.isEmpty(groupName) ? getString(R.string.default_group, AccountManager.getInstance().getUserName()) : groupName);
            } else if (bizType == 2) {
                createGroupWithName(getString(R.string.default_group, AccountManager.getInstance().getUserName()), 1);
            }
        }
    }

    /**
     * CreateGroupActivity receives the picks plus the locked users and the mail extra.
     */
    private void createGroupNamed(String name) {
        CreateGroupActivity.start(SelectPersonActivity.this, collectUserVos(true), name, (MailShareVO)
                getIntent().getParcelableExtra("mail"));
        finish();
    }

    /**
     * Reads what to forward from the intent. A type 10 message shared from outside goes through
     * ShareOutsideDialog, which sends an optional note after it and shows a success dialog.
     * Everything else goes through ForwardDialog, which forwards the single message, else the
     * message list, else the file, then returns RESULT_OK.
     */
    private void sendMessageTo(final String uid, final int type, final String name) {

        final ForwardMessageVo message = (ForwardMessageVo) getIntent().getParcelableExtra("message");
        BaseFileInfo fileInfo = (BaseFileInfo) getIntent().getSerializableExtra("baseFileInfo");
        final BaseFileInfo baseFileInfo = fileInfo;
        final long srcGroupId = getIntent().getLongExtra("srcGroupId", 0);
        final ArrayList<ForwardMessageVo> messages = (ArrayList<ForwardMessageVo>) IntentWrapper.getExtra(getIntent(), "messageList");
        if (message != null && fromOutside && message.getType() == 10) {
            ShareOutsideDialog shareDialog = new ShareOutsideDialog(SelectPersonActivity.this, note -> {
                // Reuses a stored conversation, or builds one from the id, name and type when none
                // exists.
                ChatConversation conversation = (ChatConversation) AppDataManager.getInstance().getImDataSource().getConversation(uid);
                if (conversation == null) {
                    conversation = new ChatConversation();
                    conversation.setCid(uid);
                    conversation.setConversationName(name);
                    conversation.setConversationType(type);
                }
                conversation.forwardMessage(message, false, false);
                if (!TextUtils.isEmpty(note)) {
                    conversation.sendText(note, false, null, null, false, false);
                }


                ShareSuccessDialog dialog = new ShareSuccessDialog(SelectPersonActivity.this, new SelectPersonDialogListener(SelectPersonActivity.this),
                        message.getAssistant().getFrom());
                dialog.show();
            }, message);
            if (!shareDialog.isShowing()) {
                shareDialog.show();
            }
        } else {
            ForwardDialog forwardDialog = new ForwardDialog(SelectPersonActivity.this, () -> {
                ChatConversation conversation = (ChatConversation) AppDataManager.getInstance().getImDataSource().getConversation(uid);
                if (conversation == null) {
                    conversation = new ChatConversation();
                    conversation.setCid(uid);
                    conversation.setConversationName(name);
                    conversation.setConversationType(type);
                }
                if (message != null) {
                    conversation.forwardToConversation(srcGroupId, message, true);
                } else if (!CollectionUtils.isEmptyCollection(messages)) {
                    conversation.forwardMessagesFromGroup(srcGroupId, messages);
                } else if (baseFileInfo != null) {
                    conversation.shareFile(baseFileInfo);
                }
                ToastUtils.show(SelectPersonActivity.this, getString(R.string.send_success));
                setResult(Activity.RESULT_OK);
                finish();
            });
            // Type 1 shows a person's avatar; type 2 a group's, in which case the id must parse as
            // a long.
            if (type == 1) {
                forwardDialog.showSingleAvatar(uid, name);
            } else if (type == 2) {
                forwardDialog.showGroupAvatar(Long.valueOf(uid), name);
            }
            if (!forwardDialog.isShowing()) {
                forwardDialog.show();
            }
        }
    }

    /**
     * Picks without a positive id but with a mobile take the uid of the first contacts record with
     * that mobile. The objects in selectedUsers are changed in place.
     */
    private void resolveMobileUsers() {
        for (IUserVo userVo : selectedUsers) {
            if (userVo.getUserId() <=0 && !TextUtils.isEmpty(userVo.getMobile())) {
                List<UserVo> userVoList = ServiceLocator.getInstance().getContactsDbManager().findUsersByMobile(userVo.getMobile());
                if (userVoList != null && userVoList.size() > 0) {
                    userVo.setUid(userVoList.get(0).uid);
                }
            }
        }
    }

    /**
     * bizType 8, 11 and 22 act on the group at once and push nothing. Otherwise the group's member
     * page is pushed, titled with the group name or a default when the group isn't found.
     */
    private void showGroup(long groupId) {
        if (bizType == 8) {
            ChatDetailActivity.openChatWithMail(SelectPersonActivity.this, String.valueOf(groupId), 2,
                    (MailShareVO) getIntent().getParcelableExtra("mail"));
            finish();
            return;
        }else if(bizType == 11){
            GroupVo group = AppDataManager.getInstance().getGroupSource().getGroupById(groupId);
            sendMessageTo(String.valueOf(groupId), 2, group != null ? group.name : getString(R.string.my_group));
            return;
        }else if(bizType == 22){
            ChatDetailActivity.openBidaChatById(SelectPersonActivity.this, String.valueOf(groupId));
            return;
        }
        SelectPersonBaseFragment fragment = SelectGroupMemberFragment.newInstance(groupId);
        fragment.configure(singleMode, needType, selectedUserMap, unableUserMap, unableUsers, selectMeType, this);
        GroupVo group = AppDataManager.getInstance().getGroupSource().getGroupById(groupId);
        String groupName = getString(R.string.my_group);
        if (group != null) {
            groupName = group.name;
        }
        pushFragment(fragment, groupName);
    }

    private void showTagReceiver() {
        // selectedTagIds and tagGroupMap are passed as they are, so the tag page and removeUser
        // work on the same collections.
        SelectPersonBaseFragment fragment = SelectTagFragment.newInstance(selectedTagIds, tagGroupMap);
        fragment.configure(singleMode, needType, selectedUserMap, unableUserMap, unableUsers, selectMeType, this);
        pushFragment(fragment, getString(R.string.tag_receiver));
    }

    private void showRecentGroup(ArrayList<UserVo> latestUserList, RecentGroupVo recentGroupVo) {
        RecentGroupPersonSelectFragment fragment = RecentGroupPersonSelectFragment.newInstance(latestUserList, bizType);
        fragment.configure(singleMode, needType, selectedUserMap, unableUserMap, unableUsers, selectMeType, this);
        fragment.setRecentGroup(recentGroupVo);
        String title;
        // A mobile recent group is titled with its own name; any other one gets the generic title.
        if (recentGroupVo != null && recentGroupVo.isMobileGroup()) {
            title = recentGroupVo.getGroupName();
        } else {
            title = getString(R.string.last_receiver);
        }
        pushFragment(fragment, title);
    }

    private void showLatestNotify(long orgId, int templateType, long templateId) {
        SelectPersonBaseFragment fragment = SelectGroupFragment2.newInstance(orgId, templateType, templateId);
        fragment.configure(singleMode, needType, selectedUserMap, unableUserMap, unableUsers, selectMeType, this);
        pushFragment(fragment, getString(R.string.last_notify));
    }

    /**
     * event is null when onCreate opens this page directly; from onPersonSelect its groupId goes
     * to onOrgIdChanged.
     */
    private void showMobileList(EventSelectPerson event) {
        SelectPhoneContactsFragment fragment = SelectPhoneContactsFragment.newInstance();
        fragment.configure(singleMode, needType, selectedUserMap, unableUserMap, unableUsers, selectMeType, this);
        if (event != null) {
            fragment.onOrgIdChanged(event.groupId);
        }
        pushFragment(fragment, getString(R.string.mobile_list));
    }

    /**
     * The page starts with the launch extras as arguments. For a mobile group, the isMobileGroup
     * flag is added to those arguments. event must not be null here; only onPersonSelect calls
     * this method.
     */
    private void showMobileGroup(EventSelectPerson event) {
        SelectGroupFragment fragment = SelectGroupFragment.newInstance();
        fragment.setArguments(getIntent().getExtras());
        fragment.configure(singleMode, needType, selectedUserMap, unableUserMap, unableUsers, selectMeType, this);
        if (event.isClickMobileGroup) {
            Bundle bundle = fragment.getArguments();
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putBoolean("isMobileGroup", true);
            fragment.setArguments(bundle);
            String mobileGroup = getString(R.string.phone_group);
            pushFragment(fragment, mobileGroup);
        } else {
            String lastReceiverTitle = getString(R.string.last_receiver);
            pushFragment(fragment, lastReceiverTitle);
        }
    }

    /**
     * One user: a single chat, unless it is the own account. Two users: a single chat with the
     * other one when one of them is the own account, otherwise a new group. More than two: a new
     * group. Each group is created first, then the forward goes to the new cid.
     */
    private void startGroupChat(List<IUserVo> userList2) {
        if (userList2 == null || userList2.size() == 0) {
            return;
        }
        if (userList2.size() == 1) {
            IUserVo user = userList2.get(0);
            // The own id is parsed from AccountManager's string uid and compared with the user's
            // numeric id.
            if (user.getUserId() == Long.valueOf(AccountManager.getInstance().getUid())) {
                return;
            }
            sendMessageTo(user.getUid(), 1, user.getName());
        } else if (userList2.size() == 2) {
            IUserVo user1 = userList2.get(0);
            IUserVo user2 = userList2.get(1);
            if (user1.getUserId() == Long.valueOf(AccountManager.getInstance().getUid())) {
                sendMessageTo(user2.getUid(), 1, user2.getName());
            } else if (user2.getUserId() == Long.valueOf(AccountManager.getInstance().getUid())) {
                sendMessageTo(user1.getUid(), 1, user1.getName());
            } else {
                final String groupName = getString(R.string.default_group, AccountManager.getInstance().getUserName());
                showLoadingDialog();
                AppDataManager.getInstance().getImDataSource().createGroup(userList2, groupName,
                        0, 0L, new DataCallback2<String>(this) {
                            @Override
                            public void onException(int code, String msg) {
                                super.onException(code, msg);
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onDataSuccess(String cid) {
                                dismissLoadingDialog();
                                sendMessageTo(cid, 2, groupName);
                            }
                        });
            }
        } else {
            String groupName = getString(R.string.default_group, AccountManager.getInstance().getUserName());
            showLoadingDialog();
            AppDataManager.getInstance().getImDataSource().createGroup(userList2, groupName, 0, 0L, new DataCallback2<String>(this) {
                @Override
                public void onDataSuccess(String cid) {
                    dismissLoadingDialog();
                    sendMessageTo(cid, 2, groupName);
                }

                @Override
                public void onException(int code, String msg) {
                    super.onException(code, msg);
                    dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Locked or unselectable users are ignored before anything else. In single mode the tap runs
     * the bizType action; otherwise it toggles the user.
     */
    private void onUserPicked(UserVo userVo, boolean selectByKeyboard, boolean isShare) {
        if (AppUtils.isUserInMap(unableUserMap, userVo, needType)) {
            return;
        }
        if (!AppUtils.isSelectable(userVo, unableUsers, needType, selectMeType)) {
            return;
        }
        if (singleMode == 1) {
            if (bizType == 12) {
                showShareCardDialog(userVo);
            } else if (bizType == 13) {
                showRecommendAdminDialog(userVo);
            } else if (bizType == 14) {
                showSetAdminDialog(userVo, 0);
            } else if (bizType == 15) {
                showSetAdminDialog(userVo, 2);
            } else if (bizType == 16) {
                showRemindDialog(userVo);
            } else if (bizType == 17) {
                addForbidUser(userVo);
            } else if (bizType == 21) {
                DialogUtils.showConfirm(this, "将" + userVo.getName() + "的个人名片发送到本聊天？",
                        new CommonDialog.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                finishWithUser(userVo);
                            }
                        });
            } else if (bizType == 23) {
                GroupVo groupVo = AppDataManager.getInstance().getGroupSource().getGroupByName(userVo.getUid());
                if (groupVo != null) {
                    ChatDetailActivity.openChat(SelectPersonActivity.this, String.valueOf(groupVo.cid), 2, false);
                    finish();
                } else {
                    UserVo userVo2 = new UserVo();
                    userVo2.uid = Long.valueOf(userVo.getUid());
                    userVo2.name = userVo.getName();
                    selectedUsers.add(userVo);
                    createGroupWithName(userVo.getName(), 3);
                }
            } else if (bizType == 24) {
                DotClickReporter.report(EventIds.colleagueContactClick);
                CallOptionDialogs.callWithWirelessCheck(SelectPersonActivity.this, userVo.name, String.valueOf(userVo.uid), userVo.virtualCode, userVo.virtualCellPhone);
            }else if (bizType == 22) {
                ChatDetailActivity.openBidaChat(SelectPersonActivity.this, userVo.getUid(), userVo.name);
            } else {
                finishWithUser(userVo);
            }
        } else {
            // An add is checked against the limit, but a removal is always allowed, so a user can
            // be deselected when the count is full.
            boolean select;
            select = !AppUtils.isUserInMap(selectedUserMap, userVo, needType);
            if (select) {
                if (selectedCount() >= maxCount) {
                    ToastUtils.show(this, getString(R.string.exceed_max_select, maxCount));
                    return;
                }
            }

            if (select) {
                selectedUsers.add(userVo);
                AppUtils.putUserIntoMap(needType, selectedUserMap, userVo);
            } else {
                removeUser(userVo);
            }
            // When selectByKeyboard is true the redraw is skipped; every call shown here passes
            // false.
            if (!selectByKeyboard) {
                refreshSelection(true);
            }
        }

    }

    private void addForbidUser(UserVo user) {
        // Ids in ForbidMainActivity.forbidUserIds are compared as strings; a user already
        // listed needs a confirm first.
        if (ForbidMainActivity.forbidUserIds.contains(String.valueOf(user.getUserId()))) {
            CommonDialog dialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    AddForbidUserActivity.launchForbidUser(SelectPersonActivity.this, user);
                    finish();
                }
            });
            dialog.setTitleText(getString(R.string.duplicate_forbid_hint));
            dialog.show();
        } else {
            AddForbidUserActivity.launchForbidUser(SelectPersonActivity.this, user);
            finish();
        }
    }

    /**
     * On confirm, the user is appended to selectedUsers and the whole list is returned.
     */
    private void showShareCardDialog(final UserVo user) {
        CommonDialog dialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                selectedUsers.add(user);
                finishWithResult(selectedUsers);
            }
        });
        dialog.setTitleText(getString(R.string.share_uban_text));
        dialog.show();
    }

    /**
     * role is 0 for bizType 14 and 2 for bizType 15. RoleSetObserver handles the reply.
     */
    private void showSetAdminDialog(final UserVo user, final int role) {
        CommonDialog dialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                showLoadingDialog();
                disposables.add(AppDataManager.getInstance().getContactsDataSource().addOrgAdminWithRole(user.orgId, String.valueOf(user.uid), user.mobile, user.name, role, true)
                        .compose(RxSchedulers.applyIoCompletable())
                        .subscribeWith(new RoleSetObserver(SelectPersonActivity.this, role)));

            }
        });
        dialog.setTitleText(getString(R.string.set_admin_title));
        dialog.show();
    }

    /**
     * The reason is read when confirm is pressed; an empty reason only shows a toast and sends
     * nothing.
     */
    private void showRecommendAdminDialog(final UserVo recommendUser) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_edittext_layout, null);
        final EditText editText = layout.findViewById(R.id.editText);
        CommonDialog dialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                String reason = editText.getText().toString();
                if (!TextUtils.isEmpty(reason)) {
                    recommendAdmin(recommendUser.orgId, recommendUser.uid + "", reason);
                    DotClickReporter.report(EventIds.contactsRaRecommendreasonConfirmClick);
                } else {
                    ToastUtils.show(SelectPersonActivity.this, getString(R.string.recommend_admin_empty_tip));
                }
            }
        });
        dialog.setCancelListener(new CommonDialog.CancelListener() {
            @Override
            public void onCancel() {
                DotClickReporter.report(EventIds.contactsRaRecommendreasonCancelClick);
            }
        });
        dialog.setKeepOpenOnConfirm(true);
        dialog.setTitleAndDesc(getString(R.string.recommend_admin_title, recommendUser.name),
                getString(R.string.recommend_admin_tip, recommendUser.name));
        editText.setHint(R.string.recommend_admin_hint);
        dialog.setCustomView(layout);
        dialog.show();
    }

    private void showRemindDialog(final UserVo user) {
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_meeting_room_remind, null);
        TextView descView = layout.findViewById(R.id.description_tv);
        descView.setText(getString(R.string.remind_dialog_description));
        AvatarImageView avatarView = layout.findViewById(R.id.avatar);
        TextView nameView = layout.findViewById(R.id.name);
        avatarView.setVisibility(View.VISIBLE);
        nameView.setVisibility(View.VISIBLE);
        avatarView.setAvatarByUser(user.name, String.valueOf(user.uid));
        nameView.setText(user.name);
        CommonDialog dialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                // The remind goes to the activity's orgId. On success it shows a toast, returns
                // RESULT_OK and finishes.
                AppDataManager.getInstance().getMeetingRoomSource().sendRemind(orgId, String.valueOf(user.uid))
                        .subscribeWith(new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                showToastRes(R.string.remind_dialog_send);
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                ErrorMessages.handleMeetingRoomError(e, (code, message) -> {
                                    showToastText(message);
                                });
                            }
                        });
            }
        });
        dialog.setTitleAndDesc(getString(R.string.remind_dialog_title), "");
        dialog.setCustomView(layout);
        dialog.show();
    }

    private void finishWithUser(IUserVo userVo) {
        ArrayList<IUserVo> userList2 = new ArrayList<IUserVo>();
        userList2.add(userVo);
        finishWithResult(userList2);
    }

    /**
     * Writes two extras: "userList" with the users as UserVo, only when the list is non-empty, and
     * "ret_data" with the list as given, even when it is null or empty. Every element must be a
     * UserVo, or the cast throws.
     */
    private void finishWithResult(ArrayList<IUserVo> userList) {
        Intent data = new Intent();
        if (userList != null && userList.size() > 0) {
            ArrayList<UserVo> resultUsers = new ArrayList<>();
            for (IUserVo userVo : userList) {
                resultUsers.add((UserVo) userVo);
            }
            IntentWrapper.putExtra(data, "userList", resultUsers);
        }
        IntentWrapper.putExtra(data, "ret_data", userList);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Copies selectedUsers after casting each element to UserVo; any other IUserVo type throws
     * ClassCastException.
     */
    private ArrayList<IUserVo> toUserVoList() {
        ArrayList<IUserVo> userList2 = new ArrayList<>();
        for (IUserVo user : selectedUsers) {
            userList2.add((UserVo) user);
        }
        return userList2;
    }

    /**
     * The picks first, then the locked users when isNeedPreusers is true, all cast to UserVo.
     */
    private ArrayList<IUserVo> collectUsers(boolean isNeedPreusers) {
        ArrayList<IUserVo> userList = new ArrayList<IUserVo>();
        for (IUserVo user : selectedUsers) {
            userList.add((UserVo) user);
        }
        if (isNeedPreusers) {
            for (IUserVo user : preselectedUsers) {
                userList.add((UserVo) user);
            }
        }
        return userList;
    }

    /**
     * Same as collectUsers, but typed as UserVo for callers that need that list type.
     */
    private ArrayList<UserVo> collectUserVos(boolean isNeedPreusers) {
        ArrayList<UserVo> userList = new ArrayList<>();
        for (IUserVo user : selectedUsers) {
            userList.add((UserVo) user);
        }
        if (isNeedPreusers) {
            for (IUserVo user : preselectedUsers) {
                userList.add((UserVo) user);
            }
        }
        return userList;
    }

    /**
     * With the search bar closed, more than one page stacked and an org page on top, back jumps
     * straight to the first page and its title. For example, stacks [main, orgA, deptB] under
     * deptC are emptied and main is shown. In every other case it behaves like the system back
     * key.
     */
    private void handleBack() {
        if (searchLayout.getVisibility() == View.GONE && fragmentStack.size() > 1
                && fragmentStack.peek() instanceof OrgSelectFragment) {
            Fragment f = null;
            String title = "";
            while (true) {
                title = titleStack.pop();
                if (titleStack.size() == 0) {
                    break;
                }
            }
            titleView.setText(titleFor(title));
            while (true) {
                f = fragmentStack.pop();
                if (fragmentStack.size() == 0) {
                    break;
                }
            }
            switchFragment(f);
        } else {
            onBackPressed();
        }
    }

    /**
     * Sets up bizType 20: the target org, department and name are read back in onCreate and used
     * by addUsersToDept.
     */
    public static void launchForAddToDept(Context context, int bizType, int needType, int count, int selectMeType,
                                          int itemType, long orgId, long deptId, String deptName) {
        Intent intent = new Intent(context, SelectPersonActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("needType", needType);
        intent.putExtra("count", count);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        intent.putExtra("addToOrgId", orgId);
        intent.putExtra("addToDeptId", deptId);
        intent.putExtra("addToDeptName", deptName);
        context.startActivity(intent);
    }

    /**
     * selectMeType 2 makes addSelfUser lock the own user in as preselected.
     */
    public static void launchSelectMe(Context context, int bizType, int maxCount, int itemTypes) {
        Intent intent = new Intent(context, SelectPersonActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("selectMeType", 2);
        intent.putExtra("itemType", itemTypes);
        intent.putExtra("count", maxCount);
        context.startActivity(intent);
    }

    /**
     * defaultType 1 turns the given users into removable picks. bizType 8 sends the group name to
     * createGroupNamed when more than two users are counted.
     */
    public static void launchGroupNamed(Context context, String title, ArrayList<UserVo> userVos) {
        Intent intent = new Intent(context, SelectPersonActivity.class);
        intent.putExtra("bizType", 8);
        intent.putExtra("selectMeType", 2);
        intent.putExtra("itemType", 369);
        intent.putExtra("count", 1000);
        intent.putExtra("groupName", title);
        intent.putExtra("defaultType", 1);
        IntentWrapper.putExtra(intent, "selectedList", userVos);
        context.startActivity(intent);
    }

    /**
     * The cid extra names the group that addMember adds to.
     */
    public static void launchWithCid(Context context, int bizType, int showType, int itemTypes, ArrayList<UserVo> selectedUserVoList, String cid) {
        Intent intent = new Intent(context, SelectPersonActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("selectMeType", showType);
        intent.putExtra("itemType", itemTypes);
        IntentWrapper.putExtra(intent, "selectedList", selectedUserVoList);
        intent.putExtra("cid", cid);
        intent.putExtra("count", 1000);
        context.startActivity(intent);
    }

    /**
     * Same as launchWithCid, but a nonzero orgId also opens the org page first.
     */
    public static void launchWithCidOrg(Context context, int bizType, int showType, int itemTypes, ArrayList<UserVo> selectedUserVoList, String cid, long orgId) {
        Intent intent = new Intent(context, SelectPersonActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("selectMeType", showType);
        intent.putExtra("itemType", itemTypes);
        IntentWrapper.putExtra(intent, "selectedList", selectedUserVoList);
        intent.putExtra("cid", cid);
        intent.putExtra("orgId", orgId);
        intent.putExtra("count", 1000);
        context.startActivity(intent);
    }

    public static void launchWithOrg(Context context, long orgId, int bizType, int needType, int count, int selectMeType, int itemType) {
        Intent intent = new Intent(context, SelectPersonActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("bizType", bizType);
        intent.putExtra("needType", needType);
        intent.putExtra("count", count);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        context.startActivity(intent);
    }

    public static void launchForOrg(Activity activity, int needType, int count, int selectMeType, long orgId, String orgName, int itemType, ArrayList<UserVo> selectedList, int resultCode) {
        Intent intent = new Intent(activity, SelectPersonActivity.class);
        intent.putExtra("needType", needType);
        intent.putExtra("count", count);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("orgId", orgId);
        intent.putExtra("orgName", orgName);
        intent.putExtra("itemType", itemType);
        IntentWrapper.putExtra(intent, "selectedList", selectedList);
        activity.startActivityForResult(intent, resultCode);
    }

    public static void launchForOrgWithUnable(Activity activity, int needType, int count, int selectMeType, long orgId, String orgName, int itemType, ArrayList<UserVo> selectedList, ArrayList<UserVo> unableList, int resultCode) {
        Intent intent = new Intent(activity, SelectPersonActivity.class);
        intent.putExtra("needType", needType);
        intent.putExtra("count", count);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("orgId", orgId);
        intent.putExtra("orgName", orgName);
        intent.putExtra("itemType", itemType);
        IntentWrapper.putExtra(intent, "selectedList", selectedList);
        IntentWrapper.putExtra(intent, "unableList", unableList);
        activity.startActivityForResult(intent, resultCode);
    }

    /**
     * count 1 turns on single mode, so a tap finishes the choice.
     */
    public static void launchForOrgCount(Activity activity, long orgId, int bizType, int needType, int selectMeType, int itemType, int resultCode) {
        Intent intent = new Intent(activity, SelectPersonActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("bizType", bizType);
        intent.putExtra("needType", needType);
        intent.putExtra("count", 1);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        activity.startActivityForResult(intent, resultCode);
    }

    /**
     * The file extra is forwarded by sendMessageTo through ForwardDialog.
     */
    public static void launchForFile(Activity activity, int bizType, BaseFileInfo baseFileInfo, boolean isHandleSend, boolean fromOutside, int resultCode) {
        Intent intent = new Intent(activity, SelectPersonActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("baseFileInfo", baseFileInfo);
        intent.putExtra("isSend", isHandleSend);
        intent.putExtra("selectMeType", 1);
        intent.putExtra("itemType", 369);
        intent.putExtra("fromOutside", fromOutside);
        activity.startActivityForResult(intent, resultCode);
    }

    /**
     * The message is forwarded from the group given as preGroupId; a type 10 message with
     * fromOutside set uses ShareOutsideDialog.
     */
    public static void launchForForward(Activity activity, long preGroupId, int bizType, ForwardMessageVo message, boolean isHandleSend, boolean fromOutside, int resultCode) {
        Intent intent = new Intent(activity, SelectPersonActivity.class);
        intent.putExtra("srcGroupId", preGroupId);
        intent.putExtra("bizType", bizType);
        intent.putExtra("message", message);
        intent.putExtra("isSend", isHandleSend);
        intent.putExtra("selectMeType", 1);
        intent.putExtra("itemType", 369);
        intent.putExtra("fromOutside", fromOutside);
        activity.startActivityForResult(intent, resultCode);
    }

    /**
     * The message list is forwarded when no single message extra is present.
     */
    public static void launchForForwardList(Activity activity, long preGroupId, int bizType, ArrayList<ForwardMessageVo> messages, boolean isHandleSend, boolean fromOutside, int resultCode) {
        Intent intent = new Intent(activity, SelectPersonActivity.class);
        intent.putExtra("srcGroupId", preGroupId);
        intent.putExtra("bizType", bizType);
        IntentWrapper.putExtra(intent, "messageList", messages);
        intent.putExtra("isSend", isHandleSend);
        intent.putExtra("selectMeType", 1);
        intent.putExtra("itemType", 369);
        intent.putExtra("fromOutside", fromOutside);
        activity.startActivityForResult(intent, resultCode);
    }

    public static void launchFromFragment(Fragment fragment, int needType, int count, int selectMeType, long orgId, String orgName, int itemType, ArrayList<UserVo> selectedList, int resultCode) {
        Intent intent = new Intent(fragment.getContext(), SelectPersonActivity.class);
        intent.putExtra("needType", needType);
        intent.putExtra("count", count);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("orgId", orgId);
        intent.putExtra("orgName", orgName);
        intent.putExtra("itemType", itemType);
        IntentWrapper.putExtra(intent, "selectedList", selectedList);
        fragment.startActivityForResult(intent, resultCode);
    }

    public static void launchPlain(Activity activity, int needType, int count, int selectMeType, int itemType, int resultCode) {
        Intent intent = new Intent(activity, SelectPersonActivity.class);
        intent.putExtra("needType", needType);
        intent.putExtra("count", count);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        activity.startActivityForResult(intent, resultCode);
    }

    public static void launchWithBizType(Activity activity, int bizType, int needType, int count, int selectMeType, int itemType, int resultCode) {
        Intent intent = new Intent(activity, SelectPersonActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("needType", needType);
        intent.putExtra("count", count);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        activity.startActivityForResult(intent, resultCode);
    }

    public static void launchBasic(Activity activity, int bizType, int needType, int count, int selectMeType, int itemType, ArrayList<UserVo> selectedUserList, int defaultType, int resultCode) {
        Intent intent = new Intent(activity, SelectPersonActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("needType", needType);
        intent.putExtra("count", count);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        IntentWrapper.putExtra(intent, "selectedList", selectedUserList);
        intent.putExtra("defaultType", defaultType);
        activity.startActivityForResult(intent, resultCode);
    }

    /**
     * The parameter named singleMode is written to "count": 1 gives single mode, and any other
     * value becomes the limit.
     */
    public static void launchSimple(Context context, int bizType, int showType, int singleMode, int selectMeType, int itemTypes) {
        Intent intent = new Intent(context, SelectPersonActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("needType", showType);
        intent.putExtra("count", singleMode);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemTypes);
        context.startActivity(intent);
    }

    public static void launchWithList(Context context, int bizType, int showType, int singleMode, int selectMeType, int itemTypes, ArrayList<UserVo> selectList) {
        Intent intent = new Intent(context, SelectPersonActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("needType", showType);
        intent.putExtra("count", singleMode);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemTypes);
        IntentWrapper.putExtra(intent, "selectedList", selectList);
        context.startActivity(intent);
    }

    /**
     * The given users are sent as the unable list, which every page receives through configure.
     */
    public static void launchWithUnable(Activity activity, int showType, int singleMode, int selectMeType, int itemType, ArrayList<UserVo> unable, int resultCode) {
        Intent intent = new Intent(activity, SelectPersonActivity.class);
        intent.putExtra("needType", showType);
        intent.putExtra("count", singleMode);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        IntentWrapper.putExtra(intent, "unableList", unable);
        activity.startActivityForResult(intent, resultCode);
    }

    /**
     * orgId receives depId. A department list containing 0 makes onCreate open the whole
     * organization instead.
     */
    public static void launchForDepartment(Activity activity, long depId, String depName, ArrayList<Long> departIds, int showType, int singleMode, int selectMeType, int itemType, int templateType, long templateId, ArrayList<UserVo> selectList, ArrayList<UserVo> unableList, int resultCode) {
        Intent intent = new Intent(activity, SelectPersonActivity.class);
        intent.putExtra("orgId", depId);
        intent.putExtra("orgName", depName);
        intent.putExtra("depart", departIds);
        intent.putExtra("needType", showType);
        intent.putExtra("count", singleMode);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        intent.putExtra("templateType", templateType);
        intent.putExtra("templateId", templateId);
        IntentWrapper.putExtra(intent, "selectedList", selectList);
        IntentWrapper.putExtra(intent, "unableList", unableList);
        activity.startActivityForResult(intent, resultCode);
    }

    /**
     * The preset list goes under "selecteUserList", which onCreate reads only on the org path;
     * itemType 1 with a nonzero depId takes that path.
     */
    public static void launchForDepartmentCount(Activity activity, long depId, ArrayList<Long> departIds, ArrayList<UserVo> selectList, int maxCount, int resultCode) {
        Intent intent = new Intent(activity, SelectPersonActivity.class);
        intent.putExtra("orgId", depId);
        intent.putExtra("depart", departIds);
        intent.putExtra("needType", 1);
        intent.putExtra("count", maxCount);
        intent.putExtra("selectMeType", 0);
        intent.putExtra("itemType", 1);
        IntentWrapper.putExtra(intent, "selecteUserList", selectList);
        activity.startActivityForResult(intent, resultCode);
    }

    public static void launchForDepartmentSelected(Activity activity, long depId, String depName, ArrayList<Long> departIds, int showType, int singleMode, int selectMeType, int itemType, ArrayList<UserVo> selectList, int resultCode) {
        Intent intent = new Intent(activity, SelectPersonActivity.class);
        intent.putExtra("orgId", depId);
        intent.putExtra("orgName", depName);
        intent.putExtra("depart", departIds);
        intent.putExtra("needType", showType);
        intent.putExtra("count", singleMode);
        intent.putExtra("selectMeType", selectMeType);
        intent.putExtra("itemType", itemType);
        IntentWrapper.putExtra(intent, "selectedList", selectList);
        activity.startActivityForResult(intent, resultCode);
    }

    private void showRolodex() {
        SelectPersonBaseFragment fragment = LetterIndexFragment.newInstance();
        fragment.configure(singleMode, needType, selectedUserMap, unableUserMap, unableUsers, selectMeType, this);
        pushFragment(fragment, getString(R.string.rolodex));
    }

    private void showMyGroups() {
        SelectPersonBaseFragment fragment = SelectGroupFragment3.newInstance();
        fragment.configure(singleMode, needType, selectedUserMap, unableUserMap, unableUsers, selectMeType, this);
        pushFragment(fragment, getString(R.string.my_group));
    }

    private void showMyFriends() {
        SelectPersonBaseFragment fragment = SelectFriendFragment.newInstance();
        fragment.configure(singleMode, needType, selectedUserMap, unableUserMap, unableUsers, selectMeType, this);
        pushFragment(fragment, getString(R.string.my_friends));
    }

    /**
     * selectMeType 3 adds the own user as a removable pick; 2 locks it in as preselected and in
     * unableUserMap; any other value adds nothing. Whether contains finds an earlier copy depends
     * on UserVo's equality.
     */
    private void addSelfUser() {
        UserVo selfUser = new UserVo();
        selfUser.uid = Long.valueOf(AccountManager.getInstance().getUid());
        selfUser.name = AccountManager.getInstance().getUserName();
        selfUser.mobile = AccountManager.getInstance().getPhone();
        if (selectMeType == 3) {
            if (!selectedUsers.contains(selfUser)) {
                selectedUsers.add(selfUser);
            }
            AppUtils.putUserIntoMap(needType, selectedUserMap, selfUser);
        } else if (selectMeType == 2) {
            if (!preselectedUsers.contains(selfUser)) {
                preselectedUsers.add(selfUser);
            }
            AppUtils.putUserIntoMap(needType, unableUserMap, selfUser);
        }
    }

    /**
     * Has a single button: both confirm and cancel dismiss the dialog and finish. The title
     * differs when nothing was added, and the server's message is the description.
     */
    public void showAddFailedDialog(boolean isAllFailed, String message) {
        dialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setCancelListener(new CommonDialog.CancelListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
                finish();
            }
        });
        dialog.hideCancelButton();
        dialog.setConfirmText(getString(R.string.i_know));
        String title = "部分成员添加失败！请重新选择";
        if (isAllFailed) {
            title = "添加失败！请重新选择";
        }
        dialog.setTitleAndDesc(title, message);
        dialog.show();
    }
}
