/*
 * Joins MemberAble and PinyinAble into one type, so a member can be handled both as a member and
 * by its pinyin.
 */
package com.belrebex.base.qoffice.biz.orderroom.model;

import com.belrebex.router.model.MemberAble;

public interface PinyinMemberAble extends MemberAble, PinyinAble {
}
