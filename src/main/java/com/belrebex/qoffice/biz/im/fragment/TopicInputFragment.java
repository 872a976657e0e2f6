package com.belrebex.qoffice.biz.im.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.sdcy.R;

/**
 * The input bar of a topic reply: text, @ and smile buttons, and send. The listener hears of the
 * send button and of the moment the views exist.
 */
public class TopicInputFragment extends BaseFragment {

    public interface TopicInputListener {
        void onSend();

        void onViewReady();
    }

    private TopicInputListener listener;
    private EditText inputEditText;
    private Button sendButton;
    private View smileView;
    private View atView;

    public static TopicInputFragment newInstance(TopicInputListener listener) {
        TopicInputFragment fragment = new TopicInputFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.topic_input, container, false);
        inputEditText = view.findViewById(R.id.chat_detail_text);
        sendButton = view.findViewById(R.id.chat_detail_send);
        smileView = view.findViewById(R.id.smile_btn);
        atView = view.findViewById(R.id.chat_at_btn);
        sendButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSend();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (listener != null) {
            listener.onViewReady();
        }
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    public Button getSendButton() {
        return sendButton;
    }

    public View getSmileView() {
        return smileView;
    }

    public View getAtView() {
        return atView;
    }

    /**
     * The send button shows only while there is text.
     */
    public void initInputState() {
        sendButton.setVisibility(TextUtils.isEmpty(inputEditText.getText()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Used while the group is gagged: the text is cleared and nothing can be typed or sent.
     */
    public void disableInput() {
        if (inputEditText == null) {
            return;
        }
        inputEditText.setText("");
        inputEditText.setHint("\u7981\u8a00\u4e2d");
        setEnabled(false);
    }

    public void enableInput() {
        if (inputEditText == null) {
            return;
        }
        inputEditText.setHint("");
        setEnabled(true);
    }

    private void setEnabled(boolean enabled) {
        inputEditText.setEnabled(enabled);
        sendButton.setEnabled(enabled);
        smileView.setEnabled(enabled);
        atView.setEnabled(enabled);
    }
}
