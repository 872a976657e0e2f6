/*
 * Lists service phone entries, one row per ServiceVO, with subService as the title and the phone
 * as the subtitle. service_phone_item is inflated only for rows that are not recycled.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.component.widget.adapter.BaseListAdapter;
import com.belrebex.component.widget.adapter.ViewHolder;
import com.belrebex.qoffice.biz.contacts.model.ServiceVO;
import com.belrebex.sdcy.R;

import java.util.List;

/**
 * 服务电话列表adapter
 */
public class ServicePhoneAdapter extends BaseListAdapter<ServiceVO> {

    public ServicePhoneAdapter(Context context, List<ServiceVO> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView=View.inflate(context, R.layout.service_phone_item,null);
        }
        // The views are looked up on every bind through ViewHolder.findView rather than through a
        // holder stored here.
        TextView titleText = (TextView) ViewHolder.findView(convertView, R.id.tv_title);
        TextView subTitleText = (TextView) ViewHolder.findView(convertView, R.id.tv_sub_title);

        ServiceVO serviceVO = items.get(position);
        titleText.setText(serviceVO.subService);
        // String.valueOf turns phone into text before it is shown.
        subTitleText.setText(String.valueOf(serviceVO.phone));
        return convertView;
    }
}
