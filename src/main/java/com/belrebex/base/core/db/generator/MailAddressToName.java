package com.belrebex.base.core.db.generator;

/**
 * Row of the MAIL_ADDRESS_TO_NAME table, keyed by id. Read and written through
 * MailAddressToNameDao.
 */
public class MailAddressToName {

    private Long id;

    public MailAddressToName() {
    }

    public MailAddressToName(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
