/*
 * Runs the screen that creates or edits one business card: a name, a remark, and six groups of
 * labelled rows whose labels, keys and input types come from resource arrays chosen by group
 * number. onCreate reads the intent extras and fills cardVo and cardInfo, then initContent works
 * out the card id and whether this is an edit. It then either uploads a bound card picture, whose
 * recognition result rebuilds the form, or builds the form directly. The save button checks the
 * form and calls rolodexService to update an existing card or add a new one. Activity results and
 * EventBus events feed picker choices, new pictures and upload status back into the same fields.
 */
package com.belrebex.qoffice.biz.rolodex;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.service.locator.ServiceLocator;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.db.entity.RolodexGroupEntity;
import com.belrebex.base.core.db.generator.BCradInfo;
import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.utils.CameraUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.core.eventbus.EventRolodex;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.rolodex.bean.RolodexDetail;
import com.belrebex.qoffice.biz.rolodex.bean.UploadState;
import com.belrebex.qoffice.biz.rolodex.convert.RolodexInfoHelper;
import com.belrebex.qoffice.biz.rolodex.data.RolodexRepository;
import com.belrebex.qoffice.biz.rolodex.data.RolodexService;
import com.belrebex.qoffice.biz.rolodex.model.RolodexInfoVo;
import com.belrebex.qoffice.biz.rolodex.model.RolodexItemVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;
import com.theartofdev.edmodo.cropper.CropImage;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 名片新建与编辑界面
 */
public class ActCardEditActivity extends SwipeBackActivity {
    @BindView(R.id.tvTitle)
    TitleTopBar tvTitle;
    @BindView(R.id.btnRight)
    TextView btnRight;
    @BindView(R.id.placeholder)
    View mPlaceholderView;
    @BindView(R.id.scroll_view)
    CustomScrollView mScrollView;
    @BindView(R.id.group_name)
    TextView mGroupTv;
    @BindView(R.id.group_item)
    LinearLayout mGroupItem;
    /**
     * Container for the whole form: both form builders add one block per group here, so it holds
     * every group, not only phone rows.
     */
    @BindView(R.id.phone)
    LinearLayout phone;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.del_card)
    Button delCard;
    @BindView(R.id.del_failed_card)
    Button delFailedCard;
    @BindView(R.id.root_layout)
    View rootLayout;
    @BindView(R.id.card_pic)
    SimpleDraweeView cardPic;
    @BindView(R.id.cloud_recognize_layout)
    LinearLayout cloudRecognizeLayout;
    @BindView(R.id.cloud_recognized_layout)
    LinearLayout tvCloudRecognize;
    @BindView(R.id.card_cloud_finished)
    LinearLayout cardCloudFinished;
    @BindView(R.id.card_info_layout)
    LinearLayout cardInfoLayout;
    @BindView(R.id.card_progress_layout)
    FrameLayout cardProgressLayout;
    @BindView(R.id.card_fail_layout)
    LinearLayout cardFailLayout;
    @BindView(R.id.upload_card)
    Button uploadCard;
    @BindView(R.id.card_pic_layout)
    View cardPicLayout;
    @BindView(R.id.recapture_layout)
    View captureLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * The card's name field; rows inflated later use the same tv_value id but are always looked up
     * inside their own row view.
     */
    @BindView(R.id.tv_value)
    EditText name;

    /**
     * Comes from the intent, or the account's current org when absent; passed to both uploadCard
     * and saveRolodex.
     */
    private long orgId;
    /**
     * 0 unless the intent or a stored card says otherwise; rebuildFormWithPic shows the delete
     * button only when it is 0.
     */
    private int cardType;
    private RolodexService rolodexService;
    private RolodexRepository rolodexDao;
    /**
     * Outer index is the group number, in the order of the input_item array; each inner list holds
     * that group's row views in display order. Both form builders replace it, and the add and
     * remove listeners change the inner lists.
     */
    private ArrayList<ArrayList<View>> itemRowGroups;
    /**
     * The label that launched the type picker; a result with code 11 casts it to TextView and
     * writes the chosen label into it.
     */
    private View clickedView = null;
    /**
     * Negative extras are clamped to 0; it is only used as the group of a freshly created cardVo.
     */
    private long defaultGroupId;
    private RolodexInfoVo cardVo;        //当前名片
    private String presetCardId;         //传入的名片的id
    private String cardUuId;             //当前cardVo当前名片的id
    /**
     * Filled only in rebuildFormWithPic from the parallel rolodex_info_key and rolodex_info_values
     * arrays; addExistingItems reads it to show the label of each stored key.
     */
    private Map<String, String> labelMap;//map<key, name>键值对,每个名片都包含的项目
    BCradInfo cardInfo;                  //当前bCardInfo对象，用于进行拍照存储的名片

    boolean isExistingCard = false;      //是否为编辑已有名片
    boolean hasIncomingData = false;     //是否从外部传入数据进行初始化
    private Uri cropUri;                 //裁剪图片的输出地址
    private String picPath = null;       //图片地址
    /**
     * Set when a BCradInfo arrives in the intent; the page then uploads at once, and confirming
     * the back dialog deletes the card instead of just closing.
     */
    private boolean hasBoundCardInfo = false;   //详情页面是否绑定了BCardInfo实例
    /**
     * Set by every TextChangeWatcher; cleared after the first form build and, for unbound cards,
     * after an upload result, so prefilling fields does not trigger the quit prompt.
     */
    private boolean hasChanges = false;         //是否发生修改
    /**
     * Collects the rows added three at a time to group 2; entries are only appended.
     */
    private ArrayList<View> addedViews = new ArrayList<>();
    /**
     * Makes the finished banner show once per upload; updateCloudStatus clears it whenever the
     * status returns to uploading.
     */
    boolean cloudFinishedShown = false;         //防止重复显示

    /**
     * 表单是否为空
     */
    private boolean isFormEmpty() {
        // Besides answering, this enables the save button when any field has text and disables it
        // otherwise, so every caller also refreshes the button. The name and row values are
        // trimmed but the remark is not, so a remark of only spaces counts as content.
        String eName = name.getText().toString().trim();
        String eRemark = remark.getText().toString();
        if (!TextUtils.isEmpty(eName) || !TextUtils.isEmpty(eRemark)) {
            btnRight.setEnabled(true);
            return false;
        } else {
            // Scans groups in order and rows within each; the first non-blank value ends the scan.
            int size = itemRowGroups.size();
            for (int i = 0; i < size; i++) {
                ArrayList<View> itemRows = itemRowGroups.get(i);
                for (int j = 0; j < itemRows.size(); j++) {
                    EditText editText = itemRows.get(j).findViewById(R.id.tv_value);
                    String s = editText.getText().toString().trim();
                    if (!TextUtils.isEmpty(s)) {
                        btnRight.setEnabled(true);
                        return false;
                    }
                }
            }
        }
        // Reached only when the name, remark and every row are blank.
        btnRight.setEnabled(false);
        return true;
    }

    /**
     * 构造对象
     * @param type  当前的分组
     */
    private RolodexItemVo buildRolodexItem(int type, String name, String eText) {
        // Finds the row's visible label by position in the group's label array and takes the key
        // at the same position in the parallel key array; for example, a label equal to labels[1]
        // gets keys[1]. When no label matches, the item comes back with no key or value set. The
        // type here is the zero-based group number.
        RolodexItemVo rie = new RolodexItemVo();
        String[] labels = getLabelsForType(type);
        String[] keys = getKeysForType(type);
        for (int i = 0; i < labels.length; i++) {
            if (labels[i].equals(name)) {
                rie.setKey(keys[i]);
                rie.setValue(eText);
                break;
            }
        }
        return rie;
    }

    /**
     * Group id 0 shows the default group name, and a positive id shows the stored group's name. A
     * negative id, or a positive id with no stored group, keeps the label built with an empty
     * argument.
     */
    private String buildGroupLabel(){
        String label =  getString(R.string.group_type_name,"");
        if (cardVo.getGroupId() == 0) {
            label =  getString(R.string.group_type_name, getString(R.string.rolodex_default));
        } else if (cardVo.getGroupId() > 0) {
            RolodexGroupEntity e = rolodexDao.findGroup(cardVo.getGroupId());
            if (e != null) {
                label =  getString(R.string.group_type_name, e.getGroupName());
            }
        }
        return label;
    }
    /**
     * 收集表单数据
     */
    private RolodexDetail collectFormData() {
        // Rebuilds the data from the live views on every call; rows with blank values are skipped
        // and values are trimmed.
        RolodexDetail rolodexDetail = new RolodexDetail();
        rolodexDetail.setName(name.getText().toString().trim());
        rolodexDetail.setRemark(remark.getText().toString().trim());
        int size = itemRowGroups.size();
        for (int i = 0; i < size; i++) {
            ArrayList<View> views = itemRowGroups.get(i);
            List<RolodexItemVo> itemVos = new ArrayList<>();
            for (int j = 0; j < views.size(); j++) {
                ViewGroup vg = (ViewGroup) views.get(j);
                TextView currentTv = vg.findViewById(R.id.tv_name);
                EditText editText = vg.findViewById(R.id.tv_value);
                String s = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    // Passes the row's current label, which the type picker may have changed, so
                    // the key follows the label shown.
                    RolodexItemVo rie = buildRolodexItem(i, currentTv.getText().toString(), editText.getText().toString().trim());
                    itemVos.add(rie);
                }
            }
            // 分组类型从1开始
            rolodexDetail.setItems(i + 1, itemVos);
        }
        return rolodexDetail;
    }


    /**
     * 验证表单
     */
    private boolean validateForm() {
        // A card needs a non-blank name and at least one item in the phone list of the collected
        // data; each failure shows its own toast.
        RolodexDetail userInfoEntity = collectFormData();
        String t = userInfoEntity.getName();
        if (TextUtils.isEmpty(t)) {
            ToastUtils.showTextToast(ActCardEditActivity.this, getString(R.string.rolodex_edit_no_name));
            return false;
        } else {
            if ((userInfoEntity.getPhones() != null) && (userInfoEntity.getPhones().size() > 0)) {
                return true;
            } else {
                ToastUtils.showTextToast(ActCardEditActivity.this, getString(R.string.rolodex_edit_no_phone));
                return false;
            }
        }
    }

    private void initContent() {
        // Scrolling the form hides the soft keyboard.
        mScrollView.setOnScrollListener(this::hideKeyboard);
        // A card passed in as BCradInfo fixes the card id and marks the page as bound to it.
        if (cardInfo != null) {
            hasBoundCardInfo = true;
            cardUuId = cardInfo.getUuId();
        }
        if (cardVo != null) {
            // The BCradInfo uuid wins and is copied onto cardVo; otherwise cardVo's own id is
            // used. Edit mode follows from whether an id was found.
            if (TextUtils.isEmpty(cardUuId)) {
                cardUuId = cardVo.getCardId();
            } else {
                cardVo.setCardId(cardUuId);
            }
            if (TextUtils.isEmpty(cardUuId)) {
                isExistingCard = false;
            } else {
                isExistingCard = true;
            }
        } else {
            isExistingCard = false;
        }

        // Any card data passed in the intent, as rolodex or card_info, forces edit mode even when
        // no id was found.
        if (hasIncomingData) {
            isExistingCard = true;
        }
        // With an id but no BCradInfo, the stored record is loaded; when none exists, a new one
        // holding only the uuid is made so later status updates have an object to write to.
        if (!TextUtils.isEmpty(cardUuId) && (cardInfo == null)) {
            cardInfo = rolodexDao.findCardByUuid(cardUuId);
            if (cardInfo == null) {
                cardInfo = new BCradInfo();
                cardInfo.setUuId(cardUuId);
            }
        }
        bindClickListeners();
        // Bound path: save is disabled, the status is set to uploading to show the progress panel,
        // and the picture is shown and uploaded; the form is filled when the upload result
        // arrives. The other path builds the form now and then clears hasChanges, because filling
        // the rows fires their watchers.
        if (hasBoundCardInfo) {
            btnRight.setEnabled(false);
            cardInfo.setStatus(UploadState.upload.toString());
            updateCloudStatus();
            RolodexInfoHelper.loadImage(cardInfo.getPicPath(), cardPic);
            uploadCardImage(cardInfo.getPicPath(), true);
        } else {
            if (isExistingCard) {
                rebuildForm();
            } else {
                buildNewCardForm();
            }
            isFormEmpty();
            hasChanges = false;
        }

        // A card whose last upload failed opens on the failure panel.
        if (cardInfo != null && UploadState.upload_failed.toString().equals(cardInfo.getStatus())) {
            updateCloudStatus();
        }
        
        // Registered after the form is built, so the name and remark filled in by addExistingItems
        // do not count as edits.
        name.addTextChangedListener(new TextChangeWatcher(null));
        remark.addTextChangedListener(new TextChangeWatcher(null));
        mGroupTv.setText(buildGroupLabel());
        // Asks the service for manual recognition of this one card id. On success it broadcasts
        // the card id, marks cardVo as identified with type 1, stores it locally and closes;
        // errors are shown as a toast.
        cloudRecognizeLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                DotClickReporter.report(EventIds.CLICK_CLOUD_RECOGNIZE);
                List<String> ids = new ArrayList<>();
                ids.add(cardUuId);
                io.reactivex.observers.DisposableCompletableObserver observer = new io.reactivex.observers.DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        EventRolodex event = new EventRolodex();
                        event.cloudCardId = cardUuId;
                        EventBus.getDefault().post(event);
                        ToastUtils.showActivityToast(ActCardEditActivity.this, R.layout.toast_cloud);
                        cardVo.setIsIdentify(1);
                        cardVo.setType(1);
                        rolodexDao.saveRolodexInfo(RolodexInfoHelper.toDbInfo(cardVo));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorHandler.dispatchError(e, (i, s)-> ToastUtils.showTextToast(ActCardEditActivity.this, s));
                    }
                };
                rolodexService.requestArtificialRecognition(ids).compose(RxSchedulers.applyIoCompletable()).subscribe(observer);
                // Registered in disposables like every other request on this screen.
                disposables.add((io.reactivex.disposables.Disposable) observer);
            }
        });
    }

    /**
     * 重新构造页面
     */
    private void rebuildForm() {
        rebuildFormWithPic(true);
    }

    private void rebuildFormWithPic(boolean refreshPic) {
        // The delete button is shown only for card type 0.
        if (cardType == 0) {
            delCard.setVisibility(View.VISIBLE);
        } else {
            delCard.setVisibility(View.GONE);
        }
        // Relies on the two arrays having matching order; the key at index i maps to the display
        // name at the same index.
        String[] keys = getResources().getStringArray(R.array.rolodex_info_key);
        String[] values = getResources().getStringArray(R.array.rolodex_info_values);
        labelMap = new HashMap<>();
        for (int i = 0; i < keys.length; i++) {
            labelMap.put(keys[i], values[i]);
        }
        itemRowGroups = new ArrayList<>();
        String[] labels = getResources().getStringArray(R.array.input_item);
        String[] itemLabels = getResources().getStringArray(R.array.input_group_item);
        // Clears the container and replaces itemRowGroups, so a rebuild after an upload result or
        // an event does not duplicate blocks or keep stale rows.
        phone.removeAllViews();
        // For each group: inflate the block, set its title and add-button text, wire the add
        // listener, register an empty row list, then add the stored rows.
        for (int i = 0; i < labels.length; i++) {
            View v =  View.inflate(this, R.layout.item_add_layout, null);
            LinearLayout vg = (LinearLayout) v.findViewById(R.id.layout);
            TextView tv = (TextView) v.findViewById(R.id.add_name);
            tv.setText(itemLabels[i]);
            TextView itemTv = (TextView) v.findViewById(R.id.group_name);
            itemTv.setText(labels[i]);
            LinearLayout ll = (LinearLayout) v.findViewById(R.id.group_item);
            ll.setOnClickListener(new AddRowClickListener(vg, i));
            phone.addView(v);
            itemRowGroups.add(new ArrayList<View>());
            addExistingItems(vg, i);
        }
        // The upload result passes false because the picture is already on screen.
        if (refreshPic) {
            updatePicLayout();
            if (cardVo != null) {
                // Picture source order: head image path, then address, then head address; with
                // none of them the picture view is hidden.
                if (!TextUtils.isEmpty(cardVo.getHeadImagePath())) {
                    RolodexInfoHelper.loadImage(cardVo.getHeadImagePath(), cardPic);
                } else if (!TextUtils.isEmpty(cardVo.getAddress())) {
                    RolodexInfoHelper.loadImage(cardVo.getAddress(), cardPic);
                } else if (!TextUtils.isEmpty(cardVo.getHeadAddress())) {
                    RolodexInfoHelper.loadImage(cardVo.getHeadAddress(), cardPic);
                } else {
                    cardPic.setVisibility(View.GONE);
                }
            }
        }
    }

    private void buildNewCardForm() {
        // A new card starts with no delete button and one blank row per group.
        delCard.setVisibility(View.GONE);
        itemRowGroups = new ArrayList<>();
        String[] labels = getResources().getStringArray(R.array.input_item);
        String[] itemLabels = getResources().getStringArray(R.array.input_group_item);
        for (int i = 0; i < labels.length; i++) {
            View v =  View.inflate(this, R.layout.item_add_layout, null);
            TextView tv = (TextView) v.findViewById(R.id.add_name);
            tv.setText(itemLabels[i]);
            LinearLayout vg = (LinearLayout) v.findViewById(R.id.layout);
            TextView itemTv = (TextView) v.findViewById(R.id.group_name);
            itemTv.setText(labels[i]);
            LinearLayout ll = (LinearLayout) v.findViewById(R.id.group_item);
            ll.setOnClickListener(new AddRowClickListener(vg, i));
            phone.addView(v);
            itemRowGroups.add(new ArrayList<View>());
             addEmptyItem(i, vg);
        }
        updatePicLayout();
        if (cardVo != null) {
            if (!TextUtils.isEmpty(cardVo.getHeadImagePath())) {
                RolodexInfoHelper.loadImage(cardVo.getHeadImagePath(), cardPic);
            } else if (!TextUtils.isEmpty(cardVo.getAddress())) {
                RolodexInfoHelper.loadImage(cardVo.getAddress(), cardPic);
            } else if (!TextUtils.isEmpty(cardVo.getHeadAddress())) {
                RolodexInfoHelper.loadImage(cardVo.getHeadAddress(), cardPic);
            }
        }
        // A card record's picture is loaded with its account as fallback, and its path becomes
        // both picPath and cardVo's head address.
        if (cardInfo != null) {
            RolodexInfoHelper.loadImageWithFallback(cardInfo.getPicPath(), cardInfo.getAccount(), "/0/", cardPic);
            picPath = cardInfo.getPicPath();
            cardVo.setHeadAddress(cardInfo.getPicPath());
        }
    }

    private void bindClickListeners() {
        // The title reads edit or create according to isExistingCard.
        if (isExistingCard) {
            tvTitle.setTitle(R.string.edit_create);
        } else {
            tvTitle.setTitle(R.string.card_create);
        }
        initBackButton();
        // Checks the form first. The card id comes from cardVo, falling back to the cardInfo uuid,
        // and the head address from cardVo, falling back to the cardInfo picture path; both stay
        // empty strings when neither is set.
        btnRight.setOnClickListener(v -> {
            DotClickReporter.report(EventIds.CLICK_SAVE_CARD);
            if (!validateForm()) {
                return;
            }
            String cardId = "";
            String hAdress = "";
            if (cardVo != null && cardVo.getCardId() != null) {
                cardId = cardVo.getCardId();
            }
            if (TextUtils.isEmpty(cardId)) {
                if (cardInfo != null && cardInfo.getUuId() != null) {
                    cardId = cardInfo.getUuId();
                }
            }
            if (cardVo != null && cardVo.getHeadAddress() != null) {
                hAdress = cardVo.getHeadAddress();
            }
            if (TextUtils.isEmpty(hAdress)) {
                if (cardInfo != null && cardInfo.getPicPath() != null) {
                    hAdress = cardInfo.getPicPath();
                }
            }
            // This check also resyncs the save button before anything is sent.
            if (isFormEmpty()) {
                ToastUtils.showResToast(ActCardEditActivity.this, R.string.can_not_be_empty);
            } else {
                saveCard(cardId, hAdress);
            }
        });
        mGroupItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                clickedView = v;
                // Opens the group picker seeded with the card's current group; the chosen id comes
                // back through onActivityResult.
                RolodexGroupMainActivity.startWithGroup(ActCardEditActivity.this, 1, 3, cardVo.getGroupId());
            }
        });

        delCard.setOnClickListener(v -> {
            DotClickReporter.report(EventIds.CLICK_DELETE_CARD);
            showDeleteDialog();
        });

        delFailedCard.setOnClickListener(v -> showDeleteDialog());

        // Retries the upload with the cardInfo picture path, or cardVo's head image path when
        // there is no cardInfo, and switches the screen to the uploading state first.
        uploadCard.setOnClickListener(v -> {
            String path = null;
            if (cardInfo != null) {
                path = cardInfo.getPicPath();
            } else if (cardVo != null) {
                path = cardVo.getHeadImagePath();
            }
            if (path != null) {
                cardInfo.setStatus(UploadState.upload.toString());
                updateCloudStatus();
                uploadCardImage(path, true);
            }
        });
        // Runs on each layout pass. A gap of more than 300 px between screen height and root
        // height is taken as the keyboard being open: with a 2000 px screen and a 1200 px root the
        // gap is 800, so the cloud panels are hidden. Otherwise updatePicLayout restores them.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            int heightDiff = CommonUtils.getScreenHeight(ActCardEditActivity.this) - rootLayout.getHeight();
            //输入法显示出来
            if(heightDiff > 300){
                cloudRecognizeLayout.setVisibility(View.GONE);
                tvCloudRecognize.setVisibility(View.GONE);
            }else{
                updatePicLayout();
            }
        });
    }

    /**
     * Group 0 takes digits, group 1 takes email text, and every other group takes plain text.
     */
    private void applyInputType(int type, EditText editText) {
        switch (type) {
            case 0:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 1:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            default:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
    }

    private void addExistingItems(LinearLayout vg, int i) {
        // Called once per group, so name and remark are set again on each pass with the same
        // values.
        name.setText(cardVo.getName());
        remark.setText(cardVo.getRemarks());
        // Stored items use types starting at 1, so group i reads type i + 1.
        List<RolodexItemVo> items = cardVo.getListByType(i + 1);
        if (CollectionUtils.isNotEmptyCollection(items)) {
            // Walks backwards so that removing entries with a blank key or value does not skip the
            // next entry.
            for(int index=items.size()-1;index>=0;index--){
                RolodexItemVo item = items.get(index);
                if(TextUtil.isNullText(item.getKey()) || TextUtil.isNullText(item.getValue())){
                    items.remove(index);
                }
            }
        }
        //进入编辑界面时默认添加一行
        if ((items == null) || (items.size() == 0)) {
             addEmptyItem(i, vg);
        } else {
            RolodexItemVo rie;
            for (int j = 0; j < items.size(); j++) {
                rie = items.get(j);
                String key = rie.getKey();
                String value = rie.getValue();
                View v = View.inflate(this, R.layout.item_add_item, null);
                TextView tv = (TextView) v.findViewById(R.id.tv_name);
                EditText editText = (EditText) v.findViewById(R.id.tv_value);
                View clearBtnView = v.findViewById(R.id.mClearBtn);
                clearBtnView.setVisibility(View.VISIBLE);
                clearBtnView.setOnClickListener(new RemoveRowClickListener(vg, i, v));
                TextChangeWatcher watcher = new TextChangeWatcher(clearBtnView);
                editText.addTextChangedListener(watcher);
                applyInputType(i, editText);
                String[] labels = getLabelsForType(i);
                // The label comes from labelMap by stored key; a key not in the map leaves the
                // label empty.
                tv.setText(labelMap.get(key));
                editText.setText(value);
                // Group index 2, stored as type 3, gets no type picker on rows loaded here.
                if (i + 1 != 3)
                    tv.setOnClickListener(new TypeSelectListener(tv, labels));
                itemRowGroups.get(i).add(v);
                vg.addView(v);
            }
        }
    }

    private void updatePicLayout() {
        // The picture area is shown when cardInfo has a picture path or cardVo has a head image
        // path.
        boolean show = false;
        if (cardInfo != null && !TextUtils.isEmpty(cardInfo.getPicPath())) {
            show = true;
        } else {
            if (cardVo != null) {
                if (!TextUtils.isEmpty(cardVo.getHeadImagePath())) {
                    show = true;
                }
            }
        }
        if (show) {
            cardPicLayout.setVisibility(View.VISIBLE);
            // The height keeps a 9:5 card ratio across the screen width minus 32 dp: on a 1080 px
            // screen at density 3 that is (1080 - 96) * 5 / 9 = 546 px after integer division.
            cardPic.getLayoutParams().height = (CommonUtils.getScreenWidth(this)- CommonUtils.dpToPxDefault(32))*5/9;
            cardPic.requestLayout();
            // Recapture is offered only when the page was not opened by card id and no upload is
            // running; it opens the scanner for one picture, handled as case 1001 in
            // onActivityResult.
            if (TextUtils.isEmpty(presetCardId)) {
                if (cardInfo == null || !cardInfo.getStatus().equals(UploadState.upload.toString())) {
                    captureLayout.setVisibility(View.VISIBLE);
                    captureLayout.setOnClickListener(v -> RolodexScanActivity.startWithCount(this, 1, 1001));
                } else {
                    captureLayout.setVisibility(View.GONE);
                }
            } else {
                captureLayout.setVisibility(View.GONE);
            }
            // Shows either the request-recognition button or the already-recognized note,
            // depending on cardVo.
            if (cardVo.isIdentify()) {
                cloudRecognizeLayout.setVisibility(View.GONE);
                tvCloudRecognize.setVisibility(View.VISIBLE);
            } else {
                cloudRecognizeLayout.setVisibility(View.VISIBLE);
                tvCloudRecognize.setVisibility(View.GONE);
            }
        } else {
            cardPicLayout.setVisibility(View.GONE);
            cloudRecognizeLayout.setVisibility(View.GONE);
            tvCloudRecognize.setVisibility(View.GONE);
        }
    }

    private void updateCloudStatus() {
        // Nothing to show without a card record.
        if (cardInfo == null)
            return;
        // Uploading: only the progress panel and picture stay visible, and the form is hidden.
        if (cardInfo.getStatus().equals(UploadState.upload.toString())) {
            cardProgressLayout.setVisibility(View.VISIBLE);
            cardCloudFinished.setVisibility(View.GONE);
            cardFailLayout.setVisibility(View.GONE);
            mScrollView.setVisibility(View.GONE);
            cloudRecognizeLayout.setVisibility(View.GONE);
            tvCloudRecognize.setVisibility(View.GONE);
            cardPic.setAlpha(1f);
            cloudFinishedShown = false;
            captureLayout.setVisibility(View.GONE);
        } else {
            // Either failure status shows the failure panel over a half-transparent picture and
            // hides the form; recapture is offered only when the page was not opened by card id.
            if (cardInfo.getStatus().equals(UploadState.identified_failed.toString()) || cardInfo.getStatus().equals(UploadState.upload_failed.toString())) {
                cardProgressLayout.setVisibility(View.GONE);
                cardCloudFinished.setVisibility(View.GONE);
                cardFailLayout.setVisibility(View.VISIBLE);
                mScrollView.setVisibility(View.GONE);
                cloudRecognizeLayout.setVisibility(View.GONE);
                tvCloudRecognize.setVisibility(View.GONE);
                cardPic.setAlpha(0.5f);
                if (TextUtils.isEmpty(presetCardId)) {
                    captureLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // Any other status counts as finished: the form returns and the finished banner
                // shows once, for two seconds.
                cardProgressLayout.setVisibility(View.GONE);
                cardFailLayout.setVisibility(View.GONE);
                cardPic.setAlpha(1f);
                if (!cloudFinishedShown) {
                    cloudFinishedShown = true;
                    cardCloudFinished.setVisibility(View.VISIBLE);
                    // The delayed hide checks the activity first, because it may run after the
                    // screen has been destroyed.
                    cardCloudFinished.postDelayed(() -> {
                        if (!isActivityDestroyed())
                            cardCloudFinished.setVisibility(View.GONE);
                    }, 2000);
                }
                mScrollView.setVisibility(View.VISIBLE);
                // The recognition panels are updated only while the picture area is on screen.
                if (cardPicLayout.isShown()) {
                    if (cardVo.isIdentify()) {
                        cloudRecognizeLayout.setVisibility(View.GONE);
                        tvCloudRecognize.setVisibility(View.VISIBLE);
                    } else {
                        cloudRecognizeLayout.setVisibility(View.VISIBLE);
                        tvCloudRecognize.setVisibility(View.GONE);
                    }
                }
                if (TextUtils.isEmpty(presetCardId)) {
                    captureLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void showDeleteDialog() {
        CommonDialog dialog = new CommonDialog(ActCardEditActivity.this);
        dialog.setTitle(R.string.rolodex_delete_title);
        String msg = getString(R.string.rolodex_delete_content);
        dialog.setDescText(msg);
        // Deleting from this dialog shows toasts for success and failure.
        dialog.setConfirmListener(() -> deleteCard(true));
        dialog.show();
    }

    /**
     * 添加一行新的项目
     * @param type      添加项所属的分组
     * @param vg        添加项容器
     */
    private void addEmptyItem(final int type, LinearLayout vg) {
        // The row starts with the group's first label. Tapping the label opens the type picker
        // with request code 11, and the choice is written back through clickedView.
        View v = View.inflate(this, R.layout.item_add_item, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_name);
        EditText editText = (EditText) v.findViewById(R.id.tv_value);
        applyInputType(type, editText);
        View clearBtnView = v.findViewById(R.id.mClearBtn);
        clearBtnView.setVisibility(View.VISIBLE);
        clearBtnView.setOnClickListener(new RemoveRowClickListener(vg, type, v));
        TextChangeWatcher watcher = new TextChangeWatcher(clearBtnView);
        editText.addTextChangedListener(watcher);
        final String[] labels = getLabelsForType(type);
        tv.setText(labels[0]);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedView = v;
                Intent i = new Intent(ActCardEditActivity.this, ActSelectTypeActivity.class);
                i.putExtra("strings", labels);
                i.putExtra("current", tv.getText());
                startActivityForResult(i, 11);
            }
        });
        // Registering the row keeps it in collectFormData and isFormEmpty.
        itemRowGroups.get(type).add(v);
        vg.addView(v);
    }

    /**
     * Opens a new card in the given group, org and card type.
     */
    public static void startWithGroup(Activity con, long groupId, long orgId, int type) {
        Intent i = new Intent(con, ActCardEditActivity.class);
        i.putExtra("groupId", groupId);
        i.putExtra("orgId", orgId);
        i.putExtra("cardType", type);
        con.startActivity(i);
    }

    /**
     * Opens the screen bound to a captured card record, which starts uploading its picture right
     * away.
     */
    public static void startWithCard(Activity con, BCradInfo cardInfo) {
        Intent i = new Intent(con, ActCardEditActivity.class);
        IntentWrapper.putExtra(i, "card_info", cardInfo);
        con.startActivity(i);
    }

    /**
     * Opens the screen with a card object passed as a serialized extra.
     */
    public static void startWithRolodex(Activity con, RolodexInfoVo rolodexInfoVo) {
        Intent i = new Intent(con, ActCardEditActivity.class);
        i.putExtra("rolodex", rolodexInfoVo);
        con.startActivity(i);
    }

    /**
     * Opens a stored card by id for a result: 201 with the card id after an update, 200 after a
     * delete.
     */
    public static void startWithId(Activity con, String id, int requestCode){
        Intent intent = new Intent(con, ActCardEditActivity.class);
        intent.putExtra("mId", id);
        con.startActivityForResult(intent, requestCode);
    }

    /**
     * 拍照或者scan界面后的回调函数进行图片的存储
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Crops the first captured image to a square, written to a new cache file.
                case 123://拍照后裁剪
                    String[] bitmapUrls = data.getStringArrayExtra("bitmapUrls");
                    Uri source = Uri.fromFile(new File(bitmapUrls[0]));
                    File file2 = FileUtils.newImageCacheFile(this);
                    cropUri = Uri.fromFile(file2);
                    CameraUtils.cropImageSquare(this, source, (cropUri));
                    break;
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    // The crop result's file path becomes picPath.
                    Uri uri = CropImage.getActivityResult(data).getUri();
                    cropUri = uri;
                    if (cropUri != null) {
                        picPath = ImageUtils.resolveFilePath(ActCardEditActivity.this, cropUri);
                        cropUri = null;
                    }
                    break;
                case 3://更改分组
                    if (data != null) {
                        // A result without a group id keeps the current group; the label is
                        // redrawn either way.
                        long groupId = data.getLongExtra("groupId", cardVo.getGroupId());
                        cardVo.setGroupId(groupId);
                        mGroupTv.setText(buildGroupLabel());
                    }
                    break;
                case 1001: //重新拍摄名片
                    if (data == null) {
                        break;
                    }
                    // Only the first scanned picture is used; the screen switches to uploading,
                    // shows it and uploads it.
                    ArrayList<String> urls = (ArrayList<String>) data.getSerializableExtra("urls");
                    if (urls != null && urls.size() > 0) {
                        String[] bitmapUrl = new String[1];
                        bitmapUrl[0] = urls.get(0);
                        cardInfo.setStatus(UploadState.upload.toString());
                        updateCloudStatus();
                        RolodexInfoHelper.loadImage(bitmapUrl[0], cardPic);
                        uploadCardImage(bitmapUrl[0], true);
                    }
            }
        }
        // The type picker answers with result code 11 rather than RESULT_OK, so it is handled
        // outside the switch above.
        if (requestCode == 11 && resultCode == 11) {
            String select = data.getStringExtra("select");
            if (clickedView != null) {
                TextView temp = (TextView) clickedView;
                temp.setText(select);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // With no edits the screen closes at once; otherwise a confirmation is shown.
        if (!hasChanges) {
            finish();
            return;
        }
        DotClickReporter.report(EventIds.CLICK_QUIT_EDIT);
        CommonDialog dialog = new CommonDialog(ActCardEditActivity.this);
        dialog.setTitle(R.string.edit_menu_title);
        dialog.setDescText(getString(R.string.rolodex_quit_list_content));
        dialog.setConfirmListener(() -> {
            // For a bound card, confirming deletes the uploaded card without toasts and closes
            // only when the delete succeeds.
            if (hasBoundCardInfo) {
                deleteCard(false);
            } else {
                finish();
            }
        });
        dialog.setCancelText(getString(R.string.rolodex_quit_edit_cancel));
        dialog.setConfirmText(getString(R.string.rolodex_quit_edit_confirm));
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.rolodexDao = ServiceLocator.getInstance().getRolodexRepository();
        this.rolodexService = AppDataManager.getInstance().getRolodexSource();
        // Reads every launch extra; each starter sets only some of them, so the rest take
        // defaults.
        presetCardId = getIntent().getStringExtra("mId");
        defaultGroupId = getIntent().getLongExtra("groupId", 0);
        orgId = getIntent().getLongExtra("orgId", AccountManager.getInstance().getCurrentOrgId());
        cardType = getIntent().getIntExtra("cardType", 0);
        cardVo = (RolodexInfoVo) getIntent().getSerializableExtra("rolodex");
        cardInfo = (BCradInfo) IntentWrapper.getExtra(getIntent(), "card_info");

        // True when either card extra was supplied; initContent then forces edit mode.
        hasIncomingData = !(cardVo == null && cardInfo == null);
        if (defaultGroupId < 0) {
            defaultGroupId = 0;
        }
        // A card id takes priority over any rolodex extra, replacing cardVo with the stored card.
        if (!TextUtils.isEmpty(presetCardId)) {
            cardVo = rolodexDao.findRolodexVoByCardId(presetCardId);
            // A card id with no stored card leaves cardVo null, and the card type is then kept.
            if (cardVo != null) {
                cardType = cardVo.getCardType();
            }
        }
        if (cardVo == null) {
            // A new card starts in the default group.
            cardVo = new RolodexInfoVo();
            cardVo.setGroupId(defaultGroupId);
        }

        initContent();
        DotClickReporter.report(EventIds.ENTER_CARD_EDIT);
    }

    public void onEventMainThread(EventRolodex event) {
        if (event.appendRolodex != null) {
            // A card update for this card id replaces cardVo and rebuilds the form with its
            // picture.
            if (cardUuId !=null && cardUuId.equals(event.appendRolodex.getCardId())) {
                cardVo = event.appendRolodex;
                rebuildForm();
            }
        }
        // A status update for this card copies only the status, making a record first if needed,
        // and redraws the status panels.
        if (event.editCardInfo != null) {
            if (cardUuId != null && cardUuId.equals(event.editCardInfo.getUuId())) {
                if (cardInfo == null) {
                    cardInfo = new BCradInfo();
                    cardInfo.setUuId(cardUuId);
                }
                cardInfo.setStatus(event.editCardInfo.getStatus());
                updateCloudStatus();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_act_card_input;
    }

    /**
     * 获取分组对应的key数组
     * @param groupNumber   对应的分组
     * */
    public String[] getKeysForType(int groupNumber) {
        // Group numbers 0 to 5 map to key arrays in the same order as getLabelsForType, so index i
        // of one matches index i of the other; any other number returns null.
        String[] keys = null;
        switch (groupNumber) {
            case 0:
                keys = getResources().getStringArray(R.array.phone_key);
                break;
            case 1:
                keys = getResources().getStringArray(R.array.email_key);
                break;
            case 2:
                keys = getResources().getStringArray(R.array.company_key);
                break;
            case 3:
                keys = getResources().getStringArray(R.array.address_key);
                break;
            case 4:
                keys = getResources().getStringArray(R.array.url_key);
                break;
            case 5:
                keys = getResources().getStringArray(R.array.social_key);
                break;
        }
        return keys;
    }

    /**
     * 获取分组对应的显示名称数组
     * @param groupNumber   对应的分组
     * */
    public String[] getLabelsForType(int groupNumber) {
        // Same group numbering as getKeysForType; any other number returns null.
        String[] labels = null;
        switch (groupNumber) {
            case 0:
                labels = getResources().getStringArray(R.array.phone);
                break;
            case 1:
                labels = getResources().getStringArray(R.array.email);
                break;
            case 2:
                labels = getResources().getStringArray(R.array.company);
                break;
            case 3:
                labels = getResources().getStringArray(R.array.address);
                break;
            case 4:
                labels = getResources().getStringArray(R.array.url);
                break;
            case 5:
                labels = getResources().getStringArray(R.array.social);
                break;
        }
        return labels;
    }

    private void uploadCardImage(String bitmapUrl, boolean refreshCardInfo) {
        // Stores the path on picPath, on cardInfo and on both cardVo picture fields before
        // sending.
        picPath = bitmapUrl;
        cardInfo.setPicPath(bitmapUrl);
        cardVo.setHeadAddress(bitmapUrl);
        cardVo.setHeadImagePath(bitmapUrl);
        // Save stays disabled until a recognition result arrives.
        btnRight.setEnabled(false);
        io.reactivex.observers.DisposableObserver<String> observer = new io.reactivex.observers.DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        // Fills cardVo from the returned JSON, rebuilds the form without reloading
                        // the picture, and broadcasts both the card record and the card object.
                        cardVo.setInfoFromJson(s);
                        btnRight.setEnabled(true);
                        rebuildFormWithPic(false);
                        updateCloudStatus();
                        EventRolodex ev = new EventRolodex();
                        ev.editCardInfo = cardInfo;
                        ev.appendRolodex = cardVo;
                        EventBus.getDefault().post(ev);
                        // For an unbound card the recognized values are not counted as edits.
                        if (!hasBoundCardInfo)
                            hasChanges = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error marks the upload as failed, which shows the failure panel and
                        // retry button.
                        cardInfo.setStatus(UploadState.upload_failed.toString());
                        updateCloudStatus();
                    }

                    @Override
                    public void onComplete() {

                    }
                };
        // refreshCardInfo is passed through to the service unchanged; every call here passes true.
        rolodexService.uploadCard(cardInfo, orgId, cardType, refreshCardInfo).subscribeWith(observer);
        disposables.add((io.reactivex.disposables.Disposable) observer);
    }
    private void saveCard(String cardId, String hAdress) {
        // An existing card is updated and returns result 201 with its id. A new card is added
        // under the group chosen on cardVo together with the chosen image path.
        if (isExistingCard) {
            io.reactivex.observers.DisposableObserver<String> observer = new io.reactivex.observers.DisposableObserver<String>() {
                        @Override
                        public void onNext(String s) {
                            ToastUtils.showTextToast(ActCardEditActivity.this, getString(R.string.save_success));
                            Intent i = new Intent();
                            i.putExtra("card_id", cardVo.getCardId());
                            setResult(201, i);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.dispatchError(e, (i, s)->ToastUtils.showTextToast(ActCardEditActivity.this, s));
                        }

                        @Override
                        public void onComplete() {

                        }
                    };
            // The form is collected again at submit time, so it holds the values shown when save
            // was tapped.
            rolodexService.submitRolodex(cardVo, collectFormData()).subscribeWith(observer);
            disposables.add((io.reactivex.disposables.Disposable) observer);
        } else {
            io.reactivex.observers.DisposableObserver<RolodexInfo> observer = new io.reactivex.observers.DisposableObserver<RolodexInfo>() {
                    @Override
                    public void onNext(RolodexInfo s) {
                        ToastUtils.showTextToast(ActCardEditActivity.this, getString(R.string.save_success));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorHandler.dispatchError(e, (i, s)->ToastUtils.showTextToast(ActCardEditActivity.this, s));
                    }

                    @Override
                    public void onComplete() {

                    }
                };
            // The id and head address come from the save click and may be empty strings for a card
            // never stored.
            rolodexService.saveRolodex(cardId, orgId, cardVo.getGroupId(), hAdress, collectFormData(), cardType).subscribeWith(observer);
            disposables.add((io.reactivex.disposables.Disposable) observer);
        }
    }

    /**
     * 删除选中的名片
     */
    public void deleteCard(boolean showToast) {
        // Does nothing without a card object.
        if (cardVo != null) {
            io.reactivex.observers.DisposableObserver<Object> observer = new io.reactivex.observers.DisposableObserver<Object>() {
                        @Override
                        public void onError(Throwable e) {
                            // Errors are shown only when the caller asked for toasts; the back
                            // dialog's silent delete leaves the screen open on failure.
                            if (showToast) {
                                ErrorHandler.dispatchError(e, (i,s)->ToastUtils.showTextToast(ActCardEditActivity.this, s));
                            }
                        }

                        @Override
                        public void onNext(Object o) {
                            if (showToast)
                                ToastUtils.showTextToast(ActCardEditActivity.this, getString(R.string.delete_success));
                             // Broadcasts the deleted id, sets result 200 and closes.
                             EventRolodex event = new EventRolodex();
                             event.deleteCardId = cardVo.getCardId();
                             EventBus.getDefault().post(event);
                             Intent i = new Intent();
                             setResult(200, i);
                             finish();

                        }

                        @Override
                        public void onComplete() {

                        }
                    };
            rolodexService.deleteCardById(cardVo.getCardId()).subscribeWith(observer);
            disposables.add((io.reactivex.disposables.Disposable) observer);
        }
    }

    /**
     * Opens the type picker for one row label, passing the label's current text and the group's
     * options.
     */
    class TypeSelectListener implements View.OnClickListener {
        private TextView labelView;
        private String[] options;

        TypeSelectListener(TextView tv, String[] options) {
            this.labelView = tv;
            this.options = options;
        }

        @Override
        public void onClick(View v) {
            // The clicked view is the label itself, so the result writes straight into it.
            clickedView = v;
            Intent i = new Intent(ActCardEditActivity.this, ActSelectTypeActivity.class);
            i.putExtra("current", labelView.getText());
            i.putExtra("strings", options);
            startActivityForResult(i, 11);
        }
    }

    /**
     * Adds rows to one group; the group's row list is fetched on each click, so it is always the
     * current itemRowGroups entry.
     */
    class AddRowClickListener implements View.OnClickListener {
        private LinearLayout container;
        private ArrayList<View> rows;
        private int group;
        AddRowClickListener(LinearLayout vg, int groupNumber) {
            this.container = vg;
            this.group = groupNumber;
        }
        @Override
        public void onClick(View view) {
            rows = itemRowGroups.get(group);
            // Group 2 adds three rows at once, labelled with its first three labels. This happens
            // only when the group has no rows or any of its last three rows has text: three blank
            // rows add nothing, while one filled row among them adds three more.
            if (group == 2) {
                boolean empty = false;
                if (rows.size() > 0) {
                    View lastRow = rows.get(rows.size() - 1);
                    for (int i = 1; i < 4; i++) {
                        if ((rows.size() - i) >= 0) {
                            View view1 = rows.get(rows.size() - i);
                            EditText editText = (EditText) view1.findViewById(R.id.tv_value);
                            if (!TextUtils.isEmpty(editText.getText().toString())) {
                                empty = true;
                            }
                        }
                    }
                }
                if (empty || rows.size() == 0) {
                    for (int j = 0; j < 3; j++) {
                        View v = View.inflate(ActCardEditActivity.this, R.layout.item_add_item, null);
                        TextView tv = (TextView) v.findViewById(R.id.tv_name);
                        EditText editText = (EditText) v.findViewById(R.id.tv_value);
                        View clearBtnView = v.findViewById(R.id.mClearBtn);
                        clearBtnView.setVisibility(View.VISIBLE);
                        clearBtnView.setOnClickListener(new RemoveRowClickListener(container, group, v));
                        TextChangeWatcher watcher = new TextChangeWatcher(clearBtnView);
                        editText.addTextChangedListener(watcher);
                        applyInputType(group, editText);
                        final String[] labels = getLabelsForType(group);
                        // Needs at least three labels for this group.
                        tv.setText(labels[j]);
                        tv.setOnClickListener(new TypeSelectListener(tv, labels));
                        rows.add(v);
                        addedViews.add(v);
                        container.addView(v);
                    }
                }
            } else {
                // Other groups add one row with the group's first label and move focus into its
                // value field.
                View row = View.inflate(ActCardEditActivity.this, R.layout.item_add_item, null);
                TextView tv = (TextView) row.findViewById(R.id.tv_name);
                EditText editText = (EditText) row.findViewById(R.id.tv_value);
                View clearBtnView = row.findViewById(R.id.mClearBtn);
                clearBtnView.setVisibility(View.VISIBLE);
                clearBtnView.setOnClickListener(new RemoveRowClickListener(container, group, row));
                TextChangeWatcher watcher = new TextChangeWatcher(clearBtnView);
                editText.addTextChangedListener(watcher);
                applyInputType(group, editText);
                final String[] labels = getLabelsForType(group);
                tv.setText(labels[0]);
                tv.setOnClickListener(new TypeSelectListener(tv, labels));
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                rows.add(row);
                container.addView(row);
            }
        }
    }

    class TextChangeWatcher implements TextWatcher {
        View clearButton;
        TextChangeWatcher(View btn) {
            this.clearButton = btn;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit marks the page as changed and resyncs the save button.
            String text = s.toString();
            hasChanges = true;
            isFormEmpty();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    class RemoveRowClickListener implements View.OnClickListener {
        private View row;
        private LinearLayout container;
        private int group;
        RemoveRowClickListener(LinearLayout v, int group, View row) {
            this.container = v;
            this.group = group;
            this.row = row;
        }
        @Override
        public void onClick(View v) {
            // Dropping the row from the group list removes it from saving and the empty check; the
            // last row of a group can be removed too, leaving it empty until add is tapped.
            container.removeView(row);
            itemRowGroups.get(group).remove(row);
            isFormEmpty();
        }
    }

}
