/*
 * The contract the presenter uses to hand the picker its rows; the list passed may be null.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.search;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;

import java.util.List;

public interface SelectPersonView extends BaseView {
    void showItems(List<SelectVO> list);
}
