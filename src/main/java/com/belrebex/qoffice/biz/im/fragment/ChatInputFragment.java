/*
 * Builds the chat input bar: one layout is inflated, its child views are cached in fields, and
 * taps on send and on the batch forward, delete and collect buttons go to the ChatInputListener
 * passed to newInstance. Settings from setConfig take effect only when updateLayoutState runs,
 * which createInputView does once after both bind methods, so a later setConfig needs another
 * updateLayoutState call. After the view exists the listener gets onReady, and the host then
 * drives the bar through the getters and the enable, disable, show, hide and batch methods. The
 * show, hide, enable and disable methods post their work through ThreadUtils.runOnUiThread and do
 * nothing before the container is bound.
 */
package com.belrebex.qoffice.biz.im.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.core.widget.ZanIconfont;
import com.belrebex.core.widget.audio.AudioRecorderButton;
import com.belrebex.sdcy.R;

public class ChatInputFragment  extends BaseFragment implements View.OnClickListener{

    /**
     * Set only by newInstance and may be null, so each callback in onClick and onViewCreated
     * checks it first.
     */
    protected ChatInputListener listener;
    protected TextView sendButton;
    protected EditText editText;
    protected FontIcon chatAddButton;
    protected FontIcon detailAddButton;
    protected FontIcon voiceButton;
    protected FontIcon smileButtonChat;
    protected FontIcon smileButton;
    protected View bottomLine;
    protected View batchEditLayout;

    protected ZanIconfont zanButton;
    protected View huojianLayout;

    private View forwardButton;
    private View deleteButton;
    private View collectButton;
    private View textLayout;
    private View container;
    private View bottomContainer;
    private View atButton;
    private String userId;
    /**
     * Read by updateLayoutState, where 1, 2 and 3 pick a layout and any other value only hides the
     * menu row.
     */
    private int inputMode;
    private View addDotView;
    private AudioRecorderButton audioButton;
    private View photoButton;
    private boolean disabledFlag;
    private boolean plainFlag;

    private View collectionButton;
    /**
     * Visibilities of container and bottomContainer captured when batch mode opens and put back
     * when it closes; both start at 0, which is View.VISIBLE.
     */
    private int savedContainerVisibility;
    private int savedTextVisibility;
    private View richButton;
    private View messMeetButton;
    private View menuLayout;

    /**
     * Null-tolerant setter for the views that findViewById may not have found, which returns null
     * when the id is absent from the layout.
     */
    private void setViewEnabled(View menu, boolean enabled) {
        if (menu != null) {
            menu.setEnabled(enabled);
        }
    }

    /**
     * The listener is kept in a field rather than in the arguments Bundle, so it belongs to this
     * instance only.
     */
    public static ChatInputFragment newInstance(ChatInputListener listener) {
        ChatInputFragment fragment = new ChatInputFragment();
        fragment.listener = listener;
        return fragment;
    }


    /**
     * Switches the three batch action buttons together; bindActionViews must have run first, since
     * the fields are used without null checks.
     */
    public void setActionsEnabled(boolean enabled){
        forwardButton.setEnabled(enabled);
        deleteButton.setEnabled(enabled);
        collectButton.setEnabled(enabled);
    }

    public View getRichButton() {
        return richButton;
    }

    /**
     * Skips quietly when the view is not bound yet; otherwise the visibility change is posted
     * through ThreadUtils.runOnUiThread.
     */
    public void showContainer() {
        if(null != container){
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    container.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public AudioRecorderButton getAudioButton() {
        return audioButton;
    }

    public View getHuojianLayout(){
        return huojianLayout;
    }

    public View getSendButton(){
        return sendButton;
    }

    public void setZanVisibility(int visibility) {
        if (null != zanButton) {
            zanButton.setVisibility(visibility);
        }
    }

    public View getTextLayout() {
        return textLayout;
    }

    /**
     * Closing while batchEditLayout is already GONE returns early, so the saved values are not
     * applied over a state that was never saved. Example: container GONE and bottomContainer
     * VISIBLE; opening saves GONE and VISIBLE, shows container and hides bottomContainer, and
     * closing puts GONE and VISIBLE back.
     */
    public void toggleBatchMode(boolean open) {
        if(batchEditLayout.getVisibility() == View.GONE && !open){
            return;
        }
        if(open){
            savedContainerVisibility = container.getVisibility();
            savedTextVisibility = bottomContainer.getVisibility();
            container.setVisibility(View.VISIBLE);
            bottomContainer.setVisibility(View.GONE);
            batchEditLayout.setVisibility(View.VISIBLE);
        } else{
            container.setVisibility(savedContainerVisibility);
            bottomContainer.setVisibility(savedTextVisibility);
            batchEditLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The core input views are disabled directly and must exist; the optional ones go through
     * setViewEnabled. The typed text is cleared as well.
     */
    public void disableInput(){
        if(null != container){
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sendButton.setEnabled(false);
                    editText.setEnabled(false);
                    detailAddButton.setEnabled(false);
                    voiceButton.setEnabled(false);
                    smileButtonChat.setEnabled(false);
                    huojianLayout.setEnabled(false);
                    zanButton.setEnabled(false);
                    editText.setText("");
                    // Fixed hint shown while input is off; enableInput resets the hint to empty.
                    editText.setHint("\u7981\u8a00\u4e2d");

                    setViewEnabled(smileButton, false);
                    setViewEnabled(atButton, false);
                    setViewEnabled(collectionButton, false);
                    setViewEnabled(photoButton, false);
                    setViewEnabled(messMeetButton, false);
                    setViewEnabled(chatAddButton, false);
                }
            });
        }
    }

    /**
     * Mirrors disableInput but keeps whatever text the field holds.
     */
    public void enableInput(){
        if(null != container){
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sendButton.setEnabled(true);
                    editText.setEnabled(true);
                    detailAddButton.setEnabled(true);
                    voiceButton.setEnabled(true);
                    smileButtonChat.setEnabled(true);
                    huojianLayout.setEnabled(true);
                    zanButton.setEnabled(true);
                    editText.setHint("");

                    setViewEnabled(smileButton, true);
                    setViewEnabled(atButton, true);
                    setViewEnabled(collectionButton, true);
                    setViewEnabled(photoButton, true);
                    setViewEnabled(messMeetButton, true);
                    setViewEnabled(chatAddButton, true);
                }
            });

        }
    }

    public EditText getEditText() {
        return editText;
    }

    public FontIcon getVoiceButton() {
        return voiceButton;
    }
    public View getAtButton() {
        return atButton;
    }

    public ZanIconfont getZanButton(){
        return zanButton;
    }

    /**
     * The whole inflated view is stored as container, so hideContainer and isContainerHidden act
     * on the entire input bar. The casts throw ClassCastException if the layout uses other view
     * types for these ids.
     */
    protected void bindViews(View containerView) {
        container = containerView;

        sendButton = (TextView) containerView.findViewById(R.id.chat_detail_send);
        editText = (EditText) containerView.findViewById(R.id.chat_detail_text);
        detailAddButton = (FontIcon) containerView.findViewById(R.id.detail_add);
        voiceButton = (FontIcon) containerView.findViewById(R.id.chat_detail_voice);
        smileButtonChat = (FontIcon) containerView.findViewById(R.id.chat_smile_btn);
        smileButton = (FontIcon)containerView.findViewById(R.id.smile_btn);
        chatAddButton = (FontIcon)containerView.findViewById(R.id.chat_detail_add);
        huojianLayout = containerView.findViewById(R.id.chat_huojian_layout);
        bottomLine = containerView.findViewById(R.id.bottom_line);
        bottomContainer = containerView.findViewById(R.id.bottomContainer);

        // Only the send button uses this fragment as click listener here; the add and smile
        // buttons get the host's listeners through setAddClickListener and setSmileClickListener.
        sendButton.setOnClickListener(this);
        audioButton = containerView.findViewById(R.id.audio);
        textLayout = containerView.findViewById(R.id.chat_detail_text_layout);

        atButton = containerView.findViewById(R.id.chat_at_btn);
        photoButton = containerView.findViewById(R.id.chat_photo);
        messMeetButton = containerView.findViewById(R.id.chat_mess_meet);
        menuLayout =  containerView.findViewById(R.id.menu_layout);
        collectionButton = containerView.findViewById(R.id.chat_collection);
        richButton = containerView.findViewById(R.id.btn_rich);
        richIcon = containerView.findViewById(R.id.icon_rich);
        richDotView = containerView.findViewById(R.id.icon_rich_dot);
    }
    /**
     * Bound in bindViews; setRichDraft and setRichDotVisibility skip them when null.
     */
    private ImageView richIcon;
    private View richDotView;

    /**
     * The parameter shadows the container field. The three action buttons must be in the layout,
     * since setOnClickListener is called on them without a check.
     */
    protected void bindActionViews(View container) {
        forwardButton = container.findViewById(R.id.forword);
        deleteButton = container.findViewById(R.id.delete);
        collectButton = container.findViewById(R.id.collect);
        batchEditLayout=container.findViewById(R.id.editbatch);
        addDotView = container.findViewById(R.id.add_dot_view);
        forwardButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        zanButton = container.findViewById(R.id.input_zan);
    }

    /**
     * Only GONE counts as hidden, so an INVISIBLE container returns false; needs the view to be
     * bound.
     */
    public boolean isContainerHidden() {
        return container.getVisibility() == View.GONE;
    }

    public View getCollectionButton() {
        return collectionButton;
    }

    /**
     * onSend, onForward, onDelete and onCollect are raised from onClick, and onReady from
     * onViewCreated.
     */
    public interface ChatInputListener{

        void onSend();

        void onForward();

        void onDelete();

        void onCollect();

        void onMore();

        void onReady();
    }

    public void setAddClickListener(View.OnClickListener listener){
        if(null != detailAddButton){
            detailAddButton.setOnClickListener(listener);
        }
        if(null != chatAddButton){
            chatAddButton.setOnClickListener(listener);
        }
    }

    /**
     * A visible menu row wins over the argument. Example: menuLayout VISIBLE and addVisible true
     * gives GONE; menuLayout GONE and addVisible true gives VISIBLE.
     */
    public void setAddVisible(boolean addVisible){
        if(null != detailAddButton){
              boolean adn = false;
              if(null != menuLayout && menuLayout.getVisibility() == View.VISIBLE){
                  adn = false;
              }else {
                  adn = addVisible;
              }

              detailAddButton.setVisibility(adn ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only stores the values; no view changes until updateLayoutState runs.
     */
    public void setConfig(String userId, int inputMode, boolean disabledFlag, final boolean intentFlag, boolean plainFlag) {
        this.userId = userId;
        this.inputMode = inputMode;
        this.disabledFlag = disabledFlag;
        this.intentFlag = intentFlag;
        this.plainFlag = plainFlag;
    }

    public void setAddDotVisibility(int addDotVisibility) {
        if(addDotView != null)
            addDotView.setVisibility(addDotVisibility);
    }

    public View getMessMeetButton() {
        return messMeetButton;
    }

    public void setSmileClickListener(View.OnClickListener listener){
        if(null != smileButtonChat){
            smileButtonChat.setOnClickListener(listener);
        }
        if (smileButton!=null){
            smileButton.setOnClickListener(listener);
        }

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; any other id does nothing.
        switch (v.getId()) {
            case R.id.chat_detail_send:
                if (listener != null)
                    listener.onSend();
                break;
            case R.id.forword:
                if (listener != null)
                    listener.onForward();
                break;
            case R.id.delete:
                if (listener != null)
                    listener.onDelete();
                break;
            case R.id.collect:
                if (listener != null)
                    listener.onCollect();
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createInputView(inflater);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(listener != null){
            listener.onReady();
        }
    }

    protected View createInputView(LayoutInflater inflater) {
        // Inflated with a null root, so layout params on the layout's root element are not
        // applied. The two bind calls must come before updateLayoutState, which reads the bound
        // fields.
        View containerView = inflater.inflate(R.layout.chat_input_normal,null);
        bindViews(containerView);
        bindActionViews(containerView);
        updateLayoutState();
        return containerView;
    }

    /**
     * Same guard and posting as showContainer, hiding the whole bar.
     */
    public void hideContainer() {
        if(null != container){
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    container.setVisibility(View.GONE);
                }
            });
        }
    }

    private boolean intentFlag;

    /**
     * Cases are checked in order, so plainFlag wins even when disabledFlag is set. Example:
     * inputMode 2, all flags false and userId "42" shows the menu row, hides the add and smile
     * buttons, shows the at button and hides the collection button. The final branch leaves the
     * add and smile buttons as they were.
     */
    public void updateLayoutState() {
        if (plainFlag){
            menuLayout.setVisibility(View.GONE);
            detailAddButton.setVisibility(View.VISIBLE);
            smileButtonChat.setVisibility(View.GONE);
        }else if (inputMode == 3 || disabledFlag || intentFlag || "19999".equals(userId)) {
            menuLayout.setVisibility(View.GONE);
            detailAddButton.setVisibility(View.VISIBLE);
            smileButtonChat.setVisibility(View.VISIBLE);
        } else if(inputMode == 1 || inputMode == 2){
            menuLayout.setVisibility(View.VISIBLE);
            detailAddButton.setVisibility(View.GONE);
            smileButtonChat.setVisibility(View.GONE);
            if(inputMode == 1){
                atButton.setVisibility(View.GONE);
                collectionButton.setVisibility(View.VISIBLE);
            }else {
                atButton.setVisibility(View.VISIBLE);
                collectionButton.setVisibility(View.GONE);
            }
        } else {
            menuLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Uses getResources, so the fragment must be attached to a context.
     */
    public void applyTheme() {
        bottomLine.setBackgroundColor(getResources().getColor(R.color.c_gray3));
        voiceButton.setTextColor(getResources().getColor(R.color.c_gray4));
        smileButtonChat.setTextColor(getResources().getColor(R.color.c_gray4));
        detailAddButton.setTextColor(getResources().getColor(R.color.c_gray4));
        sendButton.setTextColor(getResources().getColor(R.color.white));
        editText.setTextColor(getResources().getColor(R.color.s_text_main_color));
    }

    public FontIcon getAddButton() {
        return chatAddButton;
    }

    public FontIcon getSmileButton() {
        return smileButton;
    }

    /**
     * Swaps the rich icon between the draft and plain drawables.
     */
    public void setRichDraft(boolean r){
        if(richIcon!=null){
            richIcon.setImageResource(r?R.drawable.icon_rich_draft:R.drawable.icon_rich);
        }
    }

    public View getPhotoButton() {
        return photoButton;
    }

    public void setRichDotVisibility(int visibility) {
        if (richDotView!=null){
            richDotView.setVisibility(visibility);
        }

    }
}
