package com.belrebex.qoffice.biz.enterpriseserve;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.core.BaseFragment;
import com.belrebex.base.core.db.generator.CustomAdvEntity;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.enterpriseserve.adapter.ServiceAdapter;
import com.belrebex.qoffice.biz.enterpriseserve.model.MyCardVO;
import com.belrebex.qoffice.biz.enterpriseserve.presenter.ServicePresenter;
import com.belrebex.qoffice.biz.enterpriseserve.presenter.ServiceView;
import com.belrebex.sdcy.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import butterknife.BindView;
import de.greenrobot.event.EventBus;

/**
 * The service tab: the org's service cards in one list, loaded from the cache first and then from
 * the server.
 */
public class EnterpriseServiceFragment extends BaseFragment<ServicePresenter> implements ServiceView {

    /** The advert type of the reserve banner on the user card. */
    public static final int ADVERT_RESERVE = 8;

    /** Whether the customer manager has signed in to the manager card during this run. */
    public static boolean managerLoggedIn;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private final List<MyCardVO> cards = new ArrayList<>();
    private ServiceAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_enterprise_service;
    }

    @Override
    public ServicePresenter createPresenter() {
        return new ServicePresenter(this);
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ServiceAdapter(this, cards);
        recyclerView.setAdapter(adapter);
        getPresenter().loadMyCards(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().refresh();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void showMyCards(List<MyCardVO> result, boolean showLoad) {
        cards.clear();
        if (result != null) {
            cards.addAll(result);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFailed() {
    }

    /** The list: the advert banner keeps it from taking its swipes. */
    public ViewGroup getAdvertData() {
        return recyclerView;
    }

    public void showLoading(String message) {
        showLoadingMessage(message);
    }

    /** Shows the first reserve advert in the view, or hides the view when there is none. */
    public void loadReserveBanner(SimpleDraweeView view) {
        List<CustomAdvEntity> adverts = getPresenter().getAdverts(ADVERT_RESERVE);
        if (CollectionUtils.isEmptyCollection(adverts) || TextUtils.isEmpty(adverts.get(0).getImgUrl())) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setImageURI(Uri.parse(adverts.get(0).getImgUrl()));
    }

    /** The advert banner ran out of adverts: its card leaves the list. */
    public void onEventMainThread(BannerEmptyEvent event) {
        Iterator<MyCardVO> it = cards.iterator();
        while (it.hasNext()) {
            if (it.next().getType() == 13) {
                it.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }
}
