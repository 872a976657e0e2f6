/*
 * Shows one card's shortcuts as a horizontal list. bindCard builds a GroupAdapter over the card's
 * shortcut list and attaches it with a horizontal layout manager. The adapter places a blank cell
 * before the shortcuts and an edit cell after them, so adapter positions are offset by one against
 * the list. Tapping a shortcut icon either resolves a sales scene URL first or opens the shortcut
 * directly, and reports a click event either way. The edit cell opens the scene settings screen.
 * The outer activity is shared with the inner classes for inflating layouts and launching screens.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import com.belrebex.base.analytics.event.EventIds;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.work.WorkSceneSettingActivity;
import com.belrebex.qoffice.biz.work.homepage.SalesSceneRepository;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.sdcy.R;

import app.avatar.AvatarViewHolder;
import app.avatar.RunOnceHelper;

import java.util.List;

public class SceneGroupHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    private HomeCardVo cardData;
    private Activity activity;


    public SceneGroupHolder(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
    }

    public void bindCard(HomeCardVo cardData){
        this.cardData = cardData;
        // A new adapter and layout manager are created on every bind, so rebinding a recycled
        // holder replaces the previous card's list instead of updating it.
        GroupAdapter adapter = new GroupAdapter(cardData.getShortCuts());
        mRvList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mRvList.setAdapter(adapter);

        // On first display, nudge the list right and back to hint that it scrolls
        new RunOnceHelper(activity).runOnce("first_scroll_industry_group", () ->
                ThreadUtils.postDelayed(()->{
                    // The nudge moves 150 pixels, 3000 ms after bind. The reverse move is posted
                    // 1000 ms after that, so the net offset returns to zero unless the user
                    // scrolls in between.
                    mRvList.scrollBy(150, 0);
                    ThreadUtils.postDelayed(()->mRvList.scrollBy(-150, 0), 1000L);
                }, 3000L)
        );
    }

    class GroupAdapter extends RecyclerView.Adapter{

        /**
         * May be null; shortcutCount treats a null list as empty.
         */
        private List<Shortcut> shortcuts;

        public GroupAdapter(List<Shortcut> shortcuts) {
            this.shortcuts = shortcuts;
        }

        private int shortcutCount(){
            return shortcuts == null ? 0 : shortcuts.size();
        }

        @Override
        public int getItemCount() {
            // Adds two cells: the leading blank and the trailing edit button. Three shortcuts give
            // a count of 5, and a null list gives 2.
            return shortcutCount() +2;
        }

        /**
         * For three shortcuts, position 0 is type 3, positions 1 to 3 are type 1 and position 4 is
         * type 2. With no shortcuts, position 1 is already the edit cell.
         */
        @Override
        public int getItemViewType(int position) {
            if(position == 0){//第一个表示左边的空白
                return 3;
            }else if(position < shortcutCount() + 1){//中间的实际应用
                return 1;
            }else{//右边的编辑按钮
                return 2;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only shortcut cells carry per-position data. The index is position minus one to skip
            // the blank cell, so position 1 shows shortcuts.get(0).
            if(holder instanceof ViewHolder){
                ((ViewHolder) holder).bindShortcut(shortcuts.get(position -1));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any type other than 1 or 2, which here means 3, gets the blank placeholder layout
            // wrapped in an anonymous subclass, because RecyclerView.ViewHolder is abstract.
            if(viewType == 1){
                return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_scene_group_item, parent, false));
            }else if(viewType == 2){
                return new SortHolder(LayoutInflater.from(activity).inflate(R.layout.item_scene_group_sort, parent, false));
            }else{
                return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_scene_group_placeholder, parent, false)) {};
            }
        }


        class ViewHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.sdv_icon)
            SimpleDraweeView mSdvIcon;
            @BindView(R.id.tv_name)
            TextView mTvName;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Replaces the icon's click listener on every bind, so a recycled holder only reacts
             * for the shortcut it was last bound to.
             */
            public void bindShortcut(Shortcut shortcut){
                CommonUtils.setImagePath(mSdvIcon, shortcut.getIcon());
                mTvName.setText(shortcut.getName());
                mSdvIcon.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // When getXsTag() returns 1, the click first asks SalesSceneRepository for
                        // a URL for the current organisation. On success it opens the redirect
                        // screen with the returned value; on any error it falls back to the
                        // ordinary shortcut open used in the else branch.
                        if (shortcut.getXsTag() == 1){
                            SalesSceneRepository.getInstance().loadSalesSceneUrl(AccountManager.getInstance().getCurrentOrgId())
                                    .compose(RxSchedulers.applyIoMainObservable())
                                    .subscribe(response -> {
                                        CommonRedirectActivity.start2(activity, response.getValue());
                                    }, error -> {
                                        AvatarViewHolder.openShortcut(activity, shortcut);
                                    });
                        }else {
                            AvatarViewHolder.openShortcut(activity, shortcut);
                        }
                        // Runs as soon as the click is handled, without waiting for the URL
                        // lookup, so every tap is counted whatever the outcome.
                        DotClickReporter.report(EventIds.sceneGroupShortcutClick);

                    }
                });
            }
        }

        class SortHolder extends RecyclerView.ViewHolder{

            public SortHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Called from the debounced listener that the binding class attaches to ll_root. It
             * passes 1002, the same value SceneHeaderHolder and SceneSettingHolder use.
             */
            @OnClick(R.id.ll_root)
            void sort(View view){
                WorkSceneSettingActivity.start(activity, 1002);
            }

        }
    }
}
