/*
 * Binds a list of RolodexInfo records to card_list_item rows. getView inflates a row once, stores
 * a CardViewHolder as its tag and reuses that holder when the row is recycled. The holder's bind
 * method reads the record through getItem and parses its JSON content for the name, the first
 * phone number and company fields. It also shows icons by card type and type, and tags both phone
 * icons so the one click listener passed to the constructor can tell them apart. sortByCreateDate
 * reorders the shared list in place, and the caller must call notifyDataSetChanged afterwards for
 * rows to redraw.
 */
package com.belrebex.qoffice.biz.rolodex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.rolodex.model.RolodexItemVo;
import com.belrebex.qoffice.biz.rolodex.convert.RolodexInfoHelper;
import com.belrebex.sdcy.R;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RolodexCardAdapter extends BaseAdapter {

    private Context context;
    /**
     * The constructor keeps this list by reference, so sorting here reorders the caller's list,
     * and any change the caller makes appears in the next getCount.
     */
    private List<RolodexInfo> items;
    /**
     * One listener serves both phone icons of every row; it tells them apart by the view tag that
     * bind sets.
     */
    private View.OnClickListener clickListener;
    public RolodexCardAdapter(Context context, List<RolodexInfo> items, View.OnClickListener onClickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = onClickListener;
    }

    @Override
    public RolodexInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    /**
     * Reorders items in place so the larger create-date string, as collated by the default-locale
     * Collator, comes first; comparing rhs to lhs gives this descending order. It does not notify
     * the list view.
     */
    public void sortByCreateDate() {
		Collections.sort(items, new Comparator<RolodexInfo>() {
			@Override
			public int compare(RolodexInfo lhs, RolodexInfo rhs) {
				Collator comparator = Collator.getInstance();
				return comparator.compare(rhs.getCreateDate(), lhs.getCreateDate());
			}
		});
	}

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardViewHolder cardViewHolder = null;
        // Child views are looked up only for a freshly inflated row; a recycled row already
        // carries its holder as tag.
        if(convertView == null){
            convertView = View.inflate(context, R.layout.card_list_item, null);
            cardViewHolder = new CardViewHolder(convertView);
            convertView.setTag(cardViewHolder);
        } else{
            cardViewHolder = (CardViewHolder) convertView.getTag();
        }
        
        cardViewHolder.bind(position);
        
        return convertView;

    }
    
    /**
     * This is an inner, non-static class so bind can reach the enclosing adapter's getItem and
     * clickListener.
     */
    class CardViewHolder {
    	TextView nameView;
    	TextView postView;
    	TextView orgNameView;
    	TextView msnIcon;
    	TextView mobileIcon;
        View orgTypeIcon;
        View cloudLayout;
    	
    	public CardViewHolder(View convertView) {
    		nameView = (TextView) convertView.findViewById(R.id.name);
            postView = (TextView) convertView.findViewById(R.id.post);
            orgNameView = (TextView) convertView.findViewById(R.id.orgname);
            mobileIcon = (FontIcon) convertView.findViewById(R.id.img_mobile);
            msnIcon = (FontIcon) convertView.findViewById(R.id.img_msn);
            orgTypeIcon = convertView.findViewById(R.id.org_type_icon);
            cloudLayout = convertView.findViewById(R.id.cloud_layout);
    	}
    	
    	public void bind(int position) {
    		// Texts are cleared first because the holder may carry values from another position;
    		// the length checks further down rely on these starting empty.
    		nameView.setText("");
            postView.setText("");
            orgNameView.setText("");
            RolodexInfo item = (RolodexInfo) getItem(position);
            String content = item.getContent();
            
            // A nonzero card type shows the org type icon, and type 1 shows the cloud layout.
            if(item.getCardType() != 0){
                orgTypeIcon.setVisibility(View.VISIBLE);
            }else{
                orgTypeIcon.setVisibility(View.GONE);
            }
            if(item.getType() == 1){
                cloudLayout.setVisibility(View.VISIBLE);
            }else{
                cloudLayout.setVisibility(View.GONE);
            }
            
            if (!TextUtil.isNullText(content)) {
                try {
                    nameView.setText(RolodexInfoHelper.shortenName(RolodexInfoHelper.getJsonValue(content, "name")));
                    List<RolodexItemVo> phoneList = RolodexInfoHelper.parseItemList(content, "phone");
                    if (CollectionUtils.isNotEmptyCollection(phoneList)) {
                        // The first phone entry is written back onto the record, so the phone
                        // check below reads it from the model.
                        item.setPhoneNum(phoneList.get(0).getValue());
                    }
                    List<RolodexItemVo> companyList = RolodexInfoHelper.parseItemList(content, "company");
                    if (CollectionUtils.isNotEmptyCollection(companyList)) {
                        // Only the first "org" and the first "title" entries are used, because
                        // each view is filled only while it is still empty; the loop stops once
                        // both are set. For entries org A, title B, org C it ends after the second
                        // entry.
                        for (int i = 0; i < companyList.size(); i++) {
                            String key = companyList.get(i).getKey();
                            String value = companyList.get(i).getValue();
        
                            if (key.equals("org") && orgNameView.getText().length() == 0) {
                                orgNameView.setText(value);
                            }
                            if (key.equals("title") && postView.getText().length() == 0) {
                                postView.setText(value);
                            }
        
                            if (orgNameView.getText().length() > 0 && postView.getText().length() > 0) {
                                break;
                            }
                        }
        
                        orgNameView.setVisibility(orgNameView.getText().length() > 0 ? View.VISIBLE : View.GONE);
                        postView.setVisibility(postView.getText().length() > 0 ? View.VISIBLE : View.GONE);
                    } else {
                        orgNameView.setVisibility(View.GONE);
                        postView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            String phoneNum = item.getPhoneNum();
            // The mobile icon is tagged "dialog*" plus the number and the message icon the bare
            // number, e.g. "dialog*123" and "123", so the shared listener can pick its action by
            // tag.
            if (!TextUtil.isNullText(phoneNum)) {
                mobileIcon.setEnabled(true);
                msnIcon.setEnabled(true);
                mobileIcon.setTag("dialog*" + item.getPhoneNum());
                msnIcon.setTag(item.getPhoneNum());
                mobileIcon.setOnClickListener(clickListener);
                msnIcon.setOnClickListener(clickListener);
            } else {
                mobileIcon.setEnabled(false);
                msnIcon.setEnabled(false);
            }
            
            /**识别失败提示**/
            if(nameView.getText().length() == 0 && orgNameView.getText().length() == 0 && postView.getText().length() == 0){
                // This fallback text is shown only when name, organisation and post all stayed
                // empty, e.g. when content is empty or parsing failed before any field was set.
                nameView.setText(R.string.rolodex_recognize_failed);
            }
    	}
    }
}
