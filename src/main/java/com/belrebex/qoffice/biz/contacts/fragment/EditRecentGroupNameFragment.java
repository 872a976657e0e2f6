/*
 * Lets the user edit a recent group's name and hands the text back to the caller as an activity
 * result. startForResult packs the current name into the arguments and opens this fragment through
 * CommonActivity for a request code. onCreate reads the name back, and onViewCreated prefills the
 * field and ties the clear icon's visibility to the field's contents. save() returns the text
 * under the "data" extra with RESULT_OK and then finishes the host activity.
 */
package com.belrebex.qoffice.biz.contacts.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.qoffice.common.CommonActivity;
import com.belrebex.sdcy.R;

public class EditRecentGroupNameFragment extends BaseFragment {
    @BindView(R.id.group_name_text)
    EditText mEditText;
    @BindView(R.id.save)
    View mSaveView;
    @BindView(R.id.group_name_clear)
    View mClearView;
    /**
     * Initial name read from the "content" argument in onCreate; it stays null when no arguments
     * were supplied, in which case the field is left empty.
     */
    private String content;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_receent_group_name;
    }

    public static void startForResult(Fragment fragment, String content, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        CommonActivity.startFragmentFromFragment(fragment, EditRecentGroupNameFragment.class, bundle, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.content = bundle.getString("content");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.back).setOnClickListener(v -> {
            ComponentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }

        });
        // Shows the clear icon only while the field holds text. Because this listener is added
        // before the prefill below, setting the initial name also makes the icon visible.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    mClearView.setVisibility(View.VISIBLE);
                } else {
                    mClearView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        if (!TextUtils.isEmpty(content)) {
            mEditText.setText(content);
            // Places the cursor after the last character; for example, the prefilled name "Team"
            // puts it at index 4.
            mEditText.setSelection(content.length());
        }
    }

    @OnClick(R.id.group_name_clear)
    void clear() {
        mEditText.setText("");
    }

    @OnClick(R.id.save)
    void save() {
        // The text is returned as it stands, so an empty field still yields RESULT_OK with an
        // empty string instead of a cancellation.
        String content = mEditText.getText().toString();
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent();
            intent.putExtra("data", content);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
