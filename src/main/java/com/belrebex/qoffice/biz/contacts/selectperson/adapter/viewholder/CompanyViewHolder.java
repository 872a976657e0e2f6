/*
 * Renders a company row that shows only the name. It has no checkbox, and a tap on the row always
 * sends a request to open the next level, built from the bound item's nextFragmentVO. selected is
 * never set here, and the divider handling comes from the base bind.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.qoffice.biz.contacts.selectperson.fragment.SelectCallback;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectCallbackVo;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectFragmentVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectRuleVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;
import com.belrebex.qoffice.biz.contacts.selectperson.search.SelectFragmentPresenter;
import com.belrebex.sdcy.R;

import java.util.List;

public class CompanyViewHolder extends BaseViewHolder {

    @BindView(R.id.avatar_fi)
    FontIconWidget avatarFi;
    @BindView(R.id.company_tv)
    TextView companyTv;
    @BindView(R.id.company_layout)
    RelativeLayout companyLayout;


    public CompanyViewHolder(View itemView, Context context, List<SelectVO> items, SelectFragmentVO fragmentVo, SelectRuleVO ruleVo, SelectCallback fragment, SelectFragmentPresenter presenter) {
        super(itemView, context, items, fragmentVo, ruleVo, fragment, presenter);

        // currentItem is read at click time, so the tap opens whichever item was bound last.
        CommonUtils.setThrottledClickListener(companyLayout, v -> dispatchCallback(SelectCallbackVo.nextRequest(currentItem.nextFragmentVO())));
    }

    @Override
    public void bind(SelectVO itemVO) {
        super.bind(itemVO);

        companyTv.setText(itemVO.getName());
    }
}
