/*
 * Turns a ResponseNode into a list of Comment objects and a boolean through
 * TaskSrvClient.__unpackGetHistroyComment. The boolean comes back through a BooleanHolder and is
 * unwrapped for process.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.BooleanHolder;

import java.util.ArrayList;

public abstract class GetHistroyCommentCallback implements ResponseProcessor {
	public GetHistroyCommentCallback() {
	}

	@Override
	public void __process(ResponseNode rn) {
		ArrayList<Comment> cms = new ArrayList<Comment>();
		BooleanHolder hasmore = new BooleanHolder();
		int _ret = TaskSrvClient.__unpackGetHistroyComment(rn, cms, hasmore);
		// The holder is read after unpacking, so process gets the plain boolean rather than the
		// holder.
		process(_ret, cms, hasmore.getValue());
	}

	protected abstract void process(int result, ArrayList<Comment> cms, boolean hasmore);
}
