/*
 * Single callback receiving the message list, which MessagePresenter delivers sorted newest first.
 */
package com.belrebex.qoffice.biz.circle.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.circle.model.MessageVO;

import java.util.List;

public interface MessageListView extends BaseView {
    void showMessages(List<MessageVO> vos);
}
