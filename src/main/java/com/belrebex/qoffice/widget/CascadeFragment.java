/*
 * Shows one page of CascadeVo items in a vertical RecyclerView. newInstance packs the list, the
 * selected value, the page number and a CascadeActivity.CascadeSelectListener into the arguments
 * bundle, and onCreate reads them back. onCreateView then hands all four to a CascadeAdapter,
 * which renders the rows. The arguments must therefore be set before the fragment is created.
 */
package com.belrebex.qoffice.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.widget.timepicker.model.CascadeVo;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.sdcy.R;

import java.util.List;

public class CascadeFragment extends BaseFragment {


    private String selectedValue;
    private int page;
    private List<CascadeVo> cascadeList;
    private CascadeAdapter adapter;
    private RecyclerView memberRecyclerView;
    private CascadeActivity.CascadeSelectListener operation;

    /**
     * Object values go through IntentWrapper under the keys "list", "selected" and "operation".
     * onCreate must read them back with the same keys; only the page is stored as a plain int.
     */
    public static CascadeFragment newInstance(List<CascadeVo> list, String selectedValue, int page, CascadeActivity.CascadeSelectListener operation) {

        CascadeFragment fragment = new CascadeFragment();
        Bundle args = new Bundle();
        IntentWrapper.putExtra(args, "list", list);
        IntentWrapper.putExtra(args, "selected", selectedValue);
        args.putInt("page", page);
        IntentWrapper.putExtra(args, "operation", operation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cascadeList = (List<CascadeVo>) IntentWrapper.getExtra(getArguments(), "list");
        selectedValue = (String) IntentWrapper.getExtra(getArguments(), "selected");
        operation = (CascadeActivity.CascadeSelectListener) IntentWrapper.getExtra(getArguments(), "operation");
        // getArguments() is dereferenced without a null check, so creating the fragment without
        // arguments, for example by bypassing newInstance, throws here.
        page = getArguments().getInt("page");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout parameters of the root in XML are not
        // resolved against the container.
        View layout = inflater.inflate(R.layout.fragment_meet_status, null);
        memberRecyclerView = (RecyclerView) layout.findViewById(R.id.all_group_member_recyclerView);
        memberRecyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        // The adapter receives the list read in onCreate, so onCreate must have run before the
        // view is built, which the fragment lifecycle ensures.
        adapter = new CascadeAdapter(getHostActivity(), cascadeList, selectedValue, page,operation);
        memberRecyclerView.setAdapter(adapter);
        return layout;
    }

}
