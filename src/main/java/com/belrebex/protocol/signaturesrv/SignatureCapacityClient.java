/*
 * Client for a remote SignatureCapacity service. Each operation packs its arguments into a byte
 * array, sends it through the inherited invoke call under the service name and an operation name,
 * and unpacks the reply into holders the caller supplies. Each request is sized up front and then
 * written in one pass: a field count byte, then tag-and-value pairs. Each reply begins with an
 * untagged int result, then a field count and tagged fields that are checked in order. Short
 * overloads supply a default timeout and flag and delegate to full overloads, and callers share
 * one instance obtained through get().
 */
package com.belrebex.protocol.signaturesrv;

import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.protocol.signaturestruct.BusRecord;
import com.belrebex.protocol.signaturestruct.MobileCertDownInfo;
import com.belrebex.protocol.signaturestruct.SigMultiSignInfo;
import com.belrebex.protocol.signaturestruct.SigSignInfo;
import com.belrebex.protocol.signaturestruct.SigUserAuthInfo;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

// Requests start with a field count byte, followed by a type tag before each field.
public class SignatureCapacityClient extends AaceInvoker {
    /**
     * Guards only the creation of the shared instance inside get(); no other code in this class
     * takes it.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Declared volatile so that a thread taking get()'s unlocked fast path and reading a non-null
     * value also sees the constructor's writes, under the Java memory model.
     */
    private static volatile SignatureCapacityClient uniqInstance = null;

    /**
     * Packs four fields in order: orgId, userId, data and the authInfo struct. The constant 5 is
     * the field count byte plus the four tag bytes 2, 3, 3 and 6 written below. authInfo must be
     * non-null, because its size() is called while sizing.
     */
    public static byte[] __packApplyDownMobileCert(long orgId, String userId, String data, SigUserAuthInfo authInfo) {
        PackBuffer buffer = new PackBuffer();
        // The whole array is returned, so its length must equal exactly what the put calls below
        // write. If a field is added here without adding its size to this sum, the buffer would no
        // longer match.
        byte[] out = new byte[PackBuffer.sizeOfLong(orgId) + 5 + PackBuffer.sizeOfString(userId) + PackBuffer.sizeOfString(data) + authInfo.size()];
        buffer.setOutBuffer(out);
        buffer.putByte((byte)4);
        buffer.putByte((byte)2);
        buffer.putLong(orgId);
        buffer.putByte((byte)3);
        buffer.putString(userId);
        buffer.putByte((byte)3);
        buffer.putString(data);
        // Tag 6 comes before a nested struct, which writes its own fields into the same buffer
        // through packData.
        buffer.putByte((byte)6);
        authInfo.packData(buffer);
        return out;
    }

    /**
     * Writes the same bytes as __packApplyDownMobileCert for the same arguments; the two differ
     * only in the operation name that the caller passes to invoke.
     */
    public static byte[] __packAuthUserWithCheckCode(long orgId, String userId, String data, SigUserAuthInfo authInfo) {
        PackBuffer buffer = new PackBuffer();
        byte[] out = new byte[PackBuffer.sizeOfLong(orgId) + 5 + PackBuffer.sizeOfString(userId) + PackBuffer.sizeOfString(data) + authInfo.size()];
        buffer.setOutBuffer(out);
        buffer.putByte((byte)4);
        buffer.putByte((byte)2);
        buffer.putLong(orgId);
        buffer.putByte((byte)3);
        buffer.putString(userId);
        buffer.putByte((byte)3);
        buffer.putString(data);
        buffer.putByte((byte)6);
        authInfo.packData(buffer);
        return out;
    }

    /**
     * Three fields: orgId, userId and authInfo. The constant 4 is the count byte plus tags 2, 3
     * and 6; authInfo must be non-null for the size() call.
     */
    public static byte[] __packAuthenticateUser(long orgId, String userId, SigUserAuthInfo authInfo) {
        PackBuffer buffer = new PackBuffer();
        byte[] out = new byte[PackBuffer.sizeOfLong(orgId) + 4 + PackBuffer.sizeOfString(userId) + authInfo.size()];
        buffer.setOutBuffer(out);
        buffer.putByte((byte)3);
        buffer.putByte((byte)2);
        buffer.putLong(orgId);
        buffer.putByte((byte)3);
        buffer.putString(userId);
        buffer.putByte((byte)6);
        authInfo.packData(buffer);
        return out;
    }

    /**
     * The mode int is sent only when it is not 1, so the field count varies. With mode 1,
     * fieldCount is 5 and modeSize is 0. With mode 7, fieldCount is 6 and modeSize is sizeOfInt(7)
     * plus one tag byte. record must be non-null; signInfos may be null.
     */
    public static byte[] __packBothSign(long orgId, String userId, BusRecord record, ArrayList<SigMultiSignInfo> signInfos, String data, int mode) {
        PackBuffer buffer = new PackBuffer();
        // the trailing int field is left out when it holds the default value 1
        byte fieldCount;
        // The assignment inside the condition fixes fieldCount first; modeSize is then chosen from
        // that count. The + 1 pays for the tag byte 2 written before the int.
        int modeSize = (fieldCount = (byte)(mode == 1 ? 5 : 6)) == 5 ? 0 : PackBuffer.sizeOfInt(mode) + 1;
        // The 7 is the count byte plus the tags 2, 3, 6, 4, 6 and 3 written below. The list field
        // uses two tag bytes.
        int size = PackBuffer.sizeOfLong(orgId) + 7 + PackBuffer.sizeOfString(userId) + record.size();
        int index;
        // A null list is written as one zero byte, costing exactly 1. Otherwise its count costs
        // sizeOfInt of the list length, and each element adds its own packed size.
        if(signInfos == null) {
            size += 1;
        } else {
            size += PackBuffer.sizeOfInt(signInfos.size());

            for(index = 0; index < signInfos.size(); ++index) {
                size += signInfos.get(index).size();
            }
        }

        size += PackBuffer.sizeOfString(data) + modeSize;
        byte[] out = new byte[size];
        buffer.setOutBuffer(out);
        buffer.putByte(fieldCount);
        buffer.putByte((byte)2);
        buffer.putLong(orgId);
        buffer.putByte((byte)3);
        buffer.putString(userId);
        buffer.putByte((byte)6);
        record.packData(buffer);
        // The list field is written as tag 4 followed by tag 6 for its struct elements; these two
        // bytes are already part of the 7 above.
        buffer.putByte((byte)4);
        buffer.putByte((byte)6);
        // This branch must mirror the sizing branch above, or the array length and the bytes
        // written would differ.
        if(signInfos == null) {
            // null is sent as a zero count with no elements after it.
            buffer.putByte((byte)0);
        } else {
            buffer.putInt(signInfos.size());

            for(index = 0; index < signInfos.size(); ++index) {
                signInfos.get(index).packData(buffer);
            }
        }

        // data follows the list; any null or non-null handling of data is left to putString and
        // sizeOfString.
        buffer.putByte((byte)3);
        buffer.putString(data);
        // This tests fieldCount, not mode, so the write decision is the same one made during
        // sizing.
        if(fieldCount != 5) {
            buffer.putByte((byte)2);
            buffer.putInt(mode);
        }

        return out;
    }

    /**
     * Two fields, orgId then userId. The constant 3 is the count byte plus tags 2 and 3.
     */
    public static byte[] __packCheckUserAuthed(long orgId, String userId) {
        PackBuffer buffer = new PackBuffer();
        byte[] out = new byte[PackBuffer.sizeOfLong(orgId) + 3 + PackBuffer.sizeOfString(userId)];
        buffer.setOutBuffer(out);
        buffer.putByte((byte)2);
        buffer.putByte((byte)2);
        buffer.putLong(orgId);
        buffer.putByte((byte)3);
        buffer.putString(userId);
        return out;
    }

    /**
     * Three fields: orgId, userId and data. The constant 4 is the count byte plus tags 2, 3 and 3.
     */
    public static byte[] __packFinishDownMobileCert(long orgId, String userId, String data) {
        PackBuffer buffer = new PackBuffer();
        byte[] out = new byte[PackBuffer.sizeOfLong(orgId) + 4 + PackBuffer.sizeOfString(userId) + PackBuffer.sizeOfString(data)];
        buffer.setOutBuffer(out);
        buffer.putByte((byte)3);
        buffer.putByte((byte)2);
        buffer.putLong(orgId);
        buffer.putByte((byte)3);
        buffer.putString(userId);
        buffer.putByte((byte)3);
        buffer.putString(data);
        return out;
    }

    /**
     * Same layout as __packFinishDownMobileCert; only the operation name sent alongside it
     * differs.
     */
    public static byte[] __packGetCheckCode(long orgId, String userId, String data) {
        PackBuffer buffer = new PackBuffer();
        byte[] out = new byte[PackBuffer.sizeOfLong(orgId) + 4 + PackBuffer.sizeOfString(userId) + PackBuffer.sizeOfString(data)];
        buffer.setOutBuffer(out);
        buffer.putByte((byte)3);
        buffer.putByte((byte)2);
        buffer.putLong(orgId);
        buffer.putByte((byte)3);
        buffer.putString(userId);
        buffer.putByte((byte)3);
        buffer.putString(data);
        return out;
    }

    /**
     * A single long field. The constant 2 is the count byte plus tag 2.
     */
    public static byte[] __packGetOrgAuthStatus(long orgId) {
        PackBuffer buffer = new PackBuffer();
        byte[] out = new byte[PackBuffer.sizeOfLong(orgId) + 2];
        buffer.setOutBuffer(out);
        buffer.putByte((byte)1);
        buffer.putByte((byte)2);
        buffer.putLong(orgId);
        return out;
    }

    /**
     * Same two-field layout as __packCheckUserAuthed.
     */
    public static byte[] __packGetOrgCertCode(long orgId, String userId) {
        PackBuffer buffer = new PackBuffer();
        byte[] out = new byte[PackBuffer.sizeOfLong(orgId) + 3 + PackBuffer.sizeOfString(userId)];
        buffer.setOutBuffer(out);
        buffer.putByte((byte)2);
        buffer.putByte((byte)2);
        buffer.putLong(orgId);
        buffer.putByte((byte)3);
        buffer.putString(userId);
        return out;
    }

    /**
     * Same two-field layout as __packCheckUserAuthed and __packGetOrgCertCode.
     */
    public static byte[] __packGetOrgSealDataByUser(long orgId, String userId) {
        PackBuffer buffer = new PackBuffer();
        byte[] out = new byte[PackBuffer.sizeOfLong(orgId) + 3 + PackBuffer.sizeOfString(userId)];
        buffer.setOutBuffer(out);
        buffer.putByte((byte)2);
        buffer.putByte((byte)2);
        buffer.putLong(orgId);
        buffer.putByte((byte)3);
        buffer.putString(userId);
        return out;
    }

    /**
     * Same single-field layout as __packGetOrgAuthStatus.
     */
    public static byte[] __packGetOrgSupplierType(long orgId) {
        PackBuffer buffer = new PackBuffer();
        byte[] out = new byte[PackBuffer.sizeOfLong(orgId) + 2];
        buffer.setOutBuffer(out);
        buffer.putByte((byte)1);
        buffer.putByte((byte)2);
        buffer.putLong(orgId);
        return out;
    }

    /**
     * Packs orgId, userId, the record struct, the signInfo struct and, when mode is not 1, the
     * mode int. With mode 1 the count byte is 4; with mode 3 it is 5, and a tag 2 plus the int are
     * appended.
     */
    public static byte[] __packSignByOrg(long orgId, String userId, BusRecord record, SigSignInfo signInfo, int mode) {
        PackBuffer buffer = new PackBuffer();
        // the trailing int field is left out when it holds the default value 1
        byte fieldCount;
        // The first term is 0 or sizeOfInt(mode) + 1 for the optional trailing field. The 5 is the
        // count byte plus tags 2, 3, 6 and 6. record and signInfo must be non-null.
        int size = ((fieldCount = (byte)(mode == 1 ? 4 : 5)) == 4? 0 : PackBuffer.sizeOfInt(mode) + 1) + 5 + PackBuffer.sizeOfLong(orgId) + PackBuffer.sizeOfString(userId) + record.size() + signInfo.size();
        byte[] out = new byte[size];
        buffer.setOutBuffer(out);
        buffer.putByte(fieldCount);
        buffer.putByte((byte)2);
        buffer.putLong(orgId);
        buffer.putByte((byte)3);
        buffer.putString(userId);
        buffer.putByte((byte)6);
        record.packData(buffer);
        buffer.putByte((byte)6);
        signInfo.packData(buffer);
        // Checked against fieldCount so that the write matches the size computed above.
        if(fieldCount != 4) {
            buffer.putByte((byte)2);
            buffer.putInt(mode);
        }

        return out;
    }

    /**
     * Same layout and mode rule as __packSignByOrg; only the operation name differs at the call
     * site.
     */
    public static byte[] __packSignByUser(long orgId, String userId, BusRecord record, SigSignInfo signInfo, int mode) {
        PackBuffer buffer = new PackBuffer();
        // the trailing int field is left out when it holds the default value 1
        byte fieldCount;
        int size = ((fieldCount = (byte)(mode == 1 ? 4 : 5)) == 4? 0 : PackBuffer.sizeOfInt(mode) + 1) + 5 + PackBuffer.sizeOfLong(orgId) + PackBuffer.sizeOfString(userId) + record.size() + signInfo.size();
        byte[] out = new byte[size];
        buffer.setOutBuffer(out);
        buffer.putByte(fieldCount);
        buffer.putByte((byte)2);
        buffer.putLong(orgId);
        buffer.putByte((byte)3);
        buffer.putString(userId);
        buffer.putByte((byte)6);
        record.packData(buffer);
        buffer.putByte((byte)6);
        signInfo.packData(buffer);
        if(fieldCount != 4) {
            buffer.putByte((byte)2);
            buffer.putInt(mode);
        }

        return out;
    }

    /**
     * Same three-field layout as __packFinishDownMobileCert.
     */
    public static byte[] __packVerifyMobileCert(long orgId, String userId, String data) {
        PackBuffer buffer = new PackBuffer();
        byte[] out = new byte[PackBuffer.sizeOfLong(orgId) + 4 + PackBuffer.sizeOfString(userId) + PackBuffer.sizeOfString(data)];
        buffer.setOutBuffer(out);
        buffer.putByte((byte)3);
        buffer.putByte((byte)2);
        buffer.putLong(orgId);
        buffer.putByte((byte)3);
        buffer.putString(userId);
        buffer.putByte((byte)3);
        buffer.putString(data);
        return out;
    }

    /**
     * Four fields: orgId and three strings. The constant 5 is the count byte plus tags 2, 3, 3 and
     * 3.
     */
    public static byte[] __packVerifyOrgCert(long orgId, String userId, String data, String extraData) {
        PackBuffer buffer = new PackBuffer();
        byte[] out = new byte[PackBuffer.sizeOfLong(orgId) + 5 + PackBuffer.sizeOfString(userId) + PackBuffer.sizeOfString(data) + PackBuffer.sizeOfString(extraData)];
        buffer.setOutBuffer(out);
        buffer.putByte((byte)4);
        buffer.putByte((byte)2);
        buffer.putLong(orgId);
        buffer.putByte((byte)3);
        buffer.putString(userId);
        buffer.putByte((byte)3);
        buffer.putString(data);
        buffer.putByte((byte)3);
        buffer.putString(extraData);
        return out;
    }

    /**
     * Reads a struct into certInfo and a string into textHolder. It returns the transport retcode
     * if that is nonzero; otherwise it returns the reply's result, or -90006 if the reply is
     * unreadable and carries no nonzero result.
     */
    public static int __unpackApplyDownMobileCert(ResponseNode node, MobileCertDownInfo certInfo, StringHolder textHolder) {
        int retcode;
        // A nonzero retcode from the node is returned unchanged, and the response data is never
        // read.
        if((retcode = node.getRetcode()) != 0) {
            return retcode;
        } else {
            // The reply is read strictly in wire order, so every read below depends on the ones
            // before it having consumed their bytes.
            PackBuffer buffer;
            (buffer = new PackBuffer()).setInBuffer(node.getRspdata());

            int result;
            try {
                // The result int comes before the field count and has no tag. If it cannot be
                // read, there is no result to fall back on, so -90006 is returned.
                result = buffer.getInt();
            } catch (PackException e) {
                return -90006;
            }

            try {
                // Only a lower bound is checked. A reply with three or more fields passes, and the
                // fields past the second are left unread.
                if(buffer.getByte() < 2) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                } else if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)6)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                } else {
                    // When certInfo is null, a fresh local instance takes in the struct's bytes,
                    // so the string that follows can still be read. The caller does not see that
                    // instance.
                    if(certInfo == null) {
                        certInfo = new MobileCertDownInfo();
                    }

                    certInfo.unpackData(buffer);
                    if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    } else {
                        // textHolder must be non-null. It is written only after the struct has
                        // been read in full.
                        textHolder.set(buffer.getString());
                        return result;
                    }
                }
            } catch (PackException e) {
                // After result has been read, any later parse failure returns that result if it is
                // nonzero, and -90006 only when it is 0. A certInfo already filled keeps what it
                // read.
                return result != 0?result:-90006;
            }
        }
    }

    /**
     * Expects a boolean (tag 1), then a string (tag 3). The return rules are the same as in
     * __unpackApplyDownMobileCert.
     */
    public static int __unpackAuthUserWithCheckCode(ResponseNode node, BooleanHolder flagHolder, StringHolder textHolder) {
        int retcode;
        if((retcode = node.getRetcode()) != 0) {
            return retcode;
        } else {
            PackBuffer buffer;
            (buffer = new PackBuffer()).setInBuffer(node.getRspdata());

            int result;
            try {
                result = buffer.getInt();
            } catch (PackException e) {
                return -90006;
            }

            try {
                // Two or more fields pass this check; any extra ones are ignored.
                if(buffer.getByte() < 2) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                } else if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)1)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                } else {
                    // flagHolder is updated before the string's tag is checked. If that check
                    // fails, the flag keeps its new value while textHolder stays as it was.
                    flagHolder.set(buffer.getBoolean());
                    if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    } else {
                        textHolder.set(buffer.getString());
                        return result;
                    }
                }
            } catch (PackException e) {
                // If result was 0, a failure here yields -90006; if result was, say, 12, the
                // method returns 12.
                return result != 0?result:-90006;
            }
        }
    }

    /**
     * Reads the same boolean-then-string reply shape as __unpackAuthUserWithCheckCode.
     */
    public static int __unpackAuthenticateUser(ResponseNode node, BooleanHolder flagHolder, StringHolder textHolder) {
        int retcode;
        if((retcode = node.getRetcode()) != 0) {
            return retcode;
        } else {
            PackBuffer buffer;
            (buffer = new PackBuffer()).setInBuffer(node.getRspdata());

            int result;
            try {
                result = buffer.getInt();
            } catch (PackException e) {
                return -90006;
            }

            try {
                if(buffer.getByte() < 2) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                } else if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)1)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                } else {
                    // Set before the string is validated, so a malformed string still leaves this
                    // flag changed.
                    flagHolder.set(buffer.getBoolean());
                    if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    } else {
                        textHolder.set(buffer.getString());
                        return result;
                    }
                }
            } catch (PackException e) {
                return result != 0?result:-90006;
            }
        }
    }

    /**
     * Reads two strings: the first into resultHolder, the second into textHolder. Both holders
     * must be non-null.
     */
    public static int __unpackBothSign(ResponseNode node, StringHolder resultHolder, StringHolder textHolder) {
        int retcode;
        if((retcode = node.getRetcode()) != 0) {
            return retcode;
        } else {
            PackBuffer buffer;
            (buffer = new PackBuffer()).setInBuffer(node.getRspdata());

            int result;
            try {
                result = buffer.getInt();
            } catch (PackException e) {
                return -90006;
            }

            try {
                if(buffer.getByte() < 2) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                } else if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                } else {
                    // resultHolder is written before the second tag is checked, so a failure there
                    // leaves only resultHolder updated.
                    resultHolder.set(buffer.getString());
                    if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    } else {
                        textHolder.set(buffer.getString());
                        return result;
                    }
                }
            } catch (PackException e) {
                return result != 0?result:-90006;
            }
        }
    }

    /**
     * Reads a boolean, then a string, with the same rules as __unpackAuthenticateUser.
     */
    public static int __unpackCheckUserAuthed(ResponseNode node, BooleanHolder flagHolder, StringHolder textHolder) {
        int retcode;
        if((retcode = node.getRetcode()) != 0) {
            return retcode;
        } else {
            PackBuffer buffer;
            (buffer = new PackBuffer()).setInBuffer(node.getRspdata());

            int result;
            try {
                result = buffer.getInt();
            } catch (PackException e) {
                return -90006;
            }

            try {
                if(buffer.getByte() < 2) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                } else if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)1)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                } else {
                    // flagHolder is written before the second tag is checked, so a mismatched
                    // string tag leaves the flag updated and the text unchanged.
                    flagHolder.set(buffer.getBoolean());
                    if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    } else {
                        textHolder.set(buffer.getString());
                        return result;
                    }
                }
            } catch (PackException e) {
                return result != 0?result:-90006;
            }
        }
    }

    /**
     * Reads a reply with one string field. It needs a field count of at least 1, so a count of 0
     * is a length error.
     */
    public static int __unpackFinishDownMobileCert(ResponseNode node, StringHolder textHolder) {
        int retcode;
        if((retcode = node.getRetcode()) != 0) {
            return retcode;
        } else {
            PackBuffer buffer;
            (buffer = new PackBuffer()).setInBuffer(node.getRspdata());

            int result;
            try {
                result = buffer.getInt();
            } catch (PackException e) {
                return -90006;
            }

            try {
                if(buffer.getByte() < 1) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                } else if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                } else {
                    textHolder.set(buffer.getString());
                    return result;
                }
            } catch (PackException e) {
                // With result 0 a parse failure becomes -90006; with a nonzero result, that result
                // is returned.
                return result != 0?result:-90006;
            }
        }
    }

    /**
     * Same single-string reply shape as __unpackFinishDownMobileCert.
     */
    public static int __unpackGetCheckCode(ResponseNode node, StringHolder textHolder) {
        int retcode;
        if((retcode = node.getRetcode()) != 0) {
            return retcode;
        } else {
            PackBuffer buffer;
            (buffer = new PackBuffer()).setInBuffer(node.getRspdata());

            int result;
            try {
                result = buffer.getInt();
            } catch (PackException e) {
                return -90006;
            }

            try {
                if(buffer.getByte() < 1) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                } else if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                } else {
                    // textHolder must be non-null; it is written only after the tag has matched.
                    textHolder.set(buffer.getString());
                    return result;
                }
            } catch (PackException e) {
                return result != 0?result:-90006;
            }
        }
    }

    /**
     * Reads two ints (tag 2 each) and then a string, and needs at least 3 fields. If the second
     * int's tag does not match, valueHolder has already been set while otherValueHolder and
     * textHolder have not.
     */
    public static int __unpackGetOrgAuthStatus(ResponseNode node, IntHolder valueHolder, IntHolder otherValueHolder, StringHolder textHolder) {
        int retcode;
        if((retcode = node.getRetcode()) != 0) {
            return retcode;
        } else {
            PackBuffer buffer;
            (buffer = new PackBuffer()).setInBuffer(node.getRspdata());

            int result;
            try {
                result = buffer.getInt();
            } catch (PackException e) {
                return -90006;
            }

            try {
                if(buffer.getByte() < 3) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                } else if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)2)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                } else {
                    // Each int is stored as soon as it is read, before the next field's tag is
                    // checked.
                    valueHolder.set(buffer.getInt());
                    if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)2)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    } else {
                        otherValueHolder.set(buffer.getInt());
                        if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        } else {
                            textHolder.set(buffer.getString());
                            return result;
                        }
                    }
                }
            } catch (PackException e) {
                // A partly read reply still returns the server's nonzero result, if there is one.
                return result != 0?result:-90006;
            }
        }
    }

    /**
     * Reads two strings into resultHolder and textHolder. Its rules are the same as
     * __unpackBothSign.
     */
    public static int __unpackGetOrgCertCode(ResponseNode node, StringHolder resultHolder, StringHolder textHolder) {
        int retcode;
        if((retcode = node.getRetcode()) != 0) {
            return retcode;
        } else {
            PackBuffer buffer;
            (buffer = new PackBuffer()).setInBuffer(node.getRspdata());

            int result;
            try {
                result = buffer.getInt();
            } catch (PackException e) {
                return -90006;
            }

            try {
                if(buffer.getByte() < 2) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                } else if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                } else {
                    // resultHolder is written before the second tag is checked.
                    resultHolder.set(buffer.getString());
                    if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    } else {
                        textHolder.set(buffer.getString());
                        return result;
                    }
                }
            } catch (PackException e) {
                return result != 0?result:-90006;
            }
        }
    }

    /**
     * Reads a map field (tag 5) into sealData and then a string. Entries are added to whatever
     * sealData already holds; it is not cleared first.
     */
    public static int __unpackGetOrgSealDataByUser(ResponseNode node, TreeMap<Long, String> sealData, StringHolder textHolder) {
        int retcode;
        if((retcode = node.getRetcode()) != 0) {
            return retcode;
        } else {
            PackBuffer buffer;
            (buffer = new PackBuffer()).setInBuffer(node.getRspdata());

            int result;
            try {
                result = buffer.getInt();
            } catch (PackException e) {
                return -90006;
            }

            try {
                if(buffer.getByte() < 2) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                } else if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)5)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                } else {
                    // The entry count comes right after the map tag. Neither the count nor the
                    // entries inside carry their own tags.
                    int count = buffer.getInt();
                    // The bound is checked before any entry is read. A negative count, or one
                    // above 10485760, throws a length error and adds nothing to sealData.
                    if(count <= 10485760 && count >= 0) {
                        for(int index = 0; index < count; ++index) {
                            // Java evaluates arguments left to right, so each long key is read
                            // before its string value, as on the wire. A repeated key replaces the
                            // earlier value. If the loop fails partway, entries already put stay
                            // in sealData.
                            sealData.put(Long.valueOf(buffer.getLong()), buffer.getString());
                        }

                        if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        } else {
                            textHolder.set(buffer.getString());
                            return result;
                        }
                    } else {
                        throw new PackException(3, "PACK_LENGTH_ERROR");
                    }
                }
            } catch (PackException e) {
                // Same fallback as the other unpackers: a nonzero result is returned, otherwise
                // -90006.
                return result != 0?result:-90006;
            }
        }
    }

    /**
     * Reads one int, then a string, and needs at least 2 fields. valueHolder is set before the
     * string's tag is checked.
     */
    public static int __unpackGetOrgSupplierType(ResponseNode node, IntHolder valueHolder, StringHolder textHolder) {
        int retcode;
        if((retcode = node.getRetcode()) != 0) {
            return retcode;
        } else {
            PackBuffer buffer;
            (buffer = new PackBuffer()).setInBuffer(node.getRspdata());

            int result;
            try {
                result = buffer.getInt();
            } catch (PackException e) {
                return -90006;
            }

            try {
                if(buffer.getByte() < 2) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                } else if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)2)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                } else {
                    valueHolder.set(buffer.getInt());
                    if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    } else {
                        textHolder.set(buffer.getString());
                        return result;
                    }
                }
            } catch (PackException e) {
                // A mismatched string tag still returns a nonzero result, even though valueHolder
                // was already written.
                return result != 0?result:-90006;
            }
        }
    }

    /**
     * Same two-string reply shape as __unpackBothSign and __unpackGetOrgCertCode.
     */
    public static int __unpackSignByOrg(ResponseNode node, StringHolder resultHolder, StringHolder textHolder) {
        int retcode;
        if((retcode = node.getRetcode()) != 0) {
            return retcode;
        } else {
            PackBuffer buffer;
            (buffer = new PackBuffer()).setInBuffer(node.getRspdata());

            int result;
            try {
                result = buffer.getInt();
            } catch (PackException e) {
                return -90006;
            }

            try {
                if(buffer.getByte() < 2) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                } else if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                } else {
                    // Written before the second tag is validated.
                    resultHolder.set(buffer.getString());
                    if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    } else {
                        textHolder.set(buffer.getString());
                        return result;
                    }
                }
            } catch (PackException e) {
                return result != 0?result:-90006;
            }
        }
    }

    /**
     * Same two-string reply shape and return rules as __unpackSignByOrg.
     */
    public static int __unpackSignByUser(ResponseNode node, StringHolder resultHolder, StringHolder textHolder) {
        int retcode;
        if((retcode = node.getRetcode()) != 0) {
            return retcode;
        } else {
            PackBuffer buffer;
            (buffer = new PackBuffer()).setInBuffer(node.getRspdata());

            int result;
            try {
                result = buffer.getInt();
            } catch (PackException e) {
                return -90006;
            }

            try {
                if(buffer.getByte() < 2) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                } else if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                } else {
                    // If the following string fails, this first string stays written.
                    resultHolder.set(buffer.getString());
                    if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    } else {
                        textHolder.set(buffer.getString());
                        return result;
                    }
                }
            } catch (PackException e) {
                return result != 0?result:-90006;
            }
        }
    }

    /**
     * Reads a single string field. A field count of 0 is a length error, and a count above 1 is
     * tolerated.
     */
    public static int __unpackVerifyMobileCert(ResponseNode node, StringHolder textHolder) {
        int retcode;
        if((retcode = node.getRetcode()) != 0) {
            return retcode;
        } else {
            PackBuffer buffer;
            (buffer = new PackBuffer()).setInBuffer(node.getRspdata());

            int result;
            try {
                result = buffer.getInt();
            } catch (PackException e) {
                return -90006;
            }

            try {
                if(buffer.getByte() < 1) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                } else if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                } else {
                    textHolder.set(buffer.getString());
                    return result;
                }
            } catch (PackException e) {
                return result != 0?result:-90006;
            }
        }
    }

    /**
     * Same single-string reply shape as __unpackVerifyMobileCert.
     */
    public static int __unpackVerifyOrgCert(ResponseNode node, StringHolder textHolder) {
        int retcode;
        if((retcode = node.getRetcode()) != 0) {
            return retcode;
        } else {
            PackBuffer buffer;
            (buffer = new PackBuffer()).setInBuffer(node.getRspdata());

            int result;
            try {
                result = buffer.getInt();
            } catch (PackException e) {
                return -90006;
            }

            try {
                if(buffer.getByte() < 1) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                } else if(!PackBuffer.matchType(buffer.getFieldType().baseType, (byte)3)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                } else {
                    textHolder.set(buffer.getString());
                    return result;
                }
            } catch (PackException e) {
                // If result was 0, a failure here yields -90006; a nonzero result is passed
                // through instead.
                return result != 0?result:-90006;
            }
        }
    }

    /**
     * Double-checked creation: the volatile read avoids the lock once the instance exists. The
     * lock is taken only on the first calls, when the instance may still be missing.
     */
    public static SignatureCapacityClient get() {
        SignatureCapacityClient instance;
        if((instance = uniqInstance) != null) {
            return instance;
        } else {
            uniqLock_.lock();
            // The value is read again under the lock, because another thread may have created the
            // instance between the first read and taking the lock. Without this read, two
            // instances could be built.
            if((instance = uniqInstance) != null) {
                uniqLock_.unlock();
                return instance;
            } else {
                uniqInstance = new SignatureCapacityClient();
                // The lock is released on both branches before returning, so a later call never
                // finds it held.
                uniqLock_.unlock();
                return uniqInstance;
            }
        }
    }

    /**
     * Delegates with timeout 30000 and flag true. The longer default is shared by the
     * authentication, signing and verifyOrgCert shortcuts.
     */
    public int applyDownMobileCert(long orgId, String userId, String data, SigUserAuthInfo authInfo, MobileCertDownInfo certInfo, StringHolder textHolder) {
        return this.applyDownMobileCert(orgId, userId, data, authInfo, certInfo, textHolder, 30000, true);
    }

    /**
     * Uses the same 30000 and true defaults as applyDownMobileCert.
     */
    public int authUserWithCheckCode(long orgId, String userId, String data, SigUserAuthInfo authInfo, BooleanHolder flagHolder, StringHolder textHolder) {
        return this.authUserWithCheckCode(orgId, userId, data, authInfo, flagHolder, textHolder, 30000, true);
    }

    /**
     * Uses timeout 30000 and flag true, then relies on the full overload below.
     */
    public int authenticateUser(long orgId, String userId, SigUserAuthInfo authInfo, BooleanHolder flagHolder, StringHolder textHolder) {
        return this.authenticateUser(orgId, userId, authInfo, flagHolder, textHolder, 30000, true);
    }

    /**
     * mode is passed through unchanged; a value of 1 is omitted from the request by
     * __packBothSign.
     */
    public int bothSign(long orgId, String userId, BusRecord record, ArrayList<SigMultiSignInfo> signInfos, String data, int mode, StringHolder resultHolder, StringHolder textHolder) {
        return this.bothSign(orgId, userId, record, signInfos, data, mode, resultHolder, textHolder, 30000, true);
    }

    /**
     * The lookup shortcuts from here through getOrgSupplierType, plus verifyMobileCert, use
     * timeout 6000 instead of 30000.
     */
    public int checkUserAuthed(long orgId, String userId, BooleanHolder flagHolder, StringHolder textHolder) {
        return this.checkUserAuthed(orgId, userId, flagHolder, textHolder, 6000, true);
    }

    /**
     * Uses timeout 6000 and flag true.
     */
    public int finishDownMobileCert(long orgId, String userId, String data, StringHolder textHolder) {
        return this.finishDownMobileCert(orgId, userId, data, textHolder, 6000, true);
    }

    /**
     * Uses timeout 6000 and flag true.
     */
    public int getCheckCode(long orgId, String userId, String data, StringHolder textHolder) {
        return this.getCheckCode(orgId, userId, data, textHolder, 6000, true);
    }

    /**
     * Uses timeout 6000 and flag true; it fills two int holders and one string holder.
     */
    public int getOrgAuthStatus(long orgId, IntHolder valueHolder, IntHolder otherValueHolder, StringHolder textHolder) {
        return this.getOrgAuthStatus(orgId, valueHolder, otherValueHolder, textHolder, 6000, true);
    }

    /**
     * Uses timeout 6000 and flag true.
     */
    public int getOrgCertCode(long orgId, String userId, StringHolder resultHolder, StringHolder textHolder) {
        return this.getOrgCertCode(orgId, userId, resultHolder, textHolder, 6000, true);
    }

    /**
     * Uses timeout 6000; the entries read are added into the caller's map.
     */
    public int getOrgSealDataByUser(long orgId, String userId, TreeMap<Long, String> sealData, StringHolder textHolder) {
        return this.getOrgSealDataByUser(orgId, userId, sealData, textHolder, 6000, true);
    }

    /**
     * Uses timeout 6000 and flag true.
     */
    public int getOrgSupplierType(long orgId, IntHolder valueHolder, StringHolder textHolder) {
        return this.getOrgSupplierType(orgId, valueHolder, textHolder, 6000, true);
    }

    /**
     * Uses timeout 30000 and flag true; mode 1 is left out of the request.
     */
    public int signByOrg(long orgId, String userId, BusRecord record, SigSignInfo signInfo, int mode, StringHolder resultHolder, StringHolder textHolder) {
        return this.signByOrg(orgId, userId, record, signInfo, mode, resultHolder, textHolder, 30000, true);
    }

    /**
     * Same defaults and mode handling as signByOrg.
     */
    public int signByUser(long orgId, String userId, BusRecord record, SigSignInfo signInfo, int mode, StringHolder resultHolder, StringHolder textHolder) {
        return this.signByUser(orgId, userId, record, signInfo, mode, resultHolder, textHolder, 30000, true);
    }

    /**
     * Uses timeout 6000 and flag true.
     */
    public int verifyMobileCert(long orgId, String userId, String data, StringHolder textHolder) {
        return this.verifyMobileCert(orgId, userId, data, textHolder, 6000, true);
    }

    /**
     * Uses timeout 30000, unlike the other verify shortcut.
     */
    public int verifyOrgCert(long orgId, String userId, String data, String extraData, StringHolder textHolder) {
        return this.verifyOrgCert(orgId, userId, data, extraData, textHolder, 30000, true);
    }

    /**
     * The full overloads share one path: pack the arguments, call invoke with the service name,
     * operation name, bytes, timeout and flag, then unpack the returned node. Packing runs first,
     * so a null struct argument fails before anything is sent.
     */
    public int applyDownMobileCert(long orgId, String userId, String data, SigUserAuthInfo authInfo, MobileCertDownInfo certInfo, StringHolder textHolder, int timeout, boolean flag) {
        return __unpackApplyDownMobileCert(this.invoke("SignatureCapacity", "applyDownMobileCert", __packApplyDownMobileCert(orgId, userId, data, authInfo), timeout, flag), certInfo, textHolder);
    }

    /**
     * Sends the same bytes as applyDownMobileCert, but under a different operation name, and reads
     * a boolean and a string back.
     */
    public int authUserWithCheckCode(long orgId, String userId, String data, SigUserAuthInfo authInfo, BooleanHolder flagHolder, StringHolder textHolder, int timeout, boolean flag) {
        return __unpackAuthUserWithCheckCode(this.invoke("SignatureCapacity", "authUserWithCheckCode", __packAuthUserWithCheckCode(orgId, userId, data, authInfo), timeout, flag), flagHolder, textHolder);
    }

    /**
     * The returned int follows the unpacker's rules: retcode, then result, then -90006.
     */
    public int authenticateUser(long orgId, String userId, SigUserAuthInfo authInfo, BooleanHolder flagHolder, StringHolder textHolder, int timeout, boolean flag) {
        return __unpackAuthenticateUser(this.invoke("SignatureCapacity", "authenticateUser", __packAuthenticateUser(orgId, userId, authInfo), timeout, flag), flagHolder, textHolder);
    }

    public int bothSign(long orgId, String userId, BusRecord record, ArrayList<SigMultiSignInfo> signInfos, String data, int mode, StringHolder resultHolder, StringHolder textHolder, int timeout, boolean flag) {
        // Packs the list and optional mode, and reads two strings back into the holders.
        return __unpackBothSign(this.invoke("SignatureCapacity", "bothSign", __packBothSign(orgId, userId, record, signInfos, data, mode), timeout, flag), resultHolder, textHolder);
    }

    public int checkUserAuthed(long orgId, String userId, BooleanHolder flagHolder, StringHolder textHolder, int timeout, boolean flag) {
        // The request carries only orgId and userId.
        return __unpackCheckUserAuthed(this.invoke("SignatureCapacity", "checkUserAuthed", __packCheckUserAuthed(orgId, userId), timeout, flag), flagHolder, textHolder);
    }

    public int finishDownMobileCert(long orgId, String userId, String data, StringHolder textHolder, int timeout, boolean flag) {
        // The reply fills textHolder only.
        return __unpackFinishDownMobileCert(this.invoke("SignatureCapacity", "finishDownMobileCert", __packFinishDownMobileCert(orgId, userId, data), timeout, flag), textHolder);
    }

    public int getCheckCode(long orgId, String userId, String data, StringHolder textHolder, int timeout, boolean flag) {
        // The reply fills textHolder only.
        return __unpackGetCheckCode(this.invoke("SignatureCapacity", "getCheckCode", __packGetCheckCode(orgId, userId, data), timeout, flag), textHolder);
    }

    public int getOrgAuthStatus(long orgId, IntHolder valueHolder, IntHolder otherValueHolder, StringHolder textHolder, int timeout, boolean flag) {
        // The request carries orgId alone; the reply fills three holders in order.
        return __unpackGetOrgAuthStatus(this.invoke("SignatureCapacity", "getOrgAuthStatus", __packGetOrgAuthStatus(orgId), timeout, flag), valueHolder, otherValueHolder, textHolder);
    }

    public int getOrgCertCode(long orgId, String userId, StringHolder resultHolder, StringHolder textHolder, int timeout, boolean flag) {
        // The reply fills resultHolder and then textHolder.
        return __unpackGetOrgCertCode(this.invoke("SignatureCapacity", "getOrgCertCode", __packGetOrgCertCode(orgId, userId), timeout, flag), resultHolder, textHolder);
    }

    public int getOrgSealDataByUser(long orgId, String userId, TreeMap<Long, String> sealData, StringHolder textHolder, int timeout, boolean flag) {
        // sealData receives entries added during unpacking, and keeps any it held before.
        return __unpackGetOrgSealDataByUser(this.invoke("SignatureCapacity", "getOrgSealDataByUser", __packGetOrgSealDataByUser(orgId, userId), timeout, flag), sealData, textHolder);
    }

    public int getOrgSupplierType(long orgId, IntHolder valueHolder, StringHolder textHolder, int timeout, boolean flag) {
        // The reply fills valueHolder and then textHolder.
        return __unpackGetOrgSupplierType(this.invoke("SignatureCapacity", "getOrgSupplierType", __packGetOrgSupplierType(orgId), timeout, flag), valueHolder, textHolder);
    }

    public int signByOrg(long orgId, String userId, BusRecord record, SigSignInfo signInfo, int mode, StringHolder resultHolder, StringHolder textHolder, int timeout, boolean flag) {
        // The operation name passed here is the only thing separating this call from signByUser.
        return __unpackSignByOrg(this.invoke("SignatureCapacity", "signByOrg", __packSignByOrg(orgId, userId, record, signInfo, mode), timeout, flag), resultHolder, textHolder);
    }

    public int signByUser(long orgId, String userId, BusRecord record, SigSignInfo signInfo, int mode, StringHolder resultHolder, StringHolder textHolder, int timeout, boolean flag) {
        // Shares packing and unpacking logic with signByOrg apart from the operation name.
        return __unpackSignByUser(this.invoke("SignatureCapacity", "signByUser", __packSignByUser(orgId, userId, record, signInfo, mode), timeout, flag), resultHolder, textHolder);
    }

    public int verifyMobileCert(long orgId, String userId, String data, StringHolder textHolder, int timeout, boolean flag) {
        // Sends three fields and reads one string back.
        return __unpackVerifyMobileCert(this.invoke("SignatureCapacity", "verifyMobileCert", __packVerifyMobileCert(orgId, userId, data), timeout, flag), textHolder);
    }

    public int verifyOrgCert(long orgId, String userId, String data, String extraData, StringHolder textHolder, int timeout, boolean flag) {
        // Sends four fields and reads one string back.
        return __unpackVerifyOrgCert(this.invoke("SignatureCapacity", "verifyOrgCert", __packVerifyOrgCert(orgId, userId, data, extraData), timeout, flag), textHolder);
    }
}
