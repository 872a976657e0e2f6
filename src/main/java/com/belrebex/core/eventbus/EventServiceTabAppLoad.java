package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.enterpriseserve.model.EntServerInfoVO;

/**
 * Posted when the service tab's apps were (re)loaded; serverInfoVO is null after a plain reload.
 */
public class EventServiceTabAppLoad {
    public EntServerInfoVO serverInfoVO;
}
