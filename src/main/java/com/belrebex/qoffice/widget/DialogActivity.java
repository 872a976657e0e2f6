/*
 * Shows a dialog-styled activity built either from a DialogContent (title, description, confirm
 * and cancel texts) or from a NewSystemVo, whose title and content are paired with fixed button
 * labels. The static start methods put the payload into intent extras, onCreate reads them back
 * and hides any element whose text is empty, and the click handlers decide what follows.
 * Dismissing a NewSystemVo dialog opens a second instance that carries only a hint text.
 * Confirming one redirects through CommonRedirectActivity with the item's action.
 */
package com.belrebex.qoffice.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.widget.dialog.DialogContent;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.qoffice.biz.im.model.NewSystemVo;
import com.belrebex.qoffice.biz.wage.passward.ForgetPasswordActivity;
import com.belrebex.sdcy.R;

public class DialogActivity extends AppBaseActivity {
    @BindView(R.id.dialog_bg)
    View dialogBg;
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_desc)
    TextView dialogDesc;
    @BindView(R.id.dialog_confirm)
    TextView dialogConfirm;
    @BindView(R.id.dialog_cancel)
    TextView dialogCancel;
    @BindView(R.id.dialogContainer)
    LinearLayout dialogContainer;

    private DialogContent content;
    private NewSystemVo data;
    private int from;


    /**
     * Used for both the background tap and cancel. The follow-up dialog carries content but no
     * data, so dismissing it just finishes and the hint never chains. Its empty title and cancel
     * text hide those elements, leaving a single confirm button.
     */
    private void dismissWithSyncHint() {
        if (data != null) {
            DialogContent content = new DialogContent("", "稍后如果想继续同步信息可以从系统通知入口进行操作", "知道了", "");
            startWithContent(this, content);
        }
        finish();
    }

    public static void startWithContent(Context context, DialogContent content) {
        Intent intent = new Intent(context, DialogActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    public static void startWithData(Context context, NewSystemVo data) {
        Intent intent = new Intent(context, DialogActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }
    /**
     * Sets from to 1, which makes onClickConfirm open ForgetPasswordActivity before finishing.
     */
    public static void startWithContentAndFrom(Context context, DialogContent content) {
        Intent intent = new Intent(context, DialogActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("from", 1);
        context.startActivity(intent);
    }

    /**
     * The transition override runs after super.finish, so every close path, including the early
     * exit in onCreate, uses the same animations.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.design_fab_in, R.anim.design_fab_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activity);
        ButterKnife.bind(this);

        // from is -1 when absent, so only startWithContentAndFrom turns on the password branch.
        // With neither payload present, the activity closes at once.
        from = getIntent().getIntExtra("from", -1);
        content = (DialogContent) getIntent().getSerializableExtra("content");
        // NewSystemVo is read as a Parcelable, while DialogContent travels as a Serializable.
        data = getIntent().getParcelableExtra("data");
        if (content == null && data == null) {
            finish();
            return;
        }

        String title = "";
        String desc = "";
        String confirmButtonStr = "";
        String cancelButtonStr = "";

        // content wins when both extras exist, although each start method puts only one of them.
        if (content != null) {
            title = content.title;
            desc = content.desc;
            confirmButtonStr = content.confirmText;
            cancelButtonStr = content.cancelText;
        } else if (data != null) {
            title = data.getTitle();
            desc = data.getContent();
            confirmButtonStr = "立即迁移";
            cancelButtonStr = "暂不迁移";
        }

        if (!TextUtils.isEmpty(title)) {
            dialogTitle.setVisibility(View.VISIBLE);
            dialogTitle.setText(title);
        } else {
            dialogTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(desc)) {
            dialogDesc.setVisibility(View.VISIBLE);
            dialogDesc.setText(desc);
        } else {
            dialogDesc.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(cancelButtonStr)) {
            dialogCancel.setVisibility(View.VISIBLE);
            dialogCancel.setText(cancelButtonStr);
        } else {
            dialogCancel.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(confirmButtonStr)) {
            dialogConfirm.setVisibility(View.VISIBLE);
            dialogConfirm.setText(confirmButtonStr);
        } else {
            dialogConfirm.setVisibility(View.GONE);
        }


    }

    @OnClick(R.id.dialog_bg)
    public void onClickBg() {
        dismissWithSyncHint();
    }

    @OnClick(R.id.dialog_confirm)
    public void onClickConfirm() {
        // The two checks are independent, and the dialog finishes whichever of them, if any,
        // applied.
        if(from == 1) {
            ForgetPasswordActivity.launch(this);
        }
        if (data != null) {
            CommonRedirectActivity.start2(this, data.getAction());
        }
        finish();
    }

    @OnClick(R.id.dialog_cancel)
    public void onClickCancel() {
        dismissWithSyncHint();
    }
}
