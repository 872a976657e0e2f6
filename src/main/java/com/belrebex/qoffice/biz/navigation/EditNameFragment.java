/*
 * Lets the user type or edit a name and returns it to the calling activity as a result.
 * launchForResult puts an id and the starting text into the fragment's arguments, and onCreate
 * reads them back. onViewCreated sets the title, fills the text field and wires the back, clear
 * and save buttons. A text watcher keeps the save button enabled only while the field has text.
 * onSaveClicked sends the id and the typed text back with RESULT_OK and then finishes the host
 * activity.
 */
package com.belrebex.qoffice.biz.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.activity.ComponentActivity;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.qoffice.common.CommonActivity;
import com.belrebex.sdcy.R;

public class EditNameFragment extends BaseFragment {

    /**
     * Comes from the "id" argument. onCreate turns a null into "", so it is never null after that.
     * It is sent back unchanged with the result and also decides which title is shown.
     */
    private String locationId;
    /**
     * Starting text from the "content" argument. It may stay null, and onViewCreated treats null
     * the same as empty.
     */
    private String content;

    /**
     * Only set in onViewCreated, so the click handlers and the watcher rely on the view already
     * existing.
     */
    EditText nameText;


    public EditNameFragment() {
        super(R.layout.fragment_edit_name);
    }


    private void onClearClicked(View view) {
        nameText.setText("");
    }

    /**
     * The watcher enables save only while the field has text, so name is normally non-empty here.
     * The result carries the id under "id" and the text under "data".
     */
    private void onSaveClicked(View view) {
        String name = nameText.getText().toString();

        // If getHostActivity returns null, no result is set and nothing is finished.
        Activity activity = getHostActivity();
        if (activity != null) {
            Intent intent = new Intent();
            intent.putExtra("id", locationId);
            intent.putExtra("data", name);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }


    /**
     * The keys "content" and "id" must match the ones onCreate reads. requestCode comes back to
     * the caller together with the result.
     */
    public static void launchForResult(Context context, String id, String content, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString("id", id);
        CommonActivity.startFragmentForResult(context, EditNameFragment.class, bundle, requestCode);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            locationId = arguments.getString("id");
            content = arguments.getString("content");
        }

        // An id launched as null becomes "". The result then carries "" instead of null, and the
        // view shows the new-name title.
        locationId = locationId == null ? "" : locationId;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        TitleTopBar titleTopBar = view.findViewById(R.id.title_top_bar);
        // An empty id means a new name is being entered. Any other id means an existing name is
        // being changed.
        titleTopBar.setTitle(TextUtils.isEmpty(locationId) ? R.string.location_new_name : R.string.location_modify_name);

        nameText = view.findViewById(R.id.name_text);
        View clear = view.findViewById(R.id.name_clear);
        View save = view.findViewById(R.id.save);

        // This goes through the host's normal back handling and sets no result, unlike save.
        view.findViewById(R.id.back).setOnClickListener(v -> {
            ComponentActivity activity = getHostActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        });

        // The watcher is added before the starting text is set below, so setting that text already
        // runs onTextChanged and sets the clear button and save state.
        nameText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text shows the clear button and enables save. Empty text hides clear
                // and disables save, so a blank name cannot be saved with the button.
                if (s.toString().length() > 0) {
                    clear.setVisibility(View.VISIBLE);
                    save.setEnabled(true);

                } else {

                    clear.setVisibility(View.GONE);
                    save.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // With prefilled text the cursor goes to its end; for example, "Room" puts it at index 4.
        // The else branch still calls setText(""), so the watcher hides clear and disables save at
        // the start.
        if (!TextUtils.isEmpty(content)) {
            nameText.setText(content);
            nameText.setSelection(content.length());
        } else {
            nameText.setText("");
        }

        save.setOnClickListener(v -> onSaveClicked(v));
        clear.setOnClickListener(v -> onClearClicked(v));
    }

}
