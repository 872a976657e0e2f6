/*
 * Lets the user pick one of two translation-sharing options and saves the choice under the
 * preference key share_translation as 1 or 0. The two check images hold the selection: clicking a
 * row only swaps which image is visible. Save reads that visibility, writes the value, posts an
 * EventTranslationMessage on the default EventBus and closes the page. Leaving without Save keeps
 * the stored value unchanged.
 */
package com.belrebex.qoffice.biz.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.core.eventbus.EventTranslationMessage;
import com.belrebex.sdcy.R;

import de.greenrobot.event.EventBus;

public class TranslationSettingsActivity extends SwipeBackActivity {

    @BindView(R.id.relativeLayout_1)
    RelativeLayout mRelativeLayout1;
    @BindView(R.id.relativeLayout_2)
    RelativeLayout mRelativeLayout2;
    @BindView(R.id.save)
    TextView mSave;

    @BindView(R.id.right_image_1)
    ImageView mRightImage1;
    @BindView(R.id.right_image_2)
    ImageView mRightImage2;


    @BindView(R.id.chat_search)
    TextView mChatSearch;
    @BindView(R.id.divider)
    View mDivider;

    private void setupListeners() {
        // A stored 0, or no value yet, marks the second row; any other value, such as 1, marks the
        // first.
        int status = PrefsHelper.getInstance().getIntWithDefault("share_translation",0);
        if(status == 0){
            mRightImage2.setVisibility(View.VISIBLE);
            mRightImage1.setVisibility(View.GONE);
        }else {
            mRightImage1.setVisibility(View.VISIBLE);
            mRightImage2.setVisibility(View.GONE);
        }

        // Row clicks change only the UI; nothing is stored until Save is pressed.
        mRelativeLayout1.setOnClickListener(v->{
            mRightImage1.setVisibility(View.VISIBLE);
            mRightImage2.setVisibility(View.GONE);

        });

        mRelativeLayout2.setOnClickListener(v->{
            mRightImage1.setVisibility(View.GONE);
            mRightImage2.setVisibility(View.VISIBLE);

        });

        mSave.setOnClickListener(v->{
            // A visible first-row image saves 1 and anything else saves 0, so this image's
            // visibility is the only state read.
            if(mRightImage1.getVisibility() == View.VISIBLE){
                PrefsHelper.getInstance().putInt2("share_translation",1);
            }else{
                PrefsHelper.getInstance().putInt2("share_translation",0);
            }
            EventBus.getDefault().post(new EventTranslationMessage());
            finish();
        });
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, TranslationSettingsActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translation_setting);
        // Views must be bound before setupListeners touches them.
        ButterKnife.bind(this);
        setupListeners();
        initBackButton();
    }

}
