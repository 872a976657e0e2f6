/*
 * Shows one student's profile: name, avatar, school and class, student number, optional card
 * number, and the related parents. launch passes the org id, the user id and an isParent flag.
 * onCreate uses the flag to choose which contacts store to load the user from, and closes the
 * screen if no user is found. Parent rows are filled in asynchronously once the relations query
 * returns. Each parent row offers chat, an SMS tap when a mobile exists, and a long-press copy
 * dialog.
 */
package com.belrebex.qoffice.biz.persondetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.protocol.contacts.RelationUser;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.persondetail.dialog.CallOptionDialogs;
import com.belrebex.qoffice.biz.persondetail.dialog.PersonDetailActions;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.core.service.locator.ServiceLocator;

import java.util.ArrayList;

public class StudentActivity extends SwipeBackActivity {
    @BindView(R.id.img_avatar)
    AvatarImageView imgAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.parent_item_layout)
    LinearLayout parentItemLayout;
    @BindView(R.id.school_item_layout)
    LinearLayout schoolItemLayout;
    @BindView(R.id.student_item_layout)
    LinearLayout studentItemLayout;
    private UserVo user;
    private long orgId;
    private long userId;
    private boolean isParent = false;
    /**
     * The signed-in account's uid; addParentItem compares each parent uid against it to hide the
     * chat and mobile icons on the viewer's own row.
     */
    private String currentUid;

    /**
     * Reuses the parent-row layout for a plain label and value row. The mobile icon is hidden and
     * no click handlers are set.
     */
    private void addInfoItem(LinearLayout layout, String title, String content, boolean showLine) {
        View view = LayoutInflater.from(this).inflate(R.layout.student_parent_item, null);
        ((TextView) view.findViewById(R.id.title_tag)).setText(title);
        TextView contextTv = (TextView) view.findViewById(R.id.context_tv);
        view.findViewById(R.id.img_mobile).setVisibility(View.GONE);
        contextTv.setText(content);
        View line = view.findViewById(R.id.line);
        line.setVisibility(showLine ? View.VISIBLE : View.GONE);
        layout.addView(view);
    }

    private void addParentItem(LinearLayout layout, String title, final String name, final String mobile, boolean showLine, final String uid) {
        View view = LayoutInflater.from(this).inflate(R.layout.student_parent_item, null);
        ((TextView) view.findViewById(R.id.title_tag)).setText(title);
        TextView contextTv = (TextView) view.findViewById(R.id.context_tv);
        View mobileImg = view.findViewById(R.id.img_mobile);
        View chatImg = view.findViewById(R.id.img_chat);
        // Hides chat on the row whose uid equals currentUid.
        chatImg.setVisibility(uid.equals(currentUid) ? View.GONE : View.VISIBLE);

        view.findViewById(R.id.img_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonDetailActions.openChat(StudentActivity.this, uid, name);
            }
        });

        // With a mobile, a tap starts an SMS and the text reads "name  mobile". Without one, the
        // tap handler is cleared and only the name is shown.
        if (!TextUtils.isEmpty(mobile)) {
            mobileImg.setVisibility(uid.equals(currentUid) ? View.GONE : View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonDetailActions.sendSms(StudentActivity.this, "", mobile, name, uid);
                }
            });
            contextTv.setText(name + "  " + mobile);
        } else {
            mobileImg.setVisibility(View.GONE);
            view.setOnClickListener(null);
            contextTv.setText(name);
        }
        View line = view.findViewById(R.id.line);
        line.setVisibility(showLine ? View.VISIBLE : View.GONE);
        // The long press always opens the copy dialog with the mobile value that was passed in.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CallOptionDialogs.showCopyDialog(StudentActivity.this, mobile);
                return true;
            }
        });
        layout.addView(view);
    }

    private void loadParents() {
        // Queries the parent relations for this org and student, and rebuilds parentItemLayout
        // from each result the observable emits. The disposable is registered through
        // addDisposable.
        addDisposable(AppDataManager.getInstance().getContactsDataSource().queryRelations(orgId, String.valueOf(userId)).compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<ArrayList<RelationUser>>() {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ArrayList<RelationUser> relationUserList) {
                        // Clears earlier rows so that a further emission replaces the list instead
                        // of appending to it.
                        if (parentItemLayout.getChildCount() > 0) {
                            parentItemLayout.removeAllViews();
                        }

                        // A null or empty result hides the whole parent section.
                        if (CollectionUtils.isNotEmptyCollection(relationUserList)) {
                            parentItemLayout.setVisibility(View.VISIBLE);
                        } else {
                            parentItemLayout.setVisibility(View.GONE);
                            return;
                        }

                        for (int i = 0; i < relationUserList.size(); ++i) {
                            RelationUser relationUser = relationUserList.get(i);
                            // Draws a divider under every row except the last. For example, with
                            // three parents, indices 0 and 1 get lines and index 2 does not.
                            addParentItem(parentItemLayout, relationUser.getRelation(), relationUser.getName(), relationUser.getMobile(), i != relationUserList.size() - 1, relationUser.getUid());
                        }
                    }
                }));
    }

    /**
     * The extra keys here must match those read in onCreate.
     */
    public static void launch(Context context, long orgId, long uid, boolean isParent) {
        Intent intent = new Intent(context, StudentActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("uid", uid);
        intent.putExtra("isParent", isParent);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student);
        ButterKnife.bind(this);
        initBackButton();

        // Missing extras fall back to -1 for the ids and false for isParent.
        orgId = getIntent().getLongExtra("orgId", -1);
        userId = getIntent().getLongExtra("uid", -1);
        isParent = getIntent().getBooleanExtra("isParent", false);
        if (isParent) {
            user = ServiceLocator.getInstance().getContactsDbStore().getUserInOrg(orgId, userId);
        } else {
            user = ServiceLocator.getInstance().getContactsDbManager().findUserInOrg(orgId, userId);
        }
        // Stops before any view is filled, so nothing below reads a null user.
        if (user == null) {
            finish();
            return;
        }

        imgAvatar.setAvatarByUser(user.name, String.valueOf(userId));
        tvName.setText(user.name);

        loadParents();

        addInfoItem(schoolItemLayout, "学校名称", user.orgName, true);
        addInfoItem(schoolItemLayout, "班级", user.departName, false);
        // The divider under the student number is shown only when a card-number row follows it.
        addInfoItem(studentItemLayout, "学号", user.jobCode, !TextUtils.isEmpty(user.customCode));
        if (!TextUtils.isEmpty(user.customCode)) {
            addInfoItem(studentItemLayout, "卡号", user.customCode, false);
        }
        currentUid = AccountManager.getInstance().getUid();
    }

    /**
     * The binding class attaches this handler to the avatar; the empty body makes the tap do
     * nothing.
     */
    @OnClick(R.id.img_avatar)
    public void onViewClicked() {
    }
}
