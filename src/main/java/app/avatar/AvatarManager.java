/*
 * Drives changing the current user's avatar. Dialogs let the user open the picture selector, pick
 * one of eight bundled images, or fall back to the default avatar, and the upload and delete
 * methods then do the server work. Progress and results go to an optional AvatarChangeListener:
 * onProgress comes first, and onFinish is the last listener call on every path that reaches the
 * server, whether it succeeds or fails. After a successful change the cached avatar for the user's
 * uid is evicted, except when uploadAvatar gets a server URL back, and an EventHeadChange is
 * posted on the default EventBus. The dialog fields are static so that anonymous callbacks can
 * dismiss them, and each new dialog replaces the previous reference.
 */
package app.avatar;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.utils.WifiUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.SlideDialog;
import com.belrebex.base.core.widget.recycler.BaseRecyclerAdapter;
import com.belrebex.component.AppContext;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.eventbus.EventHeadChange;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.enterpriseserve.adapter.AvatarAdapter;
import com.belrebex.qoffice.biz.enterpriseserve.model.ChangeAvatarModel;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AvatarManager {

    /**
     * Held statically so the item-click callback can dismiss the list it belongs to; each
     * showChangeAvatarDialog call that reaches the list overwrites it.
     */
    private static ListDialog avatarDialog;
    /**
     * Read inside onConfirm to dismiss the confirmation; each showDefaultAvatarDialog call
     * replaces it.
     */
    private static CommonDialog avatarDefaultDialog;
    /**
     * Written by showChangeAvatarDialog and mirrored into preferences under the key firstAvatar.
     */
    private static boolean firstAvatarSet;

    /**
     * Callbacks for one avatar change; every method here runs only when a non-null listener was
     * passed in.
     */
    public interface AvatarChangeListener {
        void onDefaultSelected();

        void onProgress(String text);

        void onAvatarReady(Uri avatar);

        void onFinish();
    }

    /**
     * Asks the server to delete the user's avatar. On success it evicts the cached avatar for the
     * uid, reports onDefaultSelected then onFinish, and posts EventHeadChange. On failure only
     * onFinish runs, so the caller can end its progress state either way.
     */
    private static void setDefaultAvatar(final Activity activity, final AvatarChangeListener listener) {
        if (listener != null) {
            listener.onProgress(activity.getResources().getString(R.string.set_default_avatar));
        }
        AppDataManager.getInstance().getFileTransferSource().deleteAvatar(new DataCallback<Void>() {
            @Override
            public void onDataReceived(Void data) {
                AvatarImageView.evictAvatarCache(activity, AccountManager.getInstance().getUid());
                if (listener != null) {
                    listener.onDefaultSelected();
                    listener.onFinish();
                }
                EventBus.getDefault().post(new EventHeadChange());
            }

            @Override
            public void onException(int errCode, String errMsg) {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
    }

    private static void showDefaultAvatarDialog(final Activity activity, final AvatarChangeListener listener) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_default_avatar, null);
        AvatarImageView avatarView = (AvatarImageView) view.findViewById(R.id.default_avatar_pic);
        avatarView.setAvatarByUser(AccountManager.getInstance().getUserName(), null);
        // The confirmation shows a preview built from the user name before the user commits to the
        // default avatar.
        avatarDefaultDialog = new CommonDialog(activity, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                // Without a network the confirmation stays open and only a toast shows, so the
                // user can retry. When connected, the dialog is dismissed right after the delete
                // request starts, before the server answers.
                boolean isConn = WifiUtils.isNetworkConnected(activity);
                if (!isConn) {
                    ToastUtils.showResToast(activity, R.string.net_not_work);
                    return;
                }
                setDefaultAvatar(activity, listener);
                avatarDefaultDialog.dismiss();
            }
        });
        avatarDefaultDialog.setCustomView(view);
        avatarDefaultDialog.show();
    }


    /**
     * showPick： 是否显示选择默认头像
     */
    public static void showChangeAvatarDialog(final AppBaseActivity activity, boolean showPick, final AvatarChangeListener listener) {
        // On each call the flag is reset, then set true and stored under the firstAvatar
        // preference, before the org check below can return.
        firstAvatarSet = false;
        if (true) {
            firstAvatarSet = true;
            PrefsHelper.getInstance().putBoolean2("firstAvatar", firstAvatarSet);
        }

        // When the current org supplies its own avatar, the change is refused with a toast and no
        // dialog or selector opens.
        if (!TextUtil.isNullText(AccountManager.getInstance().getOrgAvatar(AccountManager.getInstance().getCurrentOrgId()))) {
            ToastUtils.showResToast(AppContext.getApplication(),
                    R.string.cant_change_avatar);
            return;
        }
        // With showPick false the list is skipped and the selector opens directly, with the same
        // arguments that list item 0 uses.
        if (!showPick) {
            DotClickReporter.report(UsageEvents.userselfpicClick);
            MultiPictureSelectorActivity.launchWithMode(activity, 123);
            return;
        }

		// Item order matters: position 0 opens the selector, and every other position opens the
		// default-avatar confirmation.
		String[] data = new String[2];
        data[0] = activity.getString(R.string.list_dialog_changeavatar);
		data[1] = activity.getString(R.string.list_dialog_defaultavatar);

        avatarDialog = new ListDialog(activity, activity.getString(R.string.list_dialog_title), data, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View arg1, int position, long id) {
               // The list is dismissed first, whichever item was chosen.
               avatarDialog.dismiss();
                   switch (position) {
                       case 0:
                            DotClickReporter.report(UsageEvents.userselfpicClick);
                           MultiPictureSelectorActivity.launchWithMode(activity, 123);
                           break;
                       default:
                           showDefaultAvatarDialog(activity, listener);
                           break;

                   }
            }
        });
        avatarDialog.show();
    }

    /**
     * Shows a slide-up sheet with the bundled avatars in a four-column grid; eight images make two
     * rows. Tapping one uploads that drawable and closes the sheet. The optional default entry
     * hands off to the same confirmation that showChangeAvatarDialog uses.
     */
    public static void showAvatarPickerDialog(final Activity activity, boolean showDefaultAvatar, final AvatarChangeListener listener) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.layout_change_avatar_dialog, null, false);
        final SlideDialog dialog = new SlideDialog(activity, view);
        List<ChangeAvatarModel> data = new ArrayList<>();
        // avatarNames and avatarResIds are parallel arrays. The loop is bounded by the names, so
        // both arrays must keep the same length and order.
        for (int i = 0; i < avatarNames.length; i++) {
            data.add(new ChangeAvatarModel(avatarNames[i], avatarResIds[i]));
        }
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.avatar_recycler_view);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        recyclerView.setLayoutManager(layoutManager);
        final BaseRecyclerAdapter<ChangeAvatarModel> adapter = new AvatarAdapter(activity, R.layout.adapter_change_avatar_item, data);
        adapter.setSingleClick(true);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {
                // The grid position indexes avatarResIds directly. This holds because the adapter
                // data was built in that array's order.
                uploadDefaultAvatar(activity, avatarResIds[position], listener);
                dialog.cancel();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object item, int position) {
                return false;
            }
        });

        // When hidden, the default entry keeps its click listener but cannot be tapped.
        view.findViewById(R.id.tv_avatar_default).setVisibility(showDefaultAvatar ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tv_avatar_default).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.cancel();
                showDefaultAvatarDialog(activity, listener);
            }
        });

        // The close icon and the cancel text both only cancel the sheet; no listener method is
        // called.
        view.findViewById(R.id.fi_close).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.cancel();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.cancel();
            }
        });
        recyclerView.setAdapter(adapter);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Names and drawable IDs pair by index; for example, position 2 is avatar03 with
     * R.drawable.avatar03.
     */
    static String[] avatarNames = new String[]{"avatar01", "avatar02", "avatar03", "avatar04",
            "avatar05", "avatar06", "avatar07", "avatar08"};
    static int[] avatarResIds = new int[]{R.drawable.avatar01,R.drawable.avatar02,R.drawable.avatar03,
            R.drawable.avatar04, R.drawable.avatar05,R.drawable.avatar06,R.drawable.avatar07,R.drawable.avatar08};

    /**
     * Decodes the chosen drawable to a bitmap, uploads it, and takes the first emitted value as
     * the new avatar URL.
     */
    private static void uploadDefaultAvatar(Activity activity, final int defaultAvatarResId, final AvatarChangeListener listener) {
        if (listener != null) {
            listener.onProgress(activity.getResources().getString(R.string.uploading));
        }
        // Decoding and the blocking wait on the upload result run off the main thread. Only the
        // listener calls are posted back to the UI thread.
        BackgroundExecutor.execute(() -> {
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), defaultAvatarResId);
            String uploaded = null;
            try {
                uploaded = AppDataManager.getInstance().getFileTransferSource().uploadAvatarBitmap(bitmap)
                        .blockingFirst();
            } catch (RuntimeException e) {
                // A failed upload leaves the URL empty and is handled below.
            }
            final String avatarUrl = uploaded;
            // When the upload fails or the returned URL is null or empty, only onFinish runs: no
            // cache eviction, no event.
            if (!TextUtils.isEmpty(avatarUrl)) {
                ThreadUtils.runOnUiThread(() -> {
                    if (listener != null) {
                        listener.onAvatarReady(Uri.parse(avatarUrl));
                        listener.onFinish();
                    }
                });
                // The posted listener calls run on the UI thread independently of this background
                // code, so eviction and the event may happen before or after them.
                AvatarImageView.evictAvatarCache(activity, AccountManager.getInstance().getUid());
                EventBus.getDefault().post(new EventHeadChange());
            } else {
                ThreadUtils.runOnUiThread(() -> {
                    if (listener != null) {
                        listener.onFinish();
                    }
                });
            }
        });
    }

    public static void uploadAvatar(final Activity activity, final String filePath, final AvatarChangeListener listener) {
        if (listener != null) {
            listener.onProgress(activity.getResources().getString(R.string.uploading));
        }
        AppDataManager.getInstance().getFileTransferSource().uploadAvatar(filePath, new DataCallback2<Void>(activity) {
            @Override
            public void onDataSuccess(Void v) {
                String avatarUrl = AccountManager.getInstance().getOrgAvatar(AccountManager.getInstance().getCurrentOrgId());
                Uri uri = null;
                if (TextUtil.isNullText(avatarUrl)) {
                    uri = Uri.parse("file://" + filePath);
                    AvatarImageView.evictAvatarCache(activity, AccountManager.getInstance().getUid());
                } else {
                    uri = Uri.parse(avatarUrl);
                }
                if (listener != null) {
                    listener.onAvatarReady(uri);
                    listener.onFinish();
                }
                EventBus.getDefault().post(new EventHeadChange());
            }

            @Override
            public void onException(int errCode, String errMsg) {
                // The base class handling runs first, and then onFinish ends the listener's
                // progress state.
                super.onException(errCode, errMsg);
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
    }

}
