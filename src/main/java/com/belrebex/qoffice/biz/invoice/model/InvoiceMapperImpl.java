/*
 * Copies each field between InvoiceTitleInfo and InvoiceVo by matching name, in both directions.
 * Null input gives null output. Only the code field goes through InvoiceMapper's GBK helpers.
 */
package com.belrebex.qoffice.biz.invoice.model;

import com.belrebex.protocol.invoicetitle.InvoiceTitleInfo;

public class InvoiceMapperImpl extends InvoiceMapper {

    @Override
    public InvoiceVo aceToVo(InvoiceTitleInfo invoiceTitleInfo) {
        if (invoiceTitleInfo == null) {
            return null;
        }

        InvoiceVo invoiceVo = new InvoiceVo();
        // rqCode bytes become the codeInfo string, and null bytes give an empty string.
        invoiceVo.setCodeInfo(aceToCode(invoiceTitleInfo.getRqCode()));
        invoiceVo.setTitleId(invoiceTitleInfo.getTitleId());
        invoiceVo.setOrgName(invoiceTitleInfo.getOrgName());
        invoiceVo.setAddress(invoiceTitleInfo.getAddress());
        invoiceVo.setMobile(invoiceTitleInfo.getMobile());
        invoiceVo.setBankName(invoiceTitleInfo.getBankName());
        invoiceVo.setBankAccount(invoiceTitleInfo.getBankAccount());
        invoiceVo.setUid(invoiceTitleInfo.getUid());
        invoiceVo.setIsPersonal(invoiceTitleInfo.getIsPersonal());
        invoiceVo.setTaxNumber(invoiceTitleInfo.getTaxNumber());
        invoiceVo.setComment(invoiceTitleInfo.getComment());

        return invoiceVo;
    }

    @Override
    public InvoiceTitleInfo voToAce(InvoiceVo invoiceVoInfo) {
        if (invoiceVoInfo == null) {
            return null;
        }

        InvoiceTitleInfo invoiceTitleInfo = new InvoiceTitleInfo();
        // A null or empty codeInfo becomes a zero-length array. A null rqCode therefore comes back
        // as an empty array after a round trip.
        invoiceTitleInfo.setRqCode(strToBytes(invoiceVoInfo.getCodeInfo()));
        invoiceTitleInfo.setOrgName(invoiceVoInfo.getOrgName());
        invoiceTitleInfo.setTaxNumber(invoiceVoInfo.getTaxNumber());
        invoiceTitleInfo.setAddress(invoiceVoInfo.getAddress());
        invoiceTitleInfo.setMobile(invoiceVoInfo.getMobile());
        invoiceTitleInfo.setBankName(invoiceVoInfo.getBankName());
        invoiceTitleInfo.setBankAccount(invoiceVoInfo.getBankAccount());
        invoiceTitleInfo.setIsPersonal(invoiceVoInfo.getIsPersonal());
        invoiceTitleInfo.setTitleId(invoiceVoInfo.getTitleId());
        invoiceTitleInfo.setUid(invoiceVoInfo.getUid());
        invoiceTitleInfo.setComment(invoiceVoInfo.getComment());

        return invoiceTitleInfo;
    }

}
