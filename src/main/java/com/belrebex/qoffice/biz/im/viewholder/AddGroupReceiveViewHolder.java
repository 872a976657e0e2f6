/*
 * Renders a received group-join card inside a chat bubble. createView inflates the layout and
 * caches its views in fields, so it must run before bindContent, which fills them from an
 * AddGroupMessageVo. The card root sends taps to this holder and long presses to the shared
 * long-click listener. The message is set as the root's tag so those handlers can read it.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.component.AppContext;
import com.belrebex.qoffice.biz.im.model.AddGroupMessageVo;
import com.belrebex.qoffice.biz.im.model.AddGroupVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.sdcy.R;

public class AddGroupReceiveViewHolder extends ReceiveMessageHolder {

    private TextView groupTitleView;
    private FontIconWidget groupAvatarIcon;
    private TextView groupNameView;
    private View groupBackgroundView;
    private View groupRootView;


    public AddGroupReceiveViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindContent(int position, MessageVo item) {
        super.bindContent(position, item);
        // The click wiring and the tag are set before the type check, so every item bound here
        // gets them, even one that is not an AddGroupMessageVo.
        groupRootView.setOnClickListener(this);
        groupRootView.setTag(item);
        groupRootView.setOnLongClickListener(longClickListener);

        if(item instanceof AddGroupMessageVo){
            AddGroupVo addGroupVo = ((AddGroupMessageVo) item).addGroupVo;
            if (addGroupVo != null) {
                // The background of add_group_text must be a GradientDrawable for this cast, and
                // setColor changes its fill while keeping its shape. State 1 takes redpacket_bg_60
                // and every other state takes redpacket_bg.
                GradientDrawable myGrad = (GradientDrawable) groupBackgroundView.getBackground();
                if (addGroupVo.getState() == 1) {
                    myGrad.setColor(AppContext.getApplication().getResources().getColor(R.color.redpacket_bg_60));
                } else {
                    myGrad.setColor(AppContext.getApplication().getResources().getColor(R.color.redpacket_bg));
                }
                // The two parts are joined with no separator, so optName "X" and title " joined"
                // show as "X joined".
                groupTitleView.setText(addGroupVo.getOptName() + addGroupVo.getTitle());
                groupNameView.setText(addGroupVo.getGroupName());
                groupAvatarIcon.setText(R.string.icon_font_qun);
                // The avatar's back color comes from CommonUtils.getRandomColor, given the group
                // name.
                groupAvatarIcon.setBackColor(CommonUtils.getRandomColor(AppContext.getApplication(),addGroupVo.getGroupName()));
            }
        }
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.chat_received_addgroup, null);
        initViews(view);

        groupTitleView = view.findViewById(R.id.group_add_title);
        groupAvatarIcon = view.findViewById(R.id.add_group_avatar);
        groupNameView = view.findViewById(R.id.add_group_name);
        groupBackgroundView = view.findViewById(R.id.add_group_text);
        groupRootView = view.findViewById(R.id.add_group_root);

        return view;
    }
}
