/*
 * Turns a raw getBirthdayAndSex response into typed values: __process decodes it through
 * UserProficeCenterClient into fresh holders, then passes the code, birthday and sex to the
 * subclass's process.
 */
package com.belrebex.protocol.persondetail;

import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
* 获取用户生日、性别回调函数
 */
public abstract class GetBirthdayAndSexCallback implements ResponseProcessor {
	/**
	 * The holders are written only as decoding reaches them, so on a nonzero code process may get
	 * values that were never set.
	 */
	@Override
	public void __process(ResponseNode response) {
		LongHolder birthday = new LongHolder();
		IntHolder sex = new IntHolder();
		int __result = UserProficeCenterClient.__unpackGetBirthdayAndSex(response, birthday, sex);
		process(__result, birthday.getValue(), sex.getValue());
	}
	protected abstract void process(int result, long birthday, int sex);
}
