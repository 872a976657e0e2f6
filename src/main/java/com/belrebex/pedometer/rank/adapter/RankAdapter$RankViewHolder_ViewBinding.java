/*
 * Binds the nine view fields of a RankAdapter.RankViewHolder to children of a ranking row, and
 * clears them later. The constructor looks up each child by id in the source view. Typed fields
 * are cast to their class, while rootLayout is a plain View and needs no cast. unbind drops the
 * holder reference first, so a second call throws, and then nulls each field.
 */
package com.belrebex.pedometer.rank.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.pedometer.R;

public class RankAdapter$RankViewHolder_ViewBinding implements Unbinder {
    private RankAdapter.RankViewHolder target;

    public RankAdapter$RankViewHolder_ViewBinding(RankAdapter.RankViewHolder target, View source) {
        this.target = target;

        target.avatarImg = Utils.findRequiredViewAsType(source,
                R.id.img_avatar,
                "field 'avatarImg'",
                AvatarImageView.class);
        target.tvRank = Utils.findRequiredViewAsType(source,
                R.id.tv_rank,
                "field 'tvRank'",
                TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source,
                R.id.tv_name,
                "field 'tvName'",
                TextView.class);
        target.rankIcon = Utils.findRequiredViewAsType(source,
                R.id.icon_rank,
                "field 'rankIcon'",
                ImageView.class);
        target.tvStepCount = Utils.findRequiredViewAsType(source,
                R.id.tv_step_count,
                "field 'tvStepCount'",
                TextView.class);
        // findRequiredView has no type check because the field is declared as View; it still fails
        // when the id is absent.
        target.rootLayout = Utils.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
        target.llPraise = Utils.findRequiredViewAsType(source,
                R.id.ll_praise,
                "field 'llPraise'",
                LinearLayout.class);
        target.fiPraise = Utils.findRequiredViewAsType(source,
                R.id.fi_praise,
                "field 'fiPraise'",
                FontIcon.class);
        target.txtPraiseCount = Utils.findRequiredViewAsType(source,
                R.id.txt_praise_count,
                "field 'txtPraiseCount'",
                TextView.class);
    }

    @Override
    public void unbind() {
        RankAdapter.RankViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes a repeated unbind hit the check above instead of
        // nulling fields twice.
        this.target = null;

        target.avatarImg = null;
        target.tvRank = null;
        target.tvName = null;
        target.rankIcon = null;
        target.tvStepCount = null;
        target.rootLayout = null;
        target.llPraise = null;
        target.fiPraise = null;
        target.txtPraiseCount = null;
    }
}
