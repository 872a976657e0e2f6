/*
 * Callbacks the tag list presenter uses to push loaded tags and deletion results to the screen.
 */
package com.belrebex.qoffice.biz.tag.list.mvp;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;

import java.util.List;

public interface TagListView extends BaseView {
    void showTagList(List<TagGroupVO> tagGroups);

    void onTagDeleted(long tagId);
}
