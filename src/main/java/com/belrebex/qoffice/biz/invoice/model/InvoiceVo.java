/*
 * Holds one invoice title on the app side and passes it between screens as a Parcelable. equals
 * and hashCode look only at titleId. Two VOs with the same id but different contents are therefore
 * equal, and all VOs whose id was never set share 0 and compare equal. Parceling writes every
 * field except codeBitmap, which is lost whenever the object is rebuilt from a Parcel.
 */
package com.belrebex.qoffice.biz.invoice.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class InvoiceVo implements Parcelable {

    private long titleId;
    private String orgName;
    private String taxNumber;
    private String address;
    private String mobile;
    private String bankName;
    private String bankAccount;
    private String uid;
    private boolean isPersonal;
    private String codeInfo;
    /**
     * Not written to the Parcel, so it is null in any copy rebuilt from one.
     */
    private Bitmap codeBitmap;
    private String comment;

    public InvoiceVo() {
    }

    public InvoiceVo(long titleId) {
        this.titleId = titleId;
    }

    public long getTitleId() {
        return titleId;
    }

    public void setTitleId(long titleId) {
        this.titleId = titleId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean getIsPersonal() {
        return isPersonal;
    }

    public void setIsPersonal(boolean personal) {
        isPersonal = personal;
    }

    public String getCodeInfo() {
        if (TextUtils.isEmpty(codeInfo)) {
        }
        return codeInfo;
    }

    public void setCodeInfo(String codeInfo) {
        this.codeInfo = codeInfo;
    }

    public Bitmap getCodeBitmap() {
        return codeBitmap;
    }

    public void setCodeBitmap(Bitmap codeBitmap) {
        this.codeBitmap = codeBitmap;
    }

    public String getComment() {
        return this.comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match rather than instanceof means a subclass instance never equals an
        // InvoiceVo.
        if (o == null || InvoiceVo.class != o.getClass()) return false;

        InvoiceVo invoiceInfo = (InvoiceVo) o;

        return titleId == invoiceInfo.titleId;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its halves. For titleId 0x100000002 the
        // halves are 1 and 2, giving 3.
        return (int) (titleId ^ (titleId >>> 32));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel is read by position, so this order must match the Parcel constructor exactly. A
        // new field has to be added at the same place in both.
        dest.writeLong(this.titleId);
        dest.writeString(this.orgName);
        dest.writeString(this.taxNumber);
        dest.writeString(this.address);
        dest.writeString(this.mobile);
        dest.writeString(this.bankName);
        dest.writeString(this.bankAccount);
        dest.writeString(this.uid);
        // Stored as a single byte, 1 or 0. It is read back as true for any nonzero byte.
        dest.writeByte(this.isPersonal ? (byte) 1 : (byte) 0);
        dest.writeString(this.codeInfo);
        dest.writeString(this.comment);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them and leaves codeBitmap null.
     */
    protected InvoiceVo(Parcel in) {
        this.titleId = in.readLong();
        this.orgName = in.readString();
        this.taxNumber = in.readString();
        this.address = in.readString();
        this.mobile = in.readString();
        this.bankName = in.readString();
        this.bankAccount = in.readString();
        this.uid = in.readString();
        this.isPersonal = in.readByte() != 0;
        this.codeInfo = in.readString();
        this.comment = in.readString();
    }

    /**
     * Android reads this static CREATOR field to rebuild instances from a Parcel. newArray serves
     * typed array unmarshalling.
     */
    public static final Parcelable.Creator<InvoiceVo> CREATOR = new Parcelable.Creator<InvoiceVo>() {
        @Override
        public InvoiceVo createFromParcel(Parcel source) {
            return new InvoiceVo(source);
        }

        @Override
        public InvoiceVo[] newArray(int size) {
            return new InvoiceVo[size];
        }
    };
}
