/*
 * Holds per-organization settings keyed by org id, loaded from preferences at construction and
 * replaceable through putOrgConfs. isOrgCodeMatch uses them: it looks users up by org and parsed
 * code and checks the org's hide-mobile department list against their departments.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.protocol.contacts.OrgConfVo;
import com.belrebex.qoffice.biz.contacts.cache.OrgConfCache;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import app.core.service.locator.ServiceLocator;

import java.util.List;
import java.util.TreeMap;

public class OrgConfigImpl implements OrgConfCache {

  private TreeMap<Long, OrgConfVo> orgConfMap = null;

  public OrgConfigImpl() {

    loadOrgConfigs();
  }

  /**
   * With no stored JSON the map starts empty. If parsing returns null, orgConfMap stays null,
   * which isOrgCodeMatch treats as having no settings.
   */
  private void loadOrgConfigs() {
    String json = PrefsHelper.getInstance().getString("org_setting_map");
    if (!TextUtils.isEmpty(json)) {
      TreeMap<Long, OrgConfVo> orgConfMap =
          (TreeMap<Long, OrgConfVo>) JsonUtils.fromJsonType(
              json, new TypeToken<TreeMap<Long, OrgConfVo>>() {}.getType());
      if (orgConfMap != null) {
        this.orgConfMap = orgConfMap;
      }
    } else {
      orgConfMap = new TreeMap<>();
    }
  }

  @Override
  public boolean isOrgCodeMatch(long orgId, String orgCodes) {
    if (TextUtils.isEmpty(orgCodes)) {
      return false;
    }
    if (orgCodes.equals(AccountManager.getInstance().getUid())) {
      return false;
    }
    long code;
    try {
      code = Long.valueOf(orgCodes);
    } catch (Exception e) {
      return false;
    }
    List<UserVo> userVos =
        ServiceLocator.getInstance().getContactsDbManager().findUserVosWithDepartName(orgId, code);
    if (CollectionUtils.isNotEmptyCollection(userVos)) {
      OrgConfVo conf = orgConfMap != null ? orgConfMap.get(orgId) : null;
      for (UserVo userVo : userVos) {
        if (orgConfMap == null || conf == null) {
          continue;
        }
        List<Long> notAllowDepartmentArray = conf.getHideMobileDepts();
        if (CollectionUtils.isNotEmptyCollection(notAllowDepartmentArray)) {
          for (long department : notAllowDepartmentArray) {
            if (department == 0) {
              return true;
            } else {
              for (long id : userVo.departmentIds) {
                if (department == id) {
                  return true;
                }
              }
            }
          }
        }
      }
    }
    return false;
  }

  @Override
  public void putOrgConfs(TreeMap<Long, OrgConfVo> orgConfs) {
    // The given map replaces the current one as is and is not persisted here.
    orgConfMap = orgConfs;
  }
}
