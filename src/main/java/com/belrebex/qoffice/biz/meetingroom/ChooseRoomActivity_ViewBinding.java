/*
 * Connects ChooseRoomActivity's 17 annotated view fields to the views inside a given root view,
 * and clears them again. The constructor looks up each view by its id, checks its type, and stores
 * it in the matching package-visible field of the target. unbind nulls every one of those fields
 * so the activity no longer holds the views. The constructor must run before the activity touches
 * any bound view, and unbind may be called only once.
 */
package com.belrebex.qoffice.biz.meetingroom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.sdcy.R;

public class ChooseRoomActivity_ViewBinding implements Unbinder {
    private ChooseRoomActivity target;

    /**
     * Each lookup fails with an error naming the field if the id is missing or the view has a
     * different type, so a layout change that drops one of these ids breaks this screen at bind
     * time.
     */
    public ChooseRoomActivity_ViewBinding(ChooseRoomActivity target, View source) {
        this.target = target;

        target.backFi = Utils.findRequiredViewAsType(source, R.id.back, "field 'backFi'", FontIcon.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.timeTitleTv = Utils.findRequiredViewAsType(source, R.id.time_title_tv, "field 'timeTitleTv'", TextView.class);
        target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", RelativeLayout.class);
        target.endTimeTitleTv = Utils.findRequiredViewAsType(source, R.id.end_time_title_tv, "field 'endTimeTitleTv'", TextView.class);
        target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
        target.endTimeLayout = Utils.findRequiredViewAsType(source, R.id.end_time_layout, "field 'endTimeLayout'", LinearLayout.class);
        target.startTimeTitleTv = Utils.findRequiredViewAsType(source, R.id.start_time_title_tv, "field 'startTimeTitleTv'", TextView.class);
        target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
        target.startTimeLayout = Utils.findRequiredViewAsType(source, R.id.start_time_layout, "field 'startTimeLayout'", LinearLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'listView'", ListView.class);
        target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", SmileEditText.class);
        target.deleteFi = Utils.findRequiredViewAsType(source, R.id.delete_fi, "field 'deleteFi'", FontIcon.class);
        target.noRoomLayout = Utils.findRequiredViewAsType(source, R.id.no_room_layout, "field 'noRoomLayout'", LinearLayout.class);
        target.noRoomHintTv = Utils.findRequiredViewAsType(source, R.id.no_room_hint_tv, "field 'noRoomHintTv'", TextView.class);
        target.noRoomHintLayout = Utils.findRequiredViewAsType(source, R.id.no_room_hint_layout, "field 'noRoomHintLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChooseRoomActivity target = this.target;
        // A second call finds target already null and throws, so the bindings are cleared exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this object keeps nothing of
        // the activity afterwards.
        this.target = null;

        target.backFi = null;
        target.titleTv = null;
        target.rightTv = null;
        target.timeTitleTv = null;
        target.timeLayout = null;
        target.endTimeTitleTv = null;
        target.endTimeTv = null;
        target.endTimeLayout = null;
        target.startTimeTitleTv = null;
        target.startTimeTv = null;
        target.startTimeLayout = null;
        target.listView = null;
        target.addressEt = null;
        target.deleteFi = null;
        target.noRoomLayout = null;
        target.noRoomHintTv = null;
        target.noRoomHintLayout = null;
    }
}
