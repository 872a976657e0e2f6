/*
 * Message model for a shared disk-file message, holding a DiskFileShareVo parsed from the JSON
 * extra. Every loader runs the base class first and then handleExtra, which parses the extra and
 * falls back to content for an empty name. getExtraData serializes the share object, keeping or
 * dropping null fields according to hasNull. Parcelling writes the share object's fields directly
 * after the base fields, and the Parcel constructor rebuilds it at the same position.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belrebex.base.core.db.generator.GroupMessage;
import com.belrebex.base.core.db.generator.SingleMessage;
import com.belrebex.base.core.model.DiskFileShareVo;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.protocol.msgstruct.ImMessage;

public class DiskShareFileMessageVo extends MessageVo {
    public DiskFileShareVo diskFileShareVo;

    public DiskShareFileMessageVo() {
    }

    public DiskFileShareVo getDiskFileShareVo() {
        return diskFileShareVo;
    }

    public void setDiskFileShareVo(DiskFileShareVo diskFileShareVo) {
        this.diskFileShareVo = diskFileShareVo;
    }

    @Override
    public String getExtraData(boolean hasNull) {
        if (null != diskFileShareVo) {
            // hasNull selects CommonUtils.toJsonWithNulls, which keeps null fields; otherwise
            // JsonUtils.toJson is used.
            return hasNull ? CommonUtils.toJsonWithNulls(diskFileShareVo) : JsonUtils.toJson(diskFileShareVo);
        }
        return super.getExtraData(hasNull);
    }

    @Override
    public void handleExtra(String extra) {
        if (!TextUtils.isEmpty(extra)) {
            diskFileShareVo = CommonUtils.fromJsonClass(extra, DiskFileShareVo.class);
            // content is already set by the base class at this point, so an unnamed share takes
            // the message text as its name; a name that is present is never overwritten.
            if (null != diskFileShareVo && TextUtils.isEmpty(diskFileShareVo.getName())) {
                diskFileShareVo.setName(content);
            }
        }
    }

    @Override
    public void setFromNet(ImMessage msg) {
        super.setFromNet(msg);
        if (msg.getExtdata() != null) {
            String exmap = new String(msg.getExtdata());
            handleExtra(exmap);
        }
    }

    @Override
    public void setGroupFromDb(GroupMessage msg) {
        super.setGroupFromDb(msg);
        // handleExtra itself skips a null or empty extra, so no check is made here.
        handleExtra(msg.getExtra());

    }

    @Override
    public void setSingleFromDb(SingleMessage msg) {
        super.setSingleFromDb(msg);
        handleExtra(msg.getExtra());

    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // Writes the share's fields with no type header, which is why the constructor can read
        // them with new DiskFileShareVo(in) rather than readParcelable.
        diskFileShareVo.writeToParcel(parcel, i);
    }


    public DiskShareFileMessageVo(Parcel in) {
        super(in);
        diskFileShareVo = new DiskFileShareVo(in);
        // Repeats the empty-name fallback so a parcelled message ends up with the same name as one
        // parsed from JSON.
        if (null != diskFileShareVo && TextUtils.isEmpty(diskFileShareVo.getName())) {
            diskFileShareVo.setName(content);
        }
    }

    public static final Parcelable.Creator<DiskShareFileMessageVo> CREATOR = new Parcelable.Creator<DiskShareFileMessageVo>() {
        public DiskShareFileMessageVo createFromParcel(Parcel in) {
            return new DiskShareFileMessageVo(in);
        }

        public DiskShareFileMessageVo[] newArray(int size) {
            return new DiskShareFileMessageVo[size];
        }
    };
}
