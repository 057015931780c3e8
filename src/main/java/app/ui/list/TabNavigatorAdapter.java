/*
 * Supplies MagicIndicator's CommonNavigator with one text tab per title and a line indicator, and
 * links taps on a tab to the given ViewPager. The navigator asks getCount for the number of tabs
 * and then builds a title view for each position and the indicator. Moving to the tapped page is
 * done by viewPager.setCurrentItem.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TabNavigatorAdapter extends CommonNavigatorAdapter {
    public List<String> titles;

    public ViewPager viewPager;

    public TabNavigatorAdapter(Context context, List<String> titles, ViewPager viewPager) {
        this.titles = titles;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Mode 1, a 5-pixel corner radius and a yellow line, with the accelerate-decelerate
        // interpolator shaping how the line's start edge moves between tabs.
        indicator.setMode(1);
        indicator.setRoundRadius(5);
        indicator.setColors(Color.YELLOW);
        indicator.setStartInterpolator(new AccelerateDecelerateInterpolator());
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);

        titleView.setText(titles.get(position));
        // Unselected tabs use this fixed color, and the tab the navigator marks as selected
        // switches to white.
        titleView.setNormalColor(Color.parseColor("#88ffffff"));
        titleView.setSelectedColor(Color.WHITE);

        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing while the pager's adapter has no pages, so setCurrentItem is
                // never called on an empty pager.
                if (viewPager.getAdapter().getCount() != 0) {
                    viewPager.setCurrentItem(position);
                }
            }
        });

        return titleView;
    }

}
