/*
 * Drives the task detail screen by keeping one row list, commentList, that the view renders: the
 * task header at index 0, then comment rows, then one state footer at the end. The list is rebuilt
 * after each load and handed to the view with showComments. loadTask has to run first, because
 * every other method reads task or commentList. Remote work goes through the task service, and
 * each callback hides the loading state its method showed and maps error codes to messages.
 * Comment pages are fetched with the lastCommentId cursor, and sending a comment or a delete that
 * fails with error 482 trims the list back to the header so the next load starts over.
 */
package com.belrebex.qoffice.biz.task.taskdetail;

import com.belrebex.base.core.MessageView;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.qoffice.biz.task.model.CommentListVo;
import com.belrebex.qoffice.biz.task.model.CommentResultVO;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.task.model.EditTaskType;
import com.belrebex.qoffice.biz.task.model.TaskVO;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.task.comment.TaskRemoteService;
import com.belrebex.qoffice.taskcomment.AttachmentPresenter;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailPresenter extends AttachmentPresenter implements TaskEditView {

	/**
	 * Taken from AppDataManager in the constructor and used for every remote call.
	 */
	TaskRemoteService taskService;
	private TaskDetailView detailView;
	private TaskVO task;
	/**
	 * Null until loadTask inserts the header. Trimming assigns a new sublist to this field rather
	 * than clearing it, so each showComments call hands the view the current object.
	 */
	List<CommentListVo> commentList;
	/**
	 * The last footer row appended, kept so refreshComments can remove it before adding new rows.
	 */
	CommentListVo footerItem;
	/**
	 * Paging cursor passed to loadComments. It is reset to 0 to reload comments from the start.
	 */
	private long lastCommentId = 0;

	public TaskDetailPresenter(MessageView view) {
		// The cast means the view passed in must implement TaskDetailView, or construction throws
		// ClassCastException.
		detailView = (TaskDetailView) view;
		taskService = AppDataManager.getInstance().getTaskSource();
	}

	/**
	 * Assumes index 0 always holds the header: an existing first row is replaced, and on an empty
	 * list the header becomes the only row.
	 */
	private void insertTaskHeader(TaskVO task) {
		if (commentList == null) {
			commentList = new ArrayList<>();
		}
		if (commentList.size() > 0) {
			commentList.remove(0);
		}
		commentList.add(0, new CommentListVo(0, task));
	}

	/**
	 * Footer type is 2 when only the header is left, 4 when the server reports the end, and 3
	 * otherwise. Example: [header, c1, footer] with two new comments, end false and append false,
	 * drops the footer, trims to [header], adds both comments and ends with a type 3 footer, four
	 * rows in all.
	 */
	private void refreshComments(List<CommentVO> comments, boolean end, boolean append) {
		CommentListVo footer = footerItem;
		if (footer != null) {
			commentList.remove(footer);
		}
		if (comments != null) {
			// remove all the old comments if not appending
			if (!append && commentList.size() > 1) {
				commentList = commentList.subList(0, 1);
			}
			for (CommentVO comment : comments) {
				commentList.add(new CommentListVo(1, comment));
			}
		}
		// append the state footer
		if (commentList.size() <= 1) {
			footerItem = new CommentListVo(2);
		} else if (end) {
			footerItem = new CommentListVo(4);
		} else {
			footerItem = new CommentListVo(3);
		}
		commentList.add(footerItem);
	}

	public void deleteTask() {
		detailView.showLoading();
		// On success the view is shown the same task and then the empty state; the comment list is
		// left as it is.
		taskService.deleteTask(task.getTaskId(), task.getFirstId(), new DataCallback2<Void>(null) {
			@Override
			public void onDataSuccess(Void aVoid) {
				detailView.hideLoading();
				detailView.showTask(task);
				detailView.showEmptyState();
			}

			@Override
			public void onException(int errCode, String error) {
				detailView.hideLoading();
				detailView.showErrorMessage(R.string.delete_task_failed);
			}
		});
	}

	/**
	 * The result on type is 0 for success and 1 for failure. When silent, the view is left
	 * untouched, including hideLoading, because submitTaskEdit also skips showLoading.
	 */
	public DataCallback2<Void> createEditCallback(final EditTaskType type, final boolean silent) {
		return new DataCallback2<Void>(null) {

			@Override
			public void onDataSuccess(Void data) {
				type.setResult(0);
				if (!silent) {
					detailView.showEditType(type);
					detailView.hideLoading();
				}
			}

			@Override
			public void onException(int errCode, String error) {
				type.setResult(1);
				if (!silent) {
					detailView.showEditType(type);
					detailView.hideLoading();
					// Only error 487 gets a message; other failures just report the edit type with
					// result 1.
					if (errCode == 487) {
						detailView.showErrorMessage(R.string.task_complete_error);
					}
				}
			}
		};
	}

	public TaskVO getTask() {
		return task;
	}

	@Override
	public void showToast(int resId) {
		detailView.showToast(resId);
	}

	public void loadTask(TaskVO task) {
		this.task = task;
		// show the local task first
		insertTaskHeader(task);
		detailView.showComments(commentList);

		// then load the task from the service
		taskService.loadTaskDetail(this.task, new DataCallback2<TaskVO>(null) {

			@Override
			public void onDataSuccess(TaskVO data) {
				// The header is rebuilt from the presenter's own task, so the returned data is not
				// read here.
				insertTaskHeader(TaskDetailPresenter.this.task);
				detailView.showComments(commentList);
			}

			@Override
			public void onException(int errCode, String error) {
				// Errors 481, 1000 and 480 show a message and close the screen, and 100001 closes
				// it silently. Any other error leaves the locally shown task on screen.
				if (errCode == 481) {
					detailView.showErrorMessage(R.string.task_not_exist);
					detailView.close();
				} else if (errCode == 1000 || errCode == 480) {
					detailView.showErrorMessage(R.string.not_task_members);
					detailView.close();
				} else if (errCode == 100001) {
					detailView.close();
				}
			}
		});
	}

	public void openRemind(long taskId, long firstId, DataCallback<Void> callback) {
		// Passes the caller's callback straight to the service, so no loading state or message is
		// shown here.
		taskService.openRemind(taskId, firstId, callback);
	}

	public void sendPrompt(long taskId, long firstId) {
		detailView.showLoading();
		taskService.sendPrompt(taskId, firstId, new DataCallback2<Void>(null) {

			@Override
			public void onDataSuccess(Void data) {
				detailView.hideLoading();
				detailView.showErrorMessage(R.string.send_prompt_success);
			}

			@Override
			public void onException(int errCode, String error) {
				detailView.hideLoading();
				// Error code -1 hides the loading state without a failure message.
				if (-1 != errCode) {
					detailView.showErrorMessage(R.string.send_prompt_failed);
				}
			}
		});
	}

	@Override
	public void hideLoading() {
		// Forwards to the view's hideLoading2, unlike the callbacks in this class, which call
		// hideLoading.
		detailView.hideLoading2();
	}

	@Override
	public void deleteComment(long taskId, long firstId, long commentId, final CommentVO comment) {
		detailView.showLoading();
		taskService.removeComment(taskId, firstId, commentId, new DataCallback2<Void>(null) {
			@Override
			public void onDataSuccess(Void result) {
				detailView.onCommentDeleted(comment);
				detailView.hideLoading();
			}

			@Override
			public void onException(int errCode, String error) {
				detailView.hideLoading();
				// On error 482 the cursor and list are reset as in addComment and comments reload
				// from the start, which also rebuilds the footer and refreshes the view.
				if (482 == errCode) {
					detailView.showErrorMessage(R.string.delete_no_comment);
					// clear all the comments
					lastCommentId = 0;
					if (commentList.size() > 1) {
						commentList = commentList.subList(0, 1);
					}
					loadComments(null, false);
				} else {
					detailView.showErrorMessage(R.string.delete_comment_failed);
				}
			}
		});
	}

	@Override
	public void submitTaskEdit(TaskVO task, final EditTaskType type, boolean silent) {
		if (!silent) {
			detailView.showLoading();
		}
		DataCallback2<Void> callback = createEditCallback(type, silent);

		// Type codes 0 to 5 pick the service call, and all of them share the one callback, so each
		// result lands on the same EditTaskType.
		switch (type.getType()) {
		case 0:
			taskService.modifyTaskBasicInfo(task, type.getTypeSub(), callback);
			break;
		case 1:
			taskService.modifyTaskStatus(task, callback);
			break;
		case 2:
			taskService.modifyTaskCharger(task, callback);
			break;
		case 3:
			taskService.modifyTaskMembers(task, callback);
			break;
		case 4:
			taskService.setTaskStatus(task.getTaskId(), task.getFirstId(), task.getStatus(), callback);
			break;
		case 5:
			taskService.modifyTaskNotifiers(task, callback);
			break;
		// An unknown type calls no service, so the callback never runs and the type's result stays
		// unset; only the loading state is undone here.
		default:
			if (!silent) {
				detailView.hideLoading();
			}
			return;
		}
	}

	@Override
	public void loadComments(final DataCallback<Void> callback, final boolean collapse) {
		// The cursor is read when the request starts and is replaced only on success.
		taskService.loadComments(task.getTaskId(), task.getFirstId(), lastCommentId, new DataCallback2<CommentResultVO>(null) {
			@Override
			public void onDataSuccess(CommentResultVO result) {
				if (result == null) {
					// A null result is treated as an appended empty last page: existing comments
					// stay, and the footer becomes type 4, or type 2 when only the header remains.
					refreshComments(null, true, true);
				} else {
					// apply the returned page of comments
					lastCommentId = result.getLastCommentId();
					refreshComments(result.getCommentVOs(), result.isEnd(), result.isAppend());
				}
				// The caller's callback fires before the collapse flag is set and before the view
				// is refreshed.
				if (callback != null) {
					callback.onDataReceived(null);
				}
				// set the header's collapse state when comments follow it
				if (commentList != null && commentList.size() > 1 && commentList.get(1).getType() == 1) {
					TaskVO vo = commentList.get(0).getTaskVO();
					if (vo != null) {
						if (collapse) {
							vo.setCollapse(true);
						} else {
							vo.setCollapse(false);
						}
					}
				}
				detailView.showComments(commentList);
			}
		});
	}

	public void addComment(CommentVO comment, long firstId) {
		detailView.showLoading();
		// A successful send does not refresh the view here; the list is trimmed and the view is
		// told through onCommentSent, but no load is started.
		taskService.sendComment(comment, firstId, new DataCallback2<Void>(null) {

			@Override
			public void onDataSuccess(Void data) {
				detailView.hideLoading();
				// the new comment is the newest: the comments reload from the start
				lastCommentId = 0;
				if (commentList.size() > 1) {
					commentList = commentList.subList(0, 1);
				}
				detailView.onCommentSent();
			}

			@Override
			public void onException(int errCode, String error) {
				detailView.hideLoading();
				detailView.showErrorMessage(R.string.comment_add_failed);
			}
		});
	}

	public void closeRemind(long taskId, long firstId, final DataCallback<Void> callback) {
		// Like openRemind, the caller's callback goes straight to the service with no loading
		// state.
		taskService.closeRemind(taskId, firstId, callback);
	}
}
