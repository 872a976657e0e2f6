/*
 * Edits the value of one named custom field for an org and department, then returns the result to
 * the caller. launch packs the ids, the field name, the current value and an edit flag into the
 * intent and starts for result. onCreate unpacks them, fills the editor and sets the save button,
 * clear icon and tip from the value and the flag. While the user types, afterTextChanged toggles
 * the clear icon and the save button. onViewClicked saves through the person-detail data source
 * and, on success, finishes with RESULT_OK.
 */
package com.belrebex.qoffice.biz.persondetail.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.widget.textview.NoneEmojiEditText;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class CustomFieldActivity extends SwipeBackActivity implements TextWatcher {
    @BindView(R.id.save_btn)
    TextView         saveBtn;
    @BindView(R.id.title_bar)
    TitleTopBar      titleBar;
    @BindView(R.id.et_name)
    NoneEmojiEditText etName;
    @BindView(R.id.icon_del)
    ImageView        iconDel;
    @BindView(R.id.tip_tv)
    TextView         tipTv;
    /**
     * These are filled from the launch intent in onCreate; a missing extra becomes 0, null or
     * false.
     */
    private long     orgId, deptId;
    private String   customName, customValue;
    private int customId;
    /**
     * When false, the editor stays disabled, saving is off and the tip is shown.
     */
    private boolean  canEdit;

    /**
     * Starts for result with request code 1000; on success the caller's onActivityResult receives
     * the field name, the saved value and orgId.
     */
    public static void launch(Activity activity, long orgId,long deptId, String customname, String customvalue, int customId, boolean canEdit) {
        Intent intent = new Intent(activity, CustomFieldActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("deptId", deptId);
        intent.putExtra("customName", customname);
        intent.putExtra("customValue", customvalue);
        intent.putExtra("customId", customId);
        intent.putExtra("canEdit", canEdit);
        activity.startActivityForResult(intent, 1000);
    }

    @OnClick(R.id.icon_del)
    public void onDelClicked() {
        // When editing is on, clearing the text runs afterTextChanged, which hides this icon and
        // disables saving for the name field only.
        etName.setText("");
    }


    @OnClick(R.id.save_btn)
    public void onViewClicked() {
        showLoading();
        // customValue is overwritten before the request so the success handler returns exactly the
        // text that was sent.
        customValue = etName.getText().toString();
        // hideLoading is called in both the success branch and the error branch, so the loading
        // indicator comes down whichever way the save ends.
        disposables.add(AppDataManager.getInstance().getPersonDetailSource().saveCustomField(this, orgId, deptId, customId, customName, customValue)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideLoading();
                        showToastRes(R.string.save_success);
                        Intent intent = new Intent();
                        intent.putExtra("customName", customName);
                        intent.putExtra("customValue", customValue);
                        // Of the three ids, only orgId goes back in the result; deptId and
                        // customId do not.
                        intent.putExtra("orgId", orgId);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        hideLoading();
                        // ErrorHandler gets each failure, and its callback shows the message as a
                        // toast.
                        ErrorHandler.dispatchError(e, (code, message) -> showToast(message));
                    }
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_field);
        ButterKnife.bind(this);
        initBackButton();
        orgId = getIntent().getLongExtra("orgId", 0);
        deptId = getIntent().getLongExtra("deptId", 0);
        customName = getIntent().getStringExtra("customName");
        customValue = getIntent().getStringExtra("customValue");
        customId = getIntent().getIntExtra("customId", 0);
        canEdit = getIntent().getBooleanExtra("canEdit", false);
        titleBar.setTitle(customName);
        etName.setText(customValue);
        // An empty starting value disables save and hides the clear icon. The canEdit branch below
        // runs afterwards and overrides both, so in edit mode save starts enabled even when the
        // value is empty.
        if (TextUtils.isEmpty(customValue)) {
            saveBtn.setEnabled(false);
            iconDel.setVisibility(View.GONE);
        } else {
            etName.setSelection(etName.length());
        }
        if (canEdit) {
            // The watcher is added after setText above, so filling the editor at start does not
            // run afterTextChanged. It is added only in edit mode.
            etName.addTextChangedListener(this);
            etName.setEnabled(true);
            tipTv.setVisibility(View.GONE);
            saveBtn.setEnabled(true);
            iconDel.setVisibility(View.VISIBLE);
            showKeyboard(this, etName);
        } else {
            etName.setEnabled(false);
            tipTv.setVisibility(View.VISIBLE);
            // The field name is inserted into the tip's format string.
            tipTv.setText(getString(R.string.custom_field_change_tip, customName));
            saveBtn.setEnabled(false);
            iconDel.setVisibility(View.GONE);
        }
        // The field whose name equals the name string resource is capped at 20 characters and
        // every other field at 50. The filter acts on later edits only, so it does not shorten the
        // text already set above.
        if (getString(R.string.name).equals(customName)) {
            etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }else {
            etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Emptying the text always hides the clear icon, but it disables saving only for the name
        // field. Example: clearing any other field leaves save enabled, so a blank value can be
        // saved. Any non-empty text turns both the icon and saving back on.
        if (s == null || TextUtils.isEmpty(s.toString())) {
            if (getString(R.string.name).equals(customName)){
                saveBtn.setEnabled(false);
            }
            iconDel.setVisibility(View.GONE);
        } else {
            iconDel.setVisibility(View.VISIBLE);
            saveBtn.setEnabled(true);
        }
    }
}
