/*
 * Builds a confirmation dialog for forwarding a ForwardMessageVo outside the app. The constructor
 * inflates dialog_share_outside and fills the title, content and source texts from the message and
 * its assistant, plus an optional Fresco image. It then hands the view to CommonDialog through
 * setCustomView. Because the dialog registers itself as CommonDialog's confirm callback, a confirm
 * passes the trimmed input text to OnConfirmListener. The message and its getAssistant() result
 * are dereferenced unconditionally, so both must be non-null.
 */
package com.belrebex.core.widget.dialog;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.sdcy.R;

public class ShareOutsideDialog extends CommonDialog implements
        CommonDialog.ConfirmCallback {
    private EditText inputView;
    private TextView fromView;
    private ForwardMessageVo message;
    private OnConfirmListener listener;
    private SimpleDraweeView imageView;
    private TextView titleView2;
    private TextView contentView;

    public ShareOutsideDialog(Context context, OnConfirmListener listener, ForwardMessageVo message) {
        super(context);
        this.listener = listener;
        // Routes CommonDialog's confirm action to onConfirm in this class.
        setConfirmListener(this);
        this.message = message;
        View view = View.inflate(context, R.layout.dialog_share_outside, null);
        inputView = (EditText) view.findViewById(R.id.et_text);
        titleView2 = (TextView) view.findViewById(R.id.title);
        // The title view shows the message content, and the content view shows the assistant's
        // content.
        titleView2.setText(message.getContent());
        contentView = (TextView) view.findViewById(R.id.content);
        contentView.setText(message.getAssistant().getContent());
        imageView = (SimpleDraweeView) view.findViewById(R.id.image);
        String uri = message.getAssistant().getImage();
        // The image is requested only for a non-empty URI; otherwise the image view keeps its
        // inflated state.
        if (!TextUtils.isEmpty(uri)) {
            Uri imageUri = Uri.parse(uri);
            // The placeholder is shown in the drawee while Fresco loads the image.
            imageView.getHierarchy().setPlaceholderImage(R.drawable.chat_picture_holder);
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(imageUri).build();
            //Set the ImageRequest to be controlled by the DraweeController
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .build();
            imageView.setController(controller);
        }

        fromView = (TextView) view.findViewById(R.id.from);
        fromView.setText(message.getAssistant().getFrom());
        setCustomView(view);
    }

    @Override
    public void onConfirm() {
        // Input is trimmed, so a field holding only spaces yields "", and the listener is still
        // called with that empty string.
        String text = inputView.getText().toString().trim();
        if (listener != null) {
            listener.onConfirmed(text);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    public interface OnConfirmListener {
        void onConfirmed(String text);
    }
}
