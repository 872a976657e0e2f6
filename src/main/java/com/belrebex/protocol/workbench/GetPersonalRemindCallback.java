/*
 * Decodes a getPersonalRemind response through WorkBenchClient into a return code, a
 * PersonalRemind and a CreateUser, then forwards all three to the subclass.
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.remindstruct.CreateUser;
import com.belrebex.protocol.remindstruct.PersonalRemind;

public abstract class GetPersonalRemindCallback implements ResponseProcessor {
	@Override
	public void __process(ResponseNode responseNode) {
		// Both objects exist before decoding, so process gets non-null objects even when the
		// return code reports a failure.
		PersonalRemind personalRemind = new PersonalRemind();
		CreateUser createUser = new CreateUser();
		int retCode = WorkBenchClient.__unpackGetPersonalRemind(responseNode, personalRemind, createUser);
		process(retCode, personalRemind, createUser);
	}

	protected abstract void process(int retCode, PersonalRemind personalRemind, CreateUser created);
}
