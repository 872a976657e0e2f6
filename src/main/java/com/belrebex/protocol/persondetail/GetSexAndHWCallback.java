/*
 * Decodes a getSexAndHW response through UserProficeCenterClient into one int and two long holders
 * and passes the code, sex, height and weight to the subclass's process.
 */
package com.belrebex.protocol.persondetail;

import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
* 获取用户性别、身高、体重回调函数
 */
public abstract class GetSexAndHWCallback implements ResponseProcessor {
	/**
	 * Fields are written in the order sex, height, weight, so a failure part way can leave the
	 * earlier ones set and the rest untouched.
	 */
	@Override
	public void __process(ResponseNode response) {
		IntHolder sex = new IntHolder();
		LongHolder height = new LongHolder();
		LongHolder weight = new LongHolder();
		int __result = UserProficeCenterClient.__unpackGetSexAndHW(response, sex, height, weight);
		process(__result, sex.getValue(), height.getValue(), weight.getValue());
	}
	protected abstract void process(int result, int sex, long height, long weight);
}
