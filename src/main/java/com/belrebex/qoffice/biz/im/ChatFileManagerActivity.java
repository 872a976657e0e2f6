/*
 * Lists the file-type messages of one chat, named by the "cid" extra, in a pull-to-refresh list,
 * and lets the user open or delete them. onCreate resolves the chat's ChatView, then setupList
 * fills the files list from the group or the single message store, chosen by conversation type.
 * That same list backs FileMessageAdapter, so each insert, delete or sort must be followed by
 * notifyDataSetChanged. A pull, or an empty local list, calls loadHistory, and onHistoryLoaded
 * prepends the result, re-sorts, and after a pull restores the scroll position measured when the
 * pull began.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.belrebex.base.core.db.generator.Single;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.refreshlist.PullToRefreshBase;
import com.belrebex.base.core.widget.refreshlist.PullToRefreshListView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.VolleyManager;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.im.adapter.FileMessageAdapter;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.model.DiskMessageVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;
import app.avatar.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatFileManagerActivity extends SwipeBackActivity implements AdapterView.OnItemClickListener {

    private String chatId;
    private ChatView session;
    /**
     * Backing list shared with the adapter; it is non-null once setupList has run and is kept in
     * MessageVo natural order by refresh.
     */
    private List<MessageVo> files;
    private FileMessageAdapter adapter;
    private PullToRefreshListView refreshListView;
    private ListView listView;
    private StandardEmptyView emptyView;

    /**
     * Height measured in onRefresh when a pull starts, used later by restoreScrollPosition to work
     * out where the old top row should sit after rows are prepended.
     */
    private int scrollOffset = 0;
    private TextView titleView;

    /**
     * Launches the screen for a chat id; onCreate finishes at once when the id is empty or no
     * ChatView exists for it.
     */
    public static void start(Context context, String cid) {
        Intent intent = new Intent(context, ChatFileManagerActivity.class);
        intent.putExtra("cid", cid);
        context.startActivity(intent);
    }

    private void findViews() {
        titleView = (TextView) findViewById(R.id.title);
        refreshListView = (PullToRefreshListView) findViewById(R.id.chat_list);
        emptyView = (StandardEmptyView) findViewById(R.id.no_pic_emptyview);
        emptyView.setImageRes(R.drawable.empty_box);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_manager);
        chatId = getIntent().getStringExtra("cid");

        // Exit before any view setup, because the rest of the class assumes session is non-null.
        if (TextUtils.isEmpty(chatId)) {
            finish();
            return;
        }

        session = AppDataManager.getInstance().getImDataSource().getChatView(chatId);

        if (session == null) {
            finish();
            return;
        }

        initBack();
        findViews();
        setupList();
    }

    /**
     * Sorts only when there is something to sort, then redraws; every change to files must go
     * through here or an explicit notify.
     */
    void refresh() {
        if (files.size() > 0) {
            Collections.sort(files);
        }
        adapter.notifyDataSetChanged();
    }

    private void loadHistory(final boolean fromPullRefresh) {
        // The first row's messageId is the anchor passed to the query; with no rows it stays 0.
        long id = 0;
        if (files.size() > 0) {
            id = files.get(0).messageId;
        }

        session.loadMessagesByType(id, 5, new DataCallback2<List<MessageVo>>(ChatFileManagerActivity.this) {
            @Override
            public void onException(int errCode, String errMsg) {
                // A failure is passed on as null data so that a pending pull refresh is still
                // closed.
                super.onException(errCode, errMsg);
                onHistoryLoaded(null, fromPullRefresh);
            }

            @Override
            protected void onDataSuccess(final List<MessageVo> data) {
                onHistoryLoaded(data, fromPullRefresh);
            }
        });
    }

    private void onHistoryLoaded(final List<MessageVo> data, final boolean fromPullRefresh) {
        // Null and empty results are handled alike: nothing is inserted.
        if (data != null && data.size() > 0) {
            if (fromPullRefresh) {
                // After a pull, closing the header, inserting rows and restoring scroll all happen
                // together after 1000 ms on the Volley handler; the initial load inserts at once.
                VolleyManager.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshListView.finishRefresh(false, true);
                        files.addAll(0, data);
                        refresh();

                        // Example: 5 new messages give offset 6, the row passed to
                        // setSelectionFromTop.
                        restoreScrollPosition(data.size() + 1);
                    }
                }, 1000);
            } else {
                files.addAll(0, data);
                refresh();
            }
        } else {
            if (fromPullRefresh) {
                VolleyManager.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshListView.finishRefresh(false, true);
                    }
                }, 1000);
            }
        }
    }

    /**
     * top is scrollOffset minus AppUtils' measured height for offset, then shifted by the refresh
     * header height; with scrollOffset 120, a measure of 80 and a header of 60 the row lands 100
     * px from the top. Nothing happens before setupList attaches the adapter.
     */
    public void restoreScrollPosition(final int offset) {
        if (listView != null && null != listView.getAdapter()) {
            final int top = scrollOffset - AppUtils.measureListItemHeight(listView, offset);
            listView.setSelectionFromTop(offset, top + refreshListView.getHeaderHeight());
        }
    }

    private void setupList() {
        // message types shown in the file list
        List<Integer> types = new ArrayList<Integer>();
        types.add(5);
        types.add(37);
        types.add(43);

        // Type 2 takes the group branch, with group titles and the group message store; any other
        // type uses the single-chat title and store.
        if (session.getConversationType() == 2) {
            titleView.setText(getResources().getString(R.string.group_file));
            emptyView.setTitle(R.string.group_file_empty_tip);
            emptyView.setSubTitle(R.string.group_file_empty_sub_tip);
            files = ServiceLocator.getInstance().getGroupMessageStore().getMessagesByTypes(chatId, types);
        } else {
            titleView.setText(getResources().getString(R.string.single_file));
            emptyView.setTitle(R.string.single_file_empty_tip);
            emptyView.setSubTitle(R.string.group_file_empty_sub_tip);
            files = ServiceLocator.getInstance().getSingleMessageStore().loadMessagesByTypes(chatId, types);
        }

        // A store may return null; an empty list keeps the adapter and the size checks working.
        if (files == null) {
            files = new ArrayList<>();
        }

        adapter = new FileMessageAdapter(this, files);
        listView = refreshListView.getRefreshableView();
        listView.setAdapter(adapter);
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View itemView, int itemPosition, long itemId) {
                // Header rows come before data rows, so subtracting the header count gives the
                // files index; the range check ignores taps on header or footer rows.
                final int position = itemPosition - listView.getHeaderViewsCount();
                if (position >= 0 && position < files.size()) {
                    ListDialog dialog = new ListDialog(ChatFileManagerActivity.this, new String[]{getString(R.string.delete)});
                    dialog.setItemClickListener((parent, view, which, id) -> {
                        // Deletes through the session by messageId, then removes the same index
                        // locally and redraws.
                        final MessageVo messageVo = files.get(position);
                        session.deleteMessage(messageVo.messageId);
                        files.remove(position);
                        adapter.notifyDataSetChanged();
                    });
                    dialog.show();
                }
                // Returning true consumes the long press.
                return true;
            }
        });
        refreshListView.setShowIndicator(false);
        refreshListView.setDisableScrollingWhileRefreshing(false);
        refreshListView.setNeedAutoSetSelection(false);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Measured before loading starts so restoreScrollPosition can compare against it
                // once new rows arrive.
                scrollOffset = AppUtils.measureListItemHeight(listView, listView.getHeaderViewsCount());
                loadHistory(true);
            }
        });

        // With nothing stored locally, fetch at once; otherwise jump to the last row.
        if (files.size() == 0) {
            loadHistory(false);
        } else {
            listView.setSelection(files.size() - 1);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        position -= listView.getHeaderViewsCount();
        if (position >= 0 && position < files.size()) {
            MessageVo msg = files.get(position);
            if (msg instanceof DiskMessageVo) {
                DiskMessageVo diskMessageVo = (DiskMessageVo) msg;
                // The mask flag is reset first so a value set on an earlier open does not carry
                // over; it is turned on only by a group's backMask or a positive single-chat mask
                // type.
                diskMessageVo.disk.isShowMask = false;

                if (session.getConversationType() == 2) {
                    //打开背景蒙版
                    GroupVo groupVo = null;
                    // chatId is parsed as a long; any throwable, such as a non-numeric id, leaves
                    // groupVo null and the mask off.
                    try {
                        groupVo = AppDataManager.getInstance().getGroupSource().getGroupById(Long.valueOf(chatId));
                    } catch (Throwable e) {
                    }
                    if (groupVo != null && groupVo.backMask) {
                        diskMessageVo.disk.isShowMask = true;
                    }
                } else if (session.getConversationType() == 1) {
                    Single chat = AppDataManager.getInstance().getImDataSource().getSingle(chatId);
                    if (chat.getMaskType() != null && chat.getMaskType() > 0) {
                        diskMessageVo.disk.isShowMask = true;
                    }
                }
                // Only DiskMessageVo rows open anything; other message rows ignore taps.
                AppUtils.openDiskMessage(this, diskMessageVo);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws rows each time the screen returns to the front; the null check covers setupList
        // not having run.
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }
}
