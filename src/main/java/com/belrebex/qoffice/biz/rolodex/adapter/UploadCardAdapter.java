/*
 * Renders one row per uploaded card record and picks which of four panels is visible from the
 * record's status string: waiting text, progress, recognized card info or failure text. getView
 * first looks up the row's views into shared fields, and only then does applyState toggle them, so
 * applyState acts only on the row currently being bound. For a successful upload, the recognized
 * data comes from a map keyed by the record's uuid that is supplied at construction. The row's
 * background, the fi_right view and the picture's opacity also follow the status.
 */
package com.belrebex.qoffice.biz.rolodex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.db.generator.BCradInfo;
import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.qoffice.biz.rolodex.bean.UploadState;
import com.belrebex.qoffice.biz.rolodex.convert.RolodexInfoHelper;
import com.belrebex.qoffice.biz.rolodex.model.RolodexInfoVo;
import com.belrebex.qoffice.biz.rolodex.model.RolodexItemVo;
import com.belrebex.sdcy.R;

import java.util.List;
import java.util.Map;

public class UploadCardAdapter extends BaseListAdapter<BCradInfo> {
    /**
     * These four views belong to whichever row getView bound last; each getView call overwrites
     * them before applyState reads them.
     */
    private View cardInfoLayout;
    private View progressLayout;
    private View waitingView;
    private TextView failView;

    /**
     * Keyed by BCradInfo uuid and may be null; getView checks for null before reading it.
     */
    private Map<String, RolodexInfoVo> rolodexInfoMap;

    public UploadCardAdapter(Context context, List<BCradInfo> items, Map<String, RolodexInfoVo> rolodexInfoMap) {
        super(context, items);
        this.rolodexInfoMap = rolodexInfoMap;

    }


    /**
     * Each case leaves exactly one panel visible: 0 and any unknown code show waiting, 1 shows
     * progress and 2 shows card info. Codes 3 and 4 both show the failure text and differ only in
     * its message, recognition failed or upload failed.
     */
    private void applyState(int state){
        switch (state){
            case 0:
                cardInfoLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                waitingView.setVisibility(View.VISIBLE);
                failView.setVisibility(View.GONE);
                break;
            case 1:
                cardInfoLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                waitingView.setVisibility(View.GONE);
                failView.setVisibility(View.GONE);
                break;
            case 2:
                cardInfoLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                waitingView.setVisibility(View.GONE);
                failView.setVisibility(View.GONE);
                break;
            case 3:
                cardInfoLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                waitingView.setVisibility(View.GONE);
                failView.setVisibility(View.VISIBLE);
                failView.setText(R.string.rolodex_recognize_failed);
                break;
            case 4:
                cardInfoLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                waitingView.setVisibility(View.GONE);
                failView.setVisibility(View.VISIBLE);
                failView.setText(R.string.rolodex_upload_fail);
                break;
            default:
                cardInfoLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                waitingView.setVisibility(View.VISIBLE);
                failView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_upload_crad, null);
        }
        final BCradInfo entity = items.get(position);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewHolder.findView(convertView, R.id.card_pic);
        cardInfoLayout = ViewHolder.findView(convertView, R.id.card_info_layout);
        progressLayout = ViewHolder.findView(convertView, R.id.progress_layout);
        waitingView = ViewHolder.findView(convertView, R.id.tv_waiting);
        failView = (TextView) ViewHolder.findView(convertView, R.id.tv_fail);
        // The picture is handed to RolodexInfoHelper with the record's local path and ecid,
        // whatever the status.
        RolodexInfoHelper.loadImageWithFallback(entity.getPicPath(),entity.getEcid(),"/2/",simpleDraweeView);

        // Status mapping: upload gives 1, upload_succeed gives 2, identified_failed gives 3,
        // upload_failed gives 4, and anything else, waiting included, gives 0.
        if (entity.getStatus().equals(UploadState.upload.toString())) {
            applyState(1);
        } else if (entity.getStatus().equals(UploadState.upload_succeed.toString())) {
            applyState(2);
            // The info panel's texts are filled only when the map holds an entry for this uuid.
            if(null!=rolodexInfoMap && rolodexInfoMap.containsKey(entity.getUuId())) {
                RolodexInfoVo rolodexInfoVo = rolodexInfoMap.get(entity.getUuId());
                TextView tvName = (TextView) ViewHolder.findView(convertView, R.id.name);
                TextView tvPost = (TextView) ViewHolder.findView(convertView, R.id.post);
                TextView tvCompany = (TextView) ViewHolder.findView(convertView, R.id.orgname);

                tvName.setText(rolodexInfoVo.getName());
                View view = ViewHolder.findView(convertView, R.id.cloud_layout);

                // cloud_layout shows only when the recognized info is flagged as identified.
                if (rolodexInfoVo.isIdentify()) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
                List<RolodexItemVo> companyList = rolodexInfoVo.getCompanyList();
                if(companyList!=null && companyList.size()>0) {
                    // recycled views may still hold the previous item's texts
                    tvCompany.setText("");
                    tvPost.setText("");
                    // Takes the first org value as the company and the first title value as the
                    // post, and stops once both are filled. Example: [title=A, org=B, org=C] sets
                    // post A at index 0 and company B at index 1, then breaks, so C is never read.
                    // An empty value leaves its field open for a later match.
                    for (int i = 0; i < companyList.size(); i++) {
                        String key = companyList.get(i).getKey();
                        String value = companyList.get(i).getValue();
                        if (key.equals("org") && tvCompany.getText().length() == 0) {
                            tvCompany.setText(value);
                        }
                        if (key.equals("title") && tvPost.getText().length() == 0) {
                            tvPost.setText(value);
                        }

                        if (tvCompany.getText().length() > 0 && tvPost.getText().length() > 0) {
                            break;
                        }
                    }

                    // A text that stays empty because no matching key was found hides its view.
                    tvCompany.setVisibility(tvCompany.getText().length() > 0 ? View.VISIBLE : View.GONE);
                    tvPost.setVisibility(tvPost.getText().length() > 0 ? View.VISIBLE : View.GONE);
                }
                else {
                    tvCompany.setVisibility(View.GONE);
                    tvPost.setVisibility(View.GONE);
                    // With no company entries and no name, the recognition counts as failed, and
                    // the row switches from panel 2 to the failure text with the
                    // recognition-failed message.
                    if(TextUtils.isEmpty(rolodexInfoVo.getName())){

                        applyState(3);

                    }
                }
            }
        }else if (entity.getStatus().equals(UploadState.identified_failed.toString())){
           applyState(3);
        }else if (entity.getStatus().equals(UploadState.upload_failed.toString())){
            applyState(4);
        } else {
            applyState(0);
        }

        // Only rows with upload status get the c_tips background; all others are reset to white so
        // recycled rows don't keep it.
        if (entity.getStatus().equals(UploadState.upload.toString())) {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.c_tips));
        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.c_white));
        }

        // fi_right is hidden while a card is uploading or waiting and shown for every other
        // status.
        if (entity.getStatus().equals(UploadState.upload.toString()) || entity.getStatus().equals(UploadState.waiting.toString())) {
            ViewHolder.findView(convertView, R.id.fi_right).setVisibility(View.GONE);
        } else {
            ViewHolder.findView(convertView, R.id.fi_right).setVisibility(View.VISIBLE);
        }

        // A failed upload dims the picture to half opacity; the else branch restores full opacity
        // on recycled views.
        if (entity.getStatus().equals(UploadState.upload_failed.toString())) {
            simpleDraweeView.setAlpha(0.5f);
        } else {
            simpleDraweeView.setAlpha(1.0f);
        }
        return convertView;
    }
}
