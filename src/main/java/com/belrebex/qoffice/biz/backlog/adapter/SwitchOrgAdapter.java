/*
 * Lists the account's organizations behind a leading entry named 全部 with id 0, each row showing
 * the organization name, its count and a mark on the selected one. The constructor builds the list
 * and writes the total count under id 0 into the count map, and OrgHolder.bind reads both. A tap
 * passes the tapped organization's id, or 0 for the leading entry, to OrgSelectListener. Nothing
 * in the adapter changes selectedOrgId after construction, so the marked row stays the one given.
 */
package com.belrebex.qoffice.biz.backlog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.backlog.util.BadgeFormatter;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SwitchOrgAdapter extends RecyclerView.Adapter<SwitchOrgAdapter.OrgHolder> {
    private List<OrganizationVo> organizations;
    private Context context;
    /**
     * Shared with the caller, because the constructor writes the total under key 0 into this same
     * map.
     */
    private HashMap<Long, Integer> countsByOrgId;
    private Long selectedOrgId;
    private SwitchOrgAdapter.OrgSelectListener listener;

    public SwitchOrgAdapter(HashMap<Long, Integer> countsByOrgId,
                            Long selectedOrgId, Context context, SwitchOrgAdapter.OrgSelectListener listener) {
        // Copied, so inserting the leading entry leaves the list AccountManager returns unchanged.
        organizations = new ArrayList<>(AccountManager.getInstance().getOrganizations());
        // Leading "all" entry with id 0; its count is the sum over every organization
        OrganizationVo all = new OrganizationVo();
        all.name = "全部";
        all.id = 0L;
        organizations.add(0, all);
        this.context = context;
        this.countsByOrgId = countsByOrgId;
        // A null map skips the total, and every row then shows 0. For example, counts {5: 3, 7: 2}
        // put 5 under key 0.
        if (countsByOrgId != null) {
            int totalCount = 0;
            for (Map.Entry<Long, Integer> entry : countsByOrgId.entrySet()) {
                totalCount += entry.getValue();
            }
            this.countsByOrgId.put(0L, totalCount);
        }
        this.selectedOrgId = selectedOrgId;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return organizations == null ? 0 : organizations.size();
    }

    @Override
    public void onBindViewHolder(SwitchOrgAdapter.OrgHolder orgHolder, int position) {
        orgHolder.bind(organizations.get(position));
    }

    @Override
    public SwitchOrgAdapter.OrgHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new SwitchOrgAdapter.OrgHolder(LayoutInflater.from(context).inflate(
                R.layout.item_switch_org, viewGroup, false));
    }


    class OrgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_iv)
        FontIcon mSelectIv;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_count)
        TextView mTvCount;
        @BindView(R.id.rl_root)
        View mRlRoot;

        public OrgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(OrganizationVo org) {
            // INVISIBLE, unlike GONE, keeps the mark's space in the layout whether or not the row
            // is selected.
            if (selectedOrgId.longValue() == org.id) {
                mSelectIv.setVisibility(View.VISIBLE);
            } else {
                mSelectIv.setVisibility(View.INVISIBLE);
            }
            mTvName.setText(org.name);
            Integer count;
            // An organization missing from the map, or a null map, shows a count of 0.
            if (countsByOrgId == null) {
                count = 0;
            } else {
                Integer integer = countsByOrgId.get(org.id);
                count = integer == null ? 0 : integer;
            }
            mTvCount.setText(context.getString(R.string.org_number, BadgeFormatter.formatCount(count)));
            // The listener is set on every bind so that a recycled row reports the organization it
            // now shows.
            mRlRoot.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if (listener != null) {
                        listener.onOrgSelected(org.id);
                    }
                }
            });
        }
    }

    public interface OrgSelectListener {
        void onOrgSelected(long orgId);
    }

}
