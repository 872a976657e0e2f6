/*
 * Packs and unpacks six string fields describing a custom tool: its id, name, icon and address,
 * plus the linked app id and shortcut id. No field is ever trimmed. packData emits a count byte of
 * 6, then type byte 3 and the string for each field in declaration order, and size adds up those
 * same bytes. unpackData reads the fields in the same order and skips any extra fields a longer
 * record carries.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ManualToolResponse implements Packable
{
    protected String toolId_;	// 自定义工具 id
	protected String toolName_;	// 自定义工具名称
	protected String toolIcon_;	// 自定义工具图标
	protected String toolUrl_;	// 自定义工具地址
	protected String appId_;	// 对外App id
	protected String shortCutId_;	// 快捷方式 id

    /**
     * Gives the names in the order packData writes the fields.
     */
    public static ArrayList<String> names() {
            ArrayList<String> nameList = new ArrayList<String>(6);
            nameList.add("toolId");
            nameList.add("toolName");
            nameList.add("toolIcon");
            nameList.add("toolUrl");
            nameList.add("appId");
            nameList.add("shortCutId");
            return nameList;
    }

    public String getAppId()
    {
        return appId_;
    }

    public String getShortCutId()
    {
        return shortCutId_;
    }

    public String getToolIcon()
    {
        return toolIcon_;
    }

    public String getToolId()
    {
        return toolId_;
    }

    public String getToolName()
    {
        return toolName_;
    }

    public String getToolUrl()
    {
        return toolUrl_;
    }

    public void packData(PackBuffer packBuffer)
    {
        // The count is fixed at 6; no field is omitted, even when a string is empty.
        packBuffer.putByte((byte) 6);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(toolId_);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(toolName_);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(toolIcon_);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(toolUrl_);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(appId_);
        packBuffer.putByte((byte) 3);
        packBuffer.putString(shortCutId_);
    }

    public void setAppId(String appId)
    {
        this.appId_ = appId;
    }

    public void setShortCutId(String shortCutId)
    {
        this.shortCutId_ = shortCutId;
    }

    public void setToolIcon(String toolIcon)
    {
        this.toolIcon_ = toolIcon;
    }

    public void setToolId(String toolId)
    {
        this.toolId_ = toolId;
    }

    public void setToolName(String toolName)
    {
        this.toolName_ = toolName;
    }

    public void setToolUrl(String toolUrl)
    {
        this.toolUrl_ = toolUrl;
    }

	public int size() {
		// The 7 is the count byte plus one type byte 3 for each of the six strings.
		int totalSize = 7;
        totalSize += PackBuffer.sizeString(toolId_);
        totalSize += PackBuffer.sizeString(toolName_);
        totalSize += PackBuffer.sizeString(toolIcon_);
        totalSize += PackBuffer.sizeString(toolUrl_);
        totalSize += PackBuffer.sizeString(appId_);
        totalSize += PackBuffer.sizeString(shortCutId_);
        return totalSize;
    	}

    public void unpackData(PackBuffer packBuffer) throws PackException
    {
        int pieceNum = packBuffer.getByte();
        // A record with fewer than six fields throws before any field is read, so the object stays
        // unchanged.
        if(pieceNum < 6) {
	        throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // Each field must have type 3. A mismatch partway through throws after the earlier fields
        // have already been overwritten.
        if (!PackBuffer.matchType((packBuffer.getFieldType()).baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        }
        toolId_ = packBuffer.getString();

        if (!PackBuffer.matchType((packBuffer.getFieldType()).baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        }
        toolName_ = packBuffer.getString();

        if (!PackBuffer.matchType((packBuffer.getFieldType()).baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        }
        toolIcon_ = packBuffer.getString();

        if (!PackBuffer.matchType((packBuffer.getFieldType()).baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        }
        toolUrl_ = packBuffer.getString();

        if (!PackBuffer.matchType((packBuffer.getFieldType()).baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        }
        appId_ = packBuffer.getString();

        if (!PackBuffer.matchType((packBuffer.getFieldType()).baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        }
        shortCutId_ = packBuffer.getString();

        // Fields past the sixth are skipped one by one, so the buffer position moves past them.
        for(int index = 6; index < pieceNum; index++) {
            packBuffer.skipField();
        }
        
    }

}
