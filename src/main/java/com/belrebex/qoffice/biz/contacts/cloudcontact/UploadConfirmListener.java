/*
 * Runs the upload after the user confirms the dialog. It shows a loading message, reads the device
 * contacts through CloudContactSyncer and sends them with saveCloudContacts. On an emitted value
 * it records the backup time and reloads the activity's contacts. An upload error or an empty
 * local address book instead dismisses the loading dialog and shows a toast.
 */
package com.belrebex.qoffice.biz.contacts.cloudcontact;

import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.qoffice.biz.contacts.model.CloudContactVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

class UploadConfirmListener implements CommonDialog.ConfirmCallback{

    final CloudAddressBookActivity activity;

    UploadConfirmListener(CloudAddressBookActivity activity){
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.showLoadingMessage(activity.getString(R.string.uploading));
        // The local contact list is read in the background and handed back through this callback.
        CloudContactSyncer.getInstance().loadContactsAsync(activity, new DataCallback2<List<CloudContactVo>>(activity) {
            @Override
            public void onDataSuccess(List<CloudContactVo> cloudContactVos) {
                // A null or empty list skips the upload entirely.
                if (cloudContactVos != null && cloudContactVos.size() > 0) {
                    CompositeDisposable disposables = activity.disposables;
                    Observable<Object> uploadObservable = AppDataManager.getInstance().getCloudContactsSource().saveCloudContacts(cloudContactVos);
                    // Success is handled in onNext, not onComplete, so each emitted value would
                    // repeat the toast and the reload.
                    DisposableObserver<Object> observer = new DisposableObserver<Object>() {

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            activity.dismissLoadingDialog();
                            activity.showToastText(activity.getString(R.string.contact_upload_failed));
                        }

                        @Override
                        public void onNext(Object o) {
                            activity.dismissLoadingDialog();
                            activity.showToastText(activity.getString(R.string.contact_upload_success));
                            long backUpTime = System.currentTimeMillis();
                            // The time is saved for the settings screen; the list reloads with the
                            // uploaded contacts.
                            PrefsHelper.getInstance().putLong2("contact_backup_time", backUpTime);
                            activity.loadContacts();
                        }
                    };
                    uploadObservable.subscribeWith(observer);
                    // Adding the observer to the activity's CompositeDisposable means disposing
                    // that container stops the upload's callbacks from reaching the activity.
                    disposables.add(observer);
                } else {
                    activity.dismissLoadingDialog();
                    activity.showToastText(activity.getString(R.string.contact_local_null));
                }
            }
        });
    }
}
