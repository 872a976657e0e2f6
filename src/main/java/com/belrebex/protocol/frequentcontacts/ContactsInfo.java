/*
 * Holds two strings, uid and name, and packs them into or reads them from a PackBuffer. size must
 * count exactly the bytes packData writes, because FrequentContactsClient sizes its request buffer
 * from it. unpackData reads the fields in the same order, uid first.
 */
package com.belrebex.protocol.frequentcontacts;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ContactsInfo implements Packable
  {
  @Override 
  public int size() {
    // trailing fields that still hold their default value are not packed
    byte fieldCount=2;
// Example: uid "a" with name "" gives one field, so only uid is written; uid "" with name "b"
// still gives two fields, since only trailing empties are dropped.
if(("".equals(name_))){
    	fieldCount=1;
    	if(("".equals(uid_)))fieldCount=0;
}

    // One byte for the field count, then for each field one tag byte plus the packed string size.
    int __pack_buffer_size__ = 1;
    if(fieldCount!=0){
  __pack_buffer_size__+=1+PackBuffer.stringSize(uid_);
if(fieldCount!=1)__pack_buffer_size__+=1+PackBuffer.stringSize(name_);
}


    return __pack_buffer_size__;
  }
  @Override
  public void packData(PackBuffer pbuf) {
    byte fieldCount = 2;
if(("".equals(name_))){
    	fieldCount=1;
    	if(("".equals(uid_)))fieldCount=0;
};

    pbuf.putByte(fieldCount);

    if(fieldCount!=0){
pbuf.putByte((byte) 3);
pbuf.putString(uid_);

if(fieldCount!=1){
pbuf.putByte((byte) 3);
pbuf.putString(name_);
}
};

    
  }
  
  protected String uid_ = "";
  protected String name_ = "";
  
  public static ArrayList<String> names(){
    ArrayList<String> names = new ArrayList<String>(2);
    names.add("uid");
    names.add("name");
    return names;
  }
  
  
  
  public String getName() {
    return name_;
  }
  
  public String getUid() {
    return uid_;
  }
  
  @Override
  public void unpackData(PackBuffer pbuf) throws PackException {
    byte limits = pbuf.getByte();

    if(limits >= 1){
if(PackBuffer.matchType(pbuf.getField().type, (byte) 3)){
uid_ = pbuf.getString();
} else {
throw new PackException(5,"PACK_TYPEMATCH_ERROR");
}

if(limits >= 2){
if(PackBuffer.matchType(pbuf.getField().type, (byte) 3)){
name_ = pbuf.getString();
} else {
throw new PackException(5,"PACK_TYPEMATCH_ERROR");
}

}
}
    // Fields past the two known ones are skipped, so a record with more fields still leaves the
    // buffer at the next record. With a count below 2, the unread fields keep their current
    // values.
    for(int i = 2; i < limits;++i) {pbuf.skipField();}
    
  }
  
  public void setName(String name) {
    this.name_ = name;
  }
  
  public void setUid(String uid) {
    this.uid_ = uid;
  }

}
