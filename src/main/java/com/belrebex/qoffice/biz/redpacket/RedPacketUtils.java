/*
 * Static helpers for red-packet amounts, type labels and the stored account info. Amounts move
 * between yuan text, integer fen and a formatted string. The account info is stored as JSON under
 * one preference key; saveAliInfo writes it and getAliInfo reads it back, so both must keep the
 * same key and type.
 */
package com.belrebex.qoffice.biz.redpacket;

import android.text.TextUtils;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.component.AppContext;
import com.belrebex.qoffice.biz.redpacket.model.AliInfoVO;
import com.belrebex.sdcy.R;

import java.math.BigDecimal;

public class RedPacketUtils {

    public static String formatMoney(long cent) {
        // Dividing by 100f gives yuan as a float before the string resource formats it, e.g. 1250
        // becomes 12.5.
        return AppContext.getApplication().getString(R.string.red_packet_money_1, cent / 100f);
    }

    public static void saveAliInfo(AliInfoVO aliInfo) {
        PrefsHelper.getInstance().putString2("red_packet_user_info", CommonUtils.toJson(aliInfo));
    }

    /**
     * 解析字符串中的元到分
     */
    public static int parseYuanToFen(String yuanStr) {
        if (TextUtils.isEmpty(yuanStr)) {
            return 0;
        }
        // Scaling by 100 is exact in BigDecimal, and intValue then drops any fraction of a fen, so
        // "12.345" gives 1234. Text that is not a number makes the BigDecimal constructor throw
        // NumberFormatException.
        return new BigDecimal(yuanStr).multiply(new BigDecimal(100)).intValue();
    }

    public static AliInfoVO getAliInfo() {

        return PrefsHelper.getInstance().getJson("red_packet_user_info", AliInfoVO.class);
    }

    public static String getPacketTypeName(int type) {
        switch (type) {
            case 1:
                return "个人红包";
            case 2:
                return "拼手气红包";
            case 3:
                return "专属红包";
            case 4:
                return "位置红包";
        }
        // Types other than 1 to 4 get an empty label.
        return "";
    }
}
