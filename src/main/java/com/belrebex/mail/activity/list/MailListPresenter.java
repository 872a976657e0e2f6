/*
 * Bridges a mail list screen to MailManager. Each public method starts one mail operation, sends
 * its result back to the MessageListView and hides the view's loading indicator when it ends. The
 * reactive operations are delete, mark several read, flag and mark unread: they subscribe on the
 * io scheduler, observe on the Android main thread and add their observer to one shared
 * CompositeDisposable. Loading a folder both subscribes and observes on the main thread. Folder
 * sync and marking a single message seen use BackgroundTask callbacks and are not added to that
 * composite. The view is set once in the constructor and is called from the callbacks.
 */
package com.belrebex.mail.activity.list;

import com.fsck.k9.mail.Flag;
import com.belrebex.component.AppContext;
import com.belrebex.component.thread.task.BackgroundTask;
import com.belrebex.component.util.RxUtils;
import com.belrebex.mail.Account;
import com.belrebex.mail.R;
import com.belrebex.mail.extract.MailMessage;
import com.belrebex.mail.manager.MailManager;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;

import java.util.List;

public class MailListPresenter {

    private MessageListView view;
    private MailManager mailManager;
    /**
     * Holds the observers of the Rx operations started here; each one is added right after it is
     * subscribed.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    public MailListPresenter(MessageListView view) {
        this.view = view;
        mailManager = MailManager.getInstance();
        // The field is still null at this point, so ensureComposite receives null and its result
        // becomes the presenter's composite.
        disposables = RxUtils.ensureComposite(disposables);

    }

    /**
     * On success only, the same list instance passed in is removed from the view; on failure the
     * view keeps the messages and only the loading indicator is hidden.
     */
    public void deleteMails(final List<MailMessage> messages) {
        view.showLoading();
        // subscribeOn(io) runs the deletion off the main thread, and observeOn(mainThread) is
        // needed because both callbacks touch the view.
        io.reactivex.Completable deleteMails = mailManager.deleteMessagesAsync(messages).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.observers.DisposableCompletableObserver deleteObserver = new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                view.hideLoading();
                view.removeMessages(messages);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }
        };
        deleteMails.subscribe(deleteObserver);
        // The observer is subscribed first and then registered. The cast is checked at run time,
        // so an observer type not assignable to io.reactivex.disposables.Disposable throws ClassCastException here.
        disposables.add((io.reactivex.disposables.Disposable) deleteObserver);
    }

    /**
     * Chooses the source by comparing title to the localized mail_flag_box string. An exact,
     * case-sensitive match loads the inbox, and any other title, null included, is passed on as a
     * folder name.
     */
    public void loadFolderMails(Account account, String title) {
        Observable<List<MailMessage>> listObservable;
        if (AppContext.getApplication().getString(R.string.mail_flag_box).equals(title)) {
            listObservable = mailManager.loadInboxMessages(account);
        } else {
            listObservable = mailManager.loadFolderMessages(account, title);
        }
        DisposableObserver<List<MailMessage>> messageObserver = new DisposableObserver<List<MailMessage>>() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onNext(List<MailMessage> list) {
                // Called once for each list the observable emits; hideLoading waits for onComplete
                // or onError.
                view.showMessages(list);
            }
        };
        // Both the subscription and delivery are on the main thread, so any work off that thread
        // has to come from the observable that mailManager returns.
        listObservable.subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(messageObserver);
        disposables.add((io.reactivex.disposables.Disposable) messageObserver);
    }

    /**
     * Returns at once when folderName equals the localized mail_flag_box label, so that label is
     * never synchronized here. Any other name goes to synchronizeMailbox together with the
     * caller's countListener.
     */
    public void syncFolderMails(Account account, String folderName, boolean backgroundSync, MailManager.MessageCountListener countListener) {
        if (AppContext.getApplication().getString(R.string.mail_flag_box).equals(folderName)) {
            return;
        } else {
            mailManager.synchronizeMailbox(account, folderName, backgroundSync, new BackgroundTask() {
                @Override
                public void onSuccess(Object result) {
                    // Success only hides the load-more indicator; the loading indicator is left
                    // alone.
                    view.hideLoadMore();
                }

                @Override
                public void onUpdate(long progress, long max, Object... value) {
                    // Expects value[0] to be a MailMessage; an empty array throws
                    // ArrayIndexOutOfBoundsException and any other type throws ClassCastException.
                    MailMessage message = (MailMessage) value[0];
                    view.onMessageUpdated(message);
                }

                @Override
                public void onException(Throwable tr) {
                    // Unlike the other operations, a sync failure is handed to the view as the
                    // Throwable itself.
                    view.showError(tr);
                }
            }, countListener);
        }
    }

    /**
     * Unlike the other operations, success also calls showAllRead. An error only hides the
     * loading indicator.
     */
    public void markMailsAsRead(Account account, String folderName, List<MailMessage> messages) {
        view.showLoading();
        io.reactivex.Completable markRead = mailManager.markMessagesAsRead(account, folderName, messages).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.observers.DisposableCompletableObserver markReadObserver = new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                view.hideLoading();
                view.showAllRead();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }
        };
        markRead.subscribe(markReadObserver);
        disposables.add((io.reactivex.disposables.Disposable) markReadObserver);
    }

    /**
     * Success and failure both only hide the loading indicator, so this method gives the view no
     * new flag state to show.
     */
    public void setMailFlag(Account account, final MailMessage message, String folderName, Flag flag) {
        view.showLoading();
        io.reactivex.Completable toggleFlag = mailManager.toggleFlagAsync(account, message, folderName,flag).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.observers.DisposableCompletableObserver flagObserver = new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }
        };
        toggleFlag.subscribe(flagObserver);
        disposables.add((io.reactivex.disposables.Disposable) flagObserver);
    }

    /**
     * Marks one message seen by uid through a BackgroundTask; this call is not added to
     * disposables, so disposing the composite does not reach it.
     */
    public void markMailAsRead(Account account, String folderName, String uid) {
        view.showLoading();
        mailManager.setMessageSeen(account, folderName, uid,new BackgroundTask() {
            @Override
            public void onSuccess(Object result) {
                view.hideLoading();
            }

            @Override
            public void onException(Throwable tr) {
                view.hideLoading();
            }
        });
    }

    /**
     * The outcome is not told apart: completion and error both just hide the loading indicator.
     */
    public void markMailAsUnread(Account account, MailMessage message, String folderName) {
        view.showLoading();
        io.reactivex.Completable markUnread = mailManager.markMessageAsUnreadAsync(account,message, folderName).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.observers.DisposableCompletableObserver observer = new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }
        };
        markUnread.subscribe(observer);
        disposables.add((io.reactivex.disposables.Disposable) observer);
    }
}
