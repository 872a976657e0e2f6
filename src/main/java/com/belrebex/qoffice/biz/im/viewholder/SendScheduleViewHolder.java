/*
 * Sent schedule message row: the parent binds the common sent parts, then a ScheduleViewBinder
 * binds the schedule. The binder found its views in createView, and bindContent passes it the
 * context, this holder and the long-click listener.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.sdcy.R;

public class SendScheduleViewHolder extends SendMessageHolder {    
    ScheduleViewBinder scheduleBinder = new ScheduleViewBinder();
    
    public SendScheduleViewHolder(Context context) {
		super(context);	
	}
        
    @Override
    protected void bindContent(final int position, final MessageVo message) {
        super.bindContent(position,message);
        scheduleBinder.bindSchedule(context, message, this, longClickListener);
    }
    
    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.chat_send_schedule,null);
        initViews(view);
        scheduleBinder.initViews(view);
        return view;
    }

}
