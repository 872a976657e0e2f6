/*
 * Runs a screen for writing a task comment, or a meeting attachment or minutes note. The note can
 * hold typed text, @-mentions of task members, and attachments: pictures, camera shots, local
 * files, cloud-disk files and chat links. onCreate reads type (0 task comment, 1 or 3 meeting
 * attachment, 2 minutes) and mode (1 edits existing minutes) from the Intent, and these set the
 * character limit and the visible controls. Picker screens report back through onActivityResult,
 * which puts each new AttachmentVO at the front of attachments and a matching row at the top of
 * the list. The text watcher keeps the mention offsets in atUsers in step with edits. sendComment
 * builds a CommentVO for the presenter, whose success path calls onCommentSaved.
 */
package com.belrebex.qoffice.biz.task.taskdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.sankuai.waimai.router.Router;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.CameraUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.utils.FileIconUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.ObjectHelper;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.biz.clouddisk.select.DiskSelectDirOrFileActivity;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.im.transfer.MediaInfo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.selectfile.DiskUploadSelectActivity;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.task.model.CloudFileNew;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.router.service.ChatApi;
import com.belrebex.router.service.ShareLauncher;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;
import app.avatar.PictureLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CommentActivity extends SwipeBackActivity implements TaskCommentView {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_complete)
    TextView btnComplete;
    @BindView(R.id.contentEdit)
    EditText mEdtContent;
    @BindView(R.id.ll_attachment)
    LinearLayout mLlAttachment;
    @BindView(R.id.rl_count_hint)
    View mRlCountHint;
    @BindView(R.id.text_count)
    TextView mTextCount;
    @BindView(R.id.comment_meeting_voice)
    View commentMeetingVoice;
    @BindView(R.id.bottomContainer)
    View vBottomContainer;
    @BindView(R.id.bottomContainerMeet)
    View vBottomContainerMeet;

    @BindView(R.id.divider_attach)
    View mDividerAttach;


    /**
     * Only the type 0 path fills toUser, taskId, firstTaskId and members; every other type uses
     * meetId, which sendComment places in the comment's task id slot.
     */
    private TaskUserVO toUser;
    private long taskId;
    private long firstTaskId;
    private long meetId;
    private ArrayList<TaskUserVO> members;
    private String originalContent;
    private ArrayList<MediaInfo> atUsers = new ArrayList<>();
    /**
     * Attachments are kept newest first, in the same order as the rows in mLlAttachment.
     * originalAttachments holds the list as it was when editing began, so an unchanged edit can be
     * detected.
     */
    private ArrayList<AttachmentVO> attachments = new ArrayList<>();
    private ArrayList<AttachmentVO> originalAttachments = new ArrayList<>();

    private int type;
    private int mode = 0;

    /**
     * The defaults of 1000 characters, with the counter shown from 990, apply to task comments;
     * each meeting init path lowers them to 500 and 490.
     */
    private int maxLength = 1000;
    private int warnLength = 990;
    /**
     * Tracks which way handleKeyboard toggles next; onClick resets it because every click hides
     * the keyboard.
     */
    private boolean keyboardShown = false;
    /**
     * Set when the camera opens and read when the result with request code 10000 arrives; it is
     * saved in onSaveInstanceState so that a recreated activity can still find the photo.
     */
    private Uri cameraUri;

    private TaskCommentPresenter presenter;

    /**
     * Puts no "mode" extra, so onCreate reads mode as 0 and treats the screen as a new entry.
     */
    public static Intent newIntent(Context context, long meetId, int type) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("meetId", meetId);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * Mode 1 together with type 2 makes onCreate call restoreEditState, which reads the
     * "contentText" and "attachment" extras set here.
     */
    public static Intent newEditIntent(Context context, long meetId, int type, String commentText, ArrayList<AttachmentVO> attachment) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("meetId", meetId);
        intent.putExtra("type", type);
        intent.putExtra("mode", 1);
        intent.putExtra("contentText", commentText);
        intent.putExtra("attachment", attachment);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before anything else so that a camera result delivered after recreation still
        // has its Uri.
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("cameraUri");
        }
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);

        presenter = new TaskCommentPresenter(this);
        presenter.attachView(this);
        type = getIntent().getIntExtra("type", 0);
        mode = getIntent().getIntExtra("mode", 0);
        if (mode == 0) {
            if (type == 0) {
                initTaskComment();
            } else if (type == 1) {
                initMeetAttachment();
            } else if (type == 2) {
                initMeetMinutes();
            } else if (type == 3) {
                initMeetAttachment();
            }
        } else {
            if (mode == 1 && type == 2) {
                restoreEditState();
            }
        }

        // Bound after restoreEditState has called setText, so restored text never passes through
        // the watcher; refreshCompleteButton below sets the button state instead.
        bindTextWatcher();

        // The cloud-disk entries are hidden unless the app-badge source has app "1" and org ids
        // are present.
        if (!AppDataManager.getInstance().getAppBadgeSource().hasApp("1") || OrgTypeManager.getInstance().hasNoOrgIds()) {
            findViewById(R.id.btn_disk).setVisibility(View.GONE);
            findViewById(R.id.btn_disk_devide).setVisibility(View.GONE);
            findViewById(R.id.comment_meeting_cloud).setVisibility(View.GONE);
        }

        refreshCompleteButton();

        // The voice/link entry stays hidden unless the router returns a ShareLauncher for that
        // key.
        Object shareLauncher = Router.getService(ShareLauncher.class, "lingxi");
        if (shareLauncher != null) {
            commentMeetingVoice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drops the current user from members by removing an entry equal to a TaskUserVO that carries
     * only the current uid, so the @-picker does not offer it.
     */
    private void initTaskComment() {
        taskId = getIntent().getLongExtra("taskId", 0);
        toUser = (TaskUserVO) getIntent().getSerializableExtra("toUser");
        members = (ArrayList<TaskUserVO>) getIntent().getSerializableExtra("members");
        String uid = AccountManager.getInstance().getUid();
        TaskUserVO user = new TaskUserVO();
        user.setUid(uid);
        members.remove(user);
        firstTaskId = getIntent().getLongExtra("taskFirstId", 0);
    }

    /**
     * Minutes show the meeting bottom bar instead of the task bar and use the 500-character limit.
     */
    private void initMeetMinutes() {
        maxLength = 500;
        warnLength = 490;
        meetId = getIntent().getLongExtra("meetId", 0);
        title.setText(R.string.task_meet_minutes);
        mEdtContent.setHint(null);
        vBottomContainerMeet.setVisibility(View.VISIBLE);
        vBottomContainer.setVisibility(View.GONE);
    }

    private void initMeetAttachment() {
        meetId = getIntent().getLongExtra("meetId", 0);
        title.setText(R.string.add_meet_attachment);
        mEdtContent.setHint(null);

        maxLength = 500;
        warnLength = 490;
    }

    /**
     * Seeds both the working lists and the originals from the Intent, so refreshCompleteButton and
     * onBackPressed can tell whether anything changed.
     */
    private void restoreEditState() {
        maxLength = 500;
        warnLength = 490;

        meetId = getIntent().getLongExtra("meetId", 0);
        String contentText = getIntent().getStringExtra("contentText");
        List<AttachmentVO> taskAttachments = (List<AttachmentVO>) getIntent().getSerializableExtra("attachment");
        originalContent = contentText;
        if (!CollectionUtils.isEmptyCollection(taskAttachments)) {
            attachments.addAll(taskAttachments);
            originalAttachments.addAll(taskAttachments);
        }

        title.setText(R.string.task_meet_minutes_edit);
        mEdtContent.setText(contentText);
        mEdtContent.setSelection(mEdtContent.getText().length());
        mEdtContent.setHint(null);
        int size = attachments.size();
        // Walks backwards because addAttachmentView inserts each row at the top. For attachments
        // [A, B, C], adding C, then B, then A leaves the rows in order A, B, C, matching the list.
        for (int i = size - 1; i >= 0; i--) {
            addAttachmentView(attachments.get(i));
        }

        vBottomContainerMeet.setVisibility(View.VISIBLE);
        vBottomContainer.setVisibility(View.GONE);
    }

    private void bindTextWatcher() {
        mEdtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mentions exist only for task comments, so every meeting type skips the mention
                // handling.
                if (type == 1 || type == 2 || type == 3) {
                    return;
                }

                String tempStr = s.toString();
                // Fires only when an "@" was just inserted at the end (before == 0 means nothing
                // was replaced). It opens the member picker with request code 100, and only if any
                // members remain.
                if (tempStr.endsWith("@") && before == 0) {
                    if (members.size() > 0) {
                        DotClickReporter.report(UsageEvents.taskTaskdetailCommentInputAtClick);
                        CommentAtActivity.start(CommentActivity.this, members, 100);
                    }
                }

                // Mentions that lie wholly after the changed range move with it.
                for (MediaInfo shifted : atUsers) {
                    // For example, a mention with width 5 and height 9, after inserting two
                    // characters at start 0 (start + before = 0 ≤ 5), becomes width 7 and height
                    // 11.
                    if (start + before <= shifted.width) {
                        shifted.width += count - before;
                        shifted.height += count - before;
                    }
                }

                List<MediaInfo> atRemoveUsers = null;

                for (MediaInfo atUser : atUsers) {
                    int start2 = atUser.width;
                    int end = atUser.height;

                    // Deleting the last character of a mention removes the whole mention
                    if (before == 1 && start == end) {
                        // For "Hi @Ann " with width 3 and height 7, deleting the space at 7 leaves
                        // src "Hi @Ann". The builder keeps only "Hi " plus the text from offset 7
                        // onward, and later mentions shift left by the 4 removed characters.
                        String src = mEdtContent.getText().toString();
                        StringBuilder sb = new StringBuilder(src.substring(0, start2));
                        sb.append(src.substring(end, src.length()));
                        atUsers.remove(atUser);
                        for (MediaInfo other : atUsers) {
                            if (other.width > start2) {
                                other.width -= end - start2;
                                other.height -= end - start2;
                            }
                        }
                        mEdtContent.setText(sb.toString());
                        mEdtContent.setSelection(sb.toString().length());
                        // atUsers was just changed inside the for-each loop, so the loop must stop
                        // here; continuing would make the iterator throw
                        // ConcurrentModificationException.
                        break;
                    }

                    // A mention whose "@name " text no longer appears anywhere, such as after a
                    // partial edit inside it, is collected and removed after the loop rather than
                    // during it.
                    if (!tempStr.contains(atUser.path)) {
                        if (atRemoveUsers == null) {
                            atRemoveUsers = new ArrayList<>();
                        }
                        atRemoveUsers.add(atUser);
                    }
                }

                if (atRemoveUsers != null) {
                    atUsers.removeAll(atRemoveUsers);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With the 1000/990 limits, a length of 995 shows "5" and a length of 1003 shows
                // "-3"; below 990 the hint is hidden.
                if (s.length() >= warnLength) {
                    mRlCountHint.setVisibility(View.VISIBLE);
                    if (s.length() > maxLength) {
                        mTextCount.setText("-" + (s.length() - maxLength));
                    } else {
                        mTextCount.setText((maxLength - s.length()) + "");
                    }
                } else {
                    mRlCountHint.setVisibility(View.GONE);
                }
                refreshCompleteButton();
            }
        });
    }

    /**
     * Disables Complete when the text is over the limit, when it is blank with no attachments, or,
     * in edit mode, when both attachments and text match the originals; in any other case Complete
     * is enabled.
     */
    private void refreshCompleteButton() {
        if (mEdtContent.getText().length() > maxLength) {
            btnComplete.setTextColor(getResources().getColor(R.color.c_gray2));
            btnComplete.setClickable(false);
        } else if (mEdtContent.getText().toString().trim().length() == 0 && attachments.size() == 0) {
            btnComplete.setTextColor(getResources().getColor(R.color.c_gray2));
            btnComplete.setClickable(false);
        } else if (mode == 1 && CollectionUtils.equalListsWithComparator(attachments, originalAttachments, (o1, o2) -> {
            if (!TextUtils.isEmpty(o1.getOriginalUrl()) && !TextUtils.isEmpty(o2.getOriginalUrl())) {
                return !o1.getOriginalUrl().equals(o2.getOriginalUrl()) ? 1 : 0;
            } else {
                return (TextUtils.isEmpty(o1.getOriginalUrl()) && TextUtils.isEmpty(o2.getOriginalUrl())) ? 0 : 1;
            }
        }) && mEdtContent.getText().toString().equals(originalContent)) {
            btnComplete.setTextColor(getResources().getColor(R.color.c_gray2));
            btnComplete.setClickable(false);
        } else {
            btnComplete.setTextColor(getResources().getColor(R.color.title_text_color_select));
            btnComplete.setClickable(true);
        }
    }


    @OnClick({R.id.back, R.id.btn_complete, R.id.btn_picture, R.id.btn_disk, R.id.comment_meeting_pic, R.id.comment_meeting_camera, R.id.comment_meeting_voice, R.id.comment_meeting_file, R.id.comment_meeting_cloud})
    @Override
    public void onClick(View v) {
        keyboardShown = false;
        CommonUtils.hideKeyboard(this, mEdtContent);

        int i = v.getId();
        if (i == R.id.back) {
            onBackPressed();

        } else if (i == R.id.btn_complete) {
            DotClickReporter.report(UsageEvents.taskTaskdetailCommentFinishClick);
            sendComment();

        } else if (i == R.id.btn_picture || i == R.id.comment_meeting_pic) {
            DotClickReporter.report(UsageEvents.taskTaskdetailCommentPhotoClick);
            // Pictures, camera shots and local files all use source 1, so together they share the
            // cap of 9.
            int canSelectCount = 9 - countAttachmentsBySource(1);
            if (canSelectCount > 0) {
                MultiPictureSelectorActivity.launchWithType(this, 0, canSelectCount, 5, 10001);
            } else {
                ToastUtils.showResToast(this, R.string.attachment_pic_invalid_count);
            }

        } else if (i == R.id.comment_meeting_camera) {
            // The camera result comes back with request code 10000 and is read through cameraUri.
            cameraUri = CameraUtils.openCamera(this, FileHelper.createTempImagePath(), 10000);

        } else if (i == R.id.btn_disk || i == R.id.comment_meeting_cloud) {
            DotClickReporter.report(UsageEvents.taskTaskdetailCommentUcloudClick);
            // Up to 5 cloud-disk attachments are allowed, and the picker opens only once the
            // "firstasyncsuccess" preference is true; otherwise a toast asks the user to wait.
            if (5 - countAttachmentsBySource(2) > 0) {
                if (PrefsHelper.getInstance().getBoolean("firstasyncsuccess")) {
                    DiskSelectDirOrFileActivity.startSelectDirPicker(this, 101);
                } else {
                    showToast(getResources().getString(R.string.disk_is_preparing));
                }
            } else {
                ToastUtils.showResToast(this, R.string.attachment_yc_invalid_count);
            }
        } else if (i == R.id.comment_meeting_voice) {
            // At most one source-3 (chat link) attachment is allowed; the chat screen returns with
            // request code 102.
            int lxCount = countAttachmentsBySource(3);
            if (lxCount == 0) {
                Router.getService(ChatApi.class, "lingxi")
                        .openChat(this, 102);
            } else {
                showToast(getString(R.string.attachment_voice_invalid_count));
            }

        } else if (i == R.id.comment_meeting_file) {
            DiskUploadSelectActivity.startWithType(this, 1, 103);
        }
    }

    /**
     * Counts attachments with the given source code, where 1 is a local file or picture, 2 a
     * cloud-disk file and 3 a chat link.
     */
    private int countAttachmentsBySource(int source) {
        int count = 0;
        for (AttachmentVO attachmentVO : attachments) {
            if (attachmentVO.getSource() == source) {
                count++;
            }
        }
        return count;
    }

    /**
     * Repeats the limit and emptiness checks that refreshCompleteButton uses, this time with a
     * toast naming the problem.
     */
    private void sendComment() {

        if (mEdtContent.getText().length() > maxLength) {
            if (type == 2) {
                showToast(getString(R.string.add_attachment_txt_too_much));
            } else {
                showToast(getString(R.string.error_comment_content_exceed));
            }
            return;
        }


        String content = mEdtContent.getText().toString();
        if (content.trim().length() == 0 && attachments.size() == 0) {
            if (type == 0 || type == 1 || type == 3) {
                showToast(getString(R.string.comment_content_not_null));
            } else if (type == 2) {
                showToast(getString(R.string.comment_minutes_not_null));
            }
            return;
        }


        CommentVO comment = new CommentVO();
        comment.setContent(content);

        TaskUserVO user = new TaskUserVO();
        user.setUid(AccountManager.getInstance().getUid());
        user.setName(AccountManager.getInstance().getUserName());
        comment.setFromUser(user);

        comment.setCreateTime(System.currentTimeMillis());

        // The comment is given the live attachments list.
        comment.setFiles(attachments);

        if (type == 0) {
            comment.setToUser(toUser);
            comment.setTaskId(taskId);
            // Each mention's path "@Ann " is cut to "Ann" by dropping its first and last
            // characters; a path shorter than 2 characters is kept as is.
            ArrayList<TaskUserVO> apiAtUsers = new ArrayList<>();
            for (MediaInfo um : atUsers) {
                TaskUserVO tuv = new TaskUserVO();
                String name = um.path;
                if (name.length() >= 2) {
                    name = um.path.substring(1, um.path.length() - 1);
                }
                tuv.setName(name);
                tuv.setUid(um.thumbPath);
                apiAtUsers.add(tuv);
            }
            comment.setAtMembers(apiAtUsers);
        } else {
            // Meeting types reuse the task id field for meetId and send no mentions or recipient.
            comment.setTaskId(meetId);
        }
        presenter.sendComment(comment, firstTaskId, type);


    }


    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    /**
     * Toggles the soft keyboard using keyboardShown, since this handler has no other record of
     * whether the keyboard is shown.
     */
    @OnClick(R.id.imput_keyboard)
    public void handleKeyboard() {
        DotClickReporter.report(UsageEvents.taskTaskdetailCommentInputClick);
        if (!keyboardShown) {
            keyboardShown = true;
            CommonUtils.showKeyboard(CommentActivity.this, mEdtContent);
        } else {
            keyboardShown = false;
            CommonUtils.hideKeyboard(CommentActivity.this, mEdtContent);
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showToast(int resId) {
        ToastUtils.showResToast(this, resId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK is ignored, so a cancelled picker leaves the text and
        // attachments untouched.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {


            case 100:
                String em = mEdtContent.getText().toString();

                ArrayList<TaskUserVO> gms = (ArrayList<TaskUserVO>) data.getSerializableExtra("data");
                // Drops the last character, which is the "@" that opened the picker; this assumes
                // the text still ends with it.
                String atLastChars = em.substring(0, em.length() - 1);

                StringBuilder contentBuilder = new StringBuilder(atLastChars);
                ArrayList<MediaInfo> newAts = new ArrayList<>();
                for (TaskUserVO gm : gms) {
                    MediaInfo at = new MediaInfo();
                    at.thumbPath = gm.getUid();
                    at.path = "@" + gm.getName() + " ";
                    // A picked member whose uid already has a mention is skipped, so no user is
                    // mentioned twice.
                    boolean isNewUser = true;
                    for (MediaInfo uat : atUsers) {
                        if (uat.thumbPath.equals(at.thumbPath)) {
                            isNewUser = false;
                        }
                    }
                    if (isNewUser) {
                        newAts.add(at);
                    }
                }

                // Offsets are recorded while appending. From "Hi " (length 3), adding "@Ann "
                // gives width 3 and height 7, the offset of the trailing space.
                for (MediaInfo at : newAts) {
                    at.width = contentBuilder.length();
                    contentBuilder.append(at.path);
                    at.height = contentBuilder.length() - 1;
                }
                mEdtContent.setText(contentBuilder.toString());
                atUsers.addAll(newAts);
                mEdtContent.setSelection(contentBuilder.length());
                refreshCompleteButton();

                break;
            case 10000:
                // 拍照
                if (cameraUri != null) {
                    CommonUtils.insertImageByPath(AppContext.getApplication(), cameraUri.getPath());
                    PictureVo vo = PictureLoader.compressUri(this, cameraUri);
                    // Cleared after use so that a later camera result with no new Uri adds
                    // nothing.
                    cameraUri = null;
                    String[] bmpPaths = new String[1];
                    bmpPaths[0] = vo.getPath();
                    addLocalFiles(bmpPaths);
                    refreshCompleteButton();
                }
                break;
            case 10001:
                // "bitmapUrls" holds the picked picture paths; a null or empty array adds nothing,
                // but the button state is still refreshed.
                String[] bmpPaths = data.getStringArrayExtra("bitmapUrls");
                if (bmpPaths != null && bmpPaths.length > 0) {
                    addLocalFiles(bmpPaths);
                }
                refreshCompleteButton();
                break;
            case 101:
                // The returned name is used both as the attachment title and for its extension,
                // and addCloudFile skips a name that is already attached.
                DiskVo disk = data.getParcelableExtra("info");
                String fileName = data.getStringExtra("content");
                addCloudFile(disk, fileName);
                refreshCompleteButton();
                break;

            case 102:
                if (data != null) {
                    String json = data.getStringExtra("data");
                    try {
                        // A missing "data" extra is parsed as "{}", which leaves content empty and
                        // adds nothing. A JSON error is caught and only printed.
                        JSONObject jsonObject = new JSONObject(json == null ? "{}" : json);
                        String content = jsonObject.optString("content", "");
                        String ext = jsonObject.optString("ext", "");
                        String title = jsonObject.optString("title", "");
                        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(ext)) {
                            // Removes each "<--digits-->" marker, so "a<--12-->b" becomes "ab",
                            // before appending the text to the current content.
                            content = content.replaceAll("<--([0-9]+)-->", "");
                            mEdtContent.setText(mEdtContent.getText() + content);
                            addLinkAttachment(ext, title);
                            refreshCompleteButton();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 103:
                bmpPaths = data.getStringArrayExtra("paths");
                if (bmpPaths != null && bmpPaths.length > 0) {
                    addLocalFiles(bmpPaths);
                }
                refreshCompleteButton();
                break;
        }
    }

    /**
     * Prefers the file name parsed from the URL over the given title. It skips a source-3
     * attachment whose name is already attached, and stores the URL itself as the original URL.
     */
    private void addLinkAttachment(String url, String title) {
        String fileNameFromUrl = FileUtils.getFileName(url);
        if (!TextUtils.isEmpty(fileNameFromUrl)) {
            title = fileNameFromUrl;
        }
        for (AttachmentVO attachmentVO : attachments) {
            if (attachmentVO.getSource() == 3) {
                if (attachmentVO.getName().equals(title)) {
                    return;
                }
            }
        }
        AttachmentVO attachmentVO = new AttachmentVO();
        attachmentVO.setName(title);
        attachmentVO.setFileSize(0);
        attachmentVO.setFileType(FileUtils.getExtensionName(url));
        attachmentVO.setSource(3);
        attachmentVO.setOriginalUrl(url);
        attachments.add(0, attachmentVO);
        addAttachmentView(attachmentVO);
    }

    /**
     * Each path becomes a source-1 attachment unless a source-1 attachment with the same file name
     * already exists. New entries go to the front of the list and to the top of the rows.
     */
    private void addLocalFiles(String[] bitmapUrls) {
        for (String bitPath : bitmapUrls) {
            String fileNameFromPath = FileIconUtils.getFileNameFromPath(bitPath);
            boolean isExist = false;
            for (AttachmentVO attachmentVO : attachments) {
                if (attachmentVO.getSource() == 1) {
                    if (attachmentVO.getName().equals(fileNameFromPath)) {
                        isExist = true;
                        break;
                    }
                }
            }
            if (isExist) {
                continue;
            }

            AttachmentVO attachmentVO = new AttachmentVO();
            attachmentVO.setName(fileNameFromPath);
            attachmentVO.setFileSize(new File(bitPath).length());
            // With no dot, lastIndexOf gives -1 and the type equals the whole name. For example,
            // "IMG123" has type "IMG123", so the check below renames it "IMG123.jpg" with type
            // "jpg".
            attachmentVO.setFileType(fileNameFromPath.substring(fileNameFromPath.lastIndexOf(".") + 1));
            if (ObjectHelper.equalsSafe(attachmentVO.getFileType(), attachmentVO.getName())) {
                attachmentVO.setName(attachmentVO.getName() + ".jpg");
                attachmentVO.setFileType("jpg");
            }
            attachmentVO.setSource(1);
            attachmentVO.setLocalPath(bitPath);
            attachments.add(0, attachmentVO);
            addAttachmentView(attachmentVO);

        }
    }

    /**
     * Deduplicates by name among source-2 attachments. The original URL of a cloud file holds a
     * JSON copy of its disk identifiers rather than a link.
     */
    private void addCloudFile(DiskVo disk, String content) {
        for (AttachmentVO attachmentVO : attachments) {
            if (attachmentVO.getSource() == 2) {
                if (attachmentVO.getName().equals(content)) {
                    return;
                }
            }
        }
        AttachmentVO attachmentVO = new AttachmentVO();
        attachmentVO.setName(content);
        attachmentVO.setFileSize(disk.getFileSize());
        attachmentVO.setFileType(content.substring(content.lastIndexOf(".") + 1));
        attachmentVO.setSource(2);

        CloudFileNew cloudFile = new CloudFileNew();
        cloudFile.setNid(disk.getFileId());
        cloudFile.setUid(disk.getUserId());

        cloudFile.setUserId(disk.getUserId());
        cloudFile.setCode(disk.getCode());

        cloudFile.setOrgId(disk.getOrgId());
        cloudFile.setMd5(disk.getMd5());
        cloudFile.setType(disk.getType());
        String json = JsonUtils.toJson(cloudFile);
        attachmentVO.setOriginalUrl(json);

        attachments.add(0, attachmentVO);
        addAttachmentView(attachmentVO);
    }

    /**
     * Only minutes (type 2) show a toast, one for an edit and one for a new entry; every type
     * returns RESULT_OK to the caller and closes.
     */
    @Override
    public void onCommentSaved() {
        if (type == 2 && mode == 1) {
            showToast("编辑成功");
        } else if (type == 2 && mode == 0) {
            showToast("添加成功");
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Builds one row for the attachment and wires its delete button to remove that same object
     * from attachments. This is why rows and list entries must stay one-to-one.
     */
    private void addAttachmentView(AttachmentVO attachmentVO) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_comment_attachment, mLlAttachment, false);
        FileIcon mFvIcon = view.findViewById(R.id.fileType);
        TextView mTvTitle = view.findViewById(R.id.tv_title);
        TextView mTvSize = view.findViewById(R.id.tv_size);
        View mIvDelete = view.findViewById(R.id.fi_delete);

        if (attachmentVO.getSource() == 1) {
            String bPath = "";
            if (!TextUtils.isEmpty(attachmentVO.getLocalPath())) {
                bPath = "file://" + attachmentVO.getLocalPath();
            } else {
                bPath = attachmentVO.getOriginalUrl();
            }
            AppUtils.loadResizedImage(mFvIcon, Uri.parse(bPath), CommonUtils.dipToPx(this, 35.0F), CommonUtils.dipToPx(this, 35.0F));
        } else {
            FileIconUtils.setFileIcon(mFvIcon, attachmentVO.getName(), "");
        }

        mTvTitle.setText(attachmentVO.getName());
        mTvTitle.setTextSize(14);

        // A size of 0, as set for chat links, shows no size text.
        if (attachmentVO.getFileSize() != 0) {
            mTvSize.setText(FileHelper.formatFileSize(attachmentVO.getFileSize()));
        } else {
            mTvSize.setText("");
        }

        view.setBackgroundColor(getResources().getColor(R.color.c_gray1));
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(CommonUtils.dpToPxDefault(15), CommonUtils.dpToPxDefault(2), CommonUtils.dpToPxDefault(15), CommonUtils.dpToPx(2.0F));
        // Inserted at index 0 to match attachments.add(0, …) in the callers.
        mLlAttachment.addView(view, 0);

        // The debouncing listener ignores rapid repeat taps. The divider hides once the last
        // attachment is gone.
        mIvDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DotClickReporter.report(UsageEvents.taskTaskdetailCommentAttachmentDeleteClick);
                mLlAttachment.removeView(view);
                attachments.remove(attachmentVO);
                if (attachments.size() == 0) {
                    mDividerAttach.setVisibility(View.GONE);
                }
                refreshCompleteButton();
            }
        });

        // Callers add to attachments before calling here, so the divider is shown for the first
        // attachment.
        if (attachments.size() > 0) {
            mDividerAttach.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraUri", cameraUri);
    }

    /**
     * Detaches the presenter so that a late callback does not reach a destroyed view.
     */
    @Override
    protected void onDestroy() {
        hideProgressDialog();
        presenter.detachView();
        super.onDestroy();

    }

    /**
     * Only minutes ask for confirmation before discarding. A blank note with no attachments, or an
     * edit that matches the originals, closes at once; any other minutes state asks first, while
     * other types always close directly.
     */
    @Override
    public void onBackPressed() {
        CommonUtils.hideKeyboard(CommentActivity.this, mEdtContent);
        if (type == 2) {
            String text = mEdtContent.getText().toString();
            if (TextUtils.isEmpty(text.trim()) && CollectionUtils.isEmptyCollection(attachments)) {
                finish();
            } else {
                if (mode == 0) {
                    DialogUtils.showMessageWithCallback(this, getString(R.string.meet_minutes_add_confirm), this::finish);
                } else {
                    // Uses the same comparator and text check as refreshCompleteButton, so
                    // "unchanged" means the same thing in both places.
                    if (CollectionUtils.equalListsWithComparator(attachments, originalAttachments, (o1, o2) -> {
                        if (!TextUtils.isEmpty(o1.getOriginalUrl()) && !TextUtils.isEmpty(o2.getOriginalUrl())) {
                            return !o1.getOriginalUrl().equals(o2.getOriginalUrl()) ? 1 : 0;
                        } else {
                            return (TextUtils.isEmpty(o1.getOriginalUrl()) && TextUtils.isEmpty(o2.getOriginalUrl())) ? 0 : 1;
                        }
                    }) && mEdtContent.getText().toString().equals(originalContent)) {
                        finish();
                    } else {
                        DialogUtils.showMessageWithCallback(this, getString(R.string.meet_minutes_edit_confirm), this::finish);
                    }
                }
            }
        } else {
            finish();
        }
    }
}
