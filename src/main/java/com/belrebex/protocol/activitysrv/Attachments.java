/*
 * Wraps a list of ActivityAttachment as a one-field record and converts it to and from a
 * PackBuffer stream. Each element is written with its own packData and read back with its own
 * unpackData. size must equal the bytes packData writes, including every nested element's size.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

//附件
public class Attachments implements Packable {
    protected ArrayList<ActivityAttachment> attachments_;
    public static ArrayList<String> names(){ArrayList<String> ms = new ArrayList<String>(1);ms.add("attachments");return ms; }
    public ArrayList<ActivityAttachment> getAttachments() {return attachments_;}
    public void packData(PackBuffer sb) {
		byte flag = 0;
        flag = (byte)1;
        sb.packByte(flag);
        // Type bytes 4 and then 6 come before the list, and unpackData checks for 4 before reading
        // the count.
        sb.packByte((byte)4);
        sb.packByte((byte)6);
        // A null list is written as a single 0 byte in place of the count, and size counts it as 1
        // byte.
        if(attachments_ == null)
            sb.packByte((byte)0);
        else {
            sb.packInt(attachments_.size());
            for(int _sb_ = 0; _sb_ < attachments_.size(); ++_sb_) {
                ((ActivityAttachment) attachments_.get(_sb_)).packData(sb);
            }
        }
    }
    public void setAttachments(ArrayList<ActivityAttachment> attachments_) { this.attachments_ = attachments_; }
    public int size() {
        int ds = 0;
        // The 3 counts the field-count byte plus the two type bytes written before the list.
        ds += 3;
        if(attachments_ == null)
            ds += 1;
        else {
            ds += PackBuffer.intSize(attachments_.size());
            for(int _sb_ = 0; _sb_ < attachments_.size(); ++_sb_) {
                ds += ((ActivityAttachment) attachments_.get(_sb_)).size();
            }
        }
        return ds;
    }
	public void unpackData(PackBuffer sb) throws PackException {
	    byte hn = sb.unpackByte();
		do {
		if (hn < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	    if (!PackBuffer.matchType(sb.unpackFieldType().baseType, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	    int ic = sb.unpackInt();
	    // A count above 10485760 or below zero throws before anything is allocated.
	    if (ic > 10485760 || ic < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
	    // A count of zero creates no list, so on a fresh object attachments_ stays null and an
	    // empty list reads back as null. A count of 2 allocates capacity 2 and unpacks two
	    // elements in turn from the same buffer.
	    if (ic > 0) attachments_ = new ArrayList<ActivityAttachment>(ic);
	    for ( int i = 0; i < ic; ++i ) {
            ActivityAttachment t= new ActivityAttachment();
	        t.unpackData(sb);
	        attachments_.add(t);
	    }
		break;} while (true);
        // Fields after the first are skipped. With hn of 1 the loop runs zero times.
        hn -= 1; while (hn-- > 0) sb.skipField();
    }
}
