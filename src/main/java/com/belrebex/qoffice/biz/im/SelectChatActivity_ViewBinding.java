/*
 * Butter Knife view binding for SelectChatActivity. The constructor finds the required views in
 * source, stores them in the activity's fields and attaches debounced click listeners that call
 * multiClick, confirm, clickSearch and onBack. The clickable views are also held here so that
 * unbind can detach their listeners. unbind clears the activity fields, then delegates to the
 * parent binding, and may succeed only once.
 */
package com.belrebex.qoffice.biz.im;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.sdcy.R;

public class SelectChatActivity_ViewBinding extends SearchBaseActivity_ViewBinding {
    private SelectChatActivity target;
    private View multiSelectView;
    private View confirmView;
    private View searchView2;
    private View backView2;

    public SelectChatActivity_ViewBinding(final SelectChatActivity target, View source) {
        // The parent constructor binds the fields inherited from SearchBaseActivity before this
        // subclass binds its own.
        super(target, source);
        this.target = target;
        View view;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
        target.mSearchListView = Utils.findRequiredViewAsType(source, R.id.search_listview, "field 'mSearchListView'", ListView.class);
        target.mBottomView = Utils.findRequiredView(source, R.id.select_bottom_layout, "field 'mBottomView'");
        // A view that is both a field and a click target is found once and then cast, and the
        // description string names both, so a missing view reports which field and method depend
        // on it.
        view = Utils.findRequiredView(source, R.id.multi_select, "field 'mMultiView' and method 'multiClick'");
        target.mMultiView = Utils.castView(view, R.id.multi_select, "field 'mMultiView'", TextView.class);
        multiSelectView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not call multiClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.multiClick();
            }
        });
        target.mSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mSelectRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mConfirmBtn' and method 'confirm'");
        target.mConfirmBtn = Utils.castView(view, R.id.btn_confirm, "field 'mConfirmBtn'", CustomizedButton.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirm();
            }
        });
        target.mChatLayout = Utils.findRequiredView(source, R.id.select_chat_layout, "field 'mChatLayout'");
        target.mContactLayout = Utils.findRequiredView(source, R.id.select_contact_layout, "field 'mContactLayout'");
        target.mChooseContact = Utils.findRequiredView(source, R.id.choose_contact, "field 'mChooseContact'");
        // search and back have no field; they are looked up only to attach their click handlers.
        view = Utils.findRequiredView(source, R.id.search, "method 'clickSearch'");
        searchView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSearch();
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
        backView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        SelectChatActivity target = this.target;
        // A second unbind fails fast instead of silently clearing state that is already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mListView = null;
        target.mSearchListView = null;
        target.mBottomView = null;
        target.mMultiView = null;
        target.mSelectRecyclerView = null;
        target.mConfirmBtn = null;
        target.mChatLayout = null;
        target.mContactLayout = null;
        target.mChooseContact = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listener classes.
        multiSelectView.setOnClickListener(null);
        multiSelectView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        searchView2.setOnClickListener(null);
        searchView2 = null;
        backView2.setOnClickListener(null);
        backView2 = null;

        // The parent unbind runs last, which reverses the order used in the constructor.
        super.unbind();
    }
}
