/*
 * Turns server JSON into RolodexInfo records. parseRolodexList reads an array of card objects and
 * copies their top-level fields. When a card carries a nested content string, it stores that
 * string, builds a bar-joined list of work phones from it and calls parseNameAndOrg to fill name
 * and org. Parse failures are caught and printed rather than thrown.
 */
package com.belrebex.qoffice.biz.rolodex.bean;

import android.text.TextUtils;

import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RolodexJsonParser {

    /**
     * Fills name and org on the given object and returns that same object. The two parts use
     * separate try blocks, so bad company data does not undo the name. A missing name becomes an
     * empty string through optString.
     */
    public static RolodexInfo parseNameAndOrg(String content, RolodexInfo rolodexInfo) {
        try {
            rolodexInfo.setName(new JSONObject(content).optString("name"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            String org = null;
            // A missing company key yields an empty string, which fails to parse as an array, so
            // control reaches the catch and org is set to empty.
            String companyContent = new JSONObject(content).optString("company");
            JSONArray companyArray = new JSONArray(companyContent);
            for (int i = 0; i < companyArray.length(); i++) {
                JSONObject companyObject = companyArray.getJSONObject(i);
                Iterator<?> k = companyObject.keys();
                // Only the first key the iterator yields is checked for each object, so an object
                // is used only when that key is org. The loop stops at the first such object.
                // Example: [{"title":"x"},{"org":"A"}] gives org A.
                if (k.hasNext()) {
                    String key = k.next().toString();
                    if (key.equals("org")) {
                        org = companyObject.optString("org");
                        break;
                    }
                }
            }
            if (org == null) {
                rolodexInfo.setOrg("");
            } else
                rolodexInfo.setOrg(org);
        } catch (JSONException e) {
            LogUtils.logTrace("tag", e.getMessage());
            rolodexInfo.setOrg("");
        }
        LogUtils.logTrace("tag", rolodexInfo.getName() + "," + rolodexInfo.getOrg());
        return rolodexInfo;
    }

    public static List<RolodexInfo> parseRolodexList(String content) {
        List<RolodexInfo> result = new ArrayList<>();
        try {
            // If content is not a JSON array, the result is empty. A bad element is skipped inside
            // the loop, and the other elements are still added.
            JSONArray jsonArray = new JSONArray(content);
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    RolodexInfo rolodexInfo = new RolodexInfo();
                    rolodexInfo.setManagerPerson(jsonObject.optLong("managerPerson"));
                    rolodexInfo.setEcid(jsonObject.optString("ecid"));
                    String detailContent = jsonObject.optString("content");
                    if (!TextUtils.isEmpty(detailContent)) {
                        rolodexInfo.setContent(detailContent);
                        // If the detail text is not a JSON object, the inner handler catches the
                        // exception, so the whole card is dropped, not only its phones.
                        String phoneContent = new JSONObject(detailContent).optString("phone");
                        if (!TextUtils.isEmpty(phoneContent)) {
                            JSONArray phoneArray = new JSONArray(phoneContent);
                            if (phoneArray.length() != 0) {

                                // Phones are joined with a leading and trailing bar: entries with
                                // workPhone 111 and 222 give |111|222|, and an entry without
                                // workPhone adds an empty slot. An empty array gives an empty
                                // string, and a missing phone key leaves workPhones unset.
                                StringBuilder phones = new StringBuilder("|");
                                for (int j = 0; j < phoneArray.length(); j++) {
                                    phones.append(phoneArray.getJSONObject(j).optString("workPhone")).append("|");
                                }
                                rolodexInfo.setWorkPhones(phones.toString());
                            } else {
                                rolodexInfo.setWorkPhones("");
                            }
                        }
                        parseNameAndOrg(rolodexInfo.getContent(), rolodexInfo);
                    }
                    // Missing keys fall back to an empty string from optString and to zero from
                    // optInt or optLong.
                    rolodexInfo.setCardId(jsonObject.optString("cardId"));
                    rolodexInfo.setPhoneNum(jsonObject.optString("phoneNum"));
                    rolodexInfo.setAddress(jsonObject.optString("address"));
                    rolodexInfo.setType(jsonObject.optInt("type"));
                    rolodexInfo.setHeadAddress(jsonObject.optString("headAddress"));
                    rolodexInfo.setAccount(jsonObject.optString("account"));
                    rolodexInfo.setCreateDate(jsonObject.optString("createDate"));
                    rolodexInfo.setUpdateDate(jsonObject.optString("setDateOffset"));
                    rolodexInfo.setRemarks(jsonObject.optString("remark"));
                    rolodexInfo.setHeadImagePath(jsonObject.optString("addressUrl"));
                    rolodexInfo.setGroupId(jsonObject.optLong("groupId"));
                    rolodexInfo.setCardType(jsonObject.optInt("cardType"));
                    rolodexInfo.setIsIdentify(jsonObject.optInt("isIdentify"));
                    result.add(rolodexInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

}
