/*
 * Pages through a list of images, one PictureViewFragment each, built from the image's URL, width
 * and height with fixed display flags. Each fragment also gets the click handler set on this
 * adapter. FragmentStatePagerAdapter creates fragments on demand as pages come into range.
 */
package com.belrebex.qoffice.biz.circle.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belrebex.qoffice.biz.circle.model.ImageVO;
import com.belrebex.qoffice.biz.im.fragment.PictureViewFragment;
import com.belrebex.qoffice.biz.qrcode.QrcodeScanHandler;

import java.util.List;

public class ImagePagerAdapter extends FragmentStatePagerAdapter {

    private List<ImageVO>      images;
    private QrcodeScanHandler clickListener;

    public ImagePagerAdapter(FragmentManager fm, List<ImageVO> images) {
        super(fm);
        this.images = images;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return images == null ? 0 : images.size();
    }

    @Override
    public Fragment getItem(int position) {
        ImageVO imageVO = images.get(position);
        PictureViewFragment fragment = PictureViewFragment.newInstance(imageVO.getUrl(),
                "",
                imageVO.getWidth(),
                imageVO.getHeight(),
                false,
                false,
                false,
                true);
        // The handler is read when each page is created, so setClickListener must be called before
        // paging starts; fragments created earlier keep the handler they were given.
        fragment.setPictureData(0, null, clickListener);
        return fragment;
    }

    public void setClickListener(QrcodeScanHandler clickListener) {
        this.clickListener = clickListener;
    }
}
