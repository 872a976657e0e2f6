package com.belrebex.qoffice.biz.circle.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.qoffice.biz.circle.model.ImageVO;
import com.belrebex.sdcy.R;

import java.io.Serializable;
import java.util.List;

/**
 * Supplies images and cell views to NineGridView. The grid calls createView once per new cell
 * position, again where the image there changes between video and picture, and onImageClick on
 * a tap.
 */
public abstract class NineGridAdapter implements Serializable {

  private List<ImageVO> images; // 显示的images

  public NineGridAdapter(Context context, List<ImageVO> images) {
    // The list is kept as passed; the grid reads it again on every setAdapter and every click.
    this.images = images;
  }

    /**
     * 创建每个item显示的view 默认显示SimpleDraweeView, 重写此方法, 可以显示自定义view 上层最好对其进行缓存
     */
    protected View createView(Context context, ImageVO url) {
        // 默认 SimpleDraweeView
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(context.getResources());
        GenericDraweeHierarchy hierarchy = builder
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        // The placeholder shows until the image loads, and CENTER_CROP fills the square cell.
        Drawable drawable = context.getResources().getDrawable(R.drawable.circle_img_bg);
        hierarchy.setPlaceholderImage(drawable);
        SimpleDraweeView drawee = new SimpleDraweeView(context);
        drawee.setHierarchy(hierarchy);
        // The id image1 lets NineGridView find this image inside wrapping layouts.
        drawee.setId(R.id.image1);
        return drawee;
    }

  public List<ImageVO> getImages() {
    return images;
  }

  /**
   * @param context 上下文
   * @param ninePhotoWeb 宫格控件
   * @param index 索引
   * @param images 图片列表
   */
  protected abstract void onImageClick(
      Context context, NineGridView ninePhotoWeb, int index, List<ImageVO> images);
}
