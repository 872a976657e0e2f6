/*
 * Shows up to two article entries, each with a coloured tag and a title, and opens an entry's
 * action on a click. bindContent hides the item when its list of CustomAdvEntity items is empty.
 * Otherwise the first entry fills row one and a second entry, if any, fills row two. bindFlag
 * picks the tag colours by comparing the tag text with two string resources.
 */
package com.belrebex.qoffice.biz.enterpriseserve.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.db.generator.CustomAdvEntity;
import com.belrebex.base.core.widget.TransparentBackTextView;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.common.CommonRedirectActivity;
import com.belrebex.qoffice.biz.enterpriseserve.EnterpriseServiceFragment;
import com.belrebex.qoffice.biz.enterpriseserve.presenter.ServicePresenter;
import com.belrebex.qoffice.biz.enterpriseserve.model.MyCardVO;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class ArticleViewHolder extends CardViewHolder{

    @BindView(R.id.tv_flag1)
    TransparentBackTextView tvFlag1;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.linear_article1)
    LinearLayout linearArticle1;
    @BindView(R.id.tv_flag2)
    TransparentBackTextView tvFlag2;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.linear_article2)
    LinearLayout linearArticle2;

    private Context context;

    public ArticleViewHolder(EnterpriseServiceFragment parent, View itemView) {
        super(itemView);
        this.context = parent.getContext();
        ButterKnife.bind(this, itemView);
        ServicePresenter loader = new ServicePresenter(parent);
    }

    /**
     * An empty tag hides the tag view. Text equal to the article_tag_jingxuan string gets the
     * c_a_blue colour pair, text equal to article_tag_rewen gets the c_a_orange pair, and any
     * other text gets c_a_green. The comparison uses the context's localized strings, so a tag
     * matches only when it equals the text in the app's current language.
     */
    private void bindFlag(TextView tvFlag, String flag) {
        if(TextUtils.isEmpty(flag)){
            tvFlag.setVisibility(View.GONE);
            return;
        }
        tvFlag.setVisibility(View.VISIBLE);
        tvFlag.setText(flag);
        if(flag.equals(context.getString(R.string.article_tag_jingxuan))){
            tvFlag.setTextColor(context.getResources().getColor(R.color.c_a_blue));
            tvFlag.setBackgroundResource(R.color.c_a_blue_bg);
        }else if(flag.equals(context.getString(R.string.article_tag_rewen))){
            tvFlag.setTextColor(context.getResources().getColor(R.color.c_a_orange));
            tvFlag.setBackgroundResource(R.color.c_a_orange_bg);
        }else{
            tvFlag.setTextColor(context.getResources().getColor(R.color.c_a_green));
            tvFlag.setBackgroundResource(R.color.c_a_green_bg);
        }
    }

    @Override
    public void bindContent(MyCardVO myCardVO) {

        List<CustomAdvEntity> articles = new ArrayList<>();
        if(CollectionUtils.isEmptyCollection(articles)){
            hideItem();
        }else {
            showItem();
            // The entry's name fills the tag and its descr fills the title; a click redirects
            // through CommonRedirectActivity with the entry's action.
            CustomAdvEntity article1 = articles.get(0);
            bindFlag(tvFlag1, article1.getName());
            tvTitle1.setText(article1.getDescr());
            linearArticle1.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    CommonRedirectActivity.start2(context, article1.getAction());
                }
            });

            // With a single entry, row two is hidden below.
            if(articles.size() > 1){
                linearArticle2.setVisibility(View.VISIBLE);
                CustomAdvEntity article2 = articles.get(1);
                bindFlag(tvFlag2, article2.getName());
                tvTitle2.setText(article2.getDescr());
                linearArticle2.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        CommonRedirectActivity.start2(context, article2.getAction());
                    }
                });
            }else {
                // INVISIBLE rather than GONE, so row two keeps its space in the layout.
                linearArticle2.setVisibility(View.INVISIBLE);
            }
        }
    }
}
