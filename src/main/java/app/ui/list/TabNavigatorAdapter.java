package app.ui.list;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * There is one title view per entry in titles, and tapping a title selects the page at the same
 * position.
 */
public class TabNavigatorAdapter extends g.a.a.a.e.c.b.a_2 {
    public List<String> titles;

    public ViewPager viewPager;

    public TabNavigatorAdapter(Context context, List<String> titles, ViewPager viewPager) {
        this.titles = titles;
        this.viewPager = viewPager;
    }

    @Override
    public int a() {
        return titles.size();
    }

    @Override
    public g.a.a.a.e.c.b.c_2 b(Context context) {
        g.a.a.a.e.c.c.a_2 indicator = new g.a.a.a.e.c.c.a_2(context);
        indicator.setMode(1);
        indicator.setRoundRadius(5);
        indicator.setColors(Color.YELLOW);
        indicator.setStartInterpolator(new AccelerateDecelerateInterpolator());
        return indicator;
    }

    @Override
    public g.a.a.a.e.c.b.d_2 c(Context context, final int position) {
        g.a.a.a.e.c.e.a_2 titleView = new g.a.a.a.e.c.e.a_2(context);

        titleView.setText(titles.get(position));
        titleView.setNormalColor(Color.parseColor("#88ffffff"));
        titleView.setSelectedColor(Color.WHITE);

        // position is final, so each handler keeps its own title's index.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the pager's adapter is empty. The pager must already have
                // an adapter, or this throws.
                if (viewPager.getAdapter().d() != 0) {
                    viewPager.setCurrentItem(position);
                }
            }
        });

        return titleView;
    }

}
