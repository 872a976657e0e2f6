/*
 * Shows a card picture in a dialog that fills the screen width and sizes the picture to the full
 * display. onCreate sets the window width and then calls initView, which inflates the layout and
 * wires the picture's clicks. Clicks go through onClick to a CardPreviewListener that the caller
 * supplies through setListener.
 */
package com.belrebex.qoffice.biz.rolodex.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.sdcy.R;

public class CardPreviewDialog extends Dialog implements  View.OnClickListener{
    private Context context;
    /**
     * Public so callers can load a picture into it; it stays null until onCreate has run initView,
     * which happens when the dialog is first shown.
     */
    public SimpleDraweeView cardImage;
    private CardPreviewListener listener;


    public CardPreviewDialog(Context context) {
        super(context, R.style.MyDialog2);
        this.context = context;
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_act_card_preview, null);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        cardImage = (SimpleDraweeView) view.findViewById(R.id.card_pic);
        // The picture gets the display's full pixel width and height; these params assume card_pic
        // sits directly inside a LinearLayout.
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(width, height);
        cardImage.setLayoutParams(lParams);
        // Only the picture is registered here, so a tap on it lands in onClick's default branch
        // and calls onCancel.
        cardImage.setOnClickListener(this);
        setContentView(view);
    }

    public void setListener(CardPreviewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // setListener must be called before any click, because every branch calls the listener
        // without a null check.
        switch (v.getId()) {
            case R.id.confirm:
                listener.onConfirm();
                break;
            case R.id.cancel:
                listener.onCancel();
                break;
            default:
                listener.onCancel();
                break;

        }

    }

    /**
     * 自定义dialog内容布局
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int windowWidth = dm.widthPixels;
        lp.width = (int) (windowWidth * 0.8);
        // The full display width set here replaces the 80% value from the line above, so the
        // window spans the screen.
        lp.width = windowWidth;
        initView();
        window.setAttributes(lp);
        // Tapping outside dismisses the dialog without calling the listener.
        this.setCanceledOnTouchOutside(true);
    }


    public interface CardPreviewListener {
        void onConfirm();
        void onCancel();

    }

}
