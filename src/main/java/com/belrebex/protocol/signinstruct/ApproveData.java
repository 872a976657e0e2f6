/*
 * Holds an approval request (a numeric type, a reason, a leave type and a list of TimeSection
 * entries) and serializes it in the pack buffer format. packData writes a field count and then
 * type tags and values field by field, handing each list element to TimeSection.packData. size
 * adds up the same bytes, and unpackData reads them back in the same order, building each element
 * with TimeSection.unpackData. names gives the field names in that order.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ApproveData implements Packable {
  protected int approveType_;
  protected String reason_;
  protected String leaveType_;
  protected ArrayList<TimeSection> timeSections_;

  public static ArrayList<String> names() {
    ArrayList<String> list = new ArrayList<String>(4);
    list.add("approveType");
    list.add("reason");
    list.add("leaveType");
    list.add("timeSections");
    return list;
  }

  public int getApproveType() {
    return approveType_;
  }

  public String getLeaveType() {
    return leaveType_;
  }

  public String getReason() {
    return reason_;
  }

  public ArrayList<TimeSection> getTimeSections() {
    return timeSections_;
  }

  /**
   * The field count 4 comes first, then each field's type tag (2 for int, 3 for string, 4 for
   * list) before its value.
   */
  @Override
  public void packData(PackBuffer buffer) {
    /** Packing approveType begin **/
    buffer.writeTag((byte) 4);
    buffer.writeTag((byte) 2);
    buffer.writeInt(approveType_);
    /** Packing approveType end **/
    /** Packing reason begin **/
    buffer.writeTag((byte) 3);
    buffer.writeString(reason_);
    /** Packing reason end **/
    /** Packing leaveType begin **/
    buffer.writeTag((byte) 3);
    buffer.writeString(leaveType_);
    /** Packing leaveType end **/
    /** Packing timeSections begin **/
    buffer.writeTag((byte) 4);
    buffer.writeTag((byte) 6);
    if (timeSections_ == null) {
      buffer.writeTag((byte) 0);
    } else {
      buffer.writeInt(timeSections_.size());
      for (int ii = 0; ii < timeSections_.size(); ii++) {
        timeSections_.get(ii).packData(buffer);
      }
    }
    /** Packing timeSections end **/
  }

  public void setApproveType(int approveType_) {
    this.approveType_ = approveType_;
  }

  public void setLeaveType(String leaveType_) {
    this.leaveType_ = leaveType_;
  }

  public void setReason(String reason_) {
    this.reason_ = reason_;
  }

  public void setTimeSections(ArrayList<TimeSection> timeSections_) {
    this.timeSections_ = timeSections_;
  }

  @Override
  public int size() {
    // field count byte, one type byte per field and the list element type byte
    int len = 6;
    len += PackBuffer.sizeOfInt(approveType_);
    len += PackBuffer.sizeOfString(reason_);
    len += PackBuffer.sizeOfString(leaveType_);
    // Must match packData: a null list costs the one 0 tag, otherwise the count's encoded size
    // plus each element's own size.
    if (timeSections_ == null) {
      len += 1;
    } else {
      len += PackBuffer.sizeOfInt(timeSections_.size());
      for (int ii = 0; ii < timeSections_.size(); ii++) {
        len += timeSections_.get(ii).size();
      }
    }
    return len;
  }

  @Override
  public void unpackData(PackBuffer buffer) throws PackException {
    // At least four fields are required. Fewer throws PACK_LENGTH_ERROR, and any beyond four are
    // skipped after the known ones.
    int packLen = 4;
    byte realLen = buffer.readByte();
    if (realLen < packLen) {
      throw new PackException(3, "PACK_LENGTH_ERROR");
    }
    /** Unpacking approveType begin **/
    if (PackBuffer.matchType(buffer.peekHeader().type, (byte) 2)) {
      approveType_ = buffer.readInt();
    } else {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    /** Unpacking approveType end **/
    /** Unpacking reason begin **/
    if (PackBuffer.matchType(buffer.peekHeader().type, (byte) 3)) {
      reason_ = buffer.readString();
    } else {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    /** Unpacking reason end **/
    /** Unpacking leaveType begin **/
    if (PackBuffer.matchType(buffer.peekHeader().type, (byte) 3)) {
      leaveType_ = buffer.readString();
    } else {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    /** Unpacking leaveType end **/
    /** Unpacking timeSections begin **/
    if (PackBuffer.matchType(buffer.peekHeader().type, (byte) 4)) {
      int len = buffer.readInt();
      // Rejects a negative count, or one above 10485760, before any list is allocated.
      if (len > 10485760 || len < 0) {
        throw new PackException(3, "PACK_LENGTH_ERROR");
      }
      // A count of 0 allocates nothing and leaves timeSections_ as it was, which is null on a
      // fresh object.
      if (len > 0) {
        timeSections_ = new ArrayList<TimeSection>(len);
      }
      for (int ii = 0; ii < len; ii++) {
        TimeSection section = new TimeSection();
        // Each element consumes its own bytes from the shared buffer, so the elements must be read
        // strictly in order.
        section.unpackData(buffer);
        timeSections_.add(section);
      }
    } else {
      throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }
    /** Unpacking timeSections end **/
    while (packLen < realLen) {
      packLen++;
      buffer.skip();
    }
  }
}
