/*
 * Fragment that lists tag groups and keeps them in step with changes made elsewhere. Its tagGroups
 * list is the same instance the TagAdapter draws from, so edits to that list followed by
 * notifyDataSetChanged redraw the rows. Tags are loaded through the presenter when the view is
 * created and again on EventTagListChange. EventTagGroupChange replaces or removes a single tag in
 * place. A delete runs from long press through a confirm dialog to the presenter. onTagDeleted
 * then posts an EventTagGroupChange, which this fragment's own handler receives and uses to remove
 * the row.
 */
package com.belrebex.qoffice.biz.tag.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.widget.headerviewpage.HeaderViewPage;
import com.belrebex.base.core.widget.headerviewpage.HeaderViewPageUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventTagGroupChange;
import com.belrebex.core.eventbus.EventTagListChange;
import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;
import com.belrebex.qoffice.biz.tag.TagDetailActivity;
import com.belrebex.qoffice.biz.tag.list.adapter.TagAdapter;
import com.belrebex.qoffice.biz.tag.list.mvp.TagListPresenter;
import com.belrebex.qoffice.biz.tag.list.mvp.TagListView;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TagListFragment extends BaseFragment<TagListPresenter> implements TagListView, TagAdapter.TagItemListener, HeaderViewPage {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * This list instance is never reassigned, since the adapter holds it; contents change through
     * clear, addAll, set and remove.
     */
    private List<TagGroupVO> tagGroups = new ArrayList<>();
    private TagAdapter adapter;

    /**
     * Stores the flag in the fragment arguments under the key "handerSpace".
     */
    public static TagListFragment newInstance(boolean handerSpace) {
        TagListFragment fragment = new TagListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("handerSpace", handerSpace);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tag_list;
    }

    @Override
    public TagListPresenter createPresenter() {
        return new TagListPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // Registration here is paired with unregister in onDestroyView, so events are delivered
        // only while the view exists.
        EventBus.getDefault().register(this);

        adapter = new TagAdapter(getContext(), tagGroups, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        getPresenter().loadTags();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(EventTagGroupChange event) {
        TagGroupVO changeTag = event.changeTag;
        TagGroupVO delTag = event.delTag;

        if (changeTag != null) {
            // The tag is located with equals; a changed tag not already in the list is ignored
            // rather than added.
            int index = tagGroups.indexOf(changeTag);
            if (index > -1) {
                tagGroups.set(index, changeTag);
                adapter.notifyDataSetChanged();
            }
        }
        if (delTag != null) {
            // The adapter is notified only when a matching item was actually removed.
            if (tagGroups.remove(delTag)) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void onEventMainThread(EventTagListChange event) {
        // Any change to the tag list triggers a full reload instead of a local edit.
        getPresenter().loadTags();
    }

    @Override
    public void onTagClick(TagGroupVO tagGroup) {
        TagDetailActivity.start(getContext(), tagGroup);
    }

    @Override
    public void onTagLongClick(TagGroupVO tag) {
        // The presenter deletes the tag only after the user confirms, and it is given just the
        // tag's id.
        DialogUtils.showMessageWithCallback(getContext(), getString(R.string.tag_delete_hint), () -> getPresenter().deleteTag(tag.getBId()));
    }

    @Override
    public boolean canScrollUp(int direction) {
        // Reports whether the recycler can still scroll in the given direction, using the shared
        // header-page helper.
        return HeaderViewPageUtils.canScroll(recyclerView, direction);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String errorMsg) {

    }

    @Override
    public void showTagList(List<TagGroupVO> list) {
        // Clearing first means a null or empty result leaves the list empty instead of keeping
        // stale tags.
        this.tagGroups.clear();
        if (CollectionUtils.isNotEmptyCollection(list)) {
            this.tagGroups.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTagDeleted(long bid) {
        showToast(getString(R.string.delete_success));
        // The posted tag carries only the id; this fragment's handler removes whichever listed
        // item equals it.
        TagGroupVO tag = new TagGroupVO(bid);
        EventTagGroupChange event = new EventTagGroupChange();
        event.delTag = tag;
        EventBus.getDefault().post(event);
    }
}
