/*
 * Connects ActivityDetailViewHolder's annotated view fields to the views of an inflated row, and
 * releases them later. The constructor looks up each id in the source view and casts the result to
 * the field's type. A missing view or a wrong type makes the lookup throw, and the quoted field
 * description names the culprit. unbind nulls every field and the stored target, so a second
 * unbind call throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.activity.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.workbench.widget.MemberStatusLayout;
import com.belrebex.qoffice.widget.CommonItemView;
import com.belrebex.sdcy.R;

public class ActivityDetailViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private ActivityDetailViewHolder target;

    /**
     * ButterKnife.bind, called in the holder's constructor, creates this object. Every field must
     * be assigned here before the constructor goes on to use mapView and set listeners. The
     * annotation marks that this must run on the UI thread.
     */
    @UiThread
    public ActivityDetailViewHolder_ViewBinding(ActivityDetailViewHolder target, View source) {
        this.target = target;

        // Each lookup assigns directly into the holder's package-visible field, which is why those
        // fields cannot be private.
        target.themeTv = Utils.findRequiredViewAsType(source, R.id.theme_tv, "field 'themeTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        target.contentAttachLayout = Utils.findRequiredViewAsType(source, R.id.content_attach_layout, "field 'contentAttachLayout'", LinearLayout.class);
        // contentLine is declared as a plain View, so it is found without a type cast.
        target.contentLine = Utils.findRequiredView(source, R.id.content_line, "field 'contentLine'");
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        // mapView must be found here, because the holder's constructor calls onCreate and getMap
        // on it right after binding.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        target.mapTitleTv = Utils.findRequiredViewAsType(source, R.id.map_title_tv, "field 'mapTitleTv'", TextView.class);
        target.addressMapLayout = Utils.findRequiredViewAsType(source, R.id.address_map_layout, "field 'addressMapLayout'", CardView.class);
        target.hostAvatarView = Utils.findRequiredViewAsType(source, R.id.host_avatar_view, "field 'hostAvatarView'", AvatarImageView.class);
        target.ownerNameTv = Utils.findRequiredViewAsType(source, R.id.owner_name_tv, "field 'ownerNameTv'", TextView.class);
        target.publishTimeTv = Utils.findRequiredViewAsType(source, R.id.publish_time_tv, "field 'publishTimeTv'", TextView.class);
        target.activityTimeTv = Utils.findRequiredViewAsType(source, R.id.activity_time_tv, "field 'activityTimeTv'", TextView.class);
        target.activityTimeLayout = Utils.findRequiredViewAsType(source, R.id.activity_time_layout, "field 'activityTimeLayout'", LinearLayout.class);
        target.signTimeTv = Utils.findRequiredViewAsType(source, R.id.sign_time_tv, "field 'signTimeTv'", TextView.class);
        target.signTimeLayout = Utils.findRequiredViewAsType(source, R.id.sign_time_layout, "field 'signTimeLayout'", LinearLayout.class);
        target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
        target.memberNumLayout = Utils.findRequiredViewAsType(source, R.id.member_num_layout, "field 'memberNumLayout'", CommonItemView.class);
        target.memberSignStatusLayout = Utils.findRequiredViewAsType(source, R.id.member_sign_status_layout, "field 'memberSignStatusLayout'", MemberStatusLayout.class);
        target.openSignTv = Utils.findRequiredViewAsType(source, R.id.open_sign_tv, "field 'openSignTv'", CustomizedButton.class);
        target.openSignLayout = Utils.findRequiredViewAsType(source, R.id.open_sign_layout, "field 'openSignLayout'", LinearLayout.class);
        target.signNumLayout = Utils.findRequiredViewAsType(source, R.id.sign_num_layout, "field 'signNumLayout'", CommonItemView.class);
        target.signDescTv = Utils.findRequiredViewAsType(source, R.id.sign_desc_tv, "field 'signDescTv'", TextView.class);
        target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.qr_code_iv, "field 'qrCodeIv'", ImageView.class);
        target.qrCodeLayout = Utils.findRequiredViewAsType(source, R.id.qr_code_layout, "field 'qrCodeLayout'", FrameLayout.class);
        target.qrCodeFi = Utils.findRequiredViewAsType(source, R.id.qr_code_fi, "field 'qrCodeFi'", FontIcon.class);
        target.showQrCodeLayout = Utils.findRequiredViewAsType(source, R.id.show_qr_code_layout, "field 'showQrCodeLayout'", RelativeLayout.class);
        target.attachNumTv = Utils.findRequiredViewAsType(source, R.id.attach_num_tv, "field 'attachNumTv'", TextView.class);
        // bottomSpace is the last field. The constructor sets 28 fields, and unbind clears the
        // same 28.
        target.bottomSpace = Utils.findRequiredViewAsType(source, R.id.bottom_space, "field 'bottomSpace'", Space.class);
    }

    /**
     * After this runs, any holder method that touches a view would meet null fields. Unbinding
     * therefore has to come after the row is no longer bound or clicked.
     */
    @Override
    public void unbind() {
        // The target is read into a local and the field is cleared first. That marks the binding
        // as released before the views are dropped, so a second call fails at the guard instead of
        // nulling fields again.
        ActivityDetailViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view reference stops the holder from keeping the inflated layout, its map
        // view included, reachable through these fields.
        target.themeTv = null;
        target.contentTv = null;
        target.contentAttachLayout = null;
        target.contentLine = null;
        target.addressTv = null;
        target.mapView = null;
        target.mapTitleTv = null;
        target.addressMapLayout = null;
        target.hostAvatarView = null;
        target.ownerNameTv = null;
        target.publishTimeTv = null;
        target.activityTimeTv = null;
        target.activityTimeLayout = null;
        target.signTimeTv = null;
        target.signTimeLayout = null;
        target.statusIv = null;
        target.memberNumLayout = null;
        target.memberSignStatusLayout = null;
        target.openSignTv = null;
        target.openSignLayout = null;
        target.signNumLayout = null;
        target.signDescTv = null;
        target.qrCodeIv = null;
        target.qrCodeLayout = null;
        target.qrCodeFi = null;
        target.showQrCodeLayout = null;
        target.attachNumTv = null;
        target.bottomSpace = null;
    }
}
