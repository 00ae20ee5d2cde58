/*
 * Supplies SearchActivity's two result fragments to its ViewPager: position 0 returns the user
 * results and any other position returns the tag results. The fragments are the activity's own
 * instances, so the pager and SearchPageChangeListener act on the same objects.
 */
package com.ellerio.story72h.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/*该类是搜索页面对应的的ViewPager的适配器，需要继承自FragmentPagerAdapter类*/
class SearchPagerAdapter extends FragmentPagerAdapter {
    // 外部调用类的引用
    final SearchActivity activity;

    // 构造函数
    public SearchPagerAdapter(SearchActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // 该adapter拥有的Fragment的数量
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // 获取当前ViewPager的位置对应的fragment视图
        return (position == 0 ? activity.userResultFragment : activity.tagResultFragment);
    }
}
