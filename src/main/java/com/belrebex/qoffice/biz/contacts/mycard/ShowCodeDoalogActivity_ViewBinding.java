/*
 * Connects a ShowCodeDoalogActivity to its layout. The constructor looks up the code image,
 * avatar, name and org name views in the given source view and stores them in the activity's
 * fields. It also wires the download and scan areas to the activity's download() and scan()
 * methods. unbind() reverses this once, nulling those fields and detaching both click listeners.
 */
package com.belrebex.qoffice.biz.contacts.mycard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.sdcy.R;

public class ShowCodeDoalogActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); a null value marks the bindings as already released.
     */
    private ShowCodeDoalogActivity activity;
    private View downloadLayout;
    private View scanLayout;

    public ShowCodeDoalogActivity_ViewBinding(ShowCodeDoalogActivity activity, View source) {
        this.activity = activity;
        activity.mImgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'mImgCode'", ImageView.class);
        activity.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mImgAvatar'", AvatarImageView.class);
        activity.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
        activity.orgnameTv = Utils.findRequiredViewAsType(source, R.id.orgname, "field 'orgnameTv'", TextView.class);
        // A required lookup throws an exception naming the field or method when the id is absent
        // from the layout, rather than returning null.
        View view = Utils.findRequiredView(source, R.id.download_layout, "method 'download'");
        this.downloadLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.download();
            }
        });
        view = Utils.findRequiredView(source, R.id.scan_layout, "method 'scan'");
        this.scanLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.scan();
            }
        });
    }

    @Override
    public void unbind() {
        ShowCodeDoalogActivity activity = this.activity;
        if (activity != null) {
            this.activity = null;
            activity.mImgCode = null;
            activity.mImgAvatar = null;
            activity.nameTv = null;
            activity.orgnameTv = null;
            // Both listeners capture the activity, so they are removed here together with the
            // stored view references.
            this.downloadLayout.setOnClickListener(null);
            this.downloadLayout = null;
            this.scanLayout.setOnClickListener(null);
            this.scanLayout = null;
            return;
        }
        // Reached by a second unbind(), because the first call already nulled activity.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
