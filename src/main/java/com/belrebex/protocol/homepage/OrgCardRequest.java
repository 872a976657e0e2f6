/*
 * Packs and unpacks a paged request for one organization: the org id, the page size and the page
 * index. All three fields are always written after a count byte of 3, each preceded by type byte
 * 2. That byte marks the long and both ints alike, so the reader relies on field order to choose
 * between getLong and getInt. unpackData requires at least three fields and skips any beyond them.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OrgCardRequest implements Packable
{
    protected long orgId_;	//组织id
	protected int pageSize_;	//页码个数
	protected int pageIndex_;	//页码

    public static ArrayList<String> names() {
            ArrayList<String> nameList = new ArrayList<String>(3);
            nameList.add("orgId");
            nameList.add("pageSize");
            nameList.add("pageIndex");
            return nameList;
    }

    public long getOrgId()
    {
        return orgId_;
    }

    public int getPageIndex()
    {
        return pageIndex_;
    }

    public int getPageSize()
    {
        return pageSize_;
    }

    public void packData(PackBuffer packBuffer)
    {
        packBuffer.putByte((byte) 3);
        packBuffer.putByte((byte) 2);
        packBuffer.putLong(orgId_);
        packBuffer.putByte((byte) 2);
        packBuffer.putInt(pageSize_);
        packBuffer.putByte((byte) 2);
        packBuffer.putInt(pageIndex_);
    }

    public void setOrgId(long orgId)
    {
        this.orgId_ = orgId;
    }

    public void setPageIndex(int pageIndex)
    {
        this.pageIndex_ = pageIndex;
    }

    public void setPageSize(int pageSize)
    {
        this.pageSize_ = pageSize;
    }

	public int size() {
		// The 4 is the count byte plus the three type bytes.
		int totalSize = 4;
        totalSize += PackBuffer.sizeLong(orgId_);
        totalSize += PackBuffer.sizeInt(pageSize_);
        totalSize += PackBuffer.sizeInt(pageIndex_);
        return totalSize;
    	}

    public void unpackData(PackBuffer packBuffer) throws PackException
    {
        int pieceNum = packBuffer.getByte();
        // A record with fewer than three fields throws before any field is stored.
        if(pieceNum < 3) {
	        throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // A type mismatch on a later field throws after the earlier fields have already been
        // stored.
        if (!PackBuffer.matchType((packBuffer.getFieldType()).baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        }
        orgId_ = packBuffer.getLong();

        if (!PackBuffer.matchType((packBuffer.getFieldType()).baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        }
        pageSize_ = packBuffer.getInt();

        if (!PackBuffer.matchType((packBuffer.getFieldType()).baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        }
        pageIndex_ = packBuffer.getInt();

        for(int index = 3; index < pieceNum; index++) {
            packBuffer.skipField();
        }
        
    }

}
