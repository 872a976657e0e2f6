/*
 * Lists the user's custom stickers in a four-column grid and lets them add new ones, delete a
 * selection or move a selection to the front. mSmiles holds the shown stickers and mSelectedSmiles
 * the ones picked in edit mode; onCreate hands both lists to CustomSmileAdapter, so every change
 * here edits those same lists and then calls a notify method. Deletes and moves go to the custom
 * smile source first and change the local lists only in the success callback. New stickers arrive
 * as EventAddSmile posts on the event bus.
 */
package com.belrebex.qoffice.biz.im;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.db.entity.CustomSmileEntity;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.eventbus.EventAddSmile;
import com.belrebex.qoffice.biz.im.adapter.CustomSmileAdapter;
import com.belrebex.qoffice.biz.im.adapter.SpacingItemDecoration;
import com.belrebex.qoffice.biz.im.chat.CustomSmileStore;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义表情
 */
public class CustomSmileActivity extends SwipeBackActivity implements View.OnClickListener {
    @BindView(R.id.edit)
    TextView mEditTv;
    @BindView(butterknife.R.id.title)
    TextView mTopTv;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleView;
    @BindView(R.id.bottom)
    View mBottomView;
    @BindView(R.id.lefttext)
    TextView mFrontView;
    @BindView(R.id.righttext)
    TextView mDeleteTv;
    /**
     * Shared with the adapter by reference, as is mSelectedSmiles; reassigning either field would
     * leave the adapter drawing the old list.
     */
    private List<CustomSmileEntity> mSmiles = new ArrayList<>();
    private List<CustomSmileEntity> mSelectedSmiles = new ArrayList<>();
    private CustomSmileAdapter mAdapter;
    /**
     * Each grid cell carries its adapter position as an Integer tag; a view or tag that is null is
     * ignored.
     */
    private View.OnClickListener mItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view != null && view.getTag() != null) {
                int pos = (Integer) view.getTag();
                // In edit mode a tap toggles that sticker in or out of the selection, then
                // refreshes only that cell and the bottom buttons.
                if (mAdapter.isEditMode()) {
                    if (mSelectedSmiles.contains(mSmiles.get(pos))) {
                        mSelectedSmiles.remove(mSmiles.get(pos));
                    } else {
                        mSelectedSmiles.add(mSmiles.get(pos));
                    }
                    mAdapter.notifyItemChanged(pos);
                    updateDeleteButton();
                } else {
                    // Outside edit mode, taps on loaded stickers do nothing. Only a position at or
                    // past mSmiles.size() goes on, e.g. position 5 with 5 stickers, and it opens
                    // the picture picker only once checkSmileCount accepts the current count.
                    if (pos < mSmiles.size()) {
                        return;
                    }
                    CustomSmileStore store = ServiceLocator.getInstance().getCustomSmileStorage();
                    if (store.checkSmileCount(CustomSmileActivity.this, mSmiles.size())) {
                        MultiPictureSelectorActivity.launchFromContext(CustomSmileActivity.this);
                    }
                }

            }
        }
    };

    /**
     * Reads the stickers once from the source; a null result leaves the list empty, and the title
     * then shows a count of 0. The bottom bar starts hidden because the screen opens outside edit
     * mode.
     */
    private void loadSmiles() {
        List<CustomSmileEntity> smiles = AppDataManager.getInstance().getCustomSmileSource().getSmiles();
        if (smiles != null) {
            mSmiles.addAll(smiles);
        }
        updateTitle();
        mBottomView.setVisibility(View.GONE);
    }


    /**
     * Sends only the icon ids of the selection; the local lists stay unchanged until the source
     * reports success.
     */
    private void deleteSelectedSmiles() {
        showProgressDialog();
        ArrayList<Long> icons = new ArrayList<>();
        for (CustomSmileEntity smile : mSelectedSmiles) {
            icons.add(smile.getIconId());
        }
        AppDataManager.getInstance().getCustomSmileSource().deleteSmiles(icons, new DataCallback2<Void>(this) {
            @Override
            protected void onDataSuccess(Void data) {
                hideProgressDialog();
                // Stickers are removed from mSmiles before the selection is cleared, because this
                // loop reads the selection.
                for (CustomSmileEntity smile : mSelectedSmiles) {
                    mSmiles.remove(smile);
                }
                mSelectedSmiles.clear();
                mAdapter.notifyDataSetChanged();
                ToastUtils.showTextToast(CustomSmileActivity.this, getString(R.string.delete_success));
                // Deleting is reached only from edit mode, so this call takes an emptied screen
                // back to normal mode and hides the bottom bar.
                if (mSmiles.size() == 0) {//全部删掉了表情
                    swithMode();
                }
                updateDeleteButton();
                updateTitle();
            }
        });
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CustomSmileActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The title is the label followed by the count formatted into R.string.number; e.g. 12
     * stickers fill that string with "12".
     */
    private void updateTitle() {
        mTopTv.setText(getString(R.string.custom_smile) + getString(R.string.number, mSmiles.size() + ""));
    }

    /**
     * Delete and move-to-front are enabled together only when at least one sticker is selected.
     * With 3 selected, the delete label carries the count 3; with 0, both buttons are disabled and
     * greyed.
     */
    public void updateDeleteButton() {
        int size = mSelectedSmiles.size();
        if (size >= 1) {
            mDeleteTv.setText(getString(R.string.delete) + getString(R.string.number, size + ""));
            mDeleteTv.setEnabled(true);
            mFrontView.setEnabled(true);
            mDeleteTv.setTextColor(getResources().getColor(R.color.c_brand));
            mFrontView.setTextColor(getResources().getColor(R.color.c_dark));
        } else {
            mDeleteTv.setText(getString(R.string.delete));
            mDeleteTv.setEnabled(false);
            mFrontView.setEnabled(false);
            mDeleteTv.setTextColor(getResources().getColor(R.color.c_gray4));
            mFrontView.setTextColor(getResources().getColor(R.color.c_gray4));
        }
    }

    /**
     * Does nothing on an empty selection; otherwise the delete runs only after the user confirms
     * the dialog.
     */
    @OnClick(R.id.righttext)
    void delete() {
        if (mSelectedSmiles.size() == 0) {
            return;
        }
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitleText(getString(R.string.confirm_delete_emotion));
        commonDialog.setCancelText(getString(R.string.cancel));
        commonDialog.setConfirmText(getString(R.string.confirm));
        commonDialog.setConfirmListener(new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                deleteSelectedSmiles();
            }
        });
        commonDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customsmile);
        // Views must be bound before any field is used. loadSmiles runs last because it writes to
        // mTopTv and mBottomView.
        ButterKnife.bind(this);
        initBack();
        // Registered here and unregistered in onDestroy, so EventAddSmile posts reach
        // onEventMainThread only while the screen exists.
        EventBus.getDefault().register(this);
        mAdapter = new CustomSmileAdapter(this, mSmiles, mSelectedSmiles, mItemClickListener);
        mRecycleView.setAdapter(mAdapter);
        mRecycleView.addItemDecoration(new SpacingItemDecoration(this));
        mRecycleView.setLayoutManager(new GridLayoutManager(this, 4));
        loadSmiles();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Ignores a null entity and any entity whose icon id is already listed, so the same sticker
     * posted twice shows once.
     */
    public void onEventMainThread(EventAddSmile eventAddSmile) {
        if (eventAddSmile.entity != null) {
            for (CustomSmileEntity smile : mSmiles) {
                if (smile.getIconId() == eventAddSmile.entity.getIconId()) {
                    return;
                }
            }
            mSmiles.add(eventAddSmile.entity);
            mAdapter.notifyDataSetChanged();
            updateTitle();
        }

    }

    /**
     * Acts only on a non-empty selection. The local order changes after the source confirms; a
     * failure only hides the progress dialog and keeps the selection.
     */
    @OnClick(R.id.lefttext)
    void setFront() {
        if (mSelectedSmiles.size() > 0) {
            showProgressDialog();
            AppDataManager.getInstance().getCustomSmileSource().moveSmilesToFront(mSelectedSmiles, new DataCallback2<Void>(this) {
                @Override
                protected void onDataSuccess(Void data) {
                    hideProgressDialog();
                    // Walking the selection backwards and inserting each item at index 0 keeps
                    // selection order at the front. With selection [A, B] in [X, A, Y, B], the
                    // list becomes [B, X, A, Y], then [A, B, X, Y].
                    for (int i = mSelectedSmiles.size() - 1; i >= 0; i--) {
                        CustomSmileEntity smile = mSelectedSmiles.get(i);
                        mSmiles.remove(smile);
                        mSmiles.add(0, smile);
                    }
                    mSelectedSmiles.clear();
                    updateDeleteButton();
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onException(int error, String message) {
                    super.onException(error, message);
                    hideProgressDialog();
                }
            });
        }
    }

    /**
     * The mode is read from the button's current text, so that text must be exactly the edit or
     * the finish string. Entering edit mode clears any old selection and resets the buttons;
     * leaving it only hides the bar.
     */
    @OnClick(R.id.edit)
    void swithMode() {
        String tip = mEditTv.getText().toString();
        if (getString(R.string.edit).equals(tip)) {
            mEditTv.setText(getString(R.string.finish));
            mAdapter.setEditMode(1);
            mBottomView.setVisibility(View.VISIBLE);
            mSelectedSmiles.clear();
            updateDeleteButton();
        } else {
            mEditTv.setText(getString(R.string.edit));
            mAdapter.setEditMode(0);
            mBottomView.setVisibility(View.GONE);
        }
    }
}
