/*
 * Lists the app's five main tabs so the user can choose the default one. It builds TabItem entries
 * (font icon text plus label) and shows them in a vertical RecyclerView through TabSettingAdapter,
 * which reads and writes the stored default.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.sdcy.R;

import java.util.ArrayList;

public class TabSettingActivity extends SwipeBackActivity {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    private TabSettingAdapter adapter;

    private ArrayList<TabSettingAdapter.TabItem> tabItems = new ArrayList<>();

    public static void startTabSettingActivity(Context context) {
        Intent intent = new Intent(context, TabSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tab_setting);
        // Views must be bound before recycleView is used below.
        ButterKnife.bind(this);

        initBack();

        // Order matters: the adapter saves the default as a list index, so message is 0, agenda 1,
        // work 2, contacts 3 and my 4, and reordering these lines changes what an already saved
        // position means.
        tabItems.add(new TabSettingAdapter.TabItem(R.string.icon_font_xiaoxi1, R.string.tab_message));
        tabItems.add(new TabSettingAdapter.TabItem(R.string.icon_font_richengcopy, R.string.tab_agenda));
        tabItems.add(new TabSettingAdapter.TabItem(R.string.icon_font_gongzuocopy, R.string.tab_work));
        tabItems.add(new TabSettingAdapter.TabItem(R.string.icon_font_tongxunlucopy, R.string.tab_contacts));
        tabItems.add(new TabSettingAdapter.TabItem(R.string.icon_font_fuzeren, R.string.tab_my));

        adapter = new TabSettingAdapter(this, tabItems);
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleView.setAdapter(adapter);
    }
}
