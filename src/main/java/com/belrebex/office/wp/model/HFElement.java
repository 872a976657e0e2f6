/*
 * Stores two kinds given once to the constructor and never changed: the short one answers the
 * inherited getType, and the byte one is read through getHFType.
 */
package com.belrebex.office.wp.model;

import com.belrebex.office.simpletext.model.AbstractElement;

public class HFElement extends AbstractElement
{
    
    private byte hfType;
    private short elemType;
    
    public HFElement(short elemType, byte hfType)
    {
        this.hfType = hfType;
        this.elemType = elemType;
    }
    
    /**
     * 获取页眉页脚类型。
     */
    public byte getHFType()
    {
        return hfType;
    }
    
    @Override
    public short getType()
    {
        return elemType;
    }
    
}
