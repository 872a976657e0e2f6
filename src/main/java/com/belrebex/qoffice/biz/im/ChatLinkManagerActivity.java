/*
 * Shows the links shared in one chat conversation as a paged list. onCreate resolves the
 * conversation from the "cid" extra, builds the adapter over a shared messages list and loads the
 * first page. After that, the recycler's load-more callback fetches each next page of 20 from the
 * group or single message store. Each row shows a sender header, then one of three bodies: an
 * assistant link card, a fetched preview for a text message holding exactly one URL, or plain
 * linkified text. Previews fetched asynchronously are cached on the message and saved back through
 * its conversation, but are only drawn if the row's holder still shows that message.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.widget.TextLinkHelper;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.data.impl.ChatConversation;
import com.belrebex.qoffice.biz.im.model.AssistantMessageVo;
import com.belrebex.qoffice.biz.im.model.AssistantVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;
import com.belrebex.shinemocommon.recycler.BaseRecyclerAdapter;
import com.belrebex.shinemocommon.recycler.CommonViewHolder;

import app.core.service.locator.ServiceLocator;
import app.avatar.AvatarInfo;
import app.avatar.EmojiTextUtils;
import app.avatar.LinkParser;
import app.avatar.RxUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatLinkManagerActivity extends SwipeBackActivity {

    /**
     * Id taken from the "cid" extra; used both to find the conversation and as the key for the
     * message-store page queries.
     */
    private String               conversationId;
    private ChatView             conversation;
    private AutoLoadRecyclerView recyclerView;
    private StandardEmptyView    emptyView;
    private BaseRecyclerAdapter<MessageVo> adapter;

    /**
     * Handed to the adapter by reference, so it must exist before initAdapter and is only changed
     * in place by clear and add.
     */
    private List<MessageVo> messages;
    /**
     * Zero-based number of the next page to query; reset to 0 on refresh and incremented after
     * every load, even one that returned nothing.
     */
    private int             pageIndex = 0;

    /**
     * True when the preview has at least one of title, content or image; a null preview or one
     * with all three empty counts as no content, which sends the row to the plain-text layout.
     */
    private boolean hasAssistantContent(AssistantVo assistantVo) {
        if (assistantVo == null){
            return false;
        }
        if (!TextUtils.isEmpty(assistantVo.getTitle()) || !TextUtils.isEmpty(assistantVo.getContent()) ||
                !TextUtils.isEmpty(assistantVo.getImage())){
            return true;
        }
        return false;
    }

    private void initAdapter() {
        // Each row first sets avatar, name and relative send time, then tags link_title with the
        // message so asynchronous preview callbacks can tell whether this holder has since been
        // rebound to another message.
        adapter = new BaseRecyclerAdapter<MessageVo>(this, messages, R.layout.chat_link_manager_item) {

            @Override
            public void bindItem(CommonViewHolder holder, MessageVo item, int position) {
                AvatarImageView avatarIv = (AvatarImageView) holder.findView(R.id.send_user_avatar);
                avatarIv.setAvatarByUser(item.getName(), item.getSendId());
                holder.setText(R.id.user_text, item.getName());
                holder.setText(R.id.time_text, DateTimeUtils.formatRecentDateTime(item.getSendTime()));
                holder.findView(R.id.link_title).setTag(item);
                // Other message kinds never reach the adapter because loadMessages keeps only
                // these two.
                if (item instanceof AssistantMessageVo) {
                    bindAssistantMessage(holder, (AssistantMessageVo) item);
                } else if (item instanceof TextMessageVo) {
                    bindTextMessage(holder, (TextMessageVo) item);
                }
            }
        };
    }

    /**
     * Fetches one page of up to 20 link messages, keeps only assistant and text messages, and
     * switches between the list and the empty view. With refresh it restarts at page 0 on an
     * emptied list; otherwise the page is appended.
     */
    private void loadMessages(boolean refresh) {
        if (refresh) {
            pageIndex = 0;
            messages.clear();
        }
        List<MessageVo> list;
        // type 2 is a group conversation
        if (conversation.getConversationType() == 2) {
            list = ServiceLocator.getInstance().getGroupMessageStore().getLinkMessages(conversationId, pageIndex, 20);
        } else {
            list = ServiceLocator.getInstance().getSingleMessageStore().loadLinkMessages(conversationId, pageIndex, 20);
        }

        if (CollectionUtils.isNotEmptyCollection(list)) {
            for (MessageVo vo : list) {
                if (vo instanceof AssistantMessageVo || vo instanceof TextMessageVo) {
                    messages.add(vo);
                }
            }
        }
        recyclerView.setLoading(false);

        // Paging stops based on the page size before filtering: a page of 13 rows ends paging,
        // while a full page of 20 keeps it going even if few rows passed the filter. Nothing here
        // turns hasMore back on.
        if (CollectionUtils.isEmptyCollection(list) || list.size() < 20) {
            recyclerView.setHasMore(false);
        }
        pageIndex++;

        adapter.notifyDataSetChanged();
        if (CollectionUtils.isNotEmptyCollection(messages)) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Assistant messages already carry their preview. Without one only the failure view is shown;
     * with one the card is filled and a click opens the preview URL in the in-app web view.
     */
    private void bindAssistantMessage(CommonViewHolder holder, AssistantMessageVo item) {
        if (item.assistantVo == null) {
            holder.setVisible(R.id.share_view_wrapper, false);
            holder.setVisible(R.id.link_simple_text, false);
            holder.setVisible(R.id.link_failed, true);
        } else {
            holder.setVisible(R.id.share_view_wrapper, true);
            holder.setVisible(R.id.link_simple_text, false);
            holder.setVisible(R.id.link_failed, false);
            SimpleDraweeView sdv = (SimpleDraweeView) holder.findView(R.id.link_sdv);
            CommonUtils.setImagePath(sdv, item.assistantVo.getImage());
            holder.setText(R.id.link_title, item.assistantVo.getTitle());
            holder.setText(R.id.link_content, item.assistantVo.getContent());
            holder.setOnItemClickListener(() -> CommonWebViewActivity.start(ChatLinkManagerActivity.this, item.assistantVo.getUrl()));
        }
    }

    /**
     * Fallback body of emoji-parsed, linkified message text. The empty click action takes the
     * place of one a recycled holder may carry from a link card.
     */
    private void bindPlainText(CommonViewHolder holder, TextMessageVo item) {
        holder.setVisible(R.id.share_view_wrapper, false);
        holder.setVisible(R.id.link_simple_text, true);
        holder.setVisible(R.id.link_failed, false);
        TextView textView = (TextView) holder.findView(R.id.link_simple_text);
        textView.setText(EmojiTextUtils.parseEmoji(this, item.getContent()));
        TextLinkHelper.getInstance().linkifyText(this, textView);
        holder.setOnItemClickListener(() -> { });
    }

    /**
     * Only a text message with exactly one URL and a non-null textVo gets a preview; zero URLs,
     * two or more, or no textVo fall back to plain text. A preview cached on textVo is drawn
     * directly; otherwise the link is fetched during this bind.
     */
    private void bindTextMessage(CommonViewHolder holder, final TextMessageVo item) {
        final List<String> urls = LinkParser.extractUrls(item.getContent());
        if (CollectionUtils.isEmptyCollection(urls) || urls.size() > 1 || item.textVo == null) {
            bindPlainText(holder, item);
        } else {
            if (item.textVo.getAssistantVo() == null) {
                RxUtils.subscribe(LinkParser.fetchLinkInfo(this, urls.get(0)), new RxUtils.Callback2<AvatarInfo>() {
                    @Override
                    public void onNext2(AvatarInfo value) {
                        if (CommonUtils.isContextValid(ChatLinkManagerActivity.this)){
                            // Checked before any view change: false means the holder now shows
                            // another row, so the result is still stored on the item but not
                            // drawn.
                            boolean stillBound = holder.findView(R.id.link_title).getTag() == item;
                            AssistantVo assistantVo = new AssistantVo();
                            assistantVo.setTitle(value.title);
                            assistantVo.setContent(LinkParser.buildDescription(value));
                            assistantVo.setUrl(urls.get(0));
                            assistantVo.setImage(value.image);
                            item.setTextHasLink(true);
                            // An empty preview is cached too, so later binds take the cached
                            // branch and show plain text without fetching again.
                            if (!hasAssistantContent(assistantVo)){
                                if (stillBound) {
                                    bindPlainText(holder, item);
                                }
                                item.textVo.setAssistantVo(assistantVo);
                            }else {
                                assistantVo.setAnalysisUrlSuccess(true);
                                item.setTextHasLink(true);
                                item.textVo.setAssistantVo(assistantVo);

                                if (stillBound) {
                                    SimpleDraweeView sdv = (SimpleDraweeView) holder.findView(R.id.link_sdv);
                                    CommonUtils.setImagePath(sdv, assistantVo.getImage());
                                    holder.setVisible(R.id.share_view_wrapper, true);
                                    holder.setVisible(R.id.link_simple_text, false);
                                    holder.setVisible(R.id.link_failed, false);
                                    holder.setText(R.id.link_title, assistantVo.getTitle());
                                    holder.setText(R.id.link_content, assistantVo.getContent());
                                    holder.setOnItemClickListener(() -> CommonWebViewActivity.start(ChatLinkManagerActivity.this, assistantVo.getUrl()));
                                }
                            }

                            // Saves the updated message and its preview through the conversation
                            // found by the message's cid, whether the preview was empty or filled.
                            ChatConversation chatConversation = (ChatConversation) AppDataManager.getInstance().getImDataSource().getConversation(item.cid);
                            chatConversation.saveMessage(item);
                        }
                    }

                    @Override
                    public void onComplete2() {

                    }


                    @Override
                    public void onError3(Throwable e) {
                        // Nothing is cached on failure, so the next bind of this message fetches
                        // again; the row reverts to plain text only if the holder still shows this
                        // message.
                        if (holder.findView(R.id.link_title).getTag() == item) {
                            bindPlainText(holder, item);
                        }
                    }


                });
            } else {
                AssistantVo assistantVo = item.textVo.getAssistantVo();
                if (hasAssistantContent(assistantVo)) {
                    holder.setVisible(R.id.share_view_wrapper, true);
                    holder.setVisible(R.id.link_simple_text, false);
                    holder.setVisible(R.id.link_failed, false);
                    SimpleDraweeView sdv = (SimpleDraweeView) holder.findView(R.id.link_sdv);
                    CommonUtils.setImagePath(sdv, assistantVo.getImage());
                    item.setTextHasLink(true);
                    // Uses the URL as the title when the cached preview has none.
                    holder.setText(R.id.link_title, TextUtils.isEmpty(assistantVo.getTitle()) ? assistantVo.getUrl() : assistantVo.getTitle());
                    holder.setText(R.id.link_content, assistantVo.getContent());
                    holder.setOnItemClickListener(() -> CommonWebViewActivity.start(this, assistantVo.getUrl()));
                } else {
                    bindPlainText(holder, item);
                }
            }
        }
    }

    /**
     * Passes the id under "cid", the key onCreate reads.
     */
    public static void start(Context context, String conversationId) {
        Intent intent = new Intent(context, ChatLinkManagerActivity.class);
        intent.putExtra("cid", conversationId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chat_link_manager);
        conversationId = getIntent().getStringExtra("cid");

        // An unknown id ends the screen before any list or view is set up.
        conversation = AppDataManager.getInstance().getImDataSource().getConversation(conversationId);
        if (conversation == null) {
            finish();
            return;
        }

        messages = new ArrayList<>();
        recyclerView = (AutoLoadRecyclerView) findViewById(R.id.link_rec);
        emptyView = (StandardEmptyView) findViewById(R.id.emptyview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Order matters: messages exists before the adapter takes it, and the adapter is attached
        // before the first load calls notifyDataSetChanged.
        initAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadMoreListener(() -> loadMessages(false));

        loadMessages(true);
    }
}
