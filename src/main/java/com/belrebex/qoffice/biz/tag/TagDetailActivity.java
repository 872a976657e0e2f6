/*
 * Shows one tag group's name and members, and offers a menu to edit or delete it. The group
 * arrives in the "tagGroupVO" extra; without it the screen closes at once. Edit opens
 * AddOrEditTagActivity. Delete asks for confirmation, calls the repository with the current
 * organization id, then posts an EventTagGroupChange whose delTag holds the deleted id and
 * finishes. The activity is registered on EventBus between onCreate and onDestroy.
 * EventTagGroupChange events carrying changeTag, such as those AddOrEditTagActivity posts after a
 * save, refresh the title and member list in place.
 */
package com.belrebex.qoffice.biz.tag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.ListDialog;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.core.eventbus.EventTagGroupChange;
import com.belrebex.qoffice.biz.contacts.data.impl.TagGroupRepository;
import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;

import java.util.List;

public class TagDetailActivity extends SwipeBackActivity {

    @BindView(R.id.title_bar)
    TitleTopBar titleBar;
    /**
     * Replaced whenever a changeTag event arrives, so the menu actions always act on the latest
     * saved version.
     */
    private TagGroupVO tagGroup;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private UserAdapter userAdapter;
    private ListDialog actionDialog;

    @OnClick(R.id.more_icon)
    public void onViewClicked() {
        String[] list;
        list = new String[]{getString(R.string.edit), getString(R.string.tag_delete)};
        actionDialog = new ListDialog(TagDetailActivity.this, "", list, (view, itemView, position, id) -> {
            // Matches on the label text rather than the position, so reordering the array does not
            // change which action runs.
            if (list[position].equals(getString(R.string.edit))) {
                AddOrEditTagActivity.start(this, tagGroup);
            } else if (list[position].equals(getString(R.string.tag_delete))) {
                DialogUtils
                        .showMessageWithCallback(TagDetailActivity.this, getString(R.string.tag_delete_hint), () ->
                        {
                            // Deletes only after the second confirmation dialog, using the bId of
                            // the group as it stands when confirmed.
                            delete(tagGroup.getBId());
                        });

            }
            // Dismissed for either choice, including when a confirmation dialog is still pending.
            actionDialog.dismiss();
        });
        actionDialog.show();
    }

    public static void start(Context context, TagGroupVO tagGroup) {
        Intent intent = new Intent(context, TagDetailActivity.class);
        intent.putExtra("tagGroupVO", tagGroup);
        context.startActivity(intent);
    }

    public void delete(long bid) {
        // The inherited disposables container holds the observer, so the request can be disposed
        // together with the activity's other subscriptions.
        CompositeDisposable disposables = this.disposables;
        Completable completable = TagGroupRepository.getInstance()
                .deleteTagGroup(AccountManager.getInstance().getCurrentOrgId(), bid)
                .compose(RxSchedulers.applyIoCompletable());
        DisposableCompletableObserver observer = new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                showToastText(TagDetailActivity.this.getString(R.string.delete_success));
                // Only the id is sent, wrapped in a fresh TagGroupVO; listeners cannot read the
                // deleted group's name or members from this event.
                TagGroupVO vo = new TagGroupVO(bid);
                EventTagGroupChange change = new EventTagGroupChange();
                change.delTag = vo;
                EventBus.getDefault().post(change);
                // Finishes only on success. On error the screen stays open so the user can retry.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // ErrorHandler turns the throwable into a code and message; only the message is
                // shown.
                ErrorHandler.dispatchError(e, (code, msg) -> {
                    showToast(msg);
                });
            }
        };
        completable.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_detail);
        ButterKnife.bind(this);
        // Registered before the extras check, so the finish() path still reaches onDestroy, which
        // unregisters.
        EventBus.getDefault().register(this);
        initBackButton();
        // Without the extra there is nothing to show, so the screen closes.
        if (this.getIntent().hasExtra("tagGroupVO")) {
            tagGroup = (TagGroupVO) getIntent().getSerializableExtra("tagGroupVO");
            titleBar.setTitle(tagGroup.getTagName());
            userAdapter = new UserAdapter(this, tagGroup.getTagUsers());
            recycleView.setLayoutManager(new LinearLayoutManager(this));
            recycleView.setAdapter(userAdapter);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * With greenrobot EventBus, a handler named onEventMainThread receives its events on the main
     * thread, so the views can be updated directly.
     */
    public void onEventMainThread(EventTagGroupChange tagGroupChange) {
        // Delete events have changeTag null and are ignored, including the one this screen posts
        // itself just before finishing.
        if(tagGroupChange.changeTag!=null){
            tagGroup=tagGroupChange.changeTag;
            titleBar.setTitle(tagGroup.getTagName());
            userAdapter.refreshUsers(tagGroup.getTagUsers());
        }
    }

    class UserAdapter extends BaseRecyclerAdapter<UserVo> {

        public UserAdapter(Context context, List<UserVo> data) {
            super(context, R.layout.simple_list_item_4, data);
        }

        @Override
        protected void onBindItem(BaseViewHolder holder, UserVo item) {
            AvatarImageView imageView = (AvatarImageView) holder.findView(R.id.img_avatar);
            // The uid is passed as a string alongside the name for the avatar view.
            imageView.setAvatarByUser(item.name, String.valueOf(item.uid));
            TextView textView = (TextView) holder.findView(R.id.tv_title);
            textView.setText(item.name);
        }

        public void refreshUsers(List<UserVo> users) {
            // Swaps in the new list instead of copying it, then redraws every row.
            this.data = users;
            notifyDataSetChanged();
        }
    }

}
