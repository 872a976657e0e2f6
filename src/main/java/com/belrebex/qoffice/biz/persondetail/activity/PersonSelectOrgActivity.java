/*
 * Lists the organization ids passed in, marks the currently selected one and returns the tapped id
 * as the activity result. startForResult puts orgId and orgIds in the intent with request code
 * 1002. onCreate reads them and gives them to SelectOrgAdapter on a vertical list. For each id the
 * adapter resolves the name through AccountManager, highlights the row matching orgId and hides
 * the divider on the last row. A tap puts the id under "select_org_id", sets RESULT_OK and
 * finishes the activity.
 */
package com.belrebex.qoffice.biz.persondetail.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.MBaseActivity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class PersonSelectOrgActivity extends MBaseActivity {

    @BindView(R.id.select_list)
    RecyclerView selectList;

    private SelectOrgAdapter adapter;
    private ArrayList<Long> orgIds;
    private long orgId;


    /**
     * The caller's onActivityResult must match request code 1002.
     */
    public static void startForResult(Activity fragment, long orgId, ArrayList<Long> orgIds) {
        Intent intent = new Intent(fragment, PersonSelectOrgActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("orgIds", orgIds);
        fragment.startActivityForResult(intent, 1002);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_select_org);
        ButterKnife.bind(this);
        initBackButton();
        orgId = getIntent().getLongExtra("orgId", 0L);
        // The list arrives as a Serializable extra and is cast back to ArrayList<Long>.
        orgIds = (ArrayList<Long>) getIntent().getSerializableExtra("orgIds");

        adapter = new SelectOrgAdapter(this, orgId, orgIds);
        selectList.setLayoutManager(new LinearLayoutManager(this));
        selectList.setAdapter(adapter);
    }


    class SelectOrgAdapter extends BaseRecyclerAdapter<Long> {

        /**
         * A copy of the activity's selected id, used only to decide which row is highlighted.
         */
        private long orgId;

        public SelectOrgAdapter(Context context, long orgId, List<Long> list) {
            super(context, R.layout.select_org_item, list);
            this.orgId = orgId;
        }

        @Override
        public void bindData(BaseViewHolder holder, Long item, int position) {
            holder.findView(R.id.more_icon).setVisibility(View.GONE);
            View line = holder.findView(R.id.line);
            // The last row's divider is made INVISIBLE, not GONE, so row height stays the same;
            // with three items, position 2 has no visible line.
            if (position == data.size() - 1) {
                line.setVisibility(View.INVISIBLE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            FontIcon selectIv = (FontIcon) holder.findView(R.id.select_iv);
            TextView name = (TextView) holder.findView(R.id.name);
            // item is unboxed here, so the ids are compared by numeric value and not as objects.
            if (item == orgId) {
                selectIv.setVisibility(View.VISIBLE);
                name.setTextColor(context.getResources().getColor(R.color.c_brand));
            } else {
                selectIv.setVisibility(View.INVISIBLE);
                name.setTextColor(context.getResources().getColor(R.color.c_dark));
            }

            // An id with no known organization shows an empty name.
            OrganizationVo organizationVo = AccountManager.getInstance().getOrganization(item);
            name.setText(organizationVo != null ? organizationVo.name : "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("select_org_id", item);
                    // setResult and finish belong to the enclosing activity, so a tap ends the
                    // picker.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        }

        @Override
        protected void onBindItem(BaseViewHolder holder, Long item) {
        }
    }

}
