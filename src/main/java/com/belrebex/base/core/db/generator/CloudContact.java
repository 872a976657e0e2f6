/*
 * Holds one cloud contact's eight values as mutable fields, with a no-argument constructor, a
 * constructor that takes every field, and plain getters and setters. No validation or other logic
 * is applied.
 */
package com.belrebex.base.core.db.generator;

/**
 * Row of the CLOUD_CONTACT table, keyed by contactId. Read and written through CloudContactDao.
 */
public class CloudContact {

    /**
     * A primitive long, so an object built with the no-argument constructor has contactId 0, not
     * an unset key.
     */
    private long contactId;
    private String name;
    private String number;
    private String email;
    private String location;
    private String company;
    private String job;
    private String sortKey;

    public CloudContact() {
    }

    /**
     * Parameters follow the table's column order, 0 to 7. CloudContactDao.readEntity calls this
     * constructor by position, so reordering the String parameters would silently swap values
     * between fields.
     */
    public CloudContact(long contactId, String name, String number, String email, String location, String company, String job, String sortKey) {
        this.contactId = contactId;
        this.name = name;
        this.number = number;
        this.email = email;
        this.location = location;
        this.company = company;
        this.job = job;
        this.sortKey = sortKey;
    }

    public long getContactId() {
        return contactId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }
}
