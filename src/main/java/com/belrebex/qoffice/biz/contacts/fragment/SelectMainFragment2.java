/*
 * Builds the main screen of a contact picker: a ListView of frequent contacts topped by a
 * non-selectable header that holds shortcut rows, the user's companies with their departments, and
 * shared companies. setSelectionState and setOrgIdFilter must be called before the view is
 * created. onCreateView runs initViews, which renders companies from selectedTags and orgIdFilter,
 * then updateSectionVisibility, which reads flags and mode, then refreshSubsections, which fills
 * only sections that ended up visible. Every tap becomes an EventSelectPerson handed to
 * postSelectEvent, and the fragment never changes selectedTags itself. checkBoxes and arrowViews
 * map a branch tag to its rendered views, so refreshView can repaint department state without
 * rebuilding the header.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.avatar.AppUtils;
import app.core.service.locator.ServiceLocator;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.qoffice.biz.contacts.adapter.SelectMemberAdapter;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.FrequentUserVo;
import com.belrebex.qoffice.biz.contacts.model.OrgAndBranchVO;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SelectMainFragment2
        extends SelectPersonBaseFragment
        implements AdapterView.OnItemClickListener, View.OnClickListener {


    LinearLayout companyLayout;
    LinearLayout shareCompanyLayout;
    ListView listView;
    View friendsLayout, addressBookLayout, rolodexLayout, rolodexLayoutTop, myGroupLayout, commonContactLayout, selectMainTop, latestReceiverLayout, tagReceiverLayout, selectMyGroupLayout;
    TextView myGroupText;
    SelectMemberAdapter friendAdapter;

    private List<UserVo> frequentUsers = new ArrayList<>();
    private int flags; //标志位
    private List<OrgAndBranchVO> orgBranches;
    private List<BranchVo> departmentBranches;
    /**
     * Keyed by BranchVo.getTag(), filled by addDepartmentViews and emptied at the start of
     * renderCompanies. When the same tag is rendered twice, for example a department that is both
     * in its company's branch list and among the frequent departments, the later row's checkbox
     * replaces the earlier one here, so refreshView updates only that later row.
     */
    private Map<String, CheckBox> checkBoxes = new HashMap<>();
    /**
     * Same keying and lifetime as checkBoxes, holding each department row's arrow view instead;
     * the later row again wins for a duplicated tag.
     */
    private Map<String, View> arrowViews = new HashMap<>();

    /**
     * Zero means no filter; any other value limits renderCompanies to the company with that id.
     */
    private long orgIdFilter;

    /**
     * Held by reference from setSelectionState, so changes the owner makes to the set are seen by
     * refreshView and by the click handlers without another call.
     */
    private Set<String> selectedTags;

    /**
     * Only the values 8 and 21 change what updateSectionVisibility shows.
     */
    private int mode;

    /**
     * Resets five optional sections to GONE, then shows each one whose bit is set in flags: 2
     * myGroupLayout, 4 addressBookLayout, 8 rolodexLayout, 0x10 friendsLayout, 0x20
     * commonContactLayout, 0x40 shareCompanyLayout, 0x80 latest receivers, 0x100 tag receivers.
     * For flags 0x24 (36), only addressBookLayout and commonContactLayout become visible.
     */
    private void updateSectionVisibility() {
        addressBookLayout.setVisibility(View.GONE);
        rolodexLayout.setVisibility(View.GONE);
        friendsLayout.setVisibility(View.GONE);
        commonContactLayout.setVisibility(View.GONE);
        myGroupLayout.setVisibility(View.GONE);

        if ((flags & 4) == 4) {
            addressBookLayout.setVisibility(View.VISIBLE);
        }

        if ((flags & 0x10) == 16) {
            friendsLayout.setVisibility(View.VISIBLE);
        }

        if ((flags & 8) == 8) {
            rolodexLayout.setVisibility(View.VISIBLE);
        }

        if ((flags & 0x20) == 32) {
            commonContactLayout.setVisibility(View.VISIBLE);
        }

        if ((flags & 2) == 2) {
            myGroupLayout.setVisibility(View.VISIBLE);
        }

        // shareCompanyLayout, selectMainTop and the top rows are only ever turned on here, never
        // reset, so while hidden they keep the visibility set in the inflated layout.
        if ((flags & 0x40) == 64) {
            shareCompanyLayout.setVisibility(View.VISIBLE);
        }

        if ((flags & 0x80) == 128) {
            selectMainTop.setVisibility(View.VISIBLE);
            latestReceiverLayout.setVisibility(View.VISIBLE);
        }

        if ((flags & 0x100) == 256) {
            selectMainTop.setVisibility(View.VISIBLE);
            tagReceiverLayout.setVisibility(View.VISIBLE);
        }

        // The mode checks do not depend on flags; they add their rows on top of whatever the bits
        // enabled.
        if (mode == 8) {
            selectMainTop.setVisibility(View.VISIBLE);
            selectMyGroupLayout.setVisibility(View.VISIBLE);
        }

        if (mode == 21) {
            selectMainTop.setVisibility(View.VISIBLE);
            tagReceiverLayout.setVisibility(View.VISIBLE);
            rolodexLayoutTop.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Adds one row for each entry of departmentVos whose orgId equals orgId. This lets the same
     * frequent-department list be passed for every company while each company gets only its own
     * entries; isFrequent only picks the subtitle text.
     */
    private void addDepartmentViews(ViewGroup root, long orgId, List<BranchVo> departmentVos, boolean isFrequent) {
        for (int i = 0; i < departmentVos.size(); i++) {
            final BranchVo branchVo = departmentVos.get(i);
            if (branchVo.orgId == orgId) {
                View itemView = View.inflate(getActivity(), R.layout.select_department_main, null);
                root.addView(itemView);
                TextView tv = ((TextView) itemView.findViewById(R.id.department_tv));
                tv.setText(branchVo.name);

                final TextView subtitleView = itemView.findViewById(R.id.department_desc);

                if (isFrequent) {
                    subtitleView.setText(getString(R.string.frequent_department));
                } else {
                    subtitleView.setText(getString(R.string.my_department));
                }

                View nextView = itemView.findViewById(R.id.department_next);
                nextView.setTag(branchVo);
                arrowViews.put(branchVo.getTag(), nextView);
                AppUtils.updateBranchTextColor(nextView, selectedTags, branchVo);

                // Opening a department is ignored when the department or any of its ancestors is
                // already in selectedTags.
                nextView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        BranchVo branchVo = (BranchVo)v.getTag();
                        if (AppUtils.hasSelectedParent(selectedTags, branchVo)) {
                            return;
                        }
                        if (selectedTags.contains(branchVo.getTag())) {
                            return;
                        }
                        onDepartmentClick(branchVo);
                    }
                });

                CheckBox checkBox = itemView.findViewById(R.id.check_box);
                checkBox.setTag(branchVo);
                checkBoxes.put(branchVo.getTag(), checkBox);
                // selectMode 1 swaps the checkbox for a single-choice icon, and the checkbox
                // handler below returns early in that mode.
                if (selectMode == 1) {
                    itemView.findViewById(R.id.single_icon).setVisibility(View.VISIBLE);
                    checkBox.setVisibility(View.GONE);
                }

                AppUtils.setBranchChecked(checkBox, selectedTags, branchVo, selectMode);
                checkBox.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        if (selectMode == 1) {
                            return;
                        }
                        BranchVo branchVo = (BranchVo) v.getTag();
                        if (AppUtils.hasSelectedParent(selectedTags, branchVo)) {
                            return;
                        }

                        EventSelectPerson eventSelectPerson = new EventSelectPerson();
                        eventSelectPerson.selectBranch = branchVo;
                        // isAdd is the inverse of current membership in selectedTags, so each tap
                        // asks to toggle. refreshView reapplies the displayed state from
                        // selectedTags through AppUtils.setBranchChecked.
                        eventSelectPerson.isAdd = !selectedTags.contains(branchVo.getTag());
                        postSelectEvent(eventSelectPerson);
                    }
                });

            }
        }
    }

    /**
     * Rebuilds the companies block: frequent departments are reloaded and the view maps emptied,
     * then each company gets a row followed by its own BranchVo departments and then its matching
     * frequent departments. When data is null or empty, no views are removed, so the earlier rows
     * stay on screen even though the maps are already empty.
     */
    private void renderCompanies(List<OrgAndBranchVO> data) {

        departmentBranches = AppDataManager.getInstance().getContactsDataSource().getFrequentDepartments();
        arrowViews.clear();
        checkBoxes.clear();
        if (data != null && data.size() > 0) {
            companyLayout.removeAllViews();
            int index = 0;
            for (OrgAndBranchVO bgBean : data) {
                // With orgIdFilter 5, a company whose organizationVo id is 7 is skipped; a company
                // whose organizationVo is null passes this test.
                if (orgIdFilter != 0 && bgBean.organizationVo != null && bgBean.organizationVo.getId() != orgIdFilter) {
                    continue;
                }
                View itemView = View.inflate(getActivity(), R.layout.select_company_item, null);
                View view = itemView.findViewById(R.id.company_item_layout);
                view.setTag(bgBean);
                view.setOnClickListener(this);
                TextView tv = ((TextView) itemView.findViewById(R.id.company_tv));
                tv.setText(bgBean.organizationVo.getName());
                ViewGroup root = itemView.findViewById(R.id.department_layout);
                List<BranchVo> orgBranchList = new ArrayList<>();

                if (CollectionUtils.isNotEmptyCollection(bgBean.branchVos)) {
                    // Only BranchVo entries are kept, because addDepartmentViews reads BranchVo
                    // fields; other IBranchVo implementations are left out.
                    for (IBranchVo branchVo : bgBean.branchVos) {
                        if (branchVo instanceof BranchVo) {
                            orgBranchList.add((BranchVo) branchVo);
                        }
                    }
                }

                if (orgBranchList.size() > 0) {
                    addDepartmentViews(root, bgBean.organizationVo.getId(), orgBranchList, false);
                }

                if (departmentBranches != null && departmentBranches.size() > 0) {
                    addDepartmentViews(root, bgBean.organizationVo.getId(), departmentBranches, true);
                }
                companyLayout.addView(itemView);
                index++;
            }
            // index counts only rendered entries, so the footer of the last rendered one is
            // hidden.
            if (index > 0) {
                companyLayout.getChildAt(index - 1).findViewById(R.id.footer).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Appends one row per organization from the contacts database, without clearing the layout
     * first. Only the first row shows the section header, and every row but the last shows a
     * divider; with three organizations, row 0 has the header and rows 0 and 1 have dividers.
     */
    private void addShareCompanies(LinearLayout layout) {
        List<OrganizationVo> data = ServiceLocator.getInstance().getContactsDbHelper().getOrganizations();
        if (CollectionUtils.isEmptyCollection(data)) {
            return;
        }
        int size = data.size();

        for (int i = 0; i < data.size(); i++) {
            View item = LayoutInflater.from(getActivity())
                    .inflate(R.layout.share_company_item, layout, false);
            View headerLayout = item.findViewById(R.id.header_title);
            View divider = item.findViewById(R.id.divider);
            TextView textView = item.findViewById(R.id.company_tv);

            if (i == 0) {
                headerLayout.setVisibility(View.VISIBLE);
            } else {
                headerLayout.setVisibility(View.GONE);
            }
            if (i == size - 1) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
            final OrganizationVo organizationVo = data.get(i);
            textView.setText(organizationVo.name);
            item.findViewById(R.id.share_company_item_layout).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    onShareCompanyClick(organizationVo);
                }
            });

            layout.addView(item);
        }
    }

    /**
     * The receiver tells these three taps apart by which fields are set: orgVo alone for a
     * company, orgVo with isShare for a shared company, and branchVo for a department.
     */
    private void onCompanyClick(OrganizationVo organizationVo) {
        EventSelectPerson eventSelectPerson = new EventSelectPerson();
        eventSelectPerson.orgVo = organizationVo;
        postSelectEvent(eventSelectPerson);
    }


    private void onShareCompanyClick(OrganizationVo organizationVo) {
        EventSelectPerson eventSelectPerson = new EventSelectPerson();
        eventSelectPerson.orgVo = organizationVo;
        eventSelectPerson.isShare = true;
        postSelectEvent(eventSelectPerson);
    }


    private void onDepartmentClick(BranchVo branchVo) {
        EventSelectPerson eventSelectPerson = new EventSelectPerson();
        eventSelectPerson.branchVo = branchVo;
        postSelectEvent(eventSelectPerson);
    }

    /**
     * Must run after updateSectionVisibility, because it loads data only for sections already
     * visible. Frequent users are replaced only when the source returns at least one entry, and
     * since friendAdapter holds this same list, notifying it shows the new rows.
     */
    private void refreshSubsections() {
        if (commonContactLayout.getVisibility() == View.VISIBLE) {
            List<FrequentUserVo> data = AppDataManager.getInstance().getFrequentUsersSource().getFrequentUsers();
            if (data.size() > 0) {
                frequentUsers.clear();
                for (FrequentUserVo item : data) {
                    frequentUsers.add(item.getUserVo());
                }
                friendAdapter.notifyDataSetChanged();
            }
        }

        if (shareCompanyLayout.getVisibility() == View.VISIBLE) {
            addShareCompanies(shareCompanyLayout);
        }
    }

    /**
     * All header rows sit inside one view added to the ListView as a non-selectable header, so
     * ListView positions are shifted by the header count, which onItemClick undoes. friendAdapter
     * gets frequentUsers by reference, and the list stays empty until refreshSubsections fills it.
     */
    private void initViews(View view) {
        LinearLayout header = (LinearLayout) View.inflate(getActivity(), R.layout.contacts_select_head, null);
        companyLayout = header.findViewById(R.id.company_layout);
        shareCompanyLayout = header.findViewById(R.id.share_company_layout);
        listView = view.findViewById(R.id.listview);
        friendAdapter = new SelectMemberAdapter(getActivity(), frequentUsers, selectedUsers, disabledUsers, selectMode, ownerId, scope);
        listView.addHeaderView(header, null, false);
        listView.setAdapter(friendAdapter);
        listView.setOnItemClickListener(this);

        addressBookLayout = header.findViewById(R.id.address_book_layout);
        addressBookLayout.setOnClickListener(this);

        rolodexLayout = header.findViewById(R.id.rolodex_layout);
        rolodexLayout.setOnClickListener(this);

        rolodexLayoutTop = header.findViewById(R.id.rolodex_layout_top);
        rolodexLayoutTop.setOnClickListener(this);

        myGroupLayout = header.findViewById(R.id.my_group);
        myGroupText = header.findViewById(R.id.my_group_text);
        header.findViewById(R.id.contacts_my_group).setOnClickListener(this);
        friendsLayout = header.findViewById(R.id.contacts_my_friends);
        friendsLayout.setOnClickListener(this);
        commonContactLayout = header.findViewById(R.id.common_contact_layout);

        selectMainTop = header.findViewById(R.id.select_main_top);
        latestReceiverLayout = header.findViewById(R.id.contacts_latest_receiver);
        latestReceiverLayout.setOnClickListener(this);

        tagReceiverLayout = header.findViewById(R.id.tag_receiver);
        tagReceiverLayout.setOnClickListener(this);

        selectMyGroupLayout = header.findViewById(R.id.select_my_group);
        selectMyGroupLayout.setOnClickListener(this);

        // Company and department data is read synchronously here and kept in orgBranches for
        // refreshView.
        orgBranches = AppDataManager.getInstance().getContactsDataSource().getOrgAndBranches();

        if (orgBranches != null && orgBranches.size() > 0) {
            renderCompanies(orgBranches);
        }
    }

    public static SelectMainFragment2 newInstance() {
        SelectMainFragment2 fragment = new SelectMainFragment2();
        return fragment;
    }

    /**
     * Repaints selection state in place: for every branch of every company and every frequent
     * department, the checkbox and arrow stored under its tag are updated from selectedTags. Tags
     * with no rendered view, such as departments of companies left out by orgIdFilter, are skipped
     * by the null checks. The last step notifies friendAdapter so frequent-contact rows show the
     * current selection.
     */
    @Override
    public void refreshView() {

        if (null != companyLayout && null != orgBranches && orgBranches.size() > 0) {
            for (OrgAndBranchVO bgBean : orgBranches) {
                if (bgBean.branchVos == null || bgBean.branchVos.size() <= 0) {
                    continue;
                }

                for (IBranchVo branchVo : bgBean.branchVos) {
                    String tag = branchVo.getTag();
                    CheckBox checkBox = checkBoxes.get(tag);
                    if (null != checkBox) {
                        AppUtils.setBranchChecked(checkBox, selectedTags, (BranchVo) branchVo, selectMode);
                    }

                    View arrow = arrowViews.get(tag);
                    if (null != arrow) {
                        AppUtils.updateBranchTextColor(arrow, selectedTags, (BranchVo) branchVo);
                    }
                }

            }
        }

        if (departmentBranches != null && departmentBranches.size() > 0) {
            for (BranchVo branchVo : departmentBranches) {
                String tag = branchVo.getTag();
                CheckBox checkBox = checkBoxes.get(tag);
                if (null != checkBox) {
                    AppUtils.setBranchChecked(checkBox, selectedTags, branchVo, selectMode);
                }

                View arrow = arrowViews.get(tag);
                if (null != arrow) {
                    AppUtils.updateBranchTextColor(arrow, selectedTags, branchVo);
                }
            }

        }

        if (null != friendAdapter) {
            friendAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each shortcut row posts an event with one flag set; both rolodex rows share isClickCard, and
     * both group rows share isClickGroup. The company row reads the OrgAndBranchVO that
     * renderCompanies stored as its tag.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_book_layout: {
                EventSelectPerson eventSelectPerson = new EventSelectPerson();
                eventSelectPerson.isClickPhone = true;
                postSelectEvent(eventSelectPerson);
                break;
            }
            case R.id.rolodex_layout:
            case R.id.rolodex_layout_top: {
                EventSelectPerson eventSelectPerson = new EventSelectPerson();
                eventSelectPerson.isClickCard = true;
                postSelectEvent(eventSelectPerson);
                break;
            }
            case R.id.contacts_my_friends: {
                EventSelectPerson eventSelectPerson = new EventSelectPerson();
                eventSelectPerson.isClickFriend = true;
                postSelectEvent(eventSelectPerson);
                break;
            }
            case R.id.contacts_my_group:
            case R.id.select_my_group:
                EventSelectPerson eventSelectPerson = new EventSelectPerson();
                eventSelectPerson.isClickGroup = true;
                postSelectEvent(eventSelectPerson);
                break;
            case R.id.contacts_latest_receiver: {
                EventSelectPerson latestReceiver = new EventSelectPerson();
                latestReceiver.isClickLatestReceiver = true;
                postSelectEvent(latestReceiver);
                break;
            }
            case R.id.company_item_layout: {
                OrgAndBranchVO bgBean = (OrgAndBranchVO) v.getTag();
                onCompanyClick((OrganizationVo) bgBean.organizationVo);
                break;
            }
            case R.id.tag_receiver: {
                EventSelectPerson tagReceiver = new EventSelectPerson();
                tagReceiver.isClickTagReceiver = true;
                postSelectEvent(tagReceiver);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_select_main, container, false);

        initViews(view);
        updateSectionVisibility();
        refreshSubsections();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * ListView positions count the header, so with one header, position 1 maps to frequentUsers
     * index 0; taps on the header or outside the list are ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int pos = position - listView.getHeaderViewsCount();
        if (pos < 0 || pos >= frequentUsers.size()) {
            return;
        }
        UserVo userVo = frequentUsers.get(pos);
        EventSelectPerson eventSelectPerson = new EventSelectPerson(userVo);
        postSelectEvent(eventSelectPerson);
    }

    /**
     * Stores the references without copying them. Calling it after onCreateView updates the fields
     * but does not rerun updateSectionVisibility, so flags and mode take effect only when set
     * before the view is built.
     */
    public void setSelectionState(Set<String> selectedTags,
                                  int flags, int mode) {
        this.selectedTags = selectedTags;
        this.flags = flags;
        this.mode = mode;
    }

    /**
     * Read only by renderCompanies, so it has to be set before initViews runs in onCreateView.
     */
    public void setOrgIdFilter(long orgIdFilter) {
        this.orgIdFilter = orgIdFilter;
    }
}
