/*
 * Shows a list of contact groups from which a whole set of recipients can be picked. The groups
 * come from one of three sources, chosen by the fragment arguments. onCreate reads bizType and
 * isMobileGroup. onCreateView builds the RecyclerView and adapter around the shared recentGroups
 * list, and loadRecentGroups then fills that list and notifies the adapter. Ticking a group posts
 * an add or remove EventSelectPerson for its members, while tapping a row posts the whole group,
 * both through postSelectEvent; refreshView repaints the current rows and reloads them from the
 * source.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.avatar.AppUtils;

import io.reactivex.Observable;
import com.belrebex.qoffice.biz.contacts.addressbook.ContactsLoader;
import com.belrebex.component.widget.recyclerview.ColorDividerDecoration;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.qoffice.biz.contacts.adapter.SelectLatestAdapter;
import com.belrebex.qoffice.biz.contacts.model.RecentGroupVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import com.annimon.stream.Stream;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectGroupFragment extends SelectPersonBaseFragment {


    /**
     * Built in setupRecyclerView over recentGroups itself, so new data reaches the screen by
     * clearing and refilling that list and then calling notifyDataSetChanged.
     */
    private SelectLatestAdapter adapter;
    private List<RecentGroupVo> recentGroups = new ArrayList<>();

    private RecyclerView recyclerView;

    private boolean isMobileGroup;
    private int bizType;

    //个人最近联系人列表
    private void loadRecentGroups() {
        // One observer serves all three sources. A null or empty emission leaves the current rows
        // untouched, and errors are swallowed, so a failed load keeps whatever was shown before.
        DisposableObserver<List<RecentGroupVo>> observer = new DisposableObserver<List<RecentGroupVo>>() {

            @Override
            public void onNext(List<RecentGroupVo> list) {
                if (list != null && list.size() > 0) {
                    recentGroups.clear();
                    // groups without a name sort first, then the list is reversed
                    Collections.sort(list, (o1, o2) -> {
                        if (TextUtils.isEmpty(o1.getGroupName())
                                && !TextUtils.isEmpty(o2.getGroupName())) {
                            return -1;
                        }
                        if (!TextUtils.isEmpty(o1.getGroupName())
                                && TextUtils.isEmpty(o2.getGroupName())) {
                            return 1;
                        }
                        return 0;
                    });
                    // Collections.sort is stable, so after the reverse the named groups come first
                    // and the unnamed ones last, each run in the reverse of its input order; input
                    // [A, u1, B, u2], where u1 and u2 have no name, sorts to [u1, u2, A, B] and
                    // ends as [B, A, u2, u1].
                    Collections.reverse(list);
                    recentGroups.addAll(list);
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Throwable throwable) {
            }


            @Override
            public void onComplete() {
            }
        };

        // Device address-book groups are read on an IO thread and delivered on the main thread;
        // the other two branches subscribe to the streams exactly as AppDataManager returns them.
        if (isMobileGroup) {
            disposables.add(Observable.fromCallable(() -> ContactsLoader.loadRecentGroups(getActivity()))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(observer));
        } else if (bizType == 26) {
            disposables.add(AppDataManager.getInstance().getRecentGroupSource()
                    .getRecentGroups()
                    .subscribeWith(observer));
        } else {
            // Each cloud group, a list of users, becomes a RecentGroupVo named by joining its
            // member names with "、". For members A and B the builder holds "A、B、", and the
            // substring drops the last character to give "A、B". This needs at least one member per
            // group, because an empty builder gives substring(0, -1).
            disposables.add(AppDataManager.getInstance().getCloudContactsSource().getUserGroups()
                    .map(groups -> {
                        return Stream.of(groups)
                                .map(group -> {
                                    RecentGroupVo recentGroupVo = new RecentGroupVo();
                                    recentGroupVo.setReceivers(group);
                                    StringBuilder sb = new StringBuilder();
                                    for (UserVo user : group) {
                                        sb.append(user.name).append("、");
                                    }
                                    recentGroupVo.setGroupName(sb.substring(0, sb.length() - 1));
                                    return recentGroupVo;
                                }).toList();
                    })

                    .subscribeWith(observer));
        }

    }

    /**
     * Sets no arguments, so unless the caller adds them, onCreate keeps bizType at 0 and
     * isMobileGroup false, which selects the cloud-group source.
     */
    public static SelectGroupFragment newInstance() {
        SelectGroupFragment fragment = new SelectGroupFragment();
        return fragment;
    }

    /**
     * Needs onCreate to have run first, because bizType decides the background colour and the
     * adapter's source type.
     */
    public void setupRecyclerView(View view) {

        recyclerView = view.findViewById(android.R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        ColorDividerDecoration decoration = new ColorDividerDecoration(getActivity(),
                0, 1,
                getResources().getColor(R.color.c_gray2));
        decoration.setShowLastDivider(false);
        decoration.setShowLastDivider(false);
        recyclerView.addItemDecoration(decoration);

        if (bizType == 26) {
            recyclerView.setBackgroundColor(Color.parseColor("#F6F7F8"));
        }

        adapter = new SelectLatestAdapter(getActivity(), recentGroups, groupClickListener);
        adapter.setSourceType(bizType);
        // On check, only members that AppUtils.isSelectable accepts and that are in neither
        // selectedUsers nor disabledUsers are posted for adding, so chosen or locked members are
        // not sent again. On uncheck, every member is posted for removal.
        adapter.setOnItemCheckedListener((latestGroupVo, isChecked) -> {
            EventSelectPerson eventSelectPerson = new EventSelectPerson();
            ArrayList<UserVo> receives = new ArrayList<>();
            List<UserVo> latestUserList = latestGroupVo.getReceivers();
            if (isChecked) {
                eventSelectPerson.isAdd = true;
                for (UserVo user : latestUserList) {
                    if (AppUtils.isSelectable(user, candidateUsers, ownerId, scope)
                            && !AppUtils.isUserInMap(selectedUsers, user, ownerId)
                            && !AppUtils.isUserInMap(disabledUsers, user, ownerId)) {
                        receives.add(user);
                    }
                }
            } else {
                eventSelectPerson.isAdd = false;
                receives.addAll(latestUserList);
            }
            eventSelectPerson.userList = receives;
            postSelectEvent(eventSelectPerson);
        });
        adapter.setUserMaps(selectedUsers, disabledUsers, ownerId);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The row view's tag must hold its Integer position, and the range check drops taps whose
     * position no longer fits recentGroups after a reload. The cast on getReceivers requires the
     * group to hold an ArrayList.
     */
    private View.OnClickListener groupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            if (position >= 0 && position < recentGroups.size()) {
                RecentGroupVo latestGroupVo = recentGroups.get(position);
                EventSelectPerson eventSelectPerson = new EventSelectPerson();
                eventSelectPerson.latestUserList = (ArrayList<UserVo>) latestGroupVo.getReceivers();
                eventSelectPerson.recentGroupVo = latestGroupVo;
                postSelectEvent(eventSelectPerson);
            }
        }
    };

    /**
     * Notifies first so selection marks update at once, then reloads, which replaces the rows only
     * if the source returns a non-empty list.
     */
    @Override
    public void refreshView() {
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
        loadRecentGroups();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing arguments keep the defaults, bizType 0 and isMobileGroup false.
        Bundle arg = getArguments();
        if (null != arg) {
            bizType = arg.getInt("bizType", 0);
            isMobileGroup = arg.getBoolean("isMobileGroup", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.select_group, container, false);
        // setupRecyclerView must run before loadRecentGroups, because the observer calls
        // adapter.notifyDataSetChanged.
        setupRecyclerView(view);
        loadRecentGroups();
        return view;
    }
}
