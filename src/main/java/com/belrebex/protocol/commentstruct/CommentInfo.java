/*
 * Defines a comment record that nests a sender, a recipient, and lists of attachments, replies,
 * members and thumb-up users, and converts it to and from a PackBuffer. packData writes a field
 * count, then tagged values; nested structs and list elements pack themselves through their own
 * packData. size() repeats the same layout decisions to predict the byte length. Trailing list or
 * recipient fields that are null are dropped by lowering the count. unpackData reads the count,
 * checks each tag, and rebuilds the lists from their encoded element counts.
 */
package com.belrebex.protocol.commentstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CommentInfo implements Packable{

    protected long commentId_;//评论ID
    protected long commentTime_;//评论时间
    protected String content_;//评论内容
    /**
     * fromUser_ and toUser_ start as empty objects, so packData and size() can call their methods
     * directly; fromUser_ is written in every case.
     */
    protected CommentUser fromUser_ = new CommentUser();//评论用户信息
    protected int status_;//记录状态
    /**
     * The list fields start as null. A null list at the end of the field order is dropped from the
     * count, while a null list that sits before a non-null field is written as an empty list.
     */
    protected ArrayList<AttachmentInfo> files_;//评论附件信息
    protected ArrayList<SubCommentInfo> subComments_;//回复信息
    protected CommentToUser toUser_ = new CommentToUser();//回复评论对象
    protected ArrayList<CommentToUser> vomembers_;
    protected ArrayList<ThumbUpUser> thumbupUsers_;//点赞用户列表

    /**
     * Returns the ten field names in the order packData writes them.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fields =  new ArrayList<String>(10);
        fields.add("commentId");
        fields.add("commentTime");
        fields.add("content");
        fields.add("fromUser");
        fields.add("status");
        fields.add("files");
        fields.add("subComments");
        fields.add("toUser");
        fields.add("vomembers");
        fields.add("thumbupUsers");
        return fields;
    }

    public long getCommentId() {
        return commentId_;
    }

    public long getCommentTime() {
        return commentTime_;
    }

    public String getContent() {
        return content_;
    }

    public ArrayList<AttachmentInfo> getFiles() {
        return files_;
    }

    public CommentUser getFromUser() {
        return fromUser_;
    }

    public int getStatus() {
        return status_;
    }

    public ArrayList<SubCommentInfo> getSubComments() {
        return subComments_;
    }

    public ArrayList<ThumbUpUser> getThumbupUsers() {
        return thumbupUsers_;
    }

    public CommentToUser getToUser() {
        return toUser_;
    }

    public ArrayList<CommentToUser> getVomembers() {
        return vomembers_;
    }

    @Override
    public void packData(PackBuffer packBuffer) {
        // trailing fields that are null are left out
        byte count;
        // Works backward from the last field to decide the count. Example: thumbupUsers_ is null
        // and vomembers_ is set, so the count is 9, all fields up to vomembers are written, and
        // thumbupUsers is left out. If thumbupUsers_ is set, the count is 10 and every earlier
        // null list is still written as empty.
        if(thumbupUsers_ == null) {
            count = (byte)9;
            if(vomembers_ == null) {
                count = (byte)8;
                if(toUser_ == null){
                    count = (byte)7;
                    if(subComments_ == null){
                        count = (byte)6;
                        if(files_ == null){
                            count = (byte)5;
                        }
                    }
                }
            }
        } else {
            count = (byte)10;
        }
        packBuffer.putByte(count);
        packBuffer.putByte((byte)2);
        packBuffer.putLong(commentId_);//commentId
        packBuffer.putByte((byte)2);
        packBuffer.putLong(commentTime_);//commentTime
        packBuffer.putByte((byte)3);
        packBuffer.putString(content_);//content
        // A nested struct is written as tag 6 followed by whatever the struct's own packData
        // writes, which includes its own field count.
        packBuffer.putByte((byte)6);
        fromUser_.packData(packBuffer);//fromUser
        packBuffer.putByte((byte)2);
        packBuffer.putInt(status_);//status
        if(count!=5) {
            // A list is written as tag 4, then tag 6 for its struct elements, then the element
            // count, then each element packed in turn.
            packBuffer.putByte((byte)4);
            packBuffer.putByte((byte)6);
            // This branch runs only when a later field forces files_ to be written while it is
            // null; a single 0 byte stands in for the element count.
            if (files_ == null) {
                packBuffer.putByte((byte)0);
            } else {
                packBuffer.putInt(files_.size());
                for (int i = 0; i < files_.size(); ++i) {
                    files_.get(i).packData(packBuffer);
                }
            }//files
            if(count!=6) {
                packBuffer.putByte((byte)4);
                packBuffer.putByte((byte)6);
                if (subComments_ == null) {
                    packBuffer.putByte((byte)0);
                } else {
                    packBuffer.putInt(subComments_.size());
                    for (int i = 0; i < subComments_.size(); ++i) {
                        subComments_.get(i).packData(packBuffer);
                    }
                }//subComments
                if(count!=7) {
                    // toUser_ is written as a single nested struct, with no list tags.
                    packBuffer.putByte((byte)6);
                    toUser_.packData(packBuffer);//toUser
                    if(count!=8) {
                        packBuffer.putByte((byte)4);
                        packBuffer.putByte((byte)6);
                        if (vomembers_ == null) {
                            packBuffer.putByte((byte)0);
                        } else {
                            packBuffer.putInt(vomembers_.size());
                            for (int i = 0; i < vomembers_.size(); ++i) {
                                vomembers_.get(i).packData(packBuffer);
                            }
                        }//vomembers
                        if(count!=9) {
                            packBuffer.putByte((byte)4);
                            packBuffer.putByte((byte)6);
                            if (thumbupUsers_ == null) {
                                packBuffer.putByte((byte)0);
                            } else {
                                packBuffer.putInt(thumbupUsers_.size());
                                for (int i = 0; i < thumbupUsers_.size(); ++i) {
                                    thumbupUsers_.get(i).packData(packBuffer);
                                }
                            }//thumbupUsers
                        }
                    }
                }
            }

        }
    }

    public void setCommentId(long commentId) {
        commentId_ = commentId;
    }

    public void setCommentTime(long commentTime) {
        commentTime_ = commentTime;
    }

    public void setContent(String content) {
        content_ = content;
    }

    public void setFiles(ArrayList<AttachmentInfo> files) {
        files_ = files;
    }

    public void setFromUser(CommentUser fromUser) {
        fromUser_ = fromUser;
    }

    public void setStatus(int status) {
        status_ = status;
    }

    public void setSubComments(ArrayList<SubCommentInfo> subComments) {
        subComments_ = subComments;
    }

    public void setThumbupUsers(ArrayList<ThumbUpUser> thumbupUsers) {
        thumbupUsers_ = thumbupUsers;
    }

    public void setToUser(CommentToUser toUser) {
        toUser_ = toUser;
    }

    public void setVomembers(ArrayList<CommentToUser> vomembers) {
        vomembers_ = vomembers;
    }

    @Override
    public int size() {
        byte count;
        if(thumbupUsers_ == null) {
            count = (byte)9;
            if(vomembers_ == null) {
                count = (byte)8;
                if(toUser_ == null){
                    count = (byte)7;
                    if(subComments_ == null){
                        count = (byte)6;
                        if(files_ == null){
                            count = (byte)5;
                        }
                    }
                }
            }
        } else {
            count = (byte)10;
        }
        // count byte plus the type tags of the five mandatory fields
        int size = 6;
        size += PackBuffer.sizeOfLong(commentId_);//commentId
        size += PackBuffer.sizeOfLong(commentTime_);//commentTime
        size += PackBuffer.sizeOfString(content_);//content
        size += fromUser_.size();//fromUser
        size += PackBuffer.sizeOfInt(status_);//status
        if(count!=5) {
            // Each list adds two bytes for its pair of tags, then either one byte for the null
            // placeholder or the size of the count int plus every element's size.
            size += 2;
            if (files_ == null) {
                size += 1;
            } else {
                size += PackBuffer.sizeOfInt(files_.size());
                for (int i = 0; i < files_.size(); ++i) {
                    size += files_.get(i).size();
                }
            }//files
            if(count!=6) {
                size += 2;
                if (subComments_ == null) {
                    size += 1;
                } else {
                    size += PackBuffer.sizeOfInt(subComments_.size());
                    for (int i = 0; i < subComments_.size(); ++i) {
                        size += subComments_.get(i).size();
                    }
                }//subComments
                if(count!=7) {
                    // toUser_ has only one tag byte, unlike the lists.
                    size += 1;
                    size += toUser_.size();//toUser
                    if(count!=8) {
                        size += 2;
                        if (vomembers_ == null) {
                            size += 1;
                        } else {
                            size += PackBuffer.sizeOfInt(vomembers_.size());
                            for (int i = 0; i < vomembers_.size(); ++i) {
                                size += vomembers_.get(i).size();
                            }
                        }//vomembers
                        if(count!=9) {
                            size += 2;
                            if (thumbupUsers_ == null) {
                                size += 1;
                            } else {
                                size += PackBuffer.sizeOfInt(thumbupUsers_.size());
                                for (int i = 0; i < thumbupUsers_.size(); ++i) {
                                    size += thumbupUsers_.get(i).size();
                                }
                            }//thumbupUsers
                        }
                    }
                }
            }

        }
        return size;
    }

    @Override
    public void unpackData(PackBuffer packBuffer) throws PackException {
        int i = 0;
        int count = packBuffer.getByte();
        // A count below five throws code 3, because the first five fields are always written.
        if (count >= 5) {
            if(PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2)) {
                commentId_ = packBuffer.getLong();//commentId
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if(PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2)) {
                commentTime_ = packBuffer.getLong();//commentTime
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if(PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3)) {
                content_ = packBuffer.getString();//content
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // fromUser_ is created if a setter left it null, and is then filled in place from the
            // buffer.
            if(PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)6)) {
                if(fromUser_ == null){
                    fromUser_ = new CommentUser();
                }
                fromUser_.unpackData(packBuffer);//fromUser
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if(PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2)) {
                status_ = packBuffer.getInt();//status
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (count >= 6) {
                if(PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)4)) {
                    // The encoded element count must be between 0 and 10485760, or reading stops
                    // with code 3 before any list is allocated.
                    int j = packBuffer.getInt();
                    if(j>10485760||j<0){
                        throw new PackException(3, "PACK_LENGTH_ERROR");
                    }
                    // When the count is 0, no list is created, so the field keeps its earlier
                    // value, which is null on a fresh object.
                    if(j>0){
                        files_ = new ArrayList<AttachmentInfo>(j);
                    }
                    for (int k = 0; k < j; ++k) {
                        // Each element is a new object that reads its own count-prefixed fields
                        // from the buffer, so the bytes for element k end exactly where element
                        // k+1 begins.
                        AttachmentInfo v = new AttachmentInfo();
                        v.unpackData(packBuffer);
                        files_.add(v);
                    }
                } else {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }//files
                if (count >= 7) {
                    if(PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)4)) {
                        int j = packBuffer.getInt();
                        if(j>10485760||j<0){
                            throw new PackException(3, "PACK_LENGTH_ERROR");
                        }
                        if(j>0){
                            subComments_ = new ArrayList<SubCommentInfo>(j);
                        }
                        for (int k = 0; k < j; ++k) {
                            SubCommentInfo v = new SubCommentInfo();
                            v.unpackData(packBuffer);
                            subComments_.add(v);
                        }
                    } else {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }//subComments
                    if (count >= 8) {
                        if(PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)6)) {
                            // As with fromUser_, a null toUser_ is replaced before being filled
                            // from the buffer.
                            if(toUser_ == null) {
                                toUser_ = new CommentToUser();
                            }
                            toUser_.unpackData(packBuffer);//toUser
                        } else {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        if (count >= 9) {
                            if(PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)4)) {
                                int j = packBuffer.getInt();
                                if(j>10485760||j<0){
                                    throw new PackException(3, "PACK_LENGTH_ERROR");
                                }
                                if(j>0){
                                    vomembers_ = new ArrayList<CommentToUser>(j);
                                }
                                for (int k = 0; k < j; ++k) {
                                    CommentToUser v = new CommentToUser();
                                    v.unpackData(packBuffer);
                                    vomembers_.add(v);
                                }
                            } else {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            }//vomembers
                            if (count >= 10) {
                                if(PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)4)) {
                                    int j = packBuffer.getInt();
                                    if(j>10485760||j<0){
                                        throw new PackException(3, "PACK_LENGTH_ERROR");
                                    }
                                    if(j>0){
                                        thumbupUsers_ = new ArrayList<ThumbUpUser>(j);
                                    }
                                    for (int k = 0; k < j; ++k) {
                                        ThumbUpUser v = new ThumbUpUser();
                                        v.unpackData(packBuffer);
                                        thumbupUsers_.add(v);
                                    }
                                } else {
                                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                }//thumbupUsers
                            }
                        }
                    }
                }
            }
        }
        else {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Any fields past the ten known ones are skipped, which leaves the buffer just after this
        // struct.
        i = 10;
        while(i < count) {
            packBuffer.skipField();
            ++i;
        }

    }
}
