/*
 * Maps integer visit status and verification-type codes to colors, label strings and TextView
 * styling. Each method is a static, stateless switch over the code that resolves colors and
 * strings from the given Context's resources. Unknown codes fall back to red, to an empty label,
 * or to no change at all.
 */
package com.belrebex.qoffice.visit;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrebex.sdcy.R;

public class VisitStatusHelper {


    /**
     * Codes 1 and 2 share yellow, 5 and 6 share gray2, and 4 is green. Every other value,
     * including 0, 3 and negatives, lands in the red default.
     */
    public static int getStatusColor(Context context, int status) {
        switch (status) {
            case 1:
            case 2:
                return ContextCompat.getColor(context, R.color.c_a_yellow);
            case 4:
                return ContextCompat.getColor(context, R.color.c_a_green);
            case 5:
            case 6:
                return ContextCompat.getColor(context, R.color.c_gray2);
            default:
                return ContextCompat.getColor(context, R.color.c_a_red);
        }
    }

    /**
     * Only codes 0, 1 and 2 touch the view, setting fixed literal text rather than string
     * resources, plus a color. Any other code leaves the TextView's text and color as they were,
     * so a reused view keeps its earlier state.
     */
    public static void setStatusText(int status, TextView tView, Context context) {
        switch (status) {
            case 0:
                tView.setText("未提交");
                tView.setTextColor(context.getResources().getColor(R.color.c_gray4));
                break;
            case 1:
                tView.setText("待验证");
                tView.setTextColor(context.getResources().getColor(R.color.c_brand));
                break;
            case 2:
                tView.setText("已通过");
                tView.setTextColor(context.getResources().getColor(R.color.c_gray5));
                break;
            default:
                break;
        }
    }

    /**
     * Codes 0 to 6 map to string resources. Out-of-range codes return an empty string, not null,
     * so callers can set the result directly.
     */
    public static String getStatusLabel(Context context, int status) {
        String label;
        switch (status) {
            case 0:
                label = context.getResources().getString(R.string.visit_type_approve_not_submit);
                break;
            case 1:
                label = context.getResources().getString(R.string.visit_type_waiting_for_visit);
                break;
            case 2:
                label = context.getResources().getString(R.string.visit_type_approving);
                break;
            case 3:
                label = context.getResources().getString(R.string.visit_type_approve_not_pass);
                break;
            case 4:
                label = context.getResources().getString(R.string.visit_type_visited);
                break;
            case 5:
                label = context.getResources().getString(R.string.visit_type_out_of_date);
                break;
            case 6:
                label = context.getResources().getString(R.string.visit_type_canceled);
                break;
            default:
                label = "";
        }
        return label;
    }

    /**
     * Verify types 0, 1 and 2 get fixed literal labels, and anything else gets an empty string.
     */
    public static String getVerifyTypeLabel(int verifyType) {
        switch (verifyType) {
            case 0:
                return "短信验证码";
            case 1:
                return "人脸识别验证";
            case 2:
                return "身份证验证";
            default:
                return "";
        }
    }

}
