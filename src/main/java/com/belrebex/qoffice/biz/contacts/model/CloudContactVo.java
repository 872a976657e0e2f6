/*
 * Carries one cloud contact between the CloudContact database row and the code that shows or picks
 * it. The row constructor turns the JSON strings stored for numbers and emails back into lists,
 * and getDbEntity writes them out again as JSON. Sort keys and pinyin units are filled in by the
 * indexing and matching code.
 */
package com.belrebex.qoffice.biz.contacts.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.generator.CloudContact;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.pinyin.PinyinUnit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CloudContactVo implements Serializable{




    public CloudContactVo(){};


    public CloudContactVo(long contactId, String username, List<String> phonesary, List<String> emailsaddress, String location, String companyname, String jobtitle, String sortkey) {
        this.contactId = contactId;
        this.username = username;
        this.phonesary = phonesary;
        this.emailsaddress = emailsaddress;
        this.location = location;
        this.companyname = companyname;
        this.jobtitle = jobtitle;
        this.sortkey = sortkey;
    }

    /**
     * Creates a new Gson on each call. The TypeToken subclasses keep the List<String> element
     * type, which a plain class literal would lose to erasure.
     */
    public CloudContactVo(CloudContact dbObject){
        Gson gson = new Gson();
        this.contactId = dbObject.getContactId();
        this.username = dbObject.getName();
        this.phonesary = gson.fromJson(dbObject.getNumber(), new TypeToken<List<String>>(){}.getType());
        this.emailsaddress = gson.fromJson(dbObject.getEmail(), new TypeToken<List<String>>(){}.getType());
        this.location = dbObject.getLocation();
        this.companyname = dbObject.getCompany();
        this.jobtitle = dbObject.getJob();
        this.sortkey =dbObject.getSortKey();
    }

    /**
     * Builds a new row each time. A null phone or email list leaves that column unset instead of
     * storing JSON.
     */
    public CloudContact getDbEntity(){
        CloudContact cc = new CloudContact();
        cc.setContactId(contactId);
        cc.setName(username);
        if (phonesary != null)
            cc.setNumber(JsonUtils.toJson(phonesary));
        if (emailsaddress != null)
            cc.setEmail(JsonUtils.toJson(emailsaddress));
        cc.setLocation(location);
        cc.setCompany(companyname);
        cc.setJob(jobtitle);
        cc.setSortKey(sortkey);
        return cc;
    }
    @Expose
    public String username;
    @Expose
    public List<String> phonesary;
    @Expose
    public List<String> emailsaddress;
    @Expose
    public String location;

    @Expose
    public String companyname;
    @Expose
    public String jobtitle;
    @Expose
    public String sortkey;

    public long contactId;

    /**
     * UI selection state only; neither constructor nor getDbEntity touches it.
     */
    public boolean isSelected;

    private List<PinyinUnit> mNamePinyinUnits;

    /**
     * Creates the list on the first call and returns the same instance afterwards, so callers fill
     * it in place.
     */
    public List<PinyinUnit> getNamePinyinUnits() {
        if (mNamePinyinUnits == null)
            mNamePinyinUnits = new ArrayList<>();
        return mNamePinyinUnits;
    }
}
