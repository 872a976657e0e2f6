/*
 * Binds ArticleViewHolder's six views, a tag, a title and a row for each of two articles, by
 * resource id, and clears them in unbind.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TransparentBackTextView;
import com.belrebex.sdcy.R;

public class ArticleViewHolder_ViewBinding implements Unbinder {
    private ArticleViewHolder target;

    public ArticleViewHolder_ViewBinding(ArticleViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from the layout or the view has another type; the
        // quoted field name appears in that message.
        target.tvFlag1 = Utils.findRequiredViewAsType(source, R.id.tv_flag1, "field 'tvFlag1'", TransparentBackTextView.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        target.linearArticle1 = Utils.findRequiredViewAsType(source, R.id.linear_article1, "field 'linearArticle1'", LinearLayout.class);
        target.tvFlag2 = Utils.findRequiredViewAsType(source, R.id.tv_flag2, "field 'tvFlag2'", TransparentBackTextView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        target.linearArticle2 = Utils.findRequiredViewAsType(source, R.id.linear_article2, "field 'linearArticle2'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ArticleViewHolder target = this.target;
        // Target is nulled before the fields are cleared, so calling unbind twice throws instead
        // of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these references means the holder no longer keeps the item's views after
        // unbind.
        target.tvFlag1 = null;
        target.tvTitle1 = null;
        target.linearArticle1 = null;
        target.tvFlag2 = null;
        target.tvTitle2 = null;
        target.linearArticle2 = null;
    }
}
