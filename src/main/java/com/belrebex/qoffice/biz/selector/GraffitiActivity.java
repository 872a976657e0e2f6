/*
 * Edits a picture in an IMGView canvas with doodle, mosaic, crop and text tools, then saves the
 * result as a JPEG and returns its path. start passes the image path as the "url" extra, and
 * onCreate binds the views, decodes that file into the canvas and sets the default pen colour and
 * mosaic size. Tool buttons toggle the canvas mode, and syncModeUi mirrors that mode in the radio
 * group and the secondary toolbar. Finishing asks for storage permission first; saveAndFinish then
 * writes the file and sets the "editPath" result. Canvas state changes slide the title bar and
 * bottom toolbar out of view or back in.
 */
package com.belrebex.qoffice.biz.selector;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrebex.base.analytics.event.DotEvent;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.graffitiview.GraffitiCallback;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.BitmapUtils;
import com.belrebex.qoffice.biz.selector.imaging.TextInputDialog;
import com.belrebex.qoffice.biz.selector.imaging.core.GraffitiItem;
import com.belrebex.qoffice.biz.selector.imaging.core.IMGMode;
import com.belrebex.qoffice.biz.selector.imaging.view.IMGColorGroup;
import com.belrebex.qoffice.biz.selector.imaging.view.IMGColorRadio;
import com.belrebex.qoffice.biz.selector.imaging.view.IMGView;
import com.belrebex.sdcy.R;

import java.io.File;
import java.util.UUID;

public class GraffitiActivity extends SwipeBackActivity implements RadioGroup.OnCheckedChangeListener, TextInputDialog.OnTextEnteredListener, DialogInterface.OnShowListener, DialogInterface.OnDismissListener {


    private String        imagePath;
    private Unbinder      unbinder;
    private TextInputDialog textDialog;

    /**
     * animateToolsIn sets this to true at its start, but animateToolsOut sets it to false only
     * when its animation ends. A state change during a slide-out therefore runs the slide-out
     * again.
     */
    private boolean toolsVisible = true; //工具栏是否可视

    /**
     * Each state change reported by the canvas toggles the toolbars, choosing the direction from
     * toolsVisible.
     */
    private GraffitiCallback touchListener = new GraffitiCallback() {
        @Override
        public void onStateChanged() {
            if (toolsVisible) {
                animateToolsOut();
            } else {
                animateToolsIn();
            }
        }
    };

    @BindView(R.id.title_layout)
    TitleTopBar    mTiTleLayout;
    @BindView(R.id.txt_finish)
    TextView       mTxtFinish;
    @BindView(R.id.rb_doodle)
    RadioButton    mRbDoodle;
    @BindView(R.id.btn_text)
    ImageButton    mBtnText;
    @BindView(R.id.rb_mosaic)
    RadioButton    mRbMosaic;
    @BindView(R.id.btn_clip)
    ImageButton    mBtnClip;
    @BindView(R.id.show_Linear_layout)
    RadioGroup     mShowLinearLayout;
    @BindView(R.id.show_layout)
    RelativeLayout mShowLayout;
    @BindView(R.id.image_canvas)
    IMGView        mImageCanvas;
    @BindView(R.id.ib_clip_rotate)
    ImageButton    mIbClipRotate;
    @BindView(R.id.ib_clip_cancel)
    ImageButton    mIbClipCancel;
    @BindView(R.id.tv_clip_reset)
    TextView       mTvClipReset;
    @BindView(R.id.ib_clip_done)
    ImageButton    mIbClipDone;
    @BindView(R.id.vs_op)
    ViewSwitcher   mVsOp;
    @BindView(R.id.cr_red)
    IMGColorRadio  mCrRed;
    @BindView(R.id.cg_colors)
    IMGColorGroup  mCgColors;
    @BindView(R.id.vs_op_sub)
    ViewSwitcher   mVsOpSub;
    @BindView(R.id.btn_undo)
    ImageButton    mBtnUndo;
    @BindView(R.id.layout_op_sub)
    LinearLayout   mLayoutOpSub;
    @BindView(R.id.cr_blue)
    IMGColorRadio  mCrBlue;
    @BindView(R.id.cr_green)
    IMGColorRadio  mCrGreen;
    @BindView(R.id.cr_black)
    IMGColorRadio  mCrBlack;
    @BindView(R.id.cg_mosaic_size_1)
    IMGColorRadio  mCgMosaicSize1;
    @BindView(R.id.cg_mosaic_size_2)
    IMGColorRadio  mCgMosaicSize2;
    @BindView(R.id.cg_mosaic_size_3)
    IMGColorRadio  mCgMosaicSize3;
    @BindView(R.id.cg_mosaic_size)
    IMGColorGroup  mCgMosaicSize;

    /**
     * Reports tagpictureClick on every launch. The edit result comes back to the caller's
     * onActivityResult under requestCode.
     */
    public static void start(Activity from, String url, int requestCode) {
        Intent intent = new Intent(from, GraffitiActivity.class);
        intent.putExtra("url", url);
        from.startActivityForResult(intent, requestCode);

        DotClickReporter.report(UsageEvents.tagpictureClick);
    }

    /**
     * 切换图片编辑模式
     *
     * @param clickMode 被点击按钮的模式
     */
    public void toggleMode(IMGMode clickMode) {
        // Clicking the button of the active mode turns the mode off. For example, mode DOODLE plus
        // a DOODLE click gives NONE, which clears the radio group and hides the secondary bar.
        IMGMode mode = mImageCanvas.getMode();
        if (mode == clickMode) {
            clickMode = IMGMode.NONE;
        }
        mImageCanvas.setMode(clickMode);
        syncModeUi();
        // Only entering CLIP switches the main toolbar to page 1; leaving it is handled by
        // cancelClip and confirmClip.
        if (clickMode == IMGMode.CLIP) {
            // 切换页面
            showToolsPage(1);
        }
    }

    /**
     * 重置裁剪
     */
    public void resetClip() {
        mImageCanvas.resetClip();
    }

    /**
     * 旋转裁剪
     */
    public void rotateClip() {
        mImageCanvas.doRotate();
    }

    /**
     * 取消裁剪
     */
    public void cancelClip() {
        mImageCanvas.cancelClip();
        // The page follows whatever mode the canvas reports after cancelling: page 1 if it is
        // still CLIP, otherwise page 0.
        showToolsPage(mImageCanvas.getMode() == IMGMode.CLIP ? 1 : 0);
    }

    /**
     * 确认裁剪
     */
    public void confirmClip() {
        mImageCanvas.doClip();
        // Same page choice as cancelClip, read after the clip has been applied.
        showToolsPage(mImageCanvas.getMode() == IMGMode.CLIP ? 1 : 0);
    }

    /**
     * 显示文本输入对话框
     */
    public void showTextDialog() {
        // The dialog is built once and reused, with this activity as its text, show and dismiss
        // listener.
        if (textDialog == null) {
            textDialog = new TextInputDialog(this, this);
            textDialog.setOnShowListener(this);
            textDialog.setOnDismissListener(this);
        }
        textDialog.show();
    }

    /**
     * 撤销操作
     */
    public void undo() {
        IMGMode mode = mImageCanvas.getMode();
        // Only DOODLE and MOSAIC have an undo; in NONE or CLIP the call does nothing.
        if (mode == IMGMode.DOODLE) {
            mImageCanvas.undoDoodle();
        } else if (mode == IMGMode.MOSAIC) {
            mImageCanvas.undoMosaic();
        }
    }

    @Override
    public void onTextEntered(GraffitiItem textItem) {
        mImageCanvas.addTextItem(textItem);
    }

    /**
     * 显示主工具栏中的一个页面
     *
     * @param which 页面索引，传入负数时不切换
     */
    public void showToolsPage(int which) {
        if (which >= 0) {
            mVsOp.setDisplayedChild(which);
        }
    }

    /**
     * 显示二级工具栏中的一个页面
     *
     * @param which 页面索引，或者传入-1表示不显示
     */
    public void showSubPage(int which) {
        if (which < 0) {
            mLayoutOpSub.setVisibility(View.GONE);
        } else {
            mVsOpSub.setDisplayedChild(which);
            mLayoutOpSub.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新涂鸦模式界面状态
     */
    public void syncModeUi() {
        IMGMode mode = mImageCanvas.getMode();
        // CLIP has no case here, so the radio group and secondary bar keep their previous state
        // while cropping. Sub page 0 pairs with doodle and sub page 1 with mosaic.
        switch (mode) {
            case DOODLE:
                mShowLinearLayout.check(R.id.rb_doodle);
                showSubPage(0);
                break;
            case MOSAIC:
                mShowLinearLayout.check(R.id.rb_mosaic);
                showSubPage(1);
                break;
            case NONE:
                mShowLinearLayout.clearCheck();
                showSubPage(-1);
                break;
        }
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // This listener serves both the mosaic-size group and the colour group. Any group whose id
        // is not cg_mosaic_size is treated as the colour group.
        if (group.getId() == R.id.cg_mosaic_size) {
            float size;
            // The first, second and third options give sizes 42, 52 and 72; an unknown id falls
            // back to 42.
            switch (checkedId) {
                case R.id.cg_mosaic_size_2:
                    size = 52.0f;
                    break;
                case R.id.cg_mosaic_size_3:
                    size = 72.0f;
                    break;
                case R.id.cg_mosaic_size_1:
                default:
                    size = 42.0f;
                    break;
            }
            mImageCanvas.setMascSize(size);
        } else {
            // Red is the default event, so both red and any unmatched id report redlabelClick.
            DotEvent event = UsageEvents.redlabelClick;
            switch (checkedId) {
                case R.id.cr_blue:
                    event = UsageEvents.bluelabelClick;
                    break;
                case R.id.cr_green:
                    event = UsageEvents.greenlabelClick;
                    break;
                case R.id.cr_black:
                    event = UsageEvents.blacklabelClick;
                    break;
                case R.id.cr_red:
                default:
                    break;
            }
            // The pen colour comes from the colour group's checked colour, not from checkedId.
            mImageCanvas.setPenColor(mCgColors.getCheckColor());
            DotClickReporter.report(event);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rb_doodle) {
            toggleMode(IMGMode.DOODLE);

        } else if (id == R.id.btn_text) {
            showTextDialog();
        } else if (id == R.id.rb_mosaic) {
            toggleMode(IMGMode.MOSAIC);
        } else if (id == R.id.btn_clip) {
            toggleMode(IMGMode.CLIP);
        } else if (id == R.id.btn_undo) {
            undo();
        } else if (id == R.id.txt_finish) {
            // The flag is set before asking and cleared in both outcomes. Saving happens only if
            // WRITE_EXTERNAL_STORAGE is granted.
            setSkipLockCheck(true);
            // On grant the edit is saved and the activity closes. On denial only a toast is shown
            // and the editor stays open.
            CommonUtils.requestPermissions(this, "想获取您的存储权限", "以便您能将读取本地存储的图片和文件，或将聊天、应用内的图片或附件保存至本地", new DataCallback() {
                @Override
                public void onDataReceived(Object object) {
                    GraffitiActivity.this.setSkipLockCheck(false);
                    saveAndFinish();
                }

                @Override
                public void onException(int error, String des) {
                    GraffitiActivity.this.setSkipLockCheck(false);
                    Toast.makeText(GraffitiActivity.this, "请开启存储权限！", Toast.LENGTH_LONG).show();
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (id == R.id.tv_cancel) {
            // ignored
        } else if (id == R.id.ib_clip_cancel) {
            cancelClip();
        } else if (id == R.id.ib_clip_done) {
            confirmClip();

        } else if (id == R.id.tv_clip_reset) {
            resetClip();

        } else if (id == R.id.ib_clip_rotate) {
            rotateClip();

        }
    }

    private void saveAndFinish() {
        // A null bitmap ends the editor with RESULT_CANCELED and no data.
        Bitmap bitmap = mImageCanvas.saveBitmap();
        if (bitmap != null) {
            String dir = FileHelper.getAppDownloadDir();
            // A random UUID name gives each save its own file, written as dir/uuid.jpg at JPEG
            // quality 100.
            String filename = UUID.randomUUID().toString() + ".jpg";
            // If writing fails, no result is set before finish, so the caller receives the default
            // RESULT_CANCELED with no data.
            if (BitmapUtils.saveJpeg(dir + File.separator + filename, bitmap, 100)) {
                CommonUtils.insertImage(this, dir, filename);
                Intent intent = new Intent();
                intent.putExtra("editPath", dir + File.separator + filename);
                setResult(RESULT_OK, intent);
            }
            finish();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graffiti);
        unbinder = ButterKnife.bind(this);
        initBackButton();

        // Back on the title bar finishes without setting a result, which the caller sees as
        // cancelled.
        mTiTleLayout.setBackOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imagePath = getIntent().getStringExtra("url");
        initCanvas();
        // Setting a click listener, even a null one, marks the layout clickable. Taps on the
        // toolbar area are then consumed there and do not reach the views beneath it.
        mShowLayout.setOnClickListener(null);
    }

    private void initCanvas() {
        mImageCanvas.setImageBitmap(BitmapUtils.decodeFileIfExists(imagePath));
        // Listeners are attached before the check calls so that those calls reach
        // onCheckedChanged. That pushes size 42 and the red pen colour into the canvas.
        mCgColors.setOnCheckedChangeListener(this);
        mCgMosaicSize.setOnCheckedChangeListener(this);

        mCgMosaicSize.check(R.id.cg_mosaic_size_1);
        mCgColors.check(R.id.cr_red);
        mTxtFinish.setOnClickListener(this);
        mImageCanvas.setTouchListener(touchListener);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls every bound view field; calling it a second time throws.
        unbinder.unbind();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // The main toolbar is hidden while the text dialog shows and is restored when it is
        // dismissed.
        mVsOp.setVisibility(View.GONE);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        mVsOp.setVisibility(View.VISIBLE);
    }

    private void animateToolsOut() {
        AnimatorSet set = new AnimatorSet();
        // Both bars move by their own height together over 300 ms: the title bar up and the bottom
        // layout down.
        Animator bottomOut = ObjectAnimator.ofFloat(mTiTleLayout, "translationY", 0f, -mTiTleLayout.getHeight());
        bottomOut.setDuration(300);
        Animator topOut = ObjectAnimator.ofFloat(mShowLayout, "translationY", 0f, mShowLayout.getHeight());
        topOut.setDuration(300);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                toolsVisible = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.playTogether(bottomOut, topOut);
        set.start();

    }

    private void animateToolsIn() {
        // Set before the animation starts, unlike animateToolsOut, which clears the flag only when
        // its animation ends.
        toolsVisible = true;
        AnimatorSet set = new AnimatorSet();
        Animator bottomIn = ObjectAnimator.ofFloat(mTiTleLayout, "translationY", -mTiTleLayout.getHeight(), 0f);
        bottomIn.setDuration(300);
        Animator topIn = ObjectAnimator.ofFloat(mShowLayout, "translationY", mShowLayout.getHeight(), 0f);
        topIn.setDuration(300);
        set.playTogether(bottomIn, topIn);
        set.start();

    }
}
