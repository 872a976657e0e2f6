package com.belrebex.qoffice.biz.im;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.db.entity.CustomSmileEntity;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.model.MailShareVO;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconTextView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.util.BitmapUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.widget.ChatBgView;
import com.belrebex.protocol.emailshare.EmailInfo;
import com.belrebex.qoffice.biz.clouddisk.DiskTaskManager;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.adapter.MessageAdapter;
import com.belrebex.qoffice.biz.im.adapter.SmilePagerAdapter;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.filter.RedPacketPresenter;
import com.belrebex.qoffice.biz.im.filter.RedPacketView;
import com.belrebex.qoffice.biz.im.fragment.ChatInputFragment;
import com.belrebex.qoffice.biz.im.model.AudioMessageVo;
import com.belrebex.qoffice.biz.im.model.AudioVo;
import com.belrebex.qoffice.biz.im.model.CardVo;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.im.model.SmileVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.biz.im.model.UserInfo;
import com.belrebex.qoffice.biz.im.model.VedioMessageVo;
import com.belrebex.qoffice.biz.im.model.VedioVo;
import com.belrebex.qoffice.biz.im.transfer.MediaInfo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;
import com.belrebex.qoffice.biz.vote.ActCreateNewVote;
import com.belrebex.qoffice.biz.vote.model.VoteUser;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.router.model.IUserVo;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;

import app.avatar.AppUtils;
import app.avatar.PictureLoader;
import app.support.voice.SpeechRecognizer;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Chat screen for a single or group conversation. Sending goes through chatManager, and every send
 * passes the current autoFeedback flag.
 */
public class ChatDetailActivity extends SwipeBackActivity<RedPacketPresenter> implements RedPacketView {

    //视图
    @BindView(R.id.chat_detail_phone)
    FontIconTextView     mPhoneView;
    @BindView(R.id.chat_detail_right)
    FontIconTextView     mDetailView;
    @BindView(R.id.unread_select)
    TextView             mNewChatTextView;
    @BindView(R.id.chat_smile_layout)
    View                 mFaceLayout;
    @BindView(R.id.chat_detail_gridview)
    View                 mAddLayout;
    @BindView(R.id.cd_switchlayout)
    KPSwitchPanelLinearLayout mPanelLy;
    @BindView(R.id.chat_detail_security)
    FontIconTextView mSecurityView;
    @BindView(R.id.mail_layout)
    View mailLayout;
    @BindView(R.id.ll_chat_detail_pic_shortcut)
    LinearLayout         ll_pic_shortcut;
    @BindView(R.id.water)
    ChatBgView mMaskView;

    //业务数据
    private ChatView chatManager;

    private MessageAdapter messageAdapter;
    /**
     * Backing list for messageAdapter. recognizeVoice compares against its last element to decide
     * whether to scroll.
     */
    private List<MessageVo> messages = new ArrayList<>();
    private SmilePagerAdapter smilePagerAdapter;

    private OpenAccountVo openAccountVo;
    private int unreadCount;
    private int chatType;
    /**
     * Used both as a string id and, in sendContactCard and showSessionClosed, parsed with
     * Long.valueOf, which throws NumberFormatException for non-numeric ids.
     */
    String chatId2;
    private String chatName;

    UserVo contactUser;
    /**
     * Despite its name, this is used in startVote to block repeated group-member requests while
     * one is in flight.
     */
    private boolean hasLoadedHistory;

    /**
     * Created by startPictureDismissTimer and released only through cancelPictureTimer, which also
     * cancels pictureTimerTask.
     */
    private Timer refreshTimer;
    private TimerTask pictureTimerTask;
    private boolean isGroup;
    boolean isDestroyed;

    private Uri cameraUri;

    private MailShareVO mailShare;

    private boolean isMentionAll;
    private boolean autoFeedback;

    private ChatInputFragment inputFragment;
    private android.widget.EditText inputEditText;
    private FontIcon fontIcon;
    private FontIcon emojiIcon;
    /**
     * The message a pending action works on. openVideoMessage and saveToCloudDisk read it instead
     * of taking a parameter.
     */
    private MessageVo pendingMessage;

    /**
     * Saves the pending video to the gallery. A cached copy named by the MD5 of the URL is reused;
     * otherwise the file is downloaded into the image cache directory first.
     */
    private void openVideoMessage() {
        if (!(pendingMessage instanceof VedioMessageVo)) {
            return;
        }
        VedioVo vedioVo = ((VedioMessageVo) pendingMessage).vedioVo;
        if (vedioVo == null) {
            return;
        }
        String vedioUrl = vedioVo.getVedioUrl();
        if (TextUtils.isEmpty(vedioUrl)) {
            return;
        }
        String targetPath = FileUtils.getImageCachePath(this) + File.separator + Md5Utils.stringMd5(vedioUrl);
        File targetFile = new File(targetPath);
        if (targetFile.exists()) {
            AppUtils.saveVideoFile(this, targetFile);
            return;
        }
        // Both download callbacks dismiss this loading indicator, so it never stays up after the
        // request ends.
        showDefaultLoading();
        AppDataManager.getInstance().getCommonManager().downloadFile(vedioUrl, FileUtils.getImageCachePath(this), new DataCallback2<String>(this) {
            @Override
            public void onException(int errorCode, String errorMsg) {
                super.onException(errorCode, errorMsg);
                dismissLoading();
            }

            @Override
            protected void onDataSuccess(String path) {
                dismissLoading();
                File file = new File(path);
                // A success callback can still point at a missing file, so the path is checked
                // before saving.
                if (!file.exists()) {
                    ToastUtils.showTextToast(ChatDetailActivity.this, getString(R.string.disk_download_error));
                    return;
                }
                AppUtils.saveVideoFile(ChatDetailActivity.this, file);
            }
        });
    }


    /**
     * Creates a group from the peer and opens it as a chat of type 2. The group name is "<own
     * name>&<peer name>".
     */
    private void sendContactCard(int type) {
        ArrayList<IUserVo> l = new ArrayList<>();
        if (contactUser != null) {
            l.add(contactUser);
        } else {
            UserVo userVo = new UserVo();
            userVo.setUid(Long.valueOf(chatId2));
            userVo.setName(chatManager.getName());
            l.add(userVo);
        }
        showDefaultLoading();
        StringBuilder sb = new StringBuilder();
        sb.append(AccountManager.getInstance().getUserName());
        sb.append("&");
        sb.append(chatManager.getName());
        AppDataManager.getInstance().getGroupManager().createGroup(l, sb.toString(), type, 0L, new DataCallback2<String>(this) {
            @Override
            public void onException(int errCode, String message) {
                dismissLoading();
                // Error code 631 gets a dialog instead of the generic handler. Confirming it puts
                // the version_old_remind text, with the share URL, into the input box.
                if (errCode == 631) {
                    DialogUtils.showTitledConfirmWithText(ChatDetailActivity.this, getString(R.string.schedule_remind), getString(R.string.version_old), getString(R.string.confirm), new CommonDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            inputEditText.setText(getString(R.string.version_old_remind, UrlConfig.shareBaseUrl));
                        }
                    });
                } else {
                    super.onException(errCode, message);
                }
            }

            @Override
            public void onDataSuccess(String s) {
                dismissLoading();
                startChat(ChatDetailActivity.this, s, 2);
            }
        });

    }

    /**
     * A missing file passes a null Uri to compressUri. cameraUri is cleared either way, so a
     * camera shot is sent only once.
     */
    private void sendPicture(String path) {
        File file = new File(path);
        PictureVo compressVo = PictureLoader.compressUri(this, file.exists() ? Uri.fromFile(file) : null);
        cameraUri = null;
        chatManager.sendPicture(compressVo, autoFeedback);
    }


    private void shareBitmap(Bitmap bitmap) {
        bitmap = captureWithMask(bitmap);
        AppUtils.saveBitmapToGallery(this, bitmap);

    }

    private void openChatTopic(MessageVo messageVo) {
        if (messageVo instanceof TextMessageVo) {
            ChatTopicActivity.start(this, (TextMessageVo) messageVo);
            overridePendingTransition(R.anim.push_bottom_in, android.R.anim.fade_out);
        }
    }

    /**
     * Null or empty results send nothing, and preparation errors are ignored.
     */
    private void sendPictures(String[] paths, boolean isOrigin) {
        AppUtils.prepareImagePictures(paths, true, isOrigin, new DataCallback<List<PictureVo>>() {
            @Override
            public void onDataReceived(List<PictureVo> pictureVos) {
                if (pictureVos != null && pictureVos.size() > 0) {
                    if (isOrigin) {
                        for (PictureVo v : pictureVos) {
                            // GIFs are left as they are. Other pictures are marked original and
                            // sized from the original file. File.length() is 0 when that file does
                            // not exist.
                            if (!v.isGif()) {
                                v.setIsOrigin(true);
                                File file = new File(v.getOriginPath());
                                v.setSize(file.length());
                            }
                        }
                    }
                    chatManager.sendPictures(pictureVos, autoFeedback);
                }
            }

            @Override
            public void onException(int errCode, String message) {

            }
        });
    }

    private void sendAudio(int duration, String path, int[] samples, boolean isTransfered) {
        // Durations below 1 are rejected with a toast and nothing is sent.
        if (duration < 1) {
            ToastUtils.showResToast(this, R.string.record_too_short);
            return;
        }
        AudioVo audioVo = new AudioVo();
        audioVo.setDuration(duration);
        audioVo.setPath(path);
        audioVo.setVoice(samples);
        chatManager.sendAudio(audioVo, autoFeedback, isTransfered);
    }

    private void startVote() {
        ArrayList<VoteUser> users = new ArrayList<>();
        // Chat type 1 votes with just the peer. Any other type loads the group members first.
        if (1 == chatType) {
            VoteUser selectUser = new VoteUser();
            selectUser.uid = chatId2;
            selectUser.name = chatName;
            users.add(selectUser);
            ActCreateNewVote.startFromIm(this, 103, users);
        } else {
            if (hasLoadedHistory) {
                return;
            }

            hasLoadedHistory = true;
            AppDataManager.getInstance().getGroupManager().getGroupMembers(chatId2, new DataCallback2<List<GroupMemberVo>>(ChatDetailActivity.this) {
                @Override
                public void onDataSuccess(List<GroupMemberVo> groupMemberVos) {
                    // The guard is cleared only here, in onDataSuccess.
                    hasLoadedHistory = false;
                    if (groupMemberVos != null) {
                        for (GroupMemberVo vo : groupMemberVos) {
                            VoteUser selectUser = new VoteUser();
                            selectUser.uid = vo.uid;
                            selectUser.name = vo.name;
                            users.add(selectUser);
                        }
                    }
                    ActCreateNewVote.startFromIm(ChatDetailActivity.this, 103, users);
                }
            });
        }


    }

    private void hideMorePanel() {
        if (mAddLayout != null) {
            mAddLayout.setVisibility(View.GONE);
        }
        if (fontIcon != null) {
            fontIcon.setText(R.string.icon_font_gengduo3);
        }
        hidePictureShortcut();
    }

    private void sendTextWithMentions(String text, ArrayList<MediaInfo> mediaInfos) {
        chatManager.sendText(text, isMentionAll, mediaInfos, null, autoFeedback, true);
        inputEditText.setText("");
    }

    /**
     * Cancels both the timer thread and the task and nulls them, so it is safe to call repeatedly.
     */
    private void cancelPictureTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        if (pictureTimerTask != null) {
            pictureTimerTask.cancel();
            pictureTimerTask = null;
        }
    }

    /**
     * Hides every input and action control. With force set, a one-button dialog is shown, and
     * dismissing it tears down the conversation.
     */
    private void showSessionClosed(boolean force) {
        mDetailView.setVisibility(View.GONE);
        mPhoneView.setVisibility(View.GONE);
        inputFragment.hideContainer();
        mSecurityView.setVisibility(View.GONE);
        mailLayout.setVisibility(View.GONE);
        hideKeyboard();
        if (force) {
            final CommonDialog closeDialog = new CommonDialog(this);
            closeDialog.setTitleAndDesc("", isGroup ? "会话已结束，聊天消息自动删除" : getString(R.string.group_no));
            closeDialog.hideCancelButton();
            closeDialog.setConfirmText(getString(R.string.i_know));
            closeDialog.show();
            closeDialog.setOnDismissListener(dialog -> {
                // Set before the deletes and handleBack, so code checking isDestroyed treats the
                // screen as gone.
                isDestroyed = true;
                // The conversation record is removed only for chat type 2. The group record is
                // removed for every type.
                if (chatManager.getChatType() == 2) {
                    AppDataManager.getInstance().getConversationManager().deleteConversation(Long.valueOf(chatId2));
                }
                AppDataManager.getInstance().getGroupManager().deleteGroup(chatId2);
                handleBack();
            });
        }
    }

    private void sendCard(final String content, CardVo cardVo) {
        chatManager.sendCard(content, cardVo, autoFeedback);
    }

    /**
     * Hides the picture shortcut after 10000 ms (10 s). The TimerTask runs on the timer's own
     * thread, so the view change is posted to the handler.
     */
    private void startPictureDismissTimer() {
        refreshTimer = new Timer("PictureDismiss");
        pictureTimerTask = new TimerTask() {
            @Override
            public void run() {
                VolleyManager.getInstance().getHandler().post(new Runnable() {

                    @Override
                    public void run() {
                        hidePictureShortcut();
                    }
                });
            }
        };
        refreshTimer.schedule(pictureTimerTask, 10000L);
    }

    private void clearUnreadCount() {
        // Zeroed before updateNewMessageButtons so the buttons reflect no unread messages.
        unreadCount = 0;
        updateNewMessageButtons();
        if (mNewChatTextView != null) {
            mNewChatTextView.setVisibility(View.GONE);
        }
    }

    private void sendCustomSmile(CustomSmileEntity fullEntity) {
        chatManager.sendCustomSmile(fullEntity, autoFeedback);
    }

    /**
     * Applies one user's emoji reaction to a message and stores the resulting emoji-to-users map
     * in the adapter with putUserGroup.
     */
    private void updateEmojiReaction(long messageId, int emojiId, String userName, String userPortrait, boolean isAdd, long time) {
        if (messageAdapter == null) {
            return;
        }

        Map<Long, LinkedHashMap<Integer, List<UserInfo>>> userGroupMap = messageAdapter.getUserGroupMap();
        // A fresh local map is used only for the lookup. The result still reaches the adapter
        // through putUserGroup.
        if (CollectionUtils.isEmptyMap(userGroupMap)) {
            userGroupMap = new HashMap<>();
        }

        LinkedHashMap<Integer, List<UserInfo>> emojiMap = userGroupMap.get(messageId);
        if (CollectionUtils.isEmptyMap(emojiMap)) {
            emojiMap = new LinkedHashMap<>();
        }

        UserInfo userInfo = new UserInfo(userName, userPortrait, isAdd);
        userInfo.setEmojiType(emojiId);
        userInfo.setSendTime(time);

        List<UserInfo> userList = emojiMap.get(emojiId);
        if (isAdd) {
            if (userList == null) {
                userList = new ArrayList<>();
            }
            userList.add(userInfo);
            emojiMap.put(emojiId, userList);
            messageAdapter.putUserGroup(messageId, emojiMap);
        } else {
            if (CollectionUtils.isNotEmptyCollection(userList)) {
                // List.remove matches with UserInfo.equals against the newly built userInfo.
                // Whether a stored entry matches depends on how that method compares its fields.
                userList.remove(userInfo);
            }

            // On removal the map is rebuilt: all users are gathered, sorted by send time, and
            // regrouped. Emojis left with no users disappear, and key order follows each emoji's
            // earliest send time. Example: emoji 1 used at t=5 and emoji 2 at t=3 rebuild as keys
            // 2, then 1.
            List<UserInfo> allUser = new ArrayList<>();
            if (CollectionUtils.isNotEmptyMap(emojiMap)) {
                for (List<UserInfo> userInfos : emojiMap.values()) {
                    allUser.addAll(0, userInfos);
                }
                // Collections.sort is stable, so users with equal send times keep the order they
                // were gathered in.
                Collections.sort(allUser, new Comparator<UserInfo>() {
                    @Override
                    public int compare(UserInfo o1, UserInfo o2) {
                        return Long.valueOf(o1.getSendTime()).compareTo(Long.valueOf(o2.getSendTime()));
                    }
                });
            }
            LinkedHashMap<Integer, List<UserInfo>> map = new LinkedHashMap<>();
            if (CollectionUtils.isNotEmptyCollection(allUser)) {
                for (UserInfo user : allUser) {
                    List<UserInfo> temp = map.get(user.getEmojiType());
                    if (CollectionUtils.isNotEmptyCollection(temp)) {
                        // Drops a user appearing twice under the same emoji.
                        if (!temp.contains(user)) {
                            temp.add(user);
                            map.put(user.getEmojiType(), temp);
                        }
                    } else {
                        List<UserInfo> tempUser = new ArrayList<>();
                        tempUser.add(user);
                        map.put(user.getEmojiType(), tempUser);
                    }
                }
            }
            messageAdapter.putUserGroup(messageId, map);
        }
    }


    private void hidePhoneView() {
        mPhoneView.setVisibility(View.GONE);
        inputFragment.hideContainer();
        hideKeyboard();
    }

    private void sendDiskFile(String content, DiskVo diskVo) {
        chatManager.sendDiskFile(content, diskVo, autoFeedback);
    }

    /**
     * Uploads the pending message's image to the cloud disk. An "http" content is fetched with
     * auth params appended; anything else is treated as a local file path.
     */
    private void saveToCloudDisk(final DiskFileInfoVo fileInfoVo) {
        ToastUtils.showResToast(this, R.string.file_uploading);

        String content = pendingMessage.getContent();
        if (TextUtils.isEmpty(content)) {
            return;
        }

        Uri uri;
        if (content.startsWith("http")) {
            uri = Uri.parse(AppUtils.appendAuthParams(content));
        } else {
            uri = Uri.parse("file://" + content);
        }

        DataSource<CloseableReference<PooledByteBuffer>> dataSource =
                Fresco.getImagePipeline().fetchEncodedImage(ImageRequest.fromUri(uri), this);
        // Callbacks run on the UI thread because of the executor passed below, so reading
        // mMaskView here is done on the thread that owns it.
        dataSource.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {

                                 @Override
                                 public void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                                     try {
                                         CloseableReference<PooledByteBuffer> result = dataSource.getResult();
                                         if (result != null) {
                                             try {
                                                 PooledByteBuffer buf = result.get();
                                                 int bufferSize = buf.size();
                                                 byte[] bytes = new byte[bufferSize];
                                                 buf.read(0, bytes, 0, bufferSize);

                                                 File file = FileUtils.newImageCacheFile(ChatDetailActivity.this);
                                                 // With the watermark showing, the image is decoded,
                                                 // the mask is drawn on, and it is saved as a JPEG at
                                                 // quality 100. Otherwise the fetched bytes are
                                                 // written unchanged.
                                                 if (mMaskView.getVisibility() == View.VISIBLE) {
                                                     Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bufferSize);
                                                     if (bitmap != null) {
                                                         bitmap = captureWithMask(bitmap);
                                                         BitmapUtils.saveJpeg(file.getAbsolutePath(), bitmap, 100);
                                                     }
                                                 } else {
                                                     FileUtils.writeFile(bytes, file);
                                                 }
                                                 DiskTaskManager.getInstance().createAndUpload(fileInfoVo.orgId, fileInfoVo.shareType, fileInfoVo.shareId, fileInfoVo.id, "", file.getAbsolutePath(), fileInfoVo.isSafe);

                                             } catch (Exception e) {
                                                 e.printStackTrace();
                                             } finally {
                                                 // The buffer reference is closed before the data
                                                 // source, and both are closed in finally blocks so
                                                 // pooled memory is returned even on exceptions.
                                                 CloseableReference.closeSafely(result);
                                             }
                                         }
                                     } finally {
                                         dataSource.close();
                                     }
                                 }

                                 @Override
                                 public void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {

                                 }

                                 @Override
                                 public void onProgressUpdate(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {

                                 }
                             }
                , UiThreadImmediateExecutorService.getInstance());
    }

    private void resetPanel() {
        if (mPanelLy != null) {
            e.a.a.d.a.a(mPanelLy);
        }
    }

    private void sendSmile(String content, String code, String name, int size) {
        SmileVo smileVo = new SmileVo(code, name);
        smileVo.setSize(size);
        chatManager.sendSmile(content, smileVo, autoFeedback);
    }

    /**
     * On success sends the mailShare field together with the server's JSON, so mailShare must
     * already be set.
     */
    private void shareEmail(EmailInfo emailInfo) {
        CompositeDisposable disposables = subscriptions;
        Observable<String> observable = AppDataManager.getInstance().getCommonManager()
                .shareEmail(emailInfo)
                .compose(RxSchedulers.applyIoMainObservable());
        DisposableObserver<String> observer = new DisposableObserver<String>() {
            @Override
            public void onNext(String json) {
                dismissLoading();
                sendMailShare(mailShare, json);
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                ErrorHandler.dispatchError(e, (code, msg) -> ToastUtils.showTextToast(ChatDetailActivity.this, msg));
            }

            @Override
            public void onComplete() {
            }
        };
        observable.subscribe(observer);
        // Tracked in subscriptions so the request can be disposed along with the screen's other
        // subscriptions.
        disposables.add(observer);
    }

    private void hidePictureShortcut() {
        // The timer is cancelled only when the shortcut was actually visible.
        if (ll_pic_shortcut != null && ll_pic_shortcut.getVisibility() == View.VISIBLE) {
            ll_pic_shortcut.setVisibility(View.GONE);
            cancelPictureTimer();
        }
    }

    private void sendPlainText(final String text) {
        chatManager.sendPlainText(text, autoFeedback);
    }

    private void recognizeVoice(final AudioMessageVo audioMessageVo, final File audioFile) {
        CompositeDisposable disposables = subscriptions;
        Observable<String> observable = SpeechRecognizer.getInstance().transcribe(audioFile.getAbsolutePath())
                .compose(RxSchedulers.applyIoMainObservable());
        DisposableObserver<String> observer = new DisposableObserver<String>() {
            @Override
            public void onNext(String text) {
                audioMessageVo.audio.isProgress = false;
                if (!TextUtils.isEmpty(text)) {
                    // A trailing full-width comma becomes a full-width full stop, e.g. "你好，"
                    // becomes "你好。".
                    if (text.endsWith("，")) {
                        audioMessageVo.audio.text = text.substring(0, text.length() - 1) + "。";
                    } else {
                        audioMessageVo.audio.text = text;
                    }
                    messageAdapter.notifyDataSetChanged();

                    // Scrolls only when the transcribed message is the newest in the list, so the
                    // view does not jump while older messages are being read.
                    if (audioMessageVo == messages.get(messages.size() - 1)) {
                        scrollToBottom2();
                    }
                } else {
                    // An empty transcription leaves the text unset and only shows a toast.
                    ToastUtils.showTextToast(ChatDetailActivity.this, "语音无法识别");
                }
            }

            @Override
            public void onError(Throwable e) {
                setAudioProgress(audioMessageVo, false);
                ErrorHandler.dispatchError(e, (code, msg) -> ToastUtils.showTextToast(ChatDetailActivity.this, msg));
            }

            @Override
            public void onComplete() {
            }
        };
        observable.subscribe(observer);
        disposables.add(observer);
    }


    private void hideFacePanel() {
        if (mFaceLayout != null) {
            mFaceLayout.setVisibility(View.GONE);
        }
        if (emojiIcon != null) {
            emojiIcon.setText(R.string.icon_font_biaoqing);
        }
    }

}
