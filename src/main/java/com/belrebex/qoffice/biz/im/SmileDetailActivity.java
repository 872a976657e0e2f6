/*
 * Shows one custom emoticon full screen from the CustomSmileVo passed to start, and closes at once
 * if that extra is missing or has no URL. A local copy is shown when its path exists, otherwise
 * the URL. A long press opens a list dialog whose entries are built once. Adding to the user's
 * custom emoticons appears only if the icon is not stored yet, and sending to a chat appears only
 * outside security mode, which also lays a ChatBgView over the screen.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.db.entity.CustomSmileEntity;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.widget.ChatBgView;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.protocol.customsmile.IconDetail;
import com.belrebex.qoffice.biz.im.model.CustomSmileVo;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;
import app.avatar.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SmileDetailActivity extends SwipeBackActivity {
    CustomSmileVo smileVo;
    boolean isSecurity;
    ListDialog actionDialog;
    List<String> actionItems;

    /**
     * Matches the chosen entry by its display string, the same strings showActionMenu put in the
     * list. For adding, the count check runs only when the stored list is non-null, and a false
     * result stops here. The icon's size, GIF flag, id and URL are copied into an IconDetail, and
     * only a successful add shows a toast.
     */
    private void handleAction(String action) {
        if (action.equals(getString(R.string.add_to_customsmile))) {//添加到自定义表情
            List<CustomSmileEntity> list = AppDataManager.getInstance().getCustomSmileSource().getSmiles();
            if (list != null) {
                if (!ServiceLocator.getInstance().getCustomSmileStorage().checkSmileCount(this, list.size())) {
                    return;
                }
            }
            IconDetail iconDetail = new IconDetail();
            iconDetail.setHigh(smileVo.getHeight());
            iconDetail.setWidth(smileVo.getWidth());
            iconDetail.setIsGif(smileVo.isGif());
            iconDetail.setIconId(smileVo.getIconId());
            iconDetail.setUrl(smileVo.getUrl());
            AppDataManager.getInstance().getCustomSmileSource().addSmile(iconDetail, "", new DataCallback2<CustomSmileEntity>(this) {
                @Override
                protected void onDataSuccess(CustomSmileEntity data) {
                    ToastUtils.showTextToast(SmileDetailActivity.this, SmileDetailActivity.this.getString(R.string.add_success));
                }
            });
        } else if (action.equals(getString(R.string.send_to_chat))) {
            // Forwards the emoticon as a message of type 30 with its URL as content and lets the
            // user pick the target chat.
            ForwardMessageVo messageVo = new ForwardMessageVo();
            messageVo.setType(30);
            messageVo.setCustomSmileVo(smileVo);
            messageVo.setContent(smileVo.getUrl());
            SelectChatActivity.startWithMessage(this, messageVo);
        }
    }

    private void showActionMenu() {

        // Entries are computed on the first long press and kept for the activity's life; when
        // neither entry applies, the menu is never shown.
        if (actionItems == null) {
            actionItems = new ArrayList<>();
            if(!AppDataManager.getInstance().getCustomSmileSource().containsIcon(smileVo.getIconId())){
                actionItems.add(getString(R.string.add_to_customsmile));
            }
            if (!isSecurity) {
                actionItems.add(getString(R.string.send_to_chat));
            }
        }

        if (actionItems.size() == 0) {
            return;
        }

        // The dialog is also created once; its click handler runs the chosen entry and then
        // dismisses.
        if (actionDialog == null) {
            actionDialog = new ListDialog(this, actionItems);
            actionDialog.setItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
                handleAction(actionItems.get(position));
                actionDialog.dismiss();
            });
        }
        actionDialog.show();
    }

    public static void start(Context context, CustomSmileVo smileVo, boolean isSecurity) {
        Intent intent = new Intent(context, SmileDetailActivity.class);
        intent.putExtra("picture", smileVo);
        intent.putExtra("isSecurity", isSecurity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customsmileimage_detail);
        initBack();

        smileVo = getIntent().getParcelableExtra("picture");
        if (smileVo == null || TextUtils.isEmpty(smileVo.getUrl())) {
            finish();
            return;
        }

        isSecurity = getIntent().getBooleanExtra("isSecurity", false);
        SimpleDraweeView imageView = findViewById(R.id.show_album_image);

        String smileUrl = smileVo.getUrl();
        if (!TextUtils.isEmpty(smileVo.getPath()) && new File(smileVo.getPath()).exists())
            smileUrl = "file://" + smileVo.getPath();
        AppUtils.loadImage(smileUrl, smileVo.isGif(), imageView, true);

        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showActionMenu();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        // Security mode adds the ChatBgView as the last child of the root view.
        if (isSecurity) {
            ViewGroup root = findViewById(R.id.show_image_root);
            ChatBgView chatBgView = new ChatBgView(this);
            root.addView(chatBgView);
        }
    }
}
