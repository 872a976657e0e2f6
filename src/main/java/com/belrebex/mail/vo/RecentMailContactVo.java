/*
 * Value object for a recently used mail contact that converts to and from the RecentMailContact
 * database entity. Identity rests on the address alone through equals and hashCode, so sets and
 * list lookups merge entries that share an address. The natural order sorts by modifytime with the
 * newest first.
 */
package com.belrebex.mail.vo;

import com.belrebex.base.core.db.generator.RecentMailContact;

public class RecentMailContactVo implements Comparable<RecentMailContactVo>{
    private String address;
    private String personal;
    private Long modifytime;
    public String getAddress() {
        return address;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public String getPersonal() {
        return personal;
    }
    public void setPersonal(String personal) {
        this.personal = personal;
    }
    public Long getModifytime() {
        return modifytime;
    }
    public void setModifytime(Long modifytime) {
        this.modifytime = modifytime;
    }
    /**
     * Builds a new entity on each call from the three fields.
     */
    public RecentMailContact toRecentMailContact(){
        RecentMailContact obj = new RecentMailContact();
        obj.setAddress(address);
        obj.setPersonal(personal);
        obj.setModifytime(modifytime);
        return obj;
    }
    public void setRecentMailContactFromDb(RecentMailContact mailContact) {
        address = mailContact.getAddress();
        personal = mailContact.getPersonal();
        modifytime = mailContact.getModifytime();
        
    }
    /**
     * Equality compares only addresses; the argument is cast without a type check and this address
     * must be non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (o != null) {
            RecentMailContactVo rc=(RecentMailContactVo)o;
            return address.equals(rc.address);
        }
        return false;
    }
    @Override
    public int hashCode() {
        return address == null ? 0 : address.hashCode();
    }
    /**
     * Descending by modifytime: 200 against 100 gives -1, so the contact with 200 sorts first.
     * Both modifytime values are unboxed and must be non-null.
     */
    @Override
    public int compareTo(RecentMailContactVo another) {
        if(this.modifytime>another.modifytime)
            return -1;
        else if(this.modifytime<another.modifytime)
            return 1;
        else
            return 0;
    }
}
