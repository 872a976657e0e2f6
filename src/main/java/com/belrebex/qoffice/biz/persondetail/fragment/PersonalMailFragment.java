/*
 * Shows one mail address passed under "mail" in the arguments. Tapping the mail icon goes through
 * the base class's actionClickListener, which composes mail to the address held in the tag.
 * onCreate reads the argument, then onCreateView inflates the layout, finds the views and binds
 * them, in that order.
 */
package com.belrebex.qoffice.biz.persondetail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.sdcy.R;

public class PersonalMailFragment extends PersonDetailBaseFragment {

    private String mail;
    private TextView mailView;
    private View mailButton;

    public static PersonalMailFragment newInstance(String mail) {
        PersonalMailFragment fragment = new PersonalMailFragment();
        Bundle params = new Bundle();
        params.putString("mail", mail);
        fragment.setArguments(params);
        return fragment;
    }

    /**
     * With no address, the icon is hidden and the text keeps its layout value. Otherwise the
     * address is both shown and set as the icon's tag, because actionClickListener reads the
     * recipient from the tag.
     */
    private void bindMail() {
        if(!TextUtil.isNullText(mail)){
            mailView.setText(mail);
            mailButton.setTag(mail);
            mailButton.setOnClickListener(actionClickListener);
        }else{
            mailButton.setVisibility(View.GONE);
        }
    }

    private void initViews(View baseView) {
        mailView = (TextView) baseView.findViewById(R.id.mail_address);
        mailButton = baseView.findViewById(R.id.img_mail);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mail = getArguments().getString("mail");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View baseView = inflater.inflate(R.layout.fragment_personal_mail_detail, null);
        initViews(baseView);
        bindMail();
        return baseView;
    }
}
