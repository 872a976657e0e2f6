/*
 * Lists ServiceVO entries using the department row layout: the service name goes in the name field
 * and the sub-service count in the count field. BaseListAdapter supplies the items and context,
 * and ViewHolder.get finds both text views inside each reused row.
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

public class ServiceAdapter extends BaseListAdapter<ServiceVO> {

    public ServiceAdapter(Context context, List<ServiceVO> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.department_item, null);
        }
        TextView titleView = (TextView) ViewHolder.get(convertView, R.id.tv_name);
        TextView descView = (TextView) ViewHolder.get(convertView, R.id.tv_user_count);
        ServiceVO vo = items.get(position);
        titleView.setText(vo.service);
        // String.valueOf turns the count into text so setText displays it as written.
        descView.setText(String.valueOf(vo.subServiceCount));
        return convertView;
    }
}
