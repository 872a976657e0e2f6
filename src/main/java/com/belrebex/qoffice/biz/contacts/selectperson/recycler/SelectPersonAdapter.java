/*
 * Renders the person-selection list in a RecyclerView. Each SelectVO supplies its own view type,
 * and the adapter turns that number into a layout and a matching holder. The list, fragment and
 * rule objects, callback and presenter given to the constructor are passed on unchanged to most
 * holders, so those holders work on the same list instance the adapter displays. Rows come from
 * SelectFragmentPresenter, whose loaders build SelectVO lists with these type numbers. Binding
 * then dispatches on the holder's class.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder.AllCheckViewHolder;
import com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder.BranchViewHolder;
import com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder.CompanyViewHolder;
import com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder.GroupViewHolder;
import com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder.MoreViewHolder;
import com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder.NavigationViewHolder;
import com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder.NoSearchResultViewHolder;
import com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder.SubTitleViewHolder;
import com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder.TagViewHolder;
import com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder.TitleViewHolder;
import com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder.UserViewHolder;
import com.belrebex.qoffice.biz.contacts.selectperson.search.SelectFragmentPresenter;
import com.belrebex.qoffice.biz.contacts.selectperson.fragment.SelectCallback;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectFragmentVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectRuleVO;
import com.belrebex.qoffice.biz.contacts.selectperson.model.SelectVO;
import com.belrebex.sdcy.R;

import java.util.List;

public class SelectPersonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context                      context;
    /**
     * The adapter never copies or replaces this list; holders built in onCreateViewHolder receive
     * this same reference.
     */
    private List<SelectVO>               selectList;
    private SelectFragmentVO             fragmentVO;
    private SelectRuleVO                 ruleVO;
    private SelectCallback   callback;
    private SelectFragmentPresenter presenter;

    public SelectPersonAdapter(Context context, List<SelectVO> list, SelectFragmentVO fragmentVO,
                               SelectRuleVO ruleVO, SelectCallback callback, SelectFragmentPresenter presenter) {
        this.context = context;
        this.selectList = list;
        this.fragmentVO = fragmentVO;
        this.ruleVO = ruleVO;
        this.callback = callback;
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        // Guards the size call so an empty collection yields no rows. getItemViewType and
        // onBindViewHolder index the list directly and are only asked for positions below this
        // count.
        return CollectionUtils.isEmptyCollection(selectList) ? 0 : selectList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The value returned here arrives as i in onCreateViewHolder, so each SelectVO's type
        // number must match one of the cases there; for example, 5 gives a UserViewHolder and 8 an
        // AllCheckViewHolder.
        return selectList.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectVO selectVO = selectList.get(position);
        // Dispatches on the holder's class rather than on the view type, so a recycled holder is
        // rebound with whatever SelectVO now sits at this position. Title, subtitle and
        // no-search-result holders use bindData, and the other holders use bind.
        if (holder instanceof CompanyViewHolder) {
            ((CompanyViewHolder) holder).bind(selectVO);
        } else if (holder instanceof BranchViewHolder) {
            ((BranchViewHolder) holder).bind(selectVO);
        } else if (holder instanceof TagViewHolder) {
            ((TagViewHolder) holder).bind(selectVO);
        } else if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).bindData(selectVO);
        } else if (holder instanceof SubTitleViewHolder) {
            ((SubTitleViewHolder) holder).bindData(selectVO);
        } else if (holder instanceof UserViewHolder) {
            ((UserViewHolder) holder).bind(selectVO);
        } else if (holder instanceof GroupViewHolder) {
            ((GroupViewHolder) holder).bind(selectVO);
        } else if (holder instanceof NavigationViewHolder) {
            ((NavigationViewHolder) holder).bind(selectVO);
        } else if (holder instanceof AllCheckViewHolder) {
            ((AllCheckViewHolder) holder).bind(selectVO);
        } else if (holder instanceof MoreViewHolder) {
            ((MoreViewHolder) holder).bind(selectVO);
        } else if (holder instanceof NoSearchResultViewHolder) {
            ((NoSearchResultViewHolder) holder).bindData(selectVO);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder holder = null;
        // i is the item view type reported by SelectVO.getViewType()
        switch (i) {
            case 1:
                // Title and subtitle rows (types 1 and 2) are built from the inflated view alone,
                // without the shared list, rules, callback or presenter.
                final View item = layoutInflater.inflate(R.layout.select_title_item, viewGroup, false);
                holder = new TitleViewHolder(item);
                break;
            case 2:
                final View item1 = layoutInflater.inflate(R.layout.select_sub_title_item, viewGroup, false);
                holder = new SubTitleViewHolder(item1);
                break;
            case 3:
                final View item2 = layoutInflater.inflate(R.layout.select_company_item_new, viewGroup, false);
                // Types 3 to 9 all receive the full set of context, shared list, fragment data,
                // rules, callback and presenter. This matches the numbers the presenter uses: 4
                // for a branch, 5 for a user, 6 for a group, 8 for select-all and 9 for a tag.
                holder = new CompanyViewHolder(item2, context, selectList, fragmentVO, ruleVO, callback, presenter);
                break;
            case 4:
                final View item3 = layoutInflater.inflate(R.layout.select_branch_item_new, viewGroup, false);
                holder = new BranchViewHolder(item3, context, selectList, fragmentVO, ruleVO, callback, presenter);
                break;
            case 5:
                final View item4 = layoutInflater.inflate(R.layout.select_user_item_new, viewGroup, false);
                holder = new UserViewHolder(item4, context, selectList, fragmentVO, ruleVO, callback, presenter);
                break;
            case 6:
                final View item5 = layoutInflater.inflate(R.layout.select_group_item_new, viewGroup, false);
                holder = new GroupViewHolder(item5, context, selectList, fragmentVO, ruleVO, callback, presenter);
                break;

            case 7:
                final View item6 = layoutInflater.inflate(R.layout.select_navigation_item_new, viewGroup, false);
                holder = new NavigationViewHolder(item6, context, selectList, fragmentVO, ruleVO, callback, presenter);
                break;
            case 8:
                final View item7 = layoutInflater.inflate(R.layout.select_all_check_item_new, viewGroup, false);
                holder = new AllCheckViewHolder(item7, context, selectList, fragmentVO, ruleVO, callback, presenter);
                break;

            case 9:
                final View item8 = layoutInflater.inflate(R.layout.select_tag_item_new, viewGroup, false);
                holder = new TagViewHolder(item8, context, selectList, fragmentVO, ruleVO, callback, presenter);
                break;
            case 10:
                final View item9 = layoutInflater.inflate(R.layout.more_item, viewGroup, false);
                // The more row gets only the fragment data and the callback, not the list or
                // presenter.
                holder = new MoreViewHolder(item9, fragmentVO, callback);
                break;
            case 11:
                final View item10 = layoutInflater.inflate(R.layout.search_no_result, viewGroup, false);
                // Type 11 inflates the no-result layout and, like the title rows, gets only its
                // view.
                holder = new NoSearchResultViewHolder(item10);
                break;
            default:
                break;
        }
        return holder;
    }

}
