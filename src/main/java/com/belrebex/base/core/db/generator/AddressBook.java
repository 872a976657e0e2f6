package com.belrebex.base.core.db.generator;

/**
 * Row of the ADDRESS_BOOK table, keyed by id. Read and written through AddressBookDao.
 */
public class AddressBook {

    private Long id;

    public AddressBook() {
    }

    public AddressBook(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
