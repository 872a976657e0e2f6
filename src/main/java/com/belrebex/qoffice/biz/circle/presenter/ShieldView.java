/*
 * View contract for the shield screen. The pair holds shielded users first and shielded
 * departments second, and onShieldUpdated follows a successful save.
 */
package com.belrebex.qoffice.biz.circle.presenter;

import android.util.Pair;

import com.belrebex.base.core.BaseView;
import com.belrebex.protocol.workcirclestruct.WQShieldDeptInfo;
import com.belrebex.protocol.workcirclestruct.WQShieldUserInfo;

import java.util.List;

public interface ShieldView extends BaseView {
    void showShieldList(Pair<List<WQShieldUserInfo>, List<WQShieldDeptInfo>> pair);

    void onShieldUpdated();
}
