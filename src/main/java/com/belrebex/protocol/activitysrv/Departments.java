/*
 * Wraps a list of InformedDepartment as a one-field record and converts it to and from a
 * PackBuffer stream, delegating each element to its own packData and unpackData. size mirrors
 * packData byte for byte, nested element sizes included. On unpack, any extra fields after the
 * list are skipped.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

//被告知部门
public class Departments implements Packable {
    protected ArrayList<InformedDepartment> departments_;
    public static ArrayList<String> names(){ArrayList<String> ms = new ArrayList<String>(1);ms.add("departments");return ms; }
    public ArrayList<InformedDepartment> getDepartments() {return departments_;}
    public void packData(PackBuffer sb) {
		byte flag = 0;
        flag = (byte)1;
        sb.packByte(flag);
        // Type bytes 4 and then 6 come before the list, and unpackData checks for 4 before reading
        // the count.
        sb.packByte((byte)4);
        sb.packByte((byte)6);
        // A null list is written as a single 0 byte where the count would go, and size counts it
        // as 1.
        if(departments_ == null)
            sb.packByte((byte)0);
        else {
            sb.packInt(departments_.size());
            for(int _sb_ = 0; _sb_ < departments_.size(); ++_sb_) {
                ((InformedDepartment) departments_.get(_sb_)).packData(sb);
            }
        }
    }
    public void setDepartments(ArrayList<InformedDepartment> departments_) { this.departments_ = departments_; }
    public int size() {
        int ds = 0;
        // The 3 counts the field-count byte plus the two type bytes before the list.
        ds += 3;
        if(departments_ == null)
            ds += 1;
        else {
            ds += PackBuffer.intSize(departments_.size());
            for(int _sb_ = 0; _sb_ < departments_.size(); ++_sb_) {
                ds += ((InformedDepartment) departments_.get(_sb_)).size();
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
	    // A count above 10485760 or below zero throws before the list is allocated.
	    if (ic > 10485760 || ic < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
	    // A fresh list is allocated for every count, so an empty list unpacks as an empty list.
	    departments_ = new ArrayList<InformedDepartment>(ic);
	    for ( int i = 0; i < ic; ++i ) {
            InformedDepartment t= new InformedDepartment();
	        // Each element reads its own nested fields from the shared buffer, so elements come
	        // back in the order packData wrote them.
	        t.unpackData(sb);
	        departments_.add(t);
	    }
		break;} while (true);
        // Skips any fields after the first. When hn is 1 nothing is skipped.
        hn -= 1; while (hn-- > 0) sb.skipField();
    }
}
