/*
 * Lists recently used groups of receivers; tapping one posts all its receivers as a single
 * selection event. onCreate reads orgId, templateType and templateId from the arguments written by
 * newInstance. onCreateView then builds the RecyclerView and starts loading recent contacts for
 * those three values. Each loaded list of users becomes one RecentGroupVo named by joining the
 * user names. The adapter is notified only when a non-empty result arrives.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.widget.recyclerview.ColorDividerDecoration;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.qoffice.biz.contacts.adapter.SelectLatestAdapter;
import com.belrebex.qoffice.biz.contacts.data.impl.RecentContactsRepository;
import com.belrebex.qoffice.biz.contacts.model.RecentGroupVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.sdcy.R;

import com.annimon.stream.Stream;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class SelectGroupFragment2 extends SelectPersonBaseFragment {

    private RecyclerView recyclerView;
    private SelectLatestAdapter adapter;
    /**
     * Shared by the adapter and the click listener; onNext refills it in place, and click
     * positions index into it.
     */
    private List<RecentGroupVo> recentGroups = new ArrayList<>();
    private long orgId;
    private int templateType;
    private long templateId;

    /**
     * Load failures end in the empty onError, so whatever groups are shown stay unchanged.
     */
    private void loadRecentGroups() {
        DisposableObserver<List<RecentGroupVo>> observer = new DisposableObserver<List<RecentGroupVo>>() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(List<RecentGroupVo> recentOrgItems) {
                // A null or empty result keeps the previously shown groups instead of clearing
                // them.
                if (recentOrgItems != null && recentOrgItems.size() > 0) {
                    recentGroups.clear();
                    recentGroups.addAll(recentOrgItems);
                    adapter.notifyDataSetChanged();
                }
            }
        };
        RecentContactsRepository.getInstance().getRecentContacts2(orgId, templateType, templateId)
                .map(userList -> Stream.of(userList)
                        .map(l -> {
                            RecentGroupVo recentOrgItem = new RecentGroupVo();
                            recentOrgItem.setReceivers(l);
                            // Two users named Ann and Bo build "Ann、Bo、"; the substring below
                            // drops the trailing separator, giving "Ann、Bo".
                            StringBuilder stringBuilder = new StringBuilder();
                            for (UserVo userVo : l) {
                                stringBuilder.append(userVo.name).append("、");
                            }
                            String groupName = stringBuilder.substring(0, stringBuilder.length() - 1);
                            recentOrgItem.setGroupName(groupName);
                            return recentOrgItem;
                        })
                        .toList())
                .subscribeWith(observer);
        // Tracked in the inherited disposables collection together with this fragment's other
        // subscriptions.
        disposables.add(observer);
    }

    public static SelectGroupFragment2 newInstance(long orgId, int templateType, long templateId) {
        SelectGroupFragment2 fragment = new SelectGroupFragment2();
        Bundle args = new Bundle();
        args.putLong("orgId", orgId);
        args.putInt("templateType", templateType);
        args.putLong("templateId", templateId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing keys fall back to 0; without any arguments all three fields stay 0.
            orgId = getArguments().getLong("orgId", 0L);
            templateType = getArguments().getInt("templateType", 0);
            templateId = getArguments().getLong("templateId", 0L);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.select_group,
                container, false);
        initViews(layout);
        loadRecentGroups();
        return layout;
    }

    public void initViews(View layout) {
        recyclerView = layout.findViewById(android.R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        // The divider thickness is 1dp converted to pixels for the host's screen density.
        recyclerView.addItemDecoration(
                new ColorDividerDecoration(
                        getHostActivity(),
                        0, CommonUtils.dipToPx(getHostActivity(), 1.0F),
                        getResources().getColor(R.color.c_gray2)));

        adapter = new SelectLatestAdapter(getHostActivity(), recentGroups, groupClickListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void refreshView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Each row must carry its adapter position as an Integer tag. The range check drops positions
     * outside the current list, e.g. a tag left over from before a refill shrank it.
     */
    private View.OnClickListener groupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            if (position >= 0 && position < recentGroups.size()) {
                EventSelectPerson cev = new EventSelectPerson();
                cev.isClickLatestNotify = true;
                // Posts the group's own receivers list object; no copy is made here.
                cev.latestUserList = (ArrayList) recentGroups.get(position).getReceivers();
                postSelectEvent(cev);
            }
        }
    };
}
