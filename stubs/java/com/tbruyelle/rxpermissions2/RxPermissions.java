/*
 * Stand-in for the runtime permission library com.tbruyelle.rxpermissions2, which no registry
 * here serves. Own code, written from this project's calls: request asks Android for the
 * permissions through a headless fragment and emits once whether all of them were granted.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits true when every permission is granted, false otherwise. Subscribe on the main thread. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            boolean granted = true;
            for (String permission : permissions) {
                granted &= isGranted(permission);
            }
            if (granted) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            FragmentManager manager = activity.getFragmentManager();
            PermissionFragment fragment = (PermissionFragment) manager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new PermissionFragment();
                manager.beginTransaction().add(fragment, TAG).commitNow();
            }
            fragment.ask(permissions, emitter);
        });
    }

    /** Receives the answer to the system permission dialog. */
    public static class PermissionFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private ObservableEmitter<Boolean> pending;

        void ask(String[] permissions, ObservableEmitter<Boolean> emitter) {
            pending = emitter;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || pending == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            ObservableEmitter<Boolean> emitter = pending;
            pending = null;
            emitter.onNext(granted);
            emitter.onComplete();
        }
    }
}
