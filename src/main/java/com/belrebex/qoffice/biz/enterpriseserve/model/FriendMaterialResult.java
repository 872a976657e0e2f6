/*
 * Describes a paged result envelope: a numeric code and a success flag beside a DataBean, which
 * carries a total count and a list of RowsBean items. Each item has an id, a title, an image
 * string, and begin and end times held as strings. The nested static classes have implicit
 * no-argument constructors and plain setters, so the tree can be filled level by level from the
 * outside.
 */
package com.belrebex.qoffice.biz.enterpriseserve.model;

import java.util.List;

public class FriendMaterialResult {

    private int code;
    private DataBean data;
    /**
     * The success flag and code are independent fields, and nothing in this class keeps them
     * consistent with each other.
     */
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
         * rows and totalCount are stored separately, and nothing here ties totalCount to
         * rows.size().
         */
        private List<RowsBean> rows;
        private int totalCount;

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public static class RowsBean {

            private String abridgeImage;
            /**
             * The activity begin and end times stay raw strings, with no parsing and no check that
             * begin precedes end.
             */
            private String activityBeginTime;
            private String activityEndTime;
            private int id;
            private String title;

            public String getAbridgeImage() {
                return abridgeImage;
            }

            public String getActivityBeginTime() {
                return activityBeginTime;
            }

            public String getActivityEndTime() {
                return activityEndTime;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public void setAbridgeImage(String abridgeImage) {
                this.abridgeImage = abridgeImage;
            }

            public void setActivityBeginTime(String activityBeginTime) {
                this.activityBeginTime = activityBeginTime;
            }

            public void setActivityEndTime(String activityEndTime) {
                this.activityEndTime = activityEndTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
