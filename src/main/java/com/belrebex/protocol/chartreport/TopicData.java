/*
 * Holds one report topic with file, department and watermark details and converts it to and from a
 * PackBuffer byte stream. packData writes a field count of 11, then each field as a type tag
 * followed by its value, in the order names() lists. unpackData reads the fields back in that same
 * order and rejects any tag that does not match; size() adds up the same fields to estimate the
 * encoded length. Adding or reordering a field means changing all four places together, with new
 * fields appended at the end so that a reader expecting fewer fields can skip them.
 */
package com.belrebex.protocol.chartreport;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class TopicData implements Packable{
   protected  long topicId_;
   protected  String topicTitle_;
   protected  String topicContent_;
   protected  String imgUrl_;
   protected  String fileAddress_;
   protected  long reportDate_;
   protected  long deptId_;
   protected  String deptName_;
   protected  String desc_;
   protected  boolean isWaterMark_;
   protected  String addressUrl_;

   /**
    * Lists the wire field names in packing order, built anew on each call.
    */
   public static ArrayList<String> names() {
    ArrayList<String> fieldNames = new ArrayList<String>(11);
		fieldNames.add("topicId");
		fieldNames.add("topicTitle");
		fieldNames.add("topicContent");
		fieldNames.add("imgUrl");
		fieldNames.add("fileAddress");
		fieldNames.add("reportDate");
		fieldNames.add("deptId");
		fieldNames.add("deptName");
		fieldNames.add("desc");
		fieldNames.add("isWaterMark");
		fieldNames.add("addressUrl");
		return fieldNames;
    }

  public String getAddressUrl() {
        return addressUrl_;
    }
  public long getDeptId() {
        return deptId_;
    }
  public String getDeptName() {
        return deptName_;
    }
  public String getDesc() {
        return desc_;
    }
  public String getFileAddress() {
        return fileAddress_;
    }
  public String getImgUrl() {
        return imgUrl_;
    }
  public boolean getIsWaterMark() {
        return isWaterMark_;
    }
  public long getReportDate() {
        return reportDate_;
    }
  public String getTopicContent() {
        return topicContent_;
    }
  public long getTopicId() {
        return topicId_;
    }
  public String getTopicTitle() {
        return topicTitle_;
    }
  /**
   * The leading byte 11 is the field count the reader compares against; the tag before each value
   * is 2 for longs, 3 for strings and 1 for the boolean, matching the checks in unpackData.
   */
  public  void packData(PackBuffer bb) {
        bb.putByte((byte)11);
        bb.putByte((byte)2);
        bb.putLong(topicId_);
        bb.putByte((byte)3);
        bb.putString(topicTitle_);
        bb.putByte((byte)3);
        bb.putString(topicContent_);
        bb.putByte((byte)3);
        bb.putString(imgUrl_);
        bb.putByte((byte)3);
        bb.putString(fileAddress_);
        bb.putByte((byte)2);
        bb.putLong(reportDate_);
        bb.putByte((byte)2);
        bb.putLong(deptId_);
        bb.putByte((byte)3);
        bb.putString(deptName_);
        bb.putByte((byte)3);
        bb.putString(desc_);
        bb.putByte((byte)1);
        bb.putBoolean(isWaterMark_);
        bb.putByte((byte)3);
        bb.putString(addressUrl_);
    }
  public void setAddressUrl(String o) {
        addressUrl_ = o;
    }
  public void setDeptId(long o) {
        deptId_ = o;
    }
  public void setDeptName(String o) {
        deptName_ = o;
    }
  public void setDesc(String o) {
        desc_ = o;
    }
  public void setFileAddress(String o) {
        fileAddress_ = o;
    }
  public void setImgUrl(String o) {
        imgUrl_ = o;
    }
  public void setIsWaterMark(boolean o) {
        isWaterMark_ = o;
    }
  public void setReportDate(long o) {
        reportDate_ = o;
    }
  public void setTopicContent(String o) {
        topicContent_ = o;
    }
  public void setTopicId(long o) {
        topicId_ = o;
    }
  public void setTopicTitle(String o) {
        topicTitle_ = o;
    }
  /**
   * Begins at a fixed 13 and adds the variable-length size of each long and string field in
   * packing order.
   */
  public  int size() {
        int len = 13;
        len += PackBuffer.sizeLong(topicId_);
        len += PackBuffer.sizeString(topicTitle_);
        len += PackBuffer.sizeString(topicContent_);
        len += PackBuffer.sizeString(imgUrl_);
        len += PackBuffer.sizeString(fileAddress_);
        len += PackBuffer.sizeLong(reportDate_);
        len += PackBuffer.sizeLong(deptId_);
        len += PackBuffer.sizeString(deptName_);
        len += PackBuffer.sizeString(desc_);
        len += PackBuffer.sizeString(addressUrl_);
        return len;
    }
  public  void unpackData(PackBuffer bb) throws PackException {

         // Reads the sender's field count; below 11 a required field would be missing, so it fails
         // with code 3 before consuming any field.
         int packheadlen = bb.readByte();
         if(packheadlen < 11) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
      // Each field's tag is checked before its value is read, so a stream with a different layout
      // fails with code 5 at the first mismatch; fields assigned before that point keep their new
      // values.
      if(!PackBuffer.matchType(bb.readFieldType().baseType, (byte)2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      topicId_ = bb.readLong();


         if(!PackBuffer.matchType(bb.readFieldType().baseType, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      topicTitle_ = bb.readString();


         if(!PackBuffer.matchType(bb.readFieldType().baseType, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      topicContent_ = bb.readString();


         if(!PackBuffer.matchType(bb.readFieldType().baseType, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      imgUrl_ = bb.readString();


         if(!PackBuffer.matchType(bb.readFieldType().baseType, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      fileAddress_ = bb.readString();


         if(!PackBuffer.matchType(bb.readFieldType().baseType, (byte)2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      reportDate_ = bb.readLong();


         if(!PackBuffer.matchType(bb.readFieldType().baseType, (byte)2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      deptId_ = bb.readLong();


         if(!PackBuffer.matchType(bb.readFieldType().baseType, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      deptName_ = bb.readString();


         if(!PackBuffer.matchType(bb.readFieldType().baseType, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      desc_ = bb.readString();


         // The boolean sits between desc and addressUrl, so moving it here without the same change
         // in packData shifts every later field and breaks decoding.
         if(!PackBuffer.matchType(bb.readFieldType().baseType, (byte)1))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      isWaterMark_ = bb.readBoolean();


         if(!PackBuffer.matchType(bb.readFieldType().baseType, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      addressUrl_ = bb.readString();


        // skip fields added by newer protocol versions
        while(packheadlen > 11) {
            // Skips fields a newer sender appended after addressUrl; for example, a count of 13
            // triggers two skipField calls and leaves bb positioned at whatever follows this
            // object.
            bb.skipField();
            packheadlen--;
        }
    }
};
