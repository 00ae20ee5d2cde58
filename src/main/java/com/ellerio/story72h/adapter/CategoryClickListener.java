/*
 * Starts InnerWorldTabActivity for the category captured when the cell was bound, passing its id
 * and name. Appending "" turns a null name into the text "null" rather than passing null.
 */
package com.ellerio.story72h.adapter;

import android.view.View;

import com.ellerio.story72h.activity.InnerWorldTabActivity;
import com.ellerio.story72h.bean.net.Category;

class CategoryClickListener implements View.OnClickListener {
    final WorldClassifyAdapter adapter;
    final Category category;

    CategoryClickListener(WorldClassifyAdapter a, Category c) {
        adapter = a;
        category = c;
    }

    @Override public void onClick(View view) {
        InnerWorldTabActivity.start(category.category_id, category.name + "", adapter.context);
    }
}
