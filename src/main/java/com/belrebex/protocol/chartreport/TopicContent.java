/*
 * Holds one report topic with its attachment list and converts it to and from a PackBuffer byte
 * stream. packData writes a leading field count of 10, then each field as a type tag followed by
 * its value, in the order names() lists. unpackData must read the fields back in that same order,
 * checking each tag as it goes, and size() adds up the same fields to estimate the encoded length.
 * Nested TopicAnnex objects pack and unpack themselves inside the list section, so the field order
 * in all these methods must change together.
 */
package com.belrebex.protocol.chartreport;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class TopicContent implements Packable{
   protected  long topicId_;
   protected  String topicTitle_;
   protected  String topicContent_;
   protected  String imgUrl_;
   protected  long reportDate_;
   protected  String deptName_;
   protected  String desc_;
   protected  ArrayList<TopicAnnex> annex_;
   protected  boolean isDel_;
   protected  String createPerson_;

   /**
    * Returns the wire field names in the exact order packData writes them; a new list is built on
    * every call, so callers may modify it freely.
    */
   public static ArrayList<String> names() {
    ArrayList<String> fieldNames = new ArrayList<String>(10);
		fieldNames.add("topicId");
		fieldNames.add("topicTitle");
		fieldNames.add("topicContent");
		fieldNames.add("imgUrl");
		fieldNames.add("reportDate");
		fieldNames.add("deptName");
		fieldNames.add("desc");
		fieldNames.add("annex");
		fieldNames.add("isDel");
		fieldNames.add("createPerson");
		return fieldNames;
    }

  public ArrayList<TopicAnnex> getAnnex() {
        return annex_;
    }
  public String getCreatePerson() {
        return createPerson_;
    }
  public String getDeptName() {
        return deptName_;
    }
  public String getDesc() {
        return desc_;
    }
  public String getImgUrl() {
        return imgUrl_;
    }
  public boolean getIsDel() {
        return isDel_;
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
   * The first byte is the field count a reader checks before anything else; every later value is
   * preceded by the tag byte that unpackData verifies with matchType.
   */
  public  void packData(PackBuffer bb) {
        bb.putByte((byte)10);
        bb.putByte((byte)2);
        bb.putLong(topicId_);
        bb.putByte((byte)3);
        bb.putString(topicTitle_);
        bb.putByte((byte)3);
        bb.putString(topicContent_);
        bb.putByte((byte)3);
        bb.putString(imgUrl_);
        bb.putByte((byte)2);
        bb.putLong(reportDate_);
        bb.putByte((byte)3);
        bb.putString(deptName_);
        bb.putByte((byte)3);
        bb.putString(desc_);
        // The list section is tagged 4 then 6, followed by the element count and then each
        // TopicAnnex packed in list order.
        bb.putByte((byte)4);
        bb.putByte((byte)6);
        // A null list is written as a single zero byte in place of an int count.
        if(annex_ == null) {
            bb.putByte((byte)0);
        }
        else {
            bb.putInt(annex_.size());
            for(int i=0; i<annex_.size(); i++) {
                annex_.get(i).packData(bb);
            }
        }
        bb.putByte((byte)1);
        bb.putBoolean(isDel_);
        bb.putByte((byte)3);
        bb.putString(createPerson_);
    }
  public void setAnnex(ArrayList<TopicAnnex> o) {
        annex_ = o;
    }
  public void setCreatePerson(String o) {
        createPerson_ = o;
    }
  public void setDeptName(String o) {
        deptName_ = o;
    }
  public void setDesc(String o) {
        desc_ = o;
    }
  public void setImgUrl(String o) {
        imgUrl_ = o;
    }
  public void setIsDel(boolean o) {
        isDel_ = o;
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
   * Starts from a fixed 13, then adds the variable size of each long and string, plus the list
   * count and every nested attachment's own size.
   */
  public  int size() {
        int len = 13;
        len += PackBuffer.sizeLong(topicId_);
        len += PackBuffer.sizeString(topicTitle_);
        len += PackBuffer.sizeString(topicContent_);
        len += PackBuffer.sizeString(imgUrl_);
        len += PackBuffer.sizeLong(reportDate_);
        len += PackBuffer.sizeString(deptName_);
        len += PackBuffer.sizeString(desc_);
       // Mirrors packData: a null list adds only the one count byte.
       if(annex_ == null)
            len++;
        else  {
            len += PackBuffer.sizeInt(annex_.size());
            for(int i=0; i<annex_.size(); i++) {
                len += annex_.get(i).size();
            }
        }
        len += PackBuffer.sizeString(createPerson_);
        return len;
    }
  public  void unpackData(PackBuffer bb) throws PackException {

         // The first byte is the number of fields the sender wrote; fewer than 10 means a required
         // field is absent, so decoding stops with code 3 before any field is consumed.
         int packheadlen = bb.readByte();
         if(packheadlen < 10) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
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


         if(!PackBuffer.matchType(bb.readFieldType().baseType, (byte)2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      reportDate_ = bb.readLong();


         if(!PackBuffer.matchType(bb.readFieldType().baseType, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      deptName_ = bb.readString();


         if(!PackBuffer.matchType(bb.readFieldType().baseType, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      desc_ = bb.readString();


         // The count is bounded to 0..10485760 before any allocation, so a corrupt count fails
         // fast instead of requesting a huge ArrayList.
         if(!PackBuffer.matchType(bb.readFieldType().baseType, (byte)4))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      int len = bb.readInt();
      if(len > 10485760 || len < 0)
          throw new PackException(3, "PACK_LENGTH_ERROR");
      // With a count of 0 no list is created, and annex_ keeps whatever it held before, which is
      // null on a new object; otherwise each element decodes itself from bb in turn.
      if(len > 0)
            annex_ = new ArrayList<TopicAnnex>(len);
      for(int i=0;i<len;i++) {
                TopicAnnex temptempannex_ = new TopicAnnex();
           temptempannex_.unpackData(bb);
           annex_.add(temptempannex_);
        }

         if(!PackBuffer.matchType(bb.readFieldType().baseType, (byte)1))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      isDel_ = bb.readBoolean();


         if(!PackBuffer.matchType(bb.readFieldType().baseType, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
      createPerson_ = bb.readString();


        // skip fields added by newer protocol versions
        while(packheadlen > 10) {
            // Each surplus field beyond the known 10 is skipped one at a time; for example, a
            // count byte of 12 runs skipField twice and leaves bb positioned at whatever follows
            // this object.
            bb.skipField();
            packheadlen--;
        }
    }
};
