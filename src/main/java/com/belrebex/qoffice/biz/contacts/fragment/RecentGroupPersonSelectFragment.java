/*
 * Shows the members of a recent group as a selectable list and reports picks through selection
 * events sent by the inherited postSelectEvent. newInstance puts the user list and a bizType into
 * the arguments, which onCreate reads back. setRecentGroup must be called before onCreateView for
 * the group-name row and the status setting to take effect. Tapping a row selects one user, while
 * the select-all box adds every eligible user or removes the whole list; after each change,
 * refreshParentFragments redraws every SelectGroupFragment in the activity. With bizType 26 and a
 * group that is not a mobile group, tapping the name row opens EditRecentGroupNameFragment, and
 * onActivityResult saves the returned name.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.exception.AceException;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.qoffice.biz.contacts.adapter.SelectMemberAdapter;
import com.belrebex.qoffice.biz.contacts.model.RecentGroupVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class RecentGroupPersonSelectFragment extends SelectPersonBaseFragment implements
        AdapterView.OnItemClickListener {

    private List<UserVo> userList;
    private ListView listView;
    private View checkboxLayout;
    private CheckBox selectAllBox;
    private SelectMemberAdapter adapter;
    private int bizType;
    private RecentGroupVo recentGroup;
    private TextView groupNameText;
    /**
     * Request code passed to the name editor; onActivityResult ignores results that carry any
     * other code.
     */
    private int requestCode = 0xfff0;

    public static RecentGroupPersonSelectFragment newInstance(ArrayList<UserVo> data, int bizType) {
        RecentGroupPersonSelectFragment fragment = new RecentGroupPersonSelectFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", data);
        bundle.putInt("bizType", bizType);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Walks every fragment attached to the activity's support fragment manager so that
     * SelectGroupFragment instances show the new selection. Does nothing once the fragment is
     * detached.
     */
    private void refreshParentFragments() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            List<Fragment> fragments = activity
                    .getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof SelectGroupFragment) {
                    ((SelectGroupFragment) fragment).refreshView();
                }
            }
        }
    }


    /**
     * Select-all is hidden in selectMode 1 or when there are no users. Otherwise it is checked
     * only when at least one user is selected or disabled and AppUtils.containsAllUsers reports
     * the list as covered; for example, with nothing selected or disabled it always stays
     * unchecked.
     */
    public void refreshCheckBoxState() {
        if (selectMode == 1) {
            checkboxLayout.setVisibility(View.GONE);
        } else {
            if (userList == null || userList.size() == 0) {
                checkboxLayout.setVisibility(View.GONE);
            } else {
                checkboxLayout.setVisibility(View.VISIBLE);
                if (selectedUsers.size() + disabledUsers.size() == 0) {
                    selectAllBox.setChecked(false);
                } else {
                    selectAllBox.setChecked(AppUtils.containsAllUsers(selectedUsers,
                            disabledUsers, userList, candidateUsers, ownerId, scope));
                }

            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshView() {
        // adapter is created in onCreateView, so calls made before the view exists are ignored.
        if (adapter != null) {
            refreshCheckBoxState();
            adapter.notifyDataSetChanged();
        }
    }

    public void setRecentGroup(RecentGroupVo recentGroup) {
        this.recentGroup = recentGroup;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold, so a cancelled edit, another request or another bizType
        // leaves the name unchanged.
        if (resultCode == Activity.RESULT_OK && bizType == 26 && requestCode == this.requestCode) {
            if (data != null) {
                String name = data.getStringExtra("data");
                // The update's subscription is added to the inherited disposables. On success, the
                // label, the cached group object and the group fragments all receive the new name.
                // On failure a message is shown, with the AceException code appended in
                // parentheses when the error is of that type.
                disposables.add(AppDataManager.getInstance().getRecentGroupSource().updateRecentGroup(recentGroup.getGroupId(), name)
                        .subscribe(() -> {
                            groupNameText.setText(name);
                            recentGroup.setGroupName(name);
                            refreshParentFragments();
                        }, throwable -> {
                            if (throwable instanceof AceException) {
                                showMessage("修改失败(" + ((AceException) throwable).getCode() + ")");
                            } else {
                                showMessage("修改失败");
                            }
                        }));
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            userList = bundle.getParcelableArrayList("list");
            bizType = bundle.getInt("bizType", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_person, container, false);
        listView = (ListView) view.findViewById(R.id.listview);
        checkboxLayout = view.findViewById(R.id.checkbox_layout);
        selectAllBox = (CheckBox) view.findViewById(R.id.check_box);
        // The adapter is given the inherited selection state, mode, owner and scope as they stand
        // when the view is created.
        adapter = new SelectMemberAdapter(getActivity(), userList, selectedUsers, disabledUsers,
                selectMode, ownerId, scope);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // The click has already toggled the box by the time this runs, so submitSelection reads
        // the new checked state.
        selectAllBox.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                submitSelection();
            }
        });

        groupNameText = (TextView) view.findViewById(R.id.tv_group_name);
        refreshCheckBoxState();
        if (bizType == 26) {
            if (recentGroup != null && !recentGroup.isMobileGroup()) {
                View groupNameLayout = view.findViewById(R.id.group_name_layout);
                groupNameLayout.setVisibility(View.VISIBLE);
                groupNameText.setText(recentGroup.getGroupName());
                groupNameLayout.setOnClickListener(v -> {
                    EditRecentGroupNameFragment.startForResult(RecentGroupPersonSelectFragment.this,
                            recentGroup.getGroupName(), requestCode);
                });
            }
        }

        // Member status is hidden for mobile groups, independent of bizType.
        if (recentGroup != null && recentGroup.isMobileGroup()) {
            adapter.setShowStatus(false);
        }

        return view;
    }

    /**
     * Builds one bulk event. When checked, it adds only users that AppUtils.isSelectable accepts
     * and that are neither selected nor disabled; for example, five selectable users with two
     * selected and one disabled send two users. When unchecked, it sends the whole list with isAdd
     * false.
     */
    private void submitSelection() {
        EventSelectPerson personEvent = new EventSelectPerson();
        List<UserVo> users = new ArrayList<>();
        if (selectAllBox.isChecked()) {
            personEvent.isAdd = true;
            for (UserVo vo : userList) {
                if (AppUtils.isSelectable(vo, candidateUsers, ownerId, scope) && !AppUtils
                        .isUserInMap(selectedUsers, vo, ownerId) && !AppUtils
                        .isUserInMap(disabledUsers, vo, ownerId)) {
                    users.add(vo);
                }
            }
        } else {
            personEvent.isAdd = false;
            users.addAll(userList);
        }
        personEvent.userList = users;
        postSelectEvent(personEvent);
        refreshParentFragments();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores positions outside userList.
        if (position >= 0 && position < userList.size()) {
            selectSingleUser(userList.get(position));
            refreshParentFragments();
        }
    }

    private void selectSingleUser(UserVo userVo) {
        EventSelectPerson eventSelectPerson = new EventSelectPerson(userVo);
        postSelectEvent(eventSelectPerson);
    }
}
