/*
 * Shows a cloud contact's details as rows in a vertical RecyclerView and turns taps on phone rows
 * into SMS, copy or call-option actions. The contact comes from the arguments in onCreate.
 * onCreateView then creates the list helpers, and fillElements attaches the adapter and appends
 * rows to the shared elements list. The fragment passes itself to the adapter as the click
 * listener, so row taps reach onClick.
 */
package com.belrebex.qoffice.biz.persondetail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.headerviewpage.HeaderViewPage;
import com.belrebex.base.core.widget.headerviewpage.HeaderViewPageUtils;
import com.belrebex.qoffice.biz.contacts.model.CloudContactVo;
import com.belrebex.qoffice.biz.persondetail.adapter.ContactInfoAdapter;
import com.belrebex.qoffice.biz.persondetail.adapter.DividerDecoration;
import com.belrebex.qoffice.biz.persondetail.dialog.CallOptionDialogs;
import com.belrebex.qoffice.biz.persondetail.dialog.PersonDetailActions;
import com.belrebex.qoffice.biz.persondetail.model.SinRecycleElem;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a cloud contact's phones, emails, address, company and job. HeaderViewPage lets the
 * header pager ask whether the list can still scroll up.
 */
public class CloudContactFragment extends BaseFragment implements View.OnClickListener,HeaderViewPage{

    private ContactInfoAdapter adapter;
    private List<SinRecycleElem> elements = new ArrayList<>();

    private CloudContactVo cloudContact;
    private LinearLayoutManager layoutManager;
    private DividerDecoration itemDecoration;
    private RecyclerView recyclerView;


    /**
     * Phone rows and other rows differ only in the last two constructor arguments: 1 and 0 for
     * phones, 0 and -1 for everything else. The third argument is always 0.
     */
    private void addElement(String title, String value, boolean showPhone)
    {
        SinRecycleElem element = new SinRecycleElem(title, value, 0, showPhone ? 1 : 0, showPhone ? 0 : -1);
        elements.add(element);
    }

    /**
     * The contact is stored as a Serializable under "data", which onCreate reads back.
     */
    public static CloudContactFragment newInstance(CloudContactVo contact) {
        CloudContactFragment fragment = new CloudContactFragment();
        Bundle params = new Bundle();
        params.putSerializable("data",contact);
        fragment.setArguments(params);
        return fragment;
    }


    /**
     * Adapter, divider and layout manager are attached before the null check, so the list is wired
     * even without a contact. Rows follow in a fixed order: up to three phones, up to three
     * emails, then address, company and job when non-empty. It needs initViews to have run first.
     */
    private void fillElements() {
        adapter = new ContactInfoAdapter(getBaseActivity(), elements, this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        if(cloudContact==null){
            return;
        }

        if (cloudContact.phonesary != null && cloudContact.phonesary.size() > 0) {
            // The i<3 bound caps phones at three. With five numbers, only indexes 0 to 2 become
            // rows, all labelled as work mobile.
            for (int i = 0; i < cloudContact.phonesary.size()  && i<3; i++) {
                addElement(getString(R.string.work_mobile), cloudContact.phonesary.get(i), true);
            }
        }

        if (cloudContact.emailsaddress != null && cloudContact.emailsaddress.size() > 0) {
            for (int i = 0; i < cloudContact.emailsaddress.size() && i<3; i++) {
                String maiSrt = cloudContact.emailsaddress.get(i);
                if(!TextUtil.isNullText(maiSrt)) {
                    if (maiSrt.startsWith("\"")) {
                        maiSrt = maiSrt.substring(1);
                    }

                    if (maiSrt.endsWith("、")) {
                        maiSrt = maiSrt.substring(0, maiSrt.length() - 1);
                    }

                    if (maiSrt.endsWith("\"")) {
                        maiSrt = maiSrt.substring(0, maiSrt.length() - 1);
                    }
                }

                addElement(getString(R.string.email), maiSrt, false);
            }
        }

        if (!TextUtil.isNullText(cloudContact.location)) {
            addElement(getString(R.string.address), cloudContact.location, false);
        }

        if (!TextUtil.isNullText(cloudContact.companyname)) {
            addElement(getString(R.string.company), cloudContact.companyname, false);
        }

        if (!TextUtil.isNullText(cloudContact.jobtitle)) {
            addElement(getString(R.string.job), cloudContact.jobtitle, false);
        }
    }

    /**
     * Builds the divider and a top-to-bottom vertical layout manager that fillElements attaches
     * later.
     */
    private void initViews(View view) {
        this.recyclerView = (RecyclerView) view.findViewById(R.id.fc_layout);
        this.itemDecoration = new DividerDecoration(getBaseActivity());
        this.layoutManager = new LinearLayoutManager(getBaseActivity());
        this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.layoutManager.setReverseLayout(false);
    }


    @Override
    public boolean canScrollUp(int pos) {
        return HeaderViewPageUtils.canScrollUp(recyclerView,pos);
    }

    @Override
    public void onClick(View v) {
        // Rows carry their SinRecycleElem as the view tag, and only those with data type 1 react.
        // The mobile icon sends SMS, the msn icon copies the value, and the bar opens the
        // call-option dialog, each using the contact's user name.
        if (v.getTag() != null && v.getTag() instanceof SinRecycleElem) {
            SinRecycleElem item = (SinRecycleElem) v.getTag();
            if (item.getDatatype() == 1) {
                switch (v.getId()) {
                    case R.id.img_mobile:
                        PersonDetailActions.sendSms(getBaseActivity(), "", item.getValue(), cloudContact.username, "");
                        break;
                    case R.id.img_msn:
                        PersonDetailActions.copyText(getBaseActivity(), item.getValue());
                        break;
                    case R.id.mobile_bar:
                        CallOptionDialogs.showVirtualDetailDialog(getBaseActivity(), item.getValue(), true, cloudContact.username, "");
                        break;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, cloudContact stays null and fillElements adds no rows.
        if(getArguments()!=null) {
            cloudContact = (CloudContactVo) getArguments().getSerializable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_cloud, null);
        initViews(view);
        fillElements();
        return view;
    }
}
