/*
 * Success callbacks for a tag create or update, added to BaseView.
 */
package com.belrebex.qoffice.biz.tag.edit;

import com.belrebex.base.core.BaseView;

public interface TagEditView extends BaseView {
    void onAddSuccess();

    void onUpdateSuccess();
}
