/*
 * Converts between the protocol type InvoiceTitleInfo and the app's InvoiceVo. INSTANCE is
 * obtained from MapStruct and supplies the two abstract field mappings. The concrete helpers turn
 * the GBK-encoded code bytes into a String and back.
 */
package com.belrebex.qoffice.biz.invoice.model;

import android.text.TextUtils;

import com.belrebex.protocol.invoicetitle.InvoiceTitleInfo;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.mapstruct.factory.Mappers;

public abstract class InvoiceMapper {
    static public InvoiceMapper INSTANCE = Mappers.getMapper(InvoiceMapper.class);

    abstract public InvoiceVo aceToVo(InvoiceTitleInfo lead);

    abstract public InvoiceTitleInfo voToAce(InvoiceVo lead);

    public String aceToCode(byte[] code) {
        if (code == null) {
            // Null bytes become an empty string, never null.
            return "";
        }
        return new String(code, Charset.forName("gbk"));
    }


    public byte[] strToBytes(String code) {
        if (TextUtils.isEmpty(code)) {
            return new byte[0];
        }
        return code.getBytes(Charset.forName("gbk"));
    }

    public List<InvoiceVo> acesToVos(List<InvoiceTitleInfo> aces) {
        List<InvoiceVo> vos = new ArrayList<InvoiceVo>();
        // aces must not be null. Entries are mapped in order, and a null entry becomes a null
        // element.
        for(InvoiceTitleInfo iti: aces){
            InvoiceVo vo = aceToVo(iti);
            vos.add(vo);
        }
        return vos;
    }



}
