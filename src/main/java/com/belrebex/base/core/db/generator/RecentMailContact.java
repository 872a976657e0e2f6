/*
 * Holds one RECENT_MAIL_CONTACT row, keyed by its address string instead of a numeric id.
 * RecentMailContactDao reads and writes its fields in the order address, personal, modifytime.
 */
package com.belrebex.base.core.db.generator;

/**
 * Row of the RECENT_MAIL_CONTACT table, keyed by address. Read and written through
 * RecentMailContactDao.
 */
public class RecentMailContact {

    private String address;
    private String personal;
    /**
     * Boxed, so a missing value stays null and is stored as SQL NULL in the nullable MODIFYTIME
     * column.
     */
    private Long modifytime;

    public RecentMailContact() {
    }

    public RecentMailContact(String address, String personal, Long modifytime) {
        this.address = address;
        this.personal = personal;
        this.modifytime = modifytime;
    }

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
}
