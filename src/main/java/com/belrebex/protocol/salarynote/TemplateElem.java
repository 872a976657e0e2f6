/*
 * Holds a template's long id and string name and moves them through a PackBuffer. packData writes
 * a field-count byte of 2, then the id under type tag 2 and the name under tag 3. size adds one
 * count byte and two tag bytes to the encoded long and string sizes. unpackData reads them back in
 * that order, throwing PackException on fewer than two fields or a wrong tag.
 */
package com.belrebex.protocol.salarynote;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class TemplateElem implements Packable {
  protected long templateId_;

  protected String templateName_;

  public TemplateElem() {
  }

  /**
   * Field names in the order packData writes them.
   */
  public static ArrayList<String> names() {
    ArrayList<String> _names_ = new ArrayList<>(2);
    _names_.add("templateId");
    _names_.add("templateName");
    return _names_;
  }

  public long getTemplateId() {
    return templateId_;
  }

  public String getTemplateName() {
    return templateName_;
  }

  @Override
  public void packData(PackBuffer _os_) {
    _os_.putByte((byte) 2);
    _os_.putByte((byte) 2);
    _os_.putLong(templateId_);
    _os_.putByte((byte) 3);
    _os_.putString(templateName_);
  }

  public void setTemplateId(long templateId_) {
    this.templateId_ = templateId_;
  }

  public void setTemplateName(String templateName_) {
    this.templateName_ = templateName_;
  }

  @Override
  public int size() {
    return 3 + PackBuffer.longSize(templateId_) + PackBuffer.stringSize(templateName_);
  }

  @Override
  public void unpackData(PackBuffer _os_) throws PackException {
    byte _fieldCount_ = _os_.getByte();
    if (_fieldCount_ < 2) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte) 2)) {
      throw new PackException(5,
              "PACK_TYPEMATCH_ERROR");
    }
    templateId_ = _os_.getLong();
    if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte) 3)) {
      throw new PackException(5,
              "PACK_TYPEMATCH_ERROR");
    }
    templateName_ = _os_.getString();
    // Any fields past the second are skipped so reading ends after this record.
    for (int __fieldIndex_ = 2; __fieldIndex_ < _fieldCount_;) {
      _os_.skipField();
      ++__fieldIndex_;
    }
  }
}
