/*
 * Lists the apps that can open a file in an AdapterView, one row per OpenFileVo, showing the icon
 * and label that the PackageManager loads from each entry's ResolveInfo. Rows are reused through a
 * ViewHolder kept in the row's tag, and each label passes through normalizeAppName before it is
 * shown.
 */
package com.belrebex.qoffice.biz.selectfile.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrebex.qoffice.biz.selectfile.model.OpenFileVo;
import com.belrebex.sdcy.R;

import java.util.List;

public class OpenFileAdapter extends BaseAdapter {
    class ViewHolder {
        ImageView icon;
        TextView label;
    }

    
    /**
     * Returns an empty string for null. A label that ends with the fixed app name is cut down to
     * that name alone, and the result is trimmed, so "  Notes " becomes "Notes".
     */
    private String normalizeAppName(String title){
        if(title == null){
            return "";
        }
        String copy= title;
        if(copy.endsWith("UC浏览器")){
            copy= "UC浏览器";
        }
        
       return copy.trim();
    }

    /**
     * Held by reference, not copied, so changes to the caller's list appear after a
     * notifyDataSetChanged.
     */
    private List<OpenFileVo> items;

    private LayoutInflater inflater;
    private PackageManager packageManager;

    public OpenFileAdapter(Context context, List<OpenFileVo> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
        packageManager = context.getPackageManager();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered. Otherwise the holder saved in
        // the view's tag is reused, which skips the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.activity_choiceopen_file_app_listitem, null);
            holder.icon = (ImageView)convertView.findViewById(R.id.choicelist_icon);
            holder.label = (TextView)convertView.findViewById(R.id.choicelist_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        ResolveInfo resolveInfo = items.get(position).resolveInfo;
        holder.icon.setImageDrawable(resolveInfo.loadIcon(packageManager));
        holder.label.setText(normalizeAppName(resolveInfo.loadLabel(packageManager).toString()));
        return convertView;
    }
}
