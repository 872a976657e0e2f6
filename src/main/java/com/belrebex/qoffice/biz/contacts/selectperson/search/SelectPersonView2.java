/*
 * Defines the screen side of person search: SelectPersonSearcher calls showSearchResult with the
 * keyword, parent selection, built rows and multi-select flag it was given.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.search;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;

import java.util.List;

public interface SelectPersonView2 extends BaseView {
    void showSearchResult(String keyword, SelectVO parentSelect, List<SelectVO> searchResults, boolean multiSelect);
}
