/*
 * Handles the answer of the image-changed check. When a change is reported, either as a true
 * result or as error code 604, it evicts this user's cached avatar and reloads it into the view
 * unless the hosting activity is already destroyed. Any other code is ignored.
 */
package com.belrebex.qoffice.biz.persondetail.dialog;

import android.content.Context;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.widget.avatar.AvatarImageView;

/**
 * Fresco 图片缓存处理回调
 */
class AvatarCacheCallback implements DataCallback<Boolean> {

    final AvatarCacheRunnable runnable;

    AvatarCacheCallback(AvatarCacheRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onDataReceived(Boolean data) {
        if (data) {
            // 清除该用户的头像缓存后重新加载
            AvatarImageView.evictAvatarCache(runnable.subscriber.context, String.valueOf(runnable.subscriber.userId));
            // Eviction runs before this check, so the stale cache is cleared even when the view
            // will not be refreshed.
            if (runnable.subscriber.context instanceof AppBaseActivity && ((AppBaseActivity) runnable.subscriber.context).isActivityDestroyed()) {
                return;
            }
            // A userId of zero or less is sent as a null id: userId 0 gives null, while userId 42
            // gives "42".
            runnable.subscriber.view.loadAvatarWithFlag(runnable.subscriber.orgId, runnable.subscriber.name, runnable.subscriber.userId <= 0 ? null : String.valueOf(runnable.subscriber.userId), false);
        }
    }

    @Override
    public void onException(int code, String msg) {
        if (code == 604) {
            // 清除该用户的头像缓存后重新加载
            AvatarImageView.evictAvatarCache(runnable.subscriber.context, String.valueOf(runnable.subscriber.userId));
            if (runnable.subscriber.context instanceof AppBaseActivity && ((AppBaseActivity) runnable.subscriber.context).isActivityDestroyed()) {
                return;
            }
            runnable.subscriber.view.loadAvatarWithFlag(runnable.subscriber.orgId, runnable.subscriber.name, runnable.subscriber.userId <= 0 ? null : String.valueOf(runnable.subscriber.userId), false);
        }
    }
}
