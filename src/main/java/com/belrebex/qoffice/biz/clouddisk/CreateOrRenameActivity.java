/*
 * One naming screen that creates a directory or renames an item. The item lives in a group space
 * (given a token and group id) or on the cloud disk, or the screen creates or renames a shared
 * space. Each static starter sets its own extras and request code, and onCreate reads them into
 * fields. For a file rename the edit box shows only the base name, and the extension is added back
 * on submit. submitName picks the backend from those fields. On success the activity returns the
 * resulting object with RESULT_OK and finishes; on failure it shows a toast and stays open.
 */
package com.belrebex.qoffice.biz.clouddisk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.widget.textview.NoneEmojiEditText;
import com.belrebex.qoffice.biz.clouddisk.model.CloudDiskSpaceVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRepositoryImpl;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskService;
import com.belrebex.qoffice.biz.im.file.data.GroupSpaceFileApi;
import com.belrebex.qoffice.biz.im.file.data.GroupSpaceFileManager2;
import com.belrebex.qoffice.biz.im.file.model.GroupSpaceFileVo;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CreateOrRenameActivity extends SwipeBackActivity {
    @BindView(R.id.title_bar)
    TitleTopBar topBar;
    @BindView(R.id.btnRight)
    TextView btnRight;
    @BindView(R.id.et_name)
    NoneEmojiEditText etName;
    @BindView(R.id.icon_del)
    ImageView iconDel;
    private boolean isCreate = false;//是否是新建文件夹
    private long orgId;
    private int shareType;
    private long shareId;
    private long dirId;
    private long itemId;//要重命名的文件或文件夹id
    private long groupId;
    private boolean isDir;
    private boolean isShare;
    private CloudDiskService diskService;
    /**
     * Used only when a group token and a non-zero group id are present; diskService covers every
     * other path.
     */
    private GroupSpaceFileApi groupFileService;
    private TextWatcher nameWatcher;
    /**
     * Holds a renamed file's extension so the edit box can show only the base name; it stays null
     * for directories and when no name was passed.
     */
    private CharSequence extensionName = null;
    private String groupToken;
    /**
     * Set only by startGroupRename; a group rename reads its id, type and name, and updates it for
     * the result.
     */
    private GroupSpaceFileVo groupSpaceFileVo;

    /**
     * Group-space creation with request code 996; orgId and the other disk extras are absent and
     * fall back to 0 and false.
     */
    public static void startCreate(Activity activity, String groupToken, long groupId, long dirId) {
        Intent intent = new Intent(activity, CreateOrRenameActivity.class);
        intent.putExtra("groupToken", groupToken);
        intent.putExtra("groupId", groupId);
        intent.putExtra("dirId", dirId);
        intent.putExtra("isCreate", true);
        activity.startActivityForResult(intent, 996);
    }

    /**
     * Request code 995; onCreate takes the item's id, directory flag and name from the passed
     * object.
     */
    public static void startGroupRename(Activity activity, String groupToken, long groupId, GroupSpaceFileVo diskFileInfoVo, boolean isCreate) {
        Intent intent = new Intent(activity, CreateOrRenameActivity.class);
        intent.putExtra("groupToken", groupToken);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupSpaceFileVo", diskFileInfoVo);
        intent.putExtra("isCreate", isCreate);
        activity.startActivityForResult(intent, 995);
    }

    /**
     * Always a create, with request code 997; isShare chooses between creating a shared space and
     * creating a directory on the disk.
     */
    public static void startShare(Activity activity, long orgId, int shareType, long shareId, long dirId, boolean isShare) {
        Intent intent = new Intent(activity, CreateOrRenameActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("shareType", shareType);
        intent.putExtra("shareId", shareId);
        intent.putExtra("dirId", dirId);
        intent.putExtra("isCreate", true);
        intent.putExtra("isShare", isShare);
        activity.startActivityForResult(intent, 997);
    }

    /**
     * Disk rename with request code 998; name is the current name, shown for editing.
     */
    public static void startRename(Activity activity, long orgId, int shareType, long shareId, long id, boolean isDir, String name, boolean isShare) {
        Intent intent = new Intent(activity, CreateOrRenameActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("shareType", shareType);
        intent.putExtra("shareId", shareId);
        intent.putExtra("id", id);
        intent.putExtra("isDir", isDir);
        intent.putExtra("name", name);
        intent.putExtra("isCreate", false);
        intent.putExtra("isShare", isShare);
        activity.startActivityForResult(intent, 998);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_or_rename);
        ButterKnife.bind(this);
        initBackButton();
        showKeyboard(this, etName);
        diskService = new CloudDiskRepositoryImpl();
        groupFileService = new GroupSpaceFileManager2();
        orgId = getIntent().getLongExtra("orgId", 0);
        shareType = getIntent().getIntExtra("shareType", 0);
        shareId = getIntent().getLongExtra("shareId", 0);
        dirId = getIntent().getLongExtra("dirId", 0);
        itemId = getIntent().getLongExtra("id", 0);
        groupId = getIntent().getLongExtra("groupId", 0);
        dirId = getIntent().getLongExtra("dirId", 0);
        isCreate = getIntent().getBooleanExtra("isCreate", false);
        isDir = getIntent().getBooleanExtra("isDir", false);
        isShare = getIntent().getBooleanExtra("isShare", false);
        groupToken = getIntent().getStringExtra("groupToken");

        String name = getIntent().getStringExtra("name");
        groupSpaceFileVo = (GroupSpaceFileVo) getIntent().getSerializableExtra("groupSpaceFileVo");
        // The group object's fields override the id, isDir and name extras.
        if (groupSpaceFileVo != null) {
            itemId = groupSpaceFileVo.id;
            isDir = groupSpaceFileVo.isDir;
            name = groupSpaceFileVo.name;
        }

        if (isCreate) {
            topBar.setTitle(R.string.disk_new_dir);
            etName.setHint(R.string.disk_dir_name_hint);
        } else {
            topBar.setTitle(R.string.disk_re_name);
            etName.setHint(isDir ? R.string.disk_dir_name_hint : R.string.disk_name_hint);
        }
        // For example, renaming the file 'report.v2.docx' cuts at the last dot and shows
        // 'report.v2', while the extension saved from FileUtils is appended back on submit. A file
        // name without a dot is shown whole.
        if (!TextUtils.isEmpty(name)) {
            iconDel.setVisibility(View.VISIBLE);
            if (!isDir) {
                extensionName = FileUtils.getExtensionName(name);
                int ms = name.lastIndexOf(".");
                if (ms != -1) {
                    name = name.subSequence(0, ms).toString();
                }
            }
            etName.setText(name);
            etName.setSelection(etName.getText().toString().length());
        } else {
            iconDel.setVisibility(View.GONE);
        }

        // The watcher is attached after the prefilled setText, so an unchanged prefilled name
        // leaves submit disabled until the user edits it.
        btnRight.setEnabled(false);
        nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int befores, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same filter as the directory form: characters in the class are removed, with the
                // watcher detached so that setText does not re-enter it.
                Matcher m = Pattern.compile("[/\\\\:*”?<>|]").matcher(editable.toString());
                if (m.find()) {
                    etName.removeTextChangedListener(nameWatcher);
                    String newStr = m.replaceAll("");
                    etName.setText(newStr);
                    editable = etName.getText();
                    etName.setSelection(TextUtils.isEmpty(editable) ? 0 : newStr.length());
                    etName.addTextChangedListener(nameWatcher);
                }
                // Text made only of whitespace disables submit.
                if (editable != null && !TextUtils.isEmpty(editable.toString()) && !TextUtils.isEmpty(editable.toString().trim())) {
                    iconDel.setVisibility(View.VISIBLE);
                    btnRight.setEnabled(true);
                } else {
                    iconDel.setVisibility(View.GONE);
                    btnRight.setEnabled(false);
                }
            }
        };
        etName.addTextChangedListener(nameWatcher);
    }

    @OnClick({R.id.icon_del, R.id.btnRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnRight:
                String name = etName.getText().toString().trim();
                // Only renames get the extension back; a null or empty extension adds nothing, so
                // 'notes' stays 'notes' rather than becoming 'notes.'.
                if (!isCreate && extensionName != null && !TextUtils.isEmpty(extensionName)) {
                    name = name + "." + extensionName;
                }
                submitName(name);
                break;
            case R.id.icon_del:
                etName.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * The group check comes first, so a group token with a non-zero group id wins over isShare;
     * the disk path handles everything else.
     */
    private void submitName(String name) {
        if (!TextUtils.isEmpty(groupToken) && groupId != 0) {
            renameItem(name);
        } else if (isShare) {
            // createOrRenameSpace gets isCreate to choose between creating and renaming the space,
            // and its result is returned under 'diskSpaceVo' rather than 'diskFileInfoVo'.
            disposables.add(diskService.createOrRenameSpace(isCreate, orgId, shareId, name).compose(RxSchedulers.applyIoMainObservable())
                    .subscribeWith(new DisposableObserver<CloudDiskSpaceVo>() {
                        @Override
                        public void onNext(CloudDiskSpaceVo diskSpaceVo) {
                            Intent intent = new Intent();
                            intent.putExtra("diskSpaceVo", diskSpaceVo);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure only a toast is shown, and the screen stays open for
                            // another attempt.
                            ErrorMessages.handleDiskError(e, (status, errorMsg) -> showToastText(errorMsg));
                        }

                        // Nothing is needed here, because the activity already finishes in onNext
                        // once the item arrives.
                        @Override
                        public void onComplete() {

                        }
                    }));
        } else {
            Observable<DiskFileInfoVo> observable;
            if (isCreate) {
                // Passes false where CreateDirActivity passes its safe flag, and uses the caller's
                // shareType and shareId instead of fixed values.
                observable = diskService.createDir(orgId, shareType, shareId, dirId, false, name);
            } else {
                // itemId and isDir come from the startRename extras.
                observable = diskService.renameFile(isDir, orgId, shareType, shareId, itemId, name);
            }
            disposables.add(observable
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribeWith(new DisposableObserver<DiskFileInfoVo>() {
                        @Override
                        public void onNext(DiskFileInfoVo diskFileInfoVo) {
                            Intent intent = new Intent();
                            intent.putExtra("diskFileInfoVo", diskFileInfoVo);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorMessages.handleDiskError(e, (status, errorMsg) -> showToastText(errorMsg));
                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        }
    }


    /**
     * Handles both creating and renaming in a group space, as chosen by isCreate.
     */
    private void renameItem(final String newName) {
        if (isCreate) {
            // Creation returns the new item, which goes back under the same 'diskFileInfoVo' key
            // that the disk paths use.
            disposables.add(groupFileService.createDir(groupId, groupToken, dirId, newName).compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(new Consumer<GroupSpaceFileVo>() {
                        @Override
                        public void accept(GroupSpaceFileVo vo) throws Exception {
                            Intent intent = new Intent();
                            intent.putExtra("diskFileInfoVo", vo);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ErrorMessages.handleDiskError(throwable, (status, errorMsg) -> showToastText(errorMsg));
                        }
                    })
            );
        } else {
            // Renaming completes without returning an item, so the result is built from
            // groupSpaceFileVo, which must be the object passed in by startGroupRename.
            disposables.add(groupFileService.renameFile(groupId, groupToken, itemId, newName, isDir).compose(RxSchedulers.applyIoCompletable())
                    .subscribe(new Action() {
                        @Override
                        public void run() throws Exception {
                            // The local object takes the new name and the current time in
                            // milliseconds before it is returned.
                            groupSpaceFileVo.name = newName;
                            groupSpaceFileVo.time = System.currentTimeMillis();
                            Intent intent = new Intent();
                            intent.putExtra("diskFileInfoVo", groupSpaceFileVo);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // No result is set on failure; the toast is the only feedback.
                            ErrorMessages.handleDiskError(throwable, (status, errorMsg) -> showToastText(errorMsg));
                        }
                    })
            );
        }
    }
}
