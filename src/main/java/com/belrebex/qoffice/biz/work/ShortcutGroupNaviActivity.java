/*
 * The caller passes the group names and the index of the current group through startForResult;
 * onCreate builds a one-column list of plain TextViews over the names and marks the current one. A
 * row tap hands its position to choose, which sets RESULT_OK and finishes; the root click handler
 * finishes with no result set, so the caller receives RESULT_CANCELED.
 */
package com.belrebex.qoffice.biz.work;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.sdcy.R;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * All the shortcut groups of the work page in one list. A tap on a group returns its position
 * ("position"); a tap beside the list closes without one.
 */
public class ShortcutGroupNaviActivity extends AppBaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    private ArrayList<String> names;
    private int selected;

    public static void startForResult(Activity activity, ArrayList<String> names, int selected, int requestCode) {
        Intent intent = new Intent(activity, ShortcutGroupNaviActivity.class);
        intent.putStringArrayListExtra("names", names);
        intent.putExtra("selected", selected);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shortcut_group_navi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        names = getIntent().getStringArrayListExtra("names");
        // Missing names become an empty list, so getItemCount returns 0 instead of throwing.
        if (names == null) {
            names = new ArrayList<>();
        }
        // With no selection passed, -1 matches no row, since positions start at 0.
        selected = getIntent().getIntExtra("selected", -1);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                // These paddings are raw pixels, not density-scaled.
                view.setPadding(32, 24, 32, 24);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                TextView view = (TextView) holder.itemView;
                view.setText(names.get(position));
                // Only the selected state changes; how it shows depends on the view's background
                // and text colours.
                view.setSelected(position == selected);
                // The position is read at click time rather than captured at bind time, so a
                // recycled or shifted row still reports its current index.
                view.setOnClickListener(v -> choose(holder.getAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return names.size();
            }
        });
    }

    private void choose(int position) {
        setResult(RESULT_OK, new Intent().putExtra("position", position));
        finish();
    }

    @OnClick(R.id.rl_root)
    void onViewClick(View view) {
        finish();
    }
}
