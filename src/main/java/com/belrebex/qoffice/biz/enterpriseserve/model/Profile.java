/*
 * An envelope of a code, a success flag and a DataBean holding three counts: current-month orders,
 * friendly users and published materials. EnterpriseApiClient.fetchProfile produces it by passing
 * the response body and Profile.class to JsonUtils.fromJson.
 */
package com.belrebex.qoffice.biz.enterpriseserve.model;

public class Profile {

    /**
     * code and success are stored independently of each other and of data, which stays null until
     * set.
     */
    private int code;
    private DataBean data;
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        /**
         * The counts are primitive ints, so a count that is never set reads as 0, not null.
         */
        private int crtMthOrderCount;
        private int frdUserCount;
        private int pubMaterialCount;

        public int getCrtMthOrderCount() {
            return crtMthOrderCount;
        }

        public int getFrdUserCount() {
            return frdUserCount;
        }

        public int getPubMaterialCount() {
            return pubMaterialCount;
        }

        public void setCrtMthOrderCount(int crtMthOrderCount) {
            this.crtMthOrderCount = crtMthOrderCount;
        }

        public void setFrdUserCount(int frdUserCount) {
            this.frdUserCount = frdUserCount;
        }

        public void setPubMaterialCount(int pubMaterialCount) {
            this.pubMaterialCount = pubMaterialCount;
        }
    }
}
