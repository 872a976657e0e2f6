/*
 * Shows public services as one row per distinct service name and opens a phone list for the chosen
 * group. On view creation the list and adapter are built first, then services are loaded through
 * the cloud contacts source. The callback rebuilds the shared services list in place and refills
 * the name-to-entries map. A row click looks up that map and starts SubServiceActivity with the
 * group's entries.
 */
package com.belrebex.qoffice.biz.contacts.publicservice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belrebex.base.analytics.event.CodeTable;
import com.belrebex.base.analytics.event.UsageEvents;
import com.belrebex.base.analytics.track.DotClickReporter;
import com.belrebex.base.core.BaseEventFragment;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.widget.headerviewpage.HeaderViewPageUtils;
import com.belrebex.base.core.widget.headerviewpage.HeaderViewPage;
import com.belrebex.qoffice.biz.contacts.adapter.ServiceAdapter;
import com.belrebex.qoffice.biz.contacts.model.ServiceVO;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceGroupFragment extends BaseEventFragment implements AdapterView.OnItemClickListener, HeaderViewPage {

    private ListView                  listView;
    private ServiceAdapter            adapter;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place, never
     * replaced, and then the adapter is notified.
     */
    private List<ServiceVO> services = new ArrayList<ServiceVO>();
    /**
     * Maps a service name to every loaded entry with that name; onItemClick reads it.
     */
    private Map<String,List<ServiceVO>> subServices = new HashMap<String, List<ServiceVO>>();

    /**
     * Clears and rebuilds the list on each success, for example input [A1, A2, B1] gives rows [A1,
     * B1], A1.subServiceCount = 2 and the map A -> [A1, A2], B -> [B1].
     */
    private void loadServices() {
        AppDataManager.getInstance().getCloudContactsSource().loadServices(new DataCallback2<List<ServiceVO>>(getHostActivity()) {
            @Override
            public void onDataSuccess(List<ServiceVO> serviceVOs) {
                services.clear();
                if (serviceVOs!=null&&serviceVOs.size()>0){
                    //过滤重复的
                    List<String> key = new ArrayList<String>();
                    for (ServiceVO vo:serviceVOs
                         ) {
                        if (!key.contains(vo.service)){
                            key.add(vo.service);
                            services.add(vo);
                        }
                    }
                    // Each group collects all entries with its name, including itself, so a listed
                    // row always counts at least 1.
                    for (ServiceVO vo:services
                            ) {
                        List<ServiceVO> vos = new ArrayList<ServiceVO>();
                        for(ServiceVO ser:serviceVOs){
                            if(ser.service.equals(vo.service)){
                                vos.add(ser);
                            }
                        }
                        vo.subServiceCount=vos.size();
                        subServices.put(vo.service,vos);
                    }
                }
                // Runs even for null or empty input, so the view shows the now-empty list.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onException(int errorCode, String errorMsg) {
                super.onException(errorCode, errorMsg);
            }
        });
    }

    private void setupListView() {
        listView.setDivider(null);
        adapter = new ServiceAdapter(getHostActivity(), services);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    public static ServiceGroupFragment newInstance() {
        final Bundle args = new Bundle();
        final ServiceGroupFragment fragment = new ServiceGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceStatee) {
        listView = new ListView(getHostActivity(), null, 0, R.style.dividedListStyle);
        setupListView();
        loadServices();
        return listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {
        DotClickReporter.report(CodeTable.contactsPublicServiceClick);
        DotClickReporter.report(UsageEvents.contactsPublicSevicePhoneCatoryClick);
        ServiceVO vo = (ServiceVO) adapter.getItem(position);
        if (vo.subServiceCount > 0) {
            List<ServiceVO> list = subServices.get(vo.service);
            SubServiceActivity.start(getHostActivity(), vo.service, list);
        }
    }

    /**
     * Lets the enclosing header page ask whether the list can still scroll in the given direction.
     */
    @Override
    public boolean canScrollUp(int direction) {
        return HeaderViewPageUtils.canScroll(listView, direction);
    }
}
