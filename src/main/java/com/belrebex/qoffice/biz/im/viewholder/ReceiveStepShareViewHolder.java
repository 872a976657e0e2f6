/*
 * Shows a received step share bubble, handing the content to a StepShareViewHolder helper that
 * looks up its views in the same inflated layout. On every bind of a StepMessageVo, the bubble
 * view gets the message as its tag, click and long-click listeners, and the other-side background.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.StepMessageVo;
import com.belrebex.sdcy.R;

public class ReceiveStepShareViewHolder extends ReceiveMessageHolder {

    private View stepShareView;
    private StepShareViewHolder stepHelper = new StepShareViewHolder();

    public ReceiveStepShareViewHolder(Context ctx) {
        super(ctx);
    }

    @Override
    protected void bindContent(int position, MessageVo vo) {
        super.bindContent(position, vo);
        if (vo instanceof StepMessageVo) {
            StepMessageVo step = (StepMessageVo) vo;
            stepShareView.setTag(step);
            stepShareView.setOnClickListener(this);
            stepShareView.setOnLongClickListener(longClickListener);
            setOtherBubbleBackground(stepShareView, vo.isNeedBack);
            // The helper is bound only when the message carries step data.
            if (step.mStepVo != null) {
                stepHelper.bind(step);
            }
        }
    }

    @Override
    public View createView() {
        View v = View.inflate(context, R.layout.chat_receive_step_share, null);
        initViews(v);
        stepShareView = v.findViewById(R.id.message_receive_step_share);
        stepHelper.initViews(v);
        return v;
    }

}
