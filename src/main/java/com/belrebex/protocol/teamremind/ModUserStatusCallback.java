/*
 * Creates a CreateUser before unpacking so that TeamRemindClient's unpack call can write into it.
 * The subclass then receives the result code together with that filled object.
 */
package com.belrebex.protocol.teamremind;

import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;
import com.belrebex.protocol.remindstruct.CreateUser;

public abstract class ModUserStatusCallback implements ResponseProcessor{
        @Override
        public void __process(ResponseNode response) {CreateUser createuser = new CreateUser();process(TeamRemindClient.__unpackModUserStatus(response,  createuser), createuser);}
        protected abstract void process(int result,CreateUser createuser);
}
