/*
 * Builds the footer of a vote detail screen from an inflated layout holding a cast button, a
 * deadline line, a tip line and a label shown when results are hidden. bindData fills the
 * deadline, applies setStatus and then hands the click listener to the cast button. setStatus
 * chooses visibility and text from the vote status, the user status, isSelf, isCreatorIncluded,
 * isResultShown and isRsltShownAtd. It only touches the views each branch names, so repeated calls
 * leave the other views as an earlier call set them.
 */
package com.belrebex.qoffice.biz.vote.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.vote.model.VoteVo;
import com.belrebex.sdcy.R;

public class VoteFooterView extends LinearLayout {

    private Context context;
    CustomizedButton voteCastButton;
    TextView endTimeView;
    TextView afterCastTipView;
    TextView notShowResultView;

    public VoteFooterView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null parent drops the root's own layout params; the tree is then added
        // to this LinearLayout with addView defaults.
        View view = inflater.inflate(R.layout.activity_vote_detail_footer, null);

        voteCastButton = (CustomizedButton) view.findViewById(R.id.btn_vote_cast);
        endTimeView = (TextView) view.findViewById(R.id.end_time);
        afterCastTipView = (TextView) view.findViewById(R.id.after_cast_tip);
        notShowResultView = (TextView) view.findViewById(R.id.not_show_result);

        addView(view);
    }

    public void bindData(VoteVo vo, OnClickListener l) {
        endTimeView.setText(context.getString(R.string.vote_deadline, DateUtils.formatDateAndTime(vo.endTime)));

        setStatus(vo);

        voteCastButton.setOnClickListener(l);
    }

    /**
     * setStatus disables the button for user status 1 and 2, so this is the only way in this class
     * to enable it again.
     */
    public void setCanClick(boolean enable) {
        voteCastButton.setEnabled(enable);
    }

    /**
     * 设置不同投票状态下footer展示形式
     * @param vo
     */
    public void setStatus(VoteVo vo) {

        // Ended vote: button and tip are hidden whatever the user did; only the hidden-results
        // label depends on isResultShown.
        if (vo.getVoteStatus() == 1) {//该投票已经结束
            voteCastButton.setVisibility(GONE);
            afterCastTipView.setVisibility(GONE);
            if (vo.isResultShown) {
                notShowResultView.setVisibility(GONE);
            } else {
                notShowResultView.setVisibility(VISIBLE);
            }
        } else {
            // Running vote not yet cast by this user: the button is labelled for casting but stays
            // disabled until setCanClick enables it. A running vote with a user status other than
            // 1 or 2 changes nothing.
            if (vo.getUserStatus() == 1) {//未投票
                voteCastButton.setEnabled(false);
                voteCastButton.setText(context.getString(R.string.vote_cast));
                if (vo.isSelf()) {// 自己发起的投票，发起人参与投票时才显示投票按钮
                    if (vo.isResultShown) {
                        notShowResultView.setVisibility(GONE);
                    } else {
                        notShowResultView.setVisibility(VISIBLE);
                    }
                    afterCastTipView.setVisibility(GONE);

                    // For the creator the button shows only when the creator is among the voters.
                    if (!vo.isCreatorIncluded()) {
                        voteCastButton.setVisibility(GONE);
                    } else {
                        voteCastButton.setVisibility(VISIBLE);
                    }
                }
                else {
                    if (vo.isResultShown) {//投票结果可见
                        // Both cases show the tip and hide the label; isRsltShownAtd only picks
                        // the text, the results-at-end notice or the after-cast tip.
                        if(vo.isRsltShownAtd){
                            notShowResultView.setVisibility(GONE);
                            afterCastTipView.setVisibility(VISIBLE);
                            afterCastTipView.setText(context.getString(R.string.show_result_only_endover));
                        }else{
                            notShowResultView.setVisibility(GONE);
                            afterCastTipView.setVisibility(VISIBLE);
                            afterCastTipView.setText(context.getString(R.string.vote_after_cast_tip));
                        }
                    } else {//投票结果不可见
                        afterCastTipView.setVisibility(GONE);
                        notShowResultView.setVisibility(VISIBLE);
                    }
                }
            } else if (vo.getUserStatus() == 2) {//已经投票
                voteCastButton.setEnabled(false);
                voteCastButton.setText(context.getString(R.string.vote_have_cast));
                if (vo.isSelf()) {// 自己发起的投票，发起人参与投票时才显示投票按钮
                    if (vo.isResultShown) {
                        notShowResultView.setVisibility(GONE);
                    } else {
                        notShowResultView.setVisibility(VISIBLE);
                    }
                    afterCastTipView.setVisibility(GONE);

                    if (!vo.isCreatorIncluded()) {
                        voteCastButton.setVisibility(GONE);
                    } else {
                        voteCastButton.setVisibility(VISIBLE);
                    }
                } else {
                    if (vo.isResultShown) {
                        // In this case the hidden-results label is not set, so it keeps its
                        // earlier visibility.
                        if(vo.isRsltShownAtd){
                            afterCastTipView.setVisibility(VISIBLE);
                            afterCastTipView.setText(context.getString(R.string.show_result_only_endover));
                        }else{
                            afterCastTipView.setVisibility(GONE);
                            notShowResultView.setVisibility(GONE);
                        }

                    } else {//投票结果不可见
                        afterCastTipView.setVisibility(GONE);
                        notShowResultView.setVisibility(VISIBLE);
                    }
                }
            }
        }
    }


}
