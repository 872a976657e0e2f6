/*
 * Shows search results of two kinds, chosen by SearchResult.type: 1 for a user row and 15 for a
 * branch row. The result's selected flag decides whether an organisation-name header appears above
 * the row. For a user whose search type is User, the name is highlighted through pinyin matching.
 * For other users, the department name is highlighted with the keyword instead. Branch rows
 * highlight the branch name and, when the arrow is tapped, send an EventSelectPerson carrying that
 * branch to the OnPersonSelectListener.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.avatar.AppUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.component.util.pinyin.PinyinUnit;
import com.belrebex.core.eventbus.EventSelectPerson;
import com.belrebex.qoffice.biz.contacts.fragment.OnPersonSelectListener;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.contacts.search.SearchResult;
import com.belrebex.router.model.IBranchVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.sdcy.R;

import java.util.List;
import java.util.Map;

public class SearchResultAdapter extends BaseAdapter {
    protected OnPersonSelectListener listener;
    private LayoutInflater inflater;

    private List<SearchResult> searchItems;
    private String keyword = "";

    /**
     * The listener may be null, and the branch arrow handler checks for that before calling it.
     */
    public SearchResultAdapter(Context context, String keyword, List<SearchResult> searchItems,
                               Map<Long, IUserVo> userMap, Map<Long, IBranchVo> branchMap, OnPersonSelectListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.searchItems = searchItems;
        this.keyword = keyword;
        this.listener = listener;
    }

    /**
     * Only stores the value; visible rows pick up the new highlighting when they are bound again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    @Override
    public int getCount() {
        return searchItems == null ? 0 : searchItems.size();
    }

    @Override
    public Object getItem(int position) {
        return searchItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every value returned by getItemViewType must be below this count, and the types in use are 1
     * and 15.
     */
    @Override
    public int getViewTypeCount() {
        return 30;
    }

    @Override
    public int getItemViewType(int position) {
        // The result's raw type field is returned unchanged as the view type.
        return searchItems.get(position).type;
    }



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int itemType = getItemViewType(position);
        if (convertView == null) {
            switch (itemType) {
                case 1:
                    convertView = inflater.inflate(R.layout.select_search_user_item, null);
                    convertView.setTag(new UserViewHolder2(convertView));
                    break;
                case 15:
                    convertView = inflater.inflate(R.layout.select_department_item2, null);
                    convertView.setTag(new BranchViewHolder2(convertView));
                    break;
            }
        }
        switch (itemType) {
            case 1: {
                UserViewHolder2 holder = (UserViewHolder2) convertView.getTag();
                UserVo userVo = searchItems.get(position).userVo;

                // Here selected decides whether the organisation header is shown above this row;
                // it is not a check state.
                if (searchItems.get(position).selected) {
                    holder.headTitleView.setVisibility(View.VISIBLE);
                    holder.headTitleView.setText(userVo.orgName);
                } else {
                    holder.headTitleView.setVisibility(View.GONE);
                }

                // The number view is always hidden in search results.
                holder.numberView.setVisibility(View.GONE);
                holder.avatarView.setAvatarByUser(userVo.name, String.valueOf(userVo.uid));

                List<PinyinUnit> pinyins = userVo.getNamePinyinUnits();
                // PinyinMatcher.matchPinyin is given this buffer. On a match, the buffer's
                // content, not the raw keyword, is passed as the text to highlight.
                StringBuffer numKey = new StringBuffer();
                String title = userVo.name;

                // User-type results highlight the matched name and show the department plainly.
                // Other types show the name plainly and highlight the keyword within the
                // department name.
                if(userVo.getSearchType() == IUserVo.SearchType.User){
                    if (PinyinMatcher.matchPinyin(pinyins, title, keyword, numKey)) {
                        AppUtils.setColoredText(holder.titleView, userVo.name, numKey.toString());
                    } else {
                        holder.titleView.setText(userVo.name);
                    }
                    holder.subTitleView.setText(userVo.departName);
                }else {
                    holder.titleView.setText(userVo.name);
                    AppUtils.setColoredText(holder.subTitleView, userVo.departName, keyword);
                }

                // An empty or null department hides the subtitle, whichever branch above set its
                // text.
                if (TextUtils.isEmpty(userVo.departName)) {
                    holder.subTitleView.setVisibility(View.GONE);
                } else {
                    holder.subTitleView.setVisibility(View.VISIBLE);
                }

                // The admin badge uses the user's orgId and uid, and the status view and avatar
                // are updated from the whole UserVo.
                AppUtils.setAdminTag(holder.badgeView, userVo.orgId, String.valueOf(userVo.uid));
                AppUtils.setUserStatus(holder.avatarView, holder.statusView, userVo);
                break;
            }

            case 15: {
                BranchViewHolder2 holder = (BranchViewHolder2) convertView.getTag();
                final BranchVo branchVo = searchItems.get(position).branchVo;
                if (searchItems.get(position).selected) {
                    holder.headTitleView.setVisibility(View.VISIBLE);
                    holder.headTitleView.setText(branchVo.orgName);
                } else {
                    holder.headTitleView.setVisibility(View.GONE);
                }
                AppUtils.setColoredText(holder.departmentView, branchVo.name, keyword);
                // A new click listener is attached on every bind and captures this row's branchVo,
                // so a recycled view sends the branch it currently shows.
                holder.nextArrow.setTag(branchVo);
                holder.nextArrow.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        BranchVo tag = (BranchVo) v.getTag();
                        EventSelectPerson selectPersonEvent = new EventSelectPerson();
                        selectPersonEvent.branchVo = branchVo;
                        if (listener != null) {
                            listener.onPersonSelect(selectPersonEvent);
                        }
                    }
                });
                holder.departmentView.setTag(branchVo);
                holder.departmentView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        BranchVo tag = (BranchVo) v.getTag();
                    }
                });
                break;
            }
        }
        return convertView;
    }

    /**
     * Views of a type-1 row, looked up once when the row is inflated and read back from the view
     * tag on every bind.
     */
    class UserViewHolder2 {
        TextView titleView;
        TextView headTitleView;
        TextView numberView;
        TextView subTitleView;
        TextView statusView;
        AvatarImageView avatarView;
        ImageView badgeView;
        CheckBox checkBox;

        UserViewHolder2(View view) {
            checkBox = (CheckBox) view.findViewById(R.id.check_box);

            titleView = (TextView) view.findViewById(R.id.tv_title);
            headTitleView = (TextView) view.findViewById(R.id.tv_head_title);
            numberView = (TextView) view.findViewById(R.id.tv_number);
            subTitleView = (TextView) view.findViewById(R.id.tv_sub_title);
            avatarView = (AvatarImageView) view.findViewById(R.id.img_avatar);
            statusView = (TextView) view.findViewById(R.id.tv_status);
            badgeView = (ImageView) view.findViewById(R.id.img_badge);
        }
    }

    /**
     * Views of a type-15 row; the arrow view receives a fresh click listener on each bind.
     */
    class BranchViewHolder2 {
        TextView departmentView;
        View nextArrow;
        TextView headTitleView;
        CheckBox checkBox;

        BranchViewHolder2(View view) {
            headTitleView = (TextView) view.findViewById(R.id.tv_head_title);
            departmentView = (TextView) view.findViewById(R.id.department_tv);
            checkBox = (CheckBox) view.findViewById(R.id.check_box);
            nextArrow = view.findViewById(R.id.department_next);
        }
    }

}
