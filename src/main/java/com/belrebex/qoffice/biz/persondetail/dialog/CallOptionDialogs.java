/*
 * Builds and shows the call-option and copy dialogs of the person detail screen. Each option list
 * is a set of display strings. A click handler compares the chosen string with known resource
 * strings and routes it to PersonDetailActions (copy, sendSms or callSinglePhone). Any entry that
 * matches none of them is treated as an IP-prefixed choice, and the digits taken from its text
 * become the prefix argument. showDetailDialog feeds string arrays into showOptionsDialog, while
 * showCallMenu and show2cCall build BaseDialog items. The class keeps no state, and every method
 * needs an Activity or Context to resolve strings.
 */
package com.belrebex.qoffice.biz.persondetail.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.AdapterView;

import com.belrebex.base.analytics.event.EventIds;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.core.widget.dialog.BaseDialog;
import com.belrebex.base.core.widget.dialog.ClickableItem;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DeviceUtils;
import com.belrebex.component.util.ToastUtils;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.contacts.cache.RemindDetailView;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import app.avatar.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CallOptionDialogs {


    /**
     * Delegates to showDetailDialog with isVirtual fixed to true and the other arguments passed
     * through in the same order.
     */
    public static void showVirtualDetailDialog(Activity activity, String number, boolean isWirelessNumber, String remark, String name) {
        showDetailDialog(activity, number, true, isWirelessNumber, remark, name);
    }

    /**
     * Picks one of four string arrays from the two flags, runs it through
     * AppUtils.prependIpNumbers with the current-device label, and shows the result through
     * showOptionsDialog.
     */
    public static void showDetailDialog(final Activity activity, final String number, boolean isVirtual, boolean isWirelessNumber, String remark, String name) {
        ArrayList<BaseDialog.Builder.Item2> ipOptions = new ArrayList<>();
        String currentDevice = activity.getResources().getString(R.string.current_device_to_call);
        String[] origData;
        if (isVirtual) {
            origData = activity.getResources().getStringArray(isWirelessNumber ? R.array.detail_dialog_array_virtual : R.array.detail_dialog_array_virtual_nomsn);
            // The last argument is 2 for a wireless number and 1 otherwise here, and 3 or 2 in the
            // non-virtual branch, so it is one higher for wireless numbers and one higher for the
            // non-virtual arrays.
            origData = AppUtils.prependIpNumbers(origData, currentDevice, ipOptions, isWirelessNumber ? 2 : 1);
        } else {
            origData = activity.getResources().getStringArray(isWirelessNumber ? R.array.detail_dialog_array : R.array.detail_dialog_array_nomsn);
            origData = AppUtils.prependIpNumbers(origData, currentDevice, ipOptions, isWirelessNumber ? 3 : 2);
        }
        showOptionsDialog(activity, origData, number, name, isVirtual, remark, currentDevice);
    }

    /**
     * Wraps each string in a ClickableItem, keeping the order of origData as the display order.
     * The action is chosen only at click time, by comparing the captured string with resource
     * strings.
     */
    public static void showOptionsDialog(final Activity activity, String[] origData, final String number, final String text, final boolean isVirtual, final String remark, final String currentDevice) {
        List<ClickableItem> items = new ArrayList();
        for (String item : origData) {
            ClickableItem clickableItem = new ClickableItem() {

                @Override
                public void onClick() {
                    // The cancel entry returns without any action here.
                    if (activity.getString(R.string.dialog_cancle).equals(item)) {
                        return;
                    } else if (activity.getString(R.string.copy).equals(item)) {
                        DeviceUtils.copyToClipboard(number);
                        ToastUtils.showTextToast(activity, activity.getString(R.string.copy_success));
                    } else if (activity.getString(R.string.guide_msg).equals(item)) {
                        PersonDetailActions.copyText(activity, number);
                    } else if (activity.getString(R.string.current_device_to_call).equals(item)) {
                        TextUtil.isNullText(text);
                        PersonDetailActions.sendSms(activity, "", number, remark, text);
                    } else if (activity.getString(R.string.binesscall).equals(item)) {
                        PersonDetailActions.callSinglePhone(activity, null, number, text, remark);
                    } else {

                        // The prefix is taken from getLabel(), so the suffix is already removed.
                        // The try also covers the first sendSms, so any exception, whether from
                        // extraction or from that call, leads to one more call with an empty
                        // prefix.
                        try {
                            String msn = PersonDetailActions.extractDigits(getLabel());

                            PersonDetailActions.sendSms(activity, msn, number, remark, text);

                        } catch (Exception e) {
                            PersonDetailActions.sendSms(activity, "", number, remark, text);
                        }
                    }
                }

                @Override
                public String getLabel() {
                    // The suffix "（自费）" is removed only from entries that start with the
                    // current-device string and are longer than it. For example, if that string is
                    // S, the entry S + "12（自费）" gives S + "12", while S alone or an unrelated
                    // entry is returned unchanged.
                    String label = item;
                    if (null != label && label.length() > activity.getString(R.string.current_device_to_call).length()
                            && item.startsWith(activity.getString(R.string.current_device_to_call))) {
                        label = item.replace("（自费）", "");
                    }
                    return label;
                }
            };
            items.add(clickableItem);
        }

        ListDialog dialog = new ListDialog(activity, items, true);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Builds the menu in a fixed order. The short-number entry appears only when realNumber is
     * non-empty and the catalog is wireless. The virtual-number entry appears when
     * realNumberCatalog is non-empty. The current-device entry is always added, the business-call
     * entry only when original is true, and then one entry follows per IP prefix.
     */
    public static void showCallMenu(Activity activity, String mobile, String contactName,String destination, String catalog,
                                    String realNumber,String realNumberCatalog, boolean original) {
        final List<BaseDialog.Builder.Item2> items = new ArrayList<>();
        boolean isWirelessNumber = AppDataManager.getInstance().getContactsDataSource().isWirelessNumber(catalog);
        if (!TextUtils.isEmpty(realNumber) && isWirelessNumber) {
            items.add(new BaseDialog.Builder.Item2(activity.getString(R.string.call_short_num), activity.getString(R.string.icon_font_wuxianliang)));
        }
        if (!TextUtils.isEmpty(realNumberCatalog)) {
            items.add(new BaseDialog.Builder.Item2(activity.getString(R.string.call_virtual_num), ""));
        }
        items.add(new BaseDialog.Builder.Item2(activity.getString(R.string.current_device_to_call), ""));
        if (original) {
            items.add(new BaseDialog.Builder.Item2(activity.getString(R.string.binesscall), ""));
        }

        // This label is only the input to getIpPrefixNumbers; the click handler declares its own
        // local hint from the tapped item.
        final String hint = activity.getString(R.string.current_device_to_call);

        ArrayList<String> ipPrefixNumbers = AppUtils.getIpPrefixNumbers(hint);
        if (CollectionUtils.isNotEmptyCollection(ipPrefixNumbers)) {
            for (String ipPrefixNumber : ipPrefixNumbers) {
                items.add(new BaseDialog.Builder.Item2(ipPrefixNumber, ""));
            }
        }

        new BaseDialog.Builder(activity)
                .create(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialolg, int which) {
                        // which indexes the same list that was built above, so positions line up
                        // with the display order.
                        String hint = items.get(which).text;
                        if (hint.equals(activity.getString(R.string.current_device_to_call))) {
                            DotClickReporter.report(EventIds.CALL_CURRENT_DEVICE);
                            // Calls destination, with mobile and contactName filling the last two
                            // argument slots, as in every sendSms call of this method.
                            PersonDetailActions.sendSms(activity, "", destination, mobile, contactName);
                        } else if (hint.equals(activity.getString(R.string.call_short_num))) {
                            PersonDetailActions.sendSms(activity, "", realNumber, mobile, contactName);
                        } else if(hint.equals(activity.getString(R.string.call_virtual_num))) {
                            // The virtual entry calls realNumberCatalog, the same value whose
                            // emptiness decided whether the entry was shown.
                            PersonDetailActions.sendSms(activity, "", realNumberCatalog, mobile, contactName);
                        } else if (hint.equals(activity.getString(R.string.binesscall))) {
                            DotClickReporter.report(EventIds.CALL_BUSINESS);
                            PersonDetailActions.callSinglePhone(activity, null, destination, contactName, mobile);
                        } else {
                            // IP-prefix entries use the digits of their text as the prefix. As
                            // above, an exception retries with an empty prefix.
                            try {
                                String msn = PersonDetailActions.extractDigits(hint);
                                PersonDetailActions.sendSms(activity, msn, destination, mobile, contactName);
                            } catch (Exception e) {
                                PersonDetailActions.sendSms(activity, "", destination, mobile, contactName);
                            }
                        }
                        // The dialog is dismissed after every branch, including the fallback path.
                        dialolg.dismiss();
                    }
                })
                .show();
    }

    /**
     * The wireless check runs on shortNumber and only decides the second value of the short-number
     * entry. mobile is the number that is actually passed on.
     */
    public static void callWithWirelessCheck(final Activity activity, String contactId, String recipientType, String shortNumber, String mobile) {
        boolean isWirelessNumber = AppDataManager.getInstance().getContactsDataSource().isWirelessNumber(shortNumber);
        show2cCall(activity, contactId, recipientType, mobile, activity.getString(R.string.call_short_num), isWirelessNumber ? activity.getString(R.string.icon_font_wuxianliang) : "");
    }

    public static void show2cCall(Activity activity, final String contactId, String recipientType, final String mobile, String shortNumHint, String virtualNumber) {

        // When the "IpState" preference is false, or unset, the dialog is skipped and the call
        // goes straight out with an empty prefix.
        boolean hit = PrefsHelper.getInstance().getBooleanWithDefault("IpState", false);
        if (!hit) {
            PersonDetailActions.sendSms(activity, "", mobile,contactId, String.valueOf(recipientType));
            // The notifyCornet completable is moved onto IO schedulers and subscribed with no
            // handlers, so the method returns without waiting for it.
            RemindDetailView.getInstance().notifyCornet(mobile).compose(RxSchedulers.applyIoCompletable()).subscribe();
            return;
        }

        final List<BaseDialog.Builder.Item2> items = new ArrayList<>();
        // The short-number entry always comes first, followed by the IP-prefix entries.
        items.add(new BaseDialog.Builder.Item2(shortNumHint, virtualNumber));
        ArrayList<String> ipPrefixNumbers = AppUtils.getIpPrefixNumbers(shortNumHint);
        if (CollectionUtils.isNotEmptyCollection(ipPrefixNumbers)) {
            for (String ipPrefixNumber : ipPrefixNumbers) {
                items.add(new BaseDialog.Builder.Item2(ipPrefixNumber, ""));
            }
        }
        new BaseDialog.Builder(activity).
                create(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialolg, int which) {
                        String hint = items.get(which).text;
                        // The match uses the call_short_num resource, not shortNumHint.
                        // callWithWirelessCheck passes that same string, so its first entry lands
                        // in this branch.
                        if (hint.equals(activity.getString(R.string.call_short_num))) {
                            PersonDetailActions.sendSms(activity, "", mobile, contactId, recipientType);
                        } else {
                            try {
                                String msn = PersonDetailActions.extractDigits(hint);
                                PersonDetailActions.sendSms(activity, msn, mobile, contactId, recipientType);
                            } catch (Exception e) {
                                PersonDetailActions.sendSms(activity, "", mobile, contactId, recipientType);
                            }
                        }
                        // Runs after every choice, before the dialog is dismissed, matching the
                        // no-dialog path.
                        RemindDetailView.getInstance().notifyCornet(mobile).compose(RxSchedulers.applyIoCompletable()).subscribe();
                        dialolg.dismiss();
                    }
                }).show();
    }


    /**
     * Shows a list with a single copy entry that puts phone on the clipboard and shows a toast.
     */
    public static void showCopyDialog(final Context context, final String phone) {
        ArrayList<ClickableItem> items = new ArrayList<>();
        ClickableItem clickableItem = new ClickableItem() {


            @Override
            public void onClick() {
                DeviceUtils.copyToClipboard(phone);
                ToastUtils.showTextToast(context, context.getString(R.string.copy_success));
            }

            @Override
            public String getLabel() {
                return context.getString(R.string.copy);
            }
        };
        items.add(clickableItem);

        ListDialog dialog = new ListDialog(context, items, true);

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    /**
     * Resolves the varargs string resource ids in order. A click dismisses the dialog first and
     * then forwards to the listener. With a null listener a click only dismisses, and with no ids
     * an empty list is shown.
     */
    public static void showItemDialog(Context context, AdapterView.OnItemClickListener listener, int... stringItems) {
        List<String> items = new ArrayList<>();
        for (int stringItem : stringItems) {
            items.add(context.getString(stringItem));
        }
        ListDialog listDialog = new ListDialog(context, items);

        listDialog.setItemClickListener((parent, view, position, id) -> {
            listDialog.dismiss();
            if (listener != null) {
                listener.onItemClick(parent, view, position, id);
            }
        });

        listDialog.show();
    }
}
