/*
 * Fragment that lists members in a RecyclerView through MeetStatusAdapter. setMembers refills the
 * fragment's own list in place. That same list object is handed to the adapter when the view is
 * created, so setMembers may be called before or after that point. The adapter is notified only
 * once it exists.
 */
package com.belrebex.base.ui.memberstatus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.R;
import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.qoffice.biz.orderroom.adapter.MeetStatusAdapter;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.router.model.MemberAble;

import java.util.ArrayList;
import java.util.List;

public class MemberStatusFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private MeetStatusAdapter adapter;
    private List<MemberAble> members = new ArrayList<>();

    public static MemberStatusFragment newInstance() {
        Bundle args = new Bundle();
        MemberStatusFragment fragment = new MemberStatusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setMembers(List<MemberAble> members) {
        this.members.clear();
        // A null or empty argument leaves the list empty instead of failing.
        if (!CollectionUtils.isEmptyCollection(members)) {
            this.members.addAll(members);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void updateStatus(String ownerUid) {
        // If this is called before onCreateView has built the adapter, the owner uid is not stored
        // and is lost.
        if (adapter != null) {
            adapter.setOwnerUid(ownerUid);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_meet_status, null);
        recyclerView = root.findViewById(R.id.all_group_member_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Members set before the view existed are already in this list when the adapter is built.
        adapter = new MeetStatusAdapter(getContext(), members);
        recyclerView.setAdapter(adapter);
        return root;
    }
}
