package app.ui.list;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The pages are the given views themselves. The object handed back for a position is that view, so
 * the identity check below pairs each page with its view.
 */
public class ViewListPagerAdapter extends a.v.a.a_2 {

    public List<View> views;

    public ViewListPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int d() {
        return views.size();
    }

    @Override
    public boolean h(View view, Object object) {
        return view == object;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public Object g(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }
}
