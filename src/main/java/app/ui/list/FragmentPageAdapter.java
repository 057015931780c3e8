package app.ui.list;

import a.l.a.s;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Page count and order follow the list, and a position outside it throws
 * IndexOutOfBoundsException.
 */
public class FragmentPageAdapter extends s {

    public List<Fragment> fragments;

    public FragmentPageAdapter(a.l.a.n fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int d() {
        return this.fragments.size();
    }

    @Override
    public Fragment q(int position) {
        return fragments.get(position);
    }
}
