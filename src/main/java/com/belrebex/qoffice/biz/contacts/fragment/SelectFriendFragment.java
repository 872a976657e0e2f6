/*
 * Shows the friend list as rows in the person picker and reports picks as EventSelectPerson events
 * through postSelectEvent. onCreateView inflates the layout, builds a SelectMemberAdapter from
 * userList and the inherited selection state, then calls loadFriends, which refills userList on
 * the spot and calls updateView. A row tap posts a one-person event, while the select-all checkbox
 * posts a bulk add or remove. updateView needs checkLayout, selectAllCheckBox and adapter, so it
 * must only run after onCreateView has assigned them.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.qoffice.biz.contacts.adapter.SelectMemberAdapter;
import com.belrebex.qoffice.biz.contacts.cache.ContactsDbManager;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.friends.model.FriendVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.model.IUserVo;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;
import app.avatar.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectFriendFragment extends SelectPersonBaseFragment implements AdapterView.OnItemClickListener {
    private ListView listView;
    private CheckBox selectAllCheckBox;
    private View checkLayout;

    private SelectMemberAdapter adapter;

    private List<UserVo> userList = new ArrayList<>();

    /**
     * CompoundButton toggles its checked state before the click listener runs, so isChecked here
     * is the new state. When checked, only users that pass isSelectable and are in neither
     * selectedUsers nor disabledUsers are added, e.g. 5 friends with 2 already selected gives 3.
     * When unchecked, the whole list is sent with isAdd false, including users who were never
     * selected.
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

    private void selectPerson(IUserVo userVo) {
        postSelectEvent(new EventSelectPerson(userVo));
    }

    /**
     * userList is cleared first so that repeated loads do not duplicate rows; each friend becomes
     * a UserVo whose email, if any, comes from the local contacts database matched by uid.
     */
    private void loadFriends() {
        userList.clear();
        List<FriendVo> fList = AppDataManager.getInstance().getFriendsSource().getFriendList();
        if (fList != null && fList.size() > 0) {
            ContactsDbManager contactsDbManager = ServiceLocator.getInstance().getContactsDbManager();
            for (FriendVo vo : fList) {
                UserVo userVo = new UserVo(vo);
                List<UserVo> userList = contactsDbManager.findUserVosByUid(Long.valueOf(vo.getUid()));
                // take the first non-empty email among the contacts with this uid
                if (userList != null && userList.size() > 0) {
                    for (UserVo user : userList) {
                        if (!TextUtils.isEmpty(user.email)) {
                            userVo.email = user.email;
                            break;
                        }
                    }
                }
                this.userList.add(userVo);
            }
        }
        // Runs even for an empty friend list, so that the select-all bar gets hidden.
        updateView();
    }

    public static SelectFriendFragment newInstance() {
        return new SelectFriendFragment();
    }

    /**
     * selectMode 1 always hides the select-all bar. Otherwise the bar shows only when there are
     * rows. With no selected and no disabled users the box is forced off without asking
     * containsAllUsers.
     */
    public void updateView() {
        if (selectMode == 1) {
            checkLayout.setVisibility(View.GONE);
        } else {
            if (userList == null || userList.size() == 0) {
                checkLayout.setVisibility(View.GONE);
            } else {
                checkLayout.setVisibility(View.VISIBLE);

                if (selectedUsers.size() + disabledUsers.size() == 0) {
                    selectAllCheckBox.setChecked(false);
                } else {
                    selectAllCheckBox.setChecked(AppUtils.containsAllUsers(selectedUsers, disabledUsers, userList, candidateUsers, ownerId, scope));
                }
            }
        }

        adapter.notifyDataSetChanged();
    }


    /**
     * adapter is null until onCreateView has run, so a refresh before then does nothing.
     */
    @Override
    public void refreshView() {
        if (adapter != null) {
            updateView();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_person, container, false);
        listView = view.findViewById(R.id.listview);
        checkLayout = view.findViewById(R.id.checkbox_layout);
        selectAllCheckBox = view.findViewById(R.id.check_box);

        // The adapter must exist before loadFriends, because updateView calls notifyDataSetChanged
        // on it.
        adapter = new SelectMemberAdapter(getHostActivity(), userList, selectedUsers, disabledUsers, selectMode, ownerId, scope);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        selectAllCheckBox.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                confirmSelection();
            }
        });

        loadFriends();

        return view;
    }

    /**
     * Positions outside userList are ignored rather than indexed.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position >= 0 && position < userList.size()) {
            selectPerson(userList.get(position));
        }
    }
}
