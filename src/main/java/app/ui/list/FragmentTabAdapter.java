/*
 * Serves a list of fragments to a ViewPager through FragmentPagerAdapter, one page per entry in
 * list order.
 */
package app.ui.list;

import androidx.fragment.app.FragmentPagerAdapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {

    /**
     * Read on every getCount and getItem call, so a change to it needs notifyDataSetChanged before
     * the pager sees the new count.
     */
    public List<Fragment> fragments;

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> mTitles) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    // Left empty so that pages are not removed when they leave the screen
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
