/*
 * Reacts to a finished avatar fetch by starting a cache check. The delivered bitmap is not used;
 * the subscriber passes itself on, so the runnable and its callback can read the URL, user, org,
 * name, context and view stored here.
 */
package com.belrebex.qoffice.biz.persondetail.dialog;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.ThreadUtils;

final class AvatarBitmapSubscriber extends BaseBitmapDataSubscriber {
    final AvatarImageView view;
    final String imageUrl;
    final Context context;
    final long userId;
    final long orgId;
    final String name;

    AvatarBitmapSubscriber(String imageUrl, Context context, long userId, AvatarImageView view, long orgId, String name) {
        this.imageUrl = imageUrl;
        this.context = context;
        this.userId = userId;
        this.view = view;
        this.orgId = orgId;
        this.name = name;
    }

    @Override
    public void onNewResultImpl(Bitmap bitmap) {
        // Only the stored fields matter here, so the bitmap argument is dropped.
        ThreadUtils.execute(new AvatarCacheRunnable(this));
    }

    @Override
    public void onFailureImpl(DataSource dataSource) {

    }


}
