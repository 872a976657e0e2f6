package com.belrebex.qoffice.biz.im.model;

import java.io.Serializable;
import java.util.List;

/**
 * A message from an open account (app): its title, subject, summary, icon, image, attachment,
 * property rows, the page it opens, and the app's settings with the unread count it reports.
 */
public class OpenVo implements Serializable {
    private String title;
    private String subject;
    private String summary;
    private String icon;
    private String image;
    private String attachment;
    private String action;
    private List<DataVo> properties;
    private Config config;

    /**
     * The app that sent the message and its unread count.
     */
    public static class Config implements Serializable {
        private String appId;
        private long orgId;
        private int unreadCount;

        public String getAppId() {
            return appId;
        }

        public long getOrgId() {
            return orgId;
        }

        public int getUnreadCount() {
            return unreadCount;
        }
    }

    public String getTitle() {
        return title;
    }

    public String getSubject() {
        return subject;
    }

    public String getSummary() {
        return summary;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getAction() {
        return action;
    }

    public List<DataVo> getProperties() {
        return properties;
    }

    public Config getConfig() {
        return config;
    }
}
