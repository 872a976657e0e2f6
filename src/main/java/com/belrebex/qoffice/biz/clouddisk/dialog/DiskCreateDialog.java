/*
 * Shows a full-width bottom panel listing create choices (online document, spreadsheet, folder)
 * and upload choices (picture, video, file, camera). Each choice is tied to an integer type that
 * is handed to the OnTypeSelectedListener after the dialog starts closing. The panel is built in
 * onCreate, which reads the flags from setCreateOptions, so those flags must be set before the
 * dialog is first shown. show slides the panel up. dismiss is redirected through a slide-down
 * animation whose end calls the real Dialog dismiss, so the window stays until that animation
 * finishes.
 */
package com.belrebex.qoffice.biz.clouddisk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.sdcy.R;

import com.belrebex.qoffice.biz.circle.util.StatusBarTinter;

public class DiskCreateDialog extends Dialog {

    /**
     * Set only by the public constructor, after the delegated call returns; the inflation of the
     * panel and of every item uses it.
     */
    private Context context;
    private OnTypeSelectedListener listener;
    public Animation hideAnimation;
    public Animation showAnimation;
    private View contentView;
    /**
     * Width of one item cell, set to a quarter of the window width in onCreate; it is 0 until
     * then.
     */
    private int itemWidth = 0;
    private boolean folderEnabled = false;
    private boolean onlineDocEnabled = false;
    /**
     * When true, a click on the panel background outside any item closes the dialog.
     */
    private boolean dismissOnOutsideTouch = true;

    public DiskCreateDialog(final Context context) {
        this(context, R.style.fullscreen_dialog);
        this.context = context;
    }

    /**
     * Attaches the owning Activity when the context is one; onCreate later passes getOwnerActivity
     * to the screen-height lookups.
     */
    private DiskCreateDialog(final Context context, final int themeResId) {
        super(context, themeResId);
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
    }

    /**
     * Inflates one option cell sized to itemWidth and wires its click to close the dialog and
     * report type. The type codes used are 0 picture, 1 video, 2 file, 3 camera, 4 spreadsheet, 5
     * document and 6 folder.
     */
    private View createItemView(LinearLayout parent, int resId, String title, String subTitle, final int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_disk_create, parent, false);
        ImageView imageView = view.findViewById(R.id.icon);
        view.getLayoutParams().width = itemWidth;
        // A zero resource id hides the icon but keeps its space (INVISIBLE, not GONE), so the
        // labels stay aligned with neighbouring cells.
        if (resId != 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(resId);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }

        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(title);

        TextView tvSubTitle = view.findViewById(R.id.tv_sub_title);
        tvSubTitle.setText(subTitle);
        // An empty title removes the pressed-state background, leaving the cell without click
        // feedback.
        if (TextUtils.isEmpty(title)) {
            view.setBackground(null);
        } else {
            view.setBackgroundResource(R.drawable.white_item_click_transparent);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the listener so the slide-down starts first. The listener
                // still runs while the window is visible, because the real dismissal waits for the
                // animation to end.
                dismiss();
                if (listener != null) {
                    listener.onTypeSelected(type);
                }
            }
        });
        return view;
    }

    /**
     * Builds the slide-in once and reuses it. The panel starts one full own height below its place
     * (Y fraction 1) and moves to 0 over 200 ms.
     */
    private void playShowAnimation() {
        if (showAnimation == null) {
            showAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1,
                    Animation.RELATIVE_TO_SELF, 0);
            showAnimation.setDuration(200);
        }
        contentView.startAnimation(showAnimation);
    }

    /**
     * Builds the slide-out once. The panel moves from its place to one own height lower over 100
     * ms, and only the end callback calls the superclass dismiss.
     */
    private void playHideAnimation() {
        if (hideAnimation == null) {
            hideAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1);
            hideAnimation.setDuration(100);
            hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(final Animation animation) {
                }

                @Override
                public void onAnimationEnd(final Animation animation) {
                    // Calls Dialog.dismiss directly, because this class's dismiss would only
                    // replay the animation.
                    DiskCreateDialog.super.dismiss();
                }

                @Override
                public void onAnimationRepeat(final Animation animation) {
                }
            });
        }
        contentView.startAnimation(hideAnimation);
    }

    @Override
    public void dismiss() {
        playHideAnimation();
    }

    public void setOnTypeSelectedListener(OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Takes effect only before the first show, because onCreate reads these flags once when it
     * builds the items.
     */
    public void setCreateOptions(boolean folderEnabled, boolean onlineDocEnabled) {
        this.folderEnabled = folderEnabled;
        this.onlineDocEnabled = onlineDocEnabled;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_disk_create, null);
        int windowWidth = CommonUtils.getWindowWidth(context);
        // Four cells per row: a 1080-pixel window gives an itemWidth of 270.
        itemWidth = (int) (windowWidth / 4d);

        LinearLayout createLayout = contentView.findViewById(R.id.create_layout);
        View adTitle = contentView.findViewById(R.id.create_title);
        // Tracks whether any create item was added; if none was, the create section's title is
        // hidden.
        boolean adVisible = false;
        // The document and spreadsheet items need both the online-doc flag and one of the app
        // variants checked through CommonUtils.
        if (onlineDocEnabled && (CommonUtils.isHenanApp() || CommonUtils.isFirstAppType()
                || CommonUtils.isGuangxiApp() || CommonUtils.isJiangxiApp())) {
            View item = createItemView(createLayout, R.drawable.icon_yun_doc_online, "文档", "在线编辑", 5);
            createLayout.addView(item);
            View item4 = createItemView(createLayout, R.drawable.icon_yun_xls, "表格", "在线编辑", 4);
            createLayout.addView(item4);
            adVisible = true;
        }
        if (folderEnabled) {
            View item6 = createItemView(createLayout, R.drawable.icon_yun_share_changgui, "文件夹", "", 6);
            createLayout.addView(item6);
            adVisible = true;
        }

        if (!adVisible) {
            adTitle.setVisibility(View.GONE);
        }

        LinearLayout uploadLayout = contentView.findViewById(R.id.upload_layout);
        View item3 = createItemView(uploadLayout, R.drawable.icon_yun_pic, "图片", "", 0);
        uploadLayout.addView(item3);
        View item1 = createItemView(uploadLayout, R.drawable.icon_yun_audio, "视频", "", 1);
        uploadLayout.addView(item1);
        View item = createItemView(uploadLayout, R.drawable.icon_yun_file, "文件", "", 2);
        uploadLayout.addView(item);
        View item2 = createItemView(uploadLayout, R.drawable.icon_yun_camera, "拍照", "", 3);
        uploadLayout.addView(item2);


        // WRAP_CONTENT keeps the panel only as tall as its rows; the window itself is sized
        // separately below.
        addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Usable height is the screen height minus the status bar, so 2340 minus 72 gives 2268. If
        // either lookup throws, height stays 0 and the window falls back to MATCH_PARENT.
        int height = 0;
        try {
            height = CommonUtils.getScreenHeight(getOwnerActivity()) - StatusBarTinter.getStatusBarHeight(getOwnerActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, height == 0 ? WindowManager.LayoutParams.MATCH_PARENT : height);
        // Item cells consume their own clicks, so this fires only for taps on the panel
        // background.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (dismissOnOutsideTouch)
                    dismiss();
            }
        });
    }

    @Override
    public void show() {
        // The window must be showing before the panel can animate, so super.show comes first.
        super.show();
        playShowAnimation();
    }

    /**
     * Receives the type code of the chosen cell; createItemView lists the codes.
     */
    public interface OnTypeSelectedListener {
        void onTypeSelected(int type);
    }
}
