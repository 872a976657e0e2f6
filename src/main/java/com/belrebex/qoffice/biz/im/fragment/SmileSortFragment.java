/*
 * Shows the added smileys (isDelete false) in a vertical list that can be reordered by dragging.
 * Long-press drag is off, so a drag starts only when the adapter calls
 * ItemDragListener.onStartDrag, which hands the holder to the ItemTouchHelper built around
 * DragItemCallback and the adapter.
 */
package com.belrebex.qoffice.biz.im.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.component.widget.recyclerview.ColorDividerDecoration;
import com.belrebex.component.widget.recyclerview.drag.DragItemCallback;
import com.belrebex.component.widget.recyclerview.drag.ItemDragListener;
import com.belrebex.component.widget.recyclerview.layoutmanager.NoScrollLinearLayoutManager;
import com.belrebex.qoffice.biz.im.adapter.SmileSortAdapter;
import com.belrebex.qoffice.biz.im.model.SmileManagerVo;
import com.belrebex.sdcy.R;

import app.avatar.EmojiTextUtils;

import java.util.ArrayList;
import java.util.List;

public class SmileSortFragment extends BaseFragment{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private List<SmileManagerVo> items = new ArrayList<>();
    private SmileSortAdapter adapter;
    /**
     * The full list from EmojiTextUtils, including items that are not shown.
     */
    private List<SmileManagerVo> allSmiles;
    private ItemTouchHelper touchHelper;
    /**
     * The drag listener reads touchHelper when it is called, so the field only has to be set, as
     * it is at the end of this method, before any drag starts.
     */
    private void initRecycler() {
        adapter = new SmileSortAdapter(getContext(),items, new ItemDragListener() {
            @Override
            public void onStartDrag(RecyclerView.ViewHolder holder) {
                touchHelper.startDrag(holder);
            }
        });
        recyclerView.setAdapter(adapter);

        NoScrollLinearLayoutManager linearLayoutManager = new NoScrollLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new ColorDividerDecoration(getContext(), RecyclerView.VERTICAL, 2, getResources().getColor(R.color.c_gray2)));
        // With long-press turned off, drags start only through onStartDrag.
        DragItemCallback mLeftItemCallback = new DragItemCallback(adapter){
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        };
        touchHelper = new ItemTouchHelper(mLeftItemCallback);
        touchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root =  inflater.inflate(R.layout.smile_sort, null);
        ButterKnife.bind(this,root);
        // The list field outlives the view, so it is cleared before refilling to avoid duplicates
        // when the view is created again.
        items.clear();
        allSmiles = EmojiTextUtils.getSmileList();
        for (SmileManagerVo vo:allSmiles) {
            if(!vo.isDelete){
                items.add(vo);
            }
        }
        initRecycler();



        return root;
    }
}
