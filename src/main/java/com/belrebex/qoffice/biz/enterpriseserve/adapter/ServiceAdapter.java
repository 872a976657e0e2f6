/*
 * RecyclerView adapter for the enterprise service page, where each MyCardVO in cards becomes one
 * row. getItemViewType returns the card's type, and onCreateViewHolder turns that type into a
 * holder and layout, built with either the fragment or its activity. onBindViewHolder then passes
 * the card to any holder that is a CardViewHolder. The list is assigned directly, not copied, so
 * anyone who changes it must notify the adapter for the rows to match.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.enterpriseserve.EnterpriseServiceFragment;
import com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder.ActivityViewHolder;
import com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder.AdvertiseViewHolder;
import com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder.AgentViewHolder;
import com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder.AppViewHolder;
import com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder.ArticleViewHolder;
import com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder.CardViewHolder;
import com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder.BusinessViewHolder;
import com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder.FriendlyUserViewHolder;
import com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder.FuliViewHolder;
import com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder.ManagerViewHolder;
import com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder.MobileViewHolder;
import com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder.MobileZoneViewHolder;
import com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder.PersonalViewHolder;
import com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder.SloganViewHolder;
import com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder.TaskViewHolder;
import com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder.WebViewHolder;
import com.belrebex.qoffice.biz.enterpriseserve.helper.ServiceCardHelper;
import com.belrebex.qoffice.biz.enterpriseserve.model.MyCardVO;
import com.belrebex.sdcy.R;

import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter {

    /**
     * May be null; getItemCount treats null like an empty list.
     */
    private List<MyCardVO> cards;
    private EnterpriseServiceFragment fragment;
    private Activity activity;
    private ServiceCardHelper cardHelper;

    public ServiceAdapter(EnterpriseServiceFragment fragment, List<MyCardVO> cards) {
        // The activity is taken once here and used both for inflating and for the holders that
        // take an Activity instead of the fragment.
        this.activity = fragment.getActivity();
        this.fragment = fragment;
        this.cards = cards;
        cardHelper = new ServiceCardHelper(fragment);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //viewType 即卡片的 MyCardVO.getType()
        switch (viewType) {
            // Each type gets its own layout. Some holders get the fragment and some get the
            // activity, so a new type must match what its holder's constructor expects.
            case 22:
                return new TaskViewHolder(activity, view(R.layout.fragment_service_task_layout, parent));
            case 17:
                return new BusinessViewHolder(fragment, view(R.layout.fragment_service_company_business, parent));
            case 10:
                return new PersonalViewHolder(fragment, view(R.layout.fragment_service_personal_info_layout, parent));
            case 11:
                return new MobileViewHolder(fragment, view(R.layout.fragment_service_business_hall_layout, parent));
            case 18:
                return new ActivityViewHolder(fragment, view(R.layout.fragment_service_hot_activity_layout, parent));
            case 14:
                return new ArticleViewHolder(fragment, view(R.layout.fragment_service_recommend_article_layout, parent));
            case 19:
                return new MobileZoneViewHolder(fragment, view(R.layout.fragment_service_mobile_zone_layout, parent));
            case 15:
                return new FuliViewHolder(fragment, view(R.layout.fragment_service_fuli_layout, parent));
            case 20:
                return new FriendlyUserViewHolder(fragment, view(R.layout.fragment_service_friendly_user_layout, parent));
            case 30:
                return new ManagerViewHolder(fragment, view(R.layout.fragment_service_manager_layout, parent));
            // Types 12 and 28 share one holder and one layout.
            case 12:
            case 28:
                return new AppViewHolder(activity, view(R.layout.fragment_service_app_layout, parent));
            case 13:
                // The fragment's advert data is passed only when this holder is created, not on
                // each bind.
                return new AdvertiseViewHolder(activity, view(R.layout.fragment_service_ad_banner_view, parent),fragment.getAdvertData());
            case 29:
                return new WebViewHolder(activity, view(R.layout.fragment_service_web_layout, parent));
            case 16:
                return new AgentViewHolder(activity, view(R.layout.fragment_service_server_agent, parent));
            case 10001:
                return new SloganViewHolder(activity, view(R.layout.layout_app_slogan, parent));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The card is looked up by adapter position, so the list's order is the order of the rows
        // on screen.
        MyCardVO card = cards.get(position);
        // Only CardViewHolder subclasses receive the card to bind.
        if (holder instanceof CardViewHolder)
            ((CardViewHolder) holder).bindCard(card);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0, so RecyclerView never asks for a type or a binding at any
        // position.
        return CollectionUtils.isEmpty(cards) ? 0 : cards.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This value reaches onCreateViewHolder as viewType, and RecyclerView reuses holders only
        // between rows that share the same type.
        return cards.get(position).getType();
    }

    private View view(int layoutId, ViewGroup parent) {
        // Passing false uses the parent only for layout params, since RecyclerView attaches the
        // view itself.
        return LayoutInflater.from(activity).inflate(layoutId, parent, false);
    }
}
