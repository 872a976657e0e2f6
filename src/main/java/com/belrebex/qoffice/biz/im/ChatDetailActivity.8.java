package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.db.entity.CustomSmileEntity;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.DeviceUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.widget.ChatBgView;
import com.belrebex.protocol.customsmile.IconDetail;
import com.belrebex.protocol.traffic.GiveDetail;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.adapter.ChatItemAdapter;
import com.belrebex.qoffice.biz.im.adapter.MessageAdapter;
import com.belrebex.qoffice.biz.im.adapter.smile.SmilePanelFragment;
import com.belrebex.qoffice.biz.im.chat.ChatView;
import com.belrebex.qoffice.biz.im.filter.RedPacketPresenter;
import com.belrebex.qoffice.biz.im.filter.RedPacketView;
import com.belrebex.qoffice.biz.im.model.AudioMessageVo;
import com.belrebex.qoffice.biz.im.model.CustomSmileMessageVo;
import com.belrebex.qoffice.biz.im.model.CustomSmileVo;
import com.belrebex.qoffice.biz.im.model.DiskMessageVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.biz.im.model.TextVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.biz.workbench.newremind.CreateOrEditNewRemindActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.widget.SecretDialog;
import com.belrebex.router.service.ChatApi;
import com.belrebex.router.service.MailApi;
import com.belrebex.sdcy.R;
import app.shared.base.locator.ServiceLocator;
import app.avatar.AppUtils;
import app.avatar.EmojiTextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ChatDetailActivity extends SwipeBackActivity<RedPacketPresenter> implements RedPacketView {

    /**
     * Filled by loadCustomSmiles and read for the limit check when a custom smile is added.
     */
    public List<CustomSmileEntity> customSmiles;

    @BindView(R.id.water)
    ChatBgView mMaskView;

    String chatId2;
    private int chatType;

    private int scrollOffset;

    private int[] itemLocation;

    private boolean isMentionAll;

    private ChatItemAdapter chatItemAdapter;

    GiveDetail giveDetail;

    private boolean hasLoaded;

    private int lastPosition = -1;

    private GroupVo group;

    private String currentUserId;
    private int unreadCount;

    private List<MessageVo> messages = new ArrayList<>();

    private Timer refreshTimer;


    private boolean isGroupAdmin;

    private int recordedDuration;


    private MessageVo pendingMessage;

    UserVo myUser;

    private ChatView chatManager;
    private String draftText;
    private OpenAccountVo openAccountVo;
    private MessageAdapter messageAdapter;

    private boolean isEditMode = false;


    private SmilePanelFragment.OnSmileListener mSmileClickListener = new SmilePanelFragment.OnSmileListener() {
        @Override
        public void onSmileSelected(String content) {
            EmojiTextUtils.insertEmoji(content, inputEditText);
        }

        @Override
        public void onDeleteClick() {
            // A synthetic key-down delete is dispatched so inputEditText handles it like a
            // hardware backspace at the cursor.
            KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            inputEditText.dispatchKeyEvent(keyEvent);
        }
    };


    /**
     * Menu actions are matched against localized string resources, so the labels the menu shows
     * must come from these same resources. type tells the copy branch how to cast vo: 1 means
     * audio, 2 means text.
     */
    private void onMessageMenuClick(String menuString, MessageVo vo, int type) {
        if (menuString.equals(getString(R.string.delete))) {
            DotClickReporter.report(CodeTable.DELETE);
            chatManager.deleteMessage(vo.messageId);
        } else if (menuString.equals(getString(R.string.forward))) {
            DotClickReporter.report(CodeTable.FORWARD);
            forwardSingleMessage(vo, type);
        } else if (menuString.equals(getString(R.string.copy))) {
            DotClickReporter.report(CodeTable.COPY);
            // The casts rely on the caller passing a type that matches vo's class. A mismatch
            // throws ClassCastException.
            if (type == 1) {
                AudioMessageVo audioVo = (AudioMessageVo) vo;
                DeviceUtils.copyToClipboard(audioVo.audio.text);
            } else if (type == 2) {
                TextMessageVo textVo = (TextMessageVo) vo;
                DeviceUtils.copyToClipboard(textVo.textVo.getTranslatedContent());
            } else {
                DeviceUtils.copyToClipboard(vo.content);
            }

            ToastUtils.showResToast(ChatDetailActivity.this, R.string.copy_success);

        } else if (menuString.equals(getString(R.string.select_copy))) {
            TextLookDialog.show(this, vo.content, true);
        } else if (menuString.equals(getString(R.string.chat_back))) {
            // Recalling someone else's message asks for confirmation first. Your own message is
            // recalled at once. Both calls pass isGroupAdmin.
            if (!vo.sendId.equals(AccountManager.getInstance().getUid())) {
                DialogUtils.showMessageWithButton(ChatDetailActivity.this, "确定要撤回" + vo.name + "的消息", "确定撤回", new Runnable() {
                    @Override
                    public void run() {
                        chatManager.recallMessage(vo, isGroupAdmin, new DataCallback2<Void>(ChatDetailActivity.this) {
                            @Override
                            public void onDataSuccess(Void v) {
                            }
                        });
                    }
                });
            } else {
                chatManager.recallMessage(vo, isGroupAdmin, new DataCallback2<Void>(ChatDetailActivity.this) {
                    @Override
                    public void onDataSuccess(Void v) {
                    }
                });
            }
        } else if (menuString.equals(getString(R.string.to_sch))) {
            DotClickReporter.report(CodeTable.TO_SCH);
            TeamRemindVo vo1 = new TeamRemindVo();
            vo1.setContent(vo.content);
            CreateOrEditNewRemindActivity.startWithRemind(ChatDetailActivity.this, vo1);
        } else if (menuString.equals(getString(R.string.operation_send_mail))) {
            DotClickReporter.report(CodeTable.SEND_MAIL);
            DotClickReporter.report(UsageEvents.chatTextmessageCreatemailClick);
            MailApi mailApi = (MailApi) com.sankuai.waimai.router.a.c(MailApi.class, "mail");
            if (mailApi != null) {
                mailApi.startActivityAddtext(ChatDetailActivity.this, vo.content);
            }
        } else if (menuString.equals(getString(R.string.save_to_album))) {
            DotClickReporter.report(CodeTable.SAVE_TO_ALBUM);
            // Message type 2 is saved from pendingMessage as an image, and type 35 goes to
            // openVideoMessage. Other types do nothing.
            if (vo.type == 2)
                saveImageToAlbum();
            else if (vo.type == 35)
                openVideoMessage();
        } else if (menuString.equals(getString(R.string.save_to_disk))) {
            DotClickReporter.report(CodeTable.SAVE_TO_DISK);
            selectDiskFile();
        } else if (menuString.equals(getString(R.string.reply))) {
            DotClickReporter.report(CodeTable.REPLY);
            startReply(vo);
        } else if (menuString.equals(getString(R.string.chat_collect))) {
            DotClickReporter.report(CodeTable.COLLECT);
            AppDataManager.getInstance().getBookmarkSource().save(buildCollectionVo(vo, type))
                    .f(RxSchedulers.applyIoCompletable())
                    .b(new io.reactivex.observers.b() {
                        @Override
                        public void onComplete() {
                            showToast(getString(R.string.chat_collect_success));
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            ErrorHandler.dispatchError(throwable, (code, s) -> ChatDetailActivity.this.showToast(s));
                        }
                    });
        } else if (menuString.equals(getString(R.string.add_to_customsmile))) {

            if (vo instanceof CustomSmileMessageVo) {

                // The list is reloaded before the limit check so that customSmiles.size() reflects
                // the current count.
                loadCustomSmiles();

                if (ServiceLocator.getInstance().getSmileLimit().checkLimit(this, customSmiles.size())) {
                    CustomSmileMessageVo smileMsg = (CustomSmileMessageVo) vo;
                    if (smileMsg != null && smileMsg.customSmileVo != null) {
                        CustomSmileVo customSmileVo = smileMsg.customSmileVo;
                        IconDetail iconDetail = new IconDetail();
                        iconDetail.setHigh(customSmileVo.getHeight());
                        iconDetail.setWidth(customSmileVo.getWidth());
                        iconDetail.setIsGif(customSmileVo.isGif());
                        iconDetail.setIconId(customSmileVo.getIconId());
                        iconDetail.setUrl(customSmileVo.getUrl());

                        AppDataManager.getInstance().getImSessionSource().addCustomSmile(iconDetail, "", new DataCallback2<CustomSmileEntity>(this) {
                            @Override
                            protected void onDataSuccess(CustomSmileEntity entity) {
                                ToastUtils.showTextToast(ChatDetailActivity.this, getString(R.string.add_success));
                            }
                        });
                    }
                }
            }
        } else if (getString(R.string.more_select).equals(menuString)) {
            DotClickReporter.report(CodeTable.MORE_SELECT);
            if (messageAdapter != null){
                setSelectMode(true);
            }
        } else if (getString(R.string.chat_voice_to_text).equals(menuString)) {
            if (vo instanceof AudioMessageVo) {
                DotClickReporter.report(CodeTable.VOICE_TO_TEXT);
                final AudioMessageVo audioMessageVo = (AudioMessageVo) vo;
                // Returns before the progress indicator is shown, so no spinner is left running.
                if (audioMessageVo.audio == null) {
                    return;
                }
                // Progress is shown before a possible download. It is cleared here only on
                // download failure.
                setAudioProgress(audioMessageVo, true);
                String path = FileUtils.getRecordPath(ChatDetailActivity.this, audioMessageVo.content);
                final File file = getAudioFile(audioMessageVo);
                if (file == null) {
                    AppDataManager.getInstance().getLocalSource().downloadAudio(audioMessageVo.content, path, new DataCallback2<String>(ChatDetailActivity.this) {

                        @Override
                        public void onException(int code, String message) {
                            super.onException(code, message);
                            setAudioProgress(audioMessageVo, false);
                        }


                        @Override
                        public void onDataSuccess(String s) {
                            File amrFile = new File(s);
                            recognizeVoice(audioMessageVo, amrFile);
                        }
                    });
                } else {
                    recognizeVoice(audioMessageVo, file);
                }
            }


        } else if (getString(R.string.chat_voice_to_text_close).equals(menuString)) {
            if (vo instanceof AudioMessageVo) {
                AudioMessageVo audioVo = (AudioMessageVo) vo;
                if (audioVo.audio != null) {
                    audioVo.audio.text = "";
                    messageAdapter.notifyDataSetChanged();
                }
            }
        } else if (getString(R.string.translate).equals(menuString)) {
            if (vo instanceof TextMessageVo) {
                DotClickReporter.report(CodeTable.TRANSLATE);
                final TextMessageVo textVo = (TextMessageVo) vo;
                if (textVo.textVo == null) {
                    textVo.textVo = new TextVo();
                }
                // A translation that is already cached is just shown again without a request.
                // Closing a translation keeps the text, so reopening it lands in the else branch.
                if (TextUtils.isEmpty(textVo.textVo.getTranslatedContent())) {
                    // The row is shown in progress state before the request so the user sees the
                    // spinner immediately.
                    textVo.textVo.setShow(true);
                    textVo.textVo.setProgress(true);
                    messageAdapter.notifyDataSetChanged();
                    ChatApi api = (ChatApi) com.sankuai.waimai.router.a.c(ChatApi.class, "lingxi");
                    if (api != null) {
                        io.reactivex.z.a disposables = subscriptions;
                        io.reactivex.p observable = api.getPayload(vo.content).g(RxSchedulers.applyIoMainObservable());
                        io.reactivex.observers.d_2 observer = new io.reactivex.observers.d_2<String>() {
                            @Override
                            public void onNext(String s) {
                                textVo.textVo.setProgress(false);
                                if (!TextUtils.isEmpty(s)) {
                                    textVo.textVo.setTranslatedContent(s);
                                    messageAdapter.notifyDataSetChanged();
                                    // The view scrolls only when the translated message is the
                                    // last one, since only then can its grown row fall below the
                                    // visible area.
                                    if (textVo == messages.get(messages.size() - 1))
                                        scrollToBottom2();
                                    // Only chatType 1 and 2 persist the show flag and translation.
                                    // Other chat types keep the change in memory only.
                                    if (chatType == 1) {
                                        ServiceLocator.getInstance().getChatHistoryDao().saveMessage(vo);
                                    } else if (chatType == 2) {
                                        ServiceLocator.getInstance().getGroupMessageDao().updateMessage(vo);
                                    }
                                } else {
                                    textVo.textVo.setShow(false);
                                    ToastUtils.showTextToast(ChatDetailActivity.this, "翻译失败");
                                    messageAdapter.notifyDataSetChanged();
                                    if (textVo == messages.get(messages.size() - 1))
                                        scrollToBottom2();
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                textVo.textVo.setShow(false);
                                ToastUtils.showTextToast(ChatDetailActivity.this, "翻译失败");
                                messageAdapter.notifyDataSetChanged();
                                if (textVo == messages.get(messages.size() - 1))
                                    scrollToBottom2();
                            }

                            @Override
                            public void onComplete() {
                            }
                        };
                        observable.c0(observer);
                        // The observer is added to subscriptions right after subscribing, so it is
                        // held together with the activity's other subscriptions.
                        disposables.b((io.reactivex.z.b) observer);

                    }


                } else {
                    // A cached translation is reshown with progress off, and the visible state is
                    // persisted the same way as after a fresh translation.
                    textVo.textVo.setShow(true);
                    textVo.textVo.setProgress(false);
                    messageAdapter.notifyDataSetChanged();
                    if (chatType == 1) {
                        ServiceLocator.getInstance().getChatHistoryDao().saveMessage(vo);
                    } else if (chatType == 2) {
                        ServiceLocator.getInstance().getGroupMessageDao().updateMessage(vo);
                    }
                }
            }
        } else if (getString(R.string.translate_close).equals(menuString)) {
            if (vo instanceof TextMessageVo) {
                TextMessageVo textMessageVo = (TextMessageVo) vo;
                if (textMessageVo.textVo != null) {
                    // Only the show flag is cleared. The translated text stays cached for the next
                    // translate.
                    textMessageVo.textVo.setShow(false);
                    messageAdapter.notifyDataSetChanged();
                    if (chatType == 1) {
                        ServiceLocator.getInstance().getChatHistoryDao().saveMessage(vo);
                    } else if (chatType == 2) {
                        ServiceLocator.getInstance().getGroupMessageDao().updateMessage(vo);
                    }
                }
            }
        } else if (getString(R.string.to_be_processed).equals(menuString)) {
            // Without a loaded group, the deal is saved with an empty group name.
            String groupName = group != null ? group.name : "";
            ServiceLocator.getInstance().getPendingDeal().saveDeal(vo.getDealFromDb(groupName));
            ToastUtils.showActivityToast(this, R.layout.toast_deal);
        }
    }


    private void saveImageToAlbum() {
        final String uriStr = pendingMessage.getContent();
        if (TextUtils.isEmpty(uriStr)) {
            return;
        }

        Uri uri;
        // A content string without an http prefix is treated as a local path and turned into a
        // file URI. Remote URLs get auth params first.
        if (!uriStr.startsWith("http")) {
            uri = Uri.parse("file://" + uriStr);
        } else {
            uri = Uri.parse(AppUtils.appendAuthParams(uriStr));
        }

        // Fetching the encoded image keeps the original bytes, so the saved file is not a
        // re-encoded bitmap.
        DataSource<CloseableReference<PooledByteBuffer>> imagePipeline = Fresco.getImagePipeline().fetchEncodedImage(ImageRequest.fromUri(uri), this);
        // The callback runs on the UI thread, so it can read mMaskView and call the UI methods
        // directly.
        imagePipeline.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
            @Override
            public void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                try {
                    CloseableReference<PooledByteBuffer> ref = dataSource.getResult();
                    if (ref != null) {
                        try {
                            PooledByteBuffer result = ref.get();
                            int size = result.size();
                            byte[] data = new byte[size];
                            result.read(0, data, 0, size);
                            // While mMaskView is visible, the image is decoded and handed to
                            // shareBitmap instead of being written to the album as raw bytes.
                            if (mMaskView.getVisibility() == View.VISIBLE) {
                                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                                if (bitmap != null)
                                    shareBitmap(bitmap);
                            } else {
                                AppUtils.saveBytesAsImage(ChatDetailActivity.this, data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // The pooled buffer must be released even if reading or saving throws,
                            // or pool memory stays held.
                            CloseableReference.closeSafely(ref);
                        }
                    } else if (!TextUtils.isEmpty(uriStr)) {
                        // Fall back to the locally cached copy, downloading it if missing
                        String dir = FileUtils.getImageCachePath(ChatDetailActivity.this) + File.separator + Md5Utils.stringMd5(uriStr);
                        File file = new File(dir);
                        if (file.exists()) {
                            if (mMaskView.getVisibility() == View.VISIBLE) {
                                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                shareBitmap(bitmap);
                            } else {
                                AppUtils.saveFileAsImage(ChatDetailActivity.this, file);
                            }

                        } else {
                            showLoading("正在保存");
                            AppDataManager.getInstance().getLocalSource().downloadImage(uriStr, FileUtils.getImageCachePath(ChatDetailActivity.this), new DataCallback2<String>(ChatDetailActivity.this) {
                                @Override
                                public void onException(int code, String message) {
                                    super.onException(code, message);
                                    // Loading is dismissed on both the failure and the success
                                    // callback, so the progress dialog never stays up.
                                    dismissLoading();
                                }

                                @Override
                                protected void onDataSuccess(String s) {
                                    dismissLoading();
                                    if (mMaskView.getVisibility() == View.VISIBLE) {
                                        Bitmap bitmap = BitmapFactory.decodeFile(s);
                                        shareBitmap(bitmap);
                                    } else {
                                        AppUtils.saveFileAsImage(ChatDetailActivity.this, new File(s));
                                    }
                                }
                            });
                        }

                    }
                } finally {
                    // The data source is closed after the result has been consumed, on every path
                    // including the local-file fallback.
                    dataSource.close();
                }
            }

            @Override
            public void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {

            }

            @Override
            public void onProgressUpdate(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {

            }
        }, UiThreadImmediateExecutorService.getInstance());
    }


    public static void startChatWithPacket(Context context, String cid, String groupName, int chatType, long packetId) {
        Intent it = new Intent(context, ChatDetailActivity.class);
        // The extras are stored under cid, type, chatname and packetId, and they must be read back
        // under these same keys.
        it.putExtra("cid", cid);
        it.putExtra("type", chatType);
        it.putExtra("chatname", groupName);
        it.putExtra("packetId", packetId);
        // With CLEAR_TOP, an existing instance on the back stack is brought forward, and the
        // activities above it are finished instead of stacking a second chat.
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(it);
    }




    private void showQuitGroupDialog() {
        if (group != null) {
            // With no group loaded, no dialog is shown.
            final CommonDialog dialog = new CommonDialog(this, () -> {

                showDefaultLoading();
                // The creator takes a different action and sees a different text than other
                // members. The same condition is checked again below for the dialog text, so both
                // checks must stay in step.
                if (group.createId.equals(currentUserId)) {//解散群
                    markChatRead();
                } else {//退群
                    hideChat();

                }
            });
            if (group.createId.equals(currentUserId)) {//解散群
                dialog.setTitleAndDesc(getString(R.string.security_quit_owner), getString(R.string.security_quit_owner_desc));
            } else {//退群
                dialog.setTitleAndDesc(getString(R.string.security_quit), getString(R.string.security_quit_desc));
            }

            dialog.show();
        }
    }

    private void saveDiskFile(DiskFileInfoVo file) {
        // Only message type 43 (disk) and type 2 can be saved. Any other pendingMessage type does
        // nothing.
        if (pendingMessage.type == 43) {
            DiskVo disk = ((DiskMessageVo) pendingMessage).disk;
            if (disk != null) {
                // Disk type 1 is copied into the chosen target folder by code and name. Type 2
                // needs the group's cid and token, so it is skipped when group is null.
                if (disk.getType() == 1) {
                    saveFileToDisk(file.orgId, file.shareType, file.shareId, file.id, disk.getCode(), disk.getFileName());
                } else if (disk.getType() == 2) {
                    if (group != null) {
                        saveSharedDiskFile(group.cid, group.groupToken, disk.getLongFileId(), file);
                    }

                }
            }
        } else if (pendingMessage.type == 2) {
            saveToCloudDisk(file);
        }
    }

    private void startGroupSelection() {
        // In chatType 1, an existing group for chatId2 is opened as chatType 2. Otherwise the
        // dialog choice is mapped so that 0 becomes 1 and anything else becomes 3.
        if (chatType == 1) {
            GroupVo groupVo = AppDataManager.getInstance().getPersonSource().getGroupByCid(chatId2);
            if (groupVo != null) {
                startChat(this, String.valueOf(groupVo.cid), 2);
            } else {
                SecretDialog dialog = new SecretDialog(this);
                dialog.setListener(new SecretDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(int which) {
                        sendContactCard(which == 0 ? 1 : 3);
                    }
                });
                dialog.show();
            }
        } else if (chatType == 2) {
            // In chatType 2, member selection is opened in mode 3 with the current chat name.
            SelectMemberActivity.startSelectWithName(ChatDetailActivity.this, chatId2, chatManager.getName(), 3);
        }
    }

    // Marks the first unread message from another sender so the history divider is shown once
    private void markUnreadHistory() {
        if (chatManager.getUnreadCount() > 0) {
            unreadCount = chatManager.getUnreadCount();
            // The server's unread count can exceed the messages loaded so far. Clamping keeps
            // start at zero or above: 30 unread with 20 loaded gives start = 20 - 20 = 0.
            if (unreadCount > messages.size()) {
                unreadCount = messages.size();
            }
            if (!isEditMode) {
                int start = messages.size() - unreadCount;
                int end = messages.size();
                // Find the first message in the unread tail sent by someone other than the current
                // user. If the tail holds only the user's own messages, end stays at
                // messages.size() and the check below flags nothing.
                for (int j = start; j < messages.size(); j++) {
                    if (!TextUtils.isEmpty(messages.get(j).sendId) && !messages.get(j).sendId.equals(currentUserId)) {
                        end = j;
                        break;
                    }
                }

                if (end >= 0 && end < messages.size()) {
                    messages.get(end).isShowHistory = true;
                }
                // Once set, later calls skip the marking, so the divider is placed only on the
                // first pass.
                isEditMode = true;
            }
        }
    }
}
