/*
 * Lets the user pick an organization from a list built from the per-organization counts the caller
 * passes in, with the current choice marked. Callers open it through start, which stores the
 * counts and the current id as extras. The chosen id goes back to the caller with RESULT_OK under
 * "selectedOrgId", and the page then closes.
 */
package com.belrebex.qoffice.biz.backlog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.backlog.adapter.SwitchOrgAdapter;
import com.belrebex.sdcy.R;

import java.util.HashMap;
import java.util.TreeMap;

public class SwitchOrgActivity extends SwipeBackActivity implements SwitchOrgAdapter.OrgSelectListener {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * The extra keys "orgNums" and "selectedOrg" must match the ones read in onCreate; the choice
     * arrives in the caller's onActivityResult under requestCode.
     */
    public static void start(Activity context, TreeMap<Long, Integer> orgNums, long selectedOrgId, int requestCode) {
        Intent intent = new Intent(context, SwitchOrgActivity.class);
        intent.putExtra("orgNums", orgNums);
        intent.putExtra("selectedOrg", selectedOrgId);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_org;
    }

    @Override
    public void onOrgSelected(long orgId) {
        Intent intent = new Intent();
        // The caller reads this key and falls back to 0 when it is absent.
        intent.putExtra("selectedOrgId", orgId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBackButton();
        // 经过Intent传递后Map会以HashMap形式取回
        HashMap<Long, Integer> orgNums = (HashMap<Long, Integer>) getIntent().getSerializableExtra("orgNums");

        // Falls back to 0 when the extra is missing.
        long selectedOrgId = getIntent().getLongExtra("selectedOrg", 0);

        SwitchOrgAdapter orgAdapter = new SwitchOrgAdapter(orgNums, selectedOrgId, this, this);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(orgAdapter);
    }
}
