/*
 * Lets the user pick departments of one organisation and returns the picked branches to the
 * calling activity as the "userList" extra. Callers launch it through the static start methods,
 * and onCreate reads their extras into the limits and flags below before showing a root
 * SelectDepartmentFragment. Department fragments report taps through EventBus as
 * EventSelectBranch, which either opens a child department or edits selectedList. selectedList is
 * the one list shared by the chip adapter, the fragments and the result. Shown fragments are kept
 * on a stack so back walks up the tree, and search results appear in a reused
 * SearchDepartmentFragment fed by a debounced search task.
 */
package com.belrebex.qoffice.biz.contacts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.belrebex.component.widget.recyclerview.RecyclerItemClickListener;
import com.belrebex.core.eventbus.EventSelectBranch;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.adapter.BranchListAdapter;
import com.belrebex.qoffice.biz.contacts.fragment.SearchDepartmentFragment;
import com.belrebex.qoffice.biz.contacts.fragment.SelectDepartmentFragment;
import com.belrebex.qoffice.biz.contacts.search.SearchResult;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class SelectDepartActivity extends SwipeBackActivity {
    @BindView(R.id.btn_confirm)
    CustomizedButton mConfirmBtn;
    @BindView(butterknife.R.id.title)
    TextView                  mTitleView;
    @BindView(R.id.recycler_view)
    RecyclerView              mSelectRecyclerView;
    @BindView(R.id.et_search)
    EditText mSearchTextView;
    @BindView(R.id.img_delete)
    ImageView mSearchCloseView;
    @BindView(R.id.search)
    View      mSearchView;
    @BindView(R.id.et_search_layout)
    View      mSearchLayout;


    /**
     * Organisation whose departments are browsed and searched; 0 when the extra is missing.
     */
    private long                mOrgId;
    /**
     * Selection cap from the "count" extra: 1 means single-select, which returns on the first tap;
     * values above 1 are enforced in onEvent; 0 skips the limit check entirely.
     */
    private int                 maxCount;
    /**
     * Department ids handed to the root fragment; when non-empty the search entry is hidden.
     */
    private ArrayList<Long> departmentIds;
    private   boolean                 selectedAll;
    /**
     * Fragments shown before the current one, popped by onBackPressed to go back one level.
     */
    private Stack<Fragment>           fragmentStack = new Stack<>();
    /**
     * Current selection. The same instance is given to the adapter and the fragments, so it is
     * only changed in place and never reassigned.
     */
    private   ArrayList<IBranchVo> selectedList  = new ArrayList<>();
    private   BranchListAdapter       adapter;
    private FragmentManager          fragmentManager;
    private Fragment currentFragment;

    /**
     * 1 for single-select, 0 for multi-select; derived from maxCount in onCreate and passed to
     * every fragment.
     */
    private int selectMode;

    /**
     * Latest shown fragment that implements Refreshable, told to redraw after each selection
     * change.
     */
    private SelectPersonActivity.Refreshable personFragment;

    /**
     * Created lazily on the first search and reused for every later one.
     */
    private SearchDepartmentFragment searchFragment;

    /**
     * Flag passed to every department fragment; true unless the intent sets "haveRootDept".
     */
    private boolean haveRootDept;

    /**
     * Last posted search, kept so a newer keystroke can cancel it before it runs.
     */
    private DepartmentSearchTask searchTask;

    private int bizType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_people;
    }

    /**
     * Starts a picker for a whole organisation with the given cap; the result arrives in the
     * caller's onActivityResult under requestCode.
     */
    public static void startWithOrg(Activity activity, int bizType,long orgId, int maxCount, int requestCode) {
        Intent intent = new Intent(activity, SelectDepartActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("count", maxCount);
        intent.putExtra("bizType", bizType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts a picker limited to departmentIds with a preselection. The selectedAll argument is
     * sent under the "haveRootDept" key, so onCreate reads it into haveRootDept, not selectedAll.
     */
    public static void startWithDepartments(Activity activity, int bizType, long orgId, ArrayList<Long> departmentIds, ArrayList<IBranchVo>
            selectIds,
                                            int maxCount, boolean selectedAll, int requestCode) {
        Intent intent = new Intent(activity, SelectDepartActivity.class);
        intent.putExtra("bizType", bizType);
        intent.putExtra("orgId", orgId);
        intent.putExtra("departments", departmentIds);
        intent.putExtra("count", maxCount);
        intent.putExtra("haveRootDept", selectedAll);
        IntentWrapper.putExtra(intent, "selectedList", selectIds);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * Like startWithOrg but sends no bizType, so onCreate falls back to 0.
     */
    public static void startWithOrgCount(Activity activity, long orgId, int maxCount, int requestCode) {
        Intent intent = new Intent(activity, SelectDepartActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("count", maxCount);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts at the organisation root with selectIds already chosen; bizType is not sent.
     */
    public static void startWithSelected(Activity activity, long orgId, ArrayList<IBranchVo> selectIds,
                                         int maxCount, int requestCode) {
        Intent intent = new Intent(activity, SelectDepartActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("count", maxCount);
        IntentWrapper.putExtra(intent, "selectedList", selectIds);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Restricts the tree to departmentIds and preselects selectIds, without a bizType.
     */
    public static void startWithDepartmentsAndSelected(Activity activity, long orgId, ArrayList<Long> departmentIds, ArrayList<IBranchVo>
            selectIds,
                                                       int maxCount, int requestCode) {
        Intent intent = new Intent(activity, SelectDepartActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("departments", departmentIds);
        intent.putExtra("count", maxCount);
        IntentWrapper.putExtra(intent, "selectedList", selectIds);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The only start method that sets the "selectedAll" extra, which onCreate passes on to the
     * root fragment.
     */
    public static void startWithSelectAll(Activity activity, long orgId, ArrayList<Long> departmentIds, boolean
            selectedAll,
                                          int maxCount, int requestCode) {
        Intent intent = new Intent(activity, SelectDepartActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("departments", departmentIds);
        intent.putExtra("count", maxCount);
        intent.putExtra("selectedAll", selectedAll);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Missing extras fall back to org 0, no cap, selectedAll false and haveRootDept true.
        mOrgId = getIntent().getLongExtra("orgId", 0);
        maxCount = getIntent().getIntExtra("count", 0);
        selectedAll = getIntent().getBooleanExtra("selectedAll", false);
        haveRootDept = getIntent().getBooleanExtra("haveRootDept", true);
        departmentIds = (ArrayList<Long>) getIntent().getSerializableExtra("departments");
        // Search is offered only when no department list restricts the tree.
        if (CollectionUtils.isNotEmptyCollection(departmentIds)) {
            mSearchView.setVisibility(View.GONE);
        } else {
            mSearchView.setVisibility(View.VISIBLE);
        }
        bizType = getIntent().getIntExtra("bizType",0);

        // single selection mode (1) when only one department may be chosen, otherwise multi (0)
        selectMode = maxCount == 1 ? 1 : 0;
        // Copied into the existing list instead of replacing it, so the adapter created in
        // initViews holds the same object.
        List<IBranchVo> tmpSelectList = (List<IBranchVo>) IntentWrapper.getExtra
                (getIntent(), "selectedList");
        if (tmpSelectList != null && tmpSelectList.size() > 0) {
            selectedList.addAll(tmpSelectList);
        }
        // Must be registered before any fragment can post EventSelectBranch; paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        initViews();
        // Sets the button label for any preselection, or hides the button in single-select mode.
        updateConfirmButton();

        fragmentManager = getSupportFragmentManager();
        // Department id 0 opens the organisation root. currentFragment is still null here, so
        // pushFragment leaves the stack empty and back from this level goes to confirmExit.
        SelectDepartmentFragment fragment = SelectDepartmentFragment.newInstance(mOrgId, 0, selectMode, bizType);
        fragment.setDepartmentData(selectedList, departmentIds,selectedAll,haveRootDept);
        pushFragment(fragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns the whole shared selection, possibly empty, with RESULT_OK.
     */
    @OnClick(R.id.btn_confirm)
    void confirm() {
        Intent intent = new Intent();
        IntentWrapper.putExtra(intent, "userList", selectedList);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Handles taps from department and search fragments. isNext opens a child department.
     * Otherwise departmentList is added or removed as a batch, or the single branchVo is toggled,
     * and the chips and the current list are then refreshed.
     */
    public void onEvent(EventSelectBranch contact) {
        if (contact.isNext) {
            // A department that is itself selected cannot be opened.
            if (AppUtils.containsBranch(selectedList, contact.branchVo)) {
                return;
            }
            SelectDepartmentFragment fragment = SelectDepartmentFragment.newInstance(contact.branchVo.getOrgId(),
                    contact.branchVo.getDepartmentId(), selectMode, bizType);
            fragment.setDepartmentData(selectedList, null,false,haveRootDept);
            pushFragment(fragment);
        } else {
            // A batch adds or removes every listed branch, skipping branches that are already
            // selected or not selected.
            if (contact.departmentList != null) {
                for (IBranchVo vo : contact.departmentList) {
                    if (contact.isAdd) {
                        if (AppUtils.containsBranch(selectedList, vo)) {
                            continue;
                        }
                        // The cap is checked per item, so earlier items of the batch stay added.
                        // With maxCount 3, two selected and a batch of two new ones, the first
                        // makes three and the second shows the toast and stops.
                        if (maxCount > 1 && selectedList.size() >= maxCount) {
                            ToastUtils.showTextToast(this, getString(R.string.exceed_max_department_select, maxCount));
                            refreshList(true);
                            return;
                        }
                        selectedList.add(vo);
                    } else {
                        if (AppUtils.containsBranch(selectedList, vo)) {
                            removeBranch(vo);
                        }
                    }
                }
            } else if (contact.branchVo != null) {
                // Single-select does not toggle: the tapped branch replaces any earlier selection
                // and the result is returned at once.
                if (maxCount == 1) {
                    selectedList.clear();
                    selectedList.add(contact.branchVo);
                    confirm();
                    return;
                } else if (AppUtils.containsBranch(selectedList, contact.branchVo)) {
                    removeBranch(contact.branchVo);
                } else {
                    if (maxCount > 1 && selectedList.size() >= maxCount) {
                        ToastUtils.showTextToast(this, getString(R.string.exceed_max_department_select, maxCount));
                        refreshList(true);
                        return;
                    }
                    selectedList.add(contact.branchVo);
                }
            }
            // Reached after every successful change.
            refreshList(true);
        }
    }

    /**
     * Brings the button label, the chip row and the visible list fragment in line with
     * selectedList. With last set, the chips scroll to the newest entry, e.g. index 2 for three
     * selections.
     */
    private void refreshList(boolean last) {
        updateConfirmButton();
        adapter.notifyDataSetChanged();
        if (last) {
            mSelectRecyclerView.scrollToPosition(selectedList.size() - 1);
        }
        refresh();
    }

    /**
     * Matches by department id rather than object identity, so a branch coming from search results
     * removes its equal chip.
     */
    private void removeBranch(IBranchVo branchVo) {
        if (selectedList.size() > 0) {
            for (IBranchVo vo : selectedList) {
                if (branchVo.getDepartmentId() == vo.getDepartmentId()) {
                    selectedList.remove(vo);
                    // Returning right after remove keeps the for-each loop from advancing over the
                    // modified list, which would throw ConcurrentModificationException.
                    return;
                }
            }
        }
    }

    /**
     * Wires the title, the search box and the horizontal chip row of selected branches; it reads
     * selectedList, so it runs after the preselection is copied.
     */
    private void initViews() {
        String orgName = AccountManager.getInstance().getOrgName(mOrgId);
        if (!TextUtils.isEmpty(orgName)) {
            mTitleView.setText(orgName);
        }
        mSearchTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke cancels the pending search and posts a new one 50 ms later, so
                // fast typing runs only the last keyword.
                if (s.length() > 0) {
                    if (searchTask != null)
                        VolleyManager.getInstance().getHandler().removeCallbacks(searchTask);
                    searchTask = new DepartmentSearchTask(s.toString());
                    VolleyManager.getInstance().getHandler().postDelayed(searchTask, 50);
                    mSearchCloseView.setVisibility(View.VISIBLE);
                } else {
                    if (searchTask != null)
                        VolleyManager.getInstance().getHandler().removeCallbacks(searchTask);
                    mSearchCloseView.setVisibility(View.GONE);
                    // Emptying the box shows the search fragment with no results and an empty
                    // keyword.
                    resetSearch();
                }
            }
        });
        // 添加搜索事件
        mSearchTextView.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter with text only hides the keyboard, since results already follow text
                // changes. Returning false lets the key event continue to normal handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    if (!mSearchTextView.getText().toString().equals("")) {
                        hideKeyboard();
                    }
                }
                return false;
            }
        });
        // Orientation 0 is horizontal, making the selection a scrolling row of chips.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 0,
                false);
        layoutManager.setInitialPrefetchItemCount(2);
        mSelectRecyclerView.setLayoutManager(layoutManager);
        adapter = new BranchListAdapter(this,selectedList);
        mSelectRecyclerView.setAdapter(adapter);
        mSelectRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new
                RecyclerItemClickListener
                        .OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a chip deselects it, and the bounds check ignores stale positions.
                // refreshList(false) keeps the current scroll position.
                if (position >= 0 && position < selectedList.size()) {
                    selectedList.remove(position);
                    refreshList(false);
                }
            }
        }));
        // Shows preselected chips scrolled to the end.
        if (selectedList.size() > 0) {
            refreshList(true);
        }
    }

    /**
     * Multi-select shows a count against the cap only when the cap is above 1 and something is
     * picked, e.g. 2 of 5; otherwise the label is plain confirm.
     */
    private void updateConfirmButton() {
        if (selectMode == 0) {
            if (maxCount > 1) {
                if (selectedList.size() > 0) {
                    mConfirmBtn.setText(getString(R.string.selected, selectedList.size(), maxCount));
                } else {
                    mConfirmBtn.setText(getString(R.string.confirm));
                }
            } else {
                mConfirmBtn.setText(getString(R.string.confirm));
            }
        } else {
            // Single-select has no confirm button because onEvent returns on the first tap.
            mConfirmBtn.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.back)
    void onBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search box; clearing the text also resets the results through
        // the text watcher.
        if (mSearchLayout.getVisibility() == View.VISIBLE) {
            mTitleView.setVisibility(View.VISIBLE);
            mSearchLayout.setVisibility(View.GONE);
            mSearchTextView.setText("");
            mSearchView.setVisibility(View.VISIBLE);
            hideSoftInput();
            // Unless the search fragment is showing, closing the box is the whole back action.
            // When it is showing, back continues and pops it.
            if (currentFragment != searchFragment)
                return;
        }

        // The popped fragment is shown without pushing the current one, so each back goes one
        // level up. With nothing left, the exit check runs.
        if (fragmentStack.size() > 0)
            replaceFragment(fragmentStack.pop());
        else
            confirmExit();
    }

    /**
     * Opens the search box and shows the search fragment with no results at once, before any text
     * is typed.
     */
    @OnClick(R.id.search)
    void onSearch() {
        mTitleView.setVisibility(View.GONE);
        mSearchLayout.setVisibility(View.VISIBLE);
        mSearchView.setVisibility(View.GONE);
        CommonUtils.showKeyboard(this, mSearchTextView);
        resetSearch();
    }

    @OnClick(R.id.img_delete)
    void onClearText() {
        mSearchTextView.setText("");
    }

    /**
     * Saves the shown fragment on the stack so back can restore it, then makes the new fragment
     * current.
     */
    private void pushFragment(Fragment fragment) {
        if (currentFragment != null) {
            fragmentStack.add(currentFragment);
        }
        replaceFragment(fragment);
    }

    /**
     * Shows exactly one fragment. Every fragment the manager holds is hidden, and the target is
     * added the first time or shown again later, so a restored fragment keeps its views.
     */
    private void replaceFragment(Fragment fragment) {
        currentFragment = fragment;
        if (fragment instanceof SelectPersonActivity.Refreshable) {
            personFragment = (SelectPersonActivity.Refreshable) fragment;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment frg : fragments) {
            transaction.hide(frg);
        }
        if (!fragment.isAdded()) {
            transaction.add(R.id.select_peopel_content, fragment);
            transaction.commit();
        } else {
            transaction.show(fragment);
            transaction.commit();
        }
    }

    /**
     * Redraws the last Refreshable fragment shown so it reflects selectedList.
     */
    private void refresh() {
        if (personFragment != null) {
            personFragment.refreshView();
        }
    }

    /**
     * Leaving without confirming finishes without setResult, so the caller gets RESULT_CANCELED. A
     * dialog asks first only when something is selected.
     */
    private void confirmExit() {

        if (selectedList.size() > 0) {

            CommonDialog dialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    SelectDepartActivity.this.finish();
                }
            });

            dialog.setTitleText(getString(R.string.cancel_select_hint));

            dialog.show();
        } else {
            this.finish();
        }
    }

    /**
     * Feeds the shared selection, the results and the keyword to the search fragment, reusing the
     * same instance wherever it sits.
     */
    private void showSearchResults(List<IBranchVo> dataList, String keyword) {
        if (searchFragment == null) {
            searchFragment = SearchDepartmentFragment.newInstance();
        }
        searchFragment.setData(selectedList, dataList, keyword, selectMode);
        // When it is already visible, the fragment refreshes in place and the stack stays
        // unchanged.
        if (currentFragment == searchFragment) {
            searchFragment.updateResultView();
        } else {
            // If the search fragment is on top of the stack above at least one other fragment, it
            // is popped and shown instead of being pushed a second time.
            if (fragmentStack.size() > 1 && searchFragment == fragmentStack.peek()) {
                replaceFragment(fragmentStack.pop());
                return;
            }
            pushFragment(searchFragment);
        }
    }

    /**
     * Null data with an empty keyword shows the search fragment with no results.
     */
    private void resetSearch() {
        showSearchResults(null, "");
    }

    /**
     * Runnable posted on the VolleyManager handler. Each instance keeps the keyword it was created
     * with, so a late answer is shown with its own keyword.
     */
    class DepartmentSearchTask implements Runnable {

        private String keyword;

        public DepartmentSearchTask(String s) {
            keyword = s;
        }

        @Override
        public void run() {
            // The only id passed as a department id is mOrgId.
            List<Long> departmentIds = new ArrayList<>();
            departmentIds.add(mOrgId);
            AppDataManager.getInstance().getContactSearchSource().searchDepartmentsWithCallback(departmentIds, keyword, new DataCallback2<List<SearchResult>>(SelectDepartActivity.this) {
                @Override
                protected void onDataSuccess(List<SearchResult> data) {
                    List<IBranchVo> dataList = new ArrayList<>();
                    // Null data and results without a branch are both skipped, so the fragment
                    // always gets a non-null list, possibly empty.
                    if (data != null) {
                        for (SearchResult result : data) {
                            if (result.branchVo != null) {
                                dataList.add(result.branchVo);
                            }
                        }
                    }
                    getOuter().showSearchResults(dataList, keyword);
                }
            });
        }

        /**
         * Gives the anonymous callback a route to the enclosing activity.
         */
        final SelectDepartActivity getOuter() {
            return SelectDepartActivity.this;
        }
    }
}
