/*
 * Shows a list of ready-made views as ViewPager pages and uses each view itself as its page key:
 * instantiateItem adds it to the container, isViewFromObject compares by identity, and destroyItem
 * removes it.
 */
package app.ui.list;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

public class ViewListPagerAdapter extends PagerAdapter {

    public List<View> views;

    public ViewListPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * A view no longer in the list (the list was refilled) is dropped, so its page is rebuilt.
     */
    @Override
    public int getItemPosition(Object object) {
        int position = views.indexOf(object);
        return position < 0 ? POSITION_NONE : position;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The returned view is the key that isViewFromObject, getItemPosition and destroyItem
        // later receive.
        container.addView(views.get(position));
        return views.get(position);
    }
}
