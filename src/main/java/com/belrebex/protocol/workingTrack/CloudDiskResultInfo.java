/*
 * Holds a file name, a download URL and a numeric file size, and converts them to and from the
 * packer's tagged byte format. packData writes a field count, then a tag byte and a value for each
 * field in a fixed order. size() predicts the length of that output. unpackData reads the same
 * order back, checking each tag and skipping any fields beyond the third.
 */
package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CloudDiskResultInfo implements Packable {
    protected String fileName_;

    protected String downLoadUrl_;

    protected double fileSize_;


    /**
     * 返回 CloudDiskResultInfo 对象的域名列表
     */
    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList<String>(3);
        ret.add("fileName");
        ret.add("downLoadUrl");
        ret.add("fileSize");

        return ret;
    }

    /**
     * 返回属性 downLoadUrl 的值。
     */
    public String getDownLoadUrl() {
        return downLoadUrl_;
    }

    /**
     * 返回属性 fileName 的值。
     */
    public String getFileName() {
        return fileName_;
    }

    /**
     * 返回属性 fileSize 的值。
     */
    public double getFileSize() {
        return fileSize_;
    }

    /**
     * 将当前对象打包到输出流中。
     */
    @Override
    public void packData(com.belrebex.base.component.aace.packer.PackBuffer outBuffer) {
        // 计算并打包域的个数
        outBuffer.putByte((byte) 3);

        // The byte just above is the field count, which is also 3; this second 3 is the string tag
        // that unpackData checks for before calling getString.
        outBuffer.putByte((byte) 3);
        outBuffer.putString(fileName_);

        outBuffer.putByte((byte) 3);
        outBuffer.putString(downLoadUrl_);

        // Tag 7 marks the double, and it must match the matchType check for fileSize_ in
        // unpackData.
        outBuffer.putByte((byte) 7);
        outBuffer.putDouble(fileSize_);
    }

    /**
     * 设置属性 downLoadUrl 的值为输入参数值。
     */
    public void setDownLoadUrl(String v) {
        downLoadUrl_ = v;
    }

    /**
     * 设置属性 fileName 的值为输入参数值。
     */
    public void setFileName(String v) {
        fileName_ = v;
    }

    /**
     * 设置属性 fileSize 的值为输入参数值。
     */
    public void setFileSize(double v) {
        fileSize_ = v;
    }

    /**
     * 返回打包后数据流的大小。
     */
    @Override
    public int size() {
        // 4 = one count byte + three tag bytes (1 + 3); the helper calls below add the sizes of
        // the three values.
        int ret_ = 4;

        ret_ += (com.belrebex.base.component.aace.packer.PackBuffer.stringSize(fileName_));

        ret_ += (com.belrebex.base.component.aace.packer.PackBuffer.stringSize(downLoadUrl_));

        ret_ += (com.belrebex.base.component.aace.packer.PackBuffer.doubleSize(fileSize_));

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
        if (num_elem < 3) {
            // Fewer than three fields cannot fill the object, so decoding stops with code 3 before
            // any field changes.
            throw new com.belrebex.base.component.aace.packer.PackException(
                    3,
                    "PACK_LENGTH_ERROR");
        }

        if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(inBuffer.getFieldInfo().type,
                (byte) 3)) {
            throw new com.belrebex.base.component.aace.packer.PackException(
                    5,
                    "PACK_TYPEMATCH_ERROR");
        }

        fileName_ = inBuffer.getString();

        if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(inBuffer.getFieldInfo().type,
                (byte) 3)) {
            // A tag mismatch here throws code 5 after fileName_ has already been assigned, so the
            // object is left partly updated.
            throw new com.belrebex.base.component.aace.packer.PackException(
                    5,
                    "PACK_TYPEMATCH_ERROR");
        }

        downLoadUrl_ = inBuffer.getString();

        if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(inBuffer.getFieldInfo().type,
                (byte) 7)) {
            throw new com.belrebex.base.component.aace.packer.PackException(
                    5,
                    "PACK_TYPEMATCH_ERROR");
        }

        fileSize_ = inBuffer.getDouble();


        int i;

        // 如果版本多域的个数较大，则通过的对象的域向后跳过预留的域
        for (i = 3; i < num_elem; ++i) {
            // Extra fields from a sender with a longer field list are skipped, so the buffer ends
            // up just past this object.
            inBuffer.skipField();
        }
    }
}
