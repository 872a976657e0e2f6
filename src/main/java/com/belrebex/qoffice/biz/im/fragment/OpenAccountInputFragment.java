package com.belrebex.qoffice.biz.im.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belrebex.qoffice.biz.openaccount.model.AccountMenu;

import java.util.ArrayList;
import java.util.List;

import app.avatar.AvatarViewHolder;

/**
 * The input bar of an open-account chat: the normal input with the account's menus above it.
 * A menu opens its page or sends its content to the account.
 */
public class OpenAccountInputFragment extends ChatInputFragment {
    private String openId;
    private List<AccountMenu> menus = new ArrayList<>();
    private LinearLayout menuBar;

    public static OpenAccountInputFragment newInstance(String openId, List<AccountMenu> menus, ChatInputListener listener) {
        OpenAccountInputFragment fragment = new OpenAccountInputFragment();
        fragment.openId = openId;
        fragment.listener = listener;
        if (menus != null) {
            fragment.menus = menus;
        }
        return fragment;
    }

    @Override
    protected View createInputView(LayoutInflater inflater) {
        View inputView = super.createInputView(inflater);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        menuBar = new LinearLayout(inflater.getContext());
        menuBar.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(menuBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(inputView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        showMenus();
        return root;
    }

    public void setMenus(List<AccountMenu> menus) {
        this.menus = menus != null ? menus : new ArrayList<>();
        showMenus();
    }

    private void showMenus() {
        if (menuBar == null) {
            return;
        }
        menuBar.removeAllViews();
        for (final AccountMenu menu : menus) {
            Button button = new Button(menuBar.getContext());
            button.setText(menu.getName());
            button.setOnClickListener(v -> AvatarViewHolder.handleAccountMenu(v.getContext(), openId, menu));
            menuBar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        menuBar.setVisibility(menus.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
