/*
 * Shows one visit record and the actions allowed on it. The visit is fetched by did and org
 * through VisitRepository. Each successful load rebuilds the detail rows, the associated people,
 * the notify and reception names, the face-photo area and the bottom buttons. The start methods
 * put did, an optional org id, an optional input code and an optional type filter into the Intent,
 * and onCreate reads them back. Loads, cancels and check-ins run through RxJava, with each
 * subscription kept in disposables. needRefresh is set before leaving for another screen, so
 * onResume reloads and loadDetail then posts an EventVisitor.
 */
package com.belrebex.qoffice.biz.visitor.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import android.widget.Space;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DrawableUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.eventbus.EventVisitor;
import com.belrebex.protocol.visitsrvstruct.VisitFaceInfo;
import com.belrebex.protocol.visitsrvstruct.VisitFullInfo;
import com.belrebex.protocol.visitsrvstruct.VisitUser;
import com.belrebex.protocol.visitsrvstruct.VisitUserIdName;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.visit.VisitStatusHelper;
import com.belrebex.qoffice.visit.repo.VisitRepository;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;

import de.greenrobot.event.EventBus;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class VisitorDetailActivity extends SwipeBackActivity {
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.people_layout)
    LinearLayout peopleLayout;
    @BindView(R.id.follow_people_layout)
    LinearLayout followPeopleLayout;
    @BindView(R.id.btn_layout)
    LinearLayout btnLayout;
    @BindView(R.id.reception_people_tv)
    TextView receptionPeopleTv;
    @BindView(R.id.notify_people_tv)
    TextView notifyPeopleTv;
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.notify_layout)
    View notifyLayout;
    @BindView(R.id.sdv_header)
    SimpleDraweeView mSdvHeader;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.fi_arrow)
    FontIcon mFiArrow;
    @BindView(R.id.ll_visitor_pic)
    LinearLayout mLlVisitorPic;
    @BindView(R.id.fi_default_header)
    FontIcon mFiDefaultHeader;

    /**
     * Created in onCreate only after the did check passes, so it is non-null in every listener.
     */
    private VisitRepository visitorService;
    /**
     * Null until the first load succeeds; listeners and updateButtons that read it are attached
     * only from bindDetail, after it is set.
     */
    private VisitFullInfo visitInfo;
    /**
     * Taken from the Intent, or from the current account when the extra is absent and the -1
     * default comes back.
     */
    private long orgId;
    private long did;
    /**
     * getStringExtra can replace the "" default with null; hasInputCode is derived with
     * TextUtils.isEmpty, which treats both the same.
     */
    private String inputCode = "";
    /**
     * When true, updateButtons offers check-in or a disabled status text instead of the creator's
     * cancel.
     */
    private boolean hasInputCode = false;

    /**
     * -1 when the caller gave no type; otherwise loadDetail compares it with the loaded record's
     * type.
     */
    private int visitTypeFilter;
    /**
     * Set by actions that open another screen; onResume and loadDetail read it and loadDetail
     * clears it.
     */
    private boolean needRefresh = false;

    /**
     * Passes orgId explicitly, so onCreate uses it instead of the account's current org.
     */
    public static void start(Context context, long orgId, long did, String inputCode) {
        Intent intent = new Intent(context, VisitorDetailActivity.class);
        intent.putExtra("orgId", orgId);
        intent.putExtra("did", did);
        intent.putExtra("inputCode", inputCode);
        context.startActivity(intent);
    }

    /**
     * Sends no orgId, so onCreate falls back to the account org; visitType becomes
     * visitTypeFilter.
     */
    public static void startWithType(Context context,long did,
                                     String inputCode, int visitType) {
        Intent intent = new Intent(context, VisitorDetailActivity.class);
        intent.putExtra("did", did);
        intent.putExtra("inputCode", inputCode);
        intent.putExtra("visitType", visitType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_detail);
        ButterKnife.bind(this);
        // Missing extras come back as -1, which the checks below treat as absent.
        visitTypeFilter = getIntent().getIntExtra("visitType", -1);
        did = getIntent().getLongExtra("did", -1);
        orgId = getIntent().getLongExtra("orgId", -1);
        if (orgId == -1) {
            orgId = AccountManager.getInstance().getCurrentOrgId();
        }
        inputCode = getIntent().getStringExtra("inputCode");
        hasInputCode = !TextUtils.isEmpty(inputCode);
        // Without a did there is nothing to load, so the screen closes before the repository or
        // any load is created.
        if (did == -1) {
            finish();
            return;
        }

        initBack();
        visitorService = new VisitRepository();
        loadDetail();

        DotClickReporter.report(CodeTable.VISITOR_DETAIL_OPEN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            loadDetail();
        }
    }

    /**
     * Inflates a fresh detail_item row with a title and a value. The caller adds it to a
     * container, so it is inflated without a parent.
     */
    private View createDetailItem(String name, String content) {
        View v = LayoutInflater.from(this).inflate(R.layout.detail_item, null);
        TextView nameTv = v.findViewById(R.id.title_tv);
        TextView contentTv = v.findViewById(R.id.content_tv);
        nameTv.setText(name);
        contentTv.setText(content);

        return v;
    }

    /**
     * Cancels by the loaded record's did. On success it reloads, so the status and buttons reflect
     * the cancellation. On failure ErrorMessages turns the error into a toast.
     */
    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DotClickReporter.report(CodeTable.VISITOR_DETAIL_CANCEL);
            showProgressDialog();

            visitorService.cancelVisit(orgId, visitInfo.getDid())
                    .compose(RxSchedulers.applyIoCompletable())
                    .subscribe(new CompletableObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onComplete() {
                            hideProgressDialog();
                            loadDetail();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideProgressDialog();

                            ErrorMessages.handleVisitError(e,
                                    (errorCode, message) -> showToast(message));
                        }
                    });
        }
    };

    /**
     * Checks in with the code the screen was opened with and the record's did. On success it shows
     * a toast and closes the screen instead of reloading.
     */
    private View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showProgressDialog();

            visitorService.checkInVisit(inputCode, visitInfo.getDid())
                    .compose(RxSchedulers.applyIoCompletable())
                    .subscribe(new CompletableObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onComplete() {
                            hideProgressDialog();

                            showToastRes(R.string.visitor_confirm_success);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideProgressDialog();

                            ErrorMessages.handleVisitError(e,
                                    (errorCode, message) -> showToast(message));
                        }
                    });
        }
    };

    /**
     * Rebuilds the associated-people section from scratch on every bind. The section is hidden
     * when there is no detail or the list is empty.
     */
    private void addAssociateUsers() {
        peopleLayout.removeAllViews();
        if (visitInfo.getDetail() == null || !CollectionUtils.isNotEmpty(visitInfo.getDetail().getAssociateUsers())) {
            followPeopleLayout.setVisibility(View.GONE);

            return;
        }

        followPeopleLayout.setVisibility(View.VISIBLE);
        itemTitle.setBackground(DrawableUtils.createDipRoundedDrawable(CommonUtils.dpToPx(2), 1, 1,
                ContextCompat.getColor(this, R.color.c_gray4)));
        // Each person gets an 18sp name line with an 18dp top margin, then ID and phone rows only
        // when those values are non-empty.
        for (VisitUser u : visitInfo.getDetail().getAssociateUsers()) {
            TextView name = new TextView(this);
            name.setText(u.getName());
            name.setTextColor(ContextCompat.getColor(this, R.color.c_dark));
            name.setTextSize(18);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, CommonUtils.dipToPx(this, 18), 0, 0);
            name.setLayoutParams(params);
            peopleLayout.addView(name);
            if (!TextUtils.isEmpty(u.getIdentifyCard())) {
                peopleLayout.addView(createDetailItem(getString(R.string.visitor_id_num)+"：", u.getIdentifyCard()));
            }

            if (!TextUtils.isEmpty(u.getMobile())) {
                peopleLayout.addView(createDetailItem(getString(R.string.visitor_phone_num)+"：", u.getMobile()));
            }
        }
    }

    /**
     * Redraws everything from visitInfo. It runs after every successful load, so each container is
     * cleared before it is refilled.
     */
    private void bindDetail() {
        // With no detail the previous views stay as they were and the buttons are not updated.
        if (visitInfo.getDetail() == null) {
            return;
        }
        nameTv.setText(visitInfo.getDetail().getUser().getName());
        statusTv.setText(VisitStatusHelper.getStatusLabel(this,visitInfo.getVisitType()));
        statusTv.setTextColor(VisitStatusHelper.getStatusColor(this,visitInfo.getVisitType()));
        contentLayout.removeAllViews();
        VisitUser visitUser = visitInfo.getDetail().getUser();
        // Returning here skips the time rows, people, photo area and updateButtons.
        if (visitUser == null) {
            return;
        }
        if (!TextUtils.isEmpty(visitUser.getMobile())) {
            contentLayout.addView(createDetailItem(getString(R.string.visitor_phone_num)+"：", visitUser.getMobile()));
        }
        if (!TextUtils.isEmpty(visitInfo.getDetail().getVisitAddress())) {
            contentLayout.addView(createDetailItem(getString(R.string.visitor_company)+"：", visitInfo.getDetail().getVisitAddress()));
        }
        if (!TextUtils.isEmpty(visitUser.getIdentifyCard())) {
            contentLayout.addView(createDetailItem(getString(R.string.visitor_id_num)+"：", visitUser.getIdentifyCard()));
        }
        // Plate numbers are joined with a trailing space each; for example ["A1","B2"] gives "A1
        // B2 ".
        if (CollectionUtils.isNotEmpty(visitInfo.getDetail().getPlateNumbers())) {
            String car = "";
            for (String c : visitInfo.getDetail().getPlateNumbers()) {
                car += c + " ";
            }
            contentLayout.addView(createDetailItem(getString(R.string.visitor_car_num)+"：", car));
        }
        // A 25dp spacer separates the visitor's own rows from the time and destination rows.
        View view = new Space(this);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,  CommonUtils.dipToPx(this, 25)));
        contentLayout.addView(view);
        contentLayout.addView(createDetailItem(getString(R.string.visitor_start_time)+"：", DateUtils.formatDateTime(visitInfo.getDetail().getStartTime())));
        contentLayout.addView(createDetailItem(getString(R.string.visitor_end_time)+"：", DateUtils.formatDateTime(visitInfo.getDetail().getEndTime())));
        if (!TextUtils.isEmpty(visitInfo.getDetail().getVisitPurpose())) {
            contentLayout.addView(createDetailItem(getString(R.string.visitor_intent)+"：", visitInfo.getDetail().getVisitPurpose()));
        }
        if (!TextUtils.isEmpty(visitInfo.getDetail().getDestAddress())) {
            contentLayout.addView(createDetailItem(getString(R.string.visitor_address)+"：", visitInfo.getDetail().getDestAddress()));
        }
        if (!TextUtils.isEmpty(visitInfo.getVerificationCode())) {
            contentLayout.addView(createDetailItem(getString(R.string.visit_code)+"：", visitInfo.getVerificationCode()));
        }
        // Made visible first; addAssociateUsers hides it again when there are no associated users.
        followPeopleLayout.setVisibility(View.VISIBLE);
        addAssociateUsers();

        if (CollectionUtils.isNotEmpty(visitInfo.getDetail().getNotifyUsers())) {
            notifyPeopleTv.setText(joinUserNames(visitInfo.getDetail().getNotifyUsers()));
            notifyLayout.setVisibility(View.VISIBLE);
        } else {
            notifyLayout.setVisibility(View.GONE);
        }

        if (CollectionUtils.isNotEmpty(visitInfo.getDetail().getAdmitUsers())) {
            // Only the first admit user's name is shown; an empty list clears the text so a reload
            // leaves no stale name.
            receptionPeopleTv.setText(visitInfo.getDetail().getAdmitUsers().get(0).getName());
        } else {
            receptionPeopleTv.setText("");
        }

      // The photo area is shown only when the verify mode is 1; otherwise its visibility is left
      // as the layout sets it.
      if (visitInfo.getDetail().getVisitVerifyMode() == 1) {

            mLlVisitorPic.setVisibility(View.VISIBLE);
            VisitFaceInfo visitFaceInfo = visitInfo.getDetail().getVisitFaceInfo();
            if (visitFaceInfo != null){
                // A non-zero face status hides the default icon, and the photo is loaded only when
                // a URL is present.
                if (visitFaceInfo.getVisitFaceStatus() != 0) {
                    mFiDefaultHeader.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(visitFaceInfo.getVisitPhotoUrl())) {
                        mSdvHeader.setImageURI(visitFaceInfo.getVisitPhotoUrl());
                    }
                }
                VisitStatusHelper.setStatusText(visitFaceInfo.getVisitFaceStatus(), mTvStatus,this);

                // Only face status 1 makes the area clickable and shows the arrow; every other
                // status hides the arrow and turns clicks off.
                if (visitFaceInfo.getVisitFaceStatus() == 1) {
                    mFiArrow.setVisibility(View.VISIBLE);

                    mLlVisitorPic.setOnClickListener(view1 -> {
                        // Works out whether the current user's uid is among the admit users and
                        // passes that flag to the photo screen with the photo URL and did.
                        boolean hasAdmit = false;
                        if(!CollectionUtils.isEmpty(visitInfo.getDetail().getAdmitUsers())) {
                            String uid = AccountManager.getInstance().getUserId();
                            for (VisitUserIdName id : visitInfo.getDetail().getAdmitUsers()) {
                                if (id.getUid().equals(uid)) {
                                    hasAdmit = true;
                                    break;
                                }
                            }
                        }
                        // Set before launching, so returning from the photo screen reloads this
                        // record.
                        needRefresh = true;
                        VisitorPicActivity.launch(this,visitFaceInfo.getVisitPhotoUrl(),hasAdmit,visitInfo.getDid());
                    });
                }else{
                    mFiArrow.setVisibility(View.GONE);
                    mLlVisitorPic.setClickable(false);
                }
            }
        }

        // Runs last, because the buttons depend on the type, creator and times bound above.
        updateButtons();
    }

    /**
     * Fetches on the I/O scheduler and delivers on the main thread. The subscription goes into
     * disposables. Load errors only toast and leave the current views unchanged.
     */
    private void loadDetail() {

        disposables.add(
                visitorService.getVisit(orgId, did)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(visitFullInfo -> {
                    visitInfo = visitFullInfo;
                    // notify the list when returning from another page or when the status differs from the one shown there
                    if (!needRefresh && (visitTypeFilter == -1 || visitTypeFilter == visitFullInfo.getVisitType())) {
                        needRefresh = false;
                        bindDetail();
                    } else {
                        EventVisitor eventActive = new EventVisitor();
                        eventActive.visitDetailId = visitFullInfo.getDid();
                        eventActive.visitType = visitFullInfo.getVisitType();
                        EventBus.getDefault().post(eventActive);
                        needRefresh = false;
                        bindDetail();
                    }
                }, throwable -> {
                    ErrorMessages.handleVisitError(throwable,
                            (errorCode, message) -> showToast(message));
                }));
    }

    /**
     * Joins names with "、" and nothing after the last; for example A, B, C gives "A、B、C". A null
     * or empty list gives "".
     */
    private String joinUserNames(ArrayList<VisitUserIdName> user) {
        String userNames = "";
        if (CollectionUtils.isNotEmpty(user)) {
            for (int i = 0; i<user.size(); i++) {
                if (i == (user.size() -1)) {
                    userNames += user.get(i).getName();
                } else {
                    userNames += user.get(i).getName() + "、";
                }
            }
        }

        return userNames;
    }

    /**
     * False when there is no creator. Otherwise it compares the creator's uid with the current
     * account's user id. It is only called after bindDetail has checked that the detail is
     * non-null.
     */
    private boolean isCreator() {
        VisitUserIdName user = visitInfo.getDetail().getCreatorUser();
        return user != null && user.getUid().equals(AccountManager.getInstance().getUserId());
    }

    /**
     * First chooses up to two label and listener pairs, or a fallback text, from the visit type,
     * the input code, the creator check and the time window. Then it renders them into the two
     * button views.
     */
    private void updateButtons() {
        Pair<String, View.OnClickListener> btn1 = null;
        Pair<String, View.OnClickListener> btn2 = null;
        String text = "";
        // For type 0 only the creator gets buttons: resubmit through a web page opened with the
        // org cookie, and cancel.
        if (visitInfo.getVisitType() == 0) {
            if (isCreator()) {
                btn1 = new Pair<>(getString(R.string.visit_type_approve_re_submit), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       // Set so that returning from the web page reloads the record.
                       needRefresh = true;
                        CommonWebViewActivity.startWithOrgCookie(
                                VisitorDetailActivity.this,
                                "https://api.office.example/approve/1//index.html#/create/%E8%AE%BF%E5%AE%A2%E7%AE%A1%E7%90%86?did="
                                        + visitInfo.getDid(), orgId);
                    }
                });
                btn2 = new Pair<>(getString(R.string.visitor_cancel), cancelClickListener);
            }
        } else if (visitInfo.getVisitType() == 2) {
            // The window counts as open when either time is empty, or when start <= now <= end.
            // For example, start 1000, end 5000 and now 3000 is open, while now 6000 is not.
            if ((CommonUtils.isEmptyTime(visitInfo.getDetail().getStartTime()) ||
                    CommonUtils.isEmptyTime(visitInfo.getDetail().getEndTime())) ||
                    visitInfo.getDetail().getStartTime() <= System.currentTimeMillis() &&
                    visitInfo.getDetail().getEndTime() >= System.currentTimeMillis()) {

                // Inside the window, a screen opened with a code offers check-in. Without a code
                // only the creator may cancel.
                if (hasInputCode) {
                   btn1 = new Pair<>(getString(R.string.visitor_detail_confirm), confirmClickListener);
                } else {
                    if (isCreator()) {
                        btn1 = new Pair<>(getString(R.string.visitor_cancel), cancelClickListener);
                    }
                }

            } else {
                // Outside the window, a code only produces a disabled text, and the creator can
                // still cancel.
                if (hasInputCode) {
                    text = getString(R.string.visit_before_time);
                } else {
                    if (isCreator()) {
                        btn1 = new Pair<>(getString(R.string.visitor_cancel), cancelClickListener);
                    }
                }
            }
        } else if (visitInfo.getVisitType() == 5) {
            // For types 5, 4 and 6 nothing is clickable; only a screen opened with a code shows a
            // disabled status text.
            if (hasInputCode) {
                text = getString(R.string.visit_type_out_of_date);
            }
        } else if (visitInfo.getVisitType() == 4) {
            if (hasInputCode) {
                text = getString(R.string.visit_type_visited);
            }
        } else if (visitInfo.getVisitType() == 6) {
            if (hasInputCode) {
                text = getString(R.string.visit_type_canceled);
            }
        }

        btnLayout.setVisibility(View.VISIBLE);
        int padding = CommonUtils.dipToPx(this, 8);
        TextView tv1 = btnLayout.findViewById(R.id.btn_view_1);
        TextView tv2 = btnLayout.findViewById(R.id.btn_view_2);
        // Both backgrounds are reset on every call because the text-only case below replaces tv1's
        // background, and a later reload may need the normal one again.
        tv1.setBackground(DrawableUtils.createStateListDrawableRes(this, 2, 1, Color.WHITE, Color.WHITE,
                R.color.c_brand,
                R.color.c_brand,
                R.color.btn_pressed,
                R.color.btn_pressed));
        tv2.setBackground(DrawableUtils.createStateListDrawableRes(this, 2,
                1, Color.WHITE, Color.WHITE,
                R.color.c_white,
                R.color.c_brand,
                R.color.c_white,
                R.color.btn_pressed));

        // Two buttons get 30dp side padding: the primary one with white text and the secondary one
        // with brand text.
        if (btn1 != null && btn2 != null) {
            int p = CommonUtils.dipToPx(this, 30);
            btnLayout.setPadding(p, padding, p, padding);
            tv1.setText(btn1.first);
            tv1.setEnabled(true);
            tv1.setVisibility(View.VISIBLE);
            tv1.setTextColor(ContextCompat.getColor(this, R.color.c_white));
            tv1.setOnClickListener(btn1.second);
            tv2.setText(btn2.first);
            tv2.setVisibility(View.VISIBLE);
            tv2.setTextColor(ContextCompat.getColor(this, R.color.c_brand));
            tv2.setOnClickListener(btn2.second);
        } else if (btn1 != null && btn2 == null) {
            int px = CommonUtils.dipToPx(this, 15);
            btnLayout.setPadding(px, padding, px, padding);
            tv1.setText(btn1.first);
            tv1.setTextColor(ContextCompat.getColor(this, R.color.c_white));
            tv1.setEnabled(true);
            tv1.setOnClickListener(btn1.second);
            tv2.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(text)) {
            int px = CommonUtils.dipToPx(this, 15);
            btnLayout.setPadding(px, padding, px, padding);
            tv1.setText(text);
            tv1.setTextColor(ContextCompat.getColor(this, R.color.c_white));
            tv1.setBackground(DrawableUtils.createStateListDrawableRes(this, 2, 1,
                    R.color.c_gray2,
                    R.color.c_gray2,
                    R.color.c_white,
                    R.color.c_brand,
                    R.color.c_white,
                    R.color.btn_pressed));
            tv1.setEnabled(false);
            tv2.setVisibility(View.GONE);
        } else {
            btnLayout.setVisibility(View.GONE);
        }
    }

}
