/*
 * Handles the delivery settings step for an announcement draft passed in the launching intent,
 * then sends it. The user picks recipients through a contact picker whose result returns in
 * onActivityResult, or turns on the whole-organization switch, and sets the SMS, watermark and
 * signature switches. The user can also open a preview. publish first uploads a local cover and
 * any attachment without a remote URL, storing the returned URLs in coverUrl and on the
 * AttachmentVO objects. Only after every upload completes does it call submitAnnouncement, which
 * sends the announcement and closes with RESULT_OK.
 */
package com.belrebex.qoffice.biz.announcement;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.ImageCacheHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.eventbus.EventUpdateWorkManager;
import com.belrebex.protocol.entsrv.AdminRole;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.avatar.AvatarViewHolder;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class AnnounceSettingActivity extends SwipeBackActivity {


    @BindView(R.id.write_announce_title)
    TextView mTitleView;
    @BindView(R.id.write_announce_content)
    TextView mContentView;
    @BindView(R.id.cover_image)
    SimpleDraweeView mCoverImage;

    @BindView(R.id.members_count_tv)
    TextView membersCountTv;

    @BindView(R.id.tip_current_org)
    TextView tipCurrentOrg;

    @BindView(R.id.member1_avatar_view)
    AvatarImageView member1AvatarView;

    @BindView(R.id.member2_avatar_view)
    AvatarImageView member2AvatarView;

    @BindView(R.id.member3_avatar_view)
    AvatarImageView member3AvatarView;

    @BindView(R.id.members_layout)
    LinearLayout membersLayout;


    @BindView(R.id.add_member_fi)
    FontIcon addMemberFi;

    @BindView(R.id.org_announce_btn)
    SwitchButton orgAnnounceBtn;

    @BindView(R.id.switch_btn_msg_alert)
    SwitchButton mMsgSwitch;

    @BindView(R.id.switch_btn_water)
    SwitchButton mWaterSwitch;

    @BindView(R.id.switch_btn_sign)
    SwitchButton switchBtnSign;



    private String title;
    private String content;

    /**
     * URL sent as the cover; publish resets it to empty and then fills it from the cover picture
     * or from its upload, and submitAnnouncement reads it.
     */
    String coverUrl;
    private PictureVo coverPicture;
    /**
     * Attachment objects from the intent; the uploads in publish write their URLs into these same
     * objects before they are submitted.
     */
    private ArrayList<AttachmentVO> attachments;
    /**
     * Current recipients; onCreate replaces this list with the one from the intent or a new empty
     * list, and onActivityResult refills it in place.
     */
    private ArrayList<UserVo> selectedUsers = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_announce;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        coverPicture = getIntent().getParcelableExtra("coverPath");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        attachments = (ArrayList<AttachmentVO>) getIntent().getSerializableExtra("list");
        // Shows the current organization name after a fixed label; the listener below makes this
        // tip visible only while the whole-organization switch is on.
        tipCurrentOrg.setText("当前企业：" + AccountManager.getInstance().getCurrentOrgName());
        // Registered before the initial setChecked below, so restoring the switch from the intent
        // can already swap the organization tip and the member row.
        orgAnnounceBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tipCurrentOrg.setVisibility(View.VISIBLE);
                    membersLayout.setVisibility(View.GONE);
                } else {
                    tipCurrentOrg.setVisibility(View.GONE);
                    membersLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        boolean isAllSend = getIntent().getBooleanExtra("isAllSend", false);
        orgAnnounceBtn.setChecked(isAllSend);
        boolean isSmsRemind = getIntent().getBooleanExtra("isSmsRemind", false);
        mMsgSwitch.setChecked(isSmsRemind);
        boolean isWaterMark = getIntent().getBooleanExtra("isWaterMark", false);
        mWaterSwitch.setChecked(isWaterMark);
        // Unlike the other switches, the signature switch defaults to on when its extra is
        // missing.
        boolean orgSign = getIntent().getBooleanExtra("orgSign", true);
        switchBtnSign.setChecked(orgSign);
        // fillViews puts the member row into its select-member prompt state, and
        // refreshMemberAvatars then overrides that when the intent carried recipients, so this
        // order matters.
        fillViews();
        selectedUsers = getIntent().getParcelableArrayListExtra("memberList");
        if (selectedUsers == null) {
            selectedUsers = new ArrayList<>();
        }
        if (selectedUsers != null && selectedUsers.size() > 0) {
            refreshMemberAvatars();
        }

    }

    /**
     * Fills in the title, the content and the cover thumbnail, then resets the member row to its
     * select-member prompt with the next-step icon.
     */
    private void fillViews() {
        mTitleView.setText(title);
        mContentView.setText(content);
        if (coverPicture != null) {
            // A cover with a remote URL is loaded from that URL; a local cover is decoded from its
            // path, resized to 80x60dp.
            if (!TextUtils.isEmpty(coverPicture.getUrl())) {
                mCoverImage.setImageURI(coverPicture.getUrl());
            } else {
                int width = CommonUtils.dipToPx(this, 80.0F);
                int height = CommonUtils.dipToPx(this, 60.0F);
                AvatarViewHolder.loadResizedImage(mCoverImage, Uri.parse("file://" + coverPicture.getPath()), width, height);
            }
        }
        membersCountTv.setVisibility(View.VISIBLE);
        membersCountTv.setText(R.string.select_member);
        addMemberFi.setText(R.string.icon_font_xiayibu);
        addMemberFi.setTextSize(18);
    }

    /**
     * Sends the announcement using the switch states at this moment and the URLs gathered by
     * publish. The progress dialog shown in publish is hidden on both success and error.
     */
    private void submitAnnouncement() {

        boolean isSmsRemind = mMsgSwitch.isChecked();
        boolean isWaterMark = mWaterSwitch.isChecked();
        boolean orgSign = switchBtnSign.isChecked();

        // Stays null rather than empty when no recipients are chosen, for example when only the
        // whole-organization switch is on.
        ArrayList<Long> userIdList = null;
        if (selectedUsers != null && selectedUsers.size() > 0) {
            userIdList = new ArrayList<>();
            for (UserVo userVo : selectedUsers) {
                userIdList.add(userVo.getUserId());
            }
        }

        // An orgId of 0, which is also what a missing extra gives, falls back to the current
        // organization.
        long orgId = getIntent().getLongExtra("orgId", 0);
        if (orgId == 0) {
            orgId = AccountManager.getInstance().getCurrentOrgId();
        }

        // A missing announcement id reaches the source as 0.
        Observable<String> observable = AppDataManager.getInstance().getAnnouncementSource().sendAnnounce(getIntent().getLongExtra("annouceId", 0), orgId, title, content, userIdList,
                isSmsRemind, isWaterMark, orgSign, orgAnnounceBtn.isChecked(), coverUrl, attachments).compose(RxSchedulers.applyIoMainObservable());
        DisposableObserver<String> observer = new DisposableObserver<String>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(String msg) {

                hideProgressDialog();
                // A non-empty message from the server is shown as it is; an empty one is replaced
                // by the generic success text.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showTextToast(AnnounceSettingActivity.this, msg);
                } else {
                    ToastUtils.showTextToast(AnnounceSettingActivity.this, getString(R.string.create_successful));
                }
                // Notifies EventBus subscribers, then returns RESULT_OK to the launching screen
                // before closing.
                EventBus.getDefault().post(new EventUpdateWorkManager(false));
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                hideProgressDialog();
                // ErrorHandler turns the throwable into a message that is shown as a toast, and
                // the screen stays open so publish can be tried again.
                ErrorHandler.dispatchError(e, (type, msg) -> ToastUtils.showTextToast(AnnounceSettingActivity.this, msg));
            }
        };
        observable.subscribe(observer);
        // This is kept in disposables together with the other subscriptions of this
        // screen.
        disposables.add(observer);
    }

    /**
     * Hides the prompt and all three avatars first, so moving between the cases below leaves no
     * stale view visible.
     */
    private void refreshMemberAvatars() {
        membersCountTv.setVisibility(View.GONE);
        member1AvatarView.setVisibility(View.GONE);
        member2AvatarView.setVisibility(View.GONE);
        member3AvatarView.setVisibility(View.GONE);
        if (!CollectionUtils.isEmptyCollection(selectedUsers)) {
            int sizeMember = selectedUsers.size();
            // Example: 2 users show two avatars; 5 users reach the default branch, which shows the
            // first three avatars and the count label formatted with 5. Only four or more users
            // reach default, because an empty list goes to the else branch.
            switch (sizeMember) {
                case 3:
                    member1AvatarView.setAvatarByUser(selectedUsers.get(0).getName(), String.valueOf(selectedUsers.get(0).getUserId()));
                    member2AvatarView.setAvatarByUser(selectedUsers.get(1).getName(), String.valueOf(selectedUsers.get(1).getUserId()));
                    member3AvatarView.setAvatarByUser(selectedUsers.get(2).getName(), String.valueOf(selectedUsers.get(2).getUserId()));
                    member1AvatarView.setVisibility(View.VISIBLE);
                    member2AvatarView.setVisibility(View.VISIBLE);
                    member3AvatarView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    member1AvatarView.setAvatarByUser(selectedUsers.get(0).getName(), String.valueOf(selectedUsers.get(0).getUserId()));
                    member2AvatarView.setAvatarByUser(selectedUsers.get(1).getName(), String.valueOf(selectedUsers.get(1).getUserId()));
                    member1AvatarView.setVisibility(View.VISIBLE);
                    member2AvatarView.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    member1AvatarView.setAvatarByUser(selectedUsers.get(0).name, String.valueOf(selectedUsers.get(0).uid));
                    member1AvatarView.setVisibility(View.VISIBLE);
                    break;
                default:
                    member1AvatarView.setAvatarByUser(selectedUsers.get(0).getName(), String.valueOf(selectedUsers.get(0).getUserId()));
                    member2AvatarView.setAvatarByUser(selectedUsers.get(1).getName(), String.valueOf(selectedUsers.get(1).getUserId()));
                    member3AvatarView.setAvatarByUser(selectedUsers.get(2).getName(), String.valueOf(selectedUsers.get(2).getUserId()));
                    membersCountTv.setText(String.format(getString(R.string.task_member_more), selectedUsers.size()));
                    member1AvatarView.setVisibility(View.VISIBLE);
                    member2AvatarView.setVisibility(View.VISIBLE);
                    member3AvatarView.setVisibility(View.VISIBLE);
                    membersCountTv.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // With no recipients the row returns to the select-member prompt.
            membersCountTv.setVisibility(View.VISIBLE);
            membersCountTv.setText(R.string.select_member);
        }

    }


    /**
     * The extra keys written here are the ones onCreate and submitAnnouncement read; the caller
     * receives reqCode with RESULT_OK after a successful publish.
     */
    public static void start(Activity context, PictureVo coverUrl, String title, String content, ArrayList<AttachmentVO> attachments,
                             ArrayList<UserVo> memberList,
                             boolean isAllSend, boolean isSmsRemind, boolean isWatermark, boolean orgSignature, long annouceId, long orgId, int reqCode) {
        Intent intent = new Intent(context, AnnounceSettingActivity.class);
        intent.putExtra("coverPath", coverUrl);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("list", attachments);
        intent.putExtra("memberList", memberList);
        intent.putExtra("isAllSend", isAllSend);
        intent.putExtra("isSmsRemind", isSmsRemind);
        intent.putExtra("isWaterMark", isWatermark);
        intent.putExtra("orgSign", orgSignature);
        intent.putExtra("orgId", orgId);
        intent.putExtra("annouceId", annouceId);
        context.startActivityForResult(intent, reqCode);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 111, the code that selectPerson uses for both
        // pickers, changes the selection.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 111: {
                    List<UserVo> selectedUsersTmp = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
                    // The list is cleared and refilled in place, so a null result clears the
                    // selection instead of keeping the old one.
                    selectedUsers.clear();
                    if (selectedUsersTmp != null) {
                        selectedUsers.addAll(selectedUsersTmp);
                    }
                    refreshMemberAvatars();
                }
                break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.preview, R.id.preview_layout})
    public void preview() {

        DotClickReporter.report(EventIds.noticeSendNextPreviewClick);
        // Previews the draft as it was passed in, without the recipient or switch settings.
        AnnouncePreviewActivity.start(this, title, content, coverPicture, attachments);
    }

    @OnClick(R.id.publish)
    void publish() {

        DotClickReporter.report(EventIds.noticeSendNextDeliveryClick);
        // Cleared on each attempt; it is set again below from the cover's URL or by the cover
        // upload.
        coverUrl = "";
        // Publishing needs either chosen recipients or the whole-organization switch; otherwise it
        // stops with a toast before any upload starts.
        if (selectedUsers.size() == 0 && !orgAnnounceBtn.isChecked()) {
            ToastUtils.showTextToast(this, "请先选择人员或企业");
            return;
        }

        List<Observable<String>> observableList = new ArrayList<>();
        if (coverPicture != null) {
            // A cover without a remote URL is uploaded; on success its URL becomes coverUrl and
            // ImageCacheHelper is given the local file for that URL.
            if (TextUtils.isEmpty(coverPicture.getUrl())) {
                observableList.add(AppDataManager.getInstance().getFileTransferSource().uploadFile(coverPicture.getPath(), false).doOnNext(url -> {
                            coverUrl = url;
                            ImageCacheHelper.copyIfNotInDiskCache(url, coverPicture.getPath(), ImageRequest.CacheChoice.DEFAULT);
                        }
                ).compose(RxSchedulers.applyIoSubscribe()));
            } else {
                coverUrl = coverPicture.getUrl();
            }
        }

        if (attachments != null && attachments.size() > 0) {
            for (AttachmentVO attachmentVO : attachments) {
                // Only attachments that still lack a remote URL are uploaded; doOnNext stores the
                // URL on the same object, so a later attempt after a failure skips those already
                // uploaded.
                if (TextUtils.isEmpty(attachmentVO.getOriginalUrl())) {
                    observableList.add(AppDataManager.getInstance().getFileTransferSource().uploadFile(attachmentVO.getLocalPath(), false).
                            doOnNext(url -> attachmentVO
                                    .setOriginalUrl(url)).compose(RxSchedulers.applyIoSubscribe()));
                }
            }
        }

        // The dialog stays up until submitAnnouncement or an upload error hides it.
        showProgressDialog();
        if (observableList.size() > 0) {
            // Upload everything in parallel, then submit once all uploads are done
            Observable<String> observable = Observable.fromIterable(observableList).flatMap(Functions.identity(), observableList.size()).compose(RxSchedulers.applyIoMainObservable());
            DisposableObserver<String> observer = new DisposableObserver<String>() {
                @Override
                public void onComplete() {
                    // Runs only after every upload has completed, so coverUrl and each attachment
                    // URL are already set.
                    submitAnnouncement();
                }

                @Override
                public void onNext(String msg) {

                }

                @Override
                public void onError(Throwable e) {
                    hideProgressDialog();
                    ErrorHandler.dispatchError(e, (type, msg) -> ToastUtils.showTextToast(AnnounceSettingActivity.this, msg));
                }
            };
            observable.subscribe(observer);
            disposables.add(observer);
        } else {
            // With nothing to upload, the announcement is submitted right away.
            submitAnnouncement();
        }


    }

    @OnClick(R.id.members_layout)
    void selectPerson() {
        // Department ids from the user's admin role in the current organization are passed to the
        // picker; without such a role the list stays empty.
        long currentOrgId = AccountManager.getInstance().getCurrentOrgId();
        AdminRole adminRole = AccountManager.getInstance().getAdminRole(currentOrgId);
        ArrayList<Long> list = new ArrayList<>();
        if (adminRole != null && CollectionUtils.isNotEmptyCollection(adminRole.getDeptIds())) {
            list.addAll(adminRole.getDeptIds());
        }
        String currentOrgName = AccountManager.getInstance().getCurrentOrgName();
        // With recipients already chosen, the receiver picker opens with them preselected;
        // otherwise the person picker opens with none. Both use request 111, which
        // onActivityResult handles.
        if (selectedUsers != null && !selectedUsers.isEmpty()) {
            SelectReceiverActivity.launchForDepartments(this, currentOrgId, currentOrgName, list, 1, 500, 0, 1, selectedUsers, 111);
        } else {
            SelectPersonActivity.launchForDepartmentSelected(this, currentOrgId, currentOrgName, list, 1, 500, 0, 1, null, 111);
        }

    }

}
