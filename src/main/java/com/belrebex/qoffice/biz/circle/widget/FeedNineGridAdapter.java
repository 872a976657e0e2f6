/*
 * Adds video handling to NineGridAdapter. A video item's picture cell is wrapped in an extra
 * layout, and a tap opens either the video player or the image viewer for the tapped position in
 * the adapter's full image list.
 */
package com.belrebex.qoffice.biz.circle.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;

import com.belrebex.qoffice.biz.circle.model.ImageVO;
import com.belrebex.qoffice.biz.im.ShowImageActivity;
import com.belrebex.qoffice.biz.im.model.VedioVo;
import com.belrebex.qoffice.biz.video.ui.VedioPlayActivity;
import com.belrebex.sdcy.R;

import java.util.List;

public class FeedNineGridAdapter extends NineGridAdapter {

    public FeedNineGridAdapter(Context context, List<ImageVO> images) {
        super(context, images);
    }

    @Override
    protected View createView(Context context, ImageVO vo) {
        View view = super.createView(context, vo);
        // For a video, the default drawee goes in at index 0 of the inflated layout, so it is
        // drawn beneath that layout's other children; NineGridView later finds it by the image1 id
        // set in the base createView. The layout's root must be a ViewGroup for the cast.
        if (vo.isVideo()) {
            LayoutInflater inflate = LayoutInflater.from(context);
            View layout = inflate.inflate(R.layout.item_circle_feed_pic, null, false);
            ((ViewGroup) layout).addView(view, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            return layout;
        }
        return view;
    }

  @Override
  protected void onImageClick(
      Context context, NineGridView nineGridView, int index, List<ImageVO> vos) {
      // An index outside the list is ignored, e.g. index 5 on a list of 3 items.
      if (vos.size() > index && index > -1) {
          ImageVO imageVO = vos.get(index);
        if (imageVO.isVideo()) {
            VedioVo vedioVo = new VedioVo();
            vedioVo.setHeight(imageVO.getHeight());
            vedioVo.setWidth(imageVO.getWidth());
            vedioVo.setDuration(imageVO.getDuration());
            String videoUrl = imageVO.getVideoUrl();
            // A string that URLUtil accepts as a URL, such as one with an http or https scheme, is
            // set as a remote address; anything else, such as a local file path, is set as a path.
            // The cover picture follows the same rule.
            if (URLUtil.isValidUrl(videoUrl)) {
                vedioVo.setVedioUrl(videoUrl);
            } else {
                vedioVo.setVedioPath(videoUrl);
            }
            String url = imageVO.getUrl();
            if (URLUtil.isValidUrl(url)) {
                vedioVo.setPictureUrl(url);
            } else {
                vedioVo.setPicturePath(url);
            }
            vedioVo.setSize(imageVO.getSize());
            VedioPlayActivity.launch(context, vedioVo);
        } else {
          ShowImageActivity.launchImageList(context, vos, index);
        }
      }
  }
}
