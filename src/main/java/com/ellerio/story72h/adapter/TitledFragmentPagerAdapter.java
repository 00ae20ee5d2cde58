/*
 * Pages a fixed list of fragments in a ViewPager, with one title per page taken from a parallel
 * list. The page count comes from the fragments alone, and getItem returns the stored fragment
 * instance itself.
 */
package com.ellerio.story72h.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class TitledFragmentPagerAdapter extends FragmentStatePagerAdapter {
    protected final List<Fragment> fragments;
    protected final List<String> titles;

    public TitledFragmentPagerAdapter(FragmentManager fm, List<Fragment> item, List<String> itemTitle) {
        super(fm);
        this.fragments = item;
        this.titles = itemTitle;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String cs;
        // When there are fewer titles than fragments, pages past the last title read "未知"; for
        // example, 3 fragments with 2 titles gives page 2 that label.
        if (titles.size() == fragments.size())
            cs = titles.get(position);
        else if (position >= titles.size())
            cs = "未知";
        else
            cs = titles.get(position);

        return cs;
    }
}
