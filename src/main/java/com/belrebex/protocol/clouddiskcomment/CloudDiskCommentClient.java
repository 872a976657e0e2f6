/*
 * Builds request bodies for a remote comment service, sends them through the inherited
 * AaceInvoker, and decodes the replies. Each remote operation has a static __pack method. It
 * writes a field-count byte, then a type tag and a value for each argument, into a byte array
 * sized exactly beforehand. Each operation also has a static __unpack method that reads a leading
 * int status and then any result fields into caller-supplied holders or lists. The public blocking
 * methods chain pack, invoke and unpack, while the async_ variants only pack and hand the bytes
 * and a callback to asyncCall. Callers share one instance obtained from get().
 */
package com.belrebex.protocol.clouddiskcomment;

import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.protocol.commentstruct.CommentInfo;
import com.belrebex.protocol.commentstruct.SubCommentInfo;
import com.belrebex.protocol.commentstruct.ThumbUpUser;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Blocking calls report outcomes as int codes plus out-parameters, not exceptions. Each
 * PackException raised while decoding is caught inside the unpack helpers and turned into a code,
 * so callers must check the returned int before trusting any _COUT argument.
 */
public class CloudDiskCommentClient extends AaceInvoker {
    /**
     * Decodes an addComment reply whose single result field must carry tag 6, the same tag
     * __packAddComment writes before a struct; CommentInfo.unpackData then consumes the struct's
     * bytes. On success the method returns the status int itself, so callers compare it against
     * the service's own success value.
     */
    public static int __unpackAddComment(ResponseNode responseNode, CommentInfo commentInfo_COUT) {
        // A nonzero transport retcode is returned as-is and the response bytes are never read, so
        // every out-parameter keeps whatever it held before the call.
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        // Fallback code for an undecodable reply, returned when reading the status int throws, or
        // when a later field fails and the status that was read is 0.
        int err = -90006;
        PackData unpack = new PackData();
        unpack.setInBuffer(responseNode.getRspdata());
        try {
            // Every reply begins with this int, read before any result field; its value becomes
            // the method's return on success and also on field-level failure when it is nonzero.
            int __tmp_httpStatusCode = unpack.unpackInt();
            try {
                // The byte read here is the number of fields that follow; fewer than the one field
                // this reply needs is treated as a length error.
                if (unpack.unpackByte() < 1) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                } else if (!PackData.matchType(unpack.unpackFieldType().baseType, (byte) 6)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                if (commentInfo_COUT == null) {
                    commentInfo_COUT = new CommentInfo();
                }
                commentInfo_COUT.unpackData(unpack);
                return __tmp_httpStatusCode;
            } catch (PackException e) {
                if (__tmp_httpStatusCode != 0) {
                    err = __tmp_httpStatusCode;
                }
                return err;
            }
        } catch (PackException e2) {
            return err;
        }
    }

    /**
     * Decodes an addSubComment reply whose one result field is tagged 2 and read as a long into
     * subId_COUT, which must be non-null because setValue is called on it directly. Error handling
     * follows __unpackAddComment: retcode first, then the status, then either the nonzero status
     * or -90006.
     */
    public static int __unpackAddSubComment(ResponseNode responseNode, LongHolder subId_COUT) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        int err = -90006;
        PackData unpack = new PackData();
        unpack.setInBuffer(responseNode.getRspdata());
        try {
            int __tmp_httpStatusCode = unpack.unpackInt();
            try {
                if (unpack.unpackByte() < 1) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                } else if (!PackData.matchType(unpack.unpackFieldType().baseType, (byte) 2)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                // The value is stored only after both header checks pass and the long is read; on
                // any failure subId_COUT keeps its earlier value.
                subId_COUT.setValue(unpack.unpackLong());
                return __tmp_httpStatusCode;
            } catch (PackException e) {
                if (__tmp_httpStatusCode != 0) {
                    err = __tmp_httpStatusCode;
                }
                return err;
            }
        } catch (PackException e2) {
            return err;
        }
    }

    /**
     * Decodes a reply that carries no result fields: only the leading status int is read and any
     * bytes after it are ignored. Example: retcode 3 returns 3; retcode 0 with status 0 returns 0;
     * retcode 0 where reading the int throws returns -90006.
     */
    public static int __unpackCancelThumbUp(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        int err = -90006;
        PackData unpack = new PackData();
        unpack.setInBuffer(responseNode.getRspdata());
        try {
            // A reply holding a status but no field-count byte is still accepted, since nothing
            // after the int is examined.
            int __tmp_httpStatusCode = unpack.unpackInt();
            return __tmp_httpStatusCode;
        } catch (PackException e) {
            return err;
        }
    }

    /**
     * Status-only decoding identical to __unpackCancelThumbUp, applied to cancelThumbUpComment
     * replies; a nonzero retcode still takes priority over the status.
     */
    public static int __unpackCancelThumbUpComment(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        int err = -90006;
        PackData unpack = new PackData();
        unpack.setInBuffer(responseNode.getRspdata());
        try {
            int __tmp_httpStatusCode = unpack.unpackInt();
            return __tmp_httpStatusCode;
        } catch (PackException e) {
            return err;
        }
    }

    /**
     * Status-only decoding for cancelThumbUpSubComment replies; no out-parameter exists, so the
     * returned int is the whole result.
     */
    public static int __unpackCancelThumbUpSubComment(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        int err = -90006;
        PackData unpack = new PackData();
        unpack.setInBuffer(responseNode.getRspdata());
        try {
            int __tmp_httpStatusCode = unpack.unpackInt();
            return __tmp_httpStatusCode;
        } catch (PackException e) {
            return err;
        }
    }

    /**
     * Status-only decoding for delComment replies; the caller learns the outcome solely from the
     * returned retcode, status or -90006.
     */
    public static int __unpackDelComment(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        int err = -90006;
        PackData unpack = new PackData();
        unpack.setInBuffer(responseNode.getRspdata());
        try {
            int __tmp_httpStatusCode = unpack.unpackInt();
            return __tmp_httpStatusCode;
        } catch (PackException e) {
            return err;
        }
    }

    /**
     * Status-only decoding for delCommentList replies, the same three-way result as the other
     * field-less decoders.
     */
    public static int __unpackDelCommentList(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        int err = -90006;
        PackData unpack = new PackData();
        unpack.setInBuffer(responseNode.getRspdata());
        try {
            int __tmp_httpStatusCode = unpack.unpackInt();
            return __tmp_httpStatusCode;
        } catch (PackException e) {
            return err;
        }
    }

    /**
     * Status-only decoding for delSubComment replies; trailing bytes in the response, if any, are
     * left unread.
     */
    public static int __unpackDelSubComment(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        int err = -90006;
        PackData unpack = new PackData();
        unpack.setInBuffer(responseNode.getRspdata());
        try {
            int __tmp_httpStatusCode = unpack.unpackInt();
            return __tmp_httpStatusCode;
        } catch (PackException e) {
            return err;
        }
    }

    /**
     * Decodes getCommentCount: one field tagged 2, read as an int into count_COUT, which must be
     * non-null. Example: retcode 0, status 0, field count 1, tag 2, int 17 sets count_COUT to 17
     * and returns 0.
     */
    public static int __unpackGetCommentCount(ResponseNode responseNode, IntHolder count_COUT) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        int err = -90006;
        PackData unpack = new PackData();
        unpack.setInBuffer(responseNode.getRspdata());
        try {
            int __tmp_httpStatusCode = unpack.unpackInt();
            try {
                if (unpack.unpackByte() < 1) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                } else if (!PackData.matchType(unpack.unpackFieldType().baseType, (byte) 2)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                // count_COUT changes only here, after the length and tag checks; a failed decode
                // leaves its prior value intact.
                count_COUT.setValue(unpack.unpackInt());
                return __tmp_httpStatusCode;
            } catch (PackException e) {
                if (__tmp_httpStatusCode != 0) {
                    err = __tmp_httpStatusCode;
                }
                return err;
            }
        } catch (PackException e2) {
            return err;
        }
    }

    /**
     * Decodes a list reply: one field tagged 4, then an int element count, then that many
     * CommentInfo records decoded in order from the same buffer.
     */
    public static int __unpackGetCommentList(ResponseNode responseNode, ArrayList<CommentInfo> coms_COUT) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        int err = -90006;
        PackData unpack = new PackData();
        unpack.setInBuffer(responseNode.getRspdata());
        try {
            int __tmp_httpStatusCode = unpack.unpackInt();
            try {
                if (unpack.unpackByte() < 1) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                } else if (!PackData.matchType(unpack.unpackFieldType().baseType, (byte) 4)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                // The count is bounded to 0..10485760 before any allocation, so a corrupt count
                // cannot reach ensureCapacity; 10485760 passes, while 10485761 or -1 raises
                // PACK_LENGTH_ERROR.
                int n_coms_COUT = unpack.unpackInt();
                if (n_coms_COUT > 10485760 || n_coms_COUT < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // Decoded items are appended: the list is not cleared first, so entries already in
                // coms_COUT stay ahead of the new ones.
                coms_COUT.ensureCapacity(n_coms_COUT);
                // If one record fails to decode, the loop stops there but the records already
                // added remain in coms_COUT, so a partly filled list can come back with an error
                // code.
                for (int __COUT_i = 0; __COUT_i < n_coms_COUT; __COUT_i++) {
                    CommentInfo __COUT_item = new CommentInfo();
                    __COUT_item.unpackData(unpack);
                    coms_COUT.add(__COUT_item);
                }
                return __tmp_httpStatusCode;
            } catch (PackException e) {
                if (__tmp_httpStatusCode != 0) {
                    err = __tmp_httpStatusCode;
                }
                return err;
            }
        } catch (PackException e2) {
            return err;
        }
    }

    /**
     * Decodes the paged list reply, which must declare at least two fields: first the total,
     * tagged 2 and read as an int, then a list tagged 4 of CommentInfo records.
     */
    public static int __unpackGetCommentListByPage(ResponseNode responseNode, IntHolder total_COUT, ArrayList<CommentInfo> coms_COUT) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        int err = -90006;
        PackData unpack = new PackData();
        unpack.setInBuffer(responseNode.getRspdata());
        try {
            int __tmp_httpStatusCode = unpack.unpackInt();
            try {
                if (unpack.unpackByte() < 2) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                } else if (!PackData.matchType(unpack.unpackFieldType().baseType, (byte) 2)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                // total_COUT is set before the list field is checked, so a failure in the list
                // part leaves the new total in place while an error code is returned.
                total_COUT.setValue(unpack.unpackInt());
                // No second count check is needed here because the count byte already proved there
                // are at least 2 fields.
                if (!PackData.matchType(unpack.unpackFieldType().baseType, (byte) 4)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                int n_coms_COUT = unpack.unpackInt();
                // Same 0..10485760 bound as in __unpackGetCommentList, applied before the list
                // grows.
                if (n_coms_COUT > 10485760 || n_coms_COUT < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // Items are appended after any existing entries; the caller clears coms_COUT
                // between pages if it wants only the current page.
                coms_COUT.ensureCapacity(n_coms_COUT);
                for (int __COUT_i = 0; __COUT_i < n_coms_COUT; __COUT_i++) {
                    CommentInfo __COUT_item = new CommentInfo();
                    __COUT_item.unpackData(unpack);
                    coms_COUT.add(__COUT_item);
                }
                return __tmp_httpStatusCode;
            } catch (PackException e) {
                if (__tmp_httpStatusCode != 0) {
                    err = __tmp_httpStatusCode;
                }
                return err;
            }
        } catch (PackException e2) {
            return err;
        }
    }

    /**
     * Decodes getThumbUps: one list field of ThumbUpUser records appended to infos_COUT, with the
     * same count bound and partial-fill behavior as __unpackGetCommentList.
     */
    public static int __unpackGetThumbUps(ResponseNode responseNode, ArrayList<ThumbUpUser> infos_COUT) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        int err = -90006;
        PackData unpack = new PackData();
        unpack.setInBuffer(responseNode.getRspdata());
        try {
            int __tmp_httpStatusCode = unpack.unpackInt();
            try {
                if (unpack.unpackByte() < 1) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                } else if (!PackData.matchType(unpack.unpackFieldType().baseType, (byte) 4)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                // A count outside 0..10485760 is rejected before ensureCapacity, leaving
                // infos_COUT untouched.
                int n_infos_COUT = unpack.unpackInt();
                if (n_infos_COUT > 10485760 || n_infos_COUT < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                infos_COUT.ensureCapacity(n_infos_COUT);
                for (int __COUT_i = 0; __COUT_i < n_infos_COUT; __COUT_i++) {
                    ThumbUpUser __COUT_item = new ThumbUpUser();
                    __COUT_item.unpackData(unpack);
                    infos_COUT.add(__COUT_item);
                }
                return __tmp_httpStatusCode;
            } catch (PackException e) {
                if (__tmp_httpStatusCode != 0) {
                    err = __tmp_httpStatusCode;
                }
                return err;
            }
        } catch (PackException e2) {
            return err;
        }
    }

    /**
     * Status-only decoding for thumbUp replies; the leading int is the entire result.
     */
    public static int __unpackThumbUp(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        int err = -90006;
        PackData unpack = new PackData();
        unpack.setInBuffer(responseNode.getRspdata());
        try {
            int __tmp_httpStatusCode = unpack.unpackInt();
            return __tmp_httpStatusCode;
        } catch (PackException e) {
            return err;
        }
    }

    /**
     * Status-only decoding for thumbUpComment replies, same rules as __unpackThumbUp.
     */
    public static int __unpackThumbUpComment(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        int err = -90006;
        PackData unpack = new PackData();
        unpack.setInBuffer(responseNode.getRspdata());
        try {
            int __tmp_httpStatusCode = unpack.unpackInt();
            return __tmp_httpStatusCode;
        } catch (PackException e) {
            return err;
        }
    }

    /**
     * Status-only decoding for thumbUpSubComment replies, same rules as __unpackThumbUp.
     */
    public static int __unpackThumbUpSubComment(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        int err = -90006;
        PackData unpack = new PackData();
        unpack.setInBuffer(responseNode.getRspdata());
        try {
            int __tmp_httpStatusCode = unpack.unpackInt();
            return __tmp_httpStatusCode;
        } catch (PackException e) {
            return err;
        }
    }

    /**
     * Encodes addComment as four fields: fileId tagged 3, type tagged 2, commentid tagged 2 and
     * info tagged 6. The buffer is the sum of the value sizes plus 5 header bytes, one count byte
     * and four tags. info must be non-null, since its size() is read first.
     */
    public static byte[] __packAddComment(String fileId, int type, long commentid, CommentInfo info) {
        PackData c = new PackData();
        byte[] buf = new byte[PackData.sizeString(fileId) + 5 + PackData.sizeInt(type) + PackData.sizeLong(commentid) + info.size()];
        c.setOutBuffer(buf);
        // The first byte is the field count and must equal the number of tag-value pairs written
        // after it; changing the field list means changing this byte, the tag writes and the fixed
        // term in the size sum together.
        c.packByte((byte) 4);
        c.packByte((byte) 3);
        c.packString(fileId);
        c.packByte((byte) 2);
        c.packInt(type);
        c.packByte((byte) 2);
        c.packLong(commentid);
        c.packByte((byte) 6);
        // The struct writes its own bytes, and they must total exactly info.size() to fill the
        // buffer sized above.
        info.packData(c);
        return buf;
    }

    /**
     * Same layout as __packAddComment, with a SubCommentInfo as the tag-6 fourth field; subinfo
     * must be non-null because its size() is read before packing.
     */
    public static byte[] __packAddSubComment(String fileId, int type, long commentid, SubCommentInfo subinfo) {
        PackData c = new PackData();
        byte[] buf = new byte[PackData.sizeString(fileId) + 5 + PackData.sizeInt(type) + PackData.sizeLong(commentid) + subinfo.size()];
        c.setOutBuffer(buf);
        c.packByte((byte) 4);
        c.packByte((byte) 3);
        c.packString(fileId);
        c.packByte((byte) 2);
        c.packInt(type);
        c.packByte((byte) 2);
        c.packLong(commentid);
        c.packByte((byte) 6);
        subinfo.packData(c);
        return buf;
    }

    /**
     * Three fields: fileId, type and userId. The nested sum in the size works out to 4 header
     * bytes, one count byte and three tags.
     */
    public static byte[] __packCancelThumbUp(String fileId, int type, String userId) {
        PackData c = new PackData();
        byte[] buf = new byte[((PackData.sizeString(fileId) + ((((1 + 1) + 1) + 1) + PackData.sizeInt(type))) + PackData.sizeString(userId))];
        c.setOutBuffer(buf);
        c.packByte((byte) 3);
        c.packByte((byte) 3);
        c.packString(fileId);
        c.packByte((byte) 2);
        c.packInt(type);
        c.packByte((byte) 3);
        c.packString(userId);
        return buf;
    }

    /**
     * Four fields: fileId, type, commentid and userId, giving 5 header bytes (count plus four
     * tags).
     */
    public static byte[] __packCancelThumbUpComment(String fileId, int type, long commentid, String userId) {
        PackData c = new PackData();
        byte[] buf = new byte[PackData.sizeString(fileId) + 5 + PackData.sizeInt(type) + PackData.sizeLong(commentid) + PackData.sizeString(userId)];
        c.setOutBuffer(buf);
        c.packByte((byte) 4);
        c.packByte((byte) 3);
        c.packString(fileId);
        c.packByte((byte) 2);
        c.packInt(type);
        c.packByte((byte) 2);
        c.packLong(commentid);
        c.packByte((byte) 3);
        c.packString(userId);
        return buf;
    }

    /**
     * Five fields, so the count byte is 5 and the fixed size term is 6; both ids are longs written
     * after tag 2.
     */
    public static byte[] __packCancelThumbUpSubComment(String fileId, int type, long commentid, long subcommentid, String userId) {
        PackData c = new PackData();
        byte[] buf = new byte[PackData.sizeString(fileId) + 6 + PackData.sizeInt(type) + PackData.sizeLong(commentid) + PackData.sizeLong(subcommentid) + PackData.sizeString(userId)];
        c.setOutBuffer(buf);
        c.packByte((byte) 5);
        c.packByte((byte) 3);
        c.packString(fileId);
        c.packByte((byte) 2);
        c.packInt(type);
        c.packByte((byte) 2);
        c.packLong(commentid);
        c.packByte((byte) 2);
        c.packLong(subcommentid);
        c.packByte((byte) 3);
        c.packString(userId);
        return buf;
    }

    /**
     * Three fields, count 3, fixed term 4: one count byte plus three tags.
     */
    public static byte[] __packDelComment(String fileId, int type, long commentid) {
        PackData c = new PackData();
        byte[] buf = new byte[PackData.sizeString(fileId) + 4 + PackData.sizeInt(type) + PackData.sizeLong(commentid)];
        c.setOutBuffer(buf);
        c.packByte((byte) 3);
        c.packByte((byte) 3);
        c.packString(fileId);
        c.packByte((byte) 2);
        c.packInt(type);
        c.packByte((byte) 2);
        c.packLong(commentid);
        return buf;
    }

    /**
     * Two fields, fileId and type, with 3 header bytes. The bytes match __packGetCommentCount and
     * __packGetThumbUps exactly; the operations differ only by the method name passed to invoke or
     * asyncCall.
     */
    public static byte[] __packDelCommentList(String fileId, int type) {
        PackData c = new PackData();
        byte[] buf = new byte[PackData.sizeString(fileId) + 3 + PackData.sizeInt(type)];
        c.setOutBuffer(buf);
        c.packByte((byte) 2);
        c.packByte((byte) 3);
        c.packString(fileId);
        c.packByte((byte) 2);
        c.packInt(type);
        return buf;
    }

    public static byte[] __packDelSubComment(String fileId, int type, long commentid, long subcommentid) {
        PackData c = new PackData();
        byte[] buf = new byte[PackData.sizeString(fileId) + 5 + PackData.sizeInt(type) + PackData.sizeLong(commentid) + PackData.sizeLong(subcommentid)];
        c.setOutBuffer(buf);
        c.packByte((byte) 4);
        c.packByte((byte) 3);
        c.packString(fileId);
        c.packByte((byte) 2);
        c.packInt(type);
        c.packByte((byte) 2);
        c.packLong(commentid);
        c.packByte((byte) 2);
        c.packLong(subcommentid);
        return buf;
    }

    /**
     * Same two-field body as __packDelCommentList; the "getCommentCount" method name, not anything
     * in these bytes, selects the operation.
     */
    public static byte[] __packGetCommentCount(String fileId, int type) {
        PackData c = new PackData();
        byte[] buf = new byte[PackData.sizeString(fileId) + 3 + PackData.sizeInt(type)];
        c.setOutBuffer(buf);
        c.packByte((byte) 2);
        c.packByte((byte) 3);
        c.packString(fileId);
        c.packByte((byte) 2);
        c.packInt(type);
        return buf;
    }

    /**
     * The field-count byte doubles as the flag that decides whether the trailing boolean is
     * present. Worked size: ascending true gives count 2 and no extra bytes; ascending false gives
     * count 3 and 2 extra bytes for tag 1 and the packed boolean.
     */
    public static byte[] __packGetCommentList(String fileId, int type, boolean ascending) {
        PackData c = new PackData();
        // the boolean field is only written when it is false
        byte flag = 3;
        if (ascending) {
            flag = 2;
        }
        byte[] buf = new byte[PackData.sizeString(fileId) + 3 + PackData.sizeInt(type) + (flag == 2 ? 0 : 2)];
        c.setOutBuffer(buf);
        c.packByte(flag);
        c.packByte((byte) 3);
        c.packString(fileId);
        c.packByte((byte) 2);
        c.packInt(type);
        // This test must stay in step with the size term above; writing the boolean while the
        // count byte is 2 would overrun the buffer.
        if (flag != 2) {
            c.packByte((byte) 1);
            c.packBool(ascending);
        }
        return buf;
    }

    /**
     * Four or five fields: fileId, type, offset and count, then ascending only when false. The
     * count byte is 4 when ascending and 5 otherwise, with 2 extra buffer bytes in the latter
     * case. offset and count are sent as given, with no range check here.
     */
    public static byte[] __packGetCommentListByPage(String fileId, int type, int offset, int count, boolean ascending) {
        PackData c = new PackData();
        // the boolean field is only written when it is false
        byte flag = 5;
        if (ascending) {
            flag = 4;
        }
        byte[] buf = new byte[PackData.sizeString(fileId) + 5 + PackData.sizeInt(type) + PackData.sizeInt(offset) + PackData.sizeInt(count) + (flag == 4 ? 0 : 2)];
        c.setOutBuffer(buf);
        c.packByte(flag);
        c.packByte((byte) 3);
        c.packString(fileId);
        c.packByte((byte) 2);
        c.packInt(type);
        c.packByte((byte) 2);
        c.packInt(offset);
        c.packByte((byte) 2);
        c.packInt(count);
        // Keyed on the same count byte as the size term, mirroring __packGetCommentList.
        if (flag != 4) {
            c.packByte((byte) 1);
            c.packBool(ascending);
        }
        return buf;
    }

    /**
     * Same two-field body as __packGetCommentCount, routed by the "getThumbUps" method name.
     */
    public static byte[] __packGetThumbUps(String fileId, int type) {
        PackData c = new PackData();
        byte[] buf = new byte[PackData.sizeString(fileId) + 3 + PackData.sizeInt(type)];
        c.setOutBuffer(buf);
        c.packByte((byte) 2);
        c.packByte((byte) 3);
        c.packString(fileId);
        c.packByte((byte) 2);
        c.packInt(type);
        return buf;
    }

    /**
     * Four fields: fileId, type, userId and userName, with the two strings tagged 3; the fixed
     * term is 5.
     */
    public static byte[] __packThumbUp(String fileId, int type, String userId, String userName) {
        PackData c = new PackData();
        byte[] buf = new byte[PackData.sizeString(fileId) + 5 + PackData.sizeInt(type) + PackData.sizeString(userId) + PackData.sizeString(userName)];
        c.setOutBuffer(buf);
        c.packByte((byte) 4);
        c.packByte((byte) 3);
        c.packString(fileId);
        c.packByte((byte) 2);
        c.packInt(type);
        c.packByte((byte) 3);
        c.packString(userId);
        c.packByte((byte) 3);
        c.packString(userName);
        return buf;
    }

    /**
     * Five fields, commentid coming between type and the user strings; the fixed term is 6.
     */
    public static byte[] __packThumbUpComment(String fileId, int type, long commentid, String userId, String userName) {
        PackData c = new PackData();
        byte[] buf = new byte[PackData.sizeString(fileId) + 6 + PackData.sizeInt(type) + PackData.sizeLong(commentid) + PackData.sizeString(userId) + PackData.sizeString(userName)];
        c.setOutBuffer(buf);
        c.packByte((byte) 5);
        c.packByte((byte) 3);
        c.packString(fileId);
        c.packByte((byte) 2);
        c.packInt(type);
        c.packByte((byte) 2);
        c.packLong(commentid);
        c.packByte((byte) 3);
        c.packString(userId);
        c.packByte((byte) 3);
        c.packString(userName);
        return buf;
    }

    /**
     * Six fields, the longest request here: fileId, type, commentid, subcommentid, userId and
     * userName; count byte 6, fixed term 7.
     */
    public static byte[] __packThumbUpSubComment(String fileId, int type, long commentid, long subcommentid, String userId, String userName) {
        PackData c = new PackData();
        byte[] buf = new byte[PackData.sizeString(fileId) + 7 + PackData.sizeInt(type) + PackData.sizeLong(commentid) + PackData.sizeLong(subcommentid) + PackData.sizeString(userId) + PackData.sizeString(userName)];
        c.setOutBuffer(buf);
        c.packByte((byte) 6);
        c.packByte((byte) 3);
        c.packString(fileId);
        c.packByte((byte) 2);
        c.packInt(type);
        c.packByte((byte) 2);
        c.packLong(commentid);
        c.packByte((byte) 2);
        c.packLong(subcommentid);
        c.packByte((byte) 3);
        c.packString(userId);
        c.packByte((byte) 3);
        c.packString(userName);
        return buf;
    }

    /**
     * Guards creation of the shared instance in get(); once uniqInstance is set, get() no longer
     * takes it.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * volatile, so a thread that sees a non-null reference on get()'s unlocked fast path also sees
     * the fully constructed object.
     */
    private static volatile CloudDiskCommentClient uniqInstance = null;

    /**
     * Double-checked creation: the unlocked read serves every call after the first, and the second
     * check under the lock stops two racing threads from each building an instance. The instance
     * is made with the no-argument constructor and never replaced.
     */
    public static CloudDiskCommentClient get() {
        if (uniqInstance != null) {
            return uniqInstance;
        }
        uniqLock_.lock();
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new CloudDiskCommentClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    /**
     * Blocking form using the defaults every short overload in this class passes: timeout 10000
     * and sync true.
     */
    public int addComment(String fileId, int type, long commentid, CommentInfo info, CommentInfo commentInfo_COUT) {
        return addComment(fileId, type, commentid, info, commentInfo_COUT, 10000, true);
    }

    /**
     * Packs, sends to service "CloudDiskComment" method "addComment" through the inherited invoke,
     * and decodes the returned node; the int follows __unpackAddComment's order of retcode, then
     * status, then -90006.
     */
    public int addComment(String fileId, int type, long commentid, CommentInfo info, CommentInfo commentInfo_COUT, int timeout, boolean sync) {
        byte[] reqdata_addComment = __packAddComment(fileId, type, commentid, info);
        ResponseNode rsp_addComment = invoke("CloudDiskComment", "addComment", reqdata_addComment, timeout, sync);
        return __unpackAddComment(rsp_addComment, commentInfo_COUT);
    }

    /**
     * Defaults as above; subId_COUT receives the new id only when decoding reaches that field.
     */
    public int addSubComment(String fileId, int type, long commentid, SubCommentInfo subinfo, LongHolder subId_COUT) {
        return addSubComment(fileId, type, commentid, subinfo, subId_COUT, 10000, true);
    }

    /**
     * Same pack, invoke, unpack sequence; the "addSubComment" string must match the one
     * async_addSubComment sends.
     */
    public int addSubComment(String fileId, int type, long commentid, SubCommentInfo subinfo, LongHolder subId_COUT, int timeout, boolean sync) {
        byte[] reqdata_addSubComment = __packAddSubComment(fileId, type, commentid, subinfo);
        ResponseNode rsp_addSubComment = invoke("CloudDiskComment", "addSubComment", reqdata_addSubComment, timeout, sync);
        return __unpackAddSubComment(rsp_addSubComment, subId_COUT);
    }

    /**
     * Default timeout 10000, sync true; the returned int is the only result.
     */
    public int cancelThumbUp(String fileId, int type, String userId) {
        return cancelThumbUp(fileId, type, userId, 10000, true);
    }

    /**
     * The reply carries no fields, so the return is the retcode, the status or -90006.
     */
    public int cancelThumbUp(String fileId, int type, String userId, int timeout, boolean sync) {
        byte[] reqdata_cancelThumbUp = __packCancelThumbUp(fileId, type, userId);
        ResponseNode rsp_cancelThumbUp = invoke("CloudDiskComment", "cancelThumbUp", reqdata_cancelThumbUp, timeout, sync);
        return __unpackCancelThumbUp(rsp_cancelThumbUp);
    }

    /**
     * Default-timeout blocking form of cancelThumbUpComment.
     */
    public int cancelThumbUpComment(String fileId, int type, long commentid, String userId) {
        return cancelThumbUpComment(fileId, type, commentid, userId, 10000, true);
    }

    /**
     * Packs four fields, invokes "cancelThumbUpComment", returns the status-only decode.
     */
    public int cancelThumbUpComment(String fileId, int type, long commentid, String userId, int timeout, boolean sync) {
        byte[] reqdata_cancelThumbUpComment = __packCancelThumbUpComment(fileId, type, commentid, userId);
        ResponseNode rsp_cancelThumbUpComment = invoke("CloudDiskComment", "cancelThumbUpComment", reqdata_cancelThumbUpComment, timeout, sync);
        return __unpackCancelThumbUpComment(rsp_cancelThumbUpComment);
    }

    /**
     * Default-timeout blocking form of cancelThumbUpSubComment.
     */
    public int cancelThumbUpSubComment(String fileId, int type, long commentid, long subcommentid, String userId) {
        return cancelThumbUpSubComment(fileId, type, commentid, subcommentid, userId, 10000, true);
    }

    /**
     * Packs five fields, invokes "cancelThumbUpSubComment", returns the status-only decode.
     */
    public int cancelThumbUpSubComment(String fileId, int type, long commentid, long subcommentid, String userId, int timeout, boolean sync) {
        byte[] reqdata_cancelThumbUpSubComment = __packCancelThumbUpSubComment(fileId, type, commentid, subcommentid, userId);
        ResponseNode rsp_cancelThumbUpSubComment = invoke("CloudDiskComment", "cancelThumbUpSubComment", reqdata_cancelThumbUpSubComment, timeout, sync);
        return __unpackCancelThumbUpSubComment(rsp_cancelThumbUpSubComment);
    }

    /**
     * Default-timeout blocking form of delComment.
     */
    public int delComment(String fileId, int type, long commentid) {
        return delComment(fileId, type, commentid, 10000, true);
    }

    /**
     * Packs fileId, type and commentid, invokes "delComment", returns the status-only decode.
     */
    public int delComment(String fileId, int type, long commentid, int timeout, boolean sync) {
        byte[] reqdata_delComment = __packDelComment(fileId, type, commentid);
        ResponseNode rsp_delComment = invoke("CloudDiskComment", "delComment", reqdata_delComment, timeout, sync);
        return __unpackDelComment(rsp_delComment);
    }

    /**
     * Default-timeout blocking form of delCommentList.
     */
    public int delCommentList(String fileId, int type) {
        return delCommentList(fileId, type, 10000, true);
    }

    /**
     * Sends only fileId and type under "delCommentList"; no comment id is involved.
     */
    public int delCommentList(String fileId, int type, int timeout, boolean sync) {
        byte[] reqdata_delCommentList = __packDelCommentList(fileId, type);
        ResponseNode rsp_delCommentList = invoke("CloudDiskComment", "delCommentList", reqdata_delCommentList, timeout, sync);
        return __unpackDelCommentList(rsp_delCommentList);
    }

    /**
     * Default-timeout blocking form of delSubComment.
     */
    public int delSubComment(String fileId, int type, long commentid, long subcommentid) {
        return delSubComment(fileId, type, commentid, subcommentid, 10000, true);
    }

    /**
     * Packs both ids, invokes "delSubComment", returns the status-only decode.
     */
    public int delSubComment(String fileId, int type, long commentid, long subcommentid, int timeout, boolean sync) {
        byte[] reqdata_delSubComment = __packDelSubComment(fileId, type, commentid, subcommentid);
        ResponseNode rsp_delSubComment = invoke("CloudDiskComment", "delSubComment", reqdata_delSubComment, timeout, sync);
        return __unpackDelSubComment(rsp_delSubComment);
    }

    /**
     * Default-timeout form; count_COUT must be non-null.
     */
    public int getCommentCount(String fileId, int type, IntHolder count_COUT) {
        return getCommentCount(fileId, type, count_COUT, 10000, true);
    }

    /**
     * count_COUT is written only when the reply's count field decodes fully.
     */
    public int getCommentCount(String fileId, int type, IntHolder count_COUT, int timeout, boolean sync) {
        byte[] reqdata_getCommentCount = __packGetCommentCount(fileId, type);
        ResponseNode rsp_getCommentCount = invoke("CloudDiskComment", "getCommentCount", reqdata_getCommentCount, timeout, sync);
        return __unpackGetCommentCount(rsp_getCommentCount, count_COUT);
    }

    /**
     * Default-timeout form; results are appended to coms_COUT.
     */
    public int getCommentList(String fileId, int type, boolean ascending, ArrayList<CommentInfo> coms_COUT) {
        return getCommentList(fileId, type, ascending, coms_COUT, 10000, true);
    }

    /**
     * ascending decides whether the request carries 2 or 3 fields; decoded comments are appended
     * to coms_COUT, possibly partially on error.
     */
    public int getCommentList(String fileId, int type, boolean ascending, ArrayList<CommentInfo> coms_COUT, int timeout, boolean sync) {
        byte[] reqdata_getCommentList = __packGetCommentList(fileId, type, ascending);
        ResponseNode rsp_getCommentList = invoke("CloudDiskComment", "getCommentList", reqdata_getCommentList, timeout, sync);
        return __unpackGetCommentList(rsp_getCommentList, coms_COUT);
    }

    /**
     * Default-timeout form of the paged query.
     */
    public int getCommentListByPage(String fileId, int type, int offset, int count, boolean ascending, IntHolder total_COUT, ArrayList<CommentInfo> coms_COUT) {
        return getCommentListByPage(fileId, type, offset, count, ascending, total_COUT, coms_COUT, 10000, true);
    }

    /**
     * total_COUT may already hold the new total even when this returns an error code, since its
     * decoder sets it before reading the list.
     */
    public int getCommentListByPage(String fileId, int type, int offset, int count, boolean ascending, IntHolder total_COUT, ArrayList<CommentInfo> coms_COUT, int timeout, boolean sync) {
        byte[] reqdata_getCommentListByPage = __packGetCommentListByPage(fileId, type, offset, count, ascending);
        ResponseNode rsp_getCommentListByPage = invoke("CloudDiskComment", "getCommentListByPage", reqdata_getCommentListByPage, timeout, sync);
        return __unpackGetCommentListByPage(rsp_getCommentListByPage, total_COUT, coms_COUT);
    }

    /**
     * Default-timeout form; infos_COUT is appended to, not replaced.
     */
    public int getThumbUps(String fileId, int type, ArrayList<ThumbUpUser> infos_COUT) {
        return getThumbUps(fileId, type, infos_COUT, 10000, true);
    }

    /**
     * Packs fileId and type, invokes "getThumbUps", and appends decoded ThumbUpUser records.
     */
    public int getThumbUps(String fileId, int type, ArrayList<ThumbUpUser> infos_COUT, int timeout, boolean sync) {
        byte[] reqdata_getThumbUps = __packGetThumbUps(fileId, type);
        ResponseNode rsp_getThumbUps = invoke("CloudDiskComment", "getThumbUps", reqdata_getThumbUps, timeout, sync);
        return __unpackGetThumbUps(rsp_getThumbUps, infos_COUT);
    }

    /**
     * Default-timeout blocking form of thumbUp.
     */
    public int thumbUp(String fileId, int type, String userId, String userName) {
        return thumbUp(fileId, type, userId, userName, 10000, true);
    }

    /**
     * Packs four fields including userName, invokes "thumbUp", returns the status-only decode.
     */
    public int thumbUp(String fileId, int type, String userId, String userName, int timeout, boolean sync) {
        byte[] reqdata_thumbUp = __packThumbUp(fileId, type, userId, userName);
        ResponseNode rsp_thumbUp = invoke("CloudDiskComment", "thumbUp", reqdata_thumbUp, timeout, sync);
        return __unpackThumbUp(rsp_thumbUp);
    }

    /**
     * Default-timeout blocking form of thumbUpComment.
     */
    public int thumbUpComment(String fileId, int type, long commentid, String userId, String userName) {
        return thumbUpComment(fileId, type, commentid, userId, userName, 10000, true);
    }

    /**
     * Packs five fields, invokes "thumbUpComment", returns the status-only decode.
     */
    public int thumbUpComment(String fileId, int type, long commentid, String userId, String userName, int timeout, boolean sync) {
        byte[] reqdata_thumbUpComment = __packThumbUpComment(fileId, type, commentid, userId, userName);
        ResponseNode rsp_thumbUpComment = invoke("CloudDiskComment", "thumbUpComment", reqdata_thumbUpComment, timeout, sync);
        return __unpackThumbUpComment(rsp_thumbUpComment);
    }

    /**
     * Default-timeout blocking form of thumbUpSubComment.
     */
    public int thumbUpSubComment(String fileId, int type, long commentid, long subcommentid, String userId, String userName) {
        return thumbUpSubComment(fileId, type, commentid, subcommentid, userId, userName, 10000, true);
    }

    /**
     * Packs six fields, invokes "thumbUpSubComment", returns the status-only decode.
     */
    public int thumbUpSubComment(String fileId, int type, long commentid, long subcommentid, String userId, String userName, int timeout, boolean sync) {
        byte[] reqdata_thumbUpSubComment = __packThumbUpSubComment(fileId, type, commentid, subcommentid, userId, userName);
        ResponseNode rsp_thumbUpSubComment = invoke("CloudDiskComment", "thumbUpSubComment", reqdata_thumbUpSubComment, timeout, sync);
        return __unpackThumbUpSubComment(rsp_thumbUpSubComment);
    }

    /**
     * Asynchronous form with the same 10000 and true defaults; the request is packed on the
     * calling thread, so a null info throws here before anything is sent.
     */
    public boolean async_addComment(String fileId, int type, long commentid, CommentInfo info, AddCommentCallback callback) {
        return async_addComment(fileId, type, commentid, info, callback, 10000, true);
    }

    /**
     * No reply is decoded in this method; the boolean is exactly what asyncCall returns, and the
     * sync flag passes through unchanged.
     */
    public boolean async_addComment(String fileId, int type, long commentid, CommentInfo info, AddCommentCallback callback, int timeout, boolean sync) {
        byte[] reqdata_addComment = __packAddComment(fileId, type, commentid, info);
        boolean result = asyncCall("CloudDiskComment", "addComment", reqdata_addComment, callback, timeout, sync);
        return result;
    }

    public boolean async_addSubComment(String fileId, int type, long commentid, SubCommentInfo subinfo, AddSubCommentCallback callback) {
        return async_addSubComment(fileId, type, commentid, subinfo, callback, 10000, true);
    }

    /**
     * Packs with __packAddSubComment and hands the bytes and callback to asyncCall under
     * "addSubComment".
     */
    public boolean async_addSubComment(String fileId, int type, long commentid, SubCommentInfo subinfo, AddSubCommentCallback callback, int timeout, boolean sync) {
        byte[] reqdata_addSubComment = __packAddSubComment(fileId, type, commentid, subinfo);
        boolean result = asyncCall("CloudDiskComment", "addSubComment", reqdata_addSubComment, callback, timeout, sync);
        return result;
    }

    public boolean async_cancelThumbUp(String fileId, int type, String userId, CancelThumbUpCallback callback) {
        return async_cancelThumbUp(fileId, type, userId, callback, 10000, true);
    }

    /**
     * Packs three fields and queues "cancelThumbUp"; the boolean reflects only asyncCall's result.
     */
    public boolean async_cancelThumbUp(String fileId, int type, String userId, CancelThumbUpCallback callback, int timeout, boolean sync) {
        byte[] reqdata_cancelThumbUp = __packCancelThumbUp(fileId, type, userId);
        boolean result = asyncCall("CloudDiskComment", "cancelThumbUp", reqdata_cancelThumbUp, callback, timeout, sync);
        return result;
    }

    public boolean async_cancelThumbUpComment(String fileId, int type, long commentid, String userId, CancelThumbUpCommentCallback callback) {
        return async_cancelThumbUpComment(fileId, type, commentid, userId, callback, 10000, true);
    }

    /**
     * Queues "cancelThumbUpComment" with the packed four-field body and the callback.
     */
    public boolean async_cancelThumbUpComment(String fileId, int type, long commentid, String userId, CancelThumbUpCommentCallback callback, int timeout, boolean sync) {
        byte[] reqdata_cancelThumbUpComment = __packCancelThumbUpComment(fileId, type, commentid, userId);
        boolean result = asyncCall("CloudDiskComment", "cancelThumbUpComment", reqdata_cancelThumbUpComment, callback, timeout, sync);
        return result;
    }

    public boolean async_cancelThumbUpSubComment(String fileId, int type, long commentid, long subcommentid, String userId, CancelThumbUpSubCommentCallback callback) {
        return async_cancelThumbUpSubComment(fileId, type, commentid, subcommentid, userId, callback, 10000, true);
    }

    /**
     * Queues "cancelThumbUpSubComment" with the packed five-field body and the callback.
     */
    public boolean async_cancelThumbUpSubComment(String fileId, int type, long commentid, long subcommentid, String userId, CancelThumbUpSubCommentCallback callback, int timeout, boolean sync) {
        byte[] reqdata_cancelThumbUpSubComment = __packCancelThumbUpSubComment(fileId, type, commentid, subcommentid, userId);
        boolean result = asyncCall("CloudDiskComment", "cancelThumbUpSubComment", reqdata_cancelThumbUpSubComment, callback, timeout, sync);
        return result;
    }

    public boolean async_delComment(String fileId, int type, long commentid, DelCommentCallback callback) {
        return async_delComment(fileId, type, commentid, callback, 10000, true);
    }

    /**
     * Queues "delComment"; the request bytes are identical to the blocking form's.
     */
    public boolean async_delComment(String fileId, int type, long commentid, DelCommentCallback callback, int timeout, boolean sync) {
        byte[] reqdata_delComment = __packDelComment(fileId, type, commentid);
        boolean result = asyncCall("CloudDiskComment", "delComment", reqdata_delComment, callback, timeout, sync);
        return result;
    }

    public boolean async_delCommentList(String fileId, int type, DelCommentListCallback callback) {
        return async_delCommentList(fileId, type, callback, 10000, true);
    }

    /**
     * Queues "delCommentList" with the two-field body.
     */
    public boolean async_delCommentList(String fileId, int type, DelCommentListCallback callback, int timeout, boolean sync) {
        byte[] reqdata_delCommentList = __packDelCommentList(fileId, type);
        boolean result = asyncCall("CloudDiskComment", "delCommentList", reqdata_delCommentList, callback, timeout, sync);
        return result;
    }

    public boolean async_delSubComment(String fileId, int type, long commentid, long subcommentid, DelSubCommentCallback callback) {
        return async_delSubComment(fileId, type, commentid, subcommentid, callback, 10000, true);
    }

    /**
     * Queues "delSubComment" with both ids packed.
     */
    public boolean async_delSubComment(String fileId, int type, long commentid, long subcommentid, DelSubCommentCallback callback, int timeout, boolean sync) {
        byte[] reqdata_delSubComment = __packDelSubComment(fileId, type, commentid, subcommentid);
        boolean result = asyncCall("CloudDiskComment", "delSubComment", reqdata_delSubComment, callback, timeout, sync);
        return result;
    }

    public boolean async_getCommentCount(String fileId, int type, GetCommentCountCallback callback) {
        return async_getCommentCount(fileId, type, callback, 10000, true);
    }

    /**
     * Queues "getCommentCount"; the count is not read here.
     */
    public boolean async_getCommentCount(String fileId, int type, GetCommentCountCallback callback, int timeout, boolean sync) {
        byte[] reqdata_getCommentCount = __packGetCommentCount(fileId, type);
        boolean result = asyncCall("CloudDiskComment", "getCommentCount", reqdata_getCommentCount, callback, timeout, sync);
        return result;
    }

    public boolean async_getCommentList(String fileId, int type, boolean ascending, GetCommentListCallback callback) {
        return async_getCommentList(fileId, type, ascending, callback, 10000, true);
    }

    /**
     * Queues "getCommentList"; ascending still controls whether the boolean field is packed.
     */
    public boolean async_getCommentList(String fileId, int type, boolean ascending, GetCommentListCallback callback, int timeout, boolean sync) {
        byte[] reqdata_getCommentList = __packGetCommentList(fileId, type, ascending);
        boolean result = asyncCall("CloudDiskComment", "getCommentList", reqdata_getCommentList, callback, timeout, sync);
        return result;
    }

    public boolean async_getCommentListByPage(String fileId, int type, int offset, int count, boolean ascending, GetCommentListByPageCallback callback) {
        return async_getCommentListByPage(fileId, type, offset, count, ascending, callback, 10000, true);
    }

    /**
     * Queues "getCommentListByPage" with offset and count sent unchecked.
     */
    public boolean async_getCommentListByPage(String fileId, int type, int offset, int count, boolean ascending, GetCommentListByPageCallback callback, int timeout, boolean sync) {
        byte[] reqdata_getCommentListByPage = __packGetCommentListByPage(fileId, type, offset, count, ascending);
        boolean result = asyncCall("CloudDiskComment", "getCommentListByPage", reqdata_getCommentListByPage, callback, timeout, sync);
        return result;
    }

    public boolean async_getThumbUps(String fileId, int type, GetThumbUpsCallback callback) {
        return async_getThumbUps(fileId, type, callback, 10000, true);
    }

    /**
     * Queues "getThumbUps" with the two-field body.
     */
    public boolean async_getThumbUps(String fileId, int type, GetThumbUpsCallback callback, int timeout, boolean sync) {
        byte[] reqdata_getThumbUps = __packGetThumbUps(fileId, type);
        boolean result = asyncCall("CloudDiskComment", "getThumbUps", reqdata_getThumbUps, callback, timeout, sync);
        return result;
    }

    public boolean async_thumbUp(String fileId, int type, String userId, String userName, ThumbUpCallback callback) {
        return async_thumbUp(fileId, type, userId, userName, callback, 10000, true);
    }

    /**
     * Queues "thumbUp" with the four-field body.
     */
    public boolean async_thumbUp(String fileId, int type, String userId, String userName, ThumbUpCallback callback, int timeout, boolean sync) {
        byte[] reqdata_thumbUp = __packThumbUp(fileId, type, userId, userName);
        boolean result = asyncCall("CloudDiskComment", "thumbUp", reqdata_thumbUp, callback, timeout, sync);
        return result;
    }

    public boolean async_thumbUpComment(String fileId, int type, long commentid, String userId, String userName, ThumbUpCommentCallback callback) {
        return async_thumbUpComment(fileId, type, commentid, userId, userName, callback, 10000, true);
    }

    /**
     * Queues "thumbUpComment" with the five-field body.
     */
    public boolean async_thumbUpComment(String fileId, int type, long commentid, String userId, String userName, ThumbUpCommentCallback callback, int timeout, boolean sync) {
        byte[] reqdata_thumbUpComment = __packThumbUpComment(fileId, type, commentid, userId, userName);
        boolean result = asyncCall("CloudDiskComment", "thumbUpComment", reqdata_thumbUpComment, callback, timeout, sync);
        return result;
    }

    public boolean async_thumbUpSubComment(String fileId, int type, long commentid, long subcommentid, String userId, String userName, ThumbUpSubCommentCallback callback) {
        return async_thumbUpSubComment(fileId, type, commentid, subcommentid, userId, userName, callback, 10000, true);
    }

    /**
     * Queues "thumbUpSubComment" with the six-field body; like every async_ method, it returns
     * asyncCall's boolean.
     */
    public boolean async_thumbUpSubComment(String fileId, int type, long commentid, long subcommentid, String userId, String userName, ThumbUpSubCommentCallback callback, int timeout, boolean sync) {
        byte[] reqdata_thumbUpSubComment = __packThumbUpSubComment(fileId, type, commentid, subcommentid, userId, userName);
        boolean result = asyncCall("CloudDiskComment", "thumbUpSubComment", reqdata_thumbUpSubComment, callback, timeout, sync);
        return result;
    }
}
