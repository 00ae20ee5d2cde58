/*
 * Toggles the World header's category grid between its two-row collapsed height and a height that
 * fits every category row. The height animates from the grid's current height, and the toggle
 * label flips to match. The heights and the expanded flag live on WorldHeaderAdapter, which this
 * listener both reads and writes.
 */
package com.ellerio.story72h.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

class ExpandClickListener implements View.OnClickListener {
    final WorldHeaderAdapter adapter;
    final RecyclerView recyclerView;
    final TextView toggleText;

    ExpandClickListener(WorldHeaderAdapter adapter, RecyclerView recyclerView, TextView toggleText) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.toggleText = toggleText;
    }

    @Override
    public void onClick(View v) {
        // Rows are the item count divided by 4 and rounded up, matching the grid's 4 columns, with
        // a minimum of 2. For example, 9 items gives (9 - 1 + 4) / 4 = 3 rows, and 3 items gives 1
        // row, which is raised to 2.
        int rowCount = 2;
        int itemCount = adapter.headerAdapter.getItemCount() % 4;
        if (itemCount == 0)
            rowCount = adapter.headerAdapter.getItemCount() / 4;
        else
            rowCount = ((adapter.headerAdapter.getItemCount() - itemCount + 4) / 4);

        rowCount = rowCount >= 2 ? rowCount : 2;
        adapter.expandedHeight = adapter.rowHeight * rowCount;

        // Starting from getHeight rather than a stored height means a tap during a running
        // animation continues from the grid's current size.
        if (!adapter.expanded) {
            adapter.animateHeight(recyclerView, recyclerView.getHeight(), adapter.expandedHeight);
            adapter.expanded = true;
            toggleText.setText("收起");
        } else {
            adapter.animateHeight(recyclerView, recyclerView.getHeight(), adapter.collapsedHeight);
            adapter.expanded = false;
            toggleText.setText("展开全部");
        }
    }
}
