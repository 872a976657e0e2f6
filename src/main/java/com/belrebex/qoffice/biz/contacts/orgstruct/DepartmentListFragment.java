/*
 * Loads one department's child branches and users from the share-contacts source and turns them
 * into OrgViewItem rows for OrgListAdapter. Arguments go into a Bundle in newInstance and are read
 * back in onCreate. onCreateView builds the list and calls loadDepartment, whose subscriber stores
 * both lists and calls refreshItems to rebuild the rows. Clicks go to the hosting activity, which
 * onAttach casts to OrgItemClickListener. Every subscription is added to the inherited
 * disposables.
 */
package com.belrebex.qoffice.biz.contacts.orgstruct;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.core.eventbus.EventQueryOrgItems;
import com.belrebex.qoffice.biz.contacts.adapter.OrgListAdapter;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.ContactsSettingVO;
import com.belrebex.qoffice.biz.contacts.model.OrgViewItem;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * A simpler department list backed by the share-contacts source. It shows branches, a blank title row
 * between branches and users, and a member-count row at the root. It has no header, letter index
 * or event subscription.
 */
public class DepartmentListFragment extends BaseOrgStructFragment implements AdapterView.OnItemClickListener {
    /**
     * Set in onCreateView from getBaseActivity and passed on to the adapter.
     */
    private Context context;
    private long orgId;
    private long departmentId;
    private String name;
    private ListView listView;
    private OrgListAdapter adapter;
    /**
     * The same list instance is given to the adapter's constructor and to setItems. refreshItems
     * clears it and refills it in place.
     */
    private List<OrgViewItem> items = new ArrayList<>();
    private TextView selectText;
    private List<BranchVo> branchList;
    private List<UserVo> userList;
    private OrgItemClickListener listener;
    private View emptyView;

    private int userCount = -1;

    /**
     * 将部门数据转成列表数据
     *
     * @param branchList 部门数据源
     */
    private void addBranchItems(List<BranchVo> branchList) {
        // A null or empty list adds nothing. Otherwise each branch becomes one type 1 row, in
        // source order.
        if (branchList != null && branchList.size() > 0) {

            for (BranchVo item : branchList) {
                OrgViewItem viewItem = new OrgViewItem();
                viewItem.type = 1;
                viewItem.branchVo = item;
                items.add(viewItem);
            }
        }
    }

    /**
     * 将人员列表转成列表里的人员
     *
     * @param userList 人员列表
     */
    private void addUserItems(List<UserVo> userList) {
        if (userList != null && userList.size() > 0) {
            for (UserVo user : userList) {
                OrgViewItem viewItem = new OrgViewItem();
                viewItem.type = 2;
                viewItem.userVo = user;
                items.add(viewItem);
            }
        }
    }

    /**
     * 标题提示信息
     *
     * @param title 标题文字
     */
    private void addTitleItem(String title) {
        // refreshItems passes null here, so the type 0 row keeps its default title and works only
        // as a divider between branches and users.
        OrgViewItem viewItem = new OrgViewItem();
        viewItem.type = 0;
        if (!TextUtils.isEmpty(title)) {
            viewItem.title = title;
        }
        items.add(viewItem);
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment DepartmentListFragment.
     */
    public static DepartmentListFragment newInstance(Long orgId, Long departmentId, String name) {
        // The Long parameters are unboxed by putLong, so passing null throws a
        // NullPointerException.
        DepartmentListFragment fragment = new DepartmentListFragment();
        Bundle args = new Bundle();
        args.putLong("orgId", orgId);
        args.putLong("departmentId", departmentId);
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the ids stay 0 and the name stays null. departmentId 0 is the case
        // that adds the member-count row in refreshItems.
        if (getArguments() != null) {
            orgId = getArguments().getLong("orgId", 0);
            departmentId = getArguments().getLong("departmentId", 0);
            name = getArguments().getString("name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_org_struct, container, false);
        context = getBaseActivity();
        listView = (ListView) view.findViewById(R.id.listview);
        selectText = (TextView) view.findViewById(R.id.selecttext);
        emptyView = view.findViewById(R.id.emptyview);
        // The adapter must exist before loadDepartment runs, because its subscriber calls
        // refreshItems, which uses both adapter and listView.
        adapter = new OrgListAdapter(context, getBaseActivity(), items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        AccountManager.getInstance().findOrganization(orgId);
        loadDepartment(departmentId, name);
        AppUtils.setViewVisibleForAdmin(view.findViewById(R.id.water), orgId);
        return view;
    }

    public void refreshItems() {
        ContactsSettingVO contactsSetting = PrefsHelper.getInstance().getJson("contactsSetting", ContactsSettingVO.class);
        items.clear();
        addBranchItems(branchList);
        // The divider row is added only when both lists are non-empty. For example, 3 branches and
        // 2 users at the root give 3 type 1 rows, 1 type 0 row, 2 type 2 rows and 1 type 4 row, 7
        // in all.
        if (userList != null && userList.size() > 0 && branchList != null && branchList.size() > 0) {
            addTitleItem(null);
        }
        addUserItems(userList);

        // At the root a type 4 row carries the member count, where -1 means not loaded yet. The
        // count is fetched from the share-contacts source at most once per fragment and stays -1 on
        // error.
        if (departmentId == 0) {
            OrgViewItem viewItem = new OrgViewItem();
            viewItem.type = 4;
            viewItem.size = userCount;
            items.add(viewItem);

            if (userCount == -1) {
                disposables.add(AppDataManager.getInstance().getShareContactsSource().countOrgUsers(orgId, true).compose(RxSchedulers.applyIoMainObservable()).subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        userCount = aLong.intValue();
                        // departmentId is checked again because loadDepartment can switch
                        // departments before the count arrives. A late count for the root is then
                        // kept but not pushed to the adapter.
                        if (departmentId == 0) {
                            adapter.setMemberCount(userCount);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
            }
        }
        adapter.setItems(items,false);
        // Each rebuild scrolls back to the first row.
        listView.setSelection(0);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity that does not implement OrgItemClickListener makes attaching fail with a
        // ClassCastException.
        try {
            listener = (OrgItemClickListener) getBaseActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that onItemClick, which checks for null, forwards nothing after detach.
        listener = null;
    }




    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OrgViewItem item = (OrgViewItem) parent.getAdapter().getItem(position);
        if (item != null && listener != null) {
            listener.onOrgItemClick(this, item);
        }
    }

    public void loadDepartment(Long departmentId, String title) {
        // The field is updated before the query starts, so the check in accept accepts only the
        // most recently requested department and drops late results for an earlier one.
        this.departmentId = departmentId;
        disposables.add(AppDataManager.getInstance().getShareContactsSource().queryOrgItems(orgId, departmentId).compose(RxSchedulers.applyIoMainObservable()).subscribe(new Consumer<EventQueryOrgItems>() {
            @Override
            public void accept(EventQueryOrgItems t) throws Exception {
                if (t == null) {
                    return;
                }

                if (t.departmentId == DepartmentListFragment.this.departmentId) {
                    branchList = t.branchVoList;
                    userList = t.userVoList;
                    refreshItems();
                    // The empty view is attached only after the first matching result, so the
                    // empty layout cannot show while the first query is still pending.
                    listView.setEmptyView(emptyView);
                }
            }
        }, new Consumer<Throwable>() {
            // Errors are swallowed and the list keeps whatever it showed before.
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }));
    }

}
