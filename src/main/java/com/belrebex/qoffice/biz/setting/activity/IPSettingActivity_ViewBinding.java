/*
 * Binds an IPSettingActivity to its layout with ButterKnife, filling thirteen view fields and
 * wiring four click targets. The three delete buttons and the add option are both fields and click
 * targets. Each of them is found once, cast to its field type, stored, and given a debounced
 * listener that calls the matching activity method. Those four views are also kept in this object
 * so that unbind can detach their listeners; unbind clears every field and may run only once.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.sdcy.R;

public class IPSettingActivity_ViewBinding implements Unbinder {
    private IPSettingActivity target;

    /**
     * These references are kept only so that unbind can remove their listeners.
     */
    private View deleteOneView;
    private View deleteTwoView;
    private View deleteThreeView;
    private View addIpCallOptionView;

    public IPSettingActivity_ViewBinding(final IPSettingActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so if the id is missing, the
        // exception from findRequiredView reports both uses.
        view = Utils.findRequiredView(source, R.id.btn_delete_custom_one, "field 'deletePrefixOne' and method 'delete_one'");
        // castView checks the found view against ImageView and throws with the field description
        // if the view has another type.
        target.deletePrefixOne = Utils.castView(view, R.id.btn_delete_custom_one, "field 'deletePrefixOne'", ImageView.class);
        deleteOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delete_one();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete_custom_two, "field 'deletePrefixTwo' and method 'delete_two'");
        target.deletePrefixTwo = Utils.castView(view, R.id.btn_delete_custom_two, "field 'deletePrefixTwo'", ImageView.class);
        deleteTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delete_two();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete_custom_three, "field 'deletePrefixThree' and method 'delete_three'");
        target.deletePrefixThree = Utils.castView(view, R.id.btn_delete_custom_three, "field 'deletePrefixThree'", ImageView.class);
        deleteThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delete_three();
            }
        });
        // findRequiredViewAsType combines the lookup and the type check for views that are bound
        // only as fields.
        target.btnIpSwitch = Utils.findRequiredViewAsType(source, R.id.switch_btn_ip, "field 'btnIpSwitch'", SwitchButton.class);
        target.etCustomIpOne = Utils.findRequiredViewAsType(source, R.id.etCustomIp_one, "field 'etCustomIpOne'", EditText.class);
        target.etCustomIpTwo = Utils.findRequiredViewAsType(source, R.id.etCustomIp_two, "field 'etCustomIpTwo'", EditText.class);
        target.etCustomIpThree = Utils.findRequiredViewAsType(source, R.id.etCustomIp_three, "field 'etCustomIpThree'", EditText.class);
        target.addedOptionOne = Utils.findRequiredViewAsType(source, R.id.setting_ip_add_custom_one, "field 'addedOptionOne'", RelativeLayout.class);
        target.addedOptionTwo = Utils.findRequiredViewAsType(source, R.id.setting_ip_add_custom_two, "field 'addedOptionTwo'", RelativeLayout.class);
        target.addedOptionThree = Utils.findRequiredViewAsType(source, R.id.setting_ip_add_custom_three, "field 'addedOptionThree'", RelativeLayout.class);
        // This follows the same pattern as the delete buttons: the add option is bound as a
        // RelativeLayout field and also routes its clicks to addIpCallOption.
        view = Utils.findRequiredView(source, R.id.add_ip_call_option, "field 'addIpPrefixOption' and method 'addIpCallOption'");
        target.addIpPrefixOption = Utils.castView(view, R.id.add_ip_call_option, "field 'addIpPrefixOption'", RelativeLayout.class);
        addIpCallOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addIpCallOption();
            }
        });
        target.ipPrefixContainer = Utils.findRequiredViewAsType(source, R.id.ip_choice_container, "field 'ipPrefixContainer'", LinearLayout.class);
        // The divider is bound as a plain View, so no cast is needed.
        target.addSplitLineTop = Utils.findRequiredView(source, R.id.add_split_line_top, "field 'addSplitLineTop'");
    }

    @Override
    public void unbind() {
        IPSettingActivity target = this.target;
        // A cleared target means unbind has already run, so calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared through the local copy of the activity, because this.target is
        // already null at this point.
        target.deletePrefixOne = null;
        target.deletePrefixTwo = null;
        target.deletePrefixThree = null;
        target.btnIpSwitch = null;
        target.etCustomIpOne = null;
        target.etCustomIpTwo = null;
        target.etCustomIpThree = null;
        target.addedOptionOne = null;
        target.addedOptionTwo = null;
        target.addedOptionThree = null;
        target.addIpPrefixOption = null;
        target.ipPrefixContainer = null;
        target.addSplitLineTop = null;

        // Each of the four listeners captured the activity, and removing them ends the views' hold
        // on it.
        deleteOneView.setOnClickListener(null);
        deleteOneView = null;
        deleteTwoView.setOnClickListener(null);
        deleteTwoView = null;
        deleteThreeView.setOnClickListener(null);
        deleteThreeView = null;
        addIpCallOptionView.setOnClickListener(null);
        addIpCallOptionView = null;
    }
}
