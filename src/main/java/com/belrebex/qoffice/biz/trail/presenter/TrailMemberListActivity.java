/*
 * Shows the members currently being tracked as a scrolling list, reading the static onlineMembers
 * list that TrailMembersActivity fills after its request. onCreate writes the count into the
 * header and attaches an adapter whose item count and rows come straight from that shared list, so
 * the list must be set before this screen starts. Each row shows avatar, name, department and time
 * elapsed since the track started. Tapping the avatar opens the person's detail page and tapping
 * the row opens that member's track record.
 */
package com.belrebex.qoffice.biz.trail.presenter;

import android.content.Context;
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
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.protocol.workingTrack.ContrailLocation;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.trail.TrailLocationHelper;
import com.belrebex.qoffice.biz.trail.presenter.recorddetail.RecordDetailActivity;
import com.belrebex.sdcy.R;

public class TrailMemberListActivity extends AppBaseActivity {

    @BindView(R.id.tv_online_count)
    TextView mTvOnlineCount;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * 启动
     *
     * @param context context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TrailMemberListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trail_member_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBackButton();
        initViews();
        DotClickReporter.report(EventIds.TRAIL_MEMBER_LIST_OPEN);
    }

    private void initViews() {
        // The header count is the size of the whole shared list, including members whose location
        // could not be placed on the map screen.
        int onlineCount = TrailMembersActivity.onlineMembers.size();
        mTvOnlineCount.setText(getString(R.string.trail_online_count, onlineCount));
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        // No data is passed in: the adapter reads TrailMembersActivity.onlineMembers each time the
        // list asks for a count or a row, so it sees whatever that field holds at that moment.
        OnlineMembersAdapter onlineMembersAdapter = new OnlineMembersAdapter(this);
        mRvList.setAdapter(onlineMembersAdapter);
    }


    /**
     * Position n in the list maps directly to element n of the shared onlineMembers list.
     */
    class OnlineMembersAdapter extends RecyclerView.Adapter<OnlineMembersAdapter.ViewHolder> {

        private Context context;

        public OnlineMembersAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return TrailMembersActivity.onlineMembers.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.bind(TrailMembersActivity.onlineMembers.get(position));
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent but attachToRoot false gives the row RecyclerView layout
            // params while leaving it to the RecyclerView to add the view.
            View view = LayoutInflater.from(context).inflate(R.layout.item_online_member, parent, false);
            return new ViewHolder(view);
        }

        class ViewHolder extends RecyclerView.ViewHolder {


            @BindView(R.id.aiv_header)
            AvatarImageView mAivHeader;
            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.tv_dept)
            TextView mTvDept;
            @BindView(R.id.tv_time)
            TextView mTvTime;
            @BindView(R.id.rl_root)
            View mRlRoot;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the @BindView fields through the matching ViewHolder_ViewBinding, so the
                // fields are usable only after this line.
                ButterKnife.bind(this, itemView);
            }

            /**
             * Both listeners are replaced on every bind, so a recycled holder always opens the
             * member it now shows rather than the one it showed before.
             */
            public void bind(ContrailLocation data) {
                mAivHeader.setAvatarByUser(data.getUserName(), data.getUid());
                mTvName.setText(data.getUserName());
                mTvDept.setText(data.getDeptName());
                mTvTime.setText(getString(R.string.trail_start_time, TrailLocationHelper.formatElapsedSince(data.getStartTime())));

                mAivHeader.setOnClickListener(view -> {
                    PersonDetailActivity.startWithName(context, data.getUserName(), data.getUid());
                });

                // The row click is debounced so repeated quick taps open the record page once; the
                // avatar click above is not debounced.
                mRlRoot.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        DotClickReporter.report(EventIds.TRAIL_MEMBER_LIST_RECORD_DETAIL);
                        // The record page is opened by contrailId, with the user name passed
                        // alongside it.
                        RecordDetailActivity.startWithName(context, data.getContrailId(), data.getUserName());
                    }
                });
            }
        }
    }
}
