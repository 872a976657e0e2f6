/*
 * Drives person-picker search and resolves a picker selection into concrete users.
 * searchSelectPerson routes a keyword through dispatchSearch to one of four data-source queries.
 * Their callbacks map replies through buildResults, and the list reaches the view.
 * resolveSelection zips four per-category user streams, removes cancelled users and separates out
 * must-select users. mSearchDisposable is the state shared between searchSelectPerson and
 * cancelSearch.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.search;

import com.belrebex.base.core.RxPresenter;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.ValuePair;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.search.SearchResult;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectFragmentVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectRuleVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.selectable.MoreSelectable;
import com.belrebex.qoffice.biz.contacts.selectperson.model.selectable.StringSelectable;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class SelectPersonSearcher extends RxPresenter<SelectPersonView2> {

    /**
     * Handle of the search in flight; replaced by each searchSelectPerson call and disposed by
     * cancelSearch.
     */
    private Disposable mSearchDisposable;

    /**
     * The query runs only when subscribed; the boolean flags go to searchCombined unchanged and
     * ContactSearchCallback emits the built list.
     */
    private Observable<List<SelectVO>> searchContacts(String keyword, SelectFragmentVO fragmentVO) {
        return Observable.create(emitter -> {
            AppDataManager.getInstance().getContactSearchSource().searchCombined(keyword, true, true, false,
                    false, false, true, true, new ContactSearchCallback(this, emitter, keyword));
        });
    }

    /**
     * The org id starts as the current account org. It is replaced by the fragment's own data, not
     * parentSelect, with an OrganizationVo id taking precedence over a BranchVo orgId.
     */
    private Observable<List<SelectVO>> searchDepartment(String keyword, SelectFragmentVO fragmentVO) {
        return Observable.create(emitter -> {
            long orgId = AccountManager.getInstance().getCurrentOrgId();
            SelectVO parentSelect = fragmentVO.getData();
            if (parentSelect != null) {
                OrganizationVo organizationVo = parentSelect.getData(OrganizationVo.class);
                if (organizationVo != null) {
                    orgId = organizationVo.id;
                } else {
                    BranchVo branchVo = parentSelect.getData(BranchVo.class);
                    if (branchVo != null) {
                        orgId = branchVo.orgId;
                    }
                }
            }

            AppDataManager.getInstance().getContactSearchSource().searchUserByIdWithCallback(orgId, false, keyword,
                    new DepartmentSearchCallback(this, emitter, keyword));
        });
    }

    /**
     * Queries departments through searchDepartmentsWithCallback with no scope; dispatchSearch
     * reaches this from a "more" entry whose moreType is 2, which buildResults creates for the
     * department row.
     */
    private Observable<List<SelectVO>> searchKeyword(String keyword) {
        return Observable.create(emitter -> {
            AppDataManager.getInstance().getContactSearchSource().searchDepartmentsWithCallback(null, keyword, new KeywordSearchCallback(this, emitter, keyword));
        });
    }

    /**
     * Queries users through searchUsersFiltered with no scope; dispatchSearch reaches this for any
     * other "more" entry, such as the type-1 one built for contacts.
     */
    private Observable<List<SelectVO>> searchMore(String keyword) {
        return Observable.create(emitter -> {
            AppDataManager.getInstance().getContactSearchSource().searchUsersFiltered(null, false, keyword, new MoreSearchCallback(this, emitter, keyword));
        });
    }

    /**
     * Each selection contributes its user if it has one, otherwise every member of its tag group;
     * resolveSelection uses this for both the cancel set and the must-select set.
     */
    private Set<UserVo> toUserSet(Set<SelectVO> selectVos) {
        Set<UserVo> userVoSet = new HashSet<>();
        for (SelectVO selectVO : selectVos) {
            UserVo userVo = selectVO.getUserVO();
            if (userVo != null) {
                userVoSet.add(userVo);
            } else {
                TagGroupVO tagGroupVO = selectVO.getData(TagGroupVO.class);
                if (tagGroupVO != null && CollectionUtils.isNotEmptyCollection(tagGroupVO.getTagUsers())) {
                    userVoSet.addAll(tagGroupVO.getTagUsers());
                }
            }
        }

        return userVoSet;
    }

    /**
     * Maps raw search results to picker rows in order. For example, results [selected user U,
     * department D] become [org-name row for U, U, D], and a null or empty list becomes one
     * keyword row of type 11.
     */
    final List<SelectVO> buildResults(List<SearchResult> results, String keyword) {
        List<SelectVO> dataList = new ArrayList<>();
        if (CollectionUtils.isNotEmptyCollection(results)) {
            for (SearchResult result : results) {
                switch (result.type) {
                    case 1: // user
                        // A selected result is preceded by a type-2 text row holding its org name.
                        if (result.selected) { //添加类别
                            StringSelectable text = new StringSelectable(result.userVo.orgName);
                            SelectVO vo = new SelectVO(2, text);
                            dataList.add(vo);
                        }

                        SelectVO vo = new SelectVO(5, result.userVo);
                        dataList.add(vo);
                        break;
                    case 15: // department
                        if (result.selected) {
                            StringSelectable text = new StringSelectable(result.branchVo.orgName);
                            SelectVO vo2 = new SelectVO(2, text);
                            dataList.add(vo2);
                        }

                        SelectVO vo3 = new SelectVO(4, result.branchVo);
                        dataList.add(vo3);
                        break;
                    case 0: // keyword text
                        SelectVO vo4 = new SelectVO(1, new StringSelectable(result.keyword));
                        dataList.add(vo4);
                        break;
                    // The MoreSelectable type chosen here (1 for contacts, 2 for departments) is
                    // what dispatchSearch later checks to choose searchMore or searchKeyword.
                    case 5: // more contacts
                        String more1 = AppContext.getApplication().getString(R.string.search_more_category, AppContext.getApplication().getString(R.string.contacts_tab));
                        SelectVO moreVo1 = new SelectVO(10, new MoreSelectable(1, more1));
                        dataList.add(moreVo1);
                        break;
                    case 16: // more departments
                        String more2 = AppContext.getApplication().getString(R.string.search_more_category, AppContext.getApplication().getString(R.string.department));
                        SelectVO moreVo2 = new SelectVO(10, new MoreSelectable(2, more2));
                        dataList.add(moreVo2);
                        break;
                    default:
                        break;
                }
            }
        } else {
            // searchSelectPerson's onError also calls this with null, so failures and empty
            // results look the same to the view.
            StringSelectable selecatble = new StringSelectable(keyword);
            SelectVO vo = new SelectVO(11, selecatble);
            dataList.add(vo);
        }

        return dataList;
    }

    /**
     * Emits one empty set and completes, giving a zip partner a value instead of an empty stream.
     */
    private Observable<Set<UserVo>> emptyResult() {
        return Observable.create(emitter -> {
            emitter.onNext(Collections.<UserVo>emptySet());
            emitter.onComplete();
        });
    }

    private Observable<Set<UserVo>> branchUsers(Set<SelectVO> selectVOS) {
        List<Long> departmentIds = new ArrayList<>();
        for (SelectVO selectVO : selectVOS) {
            BranchVo branchVo = selectVO.getData(BranchVo.class);
            if (branchVo != null) {
                departmentIds.add(branchVo.departmentId);
            }
        }

        if (CollectionUtils.isEmptyCollection(departmentIds)) {
            return emptyResult();
        }

        // department members are not resolved here
        return emptyResult();
    }

    /**
     * Starts one member lookup per selected GroupVo and merges the members of all of them into one
     * set.
     */
    private Observable<Set<UserVo>> groupUsers(Set<SelectVO> selectVOS) {
        List<Observable<Set<UserVo>>> observableList = new ArrayList<>();
        for (SelectVO selectVO : selectVOS) {
            GroupVo groupVo = selectVO.getData(GroupVo.class);
            if (groupVo != null) {
                observableList.add(groupUsersById(groupVo.cid));
            }
        }

        // Observable.zip over an empty list completes without emitting, which would keep
        // resolveSelection's zip from ever producing a result.
        if (CollectionUtils.isEmptyCollection(observableList)) {
            return emptyResult();
        }

        // The combiner receives untyped Object values, so each is checked as a Collection of
        // UserVo before being added.
        return Observable.zip(observableList, objects -> {
            Set<UserVo> allUsers = new HashSet<>();
            for (Object object : objects) {
                if (object instanceof Collection) {
                    for (Object item : (Collection<?>) object) {
                        if (item instanceof UserVo) {
                            allUsers.add((UserVo) item);
                        }
                    }
                }
            }

            return allUsers;
        });

    }

    /**
     * The group id goes to getGroupMemberUsers as a string, and GroupUserCallback emits the member
     * set once.
     */
    private Observable<Set<UserVo>> groupUsersById(long groupId) {
        return Observable.create(emitter -> {
            AppDataManager.getInstance().getImDataSource().getGroupMemberUsers(String.valueOf(groupId), new GroupUserCallback(this, emitter));
        });
    }

    /**
     * Fragment type 12 routes by what parentSelect holds: a MoreSelectable picks searchKeyword
     * (moreType 2) or searchMore, a BranchVo picks searchDepartment, and anything else picks
     * searchContacts. Type 9 always searches the department and type 1 always searches contacts.
     */
    private Observable<List<SelectVO>> dispatchSearch(String keyword, SelectFragmentVO fragmentVO, SelectVO parentSelect) {
        if (fragmentVO.getFragmentType() == 12) {
            MoreSelectable moreSelectable = null;
            if (parentSelect != null) {
                moreSelectable = parentSelect.getData(MoreSelectable.class);
            }
            if (moreSelectable != null) {
                if (moreSelectable.getMoreType() == 2) {
                    return searchKeyword(keyword);
                } else {
                    return searchMore(keyword);
                }
            }

            BranchVo branchVo = null;
            if (parentSelect != null) {
                branchVo = parentSelect.getData(BranchVo.class);
            }
            if (branchVo != null) {
                return searchDepartment(keyword, fragmentVO);
            }

            return searchContacts(keyword, fragmentVO);
        } else if (fragmentVO.getFragmentType() == 9) {
            return searchDepartment(keyword, fragmentVO);
        } else if (fragmentVO.getFragmentType() == 1) {
            return searchContacts(keyword, fragmentVO);
        }

        // Any other fragment type fails at once; the subscriber then shows the keyword fallback
        // row.
        return Observable.error(new AceException("该页面不支持搜索"));
    }

    /**
     * Built inside Observable.create so the tag members are collected at subscription time; an
     * empty tag set emits an empty set.
     */
    private Observable<Set<UserVo>> tagUsers(Set<SelectVO> selectVOS) {
        return Observable.create(emitter -> {
            Set<UserVo> userVoSet = new HashSet<>();
            for (SelectVO selectVO : selectVOS) {
                TagGroupVO tagGroupVO = selectVO.getData(TagGroupVO.class);
                if (tagGroupVO != null
                        && CollectionUtils.isNotEmptyCollection(tagGroupVO.getTagUsers())) {
                    userVoSet.addAll(tagGroupVO.getTagUsers());
                }
            }

            emitter.onNext(userVoSet);
            emitter.onComplete();
        });
    }


    /**
     * Only selections that carry a user contribute; the set is still emitted when none do.
     */
    private Observable<Set<UserVo>> userSelectUsers(Set<SelectVO> selectVOS) {
        return Observable.create(emitter -> {
            Set<UserVo> userVoSet = new HashSet<>();
            for (SelectVO selectVO : selectVOS) {
                UserVo userVo = selectVO.getUserVO();
                if (userVo != null) {
                    userVoSet.add(userVo);
                }
            }

            emitter.onNext(userVoSet);
            emitter.onComplete();
        });
    }

    /**
     * Zips users, tag members, branch users and group members into one pass. Hands the caller the
     * full user list and the list without must-select users; if any part errors, the callback is
     * not invoked.
     */
    public void resolveSelection(SelectRuleVO selectModel, com.annimon.stream.function.BiConsumer<List<UserVo>, List<UserVo>> callback) {
        Observable<ValuePair<List<UserVo>, List<UserVo>>> observable = Observable.zip(userSelectUsers(selectModel.getUserSelectSet()),
                tagUsers(selectModel.getTagSelectSet()),
                branchUsers(selectModel.getBranchSelectSet()),
                groupUsers(selectModel.getGroupSelectSet()), (userListObs, tagListObs, branchListObs, groupListObs) -> {
                    Set<UserVo> totalUsers = new HashSet<>(userListObs.size() + tagListObs.size()
                            + branchListObs.size() + groupListObs.size());
                    totalUsers.addAll(tagListObs);
                    totalUsers.addAll(branchListObs);
                    totalUsers.addAll(groupListObs);

                    Set<UserVo> cancelUserVos = toUserSet(selectModel.getCancelSelectUserSet());
                    // Cancelled users are removed only from the group-derived users, because
                    // direct selections are added back afterwards. For example, with tags {A, B},
                    // groups {B, C}, cancel {B} and direct {B}, the total becomes {A, C} and then
                    // {A, B, C}.
                    totalUsers.removeAll(cancelUserVos); //要减掉取消选择的user
                    totalUsers.addAll(userListObs);

                    // Continuing that example, must-select {A} leaves the second list as {B, C};
                    // the order of both lists follows HashSet iteration.
                    Set<UserVo> bonusUsers = new HashSet<>(totalUsers);
                    Set<UserVo> mustSelectUsers = toUserSet(selectModel.getMustSelectSet());
                    bonusUsers.removeAll(mustSelectUsers);
                    return ValuePair.of(new ArrayList<>(totalUsers), new ArrayList<>(bonusUsers));
                });

        subscribeObservable(observable, new Callback2<ValuePair<List<UserVo>, List<UserVo>>>() {
            @Override
            public void onSuccess(ValuePair<List<UserVo>, List<UserVo>> result) {
                // A null callback still lets the zip run; only the delivery is skipped.
                if (callback != null) {
                    callback.accept(result.getFirst(), result.getSecond());
                }
            }
        });
    }

    /**
     * 同步群成员
     */
    public void syncGroupMembers(List<SelectVO> selectVOS) {
        // Collects one syncConversation completable per selected group and merges them so they run
        // together.
        List obsList = new ArrayList<>();
        for (SelectVO selectVO : selectVOS) {
            GroupVo groupVo = selectVO.getData(GroupVo.class);
            if (groupVo != null) {
                obsList.add(AppDataManager.getInstance().getImDataSource().syncConversation(String.valueOf(groupVo.cid)));
            }
        }
        // With no groups selected, nothing is subscribed.
        if (CollectionUtils.isEmptyCollection(obsList)) {
            return;
        }
        subscribeCompletableAltFlagged(io.reactivex.Completable.merge(obsList), null, false);
    }

    public void searchSelectPerson(final String keyword,
                                   final SelectFragmentVO unit,
                                   SelectVO parentSelect,
                                   boolean multiSelect) {
        // Disposing the previous search first keeps a slower earlier query from replacing the
        // newer results.
        cancelSearch();

        boolean hasLoading = false;
        // A loading indicator is shown only for multi-select searches on fragment type 12, and it
        // is hidden again on the first result or on an error.
        if (multiSelect && unit.getFragmentType() == 12) {
            hasLoading = true;
        }

        if (hasLoading)
            getView().showLoading();

        // The flag is copied into a final local so the anonymous observer can read it.
        final boolean loadingShown = hasLoading;
        mSearchDisposable = (Disposable) dispatchSearch(keyword, unit, parentSelect)
                .debounce(50, TimeUnit.MILLISECONDS)
                .subscribeWith(new DisposableObserver<List<SelectVO>>() {
                    boolean mHasLoading = loadingShown;

                    // Errors still give the view a list, namely the keyword fallback from
                    // buildResults.
                    @Override
                    public void onError(Throwable e) {
                        if (mHasLoading)
                            getView().hideLoading();

                        getView().showSearchResult(keyword, parentSelect, buildResults(null, keyword), multiSelect);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(List<SelectVO> selectVOS) {
                        if (mHasLoading)
                            getView().hideLoading();

                        getView().showSearchResult(keyword, parentSelect, selectVOS, multiSelect);

                    }
                });
        // Registering it with the presenter's disposables lets the presenter end the search as
        // well as cancelSearch.
        disposables.add(mSearchDisposable);
    }

    /**
     * Safe to call repeatedly; an already disposed or absent search is left alone.
     */
    public void cancelSearch() {
        if (mSearchDisposable != null && !mSearchDisposable.isDisposed()) {
            mSearchDisposable.dispose();
        }
    }
}
