package app.ui.list;

import a.l.a.s;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Pages are served by position from the given list, and the page count follows its size.
 */
public class FragmentTabAdapter extends s {

    public List<Fragment> fragments;

    public FragmentTabAdapter(a.l.a.n fm, List<Fragment> fragments, List<String> mTitles) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment q(int position) {
        return fragments.get(position);
    }

    @Override
    public int d() {
        return fragments.size();
    }

    // Left empty so that pages are not removed when they leave the screen
    @Override
    public void a(ViewGroup container, int position, Object object) {
    }
}
