package com.belrebex.qoffice.biz.enterpriseserve.model;

import java.io.Serializable;
import java.util.List;

/**
 * The service tab's apps: hot services, the operator's services, hot services not opened yet, and
 * the page that lists the hot services.
 */
public class EntServerInfoVO implements Serializable {
    public List<AppInfoVo> hotServerInfo;
    public List<AppInfoVo> ctServerInfo;
    public List<AppInfoVo> notOpenhotServerInfo;
    public String url;
}
