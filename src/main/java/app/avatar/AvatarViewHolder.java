package app.avatar;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.ErrorHandler;
import com.belrebex.base.core.TopActivityHolder;
import com.belrebex.base.core.db.entity.AppClickEntity;
import com.belrebex.base.core.db.entity.JoinGroupEntity;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.share.ImageShareUtil;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.FileHelper;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.utils.ShortConstants;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.DialogContent;
import com.belrebex.component.AppContext;
import com.belrebex.component.VolleyManager;
import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.component.util.BitmapUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.ImageUtils;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.core.common.jsbridge.model.TextVo;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.protocol.commentstruct.AttachmentInfo;
import com.belrebex.protocol.imlogin.GuardDevice;
import com.belrebex.qoffice.appupdate.DownloadNotifier;
import com.belrebex.qoffice.biz.activity.ActivityListActivity;
import com.belrebex.qoffice.biz.admin.ui.AddUserActivity;
import com.belrebex.qoffice.biz.announcement.AnnouncementActivity;
import com.belrebex.qoffice.biz.circle.WorkCircleActivity;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFileActivity;
import com.belrebex.qoffice.biz.clouddisk.index.NewDiskIndexNewActivity;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrgAndBranchVO;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.enterpriseserve.model.AppInfoVo;
import com.belrebex.qoffice.biz.enterpriseserve.repository.EnterpriseServiceRemote;
import com.belrebex.qoffice.biz.im.ChatDetailActivity;
import com.belrebex.qoffice.biz.im.model.DiskMessageVo;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.NewSystemMessageVo;
import com.belrebex.qoffice.biz.im.model.NewSystemVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.im.model.RedpacketMessageVo;
import com.belrebex.qoffice.biz.invoice.InvoiceListActivity;
import com.belrebex.qoffice.biz.invoice.organization.CurrentOrganization;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.RoomIndexActivity;
import com.belrebex.qoffice.biz.openaccount.model.AccountMenu;
import com.belrebex.qoffice.biz.reportform.ReportFormActivity;
import com.belrebex.qoffice.biz.reportform.ui.ReportDetailActivity;
import com.belrebex.qoffice.biz.rolodex.RolodexMainActivity;
import com.belrebex.qoffice.biz.selector.support.MultiItem;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.task.model.CloudFile;
import com.belrebex.qoffice.biz.task.model.CloudFileNew;
import com.belrebex.qoffice.biz.trail.presenter.TrailActivity;
import com.belrebex.qoffice.biz.visitor.ui.VisitorDetailActivity;
import com.belrebex.qoffice.biz.visitor.ui.VisitorInputCodeActivity;
import com.belrebex.qoffice.biz.vote.ActCreateNewVote;
import com.belrebex.qoffice.biz.vote.ActVoteDetail;
import com.belrebex.qoffice.biz.vote.votelist.VoteListActivity;
import com.belrebex.qoffice.biz.wage.passward.InputPasswardActivity;
import com.belrebex.qoffice.biz.wage.wagelist.WageListActivity;
import com.belrebex.qoffice.biz.work.MoreToolsActivity;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.workbench.WorkbenchNavigator;
import com.belrebex.qoffice.biz.workbench.newremind.CreateOrEditNewRemindActivity;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.org.OrgTypeManager;
import com.belrebex.qoffice.task.TaskNavigator;
import com.belrebex.qoffice.userstatus.model.UserStatusVO;
import com.belrebex.qoffice.widget.DialogActivity;
import com.belrebex.router.MapRouter;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.service.JsonInitializer;
import com.belrebex.router.service.LifecycleApi;
import com.belrebex.router.service.MailApi;
import com.belrebex.router.service.PedometerApi;
import com.belrebex.router.service.PhoneCallApi;
import com.belrebex.sdcy.R;
import com.belrebex.uban.UrlConfig;
import com.tencent.smtt.sdk.TbsReaderView;

import de.greenrobot.event.EventBus;

import app.base.common.util.dualsim.DualSimChecker;
import app.core.service.locator.ServiceLocator;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public class AvatarViewHolder {
    /**
     * Shared by showAddUserDialog. Each call replaces it with a new list dialog, and that dialog's
     * click listener dismisses whatever this field holds at the moment of the click.
     */
    public static ListDialog dialog;
    /**
     * Pending bida messages keyed as chatType_cid_messageId, e.g. "2_88_1001"; the TreeMap keeps
     * the keys in string order. addBidaMessage saves it as JSON under show_bida_dialog,
     * hasBidaMessages may replace it with the saved copy, and clearBidaMessages empties it.
     */
    public static TreeMap<String, MessageVo> bidaMessages = new TreeMap<>();

    /**
     * Builds a share link for a person. The fallback is shareBaseUrl with a uid query. When the
     * JSON and URL encoding succeed, it is replaced by redirectPageUrl followed by a URL-encoded
     * custom-scheme deep link whose data is JSON holding uid and, under the key name, the cmcPhone
     * argument.
     */
    public static String buildPersonDetailUrl(String uid, String cmcPhone) {
        String url = UrlConfig.shareBaseUrl + "?uid=" + uid;
        try {
            JSONObject data = new JSONObject();
            data.put("uid", uid);
            data.put("name", cmcPhone);
            String json = URLEncoder.encode("sdcy://persondetail?data="+data.toString(), "utf-8");
            url = UrlConfig.redirectPageUrl+json;
        } catch (Exception e) {
            // On any failure the fallback URL built on the first line is returned unchanged.
            e.printStackTrace();
        }
        return url;
    }
    /**
     * Asks the user to upgrade. Confirming starts an ACTION_VIEW intent for shareBaseUrl, and
     * cancelling only closes the dialog.
     */
    private static void showUpgradeDialog(Context context) {
        CommonDialog dialog = new CommonDialog(context, () -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(UrlConfig.shareBaseUrl));
            context.startActivity(intent);
        });
        dialog.setTitleText("要升级到新版本才能使用该功能哦");
        dialog.setConfirmText("立即升级");
        dialog.setCancelText("暂时不要");
        dialog.show();
    }

    /**
     * Maps a message type code to the text shown for the last message in a conversation list.
     * Types in the pass-through group return content as given, media and card types return a fixed
     * resource label, and any code not listed falls to conversation_unkown. For example, type 2
     * yields the conversation_image string whatever the content is.
     */
    public static String getConversationText(int type, String content) {
        String showContent = content;
        Resources res = AppContext.getApplication().getResources();
        switch (type) {
            case 4:
            case 12:
                showContent = res.getString(R.string.conversation_smile);
                break;
            case 2:
                showContent = res.getString(R.string.conversation_image);
                break;
            case 1:
            case 8:
            case 9:
            case 11:
            case 18:
            case 19:
            case 22:
            case 23:
            case 24:
            case 25:
            case 27:
            case 33:
            case 34:
            case 36:
            case 38:
            case 39:
            case 41:
            case 42:
            case 44:
            case 14001:
                // These types are shown by their own content, so showContent keeps the value
                // copied from content at the start. A null content stays null.
                break;
            case 7:
            case 40:
                showContent = res.getString(R.string.conversation_card);
                break;
            case 3:
                showContent = res.getString(R.string.conversation_voice);
                break;
            case 6:
                showContent = res.getString(R.string.conversation_vote);
                break;
            case 10:
                showContent = res.getString(R.string.conversation_link);
                break;
            case 17:
                showContent = res.getString(R.string.conversation_schedule_title);
                break;
            case 16:
                showContent = res.getString(R.string.conversation_mail_title);
                break;
            case 5:
            case 37:
            case 43:
                showContent = res.getString(R.string.conversation_file);
                break;
            case 29:
                showContent = res.getString(R.string.c_work_trail);
                break;
            case 26:
                showContent = res.getString(R.string.conversation_position);
                break;
            case 28:
                showContent = res.getString(R.string.liuliang_bonus);
                break;
            case 30:
                showContent = res.getString(R.string.conversation_custom_smile);
                break;
            case 31:
                showContent = res.getString(R.string.conversation_multi_message);
                break;
            case 46:
                showContent = res.getString(R.string.conversation_share_dir);
                break;
            case 45:
                showContent = res.getString(R.string.conversation_share_file);
                break;
            case 35:
                showContent = res.getString(R.string.conversation_vedio);
                break;
            case 999:
                showContent = res.getString(R.string.conversation_enc);
                break;
            case 47:
                showContent = res.getString(R.string.conversation_group_notice);
                break;
            // A new message type has to be added above, or conversations show the unknown label
            // for it.
            default:
                showContent = res.getString(R.string.conversation_unkown);
                break;
        }
        return showContent;
    }


    /**
     * Public entry point. The work, including moving the current organization to the front, is
     * done by sortOrgAndBranchWithCurrent.
     */
    public static List<OrgAndBranchVO> sortOrgAndBranch(List<OrgAndBranchVO> data) {
        return sortOrgAndBranchWithCurrent(data);
    }

    /**
     * Describes this device for a GuardDevice: the id from CommonUtils.getDeviceId and a model
     * string made of manufacturer and model joined by an underscore, e.g. manufacturer X and model
     * Y give "X_Y".
     */
    public static GuardDevice buildGuardDevice(Context context) {
        GuardDevice device = new GuardDevice();
        device.setImei(CommonUtils.getDeviceId(context));
        device.setModel(Build.MANUFACTURER + "_" + Build.MODEL);
        return device;
    }

    /**
     * Returns a new list ordered by the first letter of each organization's pinyin. A list that is
     * null, empty or of size one is returned as the same object.
     */
    public static List<OrganizationVo> sortOrganizations(List<OrganizationVo> orgs) {
        // size() > 1 already covers the empty case; the other checks only add the null guard.
        if (orgs != null && !orgs.isEmpty() && orgs.size() > 1) {
            try {
                List<Pair<String, OrganizationVo>> lists = new ArrayList<>();
                for (OrganizationVo orgvo : orgs) {
                    String pinyin = orgvo.pinyin;
                    lists.add(new Pair<>(pinyin, orgvo));
                }

                // Only the first character of the lower-cased pinyin is compared, so "beta" and
                // "bank" tie, and Collections.sort is stable, so tied entries keep their input
                // order. A null or empty pinyin throws here, and the catch then returns the input
                // list unsorted.
                Collections.sort(lists, new Comparator<Pair<String, OrganizationVo>>() {
                    @Override
                    public int compare(Pair<String, OrganizationVo> o1, Pair<String, OrganizationVo> o2) {
                        return o1.first.toLowerCase().charAt(0) - o2.first.toLowerCase().charAt(0);
                    }
                });

                // The result is a CopyOnWriteArrayList, so callers may iterate it while others
                // change it, at the cost of a full copy on each write.
                List<OrganizationVo> list = new CopyOnWriteArrayList<>();

                for (Pair<String, OrganizationVo> temp : lists) {
                    list.add(temp.second);
                }

                return list;

            } catch (Exception e) {
                e.printStackTrace();
            }

            return orgs;
        } else {
            return orgs;
        }
    }

    /**
     * Finds which of a user's phone numbers contains keyword, to show the number that matched a
     * search. Fields are tried in a fixed order, mobile first and shortNum2 last, and the first
     * hit wins. An empty keyword matches the first non-null field, because every string contains
     * "".
     */
    public static String findMatchingPhone(UserVo userVo, String keyword) {
        if (userVo.mobile != null && userVo.mobile.contains(keyword)) {
            return userVo.mobile;
        } else if (userVo.homePhone != null && userVo.homePhone.contains(keyword)) {
            return userVo.homePhone;
        } else if (userVo.virtualCellPhone != null && userVo.virtualCellPhone.contains(keyword)) {
            return userVo.virtualCellPhone;
        } else if (userVo.workPhone != null && userVo.workPhone.contains(keyword)) {
            return userVo.workPhone;
        } else if (userVo.workPhone2 != null && userVo.workPhone2.contains(keyword)) {
            return userVo.workPhone2;
        } else if (userVo.shortNum != null && userVo.shortNum.contains(keyword)) {
            return userVo.shortNum;
        } else if (userVo.shortNum2 != null && userVo.shortNum2.contains(keyword)) {
            return userVo.shortNum2;
        }

        // customField is read as a JSON object of label to value. Only non-empty, all-digit values
        // are searched, so a value like "138-0000" is skipped even when it contains the keyword.
        // Parse errors are ignored and fall through to the empty result.
        if (!TextUtils.isEmpty(userVo.customField)) {
            try {
                LinkedHashMap<String, String> customMap = new Gson().fromJson(userVo.customField, new TypeToken<LinkedHashMap<String, String>>(){}.getType());
                if( customMap != null && customMap.size() > 0) {
                    for (Map.Entry<String, String> next : customMap.entrySet()) {
                        if(!TextUtils.isEmpty(next.getValue()) && TextUtils.isDigitsOnly(next.getValue())){
                            if( next.getValue().contains(keyword)){
                                return next.getValue();
                            }
                        }
                    }
                }

            } catch (Exception e) {

            }
        }

        // An empty string, not null, means no field matched.
        return "";
    }

    /**
     * Same ordering as sortOrganizations, keyed by organizationVo.getPinyin(). The organization
     * whose id equals the stored current_orgid preference is then moved to the front.
     */
    private static List<OrgAndBranchVO> sortOrgAndBranchWithCurrent(List<OrgAndBranchVO> orgs) {
        if (orgs != null && !orgs.isEmpty() && orgs.size() > 1) {
            try {
                List<Pair<String, OrgAndBranchVO>> lists = new ArrayList<>();

                for (OrgAndBranchVO orgvo : orgs) {
                    String pinyin = orgvo.organizationVo.getPinyin();
                    lists.add(new Pair<>(pinyin, orgvo));
                }

                Collections.sort(lists, new Comparator<Pair<String, OrgAndBranchVO>>() {
                    @Override
                    public int compare(Pair<String, OrgAndBranchVO> o1, Pair<String, OrgAndBranchVO> o2) {
                        return o1.first.toLowerCase().charAt(0) - o2.first.toLowerCase().charAt(0);
                    }
                });

                // A stored value of 0 means there is no current organization, and the check below
                // then keeps the sorted order.
                long currentOrgId = PrefsHelper.getInstance().getLong("current_orgid");
                List<OrgAndBranchVO> list = new CopyOnWriteArrayList<>();

                for (Pair<String, OrgAndBranchVO> temp : lists) {
                    // Inserting at index 0 while walking the sorted list puts the match first. If
                    // several entries share the id, the last one walked ends up first. Example:
                    // sorted [A(5), B(9), C(2)] with current id 9 gives [B, A, C].
                    if (currentOrgId != 0 && currentOrgId == temp.second.organizationVo.getId()) {
                        list.add(0, temp.second);
                    } else {
                        list.add(temp.second);
                    }
                }

                return list;

            } catch (Exception e) {
                e.printStackTrace();
            }

            return orgs;
        } else {
            return orgs;
        }
    }

    /**
     * Turns a saved collection item into a forward message. Type 31 becomes a chat-record entry
     * whose title depends on uidType and whose JSON goes into multijson. Other types copy the
     * first payload present, in the order assistant, audio, picture, position, text, video, and
     * put its title, URL or text in content.
     */
    public static ForwardMessageVo toForwardMessage(CollectionVo collectionVo){
        ForwardMessageVo vo = new ForwardMessageVo();
        vo.setType(collectionVo.getContentType());
        if (collectionVo.getContentType() == 31) {
            // uidType 1 titles the record with the collection's name alone. Any other value joins
            // that name with the current user's name.
            if (collectionVo.getUidType() == 1) {
                vo.setContent(collectionVo.getName() + "的聊天记录");
            } else {
                vo.setContent(collectionVo.getName() + "和" + AccountManager.getInstance().getUserName() + "的聊天记录");
            }
            vo.setMultijson(collectionVo.getContent());
        } else {
            if (collectionVo.getAssistantVo() != null) {
                vo.setAssistant(collectionVo.getAssistantVo());
                vo.setContent(collectionVo.getAssistantVo().getTitle());
            } else if (collectionVo.getAudioVo() != null) {
                vo.setAudio(collectionVo.getAudioVo());
                vo.setContent(collectionVo.getAudioVo().getUrl());
            } else if (collectionVo.getPictureVo() != null) {
                vo.setPicture(collectionVo.getPictureVo());
                vo.setContent(collectionVo.getPictureVo().getUrl());
            } else if (collectionVo.getPositionVo() != null) {
                vo.setPositionVo(collectionVo.getPositionVo());
                vo.setContent(collectionVo.getPositionVo().getUrl());
            } else if (!TextUtils.isEmpty(collectionVo.getTextVo())) {
                vo.setContent(collectionVo.getTextVo());
            } else if (collectionVo.getVedioVo() != null) {
                // A video payload sets no content, so content stays unset for video items.
                vo.setVedioVo(collectionVo.getVedioVo());
            }

        }

        return vo;
    }

    /**
     * Sorts the list in place by full lower-cased pinyin. An entry with empty pinyin compares as
     * greater when it is on the left, and the right entry compares as greater when only its pinyin
     * is empty, which sends such entries toward the end. Null, empty and single-element lists are
     * left as they are.
     */
    public static void sortByPinyin(List<OrganizationVo> list) {
        try {
            if (list != null && !list.isEmpty() && list.size() > 1) {
                Collections.sort(list, (left, right) -> {
                    if (TextUtils.isEmpty(left.pinyin)) {
                        return 1;
                    }

                    if (TextUtils.isEmpty(right.pinyin)) {
                        return -1;
                    }

                    String first = left.pinyin.toLowerCase();
                    String second = right.pinyin.toLowerCase();
                    return first.compareTo(second);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ShortConstants.ZERO selects the friend-request text formatted with name. Any other type
     * returns the new-friends text formatted with the app name, and name is not used.
     */
    public static String getFriendRequestText(Short type, String name) {
        if (type == ShortConstants.ZERO) {
            return AppContext.getApplication().getString(R.string.chat_request_friends, name);
        } else {
            String appName = AppContext.getApplication().getString(com.belrebex.sdcy.R.string.app_name);
            return AppContext.getApplication().getString(R.string.chat_new_friends, appName);
        }
    }

    /**
     * Sorts (id, name) pairs by the first letter of each name's pinyin, then moves pairs whose id
     * equals current_orgid to the front, as sortOrgAndBranchWithCurrent does. Null, empty or
     * single-element input is returned as the same object, and any exception returns the input
     * unsorted.
     */
    public static List<Pair<Long, String>> sortPairsWithCurrentOrg(List<Pair<Long, String>> data) {
        if (data != null && !data.isEmpty() && data.size() > 1) {
            try {
                List<Pair<String, Pair<Long, String>>> lists = new ArrayList<>();

                for (Pair<Long, String> orgvo : data) {
                    String pinyin = PinyinMatcher.toPinyin(orgvo.second);
                    lists.add(new Pair<>(pinyin, orgvo));
                }

                Collections.sort(lists, new Comparator<Pair<String, Pair<Long, String>>>() {
                    @Override
                    public int compare(Pair<String, Pair<Long, String>> o1, Pair<String, Pair<Long, String>> o2) {
                        return o1.first.toLowerCase().charAt(0) - o2.first.toLowerCase().charAt(0);
                    }
                });

                long currentOrgId = PrefsHelper.getInstance().getLong("current_orgid");
                List<Pair<Long, String>> list = new CopyOnWriteArrayList<>();

                for (Pair<String, Pair<Long, String>> temp : lists) {
                    // temp.second.first is a Long that is unboxed for the comparison. A null id
                    // throws and sends control to the catch, which returns data unsorted.
                    if (currentOrgId != 0 && currentOrgId == temp.second.first) {
                        list.add(0, temp.second);
                    } else {
                        list.add(temp.second);
                    }
                }

                return list;

            } catch (Exception e) {
                e.printStackTrace();
            }

            return data;
        } else {
            return data;
        }

    }

    public static String appendAuthParams(String url) {
        if (TextUtils.isEmpty(url)) return "";
        if (isLocalUrl(url)) return url;
        StringBuilder builder = new StringBuilder(url);
        if (url.contains("?")) {
            builder.append("&");
        } else {
            builder.append("?");
        }
        AccountManager accountManager = AccountManager.getInstance();
        // The token is signed over this server time, and the same value is sent as timeStamp, so
        // both must come from this one call.
        long curTime = accountManager.getServerTime();
        String token = accountManager.getSignToken(curTime);
        StringBuilder paramsBuilder = builder.append("token=")
                .append(token).append("&timeStamp=").append(String.valueOf(curTime));
        String userIdParam = "";
        // The check is on the substring userId=, so a parameter such as ownerUserId= also stops
        // the append.
        if (!url.contains("userId=")) {
            userIdParam = "&userId=" + accountManager.getUserId();
        }
        return paramsBuilder.append(userIdParam).toString();
    }

    public static boolean isSupportedDocExt(Context context, String url) {
        return TbsReaderView.isSupportExt(context, url);
    }

    /**
     * Opens an entry from the app list. Order matters: the organization gate runs first, then the
     * upgrade gate, then a server message. Only if all three pass does targetType choose how to
     * open it: 1 a built-in screen, 2 or 6 a web page, 3 another app, 4 or 5 a redirect page, 7 a
     * mini program. Any other value does nothing.
     */
    public static void openAppByTarget(Context context, AppInfoVo app) {
        // App types 3 and 5 are only allowed when the current selection is an organization and the
        // user has organization ids. Otherwise a one-button notice appears, using the personal
        // text when the user has no organization ids and the team text otherwise.
        if ((app.getAppType() == 3 || app.getAppType() == 5)
                && !(OrgTypeManager.getInstance().isCurrentOrg() && !OrgTypeManager.getInstance().hasNoOrgIds())) {
            CommonDialog dialog = new CommonDialog(context);
            dialog.hideCancelButton();
            dialog.setTitleAndDesc("", context.getString(OrgTypeManager.getInstance().hasNoOrgIds() ? R.string.click_app_personal_error : R.string.click_app_team_error));
            dialog.setConfirmText(context.getString(R.string.i_know));
            dialog.show();
            return;
        }
        // Both getNeedUpdateApp and a non-empty message stop the launch. The message is shown as a
        // toast instead.
        if (app.getNeedUpdateApp()) {
            showUpgradeDialog(context);
            return;
        } else if (!TextUtils.isEmpty(app.getMessage())) {
            ToastUtils.showTextToast(context, app.getMessage());
            return;
        }
        switch (app.getTargetType()) {
            case 1:
                dispatchAppAction(context, app.getAppId(), app.getName(), "", null, 0);
                break;
            case 2:
            case 6:
                // Web targets pass no internal token, query token or params here, so openWebTarget
                // uses getTarget() as the URL and signs according to getTokenType().
                openWebTarget(context, app.getTarget(), app.getTokenType(), app.getAppId(), app.getRGet(), app.getSiteId(), app.getAccountId(), "", "", null, false, null);
                break;
            case 3:
                try {
                    // For other apps, target holds JSON with packageName, downloadUrl and
                    // activity, and optString yields "" for missing keys. Invalid JSON, or any
                    // error from openThirdPartyApp, is swallowed, so the tap does nothing.
                    JSONObject jsonObject = new JSONObject(app.getTarget());
                    String pkg = jsonObject.optString("packageName");
                    String durl = jsonObject.optString("downloadUrl");
                    String activity = jsonObject.optString("activity");
                    String token = AccountManager.getInstance().buildSignedQuery(app.getAppId(), app.getSiteId(), app.getAccountId(), AccountManager.getInstance().getCurrentOrgId(), null);
                    long agetId = AccountManager.getInstance().getCurrentOrgId();
                    openThirdPartyApp(context, app.getAppId(), app.getName(), pkg, durl, activity, token, agetId);
                } catch (Exception e) {
                }
                break;
            case 4:
            case 5:
                CommonRedirectActivity.start(context, app.getTarget());
                break;
            case 7:
                try {
                    // Mini program targets are JSON with appId and path, passed to openMiniProgram
                    // with a fixed type argument of 1. Parse failures are ignored.
                    JSONObject jsonObject = new JSONObject(app.getTarget());
                    String appId = jsonObject.optString("appId");
                    String target = jsonObject.optString("path");
                    ImageShareUtil.getInstance().openMiniProgram(context, 1, appId, target);
                } catch (Throwable throwable) {

                }
                break;
        }

    }

    /**
     * When the join has a source name, the message also names who added the user (join_group_msg2
     * with three arguments). Otherwise join_group_msg1 is used with the name and group only.
     */
    public static String getJoinGroupMessage(JoinGroupEntity join) {
        if (!TextUtils.isEmpty(join.getSrcName())) {
            return AppContext.getApplication().getString(R.string.join_group_msg2, join.getSrcName(), join.getName(), join.getGroupName());
        } else {
            return AppContext.getApplication().getString(R.string.join_group_msg1, join.getName(), join.getGroupName());
        }
    }

    /**
     * Decides whether a person may be picked in the selector. A person already in defSelected,
     * matched by userId, is never selectable. After that, each filter bit that is set adds one
     * requirement, and the first unmet one returns false. Example: filter 0x6 needs both a mobile
     * and an email.
     */
    public static boolean isSelectable(IUserVo userVo, List<IUserVo> defSelected, int filter, int checkType) {
        if (defSelected != null && defSelected.size() > 0) {
            for (IUserVo vo : defSelected) {
                if (vo.getUserId() == userVo.getUserId()) {
                    return false;
                }
            }
        }
        // Bit 2 needs any mobile. Bit 512 needs a mobile the viewer may see (see hasMobile). Bit
        // 1024 needs an 11-digit number starting with 1.
        if (hasFlag2(filter) && !hasMobile(userVo, false)) {
            return false;
        }
        if (hasFlag512(filter) && !hasMobile(userVo, true)) {
            return false;
        }
        if (hasFlag1024(filter) && !isValidMobile(userVo)) {
            return false;
        }
        // Bit 128 rejects only a person with no mobile, no virtual phone and no positive userId;
        // any one of the three is enough to pass.
        if (hasFlag128(filter) && !hasMobile(userVo, false) && TextUtils.isEmpty(userVo.getVirtualCellPhone()) && userVo.getUserId() <= 0) {
            return false;
        }
        if (hasFlag4(filter) && TextUtils.isEmpty(userVo.getEmail())) {
            return false;
        }
        // Bits 8 and 16 are opposites: 8 rejects people who have logged in, and 16 rejects those
        // who have not.
        if (hasFlag8(filter) && userVo.isLogin()) {
            return false;
        }
        if (hasFlag16(filter) && !userVo.isLogin()) {
            return false;
        }
        // Bit 4096 keeps only uids found in SelectPersonActivity.yunshixunAccounts, so that static
        // set has to be filled before this runs.
        if (hasFlag4096(filter) && !SelectPersonActivity.yunshixunAccounts.contains(userVo.getUid())) {
            return false;
        }
        // Bits 32, 64 and 256 reject organization managers, super admins and department admins of
        // the person's own organization, as AccountManager reports them.
        if (hasFlag32(filter) && AccountManager.getInstance().isOrgManager(userVo.getOrgId(), userVo.getUid())) {
            return false;
        }
        if (hasFlag64(filter) && AccountManager.getInstance().isSuperAdmin(userVo.getOrgId(), userVo.getUid())) {
            return false;
        }
        if (hasFlag256(filter) && AccountManager.getInstance().isDeptAdmin(userVo.getOrgId(), userVo.getUid())) {
            return false;
        }
        if (hasFlag2048(filter) && TextUtils.isEmpty(userVo.getVirtualCellPhone())) {
            return false;
        }


        // In check types 1 and 2 the current user cannot pick themself by userId. With bit 2 they
        // also cannot pick by their own phone number.
        if (isSingleOrDoubleMode(checkType)) {
            if (userVo.getUserId() == Long.valueOf(AccountManager.getInstance().getUserId())) {
                return false;
            }
            if (hasFlag2(filter)) {
                if (!TextUtils.isEmpty(userVo.getMobile()) && AccountManager.getInstance().getPhone().equals(userVo.getMobile())) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * filter is a bit set, and each hasFlagN tests the bit worth N. For example, filter 0x82 (130)
     * has flags 2 and 128 and no others. isSelectable, bindUserView, isUserInList and the map
     * helpers all read the same bits, so a new flag has to be handled in each of them.
     */
    public static boolean hasFlag16(int filter) {
        return (filter & 0x10) == 0x10;
    }

    public static boolean hasFlag2(int filter) {
        return (filter & 0x2) == 0x2;
    }

    public static boolean hasFlag1024(int filter) {
        return (filter & 0x400) == 0x400;
    }

    public static boolean hasFlag512(int filter) {
        return (filter & 0x200) == 0x200;
    }

    public static boolean hasFlag256(int filter) {
        return (filter & 0x100) == 0x100;
    }

    public static boolean hasFlag128(int filter) {
        return (filter & 0x80) == 0x80;
    }

    public static boolean hasFlag4096(int filter) {
        return (filter & 0x1000) == 0x1000;
    }

    /**
     * Same as openAppInternal with 0 as its last argument, which is only read when the app is not
     * found and an internal token is present.
     */
    public static void setAppOpenLink(Context context, String appId, String token, String internalToken, int tokenType, boolean close) {
        openAppInternal(context, appId, token, internalToken, tokenType, close, 0);
    }

    /**
     * Check types 1 and 2 are the modes in which isSelectable excludes the current user.
     */
    public static boolean isSingleOrDoubleMode(int checkType) {
        return checkType == 1 || checkType == 2;
    }

    /**
     * None of the filter bits selects a select-me type (that comes to isSelectable from the
     * caller), so a filter's check type is 0.
     */
    public static int filterCheckType(int filter) {
        return 0;
    }

    public static boolean hasFlag2048(int filter) {
        return (filter & 0x800) == 0x800;
    }

    public static String getJoinGroupName(Context context, String groupName) {
        return context.getString(R.string.join_group_name, groupName);
    }

    /**
     * Opens the system app-details screen for the package named in the URI.
     */
    public static void openAppSettings(Context context) {
        Uri packageURI = Uri.parse("package:com.belrebex.sdcy");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        context.startActivity(intent);
    }

    public static boolean hasFlag64(int filter) {
        return (filter & 0x40) == 0x40;
    }

    public static boolean hasFlag4(int filter) {
        return (filter & 0x4) == 0x4;
    }

    public static boolean hasFlag32(int filter) {
        return (filter & 0x20) == 0x20;
    }

    public static boolean hasFlag8(int filter) {
        return (filter & 0x8) == 0x8;
    }

    /**
     * Opens an app from a link or message. The token is a query string, and its orgid or orgId
     * value, when present, chooses the organization instead of the current one. If no app is
     * found, a non-empty internalToken still opens it as a web page; otherwise a dialog says the
     * app is unavailable. A found app opens by target type: 1 built-in, 2 web, 3 other app, 5
     * redirect. Types 4, 6 and 7 do nothing here, unlike openAppByTarget.
     */
    public static void openAppInternal(Context context, String appId, String token,  String internalToken, int tokenTpye, boolean close, long orgId) {
        long pOrgId = AccountManager.getInstance().getCurrentOrgId();
        Map<String, String> params = null;
        // A token that is not a valid query string leaves params null, so the current organization
        // is kept.
        if (!TextUtils.isEmpty(token)) {
            try {
                params = CommonUtils.parseQueryString(token);
            } catch (Exception e) {
            }
        }

        if (params != null) {
            String id = params.get("orgid");
            if (TextUtils.isEmpty(id)) {
                id = params.get("orgId");
            }
            if (!TextUtils.isEmpty(id)) {
                // A non-numeric orgid makes Long.valueOf throw NumberFormatException, which
                // propagates to the caller.
                pOrgId = Long.valueOf(id);
            }
        }

        AppInfoVo vo = AppDataManager.getInstance()
                .getAppBadgeSource()
                .getAppInfo(appId);

        // For another organization, the first lookup result is dropped and findAppInfo decides.
        // For the current one, findAppInfo is only a fallback when the first lookup found nothing.
        if (pOrgId != 0 && pOrgId != AccountManager.getInstance().getCurrentOrgId()) {
            vo = findAppInfo(appId, pOrgId);
        } else {
            if(vo == null){
                vo = findAppInfo(appId, pOrgId);
            }
        }

        if (vo == null) {
            if (!TextUtils.isEmpty(internalToken)) {
                openWebTarget(context, "", tokenTpye, appId, 1, UrlConfig.defaultSiteId, orgId, internalToken, token, params, close, null);
            } else {
                String orgName = AccountManager.getInstance().getOrgName(pOrgId);

                // The generic unavailable text is used for the current organization. For another
                // organization, disabled_app_error is used, formatted with that organization's
                // name.
                String cententDesc = context.getString(R.string.disabled_app_error_1);

                if (pOrgId != AccountManager.getInstance().getCurrentOrgId()) {
                    cententDesc = context.getString(R.string.disabled_app_error, orgName);
                }

                DialogActivity.startWithContent(context, new DialogContent("", cententDesc, context.getString(R.string.i_know), ""));
            }
            return;
        }

        // tokenType picks the signing scheme that openWebTarget applies, and targetType picks the
        // launch path.
        int type = vo.getTokenType();
        int hType = vo.getTargetType();

        switch (hType) {
            case 1:
                dispatchAppAction(context, appId, vo.getName(), token, params, pOrgId);
                break;
            case 2:
                openWebTarget(context, vo.getTarget(), type, vo.getAppId(), vo.getRGet(), vo.getSiteId(), vo.getAccountId(), internalToken, token, params, close, null);
                break;
            case 3:
                try {
                    JSONObject jsonObject = new JSONObject(vo.getTarget());
                    String pkg = jsonObject.optString("packageName");
                    String durl = jsonObject.optString("downloadUrl");
                    String activity = jsonObject.optString("activity");
                    // The signed query for other apps uses pOrgId, so an orgid in the token signs
                    // for that organization.
                    String tk = AccountManager.getInstance().buildSignedQuery(vo.getAppId(), vo.getSiteId(), vo.getAccountId(), pOrgId, null);
                    openThirdPartyApp(context, vo.getAppId(), vo.getName(), pkg, durl, activity, tk, pOrgId);
                } catch (Throwable e) {

                }
                break;
            case 5:
                CommonRedirectActivity.start(context, vo.getTarget());
                break;
        }
    }

    public static String getJoinGroupPersonName(Context context, String groupName) {
        return context.getString(R.string.join_group_person_name, groupName);
    }

    /**
     * Starts the feature behind the router service named hecaiyun. If the service is ready, it
     * attaches to the activity at once. Otherwise it shows a progress dialog on AppBaseActivity
     * hosts and asks the service named cmcc to load its JSON. A missing hecaiyun service makes the
     * call do nothing.
     */
    public static void openHecaiyunRouter(Activity context) {
        LifecycleApi heCaiyun = com.sankuai.waimai.router.Router.getService(LifecycleApi.class, "hecaiyun");

        if (heCaiyun != null) {
            if (heCaiyun.isReady()) {
                heCaiyun.attachActivity(context);
            } else {
                if (context instanceof AppBaseActivity) {
                    ((AppBaseActivity) context).showProgressDialog();
                }
                JsonInitializer heCaiyunInit = com.sankuai.waimai.router.Router.getService(JsonInitializer.class, "cmcc");
                if (heCaiyunInit != null) {
                    heCaiyunInit.loadJson(context, new com.belrebex.router.DataCallback<JSONObject>() {
                    });
                }
            }

        }
    }

    /**
     * Measures one row's height as the adapter would draw it. Positions out of range, a null
     * adapter, a failing getView or a null view all give 0. The row is created with no parent and
     * no recycled view, so it is measured detached from the list.
     */
    public static int measureListItemHeight(ListView listView, int position) {
        // Valid positions run from 0 to the adapter count plus the header count, minus one.
        // position is passed to getView as given.
        if (listView.getAdapter() == null || position < 0 || position >= listView.getAdapter().getCount() + listView.getHeaderViewsCount()) {
            return 0;
        } else {
            View view = null;

            try {
                view = listView.getAdapter().getView(position, null, null);
            } catch (Exception e) {
            }

            if (view == null) {
                return 0;
            }

            AbsListView.LayoutParams lp = (AbsListView.LayoutParams) view.getLayoutParams();
            if (lp == null) {
                // A view without layout params gets full width and wrapping height, so the measure
                // below has values to read.
                lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
                view.setLayoutParams(lp);
            }

            // Passing 0 as the parent spec makes it unspecified, so with WRAP_CONTENT the width is
            // measured without a limit.
            int w = ViewGroup.getChildMeasureSpec(0, lp.width, ViewGroup.LayoutParams.WRAP_CONTENT);
            int h = lp.height;

            // A positive height in the params is used exactly, e.g. 48 px measures as 48. A value
            // of 0, or a negative constant such as WRAP_CONTENT (-2), is measured with no height
            // limit.
            view.measure(w, h > 0 ? View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY) : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            return view.getMeasuredHeight();
        }
    }

    /**
     * Opens a web target with a token chosen by tokenType. The URL is host, replaced by
     * internalToken when that is set, with the token query appended. params may override the
     * organization and supply closerefresh. Types 2, 3 and 4 build a token that is posted with the
     * page. Type 5 asks for phone-state permission first and returns. Any other type posts an
     * empty token.
     */
    private static void openWebTarget(Context context, String host, int tokenType, String appId, int rGet, long siteId, long accountId, String internalToken, String token, Map<String, String> params, boolean close, Map<String, String> tokenParams) {
        String url = host;
        if (!TextUtils.isEmpty(internalToken)) {
            url = internalToken;
        }
        if (!TextUtils.isEmpty(token)) {
            url = CommonUtils.appendQueryParam(url, "", token);
        }

        String cToken = "";

        if (appId == null) {
            appId = "";
        }

        String closeRefreshEnum = "";
        long pOrgId = AccountManager.getInstance().getCurrentOrgId();

        if (params != null) {
            try {
                closeRefreshEnum = params.get("closerefresh");

                // partyBuild 1 keeps the current organization when the contacts database knows it.
                // Any other value lets orgid or orgId from params override it. A non-numeric
                // partyBuild throws NumberFormatException, which the outer catch takes, leaving
                // pOrgId at the current organization.
                int partyBuild = TextUtils.isEmpty(params.get("partyBuild")) ? 0 : Integer.valueOf(params.get("partyBuild"));
                if (partyBuild == 1) {
                    OrganizationVo orgVo = ServiceLocator.getInstance().getContactsDbManager().findOrganization(pOrgId);
                    if (orgVo != null) {
                        pOrgId = orgVo.id;
                    }
                } else {
                    try {
                        String id = params.get("orgid");
                        if (TextUtils.isEmpty(id)) {
                            id = params.get("orgId");
                        }
                        if (!TextUtils.isEmpty(id)) {
                            pOrgId = Long.valueOf(id);
                        }
                    } catch (Exception e) {
                    }
                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // copies for the permission callback below
        final String finalUrl = url;
        // Anonymous classes may only capture effectively final locals, and url, appId and pOrgId
        // are reassigned above, so the callback reads these copies.
        final String finalAppId = appId;
        final long finalOrgId = pOrgId;
        final String finalCloseRefresh = closeRefreshEnum;

        // Type 2 signs with the app id and type 3 with the site and account ids. Type 4 builds a
        // signed query that also takes the organization and any tokenParams from openShortcut.
        if (tokenType == 2) {
            cToken = AccountManager.getInstance().buildToken(appId);
        } else if (tokenType == 3) {
            cToken = AccountManager.getInstance().buildSecretToken(siteId, accountId);
        } else if (tokenType == 4) {
            cToken = AccountManager.getInstance().buildSignedQuery(appId, siteId, accountId, pOrgId, tokenParams);
        } else if (tokenType == 5) {
            // Type 5 only acts from an AppBaseActivity; from any other context nothing opens. The
            // intercept flag is set while the permission request runs and is cleared in both
            // callbacks.
            if (context instanceof AppBaseActivity) {
                AppBaseActivity baseActivity = (AppBaseActivity) context;
                baseActivity.setInterceptFlag(true);
                CommonUtils.requestPermissions((Activity) context, context.getString(com.belrebex.sdcy.R.string.app_name) + "想获取您的电话设备信息", "以便您能顺利登录当前应用", new DataCallback() {
                    @Override
                    public void onDataReceived(Object data) {
                        if (context instanceof AppBaseActivity) {
                            ((AppBaseActivity) context).setInterceptFlag(false);
                        }

                        baseActivity.showLoading();

                        JsonInitializer heCaiyunInit = com.sankuai.waimai.router.Router.getService(JsonInitializer.class, "cmcc");
                        if (heCaiyunInit != null) {
                            heCaiyunInit.loadJson(baseActivity, new com.belrebex.router.DataCallback<JSONObject>() {
                            });
                        }
                    }

                    @Override
                    public void onException(int errCode, final String errMsg) {
                        if (context instanceof AppBaseActivity) {
                            ((AppBaseActivity) context).setInterceptFlag(false);
                        }
                        // If the permission request fails, the page still opens, with an empty
                        // token.
                        CommonWebViewActivity.startPost(context, finalUrl, "", rGet == 1 ? false : true, finalAppId, finalOrgId, finalCloseRefresh, close);
                    }
                }, Manifest.permission.READ_PHONE_STATE);
            }

            return;
        }

        // An rGet of 1 passes false as startPost's third argument; every other value passes true.
        CommonWebViewActivity.startPost(context, url, cToken, rGet == 1 ? false : true, appId, pOrgId, closeRefreshEnum, close);
    }

    public static String appendFileTypeTwo(String url) {
        if (isLocalUrl(url)) return url;

        url = appendAuthParams(url);

        if (url.contains("?")) {
            url += "&fileType=2";
        }

        return url;
    }

    public static void installApk(Context context, File file) {
        installApkIntent(context, file);
    }

    /**
     * Text for a push notification of a message. The type table differs from getConversationText:
     * here the pass-through types show content, types 23, 24, 26 and 29 share push_pedometer, and
     * types 45 and 46 share push_file. A new type needs adding to both tables.
     */
    public static String getMessagePreview(MessageVo message) {
        String showContent;
        Resources res = AppContext.getApplication().getResources();
        int type = message.type;
        String content = message.content;

        // Checked before the type switch, so an encrypted message never puts its content into a
        // push.
        if (message.isEnc) {
            return res.getString(R.string.push_enc);
        }

        switch (type) {
            case 2:
                showContent = res.getString(R.string.push_image);
                break;
            case 1:
            case 8:
            case 9:
            case 18:
            case 19:
            case 22:
            case 25:
            case 27:
            case 33:
            case 36:
            case 38:
            case 39:
            case 41:
            case 42:
            case 44:
            case 14001:
                showContent = content;
                break;
            case 7:
            case 40:
                showContent = res.getString(R.string.push_card);
                break;
            case 3:
                showContent = res.getString(R.string.push_voice);
                break;
            case 6:
                showContent = res.getString(R.string.push_vote);
                break;
            case 17:
                showContent = res.getString(R.string.push_schedule);
                break;
            case 16:
                showContent = res.getString(R.string.push_mail);
                break;
            case 5:
            case 37:
            case 43:
            case 45:
            case 46:
                showContent = res.getString(R.string.push_file);
                break;
            case 4:
            case 12:
            case 30:
                showContent = res.getString(R.string.push_smile);
                break;
            case 10:
                showContent = res.getString(R.string.push_link);
                break;
            case 23:
            case 24:
            case 26:
            case 29:
                showContent = res.getString(R.string.push_pedometer);
                break;
            case 28:
                showContent = res.getString(R.string.push_bonus);
                break;
            case 35:
                showContent = res.getString(R.string.push_vedio);
                break;
            case 34:
                // The instance check guards the cast. A type-34 message that is not a
                // RedpacketMessageVo keeps its raw content.
                if (message.getType() == 34 && message instanceof RedpacketMessageVo) {
                    RedpacketMessageVo redpacketMessageVo = (RedpacketMessageVo) message;
                    String prefix = AppContext.getApplication().getResources().getString(R.string.conversation_redpacket);
                    if (redpacketMessageVo.redPacketVo != null) {
                        // Sub-types 2, 3 and 4 each get their own bracketed prefix, and others
                        // keep the conversation_redpacket prefix. The title is appended to the
                        // prefix, e.g. sub-type 3 with title T gives the type-3 prefix followed by
                        // T.
                        switch (redpacketMessageVo.redPacketVo.getType()) {
                            case 2:
                                prefix = "[拼手气红包]";
                                break;
                            case 3:
                                prefix = "[专属红包]";
                                break;
                            case 4:
                                prefix = "[位置红包]";
                                break;
                        }
                        content = prefix + redpacketMessageVo.redPacketVo.getTitle();
                    }
                }
                // An empty result, from missing packet data or empty content, falls back to
                // push_redpacket.
                if (TextUtils.isEmpty(content)) {
                    content = res.getString(R.string.push_redpacket);
                }
                showContent = content;
                break;
            case 31:
                showContent = res.getString(R.string.push_multi_message);
                break;
            case 47:
                showContent = res.getString(R.string.push_group_notice);
                break;
            case 999:
                showContent = res.getString(R.string.push_enc);
                break;
            default:
                showContent = res.getString(R.string.push_unkown);
                break;
        }
        return showContent;
    }

    /**
     * Starts the package installer for an APK file. From Android N a raw file URI cannot be handed
     * to another app, so the file goes through the FileProvider whose authority is the package
     * name plus .fileProvider, and read permission is granted. That provider must cover the file's
     * folder. Older versions use a file URI with ACTION_VIEW and the new-task flag. Failures are
     * printed and otherwise ignored.
     */
    public static void installApkIntent(Context context, File appFile) {
        try {
            Uri uri;
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", appFile);
                intent.setAction("android.intent.action.INSTALL_PACKAGE");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(appFile);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps a received phone-change notice until getPendingChangePhoneNotice takes it.
     */
    public static void addChangePhoneNotice(NewSystemMessageVo messageVo) {
        // Notices are kept as a JSON list under show_change_phone. Each call reads the list,
        // appends the new systemVo and writes the whole list back.
        String temp = PrefsHelper.getInstance().getString("show_change_phone");
        List<NewSystemVo> changePhones = null;
        if (!TextUtils.isEmpty(temp)) {
            changePhones = (List<NewSystemVo>) JsonUtils.fromJsonType(temp, new TypeToken<List<NewSystemVo>>() {
            }.getType());
        }
        if (changePhones == null) {
            changePhones = new ArrayList<>();
        }
        changePhones.add(messageVo.systemVo);
        PrefsHelper.getInstance().putString2("show_change_phone", JsonUtils.toJson(changePhones));
    }

    /**
     * Returns the newest queued notice and clears the whole queue, so older notices are dropped.
     * Returns null when nothing is queued or the JSON yields no list.
     */
    public static NewSystemVo getPendingChangePhoneNotice() {
        String temp = PrefsHelper.getInstance().getString("show_change_phone");
        if (!TextUtils.isEmpty(temp)) {
            List<NewSystemVo> changePhones = (List<NewSystemVo>) JsonUtils.fromJsonType(temp, new TypeToken<List<NewSystemVo>>() {
            }.getType());

            if (changePhones != null && changePhones.size() > 0) {
                PrefsHelper.getInstance().putString2("show_change_phone", "");
                return changePhones.get(changePhones.size() - 1);
            }
        }

        return null;
    }

    /**
     * Runs a public-account menu item. Action 1 opens its content as a web page. Action 3 sends
     * the menu action through the open-account source with a callback that does nothing on
     * success. Other action types are ignored.
     */
    public static void handleAccountMenu(Context context, String tagId, AccountMenu menu) {
        switch (menu.getActionType()) {
            case 1:
                CommonWebViewActivity.start(context, menu.getActionContent());
                break;
            case 3:
                AppDataManager.getInstance()
                        .getOpenAccountSource()
                        .sendMenuAction(tagId, menu, new DataCallback2<Void>(context) {
                            @Override
                            public void onDataSuccess(Void data) {

                            }
                        });
                break;
        }
    }

    /**
     * Like appendFileTypeTwo but adds fileType=0. loadImage uses it for images without the auth
     * flag, so those URLs are signed as well.
     */
    public static String appendFileTypeZero(String url) {
        if (isLocalUrl(url)) return url;

        url = appendAuthParams(url);

        if (url.contains("?")) {
            url += "&fileType=0";
        }

        return url;
    }

    /**
     * Opens a built-in feature by appId. pOrgId starts as the current organization but is reset to
     * 0 unless params carry partyBuild 1 and the contacts database knows that organization. Some
     * branches pass pOrgId on, while others use orgId or the current organization directly.
     * Unknown appIds do nothing.
     */
    private static void dispatchAppAction(Context context, String appId, String name, String token, Map<String, String> params, long orgId) {
        int partyBuild = 0;
        long pOrgId = AccountManager.getInstance().getCurrentOrgId();
        if (params != null) {
            try {
                // A missing partyBuild makes Integer.valueOf(null) throw NumberFormatException,
                // which is caught, so partyBuild stays 0.
                if (Integer.valueOf(params.get("partyBuild")) == 1) {
                    OrganizationVo orgVo = ServiceLocator.getInstance().getContactsDbManager().findOrganization(pOrgId);
                    if (orgVo != null) {
                        pOrgId = orgVo.id;
                        partyBuild = 1;
                    }
                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        if (partyBuild == 0) {
            pOrgId = 0;
        }

        // appIds are matched as fixed strings. Two branches also need an edition check from
        // CommonUtils, so on another edition those ids open nothing.
        if ("9975792".equals(appId)) {

            //活动
            ActivityListActivity.start(context);

        } else if ("4487564".equals(appId)) {

            new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/qly/cameraList").start();

        } else if ("1871243".equals(appId) && CommonUtils.isSpecialEdition()) {

            new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/ysx/videoMeetList").start();

        } else if ("4945430".equals(appId) && CommonUtils.isMainApp()) {

            new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/ysx/videoMeetList").start();

        } else if ("note".equals(appId)) {

            CreateOrEditNewRemindActivity.startNew(context);

        } else if ("schedule".equals(appId)) {

            //日程
            WorkbenchNavigator.getInstance().openEditMemo(context, null);

        } else if (appId.equals("1")) {
            // 云盘
            DotClickReporter.report(UsageEvents.ucunClick);
            NewDiskIndexNewActivity.start(context);
        } else if (appId.equals("2")) {
            // Runs only when the businesscall service is registered. A token of startcall or start
            // goes straight to choosing and calling; any other token opens the order list and
            // reports a click.
            if (com.sankuai.waimai.router.Router.getService(PhoneCallApi.class, "businesscall") != null) {
                if ("startcall".equals(token) || "start".equals(token)) {
                    com.sankuai.waimai.router.Router.getService(PhoneCallApi.class, "businesscall").startChoseAndCall2PhoneUtils(context);
                } else {
                    DotClickReporter.report(UsageEvents.servicecallClick);
                    com.sankuai.waimai.router.Router.getService(PhoneCallApi.class, "businesscall").startOrderPhoneListActivity(context);
                }
            }
        } else if (appId.equals("8")) {
            // 名片
            DotClickReporter.report(UsageEvents.namecardClick);
            // fromsalescence 1 in params opens the rolodex for the passed orgId in mode 1.
            // Otherwise it opens for the current organization in mode 0.
            if (CollectionUtils.isNotEmptyMap(params) && "1".equals(params.get("fromsalescence"))) {
                RolodexMainActivity.launch(context, orgId, 1);
            } else {
                RolodexMainActivity.launch(context, AccountManager.getInstance().getCurrentOrgId(), 0);
            }
        } else if (appId.equals("6")) {
            // 投票
            DotClickReporter.report(UsageEvents.voteClick);
            // The vote screens take -1 rather than 0 when no party organization was chosen.
            if (pOrgId == 0) {
                pOrgId = -1;
            }
            // A token of start creates a vote. Otherwise an id param opens that vote's detail, and
            // no id opens the list.
            if ("start".equals(token)) {
                ActCreateNewVote.startForOrg((Activity) context, pOrgId, false);
            } else {
                if (params != null && !TextUtils.isEmpty(params.get("id"))) {
                    ActVoteDetail.launch(context, Long.valueOf(params.get("id")));
                } else {
                    VoteListActivity.startVoteList(context, pOrgId);
                }
            }
        } else if (appId.equals("7")) {
            DotClickReporter.report(UsageEvents.pedometerClick);
            PedometerApi pedo = com.sankuai.waimai.router.Router.getService(PedometerApi.class, "pedometer");
            // Only a registered pedometer service that reports no sensor support stops here with a
            // toast. When the service is missing, the route still opens.
            if (pedo != null && !pedo.isSupport()) {
                ToastUtils.showTextToast(context, context.getString(R.string.step_sensor_not_support, "设备"));
                return;
            }
            new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/pedometer/main").start();
        } else if (appId.equals("98089169")) {
            // 会议室

            RoomIndexActivity.startRoomIndex(context, AccountManager.getInstance().getCurrentOrgId());
        } else if (appId.equals("16")) {
            // 邮箱
            MailApi mailApi = com.sankuai.waimai.router.Router.getService(MailApi.class, "mail");
            if (mailApi != null) {
                mailApi.startMailApp(context, token);
            }

            DotClickReporter.report(UsageEvents.emailClick);
        } else if (appId.equals("50551813")) {
            // 任务
            if (!TextUtils.isEmpty(token)) {
                // With a token, addtask or start creates a task. Any other token is parsed as a
                // query string: a taskId opens that task's detail with party_id set to pOrgId, and
                // no taskId opens the list. Without a token the list opens and a click is
                // reported.
                if ("addtask".equals(token) || "start".equals(token)) {
                    TaskNavigator.getInstance().createTask(context, pOrgId);
                } else {
                    Map<String, String> taskParams = CommonUtils.parseQueryString(token);
                    if (!TextUtils.isEmpty(taskParams.get("taskId"))) {
                        taskParams.put("party_id", pOrgId + "");
                        MapRouter.open(context, "/app/taskDetail", taskParams);
                    } else {
                        TaskNavigator.getInstance().openTaskList(context, pOrgId);
                    }
                }
            } else {
                DotClickReporter.report(UsageEvents.applicationTaskClick);
                TaskNavigator.getInstance().openTaskList(context, pOrgId);
            }
        } else if (appId.equals("23027519")) {
            DotClickReporter.report(UsageEvents.myappSalaryClick);
            // With an id, the first-login check runs on the schedulers that
            // RxSchedulers.applyIoMainObservable sets. A password that is too old shows a notice;
            // otherwise the password screen verifies for orgId and that id. Errors go to
            // ErrorHandler.
            if (params != null && !TextUtils.isEmpty(params.get("id"))) {
                AppDataManager.getInstance().getSalaryNoteSource().checkFirstLogin(0).compose(RxSchedulers.applyIoMainObservable()).subscribe(hasTooOld -> {
                    if (hasTooOld) {
                        DialogContent info = new DialogContent("", context.getString(R.string.wage_pwd_too_old), context.getString(R.string.confirm), context.getString(R.string.cancel));
                        DialogActivity.startWithContent(context, info);
                    } else {
                        String id = params.get("id");
                        InputPasswardActivity.launchWageVerify(context, orgId, Long.valueOf(id));
                    }
                }, e -> ErrorHandler.showError(e, context));

            } else {
                WageListActivity.startWageList(context);
            }

        } else if (appId.equals("58422111")) {
            // 足迹
            TrailActivity.startTrail(context);
            DotClickReporter.report(UsageEvents.trajectoryClick);
        } else if (appId.equals("44321846")) {
            // 公告
            AnnouncementActivity.start(context);
        } else if (appId.equals("18")) {
            ChatDetailActivity.openChatOrSingleBox(context, "10002", name, 1);
        } else if (appId.equals("90368174")) {
            // 更多应用
            MoreToolsActivity.launch(context);
        } else if (appId.equals("8687222")) {
            // 电子发票
            CurrentOrganization.select(orgId);
            InvoiceListActivity.start(context);
        } else if (appId.equals("2603492")) {
            WorkCircleActivity.start(context);
        } else if (appId.equals("630522")) {
            // 访客
            if (params != null) {
                // The visitor detail opens only when both visitDetailId and orgid are present.
                // Params missing either open nothing, while null params open the code-entry
                // screen.
                String visitorid = params.get("visitDetailId");
                String orgid = params.get("orgid");
                if (!TextUtils.isEmpty(visitorid) && !TextUtils.isEmpty(orgid)) {
                    VisitorDetailActivity.start(context, Long.valueOf(orgid), Long.valueOf(visitorid), "");
                }
            } else {
                VisitorInputCodeActivity.launch(context);
            }
        } else if (appId.equals("1383189")) {
            // 报表
            if (params != null) {
                // Unlike the visitor branch, a missing reportid or orgid falls back to the report
                // list.
                String reportId = params.get("reportid");
                String orgid = params.get("orgid");
                if (!TextUtils.isEmpty(reportId) && !TextUtils.isEmpty(orgid)) {
                    ReportDetailActivity.startWithOrgId(context, Long.parseLong(reportId), Long.parseLong(orgid));
                } else {
                    ReportFormActivity.launch(context);
                }
            } else {
                ReportFormActivity.launch(context);
            }
        } else if (appId.equals("1297568")) {
            // 视频会议室
            if (CollectionUtils.isNotEmptyMap(params)) {
                // Non-empty params without room_id open nothing. A room_id is parsed as a long and
                // passed as the orderId extra.
                if (params.containsKey("room_id")) {
                    long roomId = Long.valueOf(params.get("room_id"));
                    com.sankuai.waimai.router.common.DefaultUriRequest b = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/videoroom/detail");
                    b.putExtra("orderId", roomId);

                    b.start();
                }
            } else {
                com.sankuai.waimai.router.common.DefaultUriRequest b = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/videoroom/list");
                b.start();
            }
        } else if (appId.equals("5246247")) {
            com.sankuai.waimai.router.common.DefaultUriRequest b = new com.sankuai.waimai.router.common.DefaultUriRequest(context, "/lingxi/list");
            b.start();
        }
    }

    /**
     * Day of the month from the server clock, not the device clock, as a string without padding,
     * e.g. "7".
     */
    public static String getTodayDay() {
        Calendar calendarNow = DateUtils.getCalendar();
        calendarNow.setTimeInMillis(AccountManager.getInstance().getServerTime());
        int day = calendarNow.get(Calendar.DAY_OF_MONTH);

        return String.valueOf(day);
    }

    /**
     * Opens the overlay-permission settings for this package with request code 1234, which reaches
     * the calling activity's onActivityResult. Any error, such as no matching settings screen, is
     * swallowed.
     */
    public static void requestOverlayPermission(Activity context) {
        try {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            Uri uri = Uri.parse("package:" + context.getPackageName());
            intent.setData(uri);
            context.startActivityForResult(intent, 1234);
        } catch (Throwable e) {
        }
    }

    /**
     * Collects, as strings, the ids of people who are not the current user and have not logged in.
     * The HashSet drops duplicate ids and does not keep input order. Null is returned both for
     * empty input and when no one qualifies.
     */
    public static ArrayList<String> collectUserIds(List<IUserVo> data) {
        if (data != null && data.size() > 0) {
            Set<Long> userIds = new HashSet<>();
            for (IUserVo vo : data) {
                if (vo.getUserId() != Long.valueOf(AccountManager.getInstance().getUserId()) && !vo.isLogin()) {
                    userIds.add(vo.getUserId());
                }
            }
            if (userIds.size() > 0) {
                ArrayList<String> accounts = new ArrayList<>();

                for (Long uid : userIds) {
                    accounts.add(String.valueOf(uid));
                }

                return accounts;
            }
        }

        return null;
    }

    /**
     * Launches or offers to download another app. appId 13 is handled first: if its package is
     * missing, a download dialog appears; otherwise a fixed custom-scheme view intent starts. For
     * other apps, downloadUrl and packageName must both be non-empty or nothing happens. Installed
     * apps get their launch intent, optionally aimed at activityName, with a data URI carrying
     * token, userId and userName as URL-encoded JSON.
     */
    private static void openThirdPartyApp(Context context, String appId, String name, String packageName, String downloadUrl, String activityName, String token, long orgId) throws Exception {
        if (!TextUtils.isEmpty(appId) && appId.equals("13")) {
            if (!CommonUtils.isAppInstalled(packageName)) {
                CommonDialog dialog = new CommonDialog(context);
                dialog.setTitleAndDesc("", context.getString(R.string.app_install_hint));

                dialog.setConfirmListener(new CommonDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // The download is saved as name plus .apk, and name is also its title in
                        // the notifier.
                        DownloadNotifier.startDownload(context, downloadUrl, name + ".apk", name);
                    }
                });

                dialog.show();
                return;
            }

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("partnerapp://platformapi/startapp?addr=com.businesshall.activity.PaymentActivity&advert=1"));
            context.startActivity(intent);
            return;
        }
        if (!TextUtils.isEmpty(downloadUrl)
                && !TextUtils.isEmpty(packageName)) {
            if (CommonUtils.isAppInstalled(packageName)) {
                Intent intent2 = context.getPackageManager().getLaunchIntentForPackage(packageName);
                if (!TextUtils.isEmpty(activityName)) {
                    intent2.setComponent(new ComponentName(packageName, activityName));
                }
                Map<String, Object> params = new HashMap<>();
                params.put("token", token);
                params.put("userId", AccountManager.getInstance().getUserId());
                params.put("userName", AccountManager.getInstance().getUserName());
                // The JSON is URL-encoded so it travels as a single query value. URLEncoder.encode
                // declares a checked exception, which is one reason the method declares throws
                // Exception and its callers wrap it in try/catch.
                intent2.setData(Uri.parse("uban://opendata/?data=" + URLEncoder.encode(CommonUtils.toJson(params), "UTF-8")));
                context.startActivity(intent2);
            } else {
                CommonDialog dialog = new CommonDialog(context);
                dialog.setTitleAndDesc("", context.getString(R.string.app_install_hint));

                dialog.setConfirmListener(new CommonDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        DownloadNotifier.startDownload(context, downloadUrl, name + ".apk", name);
                    }
                });

                dialog.show();
            }
        }
    }

    /**
     * Statuses 1 to 4 each use their own string with the begin and end times formatted. Any other
     * status gives an empty string.
     */
    public static String getUserStatusDesc(UserStatusVO vo) {
        switch (vo.getStatus()) {
            case 1:
                return AppContext.getApplication().getString(R.string.user_status_leave,
                        DateUtils.formatDate(vo.getBeginTime()),
                        DateUtils.formatDate(vo.getEndTime()));
            case 2:
                return AppContext.getApplication().getString(R.string.user_status_out,
                        DateUtils.formatDate(vo.getBeginTime()),
                        DateUtils.formatDate(vo.getEndTime()));
            case 3:
                return AppContext.getApplication().getString(R.string.user_status_evection,
                        DateUtils.formatDate(vo.getBeginTime()),
                        DateUtils.formatDate(vo.getEndTime()));
            case 4:
                return AppContext.getApplication().getString(R.string.user_status_vacation,
                        DateUtils.formatDate(vo.getBeginTime()),
                        DateUtils.formatDate(vo.getEndTime()));
        }
        return "";
    }

    /**
     * Opens a workbench shortcut much as openAppByTarget does, but with no organization gate and
     * no message toast, and then records the click. tokenParam is a JSON map whose entries are
     * appended to the web target and also passed into the signed query. For example, {"a":"1"}
     * adds a=1 to the URL.
     */
    public static void openShortcut(Context context, Shortcut shortcut) {
        if (shortcut.getNeedUpdateApp()) {
            showUpgradeDialog(context);
            return;
        }
        switch (shortcut.getTargetType()) {
            case 1:
                dispatchAppAction(context, shortcut.getAppId(), shortcut.getName(), "", null, 0);
                break;
            case 2:
            case 6:
                String target = shortcut.getTarget();
                // An empty web target returns at once and skips the click record below.
                if (TextUtils.isEmpty(target)) return;
                Map<String, String> tokenParams = null;
                if (!TextUtils.isEmpty(shortcut.getTokenParam())) {
                    tokenParams = (Map<String, String>) JsonUtils.fromJsonComplexKey(shortcut.getTokenParam(), new TypeToken<Map<String, String>>() {
                    }.getType());
                }
                if (tokenParams != null) {
                    target = CommonUtils.appendParams(target, tokenParams);
                }
                openWebTarget(context, target, shortcut.getTokenType(), shortcut.getAppId(), shortcut.getRGet(),
                        shortcut.getSiteId(), shortcut.getAccountId(), "", "", null, false, tokenParams);
                break;
            case 3:
                try {
                    JSONObject jsonObject = new JSONObject(shortcut.getTarget());
                    String pkg = jsonObject.optString("packageName");
                    String durl = jsonObject.optString("downloadUrl");
                    String activity = jsonObject.optString("activity");
                    // tokenParam also feeds the signed query for other apps. Any exception in this
                    // case is swallowed, and nothing opens.
                    Map<String, String> tokenParamsMap = (Map<String, String>) JsonUtils.fromJsonComplexKey(shortcut.getTokenParam(), new TypeToken<Map<String, String>>() {
                    }.getType());
                    String token = AccountManager.getInstance().buildSignedQuery(shortcut.getAppId(), shortcut.getSiteId(), shortcut.getAccountId(), AccountManager.getInstance().getCurrentOrgId(), tokenParamsMap);
                    long agetId = AccountManager.getInstance().getCurrentOrgId();
                    openThirdPartyApp(context, shortcut.getAppId(), shortcut.getName(), pkg, durl, activity, token, agetId);
                } catch (Exception e) {
                }
                break;
            case 4:
            case 5:
                CommonRedirectActivity.start(context, shortcut.getTarget());
                break;
            case 7:
                try {
                    JSONObject jsonObject = new JSONObject(shortcut.getTarget());
                    String appId = jsonObject.optString("appId");
                    String target2 = jsonObject.optString("path");
                    ImageShareUtil.getInstance().openMiniProgram(context, 1, appId, target2);
                } catch (Throwable throwable) {
                }
                break;
        }
        // Every shortcut except the id that dispatchAppAction sends to MoreToolsActivity is
        // recorded with today's date and a count of 1. This includes taps whose launch ended in
        // one of the catch blocks above.
        if (!"90368174".equals(shortcut.getAppId())) {
            AppClickEntity entity = new AppClickEntity(shortcut.getAppId(), AccountManager.getInstance().getCurrentOrgId(), shortcut.getType(), shortcut.getShortCutId(), DateUtils.formatDate(DateUtils.currentTimestamp()), 1);
            ServiceLocator.getInstance().getAppClickManager().recordClick(entity);
        }
    }

    /**
     * With any organization, the fixed service chat opens. Without one, the service URL is fetched
     * for the user's phone and shown in a web view with cookies, and errors become a toast with
     * the returned message.
     */
    public static void openOnlineService(Context context) {
        if (OrgTypeManager.getInstance().hasAnyOrg()) {
            ChatDetailActivity.openChatNamed(context, "10003", context.getString(R.string.online_service), 1, false);
        } else {
            EnterpriseServiceRemote.getInstance().getKfUrl2(AccountManager.getInstance().getPhone())
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(new io.reactivex.Observer<String>() {
                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {

                        }

                        @Override
                        public void onNext(String url) {
                            CommonWebViewActivity.startWithCookie(context, url, false, false);

                        }

                        @Override
                        public void onError(Throwable e) {
                            ErrorHandler.dispatchError(e, (code, msg) -> ToastUtils.showTextToast(context, msg));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Decodes a QR code from a bitmap with ZXing and returns null when none is found or decoding
     * fails. The whole bitmap is first copied into an int array, so a 4000x3000 image needs 12
     * million ints, about 48 MB.
     */
    public static Result decodeQrCode(Bitmap src) {
        Result result = null;
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        // The character-set hint tells the reader to treat byte-mode text as UTF-8.
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");

        int len = src.getWidth() * src.getHeight();

        // 新建一个RGBLuminanceSource对象
        int[] pixels = new int[len];
        src.getPixels(pixels, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());

        RGBLuminanceSource source = new RGBLuminanceSource(src.getWidth(), src.getHeight(), pixels);
        // HybridBinarizer turns luminance into black and white with local thresholds, which copes
        // with uneven lighting better than one global cut-off.
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        // 使用QRCodeReader解析二维码
        QRCodeReader reader = new QRCodeReader();
        try {
            result = reader.decode(binaryBitmap, hints);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Saves a bitmap as a JPEG at quality 100 in the app download folder under a random UUID name,
     * then adds it to the system gallery. The full path is returned only when both steps succeed.
     * Otherwise a failure toast shows and "" is returned; a file written before a failed gallery
     * insert stays on disk.
     */
    public static String saveBitmapToGallery(Context context, Bitmap bitmap) {
        if (context == null) {
            return "";
        }
        boolean saved = false;
        String filePath = "";
        String filename = UUID.randomUUID().toString() + ".jpg";
        String dir = FileHelper.getAppDownloadDir();

        File file = new File(dir, filename);
        if (BitmapUtils.saveJpeg(file.getAbsolutePath(), bitmap, 100) && CommonUtils.insertImage(context, dir, filename) != null) {
            ToastUtils.showResToast(context, R.string.save_image_success);
            saved = true;
            filePath = dir.concat(File.separator).concat(filename);
        }

        if (!saved) {
            ToastUtils.showResToast(context, R.string.save_image_fail);
        }

        return filePath;
    }

    /**
     * Prepares picked media before sending and changes each MultiItem in place. One task waits on
     * a latch sized to the list, then posts callback with null to VolleyManager's handler. Each
     * item task counts down in finally, so an item that throws still lets the callback run. An
     * empty list makes a latch of 0, so the callback comes at once.
     */
    public static void prepareMultiItems(List<MultiItem> selected, boolean compress, DataCallback<Void> callback) {
        int count = selected.size();
        CountDownLatch latch = new CountDownLatch(count);

        BackgroundExecutor.execute(() -> {

            try {
                latch.await();

                // Posting moves the callback from the background thread onto the handler's thread.
                VolleyManager.getInstance().getHandler().post(() -> {
                    callback.onDataReceived(null);
                });
            } catch (InterruptedException e) {
            }
        });


        for (int i = 0; i < count; i++) {
            int index = i;

            BackgroundExecutor.execute(() -> {
                try {

                MultiItem item = selected.get(index);

                // Items with selected set are treated as videos. A thumbnail of the file at the
                // title path is saved as a JPEG, and the item's fields are reused: subtitle holds
                // the thumbnail path, position and type hold its width and height, and time holds
                // the video's byte size.
                if (item.selected) {
                    Bitmap bitmap = ImageUtils.videoThumbnail(item.getTitle());
                    if (bitmap != null) {
                        File file = FileUtils.newImageCacheFile(AppContext.getApplication());
                        if (BitmapUtils.saveJpeg(file.getAbsolutePath(), bitmap, 100)) {
                            item.subtitle = file.getAbsolutePath();
                            item.position = bitmap.getWidth();
                            item.type = bitmap.getHeight();

                            // The bitmap is recycled only after its width and height have been
                            // read.
                            bitmap.recycle();
                            item.setTime(new File(item.getTitle()).length());
                        }
                    }
                } else {
                    PictureVo vo = null;
                    boolean isGif = false;

                    String mime = FileUtils.getMimeType(item.getTitle());
                    // GIFs always go through compressGif, whatever compress says, and are flagged
                    // with checked set to true; their title becomes the output path.
                    if (!TextUtils.isEmpty(mime) && "image/gif".equals(mime.toLowerCase())) {
                        vo = PictureLoader.compressGif(AppContext.getApplication(), item.getTitle());
                        isGif = true;
                    } else {
                        // With compress, the image goes to the cache and time holds the original
                        // file's size. Without it, time holds the compressed file's size. enabled
                        // records which path ran.
                        if (compress) {
                            vo = PictureLoader.compressToCache(AppContext.getApplication(), item.getTitle());
                            item.setTime(new File(item.getTitle()).length());
                        } else {
                            vo = PictureLoader.compressFile(AppContext.getApplication(), item.getTitle());
                            if (vo != null) {
                                item.subtitle = vo.getPath();
                                item.setTime(new File(item.subtitle).length());
                            }
                        }
                    }

                    if (vo != null) {
                        if (isGif) {
                            item.setTitle(vo.getPath());
                        } else {
                            item.enabled = compress;
                        }
                        item.position = vo.getWidth();
                        item.type = vo.getHeight();
                        item.subtitle = vo.getPath();
                        item.checked = isGif;
                    }
                }

                } finally {
                    latch.countDown();
                }
            });
        }
    }

    public static String saveFileAsImage(Context context, File bitmap) {
        if (context == null) {
            return "";
        }
        boolean saved = false;
        String filePath = "";
        String filename = UUID.randomUUID().toString() + ".jpg";
        String dir = FileHelper.getAppDownloadDir();

        File file = new File(dir, filename);

        FileUtils.copyFile(bitmap, file);

        if (file.exists() && CommonUtils.insertImage(context, dir, filename) != null) {
            ToastUtils.showResToast(context, R.string.save_image_success);
            saved = true;
            filePath = dir.concat(File.separator).concat(filename);
        }

        if (!saved) {
            ToastUtils.showResToast(context, R.string.save_image_fail);
        }

        return filePath;
    }

    public static void prepareImages(String[] files, boolean compress, DataCallback<List<PictureVo>> callback) {
        prepareImagePictures(files, compress, false, callback);
    }

    public static String saveBytesAsImage(Context context, byte[] bytes) {
        if (context == null) {
            return "";
        }
        boolean saved = false;
        String filePath = "";
        String filename = UUID.randomUUID().toString() + ".jpg";
        String dir = FileHelper.getAppDownloadDir();

        FileUtils.writeFile(bytes, dir, filename);

        File file = new File(dir, filename);

        if (file.exists() && CommonUtils.insertImage(context, dir, filename) != null) {
            ToastUtils.showResToast(context, R.string.save_image_success);
            saved = true;
            filePath = dir.concat(File.separator).concat(filename);
        }

        if (!saved) {
            ToastUtils.showResToast(context, R.string.save_image_fail);
        }

        return filePath;
    }

    /**
     * Compresses a batch of image paths on background threads and returns the PictureVo results in
     * input order through callback, posted on VolleyManager's handler. Each task writes only its
     * own slot of results, and the latch's countDown and await make the writes visible to the
     * waiting task. Empty paths and failed compressions leave null slots that are dropped, so the
     * list can be shorter than files.
     */
    public static void prepareImagePictures(String[] files, boolean compress, boolean cache, DataCallback<List<PictureVo>> callback) {
        int count = files.length;
        PictureVo[] results = new PictureVo[count];
        CountDownLatch latch = new CountDownLatch(count);

        BackgroundExecutor.execute(() -> {

            try {
                latch.await();

                VolleyManager.getInstance().getHandler().post(() -> {
                    List<PictureVo> list = new ArrayList<>();
                    for (PictureVo vo : results) {
                        if (vo != null) {
                            list.add(vo);
                        }
                    }
                    callback.onDataReceived(list);
                });
            } catch (InterruptedException e) {
            }
        });

        for (int i = 0; i < count; i++) {
            int index = i;

            BackgroundExecutor.execute(() -> {

                PictureVo vo = null;
                boolean isGif = false;

                if (!TextUtils.isEmpty(files[index])) {
                    // Without compress, every file, GIFs included, goes through compressFile. With
                    // it, GIFs use compressGif, and other images use compressToCache when cache is
                    // set.
                    if (compress) {
                        String mime = FileUtils.getMimeType(files[index]);
                        if (!TextUtils.isEmpty(mime) && "image/gif".equals(mime.toLowerCase())) {
                            vo = PictureLoader.compressGif(AppContext.getApplication(), files[index]);
                            isGif = true;
                        } else {
                            if (cache) {
                                vo = PictureLoader.compressToCache(AppContext.getApplication(), files[index]);
                            } else {
                                vo = PictureLoader.compressFile(AppContext.getApplication(), files[index]);
                            }
                        }
                    } else {
                        vo = PictureLoader.compressFile(AppContext.getApplication(), files[index]);
                    }
                }

                if (vo != null) {
                    // A GIF's origin path is its converted output; other images keep the caller's
                    // path as origin.
                    if (isGif) {
                        vo.setOriginPath(vo.getPath());
                    } else {
                        vo.setOriginPath(files[index]);
                    }
                    results[index] = vo;
                }
                latch.countDown();
            });
        }
    }

    /**
     * Same flow as saveFileAsImage, but for a video: the file is copied under a random .mp4 name
     * and added with insertVideo. The path is returned only on success, and both toasts use fixed
     * texts.
     */
    public static String saveVideoFile(Context context, File video) {
        if (context == null) {
            return "";
        }
        boolean saved = false;
        String filePath = "";
        String filename = UUID.randomUUID().toString() + ".mp4";
        String dir = FileHelper.getAppDownloadDir();

        File file = new File(dir, filename);

        FileUtils.copyFile(video, file);

        if (file.exists() && CommonUtils.insertVideo(context, dir, filename) != null) {
            ToastUtils.showTextToast(context, "视频保存成功");
            saved = true;
            filePath = dir.concat(File.separator).concat(filename);
        }

        if (!saved) {
            ToastUtils.showTextToast(context, "视频保存失败");
        }

        return filePath;
    }

    /**
     * Encodes images to Base64 strings without line breaks and returns them in input order through
     * callback. original sends the file bytes as they are. Otherwise each image is compressed
     * first, and when exifs has an entry at that index, the listed EXIF tags are copied onto the
     * compressed file before its bytes are read. Missing or empty results are dropped.
     */
    public static void encodeImagesToBase64(String[] items, boolean original, ExifInterface[] exifs, DataCallback<List<String>> callback) {
        int count = items.length;
        String[] results = new String[count];
        CountDownLatch latch = new CountDownLatch(count);

        BackgroundExecutor.execute(() -> {

            try {
                latch.await();

                VolleyManager.getInstance().getHandler().post(() -> {
                    List<String> list = new ArrayList<>();
                    for (String base64 : results) {
                        if (!TextUtils.isEmpty(base64)) {
                            list.add(base64);
                        }
                    }

                    callback.onDataReceived(list);
                });
            } catch (InterruptedException e) {
            }
        });

        for (int i = 0; i < count; i++) {
            int index = i;
            BackgroundExecutor.execute(() -> {

                if (original) {
                    byte[] bytes = FileUtils.getFileBytes(items[index]);
                    if (bytes != null) {
                        String base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
                        if (!TextUtils.isEmpty(base64)) {
                            results[index] = base64;
                        }
                    }
                } else {
                    PictureVo picture = null;
                    if (!TextUtils.isEmpty(items[index])) {
                        picture = PictureLoader.compressFile(AppContext.getApplication(), items[index]);
                    }

                    if (picture != null) {
                        File file = new File(picture.getPath());

                        // exifs may be null or shorter than items, and both cases are checked
                        // before indexing.
                        if (exifs != null && index < exifs.length && exifs[index] != null) {
                            try {
                                ExifInterface newExif = new ExifInterface(picture.getPath());
                                copyExifAttributes(exifs[index], newExif);
                                // saveAttributes rewrites the file, so it has to finish before the
                                // bytes are read below. An IOException only skips the EXIF copy.
                                newExif.saveAttributes();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        byte[] bytes = FileUtils.getFileBytes(file.getAbsolutePath());
                        if (bytes != null) {
                            String base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
                            if (!TextUtils.isEmpty(base64)) {
                                results[index] = base64;
                            }
                        }

                    }
                }

                latch.countDown();
            });
        }
    }

    /**
     * Copies a fixed list of EXIF tags from the source to the target: orientation, size, exposure,
     * time, camera make and model, author fields and GPS position. Tags that are not listed are
     * not carried over.
     */
    private static void copyExifAttributes(ExifInterface exif, ExifInterface newExif) {
        newExif.setAttribute(ExifInterface.TAG_ORIENTATION, exif.getAttribute(ExifInterface.TAG_ORIENTATION));
        newExif.setAttribute(ExifInterface.TAG_IMAGE_LENGTH, exif.getAttribute(ExifInterface.TAG_IMAGE_LENGTH));
        newExif.setAttribute(ExifInterface.TAG_IMAGE_WIDTH, exif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH));
        newExif.setAttribute(ExifInterface.TAG_EXPOSURE_TIME, exif.getAttribute(ExifInterface.TAG_EXPOSURE_TIME));
        newExif.setAttribute(ExifInterface.TAG_F_NUMBER, exif.getAttribute(ExifInterface.TAG_F_NUMBER));
        newExif.setAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS, exif.getAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS));
        newExif.setAttribute(ExifInterface.TAG_DATETIME_DIGITIZED, exif.getAttribute(ExifInterface.TAG_DATETIME_DIGITIZED));
        newExif.setAttribute(ExifInterface.TAG_SUBSEC_TIME, exif.getAttribute(ExifInterface.TAG_SUBSEC_TIME));
        newExif.setAttribute(ExifInterface.TAG_SUBSEC_TIME_ORIG, exif.getAttribute(ExifInterface.TAG_SUBSEC_TIME_ORIG));
        newExif.setAttribute(ExifInterface.TAG_SUBSEC_TIME_DIG, exif.getAttribute(ExifInterface.TAG_SUBSEC_TIME_DIG));
        newExif.setAttribute(ExifInterface.TAG_WHITE_BALANCE, exif.getAttribute(ExifInterface.TAG_WHITE_BALANCE));
        newExif.setAttribute(ExifInterface.TAG_FOCAL_LENGTH, exif.getAttribute(ExifInterface.TAG_FOCAL_LENGTH));
        newExif.setAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD, exif.getAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD));

        newExif.setAttribute(ExifInterface.TAG_MAKE, exif.getAttribute(ExifInterface.TAG_MAKE));
        newExif.setAttribute(ExifInterface.TAG_MODEL, exif.getAttribute(ExifInterface.TAG_MODEL));

        newExif.setAttribute(ExifInterface.TAG_DATETIME, exif.getAttribute(ExifInterface.TAG_DATETIME));
        newExif.setAttribute(ExifInterface.TAG_ARTIST, exif.getAttribute(ExifInterface.TAG_ARTIST));
        newExif.setAttribute(ExifInterface.TAG_COPYRIGHT, exif.getAttribute(ExifInterface.TAG_COPYRIGHT));

        newExif.setAttribute(ExifInterface.TAG_EXIF_VERSION, exif.getAttribute(ExifInterface.TAG_EXIF_VERSION));
        newExif.setAttribute(ExifInterface.TAG_FLASH, exif.getAttribute(ExifInterface.TAG_FLASH));

        newExif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE, exif.getAttribute(ExifInterface.TAG_GPS_ALTITUDE));
        newExif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF, exif.getAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF));
        newExif.setAttribute(ExifInterface.TAG_GPS_DATESTAMP, exif.getAttribute(ExifInterface.TAG_GPS_DATESTAMP));

        newExif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE));
        newExif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF));

        newExif.setAttribute(ExifInterface.TAG_GPS_DEST_LONGITUDE, exif.getAttribute(ExifInterface.TAG_GPS_DEST_LONGITUDE));
        newExif.setAttribute(ExifInterface.TAG_GPS_DEST_LONGITUDE_REF, exif.getAttribute(ExifInterface.TAG_GPS_DEST_LONGITUDE_REF));

        newExif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE));
        newExif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF));

        newExif.setAttribute(ExifInterface.TAG_GPS_DEST_LATITUDE, exif.getAttribute(ExifInterface.TAG_GPS_DEST_LATITUDE));
        newExif.setAttribute(ExifInterface.TAG_GPS_DEST_LATITUDE_REF, exif.getAttribute(ExifInterface.TAG_GPS_DEST_LATITUDE_REF));

        newExif.setAttribute(ExifInterface.TAG_USER_COMMENT, exif.getAttribute(ExifInterface.TAG_USER_COMMENT));
    }

    /**
     * Returns true for URLs that should not be signed: empty, not starting with http, or with a
     * host not on isTrustedDomain's list. Whatever the name suggests, an https URL on any other
     * host also returns true.
     */
    private static boolean isLocalUrl(String url) {
        if (TextUtils.isEmpty(url)) return true;
        if (!url.startsWith("http")) return true;
        return !isTrustedDomain(url);
    }

    /**
     * Lower-cases the host and checks it against a fixed list of domains plus
     * UrlConfig.domainName; hostMatches accepts the domain itself or any subdomain. A URL without
     * a host, such as a relative path, returns false.
     */
    public static boolean isTrustedDomain(String url) {
        if (TextUtils.isEmpty(url)) return false;
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) return false;
        host = host.toLowerCase(Locale.ROOT);
        return hostMatches(host, "service-a.example")
                || hostMatches(host, "service-b.example")
                || hostMatches(host, "service-c.example")
                || hostMatches(host, "service-d.example")
                || hostMatches(host, "data.region.example")
                || hostMatches(host, "region-portal.example")
                || hostMatches(host, "203.0.113.10")
                || hostMatches(host, UrlConfig.domainName);
    }

    /**
     * Matches the exact host, or a host ending in a dot plus the domain. For domain b.c, the host
     * a.b.c matches but xb.c does not. An empty domain never matches.
     */
    private static boolean hostMatches(String host, String domain) {
        if (TextUtils.isEmpty(domain)) return false;
        String d = domain.toLowerCase(Locale.ROOT);
        return host.equals(d) || host.endsWith("." + d);
    }

    /**
     * Asks the user to turn on location. The dialog cannot be cancelled by back or an outside
     * touch, and confirming opens the location source settings with request code 0.
     */
    public static void promptLocationSettings(Activity context) {
        CommonDialog commonDialog = new CommonDialog(context, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                try {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    context.startActivityForResult(intent, 0);
                } catch (Exception e) {
                }
            }
        });
        commonDialog.setCancelable(false);
        commonDialog.setTitleText(context.getString(R.string.open_location_permission));
        if (!commonDialog.isShowing()) {
            commonDialog.show();
        }
    }

    /**
     * Returns null for an empty appId or for orgId 0. For any other orgId it reads the same
     * app-info source by appId, so orgId only gates the lookup.
     */
    private static AppInfoVo findAppInfo(String appId, long orgId) {
        if (TextUtils.isEmpty(appId)) {
            return null;
        }

        if (orgId == 0) {
            return null;
        }
        AppInfoVo vo = AppDataManager.getInstance().getAppBadgeSource().getAppInfo(appId);

        if (vo == null) {
            return null;
        }

        return vo;
    }

    /**
     * Shows a permission explanation whose confirm button opens the system app list. The dismiss
     * listener, when one is given, is attached after show.
     */
    public static void promptAppPermission(Activity context, String desc, DialogInterface.OnDismissListener listener) {
        CommonDialog commonDialog = new CommonDialog(context, new CommonDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.MAIN");
                    intent.setClassName("com.android.settings", "com.android.settings.ManageApplications");
                    context.startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
        commonDialog.setTitleAndDesc(context.getString(R.string.permission_get), desc);
        commonDialog.show();
        if(listener != null){
            commonDialog.setOnDismissListener(listener);
        }
    }

    /**
     * Source 2 treats getOriginalUrl() as cloud-file JSON, which buildDiskVo turns into a DiskVo
     * for openDiskMessage. Any other source downloads the file from the URL directly.
     */
    public static void openAttachment(Context context, AttachmentInfo vo) {
        if (vo.getSource() == 2) {
            DiskMessageVo diskMessageVo = new DiskMessageVo();
            diskMessageVo.setContent(vo.getName());

            DiskVo diskVo = buildDiskVo(vo.getOriginalUrl(), vo.size());
            if (diskVo != null) {
                diskMessageVo.disk = diskVo;
                openDiskMessage(context, diskMessageVo);
            }
        } else {
            DownloadFileActivity.startFromUrl(context, vo.getOriginalUrl(), vo.getName(), vo.size());
        }
    }

    /**
     * Queues a received bida message (chatType 1 single, 2 group) for the bida dialog, unless
     * clearBidaMessages already marked it shown.
     */
    public static void addBidaMessage(MessageVo messageVo, int chatType) {
        // Shown ids are stored as a JSON list of longs. The check compares messageId only, so the
        // same id from another conversation is skipped too.
        String shown = PrefsHelper.getInstance().getString("has_show_bida_mid");
        if (!TextUtils.isEmpty(shown)) {
            List<Long> mids = (List<Long>) JsonUtils.fromJsonType(shown, new TypeToken<List<Long>>() {
            }.getType());
            if (mids != null && mids.contains(messageVo.messageId)) {
                return;
            }
        }
        // Called for its side effect: when the in-memory map is empty, it loads the saved one, so
        // the put and save below keep entries saved before a restart.
        hasBidaMessages();
        // The key combines chat type, conversation id and message id. The same message id in two
        // conversations stays two entries, while a repeat of the same message replaces its entry.
        bidaMessages.put(chatType + "_" + messageVo.cid + "_" + messageVo.messageId, messageVo);
        PrefsHelper.getInstance().putString2("show_bida_dialog", JsonUtils.toJson(bidaMessages));
    }

    /**
     * True when messages are queued in memory or in preferences. Loading from preferences replaces
     * bidaMessages with the saved map.
     */
    public static boolean hasBidaMessages() {
        if (bidaMessages.size() > 0) {
            return true;
        }

        String temp = PrefsHelper.getInstance().getString("show_bida_dialog");
        if (!TextUtils.isEmpty(temp)) {
            TreeMap<String, MessageVo> bidas = (TreeMap<String, MessageVo>) JsonUtils.fromJsonType(temp, new TypeToken<TreeMap<String, MessageVo>>() {
            }.getType());

            if (bidas != null && bidas.size() > 0) {
                bidaMessages = bidas;
                return true;
            }
        }

        return false;
    }


    /**
     * Same as openAttachment but for AttachmentVO, and the file name is also set on the DiskVo.
     */
    public static void openAttachmentVo(Context context, AttachmentVO vo) {
        if (vo.getSource() == 2) {
            DiskMessageVo diskMessageVo = new DiskMessageVo();
            diskMessageVo.setContent(vo.getName());

            DiskVo diskVo = buildDiskVo(vo.getOriginalUrl(), vo.getFileSize());
            if (diskVo != null) {
                diskMessageVo.disk = diskVo;
                diskVo.setFileName(vo.getName());
                openDiskMessage(context, diskMessageVo);
            }
        } else {
            DownloadFileActivity.startFromUrl(context, vo.getOriginalUrl(), vo.getName(), vo.getFileSize());
        }
    }

    /**
     * Opens the SMS app for one or more numbers. Numbers arrive comma-separated, and on brands
     * that CommonUtils.isSpecialBrand picks, commas become semicolons. The body is content, or
     * else the saved custom signature when msg_sign is on. One trailing separator is removed, e.g.
     * "a,b," becomes "a;b" on such a brand.
     */
    public static void sendSms(Activity context, String mobile, String content) {
        if (CommonUtils.isSpecialBrand(Build.MODEL, Build.BRAND)) {
            mobile = mobile.replace(",", ";");
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SENDTO);
        if (!TextUtils.isEmpty(content)) {
            intent.putExtra("sms_body", content);

        } else {
            if (PrefsHelper.getInstance().getBoolean("msg_sign")) {
                String temp = PrefsHelper.getInstance().getString("MsgSignCustom");
                if (!TextUtils.isEmpty(temp)) {
                    intent.putExtra("sms_body", temp);
                }
            }
        }

        if(mobile.endsWith(",") || mobile.endsWith(";")){
            mobile = mobile.substring(0, mobile.length() - 1);
        }

        Uri data = Uri.parse("smsto:" + mobile);
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * Returns dial choices that show mobile with each saved IP prefix, e.g. mobile 123 and prefix
     * P give "123(+P)". Up to three prefixes are read, in order one, two, three. The list is empty
     * when IpState is off or no prefix is set.
     */
    public static ArrayList<String> getIpPrefixNumbers(String mobile) {
        ArrayList<String> mobilePre = new ArrayList<>();

        if (!PrefsHelper.getInstance().getBooleanWithDefault("IpState", false)) {
            return mobilePre;
        }

        final String ipNumN1 = PrefsHelper.getInstance().getString("IpNumOne");
        if (!TextUtils.isEmpty(ipNumN1)) {
            mobilePre.add(mobile + "(+" + ipNumN1 + ")");
        }

        final String ipNumN2 = PrefsHelper.getInstance().getString("IpNumTwo");
        if (!TextUtils.isEmpty(ipNumN2)) {
            mobilePre.add(mobile + "(+" + ipNumN2 + ")");
        }

        final String ipNumN3 = PrefsHelper.getInstance().getString("IpNumThree");
        if (!TextUtils.isEmpty(ipNumN3)) {
            mobilePre.add(mobile + "(+" + ipNumN3 + ")");
        }

        return mobilePre;
    }

    /**
     * Opens this app's notification settings. From O the platform extra for the package is used.
     * From Lollipop up to N the app_package and app_uid extras are set instead. Earlier versions
     * open the app-details screen. Errors are printed and ignored.
     */
    public static void openNotificationSettings(Activity activity) {
        try {
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", activity.getPackageName());
                intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            }

            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins users' numbers with commas and opens the SMS app. When MessageKey is 0, a non-empty
     * virtual phone is used instead of the mobile. Users without a number are skipped. A comma is
     * only added when the user is not last, so a skipped last user leaves one trailing comma,
     * which sendSms removes: [a, b, empty] gives "a,b,", then "a,b".
     */
    public static void sendSmsToUsers(Activity context, List<UserVo> data, String content) {
        if (data != null && data.size() != 0) {
            int len = data.size();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < len; i++) {
                UserVo user = data.get(i);
                String mobile = user.mobile;
                if (PrefsHelper.getInstance().getInt("MessageKey") == 0) {
                    if (!TextUtils.isEmpty(user.virtualCellPhone)) {
                        mobile = user.virtualCellPhone;
                    }
                }
                if (!TextUtils.isEmpty(mobile)) {
                    builder.append(mobile);

                    if (i < len - 1) {
                        builder.append(",");
                    }
                }
            }
            sendSms(context, builder.toString(), content);
        }

    }

    /**
     * Inserts one display entry per saved IP prefix into a copy of data at index min, clamped to
     * the list size, and adds the raw prefixes to mobileValue in the same order. For example, data
     * of 3 items with min 5 puts the entries at index 3, the end. With IpState off, data itself is
     * returned and mobileValue is untouched.
     */
    public static String[] prependIpNumbers(String[] data, String prefix, ArrayList mobileValue, int min) {
        ArrayList<String> mobilePre = new ArrayList<>();
        if (!PrefsHelper.getInstance().getBooleanWithDefault("IpState", false)) {
            return data;
        }

        ArrayList<String> numbers = CommonUtils.toArrayList(data);

        final String ipNumN1 = PrefsHelper.getInstance().getString("IpNumOne");
        if (!TextUtils.isEmpty(ipNumN1)) {
            mobileValue.add(ipNumN1);
            mobilePre.add(prefix + "(+" + ipNumN1 + ")");
        }
        final String ipNumN2 = PrefsHelper.getInstance().getString("IpNumTwo");
        if (!TextUtils.isEmpty(ipNumN2)) {
            mobileValue.add(ipNumN2);
            mobilePre.add(prefix + "(+" + ipNumN2 + ")");
        }
        final String ipNumN3 = PrefsHelper.getInstance().getString("IpNumThree");
        if (!TextUtils.isEmpty(ipNumN3)) {
            mobileValue.add(ipNumN3);
            mobilePre.add(prefix + "(+" + ipNumN3 + ")");
        }

        int index = min > numbers.size() ? numbers.size() : min;
        numbers.addAll(index, mobilePre);

        return CommonUtils.toStringArray(numbers);
    }

    /**
     * Opens an app through a redirect token. A non-zero subOrgId replaces the current
     * organization, and the lookup follows openAppInternal. A missing app shows the unavailable
     * dialog, and a non-empty message is shown as a toast. Otherwise token itself is the redirect
     * target.
     */
    public static void openAppById(Context context, String appId, String token, long subOrgId) {
        long orgId = AccountManager.getInstance().getCurrentOrgId();

        if (subOrgId != 0) {
            orgId = subOrgId;
        }

        AppInfoVo vo = AppDataManager.getInstance()
                .getAppBadgeSource()
                .getAppInfo(appId);

        if (orgId != 0 && orgId != AccountManager.getInstance().getCurrentOrgId()) {
            vo = findAppInfo(appId, orgId);
        } else {
            if (vo == null) {
                vo = findAppInfo(appId, orgId);
            }
        }

        if (vo == null) {
            String cententDesc = context.getString(R.string.disabled_app_error_1);

            if (orgId != AccountManager.getInstance().getCurrentOrgId()) {
                cententDesc = context.getString(R.string.disabled_app_error, AccountManager.getInstance().getOrgName(orgId));
            }

            DialogActivity.startWithContent(context, new DialogContent("", cententDesc, context.getString(R.string.i_know), ""));
        } else {
            if (TextUtils.isEmpty(vo.getMessage())) {

                CommonRedirectActivity.start(context, token);
            } else {
                ToastUtils.showTextToast(context, vo.getMessage());
            }
        }
    }

    /**
     * Asks for permission to read and write contacts, with an explanation text, and keeps the
     * activity's intercept flag on until the answer arrives. Only a grant starts uploadContacts.
     */
    @SuppressLint("CheckResult")
    public static void requestContactsPermission(final Activity context) {
        if (context instanceof AppBaseActivity) {
            ((AppBaseActivity) context).setInterceptFlag(true);
        }
        CommonUtils.requestPermissionsRx(context, context.getString(com.belrebex.sdcy.R.string.app_name) + "想访问您的通讯录",
                "以便您对手机通讯录中的联系人发布优办事项。手机通讯录仅用于匹配和推荐好友，不会保存您的个人资料或用做其他用途",
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS).subscribe(granted -> {
            if (context instanceof AppBaseActivity) {
                ((AppBaseActivity) context).setInterceptFlag(false);
            }
            if (granted) {
                uploadContacts(context);
            }
        });
    }

    /**
     * Offers three ways to add a member to a department. The first opens AddUserActivity; the
     * other two open SelectPersonActivity with fixed launch arguments.
     */
    public static void showAddUserDialog(Context context, long orgId, long deptId, String deptName) {
        List<String> items = new ArrayList<>();
        items.add(context.getString(R.string.add_user_by_input));
        items.add(context.getString(R.string.add_user_by_phone));
        items.add(context.getString(R.string.add_user_by_contacts));

        dialog = new ListDialog(context, items.toArray(new String[]{}));
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        AddUserActivity.start(context, orgId, deptId, deptName);
                        break;
                    case 1:
                        SelectPersonActivity.launchForAddToDept(context, 20, 1024, 50, 1, 4, orgId, deptId, deptName);
                        break;
                    case 2:
                        SelectPersonActivity.launchForAddToDept(context, 20, 2, 50, 1, 17, orgId, deptId, deptName);
                        break;
                }
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Runs on a background thread. When hasSystemContact reports no system contact, a one-entry
     * list is passed to the umeet source's saveContacts along with the logo resource.
     */
    public static void uploadContacts(Activity context) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (!ServiceLocator.getInstance().getContactsDbManager().hasSystemContact(context, "")) {
                    ArrayList<String> phones = new ArrayList<>();
                    phones.add("");
                    AppDataManager.getInstance().getUmeetSource().saveContacts(phones, R.mipmap.logo);
                }
            }
        });
    }

    /**
     * Removes at most one entry from list, the first that matches curvo, and then stops. A
     * non-zero userId match is tried first. Under the phone bits 2, 512, 1024 or 128, an equal
     * mobile matches; under 128 without a mobile, a positive userId matches. Under bit 4, an equal
     * email matches. The list must be mutable.
     */
    public static void removeSelectedUser(List<IUserVo> list, IUserVo curvo, int filter) {
        for (int i = 0; i < list.size(); i++) {
            IUserVo vo = list.get(i);
            if (curvo.getUserId() != 0 && curvo.getUserId() == vo.getUserId()) {
                list.remove(i);
                break;
            }
            if (hasFlag2(filter) || hasFlag512(filter) || hasFlag1024(filter) || hasFlag128(filter)) {
                if (!TextUtils.isEmpty(curvo.getMobile())) {
                    if (curvo.getMobile().equals(vo.getMobile())) {
                        list.remove(i);
                        break;
                    }
                } else {
                    if (hasFlag128(filter)) {
                        if (curvo.getUserId() > 0 && curvo.getUserId() == vo.getUserId()) {
                            list.remove(i);
                            break;
                        }
                    }
                }
            }
            if (hasFlag4(filter)) {
                if (!TextUtils.isEmpty(curvo.getEmail()) && curvo.getEmail().equals(vo.getEmail())) {
                    list.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Stores vo under every key that isUserInMap and removeUserFromMap may look up: uid for
     * positive userIds, mobile under the phone bits, and email under bit 4. One person can sit
     * under several keys, so the map's size is not a head count.
     */
    public static void putUserIntoMap(int filter, Map<String, IUserVo> map, IUserVo vo) {
        if (vo.getUserId() > 0) {
            map.put(vo.getUid(), vo);
        }

        if (hasFlag2(filter) || hasFlag512(filter) || hasFlag1024(filter) || hasFlag128(filter)) {
            if (!TextUtils.isEmpty(vo.getMobile())) {
                map.put(vo.getMobile(), vo);
            } else if (hasFlag128(filter) && vo.getUserId() > 0) {
                map.put(vo.getUid(), vo);
            }
        }

        if (hasFlag4(filter)) {
            if (!TextUtils.isEmpty(vo.getEmail())) {
                map.put(vo.getEmail(), vo);
            }
        }
    }

    /**
     * True when every default user is already in map or disabledMap, or could not be picked anyway
     * according to isSelectable. One pickable user missing from both maps returns false. An empty
     * defvos gives true.
     */
    public static boolean containsAllUsers(Map<String, IUserVo> map, Map<String, IUserVo> disabledMap, List<UserVo> defvos, List<IUserVo> selectedUserVos, int filter, int type) {
        for (IUserVo vo : defvos) {
            if (!isUserInMap(map, vo, filter) && !isUserInMap(disabledMap, vo, filter)) {
                if (!isSelectable(vo, selectedUserVos, filter, type)) {
                    continue;
                }
                return false;
            }
        }

        return true;
    }

    /**
     * Mirror of putUserIntoMap, so that no key for vo is left behind. The filter has to be the
     * same one used when adding.
     */
    public static void removeUserFromMap(int filter, Map<String, IUserVo> map, IUserVo vo) {
        if (vo.getUserId() > 0) {
            map.remove(vo.getUid());
        }
        if (hasFlag2(filter) || hasFlag512(filter) || hasFlag1024(filter) || hasFlag128(filter)) {
            if (!TextUtils.isEmpty(vo.getMobile())) {
                map.remove(vo.getMobile());
            } else if (hasFlag128(filter) && vo.getUserId() > 0) {
                map.remove(vo.getUid());
            }

        }
        if (hasFlag4(filter)) {
            if (!TextUtils.isEmpty(vo.getEmail())) {
                map.remove(vo.getEmail());
            }
        }
    }

    public static void putUsersIntoMap(int filter, Map<String, IUserVo> map, List<IUserVo> vos) {
        for (IUserVo vo : vos) {
            putUserIntoMap(filter, map, vo);
        }
    }

    /**
     * Looks for vo in list under the filter rules. Per entry: under bit 4, both emails must be set
     * and equal, or the entry is skipped; then a non-zero equal userId matches. The checks for
     * bits 8, 16, 4096, 32, 64 and 256 depend only on vo, so when one applies the method returns
     * false at the first entry that reaches it. Then virtual phone (2048), mobile (2, 512, 1024)
     * and the 128 rule are compared.
     */
    public static boolean isUserInList(List<IUserVo> list, IUserVo vo, int filter) {
        for (IUserVo tmp : list) {
            if (hasFlag4(filter)) {
                if (TextUtils.isEmpty(vo.getEmail()) || TextUtils.isEmpty(tmp.getEmail())) {
                    continue;
                }

                if (vo.getEmail().equals(tmp.getEmail())) {
                    return true;
                }
            }

            if (vo.getUserId() != 0 && vo.getUserId() == tmp.getUserId()) {
                return true;
            }


            if (hasFlag8(filter) && vo.isLogin()) {
                return false;
            }

            if (hasFlag16(filter) && !vo.isLogin()) {
                return false;
            }

            if (hasFlag4096(filter) && !SelectPersonActivity.yunshixunAccounts.contains(vo.getUid())) {
                return false;
            }

            if (hasFlag32(filter) && AccountManager.getInstance().isOrgManager(vo.getOrgId(), vo.getUid())) {
                return false;
            }

            if (hasFlag64(filter) && AccountManager.getInstance().isSuperAdmin(vo.getOrgId(), vo.getUid())) {
                return false;
            }

            if (hasFlag256(filter) && AccountManager.getInstance().isDeptAdmin(vo.getOrgId(), vo.getUid())) {
                return false;
            }


            // Under bit 2048, a vo with neither a virtual phone nor a positive userId returns
            // false, and equal non-empty virtual phones match.
            if (hasFlag2048(filter)) {
                if (TextUtils.isEmpty(vo.getVirtualCellPhone()) && vo.getUserId() <= 0) {
                    return false;
                }

                if (!TextUtils.isEmpty(vo.getVirtualCellPhone()) && !TextUtils.isEmpty(tmp.getVirtualCellPhone())) {
                    if (vo.getVirtualCellPhone().equals(tmp.getVirtualCellPhone())) {
                        return true;
                    }
                }
            }

            if (hasFlag2(filter)) {
                if (!hasMobile(vo, false) || !hasMobile(tmp, false)) {
                    continue;
                }

                if (vo.getMobile().equals(tmp.getMobile())) {
                    return true;
                }
            }
            if (hasFlag512(filter)) {
                if (!hasMobile(vo, true) || !hasMobile(tmp, true)) {
                    continue;
                }

                if (vo.getMobile().equals(tmp.getMobile())) {
                    return true;
                }
            }

            if (hasFlag1024(filter)) {
                if (!isValidMobile(vo) || !isValidMobile(tmp)) {
                    continue;
                }

                if (vo.getMobile().equals(tmp.getMobile())) {
                    return true;
                }
            }


            // Bit 128 compares only when both sides have a mobile, a virtual phone or a positive
            // userId. Then any one equal field matches, e.g. different mobiles but the same userId
            // 42 still match.
            if (hasFlag128(filter)) {
                if ((hasMobile(vo, false) || !TextUtils.isEmpty(vo.getVirtualCellPhone())
                        || vo.getUserId() > 0) && (hasMobile(tmp, false) || !TextUtils.isEmpty(tmp.getVirtualCellPhone())
                        || tmp.getUserId() > 0)) {

                    if (!TextUtils.isEmpty(vo.getMobile()) && !TextUtils.isEmpty(tmp.getMobile())) {
                        if (vo.getMobile().equals(tmp.getMobile())) {
                            return true;
                        }

                    }

                    if (!TextUtils.isEmpty(vo.getVirtualCellPhone()) && !TextUtils.isEmpty(tmp.getVirtualCellPhone())) {
                        if (vo.getVirtualCellPhone().equals(tmp.getVirtualCellPhone())) {
                            return true;
                        }

                    }

                    if (vo.getUserId() > 0 && tmp.getUserId() > 0) {
                        if (tmp.getUserId() == vo.getUserId()) {
                            return true;
                        }
                    }
                } else {
                    continue;
                }

            }
        }
        return false;
    }

    /**
     * Adds a call to the businesscall service's call log, subscribed on the IO scheduler. With a
     * contact name, the record is added at once. Otherwise the person is looked up by uid and
     * mobile, and the first result supplies the name and the userId (empty when unset or not
     * positive). A missing service or an empty result completes without a record.
     */
    public static io.reactivex.Completable addCallRecord(String mobile, String contactName, String uid) {
        PhoneCallApi api = com.sankuai.waimai.router.Router.getService(PhoneCallApi.class, "businesscall");
        if (api == null) {
            return io.reactivex.Completable.complete();
        }

        if (!TextUtils.isEmpty(contactName)) {
            return api.addNormalCallRecord(mobile, contactName, uid).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        }

        return AppDataManager.getInstance()
                .getContactsDataSource()
                .getPersonDetail(uid, mobile)
                .flatMapCompletable(list -> {
                    if (!CollectionUtils.isEmptyCollection(list)) {
                        final String name = !TextUtils.isEmpty(list.get(0).getName()) ? list.get(0).getName() : "";
                        return api.addNormalCallRecord(mobile, name, list.get(0).getUserId() > 0 ? list.get(0).getUserId() + "" : "");
                    }

                    return io.reactivex.Completable.complete();
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Shows the view for admin members of orgId, checked by the current user's uid, and sets it to
     * GONE otherwise.
     */
    public static void setViewVisibleForAdmin(View view, long orgId) {
        if (AccountManager.getInstance().isAdminMember(orgId, AccountManager.getInstance().getUid())) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * True when every person in list is found in defSelectedList by isUserInList under filter. An
     * empty list gives true.
     */
    public static boolean containsAllInList(List<IUserVo> defSelectedList, List<IUserVo> list, int filter) {
        for (IUserVo temp : list) {
            if (!isUserInList(defSelectedList, temp, filter)) {
                return false;
            }
        }

        return true;
    }

    /** 1 for an enterprise admin (role 0 or 5), 2 for a department admin (role 1 or 3), else 0. */
    public static int getAdminRole(long orgId, String uid) {
        List<Integer> roles = AccountManager.getInstance().getAdminRoles(orgId, uid);
        if (CollectionUtils.isEmptyCollection(roles)) {
            return 0;
        }
        if (roles.contains(0) || roles.contains(5)) {
            return 1;
        }
        return roles.contains(1) || roles.contains(3) ? 2 : 0;
    }

    /**
     * Role 1 shows the enterprise admin tag, role 2 the department admin tag, and anything else
     * hides the view. Each case sets visibility, so a reused view never keeps an earlier tag.
     */
    public static void setAdminTag(ImageView tag, long orgId, String uid) {
        int role = getAdminRole(orgId, String.valueOf(uid));
        if (role == 1) {
            tag.setVisibility(View.VISIBLE);
            tag.setImageResource(R.drawable.tag_enterprise_admin);
        } else if (role == 2) {
            tag.setVisibility(View.VISIBLE);
            tag.setImageResource(R.drawable.tag_dep_admin);
        } else {
            tag.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the call options with the caiyun title, with the online service entry and no dot.
     */
    public static void callCaiyun(Activity context) {
        callPhoneDialog(context, context.getString(R.string.phone_to_caiyun));
    }

    /**
     * Checks membership by the same keys putUserIntoMap writes. A positive userId decides by uid
     * alone and returns at once. Otherwise the mobile is used under the phone bits and the email
     * under bit 4, and a person with none of these is not found.
     */
    public static boolean isUserInMap(Map<String, IUserVo> map, IUserVo vo, int filter) {
        if (vo.getUserId() > 0) {
            return map.containsKey(vo.getUid());
        }

        if (hasFlag2(filter) || hasFlag512(filter) || hasFlag1024(filter) || hasFlag128(filter)) {
            if (!TextUtils.isEmpty(vo.getMobile())) {
                return map.containsKey(vo.getMobile());
            } else if (hasFlag128(filter) && vo.getUserId() > 0) {
                return map.containsKey(vo.getUid());
            }
        }

        if (hasFlag4(filter)) {
            if (!TextUtils.isEmpty(vo.getEmail())) {
                return map.containsKey(vo.getEmail());
            }
        }

        return false;
    }

    /**
     * Select type 1 hides the checkbox. Otherwise the box is checked when selectedBranch holds the
     * branch's tag. Both outcomes set the state, so a reused row never keeps an old check.
     */
    public static void setBranchChecked(CheckBox t, Set<String> selectedBranch, final BranchVo vo, int selectType) {
        if (selectType == 1) {
            t.setVisibility(View.GONE);
            return;
        }

        if (selectedBranch == null || selectedBranch.size() == 0) {
            t.setChecked(false);
        } else {

            if (selectedBranch.contains(vo.getTag())) {
                t.setChecked(true);
            } else {
                t.setChecked(false);
            }
        }
    }

    public static void callPhoneDialog(Activity context, String phone) {
        showCallOptionsDialog(context, phone, true, false);
    }

    /**
     * Matches by department id only. An empty list returns false at once.
     */
    public static boolean containsBranch(List<IBranchVo> selectedList, IBranchVo vo) {
        if (selectedList.size() == 0) {
            return false;
        }

        for (IBranchVo temp : selectedList) {
            if (temp.getDepartmentId() == vo.getDepartmentId()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Colours a branch row's icon and count text grey when the branch itself or one of its parents
     * is selected, and red otherwise. Rows lacking either view, or a null set, are left unchanged.
     */
    public static void updateBranchTextColor(View convertView, Set<String> selectedBranch, BranchVo vo) {
        TextView textView = (TextView) convertView.findViewById(R.id.next_icon);
        TextView textcount = (TextView) convertView.findViewById(R.id.next_text);

        if (textView == null || textcount == null || selectedBranch == null) {
            return;
        }

        if (selectedBranch.size() > 0 && (hasSelectedParent(selectedBranch, vo) || selectedBranch.contains(vo.getTag()))) {
            textView.setTextColor(AppContext.getApplication().getResources().getColor(R.color.c_gray3));
            textcount.setTextColor(AppContext.getApplication().getResources().getColor(R.color.c_gray3));
        } else {
            textView.setTextColor(AppContext.getApplication().getResources().getColor(R.color.c_a_red));
            textcount.setTextColor(AppContext.getApplication().getResources().getColor(R.color.c_a_red));
        }
    }

    /**
     * Shows a one-item list. Tapping the item calls that number through callNumber and closes the
     * dialog.
     */
    public static void showSingleItemDialog(final Activity context, String title, String item) {
        List<String> dialogItems = new ArrayList<>();
        dialogItems.add(item);
        final ListDialog dialog = new ListDialog(context, title, dialogItems);
        dialog.setItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            AvatarViewHolder.callNumber(context, item, false);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * True when every branch of newData is in list by department id. An empty newData gives true;
     * an empty list with any newData gives false.
     */
    public static boolean containsAllBranches(List<IBranchVo> list, List<IBranchVo> newData) {

        for (IBranchVo tmp : newData) {
            if (!containsBranch(list, tmp)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Sets a selector row's checkbox from list membership, and select type 1 hides it. People in
     * removeUsers are shown checked at half alpha, and the method stops there. Others get full
     * alpha back, since rows are reused, and are checked by membership in selectedUsers. With
     * selectedUsers null, the checked state is left as it was.
     */
    public static void setUserCheckedInList(CheckBox ck, IUserVo vo, List<IUserVo> selectedUsers, List<IUserVo> removeUsers, int selectType, int filter) {
        if (selectType == 1) {
            ck.setVisibility(View.GONE);
        } else {
            ck.setVisibility(View.VISIBLE);
            if (removeUsers != null && isUserInList(removeUsers, vo, filter)) {
                ck.setChecked(true);
                ck.setAlpha(0.5f);
                return;
            }
            ck.setAlpha(1.0f);

            if (selectedUsers != null) {
                if (isUserInList(selectedUsers, vo, filter)) {
                    ck.setChecked(true);
                } else {
                    ck.setChecked(false);
                }
            }
        }
    }

    /**
     * Lists phone numbers to call. The special edition shows phone_num_1 first. Next comes
     * phone_num_10086 when the user has no organization ids and showOnline is set, or else the
     * general number. Online service is added last when showOnline is set. Other editions show
     * only the general number. Tapping the online-service label opens it, and any other item dials
     * its text.
     */
    public static void showCallOptionsDialog(Activity context, String title, boolean showOnline, boolean showDot) {
        ArrayList<TextVo> items = new ArrayList<>();
        if (CommonUtils.isSpecialEdition()) {
            items.add(new TextVo(context.getString(R.string.phone_num_1), context.getString(R.string.assistant_400_time)));
            if (OrgTypeManager.getInstance().hasNoOrgIds() && showOnline) {
                items.add(new TextVo(context.getString(R.string.phone_num_10086), context.getString(R.string.assistant_10086_tiem)));
            } else {
                items.add(new TextVo(context.getString(R.string.phone_num), context.getString(R.string.assistant_400_time)));
            }
            if (showOnline) {
                TextVo online = new TextVo(context.getString(R.string.online_service), "");
                online.setShowDot(showDot);
                items.add(online);
            }
            ListDialog dialog = new ListDialog(context, title, items);
            dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    TextVo item = items.get(position);
                    if (item.getText().equals(context.getString(R.string.online_service))) {
                        openOnlineService(context);
                    } else {
                        callNumber(context, item.getText(), false);
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            items.add(new TextVo(context.getString(R.string.phone_num), context.getString(R.string.assistant_400_time)));
            ListDialog dialog = new ListDialog(context, context.getString(R.string.dialog_call_title), items);
            dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    TextVo item = items.get(position);
                    if (item.getText().equals(context.getString(R.string.online_service))) {
                        openOnlineService(context);
                    } else {
                        callNumber(context, item.getText(), false);
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Reference comparison: true only when UrlConfig.defaultLocale is the Locale.ENGLISH instance
     * itself.
     */
    public static boolean isEnglishLocale() {
        return UrlConfig.defaultLocale == Locale.ENGLISH;
    }

    /**
     * Map version of setUserCheckedInList, with the same states; membership uses isUserInMap.
     */
    public static void setUserCheckedInMap(CheckBox ck, IUserVo vo, Map<String, IUserVo> selectedUsers, Map<String, IUserVo> removeUsers, int selectType, int filter) {
        if (selectType == 1) {
            ck.setVisibility(View.GONE);
        } else {
            ck.setVisibility(View.VISIBLE);
            if (removeUsers != null && isUserInMap(removeUsers, vo, filter)) {
                ck.setChecked(true);
                ck.setAlpha(0.5f);
                return;
            }
            ck.setAlpha(1.0f);

            if (selectedUsers != null) {
                if (isUserInMap(selectedUsers, vo, filter)) {
                    ck.setChecked(true);
                } else {
                    ck.setChecked(false);
                }
            }
        }
    }

    public static void callCaiyunPhone(Activity context) {
        showCallOptionsDialog(context, context.getString(R.string.phone_to_caiyun), false, false);
    }

    /**
     * True for ids strictly between 10000 and 20000, apart from five excluded values. For example,
     * "10050" gives true, while "10003", "20000" and a non-number give false.
     */
    public static boolean isCustomServiceId(String uid) {
        try {
            long id = Long.valueOf(uid);
            return id > 10000 && id < 20000 && id != 12000 && id != 19999
                    && id != 11101 && id != 10104 && id != 10003;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Loads uri into the view with Fresco. A ResizeOptions decode size is set only when both width
     * and height are positive, which lowers memory use for large images. Passing the old
     * controller lets Fresco reuse it, and a tap retries a failed load.
     */
    public static void loadResizedImage(SimpleDraweeView view, Uri uri, int width, int height) {
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
        if (width > 0 && height > 0) {
            ResizeOptions resizeOptions = new ResizeOptions(width, height);
            builder.setResizeOptions(resizeOptions);
        }
        ImageRequest request = builder.build();
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setTapToRetryEnabled(true)
                .setOldController(view.getController())
                .build();
        view.setController(controller);
    }

    /**
     * Opens a cloud file from a message. The conversation id is parsed to look up the group, and a
     * cid that is not a number falls back to opening from the DiskVo alone.
     */
    public static void openDiskMessage(Context context, DiskMessageVo vo) {
        if (vo == null) return;
        if (vo.disk == null) return;
        try {
            DownloadFileActivity.startFromDiskMessage(context, vo, AppDataManager.getInstance().getGroupSource().getGroup(Long.valueOf(vo.cid)));
        } catch (NumberFormatException e) {
            DownloadFileActivity.startFromDiskVo(context, vo.disk);
        }
    }

    /**
     * Exact string match against six fixed ids, so leading zeros or spaces do not match.
     */
    public static boolean isSpecialServiceId(String uid) {
        return uid.equals("10100")
                || uid.equals("10102")
                || uid.equals("10109")
                || uid.equals("10107")
                || uid.equals("10115")
                || uid.equals("10103");
    }

    /**
     * Enterprise roles 0 or 5 show the enterprise tag in any department. Roles 1 or 3 show the
     * department tag only when the admin's deptIds contain deptId. Everything else hides the tag.
     */
    public static void setAdminTagForDept(ImageView tag, long orgId, long deptId, String uid) {
        AdminInfo adminVo = AccountManager.getInstance().getAdminInfo(orgId, uid);

        if (adminVo != null) {
            List<Integer> types = adminVo.getRoles();
            if (!CollectionUtils.isEmptyCollection(types) && (types.contains(0) || types.contains(5))) {
                tag.setVisibility(View.VISIBLE);
                tag.setImageResource(R.drawable.tag_enterprise_admin);
                return;
            }
            if (!CollectionUtils.isEmptyCollection(types) && (types.contains(3) || types.contains(1))
                    && adminVo.getDeptIds() != null && adminVo.getDeptIds().contains(deptId)) {
                tag.setVisibility(View.VISIBLE);
                tag.setImageResource(R.drawable.tag_dep_admin);
                return;
            }
        }
        tag.setVisibility(View.GONE);
    }

    /**
     * True when a parent department of vo, other than vo itself, is selected. Tags are
     * orgId-deptId strings: for orgId 9 and parentIds "3,7", the set is checked for "9-3" and
     * "9-7". Non-numeric parts are skipped by the catch.
     */
    public static boolean hasSelectedParent(Set<String> selectedDepts, BranchVo vo) {
        if (selectedDepts == null || selectedDepts.size() == 0) {
            return false;
        }

        if (TextUtils.isEmpty(vo.parentIds)) {
            return false;
        }

        String[] parents = vo.parentIds.split(",");
        if (parents == null || parents.length <= 0) {
            return false;
        }
        for (String parent : parents) {
            String tag = vo.orgId + "-" + parent;
            try {
                long parentDeptId = Long.valueOf(parent);

                if (selectedDepts.contains(tag)) {
                    //如果是被选中的,并且选择的不是自己
                    if (parentDeptId != vo.departmentId) {
                        return true;
                    }
                }
            } catch (Exception e) {

            }
        }
        return false;
    }

    /**
     * Loads a chat image. hasAuth signs the URL. Otherwise fileType=0 is added, which signs it as
     * well. Static mode forces a still image and allows local thumbnail previews, while dynamic
     * mode plays animations automatically.
     */
    public static void loadImage(String url, boolean hasAuth, SimpleDraweeView view, boolean dynamic) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (hasAuth) {
            url = appendAuthParams(url);
        } else {
            url = appendFileTypeZero(url);
        }

        Uri uri = Uri.parse(url);

        // The placeholder is set before the request, so it shows until the image arrives.
        view.getHierarchy().setPlaceholderImage(R.drawable.chat_picture_holder);
        ImageRequest request;
        if (!dynamic) {
            ImageDecodeOptionsBuilder iMageDecodeOptionsBuilder = new ImageDecodeOptionsBuilder();

            iMageDecodeOptionsBuilder.setForceStaticImage(true);

            ImageDecodeOptions imageDecodeOptions = new ImageDecodeOptions(iMageDecodeOptionsBuilder);
            ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
            request = requestBuilder.setImageDecodeOptions(imageDecodeOptions).setLocalThumbnailPreviewsEnabled(true).build();
        } else {
            request = ImageRequestBuilder.newBuilderWithSource(uri).build();
        }

        DraweeController controller = Fresco.newDraweeControllerBuilder().
                setImageRequest(request).setAutoPlayAnimations(dynamic).build();
        view.setController(controller);
    }

    /**
     * Marks every queued message as shown by adding its id to has_show_bida_mid, then clears the
     * queue. The saved copy is cleared even when the in-memory queue was empty.
     */
    public static void clearBidaMessages() {
        if (bidaMessages.size() > 0) {
            String temp = PrefsHelper.getInstance().getString("has_show_bida_mid");

            List<Long> mids = null;
            if (!TextUtils.isEmpty(temp)) {
                mids = (List<Long>) JsonUtils.fromJsonType(temp, new TypeToken<List<Long>>() {
                }.getType());
            }

            if (mids == null) {
                mids = new ArrayList<>();
            }

            for (MessageVo m : bidaMessages.values()) {
                mids.add(m.messageId);
            }

            // The shown-id list only grows. addBidaMessage reads it to skip those ids.
            PrefsHelper.getInstance().putString2("has_show_bida_mid", JsonUtils.toJson(mids));

            bidaMessages.clear();
        }

        PrefsHelper.getInstance().putString2("show_bida_dialog", "");
    }

    /**
     * A person found in defvos by user id is greyed out with no suffix and stays unpickable.
     * Everyone else goes through bindUserView's filter checks.
     */
    public static void setUserViewState(CheckBox ck, AvatarImageView avatar, TextView name, UserVo vo, List<IUserVo> defvos, int max, int filter) {
        boolean disabled = false;
        if (defvos != null && defvos.size() > 0) {
            for (IUserVo defV : defvos) {
                if (defV.getUserId() == vo.uid) {
                    String disabledSuffix = "";
                    setDisabledUserText(vo.name, disabledSuffix, name, avatar, ck);
                    disabled = true;
                    break;
                }
            }
        }

        if (!disabled) {
            bindUserView(ck, avatar, name, vo, max, filter);
        }
    }

    /**
     * Builds a DiskVo from cloud-file JSON. Type 1 keeps only code, md5 and type. Other types read
     * the newer fields when nid is set, falling back from uid to userId. Without nid, the JSON is
     * read again in the older CloudFile shape, which supplies only fid and uid.
     */
    private static DiskVo buildDiskVo(String originUrl, long fileSize) {
        CloudFileNew cloudFile = JsonUtils.fromJson(originUrl, CloudFileNew.class);

        if (cloudFile.getType() == 1) {
            DiskVo result = new DiskVo();
            result.setCode(cloudFile.getCode());
            result.setFileSize(fileSize);
            result.setMd5(cloudFile.getMd5());
            result.setType(cloudFile.getType());
            return result;
        } else {
            String fid;
            String uid;
            String code = null;
            String md5 = null;
            String orgId = null;

            if (TextUtils.isEmpty(cloudFile.getNid())) {
                CloudFile oldCloudFile = JsonUtils.fromJson(originUrl, CloudFile.class);
                fid = oldCloudFile.getFid();
                uid = oldCloudFile.getUid();
            } else {
                fid = cloudFile.getNid();
                uid = cloudFile.getUid();
                if (TextUtils.isEmpty(uid)) {
                    uid = cloudFile.getUserId();
                }

                code = cloudFile.getCode();
                orgId = cloudFile.getOrgId();
                md5 = cloudFile.getMd5();
            }

            if (cloudFile != null) {
                DiskVo result = new DiskVo();
                result.setFileId(fid);
                result.setUserId(uid);
                result.setCode(code);
                result.setOrgId(orgId);
                result.setFileSize(fileSize);
                result.setMd5(md5);

                return result;
            }
        }

        return null;
    }


    /** A mainland mobile number: 11 digits starting with 1. */
    private static boolean isValidMobile(IUserVo vo) {
        String mobile = vo.getMobile();
        return !TextUtils.isEmpty(mobile) && mobile.matches("1\\d{10}");
    }

    /** Greys out a person that can't be picked: the suffix tells why. */
    public static void setDisabledUserText(String name, String suffix, TextView nameView, AvatarImageView avatar, CheckBox ck) {
        nameView.setText(TextUtils.isEmpty(suffix) ? name : name + suffix);
        nameView.setTextColor(AppContext.getApplication().getResources().getColor(R.color.c_gray3));
        avatar.setAlpha(0.5f);
        ck.setEnabled(false);
    }

    /**
     * Greys out the row with the no_phone suffix when the mobile is not an 11-digit number
     * starting with 1.
     */
    private static boolean checkMobileValid(IUserVo vo, TextView name, AvatarImageView avatar, CheckBox ck) {
        if (!isValidMobile(vo)) {
            setDisabledUserText(vo.getName() + "  ", AppContext.getApplication().getString(R.string.no_phone), name, avatar, ck);
            return false;
        }
        return true;
    }

    /** Calls the number; the app asks for the call permission first where it must. */
    public static void callNumber(Activity context, String phone, boolean addRecord) {
        AppUtils.callPhoneWithPermission(context, phone, null, null);
    }

    /**
     * Any non-empty mobile counts, except that with withPermission a registered person (userId
     * above 0) also needs isShowPhone for their organization. Entries that are not registered need
     * only the number.
     */
    private static boolean hasMobile(IUserVo vo, boolean withPermission) {
        if (TextUtils.isEmpty(vo.getMobile())) {
            return false;
        }

        if (withPermission && vo.getUserId() > 0) {
            if (AccountManager.getInstance().isShowPhone(vo.getOrgId(), vo.getUid())) {
                return true;
            }

            return false;
        }

        return true;
    }


    /**
     * Greys out the row with no_phone when the mobile is empty. With forced, a registered person
     * whose number the viewer may not see gets hide_phone instead. Returns whether the row may
     * stay active.
     */
    private static boolean checkMobileVisible(IUserVo vo, TextView name, AvatarImageView avatar, CheckBox ck, boolean forced) {
        if (TextUtils.isEmpty(vo.getMobile())) {
            String disabledSuffix = AppContext.getApplication().getString(R.string.no_phone);
            setDisabledUserText(vo.getName() + "  ", disabledSuffix, name, avatar, ck);
            return false;
        }

        if (forced && (vo.getUserId() > 0)) {
            if (!AccountManager.getInstance().isShowPhone(vo.getOrgId(), vo.getUid())) {
                String disabledSuffix = AppContext.getApplication().getString(R.string.hide_phone);
                setDisabledUserText(vo.getName() + "  ", disabledSuffix, name, avatar, ck);
                return false;
            }
        }

        return true;
    }

    /**
     * Binds a selector row and greys it out on the first filter rule it fails. max 0 only sets the
     * name and leaves the checkbox and avatar as they were. The order decides which suffix shows
     * when several rules fail, e.g. under bits 2 and 4 a person missing both shows no_phone. The
     * last lines fully enable the row, which reused rows need.
     */
    public static void bindUserView(CheckBox ck, AvatarImageView avatar, TextView name, IUserVo vo, int max, int filter) {
        String disabledSuffix = "";

        if (max == 0) {
            name.setText(vo.getName());
            return;
        }

        if (hasFlag2(filter)) {

            if (!checkMobileVisible(vo, name, avatar, ck, false)) {
                return;
            }
        }

        if (hasFlag512(filter)) {
            if (!checkMobileVisible(vo, name, avatar, ck, true)) {
                return;
            }
        }

        if (hasFlag1024(filter)) {

            if (!checkMobileValid(vo, name, avatar, ck)) {
                return;
            }
        }

        // Bit 128 only checks people without a virtual phone. For a registered person with no
        // mobile, checkMobileVisible greys the row but the return is skipped, and the final steps
        // below enable it again.
        if (hasFlag128(filter)) {
            if (TextUtils.isEmpty(vo.getVirtualCellPhone())) {
                if (!checkMobileVisible(vo, name, avatar, ck, false) && vo.getUserId() <= 0) {
                    return;
                }
            }
        }

        // Bit 2048 needs a virtual phone and greys the row without a suffix when there is none.
        if (hasFlag2048(filter)) {
            if (TextUtils.isEmpty(vo.getVirtualCellPhone())) {
                setDisabledUserText(vo.getName(), disabledSuffix, name, avatar, ck);
                return;
            }
        }

        if (hasFlag8(filter)) {
            if (vo.isLogin()) {
                disabledSuffix = AppContext.getApplication().getString(R.string.has_logined);
                setDisabledUserText(vo.getName() + "  ", disabledSuffix, name, avatar, ck);
                return;
            }
        }

        // The suffix here is a fixed Chinese text rather than a string resource, so it does not
        // follow the app's locale.
        if (hasFlag4096(filter) && !SelectPersonActivity.yunshixunAccounts.contains(vo.getUid())) {
            disabledSuffix = "(未开通云视讯)";
            setDisabledUserText(vo.getName() + "  ", disabledSuffix, name, avatar, ck);
            return;
        }

        if (hasFlag16(filter)) {
            if (!vo.isLogin()) {
                disabledSuffix = "";
                setDisabledUserText(vo.getName(), disabledSuffix, name, avatar, ck);
                return;
            }
        }

        if (hasFlag32(filter)) {

            if (AccountManager.getInstance().isOrgManager(vo.getOrgId(), vo.getUid())) {
                disabledSuffix = AppContext.getApplication().getString(R.string.has_managed);
                setDisabledUserText(vo.getName() + "  ", disabledSuffix, name, avatar, ck);
                return;
            }
        }

        if (hasFlag4(filter)) {

            if (TextUtils.isEmpty(vo.getEmail())) {
                disabledSuffix = AppContext.getApplication().getString(R.string.no_email);
                setDisabledUserText(vo.getName() + "  ", disabledSuffix, name, avatar, ck);
                return;
            }
        }

        if (hasFlag64(filter)) {

            if (AccountManager.getInstance().isSuperAdmin(vo.getOrgId(), vo.getUid())) {
                setDisabledUserText(vo.getName(), disabledSuffix, name, avatar, ck);
                return;
            }
        }

        if (hasFlag256(filter)) {

            if (AccountManager.getInstance().isDeptAdmin(vo.getOrgId(), vo.getUid())) {
                setDisabledUserText(vo.getName(), disabledSuffix, name, avatar, ck);
                return;
            }
        }

        if (isSingleOrDoubleMode(filter == filter ? max == max ? filterCheckType(filter) : 0 : 0)) {
        }

        // Resetting enabled, alpha and colour undoes any grey-out left on a reused row.
        ck.setEnabled(true);
        avatar.setAlpha(1.0f);
        name.setTextColor(AppContext.getApplication().getResources().getColor(R.color.s_text_main_color));

        name.setText(vo.getName());
    }
}
