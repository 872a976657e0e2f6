/*
 * Adapts an async getMatchingPeople reply to a subclass hook, decoding it with
 * ContactsMatchingClient.__unpackGetMatchingPeople.
 */
package com.belrebex.protocol.contactsmatching;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.base.holder.IntHolder;

import java.util.ArrayList;

public abstract class GetMatchingPeopleCallback implements ResponseProcessor {

	protected abstract void process(int __retcode, int timestamp, ArrayList<MatchingPeople> add,
			ArrayList<MatchingPeople> delete);

	@Override
	public void __process(ResponseNode __rootNode) {
		// A fresh holder and fresh lists are made per reply, so each process call sees only this
		// reply's entries. After a failed decode they may still hold partial results alongside a
		// non-zero code.
		IntHolder timestamp = new IntHolder();
		ArrayList<MatchingPeople> add = new ArrayList<MatchingPeople>();
		ArrayList<MatchingPeople> delete = new ArrayList<MatchingPeople>();
		int __retcode = ContactsMatchingClient.__unpackGetMatchingPeople(__rootNode, timestamp, add, delete);
		process(__retcode, timestamp.getValue(), add, delete);
	}
}
