/*
 * Lets the user edit a list of tool shortcuts in two lists: the top grid shows the chosen
 * shortcuts, which can be dragged to reorder or tapped to remove, and the bottom list shows all
 * tool groups from which shortcuts are added. Both adapters share the same shortcuts list, so
 * every change mutates that list in place and refreshAdapters then notifies both. setToolData must
 * run before the view is created, since the adapters capture the lists in onCreateView.
 */
package com.belrebex.qoffice.biz.work.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.qoffice.biz.work.adapter.AddToolAdapter;
import com.belrebex.qoffice.biz.work.adapter.AllToolGroupAdapter;
import com.belrebex.qoffice.biz.work.cache.WorkCache;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.span.WorkSpanLookup;
import com.belrebex.qoffice.widget.MaxHeightRecyclerView;
import com.belrebex.sdcy.R;

import java.util.List;

public class EditToolFragment extends BaseFragment {
    @BindView(R.id.desc_tv)
    TextView descTv;

    @BindView(R.id.recycler1_view)
    MaxHeightRecyclerView recycler1View;

    @BindView(R.id.recycler2_view)
    RecyclerView recycler2View;

    private AddToolAdapter addAdapter;

    private AllToolGroupAdapter allAdapter;

    private List<Shortcut> shortcuts;

    private List<HomeCardVo> cards;

    private Unbinder unbinder;

    /**
     * Stores the caller's lists themselves, so edits made here change them directly.
     */
    public void setToolData(List<Shortcut> shortcuts, List<HomeCardVo> cards) {
        this.shortcuts = shortcuts;
        this.cards = cards;
    }

    /**
     * Needs onCreateView to have built both adapters; before that the adapter fields are null.
     */
    public void refreshAdapters() {
        descTv.setText(R.string.work_manager_common_tool_edit_hint);

        addAdapter.notifyDataSetChanged();
        allAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_edit_tool, container, false);

        unbinder = ButterKnife.bind(this, view);
        int screenHeight = CommonUtils.getScreenHeight(getActivity());
        // Caps the top grid at half the screen height minus 55dp; on a 1920px screen where 55dp is
        // 165px, the cap is 960 - 165 = 795px.
        recycler1View.setMaxHeight(screenHeight / 2 - CommonUtils.dipToPx(getContext(), 55.0F));

        addAdapter = new AddToolAdapter(getContext(), shortcuts, v -> {
            // Each item view carries its Shortcut as its tag; after removal from the shared list,
            // both adapters are refreshed so the bottom list also reflects the change.
            Shortcut shortcut = (Shortcut) v.getTag();
            shortcuts.remove(shortcut);
            refreshAdapters();
        });

        recycler1View.setAdapter(addAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setSpanSizeLookup(new WorkSpanLookup());
        recycler1View.setLayoutManager(gridLayoutManager);


        // Uses the one-argument constructor, so this callback has no ItemActionListener and only
        // forwards moves.
        ToolDragCallback callback = new ToolDragCallback(addAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recycler1View);


        allAdapter = new AllToolGroupAdapter(getActivity(), 1, this.shortcuts, this.cards, v -> {
            if (shortcuts.size() >= Integer.MAX_VALUE) {
                showToast(getString(R.string.work_manager_common_tool_max_item, Integer.MAX_VALUE));

                return ;
            }

            Shortcut shortcut = (Shortcut) v.getTag();
            // Keeps a fixed app shortcut at the end: with [A, B, F] where F is fixed, adding C
            // inserts at index 2, giving [A, B, C, F]. Otherwise the new shortcut is appended.
            if (shortcuts.size() > 0 && WorkCache.isFixedAppShortcut(shortcuts.get(shortcuts.size() - 1))) {
                shortcuts.add(shortcuts.size() - 1, shortcut);
            } else {
                shortcuts.add(shortcut);
            }
            refreshAdapters();
            // Posted so the scroll to the last position runs after the notifications above have
            // been handled.
            ThreadUtils.post(() -> recycler1View.scrollToPosition(shortcuts.size() - 1));
        });
        recycler2View.setAdapter(allAdapter);

        recycler2View.setLayoutManager(new LinearLayoutManager(getContext()));

        refreshAdapters();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
