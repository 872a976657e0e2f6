/*
 * Binds PeopleListActivity's three header buttons by id and routes their clicks to goYban, goChat
 * and goCall through debouncing listeners. The views are also kept in this object, so unbind can
 * null the activity's fields first and then detach each listener.
 */
package com.belrebex.mail.activity.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.mail.R;

public class PeopleListActivity_ViewBinding implements Unbinder {
    private PeopleListActivity target;

    /**
     * One reference per wired button, kept here because unbind clears the matching activity fields
     * before it removes the listeners.
     */
    private View titleMoreView;
    private View titleChatView;
    private View titlePhoneView;

    public PeopleListActivity_ViewBinding(final PeopleListActivity target, View source) {
        this.target = target;


        // The single local variable is reused for all three lookups. Each button is stored into
        // both the activity field and this class's field before its listener is set.
        View view = Utils.findRequiredView(source, R.id.title_more, "field 'titleMore' and method 'goYban'");
        target.titleMore = view;
        titleMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goYban();
            }
        });
        view = Utils.findRequiredView(source, R.id.title_chat, "field 'titleChat' and method 'goChat'");
        target.titleChat = view;
        titleChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goChat();
            }
        });
        view = Utils.findRequiredView(source, R.id.title_phone, "field 'titlePhone' and method 'goCall'");
        target.titlePhone = view;
        titlePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goCall();
            }
        });
    }

    @Override
    public void unbind() {
        PeopleListActivity target = this.target;
        // Once target is cleared, a repeated unbind throws instead of acting twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleMore = null;
        target.titleChat = null;
        target.titlePhone = null;

        // Setting the listener to null drops each anonymous listener, which holds a reference to
        // the activity.
        titleMoreView.setOnClickListener(null);
        titleMoreView = null;
        titleChatView.setOnClickListener(null);
        titleChatView = null;
        titlePhoneView.setOnClickListener(null);
        titlePhoneView = null;
    }
}
