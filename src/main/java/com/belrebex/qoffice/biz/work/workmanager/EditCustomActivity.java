/*
 * Lets the user rename a custom home-card group and manage its shortcut list. onCreate reads the
 * HomeCardVo from the launching intent, shows at most ten characters of its name, and hands its
 * shortcut list to a CustomShortcutAdapter with the activity passed as the adapter's listener.
 * complete validates the typed name and saves the card through WorkCardRepository; on success it
 * posts EventUpdateWorkManager and closes, and onLoaded deletes the card in the same way. onError
 * opens AddWorkActivity with request code 10001, and the result handler replaces cardVo and the
 * adapter items with the card that screen returns.
 */
package com.belrebex.qoffice.biz.work.workmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.eventbus.EventUpdateWorkManager;
import com.belrebex.qoffice.biz.work.AddWorkActivity;
import com.belrebex.qoffice.biz.work.cache.WorkCache;
import com.belrebex.qoffice.biz.work.homepage.WorkCardRepository;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.WorkMapper;
import com.belrebex.qoffice.biz.work.workmanager.listadapter.CustomShortcutAdapter;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class EditCustomActivity extends AppBaseActivity implements WorkManagerListener {


    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    private HomeCardVo cardVo;
    private CustomShortcutAdapter shortCutAdapter;


    /**
     * The card travels as a Serializable extra under the key homeCardVo, which onCreate reads
     * back; the caller gets no result from this screen.
     */
    public static void start(Context context,HomeCardVo homeCardVo) {

        Intent intent = new Intent(context, EditCustomActivity.class);
        intent.putExtra("homeCardVo",homeCardVo);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_custom;
    }

    @Override
    public void onLoaded() {
        showLoading();
        // Deletes the card by its id rather than its name. The loading indicator is hidden on both
        // the success and the error branch.
        disposables.add(WorkCardRepository.getInstance().deleteOrgCard(WorkCache.buildHomeRequest(),cardVo.getCardId())
                .compose(RxSchedulers.applyIoCompletable())
                .subscribe(() -> {
                        ToastUtils.showResToast(EditCustomActivity.this, R.string.deleted);
                        hideLoading();
                        EventBus.getDefault().post(new EventUpdateWorkManager());
                        finish();
                    }, e -> {
                        hideLoading();
                        ErrorHandler.dispatchError(e, (integer, s) -> showMessage(s));
                    }
                ));
    }

    @OnClick(R.id.title_btn)
    void complete(View view){
        // Validation runs in this order: empty, then allowed characters, then duplicate name. The
        // first failure shows a toast and returns without saving.
        String name = mEdtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            ToastUtils.showResToast(this,R.string.work_manager_input_group_title);
            return;
        }

        if (!CommonUtils.isLettersChineseDigits(name)){
            ToastUtils.showResToast(this,R.string.name_legal_rule);
            return;
        }

        //自定义分组名称不允许和已有分组名称重复
        if (!name.equals(cardVo.getName()) && WorkManagerActivity.selectedCardNames.contains(name)){
            ToastUtils.showResToast(EditCustomActivity.this,R.string.work_manager_name_repeat);
            return;
        }

        // cardVo is changed before the request, so after a failed save it keeps the new name while
        // the screen stays open.
        cardVo.setName(name);
        showLoading();
        // The VO is mapped through WorkMapper before saving. The event posted on success lets
        // subscribers refresh, and then the screen closes.
        disposables.add(WorkCardRepository.getInstance().saveOrgCard(WorkCache.buildHomeRequest(), WorkMapper.INSTANCE.voToAce(cardVo))
                .compose(RxSchedulers.applyIoCompletable())
                .subscribe(() -> {
                        ToastUtils.showResToast(EditCustomActivity.this, R.string.edit_successful_1);
                        hideLoading();
                        EventBus.getDefault().post(new EventUpdateWorkManager());
                        finish();
                    }, e -> {
                        hideLoading();
                        ErrorHandler.dispatchError(e, (integer, s) -> showMessage(s));
                    }
                ));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10001 matches the request code onError uses. The returned card replaces cardVo entirely,
        // so a later save sends the shortcuts chosen on that screen.
        if (resultCode == RESULT_OK && requestCode == 10001){
            cardVo = (HomeCardVo) data.getSerializableExtra("homeCardVo");
            shortCutAdapter.setItems(cardVo.getShortCuts());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBackButton();

        cardVo = (HomeCardVo) this.getIntent().getSerializableExtra("homeCardVo");
        String nameStr = cardVo.getName();
        // A null name becomes empty, and a longer name is cut to its first ten characters. For
        // example, the 12-character name abcdefghijkl shows as abcdefghij, and saving without
        // edits then stores the shortened name.
        if (nameStr == null){
            nameStr = "";
        }else if (nameStr.length() > 10){
            nameStr = nameStr.substring(0, 10);
        }
        mEdtName.setText(nameStr);
        // Places the cursor after the shown text.
        mEdtName.setSelection(nameStr.length());
        mEdtName.clearFocus();

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        // Ensures the adapter is constructed with a list rather than null when the card has no
        // shortcuts.
        if (cardVo.getShortCuts() == null){
            cardVo.setShortCuts(new ArrayList<>());
        }
        shortCutAdapter = new CustomShortcutAdapter(cardVo.getShortCuts(), this,this);
        mRvList.setAdapter(shortCutAdapter);
    }

    @Override
    public void onError() {
        // Passes the current card so AddWorkActivity can return an updated one, which
        // onActivityResult picks up under the same code.
        AddWorkActivity.startForResult(this, cardVo, 10001);
    }
}
