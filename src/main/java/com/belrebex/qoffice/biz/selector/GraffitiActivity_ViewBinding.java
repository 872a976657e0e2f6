/*
 * Connects GraffitiActivity's @BindView fields to their views and releases them again.
 * ButterKnife.bind in the activity's onCreate reaches this constructor, which looks up each id
 * under source, checks its type and stores it in the matching field. unbind nulls those same
 * fields when the activity is destroyed. Each field assigned in the constructor has a matching
 * line in unbind, so the two lists must change together.
 */
package com.belrebex.qoffice.biz.selector;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.qoffice.biz.selector.imaging.view.IMGColorGroup;
import com.belrebex.qoffice.biz.selector.imaging.view.IMGColorRadio;
import com.belrebex.qoffice.biz.selector.imaging.view.IMGView;
import com.belrebex.sdcy.R;

public class GraffitiActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which also makes it the guard against a second unbind.
     */
    private GraffitiActivity target;

    public GraffitiActivity_ViewBinding(GraffitiActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field (the quoted text) when the
        // id is missing under source or the view has another type. A layout lacking any of these
        // 26 ids therefore stops the activity during onCreate.
        target.mTiTleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTiTleLayout'", TitleTopBar.class);
        target.mTxtFinish = Utils.findRequiredViewAsType(source, R.id.txt_finish, "field 'mTxtFinish'", TextView.class);
        target.mRbDoodle = Utils.findRequiredViewAsType(source, R.id.rb_doodle, "field 'mRbDoodle'", RadioButton.class);
        target.mBtnText = Utils.findRequiredViewAsType(source, R.id.btn_text, "field 'mBtnText'", ImageButton.class);
        target.mRbMosaic = Utils.findRequiredViewAsType(source, R.id.rb_mosaic, "field 'mRbMosaic'", RadioButton.class);
        target.mBtnClip = Utils.findRequiredViewAsType(source, R.id.btn_clip, "field 'mBtnClip'", ImageButton.class);
        target.mShowLinearLayout = Utils.findRequiredViewAsType(source, R.id.show_Linear_layout, "field 'mShowLinearLayout'", RadioGroup.class);
        target.mShowLayout = Utils.findRequiredViewAsType(source, R.id.show_layout, "field 'mShowLayout'", RelativeLayout.class);
        target.mImageCanvas = Utils.findRequiredViewAsType(source, R.id.image_canvas, "field 'mImageCanvas'", IMGView.class);
        target.mIbClipRotate = Utils.findRequiredViewAsType(source, R.id.ib_clip_rotate, "field 'mIbClipRotate'", ImageButton.class);
        target.mIbClipCancel = Utils.findRequiredViewAsType(source, R.id.ib_clip_cancel, "field 'mIbClipCancel'", ImageButton.class);
        target.mTvClipReset = Utils.findRequiredViewAsType(source, R.id.tv_clip_reset, "field 'mTvClipReset'", TextView.class);
        target.mIbClipDone = Utils.findRequiredViewAsType(source, R.id.ib_clip_done, "field 'mIbClipDone'", ImageButton.class);
        target.mVsOp = Utils.findRequiredViewAsType(source, R.id.vs_op, "field 'mVsOp'", ViewSwitcher.class);
        target.mCrRed = Utils.findRequiredViewAsType(source, R.id.cr_red, "field 'mCrRed'", IMGColorRadio.class);
        target.mCgColors = Utils.findRequiredViewAsType(source, R.id.cg_colors, "field 'mCgColors'", IMGColorGroup.class);
        target.mVsOpSub = Utils.findRequiredViewAsType(source, R.id.vs_op_sub, "field 'mVsOpSub'", ViewSwitcher.class);
        target.mBtnUndo = Utils.findRequiredViewAsType(source, R.id.btn_undo, "field 'mBtnUndo'", ImageButton.class);
        target.mLayoutOpSub = Utils.findRequiredViewAsType(source, R.id.layout_op_sub, "field 'mLayoutOpSub'", LinearLayout.class);
        target.mCrBlue = Utils.findRequiredViewAsType(source, R.id.cr_blue, "field 'mCrBlue'", IMGColorRadio.class);
        target.mCrGreen = Utils.findRequiredViewAsType(source, R.id.cr_green, "field 'mCrGreen'", IMGColorRadio.class);
        target.mCrBlack = Utils.findRequiredViewAsType(source, R.id.cr_black, "field 'mCrBlack'", IMGColorRadio.class);
        target.mCgMosaicSize1 = Utils.findRequiredViewAsType(source, R.id.cg_mosaic_size_1, "field 'mCgMosaicSize1'", IMGColorRadio.class);
        target.mCgMosaicSize2 = Utils.findRequiredViewAsType(source, R.id.cg_mosaic_size_2, "field 'mCgMosaicSize2'", IMGColorRadio.class);
        target.mCgMosaicSize3 = Utils.findRequiredViewAsType(source, R.id.cg_mosaic_size_3, "field 'mCgMosaicSize3'", IMGColorRadio.class);
        target.mCgMosaicSize = Utils.findRequiredViewAsType(source, R.id.cg_mosaic_size, "field 'mCgMosaicSize'", IMGColorGroup.class);
    }

    @Override
    public void unbind() {
        GraffitiActivity target = this.target;
        // A second unbind throws rather than silently repeating, because the first call already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Once target is cleared, the local copy is the only reference used below.
        this.target = null;

        // Nulling every view field releases the activity's hold on the views after destroy. Any
        // later code in GraffitiActivity that touches these fields would meet null.
        target.mTiTleLayout = null;
        target.mTxtFinish = null;
        target.mRbDoodle = null;
        target.mBtnText = null;
        target.mRbMosaic = null;
        target.mBtnClip = null;
        target.mShowLinearLayout = null;
        target.mShowLayout = null;
        target.mImageCanvas = null;
        target.mIbClipRotate = null;
        target.mIbClipCancel = null;
        target.mTvClipReset = null;
        target.mIbClipDone = null;
        target.mVsOp = null;
        target.mCrRed = null;
        target.mCgColors = null;
        target.mVsOpSub = null;
        target.mBtnUndo = null;
        target.mLayoutOpSub = null;
        target.mCrBlue = null;
        target.mCrGreen = null;
        target.mCrBlack = null;
        target.mCgMosaicSize1 = null;
        target.mCgMosaicSize2 = null;
        target.mCgMosaicSize3 = null;
        target.mCgMosaicSize = null;
    }
}
