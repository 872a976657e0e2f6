/*
 * Group red-packet screen: a tab bar over a pager of packet fragments, built for the group id
 * taken from the launch intent. A filled RedPacketCreation comes back through send, which passes
 * it unchanged to the base class's sendPacket. Creating the packet, paying for it and returning
 * the result with RESULT_OK all stay in the base class.
 */
package com.belrebex.qoffice.biz.redpacket;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.protocol.redpacketstruct.RedPacketCreation;
import com.belrebex.qoffice.biz.redpacket.adapter.PacketPagerAdapter;
import com.belrebex.qoffice.biz.redpacket.fragment.PacketBaseFragment;
import com.belrebex.qoffice.biz.redpacket.presenter.RedPacketCreatePresenter;
import com.belrebex.sdcy.R;

public class SendGroupPacketActivity extends SendBasePacketActivity implements PacketBaseFragment.SendCallback {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    PacketPagerAdapter adapter;


    @Override
    public RedPacketCreatePresenter createPresenter() {
        return new RedPacketCreatePresenter();
    }

    @Override
    public void send(RedPacketCreation creation) {
        sendPacket(creation);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBack();
        // Keeps three pages on each side of the current one alive, so they are not recreated on
        // every swipe.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewPager);
        // The group id defaults to 0 when the intent lacks the extra. This activity is passed to
        // the adapter as the send callback.
        adapter = new PacketPagerAdapter(getSupportFragmentManager(), getIntent().getLongExtra("groupId", 0), this);
        mViewPager.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_group_packet;
    }
}
