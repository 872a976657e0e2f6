/*
 * Renders a card of advert entries in a two-column grid, titled from the card and filled from the
 * presenter. The constructor sets up the grid once. Each bindContent call trims the advert list,
 * then either attaches a fresh adapter or hides the card when no entries remain.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.enterpriseserve.EnterpriseServiceFragment;
import com.belrebex.qoffice.biz.enterpriseserve.adapter.AdvAdapter;
import com.belrebex.qoffice.biz.enterpriseserve.presenter.ServicePresenter;
import com.belrebex.qoffice.biz.enterpriseserve.model.MyCardVO;
import com.belrebex.sdcy.R;

import java.util.List;

public class FuliViewHolder extends CardViewHolder {

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.fuli_list)
    RecyclerView fuliList;

    private Context context;

    private AdvAdapter adapter;

    /**
     * Presenter created from the hosting fragment; it supplies the advert list on every bind.
     */
    private ServicePresenter dataManager;

    public FuliViewHolder(EnterpriseServiceFragment fragment, View itemView) {
        super(itemView);
        context = fragment.getContext();
        ButterKnife.bind(this, itemView);
        dataManager = new ServicePresenter(fragment);
        fuliList.setLayoutManager(new GridLayoutManager(context, 2));
        // Nested scrolling is turned off so scroll gestures go to the parent list rather than to
        // this inner grid.
        fuliList.setNestedScrollingEnabled(false);
    }

    @Override
    public void bindContent(MyCardVO card) {
        String title = card.getName();
        // Six adverts are requested, but the trimming below keeps at most four of them.
        List advs = dataManager.getAdverts(6);
        // A blank title leaves whatever text the view already shows, which may come from an
        // earlier bind of a recycled holder.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        // Show at most four entries and keep an even count for the two-column grid
        if (!CollectionUtils.isEmptyCollection(advs)) {
            // Worked cases: 5 adverts are cut to 4 and kept; 3 lose the last one and leave 2; a
            // single advert is removed, which empties the list.
            if (advs.size() > 4) {
                advs = advs.subList(0, 4);
            }
            if (advs.size() % 2 == 1) {
                advs.remove(advs.get(advs.size() - 1));
            }
        }
        // Checked again after trimming, because a one-item list becomes empty and must hide the
        // card rather than show an empty grid.
        if (!CollectionUtils.isEmptyCollection(advs)) {
            showItem();
            // A new adapter is built on every bind instead of updating the previous one.
            adapter = new AdvAdapter(context, R.layout.fragment_service_fuli_item, advs);
            fuliList.setAdapter(adapter);
        } else {
            hideItem();
        }
    }
}
