/*
 * Lists the sub-departments and people of one department of one organization so they can be
 * picked. onCreate reads orgId and departmentId from the arguments and starts an asynchronous
 * query, whose result onItemsLoaded turns into rows in items. Those rows are shown by the
 * SimpleOrgAdapter built in onCreateView, and refreshView then toggles the select-all row and
 * notifies the adapter. setSelectionMaps must be called before onCreateView, because the adapter
 * receives userMap and branchMap when it is constructed.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import app.avatar.AppUtils;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.core.eventbus.EventQueryOrgItems;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.adapter.SimpleOrgAdapter;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrgViewItem;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectPersonFragment
    extends BaseFragment
    implements View.OnClickListener, SelectPersonActivity.Refreshable
{
    private long orgId;
    private long departmentId;
    private ListView listView;
    private CheckBox checkBox;
    private View checkboxLayout;
    private SimpleOrgAdapter adapter;

    private Map<Long, IUserVo> userMap;
    private Map<Long, IBranchVo> branchMap;

    /**
     * Shared by reference with the adapter, so it is cleared and refilled rather than replaced.
     */
    private List<OrgViewItem> items = new ArrayList<>();
    private List<UserVo> userVos = new ArrayList<>();
    private List<BranchVo> branchVos = new ArrayList<>();

    /**
     * Wraps each user as a type 1 row, placed after the type 0 department rows that onItemsLoaded
     * adds; an empty list adds nothing.
     */
    private void addUserItems(List<UserVo> userVoList) {
        if (userVoList.size() == 0) {
            return;
        }
        for (UserVo userVo : userVoList) {
            OrgViewItem item = new OrgViewItem();
            item.type = 1;
            item.userVo = userVo;
            items.add(item);
        }
    }

    private void onCheckAllClick() {
        EventSelectPerson eventSelectPerson = new EventSelectPerson();
        ArrayList<IUserVo> selectUsers = new ArrayList<>();
        ArrayList<IBranchVo> selectBranches = new ArrayList<>();
        eventSelectPerson.orgId = orgId;
        checkBox.isChecked();
    }

    /**
     * The ids go into the arguments bundle rather than fields so onCreate can read them back,
     * including when the framework recreates the fragment.
     */
    public static SelectPersonFragment newInstance(long orgId, long departmentId) {
        SelectPersonFragment fragment = new SelectPersonFragment();

        Bundle bundle = new Bundle();
        bundle.putLong("orgId", orgId);
        bundle.putLong("departmentId", departmentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Hides the select-all row when there are no rows at all. It needs checkboxLayout, so it is
     * only reached once onCreateView has run.
     */
    public void updateCheckboxVisibility() {
        if (items.size() == 0) {
            checkboxLayout.setVisibility(View.GONE);
        } else {
            checkboxLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the rows from scratch: departments first, then users whose type is not 2, then
     * users of type 2, each group keeping its query order. For users typed [2, 0, 1], the rows
     * become the type 0 user, the type 1 user, then the type 2 user.
     */
    public void onItemsLoaded(EventQueryOrgItems eventQueryOrgItems) {
        userVos.clear();
        branchVos.clear();
        items.clear();

        List<BranchVo> branchVoList = eventQueryOrgItems.branchVoList;

        if (branchVoList != null && branchVoList.size() > 0) {
            for (BranchVo branchVo : eventQueryOrgItems.branchVoList) {
                OrgViewItem item = new OrgViewItem();
                item.type = 0;
                item.branchVo = branchVo;
                items.add(item);
                branchVos.add(branchVo);
            }
        }

        List<UserVo> userVoList = eventQueryOrgItems.userVoList;

        if (userVoList != null && userVoList.size() > 0) {
            List<UserVo> employ = new ArrayList<>();
            List<UserVo> probation = new ArrayList<>();
            for (UserVo userVo : eventQueryOrgItems.userVoList) {
                if (userVo.type != 2) {
                    employ.add(userVo);
                } else {
                    probation.add(userVo);
                }
            }

            addUserItems(employ);
            addUserItems(probation);
        }

        // If the result arrives before onCreateView, adapter is still null and this does nothing;
        // onCreateView then builds the adapter over the already filled items.
        refreshView();
    }

    public void setSelectionMaps(Map<Long, IUserVo> userMap, Map<Long, IBranchVo> branchMap) {
        this.branchMap = branchMap;
        this.userMap = userMap;
    }

    @Override
    public void refreshView() {
        if (null != adapter) {
            updateCheckboxVisibility();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // The adapter must tag each clickable view with its Integer position under R.id.item; only
        // user rows are passed on to onUserClick.
        int position = (Integer) v.getTag(R.id.item);
        OrgViewItem item = (OrgViewItem) adapter.getItem(position);
        if (item.type == 1) {
            onUserClick(item.userVo);
            return;
        }
        v.getId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            orgId = getArguments().getLong("orgId", 0L);
            departmentId = getArguments().getLong("departmentId", 0L);
        }

        // The result is dropped when the activity is gone or finishing, so no rows are built for a
        // closing screen; the subscription is kept in disposables.
        disposables.add(AppDataManager.getInstance().getContactsDataSource()
            .queryOrgItemsByBranch(orgId, departmentId)
            .compose(RxSchedulers.applyIoMainObservable())
            .subscribe(eventQueryOrgItems -> {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                onItemsLoaded(eventQueryOrgItems);

            }));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_select_person, container, false);

        listView = view.findViewById(R.id.listview);
        checkboxLayout = view.findViewById(R.id.checkbox_layout);
        checkBox = view.findViewById(R.id.check_box);
        adapter = new SimpleOrgAdapter(getActivity(), items, userMap, branchMap, this);
        listView.setAdapter(adapter);
        checkBox.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onCheckAllClick();
            }
        });

        updateCheckboxVisibility();

        AppUtils.setViewVisibleForAdmin(view.findViewById(R.id.water), orgId);

        return view;
    }

    private void onUserClick(UserVo userVo) {
    }
}
