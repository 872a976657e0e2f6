/*
 * Message model for a disk (file) message, which wraps a DiskVo parsed from the JSON extra. After
 * the base class loads its fields, handleExtra parses the extra and uses content as the file name
 * when the parsed one is empty. getExtraData serializes the DiskVo, with or without null fields.
 * Parcelling writes the DiskVo's own fields directly after the base fields.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belrebex.base.core.db.generator.GroupMessage;
import com.belrebex.base.core.db.generator.SingleMessage;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.protocol.msgstruct.ImMessage;

public class DiskMessageVo extends MessageVo {
    public DiskVo disk;

    public DiskMessageVo() {
    }

    public DiskVo getDisk() {
        return disk;
    }

    public void setDisk(DiskVo disk) {
        this.disk = disk;
    }

    @Override
    public String getExtraData(boolean hasNull) {
        if (null != disk) {
            // With hasNull set, null fields are kept in the JSON through
            // CommonUtils.toJsonWithNulls; otherwise JsonUtils.toJson is used.
            return hasNull ? CommonUtils.toJsonWithNulls(disk) : JsonUtils.toJson(disk);
        }
        return super.getExtraData(hasNull);
    }

    @Override
    public void handleExtra(String extra) {
        if (!TextUtils.isEmpty(extra)) {
            disk = CommonUtils.fromJsonClass(extra, DiskVo.class);
            // A parsed name is kept when present. For example, a JSON extra with no file name and
            // content "report.pdf" ends with the file name "report.pdf".
            if (null != disk && TextUtils.isEmpty(disk.getFileName())) {
                disk.setFileName(content);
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
        // The DiskVo writes its fields straight into the parcel without a class name, so the
        // constructor below must rebuild it with new DiskVo(in) at the same position.
        disk.writeToParcel(parcel, i);
    }


    public DiskMessageVo(Parcel in) {
        super(in);
        // Reads the DiskVo fields right after the base fields, matching writeToParcel.
        disk = new DiskVo(in);
        // Applies the same content fallback as handleExtra, so a parcelled copy shows the same
        // name as a parsed one.
        if (null != disk && TextUtils.isEmpty(disk.getFileName())) {
            disk.setFileName(content);
        }
    }

    public static final Parcelable.Creator<DiskMessageVo> CREATOR = new Parcelable.Creator<DiskMessageVo>() {
        public DiskMessageVo createFromParcel(Parcel in) {
            return new DiskMessageVo(in);
        }

        public DiskMessageVo[] newArray(int size) {
            return new DiskMessageVo[size];
        }
    };
}
