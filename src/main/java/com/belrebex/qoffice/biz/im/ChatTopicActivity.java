/*
 * Shows one group-chat topic message as a list header with its replies below, and lets the user
 * reply to it. onCreate reads the topic from the intent, gets a ChatView for its conversation,
 * registers for EventBus events, builds the header and list, loads stored replies off the main
 * thread and adds TopicInputFragment. When that fragment's view is ready, the input box, smile
 * panel, @-mention handling and gag watching are wired up. Replies arriving through events are
 * appended to messageList, which the adapter shares. Visible messages that need a read receipt are
 * queued and acknowledged through the ChatView, and sent text carries a ReplyVo quoting the topic.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.db.entity.CustomSmileEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.rollviewpager.hintview.CommonHintView;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.eventbus.EventNewReplyMessage;
import com.belrebex.core.eventbus.EventPushMessage;
import com.belrebex.core.eventbus.EventRevokeMessage;
import com.belrebex.core.widget.inputbar.SmileBar;
import com.belrebex.qoffice.biz.im.adapter.MessageAdapter;
import com.belrebex.qoffice.biz.im.adapter.SmilePagerAdapter;
import com.belrebex.qoffice.biz.im.adapter.smile.SmilePanelFragment;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.filter.RedPacketPresenter;
import com.belrebex.qoffice.biz.im.fragment.TopicInputFragment;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.ReplyVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.biz.im.transfer.MediaInfo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.avatar.ChatNotifier;
import app.avatar.EmojiTextUtils;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Relies on the superclass for the disposables list, dismissLoadingDialog and the presenter hook,
 * none of which are declared here.
 */
public class ChatTopicActivity extends SwipeBackActivity {

    /**
     * Set to the topic's messageId in onCreate and reset to 0 in onDestroy; the revoke handler
     * compares revoked ids against it to tell when the topic itself was withdrawn.
     */
    public static long currentMessageId;

    @BindView(R.id.title)
    TextView mTitleView;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.chat_list)
    ListView mChatList;
    /**
     * Read from the "messageVo" extra; it supplies cid, the header content, the replies query and
     * the quoted ReplyVo for every send.
     */
    private TextMessageVo topicMessage;
    private AvatarImageView topicAvatar;
    private TextView topicNameView;
    private TextView topicTimeView;
    private TextView topicContentView;
    private View topicMessageView;
    private View topicDeletedView;
    @BindView(R.id.cd_switchlayout)
    KPSwitchPanelLinearLayout mPanelLy;
    @BindView(R.id.chat_smile_layout)
    View mFaceLayout;
    @BindView(R.id.chat_detail_gridview)
    View mAddLayout;
    /**
     * Created in onCreate, but smileButton, sendButton, inputEditText and atButton are only taken
     * from it once onViewReady fires, so they are null before that.
     */
    private TopicInputFragment inputFragment;
    private View smileButton;
    private Button sendButton;
    private EditText inputEditText;
    private View atButton;
    private SmilePagerAdapter smileAdapter;
    private ArrayList<MediaInfo> atSpans = new ArrayList<>();
    /**
     * Updated on every scroll callback; new replies auto-scroll only when this is true.
     */
    private boolean isAtBottom;
    private String cid;
    private int chatType;
    private GroupVo groupVo;
    private boolean isGagged;
    private boolean isAllMention;
    private ChatView chatService;
    @BindView(R.id.back)
    View mBack;
    private String myUid;
    /**
     * Handed to MessageAdapter, so it is changed in place with clear, addAll or set rather than
     * replaced, and each change is followed by notifyDataSetChanged.
     */
    private List<MessageVo> messageList = new ArrayList<>();
    /**
     * Keyboard height the smile panel was last built for; showFacePanel compares the current
     * height against it.
     */
    private int keyboardHeight = 0;
    private MessageAdapter messageAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.chat_topic;
    }

    /**
     * Clears any message selection and redraws. With scrollToEnd true avatars are shown and the
     * add, face and keyboard panels close; with false avatars are hidden. The list position is not
     * moved here.
     */
    private void updateChatList(boolean scrollToEnd) {
        if (messageAdapter != null) {
            messageAdapter.clearSelectedMessages();
            if (scrollToEnd) {
                messageAdapter.setShowAvatars(true);
                messageAdapter.notifyDataSetChanged();
                hideAddPanel();
                hideFacePanel();
                hideKeyboardPanel();
            } else {
                messageAdapter.setShowAvatars(false);
                messageAdapter.notifyDataSetChanged();
            }
        }
    }

    private void scrollToBottom() {
        if (mChatList == null) {
            return;
        }
        // Delayed 300 ms so the list has laid out newly added rows before the last one is
        // selected; getCount includes the header row, so count - 1 is the last row.
        VolleyManager.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mChatList.setSelection(mChatList.getCount() - 1);
            }
        }, 300L);
    }

    /**
     * INVISIBLE keeps the header's space while the deleted note shows; the locate link is disabled
     * and greyed, and the input container is removed so no more replies can be typed.
     */
    private void showTopicDeleted() {
        topicMessageView.setVisibility(View.INVISIBLE);
        topicDeletedView.setVisibility(View.VISIBLE);
        mTvLocation.setEnabled(false);
        mTvLocation.setTextColor(getResources().getColor(R.color.c_gray3));
        findViewById(R.id.input_fragmemt).setVisibility(View.GONE);
    }

    /**
     * After showing the grid, hidePanelById keeps the face panel, hides the add panel and scrolls
     * to the newest reply.
     */
    private void showFacePanel() {
        mFaceLayout.setVisibility(View.VISIBLE);
        // The smile panel is rebuilt only on first show or when the value from getKeyboardHeight
        // differs from the one stored in keyboardHeight.
        if (keyboardHeight != KeyboardUtil.getKeyboardHeight(ChatTopicActivity.this) || smileAdapter == null) {
            keyboardHeight = KeyboardUtil.getKeyboardHeight(ChatTopicActivity.this);
            initFacePanel();
        }
        hidePanelById(mFaceLayout.getId());
    }

    /**
     * overridePendingTransition is called right after finish so the close uses fade-in plus
     * push-bottom-out; both the back key path and conversation events leave through here.
     */
    private void exitActivity() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, R.anim.push_bottom_out);
    }

    /**
     * Runs from the fragment's onViewReady because every view it wires comes from
     * TopicInputFragment. It adds the text watcher and the touch, smile and @ handlers, then
     * preloads text from the "text" extra and lets the fragment set its initial state.
     */
    private void initInputView() {
        smileButton = inputFragment.getSmileView();
        sendButton = inputFragment.getSendButton();
        inputEditText = inputFragment.getInputEditText();
        atButton = inputFragment.getAtView();
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                int length = content.length();
                // When one change inserts more than 10 characters and the whole text contains the
                // checked marker string, the inserted range [start, start + count) is cut out and
                // the rest kept. Example: "ab" plus a 20-character insert at start 2 gives end 22,
                // equal to the length, so the text is reset to "ab" with the cursor at 2.
                if (count > 10 && content.contains("pinyin.cn")) {
                    String pre = "";
                    if (start > 0) {
                        pre = content.substring(0, start);
                    }
                    int end = start + count;
                    if (end < length) {
                        pre = pre + content.substring(end, length);
                    }
                    // setText re-enters this watcher with the shorter text; the return stops the
                    // rest of this pass.
                    inputEditText.setText(pre);
                    if (pre.length() > 0) {
                        inputEditText.setSelection(pre.length());
                    }
                    return;
                }
                // Caps the input at 1000 characters while keeping the cursor in range. Example: a
                // paste taking the text to 1005 with the cursor at 1005 keeps the first 1000 and
                // clamps the cursor to 1000.
                if (length > 1000) {
                    int selection = Selection.getSelectionEnd(inputEditText.getText());
                    String source = content.substring(0, 1000);
                    inputEditText.setText(source);
                    Editable etable = inputEditText.getText();
                    if (selection > etable.length()) {
                        selection = etable.length();
                    }
                    Selection.setSelection(etable, selection);
                    return;
                }
                // The send button tracks whether there is any text at all.
                if (TextUtils.isEmpty(s)) {
                    sendButton.setVisibility(View.GONE);
                } else {
                    sendButton.setVisibility(View.VISIBLE);
                }
                // Mention handling depends on chatType 2, which onCreate sets.
                if (chatType == 2) {
                    // Typing "@" at the end with nothing replaced (before == 0) opens the member
                    // picker, whose result returns to onActivityResult with request code 100.
                    if (content.endsWith("@") && before == 0) {
                        SelectMemberActivity.startSelectForResult(ChatTopicActivity.this, cid, 13, 100);
                    } else if (content.contains("@" + getString(R.string.all_member2))) {

                    } else {
                        // Reached only while the all-members text is absent; when it is present
                        // nothing is done and isAllMention keeps its value. A backspace right
                        // after the last mention removes the whole mention. Example: "hi " plus
                        // "@Ann " gives width 3 and height 8 in "hi @Ann  "; deleting index 8
                        // leaves "hi @Ann " with start 8 and before 1, so the text becomes
                        // substring(0, 3) plus substring(8), which is "hi ".
                        isAllMention = false;
                        if (atSpans.size() > 0) {
                            MediaInfo span = atSpans.get(atSpans.size() - 1);
                            int left = span.width;
                            int right = span.height;
                            String sourceStr = null;
                            if (before == 1 && start == right) {
                                String source = inputEditText.getText().toString();
                                sourceStr = source.substring(0, left) + source.substring(right, source.length());
                            }
                            List<MediaInfo> removes = null;
                            // Drops every span whose "@name " text no longer appears anywhere in
                            // the input.
                            for (MediaInfo spanTemp : atSpans) {
                                if (!content.contains(spanTemp.path)) {
                                    if (removes == null) {
                                        removes = new ArrayList<>();
                                    }
                                    removes.add(spanTemp);
                                }
                            }
                            if (removes != null) {
                                atSpans.removeAll(removes);
                            }
                            if (sourceStr != null) {
                                // Applied after the span cleanup; this setText re-enters the
                                // watcher with the shortened text.
                                inputEditText.setText(sourceStr);
                                inputEditText.setSelection(sourceStr.length());
                            }
                        }
                    }
                }
                // An empty input forgets all mentions, which is also what happens when
                // sendTextMessage clears the box.
                if (s.length() == 0) {
                    atSpans.clear();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Returning false lets the EditText handle the touch normally; on press the add and face
        // panels close and the list jumps to the newest reply.
        inputEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                DotClickReporter.report(EventIds.TOPIC_INPUT);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideAddPanel();
                    hideFacePanel();
                    scrollToBottom();
                }
                return false;
            }
        });

        // Four outcomes: panel hidden or zero height shows the panel and hides the keyboard;
        // keyboard up swaps it for the panel; panel up with the face grid GONE shows the grid;
        // otherwise the grid closes and the keyboard comes back.
        smileButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DotClickReporter.report(EventIds.TOPIC_INPUT);
                //如果键盘没有显示，显示笑脸框，再隐藏键盘
                if (mPanelLy.getHeight() == 0 || !mPanelLy.isVisible()) {
                    KPSwitchConflictUtil.showPanel(mPanelLy);
                    KeyboardUtil.hideKeyboard(inputEditText);
                    showFacePanel();
                } else {
                    if (mPanelLy.isKeyboardShowing()) {
                        KPSwitchConflictUtil.showPanel(mPanelLy);
                        showFacePanel();
                    } else {    //如果正在显示笑脸框
                        if (mFaceLayout.getVisibility() == View.GONE) {
                            KPSwitchConflictUtil.showPanel(mPanelLy);
                            showFacePanel();
                        } else {
                            hideFacePanel();
                            //显示键盘
                            KPSwitchConflictUtil.showKeyboard(mPanelLy, inputEditText);
                            // Only makes the button visible; hiding it is left to the text
                            // watcher.
                            showSendButtonIfNotEmpty();
                        }
                    }
                }
            }
        });

        atButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DotClickReporter.report(EventIds.TOPIC_AT);
                // Same picker launch as typing "@", so the result is handled by the
                // request-code-100 branch of onActivityResult.
                SelectMemberActivity.startSelectForResult(ChatTopicActivity.this, cid, 13, 100);
            }
        });

        // Prefilled text from the launching intent is placed with the cursor at its end and the
        // keyboard opened.
        String inputText = getIntent().getStringExtra("text");
        if (inputText != null) {
            inputEditText.setText(inputText);
            inputEditText.setSelection(inputText.length());
            KPSwitchConflictUtil.showKeyboard(mPanelLy, inputEditText);
        }
        inputFragment.initInputState();
    }

    /**
     * Reads the stored JSON list of gagged ids under "group_gag_list"; the group's cid being in it
     * disables input, otherwise input is enabled. With no stored list nothing changes and isGagged
     * keeps its value. groupVo must be non-null.
     */
    private void checkGroupGagStatus() {
        String json = PrefsHelper.getInstance().getString("group_gag_list");
        if (!TextUtils.isEmpty(json)) {
            List<Long> gagList = JsonUtils.fromJsonType(json, new TypeToken<List<Long>>() {
            }.getType());
            if (gagList.contains(groupVo.cid)) {
                isGagged = true;
                onGagged();
            } else {
                isGagged = false;
                onUngagged();
            }
        }
    }

    /**
     * Does nothing before the input fragment exists; otherwise input is disabled and every panel
     * and the keyboard close.
     */
    private void onGagged() {
        if (inputFragment != null) {
            inputFragment.disableInput();
            hideFacePanel();
            hideKeyboardPanel();
            hideAddPanel();
        }
    }

    private void onUngagged() {
        if (inputFragment != null) {
            inputFragment.enableInput();
        }
    }

    private void hideAddPanel() {
        if (mAddLayout != null) {
            mAddLayout.setVisibility(View.GONE);
        }
    }

    private void hideKeyboardPanel() {
        if (mPanelLy != null) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelLy);
        }
    }

    private void hideFacePanel() {
        if (mFaceLayout != null) {
            mFaceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the panel with the given id and hides the other of face and add; an id matching
     * neither hides nothing, but the scroll still happens.
     */
    private void hidePanelById(int id) {
        if (id == mFaceLayout.getId()) {
            hideAddPanel();
        } else if (id == mAddLayout.getId()) {
            hideFacePanel();
        }
        //使最新消息滚动到最底部
        scrollToBottom();
    }

    /**
     * Only for group conversations (type 2). The group is looked up by cid parsed as a long when
     * not yet known, the stored gag list sets the starting state, and the data source's gag stream
     * then switches the input on changes. Errors from the stream are ignored.
     */
    private void subscribeGagStatus() {
        if (chatService.getConversationType() == 2) {
            if (groupVo == null) {
                groupVo = AppDataManager.getInstance().getGroupSource().getGroup(Long.valueOf(cid));
            }
            if (groupVo != null) {
                checkGroupGagStatus();
                DisposableObserver<Boolean> gagObserver = new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean isGag) {
                        // onGagged or onUngagged fires only when the value differs from isGagged,
                        // which is then updated, so repeated equal values do nothing.
                        if (isGag) {
                            if (!isGagged) {
                                onGagged();
                            }
                        } else {
                            if (isGagged) {
                                onUngagged();
                            }
                        }
                        isGagged = isGag;
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                };
                AppDataManager.getInstance().getImDataSource().getGagStatus(groupVo.cid)
                        .compose(RxSchedulers.applyIoMainObservable()).subscribeWith(gagObserver);
                disposables.add(gagObserver);
            }
        }
    }

    /**
     * Only group chats with a non-empty chatBackgroud and an id starting with "local" change the
     * window background. The last character is read as a digit: "local3" gives 3 and hhbj_3, while
     * "local5" falls to the activity_bg colour. A non-digit last character makes Integer.valueOf
     * throw. Other ids leave the background untouched.
     */
    private void applyChatBackground() {
        GroupVo group = null;
        String sceneId = "";
        if (chatType == 2) {
            group = AppDataManager.getInstance().getGroupSource().getGroup(Long.valueOf(cid));
            if (group != null && !TextUtils.isEmpty(group.chatBackgroud)) {
                sceneId = group.chatBackgroud;
            }
        }
        if (!TextUtils.isEmpty(sceneId)) {
            if (sceneId.startsWith("local")) {
                int index = Integer.valueOf(sceneId.substring(sceneId.length() - 1, sceneId.length()));
                switch (index) {
                    case 1:
                        getWindow().getDecorView().setBackgroundResource(R.drawable.hhbj_1);
                        break;
                    case 2:
                        getWindow().getDecorView().setBackgroundResource(R.drawable.hhbj_2);
                        break;
                    case 3:
                        getWindow().getDecorView().setBackgroundResource(R.drawable.hhbj_3);
                        break;
                    case 4:
                        getWindow().getDecorView().setBackgroundResource(R.drawable.hhbj_4);
                        break;
                    case 6:
                        getWindow().getDecorView().setBackgroundResource(R.drawable.hhbj_6);
                        break;
                    case 7:
                        getWindow().getDecorView().setBackgroundResource(R.drawable.hhbj_7);
                        break;
                    default:
                        getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.activity_bg));
                }
            }
        }
    }

    /**
     * Custom smiles are loaded once, the bar gets its single icon, bar taps are mapped to pages,
     * and a SmilePagerAdapter is built for the current keyboard height before being set on the
     * pager.
     */
    private void initFacePanel() {
        loadCustomSmiles();
        initSmileBar();
        // A bar tap looks up the resource id at that index and moves the pager to the first page
        // of that smile group.
        mSmileBar.setSmileSelectListener(index -> {
            int pos = smileAdapter.getPageStart(smileResIds.get(index));
            mFaceViewPage.setCurrentItem(pos);
            smileAdapter.notifyDataSetChanged();
        });
        mSmileBar.setCurSelectedItem(0);
        smileAdapter = new SmilePagerAdapter(getSupportFragmentManager(), smileResIds, smileInputListener, null, null,
                KeyboardUtil.getKeyboardHeight(ChatTopicActivity.this), customSmiles);
        mHintSmile.initView(4, 1);
        mHintSmile.setCurrent(0);
        mFaceViewPage.setAdapter(smileAdapter);
        //表情切换监听
        mFaceViewPage.addOnPageChangeListener(new ChatTopicPageChangeListener());
    }

    @BindView(R.id.smileBar)
    SmileBar mSmileBar;
    @BindView(R.id.chv_smile)
    CommonHintView mHintSmile;
    @BindView(R.id.chat_smile_viewpage)
    ViewPager mFaceViewPage;
    @BindView(R.id.set_icon)
    ImageView setIcon;
    @BindView(R.id.chv_hint)
    CommonHintView mHintView;
    @BindView(R.id.chat_add_viewpage)
    ViewPager mAddViewPage;
    /**
     * Shared by the smile bar and the pager adapter; initSmileBar refills it in place.
     */
    List<Integer> smileResIds = new ArrayList<>();
    /**
     * Null until the first loadCustomSmiles, then kept for the activity's life, so later panel
     * rebuilds reuse the same list.
     */
    public List<CustomSmileEntity> customSmiles;

    /**
     * Replaces the list and, after 300 ms for layout, selects row 0, which is the topic header, so
     * the thread opens at its top.
     */
    private void onMessagesLoaded(List<MessageVo> messages) {
        refreshMessages(messages);
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                mChatList.setSelection(0);
            }
        }, 300L);
    }

    /**
     * 初始化表情滑动条,设置表情图片资源
     */
    private void initSmileBar() {
        // Cleared first because initFacePanel runs again whenever the keyboard height changes.
        smileResIds.clear();
        smileResIds.add(R.drawable.smile_bar_1);
        mSmileBar.setResIds(smileResIds);
        setIcon.setVisibility(View.GONE);
    }

    /**
     * A null list from the source leaves an empty list, and the load is skipped on later calls.
     */
    private void loadCustomSmiles() {
        if (customSmiles == null) {
            customSmiles = new ArrayList<>();
            List<CustomSmileEntity> list = AppDataManager.getInstance().getCustomSmileSource().getSmiles();
            if (list != null) {
                customSmiles.addAll(list);
            }
        }
    }

    /**
     * Any open loading dialog is dismissed when the swipe-back gesture completes.
     */
    @Override
    public void onSwipeBackFinish() {
        dismissLoadingDialog();
    }

    /**
     * Empty or null text shows no toast.
     */
    @Override
    public void showToast(String info) {
        if (!TextUtils.isEmpty(info)) {
            ToastUtils.showTextToast(this, info);
        }
    }

    /**
     * Keeps the page hint dots and the smile bar selection in step with the pager.
     */
    public class ChatTopicPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            // do nothing
        }

        @Override
        public void onPageSelected(int position) {
            // getPageSizeAt gives the number of pages in the group holding this position; the dots
            // are rebuilt only when that count changes.
            int index = smileAdapter.getPageSizeAt(position);
            if (currentSmileGroup != index) {
                currentSmileGroup = index;
                mHintSmile.initView(currentSmileGroup, 1);
            }
            // The lit dot is the page's offset inside its group: position 7 in a group starting at
            // page 5 lights dot 2.
            mHintSmile.setCurrent(position - smileAdapter.getPageStartForPosition(position));
            int smileIndex = smileAdapter.getPageIndex(position);
            if (smileIndex != mSmileBar.getmCurPosition()) {
                mSmileBar.setCurSelectedItem(smileIndex);
            }
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
            // do nothing
        }
    }

    /**
     * Starts at -1 so the first selected page's group size is compared against a value set by no
     * page yet.
     */
    private int currentSmileGroup = -1;
    private SmilePanelFragment.OnSmileListener smileInputListener = new SmilePanelFragment.OnSmileListener() {
        @Override
        public void onDeleteClick() {
            // A synthetic DEL key-down makes the EditText delete as a backspace would, which also
            // feeds the watcher's mention removal.
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            inputEditText.dispatchKeyEvent(event);
        }

        @Override
        public void onSmileSelected(String data) {
            EmojiTextUtils.insertSmile(data, inputEditText);
        }
    };

    /**
     * The message goes in the "messageVo" extra that onCreate reads; without it the activity
     * finishes at once.
     */
    public static void start(Context context, TextMessageVo messageVo) {
        Intent starter = new Intent(context, ChatTopicActivity.class);
        starter.putExtra("messageVo", messageVo);
        context.startActivity(starter);
    }

    /**
     * Messages seen on screen that still need a read receipt; as a HashSet, adding the same object
     * again has no effect across repeated scroll callbacks.
     */
    private Set<MessageVo> pendingReadMessages = new HashSet<>();
    private TopicInputFragment.TopicInputListener inputFragmentListener = new TopicInputFragment.TopicInputListener() {
        @Override
        public void onSend() {
            sendInputText();
        }

        @Override
        public void onViewReady() {
            // Input views are taken before gag handling starts, because onGagged works through the
            // fragment's input.
            initInputView();
            subscribeGagStatus();
        }
    };

    private void initHeader() {
        // With transcript mode off, new rows never pull the list down by themselves; following new
        // replies is done by scrollToBottom and isAtBottom.
        mChatList.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
        View header = View.inflate(ChatTopicActivity.this, R.layout.chat_topic_header, null);
        topicAvatar = header.findViewById(R.id.chat_topic_avatar);
        topicNameView = header.findViewById(R.id.chat_topic_name);
        topicTimeView = header.findViewById(R.id.chat_topic_time);
        topicContentView = header.findViewById(R.id.chat_topic_content);
        topicMessageView = header.findViewById(R.id.chat_topic_message);
        topicDeletedView = header.findViewById(R.id.chat_topic_deleted);
        // The header is added before setAdapter, which older ListView versions require.
        mChatList.addHeaderView(header);

        // Returning false lets the list still scroll after the panels and keyboard close.
        mChatList.setOnTouchListener((v, event) -> {
            hideAddPanel();
            hideFacePanel();
            hideKeyboardPanel();
            return false;
        });

        mChatList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: 1 header, 20 replies, firstVisibleItem 15, 6 visible, no footers: 15 +
                // 0 + 6 = 21 >= 21 marks the bottom, and the adjusted range 14 to 20 checks
                // replies 14 to 19.
                int firstVisibleItemAdjusted = firstVisibleItem - mChatList.getHeaderViewsCount();
                int lastVisibleItemAdjusted = (firstVisibleItemAdjusted + visibleItemCount - mChatList.getFooterViewsCount());
                if ((firstVisibleItem + mChatList.getFooterViewsCount() + visibleItemCount) >= totalItemCount) {
                    isAtBottom = true;
                } else {
                    isAtBottom = false;
                }

                if (lastVisibleItemAdjusted <= messageList.size()) {
                    for (int i = firstVisibleItemAdjusted; i < lastVisibleItemAdjusted; i++) {
                        if (i < 0 || i >= messageList.size()) {
                            continue;
                        }
                        MessageVo vo = messageList.get(i);

                        // Queued only if it needs a receipt (isNeedBack or isBida), is neither
                        // read nor acknowledged, came from someone else and is not type 3.
                        if ((vo.isNeedBack || vo.isBida)
                                && !vo.isRead
                                && !vo.isReadSuccess
                                && !vo.getSendId().equals(myUid)
                                && vo.type != 3) {
                            pendingReadMessages.add(messageList.get(i));
                        }
                    }
                }
                //刷新已读
                flushReadMessages();
            }
        });

        // The adapter shares messageList and the ChatView; the final true goes to its constructor
        // as given.
        messageAdapter = new MessageAdapter(ChatTopicActivity.this, messageList, chatService, true);
        mChatList.setAdapter(messageAdapter);
        // Attaches the switch panel to keyboard show and hide tracking; the visibility callback
        // does nothing here.
        KeyboardUtil.attach(this, mPanelLy, visible -> {

        });
        // A deleted topic, or one of type 9, shows the deleted view instead of its content.
        if (topicMessage.isDelete || topicMessage.getType() == 9) {
            showTopicDeleted();
        } else {
            topicAvatar.setAvatarByUser(topicMessage.name, topicMessage.sendId);
            topicContentView.setText(EmojiTextUtils.parseSmile(ChatTopicActivity.this, topicMessage.content));
            topicNameView.setText(topicMessage.name);
            topicTimeView.setText(DateTimeUtils.formatRecentDateTime(topicMessage.sendTime));
        }
        // Opens the group chat (type 2) positioned at the topic's send time.
        mTvLocation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DotClickReporter.report(EventIds.TOPIC_LOCATE);
                ChatDetailActivity.openChatWithTime(ChatTopicActivity.this, topicMessage.cid, "",
                        2, topicMessage.sendTime, true);
                overridePendingTransition(android.R.anim.fade_in, R.anim.push_bottom_out);
            }
        });
    }

    private void showSendButtonIfNotEmpty() {
        String text = inputEditText.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            sendButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads this topic's replies from the group message store when subscribed. A result with no
     * items emits nothing and just completes, so onMessagesLoaded is not called and the list stays
     * as it was.
     */
    private Observable<List<MessageVo>> loadLocalMessages() {
        return Observable.create(emitter -> {
            List<MessageVo> list = ServiceLocator.getInstance().getGroupMessageStore()
                    .getReplies(topicMessage.cid, topicMessage.messageId);
            if (CollectionUtils.isNotEmptyCollection(list)) {
                emitter.onNext(list);
            }
            emitter.onComplete();
        });
    }

    /**
     * Sends each queued message that is neither read nor acknowledged to ackReadMessages, which
     * may get an empty list, and drops entries already marked isReadSuccess. Entries read but not
     * acknowledged stay queued. Runs on every scroll callback and once more in onDestroy.
     */
    private void flushReadMessages() {
        if (pendingReadMessages.size() > 0) {
            List<MessageVo> readMsgList = new ArrayList<>(pendingReadMessages.size());
            List<MessageVo> complete = new ArrayList<>(pendingReadMessages.size());
            for (MessageVo vo : pendingReadMessages) {
                if (!vo.isRead && !vo.isReadSuccess) {
                    readMsgList.add(vo);
                } else if (vo.isReadSuccess) {
                    complete.add(vo);
                }
            }
            chatService.ackReadMessages(readMsgList);
            for (MessageVo vo : complete) {
                pendingReadMessages.remove(vo);
            }
        }
    }


    /**
     * Routed through onBackPressed so the keyboard is hidden before closing.
     */
    @OnClick(R.id.back)
    void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // KeyboardUtil.hideKeyboard runs on the input before the activity closes.
        KeyboardUtil.hideKeyboard(inputEditText);
        exitActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The push animation theme is applied before super.onCreate, as a theme must be set before
        // the window is created.
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        CommonUtils.applyStatusBarStyle(this, getResources().getColor(R.color.c_black_40));

        // Seeds the stored height, so the first showFacePanel rebuilds only because smileAdapter
        // is still null.
        keyboardHeight = KeyboardUtil.getKeyboardHeight(ChatTopicActivity.this);
        topicMessage = getIntent().getParcelableExtra("messageVo");
        // Without a topic nothing can be shown, so the activity finishes before any registration
        // or loading.
        if (topicMessage == null) {
            finish();
            return;
        }
        currentMessageId = topicMessage.messageId;
        cid = topicMessage.cid;
        // Topics here are group threads; chatType 2 drives the mention and background logic.
        chatType = 2;

        myUid = AccountManager.getInstance().getUid();
        chatService = AppDataManager.getInstance().getImDataSource().getChatView(cid, "", chatType);
        if (chatService == null) {
            finish();
            return;
        }
        // Registered before initHeader; the onEventMainThread methods receive replies, revokes,
        // message updates and conversation changes.
        EventBus.getDefault().register(this);
        initHeader();

        //获取本地消息
        DisposableObserver<List<MessageVo>> localObserver = new DisposableObserver<List<MessageVo>>() {
            @Override
            public void onNext(List<MessageVo> messageVoList) {
                onMessagesLoaded(messageVoList);
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        };
        // The store read runs on an IO thread and results arrive on the main thread; errors are
        // dropped and the observer is kept in disposables.
        loadLocalMessages().compose(RxSchedulers.applyIoMainObservable()).subscribeWith(localObserver);
        disposables.add(localObserver);
        // The input fragment is added last; its onViewReady callback finishes the input setup.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        inputFragment = TopicInputFragment.newInstance(inputFragmentListener);
        transaction.replace(R.id.input_fragmemt, inputFragment);
        transaction.commit();

        DotClickReporter.report(EventIds.TOPIC_ENTER);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reset so a later revoke no longer matches this topic.
        currentMessageId = 0;
        if (VolleyManager.getInstance().getImageCache() != null) {
            VolleyManager.getInstance().getImageCache().clear();
        }
        // Tells the IM data source this conversation is no longer open.
        AppDataManager.getInstance().getImDataSource().closeChat(cid);
        EventBus.getDefault().unregister(this);
        // A last flush sends any receipts still queued.
        flushReadMessages();
    }

    /**
     * Trimmed empty text sends nothing, but the click is still reported and the mention state is
     * reset either way.
     */
    void sendInputText() {
        String text = inputEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            sendTextMessage(text);
            scrollToBottom();
        }
        DotClickReporter.report(EventIds.SEND_TEXT);
        atSpans.clear();
        isAllMention = false;
    }

    /**
     * The ReplyVo quotes the topic's sender, name, content and time and sets the topic id, which
     * ties the new message to this thread.
     */
    private void sendTextMessage(String content) {
        ReplyVo replyVo = null;
        if (topicMessage != null) {
            replyVo = new ReplyVo();
            replyVo.setUid(topicMessage.sendId);
            replyVo.setName(topicMessage.name);
            replyVo.setContent(topicMessage.content);
            replyVo.setTime(topicMessage.sendTime);
            replyVo.setTopicId(topicMessage.messageId);
        }
        chatService.sendText(content, isAllMention, atSpans, replyVo, false, false);
        // Clearing the box fires the text watcher, which hides the send button and empties
        // atSpans.
        inputEditText.setText("");
    }

    /**
     * An empty result keeps the current list instead of clearing it.
     */
    private void refreshMessages(List<MessageVo> messageList) {
        if (CollectionUtils.isEmptyCollection(messageList)) {
            return;
        }
        this.messageList.clear();
        this.messageList.addAll(messageList);
        messageAdapter.notifyDataSetChanged();
    }

    /**
     * New replies are appended; the list follows them only if the user was already at the bottom.
     */
    public void onEventMainThread(EventNewReplyMessage event) {
        if (CollectionUtils.isNotEmptyCollection(event.list)) {
            messageList.addAll(event.list);
            messageAdapter.notifyDataSetChanged();
            if (isAtBottom) {
                scrollToBottom();
            }
        }
    }

    /**
     * If the revoked message is the topic, the header switches to the deleted view; otherwise the
     * first reply with the same id is swapped for the revoked version and the search stops.
     */
    public void onEventMainThread(EventRevokeMessage event) {
        if (event.messageVo.messageId == currentMessageId) {
            showTopicDeleted();
        } else {
            if (CollectionUtils.isNotEmptyCollection(messageList)) {
                for (int i = 0; i < messageList.size(); i++) {
                    if (messageList.get(i).messageId == event.messageVo.messageId) {
                        messageList.set(i, event.messageVo);
                        messageAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Message updates are passed to the ChatView unchanged.
     */
    public void onEventMainThread(MessageVo messageVo) {
        chatService.updateMessage(messageVo);
    }

    /**
     * Text from the new intent replaces the input. An intent for another conversation, or with no
     * cid, is started as a new activity and this one finishes. For this conversation, message
     * extras only redraw the list; otherwise a positive "time" loads messages from that time and
     * shows them from the top.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String text = intent.getStringExtra("text");
            if (text != null) {
                inputEditText.setText(text);
                inputEditText.setSelection(text.length());
            }
            String cid = intent.getStringExtra("cid");
            if (!TextUtils.isEmpty(cid) && cid.equals(this.cid)) {
                if (intent.getParcelableExtra("message") != null
                        || intent.getParcelableArrayListExtra("messageList") != null) {
                    updateChatList(false);
                } else {
                    long time = intent.getLongExtra("time", 0);
                    if (time > 0) {
                        DisposableObserver<List<MessageVo>> timeObserver = new DisposableObserver<List<MessageVo>>() {
                            @Override
                            public void onNext(List<MessageVo> list) {
                                onMessagesLoaded(list);
                            }

                            @Override
                            public void onError(Throwable t) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        };
                        chatService.loadMessages(time).subscribeWith(timeObserver);
                        disposables.add(timeObserver);
                    }
                }
            } else {
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * The background is applied after onCreate's setup has finished.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        applyChatBackground();
    }

    /**
     * Each resume passes a push event whose clearCid is this conversation's id to
     * ChatNotifier.showNewMessageNotification.
     */
    @Override
    protected void onResume() {
        super.onResume();
        EventPushMessage eventPushMessage = new EventPushMessage();
        eventPushMessage.clearCid = cid;
        ChatNotifier.showNewMessageNotification(eventPushMessage);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * A back release while the panel is visible closes the panel and keyboard and consumes the
     * key, so only a later back reaches onBackPressed.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (mPanelLy != null && mPanelLy.getVisibility() == View.VISIBLE) {
                    KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelLy);
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100: {
                    String atText = inputEditText.getText().toString();
                    boolean isAll = intent.getBooleanExtra("isAll", false);
                    if (isAll) {
                        isAllMention = true;
                    }
                    //内部回调,存在InputEditText已经变化过，去掉@字符
                    int extral = 1;
                    if (!atText.endsWith("@")) {
                        extral = 0;
                    }
                    // The trailing "@" typed to open the picker is dropped first: "hi @" becomes
                    // "hi ".
                    StringBuilder sbText = new StringBuilder(atText.substring(0, atText.length() - extral));
                    ArrayList<GroupMemberVo> list = intent.getParcelableArrayListExtra("data");
                    List<MediaInfo> adds = new ArrayList<>();
                    if (list != null) {
                        for (GroupMemberVo member : list) {
                            MediaInfo span = new MediaInfo();
                            span.thumbPath = member.uid;
                            span.path = "@" + member.name + " ";
                            boolean canAdd = true;
                            for (MediaInfo spanTemp : atSpans) {
                                if (spanTemp.thumbPath.equals(span.thumbPath)) {
                                    canAdd = false;
                                }
                            }
                            if (canAdd) {
                                adds.add(span);
                            }
                        }
                    }
                    if (isAll) {
                        sbText.append("@");
                        sbText.append(getString(R.string.all_member2));
                        sbText.append(" ");
                    } else {
                        for (MediaInfo span : adds) {
                            // Example: in "hi ", "@Ann " gets width 3; the text becomes "hi @Ann
                            // " and height 8, the index just past "@Ann ".
                            span.width = sbText.length();
                            sbText.append(span.path);
                            sbText.append(" ");
                            span.height = sbText.length() - 1;
                        }
                    }
                    // In the all-members case the new spans are still kept, without ranges set
                    // here.
                    atSpans.addAll(adds);
                    // setText fires the watcher; the text now ends with a space, so the picker
                    // does not reopen.
                    inputEditText.setText(EmojiTextUtils.parseSmile(this, sbText.toString()));
                    inputEditText.setSelection(sbText.length());
                }

                break;
            }
        }
    }

    /**
     * Closes when the current user is in the kick-out list of any conversation; for this
     * conversation, quit or destroy also closes, and a gag change rechecks the stored gag list
     * once the group is known.
     */
    public void onEventMainThread(EventConversationChange event) {
        if (event.kickoutMemberIdList != null && event.kickoutMemberIdList.contains(myUid)) {
            exitActivity();
            return;
        }
        if (!TextUtils.isEmpty(event.cid) && event.cid.equals(cid)) {
            if (event.isQuit) {
                exitActivity();
            } else if (event.isDetroy) {
                exitActivity();
            } else if (event.isModifyGag && groupVo != null) {
                checkGroupGagStatus();
            }
        }
    }

    @Override
    public RedPacketPresenter createPresenter() {
        return new RedPacketPresenter();
    }
}
