/*
 * Shows one department of an organization as a list of departments, a separator and then members,
 * with an admin header menu above. onCreateView creates the adapter over the shared items list and
 * calls loadOrgData, which queries the department's sub-departments and users. Each result
 * replaces branchList and userList, and refreshItems rebuilds items from them. At the top level an
 * extra row carries a count from countOrgUsers, fetched once and cached in frequentCount. Taps are
 * forwarded to the host activity through OrgItemClickListener.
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

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventQueryOrgItems;
import com.belrebex.qoffice.biz.contacts.adapter.OrgListAdapter;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrgViewItem;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.view.ContactsAdminHeaderMenu;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class OrgStructFragment extends BaseOrgStructFragment implements AdapterView.OnItemClickListener {

    private   ListView      listView;
    private   View          emptyView;
    /**
     * The same list instance is handed to the adapter and rebuilt in place by refreshItems. Item
     * types used here are 0 separator, 1 department, 2 member and 4 count row.
     */
    private   List<OrgViewItem> items               = new ArrayList<OrgViewItem>();
    private   List<BranchVo>   branchList;
    private   List<UserVo>     userList;
    private   OrgListAdapter   adapter;
    private   Context          context;
    private   long             orgId;
    private   long             departmentId;
    private   String           name;

    private OrgItemClickListener itemClickListener;
    private OrganizationVo       organization;
    private ContactsAdminHeaderMenu headerMenu;
    /**
     * -1 means the count has not been fetched yet; refreshItems starts the query only while it is
     * -1.
     */
    private int frequentCount = -1;
    /** Use this factory method to create a new instance of this fragment using the provided parameters. */
    public static OrgStructFragment newInstance(Long orgId, Long departmentId, String name) {
        OrgStructFragment fragment = new OrgStructFragment();
        Bundle args = new Bundle();
        args.putLong("orgId", orgId);
        args.putLong("departmentId", departmentId);
        args.putString("name", name);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null or empty list adds nothing.
     */
    private void addBranches(List<BranchVo> branchList) {
        if (branchList != null && branchList.size() > 0) {
            for (BranchVo branch : branchList) {
                OrgViewItem item = new OrgViewItem();
                item.type = 1;
                item.branchVo = branch;
                items.add(item);
            }
        }
    }

    /**
     * Used when industryType is 1. Non-student users keep their order and come first, followed by
     * a separator, then users of type 2. For example, users [A, S1, B] give [A, B, separator, S1].
     * The separator is added whenever there are non-students, even if no students follow.
     */
    private void addUsers(List<UserVo> userList) {
        if (userList != null && userList.size() > 0) {

            List<OrgViewItem> normal = new ArrayList<>();
            List<OrgViewItem> students = new ArrayList<>();
            for (UserVo user : userList) {

                if(user.type != 2){
                    OrgViewItem item = new OrgViewItem();
                    item.type = 2;
                    item.userVo = user;
                    normal.add(item);
                }else{
                    OrgViewItem item = new OrgViewItem();
                    item.type = 2;
                    item.userVo = user;
                    students.add(item);
                }
            }

            if(CollectionUtils.isNotEmptyCollection(normal)){
                items.addAll(normal);

                addSection(null);
            }

            if(CollectionUtils.isNotEmptyCollection(students)){
                items.addAll(students);
            }
        }
    }

    /**
     * A null or empty title leaves the item's title at its default.
     */
    private void addSection(String title) {
        OrgViewItem item = new OrgViewItem();
        item.type = 0;
        if (!TextUtils.isEmpty(title)) {
            item.title = title;
        }
        items.add(item);
    }

    /**
     * Reads organization, which onCreateView sets before loadOrgData subscribes. Other industry
     * types list all users in their given order without splitting out students.
     */
    private void addMembers(List<UserVo> userList) {
        if (organization.industryType == 1) {
            addUsers(userList);
        } else {
            if (userList != null && userList.size() > 0) {
                for (UserVo user : userList) {
                    OrgViewItem item = new OrgViewItem();
                    item.type = 2;
                    item.userVo = user;
                    items.add(item);
                }
            }
        }
    }

    /**
     * Adds the admin header and subscribes to the department's items. The header is removed again
     * if the header menu reports no admin. Results are observed on the main thread, where
     * refreshItems touches the adapter and list.
     */
    public void loadOrgData(Long departmentId, String name) {
        this.departmentId = departmentId;
        listView.addHeaderView(headerMenu);
        AppDataManager.getInstance().getOrgItemsSource().queryOrgItemsByBranchId(orgId, departmentId)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new Consumer<EventQueryOrgItems>() {
                    @Override
                    public void accept(EventQueryOrgItems eventQueryOrgItems) throws Exception {
                        // A null result leaves the current list unchanged.
                        if (eventQueryOrgItems == null){
                            return;
                        }
                        branchList = eventQueryOrgItems.branchVoList;
                        userList = eventQueryOrgItems.userVoList;

                        refreshItems();

                        // The empty view is attached only after data arrives, so it is not shown
                        // while the first query is pending.
                        listView.setEmptyView(emptyView);
                    }
                });

        headerMenu.initDeptAdminHeader(orgId, departmentId, name,
                new ContactsAdminHeaderMenu.AdminHeaderCallback() {
                    @Override
                    public void onAdminRefresh() {}                        

                    @Override
                    public void onNoAdmin() {
                        listView.removeHeaderView(headerMenu);
                    }

                    @Override
                    public void onHeaderStateChanged(int state) {}
                });

    }

    /**
     * The host activity must implement OrgItemClickListener; otherwise attaching fails with a
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            itemClickListener = (OrgItemClickListener)getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the ids stay 0 and name stays null, so departmentId 0 selects the
        // top-level view.
        if (getArguments() != null) {
            orgId = getArguments().getLong("orgId", 0);
            departmentId = getArguments().getLong("departmentId", 0);
            name = getArguments().getString("name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_org_struct, container, false);
        context = getActivity();
        listView = (ListView) view.findViewById(R.id.listview);
        emptyView = view.findViewById(R.id.emptyview);
        adapter = new OrgListAdapter(context, getActivity(), items);
        headerMenu = new ContactsAdminHeaderMenu(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // Must be set before loadOrgData, because addMembers reads its industryType when results
        // arrive.
        organization = AccountManager.getInstance().findOrganization(orgId);
        loadOrgData(departmentId, name);

        AppUtils.setViewVisibleForAdmin(view.findViewById(R.id.water), orgId);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that later clicks are dropped by the null check in onItemClick.
        itemClickListener = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Because a header view is added, the ListView wraps the adapter. getItem through
        // parent.getAdapter() accounts for the header offset, and the header position yields null,
        // which the check below ignores.
        OrgViewItem item = (OrgViewItem)parent.getAdapter().getItem(position);
        if (item != null && itemClickListener != null) {
            itemClickListener.onOrgItemClick(this, item);
        }
    }

    /**
     * Rebuilds items from the last branchList and userList: departments, a separator when both
     * departments and users exist, then members, and a count row at the top level. For example, 2
     * departments and 3 staff in an org whose industryType is not 1, at a sub-department, give [D,
     * D, separator, U, U, U].
     */
    public void refreshItems() {
        items.clear();
        addBranches(branchList);
        if (null != userList && userList.size() > 0) {
            if (null != branchList && branchList.size() > 0) {
                addSection(null);
            }
        }
        addMembers(userList);
        if (departmentId == 0) {
            OrgViewItem item = new OrgViewItem();
            item.type = 4;
            // The row starts with the cached count, -1 until the query returns. The fetched value
            // is then pushed to the adapter through setMemberCount instead of rebuilding items.
            item.size = frequentCount;
            items.add(item);
            if(frequentCount == -1){
                AppDataManager.getInstance().getOrgItemsSource().countOrgUsers(orgId, true)
                        .compose(RxSchedulers.applyIoMainObservable())
                        .subscribe(new DisposableObserver<Long>() {

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onNext(Long size) {
                                frequentCount = size.intValue();
                                if(departmentId == 0) {
                                    adapter.setMemberCount(frequentCount);
                                }
                            }
                        });
            }
        }
        adapter.setItems(items, false);
        // Scrolls back to the first row after each rebuild.
        listView.setSelection(0);
    }

}
