/*
 * Shows three privacy switches and keeps each one in step with a remote setting: being added to
 * groups, showing organisation info, and labels. Each switch is first filled from the server; the
 * group switch starts from the locally stored hasGroupAddSetting value until the server answers. A
 * tap then sends the new value. For the group and organisation switches, a failed request flips
 * the switch back. The label switch gets its click listener only after its state has loaded. All
 * subscriptions are collected in the inherited disposables container.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import app.avatar.ErrorMessages;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.core.widget.ItemMenuView;
import com.belrebex.qoffice.biz.contacts.cache.ContactsRemoteRepository;
import com.belrebex.qoffice.biz.impression.label.LabelRemoteSource;
import com.belrebex.sdcy.R;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

/**
 * 隐私设置
 */

public class PrivacySettingActivity extends SwipeBackActivity {

    @BindView(R.id.org_info_btn)
    ItemMenuView orgInfoBtn;

    @BindView(R.id.group_set)
    ItemMenuView groupInfoBtn;

    @BindView(R.id.label_btn)
    ItemMenuView labelBtn;

    /**
     * Assigned from LabelRemoteSource's shared instance in onCreate before loadLabelState runs;
     * both label methods depend on it.
     */
    private LabelRemoteSource privacyRepository;

    public static void open(Activity context) {
        context.startActivity(new Intent(context, PrivacySettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CommonUtils.applyPushAnimationTheme(this);
        super.onCreate(savedInstanceState);
        initBackButton();
        privacyRepository = LabelRemoteSource.sharedInstance();

        // Shows the cached value at once, and the server response below overwrites it; this class
        // never writes hasGroupAddSetting back.
        boolean has = PrefsHelper.getInstance().getBoolean("hasGroupAddSetting");
        groupInfoBtn.getSwitchBtn().setChecked(has);
        disposables.add(ContactsRemoteRepository.getInstance().getGroupAddSetting()
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean orgIsAllow) {
                        groupInfoBtn.getSwitchBtn().setChecked(orgIsAllow);
                    }

                    // A failed fetch is ignored, and the switch keeps the cached value.
                    @Override
                    public void onError(Throwable throwable) {}

                    @Override
                    public void onComplete() {}
                }));

        groupInfoBtn.setSwitchButtonClickListener(new ItemMenuView.SwitchClickListener() {
            @Override
            public void onChecked(boolean checked) {
                DotClickReporter.report(CodeTable.groupAddSwitch);
                showLoading();

                // The request sends isChecked() read from the switch at this moment; on failure
                // the switch is set to !checked, which returns it to its state before the tap.
                disposables.add(ContactsRemoteRepository.getInstance()
                        .setGroupAddSetting(groupInfoBtn.getSwitchBtn().isChecked())
                        .compose(RxSchedulers.applyIoCompletable())
                        .subscribeWith(new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                hideLoading();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // Undoes the tap so the switch shows its previous value again,
                                // then shows the error text as a toast.
                                groupInfoBtn.getSwitchBtn().setChecked(!checked);
                                hideLoading();
                                ErrorHandler.dispatchError(throwable, (errorCode, errorMessage)
                                        -> showToastMessage(errorMessage));
                            }
                        }));
            }
        });

        // Errors are swallowed by the empty lambda, which leaves the organisation switch in its
        // initial state.
        disposables.add(ContactsRemoteRepository.getInstance().getDisplayOrgInfo()
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        orgInfoBtn.getSwitchBtn().setChecked(aBoolean);
                    }
                }, throwable -> {}));

        orgInfoBtn.setSwitchButtonClickListener(new ItemMenuView.SwitchClickListener() {
            @Override
            public void onChecked(boolean checked) {
                DotClickReporter.report(CodeTable.orgInfoSwitch);
                showLoading();

                // The plain CompletableObserver is not passed to disposables.add; its Disposable
                // is added in onSubscribe, which runs before any result arrives.
                ContactsRemoteRepository.getInstance().setPersonalSetting2(orgInfoBtn.getSwitchBtn().isChecked())
                        .compose(RxSchedulers.applyIoCompletable())
                        .subscribe(new CompletableObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onComplete() {
                                hideLoading();
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                orgInfoBtn.getSwitchBtn().setChecked(!checked);
                                hideLoading();
                                ErrorHandler.dispatchError(throwable, (errorCode, errorMessage)
                                        -> showToastMessage(errorMessage));
                            }
                        });
            }
        });

        loadLabelState();

        DotClickReporter.report(CodeTable.privacyPageShow);
    }

    @Override
    public int getLayoutId() {
        return R.layout.privacy_setting;
    }


    /**
     * 加载标签设置
     */
    private void loadLabelState() {
        // The server reports label status as an integer, and only 1 turns the switch on; for
        // example, 0 or 2 both leave it unchecked.
        disposables.add(
                privacyRepository.fetchLabelStatus()
                        .compose(RxSchedulers.applyIoMainObservable())
                        .subscribeWith(new DisposableObserver<Integer>() {
                            @Override
                            public void onNext(Integer orgIsAllow) {
                                labelBtn.getSwitchBtn().setChecked(orgIsAllow == 1);
                                // The listener is attached only after a successful load, so if the
                                // fetch fails, no tap ever saves a label status; every emission
                                // sets the listener again.
                                labelBtn.setSwitchButtonClickListener(new ItemMenuView.SwitchClickListener() {
                                    @Override
                                    public void onChecked(boolean checked) {
                                        DotClickReporter.report(CodeTable.labelSwitch);
                                        // Maps the boolean back to the status integer, so checked
                                        // true becomes 1; unlike the other two switches, a failed
                                        // save does not revert the switch.
                                        saveLabelSetting(checked ? 1 : 0);
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // Label errors go through the tag-specific handler in
                                // ErrorMessages instead of ErrorHandler.
                                ErrorMessages.handleTagError(throwable, (errorCode, errorMessage) ->
                                        showToastMessage(errorMessage));
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }

    /**
     * 保存标签设置
     *
     * @param status 是否开启标签，0：否，1：是
     */
    private void saveLabelSetting(int status) {
        // Uses the loading dialog rather than the showLoading used by the other switches; both the
        // success and the error path dismiss it.
        showLoadingDialog();
        disposables.add(
                privacyRepository.modifyLabelStatus2(status)
                      .compose(RxSchedulers.applyIoCompletable())
                      .subscribeWith(new DisposableCompletableObserver() {

                          @Override
                          public void onComplete() {
                              dismissLoadingDialog();
                          }

                          @Override
                          public void onError(Throwable e) {
                              dismissLoadingDialog();
                              ErrorMessages.handleTagError(e, (errorCode, errorMessage) ->
                                      showToastMessage(errorMessage));
                          }
                      })
        );
    }
}
