/*
 * Reads and writes the organisation's shield lists through OrgSettingsRepository: one list of
 * users and one of departments. loadShieldList passes the server's pair of lists to the view
 * unchanged. addShields turns the picked contacts and branches into the id lists given to
 * setShield and reports onShieldUpdated on success. Errors go through ErrorHandler.dispatchError,
 * with a callback that shows the message.
 */
package com.belrebex.qoffice.biz.circle.presenter;

import android.util.Pair;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.protocol.workcirclestruct.WQShieldDeptInfo;
import com.belrebex.protocol.workcirclestruct.WQShieldUserInfo;
import com.belrebex.qoffice.biz.circle.data.OrgSettingsRepository;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.router.model.IBranchVo;

import java.util.ArrayList;
import java.util.List;

public class ShieldPresenter extends RxPresenter<ShieldView> {
    public void loadShieldList() {
        subscribeObservable(OrgSettingsRepository.getInstance().getShieldList(),
                new Callback2<Pair<List<WQShieldUserInfo>, List<WQShieldDeptInfo>>>() {
            @Override
            public void onSuccess(Pair<List<WQShieldUserInfo>, List<WQShieldDeptInfo>> pair) {
                getView().showShieldList(pair);
            }

            @Override
            public void onError2(Throwable e) {
                ErrorHandler.dispatchError(e, (code, message) -> getView().showMessage(message));
            }
        });
    }

    public void addShields(ArrayList<UserVo> shields, List<IBranchVo> branchVoList) {
        ArrayList<String> sensitiveUsers = new ArrayList<>();
        ArrayList<Long> sensitiveDepts = new ArrayList<>();
        // An empty input leaves its id list empty, and with both inputs empty setShield still
        // receives two empty lists.
        if (CollectionUtils.isNotEmptyCollection(shields)) {
            for (UserVo user : shields) {
                // String.valueOf turns each user id into text, whereas department ids go through
                // Long.valueOf.
                sensitiveUsers.add(String.valueOf(user.getUserId()));
            }
        }

        if (CollectionUtils.isNotEmptyCollection(branchVoList)) {
            for (IBranchVo branchVo : branchVoList) {
                sensitiveDepts.add(Long.valueOf(branchVo.getDepartmentId()));
            }
        }

        subscribeCompletable(OrgSettingsRepository.getInstance()
                .setShield(sensitiveUsers, sensitiveDepts), new Callback2() {
            @Override
            public void onSuccess(Object o) {
                getView().onShieldUpdated();
            }

            @Override
            public void onError2(Throwable e) {
                ErrorHandler.dispatchError(e,
                        (code, message) -> getView().showMessage(message));
            }
        });
    }
}
