/*
 * Two-level industry picker, started for a result. The presenter loads the top-level PIndustry
 * list for the activity to show. Tapping an entry switches the same adapter to that entry's
 * sub-industries by setting level to 2, and tapping a sub-industry returns its name and id to the
 * caller and finishes. The back button steps from level 2 to level 1 before it closes the screen.
 * The adapter reads the activity's level, industries and subIndustries fields directly, so every
 * change to them is followed by notifyDataSetChanged().
 */
package com.belrebex.qoffice.biz.open.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.protocol.teamsrv.Industry;
import com.belrebex.protocol.teamsrv.PIndustry;
import com.belrebex.sdcy.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PickIndustryActivity extends SwipeBackActivity<PickIndustryPresenter> implements PickIndustryView {

    @BindView(R.id.rv_industry)
    RecyclerView mRecyclerView;
    private IndustryAdapter adapter;

    private List<PIndustry> industries;
    private List<Industry> subIndustries;
    /**
     * 1 shows industries and 2 shows subIndustries; the adapter picks both the row count and the
     * row content from this value.
     */
    private int level = 1;

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PickIndustryActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public PickIndustryPresenter createPresenter() {
        return new PickIndustryPresenter();
    }

    /**
     * At level 2 the top-level list is still held in industries, so going back only needs the
     * level reset and a redraw.
     */
    @OnClick(R.id.back)
    void onBack(View view){
        if(level == 1)
            finish();
        else{
            level = 1;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_industry);
        ButterKnife.bind(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IndustryAdapter();
        mRecyclerView.setAdapter(adapter);

        // The adapter is attached before any data exists; getItemCount returns 0 until
        // showIndustries fills the list.
        getPresenter().loadIndustries();
    }

    @Override
    public void showIndustries(List<PIndustry> industries) {
        // Resets to the top level so a reload never leaves the adapter indexing the old sub-list.
        level = 1;
        this.industries = industries;
        adapter.notifyDataSetChanged();
    }

    class IndustryAdapter extends RecyclerView.Adapter<IndustryAdapter.IndustryHolder> {

        @Override
        public IndustryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new IndustryHolder(LayoutInflater.from(PickIndustryActivity.this)
                    .inflate(R.layout.item_industry, parent, false));
        }

        @Override
        public void onBindViewHolder(IndustryHolder holder, int position) {
            // The click listener is set again on each bind because holders are recycled between
            // positions and levels.
            if(level == 1){
                final PIndustry industry = industries.get(position);
                holder.txtName.setText(industry.getName());
                holder.container.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        subIndustries = industry.getSubIndustry();
                        level = 2;
                        adapter.notifyDataSetChanged();
                    }
                });
            }else {
                final Industry industry = subIndustries.get(position);
                holder.txtName.setText(industry.getName());
                holder.container.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // The result string is the name, a comma and the id, e.g. "Retail,7".
                        finishWithResult(industry.getName() + "," + industry.getId());
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            if(level == 1)
                return industries != null ? industries.size() : 0;
            return subIndustries != null ? subIndustries.size() : 0;
        }

        class IndustryHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.txt_name)
            TextView txtName;
            @BindView(R.id.ll_container)
            View container;

            public IndustryHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }
    }

    /**
     * Returns two extras: selectIndustry holds the raw string, and h5selectIndustry holds a map
     * with text set to everything before the last comma and value set to the last comma-separated
     * piece. For "Retail,7", text is "Retail" and value is "7"; for "A,B,7", text is "A,B" and
     * value is "7". If split yields fewer than two pieces (trailing empty strings are dropped, so
     * "Retail," gives one), both entries are empty strings.
     */
    private void finishWithResult(String value) {
        Intent intent = new Intent();
        intent.putExtra("selectIndustry", value);

        Map<String, String> h5Result = new HashMap<>();
        String[] values = value.split(",");
        String company = "";
        String industry = "";
        if (values.length > 1) {
            company = value.substring(0, value.lastIndexOf(','));
            industry = values[values.length - 1];
        }
        h5Result.put("text", company);
        h5Result.put("value", industry);

        intent.putExtra("h5selectIndustry", (Serializable) h5Result);
        setResult(RESULT_OK, intent);
        finish();
    }
}
