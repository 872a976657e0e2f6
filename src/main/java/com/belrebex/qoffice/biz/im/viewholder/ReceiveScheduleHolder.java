/*
 * Shows a received schedule message: the base class binds the sender, then a ScheduleViewBinder
 * created in the constructor fills the card, with this holder as the click listener.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.sdcy.R;

public class ReceiveScheduleHolder extends ReceiveMessageHolder {

    ScheduleViewBinder scheduleBinder;

    public ReceiveScheduleHolder(Context context) {
        super(context);
        scheduleBinder = new ScheduleViewBinder();
    }

    @Override
    protected void bindContent(int position, MessageVo data) {
        super.bindContent(position, data);
        scheduleBinder.bindSchedule(context,data,this,longClickListener);
    }

    @Override
    public View createView(){
        View view =  View.inflate(context, R.layout.chat_received_schedule, null);
        initViews(view);
        // Must follow initViews and come before any bindContent, because bindSchedule uses the
        // views found here.
        scheduleBinder.initViews(view);
        return view;
    }
}
