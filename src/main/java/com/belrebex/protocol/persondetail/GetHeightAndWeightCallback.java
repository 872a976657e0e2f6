/*
 * Decodes a getHeightAndWeight response through UserProficeCenterClient into two long holders and
 * passes the code, height and weight to the subclass's process.
 */
package com.belrebex.protocol.persondetail;

import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.net.callback.ResponseProcessor;

/**
* 获取用户身高、体重回调函数
 */
public abstract class GetHeightAndWeightCallback implements ResponseProcessor {
	/**
	 * On a nonzero code neither value may be set, or height may be set while weight is not, so
	 * process should check the code first.
	 */
	@Override
	public void __process(ResponseNode response) {
		LongHolder height = new LongHolder();
		LongHolder weight = new LongHolder();
		int __result = UserProficeCenterClient.__unpackGetHeightAndWeight(response, height, weight);
		process(__result, height.getValue(), weight.getValue());
	}
	protected abstract void process(int result, long height, long weight);
}
