/*
 * Supplies a three-page pager whose pages are built by getItem and labelled by getPageTitle using
 * matching switches. Position 1 pairs the belong_packet title with BelongPacketFragment, position
 * 2 pairs address_packet with AddressPacketFragment, and position 0 or any other index falls to
 * LuckyPacketFragment under the luchy_packet title. Every page gets the same packetId and
 * SendCallback given to the constructor.
 */
package com.belrebex.qoffice.biz.redpacket.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belrebex.component.AppContext;
import com.belrebex.qoffice.biz.redpacket.fragment.AddressPacketFragment;
import com.belrebex.qoffice.biz.redpacket.fragment.BelongPacketFragment;
import com.belrebex.qoffice.biz.redpacket.fragment.LuckyPacketFragment;
import com.belrebex.qoffice.biz.redpacket.fragment.PacketBaseFragment;
import com.belrebex.sdcy.R;

public class PacketPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Passed unchanged to whichever fragment getItem creates, so all three pages work on one
     * packet id.
     */
    private long packetId;

    private PacketBaseFragment.SendCallback listener;

    public PacketPagerAdapter(FragmentManager fm, long packetId, PacketBaseFragment.SendCallback listener) {
        super(fm);
        this.packetId = packetId;
        this.listener = listener;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Must stay aligned with the switch in getItem, or a title ends up over the wrong page.
        switch (position) {
            case 1:
                return AppContext.getApplication().getString(R.string.belong_packet);
            case 2:
                return AppContext.getApplication().getString(R.string.address_packet);
            default:
                return AppContext.getApplication().getString(R.string.luchy_packet);
        }

    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return BelongPacketFragment.newInstance(packetId, listener);
            case 2:
                return AddressPacketFragment.newInstance(packetId, listener);
            default:
                return LuckyPacketFragment.newInstance(packetId, listener);
        }
    }

    @Override
    public int getCount() {
        // Fixed at three, so the pager asks only for positions 0 to 2, and the default branches
        // cover position 0.
        return 3;
    }

}
