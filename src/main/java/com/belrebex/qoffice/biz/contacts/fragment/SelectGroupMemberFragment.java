/*
 * Shows the members of one group as picker rows and reports picks as EventSelectPerson events.
 * newInstance stores the group id in the arguments, onCreate reads it back, and onCreateView
 * builds the SelectMemberAdapter and calls loadMembers. loadMembers fetches asynchronously through
 * one of two ImDataSource calls, chosen by flag checks on ownerId; its callback refills userList
 * and calls updateView. A row tap posts a single user, and the select-all checkbox posts a bulk
 * add or remove.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.qoffice.biz.contacts.adapter.SelectMemberAdapter;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectGroupMemberFragment extends SelectPersonBaseFragment implements AdapterView.OnItemClickListener {
    private ListView listView;
    private CheckBox selectAllCheckBox;
    private View checkLayout;

    private SelectMemberAdapter adapter;

    private List<UserVo> userList = new ArrayList<>();

    private long groupId;

    /**
     * The checkbox has already toggled when this runs. When checked, only selectable users that
     * are in neither selectedUsers nor disabledUsers are sent with isAdd true, e.g. 8 members with
     * 3 selected and 1 disabled gives 4. When unchecked, every member is sent with isAdd false.
     */
    private void confirmSelection() {
        EventSelectPerson event = new EventSelectPerson();
        List<UserVo> list = new ArrayList<>();
        if (selectAllCheckBox.isChecked()) {
            event.isAdd = true;
            for (UserVo userVo : userList) {
                if (!AppUtils.isSelectable(userVo, candidateUsers, ownerId, scope)) {
                    continue;
                }
                if (!AppUtils.isUserInMap(selectedUsers, userVo, ownerId)
                        && !AppUtils.isUserInMap(disabledUsers, userVo, ownerId)) {
                    list.add(userVo);
                }
            }
        } else {
            event.isAdd = false;
            list.addAll(userList);
        }

        event.userList = list;
        postSelectEvent(event);
    }

    private void selectUser(UserVo userVo) {
        postSelectEvent(new EventSelectPerson(userVo));
    }

    /**
     * If any one of the four flag checks on ownerId holds, members come back as ready UserVo
     * objects. Otherwise each GroupMemberVo is turned into a UserVo carrying only uid, name and
     * the active flag. Only success callbacks are handled here.
     */
    private void loadMembers() {
        if (AppUtils.hasFlag2(ownerId) ||
                AppUtils.hasFlag16(ownerId) ||
                AppUtils.hasFlag128(ownerId) ||
                AppUtils.hasFlag512(ownerId)) {
            AppDataManager.getInstance().getImDataSource().getGroupMemberUsers(String.valueOf(groupId), new DataCallback2<List<UserVo>>(getHostActivity()) {
                @Override
                public void onDataSuccess(List<UserVo> dataList) {
                    userList.clear();
                    if (dataList != null && dataList.size() > 0) {
                        userList.addAll(dataList);
                    }
                    // Runs even for an empty result, so that the select-all bar gets hidden.
                    updateView();
                }
            });
        } else {
            AppDataManager.getInstance().getImDataSource().getGroupMembers(String.valueOf(groupId), new DataCallback2<List<GroupMemberVo>>(getHostActivity()) {
                @Override
                public void onDataSuccess(List<GroupMemberVo> groupMemberVos) {
                    userList.clear();
                    if (groupMemberVos != null && groupMemberVos.size() > 0) {
                        for (GroupMemberVo vo : groupMemberVos) {
                            UserVo userVo = new UserVo();
                            // Long.parseLong throws NumberFormatException on a uid that is not a
                            // decimal number.
                            userVo.uid = Long.parseLong(vo.uid);
                            userVo.name = vo.name;
                            userVo.isLogin = vo.isActive;
                            userList.add(userVo);
                        }
                    }
                    updateView();
                }
            });
        }
    }

    public static SelectGroupMemberFragment newInstance(long groupId) {
        SelectGroupMemberFragment fragment = new SelectGroupMemberFragment();
        Bundle bundle = new Bundle();
        // The "groupId" key must match the one read in onCreate.
        bundle.putLong("groupId", groupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * selectMode 1 always hides the select-all bar. If selectedUsers is null, the checkbox keeps
     * its current state. With no selected and no disabled users it is forced off.
     */
    public void updateView() {
        if (selectMode == 1) {
            checkLayout.setVisibility(View.GONE);
        } else {
            if (userList == null || userList.size() == 0) {
                checkLayout.setVisibility(View.GONE);
            } else {
                checkLayout.setVisibility(View.VISIBLE);
                if (selectedUsers != null) {

                    if (selectedUsers.size() + disabledUsers.size() == 0) {
                        selectAllCheckBox.setChecked(false);
                    } else {
                        selectAllCheckBox.setChecked(AppUtils.containsAllUsers(selectedUsers, disabledUsers, userList,
                                candidateUsers, ownerId, scope));
                    }
                }
            }
        }

        adapter.notifyDataSetChanged();
    }


    @Override
    public void refreshView() {
        if (adapter != null) {
            updateView();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Without arguments, or without the key, groupId stays 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            groupId = getArguments().getLong("groupId", 0L);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_person, container, false);
        listView = view.findViewById(R.id.listview);
        checkLayout = view.findViewById(R.id.checkbox_layout);
        selectAllCheckBox = view.findViewById(R.id.check_box);

        // The adapter must exist before loadMembers, because its callback goes through updateView,
        // which notifies the adapter.
        adapter = new SelectMemberAdapter(getHostActivity(), userList, selectedUsers, disabledUsers, selectMode, ownerId, scope);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        selectAllCheckBox.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                confirmSelection();
            }
        });

        loadMembers();

        return view;
    }

    /**
     * Positions outside userList are ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position >= 0 && position < userList.size()) {
            selectUser(userList.get(position));
        }
    }
}
