/*
 * Shows a fixed list of users with a select-all checkbox. Tapping a row reports that user, and the
 * checkbox adds or removes the whole list at once through postSelectEvent. The list comes from
 * newInstance by reference, and the adapter reads it together with the selection maps from
 * configure. refreshView therefore only recomputes the checkbox and redraws.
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

import app.avatar.AppUtils;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.qoffice.biz.contacts.adapter.SelectMemberAdapter;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选人展示成列表的方式
 */
public class SelectPersonListFragment extends SelectPersonBaseFragment implements AdapterView.OnItemClickListener {
    private List<UserVo> userList = new ArrayList<>();

    private ListView listView;
    private View checkboxLayout;
    private CheckBox checkBox;
    private SelectMemberAdapter adapter;

    /**
     * The list is kept by reference, not in the arguments; the empty Bundle only gives the
     * fragment an arguments object.
     */
    public static SelectPersonListFragment newInstance(List<UserVo> users) {
        SelectPersonListFragment fragment = new SelectPersonListFragment();
        fragment.userList = users;
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Hides the checkbox in selectMode 1 or for an empty list. Otherwise it is unchecked when
     * nothing is selected or disabled, and checked only if AppUtils.containsAllUsers finds the
     * whole list covered. With selectedUsers null, the checkbox keeps its current state.
     */
    public void refreshCheckState() {
        if (selectMode == 1) {
            checkboxLayout.setVisibility(View.GONE);
        } else {
            if (userList == null || userList.size() == 0) {
                checkboxLayout.setVisibility(View.GONE);
            } else {
                checkboxLayout.setVisibility(View.VISIBLE);
                if (selectedUsers != null) {
                    if (selectedUsers.size() + disabledUsers.size() == 0) {
                        checkBox.setChecked(false);
                    } else {
                        checkBox.setChecked(AppUtils.containsAllUsers(selectedUsers, disabledUsers, userList,
                                candidateUsers, ownerId, scope));
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshView() {
        // The views used by refreshCheckState are found in onCreateView, the same place the
        // adapter is built, so a null adapter means they do not exist yet.
        if (adapter == null) {
            return;
        }

        refreshCheckState();

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_person, container, false);

        listView = view.findViewById(R.id.listview);
        checkboxLayout = view.findViewById(R.id.checkbox_layout);
        checkBox = view.findViewById(R.id.check_box);

        adapter = new SelectMemberAdapter(getHostActivity(), userList, selectedUsers, disabledUsers,
                selectMode, ownerId, scope);
        adapter.setShowStatus(false);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        checkBox.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                submitSelection();
            }
        });

        refreshCheckState();
        return view;
    }

    private void submitSelection() {
        EventSelectPerson event = new EventSelectPerson();
        List<UserVo> userVoList = new ArrayList<>();

        // isChecked already holds the state after the click. When checked, it adds the selectable
        // users not yet selected or disabled; when unchecked, it removes the whole list.
        if (checkBox.isChecked()) {
            event.isAdd = true;
            for (UserVo userVo : userList) {
                if (AppUtils.isSelectable(userVo, candidateUsers, ownerId, scope)) {
                    if (!AppUtils.isUserInMap(selectedUsers, userVo, ownerId) && !AppUtils
                            .isUserInMap(disabledUsers,
                            userVo, ownerId)) {
                        userVoList.add(userVo);
                    }
                }
            }
        } else {
            event.isAdd = false;
            userVoList.addAll(userList);
        }

        event.userList = userVoList;

        postSelectEvent(event);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions outside userList are ignored.
        if (position < 0 || position >= userList.size()) {
            return;
        }

        UserVo userVo = userList.get(position);
        selectUser(userVo);
    }

    private void selectUser(UserVo userVo) {
        postSelectEvent(new EventSelectPerson(userVo));
    }
}
