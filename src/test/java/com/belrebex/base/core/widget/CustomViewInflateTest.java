/*
 * Builds two base widgets straight from attribute sets on a Robolectric activity. The empty view
 * gets a title, a second subtitle and that subtitle's colour, and every other part must stay
 * hidden. The tab layout gets two tabs and is attached to the window. A tap on its second tab must
 * then select position 1.
 */
package com.belrebex.base.core.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrebex.base.R;
import com.belrebex.base.core.widget.emptyview.StandardEmptyView;
import com.belrebex.base.core.widget.tablayout.CustomTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A custom view of the base area built from layout attributes shows what they name and hides the
 * parts they leave out, and holds what is added to it.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomViewInflateTest {

    @Test
    public void emptyViewShowsTheTextsItsAttributesNameAndHidesTheRest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only these three attributes are set; the image, the first subtitle and the button have
        // none, so they must be gone.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.titleText, "@string/today")
                .addAttribute(R.attr.subtitleText2, "@string/month")
                .addAttribute(R.attr.subtitleText2Color, "#ff0000")
                .build();

        StandardEmptyView view = new StandardEmptyView(activity, attrs);

        TextView title = view.findViewById(R.id.title_tv);
        TextView subtitle2 = view.findViewById(R.id.subtitle_tv2);
        assertEquals(activity.getString(R.string.today), title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(activity.getString(R.string.month), subtitle2.getText().toString());
        assertEquals(View.VISIBLE, subtitle2.getVisibility());
        // The attribute's "#ff0000" must give the same int as Color.RED.
        assertEquals(Color.RED, subtitle2.getCurrentTextColor());
        assertEquals(View.GONE, view.findViewById(R.id.image_iv).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.subtitle_tv).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.main_button_tv).getVisibility());
    }

    @Test
    public void tabLayoutBuiltFromItsAttributesHoldsItsTabsAndATapSetsTheSelectedPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomTabLayout tabs = new CustomTabLayout(activity, Robolectric.buildAttributeSet().build());
        tabs.addTab(tabs.newTab().setText(R.string.today));
        tabs.addTab(tabs.newTab().setText(R.string.month));
        activity.setContentView(tabs);
        // Runs the pending main-thread work so the tab views are in place before the tap.
        shadowOf(Looper.getMainLooper()).idle();

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(2, tabs.getTabCount());
        assertEquals(1, tabs.getSelectedTabPosition());
    }
}
