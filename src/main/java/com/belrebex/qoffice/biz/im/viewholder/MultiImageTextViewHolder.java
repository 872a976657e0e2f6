/*
 * Shows an article list message in the chat. The first article fills the title text and image, the
 * second fills a fixed item row, and each further article gets a newly inflated row added to
 * imagesLayout. bindArticle binds one article by its index, tags its view with the message and
 * index, and on click starts CommonWebViewActivity with the article URL. createView caches the
 * fixed views and hides the divider.
 */
package com.belrebex.qoffice.biz.im.viewholder;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.core.common.CommonWebViewActivity;
import com.belrebex.qoffice.biz.im.model.Articles;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.MultiImageTxtMessage;
import com.belrebex.sdcy.R;

import java.util.List;

public class MultiImageTextViewHolder extends MessageViewHolder {

    /**
     * Holds only the rows inflated for articles from the third onward, and is emptied on each bind
     * of an article message.
     */
    ViewGroup imagesLayout;
    TextView titleText;
    SimpleDraweeView titleImage;
    TextView itemText;
    SimpleDraweeView itemImage;
    View itemLayout;
    View divider;

    public MultiImageTextViewHolder(Context ctx) {
        super(ctx);
    }

    /**
     * The position argument is the article index. It is stored under the multi_image_layout key so
     * a listener can tell which article was pressed, while the plain tag keeps the message for the
     * long-click listener.
     */
    private void bindArticle(TextView textView, SimpleDraweeView imageView, View layout, final MultiImageTxtMessage msg, int position) {
        final Articles articles = msg.imageTxtVo.getArticles().get(position);
        textView.setText(articles.getTitle());
        imageView.setImageURI(Uri.parse(articles.getPicUrl()));
        layout.setTag(R.id.multi_image_layout, position);
        layout.setTag(msg);
        layout.setOnLongClickListener(longClickListener);
        layout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                CommonWebViewActivity.start(context, articles.getUrl());
            }
        });
    }

    @Override
    protected void bindContent(int position, MessageVo vo) {
        if (vo instanceof MultiImageTxtMessage) {
            // Clearing runs before the null checks, so a message without articles still leaves no
            // rows from an earlier bind.
            imagesLayout.removeAllViews();
            final MultiImageTxtMessage msg = (MultiImageTxtMessage) vo;
            if (msg.imageTxtVo == null) {
                return;
            }
            List<Articles> articlesList = msg.imageTxtVo.getArticles();
            if (articlesList == null) {
                return;
            }
            int size = articlesList.size();
            if (size > 0) {
                // For the first article, the image itself is the click target, passed as both the
                // image and the layout.
                bindArticle(titleText, titleImage, titleImage, msg, 0);
            }
            if (size > 1) {
                itemLayout.setVisibility(View.VISIBLE);
                bindArticle(itemText, itemImage, itemLayout, msg, 1);
            } else {
                itemLayout.setVisibility(View.GONE);
            }
            //如果数据大于2就继续添加
            if (size > 2) {
                // With five articles, indexes 0 and 1 go to the fixed views, and indexes 2, 3 and
                // 4 each add one full-width row.
                for (int i = 2; i < size; i++) {
                    View itemView = View.inflate(context, R.layout.chat_multiimage_item, null);
                    TextView textView = (TextView) itemView.findViewById(R.id.multi_item_text);
                    SimpleDraweeView simpleDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.multi_item_image);

                    int height = context.getResources().getDimensionPixelSize(R.dimen.multi_item_height);
                    imagesLayout.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, height);
                    bindArticle(textView, simpleDraweeView, itemView, msg, i);

                }
            }

        }
    }

    @Override
    public View createView() {
        View v = View.inflate(context, R.layout.chat_multi_imagetxt, null);
        bindViews(v);
        imagesLayout = (ViewGroup) v.findViewById(R.id.multi_image_layout);
        titleText = (TextView) v.findViewById(R.id.title_text);
        titleImage = (SimpleDraweeView) v.findViewById(R.id.title_image);
        itemText = (TextView) v.findViewById(R.id.multi_item_text);
        itemImage = (SimpleDraweeView) v.findViewById(R.id.multi_item_image);
        divider = v.findViewById(R.id.divider);
        itemLayout = v.findViewById(R.id.multi_item_layout);
        divider.setVisibility(View.GONE);

        return v;
    }


}
