/*
 * Collects one of five preset text options plus free text for a chat and submits them through the
 * IM data source. Each option's click handler hides every check icon, stores that option's text in
 * selectedText and shows its own icon, so after any click only the clicked option is marked.
 * Before any click, selectedText holds the first option's text. onSubmit reads the chat id and
 * type given to start and, on success, shows a toast and closes; each step also reports an
 * analytics event.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

public class ChatJungeActivity extends SwipeBackActivity {
    @BindView(R.id.junge1)
    TextView mJunge1;
    @BindView(R.id.junge2)
    TextView mJunge2;
    @BindView(R.id.junge3)
    TextView mJunge3;
    @BindView(R.id.junge4)
    TextView mJunge4;
    @BindView(R.id.junge5)
    TextView mJunge5;
    @BindView(R.id.junge_submit)
    View mSubmitView;
    @BindView(R.id.junge_content)
    EditText mEditText;
    @BindView(R.id.junge1_duigou)
    FontIcon junge1Duigou;
    @BindView(R.id.junge2_duigou)
    FontIcon junge2Duigou;
    @BindView(R.id.junge3_duigou)
    FontIcon junge3Duigou;
    @BindView(R.id.junge4_duigou)
    FontIcon junge4Duigou;
    @BindView(R.id.junge5_duigou)
    FontIcon junge5Duigou;

    /**
     * Text of the chosen option, sent as it is; onCreate sets it to option 1's text.
     */
    private String selectedText;

    /**
     * onSubmit reads type back with a default of 0 when the extra is missing.
     */
    public static void start(Context context, String chatId, int chatType) {
        Intent intent = new Intent(context, ChatJungeActivity.class);
        intent.putExtra("cid", chatId);
        intent.putExtra("type", chatType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate, since an Android theme must be set before the window
        // content is created.
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(savedInstanceState);

        initBack();

        // Reading mJunge1 here requires the view fields to be bound during super.onCreate, using
        // the layout from getLayoutId.
        selectedText = mJunge1.getText().toString();

        DotClickReporter.report(EventIds.JUNGE_ENTER);

        // Reports an event each time the input gains focus, not on each keystroke.
        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    DotClickReporter.report(EventIds.JUNGE_INPUT_FOCUS);
                }
            }
        });
    }

    @OnClick(R.id.junge1)
    void onJunge1Click() {
        DotClickReporter.report(EventIds.JUNGE_OPTION_1);

        hideAllChecks();
        selectedText = mJunge1.getText().toString();
        junge1Duigou.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.junge2)
    void onJunge2Click() {
        DotClickReporter.report(EventIds.JUNGE_OPTION_2);

        hideAllChecks();
        selectedText = mJunge2.getText().toString();
        junge2Duigou.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.junge3)
    void onJunge3Click() {
        DotClickReporter.report(EventIds.JUNGE_OPTION_3);

        hideAllChecks();
        selectedText = mJunge3.getText().toString();
        junge3Duigou.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.junge4)
    void onJunge4Click() {
        DotClickReporter.report(EventIds.JUNGE_OPTION_4);

        hideAllChecks();
        selectedText = mJunge4.getText().toString();
        junge4Duigou.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.junge5)
    void onJunge5Click() {
        DotClickReporter.report(EventIds.JUNGE_OPTION_5);

        hideAllChecks();
        selectedText = mJunge5.getText().toString();
        junge5Duigou.setVisibility(View.VISIBLE);
    }

    /**
     * Called before showing one check so that no other icon stays visible.
     */
    private void hideAllChecks() {
        junge1Duigou.setVisibility(View.GONE);
        junge2Duigou.setVisibility(View.GONE);
        junge3Duigou.setVisibility(View.GONE);
        junge4Duigou.setVisibility(View.GONE);
        junge5Duigou.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_junge;
    }

    @OnClick(R.id.junge_submit)
    void onSubmit() {
        DotClickReporter.report(EventIds.JUNGE_SUBMIT);

        final String chatId = getIntent().getStringExtra("cid");
        final int type = getIntent().getIntExtra("type", 0);

        // Sends the selected option text and the typed text; only the success path is handled
        // here, which shows a toast and finishes.
        AppDataManager.getInstance().getImDataSource()
            .submitJunge(chatId, type, selectedText, mEditText.getText().toString(), new DataCallback2<Void>(this) {
                @Override
                public void onDataSuccess(Void chatListVos) {
                    ToastUtils.showTextToast(ChatJungeActivity.this, getString(R.string.junge_success));
                    finish();
                }
            });
    }
}
