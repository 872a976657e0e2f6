/*
 * Lists an organisation's departments for selection and reports choices on the default EventBus as
 * EventSelectBranch events. newInstance stores orgId, departmentId, mode and bizType.
 * setDepartmentData must run before onCreate, which uses selectedIds to choose between loading
 * those branches and loading the children of departmentId. The data callback rebuilds
 * departmentList, optionally prepending a root entry, and then refreshes the list and the
 * select-all box. Toggling that box posts the whole list as one event.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventSelectBranch;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.adapter.SelectBranchAdapter;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SelectDepartmentFragment extends BaseFragment implements SelectPersonActivity.Refreshable,
    CompoundButton.OnCheckedChangeListener {

  @BindView(R.id.listview)
  ListView mListView;
  @BindView(R.id.checkbox_layout)
  View checkboxLayout;
  @BindView(R.id.check_box)
  CheckBox allCheckBox;
  private List<IBranchVo> departmentList = new ArrayList<>();
  /**
   * The departments currently checked; the adapter shows them, and they decide whether select-all
   * appears checked.
   */
  private List<IBranchVo> checkedDepartments;
  private ArrayList<Long> selectedIds;
  private SelectBranchAdapter adapter;
  private long orgId;
  private long departmentId;
  private boolean showRootDepartment;
  private int mode;
  private int bizType;
  private Unbinder unbinder;
  /**
   * When set, the next load posts every loaded department as an add event, and the flag is then
   * cleared.
   */
  private boolean pendingAdd;

  private DataCallback2<List<BranchVo>> dataCallback = new DataCallback2<List<BranchVo>>(getActivity()) {
    @Override
    public void onDataSuccess(List<BranchVo> branches) {
      // Results that arrive after the activity is gone or finishing are dropped.
      if (SelectDepartmentFragment.this.getActivity() == null
          || SelectDepartmentFragment.this.getActivity().isFinishing()) {
        return;
      }
      departmentList.clear();
      // A synthetic root with departmentId 0 is prepended only when browsing from the top
      // (departmentId 0), with no explicit selectedIds and with showRootDepartment set. bizType 1
      // names it after the organisation; other types use the root_department string.
      if (CollectionUtils.isEmptyCollection(selectedIds) && departmentId == 0
          && showRootDepartment) {
        BranchVo rootDepartment = new BranchVo();
        rootDepartment.departmentId = 0;
        if (bizType == 1) {
          rootDepartment.name = AccountManager.getInstance().getOrgName(orgId);
        } else {
          rootDepartment.name = SelectDepartmentFragment.this.getString(R.string.root_department);
        }

        rootDepartment.orgId = orgId;
        departmentList.add(rootDepartment);
      }

      if (CollectionUtils.isNotEmptyCollection(branches)) {
        departmentList.addAll(branches);
      }

      if (pendingAdd) {
        EventSelectBranch eventSelectBranch = new EventSelectBranch();
        eventSelectBranch.isAdd = true;
        // The event carries departmentList itself, so it includes the root entry whenever one was
        // added.
        eventSelectBranch.departmentList = departmentList;
        EventBus.getDefault().post(eventSelectBranch);
        pendingAdd = false;
      }
      SelectDepartmentFragment.this.refreshView();
    }
  };

  public static SelectDepartmentFragment newInstance(long orgId, long departmentId,
      int selectMode, int bizType) {
    SelectDepartmentFragment fragment = new SelectDepartmentFragment();
    Bundle bundle = new Bundle();
    bundle.putLong("orgId", orgId);
    bundle.putLong("departmentId", departmentId);
    bundle.putInt("mode", selectMode);
    bundle.putInt("bizType", bizType);
    fragment.setArguments(bundle);
    return fragment;
  }

  public void updateCheckBox() {
    // Mode 1 hides select-all entirely.
    if (mode == 1) {
      checkboxLayout.setVisibility(View.GONE);
      return;
    }

    if (departmentList.size() == 0) {
      checkboxLayout.setVisibility(View.GONE);
    } else {
      checkboxLayout.setVisibility(View.VISIBLE);
      boolean containsAll = AppUtils
          .containsAllBranches(checkedDepartments, departmentList);
      // The listener is removed while the state is set, so this programmatic change posts no
      // selection event; it is reattached afterwards.
      allCheckBox.setOnCheckedChangeListener(null);
      if (!containsAll) {
        allCheckBox.setChecked(false);
      } else {
        allCheckBox.setChecked(true);
      }
      allCheckBox.setOnCheckedChangeListener(this);
    }
  }

  @Override
  public void refreshView() {
    if (adapter != null) {
      updateCheckBox();
      adapter.notifyDataSetChanged();
    }
  }

  public void setDepartmentData(List<IBranchVo> checkedDepartments, ArrayList<Long> selectedIds,
      boolean pendingAdd, boolean showRootDepartment) {
    this.checkedDepartments = checkedDepartments;
    this.selectedIds = selectedIds;
    this.showRootDepartment = showRootDepartment;
    this.pendingAdd = pendingAdd;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    EventSelectBranch eventSelectBranch = new EventSelectBranch();
    // isAdd is set only for a check; an uncheck posts the same list with isAdd left at its
    // default.
    if (isChecked) {
      eventSelectBranch.isAdd = true;
    }
    eventSelectBranch.departmentList = departmentList;
    EventBus.getDefault().post(eventSelectBranch);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      orgId = getArguments().getLong("orgId", 0);
      departmentId = getArguments().getLong("departmentId", 0);
      mode = getArguments().getInt("mode", 0);
      bizType = getArguments().getInt("bizType", 0);
    }

    // selectedIds takes priority: when it is non-empty only those branches load, otherwise the
    // children of departmentId load.
    if (selectedIds != null && CollectionUtils.isNotEmptyCollection(selectedIds)) {
      AppDataManager.getInstance().getContactsDataSource().loadBranches(orgId, selectedIds, dataCallback);
    } else {
      AppDataManager.getInstance().getContactsDataSource()
          .loadChildBranches(orgId, departmentId, dataCallback);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_select_department, null);
    unbinder = ButterKnife.bind(this, view);
    adapter = new SelectBranchAdapter(getActivity(), departmentList, checkedDepartments, mode);
    mListView.setAdapter(adapter);
    // If loading has not finished, departmentList is still empty and select-all stays hidden until
    // the callback calls refreshView.
    refreshView();
    allCheckBox.setOnCheckedChangeListener(this);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (unbinder != null) {
      unbinder.unbind();
    }
  }
}
