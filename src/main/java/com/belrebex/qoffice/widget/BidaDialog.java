/*
 * Abstract dialog base that declares the avatar, title, content, time, ignore and reply views
 * bound by ButterKnife. It routes clicks to confirm and close, which subclasses implement. Its
 * paired binding class fills these fields and wires the clicks.
 */
package com.belrebex.qoffice.widget;

import android.app.Dialog;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.core.widget.avatar.GroupAvatarItemView;
import com.belrebex.sdcy.R;

public abstract class BidaDialog extends Dialog {

    @BindView(R.id.avatar)
    AvatarImageView mAvatar;
    @BindView(R.id.group_avatar)
    GroupAvatarItemView mGroupAvatar;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.title_icon)
    TextView mTitleIcon;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.cancel_tv)
    TextView mCancelView;
    @BindView(R.id.confirm_tv)
    TextView mConformView;

    protected BidaDialog() {
        super(null);
    }

    /**
     * Both the reply label and the whole bida_layout container trigger confirm.
     */
    @OnClick({R.id.confirm_tv, R.id.bida_layout})
    abstract void confirm();

    @OnClick(R.id.cancel_tv)
    abstract void close();

    /**
     * Callback pair a host supplies to learn whether the user replied or dismissed.
     */
    public interface BidaActionListener {

        void onConfirm();

        void onClose();
    }
}
