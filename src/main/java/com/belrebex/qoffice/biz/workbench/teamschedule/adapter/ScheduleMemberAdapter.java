/*
 * Lists schedule choices of three kinds, picked by each item's type: 2 builds a TeamViewHolder, 3
 * a MemberViewHolder, and any other value an AllViewHolder. Each holder's bind stores its item as
 * the row's tag, and the click listener set up in the constructor reads that tag when tapped.
 * Tapping a row sets the current team schedule id for types 2 and 3, posts the item on the
 * EventBus and finishes the hosting activity. Team rows also show an edit icon, which depends on
 * the app type and on whether the signed-in user created the team or is one of its secretaries.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.AppTypeEnum;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventChangeTeamSchedule;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.RoomAdminManagerActivity;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.SelectScheduleMemberVO;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.biz.workbench.remote.TeamScheduleRepository;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ScheduleMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    /**
     * Kept by reference, not copied, so changes the caller makes appear only after the caller
     * notifies this adapter.
     */
    private List<SelectScheduleMemberVO> selectedMembers;

    public ScheduleMemberAdapter(Activity activity, List<SelectScheduleMemberVO> selectedMembers) {
        this.activity = activity;
        this.selectedMembers = selectedMembers;
    }


    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so getItemViewType and onBindViewHolder never
        // touch it.
        return CollectionUtils.isEmptyCollection(selectedMembers) ? 0 : selectedMembers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type is passed straight through as the view type that onCreateViewHolder
        // switches on.
        return selectedMembers.get(position).getType();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Dispatches by holder class; each holder was created from the same position's type, so
        // the class matches the item.
        if (viewHolder instanceof AllViewHolder) {
            ((AllViewHolder) viewHolder).bind(selectedMembers.get(i));
        } else if (viewHolder instanceof TeamViewHolder) {
            ((TeamViewHolder) viewHolder).bind(selectedMembers.get(i));
        } else if (viewHolder instanceof MemberViewHolder) {
            ((MemberViewHolder) viewHolder).bind(selectedMembers.get(i));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        switch (viewType) {
            case 2:
                return new TeamViewHolder(inflater.inflate(R.layout.item_select_schedule_member_team, viewGroup, false));
            case 3:
                // Member rows inflate the same layout file as the AllViewHolder rows.
                return new MemberViewHolder(inflater.inflate(R.layout.item_select_schedule_member_all, viewGroup, false));
            default:
                // Any type other than 2 or 3, unknown values included, falls back to an
                // AllViewHolder row.
                return new AllViewHolder(inflater.inflate(R.layout.item_select_schedule_member_all, viewGroup, false));
        }
    }


    class AllViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.check_fi)
        FontIcon checkFi;

        AllViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener reads the tag when tapped, so a recycled row reports the item last
            // bound to it, not the one present when the holder was created.
            CommonUtils.setThrottledClickListener(view, view1 -> selectMember((SelectScheduleMemberVO) view1.getTag()));
        }

        public void bind(SelectScheduleMemberVO data) {
            // Must be set on every bind; the constructor's listeners rely on this tag.
            itemView.setTag(data);
            titleTv.setText(R.string.wb_all_schedule);
            if (data.getSelected()) {
                checkFi.setVisibility(View.VISIBLE);
            } else {
                checkFi.setVisibility(View.GONE);
            }
        }

    }


    class TeamViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.edit_fi)
        FontIcon editFi;
        @BindView(R.id.check_fi)
        FontIcon checkFi;

        TeamViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            CommonUtils.setThrottledClickListener(view, view1 -> selectMember((SelectScheduleMemberVO) view1.getTag()));
            // The edit icon opens member management for the team of the item tagged on the row; it
            // reads the row view's tag, not the icon's.
            CommonUtils.setThrottledClickListener(editFi, view1 -> RoomAdminManagerActivity.startForTeamMembers(ScheduleMemberAdapter.this.activity, ((SelectScheduleMemberVO)view.getTag()).getTeamMemberDetailVo().getTeamId()));

        }

        /**
         * Only the GUANGXI, HUNAN and CAIYUN app types can return true: GUANGXI allows the team
         * creator or any listed secretary, HUNAN and CAIYUN allow only the creator, and CAIYUN
         * also refuses everyone in one fixed organization. Every other app type returns false.
         */
        private boolean canEdit(TeamMemberDetailVo teamDetailVo) {
            if (UrlConfig.appType == AppTypeEnum.GUANGXI.value()) {
                boolean isSecretary = false;
                // A null or empty secretary list leaves isSecretary false, so only the creator
                // check can grant editing.
                if (CollectionUtils.isNotEmptyCollection(teamDetailVo.getSecretarys())) {
                    for (MemberVo memberVo : teamDetailVo.getSecretarys()) {
                        if (AccountManager.getInstance().getUid().equals(memberVo.getUid())) {
                            isSecretary = true;
                            break;
                        }
                    }
                }

                // getCreator() must return non-null here; a null creator uid just fails the
                // equals.
                if (AccountManager.getInstance().getUid().equals(teamDetailVo.getCreator().getUid())
                        || isSecretary) {
                    return true;
                }
                return false;
            }
            if (UrlConfig.appType == AppTypeEnum.HUNAN.value()) {
                if (AccountManager.getInstance().getUid().equals(teamDetailVo.getCreator().getUid())) {
                    return true;
                }
                return false;
            }
            if (UrlConfig.appType == AppTypeEnum.CAIYUN.value()) {
                //该组织下不显示编辑入口
                if (AccountManager.getInstance().getCurrentOrgId() == 5717118013L) {
                    return false;
                }
                if (AccountManager.getInstance().getUid().equals(teamDetailVo.getCreator().getUid())) {
                    return true;
                }
                return false;
            }
            return false;
        }

        public void bind(SelectScheduleMemberVO data) {
            itemView.setTag(data);
            TeamMemberDetailVo teamDetailVo = data.getTeamMemberDetailVo();
            // With null team details, the title and edit icon are left as they were; only the
            // check icon is set in every case.
            if (teamDetailVo != null) {
                titleTv.setText(teamDetailVo.getTeamName());
                if (canEdit(teamDetailVo)) {
                    editFi.setVisibility(View.VISIBLE);
                } else {
                    editFi.setVisibility(View.GONE);
                }
            }
            if (data.getSelected()) {
                checkFi.setVisibility(View.VISIBLE);
            } else {
                checkFi.setVisibility(View.GONE);
            }
        }

    }

    class MemberViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.check_fi)
        FontIcon checkFi;

        MemberViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            CommonUtils.setThrottledClickListener(view, view1 -> selectMember((SelectScheduleMemberVO) view1.getTag()));
        }

        public void bind(SelectScheduleMemberVO data) {
            itemView.setTag(data);
            MemberVo memberVo = data.getMemberVo();
            // With a null member, the title is left as it was; the check icon is still updated.
            if (memberVo != null) {
                titleTv.setText(memberVo.getName());
            }
            if (data.getSelected()) {
                checkFi.setVisibility(View.VISIBLE);
            } else {
                checkFi.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Types 2 and 3 take the team id from the team details, so those items need a non-null
     * getTeamMemberDetailVo(); other types post the event without changing the repository.
     */
    private void selectMember(SelectScheduleMemberVO data) {
        int type = data.getType();
        if (type == 2 || type == 3) {
            TeamScheduleRepository.getInstance().setCurrentTeamScheduleId(data.getTeamMemberDetailVo().getTeamId());
        }
        EventBus.getDefault().post(new EventChangeTeamSchedule(data));
        // The choice has already been posted, so closing this screen hands control back with the
        // selection delivered through the event.
        activity.finish();
    }

}
