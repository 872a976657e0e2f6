/*
 * Lets an admin set or reset the organisation logo. It shows the cached logo and a tip with a
 * clickable example. Setting a logo is a chain of steps. The picture selector returns under 123,
 * and the picture is cropped square. The crop result returns under 203 and is resolved to a file
 * path. That file is uploaded, updateOrgLogo stores the returned URL, and the image view shows it.
 * Resetting sends an empty URL through the same setLogoUrl path. tempUri carries the crop target
 * between the two result steps.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CameraUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.enterprise.admin.OrgSyncRepository;
import com.belrebex.sdcy.R;
import com.theartofdev.edmodo.cropper.CropImage;

import app.avatar.AppUtils;
import app.avatar.ErrorMessages;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.TreeMap;

public class SetOrgLogoActivity extends SwipeBackActivity {

    @BindView(R.id.ll_select_logo)
    RelativeLayout llSelectLogo;
    @BindView(R.id.reser_org_logo)
    TextView reserOrgLogo;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.org_logo)
    SimpleDraweeView orgLogo;
    private OrgSyncRepository orgService;
    /**
     * The crop destination. It is first set to a new cache file, then replaced by the crop result,
     * and cleared after each crop result.
     */
    private Uri tempUri;
    /**
     * Set from the intent; -1 means no org id was passed.
     */
    private long orgId;

    /**
     * Looks up the cached logo for orgId. When there is no cached map, no entry, or an empty URL,
     * the image view is left as the layout sets it.
     */
    private void setupViews() {
        // The cached map is null until some org's logo was fetched or saved.
        TreeMap<Long, String> orgLogos = AccountManager.getInstance().getOrgLogos();
        String logoUrl = orgLogos == null ? null : orgLogos.get(orgId);
        if (!TextUtils.isEmpty(logoUrl)) {
            orgLogo.setImageURI(logoUrl);
        }

        String tip = getString(R.string.admin_org_logo_tip);
        String example = getString(R.string.admin_org_personalise_example);
        // Shows the tip in gray and the example in blue; tapping the example opens ExampleActivity
        // with the sample logo drawable.
        AppUtils.setTwoColorText(this, tipTv, tip, R.color.c_gray4, example, R.color.c_a_blue, null, new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ExampleActivity.start(SetOrgLogoActivity.this, getString(R.string.admin_set_logo_example), R.drawable.gl_logosl);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // show the example link without underline
                ds.setUnderlineText(false);
            }
        });
    }

    public static void launch(Context context, long orgId) {
        Intent intent = new Intent(context, SetOrgLogoActivity.class);
        intent.putExtra("orgId", orgId);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 123 is the request code passed to the selector in onViewClicked.
            if (requestCode == 123) {
                // Only the first selected picture is used.
                final String[] bitmapUrls = data.getStringArrayExtra("bitmapUrls");
                File tempFile = FileUtils.newImageCacheFile(SetOrgLogoActivity.this);
                tempUri = Uri.fromFile(tempFile);
                Uri uri = Uri.fromFile(new File(bitmapUrls[0]));
                // Writes the square crop to the new cache file at tempUri.
                CameraUtils.cropImageSquare(SetOrgLogoActivity.this, uri, tempUri);
            } else if (requestCode == 203) {
                Uri resultUri = CropImage.getActivityResult(data).getUri();
                tempUri = resultUri;
                // A null uri or an unresolved path stops here, with no upload and no message.
                if (tempUri != null) {
                    String realPath = ImageUtils.resolveFilePath(this, tempUri);
                    if (!TextUtils.isEmpty(realPath)) {
                        uploadLogoFile(realPath);
                    }
                }
                // Cleared so a later result cannot reuse this crop.
                tempUri = null;
            }
        }
    }

    /**
     * Each URL the upload emits is passed to setLogoUrl. The loading dialog is dismissed first,
     * then setLogoUrl shows its own. An upload error is shown as a toast.
     */
    private void uploadLogoFile(String path) {
        showLoadingDialog();
        AppDataManager.getInstance().getFileTransferSource().uploadFile(path, false)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<String>() {
                    @Override
                    public void onNext(final String uri) {
                        dismissLoadingDialog();
                        setLogoUrl(uri);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ErrorMessages.handleCommonError(e, (code, msg) -> showToastText(msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * An empty logoUrl resets the logo. On success the image view is given logoUrl, and the toast
     * depends on whether it is empty. For example, a reset click passes "" and shows
     * admin_re_set_logo_success, while an uploaded URL shows admin_set_logo_success.
     */
    private void setLogoUrl(String logoUrl) {
        showLoadingDialog();
        orgService.updateOrgLogo(orgId, logoUrl)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        orgLogo.setImageURI(logoUrl);
                        showToastRes(TextUtils.isEmpty(logoUrl) ? R.string.admin_re_set_logo_success : R.string.admin_set_logo_success);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ErrorMessages.handleCommonError(e, (code, msg) -> showToastText(msg));
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_org_logo);
        ButterKnife.bind(this);
        initBackButton();
        orgService = new OrgSyncRepository();
        orgId = getIntent().getLongExtra("orgId", -1);
        // Without an org id the screen closes.
        if (orgId == -1) {
            finish();
        }
        setupViews();
    }

    @OnClick({R.id.ll_select_logo, R.id.reser_org_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_logo:
                MultiPictureSelectorActivity.launchWithMode(this, 123);
                break;
            case R.id.reser_org_logo:
                setLogoUrl("");
                break;
            default:
                break;
        }
    }
}
