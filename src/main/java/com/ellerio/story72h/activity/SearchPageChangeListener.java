/*
 * Keeps SearchActivity's two result pages in step with the current keyword. When page 0 (users) or
 * page 1 (tags) is selected, that page's fragment searches only if its last query differs.
 * Switching back and forth therefore does not repeat a search that is already shown.
 */
package com.ellerio.story72h.activity;

import android.support.v4.view.ViewPager;

/*可以看出，该类是一个ViewPager的改变事件的监听器*/
class SearchPageChangeListener implements ViewPager.OnPageChangeListener {
    final SearchActivity activity;

    SearchPageChangeListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // While the keyword is null, selecting a page starts no search.
        if (activity.keyword != null) {
            if (position == 0) {
                // 当keyword和当前的UserResultFragment的getKeyword不相等的时候，调用
                // activity.userResultFragment.search(activity.keyword);方法
                if (!activity.keyword.equals(activity.userResultFragment.getQuery())) {
                    activity.userResultFragment.search(activity.keyword);
                }
            } else if (position == 1) {
                if (!activity.keyword.equals(activity.tagResultFragment.getQuery())) {
                    activity.tagResultFragment.search(activity.keyword);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
