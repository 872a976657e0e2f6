/*
 * Packs and unpacks an organization-to-app link: the app id, org id, lists of department ids and
 * user ids, and four optional trailing fields. packData writes a count byte, then each field as
 * type bytes plus its value. Trailing fields still at their defaults (empty string or 0) are
 * dropped from the end. size repeats that rule to report the same byte count. unpackData reads
 * fields in the same order, keeps current values for any fields absent from the record, and skips
 * fields beyond the eighth.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OrgAppRelation implements Packable
{
    protected String appId_;                //应用id
    protected long orgId_;	                //组织id
    /**
     * Holds a list of long values; a null list is sent as one zero byte rather than a count.
     */
    protected ArrayList<Long> deptIds_;	    //部门id	
    protected ArrayList<Long> uids_;		//人的id
    /**
     * The four trailing fields start at empty or 0, which are the values packData treats as unset
     * and may leave off.
     */
    protected String shourtcutId_ = "";     //快捷id
    protected long groupId_ = 0L;           //集合id.
    protected String uid_ = "";             //用户ID
    protected String name_ = "";            //自定义名称

    /**
     * Gives the names in the order packData writes the fields.
     */
    public static ArrayList<String> names() {
        ArrayList<String> nameList = new ArrayList<String>(8);
        nameList.add("app_id");
        nameList.add("org_id");
        nameList.add("dept_ids");
        nameList.add("uids");
        nameList.add("shourtcut_id");
        nameList.add("group_id");
        nameList.add("uid");
        nameList.add("name");
        return nameList;
    }

    public String getAppId()
    {
        return appId_;
    }

    public ArrayList<Long> getDeptIds()
    {
        return deptIds_;
    }

    public long getGroupId(){return groupId_; }

    public String getName(){ return name_;};

    public long getOrgId()
    {
        return orgId_;
    }

    public String getShourtcutId(){return shourtcutId_;}

    public String getUid(){return uid_;}

    public ArrayList<Long> getUids()
    {
        return uids_;
    }

    public void packData(PackBuffer packBuffer)
    {
        // Trims from the end while fields hold defaults: name empty, uid empty, groupId 0,
        // shourtcutId empty. For example, if name is "n" and the rest are default, the count stays
        // 8 and the empty shourtcutId, the 0 groupId and the empty uid are all written. If instead
        // name is empty and uid is "u", the count is 7.
        byte filedNum = 8;
        if(("").equals(name_))
        {
            filedNum--;
            if(("").equals(uid_))
            {
                filedNum--;
                if(groupId_==0)
                {
                    filedNum--;
                    if(("").equals(shourtcutId_))
                        filedNum--;
                }

            }
        }
        packBuffer.putByte(filedNum);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(appId_);
        packBuffer.putByte((byte) 2);
        packBuffer.putLong(orgId_);
        packBuffer.putByte((byte) 4);
        // Type 4 marks the list and 2 marks its long elements.
        packBuffer.putByte((byte) 2);
        if(deptIds_ == null)
        {
            // A null list becomes a single zero byte, and size counts it as one byte.
            packBuffer.putByte((byte) 0);

        }
        else
        {
            packBuffer.putInt(deptIds_.size());
            for(int i = 0; i < deptIds_.size(); i++)
            {
                packBuffer.putLong(deptIds_.get(i));
            }
        }
        packBuffer.putByte((byte) 4);
        packBuffer.putByte((byte) 2);
        if(uids_ == null)
        {
            packBuffer.putByte((byte) 0);

        }
        else
        {
            packBuffer.putInt(uids_.size());
            for(int i = 0; i < uids_.size(); i++)
            {
                packBuffer.putLong(uids_.get(i));
            }
        }
        // A count of 4 stops after uids, and each deeper level writes the next trailing field with
        // its type byte.
        if(filedNum!=4)
        {
            packBuffer.putByte((byte) 3);
            packBuffer.putString(shourtcutId_);
            if(filedNum!=5)
            {
                packBuffer.putByte((byte) 2);
                packBuffer.putLong(groupId_);
                if(filedNum!=6)
                {
                    packBuffer.putByte((byte) 3);
                    packBuffer.putString(uid_);
                    if(filedNum!=7)
                    {
                        packBuffer.putByte((byte) 3);
                        packBuffer.putString(name_);
                    }
                }

            }
        }
    }

    public void setAppId(String appId)
    {
        this.appId_ = appId;
    }

    public void setDeptIds(ArrayList<Long> deptIds)
    {
        this.deptIds_ = deptIds;
    }

    public void setGroupId(long groupId){ this.groupId_ = groupId;}

    public void setName(String name){ this.name_ = name;}

    public void setOrgId(long orgId)
    {
        this.orgId_ = orgId;
    }

    public void setShourtcutId(String shourtcutId){ this.shourtcutId_ = shourtcutId;}

    public void setUid(String uid){ this.uid_ = uid;}

    public void setUids(ArrayList<Long> uids)
    {
        this.uids_ = uids;
    }

    public int size() {
        // This must match packData's count so the optional tail is sized the same way it is
        // written.
        byte filedNum = 8;
        if(("").equals(name_))
        {
            filedNum--;
            if(("").equals(uid_))
            {
                filedNum--;
                if(groupId_==0)
                {
                    filedNum--;
                    if(("").equals(shourtcutId_))
                        filedNum--;
                }

            }
        }
        // field count byte plus the type bytes of the first four fields
        int totalSize = 7;
        // The 7 above is 1 count byte, plus 1 each for appId and orgId, plus 2 type bytes for each
        // of the two lists.
        totalSize += PackBuffer.sizeString(appId_);
        totalSize += PackBuffer.sizeLong(orgId_);
        if(deptIds_ == null)
        {
            totalSize++;

        }
        else
        {
            totalSize += PackBuffer.sizeInt(deptIds_.size());
            for(int i = 0; i < deptIds_.size(); i++)
            {
                // Each id is sized by passing its value to sizeLong, which matches the putLong
                // call made for each element.
                totalSize += PackBuffer.sizeLong(deptIds_.get(i));
            }
        }
        if(uids_ == null)
        {
            totalSize++;

        }
        else
        {
            totalSize += PackBuffer.sizeInt(uids_.size());
            for(int i = 0; i < uids_.size(); i++)
            {
                totalSize += PackBuffer.sizeLong(uids_.get(i));
            }
        }
        if(filedNum!=4)
        {
            // Each level adds 1 for the field's type byte, then the size of its value.
            totalSize += 1;
            totalSize += PackBuffer.sizeString(shourtcutId_);
            if(filedNum!=5)
            {
                totalSize += 1;
                totalSize += PackBuffer.sizeLong(groupId_);
                if(filedNum!=6)
                {
                    totalSize += 1;
                    totalSize += PackBuffer.sizeString(uid_);
                    if(filedNum != 7)
                    {
                        totalSize += 1;
                        totalSize += PackBuffer.sizeString(name_);
                    }
                }

            }
        }
        return totalSize;
    }

    public void unpackData(PackBuffer packBuffer) throws PackException
    {
        int pieceNum = packBuffer.getByte();
        // The four leading fields are required; a shorter record throws before anything is stored.
        if(pieceNum < 4) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        if (!PackBuffer.matchType((packBuffer.getFieldType()).baseType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        appId_ =packBuffer.getString();

        if (!PackBuffer.matchType((packBuffer.getFieldType()).baseType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orgId_ = packBuffer.getLong();

        if (!PackBuffer.matchType((packBuffer.getFieldType()).baseType, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int size = packBuffer.getInt();
        // Counts outside 0 to 10485760 are rejected before any list is allocated.
        if(size > 10*1024*1024 || size < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // The list is created only for a positive count; a count of 0 leaves the field at its
        // earlier value.
        if(size > 0) {
            deptIds_ = new ArrayList<Long>(size);
        }
        for(int i = 0; i < size; i++) {
            Long item = new Long(packBuffer.getLong());
            deptIds_.add(item);
        }

        if (!PackBuffer.matchType((packBuffer.getFieldType()).baseType, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        size = packBuffer.getInt();
        if(size > 10*1024*1024 || size < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if(size > 0) {
            uids_ = new ArrayList<Long>(size);
        }
        for(int i = 0; i < size; i++) {
            Long item = new Long(packBuffer.getLong());
            uids_.add(item);
        }
        // Trailing fields are read only as far as the count reaches. Missing ones keep their
        // current values, which on a fresh instance are the same defaults packData leaves off.
        if(pieceNum >= 5)
        {
            if (!PackBuffer.matchType((packBuffer.getFieldType()).baseType, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            shourtcutId_ =packBuffer.getString();

            if(pieceNum >=6)
            {
                if (!PackBuffer.matchType((packBuffer.getFieldType()).baseType, (byte) 2)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                groupId_ = packBuffer.getLong();

                if(pieceNum >=7)
                {
                    if (!PackBuffer.matchType((packBuffer.getFieldType()).baseType, (byte) 3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    uid_ =packBuffer.getString();

                    if(pieceNum >=8)
                    {
                        if (!PackBuffer.matchType((packBuffer.getFieldType()).baseType, (byte) 3)) {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }
                        name_ =packBuffer.getString();

                    }
                }
            }
        }
        // Fields beyond the eight known ones are skipped so the buffer position moves past them.
        for(int index = 8; index < pieceNum; index++) {
            packBuffer.skipField();
        }

    }

}
