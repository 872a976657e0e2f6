/*
 * Builds the header of a vote detail screen: creator name and avatar, creation time, subject,
 * voter counts, a member list entry, the vote type and a status label. setData fills the texts and
 * click handlers and then calls setType. setType derives the type label from the selection limits,
 * decides whether the cast count is visible, and maps VoteStatusHelper's code to a status text and
 * color.
 */
package com.belrebex.qoffice.biz.vote.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.DeviceUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.vote.ActVoteMember;
import com.belrebex.qoffice.biz.vote.model.VoteVo;
import com.belrebex.qoffice.biz.vote.status.VoteStatusHelper;
import com.belrebex.sdcy.R;

public class VoteHeaderView extends LinearLayout {

    private Activity activity;
    TextView nameView;
    TextView createTimeView;
    TextView titleView;
    TextView typeView;
    TextView castSizeView;
    TextView statusView;
    AvatarImageView memberAvatar;
    LinearLayout showMemberLayout;
    TextView memberSizeView;

    public VoteHeaderView(Activity activity) {
        super(activity);
        this.activity = activity;
        initView();
    }

    private void initView(){
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.activity_vote_detail_header, null);

        nameView = (TextView) view.findViewById(R.id.name);
        createTimeView = (TextView) view.findViewById(R.id.create_time);
        // The subject view is looked up with butterknife.R.id.title rather than an id from the
        // app's R class.
        titleView = (TextView) view.findViewById(butterknife.R.id.title);
        castSizeView = (TextView) view.findViewById(R.id.cast_size);
        memberSizeView = (TextView) view.findViewById(R.id.vote_member_size);
        showMemberLayout = (LinearLayout) view.findViewById(R.id.show_member);
        memberAvatar = (AvatarImageView) view.findViewById(R.id.member_avatar);
        typeView = (TextView) view.findViewById(R.id.type);
        statusView = (TextView) view.findViewById(R.id.status);

        addView(view);
    }


    private void setType(VoteVo vo) {
        String text;
        // Worked cases with 5 options: max 1 and min 1 gives single choice; min 1 and max 5 gives
        // plain multiple choice; min 1 and max 3 gives an upper limit of 3; min 2 and max 5 gives
        // a lower limit of 2; min 2 and max 4 gives a range.
        if (vo.optCanBeSelected == 1 && vo.minSelectCount == 1) {//单选
            text = activity.getString(R.string.vote_single_choice);
        } else if (vo.minSelectCount == 1) {//多选上限
            if (vo.optCanBeSelected == vo.getVoteOptions().size()) {//全选
                text = activity.getString(R.string.vote_multiple_choice);
            } else {//上限
                text = activity.getString(R.string.vote_multiple_upper, vo.optCanBeSelected);
            }
        } else {//多选
            if (vo.optCanBeSelected == vo.getVoteOptions().size()) {//多选下限
                text = activity.getString(R.string.vote_multiple_lower, vo.minSelectCount);
            } else {//多选区间
                // The range string receives the maximum first and the minimum second, so the
                // resource's placeholders must follow that order.
                text = activity.getString(R.string.vote_multiple, vo.optCanBeSelected, vo.minSelectCount);
            }
        }
        if (vo.isAnonymous) {
            text += "(" + activity.getString(R.string.vote_hide_name) + ")";
        }
        typeView.setText(text);

        // When results are shown only after the end, the cast count appears only for an ended
        // vote, and then, as in the other case, only to the creator or when isResultShown is set.
        if(vo.isRsltShownAtd){//结果仅在投票结束后可见时，投票未结束不展示投票人数
            if(vo.getVoteStatus()==1){//结束投票时，再进行是否显示判断
                if(vo.isSelf()){
                    castSizeView.setVisibility(VISIBLE);
                }else if(vo.isResultShown){
                    castSizeView.setVisibility(VISIBLE);
                }else{
                    castSizeView.setVisibility(GONE);
                }
            }else{
                castSizeView.setVisibility(GONE);
            }

        }else if (vo.isSelf()) {
            castSizeView.setVisibility(VISIBLE);
        } else if (vo.isResultShown) {
            castSizeView.setVisibility(VISIBLE);
        } else {
            castSizeView.setVisibility(GONE);
        }

        int status = VoteStatusHelper.getVoteStatusCode(vo);
        // A code of -1 falls through every case and leaves the status text and color unchanged.
        switch (status) {
            case 1://发起的投票
                statusView.setText(activity.getString(R.string.vote_status_processing));
                statusView.setTextColor(activity.getResources().getColor(R.color.c_success));
                break;
            case 2://未投票
            case 6:
                statusView.setText(activity.getString(R.string.vote_status_unvote));
                statusView.setTextColor(activity.getResources().getColor(R.color.c_success));
                break;
            case 3://已经结束
                statusView.setText(activity.getString(R.string.vote_status_over));
                statusView.setTextColor(activity.getResources().getColor(R.color.c_gray4));
                break;
            case 5://我已投票
                statusView.setText(activity.getString(R.string.vote_status_have_vote));
                statusView.setTextColor(activity.getResources().getColor(R.color.c_gray4));
                break;
            case 7://未开始
                statusView.setText(activity.getString(R.string.vote_status_to_start));
                statusView.setTextColor(activity.getResources().getColor(R.color.c_success));
                break;

        }
    }

    public void setData(final VoteVo vo){
        createTimeView.setText(activity.getString(R.string.vote_create_time1, DateUtils.formatDateAndTime(vo.createdTime)));
        showMemberLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The voter count is cast to int for ActVoteMember.start; the click uses the vo
                // captured by this setData call.
                ActVoteMember.start(activity, vo.voteId, -1, (int) vo.voterCounts, vo.isSelf());
            }
        });
        memberAvatar.setAvatarByUser(vo.userName, vo.userId);
        memberAvatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Shows attender count then voter count; setType, called last, decides whether this line
        // is visible.
        castSizeView.setText(activity.getString(R.string.vote_member_cast_size, vo.attenderCounts, vo.voterCounts));
        titleView.setText(vo.subject);
        titleView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DeviceUtils.copyToClipboard(vo.subject);
                ToastUtils.showResToast(activity, R.string.copy_success);
                // Returning true consumes the long press after copying the subject.
                return true;
            }
        });
        nameView.setText(vo.userName);
        // The member entry shows only the attender count.
        memberSizeView.setText(activity.getString(R.string.vote_member_size, vo.attenderCounts));
        setType(vo);
    }



}
