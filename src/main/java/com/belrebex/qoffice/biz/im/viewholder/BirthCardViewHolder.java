/*
 * Shows a birthday card system message by delegating to a BirthCardHelper. createView inflates the
 * layout, binds the parent's common views, then lets the helper find its own. bindContent passes
 * the helper the context, message, this holder and the long-click listener.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.view.View;

import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.sdcy.R;

public class BirthCardViewHolder extends MessageViewHolder {
    BirthCardHelper birthCardBinder = new BirthCardHelper();
    
    public BirthCardViewHolder(Context context) {
		super(context);	
	}
        
    @Override
    protected void bindContent(final int position, final MessageVo message) {
        birthCardBinder.bind(context, message, this, longClickListener);
    }
    
    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.chat_system_birthcard,null);
        bindViews(view);
        birthCardBinder.initViews(view);
        return view;
    }

}
