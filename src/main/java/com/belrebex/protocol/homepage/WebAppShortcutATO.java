/*
 * Holds one web app shortcut entry made of nine fields (strings, integers and one boolean) and
 * packs it to and unpacks it from PackBuffer. Every field is required on the wire. packData writes
 * the count 9 and then each value behind its type tag, unpackData needs at least nine fields and
 * checks each tag in the same order, and size adds up the same pieces. Reordering or adding a
 * field means changing names, packData, size and unpackData together.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class WebAppShortcutATO implements Packable
{
  public WebAppShortcutATO()	{
  }
  protected String name_;
  protected long id_;
  protected String icon_;
  protected String target_;
  protected int targetType_;
  protected String appId_;
  protected String shortcutId_;
  protected boolean isShow_;
  protected int tokenType_;
  
  /**
   * Names in wire order, which must match the order in packData and unpackData.
   */
  public static ArrayList<String> names(){
  
    ArrayList<String> ret = new ArrayList<String>(9);
    ret.add("name");
    ret.add("id");
    ret.add("icon");
    ret.add("target");
    ret.add("targetType");
    ret.add("appId");
    ret.add("shortcutId");
    ret.add("isShow");
    ret.add("tokenType");
    return ret;
  
  }
  
  public String getAppId(){
    return appId_;
  }
  public String getIcon(){
    return icon_;
  }
  public long getId(){
    return id_;
  }
  public boolean getIsShow(){
    return isShow_;
  }
  public String getName(){
    return name_;
  }
  public String getShortcutId(){
    return shortcutId_;
  }
  public String getTarget(){
    return target_;
  }
  public int getTargetType(){
    return targetType_;
  }
  public int getTokenType(){
    return tokenType_;
  }
  @Override
  public void packData(PackBuffer _buf){
    // Tag 2 comes before the long id and before each int, tag 3 before each string, and tag 1
    // before the boolean.
    _buf.putByte((byte)9); //field num
    _buf.putByte((byte)3);
    _buf.putString(name_);
    _buf.putByte((byte)2);
    _buf.putLong(id_);
    _buf.putByte((byte)3);
    _buf.putString(icon_);
    _buf.putByte((byte)3);
    _buf.putString(target_);
    _buf.putByte((byte)2);
    _buf.putInt(targetType_);
    _buf.putByte((byte)3);
    _buf.putString(appId_);
    _buf.putByte((byte)3);
    _buf.putString(shortcutId_);
    // The boolean is counted in size as a fixed byte inside the constant 11, not through a size
    // helper.
    _buf.putByte((byte)1);
    _buf.putBoolean(isShow_);
    _buf.putByte((byte)2);
    _buf.putInt(tokenType_);
  }
  public void setAppId(String appId){
    appId_ = appId;
  }
  public void setIcon(String icon){
    icon_ = icon;
  }
  public void setId(long id){
    id_ = id;
  }
  public void setIsShow(boolean isShow){
    isShow_ = isShow;
  }
  public void setName(String name){
    name_ = name;
  }
  public void setShortcutId(String shortcutId){
    shortcutId_ = shortcutId;
  }
  public void setTarget(String target){
    target_ = target;
  }
  public void setTargetType(int targetType){
    targetType_ = targetType;
  }
  public void setTokenType(int tokenType){
    tokenType_ = tokenType;
  }
  @Override
  public int size(){
    int _size = 0;
    // field num, nine type tags and the boolean value
    _size += 11;
    _size += PackBuffer.sizeString(name_);
    // sizeLong and sizeInt are given the actual values, so these widths are worked out per value
    // and not assumed.
    _size += PackBuffer.sizeLong(id_);
    _size += PackBuffer.sizeString(icon_);
    _size += PackBuffer.sizeString(target_);
    _size += PackBuffer.sizeInt(targetType_);
    _size += PackBuffer.sizeString(appId_);
    _size += PackBuffer.sizeString(shortcutId_);
    _size += PackBuffer.sizeInt(tokenType_);
    return _size;
  }
  @Override
  public void unpackData(PackBuffer _buf) throws PackException{
    int j;
    int _field_num = -1;
    _field_num = _buf.getByte();
    // Nine is the minimum; a shorter count stops decoding before any value is read or any field is
    // changed.
    if( _field_num < 9 )
    {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    if( PackBuffer.matchType(_buf.getFieldType().baseType,(byte)3))
    {
      name_ = _buf.getString();
    }
    else
    {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    // The id is read as a long under tag 2, the same tag the int fields use, so the order of
    // fields alone tells getLong apart from getInt.
    if( PackBuffer.matchType(_buf.getFieldType().baseType,(byte)2))
    {
      id_ = _buf.getLong();
    }
    else
    {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    if( PackBuffer.matchType(_buf.getFieldType().baseType,(byte)3))
    {
      icon_ = _buf.getString();
    }
    else
    {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    if( PackBuffer.matchType(_buf.getFieldType().baseType,(byte)3))
    {
      target_ = _buf.getString();
    }
    else
    {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    if( PackBuffer.matchType(_buf.getFieldType().baseType,(byte)2))
    {
      targetType_ = _buf.getInt();
    }
    else
    {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    if( PackBuffer.matchType(_buf.getFieldType().baseType,(byte)3))
    {
      appId_ = _buf.getString();
    }
    else
    {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    if( PackBuffer.matchType(_buf.getFieldType().baseType,(byte)3))
    {
      shortcutId_ = _buf.getString();
    }
    else
    {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    // Tag 1 is expected for the flag, matching what packData writes before putBoolean.
    if( PackBuffer.matchType(_buf.getFieldType().baseType,(byte)1))
    {
      isShow_ = _buf.getBoolean();
    }
    else
    {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    if( PackBuffer.matchType(_buf.getFieldType().baseType,(byte)2))
    {
      tokenType_ = _buf.getInt();
    }
    else
    {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    // Any fields after the ninth are skipped, so reading ends just past this object.
    for( j = 9; j < _field_num; j++ )
    {
      _buf.skipField();
    }
  }
}
