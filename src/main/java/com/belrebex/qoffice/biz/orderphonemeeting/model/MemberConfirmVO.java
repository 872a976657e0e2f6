/*
 * Holds a user chosen for confirmation, a selection string and the phone numbers offered for that
 * user. Each phone is wrapped in the nested PhoneVO with a number, a type label and an order
 * value. Instances compare and hash by their user alone, so a set or map of them keeps at most one
 * entry per user.
 */
package com.belrebex.qoffice.biz.orderphonemeeting.model;

import com.belrebex.router.model.IUserVo;

import java.util.List;

public class MemberConfirmVO {
    private IUserVo userVo;
    private String select;
    private List<PhoneVO> phoneList;

    public MemberConfirmVO(IUserVo userVo, String select) {
        this.userVo = userVo;
        this.select = select;
    }

    /**
     * Two instances are equal when their userVo objects are equal. select and phoneList play no
     * part, so an entry for the same user with a different selection counts as a duplicate. userVo
     * must be non-null here, because equals is called on it.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && MemberConfirmVO.class == obj.getClass()) {
            MemberConfirmVO memberConfirmVO = (MemberConfirmVO) obj;
            return userVo.equals(memberConfirmVO.userVo);
        }
        return false;
    }

    public List<PhoneVO> getPhoneList() {
        return phoneList;
    }

    public String getSelect() {
        return select;
    }

    public IUserVo getUserVo() {
        return userVo;
    }

    /**
     * Hashes userVo only, matching equals, so instances that equals treats as the same get the
     * same hash.
     */
    @Override
    public int hashCode() {

        return userVo.hashCode();
    }

    public void setPhoneList(List<PhoneVO> phoneList) {
        this.phoneList = phoneList;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public void setUserVo(IUserVo userVo) {
        this.userVo = userVo;
    }

    /**
     * ORDER_PHONE through ORDER_WORK_PHONE name the values 1 to 4 for the order field. The
     * constructor and setOrder store any int without checking it against them.
     */
    public static class PhoneVO {
        public static final int ORDER_PHONE = 1;
        public static final int ORDER_HOME_PHONE = 2;
        public static final int ORDER_PERSON_PHONE = 3;
        public static final int ORDER_WORK_PHONE = 4;
        private String phone;
        private String type;
        private int order;

        public PhoneVO(String phone, String type, int order) {
            this.phone = phone;
            this.type = type;
            this.order = order;
        }

        public int getOrder() {
            return order;
        }

        public String getPhone() {
            return phone;
        }

        public String getType() {
            return type;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
