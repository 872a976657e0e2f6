/*
 * Carries a report reason string and a list of URL strings, packed as a count byte of 2, then the
 * string with tag 3, then a list with tag 4 and element tag 3. A null list is written as a single
 * zero byte where the length would go, and size counts it as one byte. On reading, a zero length
 * leaves urls_ as it was rather than creating an empty list.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ExceptionSignIn implements Packable {
    /**
     * 异常说明
     */
    protected String reportReason_;
    /**
     * url列表
     */
    protected ArrayList<String> urls_;

    public static ArrayList<String> names() {
        ArrayList<String> lst = new ArrayList<String>(2);
        lst.add("reportReason");
        lst.add("urls");
        return lst;
    }

    public String getReportReason() {
        return reportReason_;
    }

    public ArrayList<String> getUrls() {
        return urls_;
    }

    @Override
    public void packData(PackBuffer packbuffer_) {
        byte valid_ = 2;

        packbuffer_.putByte(valid_);
        packbuffer_.putByte((byte) 3);
        packbuffer_.putString(reportReason_);
        // The list field is tag 4, then the element tag, then the length and the strings in list
        // order.
        packbuffer_.putByte((byte) 4);
        packbuffer_.putByte((byte) 3);
        if (urls_ == null) {
            packbuffer_.putByte((byte) 0);
        } else {
            packbuffer_.putInt(urls_.size());
            for (int i = 0; i < urls_.size(); ++i) packbuffer_.putString(urls_.get(i));
        }
    }

    public void setReportReason(String reportReason_) {
        this.reportReason_ = reportReason_;
    }

    public void setUrls(ArrayList<String> urls_) {
        this.urls_ = urls_;
    }

    @Override
    public int size() {
        // Four bytes: the count, the string's tag, and the list's two tag bytes.
        int totalsize_ = 4;
        totalsize_ += PackBuffer.sizeString(reportReason_);
        if (urls_ == null) {
            ++totalsize_;
        } else {
            totalsize_ += PackBuffer.sizeInt(urls_.size());
            for (int i = 0; i < urls_.size(); ++i) {
                totalsize_ += PackBuffer.sizeString(urls_.get(i));
            }
        }
        return totalsize_;
    }

    @Override
    public void unpackData(PackBuffer packbuffer_) throws PackException {
        byte invalid_;
        byte valid_;
        valid_ = packbuffer_.getByte();
        if (valid_ < 2) throw (new PackException(3, "PACK_LENGTH_ERROR"));
        if (!PackBuffer.matchType(packbuffer_.getFieldType().baseType, (byte) 3))
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        reportReason_ = packbuffer_.getString();
        if (!PackBuffer.matchType(packbuffer_.getFieldType().baseType, (byte) 4))
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        int count_ = packbuffer_.getInt();
        // The length must lie in 0..10485760 before anything is allocated, so an out-of-range
        // length fails as a length error instead of sizing a huge list.
        if (count_ > 10485760 || count_ < 0)
            throw (new PackException(3, "PACK_LENGTH_ERROR"));
        // The list is created only for a positive length. A zero length therefore leaves urls_
        // unchanged, which is null on a fresh instance.
        if (count_ > 0) urls_ = new ArrayList<String>(count_);
        for (int j = 0; j < count_; ++j) {
            String _tmpUrls = packbuffer_.getString();
            urls_.add(_tmpUrls);
        }
        invalid_ = (byte) (valid_ - 2);
        while (invalid_-- > 0) packbuffer_.skipField();
    }
}
