/*
 * Holds one card's name, remark and six lists of RolodexItemVo entries, and writes them out as a
 * JSON string. Type numbers 1 to 6 select phones, emails, companies, addresses, urls and socials
 * in the same order in getTypeKey, getItems and setItems. toJson loops over exactly those numbers,
 * so all three switches must change together.
 */
package com.belrebex.qoffice.biz.rolodex.bean;

import com.belrebex.qoffice.biz.rolodex.model.RolodexItemVo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RolodexDetail {
    private List<RolodexItemVo> phones;
    private List<RolodexItemVo> emails;
    private List<RolodexItemVo> companies;
    private List<RolodexItemVo> addresses;
    private List<RolodexItemVo> urls;
    private List<RolodexItemVo> socials;
    private String name;
    private String remark;

    /**
     * Each of the six keys is written, with an empty array when its list is null or empty, giving
     * a shape like {"name":…,"remark":…,"phone":[],"email":[],…}. org.json's put removes a key
     * whose value is null, so a null name or remark is left out.
     */
    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("remark", remark);
            for (int i = 1; i < 7; i++) {
                JSONArray array = new JSONArray();
                List<RolodexItemVo> list = getItems(i);
                if (list != null && list.size() > 0) {
                    for (RolodexItemVo item : list) {
                        array.put(item.toJson());
                    }
                }
                jsonObject.put(getTypeKey(i), array);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Returns null for any number outside 1 to 6.
     */
    public String getTypeKey(int i) {
        switch (i) {
            case 1:
                return "phone";
            case 2:
                return "email";
            case 3:
                return "company";
            case 4:
                return "address";
            case 5:
                return "url";
            case 6:
                return "social";
        }
        return null;
    }

    public List<RolodexItemVo> getItems(int type) {
        switch (type) {
            case 1:
                return phones;
            case 2:
                return emails;
            case 3:
                return companies;
            case 4:
                return addresses;
            case 5:
                return urls;
            case 6:
                return socials;
            default:
                return null;
        }
    }

    public List<RolodexItemVo> getPhones() {
        return phones;
    }

    public void setAddresses(List<RolodexItemVo> addresses) {
        this.addresses = addresses;
    }

    public void setCompanies(List<RolodexItemVo> companies) {
        this.companies = companies;
    }

    public void setEmails(List<RolodexItemVo> emails) {
        this.emails = emails;
    }

    /**
     * Numbers outside 1 to 6 change nothing, and the method returns null in every case rather than
     * the stored list.
     */
    public List<RolodexItemVo> setItems(int type, List<RolodexItemVo> list) {
        switch (type) {
            case 1:
                this.phones = list;
                break;
            case 2:
                emails = list;
                break;
            case 3:
                companies = list;
                break;
            case 4:
                addresses = list;
                break;
            case 5:
                urls = list;
                break;
            case 6:
                socials = list;
                break;
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhones(List<RolodexItemVo> phones) {
        this.phones = phones;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSocials(List<RolodexItemVo> socials) {
        this.socials = socials;
    }

    public void setUrls(List<RolodexItemVo> urls) {
        this.urls = urls;
    }
}
