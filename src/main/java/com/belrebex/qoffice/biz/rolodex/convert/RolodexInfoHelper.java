/*
 * Converts business-card data between JSON text, the database entity RolodexInfo, the view object
 * RolodexInfoVo and key/value item lists, and loads card images into Fresco views.
 * fillInfoFromJson is the shared step that pulls name, remarks and org out of a card's content
 * JSON; createLocalInfo, parseInfoJson and RolodexInfoVo.setFromDb run it after setting their
 * other fields. Apart from getJsonValue, the JSON readers catch parse errors and leave null, an
 * empty or partial list, or blank fields. Two fixed groups are built here: "all" with id -1 and
 * the default group with id 0, the id countUngrouped counts.
 */
package com.belrebex.qoffice.biz.rolodex.convert;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.rolodex.bean.RolodexGroup;
import com.belrebex.qoffice.biz.rolodex.model.RolodexInfoVo;
import com.belrebex.qoffice.biz.rolodex.model.RolodexItemVo;
import com.belrebex.sdcy.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 名片信息
 * 
 */
public class RolodexInfoHelper {

    /**
     * Sets name and remarks from the content, using "" for missing keys. It then sets org from the
     * first company object whose first key is "org". If none is found or the company data fails to
     * parse, org is set to "". Only the first key of each company object is compared.
     */
    public static void fillInfoFromJson(JSONObject content, RolodexInfo info) {
        if (content == null)
            return;
        try {
            String name = content.optString("name");
            String remark = content.optString("remark");
            info.setName(name);
            info.setRemarks(remark);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String org = null;
        try {
            // optString returns a stored array as its JSON text too, so company may be a real
            // array or a string holding one; either is parsed by new JSONArray below.
            String companyStr = content.optString("company");
            if (!TextUtils.isEmpty(companyStr)) {
                JSONArray companyArray = new JSONArray(companyStr);
                for (int i = 0; i < companyArray.length(); i++) {
                    JSONObject companyObject = companyArray.getJSONObject(i);
                    Iterator<?> it = companyObject.keys();
                    if (it.hasNext() && it.next().toString().equals("org")) {
                        org = companyObject.optString("org");
                        break;
                    }
                }
            }
            if (org == null) {
                info.setOrg("");
            } else {
                info.setOrg(org);
            }
        } catch (Exception e) {
            info.setOrg("");
        }
    }

    public static RolodexInfoVo toVo(RolodexInfo rolodexInfo) {
        return new RolodexInfoVo(rolodexInfo);
    }

    public static RolodexInfo toDbInfo(RolodexInfoVo vo) {
        // Arguments are positional, so their order must stay in step with the RolodexInfo
        // constructor's parameters; the item lists are not passed and reach the row only inside
        // content.
        RolodexInfo dbInfo = new RolodexInfo(vo.getId(), vo.getUserId(), vo.getName(), vo.getOrg(), vo.getManagerPerson(), vo.getEcid(), vo.getContent(), vo.getCardId(), vo.getPhoneNum(), vo.getAddress(),
                vo.getType(), vo.getAccount(), vo.getHeadAddress(), vo.getCreateDate(), vo.getUpdateDate(), vo.getRemarks(), vo.getIsEffective(), vo.getHeadImagePath(), vo.getGroupId(), vo.getWorkPhones(),
                vo.getCardType(), vo.getIsIdentify());
        return dbInfo;
    }

    /**
     * Builds a new card entry: type 2, manager person 1, empty phone, account and ecid, and update
     * date equal to the create date. If content is not valid JSON the error is dropped, and name,
     * remarks and org stay unset.
     */
    public static RolodexInfo createLocalInfo(String cardId, String imagePath, String content, long groupId, int cardType) {
        RolodexInfo info = new RolodexInfo();
        info.setCardId(cardId);
        info.setHeadAddress(imagePath);
        info.setContent(content);
        info.setPhoneNum("");
        info.setType(2);
        info.setAccount("");
        info.setEcid("");
        info.setManagerPerson(1L);
        info.setCreateDate(DateUtils.formatDate(System.currentTimeMillis()));
        info.setGroupId(groupId);
        info.setUpdateDate(info.getCreateDate());
        info.setCardType(cardType);
        try {
            JSONObject json = new JSONObject(content);
            fillInfoFromJson(json, info);
        } catch (JSONException e) {
            // Ignore Json parse error.
        }
        return info;
    }

    public static int dpToPx(Context context, int dp) {
        Resources r = context.getResources();
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5
        // = 28 px.
        int px = (int) (dp * r.getDisplayMetrics().density + 0.5f);
        return px;
    }

    public static String shortenName(String originalName) {
        // Names longer than six characters keep the first five plus "..", so "Alexander" becomes
        // "Alexa.."; a six-character name comes back unchanged.
        if (originalName.length() > 6) {
            String shortName = originalName.substring(0, 5) + "..";
            return shortName;
        } else {
            return originalName;
        }
    }

    public static RolodexGroup allGroup(Context activity) {
        String all = activity.getResources().getString(R.string.rolodex_all);
        RolodexGroup allGroup = new RolodexGroup();
        allGroup.setId(-1);
        allGroup.setName(all);
        allGroup.setType(0);
        return allGroup;
    }

    /**
     * positon indexes the rolodex_info_sort string array to choose the JSON key; RolodexInfoVo
     * passes 1 to 6. Each array element adds only its first key and value. Null is returned when
     * content is null, the key is missing or empty, or parsing fails; an element with no keys
     * makes it.next() throw, and the outer catch then returns null for the whole list.
     */
    public static ArrayList<RolodexItemVo> parseItemsByKey(Context activity, int positon, JSONObject content) {
        if (content == null) {
            return null;
        }

        String[] keys = activity.getResources().getStringArray(R.array.rolodex_info_sort);
        try {

            String eachlistStr = content.optString(keys[positon]);
            if (!TextUtils.isEmpty(eachlistStr)) {
                ArrayList<RolodexItemVo> items = new ArrayList<RolodexItemVo>();
                JSONArray array = new JSONArray(eachlistStr);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    Iterator<?> it = object.keys();
                    String key = it.next().toString();
                    RolodexItemVo item = new RolodexItemVo();
                    try {
                        item.setKey(key);
                        item.setValue(object.optString(key));
                        items.add(item);
                    } catch (Exception e) {
                        continue;
                    }

                }
                return items;
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static int countUngrouped(List<RolodexInfo> infos) {
        int groupCount = 0;
        for (int i = 0; i < infos.size(); i++) {
            // Group id 0 is the default group, so this counts cards not placed in a named group.
            if (infos.get(i).getGroupId() == 0) {
                groupCount++;
            }
        }
        return groupCount;
    }

    public static RolodexGroup defaultGroup(Context activity) {
        String all = activity.getResources().getString(R.string.rolodex_default);
        RolodexGroup allGroup = new RolodexGroup();
        allGroup.setId(0);
        allGroup.setName(all);
        allGroup.setType(0);
        return allGroup;
    }

    /**
     * Throws when the text is not JSON or the key is absent; the value's toString is returned, so
     * a number 3 comes back as "3" for callers to parse.
     */
    public static String getJsonValue(String jsonstr, String key) throws Exception {
        JSONObject jsonObject = new JSONObject(jsonstr);
        return jsonObject.get(key).toString();
    }

    /**
     * Makes one item per array element; when an element has several keys, each overwrites the
     * item, so the last key iterated wins. On a missing key, a non-array value or a bad element,
     * the catch returns the items gathered so far, possibly none, never null.
     */
    public static List<RolodexItemVo> parseItemList(String result, String key) throws Exception {
        List<RolodexItemVo> numList = new ArrayList<RolodexItemVo>();
        RolodexItemVo numInfo = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = (JSONArray) jsonObject.get(key);
            String k = "";
            String v = "";
            for (int i = 0; i < jsonArray.length(); i++) {
                numInfo = new RolodexItemVo();
                Iterator<String> it = jsonArray.getJSONObject(i).keys();
                while (it.hasNext()) {
                    k = it.next();
                    v = jsonArray.getJSONObject(i).getString(k);
                    numInfo.setKey(k);
                    numInfo.setValue(v);
                }
                numList.add(numInfo);
            }
            return numList;
        } catch (Exception e) {
        }
        return numList;
    }

    public static RolodexInfo parseInfoJson(String result) {
        RolodexInfo rolodexInfo = new RolodexInfo();
        try {
            // Keys map to fields by name except remark to remarks, addressUrl to headImagePath and
            // setDateOffset to updateDate.
            JSONObject jsonObject = new JSONObject(result);
            rolodexInfo.setManagerPerson(jsonObject.optLong("managerPerson"));
            rolodexInfo.setEcid(jsonObject.optString("ecid"));
            rolodexInfo.setContent(jsonObject.optString("content"));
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
            // content must itself hold a JSON object: if it is missing (optString gives "") or
            // malformed, this throws and the method returns null.
            fillInfoFromJson(new JSONObject(rolodexInfo.getContent()), rolodexInfo);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return rolodexInfo;
    }

    /**
     * An empty URL hides the view. A URL starting with "http" (https included) loads remotely;
     * anything else is treated as a file path and loads only if that file exists, otherwise the
     * view is left as it was. The view is never made visible again here.
     */
    public static void loadImage(String url, SimpleDraweeView imageView) {
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
        } else {
            if (url.startsWith("http")) {
                imageView.setImageURI(Uri.parse(url));
            } else {
                File f = new File(url);
                if (f.exists()) {
                    imageView.setImageURI(Uri.parse("file://" + url));
                }
            }
        }
    }

    public static void loadImageWithListener(String url, SimpleDraweeView imageView, ControllerListener controllerListener) {
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
        } else {

            // The URL is parsed as given, without the file-path handling of loadImage, and the
            // listener gets Fresco's load callbacks.
            DraweeController controller = Fresco.newDraweeControllerBuilder().setControllerListener(controllerListener).setUri(Uri.parse(url)).build();
            imageView.setController(controller);

        }
    }

    public static void loadImageWithFallback(String fileUrl, String localImgUrl, String cardId, SimpleDraweeView imageView) {
        // An existing local file wins; otherwise localImgUrl is used as a URI, and with neither
        // the view keeps its current image.
        if (!TextUtils.isEmpty(fileUrl) && new File(fileUrl).exists()) {
            imageView.setImageURI(Uri.parse("file://" + fileUrl));
        } else if (!TextUtils.isEmpty(localImgUrl)) {
            imageView.setImageURI(Uri.parse(localImgUrl));
        }
    }

}
