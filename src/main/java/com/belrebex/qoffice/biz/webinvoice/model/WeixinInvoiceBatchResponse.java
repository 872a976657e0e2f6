/*
 * Holds the result of a batch invoice call: errcode and errmsg report the outcome, and item_list
 * holds one InvoiceItem per invoice. Each InvoiceItem carries several strings and an
 * InvoiceUserInfo with billing data, amounts and a list of InvoiceInfo line entries. All the
 * classes are plain mutable beans whose getters and setters do no checking, so null lists and zero
 * amounts stay as given. The nested classes are static, so each can be created without an instance
 * of its enclosing class.
 */
package com.belrebex.qoffice.biz.webinvoice.model;

import java.util.List;

public class WeixinInvoiceBatchResponse {

    /**
     * 返回码
     */
    private int errcode;
    /**
     * 返回消息
     */
    private String errmsg;
    /**
     * 发票信息列表
     */
    private List<InvoiceItem> item_list;

    /**
     * Returns 0 when no code was set, because the field is a primitive int.
     */
    public int getErrcode() {
        return errcode;
    }

    /**
     * Null when no message was set.
     */
    public String getErrmsg() {
        return errmsg;
    }

    /**
     * May return null when no list was set, so callers must check before iterating.
     */
    public List<InvoiceItem> getItem_list() {
        return item_list;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setItem_list(List<InvoiceItem> item_list) {
        this.item_list = item_list;
    }

    /**
     * One entry of item_list. Its strings and user_info stay null until set.
     */
    public static class InvoiceItem {

        private String card_id;
        /**
         * 发票详细信息
         */
        private String detail;
        /**
         * 用户的openid
         */
        private String openid;
        /**
         * 发票开票方的名称
         */
        private String payee;
        private String type;
        /**
         * 用户信息
         */
        private InvoiceUserInfo user_info;

        public String getCard_id() {
            return card_id;
        }

        public String getDetail() {
            return detail;
        }

        public String getOpenid() {
            return openid;
        }

        public String getPayee() {
            return payee;
        }

        public String getType() {
            return type;
        }

        /**
         * Null when no user info was set, so the nested billing fields cannot be reached without a
         * check.
         */
        public InvoiceUserInfo getUser_info() {
            return user_info;
        }

        public void setCard_id(String card_id) {
            this.card_id = card_id;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setPayee(String payee) {
            this.payee = payee;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUser_info(InvoiceUserInfo user_info) {
            this.user_info = user_info;
        }

        /**
         * Groups the billing details of one invoice. The amounts fee, fee_without_tax and tax are
         * ints, so an unset amount reads as 0 rather than null.
         */
        public static class InvoiceUserInfo {

            private String billing_code;
            private String billing_no;
            /**
             * 发票开票时间
             */
            private int billing_time;
            /**
             * 发票购票方代码
             */
            private String buyer_number;
            /**
             * 发票校验码
             */
            private String check_code;
            /**
             * 发票详细信息
             */
            private String detail;
            /**
             * 发票金额
             */
            private int fee;
            /**
             * 不含税金额
             */
            private int fee_without_tax;
            /**
             * 发票项目列表
             */
            private List<InvoiceInfo> info;
            /**
             * 发票卡券订单号
             */
            private String order_id;
            /**
             * 发票pdf文件地址
             */
            private String pdf_url;
            /**
             * 领取发票的报销状态
             */
            private String reimburse_status;
            /**
             * 税金
             */
            private int tax;
            /**
             * 发票抬头
             */
            private String title;

            public String getBilling_code() {
                return billing_code;
            }

            public String getBilling_no() {
                return billing_no;
            }

            /**
             * Returns 0 when no time was set.
             */
            public int getBilling_time() {
                return billing_time;
            }

            public String getBuyer_number() {
                return buyer_number;
            }

            public String getCheck_code() {
                return check_code;
            }

            public String getDetail() {
                return detail;
            }

            /**
             * No relation between fee, fee_without_tax and tax is checked here, and each is
             * returned exactly as it was set.
             */
            public int getFee() {
                return fee;
            }

            public int getFee_without_tax() {
                return fee_without_tax;
            }

            /**
             * May return null when no item list was set.
             */
            public List<InvoiceInfo> getInfo() {
                return info;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getPdf_url() {
                return pdf_url;
            }

            public String getReimburse_status() {
                return reimburse_status;
            }

            public int getTax() {
                return tax;
            }

            public String getTitle() {
                return title;
            }

            public void setBilling_code(String billing_code) {
                this.billing_code = billing_code;
            }

            public void setBilling_no(String billing_no) {
                this.billing_no = billing_no;
            }

            public void setBilling_time(int billing_time) {
                this.billing_time = billing_time;
            }

            public void setBuyer_number(String buyer_number) {
                this.buyer_number = buyer_number;
            }

            public void setCheck_code(String check_code) {
                this.check_code = check_code;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            /**
             * Accepts any int, including negative values, without checking.
             */
            public void setFee(int fee) {
                this.fee = fee;
            }

            public void setFee_without_tax(int fee_without_tax) {
                this.fee_without_tax = fee_without_tax;
            }

            public void setInfo(List<InvoiceInfo> info) {
                this.info = info;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public void setPdf_url(String pdf_url) {
                this.pdf_url = pdf_url;
            }

            public void setReimburse_status(String reimburse_status) {
                this.reimburse_status = reimburse_status;
            }

            public void setTax(int tax) {
                this.tax = tax;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * One line of an invoice's item list. num and price are ints that default to 0, and no
             * total is computed from them here.
             */
            public static class InvoiceInfo {

                /**
                 * 发票项目名称
                 */
                private String name;
                /**
                 * 发票项目数量
                 */
                private int num;
                /**
                 * 发票项目单价
                 */
                private int price;
                /**
                 * 发票单位
                 */
                private String unit;

                public String getName() {
                    return name;
                }

                public int getNum() {
                    return num;
                }

                public int getPrice() {
                    return price;
                }

                public String getUnit() {
                    return unit;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Stored as given, with no check against zero or negative counts.
                 */
                public void setNum(int num) {
                    this.num = num;
                }

                /**
                 * Stored as given, with no range check.
                 */
                public void setPrice(int price) {
                    this.price = price;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }
            }
        }
    }

}
