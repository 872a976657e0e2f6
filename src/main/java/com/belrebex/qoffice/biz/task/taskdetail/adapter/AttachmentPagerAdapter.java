/*
 * Feeds a ViewPager with one ImageFragment per attachment, built from the attachment's original
 * URL, so the page count follows the list given to the constructor. The QR handler set through
 * setListener is handed to each fragment as it is created.
 */
package com.belrebex.qoffice.biz.task.taskdetail.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belrebex.qoffice.biz.qrcode.QrcodeScanHandler;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.task.taskdetail.ImageFragment;

import java.util.List;

public class AttachmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<AttachmentVO> attachments;
    private QrcodeScanHandler listener;

    public AttachmentPagerAdapter(FragmentManager fm, List<AttachmentVO> attachmentVOs) {
        super(fm);
        this.attachments = attachmentVOs;
    }

    @Override
    public int getCount() {
        return attachments.size();
    }

    @Override
    public Fragment getItem(int position) {
        ImageFragment fragment = ImageFragment.newInstance(attachments.get(position).getOriginalUrl());
        fragment.setQrCodeHelper(listener);
        return fragment;
    }

    /**
     * Only fragments created after this call get the new handler. Pages already built keep the one
     * they were given, or null if none was set.
     */
    public void setListener(QrcodeScanHandler listener) {
        this.listener = listener;
    }
}
