package com.belrebex.qoffice.biz.enterpriseserve.model;

import java.util.List;

/**
 * The customer manager's apps, as the manager service answers them: code, success flag and the
 * apps. Parsed from JSON.
 */
public class GuestManagerAppResult {

    private int code;
    private boolean success;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One app: its name, icon, page, and how it opens (0: the page itself, other: through a redirect). */
    public static class DataBean {
        private int type;
        private String name;
        private String icon;
        private String url;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }
    }
}
