/*
 * Shows the pictures of one chat conversation, grouped by period. The messages come from the group
 * or single message store. buildPictureGroups takes pictures from image messages and from HTML
 * elements with width and height inside type 44 text messages, then files them into a this-week
 * group and month groups. Pull-down asks the conversation for older messages, prepends them and
 * rebuilds the groups. The chat background mask is applied on start and again whenever an EventBus
 * conversation change flags a mask change.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.belrebex.base.core.db.generator.Single;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.refreshlist.PullToRefreshBase;
import com.belrebex.base.core.widget.refreshlist.PullToRefreshListView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.util.DateUtils;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.widget.ChatBgView;
import com.belrebex.qoffice.biz.im.adapter.PictureGroupAdapter;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.ImageMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.biz.im.transfer.PictureGroup;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import net.htmlparser.jericho.Element;
import net.htmlparser.jericho.Source;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatPictureManagerActivity extends SwipeBackActivity {

    private String                       conversationId;
    private ChatView                     conversation;
    private PullToRefreshListView refreshListView;
    private ListView              listView;
    private PictureGroupAdapter   adapter;
    private ChatBgView            backgroundView;
    private StandardEmptyView     emptyView;

    /**
     * Groups shown by the adapter: month groups in the order they are first met, then this week's
     * group last if it has pictures.
     */
    private ArrayList<PictureGroup> pictureGroups = new ArrayList<PictureGroup>();

    /**
     * Flat list of every picture in message order, passed to the adapter along with the groups;
     * both lists are cleared and refilled in place on each rebuild, never replaced.
     */
    private ArrayList<PictureVo> pictures        = new ArrayList<PictureVo>();
    /**
     * Index 0 supplies the anchor id for the next history request.
     */
    private List<MessageVo>      messages;
    /**
     * Reused for every message to read month and year; created in initList before the first
     * rebuild.
     */
    private Calendar             calendar;

    /**
     * Pictures sent after the start of the current week go to this week's group. Older pictures go
     * to month groups: the current group is reused while consecutive older messages share month
     * and year, and a new one is opened as soon as either changes.
     */
    private void buildPictureGroups() {
        pictureGroups.clear();
        pictures.clear();
        PictureGroup thisWeek = new PictureGroup();
        thisWeek.setName(getResources().getString(R.string.this_week));
        PictureGroup group = new PictureGroup();

        Date date = DateUtils.getWeekStart(new Date());

        // 13 and 0 match no real month and year, so the first older message always opens a group.
        int month = 13, year = 0;
        for (MessageVo vo : messages) {
            Date messageDate = new Date(vo.getSendTime());
            calendar.setTime(messageDate);
            int currentMonth = calendar.get(Calendar.MONTH);
            int currentYear = calendar.get(Calendar.YEAR);
            // Holds the pictures of this one message, which are then added to exactly one group
            // below.
            ArrayList<PictureVo> temp = new ArrayList<PictureVo>();

            if (vo instanceof ImageMessageVo) {
                ImageMessageVo image = (ImageMessageVo) vo;
                // The picture's URL is set from the message content.
                if (image.picture != null) {
                    image.picture.setUrl(vo.content);
                    pictures.add(image.picture);
                    temp.add(image.picture);
                }

            } else if (vo instanceof TextMessageVo && vo.getType() == 44) {
                String content = ((TextMessageVo) vo).getExtraData(false);
                JSONObject json;
                try {
                    json = new JSONObject(content);
                    Source source = new Source(json.optString("content"));
                    List<Element> list = source.getAllElements();
                    for (Element element : list) {
                        String src = element.getAttributeValue("src");
                        String height = element.getAttributeValue("height");
                        String width = element.getAttributeValue("width");
                        if (height == null || width == null) {
                            continue;
                        }
                        int h = Integer.valueOf(height);
                        int w = Integer.valueOf(width);
                        PictureVo pictureVo = new PictureVo();
                        pictureVo.setWidth(w);
                        pictureVo.setHeight(h);
                        pictureVo.setUrl(src);
                        pictures.add(pictureVo);
                        temp.add(pictureVo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Compared against the week start computed once before the loop.
            if (date.before(messageDate)) {
                thisWeek.getPictures().addAll(temp);
            } else {
                if (currentMonth == month && currentYear == year) {
                    group.getPictures().addAll(temp);
                } else {
                    group = new PictureGroup();
                    // Calendar months are 0-based, so a message with MONTH 2 gets a title built
                    // with month 3.
                    group.setName(String.format(getResources().getString(R.string.picture_title_time), currentYear, currentMonth + 1));
                    group.getPictures().addAll(temp);
                    pictureGroups.add(group);
                    // Tracks the same month and year as currentMonth and currentYear, read through
                    // the Date getters, whose year counts from 1900.
                    month = messageDate.getMonth();
                    year = messageDate.getYear() + 1900;
                }
            }
        }
        if (thisWeek.getPictures().size() != 0) {
            pictureGroups.add(thisWeek);
        }
    }

    /**
     * Requests older messages anchored at the first message's id, or at 0 when the list is empty;
     * success and error both go to onHistoryLoaded, with null on error.
     */
    private void requestHistory(final boolean isPullDownToRefresh) {

        long messageId = 0L;
        if (messages.size() > 0) {
            messageId = messages.get(0).messageId;
        }
        conversation.loadMessagesByType(messageId, 2, new DataCallback2<List<MessageVo>>(this) {

            @Override
            protected void onDataSuccess(List<MessageVo> data) {
                onHistoryLoaded(data, isPullDownToRefresh);
            }

            @Override
            public void onException(int error, String message) {
                super.onException(error, message);
                onHistoryLoaded(null, isPullDownToRefresh);
            }
        });
    }

    /**
     * Prepends a non-empty history and rebuilds the groups. A pull-down waits one second on
     * VolleyManager's handler, then closes the refresh indicator and sorts the merged list; the
     * initial load applies the history at once without sorting. An empty or failed load only
     * closes the indicator, and only after a pull-down.
     */
    private void onHistoryLoaded(final List<MessageVo> history, final boolean isPullDownToRefresh) {
        if (history != null && history.size() > 0) {
            if (isPullDownToRefresh) {
                VolleyManager.getInstance().getHandler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        refreshListView.onRefreshComplete(false, true);

                        messages.addAll(0, history);
                        if (messages.size() > 0) {
                            Collections.sort(messages);
                        }
                        buildPictureGroups();
                        refresh();
                    }
                }, 1000);
            } else {
                messages.addAll(0, history);
                buildPictureGroups();
                refresh();
            }
        } else {
            if (isPullDownToRefresh) {
                VolleyManager.getInstance().getHandler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        refreshListView.onRefreshComplete(false, true);
                    }
                }, 1000);
            }
        }
    }

    /**
     * Loads the stored messages and builds the groups before creating the adapter over both lists,
     * then wires pull-down to requestHistory. With no stored messages it requests history right
     * away; otherwise it scrolls to the last group.
     */
    private void initList() {
        calendar = Calendar.getInstance();
        // type 2 is a group conversation
        if (conversation.getConversationType() == 2) {
            messages = ServiceLocator.getInstance().getGroupMessageStore().getMessagesOrdered(conversationId);
        } else {
            messages = ServiceLocator.getInstance().getSingleMessageStore().loadMediaMessages(conversationId);
        }

        // A null store result becomes an empty list, so later size checks and prepends work.
        if (messages == null) {
            messages = new ArrayList<MessageVo>();
        }
        buildPictureGroups();
        adapter = new PictureGroupAdapter(this, pictureGroups, pictures);
        listView = refreshListView.getRefreshableView();
        listView.setAdapter(adapter);
        listView.setEmptyView(emptyView);
        refreshListView.setShowIndicator(false);
        refreshListView.setDisableScrollingWhileRefreshing(false);
        refreshListView.setNeedAutoSetSelection(false);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {

            @Override
            public void onRefresh() {
                requestHistory(true);
            }
        });

        if (messages.size() == 0) {
            requestHistory(false);
        } else {
            //因为adapter中用的是group的size，所以如果等于0，就会认为没有数据，所以先让pull加载监听器去判断加载更多，再做其他操作
            listView.setSelection(pictureGroups.size() - 1);
        }
    }

    private void initViews() {
        refreshListView = (PullToRefreshListView) findViewById(R.id.chat_list);
        emptyView = (StandardEmptyView) findViewById(R.id.no_pic_emptyview);
        backgroundView = (ChatBgView) findViewById(R.id.water);
        emptyView.setTitle(R.string.group_pic_empty_tip);
        emptyView.setSubTitle(R.string.group_pic_empty_sub_tip);
        emptyView.setImageRes(R.drawable.empty_box);
    }

    /**
     * Shows the background and puts the adapter in original mode when the conversation has a mask.
     * For a group (type 2) that means the group's backMask flag; for a single chat (type 1), a
     * mask type above 0. A group id that fails to parse or load leaves groupInfo null and hides
     * the background. Any other type keeps the adapter non-original and leaves the background
     * unchanged.
     */
    private void refreshBackMask() {
        adapter.setOriginal(false);
        if (conversation.getConversationType() == 2) {
            GroupVo groupInfo = null;
            try {
                groupInfo = AppDataManager.getInstance().getGroupSource().getGroup(Long.valueOf(conversationId));
            } catch (Throwable throwable) {
            }
            if (groupInfo != null && groupInfo.backMask) {
                adapter.setOriginal(true);
                backgroundView.setVisibility(View.VISIBLE);
            } else {
                backgroundView.setVisibility(View.GONE);
            }

        } else if (conversation.getConversationType() == 1) {
            Single single = AppDataManager.getInstance().getImDataSource().getSingle(conversationId);
            if (single.getMaskType() != null && single.getMaskType() > 0) {
                adapter.setOriginal(true);
                backgroundView.setVisibility(View.VISIBLE);
            } else {
                backgroundView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Passes the id under "cid", the key onCreate reads.
     */
    public static void start(Context context, String conversationId) {
        Intent intent = new Intent(context, ChatPictureManagerActivity.class);
        intent.putExtra("cid", conversationId);
        context.startActivity(intent);
    }

    private void refresh(){
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; events arrive through onEventMainThread.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_photo_manager);

        conversationId = getIntent().getStringExtra("cid");

        conversation = AppDataManager.getInstance().getImDataSource().getConversation(conversationId);
        if (conversation == null) {
            finish();
            return;
        }
        // initViews must come first because initList uses refreshListView and emptyView, and
        // initList creates the adapter that refreshBackMask changes.
        initBackButton();
        initViews();
        initList();
        refreshBackMask();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered by EventBus on the main thread; only changes flagged as background-mask changes
     * trigger a refresh.
     */
    public void onEventMainThread(EventConversationChange conversationChange) {
        if (conversationChange.isBackMask) {
            refreshBackMask();
        }

    }
}
