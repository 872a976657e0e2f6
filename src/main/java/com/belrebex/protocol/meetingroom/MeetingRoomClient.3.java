package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;

import java.util.ArrayList;

/*
 * Static response unpackers for meeting room, booking, approval and
 * room type operations.
 */
public class MeetingRoomClient extends AaceInvoker{

	/**
	 * Reply to a server-side booking: result code, then a long bookId and a string bookToken, in
	 * that order.
	 */
	public static int __unpackBookMeetingRoomByServer(ResponseNode responseNode, LongHolder bookId, StringHolder bookToken){
        // A nonzero transport-level code is returned unchanged and the body is never parsed. The
        // output holders keep whatever the caller put in them.
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        // The server's own result code comes first in the body. It is kept before any field is
	        // read, so a later unpack failure can still report it. If this read itself fails, the
	        // variable keeps -90006 and the catch returns that.
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        // Only a minimum field count is checked. A body with more than two fields is accepted,
	        // and the extra fields are never read.
	        if(buff.unpackFieldNum() < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
	        // A type tag is checked before every read. The tag expected before a long differs from
	        // the one before a string, so a field cannot be reordered without moving its check
	        // with it.
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        // Holders are filled in wire order. If the token check below fails, bookId has already
	        // been overwritten even though the method returns an error.
	        bookId.setValue(buff.unpackLong());
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        bookToken.setValue(buff.unpackString());
	        return nCheckReturnCode;
		} catch(PackException e) {
			// A nonzero server code wins over a parse failure, so a refusal with a short or odd
			// body still reports the server's code. A zero code with a bad body becomes -90006,
			// because success cannot be reported when outputs are missing.
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	/**
	 * Result code only. The cancel, delete, disable, enable and edit-info unpackers all share this
	 * shape and differ only in name.
	 */
	public static int __unpackCancelBooking(ResponseNode responseNode){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
        try {
	        // Only the result code is read, and anything after it in the body is ignored. An empty
	        // or truncated body gives -90006.
	        return buff.unpackInt();    //return code check
        } catch (PackException e) {
        }
        return -90006;
	}
	
	public static int __unpackCancelBookingByAdmin(ResponseNode responseNode){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
        try {
	        return buff.unpackInt();    //return code check
        } catch (PackException e) {
        }
        return -90006;
	}
	
	/**
	 * Result code plus one string field, bookToken. A nonzero server code with no field still
	 * returns that code.
	 */
	public static int __unpackCancelBookingByServer(ResponseNode responseNode, StringHolder bookToken){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        bookToken.setValue(buff.unpackString());
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	/**
	 * Result code, then the boolean isEnabled, then the string reason. Both are needed: a body
	 * with only the boolean fails the count check.
	 */
	public static int __unpackCheckIfCanApprove(ResponseNode responseNode, BooleanHolder isEnabled, StringHolder reason){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)1)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        // A null holder throws NullPointerException here. The catch handles only
	        // PackException, so that exception reaches the caller.
	        isEnabled.setValue(buff.unpackBoolean());
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        reason.setValue(buff.unpackString());
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	/**
	 * Three fields in fixed order: the boolean needApprove, a MeetingRoom struct and the string
	 * faultContent. The string is reached only after the whole struct has been consumed.
	 */
	public static int __unpackCheckIfNeedApprove(ResponseNode responseNode, BooleanHolder needApprove, MeetingRoom outMeetingRoom, StringHolder faultContent){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 3) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)1)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        needApprove.setValue(buff.unpackBoolean());
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)6)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        // A null argument is replaced by a local object so the struct bytes are still consumed
	        // and the string after it starts at the right place. In that case the unpacked room
	        // does not reach the caller.
	        if (outMeetingRoom == null) outMeetingRoom = new MeetingRoom();
	        outMeetingRoom.unpackData(buff);
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        faultContent.setValue(buff.unpackString());
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	/**
	 * Result code plus a single boolean, isAdded. The boolean is set only when the tag matches, so
	 * a failed check leaves the caller's previous value in place.
	 */
	public static int __unpackCheckIfOrgAddedMeetingRoom(ResponseNode responseNode, BooleanHolder isAdded){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)1)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        isAdded.setValue(buff.unpackBoolean());
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	/**
	 * Same layout as the isAdded check: one boolean field, bConflict.
	 */
	public static int __unpackCheckIsApplicationConflicting(ResponseNode responseNode, BooleanHolder bConflict){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)1)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        bConflict.setValue(buff.unpackBoolean());
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	/**
	 * The Del unpackers all read the result code and one string field into warningMsg. A server
	 * code of 0 with no field returns -90006, and warningMsg stays untouched.
	 */
	public static int __unpackDelDJMeetingType(ResponseNode responseNode, StringHolder warningMsg){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        warningMsg.setValue(buff.unpackString());
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	public static int __unpackDelMeetingPriority(ResponseNode responseNode, StringHolder warningMsg){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        warningMsg.setValue(buff.unpackString());
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	public static int __unpackDelMeetingRoomDevice(ResponseNode responseNode, StringHolder warningMsg){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        warningMsg.setValue(buff.unpackString());
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	public static int __unpackDelMeetingRoomSubordinate(ResponseNode responseNode, StringHolder warningMsg){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        warningMsg.setValue(buff.unpackString());
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	public static int __unpackDelMeetingRoomType(ResponseNode responseNode, StringHolder warningMsg){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        warningMsg.setValue(buff.unpackString());
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	public static int __unpackDelMeetingType(ResponseNode responseNode, StringHolder warningMsg){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        warningMsg.setValue(buff.unpackString());
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	/**
	 * Result code plus one string, approvalToken. The edit-by-server unpacker below uses the same
	 * layout.
	 */
	public static int __unpackDeleteBookingByServer(ResponseNode responseNode, StringHolder approvalToken){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        approvalToken.setValue(buff.unpackString());
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	public static int __unpackDeleteMeetingRoom(ResponseNode responseNode){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
        try {
	        return buff.unpackInt();    //return code check
        } catch (PackException e) {
        }
        return -90006;
	}
	
	public static int __unpackDisableMeetingRoom(ResponseNode responseNode){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
        try {
	        return buff.unpackInt();    //return code check
        } catch (PackException e) {
        }
        return -90006;
	}
	
	public static int __unpackEditBookingInfo(ResponseNode responseNode){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
        try {
	        return buff.unpackInt();    //return code check
        } catch (PackException e) {
        }
        return -90006;
	}
	
	public static int __unpackEditBookingInfoByServer(ResponseNode responseNode, StringHolder approvalToken){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        approvalToken.setValue(buff.unpackString());
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	/**
	 * Only a long bookId comes back here, with no token, unlike the server-side booking reply.
	 */
	public static int __unpackEditBookingTime(ResponseNode responseNode, LongHolder bookId){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        bookId.setValue(buff.unpackLong());
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	public static int __unpackEnableMeetingRoom(ResponseNode responseNode){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
        try {
	        return buff.unpackInt();    //return code check
        } catch (PackException e) {
        }
        return -90006;
	}
	
	/**
	 * Result code, then one array field, then an int count followed by that many ApproveElem
	 * structs. Zero is a valid count and leaves outList unchanged.
	 */
	public static int __unpackGetApproveListInHistory(ResponseNode responseNode, ArrayList<ApproveElem> outList){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        int size1 = buff.unpackInt();    //unpack array size
	        // The count comes from the wire, so it is bounded before ensureCapacity preallocates.
	        // A negative value, or anything over 10*1024*1024 = 10,485,760, is a length error
	        // instead of a huge allocation.
	        if(size1 > 10*1024*1024 || size1 < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
	        // The list is appended to, not cleared, so entries already in outList stay ahead of
	        // the new ones. If one element fails to unpack, the elements read before it remain in
	        // the list while the method returns an error code.
	        outList.ensureCapacity(size1);
	        for(int i=0;i<size1;i++){
	            // Each element reads itself from the shared buffer. It must consume exactly its
	            // own bytes, or the next element starts in the wrong place.
	            ApproveElem vo = new ApproveElem();
	            vo.unpackData(buff);
	            outList.add(vo);            
	        }
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	/**
	 * Same array layout as the history list, with BookingApproval elements.
	 */
	public static int __unpackGetApproveListInProgress(ResponseNode responseNode, ArrayList<BookingApproval> outList){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        int size1 = buff.unpackInt();    //unpack array size
	        if(size1 > 10*1024*1024 || size1 < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
	        outList.ensureCapacity(size1);
	        for(int i=0;i<size1;i++){
	            BookingApproval vo = new BookingApproval();
	            vo.unpackData(buff);
	            outList.add(vo);            
	        }
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	/**
	 * Two struct fields in order, the room and then the booking info. Fewer than two fields is a
	 * length error.
	 */
	public static int __unpackGetBookingDetail(ResponseNode responseNode, MeetingRoom outMeetingRoom, BookingInfo outInfo){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)6)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        // Here too the room must be consumed, or the second struct would be read from the
	        // wrong position. A null outMeetingRoom or outInfo leaves the caller with nothing for
	        // that part.
	        if (outMeetingRoom == null) outMeetingRoom = new MeetingRoom();
	        outMeetingRoom.unpackData(buff);
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)6)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        if (outInfo == null) outInfo = new BookingInfo();
	        outInfo.unpackData(buff);
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	/**
	 * Same array layout as the approval lists, with BookingInfo elements. The in-history and
	 * in-progress booking unpackers below read exactly the same shape.
	 */
	public static int __unpackGetBookingList(ResponseNode responseNode, ArrayList<BookingInfo> outList){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        int size1 = buff.unpackInt();    //unpack array size
	        if(size1 > 10*1024*1024 || size1 < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
	        outList.ensureCapacity(size1);
	        for(int i=0;i<size1;i++){
	            BookingInfo vo = new BookingInfo();
	            vo.unpackData(buff);
	            outList.add(vo);            
	        }
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	public static int __unpackGetBookingListInHistory(ResponseNode responseNode, ArrayList<BookingInfo> outList){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        int size1 = buff.unpackInt();    //unpack array size
	        if(size1 > 10*1024*1024 || size1 < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
	        outList.ensureCapacity(size1);
	        for(int i=0;i<size1;i++){
	            BookingInfo vo = new BookingInfo();
	            vo.unpackData(buff);
	            outList.add(vo);            
	        }
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	public static int __unpackGetBookingListInProgress(ResponseNode responseNode, ArrayList<BookingInfo> outList){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        int size1 = buff.unpackInt();    //unpack array size
	        if(size1 > 10*1024*1024 || size1 < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
	        outList.ensureCapacity(size1);
	        for(int i=0;i<size1;i++){
	            BookingInfo vo = new BookingInfo();
	            vo.unpackData(buff);
	            outList.add(vo);            
	        }
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
}
