/*
 * Lets the user pick business cards from a list shown by a RolodexListFragment and hands the
 * choice back to the caller through setResult. onCreate reads the type, mode, defaults, count and
 * group extras, seeds selectedIds with the defaults, wires the views and then adds the fragment,
 * which reports taps back through onContactSelected. In single mode the first tap finishes with
 * one card. In multi mode taps toggle ids in selectedIds, which the confirm button returns as a
 * list. Touches outside a focused EditText hide the keyboard.
 */
package com.belrebex.qoffice.biz.rolodex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.util.ToastUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.belrebex.qoffice.biz.im.model.CardVo;
import com.belrebex.qoffice.biz.rolodex.info.RolodexListFragment;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class SelectRolodexActivity extends SwipeBackActivity implements
        View.OnClickListener, RolodexListFragment.ContactSelectListener {

    /**
     * Selection type codes read from the type extra; the static block below sets them to 12 and
     * 13.
     */
    public static int TYPE_SINGLE;
    public static int TYPE_MULTI;

    /**
     * Default selection cap (499) and default list mode (0), used by start and as extra fallbacks
     * in onCreate.
     */
    public static int MAX_SELECT_COUNT;
    public static int DEFAULT_MODE;

    private TextView titleView;

    private FragmentManager fragmentManager;
    private RolodexListFragment pickerFragment;

    /**
     * selectedIds is an ArrayList because putStringArrayListExtra in confirm needs that type; it
     * starts with any ids passed in the defaults extra.
     */
    private List<String> defaults;
    private ArrayList<String> selectedIds = new ArrayList<String>();

    private RecyclerView recyclerView;
    private EditText searchEditText;
    private LinearLayout searchLayout;
    private ImageView deleteButton;

    /**
     * -1 means no group and shows the full list; onCreate sets it to 0 when the group extra is
     * true, which hides the search views and opens the fragment in its group form.
     */
    private long groupId = -1;

    private int mode;

    private CustomizedButton confirmButton;
    private int selectType;
    private int maxCount;

    static {
        TYPE_SINGLE = 12;
        int r = TYPE_SINGLE + 1;
        TYPE_MULTI = r;
        MAX_SELECT_COUNT = 499;
        DEFAULT_MODE = 0;
    }

    /**
     * Must run after initViews, since it uses searchLayout, recyclerView and titleView. A fragment
     * is created only for the single and multi types; for any other type the method returns early
     * and pickerFragment stays unset, while the search watcher and onContactSelected call methods
     * on it.
     */
    private void showPickerFragment() {
        if (groupId == 0) {
            searchLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);

            findViewById(R.id.search_listview).setVisibility(View.GONE);
            findViewById(R.id.divider1).setVisibility(View.GONE);
        }
        RolodexListFragment fragmentTemp = null;
        if (selectType == TYPE_MULTI || selectType == TYPE_SINGLE) {
            // With groupId 0 from the group flag, control takes the else branch and calls
            // newGroupInstance(0), not newInstance(mode).
            if (groupId == -1) {
                fragmentTemp = RolodexListFragment.newInstance(mode);
            } else {
                fragmentTemp = RolodexListFragment.newGroupInstance(groupId);
            }
            fragmentTemp.setListener(this);
            titleView.setText(R.string.rolodex);
        }

        if (fragmentTemp == null) {
            return;
        } else {
            pickerFragment = fragmentTemp;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.select_peopel_content, fragmentTemp);
        transaction.commit();
    }

    private void initViews() {
        initBackButton();
        searchLayout = (LinearLayout) findViewById(R.id.search_ly);
        confirmButton = (CustomizedButton) findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        titleView = (TextView) findViewById(butterknife.R.id.title);
        searchEditText = (EditText) findViewById(R.id.et_search);
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including the clearing done by the delete button, re-filters the
                // list with the whole current text.
                pickerFragment.filterByKeyword(s.toString());
            }
        });
        searchEditText.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of Enter with non-empty text hides the keyboard; returning
                // false lets the EditText still handle the key normally.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP && !searchEditText
                        .getText().toString().equals("")) {
                    hideKeyboard();
                }

                return false;
            }
        });

        deleteButton = (ImageView) findViewById(R.id.img_delete);
        deleteButton.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                searchEditText.setText("");
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // orientation 0: horizontal
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 0, false);
        layoutManager.setInitialPrefetchItemCount(2);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Opens the picker in multi mode with the 499 cap and the group flag on, so groupId becomes 0;
     * the caller receives the ids in the cardIds extra of onActivityResult for requestCode.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SelectRolodexActivity.class);
        intent.putExtra("count", MAX_SELECT_COUNT);
        intent.putExtra("mode", DEFAULT_MODE);
        intent.putExtra("type", TYPE_MULTI);
        intent.putExtra("group", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * With selections, more than maxCount ids shows a toast and keeps the screen open, while multi
     * mode returns the ids and finishes. With nothing selected, single and multi modes finish
     * without calling setResult, so the caller sees a canceled result; any other type shows a
     * toast instead.
     */
    private void confirm() {
        if (this.selectedIds != null && this.selectedIds.size() > 0) {
            if (this.selectedIds.size() > maxCount) {
                ToastUtils.showTextToast(this, getString(R.string.exceed_max_select, maxCount));
                return;
            }

            if (selectType == TYPE_MULTI) {
                Intent intent = new Intent();
                intent.putStringArrayListExtra("cardIds", selectedIds);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if ((selectType == TYPE_SINGLE) || selectType == TYPE_MULTI) {
            finish();
        } else {
            ToastUtils.showTextToast(this, getString(R.string.no_person_select));
        }
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its window bounds. The
     * bounds are exclusive, so a touch exactly on an edge counts as outside. Example: an EditText
     * at window position (20,100) sized 200x40 contains x strictly between 20 and 220 and y
     * strictly between 100 and 140, so a touch at (10,120) returns true. A null or non-EditText
     * view returns false.
     */
    public boolean isOutsideEditText(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] location = new int[]{0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !((event.getX() > left) && (event.getX() < right) && (event.getY() > top) && (event.getY() < bottom));

        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The keyboard is hidden only on ACTION_DOWN, and before dispatching, so the tapped view
        // still receives the touch.
        boolean handle;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isOutsideEditText(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            handle = super.dispatchTouchEvent(event);
        } else {
            // Other actions go straight to the window and then to onTouchEvent, bypassing the
            // superclass dispatchTouchEvent.
            handle = getWindow().superDispatchTouchEvent(event) || onTouchEvent(event);
        }
        return handle;
    }

    @Override
    public void onBackPressed() {
        // Finishes without setResult, so leaving by back never returns the current selection.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.btn_confirm:
                confirm();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_rolodex);

        this.selectType = getIntent().getIntExtra("type", 0);
        this.mode = getIntent().getIntExtra("mode", DEFAULT_MODE);
        this.defaults = getIntent().getStringArrayListExtra("defaults");
        this.maxCount = getIntent().getIntExtra("count", MAX_SELECT_COUNT);

        boolean group = getIntent().getBooleanExtra("group", false);
        if (group) {
            groupId = 0;
        }

        this.fragmentManager = getSupportFragmentManager();
        if ((defaults != null) && (defaults.size() > 0)) {
            selectedIds.addAll(defaults);
        }

        initViews();
        showPickerFragment();
    }

    @Override
    protected void onDestroy() {
        // A null token clears every pending callback and message on VolleyManager's shared
        // handler, not only those posted for this screen.
        VolleyManager.getInstance().getHandler().removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * In single mode the rolodex object must be a RolodexInfo; its card id, org and name go back
     * to the caller and the screen closes. In multi mode a tap toggles id: an id already present
     * is removed, and a new one is added unless the list already holds maxCount ids. Example with
     * maxCount 2 and ids [a, b]: tapping c shows the toast and leaves the list as it is, while
     * tapping a leaves [b]. The fragment then redraws from the updated list.
     */
    @Override
    public void onContactSelected(Object rolodex, String id) {
        if (selectType == TYPE_SINGLE) {
            Intent intent = new Intent();
            RolodexInfo depts = (RolodexInfo) rolodex;
            CardVo cardVo = new CardVo();
            cardVo.setCardId(depts.getCardId());
            cardVo.setOrgName(depts.getOrg());
            intent.putExtra("card", cardVo);
            intent.putExtra("content", depts.getName());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            if (selectedIds.contains(id)) {
                selectedIds.remove(id);
            } else {
                if (selectedIds.size() >= maxCount) {
                    ToastUtils.showTextToast(this, String.format(getString(R.string.exceed_max_select), maxCount));
                } else {
                    selectedIds.add(id);
                }
            }
            pickerFragment.updateSelection(selectedIds);
        }
    }
}
