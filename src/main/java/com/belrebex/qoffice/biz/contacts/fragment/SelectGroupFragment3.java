/*
 * Lists the groups from the group data source, leaving out those whose isSecurit is true and
 * sorting the rest with groupNameComparator, and posts an EventSelectPerson carrying the tapped
 * group's cid. onCreateView runs initViews to set up the RecyclerView and MyGroupAdapter, then
 * loadGroups subscribes through RxSchedulers.applyIoMainObservable and fills the list when data
 * arrives. setSelection has to be called before onCreateView, since initViews hands the
 * multi-select flag and the selected ids to the adapter once.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.widget.recyclerview.ColorDividerDecoration;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.qoffice.biz.contacts.adapter.MyGroupAdapter;
import com.belrebex.qoffice.biz.contacts.data.impl.GroupDataImpl;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class SelectGroupFragment3 extends SelectPersonBaseFragment {
    private RecyclerView recyclerView;

    private MyGroupAdapter adapter;

    private List<GroupVo> groups = new ArrayList<>();

    private boolean multiSelect;

    private Set<String> selectedGroupIds;

    /**
     * onNext replaces the contents of groups. A null emission leaves the earlier groups in place,
     * and an error is swallowed, so the list simply stays as it was.
     */
    private void loadGroups() {
        Observable<List<GroupVo>> observable = AppDataManager.getInstance()
                .getGroupSource()
                .getGroups()
                .compose(RxSchedulers.applyIoMainObservable());
        DisposableObserver<List<GroupVo>> observer = new DisposableObserver<List<GroupVo>>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(List<GroupVo> allGroups) {
                if (allGroups != null) {
                    groups.clear();
                    for (GroupVo vo : allGroups) {
                        if (!vo.isSecurit()) {
                            groups.add(vo);
                        }
                    }
                    Collections.sort(groups, GroupDataImpl.groupNameComparator);
                    adapter.notifyDataSetChanged();
                }
                // The adapter is attached only here, so the RecyclerView has no adapter until the
                // first emission arrives.
                recyclerView.setAdapter(adapter);
            }
        };
        observable.subscribe(observer);

        // The observer goes into the inherited disposables so it can be disposed together with the
        // other subscriptions held there.
        disposables.add(observer);
    }

    public static SelectGroupFragment3 newInstance() {
        return new SelectGroupFragment3();
    }

    public void initViews(View rootView) {
        recyclerView = rootView.findViewById(android.R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        // The divider is 1dp converted to pixels for the host activity's density.
        recyclerView.addItemDecoration(new ColorDividerDecoration(getHostActivity(), 0, CommonUtils.dipToPx(getHostActivity(), 1.0F), getResources().getColor(R.color.c_gray2)));

        adapter = new MyGroupAdapter(getHostActivity(), groups, itemClickListener);
        adapter.setShowMemberCount(false);
        adapter.setSelectMode(multiSelect, selectedGroupIds);
    }

    /**
     * Stores only the values; they reach the adapter in initViews, so calling this afterwards does
     * not change the adapter.
     */
    public void setSelection(boolean multiSelect, Set<String> selection) {
        this.multiSelect = multiSelect;
        selectedGroupIds = selection;
    }

    /**
     * A null adapter means the views have not been created yet.
     */
    @Override
    public void refreshView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.select_group, container, false);

        initViews(rootView);

        loadGroups();

        return rootView;
    }


    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Expects the adapter to tag each clicked view with its Integer position; a position
            // that is no longer valid for groups is dropped.
            int position = (int) v.getTag();
            if (position < 0 || position >= groups.size()) {
                return;
            }

            EventSelectPerson event = new EventSelectPerson();
            event.groupId = groups.get(position).cid;

            postSelectEvent(event);
        }
    };
}
