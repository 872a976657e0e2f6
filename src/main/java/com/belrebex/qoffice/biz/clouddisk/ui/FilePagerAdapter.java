/*
 * Shows a list of cloud-disk files as swipeable pages, one fragment per file. Each page starts as
 * a DownloadFragment, and replaceWithReader can later swap a page for a ReaderFragment built with
 * a file path. The constructor fills the fragments list in the same order as files, so a page
 * index is also an index into files.
 */
package com.belrebex.qoffice.biz.clouddisk.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.clouddisk.download.DownloadFragment;
import com.belrebex.qoffice.biz.clouddisk.download.ReaderFragment;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;

import java.util.ArrayList;

public class FilePagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<? extends BaseFileInfo> files = new ArrayList<>();
    private String groupToken;
    private long orgId;
    private long shareId;
    private int shareType;
    private long groupId;

    public FilePagerAdapter(String groupToken, long groupId, long orgId, int shareType, long shareId, FragmentManager fm, ArrayList<? extends BaseFileInfo> files) {
        super(fm);
        this.files = files;
        this.groupToken = groupToken;
        this.orgId = orgId;
        this.shareId = shareId;
        this.shareType = shareType;
        this.groupId = groupId;
        for (BaseFileInfo info: files) {
            fragments.add(DownloadFragment.newInstanceWithFileInfo(groupToken, groupId, info,true));
        }
    }

    @Override
    public int getCount() {
        if (CollectionUtils.isNotEmptyCollection(fragments)) {
            return fragments.size();
        } else {
            return 0;
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Chooses the page by id. If the file at position already has that id, that page is replaced.
     * Otherwise every file is scanned, and the last file with a matching id sets both the position
     * and the info used to build the reader.
     */
    public void replaceWithReader(long id,int position,String filePath) {
        // A position past the end of the file list leaves every page unchanged.
        if (position >= files.size()) {
            return;
        }
        BaseFileInfo info = files.get(position);
        if (info == null) {
            return;
        }

        ReaderFragment fragment = null;

        if (id == info.id) {
            fragment = ReaderFragment.newInstanceForShare(groupToken, groupId,orgId,shareType,shareId,filePath ,info);
        } else {
            for (int i=0; i< files.size(); i++) {
                if (id == files.get(i).id) {
                    position = i;
                    info = files.get(i);
                    fragment = ReaderFragment.newInstanceForShare(groupToken, groupId,orgId,shareType,shareId,filePath,info);
                }
            }
        }

        fragments.set(position,fragment);
        getItemPosition(fragment);
        notifyDataSetChanged();
    }

    /**
     * -2 is PagerAdapter.POSITION_NONE. On notifyDataSetChanged the pager therefore drops every
     * current page and calls getItem again, which is how a swapped-in ReaderFragment gets shown.
     */
    @Override
    public int getItemPosition(Object object) {
        /**
         * 在进行notifyDataSetChanged()时，确保getItemPosition()参数不同
         */
        return -2;
    }
}
