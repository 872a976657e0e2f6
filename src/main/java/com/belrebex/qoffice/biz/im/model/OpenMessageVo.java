/*
 * Holds a message whose payload is an OpenVo, parsed from the extra JSON on every load path and
 * written back by getExtraData. It defines no Parcel constructor, CREATOR or writeToParcel of its
 * own.
 */
package com.belrebex.qoffice.biz.im.model;

import android.text.TextUtils;

import com.belrebex.base.core.db.generator.GroupMessage;
import com.belrebex.base.core.db.generator.SingleMessage;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.protocol.msgstruct.ImMessage;

public class OpenMessageVo extends MessageVo {

	public OpenVo openVo;

	@Override
	public String getExtraData(boolean getNullData) {

		if (openVo != null) {
			return JsonUtils.toJson(openVo);
		} else {
			return super.getExtraData(getNullData);
		}
	}

	@Override
	public void handleExtra(String extra) {
		// A null or empty extra leaves openVo as it was.
		if (!TextUtils.isEmpty(extra)) {
			openVo = CommonUtils.fromJsonClass(extra, OpenVo.class);
		}
	}

	@Override
	public void setFromNet(ImMessage target) {
		super.setFromNet(target);

		// Only the extdata bytes are decoded. When there is no payload, openVo stays unchanged.
		if (target.getExtdata() != null) {
			String extra = new String(target.getExtdata());
			handleExtra(extra);
		}
	}

	@Override
	public void setGroupFromDb(GroupMessage message) {
		super.setGroupFromDb(message);
		handleExtra(message.getExtra());
	}

	@Override
	public void setSingleFromDb(SingleMessage message) {
		super.setSingleFromDb(message);
		handleExtra(message.getExtra());
	}

}
