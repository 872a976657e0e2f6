package com.belrebex.qoffice.biz.open.model;

import java.io.Serializable;
import java.util.List;

/**
 * An area (province, city or district) with the areas inside it. Parsed from JSON.
 */
public class AreaModel implements Serializable {
    private String code;
    private String name;
    private List<AreaModel> districts;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AreaModel> getDistricts() {
        return districts;
    }

    public void setDistricts(List<AreaModel> districts) {
        this.districts = districts;
    }
}
