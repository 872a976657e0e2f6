/*
 * Horizontal breadcrumb bar for moving through an organization's department tree. resetNavigation
 * clears navStack and rebuilds it from a fixed root entry with id -1, an organization entry with
 * id 0, and the department's parents. It reads them from one of three local stores chosen by
 * orgType. pushDepartment appends entries not already present and scrolls to the newest. Taps go
 * through onItemClick to a NavigationListener. navStack is the data given to DepartmentAdapter,
 * and each push calls notifyDataSetChanged.
 */
package com.belrebex.qoffice.biz.contacts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.db.entity.ShareDepartment;
import com.belrebex.base.core.db.generator.Department;
import com.belrebex.base.core.db.generator.EDUDepartment;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DepartmentNavigation extends LinearLayout implements BaseRecyclerAdapter.OnItemClickListener<Pair<Long, String>> {
    @BindView(R.id.departmentList)
    RecyclerView departmentList;

    private Context context;

    private NavigationListener navigationListener;
    /**
     * Ordered from the root to the newest entry, which the adapter renders last.
     */
    private LinkedList<Pair<Long, String>> navStack = new LinkedList<>();
    private DepartmentAdapter adapter;
    /**
     * Stored by resetNavigation before getDepartmentEntries reads it, and passed back in
     * onDepartmentSelected.
     */
    private long orgId;


    public DepartmentNavigation(Context context, AttributeSet attrs) {
        this (context, attrs, 0);
    }

    public DepartmentNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Inflating in the constructor binds departmentList before initList uses it.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_org_struct_department_navigation, this);
        ButterKnife.bind(this, view);

        initList();
    }

    /**
     * Id and name holder passed from getDepartmentEntries to resetNavigation.
     */
    class DepartmentEntry {
        public long id ;
        public String name;
        public DepartmentEntry(long id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /**
     * Builds the entries pushed after the root. The organization comes first with id 0 and its
     * name, or an empty name when it is not found. Each parent department follows in the order the
     * store returns them. orgType 0, 1 and 2 read the contacts DB manager, DB helper and DB store.
     * Any other orgType returns an empty list, leaving only the root.
     */
    private List<DepartmentEntry> getDepartmentEntries(long departmentId, int orgType) {
        List<DepartmentEntry> entries = new ArrayList<>();
        if (orgType == 0) {
            OrganizationVo organizationVo = ServiceLocator.getInstance().getContactsDbManager().findOrganization(orgId);
            // 获取部门所有父部门
            List<Department> parents = ServiceLocator.getInstance().getContactsDbManager().findParentDepartments(orgId, departmentId);
            entries.add(new DepartmentEntry(0, organizationVo != null ? organizationVo.name : ""));
            if (CollectionUtils.isNotEmptyCollection(parents)) {
                for (Department dept : parents) {
                    entries.add(new DepartmentEntry(dept.getDepartmentId(), dept.getName()));
                }
            }
        } else if (orgType == 1) {
            OrganizationVo organizationVo = ServiceLocator.getInstance().getContactsDbHelper().getOrganizationById(orgId);
            // 获取部门所有父部门
            List<ShareDepartment> parents = ServiceLocator.getInstance().getContactsDbHelper().getParentDepartments(orgId, departmentId);
            entries.add(new DepartmentEntry(0, organizationVo != null ? organizationVo.name : ""));
            if (CollectionUtils.isNotEmptyCollection(parents)) {
                for (ShareDepartment dept : parents) {
                    entries.add(new DepartmentEntry(dept.getDepartmentId(), dept.getName()));
                }
            }
        } else if (orgType == 2) {
            OrganizationVo organizationVo = ServiceLocator.getInstance().getContactsDbStore().getOrganization(orgId);
            // 获取部门所有父部门
            List<EDUDepartment> edudepartments = ServiceLocator.getInstance().getContactsDbStore().getParentDepartments(orgId, departmentId);
            entries.add(new DepartmentEntry(0, organizationVo != null ? organizationVo.name : ""));
            if (CollectionUtils.isNotEmptyCollection(edudepartments)) {
                for (EDUDepartment dept : edudepartments) {
                    entries.add(new DepartmentEntry(dept.getDepartmentId(), dept.getName()));
                }
            }
        }
        return entries;
    }


    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // Stacking from the end puts a short breadcrumb against the right edge, with the newest
        // entry last.
        layoutManager.setStackFromEnd(true);
        departmentList.setLayoutManager(layoutManager);
        adapter = new DepartmentAdapter(context, navStack);
        departmentList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }


    /**
     * Example: departmentId 0 with name Sales gives [(-1, root), (0, Sales)]. A non-zero
     * departmentId gives the root, then the organization entry with id 0, then that department's
     * parents.
     */
    public void resetNavigation(long orgId, long departmentId, String departmentName, int orgType) {
        this.orgId = orgId;

        if (navStack != null) {
            navStack.clear();
        }
        // Default has root dep navigation
        navStack.add(0, new Pair<Long, String>(-1L, "通讯录"));
        // departmentId 0 is pushed directly as the id-0 entry with the given name, without a store
        // lookup.
        if (departmentId != 0) {
            for (DepartmentEntry entry : getDepartmentEntries(departmentId, orgType)) {
                pushDepartment(entry.id, entry.name);
            }
        } else {
            pushDepartment(departmentId, departmentName);
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, Pair<Long, String> data, int position) {
        DotClickReporter.report(UsageEvents.personListNavigatorClick);
        // data.first is unboxed, so the root entry (-1) goes to onRootSelected. navStack is not
        // trimmed here on any tap.
        if (data.first == -1) {
            if (navigationListener != null) {
                navigationListener.onRootSelected();
            }
            return;
        }

        if (navigationListener != null) {
            navigationListener.onDepartmentSelected(orgId, data.first, data.second);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Pair<Long, String> data, int position) {
        return false;
    }

    public int getCount() {
        return adapter.getItemCount();
    }

    /**
     * peekLast returns the tail of navStack, which is the most recently pushed entry. Returns null
     * when the stack is empty.
     */
    public Pair<Long, String> getLastData() {
        if (navStack != null) {
            return navStack.peekLast();
        }

        return null;
    }


    /**
     * 进入新的部分
     */
    public void pushDepartment(long departmentId, String departmentName) {
        Pair<Long, String> data = new Pair<Long, String>(departmentId, departmentName);
        // Pair.equals compares both id and name. The same id with a different name is appended
        // again, while an exact repeat is ignored and causes no refresh.
        if (!navStack.contains(data)) {
            navStack.add(new Pair<Long, String>(departmentId, departmentName));
            adapter.notifyDataSetChanged();
            // Scrolling to the last index keeps the newest entry in view.
            departmentList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public void setNavigationAction(NavigationListener listener) {
        this.navigationListener = listener;
    }

    /**
     * initList registered this view through the same setter. This call hands the adapter a
     * different listener instead.
     */
    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener<Pair<Long, String>> listener) {
        adapter.setOnItemClickListener(listener);
    }

    /**
     * Root taps reach onRootSelected. Every other entry, including the organization entry with id
     * 0, reaches onDepartmentSelected with the orgId from the last reset.
     */
    public interface NavigationListener {
        void onRootSelected();
        void onDepartmentSelected(long orgId, long departmentId, String name);
    }
}
