/*
 * Screen for creating a tag group or editing one passed in through the "tagGroupVO" extra; an
 * absent extra switches to create mode. The adapter renders and edits the group and reports back
 * through OnTagEditListener: name validity toggles the save button, and member add and remove
 * requests arrive as callbacks. Saving reads the group back from the adapter and sends it to the
 * presenter as an update or an add. The presenter then calls onUpdateSuccess or onAddSuccess,
 * which post an EventBus event and close the screen. Picked members return through
 * onActivityResult under request code 30004.
 */
package com.belrebex.qoffice.biz.tag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belrebex.base.core.utils.DialogUtils;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventTagGroupChange;
import com.belrebex.core.eventbus.EventTagListChange;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.tag.adapter.AddOREditTagAdapter;
import com.belrebex.qoffice.biz.tag.edit.TagEditPresenter;
import com.belrebex.qoffice.biz.tag.edit.TagEditView;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AddOrEditTagActivity extends SwipeBackActivity<TagEditPresenter> implements TagEditView, AddOREditTagAdapter.OnTagEditListener {
    @BindView(R.id.back)
    FontIcon back;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    @BindView(R.id.title_bar)
    TitleTopBar titleBar;
    private AddOREditTagAdapter adapter;
    private TagGroupVO tagGroup;
    // true when an existing tag group was passed in, false when a new one is created
    private boolean isEditing = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_tag;
    }

    private void setupRecyclerView() {
        adapter = new AddOREditTagAdapter(this, tagGroup, this);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
    }


    private void setupSaveClick() {
        rightTv.setOnClickListener(view -> {
            // Reads the group back from the adapter at click time, so edits made in the list rows
            // are what gets saved.
            tagGroup = adapter.getTagGroup();
            // Guards against an empty name even though the button should already be disabled, and
            // shows the input hint instead of saving.
            if (TextUtils.isEmpty(tagGroup.getTagName())) {
                showMessage(AddOrEditTagActivity.this.getString(R.string.tag_title_input_hint));
            } else {
                // Edit mode updates the existing group; create mode adds a new one. The matching
                // success callback runs afterwards.
                if(isEditing){
                    getPresenter().updateTag(tagGroup);
                }else{
                    getPresenter().addTag(tagGroup);
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBackButton();
        // The key must match the one written by start() here and in TagDetailActivity.start().
        tagGroup = (TagGroupVO) getIntent().getSerializableExtra("tagGroupVO");
        // Create mode: the title changes only here, and an empty group is created so the adapter
        // and the save path never see null.
        if (tagGroup == null) {
            isEditing = false;
            titleBar.setTitle(R.string.tag_receiver_new);
            tagGroup = new TagGroupVO();
        }

        setupSaveClick();
        setupRecyclerView();
        // The button starts disabled and is enabled only when the adapter reports a valid name
        // through onTagNameValidChanged.
        rightTv.setEnabled(false);
    }


    @Override
    public TagEditPresenter createPresenter() {
        return new TagEditPresenter();
    }


    @Override
    public void onTagNameValidChanged(boolean isValid) {
        rightTv.setEnabled(isValid);
    }


    @Override
    public void onMembersAdd(ArrayList<UserVo> personalVOS) {
        // Passes the current member list into the picker. The last argument, 30004, is the request
        // code that onActivityResult checks.
        SelectPersonActivity.launchBasic(this,
                0,
                1, 1000,
                1,
                17,
                personalVOS,
                1,
                30004);
    }

    public static void start(Context context, TagGroupVO tagGroup) {
        Intent intent = new Intent(context, AddOrEditTagActivity.class);
        intent.putExtra("tagGroupVO", tagGroup);
        context.startActivity(intent);
    }


    @Override
    public void onMemberRemove(UserVo user) {
        // Removal happens only after the user confirms. The guard skips it when there is no group
        // or the member list is reported empty.
        DialogUtils.showMessageWithCallback(this, this.getString(R.string.tag_delete_user), () -> {
            if (tagGroup == null || !CollectionUtils.isNotEmptyCollection(tagGroup.getTagUsers())) {
                return;
            }
            // List.remove relies on UserVo equality to find the entry. The adapter is redrawn in
            // full afterwards.
            tagGroup.getTagUsers().remove(user);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onUpdateSuccess() {
        showToastText(AddOrEditTagActivity.this.getString(R.string.save_success));
        EventTagGroupChange change= new EventTagGroupChange();
        // Carries the whole updated group, so an open TagDetailActivity can replace its title and
        // member list from this event.
        change.changeTag=tagGroup;
        EventBus.getDefault().post(change);
        finish();
    }

    @Override
    public void onAddSuccess() {
        showToastText(AddOrEditTagActivity.this.getString(R.string.save_success));
        // A new group has no detail screen open yet, so only a list-level change event is posted.
        EventTagListChange change= new EventTagListChange();
        EventBus.getDefault().post(change);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled picker or a result for another request must not
        // overwrite the members.
        if (resultCode == Activity.RESULT_OK && requestCode == 30004) {
            List<UserVo> userVOList = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
            // Replaces the member list outright with the picker's selection, then hands the group
            // back so the adapter redraws.
            tagGroup.setTagUsers(userVOList);
            adapter.setTagGroup(tagGroup);
        }
    }
}
