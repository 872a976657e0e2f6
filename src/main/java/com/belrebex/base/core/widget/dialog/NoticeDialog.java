/*
 * Shows a non-cancelable notice with a title, a body and two buttons. Butter Knife binds the views
 * and routes button taps to close and confirm, each of which dismisses and then notifies the
 * OnNoticeListener. Call setTitleAndContent before showing, because onCreate builds the view from
 * those fields once. URLs found in the body become underlined, link-colored spans that open
 * through LinkClickSpan.
 */
package com.belrebex.base.core.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.R;
import com.belrebex.component.AppContext;
import com.belrebex.component.widget.textview.LinkTouchMovementMethod;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NoticeDialog extends Dialog {
    @BindView(R.id.title)
    TextView mTitleView;
    @BindView(R.id.content)
    TextView mContentView;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.title_icon)
    TextView mTitleIcon;
    @BindView(R.id.time)
    TextView mTimeView;
    @BindView(R.id.cancel_tv)
    TextView mCancelView;
    @BindView(R.id.confirm_tv)
    TextView mConformView;
    private Activity activity;
    private String title;
    private String content;
    OnNoticeListener listener;

    public NoticeDialog(Activity context) {
        super(context, R.style.dialog_transparent);
        this.activity = context;
    }

    /**
     * Base link style: underlined and drawn in the c_link color. The click does nothing here;
     * LinkClickSpan supplies it.
     */
    class LinkSpan extends ClickableSpan {
        public LinkSpan(String title) {
        }

        @Override
        public void onClick(View widget) {

        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setUnderlineText(true);
            paint.linkColor = AppContext.getApplication().getResources().getColor(R.color.c_link);
            paint.setColor(paint.linkColor);

        }

    }

    public void linkify(Activity context, TextView textView) {
        CharSequence text = textView.getText();
        SpannableString spannableString = new SpannableString(text);
        // The link movement method is needed for taps to reach the spans; without one, a TextView
        // does not deliver ClickableSpan clicks.
        textView.setMovementMethod(LinkTouchMovementMethod.getInstance());
        // Matches an optional http or https scheme or a leading @, then either a host with a 2 to
        // 6 letter suffix or a dotted four-number address. Optional colon-and-digits port groups
        // and an optional slash-led path may follow.
        String regEx = "(((http|https)://|@)?)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%#_\\./-~-]*)?";
        // 编译正则表达式
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(text);
        // 搜索匹配
        while (matcher.find()) {
            String tempS = text.subSequence(matcher.start(), matcher.end())
                    .toString();
            // Matches that begin with @ stay plain text.
            if (tempS.startsWith("@"))
                continue;

            // The matched text serves as both the title and the URL, so a match without a scheme
            // is passed on exactly as written.
            spannableString.setSpan(new LinkClickSpan(this, tempS, context, tempS),
                    matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);

    }

    protected void initView() {
        setContentView(R.layout.dialog_notice);
        ButterKnife.bind(this);
        // With no content, the title text moves into the body view, the separate title view is
        // hidden, the body is darkened and the header reads group_notice. Otherwise the title and
        // body are shown separately under company_notice.
        if (TextUtils.isEmpty(content)) {
            mContentView.setText(title);
            mTitleView.setVisibility(View.GONE);
            mContentView.setTextColor(getContext().getResources().getColor(R.color.c_dark));
            mTitleText.setText(R.string.group_notice);
        } else {
            mTitleView.setText(title);
            mContentView.setText(content);
            mTitleText.setText(R.string.company_notice);
        }
        // Runs after the body text is set, because linkify reads the view's current text.
        linkify(activity, mContentView);
        mTimeView.setVisibility(View.GONE);
        mConformView.setText(R.string.look_detail);
        mCancelView.setText(R.string.just_for_close);
        mTitleIcon.setText(R.string.icon_font_gonggao2);
    }

    public void setTitleAndContent(String title, String content) {
        // Empty or null arguments are ignored, keeping any earlier value.
        if (!TextUtils.isEmpty(title)) {
            this.title = title;
        }
        if (!TextUtils.isEmpty(content)) {
            this.content = content;
        }
    }

    @OnClick(R.id.cancel_tv)
    void close() {
        // Dismisses before notifying, so the listener runs after the dialog has begun closing.
        dismiss();
        if (listener != null) {
            listener.onClose();
        }
    }

    @OnClick(R.id.confirm_tv)
    void confirm() {
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public void setOnNoticeListener(OnNoticeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        // Keeps the keyboard hidden when shown, and lets the window resize if the keyboard opens.
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        );
        // A back press cannot cancel it, so the buttons are the way out.
        setCancelable(false);
        initView();
    }

    public interface OnNoticeListener {
        void onClose();

        void onConfirm();
    }

}
