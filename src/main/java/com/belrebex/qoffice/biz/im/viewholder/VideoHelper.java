/*
 * Binds a video message bubble: a thumbnail with rounded corners, sized to the video through the
 * holder, plus click and long-press wiring and a minutes:seconds duration label. initViews caches
 * the views and applies the 4dp corner rounding once. bind then runs for each message, using the
 * holder's sizing, loading and background methods.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.AppContext;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.VedioMessageVo;
import com.belrebex.qoffice.biz.im.model.VedioVo;
import com.belrebex.sdcy.R;

import java.io.File;

import app.avatar.AppUtils;

public class VideoHelper {
    private SimpleDraweeView imageView;

    private View maskView;
    private TextView sizeText;

    private TextView durationText;

    public void initViews(View view) {

        imageView = view.findViewById(R.id.vedio_image);
        maskView = view.findViewById(R.id.vedio_image_mask);
        sizeText = view.findViewById(R.id.vedio_size);
        durationText = view.findViewById(R.id.vedio_duration);

        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setCornersRadius(CommonUtils.dipToPx(AppContext.getApplication(), 4));
        imageView.getHierarchy().setRoundingParams(roundingParams);
    }

    public void bind(MessageVo message, MessageViewHolder holder) {
        // The tag and listeners are set for every message before the type check, so even a message
        // that is not a video leaves the image view clickable.
        imageView.setTag(message);
        imageView.setOnClickListener(holder);
        imageView.setOnLongClickListener(holder.longClickListener);
        if (message instanceof VedioMessageVo) {
            VedioMessageVo vedio = (VedioMessageVo) message;
            VedioVo vedioVo = vedio.vedioVo;
            if (vedioVo != null) {
                holder.resizePicture(vedioVo.getWidth(), vedio.vedioVo.getHeight(), imageView,
                        maskView);
                imageView.setTag(vedio);
                imageView.setOnLongClickListener(holder.longClickListener);
                String url = vedio.vedioVo.getPictureUrl();
                boolean isLocal = false;
                String path = vedio.vedioVo.getPicturePath();
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    if (file.exists()) {
                        url = "file://" + path;
                        isLocal = true;
                    }
                }
                if (!isLocal) {
                    url = AppUtils.appendFileTypeZero(url);
                }
                // An empty URL skips loading, leaving whatever image the reused view last showed.
                if (!TextUtils.isEmpty(url)) {
                    holder.loadImageUrl(url, imageView);
                }
                // Shown as minutes and seconds; single-digit seconds get a leading zero.
                long duration = vedio.vedioVo.getDuration();
                // For example, 125 gives 125 / 60 = 2 and 125 % 60 = 5, so 2:05. Minutes are not
                // capped at 59, so 3725 gives 62:05.
                long seconds = duration % 60;
                if (seconds > 9) {
                    durationText.setText(duration / 60 + ":" + seconds); // 0:12
                } else {
                    durationText.setText(duration / 60 + ":0" + seconds); // 0:05
                }

                holder.setSelfBubbleBackground(maskView, vedio.isNeedBack);
            }
        }
    }
}
