/*
 * Message model whose extra JSON holds a MoneySystemVo, which handleExtra parses after the base
 * loader runs on the network path and on both the single- and group-message database paths.
 * getExtraData writes systemVo with JsonUtils when it is present, ignoring nulls, and otherwise
 * defers to the base class. Unlike the image, log and mail models, it declares no Parcel
 * constructor or CREATOR of its own.
 */
package com.belrebex.qoffice.biz.im.model;

import android.text.TextUtils;

import com.belrebex.base.core.db.generator.GroupMessage;
import com.belrebex.base.core.db.generator.SingleMessage;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.protocol.msgstruct.ImMessage;

public class MoneySystemMessageVo extends MessageVo {

    public MoneySystemVo systemVo;

    @Override
    public void handleExtra(String extra) {
        // An empty or null extra leaves systemVo as it was.
        if (!TextUtils.isEmpty(extra)) {
            systemVo = CommonUtils.fromJsonClass(extra, MoneySystemVo.class);
        }
    }

    @Override
    public String getExtraData(boolean nulls) {
        if (null != systemVo) {
            return JsonUtils.toJson(systemVo);
        }

        return super.getExtraData(nulls);
    }

    @Override
    public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        // The extdata bytes are decoded with the platform default charset before parsing.
        if (message.getExtdata() != null) {
            handleExtra(new String(message.getExtdata()));
        }
    }

    @Override
    public void setGroupFromDb(GroupMessage msg) {
        super.setGroupFromDb(msg);
        handleExtra(msg.getExtra());
    }

    @Override
    public void setSingleFromDb(SingleMessage msg) {
        super.setSingleFromDb(msg);
        handleExtra(msg.getExtra());
    }
}
