/*
 * Shows a scrolling feed of circle posts, either the general work circle or one user's page,
 * picked by the launching intent's "type" extra. FeedPresenter loads data and runs actions, then
 * calls back through the FeedView methods here, which create the CircleFeedAdapter on the first
 * page and then replace or append feeds. Taps in the adapter arrive through the action-listener
 * methods and open one shared comment bar, whose reply target is kept in fields until sendComment
 * reads it. A layout listener infers the soft keyboard from the window's visible frame to keep the
 * comment bar and emoji panel in step, and a scroll listener animates the title bar between
 * transparent and white as the header leaves the screen.
 */
package com.belrebex.qoffice.biz.circle;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CameraUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.utils.LogUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.core.widget.tipsview.TipsView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.recyclerview.layoutmanager.SlowScrollLinearLayoutManager;
import com.belrebex.component.widget.rollviewpager.hintview.CommonHintView;
import com.belrebex.core.eventbus.EventCircleEdited;
import com.belrebex.core.eventbus.EventWorkCircleNewMsg;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.core.widget.pullrv.PullFinishListener;
import com.belrebex.core.widget.pullrv.PullRecycleView;
import com.belrebex.qoffice.biz.circle.adapter.CircleFeedAdapter;
import com.belrebex.qoffice.biz.circle.model.FeedVO;
import com.belrebex.qoffice.biz.circle.model.LoadedFeeds;
import com.belrebex.qoffice.biz.circle.model.NewMessageVO;
import com.belrebex.qoffice.biz.circle.model.PullRefreshVo;
import com.belrebex.qoffice.biz.circle.model.WorkCircleUserInfoVO;
import com.belrebex.qoffice.biz.circle.presenter.FeedPresenter;
import com.belrebex.qoffice.biz.circle.presenter.FeedView;
import com.belrebex.qoffice.biz.circle.ui.publish.PublishWCActivity;
import com.belrebex.qoffice.biz.circle.util.CircleHelper;
import com.belrebex.qoffice.biz.circle.util.StatusBarTinter;
import com.belrebex.qoffice.biz.im.adapter.SmileGridPagerAdapter;
import com.belrebex.qoffice.biz.im.adapter.smile.SmilePanelFragment;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.work.ui.RefreshHeaderAnimator;
import com.belrebex.sdcy.R;
import com.theartofdev.edmodo.cropper.CropImage;

import de.greenrobot.event.EventBus;

import app.avatar.EmojiTextUtils;
import app.avatar.RunOnceHelper;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Acts as the view for FeedPresenter and as the adapter's action and load-more listener, so both
 * the presenter results and the row taps land in this one activity.
 */
public class WorkCircleActivity extends SwipeBackActivity<FeedPresenter> implements
        FeedView, CircleFeedAdapter.FeedActionListener, CircleFeedAdapter.LoadMoreListener {
    @BindView(R.id.et_comment)
    EditText mEdComment;
    @BindView(R.id.rv_list)
    PullRecycleView mRecyclerView;
    @BindView(R.id.rl_loading_container)
    RelativeLayout mRlContainer;
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;
    @BindView(R.id.tiv_mask)
    TipsView mTipsView;
    @BindView(R.id.bottomContainer)
    View mBottomContainer;
    @BindView(R.id.add_circle)
    FontIcon mFiAddCircle;
    @BindView(R.id.rl_root)
    View mRoot;
    @BindView(R.id.status_view)
    View mStatusView;
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.title_layout)
    TitleTopBar titleBar;
    @BindView(R.id.rl_smile)
    RelativeLayout rlSmile;
    @BindView(R.id.vp_emoji)
    ViewPager vpEmoji;
    @BindView(R.id.chv_emoji)
    CommonHintView chvEmoji;

    /**
     * True while the emoji panel is meant to stay open. The keyboard layout listener reads it to
     * keep the comment bar visible after the keyboard closes.
     */
    private boolean emojiShown;
    /**
     * Set true in onCreate and false in onDestroy, so other code can check whether a work circle
     * screen is alive.
     */
    public static  boolean isActive;
    /**
     * Set just before a programmatic smooth scroll and cleared when scrolling goes idle, so
     * onScrolled does not treat that scroll as the user dragging and close the comment bar.
     */
    private boolean isScrolling = false;
    private CircleFeedAdapter feedAdapter;
    private ListDialog listDialog;
    /**
     * The list handed to the adapter. onLoadMore reads its last feed id as the paging cursor, and
     * the load-more callbacks append to it.
     */
    private List<FeedVO> feeds;
    /**
     * The reply fields are written together at the end of onSendComment and read by sendComment
     * when the user taps send.
     */
    private int replyPosition;
    private String replyTo;
    private String replyToName;
    private boolean canPublish;
    private FeedVO replyFeed;
    private WorkCircleUserInfoVO userInfo;
    private String uid;
    private String userName;
    private int circleType = 1;// 1: work circle, 2: a single user's page
    /**
     * Cleared by showNoPermission, after which showRefreshResult stops touching the adapter.
     */
    private boolean hasPermission = true;
    /**
     * Created in onCreate. It drives the pull-to-refresh header, and every load result plays its
     * scale-down animation to end the refresh.
     */
    private RefreshHeaderAnimator loadingHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_circle;
    }

    /**
     * Builds the emoji pager with a page height equal to keyboardHeight, so the panel fills the
     * space the keyboard used. onCreate calls it first with a stored keyboard height and again
     * when a different height is measured.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupEmojiPanel(int keyboardHeight) {
        // Returns false so the EditText still handles the touch and raises the keyboard. A press
        // only hides the emoji panel.
        mEdComment.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                emojiShown = false;
                rlSmile.setVisibility(View.INVISIBLE);
            }
            return false;
        });
        SmileGridPagerAdapter smileGridAdapter = new SmileGridPagerAdapter(getSupportFragmentManager(), new SmilePanelFragment.OnSmileListener() {
            @Override
            public void onDeleteClick() {
                // Sends a DEL key-down to the field, so deleting from the emoji panel removes one
                // character or emoji as the backspace key would.
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL);
                mEdComment.dispatchKeyEvent(event);
            }

            @Override
            public void onSmileSelected(String key) {
                EmojiTextUtils.insertEmojiText(key, mEdComment);
            }
        }, keyboardHeight);

        chvEmoji.initView(4, 1);
        chvEmoji.setCurrent(0);
        // Keeps every emoji page alive, so paging back and forth does not rebuild fragments.
        vpEmoji.setOffscreenPageLimit(smileGridAdapter.getCount());
        vpEmoji.setAdapter(smileGridAdapter);
        vpEmoji.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                chvEmoji.setCurrent(position);
            }

            @Override
            public void onPageScrolled(int position, float v, int i2) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Both the pager and its container take the keyboard height, so opening the panel does not
        // shift the comment bar.
        vpEmoji.getLayoutParams().height = keyboardHeight;
        rlSmile.getLayoutParams().height = keyboardHeight;
    }

    private void handleNewMessage(NewMessageVO newMsg) {
        if (newMsg != null) {
            newMsg.getNewMsgCount();
        }
    }

    /**
     * Opens the general work circle. With no extras, onCreate falls back to type 1 and a null uid.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WorkCircleActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens one user's page. Type 2 hides the publish button, loads that user's feeds, and titles
     * the screen with userName.
     */
    public static void startForUser(Context context, String uid, String userName) {
        Intent intent = new Intent(context, WorkCircleActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("uid", uid);
        intent.putExtra("userName", userName);
        context.startActivity(intent);
    }

    @Override
    public void showUserInfo(WorkCircleUserInfoVO userInfo) {
        this.userInfo = userInfo;
        if (feedAdapter != null) {
            feedAdapter.updateUserInfo(userInfo);
        }
    }

    /**
     * Asks for confirmation first and only then deletes through the presenter. The report event
     * depends on which kind of circle is shown.
     */
    @Override
    public void onDeleteFeed(long feedId, int position) {
        DialogUtils.showMessageWithCallback(WorkCircleActivity.this, getString(R.string.circle_delete_confirm),
                () -> {
                    getPresenter().deleteFeed(feedId, position);
                    if (circleType == 1) {
                        DotClickReporter.reportEvent(UsageEvents.workmateManagedelmomentClick);
                    } else {
                        DotClickReporter.reportEvent(UsageEvents.hisworkmateManagedelmomentClick);
                    }
                });
    }

    @Override
    public void onLikeClick(FeedVO feedVO, int position) {
        getPresenter().toggleLike(feedVO, position);
        if (circleType == 1) {
            DotClickReporter.reportEvent(UsageEvents.workmateUpClick);
        } else {
            DotClickReporter.reportEvent(UsageEvents.hisworkmateUpClick);
        }
    }

    /**
     * The first refresh result creates the adapter and attaches it, its scroll listener, and any
     * user info already loaded. Later results swap in the new list and message on the same
     * adapter.
     */
    @Override
    public void showRefreshResult(PullRefreshVo vo) {
        // Runs before the permission check, so the pull header still closes after permission was
        // revoked.
        loadingHelper.playScaleDownAnimation();
        if (!hasPermission) return;
        NewMessageVO newMsg = vo.getNewMessageVO();
        feeds = vo.getFeedVOS();
        if (feedAdapter == null) {
            feedAdapter = new CircleFeedAdapter(feeds, this, newMsg, canPublish, this, this);
            mRecyclerView.addOnScrollListener(feedAdapter.scrollListener);
            mRecyclerView.setAdapter(feedAdapter);
            if (userInfo != null) {
                feedAdapter.updateUserInfo(userInfo);
            }
        } else {
            feedAdapter.setFeeds(feeds);
            feedAdapter.setNewMessage(newMsg);
        }
        handleNewMessage(newMsg);
    }


    /**
     * Comment removal goes through a CommonDialog, and only its confirm callback calls the
     * presenter.
     */
    public void showDeleteConfirm(FeedVO feedVO, int commentId, int position) {
        CommonDialog dialog = new CommonDialog(this, () -> {
            getPresenter().removeComment(feedVO, commentId, position);
        });
        dialog.setTitleText(getString(R.string.circle_delete_confirm));
        dialog.show();
    }

    @Override
    public FeedPresenter createPresenter() {
        return new FeedPresenter();
    }

    /**
     * Rebuilds the cover menu each time, dismissing the earlier dialog. A manager gets one item
     * that opens the picture picker with request 123, handled in onActivityResult. Other users get
     * like and comment items for the cover.
     */
    @Override
    public void onManagerChanged(boolean isManager) {
        if (listDialog != null) {
            listDialog.dismiss();
        }
        if (isManager) {
            listDialog = new ListDialog(this, new String[]{"更换封面"});
            listDialog.setItemClickListener((view, recyclerview, position, id) -> {
                listDialog.dismiss();
                MultiPictureSelectorActivity.launchWithMode(WorkCircleActivity.this, 123);
            });
        } else {
            // An empty cover URL means there is nothing to like or comment on, so no menu is
            // shown.
            String backUrl = feedAdapter.getUserInfo().getBackUrl();
            if (TextUtils.isEmpty(backUrl)) {
                return;
            }
            // Whether this cover was liked is kept locally under the MD5 of its URL, so a
            // different cover URL starts out unliked.
            boolean liked = PrefsHelper.getInstance().getBooleanWithDefault(Md5Utils.stringMd5(backUrl), false);
            List<Object> items = new ArrayList<>();
            // The like item is a label and colour pair, drawn grey once liked and dark otherwise.
            items.add(new Pair<>(liked ? "您已赞过这个封面" : "赞这个封面", liked ? 0xFFCBCFD6 : 0xFF262A30));
            items.add("评论");
            listDialog = new ListDialog(this, items);
            listDialog.setItemClickListener((view, recyclerview, position, id) -> {
                if (position == 0) {
                    // Tapping an already-liked cover leaves the dialog open and sends nothing.
                    if (!liked) {
                        listDialog.dismiss();
                        getPresenter().likeCover(uid, backUrl);
                    }
                } else {
                    listDialog.dismiss();
                    // Opens the comment bar with a null feed and this page's uid as the reply
                    // target, which sendComment routes to commentOnCover.
                    onSendComment(null, uid, null, 0, new int[]{0, 0}, 0, "");
                }
            });
        }
        listDialog.show();
    }

    @Override
    public void onItemAction(int position) {
        mRecyclerView.scrollToPosition(position);
    }

    /**
     * Pages by the id of the last feed held. With an empty list no request is made. A work circle
     * loads organisation feeds, while a user page loads that uid's feeds without a full reload.
     */
    @Override
    public void onLoadMore() {
        int feedCount = feeds.size();
        if (circleType == 1) {
            if (feedCount > 0) {
                DotClickReporter.reportEvent(UsageEvents.workmateGetmoreClick);
                getPresenter().loadMoreOrgFeeds(feeds.get(feedCount - 1).getFeedId());
            }
        } else {
            if (feedCount > 0) {
                getPresenter().loadUserFeeds(feeds.get(feedCount - 1).getFeedId(), uid, false);
            }

        }
    }

    /**
     * Serves both the first page of a user's feeds, which builds the adapter, and later pages,
     * which append.
     */
    @Override
    public void showUserFeeds(LoadedFeeds loadedFeeds) {
        loadingHelper.playScaleDownAnimation();
        if (feedAdapter == null) {
            feeds = loadedFeeds.getFeedVOS();
            feedAdapter = new CircleFeedAdapter(feeds, this, this, this, canPublish, uid);
            feedAdapter.setUserName(userName);
            if (userInfo != null) {
                feedAdapter.updateUserInfo(userInfo);
            }
            mRecyclerView.addOnScrollListener(feedAdapter.scrollListener);
            mRecyclerView.setAdapter(feedAdapter);
        } else {
            // New rows go in before the adapter's last item. For example, with 12 items and 5
            // loaded feeds it notifies an insert of 5 at position 11.
            int totalCount = feedAdapter.getItemCount();
            // An empty page marks the end and redraws the last item so it can reflect that no more
            // feeds exist.
            if (CollectionUtils.isEmptyCollection(loadedFeeds.getFeedVOS())) {
                feedAdapter.setNoMore(true);
                feedAdapter.notifyItemChanged(totalCount - 1);
            } else {
                feeds.addAll(loadedFeeds.getFeedVOS());
                feedAdapter.setNoMore(loadedFeeds.isEnd());
                feedAdapter.notifyItemRangeInserted(totalCount - 1, loadedFeeds.getFeedVOS().size());
            }
            feedAdapter.setLoadingMore(false);
        }
    }

    @Override
    public void showLoading2() {

    }


    /**
     * Refreshes the changed row and, if the comment bar is open, clears and hides it along with
     * the keyboard.
     */
    @Override
    public void notifyItemChanged2(int position) {
        if (feedAdapter != null) {
            feedAdapter.notifyItemChanged(position);
        }
        if (mBottomContainer.getVisibility() == View.VISIBLE) {
            mBottomContainer.setVisibility(View.GONE);
            mEdComment.setText("");
            CommonUtils.hideKeyboard(this, mEdComment);
        }
    }

    public void showTips() {
        mTipsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishRefreshing() {
        loadingHelper.playScaleDownAnimation();
    }

    /**
     * Appends the next page of work-circle feeds the same way showUserFeeds does for later pages.
     * It expects the adapter to exist already, since load-more is only reachable from its rows.
     */
    @Override
    public void showMoreOrgFeeds(LoadedFeeds loadedFeeds) {
        int totalCount = feedAdapter.getItemCount();
        if (CollectionUtils.isEmptyCollection(loadedFeeds.getFeedVOS())) {
            feedAdapter.setNoMore(true);
            feedAdapter.notifyItemChanged(totalCount - 1);
        } else {
            feeds.addAll(loadedFeeds.getFeedVOS());
            feedAdapter.setNoMore(loadedFeeds.isEnd());
            feedAdapter.notifyItemRangeInserted(totalCount - 1, loadedFeeds.getFeedVOS().size());
        }
        feedAdapter.setLoadingMore(false);
    }

    /**
     * Stops later refreshes from filling the list, empties the adapter, hides the tips, and shows
     * a dialog that cannot be cancelled and finishes the activity when closed.
     */
    @Override
    public void showNoPermission() {
        hasPermission = false;
        if (feedAdapter != null) {
            feedAdapter.clear();
        }
        if (mTipsView.getVisibility() == View.VISIBLE) {
            mTipsView.setVisibility(View.GONE);
        }
        DialogUtils.showNonCancelableMessage(this, getString(R.string.circle_not_permission), this::finish);
    }

    /**
     * Opens the publish screen with request 1001. A successful result refreshes the feed in
     * onActivityResult.
     */
    @OnClick(R.id.add_circle)
    void addCircle() {
        if (mTipsView.getVisibility()== View.VISIBLE){
            mTipsView.setVisibility(View.GONE);
        }
        PublishWCActivity.start(this, 1001);
    }

    /**
     * A successful cover like is shown as a centred toast whose view is one large brand-coloured
     * icon on a dark rounded background.
     */
    @Override
    public void onLikeCoverResult(boolean success) {
        if (success) {
            Toast toast = new Toast(this);
            FontIcon textView = new FontIcon(this);
            textView.setText(R.string.icon_font_guanyuwomen);
            textView.setTextSize(56);
            int padding = CommonUtils.dpToPx(16);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextColor(getResources().getColor(R.color.c_brand));
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.bg_corner_10);
            textView.setBackgroundTintList(ColorStateList.valueOf(0xD0000000));
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(textView);
            toast.show();
        } else {
            showToastMessage("点赞失败, 请重试");
        }
    }

    @Override
    public void onFeedDeleted(int position, long feedId) {
        if (feedAdapter != null) {
            // Removes the feed and closes the comment bar.
            feedAdapter.removeFeed(new FeedVO(feedId, AccountManager.getInstance().getCurrentOrgId()));
            feedAdapter.notifyItemRemoved(position);
        }
        if (mBottomContainer.getVisibility() == View.VISIBLE) {
            mBottomContainer.setVisibility(View.GONE);
            mEdComment.setText("");
            CommonUtils.hideKeyboard(this, mEdComment);
        }
    }

    /**
     * Ignores input that is blank after trimming and shows a hint that depends on whether this is
     * a reply.
     */
    @OnClick(R.id.tv_comment)
    void sendComment() {
        String content = mEdComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            if (replyTo == null) {
                ToastUtils.showResToast(this, R.string.comment_empty_tips);
            } else {
                ToastUtils.showResToast(this, R.string.comment_replay_empty_tips);
            }
            return;
        }
        // A null feed with a reply target set only comes from the cover comment item, so the text
        // goes to the cover URL. Every other case is a feed comment using the stored feed, target
        // and position.
        if (replyFeed == null && replyTo != null) {
            getPresenter().commentOnCover(replyTo, feedAdapter.getUserInfo().getBackUrl(), content);
        } else {
            getPresenter().addComment(replyFeed, content, replyTo, replyToName, replyPosition);
            if (circleType == 1) {
                DotClickReporter.reportEvent(UsageEvents.workmateCommentClick);
            } else {
                DotClickReporter.reportEvent(UsageEvents.hisworkmateCommentClick);
            }
        }
    }

    /**
     * Prepares the shared comment bar for a feed comment, a reply, or a cover comment. The hint
     * names the person being answered when a name is given, and comment prefills the field with
     * the cursor at its end.
     */
    @Override
    public void onSendComment(FeedVO feed, String replyToUid, String name, int position, int[] location, int viewHeight, String comment) {
        if (!TextUtils.isEmpty(name)) {
            mEdComment.setHint(getString(R.string.circle_reply_other, name));
        } else {
            mEdComment.setHint(getString(R.string.circle_comment));
        }
        emojiShown = false;
        rlSmile.setVisibility(View.INVISIBLE);
        // Clearing first and inserting through EmojiTextUtils renders emoji keys in the prefilled
        // text instead of showing them raw.
        if (!TextUtils.isEmpty(comment)) {
            mEdComment.setText("");
            EmojiTextUtils.insertEmojiText(comment, mEdComment);
            mEdComment.setSelection(mEdComment.length());
        }
        mBottomContainer.setVisibility(View.VISIBLE);
        mEdComment.requestFocus();
        CommonUtils.showKeyboard(WorkCircleActivity.this, mEdComment);
        if (location.length == 2) {
            // Scroll the tapped item above the comment bar once the keyboard is up
            ThreadUtils.runDelayed(() -> {
                CommonUtils.showKeyboard(WorkCircleActivity.this, mEdComment);
                int[] pos = new int[2];
                if (mBottomContainer != null) {
                    mBottomContainer.getLocationOnScreen(pos);
                    // Marks the smooth scroll that follows as programmatic, so onScrolled does not
                    // close the bar it was meant to reveal.
                    isScrolling = true;
                    // Moves the tapped item's bottom up to the top of the comment bar. For
                    // example, an item at y = 1500 with viewHeight 0 and the bar at y = 900 scrolls
                    // by 600. The 300 ms delay lets the keyboard lift the bar before its position
                    // is read.
                    mRecyclerView.smoothScrollBy(0, location[1] + viewHeight - pos[1]);
                }
            }, 300L);

        }
        // The reply target is stored here and read by sendComment. A null feed with a non-null
        // replyToUid, as in the cover-comment path, sends the text to commentOnCover rather than
        // addComment.
        replyFeed = feed;
        replyPosition = position;
        replyTo = replyToUid;
        replyToName = name;
    }

    /**
     * Shows a centred icon-and-text toast on success and a plain toast on failure. The comment bar
     * is closed either way.
     */
    @Override
    public void onCommentCoverResult(boolean success) {
        if (success) {
            Toast toast = new Toast(this);
            FontIconTextView textView = new FontIconTextView(this);
            textView.setIconAndText(R.string.icon_font_duigou11, "评论成功");
            textView.setTextSizes(30, 16);
            textView.setIconTextColor(0xFFFFFFFF);
            textView.setBackgroundResource(R.drawable.bg_corner_10);
            textView.setBackgroundTintList(ColorStateList.valueOf(0xD0000000));
            int padding = CommonUtils.dpToPx(16);
            textView.setPadding(padding * 2, padding, padding * 2, padding);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(textView);
            toast.show();
        } else {
            showToastMessage("评论失败");
        }
        if (mBottomContainer.getVisibility() == View.VISIBLE) {
            mBottomContainer.setVisibility(View.GONE);
            mEdComment.setText("");
            CommonUtils.hideKeyboard(this, mEdComment);
        }
    }

    /**
     * Dispatches on the request code only for successful results. 1001 (publish) and 1002 refresh
     * the feed, 123 sends the picked picture to the cropper, and the crop result becomes the new
     * cover.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                case 1002:
                    getPresenter().refreshFeeds(false);
                    break;
                // Only the first picked image is used. It is cropped into a new cache file through
                // CameraUtils.cropImage.
                case 123: {
                    String[] images = data.getStringArrayExtra("bitmapUrls");
                    Uri fromFile = Uri.fromFile(new File(images[0]));
                    File imageCacheFile = FileUtils.newImageCacheFile(this);
                    Uri toFile = Uri.fromFile(imageCacheFile);
                    CameraUtils.cropImage(this, fromFile, toFile, 375, 210);
                    break;
                }
                // The cropped URI is turned back into a file path. Nothing happens if the URI or
                // path cannot be resolved.
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE: {
                    Uri uri = CropImage.getActivityResult(data).getUri();
                    if (uri != null) {
                        String path = ImageUtils.resolveFilePath(this, uri);
                        if (path != null) {
                            getPresenter().setCover(path);
                            // Shows the cropped local file as the cover right away, while
                            // setCover handles the path.
                            feedAdapter.setBackUrl("file://" + path);
                        }
                    }
                }
            }
        }
    }

    /**
     * Back first closes an open emoji panel together with the comment bar and only leaves the
     * screen when the panel is not showing.
     */
    @Override
    public void onBackPressed() {
        if (rlSmile.isShown()) {
            emojiShown = false;
            rlSmile.setVisibility(View.INVISIBLE);
            mBottomContainer.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Animates the title bar, status strip, title, back button and add icon together. Transparent
     * fades the bar from white to clear and the text from dark to white with light status-bar
     * icons. Otherwise it goes the opposite way.
     */
    private void updateTitleStyle(boolean transparent) {
        int bg = 0x00FFFFFF;
        int title = 0xFFFFFFFF;
        int back = 0xFF333333;
        ObjectAnimator bgAnim;
        ObjectAnimator statusAnim;
        // The start colour title and end colour back are shared by the three text animators, so
        // swapping them here reverses every text fade at once.
        if (transparent) {
            bgAnim = ObjectAnimator.ofObject(titleBar, "backgroundColor", new ArgbEvaluator(), 0xFFFFFFFF, bg);
            statusAnim = ObjectAnimator.ofObject(mStatusView, "backgroundColor", new ArgbEvaluator(), 0xFFFFFFFF, bg);
            StatusBarTinter tinter = StatusBarTinter.with(this);
            tinter.setLightStatusBar(false);
            tinter.setTransparentStatusBar(true);
            tinter.apply();
            title = 0xFF333333;
            back = 0xFFFFFFFF;
        } else {
            bgAnim = ObjectAnimator.ofObject(titleBar, "backgroundColor", new ArgbEvaluator(), bg, 0xFFFFFFFF);
            statusAnim = ObjectAnimator.ofObject(mStatusView, "backgroundColor", new ArgbEvaluator(), bg, 0xFFFFFFFF);
            StatusBarTinter tinter = StatusBarTinter.with(this);
            tinter.setLightStatusBar(true);
            tinter.setTransparentStatusBar(true);
            tinter.apply();
        }
        ObjectAnimator titleAnim = ObjectAnimator.ofObject(titleBar.getTitleTv(), "textColor", new ArgbEvaluator(), title, back);
        ObjectAnimator backAnim = ObjectAnimator.ofObject(titleBar.getBackBtn(), "textColor", new ArgbEvaluator(), title, back);
        ObjectAnimator addAnim = ObjectAnimator.ofObject(mFiAddCircle, "textColor", new ArgbEvaluator(), title, back);
        bgAnim.start();
        statusAnim.start();
        titleAnim.start();
        backAnim.start();
        addAnim.start();
    }

    /**
     * Sets up the transparent status bar and white title, reads the circle type, and wires the
     * pull header, the permission check that starts the first load, keyboard tracking, and title
     * switching on scroll.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarTinter tinter = StatusBarTinter.with(this);
        tinter.setLightStatusBar(false);
        tinter.setTransparentStatusBar(true);
        tinter.apply();
        // The status strip is sized to the status bar, so the title bar sits below it while the
        // header draws under a transparent bar.
        int statusHeight = StatusBarTinter.getStatusBarHeight(this);
        mStatusView.getLayoutParams().height = statusHeight;
        mStatusView.requestLayout();
        titleBar.getBackBtn().setTextColor(0xFFFFFFFF);
        titleBar.getTitleTv().setTextColor(0xFFFFFFFF);
        isActive = true;
        // start passes no extras, so it opens with type 1 and a null uid. startForUser sets type
        // 2 with a uid and a user name.
        circleType = getIntent().getIntExtra("type", 1);
        uid = getIntent().getStringExtra("uid");
        userName = getIntent().getStringExtra("userName");
        if (!TextUtils.isEmpty(userName)) {
            mTvTitle.setText(userName + "主页");
        }
        // The anonymous subclass keeps the base pull behaviour and also scales the loading icon
        // with the pull distance.
        loadingHelper = new RefreshHeaderAnimator(this, mIvLoading, mRlContainer) {
            @Override
            public void onPullRelease() {
                super.onPullRelease();
            }

            @Override
            public void setHeight(int height) {
                super.setHeight(height);
                if (mIvLoading != null) {
                    // The scale is the pulled height over triggerHeight, capped at 1. For example,
                    // 50 of a 200 trigger gives 0.25, and any pull past the trigger gives full
                    // size.
                    float currentProgress = Math.min(triggerHeight, height);
                    float percentVisible = currentProgress * 1.0f / triggerHeight;
                    mIvLoading.setScaleX(percentVisible);
                    mIvLoading.setScaleY(percentVisible);
                }
            }

            @Override
            protected void animateHeightTo(int height) {
                super.animateHeightTo(height);
                // Shrinking the icon to zero when the header collapses hides it fully, instead of
                // leaving the last scale.
                if (height == 0) {
                    if (mIvLoading != null) {
                        mIvLoading.animate().scaleY(0).scaleX(0).start();
                    }
                }
            }
        };
        loadingHelper.setRefreshListener(new PullFinishListener() {
            @Override
            public void onPullFinish() {
                // A work circle reloads from the presenter. A user page first empties the list,
                // keeping position 0, and reloads from feed id 0.
                if (WorkCircleActivity.this.circleType == 1) {
                    presenter.refreshFeeds(false);
                    DotClickReporter.reportEvent(UsageEvents.workmateRefreshClick);
                } else {
                    int count = feedAdapter.getItemCount();
                    feeds.clear();
                    feedAdapter.notifyItemRangeRemoved(1, count - 1);
                    presenter.loadUserFeeds(0, uid, false);
                }
                // The work circle opened by start carries no uid, so the current account's uid is
                // used instead.
                getPresenter().loadUserInfo(TextUtils.isEmpty(uid) ? AccountManager.getInstance().getUid() : uid,
                        circleType);
            }
        });

        // The first load waits for the permission check. canPublish is read later, when the
        // adapter is created. A user's page hides the publish button and loads the user's feeds
        // instead.
        disposables.add(getPresenter().checkAdminPermission()
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(canPublish -> {
                    this.canPublish = canPublish;
                    if (circleType == 1) {
                        CircleHelper.setUserSwitch(canPublish);
                        getPresenter().checkUserStatus();
                        getPresenter().refreshFeeds(true);
                    } else {
                        mFiAddCircle.setVisibility(View.GONE);
                        getPresenter().loadUserFeeds(0, uid, true);
                    }
                    getPresenter().loadUserInfo(TextUtils.isEmpty(uid) ? AccountManager.getInstance().getUid() : uid, circleType);
                }, throwable -> {
                    throwable.printStackTrace();
                    showToastMessage("加载失败, 请重试");
                }));
        initBackButton();
        // The first panel uses the keyboard height KeyboardUtil reports. The layout listener below
        // rebuilds it when the measured height differs.
        setupEmojiPanel(KeyboardUtil.getKeyboardHeight(this));
        // Atomic holders let the lambdas below keep changing state across calls, since captured
        // locals must be effectively final.
        AtomicInteger kbHeight = new AtomicInteger();
        AtomicBoolean keyboardShown = new AtomicBoolean(false);
        AtomicInteger emojiHeight = new AtomicInteger();
        // Detect the soft keyboard from the shrinking visible frame and size the emoji panel to it
        mRoot.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            Rect r = new Rect();
            v.getWindowVisibleDisplayFrame(r);

            // kbHeight tracks the largest visible frame seen, taken as the height with no
            // keyboard.
            if (kbHeight.get() == 0 || r.height() > kbHeight.get()) {
                kbHeight.set(r.height());
            }
            // h is how much the visible frame has shrunk. For example, 2000 tall with no keyboard
            // and 1200 with it gives h = 800.
            int h = kbHeight.get() - r.height();

            // A shrink above 300 px counts as the keyboard being up, which keeps smaller layout
            // changes from registering.
            if (h > 300) {
                keyboardShown.set(true);
                // The panel is rebuilt only when the height differs from both the last measured
                // one and the adapter's getSmileType().
                if (emojiHeight.get() != h
                        && vpEmoji.getAdapter() instanceof SmileGridPagerAdapter && ((SmileGridPagerAdapter) vpEmoji.getAdapter()).getSmileType() != h) {
                    setupEmojiPanel(h);
                }
                emojiHeight.set(h);
                rlSmile.setVisibility(View.INVISIBLE);
            } else {
                keyboardShown.set(false);
            }
            // A closed keyboard hides the comment bar unless the emoji panel is open in its place.
            // An open keyboard always shows the bar.
            if (!keyboardShown.get() && !emojiShown) {
                mBottomContainer.setVisibility(View.GONE);
            } else if (keyboardShown.get()) {
                mBottomContainer.setVisibility(View.VISIBLE);
            }
        });
        mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
                // A single-finger press on the list while the keyboard is up closes the bar and
                // the keyboard. Returning false lets the list still handle the touch.
                if (keyboardShown.get() && event.getPointerCount() == 1 && event.getAction() == MotionEvent.ACTION_DOWN) {
                    mBottomContainer.setVisibility(View.GONE);
                    WorkCircleActivity.this.hideSoftInput();
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
        // The list uses a layout manager with slower smooth scrolling, which onSendComment's
        // smoothScrollBy relies on.
        mRecyclerView.setLayoutManager(new SlowScrollLinearLayoutManager(this));
        mRecyclerView.resetItemAnimatorDurations();
        // The adapter itself is attached by showRefreshResult or showUserFeeds once the first page
        // arrives.
        mRecyclerView.setAdapter(feedAdapter);
        mRecyclerView.setPullListener(loadingHelper);
        mRecyclerView.setItemAnimator(null);
        // Keeps up to 30 off-screen rows built, so scrolling back does not rebind them.
        mRecyclerView.setItemViewCacheSize(30);
        int titleHeight = getResources().getDimensionPixelOffset(R.dimen.title_height);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isScrolling) {
                        isScrolling = false;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A scroll the user drives while the bar is open clears the draft and closes the
                // bar and keyboard. Scrolls started by onSendComment are skipped through
                // isScrolling.
                if (!isScrolling && dy != 0 && mBottomContainer.getVisibility() == View.VISIBLE) {
                    mBottomContainer.setVisibility(View.GONE);
                    mEdComment.setText("");
                    CommonUtils.hideKeyboard(WorkCircleActivity.this, mEdComment);
                }
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    View view = manager.findViewByPosition(0);
                    if (view == null) {
                        return;
                    }
                    int pos[] = new int[2];
                    view.getLocationInWindow(pos);

                    // Switch the title bar style once the header has mostly scrolled away
                    int bottom = view.getHeight() + pos[1];
                    // Position 0 is treated as the header. The tag records the current style, so
                    // each style is applied once per crossing. With a 72 px status bar and 144 px
                    // title, the switch happens when the header's bottom crosses 432 px. setTag(1)
                    // stores an Integer, whose toString still matches "1".
                    if (bottom < (statusHeight + titleHeight) * 2 && mStatusView.getTag().toString().equals("0")) {
                        mStatusView.setTag(1);
                        LogUtils.debug("---", "change background to white-----> x:" + pos[0] + "---y:" + pos[1]);
                        updateTitleStyle(false);
                    } else if (bottom > (statusHeight + titleHeight) * 2 && mStatusView.getTag().toString().equals("1")) {
                        mStatusView.setTag(0);
                        LogUtils.debug("---", "change background to transparent--------------------> x:" + pos[0] + "---y:" + pos[1]);
                        updateTitleStyle(true);
                    }
                }
            }
        });
        // Registration here pairs with unregistering in onDestroy. The onEventMainThread methods
        // receive the posted events on the main thread.
        EventBus.getDefault().register(this);
        // Shows the tips view through RunOnceHelper under the key "firstshowworkcircle". addCircle
        // and showNoPermission hide it again.
        new RunOnceHelper(this).runOnceLegacy("firstshowworkcircle", this::showTips);
    }

    @Override
    protected void onDestroy() {
        isActive = false;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Pushes a new-message event into the adapter when one exists.
     */
    public void onEventMainThread(EventWorkCircleNewMsg event) {
        if (feedAdapter != null) {
            feedAdapter.setNewMessage(event.getNewMessageVO());
        }
        handleNewMessage(event.getNewMessageVO());
    }

    /**
     * Closes the soft keyboard whenever the screen is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        hideSoftInput();
    }


    /**
     * Toggles between keyboard and emoji panel inside the comment bar.
     */
    @OnClick(R.id.tv_smile)
    public void onViewClicked() {
        if (rlSmile.isShown()) {
            emojiShown = false;
            rlSmile.setVisibility(View.INVISIBLE);
            CommonUtils.showKeyboard(WorkCircleActivity.this, mEdComment);
        } else {
            // emojiShown is set before the keyboard closes, so the layout listener keeps the
            // comment bar visible during the switch.
            emojiShown = true;
            CommonUtils.hideKeyboard(WorkCircleActivity.this, mEdComment);
            // The panel appears 50 ms later, after the keyboard has started closing, so the two do
            // not both take space at once.
            ThreadUtils.runDelayed(() -> {
                rlSmile.setVisibility(View.VISIBLE);
            }, 50);
        }
    }

    /**
     * Applies an edited or deleted feed, passing the event's delete flag to the adapter.
     */
    public void onEventMainThread(EventCircleEdited event)
    {
        if(feedAdapter!=null)
        {
            feedAdapter.updateFeed(event.getFeedVO(),event.isDelete());
        }
    }
}
