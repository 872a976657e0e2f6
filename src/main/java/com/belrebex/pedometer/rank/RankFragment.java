/*
 * Shows a step-count leaderboard in a list and can scroll it to one user's row. Arguments from
 * newInstance fix the rank type, the month flag and the date. On resume, and on a CountHolder
 * event with count 1, restoreDeptSelection resolves the organization and department, then
 * loadRankData builds a LeaderboardParam and asks StepCounterManager for the items.
 * LeaderboardCallback puts the result into the adapter and, while a locate request is pending,
 * scrolls to that user. The department picker saves its choice in preferences, and
 * restoreDeptSelection reads it back on the next pass.
 */
package com.belrebex.pedometer.rank;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.belrebex.base.core.BaseEventFragment;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.UserSession;
import com.belrebex.base.core.widget.dialog.IdTextItem;
import com.belrebex.base.core.widget.dialog.ListDialog;
import com.belrebex.component.widget.AutoLoadListView;
import com.belrebex.pedometer.R;
import com.belrebex.pedometer.R2;
import com.belrebex.pedometer.data.CountHolder;
import com.belrebex.pedometer.data.EmptyRecord;
import com.belrebex.pedometer.counter.StepCounterManager;
import com.belrebex.pedometer.model.PedometerItem;
import com.belrebex.pedometer.protocol.LeaderboardParam;
import com.belrebex.pedometer.rank.adapter.RankAdapter;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.router.service.OrgApi;

import java.util.ArrayList;
import java.util.List;

public class RankFragment extends BaseEventFragment implements AutoLoadListView.OnLoadMoreListener {
    private static final String RANK_TYPE = "type";
    private static final String IS_MONTH = "is_month";
    private static final String DATE = "date";
    @BindView(R2.id.tv_switch_title)
    TextView tvSwitchTitle;
    @BindView(R2.id.switch_layout)
    RelativeLayout switchLayout;

    @BindView(R2.id.sev_rank)
    View mEmptyView;
    private Unbinder unbinder8;

    private RankAdapter adapter;

    /**
     * Each successful load with a non-null result replaces this list and hands the same list to
     * the adapter, so findMyPosition scans the rows being shown.
     */
    private List<PedometerItem> items = new ArrayList<>();

    private int rankType;
    private boolean isMonth;
    /**
     * -1 means no date: loadRankData then leaves the timestamp unset. It is also the value when
     * the fragment has no arguments.
     */
    private long date = -1L;
    private long orgId;
    private long deptId;

    private int pageSize = 400;
    /**
     * 0 means no request, 1 means locateUser was called and the user has not been found yet, and 2
     * means the list has scrolled to the user. Only state 1 makes the callback scroll and raises
     * the page size.
     */
    private int locateState = 0;
    private String uid;
    private boolean loading;
    @BindView(R2.id.listview)
    AutoLoadListView listView;
    /**
     * Stays null until a lookup for rank type 2 succeeds; while it is null, the picker does
     * nothing.
     */
    private List<IBranchVo> branches;

    @OnClick({R2.id.tv_switch_title, R2.id.switch_layout})
    public void onClick(View view) {
        showDeptPicker();
    }

    /**
     * Builds the items in the same order as branches, so the clicked index i maps straight back to
     * branches.get(i).
     */
    private void showDeptPicker() {
        if (branches == null) {
            return;
        }
        List<IdTextItem> list = new ArrayList<>();
        for (IBranchVo branchVo : branches) {
            list.add(new IdTextItem(branchVo.getDepartmentId(), branchVo.getName()));
        }
        ListDialog listDialog = new ListDialog(getBaseActivity(), list, deptId);
        listDialog.setItemClickListener((adapterView, view1, i, l) -> {
            deptId = branches.get(i).getDepartmentId();
            // stored as "orgId_deptId"
            String orgDept = String.valueOf(orgId) + "_" + deptId;
            PrefsHelper.getInstance().putString2("pedometer_rank_dept_info", orgDept);
            listDialog.dismiss();
            // Reloads right away with the new deptId; orgId stays the same.
            loadRankData();
        });
        listDialog.show();
    }

    /**
     * Only rank type 2 is split by department. Other types hide the switch and keep deptId as it
     * is. orgId is read again on each call.
     */
    private void restoreDeptSelection() {
        orgId = Router.getService(OrgApi.class, "app").getCurrentOrgId();
        if (rankType != 2) {
            switchLayout.setVisibility(View.GONE);
            return;
        }
        // This local shadows the uid field used for locating. A non-numeric id makes Long.valueOf
        // throw; the exception is caught and branches keeps its previous value.
        String uid = UserSession.getInstance().getUserId();
        if (!TextUtils.isEmpty(uid)) {
            try {
                long userId = Long.valueOf(uid);
                branches = Router.getService(OrgApi.class, "app").queryMyDepartments(orgId, userId);
            } catch (Exception e) {

            }
        }
        // The switch appears only when there are at least two departments to choose from.
        if (branches != null && branches.size() > 1) {
            switchLayout.setVisibility(View.VISIBLE);
        } else {
            switchLayout.setVisibility(View.GONE);
        }
        if (branches == null) {
            return;
        }

        // An empty list or a null first entry resets deptId to 0.
        if (branches.size() == 0 || branches.get(0) == null) {
            deptId = 0;
            return;
        }

        // reuse the saved department if it still belongs to the user in the same org
        String orgDeptStr = PrefsHelper.getInstance().getString("pedometer_rank_dept_info");
        if (!TextUtils.isEmpty(orgDeptStr)) {
            String[] orgDeptArray = orgDeptStr.split("_");
            if (orgDeptArray.length == 2) {
                try {
                    // These locals shadow the fields, so the match uses the saved org, not the
                    // current one. For example, "12_34" matches only a branch with org 12 and
                    // department 34. A non-numeric part is caught and falls through to the first
                    // branch.
                    long orgId = Long.parseLong(orgDeptArray[0]);
                    long deptId = Long.parseLong(orgDeptArray[1]);
                    for (IBranchVo vo : branches) {
                        if (vo.getDepartmentId() == deptId && vo.getOrgId() == orgId) {
                            this.deptId = deptId;
                            return;
                        }
                    }
                } catch (Exception e) {

                }
            }
        }
        // Used when nothing was saved, the string is malformed, or the saved pair is no longer
        // among the branches.
        this.deptId = branches.get(0).getDepartmentId();
    }

    private void loadRankData() {
        // When offline, no request is sent: the loading indicator is hidden and a toast is shown.
        if (!CommonUtils.isNetworkAvailable()) {
            dismissLoading();
            showToast(getString(R.string.net_error));
            return;
        }
        LeaderboardParam param = new LeaderboardParam();
        // rankType 1 gives type 1 for a month and 3 otherwise; rankType 2 gives 2 or 4. Any other
        // rankType leaves the type unset.
        if (rankType == 1) {
            param.setType(isMonth ? 1 : 3);
        } else if (rankType == 2) {
            param.setType(isMonth ? 2 : 4);
        }
        param.setOrgId(orgId);
        param.setDeptId(deptId);
        // A pending locate request raises the page size to 1000, so more rows, possibly including
        // the target user, come back in one response.
        if (locateState == 1 && !TextUtils.isEmpty(uid)) {
            pageSize = 1000;
        }
        param.setPageSize(pageSize);
        if (-1 != date) {
            param.setTimestamp(date);
        }
        // The result arrives later in LeaderboardCallback, which updates the list.
        StepCounterManager.getInstance().fetchLeaderboardItems(param, new LeaderboardCallback(getBaseActivity()));
    }

    class LeaderboardCallback extends DataCallback2<List<PedometerItem>> {

        public LeaderboardCallback(Context context) {
            super(context);
        }

        @Override
        public void onDataSuccess(List<PedometerItem> result) {
            // unbind sets listView to null, so results that arrive after the view is destroyed are
            // dropped.
            if (listView != null) {
                listView.setLoading(false);
                dismissLoading();
                // A null result keeps the previous rows on screen.
                if (result != null) {
                    items = result;
                    adapter.setItems(items);
                    if (locateState == 1 && !TextUtils.isEmpty(uid)) {
                        scrollToMyRank();
                    }
                }
            }
        }

        @Override
        public void onException(int errCode, String errMsg) {
            super.onException(errCode, errMsg);
            dismissLoading();
            loading = false;
        }
    }

    /**
     * Does nothing when the user is not in items, so state 1 remains and the next load tries
     * again. On success the state becomes 2, and later loads no longer scroll.
     */
    private void scrollToMyRank() {
        int position = findMyPosition();
        if (position != -1) {
            locateState = 2;
            listView.setSelection(position);
        }
    }

    /**
     * Arguments are kept across re-creation of the fragment, and onCreate reads them back.
     */
    public static RankFragment newInstance(int type, boolean isMonth, long date) {
        RankFragment fragment = new RankFragment();
        Bundle args = new Bundle();
        args.putInt(RANK_TYPE, type);
        args.putBoolean(IS_MONTH, isMonth);
        args.putLong(DATE, date);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, rankType stays 0, isMonth stays false and date stays -1.
        if (getArguments() != null) {
            rankType = getArguments().getInt(RANK_TYPE);
            isMonth = getArguments().getBoolean(IS_MONTH);
            date = getArguments().getLong(DATE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank, container, false);
        unbinder8 = ButterKnife.bind(this, view);
        adapter = new RankAdapter(getBaseActivity(), items, isMonth, date);
        listView.setAdapter(adapter);
        // A tap on a row opens the person detail route with that row's name and uid. Null items
        // and a detached fragment are ignored.
        listView.setOnItemClickListener((parent, view1, position, id) -> {
            PedometerItem item = adapter.getItem(position);
            if (item == null) {
                return;
            }
            if (getContext() == null) {
                return;
            }
            DefaultUriRequest builder = new DefaultUriRequest(getContext(), "/app/personDetail");
            builder.putExtra("name", item.name);
            builder.putExtra("uid", item.uid);
            builder.putExtra("isRouter", true);
            builder.start();
        });
        listView.setEmptyView(mEmptyView);
        // The loading indicator stays up until a load succeeds, fails or finds no network.
        showDefaultLoading();
        return view;
    }

    @Override
    public void onDestroy() {
        unbinder8.unbind();
        adapter.release();
        super.onDestroy();
    }

    public void onEventMainThread(EmptyRecord e) {
        loadRankData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The department is resolved before each load on resume, so orgId and deptId are current.
        restoreDeptSelection();
        loadRankData();
    }

    public void refresh() {
        showDefaultLoading();
        loadRankData();
    }

    public void onEventMainThread(CountHolder count) {
        // Only a count of 1 re-resolves the department and reloads; other counts are ignored.
        if (count.count == 1) {
            restoreDeptSelection();
            loadRankData();
        }
    }

    /**
     * Scans linearly and returns the index of the first row whose uid equals the target. It
     * returns -1 when the list is empty or the target is null or absent.
     */
    public int findMyPosition() {
        if (items.size() > 0) {
            int p = 0;
            for (PedometerItem item : items) {
                if (item.uid != null && item.uid.equals(uid)) {
                    return p;
                }
                p++;
            }
        }
        return -1;
    }

    /**
     * First tries to scroll with the rows already loaded. If the user is missing, state 1 remains,
     * and the next load fetches up to 1000 rows and scrolls after they arrive.
     */
    public void locateUser(String uid) {
        this.uid = uid;
        locateState = 1;
        scrollToMyRank();
    }

    @Override
    public void onLoadMore() {

    }
}
