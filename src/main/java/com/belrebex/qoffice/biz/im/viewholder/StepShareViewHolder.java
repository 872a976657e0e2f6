/*
 * Fills a share card from a StepMessageVo. initViews finds the text and avatar views, and bind
 * must follow it. bind shows the message content and an avatar built from the StepVo's name and
 * uid.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.qoffice.biz.im.model.StepMessageVo;
import com.belrebex.qoffice.biz.im.model.StepVo;
import com.belrebex.sdcy.R;

public class StepShareViewHolder {

    /**
     * 内容
     */
    private TextView shareContent;
    /**
     * 头像
     */
    private AvatarImageView shareImage;

    public void initViews(View convertView) {
        shareContent = (TextView) convertView.findViewById(R.id.txt_share_content);
        shareImage = (AvatarImageView) convertView.findViewById(R.id.step_item_image);
    }

    public void bind(StepMessageVo stepMessageVo) {
        shareContent.setText(stepMessageVo.getContent());
        StepVo stepVo = stepMessageVo.mStepVo;
        // The radius is set before the avatar is drawn. mStepVo must be non-null here.
        shareImage.setRadius(1);
        shareImage.setAvatarByUser(stepVo.getName(), stepVo.getUid());
    }
}
