/*
 * Read-only list of all tool groups: setToolData supplies the shortcuts and cards, and
 * onCreateView binds the list and builds the adapter in mode 0 with no click handler. Later calls
 * to refreshAdapter push only the current cards into the existing adapter.
 */
package com.belrebex.qoffice.biz.work.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.qoffice.biz.work.adapter.AllToolGroupAdapter;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class ShowToolFragment extends BaseFragment {
    @BindView(R.id.recycler2_view)
    RecyclerView recyclerView;

    private AllToolGroupAdapter adapter = null;
    private List<Shortcut> shortcuts = new ArrayList<>();
    private List<HomeCardVo> cards = new ArrayList<>();

    private Unbinder unbinder;

    /**
     * Call before the view is created so the adapter is built from these lists; until then both
     * fields are empty lists.
     */
    public void setToolData(List<Shortcut> shortcuts, List<HomeCardVo> cards) {
        this.shortcuts = shortcuts;
        this.cards = cards;
    }

    public void refreshAdapter() {
        // The shortcuts list is captured only when the adapter is first built; later calls update
        // cards alone.
        if (adapter == null) {
            adapter = new AllToolGroupAdapter(getActivity(), 0, this.shortcuts, this.cards);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setCards(this.cards);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_tool, container, false);

        unbinder = ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        refreshAdapter();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
