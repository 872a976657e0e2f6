/*
 * Shows the list of visit purposes and lets the user add one through a text dialog or remove one
 * by tapping it and confirming. onCreate binds the views and attaches PurposeAdapter to the shared
 * purposes list. It then loads the cached configuration's purposes, followed by the server list.
 * Additions and deletions call the repository first. Only after the server call succeeds do they
 * change the list, write it back with setCachedPurposeList and refresh the adapter. Input is
 * checked before any network call: the text must be non-empty and at most 32 characters, and fewer
 * than 10 purposes may exist.
 */
package com.belrebex.qoffice.biz.visitor.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.base.core.widget.recycler.BaseViewHolder;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.protocol.visitsrvstruct.VisitConf;
import com.belrebex.protocol.visitsrvstruct.VisitPurpose;
import com.belrebex.qoffice.visit.repo.VisitRepository;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class VisitorPurposeActivity extends SwipeBackActivity {

    @BindView(R.id.word_list)
    RecyclerView                recyclerView;
    /**
     * Kept in a field so the confirm callback can dismiss the dialog once the input passes
     * validation.
     */
    private CommonDialog        addPurposeDialog;
    /**
     * Rebuilt on each item tap; the field lets onConfirm dismiss the dialog that was just shown.
     */
    private CommonDialog        deletePurposeDialog;
    private PurposeAdapter      adapter;
    private VisitRepository     visitService;

    /**
     * The same list instance the adapter renders; it is changed in place.
     */
    private ArrayList<VisitPurpose> purposes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_purpose);
        visitService = new VisitRepository();
        purposes = new ArrayList<>();

        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PurposeAdapter(this, R.layout.item_filter_word, purposes);

        recyclerView.setAdapter(adapter);
        // A tap on any row asks for confirmation before deleting that purpose; long presses are
        // not consumed.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<VisitPurpose>() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, final VisitPurpose purpose, int i) {
                deletePurposeDialog = new CommonDialog(VisitorPurposeActivity.this, new CommonDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // deletePurpose may refuse when only one purpose is left and returns at
                        // once; the dialog is dismissed either way.
                        deletePurpose(purpose);
                        deletePurposeDialog.dismiss();
                    }
                });
                deletePurposeDialog.setTitleText(getString(R.string.del_filter_word_hint));
                deletePurposeDialog.show();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, VisitPurpose visitPurpose, int i) {
                return false;
            }
        });


        // Cached configuration first, then the purpose list from the server
        Observable.concat(
                visitService.getCachedVisitConf()
                        .map(new Function<VisitConf, ArrayList<VisitPurpose>>() {
                            @Override
                            public ArrayList<VisitPurpose> apply(VisitConf visitConf) throws Exception {
                                // Hands the cached purpose list on, or an empty list when none is cached.
                                ArrayList<VisitPurpose> cached = visitConf.getPurposeList();
                                // If the configuration holds no purpose list, an empty one is
                                // passed on, so the subscriber skips it.
                                return cached != null ? cached : new ArrayList<VisitPurpose>();
                            }
                        }),
                visitService.getVisitPurposeList())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new Consumer<ArrayList<VisitPurpose>>() {
                    @Override
                    public void accept(ArrayList<VisitPurpose> visitPurposes) throws Exception {
                        // concat subscribes to the server call only after the cache source
                        // completes, so the server list replaces the cached one. Empty lists are
                        // ignored, so an empty reply keeps the cached items.
                        if (CollectionUtils.isNotEmptyCollection(visitPurposes)) {
                            purposes.clear();
                            purposes.addAll(visitPurposes);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error from either source ends the stream; its message is shown as a
                        // toast.
                        ErrorMessages.handleVisitError(throwable, (errorCode, message) -> {
                            showToast(message);
                        });
                    }
                });
    }

    @OnClick(R.id.add_layout)
    public void addWord() {
            // Each tap builds a new dialog with an empty input field.
            showAddPurposeDialog();
    }

    private void showAddPurposeDialog() {
        // The dialog body is inflated from a layout that holds the input field and a title, which
        // is made visible here.
        LinearLayout ll = (LinearLayout) View.inflate(this, R.layout.dialog_edittext_layout, null);
        EditText editText = ll.findViewById(R.id.editText);
        TextView tv_title = ll.findViewById(R.id.title_tv);
        tv_title.setText(R.string.visitor_intent_add);
        tv_title.setVisibility(View.VISIBLE);

        addPurposeDialog = new CommonDialog(this, () -> {
            String content = editText.getText().toString().trim();
            // The checks run in order: empty text, then count, then length. With 10 purposes
            // listed, any text is rejected by the limit. With 3 listed, a 33-character entry
            // (after trimming) is rejected as too long. Each rejection returns early and leaves
            // the dialog open.
            if (!TextUtils.isEmpty(content)) {
                if (purposes != null && purposes.size() >= 10) {
                    ToastUtils.showTextToast(this,getString(R.string.visitor_intent_limit));
                    return;
                }
                if (content.length() > 32) {
                    ToastUtils.showTextToast(this,getString(R.string.visitor_intent_too_long));
                    return;
                }
                // The dialog closes as soon as the request is sent. The list updates later, when
                // the server returns the new id, and a failure only shows a toast.
                addPurpose(content);
                addPurposeDialog.dismiss();
            } else {
                ToastUtils.showTextToast(this, getString(R.string.content_empty));
            }
        });
        addPurposeDialog.setTitle(R.string.visitor_setting_add_purpose);
        // The dialog is dismissed by the callback only when the input is valid
        addPurposeDialog.setKeepOpenOnConfirm(true);
        addPurposeDialog.setCustomView(ll);
        addPurposeDialog.show();
    }

    private void addPurpose(final String content) {
        // The server assigns the id. The new purpose is appended to the end of the list, and the
        // cache is written before the adapter refreshes.
        visitService.addVisitPurpose(content)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long purposeId) throws Exception {
                        VisitPurpose purpose = new VisitPurpose();
                        purpose.setPurposeId(purposeId);
                        purpose.setPurpose(content);
                        purposes.add(purpose);
                        visitService.setCachedPurposeList(purposes);
                        adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorMessages.handleVisitError(throwable, (errorCode, message) -> {
                            showToast(message);
                        });
                    }
                });
    }

    public void deletePurpose(final VisitPurpose purpose) {
        // At least one purpose must remain, so a delete while exactly one is listed shows an error
        // and makes no server call.
        if (purposes.size() == 1) {
            showToastRes(R.string.visitor_setting_del_purpose_error);
            return;
        }
        showProgressDialog();
        visitService.delVisitPurpose(purpose.getPurposeId())
                .compose(RxSchedulers.applyIoCompletable())
                .subscribeWith(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onComplete() {
                        hideProgressDialog();
                        // The local list and cache change only after the server confirms the
                        // deletion.
                        purposes.remove(purpose);
                        visitService.setCachedPurposeList(purposes);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideProgressDialog();
                        ErrorMessages.handleVisitError(throwable, (errorCode, message) -> {
                            showToast(message);
                        });
                    }
                });
    }

    @OnClick(R.id.back)
    public void clickBack() {
        finish();
    }

    /**
     * Binds each VisitPurpose's text into the tv_filter_word view of its row.
     */
    class PurposeAdapter extends BaseRecyclerAdapter<VisitPurpose> {

        public PurposeAdapter(Context context, int layoutResId, List<VisitPurpose> datas) {
            super(context, layoutResId, datas);
        }

        @Override
        protected void onBindItem(BaseViewHolder baseViewHolder, VisitPurpose purpose) {
            TextView tv_content = (TextView) baseViewHolder.findView(R.id.tv_filter_word);
            tv_content.setText(purpose.getPurpose());
        }
    }


    /**
     * Launches this screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, VisitorPurposeActivity.class);
        context.startActivity(intent);
    }
}
