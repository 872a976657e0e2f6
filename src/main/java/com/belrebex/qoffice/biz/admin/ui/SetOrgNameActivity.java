/*
 * Lets an admin set or reset an organization's alias. onCreate reads the orgId extra, loads the
 * current alias through OrgSyncRepository and puts it in the edit field. A text watcher enables
 * saving only for non-blank input of at most eight characters. Saving, or confirming a reset,
 * sends updateOrgAlias on the io scheduler, closes the screen on subscription and reports the
 * outcome as a toast.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.avatar.AppUtils;
import app.avatar.ErrorMessages;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.enterprise.admin.OrgSyncRepository;
import com.belrebex.sdcy.R;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.observers.DisposableObserver;

public class SetOrgNameActivity extends SwipeBackActivity {

    /**
     * Created in onCreate and used both to load and to update the alias.
     */
    private OrgSyncRepository orgNameService;

    @BindView(R.id.clear_btn)
    ImageView clearBtn;
    @BindView(R.id.save_btn)
    TextView saveBtn;
    @BindView(R.id.name_edit)
    EditText nameEdit;
    @BindView(R.id.reser_org_name)
    TextView reserOrgName;
    @BindView(R.id.set_name_tip)
    TextView setNameTip;

    /**
     * Reset confirmation dialog, held in a field so its own confirm callback can dismiss it.
     */
    private CommonDialog dialog;
    private Long orgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_org_name);
        ButterKnife.bind(this);

        // Falls back to -1 when the starting intent carries no orgId extra.
        orgId = getIntent().getLongExtra("orgId", -1L);
        orgNameService = new OrgSyncRepository();

        initBackButton();

        // Attached before loadOrgName, so the text that the load sets also passes through the
        // watcher.
        nameEdit.addTextChangedListener(nameWatcher);
        loadOrgName();
        setupTipText();
    }

    private void setupTipText() {
        String tipText = getString(R.string.admin_org_name_tip);
        String exampleText = getString(R.string.admin_org_personalise_example);

        // Shows the tip in gray, followed by a blue clickable example link. The span opens
        // ExampleActivity with the example title and image, and it draws without an underline.
        AppUtils.setTwoColorText(this, setNameTip, tipText, R.color.c_gray4, exampleText, R.color.c_a_blue,
                null, new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        ExampleActivity.start(SetOrgNameActivity.this, getString(R.string.admin_set_name_example),
                                R.drawable.gl_jcsl);
                    }

                    @Override
                    public void updateDrawState(TextPaint paint) {
                        paint.setUnderlineText(false);
                    }
                });
    }

    /**
     * Runs after every edit. Null, empty or whitespace-only text hides the clear button and
     * disables save.
     */
    TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable == null || TextUtils.isEmpty(editable.toString().trim())) {
                clearBtn.setVisibility(View.GONE);
                setSaveButtonEnabled(false);
            } else {
                // Any non-blank text shows the clear button. The limit below counts the untrimmed
                // length, so " abcdefgh" (nine characters) keeps save disabled even though the
                // saved value would be trimmed to eight.
                clearBtn.setVisibility(View.VISIBLE);
                // names longer than 8 characters cannot be saved
                if (editable.length() <= 8) {
                    setSaveButtonEnabled(true);
                } else {
                    setSaveButtonEnabled(false);
                }
            }
        }
    };

    private void loadOrgName() {
        // Fetches on io and delivers on the main thread through RxSchedulers. Errors are ignored,
        // so the edit field stays empty.
        orgNameService.fetchOrgAlias(orgId)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String name) {
                        // A non-empty alias shows the reset option and places the cursor at the
                        // end of the loaded text.
                        if (!TextUtils.isEmpty(name)) {
                            reserOrgName.setVisibility(View.VISIBLE);
                            nameEdit.setText(name);
                            if (nameEdit.getText() != null) {
                                nameEdit.setSelection(nameEdit.getText().length());
                            }
                            // The watcher already enabled save during setText, so this turns it
                            // back off, and an unchanged loaded alias cannot be saved until the
                            // user edits it.
                            setSaveButtonEnabled(false);
                        } else {
                            reserOrgName.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Sets the enabled state and the text color together: dark when enabled, gray when disabled.
     */
    private void setSaveButtonEnabled(boolean enabled) {
        if (enabled) {
            saveBtn.setEnabled(true);
            saveBtn.setTextColor(ContextCompat.getColor(this, R.color.c_dark));
        } else {
            saveBtn.setEnabled(false);
            saveBtn.setTextColor(ContextCompat.getColor(this, R.color.c_gray3));
        }
    }

    /**
     * An empty name is how a reset is requested, as the reset dialog's confirm callback shows.
     */
    private void saveOrgName(final String name) {
        orgNameService.updateOrgAlias(orgId, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {

                    // the screen closes as soon as the request starts; the result is shown as a toast
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Because finish runs here, the toasts from onComplete or onError arrive
                        // while the activity is already finishing.
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        // An empty name (a reset) and a normal save each get their own success
                        // message.
                        showToastRes(TextUtils.isEmpty(name) ? R.string.admin_org_name_success : R.string.admin_set_org_name_success);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ErrorMessages.handleCommonError(e, (error, errorMessage) -> showToastText(errorMessage));
                    }
                });
    }

    @OnClick({R.id.clear_btn, R.id.save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_btn:
                // Setting empty text fires the watcher, which hides this button and disables save.
                nameEdit.setText("");
                break;
            case R.id.save_btn:
                DotClickReporter.report(EventIds.contactsManageEnterpriseShortnameSetSaveClick);
                // The trimmed text is sent, so leading and trailing spaces never reach the
                // repository.
                saveOrgName(nameEdit.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    /**
     * Reset asks for confirmation first, and confirming dismisses the dialog and saves an empty
     * name.
     */
    @OnClick(R.id.reser_org_name)
    public void onViewClicked() {
        dialog = new CommonDialog(this, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                saveOrgName("");
            }
        });
        dialog.setConfirmText(getString(R.string.confirm));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setTitleAndDesc("", getString(R.string.admin_org_reset_name));
        dialog.show();
    }

    /**
     * Puts orgId under the same "orgId" key that onCreate reads.
     */
    public static void start(Context context, long orgId) {
        Intent intent = new Intent(context, SetOrgNameActivity.class);
        intent.putExtra("orgId", orgId);
        context.startActivity(intent);
    }
}
