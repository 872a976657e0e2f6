/*
 * Loads the rows for one page of the person picker and pushes them to a SelectPersonView as a list
 * of SelectVO items. loadData picks a loader from the fragment type. Some loaders read data
 * already carried by the SelectFragmentVO or a local source, while others query the contacts,
 * tag-group or group data sources and subscribe through the RxPresenter base with a Callback2. The
 * numbers passed to SelectVO are the view types SelectPersonAdapter maps to holders: 4 is a branch
 * row, 5 a user row, 6 a group row, 8 the select-all row and 9 a tag row. The SelectRuleVO here
 * only decides whether a select-all row is added.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.search;

import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventQueryOrgItems;
import com.belrebex.qoffice.biz.contacts.data.impl.TagGroupRepository;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.FrequentUserVo;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectFragmentVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectRuleVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.selectable.AppointBranchesSelectable;
import com.belrebex.qoffice.biz.contacts.selectperson.model.selectable.StringSelectable;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class SelectFragmentPresenter extends RxPresenter<SelectPersonView> {

    /**
     * Each case calls exactly one loader. Types 4 and 5 share loadGroups, 11 and 12 both show the
     * prepared list, and 13 to 15 do nothing, so the view keeps whatever it already shows. An
     * unknown type only puts a message on the view.
     */
    public void loadData(SelectFragmentVO fragmentVo, SelectRuleVO ruleVo) {
        switch (fragmentVo.getFragmentType()) {
            case 4:{
                loadGroups(fragmentVo,ruleVo);
            }
            break;
            case 6: {
                loadGroupUsers(fragmentVo,ruleVo);
            }
            break;
            case 7:{
                loadTagGroups(fragmentVo,ruleVo);
            }
            break;
            case 8:{
                loadTagUsers(fragmentVo,ruleVo);
            }
            break;
            case 2: {
                loadFrequentUsers(fragmentVo,ruleVo);
            }
            break;
            case 9:{
                loadDepartmentMembers(fragmentVo,ruleVo);
            }
            break;
            case 10: {
                loadAppointedBranches(fragmentVo,ruleVo);
            }
            break;
            case 13: {
                ignore(fragmentVo,ruleVo);
            }
            break;
            case 14: {
                ignore(fragmentVo,ruleVo);
            }
            break;
            case 15: {
                ignore(fragmentVo,ruleVo);
            }
            break;
            case 11: {
                loadPreparedList(fragmentVo,ruleVo);
            }
            break;
            case 12: {
                loadFragmentList(fragmentVo,ruleVo);
            }
            break;

            case 5:{
                loadGroups(fragmentVo,ruleVo);
            }
            break;
            default:
                getView().showMessage("不存在当前fragment类型");
        }
    }

    private void loadPreparedList(SelectFragmentVO fragmentVo, SelectRuleVO ruleVo){
        // Passes the list the caller placed in the fragment object straight to the view without
        // any query.
        getView().showItems(fragmentVo.getList());
    }

    private void loadFragmentList(SelectFragmentVO fragmentVo, SelectRuleVO ruleVo){
        getView().showItems(fragmentVo.getList());
    }

    private void loadDepartmentMembers(SelectFragmentVO fragmentVo, SelectRuleVO ruleVo) {
        // Both ids stay 0 when the fragment carries neither a branch nor an organization, so the
        // query then runs with (0, 0).
        long orgId = 0;
        long mDid = 0;
        // A branch takes precedence over an organization. An organization supplies only its id and
        // leaves the department id at 0.
        if (fragmentVo.getRealData(BranchVo.class) != null) {
            BranchVo branchVo = fragmentVo.getRealData(BranchVo.class);
            orgId = branchVo.orgId;
            mDid = branchVo.departmentId;
        } else if (fragmentVo.getRealData(OrganizationVo.class) != null) {
            orgId = fragmentVo.getRealData(OrganizationVo.class).id;
        }

        Observable<EventQueryOrgItems> observable = AppDataManager.getInstance().getContactsDataSource().queryOrgItemsByBranch(orgId, mDid);
        subscribeObservable(observable, new Callback2<EventQueryOrgItems>() {

            @Override
            public void onError2(Throwable throwable) {
                // Runs the base class error handling first, then has ErrorHandler split the
                // throwable into a code and message and shows the message.
                super.onError2(throwable);
                ErrorHandler.dispatchError(throwable, (code, msg) -> getView().showMessage(msg));
            }

            @Override
            public void onSuccess(EventQueryOrgItems result) {
                List<SelectVO> selectVOList = new ArrayList<>();
                // Select-all is added only when the result has at least one user or branch and
                // multiple choice is on, and it always comes first. For example, 2 branches and 3
                // users in multiple-choice mode give 6 rows: select-all, the 2 branches, then the
                // 3 users. In single-choice mode the same result gives 5 rows.
                if (CollectionUtils.isNotEmptyCollection(result.userVoList) || CollectionUtils.isNotEmptyCollection(result.branchVoList)) {
                    if (ruleVo.isMultipleChoice()) {
                        selectVOList.add(new SelectVO(8, new StringSelectable("全选")));
                    }
                }
                if (CollectionUtils.isNotEmptyCollection(result.branchVoList)) {
                    for (BranchVo branchVo : result.branchVoList) {
                        selectVOList.add(new SelectVO(4, branchVo));
                    }
                }

                if (CollectionUtils.isNotEmptyCollection(result.userVoList)) {
                    for (UserVo userVo : result.userVoList) {
                        selectVOList.add(new SelectVO(5, userVo));

                    }
                }
                getView().showItems(selectVOList);
            }

        });
    }

    private void loadAppointedBranches(SelectFragmentVO fragmentVo, SelectRuleVO ruleVo) {
        Observable<EventQueryOrgItems> observable;
        // getData returns the wrapping SelectVO rather than the payload; the appointed departments
        // sit in an AppointBranchesSelectable inside it.
        SelectVO selectVO = fragmentVo.getData();
        if (selectVO != null) {
            AppointBranchesSelectable appointBranchesSelectable = selectVO.getData(AppointBranchesSelectable.class);
            // A null SelectVO or an empty department list becomes an error, so it reaches
            // onError2 and shows a message just like a failed query.
            if (!CollectionUtils.isEmptyCollection(appointBranchesSelectable.getDepartList())) {
                // a single department id of 0 stands for the whole organization
                if (appointBranchesSelectable.getDepartList().size() == 1 && appointBranchesSelectable.getDepartList().get(0) == 0) {
                    // With the department list [0], the current organization is queried by branch
                    // with department id 0, the same call loadDepartmentMembers makes for an
                    // organization.
                    observable = AppDataManager.getInstance().getContactsDataSource().queryOrgItemsByBranch(AccountManager.getInstance().getCurrentOrgId(), 0);
                } else {
                    // Any other list, for example [3, 7], is queried as a set of departments
                    // within the current organization.
                    observable = AppDataManager.getInstance().getContactsDataSource().queryOrgItems(AccountManager.getInstance().getCurrentOrgId(), appointBranchesSelectable.getDepartList());
                }
            } else {
                observable = Observable.error(new AceException("程序出现异常"));
            }
        } else {
            observable = Observable.error(new AceException("程序出现异常"));
        }

        subscribeObservable(observable, new Callback2<EventQueryOrgItems>() {

            @Override
            public void onError2(Throwable throwable) {
                super.onError2(throwable);
                ErrorHandler.dispatchError(throwable, (code, msg) -> getView().showMessage(msg));
            }

            @Override
            public void onSuccess(EventQueryOrgItems result) {
                List<SelectVO> selectVOList = new ArrayList<>();
                if (CollectionUtils.isNotEmptyCollection(result.userVoList) || CollectionUtils.isNotEmptyCollection(result.branchVoList)) {
                    if (ruleVo.isMultipleChoice()) {
                        selectVOList.add(new SelectVO(8, new StringSelectable("全选")));
                    }
                }
                // Unlike loadDepartmentMembers, users come before branches here. For example, 3
                // users and 2 branches in multiple-choice mode give select-all, the 3 users, then
                // the 2 branches.
                if (CollectionUtils.isNotEmptyCollection(result.userVoList)) {
                    for (UserVo userVo : result.userVoList) {
                        selectVOList.add(new SelectVO(5, userVo));

                    }
                }
                if (CollectionUtils.isNotEmptyCollection(result.branchVoList)) {
                    for (BranchVo branchVo : result.branchVoList) {
                        selectVOList.add(new SelectVO(4, branchVo));
                    }
                }
                getView().showItems(selectVOList);
            }

        });
    }

    private void loadFrequentUsers(SelectFragmentVO fragmentVo, SelectRuleVO ruleVo) {
        // Frequent users are read synchronously, so the view is updated within this call without a
        // subscription.
        List<FrequentUserVo> frequentUsers = AppDataManager.getInstance().getFrequentUsersSource().getFrequentUsers();
        List<SelectVO> selectVOList = new ArrayList<>();
        if (CollectionUtils.isNotEmptyCollection(frequentUsers)) {
            // As in the organization queries, select-all is added only in multiple-choice mode.
            if (ruleVo.isMultipleChoice()) {
                selectVOList.add(new SelectVO(8, new StringSelectable("全选")));
            }
            for (FrequentUserVo frequentUserVo : frequentUsers) {
                // Frequent users are shown as ordinary user rows (type 5), like organization
                // members.
                selectVOList.add(new SelectVO(5, frequentUserVo));
            }
        }
        getView().showItems(selectVOList);
    }

    private void loadTagGroups(SelectFragmentVO fragmentVo, SelectRuleVO ruleVo) {
        // Tag groups are loaded for the account's current organization. Each group becomes one tag
        // row, and no select-all row is added.
        Observable<List<TagGroupVO>> result = TagGroupRepository.getInstance().loadTagGroups(AccountManager.getInstance().getCurrentOrgId());
        subscribeObservable(result, new Callback2<List<TagGroupVO>>() {

            @Override
            public void onError2(Throwable throwable) {
                ErrorHandler.dispatchError(throwable, (code, msg) -> getView().showMessage(msg));
            }

            @Override
            public void onSuccess(List<TagGroupVO> result) {
                List<SelectVO> selectVOList = new ArrayList<>();
                if (CollectionUtils.isNotEmptyCollection(result)) {
                    for (TagGroupVO group : result) {
                        selectVOList.add(new SelectVO(9, group));
                    }
                }
                getView().showItems(selectVOList);
            }
        });
    }

    private void loadTagUsers(SelectFragmentVO fragmentVo, SelectRuleVO ruleVo) {
        // Tag members come from the TagGroupVO the fragment already carries, so no query runs.
        // Without a fragment or tag group, the view receives null instead of a list.
        if (fragmentVo != null && fragmentVo.getRealData(TagGroupVO.class) != null) {
            TagGroupVO group = fragmentVo.getRealData(TagGroupVO.class);
            List<SelectVO> selectVOList = new ArrayList<>();
            if (CollectionUtils.isNotEmptyCollection(group.getTagUsers())) {
                for (UserVo userVo : group.getTagUsers()) {
                    selectVOList.add(new SelectVO(5, userVo));

                }
            }
            getView().showItems(selectVOList);
        } else {
            getView().showItems(null);
        }
    }

    private void loadGroups(SelectFragmentVO fragmentVo, SelectRuleVO ruleVo) {
        subscribeObservable(AppDataManager.getInstance().getGroupSource().getGroups(), new Callback2<List<GroupVo>>() {

            @Override
            public void onError2(Throwable throwable) {
                ErrorHandler.dispatchError(throwable, (code, msg) -> getView().showMessage(msg));
            }

            @Override
            public void onSuccess(List<GroupVo> result) {
                List<SelectVO> selectVOList = new ArrayList<>();
                if (CollectionUtils.isNotEmptyCollection(result)) {
                    for (GroupVo group : result) {
                        if(fragmentVo.getFragmentType() == 4) {
                            selectVOList.add(new SelectVO(6, group));
                        }

                    }
                }
                getView().showItems(selectVOList);
            }
        });
    }

    private void loadGroupUsers(SelectFragmentVO fragmentVo, SelectRuleVO ruleVo) {
        if (fragmentVo != null && fragmentVo.getRealData(GroupVo.class) != null) {
            GroupVo groupVo = fragmentVo.getRealData(GroupVo.class);
            // Wraps the callback-based group member API in Observable.create. EmitterDataCallback
            // emits one list and completes, or fails, so onSuccess runs at most once. The group's
            // cid is passed as a string.
            subscribeObservable(Observable.create(emitter -> AppDataManager.getInstance().getImDataSource()
                    .getGroupMemberUsers(String.valueOf(groupVo.cid), new EmitterDataCallback(this, emitter))), new Callback2<List<UserVo>>() {
                @Override
                public void onSuccess(List<UserVo> result) {
                    List<SelectVO> selectVOList = new ArrayList<>();
                    if (CollectionUtils.isNotEmptyCollection(result)) {
                        for (UserVo userVo : result) {
                            selectVOList.add(new SelectVO(5, userVo));
                        }
                    }
                    getView().showItems(selectVOList);
                }
            });
        } else {
            // As in loadTagUsers, a missing fragment or group shows null rather than an empty
            // list.
            getView().showItems(null);
        }
    }



    private void ignore(SelectFragmentVO fragmentVo, SelectRuleVO ruleVo) {

    }
}
