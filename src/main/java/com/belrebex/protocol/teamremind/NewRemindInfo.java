/*
 * Packs two nested structs, a frequency and a content detail, as a single struct. The layout is a
 * field-count byte, then each field as a type tag followed by its own packed bytes. unpackData
 * reads them back in the same order and throws on a short count or a wrong tag.
 */
package com.belrebex.protocol.teamremind;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.protocol.remindstruct.ContentDetail;
import com.belrebex.protocol.remindstruct.RFrequency;

import java.util.ArrayList;

public class NewRemindInfo implements Packable {
  @Override
  public void packData(PackBuffer pkg) {
  // The field count is written first. unpackData rejects a count below 2 and skips any fields past
  // the second.
  pkg.packByte((byte) 2);
  {
    // Tag 6 marks a nested struct field, and unpackData checks for this tag before reading each
    // field.
    pkg.packByte((byte) 6);
    rfrequency_.packData(pkg);
    pkg.packByte((byte) 6);
    workBench_.packData(pkg);
  }
}
  @Override
  public void unpackData(PackBuffer pkg) throws PackException {
    byte structsize = pkg.unpackByte();

    if (structsize < 2) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }

    if (!PackBuffer.matchType(pkg.unpackFieldType().baseType, (byte) 6)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    } else {
      // A setter may have left this field null, so a fresh struct is created before unpacking into
      // it.
      if(rfrequency_ == null){
        rfrequency_ = new RFrequency();
      }

      rfrequency_.unpackData(pkg);
    }

    if (!PackBuffer.matchType(pkg.unpackFieldType().baseType, (byte) 6)) {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    } else {
      if(workBench_ == null){
        workBench_ = new ContentDetail();
      }

      workBench_.unpackData(pkg);
    }

    // skip fields added by newer protocol versions
    for (int ii = 2; ii < structsize; ++ii) {
      pkg.skipField();
    }
  }
  @Override
  public int size() {
    // The 3 covers one count byte plus one tag byte for each of the two fields; each nested
    // struct's own packed size is added to it.
    return 3 + rfrequency_.size() + workBench_.size();
  }
  public static ArrayList<String> names() {
    ArrayList<String> fields = new ArrayList<String>(2);
    fields.add("rfrequency");
    fields.add("workBench");
    return fields;
  }
  public RFrequency getRfrequency() {
    return rfrequency_;
  }
  
  public void setRfrequency(RFrequency rfrequency) {
    this.rfrequency_ = rfrequency;
  }
  
  public ContentDetail getWorkBench() {
    return workBench_;
  }
  
  public void setWorkBench(ContentDetail workBench) {
    this.workBench_ = workBench;
  }
  
  protected RFrequency rfrequency_ = new RFrequency();
  protected ContentDetail workBench_ = new ContentDetail();
}
