/*
 * Builds a list-row widget by inflating disk_index_item into itself and binding its child views
 * through ButterKnife. Callers fill the row through the getters and setters. The String text
 * setters reveal a view only when given non-empty text. On null or empty input they change
 * nothing, so a hidden view stays hidden and any earlier text stays. The constructor must bind
 * before it reads the layout attributes, because the attribute step writes to line and titleTv.
 */
package com.belrebex.qoffice.biz.clouddisk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.FileIcon;
import com.belrebex.sdcy.R;

/**
 * The bound fields are package-private so the generated BaseItemMenu_ViewBinding can assign them
 * directly.
 */
public class BaseItemMenu extends RelativeLayout {

    @BindView(R.id.item_cb)
    CheckBox itemCb;
    @BindView(butterknife.R.id.icon)
    FileIcon iconView;
    @BindView(R.id.size_tv)
    TextView sizeTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_tip_tv)
    TextView titleTipTv;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.bottom_tv1)
    TextView bottomTv1;
    @BindView(R.id.bottom_tv2)
    TextView bottomTv2;
    @BindView(R.id.sub_title)
    TextView subTitleTv;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.setting_btn)
    View settingBtn;
    @BindView(R.id.icon_view)
    CustomizedButton secureIcon;

    public TextView getBottomTv1() {
        return bottomTv1;
    }

    public TextView getBottomTv2() {
        return bottomTv2;
    }

    public CheckBox getItemCb() {
        return itemCb;
    }

    public View getLine() {
        return line;
    }

    public ProgressBar getProgressbar() {
        return progressbar;
    }

    public CustomizedButton getSecureIcon() {
        return secureIcon;
    }

    public View getSettingBtn() {
        return settingBtn;
    }

    public TextView getSizeTv() {
        return sizeTv;
    }


    public TextView getStatusTv() {
        return statusTv;
    }


    public TextView getTitleTipTv() {
        return titleTipTv;
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    @OnClick({R.id.item_cb, R.id.status_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.status_tv:
                break;
            case R.id.item_cb:
                break;
        }
    }


    /**
     * Replacing a bound reference through this or the other view setters only swaps the field. The
     * inflated layout is unchanged, and later getters and setters act on the passed view instead.
     */
    public void setBottomTv1(TextView bottomTv1) {
        this.bottomTv1 = bottomTv1;
    }

    public void setBottomTv2(TextView bottomTv2) {
        this.bottomTv2 = bottomTv2;
    }

    /**
     * Delegates to FileIcon.setImageRes, so icon is whatever that method accepts.
     */
    public void setIcon(int icon) {
        this.iconView.setImageRes(icon);
    }

    public void setItemCb(CheckBox itemCb) {
        this.itemCb = itemCb;
    }

    public void setLine(View line) {
        this.line = line;
    }

    public void setProgressbar(ProgressBar progressbar) {
        this.progressbar = progressbar;
    }

    /**
     * For example, setSizeTv("") after setSizeTv("2 MB") leaves "2 MB" showing, because empty
     * input skips both the visibility and the text update.
     */
    public void setSizeTv(String size) {
        if (!TextUtils.isEmpty(size)) {
            sizeTv.setVisibility(VISIBLE);
            sizeTv.setText(size);
        }
    }

    public void setStatusTv(TextView statusTv) {
        this.statusTv = statusTv;
    }

    public void setSubTitle(String subTitle) {
        if (!TextUtils.isEmpty(subTitle)) {
            subTitleTv.setVisibility(VISIBLE);
            subTitleTv.setText(subTitle);
        }

    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleTv.setVisibility(VISIBLE);
            titleTv.setText(title);
        }
    }

    /**
     * Takes a string resource id rather than text. It always makes the title visible, with no
     * emptiness check.
     */
    public void setTitle(int title) {
        titleTv.setVisibility(VISIBLE);
        titleTv.setText(title);
    }

    /**
     * Sets the tip text from a resource id but leaves its visibility as the layout defined it.
     */
    public void setTitleTip(int titleTip) {
        this.titleTipTv.setText(titleTip);
    }

    /**
     * Delegates with defStyle 0, so no default style attribute is applied.
     */
    public BaseItemMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseItemMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // inflate with a non-null root attaches the layout to this and returns that root. So
        // customView is this, and the bind call below gets the same object as target and source.
        View customView = LayoutInflater.from(context).inflate(R.layout.disk_index_item, this);
        ButterKnife.bind(customView, this);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseItemMenu);
            // attribute indices: 2 = show divider line, 3 = title text
            boolean showLine = typedArray.getBoolean(2, false);
            String title = typedArray.getString(3);
            String leftStr = typedArray.getString(0);
            boolean showRightArrow = typedArray.getBoolean(1, true);
            typedArray.recycle();
            // The divider defaults to GONE when the attribute is absent.
            if (showLine) {
                line.setVisibility(VISIBLE);
            } else {
                line.setVisibility(GONE);
            }
            // Unlike setTitle(String), this runs even when the title attribute is missing, and it
            // leaves visibility alone.
            titleTv.setText(title);
        }
    }
}
