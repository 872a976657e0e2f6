/*
 * Renders three kinds of notice message (app, approval and system) into one card with avatar,
 * sender name, time, title, content and organisation. bindContent sets the shared click target and
 * time, then, for each payload type that matches and is non-null, extracts state, org id, title
 * and content and hands them to bindMessage. A non-zero state marks the item done and grays every
 * text; zero uses the darker palette. createView inflates the card and lets ButterKnife fill the
 * annotated fields, so it must run before any bind.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.qoffice.biz.im.model.AppMessageVo;
import com.belrebex.qoffice.biz.im.model.AppMsgVo;
import com.belrebex.qoffice.biz.im.model.ApproveMessageVo;
import com.belrebex.qoffice.biz.im.model.ApproveVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.NewSystemMessageVo;
import com.belrebex.qoffice.biz.im.model.NewSystemVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import java.util.List;

public class NewSignHolder extends MessageViewHolder {

    @BindView(R.id.root)
    View root;

    @BindView(R.id.image)
    AvatarImageView image;
    @BindView(R.id.chat_name)
    TextView name;
    @BindView(R.id.chat_time)
    TextView time;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.company)
    TextView company;

    public NewSignHolder(Context context) {
        super(context);
    }

    /**
     * The organisation line appears only when the account has more than one org id and a non-empty
     * name is found for orgId; a null list, a single org or a missing name hides it.
     */
    private void bindCompany(long orgId) {
        List<Long> orgArray = AccountManager.getInstance().getOrgIdList();
        if (orgArray == null || orgArray.size() <= 1) {
            company.setVisibility(View.GONE);
        } else {
            String orgName = AccountManager.getInstance().getOrgName(orgId);
            if (!TextUtils.isEmpty(orgName)) {
                company.setVisibility(View.VISIBLE);
                company.setText(orgName);
            } else {
                company.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Applies text, organisation, avatar, name and palette; every call sets all five text colours,
     * so a reused view never keeps the previous item's state colours.
     */
    private void bindMessage(boolean isDone, long orgId, String mtitle, String mcontent, MessageVo msgVo) {
        MessageViewHolder.setTextOrGone(title, mtitle);
        // Runs of CR/LF collapse to one space, so "a\r\n\nb" shows as "a b". An empty or null
        // content hides the view without changing its text.
        if (!TextUtils.isEmpty(mcontent)) {
            //替换textView中的换行
            MessageViewHolder.setTextOrGone(content, mcontent.replaceAll("(\\r|\\n)+", " "));
        } else {
            content.setVisibility(View.GONE);
        }
        bindCompany(orgId);
        image.setAvatarByUser(msgVo.getName(), msgVo.cid);
        name.setText(msgVo.getName());
        if (isDone) {
            title.setTextColor(context.getResources().getColor(R.color.c_gray3));
            content.setTextColor(context.getResources().getColor(R.color.c_gray3));
            time.setTextColor(context.getResources().getColor(R.color.c_gray3));
            company.setTextColor(context.getResources().getColor(R.color.c_gray3));
            name.setTextColor(context.getResources().getColor(R.color.c_gray3));

        } else {
            title.setTextColor(context.getResources().getColor(R.color.c_dark));
            content.setTextColor(context.getResources().getColor(R.color.c_gray4));
            time.setTextColor(context.getResources().getColor(R.color.c_gray4));
            company.setTextColor(context.getResources().getColor(R.color.c_gray4));
            name.setTextColor(context.getResources().getColor(R.color.c_gray4));
        }
    }

    @Override
    protected void bindContent(int position, MessageVo msgVo) {
        // The message is stored as the root's tag so the shared click and long-click handlers can
        // find it.
        root.setTag(msgVo);
        root.setOnClickListener(this);
        root.setOnLongClickListener(longClickListener);

        time.setText(DateTimeUtils.formatShortDateTime(msgVo.sendTime));
        // The three type checks are independent. A message matching none of them, or carrying a
        // null payload, leaves title, content, name and colours as the previous bind set them.
        if (msgVo instanceof AppMessageVo) {
            AppMessageVo temMsgVo = (AppMessageVo) msgVo;
            AppMsgVo appMsgVo = temMsgVo.appMsgVo;
            if (appMsgVo != null) {
                // Any state other than 0 counts as done.
                boolean isDone = appMsgVo.getState() != 0;
                bindMessage(isDone, appMsgVo.getOrgId(),
                        appMsgVo.getTitle(),
                        appMsgVo.getContent(), temMsgVo);
            }
        }
        if (msgVo instanceof ApproveMessageVo) {
            ApproveMessageVo temMsgVo = (ApproveMessageVo) msgVo;
            ApproveVo approveVo = temMsgVo.approveVo;
            if (approveVo != null) {
                boolean isDone = approveVo.getState() != 0;
                bindMessage(isDone,
                        approveVo.getOrgId(),
                        approveVo.getApplyDesc(),
                        approveVo.getApplyReasonV2(),
                        temMsgVo);
            }
        }

        if (msgVo instanceof NewSystemMessageVo) {
            NewSystemMessageVo temMsgVo = (NewSystemMessageVo) msgVo;
            NewSystemVo systemVo = temMsgVo.systemVo;
            if (systemVo != null) {
                boolean isDone = systemVo.getState() != 0;
                String mcontent = systemVo.getContent();
                // System content falls back to the first desc entry when empty, and then to "" if
                // still null, which makes bindMessage hide the content view.
                if (TextUtils.isEmpty(mcontent) && systemVo.getDesc() != null && systemVo.getDesc().size() > 0) {
                    mcontent = systemVo.getDesc().get(0);
                }
                if (mcontent == null) {
                    mcontent = "";
                }
                // System notices pass org id 0 to bindCompany.
                bindMessage(isDone,
                        0, systemVo.getTitle(),
                        mcontent,
                        temMsgVo);
            }
        }
    }

    @Override
    public View createView() {
        View v = View.inflate(context, R.layout.chat_new_sigh, null);
        // ButterKnife.bind fills the @BindView fields from this view; they stay null until then.
        ButterKnife.bind(this, v);
        return v;
    }
}
