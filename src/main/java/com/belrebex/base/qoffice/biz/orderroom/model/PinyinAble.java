package com.belrebex.base.qoffice.biz.orderroom.model;

/**
 * Something whose name has a pinyin form, for sorting and indexing by letter.
 */
public interface PinyinAble {

    String getPinyin();
}
