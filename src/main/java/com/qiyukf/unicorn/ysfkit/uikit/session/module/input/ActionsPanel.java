/*
 * Sets up a ViewPager of action items inside a given panel view and keeps a row of page dots in
 * step with the selected page. init looks up the pager and the dot container, installs an
 * ActionsPagerAdapter built from the action list, reads its page count once and registers a
 * listener that redraws the dots whenever a page is selected. The dots for page 0 are drawn
 * immediately. Because the count is captured at setup, init must be called again to refresh the
 * dots after the action list changes.
 */
package com.qiyukf.unicorn.ysfkit.uikit.session.module.input;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.qiyukf.unicorn.ysfkit.R;
import com.qiyukf.unicorn.ysfkit.unicorn.api.customization.action.BaseAction;
import com.qiyukf.unicorn.ysfkit.unicorn.n.m;

import java.util.List;

public class ActionsPanel {

    public static void init(View actionPanelLayout, List<BaseAction> actions) {
        ViewPager viewPager = (ViewPager) actionPanelLayout.findViewById(R.id.viewPager);
        final ViewGroup indicator = (ViewGroup) actionPanelLayout.findViewById(R.id.actions_page_indicator);
        ActionsPagerAdapter pagerAdapter = new ActionsPagerAdapter(viewPager, actions);
        viewPager.setAdapter(pagerAdapter);
        // Read once here; the listener below keeps this value, so later changes to the adapter do
        // not change the number of dots.
        final int count = pagerAdapter.getCount();
        initPageListener(indicator, count, viewPager);
        pagerAdapter.notifyDataSetChanged();
    }

    private static void initPageListener(final ViewGroup indicator, final int count, ViewPager viewPager) {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                setIndicator(indicator, count, i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Draws the initial state because onPageSelected does not fire for the first page.
        setIndicator(indicator, count, 0);
    }

    /**
     * Rebuilds every dot from scratch on each call. With one page or none, the container is only
     * cleared, so no dots show. For example, count 3 and selectIndex 1 gives three ImageViews with
     * ids 0, 1 and 2, and only the middle one gets the selected drawable.
     */
    private static void setIndicator(ViewGroup indicator, int count, int selectIndex) {
        if (count <= 1) {
            indicator.removeAllViews();
        } else {
            indicator.removeAllViews();

            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // All dots share this one params object, with equal left and right margins from
            // m.a(2.0F).
            p.setMargins(m.a(2.0F), 0, m.a(2.0F), 0);
            for (int i = 0; i < count; i++) {
                ImageView img = new ImageView(indicator.getContext());
                img.setId(i);

                if (i == selectIndex) {
                    img.setBackgroundResource(R.drawable.ysf_moon_page_selected);
                } else {
                    img.setBackgroundResource(R.drawable.ysf_moon_page_unselected);
                }
                indicator.addView(img, p);
            }
        }
    }
}
