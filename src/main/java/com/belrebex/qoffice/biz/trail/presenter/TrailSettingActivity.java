/*
 * Settings screen where the user picks members to notify about their trail and a close type, then
 * confirms. Members are restored from preferences on create and drawn as removable avatars plus an
 * add icon. The icon opens a contact picker under request code 10013, whose result replaces the
 * list in onActivityResult. Each close-type choice is saved to preferences at once. Confirming
 * checks the "trail" notification channel on Android O and later and requests location permission.
 * It then saves the members and returns their uids to the caller as "shareUids".
 */
package com.belrebex.qoffice.biz.trail.presenter;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.avatar.UserItemView;
import com.belrebex.base.core.widget.dialog.DialogUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.widget.scrollview.FlowLayout;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.trail.TrailLocationHelper;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class TrailSettingActivity extends SwipeBackActivity {

    @BindView(R.id.fl_inform_list)
    FlowLayout mFlInformList;
    @BindView(R.id.txt_close_type)
    TextView mTxtCloseType;

    /**
     * The one list read by the avatar views, replaced by picker results, shrunk by avatar taps and
     * saved on confirm.
     */
    private ArrayList<UserVo> informMembers = new ArrayList<>();
    /**
     * Filled from the close_types resource array in onCreate, before setCloseType first indexes
     * into it.
     */
    private String[] closeTypes;
    private int closeTypeIndex;

    private void loadInformMembers() {
        // Reads the same "trailinformmembers" key that onConfirm writes. It appends, so it relies
        // on the list being empty, which holds for its single call in onCreate. A null or empty
        // stored list leaves the members empty.
        List<UserVo> userVos = (List<UserVo>) PrefsHelper.getInstance().getJson("trailinformmembers", new TypeToken<List<UserVo>>() {
        }.getType());
        if (!CollectionUtils.isEmptyCollection(userVos)) {
            informMembers.addAll(userVos);
        }
    }

    private void setCloseType(int index) {
        // The index must lie within closeTypes, or the array access throws. The choice is
        // persisted here immediately, not at confirm time.
        mTxtCloseType.setText(closeTypes[index]);

        PrefsHelper.getInstance().putInt2("trailclosetype", index);
    }

    private void refreshInformList() {
        // Rebuilds everything from the list, dropping the old avatars and add icon so repeated
        // calls never duplicate them.
        mFlInformList.removeAllViews();

        for (final UserVo member : informMembers) {
            UserItemView itemView = new UserItemView(this);
            itemView.setUser(member.name, String.valueOf(member.uid));
            itemView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Removes both the avatar and the list entry, so a later confirm or picker
                    // launch sees the shortened list. List removal drops the first entry equal to
                    // this member.
                    mFlInformList.removeView(v);
                    informMembers.remove(member);
                }
            });

            // Avatar cells are 55dp wide by 80dp tall, converted to pixels for this screen's
            // density.
            int width = CommonUtils.dipToPxTyped(this, 55);
            int height = CommonUtils.dipToPxTyped(this, 80);
            mFlInformList.addView(itemView, width, height);
        }

        // The 45dp square add icon is appended after the avatars, so it always sits last in the
        // flow.
        int addSize = CommonUtils.dipToPxTyped(this, 45);
        FontIcon iconAdd = (FontIcon) LayoutInflater.from(this).inflate(R.layout.add_item, mFlInformList, false);
        mFlInformList.addView(iconAdd, addSize, addSize);
        iconAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // With no members the plain picker opens. Otherwise the receiver picker opens
                // preloaded with the current members. Both use request code 10013, which
                // onActivityResult matches.
                if (CollectionUtils.isEmptyCollection(informMembers)) {
                    SelectPersonActivity.launchPlain(TrailSettingActivity.this, 1,
                            500, 0,
                            49, 10013);
                } else {
                    SelectReceiverActivity.launchSimple(TrailSettingActivity.this, 1,
                            500, 0,
                            49, informMembers, 10013);
                }
            }
        });
    }

    /**
     * Launched for a result: the caller receives the "shareUids" list only when the user confirms
     * with location permission granted.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, TrailSettingActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @OnClick(R.id.ll_close_type)
    void choseType() {
        final ListDialog dialog = new ListDialog(this, closeTypes);
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // The index is stored and persisted, so reopening the screen restores this choice.
                closeTypeIndex = position;
                setCloseType(closeTypeIndex);
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 10013) {
                // The picker result replaces the whole list. A null or empty result clears every
                // member before the list is redrawn.
                List<UserVo> userVos = (List<UserVo>) IntentWrapper.getExtra(data, "userList");
                informMembers.clear();
                if (!CollectionUtils.isEmptyCollection(userVos)) {
                    informMembers.addAll(userVos);
                }
                refreshInformList();
            }
        }
    }

    @OnClick(R.id.tv_confirm)
    void onConfirm() {
        final NotificationManager nfcManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Trail tracking needs the "trail" notification channel to be enabled
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // If the user has turned the "trail" channel off, a confirm dialog offers to open this
            // app's system details page. The method then returns without saving or finishing.
            if (nfcManager
                    .getNotificationChannel("trail").getImportance() == NotificationManager.IMPORTANCE_NONE) {
                DialogUtils.showConfirmWithText(this,
                        "如果不打开轨迹通知开关将无法正常使用轨迹",
                        "去开启", () -> {
                    Uri packageURI = Uri.parse("package:com.belrebex.sdcy");
                    startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI));
                });
                return;
            }
        }
        // The result is set only after permission is granted. On denial the screen stays open and
        // nothing is saved.
        TrailLocationHelper.requestLocationPermission(this).subscribe(granted -> {
            if (granted) {
                Intent intent = new Intent();
                ArrayList<String> shareUids = new ArrayList<>();
                if (informMembers != null) {
                    for (UserVo vo : informMembers) {
                        shareUids.add(String.valueOf(vo.uid));
                    }
                }

                // Persisting here lets loadInformMembers restore the same members the next time
                // the screen opens.
                PrefsHelper.getInstance().putObject("trailinformmembers", informMembers);
                intent.putStringArrayListExtra("shareUids", shareUids);
                // The result must be set before finish so the caller receives the uids.
                setResult(RESULT_OK, intent);
                finish();

                DotClickReporter.report(UsageEvents.trajectoryStartDetermineClick);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_trail_setting);
        // Binding must precede refreshInformList, which uses the bound flow layout.
        ButterKnife.bind(this);
        initBack();

        loadInformMembers();
        refreshInformList();

        // closeTypes must be loaded before setCloseType indexes into it. The stored index defaults
        // to 0 on first use.
        closeTypes = getResources().getStringArray(R.array.close_types);
        closeTypeIndex = PrefsHelper.getInstance().getIntWithDefault("trailclosetype", 0);
        setCloseType(closeTypeIndex);
    }

}
