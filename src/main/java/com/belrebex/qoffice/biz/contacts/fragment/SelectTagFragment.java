/*
 * Lists the organization's tag groups with checkboxes and turns checks into add or remove events
 * for each tag's users. Tags for the current organization load when the view is created and again
 * on every EventTagListChange. Each load fills both tagList and the tagGroups map supplied by the
 * caller. While registered on the EventBus, from onCreateView to onDestroy, the fragment reacts to
 * an EventTagGroupChange for a checked tag with two events: removal of users who left the tag and
 * addition of users who joined. This code only reads selectedTagIds; it never changes it.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.core.eventbus.EventTagGroupChange;
import com.belrebex.core.eventbus.EventTagListChange;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.adapter.TagReceiverAdapter;
import com.belrebex.qoffice.biz.contacts.data.impl.TagGroupRepository;
import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SelectTagFragment extends SelectPersonBaseFragment {
    private TagReceiverAdapter adapter;
    private View emptyView;
    private List<TagGroupVO> tagList = new ArrayList<>();
    /**
     * Read here only through contains; a tag counts as checked when its id is in the set.
     */
    private Set<Long> selectedTagIds;
    /**
     * Cleared and refilled by loadTags, so the caller that passed it in sees the latest tags keyed
     * by id.
     */
    private Map<Long, TagGroupVO> tagGroups;

    /**
     * The selection set and the map are kept as fields, not in the Bundle, so the caller's own
     * instances are shared. A recreated fragment starts with neither, and onCreate then falls back
     * to an empty selection and an empty map.
     */
    public static SelectTagFragment newInstance(Set<Long> selectedTagId, Map<Long, TagGroupVO> groupVOMap) {
        SelectTagFragment fragment = new SelectTagFragment();
        Bundle args = new Bundle();
        fragment.tagGroups = groupVOMap;
        fragment.selectedTagIds = selectedTagId;
        fragment.setArguments(args);
        return fragment;
    }

    private void loadTags() {
        DisposableObserver<List<TagGroupVO>> observer = new DisposableObserver<List<TagGroupVO>>() {
            @Override
            public void onError(Throwable throwable) {
                // The error's message is shown through showMessage, and the current list is left
                // as it was.
                ErrorHandler.dispatchError(throwable, (code, msg) -> showMessage(msg));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(List<TagGroupVO> resp) {
                // Both collections are cleared before refilling, so tags no longer returned
                // disappear even when the response is empty.
                tagList.clear();
                tagGroups.clear();
                if (CollectionUtils.isNotEmptyCollection(resp)) {
                    for (TagGroupVO groupVO : resp) {
                        tagGroups.put(groupVO.getBId(), groupVO);
                        tagList.add(groupVO);
                    }
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }
        };
        TagGroupRepository.getInstance()
                .loadTagGroups(AccountManager.getInstance().getCurrentOrgId())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(observer);
        disposables.add(observer);
    }

    private void postTagChange(boolean isAdd, List<UserVo> userList, long tagId) {
        EventSelectPerson cev = new EventSelectPerson();
        cev.isAdd = isAdd;
        cev.userList = userList;
        cev.tagId = tagId;
        postSelectEvent(cev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (selectedTagIds == null) {
            selectedTagIds = new HashSet<>();
        }
        if (tagGroups == null) {
            tagGroups = new HashMap<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_select_tag, container, false);
        EventBus.getDefault().register(this);
        initViews(layout);
        loadTags();
        return layout;

    }

    public void initViews(View layout) {
        emptyView = layout.findViewById(R.id.empty_view);

        RecyclerView recyclerView = layout.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));

        adapter = new TagReceiverAdapter(getHostActivity(), tagList, selectedTagIds, selectMode, new TagReceiverAdapter.OnTagSelectListener() {
            @Override
            public void onCheckClick(TagGroupVO item) {
                EventSelectPerson cev = new EventSelectPerson();
                // isAdd is the inverse of the current check state: an unchecked tag posts an add
                // of its users, a checked one a removal.
                cev.isAdd = !selectedTagIds.contains(item.getBId());
                cev.userList = item.getTagUsers();
                cev.tagId = item.getBId();
                postSelectEvent(cev);
            }

            @Override
            public void onItemClick(TagGroupVO item) {
                // Opens the tag's member list only when the host is a SelectPersonActivity that is
                // still running.
                if (getHostActivity() != null && !getHostActivity().isFinishing() && getHostActivity() instanceof SelectPersonActivity) {
                    ((SelectPersonActivity) getHostActivity()).showPersonList(item.getTagName(), item.getTagUsers());
                }
            }
        });

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void refreshView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Reloads the whole tag list, replacing the contents of both tagList and tagGroups.
     */
    public void onEventMainThread(EventTagListChange event) {
        loadTags();
    }

    public void onEventMainThread(EventTagGroupChange event) {
        TagGroupVO tagGroupVO = event.changeTag;
        if (tagGroupVO != null) {
            // indexOf relies on TagGroupVO.equals to find the entry for the changed tag; a tag not
            // in the list is ignored.
            int index = tagList.indexOf(tagGroupVO);
            if (index > -1) {
                TagGroupVO old = tagList.set(index, tagGroupVO);
                if (selectedTagIds.contains(tagGroupVO.getBId())) {
                    // For a checked tag, old users {A,B} and new users {B,C} give deleteList {A}
                    // and addList {C}. deleteList is the replaced group's own user list and is
                    // trimmed in place. The removal is posted before the addition, both with tag
                    // id 0.
                    List<UserVo> addList = new ArrayList<>(tagGroupVO.getTagUsers());
                    List<UserVo> deleteList = old.getTagUsers();
                    addList.removeAll(deleteList);
                    deleteList.removeAll(tagGroupVO.getTagUsers());
                    postTagChange(false, deleteList, 0);
                    postTagChange(true, addList, 0);
                } else {
                    // An unchecked tag only needs a redraw to show the replaced entry.
                    refreshView();
                }
            }
        }
    }
}
