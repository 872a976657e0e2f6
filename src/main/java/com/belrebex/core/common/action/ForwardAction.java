/*
 * Action that forwards a link card into a chat. It packs the url and the card fields into a
 * ForwardMessageVo. When logged in it opens chat selection directly; otherwise it opens the login
 * screen carrying the message. canHandle always returns true.
 */
package com.belrebex.core.common.action;

import android.app.Activity;

import com.belrebex.core.common.ActionScope;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.model.AssistantVo;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.login.LoginActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;

public class ForwardAction extends BaseAction {

    private String image;
    private String link;
    private String fromName;
    private String fromIcon;
    private String content;

    public ForwardAction(String url, ActionScope actionScope, String content, String image, String link, String fromName, String fromIcon) {
        super(url, actionScope);
        this.content = content;
        this.image = image;
        this.link = link;
        this.fromName = fromName;
        this.fromIcon = fromIcon;
    }

    @Override
    public void perform(Activity activity) {
        ForwardMessageVo forwardMessageVo = new ForwardMessageVo();
        forwardMessageVo.setType(10);
        // The url becomes the message content, while link, not url, fills the card's url field.
        forwardMessageVo.setContent(url);
        AssistantVo assistantVo = new AssistantVo();
        assistantVo.setContent(content);
        assistantVo.setFrom(fromName);
        assistantVo.setFromIcon(fromIcon);
        assistantVo.setImage(image);
        assistantVo.setUrl(link);
        forwardMessageVo.setAssistant(assistantVo);

        // The message is built before the login check, so both paths receive the same fully filled
        // object.
        if (!AccountManager.getInstance().isLoggedIn()) {
            LoginActivity.launchWithForward(activity,forwardMessageVo);
            return;
        }

        SelectChatActivity.startWithMessageFromOutside(activity,forwardMessageVo);
    }

    @Override
    boolean canHandle(Activity activity) {
        return true;
    }
}
