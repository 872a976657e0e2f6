/*
 * Holds a message whose payload is a RedPacketVo, parsed from the extra JSON by every loader.
 * getExtraData serializes it back, or defers to the base class when redPacketVo is null. It has no
 * Parcel methods of its own.
 */
package com.belrebex.qoffice.biz.im.model;

import android.text.TextUtils;

import com.belrebex.base.core.db.generator.GroupMessage;
import com.belrebex.base.core.db.generator.SingleMessage;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.protocol.msgstruct.ImMessage;

public class RedpacketMessageVo extends MessageVo {

    public RedPacketVo redPacketVo;

    @Override
    public String getExtraData(boolean getNullData) {

        if (redPacketVo != null) {
            return JsonUtils.toJson(redPacketVo);
        } else {
            return super.getExtraData(getNullData);
        }
    }

    @Override
    public void handleExtra(java.lang.String extra) {
        if (!TextUtils.isEmpty(extra)) {
            // A null or empty extra keeps the previous redPacketVo.
            redPacketVo = CommonUtils.fromJsonClass(extra, RedPacketVo.class);
        }
    }

    @Override
    public void setFromNet(ImMessage target) {
        super.setFromNet(target);

        if (target.getExtdata() != null) {
            // The bytes are decoded with the platform default charset.
            java.lang.String extra = new java.lang.String(target.getExtdata());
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
