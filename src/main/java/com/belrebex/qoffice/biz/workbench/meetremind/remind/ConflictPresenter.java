/*
 * Presenter for a conflict screen: it looks up schedule conflicts for a set of users and a time
 * span, reads and writes a sync switch, and writes a filter switch, all through the workbench page
 * source from AppDataManager. Each request is added to disposables from BasePresenter. The two
 * reads push their results to the view, while the two writes report nothing back.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.remind;

import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.qoffice.common.AppDataManager;

import java.util.List;

public class ConflictPresenter extends BasePresenter<ConflictView2> {

	/**
	 * meetId is sent along with the users and times; a failure is dropped, so the view stays as it
	 * was.
	 */
	public void checkConflict(long orgId, List<String> users, long startTime, long endTime, long meetId) {
		disposables.add(AppDataManager.getInstance().getWorkbenchPageSource().searchConflicts(orgId, users, startTime, endTime, meetId)
				.compose(RxSchedulers.applyIoMainObservable())
				.subscribe(conflictVo -> {
					ConflictView2 view = getView();
					if (view != null) {
						view.showConflict(conflictVo);
					}
				}, throwable -> {
				}));
	}

	/**
	 * The switch state shown is the result of isSyncEnabled, not a locally stored value.
	 */
	public void loadSwitchState() {
		disposables.add(AppDataManager.getInstance().getWorkbenchPageSource().isSyncEnabled()
				.compose(RxSchedulers.applyIoMainObservable())
				.subscribe(state -> {
					ConflictView2 view = getView();
					if (view != null) {
						view.showSwitchState(state);
					}
				}, throwable -> {
				}));
	}

	public void updateFilterSwitch(int type, boolean isFilter) {
		disposables.add(AppDataManager.getInstance().getWorkbenchPageSource().setFilterSwitch(type, isFilter)
				.compose(RxSchedulers.applyIoCompletable()).subscribe(() -> {
				}, throwable -> {
				}));
	}

	/**
	 * Same fire-and-forget pattern as updateFilterSwitch.
	 */
	public void updateRemindSwitch(boolean open) {
		disposables.add(AppDataManager.getInstance().getWorkbenchPageSource().setSyncEnabled(open)
				.compose(RxSchedulers.applyIoCompletable()).subscribe(() -> {
				}, throwable -> {
				}));
	}
}
