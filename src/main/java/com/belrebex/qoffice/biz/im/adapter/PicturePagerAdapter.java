/*
 * Serves full-screen picture pages for a view pager, one PictureViewFragment per PictureVo. The
 * constructors fix which actions the pages show, and setMessages and setActionListener supply the
 * message list and QR code scan handler each page receives; they need to be called before pages
 * are built, since a page only reads them when getItem creates it.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belrebex.qoffice.biz.im.fragment.PictureViewFragment;
import com.belrebex.qoffice.biz.im.model.ImageMessageVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.qrcode.QrcodeScanHandler;

import java.util.List;

public class PicturePagerAdapter extends FragmentStatePagerAdapter {

    private List<ImageMessageVo> messages;
    private List<PictureVo> pictures;
    private QrcodeScanHandler actionListener;
    private boolean simpleMode = false;
    private boolean showDownload = true;
    private boolean showShare = true;
    private boolean showSave = false;

    public PicturePagerAdapter(FragmentManager fm, List<PictureVo> pictures) {
        super(fm);
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public Parcelable saveState() {
        Bundle bundle = (Bundle) super.saveState();
        if (bundle != null) {
            bundle.putParcelableArray("states", null);
        }
        return bundle;
    }

    @Override
    public Fragment getItem(int position) {
        PictureVo vo  = pictures.get(position);

        PictureViewFragment fragment;
        // Simple mode builds the page from the URL alone, with an empty path and both flags true,
        // and ignores the show flags.
        if (simpleMode) {
            fragment = PictureViewFragment.newVoteInstance(vo.getUrl(), "", true, true);
        } else {
            fragment = PictureViewFragment.newInstance(vo.getUrl(),vo.getPath(),vo.getWidth(),vo.getHeight(),
                    showSave, showDownload, vo.isGif(), showShare);
        }
        fragment.setPictureData(position, messages, actionListener);
        return fragment;
    }

    public void setMessages(List<ImageMessageVo> messages) {
        this.messages = messages;
    }

    public void setActionListener(QrcodeScanHandler actionListener) {
        this.actionListener = actionListener;
    }

    public PicturePagerAdapter(FragmentManager fm, boolean showShare, List<PictureVo> pictures, boolean showSave, boolean showDownload) {
        this(fm, pictures);
        this.showSave = showSave;
        this.showDownload = showDownload;
        this.showShare = showShare;
    }

    /**
     * Unlike the other overload this one sets simpleMode and leaves showShare at its default of
     * true.
     */
    public PicturePagerAdapter(FragmentManager fm, List<PictureVo> pictures, boolean showSave, boolean showDownload, boolean simpleMode) {
        this(fm, pictures);
        this.showSave = showSave;
        this.showDownload = showDownload;
        this.simpleMode = simpleMode;
    }
}
