/*
 * Runs the contact backup once the user confirms the dialog: it marks the settings screen busy,
 * loads the local contacts through CloudContactSyncer, then uploads them with the cloud contacts
 * source. It writes straight into ContactsSettingActivity's package-visible fields (backingUp,
 * backupArrow, progressBar, mBackTimeView, disposables), so it has to stay in the same package.
 * The no-contacts, upload-error and upload-result paths each put the arrow back, hide the progress
 * bar and clear backingUp.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.view.View;

import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.util.DateUtils;
import com.belrebex.qoffice.biz.contacts.cloudcontact.CloudContactSyncer;
import com.belrebex.qoffice.biz.contacts.model.CloudContactVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

class ContactBackupConfirmListener implements CommonDialog.ConfirmCallback {
    final ContactsSettingActivity activity;

    ContactBackupConfirmListener(ContactsSettingActivity contactsSettingActivity) {
        this.activity = contactsSettingActivity;
    }

    @Override
    public void onConfirm() {
        // Set before any async work starts so the activity can tell a backup is already running;
        // the end paths below set it back to false.
        activity.backingUp = true;
        activity.showToast(activity.getString(R.string.uploading));
        activity.backupArrow.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.VISIBLE);
        CloudContactSyncer.getInstance().loadContactsAsync(activity, new DataCallback2<List<CloudContactVo>>(activity) {
            @Override
            public void onDataSuccess(List<CloudContactVo> contacts) {
                // A null list and an empty list are handled alike: nothing is uploaded and the
                // no-local-contacts toast is shown.
                if (contacts != null && contacts.size() > 0) {
                    CompositeDisposable disposables = activity.disposables;
                    Observable<Object> upload = AppDataManager.getInstance().getCloudContactsSource().saveCloudContacts(contacts);
                    // Only onNext records success, and onComplete does nothing, so the backup time
                    // label and preference are written once per emitted item.
                    DisposableObserver<Object> observer = new DisposableObserver<Object>() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            activity.showToast(activity.getString(R.string.contact_upload_failed));
                            activity.backupArrow.setVisibility(View.VISIBLE);
                            activity.progressBar.setVisibility(View.GONE);
                            activity.backingUp = false;
                        }

                        @Override
                        public void onNext(Object obj) {
                            activity.showToast(activity.getString(R.string.contact_upload_success));
                            activity.mBackTimeView.setVisibility(View.VISIBLE);
                            // The same millisecond value is both formatted for the label and saved
                            // under "contact_backup_time", so the two always agree.
                            long backupTime = System.currentTimeMillis();
                            String dateString = DateUtils.formatDateTime(backupTime);
                            activity.mBackTimeView.setText(activity.getString(R.string.last_contact_backup, dateString));
                            PrefsHelper.getInstance().putLong2("contact_backup_time", backupTime);
                            activity.backupArrow.setVisibility(View.VISIBLE);
                            activity.progressBar.setVisibility(View.GONE);
                            activity.backingUp = false;
                        }
                    };
                    upload.subscribe(observer);
                    // Adding the observer to the activity's CompositeDisposable lets the activity
                    // dispose this upload together with its other subscriptions, after which these
                    // callbacks stop touching its views.
                    disposables.add(observer);
                } else {
                    activity.showToast(activity.getString(R.string.contact_local_null));
                    activity.backupArrow.setVisibility(View.VISIBLE);
                    activity.progressBar.setVisibility(View.GONE);
                    activity.backingUp = false;
                }
            }
        });
    }
}
