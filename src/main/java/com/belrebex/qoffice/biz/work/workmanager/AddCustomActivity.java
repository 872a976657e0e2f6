/*
 * Lets the user name a new custom group and arrange its shortcuts before saving it. The HomeCardVo
 * given to launch is read back in onCreate. Its shortcut list is the one store shared by the
 * adapter, the drag callback and the remove buttons, so reordering and removing edit the card in
 * place. complete validates the name, sets it on that card and saves it, then posts an
 * EventUpdateWorkManager and closes.
 */
package com.belrebex.qoffice.biz.work.workmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.recyclerview.drag.DragItemCallback;
import com.belrebex.component.widget.recyclerview.drag.ItemTouchAdapter;
import com.belrebex.core.eventbus.EventUpdateWorkManager;
import com.belrebex.qoffice.biz.work.cache.WorkCache;
import com.belrebex.qoffice.biz.work.homepage.WorkCardRepository;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.model.WorkMapper;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;

public class AddCustomActivity extends AppBaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.edt_name)
    EditText mEdtName;

    private HomeCardVo homeCardVo;

    /**
     * 启动方法
     */
    public static void launch(Context context, HomeCardVo homeCardVo) {
        Intent intent = new Intent(context, AddCustomActivity.class);
        // The key "homeCardVo" must match the one read in onCreate, where the card is read back as
        // a Serializable extra.
        intent.putExtra("homeCardVo", homeCardVo);
        context.startActivity(intent);
    }

    @OnClick(R.id.title_btn)
    void complete(View view) {
        // The text is trimmed first, so a name of only spaces counts as empty and leading or
        // trailing spaces never reach the duplicate check.
        final String name = mEdtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showResToast(this, R.string.work_manager_input_group_title);
            return;
        }
        if (!CommonUtils.isLettersChineseDigits(name)) {
            ToastUtils.showResToast(this, R.string.name_legal_rule);
            return;
        }
        // Rejects a name already held in WorkManagerActivity.selectedCardNames. The match is
        // exact, so names that differ in case or inner spacing pass.
        if (WorkManagerActivity.selectedCardNames.contains(name)) {
            ToastUtils.showResToast(this, R.string.work_manager_name_repeat);
            return;
        }

        homeCardVo.setName(name);

        showLoading();
        // The card is mapped to the request form with its current shortcut order and removals,
        // then saved on the IO scheduler. The subscription is added to the inherited disposables.
        disposables.add(WorkCardRepository.getInstance().saveOrgCard(WorkCache.buildHomeRequest(), WorkMapper.INSTANCE.voToAce(homeCardVo))
                .compose(RxSchedulers.applyIoCompletable()).subscribe(() -> {
                    ToastUtils.showResToast(AddCustomActivity.this, R.string.add_success);
                    hideLoading();
                    // Posted before finish, so subscribers to EventUpdateWorkManager learn of the
                    // save.
                    EventBus.getDefault().post(new EventUpdateWorkManager());
                    finish();
                }, e -> {
                    hideLoading();
                    // Only the message passed on by ErrorHandler is shown, and the activity stays
                    // open so the user can edit and retry.
                    ErrorHandler.dispatchError(e, (__, msg) -> showMessage(msg));
                }));
    }

    @Override
    public int getLayoutId() {
        // The layout must hold rv_list, edt_name and title_btn, because the generated binding
        // looks them up as required views.
        return R.layout.activity_add_custom;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBackButton();

        // The card comes only from the launching intent. A null shortcut list is replaced with an
        // empty one so getItemCount, swap and remove never meet null.
        homeCardVo = (HomeCardVo) getIntent().getSerializableExtra("homeCardVo");
        if (null == homeCardVo.getShortCuts()) {
            homeCardVo.setShortCuts(new ArrayList<>());
        }
        mRvList.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new CustomAdapter();
        mRvList.setAdapter(adapter);

        DragItemCallback callback = new DragItemCallback(adapter) {
            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }
        };

        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRvList);
    }

    private ItemTouchHelper itemTouchHelper;
    private CustomAdapter adapter;

    class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> implements ItemTouchAdapter {

        @Override
        public int getItemCount() {
            return homeCardVo.getShortCuts().size();
        }

        @Override
        public void onItemDismiss(int position) {

        }

        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            // Swaps the two entries in the card's list so the order saved by complete matches what
            // the grid shows. Returning true accepts the move.
            Collections.swap(homeCardVo.getShortCuts(), fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.bind(homeCardVo.getShortCuts().get(position));
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(AddCustomActivity.this).inflate(R.layout.item_common_tool, parent, false));
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.icon_view)
            SimpleDraweeView mIconView;
            @BindView(R.id.status_fi)
            FontIconWidget mStatusFi;
            @BindView(R.id.name_tv)
            TextView mNameTv;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                // The status icon and its caution color are the same on every row, so they are set
                // once per holder rather than in bind.
                mStatusFi.setText(R.string.icon_font_suoxiao);
                mStatusFi.setBackColor(getResources().getColor(R.color.c_caution));
            }

            void bind(Shortcut shortcut) {
                CommonUtils.setImagePath(mIconView, shortcut.getIcon());
                mNameTv.setText(shortcut.getName());

                // A fresh listener is set on every bind, so a recycled holder removes the shortcut
                // it shows now and not one bound earlier.
                mStatusFi.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        homeCardVo.getShortCuts().remove(shortcut);
                        // getAdapterPosition still gives the row's position from before the
                        // removal, because the adapter has not yet been told of it, so the right
                        // row is animated out.
                        adapter.notifyItemRemoved(getAdapterPosition());
                    }
                });
            }
        }
    }
}
