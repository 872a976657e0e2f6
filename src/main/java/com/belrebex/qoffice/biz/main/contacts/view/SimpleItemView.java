/*
 * A contact row view that inflates item_simple_contact into itself and exposes its child views
 * through getters, so callers can fill in the icon, title, size, type and status. The one- and
 * two-argument constructors both chain into the three-argument one. That constructor inflates the
 * layout and then binds the annotated fields through ButterKnife, so the fields are only usable
 * once construction has finished. The icon, right and title layouts have no getters and can only
 * be reached from this package.
 */
package com.belrebex.qoffice.biz.main.contacts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class SimpleItemView extends RelativeLayout {
    /**
     * Fields are package-private, not private, because SimpleItemView_ViewBinding in this package
     * assigns them directly.
     */
    @BindView(R.id.org_icon)
    SimpleDraweeView orgIcon;
    @BindView(R.id.icon_layout)
    RelativeLayout iconLayout;
    @BindView(R.id.size_tv)
    TextView sizeTv;
    @BindView(R.id.arrow)
    FontIcon arrow;
    @BindView(R.id.right_layout)
    LinearLayout rightLayout;
    @BindView(R.id.org_name_tv)
    TextView titleTv;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.dept_icon)
    ImageView deptIcon;
    @BindView(R.id.status_img)
    ImageView statusImg;
    @BindView(R.id.manager_btn)
    View managerBtn;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.group_tv)
    View groupTv;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;

    public SimpleItemView(Context context) {
        // Chains to the two-argument constructor, which reaches the three-argument one, so every
        // construction path inflates and binds.
        this(context, null);
    }

    public FontIcon getArrow() {
        return arrow;
    }

    public ImageView getDeptIcon() {
        return deptIcon;
    }

    public View getGroupTv() {
        return groupTv;
    }

    public View getLine() {
        return line;
    }

    public View getManagerBtn() {
        return managerBtn;
    }

    public SimpleDraweeView getOrgIcon() {
        return orgIcon;
    }

    public TextView getSizeTv() {
        return sizeTv;
    }

    public ImageView getStatusImg() {
        return statusImg;
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public TextView getTypeTv() {
        return typeTv;
    }

    public View getVLine() {
        return vLine;
    }

    public SimpleItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Passing this as the root attaches the inflated children to this view; binding has to
        // come after, since the ids can only be found once they are inflated.
        View.inflate(context, R.layout.item_simple_contact, this);
        // Builds SimpleItemView_ViewBinding with this view as the source; the returned Unbinder is
        // dropped, so the fields stay set for the life of the view.
        ButterKnife.bind(this);
    }
}
