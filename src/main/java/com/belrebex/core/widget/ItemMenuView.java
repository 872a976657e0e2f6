/*
 * Builds a settings-style menu row from the item_menu layout, with an optional font icon or image,
 * a title, a subtitle, right-hand text, a divider, an edit box, and either a chevron icon or a
 * switch. The XML-attribute constructor inflates the layout, binds the child views through
 * ItemMenuView_ViewBinding and applies the styled attributes once. After that, the public setters
 * and getters change or expose single children. The constructor and setHaveBtn both show only one
 * of moreIcon and switchBtn at a time.
 */
package com.belrebex.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.sdcy.R;

public class ItemMenuView extends RelativeLayout {

    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.item_switch_btn)
    SwitchButton   switchBtn;
    @BindView(R.id.tv_sub_title)
    TextView       subTitleTv;
    @BindView(R.id.tv_title)
    TextView       titleTv;
    @BindView(R.id.line)
    View           line;
    /**
     * The binding class looks this up by the same id, so the two must stay in sync.
     */
    @BindView(com.belrebex.sdcy.R.id.icon)
    FontIconWidget icon;
    @BindView(R.id.more_icon)
    FontIcon       moreIcon;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.icon_layout)
    View iconLayout;
    @BindView(R.id.image_view)
    SimpleDraweeView imgView;

    private String  iconText;
    private int     iconResId;
    private int     iconColor;
    private String  titleText;
    private String  subTitleText;
    private boolean showLine       = false;
    private boolean haveBtn        = false;
    private boolean switchChecked;
    private boolean showMoreIcon;
    private String  rightText;

    public ItemMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Shows rightTv with the given text; the flag only decides whether moreIcon appears beside it.
     */
    public void showRightText(String rightText, boolean icon) {
        rightTv.setVisibility(VISIBLE);
        moreIcon.setVisibility(icon ? VISIBLE:View.GONE);
        rightTv.setText(rightText);
    }

    public EditText getEditText(){
        return editText;
    }

    public TextView getRightTv(){
        return rightTv;
    }

    public SwitchButton getSwitchBtn() {
        return switchBtn;
    }

    public void setEditTextMode(int inputType){
        editText.setVisibility(VISIBLE);
        editText.setInputType(inputType);
    }

    /**
     * Keeps moreIcon and switchBtn mutually exclusive, overriding whatever showRightText or the
     * showMoreIcon attribute set for moreIcon.
     */
    public void setHaveBtn(boolean haveBtn) {
        this.haveBtn = haveBtn;
        if (haveBtn) {
            switchBtn.setVisibility(VISIBLE);
            moreIcon.setVisibility(View.GONE);
        } else {
            switchBtn.setVisibility(View.GONE);
            moreIcon.setVisibility(VISIBLE);
        }
    }

    /**
     * A null listener returns early and leaves existing click handlers untouched. Otherwise the
     * whole row's click listener is replaced: tapping the row flips the switch and reports the new
     * state, while tapping the switch reports its state as read after the click.
     */
    public void setSwitchButtonClickListener(SwitchClickListener listener){
        if (listener == null) {
            return;
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchBtn.setChecked(!switchBtn.isChecked());
                listener.onChecked(switchBtn.isChecked());
            }
        });
        switchBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchBtn.setChecked(switchBtn.isChecked());
                listener.onChecked(switchBtn.isChecked());
            }
        });
    }

    public ItemMenuView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as root attaches the inflated children directly to this RelativeLayout, so
        // the returned view is this itself and binding searches its children.
        View view = LayoutInflater.from(context).inflate(R.layout.item_menu, this);
        ButterKnife.bind(this, view);

        // Without attributes nothing below runs, so every child keeps the visibility and content
        // declared in item_menu.
        if (attrs != null) {
            // The numeric indices are positions in the R.styleable.ItemMenuView array, so they
            // must match its attribute order; -1 marks a missing icon resource and c_a_red is the
            // fallback icon color.
            TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.ItemMenuView);
            iconText = tArray.getString(0);
            rightText = tArray.getString(4);
            titleText = tArray.getString(9);
            subTitleText = tArray.getString(5);
            iconColor = tArray.getColor(1, getResources().getColor(R.color.c_a_red));
            showLine = tArray.getBoolean(2, false);
            haveBtn = tArray.getBoolean(6, false);
            switchChecked = tArray.getBoolean(8, false);
            iconResId = tArray.getResourceId(7, -1);
            showMoreIcon = tArray.getBoolean(3, true);
            tArray.recycle();

            // A text icon takes priority: with both iconText and iconResId set, the font icon is
            // shown and imgView is hidden; with neither, the whole icon area is gone.
            if (TextUtils.isEmpty(iconText) && iconResId == -1) {
                iconLayout.setVisibility(GONE);
            } else {
                iconLayout.setVisibility(VISIBLE);
                if (!TextUtils.isEmpty(iconText)) {
                    imgView.setVisibility(GONE);
                    icon.setVisibility(VISIBLE);
                    icon.setText(iconText);

                    icon.setColor(iconColor);
                } else if (iconResId != -1) {
                    icon.setVisibility(GONE);
                    imgView.setVisibility(VISIBLE);
                    imgView.setImageURI("res:///" + iconResId);
                }
            }

            // An empty rightText leaves the layout's own text in rightTv, and rightTv's visibility
            // is not touched here.
            titleTv.setText(titleText);
            if (!TextUtils.isEmpty(rightText)){
                rightTv.setText(rightText);
            }
            if (TextUtils.isEmpty(subTitleText)) {
                subTitleTv.setVisibility(GONE);
            } else {
                subTitleTv.setText(subTitleText);
                subTitleTv.setVisibility(VISIBLE);
            }
            if (showLine) {
                line.setVisibility(VISIBLE);
            } else {
                line.setVisibility(GONE);
            }
            // The haveBtn branch below sets this visibility again, so after construction moreIcon
            // is visible exactly when haveBtn is false.
            if (showMoreIcon) {
                moreIcon.setVisibility(VISIBLE);
            } else {
                moreIcon.setVisibility(GONE);
            }
            switchBtn.setChecked(switchChecked);
            if (haveBtn) {
                switchBtn.setVisibility(VISIBLE);
                moreIcon.setVisibility(View.GONE);
            } else {
                switchBtn.setVisibility(View.GONE);
                moreIcon.setVisibility(VISIBLE);
            }
        }
    }

    public interface  SwitchClickListener{
        void onChecked(boolean checked);
    }
}
