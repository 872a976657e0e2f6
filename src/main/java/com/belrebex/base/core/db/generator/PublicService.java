/*
 * Holds one PUBLIC_SERVICE row as a mutable bean with a nullable Long id and three nullable text
 * fields. They are in the same order that PublicServiceDao passes them to the constructor when
 * reading a cursor.
 */
package com.belrebex.base.core.db.generator;

/**
 * Row of the PUBLIC_SERVICE table, keyed by id. Read and written through PublicServiceDao.
 */
public class PublicService {

    /**
     * Null until the row is inserted, when PublicServiceDao copies in the id that SQLite assigned.
     */
    private Long id;
    private String service;
    private String subService;
    private String phone;

    public PublicService() {
    }

    public PublicService(Long id, String service, String subService, String phone) {
        this.id = id;
        this.service = service;
        this.subService = subService;
        this.phone = phone;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getSubService() {
        return subService;
    }

    public void setSubService(String subService) {
        this.subService = subService;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
