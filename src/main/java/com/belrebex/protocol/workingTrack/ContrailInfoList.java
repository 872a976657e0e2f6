/*
 * Carries a list of track records together with the isend flag, packed as two fields: the boolean,
 * and a list whose elements are complete ContrailInfo encodings placed one after another. packData
 * hands each element to ContrailInfo.packData, and size() sums each element's own size().
 * unpackData builds a new ContrailInfo for each element and lets it read itself, so this class
 * relies on those three ContrailInfo methods agreeing.
 */
package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ContrailInfoList implements Packable {
    /**
     * 获取轨迹列表结束标记
     */
    protected boolean isend_;

    /**
     * 轨迹列表
     */
    protected ArrayList<ContrailInfo> contrailInfos_;


    /**
     * 返回 ContrailInfoList 对象的域名列表
     */
    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList<String>(2);
        ret.add("isend");
        ret.add("contrailInfos");

        return ret;
    }

    /**
     * 返回属性 contrailInfos 的值。
     */
    public ArrayList<ContrailInfo> getContrailInfos() {
        return contrailInfos_;
    }

    /**
     * 返回属性 isend 的值。
     */
    public boolean getIsend() {
        return isend_;
    }

    /**
     * 将当前对象打包到输出流中。
     */
    @Override
    public void packData(com.belrebex.base.component.aace.packer.PackBuffer outBuffer) {
        // 计算并打包域的个数
        byte num_elem = 2;

        outBuffer.putByte((byte) num_elem);

        outBuffer.putByte((byte) 1);
        outBuffer.putBoolean(isend_);

        outBuffer.putByte((byte) 4);
        // Tag 4 opens the list and 6 is the element tag written for the nested objects; each
        // element then writes its own count byte and tags.
        outBuffer.putByte((byte) 6);

        if (contrailInfos_ == null) {
            // A null list becomes a single 0 byte, which size() counts as 1.
            outBuffer.putByte((byte) 0);
        } else {
            outBuffer.putInt(contrailInfos_.size());

            for (int i = 0; i < contrailInfos_.size(); ++i) {
                contrailInfos_.get(i).packData(outBuffer);
            }
        }
    }

    /**
     * 设置属性 contrailInfos 的值为输入参数值。
     */
    public void setContrailInfos(ArrayList<ContrailInfo> v) {
        contrailInfos_ = v;
    }

    /**
     * 设置属性 isend 的值为输入参数值。
     */
    public void setIsend(boolean v) {
        isend_ = v;
    }

    /**
     * 返回打包后数据流的大小。
     */
    @Override
    public int size() {
        // 5 covers the count byte, the isend tag and its value, and the two list header bytes,
        // since no other term is added for them.
        int ret_ = 5;

        if (contrailInfos_ == null) {
            ret_ += 1;
        } else {
            ret_ += (com.belrebex.base.component.aace.packer.PackBuffer.intSize(
                    contrailInfos_.size()));

            int i;
            for (i = 0; i < contrailInfos_.size(); ++i) {
                // Each element's size() already includes its own count byte and tag bytes.
                ret_ += (contrailInfos_.get(i)).size();
            }
        }

        return ret_;
    }

    /**
     * 从输入流中读出当前对象。
     */
    @Override
    public void unpackData(com.belrebex.base.component.aace.packer.PackBuffer inBuffer) throws com.belrebex.base.component.aace.packer.PackException {
        // 读出域的个数
        byte num_elem = inBuffer.getByte();

        // 域的个数少于定义的个数，则解包失败，抛出异常
        if (num_elem < 2) {
            throw new com.belrebex.base.component.aace.packer.PackException(
                    3,
                    "PACK_LENGTH_ERROR");
        }

        if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(inBuffer.getFieldInfo().type,
                (byte) 1)) {
            throw new com.belrebex.base.component.aace.packer.PackException(
                    5,
                    "PACK_TYPEMATCH_ERROR");
        }

        isend_ = inBuffer.getBoolean();

        if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(inBuffer.getFieldInfo().type,
                (byte) 4)) {
            throw new com.belrebex.base.component.aace.packer.PackException(
                    5,
                    "PACK_TYPEMATCH_ERROR");
        }

        int len = inBuffer.getInt();

        // 防止包格式出错，有过多的内存分配导致服务异常
        if (len > 10485760 || len < 0) {
            // Out-of-range counts are refused before the list is allocated.
            throw new com.belrebex.base.component.aace.packer.PackException(
                    3, "PACK_LENGTH_ERROR");
        }

        if (len > 0) {
            // len 0 leaves contrailInfos_ unchanged, which is null on a new instance.
            contrailInfos_ = new ArrayList<ContrailInfo>(len);
        }

        int i;
        for (i = 0; i < len; ++i) {
            ContrailInfo v = new ContrailInfo();

            // Each element consumes exactly its own bytes, including skipping its own extra
            // fields, so the next element starts at the right position.
            v.unpackData(inBuffer);
            contrailInfos_.add(v);
        }

        int j;

        // 如果版本多域的个数较大，则通过的对象的域向后跳过预留的域
        for (j = 2; j < num_elem; ++j) {
            // Fields beyond isend and the list are skipped, so a message from a sender with more
            // fields still decodes.
            inBuffer.skipField();
        }
    }
}
