/*
 * Implements the open account service by pairing server calls on IcOpenAccountClient,
 * SingleChatClient and OfflineMsgClient with the local account manager, chat store and IM data
 * source. Most asynchronous calls pass a callback object from this package whose process method
 * checks the result and posts a notify task to the UI thread, where the store is updated, events
 * are posted and the caller's DataCallback runs. Loading and async search run on
 * BackgroundExecutor. Top and mute changes save local conversation state in the same call that
 * sends the server request, without waiting for its reply.
 */
package com.belrebex.qoffice.biz.openaccount.service.impl;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.protocol.msgcenter.SingleChatClient;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.protocol.offlinemsg.OfflineMsgClient;
import com.belrebex.protocol.offlinemsg.SetSingleTopCallback;
import com.belrebex.protocol.openaccount.IcOpenAccountClient;
import com.belrebex.protocol.openaccount.MuteCallback;
import com.belrebex.qoffice.biz.contacts.search.SearchResult;
import com.belrebex.qoffice.biz.im.data.impl.ChatConversation;
import com.belrebex.qoffice.biz.im.data.impl.ConversationDataImpl;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.openaccount.service.OpenAccountService;
import com.belrebex.qoffice.biz.openaccount.model.AccountMenu;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.uban.UrlConfig;

import de.greenrobot.event.EventBus;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class OpenAccountServiceImpl
implements OpenAccountService {
    /**
     * A zero result code only logs and any other code is dropped, so callers change local state
     * without knowing whether the server accepted the pin.
     */
    private void setSingleTop(String cid, String name, boolean top) {
        OfflineMsgClient.get().async_setSingleTop(cid, name, top, new SetSingleTopCallback(){

            @Override
            protected void process(int resultCode) {
                if (resultCode != 0) {
                    return;
                }
                LogUtils.warn("tag", "set singleTop success");
            }
        });
    }

    @Override
    public void refreshAccount(OpenAccountVo openAccountVo, DataCallback<OpenAccountVo> dataCallback) {
        // Sends the vo's stored updateTime; RefreshAccountCallback later updates this same vo in
        // place, saves it and returns it to the callback.
        IcOpenAccountClient.get().async_queryAccount(openAccountVo.openId, openAccountVo.updateTime, new RefreshAccountCallback(this, dataCallback, openAccountVo));
    }

    @Override
    public OpenAccountVo getAccount(String openId) {
        return ServiceLocator.getInstance().getOpenAccountManager().loadByOpenId(openId);
    }

    @Override
    public void sendMenuAction(String openId, AccountMenu accountMenu, DataCallback<Void> dataCallback) {
        ImMessage imMessage = new ImMessage();
        String userName = AccountManager.getInstance().getUserName();
        imMessage.setSeqId(MessageVo.getSeqId());
        // With null action content the message is sent without a body.
        if (accountMenu.getActionContent() != null) {
            imMessage.setMessage(accountMenu.getActionContent().getBytes());
        }
        imMessage.setType(20);
        imMessage.setUserName(userName);
        // SendMessageCallback forwards every reply to the caller as null, whatever its result
        // code.
        SingleChatClient.get().async_sendMsg(openId, 1, PackBuffer.pack(imMessage), false, false, "", new SendMessageCallback(this, dataCallback));
    }

    @Override
    public void setTop(String openId, boolean top) {
        ChatConversation chatConversation = (ChatConversation)AppDataManager.getInstance().getImDataSource().getConversation(openId);
        // Only an existing conversation is pinned here; with none the call returns without
        // contacting the server, whereas updateConversation creates one when pinning.
        if (chatConversation == null) {
            return;
        }
        // The server request goes out first, then the conversation is marked, stamped with server
        // time, saved and put back into the data source with a change event for its cid.
        this.setSingleTop(openId, chatConversation.getName(), top);
        chatConversation.setTop(top);
        chatConversation.setLastModifyTime(AccountManager.getInstance().getServerTime());
        ServiceLocator.getInstance().getChatStore().saveConversation(chatConversation);
        ((ConversationDataImpl)AppDataManager.getInstance().getImDataSource()).putConversation(chatConversation, new EventConversationChange(chatConversation.getCid()));
    }

    @Override
    public void fetchByIds(ArrayList<String> openIds, DataCallback<List<OpenAccountVo>> dataCallback) {
        // Passes 0 as the time argument, as fetchAccount does; DeltaPullCallback stores the
        // returned accounts before passing them on.
        IcOpenAccountClient.get().async_deltaPullServiceAccounts(openIds, 0L, new DeltaPullCallback(this, dataCallback));
    }

    public void subscribeAccount(OpenAccountVo openAccountVo, DataCallback<Void> dataCallback) {
        // The vo is saved locally and a TYPE_ADD event posted only after the server result check
        // passes, in SubscribeNotifyTask.
        IcOpenAccountClient.get().async_subscribeAccount(UrlConfig.appType, openAccountVo.openId, new SubscribeCallback(this, dataCallback, openAccountVo));
    }

    public void deleteAccount(String openId, DataCallback<Void> dataCallback) {
        IcOpenAccountClient.get().async_delAccount(UrlConfig.appType, openId, new DeleteAccountCallback(this, dataCallback, openId));
    }

    public void fetchAccount(String openId, DataCallback<OpenAccountVo> dataCallback) {
        // Passes 0 where refreshAccount passes updateTime. The reply goes to the caller as a new
        // OpenAccountVo and is not stored.
        IcOpenAccountClient.get().async_queryAccount(openId, 0L, new QueryAccountVoCallback(this, dataCallback));
    }

    public void loadAccounts(DataCallback<List<OpenAccountVo>> dataCallback) {
        BackgroundExecutor.execute(new LoadAccountsTask(this, dataCallback));
    }

    public List<SearchResult> searchAccounts(String keyword) {
        // Runs synchronously on the caller's thread and returns an empty list when nothing
        // matches.
        List<SearchResult> results = new ArrayList<SearchResult>();
        try {
            List<OpenAccountVo> list = ServiceLocator.getInstance().getOpenAccountManager().searchAccounts(keyword);
            if (!CollectionUtils.isEmptyCollection(list)) {
                for (OpenAccountVo openAccountVo : list) {
                    SearchResult searchResult = new SearchResult();
                    searchResult.type = 27;
                    // The unit list is replaced before parsing, so each search fills a new empty
                    // list rather than one already on the vo.
                    openAccountVo.setPinyinUnits(new ArrayList<>());
                    PinyinMatcher.parsePinyinUnits(openAccountVo.name, openAccountVo.getPinyinUnits());
                    searchResult.openAccountVo = openAccountVo;
                    results.add(searchResult);
                }
            }
        }
        catch (Exception exception) {
            // a failed search returns whatever was collected so far
        }
        return results;
    }

    public void searchAccountsAsync(final String keyword, final DataCallback<List<SearchResult>> dataCallback) {
        BackgroundExecutor.execute(new Runnable(){

            @Override
            public void run() {
                // dataCallback is called on the VolleyManager handler without a null check, so
                // callers must pass one.
                final List<SearchResult> list = OpenAccountServiceImpl.this.searchAccounts(keyword);
                VolleyManager.getInstance().getHandler().post(new Runnable(){

                    @Override
                    public void run() {
                        dataCallback.onDataReceived(list);
                    }
                });
            }
        });
    }

    public void setMute(OpenAccountVo openAccountVo, boolean mute) {
        // The account and its conversation are saved locally before the mute request is sent, and
        // the request's reply is not examined, so local state stays as set whatever the server
        // answers.
        openAccountVo.isMute = mute;
        ServiceLocator.getInstance().getOpenAccountManager().saveAccount(openAccountVo);
        ChatConversation conversation = (ChatConversation)AppDataManager.getInstance().getImDataSource().getConversation(openAccountVo.openId);
        // A missing conversation skips only the conversation update; the account save and server
        // request still happen.
        if (conversation != null) {
            conversation.setNotification(mute);
            ServiceLocator.getInstance().getChatStore().saveConversation(conversation);
            EventBus.getDefault().post(new EventConversationChange(conversation.getCid()));
        }
        IcOpenAccountClient.get().async_mute(openAccountVo.openId, mute ? 1 : 0, new MuteCallback(){

            @Override
            protected void process(int resultCode) {
            }
        });
    }

    public void updateConversation(OpenAccountVo openAccountVo, boolean top) {
        ChatConversation chatConversation;
        chatConversation = (ChatConversation)AppDataManager.getInstance().getImDataSource().getConversation(openAccountVo.openId);
        // Three cases: an existing conversation is handled as in setTop; no conversation with top
        // false only tells the server, using the account's openId and name; no conversation with
        // top true builds one from the account, so pinning an account never chatted with creates
        // its conversation here.
        if (chatConversation == null) {
            if (!top) {
                this.setSingleTop(openAccountVo.openId, openAccountVo.name, top);
                return;
            }
            chatConversation = new ChatConversation();
            chatConversation.fromOpenAccount(openAccountVo);
        }
        // From here the cid and name come from the conversation, whether loaded or just built by
        // fromOpenAccount.
        this.setSingleTop(chatConversation.getCid(), chatConversation.getName(), top);
        chatConversation.setTop(top);
        chatConversation.setLastModifyTime(AccountManager.getInstance().getServerTime());
        ServiceLocator.getInstance().getChatStore().saveConversation(chatConversation);
        ((ConversationDataImpl)AppDataManager.getInstance().getImDataSource()).putConversation(chatConversation, new EventConversationChange(chatConversation.getCid()));
    }

}
