/*
 * Base for person detail pages. It reads the person's name and uid from a hosting
 * PersonDetailActivity and passes them to the call, message, mail, SMS and copy helpers.
 * Subclasses set actionClickListener on icon views whose tag holds the number or address.
 */
package com.belrebex.qoffice.biz.persondetail.fragment;

import android.view.View;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.qoffice.biz.persondetail.activity.PersonDetailActivity;
import com.belrebex.qoffice.biz.persondetail.dialog.CallOptionDialogs;
import com.belrebex.qoffice.biz.persondetail.dialog.PersonDetailActions;
import com.belrebex.sdcy.R;

public class PersonDetailBaseFragment extends BaseFragment {

    /**
     * Returns an empty string when the fragment is detached or hosted by another activity;
     * getPersonUid does the same.
     */
    public String getPersonName() {

        if (getBaseActivity() != null && getBaseActivity() instanceof PersonDetailActivity)
        {
            return ((PersonDetailActivity)getBaseActivity()).getName();
        }
        else
            return "";
    }

    public String getPersonUid() {

        if (getBaseActivity() != null && getBaseActivity() instanceof PersonDetailActivity)
        {
            return ((PersonDetailActivity)getBaseActivity()).getUid();
        }
        else
            return "";
    }

    protected void showPhoneActions(String number, boolean isMobile, boolean keyboard) {
        CallOptionDialogs.showDetailDialog(getBaseActivity(), number, isMobile, keyboard, getPersonName(), getPersonUid());
    }

    protected void showMessageActions(String number, boolean isMobile) {
        CallOptionDialogs.showVirtualDetailDialog(getBaseActivity(), number, isMobile, getPersonName(), getPersonUid());
    }

    /**
     * The view id picks the action, and the tag, turned into text with toString, supplies the
     * number or address. A missing tag gives an empty string, and other ids do nothing.
     */
    protected View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            String strTag = "";
            if (v.getTag() != null) {
                strTag = v.getTag().toString();
            }
            switch (v.getId()) {
                case R.id.img_mail:
                    PersonDetailActions.composeMail(getBaseActivity(), getPersonName(), strTag);
                    break;

                case R.id.img_mobile:
                    PersonDetailActions.sendSms(getBaseActivity(), "", strTag, getPersonName(), getPersonUid());
                    break;

                case R.id.img_msn:
                    PersonDetailActions.copyText(getBaseActivity(), strTag);
                    break;
            }
        }
    };
}
