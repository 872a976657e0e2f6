package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.contacts.model.CloudContactVo;

/**
 * Posted when a cloud contact has been deleted.
 */
public class EventCloudContactDelete {
    public CloudContactVo cloudContactVo;

    public EventCloudContactDelete(CloudContactVo cloudContactVo) {
        this.cloudContactVo = cloudContactVo;
    }
}
