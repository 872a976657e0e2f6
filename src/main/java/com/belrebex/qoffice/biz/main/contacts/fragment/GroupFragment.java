/*
 * Shows the current user's chat groups in a RecyclerView, split into groups the user created and
 * all other groups. onCreateView binds the list, creates the MGroupAdapter and starts loadGroups.
 * loadGroups fetches the groups on an IO thread and delivers them on the main thread. Each result
 * is first ordered into five buckets by classifyGroups, then split by creator id, and both lists
 * go to the adapter together. An EventConversationChange that reports a group being created,
 * destroyed, quit or changed in type triggers a fresh load.
 */
package com.belrebex.qoffice.biz.main.contacts.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrebex.base.core.BaseEventFragment;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.headerviewpage.HeaderViewPage;
import com.belrebex.base.core.widget.headerviewpage.HeaderViewPageUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.main.contacts.adapter.MGroupAdapter;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class GroupFragment extends BaseEventFragment implements HeaderViewPage{

    @BindView(R.id.org_group_list)
    RecyclerView orgGroupList;
    /**
     * Holds the ButterKnife binding so onDestroyView can clear orgGroupList.
     */
    Unbinder unbinder17;

    private MGroupAdapter adapter;

    /**
     * Replaces the adapter's contents on every call. An empty or missing result still calls
     * setGroups with two empty lists, which clears the list on screen.
     */
    private void loadGroups() {
        AppDataManager.getInstance().getGroupSource().getGroups()
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new Consumer<List<GroupVo>>() {
                    @Override
                    public void accept(List<GroupVo> groupVos) throws Exception {
                        List<GroupVo> createGroups = new ArrayList<>();
                        List<GroupVo> otherGroups = new ArrayList<>();
                        if (CollectionUtils.isNotEmptyCollection(groupVos)) {
                            ArrayList<GroupVo>[] classifyGroup = classifyGroups(groupVos);
                            // Walking the buckets in index order means each output list keeps
                            // bucket order: type 2 groups with departmentId 0 first, then type 2
                            // groups with another departmentId, then type 5, then type 4, then
                            // everything else. Within a bucket, groups keep their order from the
                            // source list.
                            for (ArrayList list : classifyGroup) {
                                for (int i = 0; i < list.size(); i++) {
                                    GroupVo groupVo = (GroupVo) list.get(i);

                                    final String uid = AccountManager.getInstance().getUid();
                                    // A group counts as created by the user only when its createId
                                    // is non-empty and equals the logged-in uid. A missing
                                    // createId sends the group to otherGroups.
                                    if (!TextUtils.isEmpty(groupVo.createId) && groupVo.createId.equals(uid)) {
                                        createGroups.add(groupVo);
                                    } else {
                                        otherGroups.add(groupVo);
                                    }
                                }
                            }
                        }
                        adapter.setGroups(createGroups, otherGroups);
                    }
                });
    }

    /**
     * Returns exactly five lists, and every input group lands in exactly one of them. For example,
     * type 2 with departmentId 0 goes to index 0, type 2 with departmentId 7 goes to index 1, and
     * type 3 falls through to index 4.
     */
    private ArrayList<GroupVo>[] classifyGroups(List<GroupVo> groupVos) {
        ArrayList<GroupVo>[] groups = new ArrayList[5];
        groups[0] = new ArrayList();
        groups[1] = new ArrayList();
        groups[2] = new ArrayList();
        groups[3] = new ArrayList();
        groups[4] = new ArrayList();
        for (int i = 0; i < groupVos.size(); i++) {
            GroupVo vo = groupVos.get(i);
            if (vo.type == 2 && vo.departmentId == 0L) {
                groups[0].add(vo);
            } else if (vo.type == 2 && vo.departmentId != 0L) {
                groups[1].add(vo);
            } else if (vo.type == 5) {
                groups[2].add(vo);
            } else if (vo.type == 4) {
                groups[3].add(vo);
            } else {
                groups[4].add(vo);
            }
        }
        return groups;
    }

    @Override
    public boolean isAtTop(int y) {
       // Delegates to the shared helper so the enclosing header pager can tell whether the list is
       // scrolled to its top at y.
       return HeaderViewPageUtils.isAtTop(orgGroupList,y);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group, container, false);
        unbinder17 = ButterKnife.bind(this, view);
        // The adapter must exist before loadGroups is called, because the load callback writes to
        // it.
        adapter = new MGroupAdapter(getHostActivity());

        loadGroups();
        LinearLayoutManager groupLayoutManager = new LinearLayoutManager(getHostActivity());
        orgGroupList.setLayoutManager(groupLayoutManager);
        orgGroupList.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder17 != null) {
            unbinder17.unbind();
        }
    }
    /**
     * Reloads only for the four group-level changes. Any other conversation change is ignored.
     */
    public void onEventMainThread(EventConversationChange eventConversationChange){
        if(eventConversationChange.isCreateGroup|| eventConversationChange.isDetroy
                ||eventConversationChange.isQuit||eventConversationChange.isModifyType){
            loadGroups();
        }
    }
}
