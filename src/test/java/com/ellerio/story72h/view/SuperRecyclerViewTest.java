/*
 * Checks SuperRecyclerView's load-more callback. It uses a 480×400 list of 100 px rows and a
 * threshold of 3. The callback must fire once when the end of 20 rows is reached, and again after
 * 20 more rows are appended and the new end is reached. layout forces measure and layout passes by
 * hand, with looper idles around them.
 */
package com.ellerio.story72h.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SuperRecyclerViewTest {

    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Mutable so the test can grow the list to 40 before notifying the insert.
         */
        int count = 20;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // 100 px rows in a 400 px viewport give four visible rows.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("row " + position);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    /** Reaching the end asks once for the next page; once the page is appended, the new end asks again. */
    @Test
    public void scrollToEndAsksOncePerPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SuperRecyclerView list = new SuperRecyclerView(activity);
        activity.setContentView(list, new ViewGroup.LayoutParams(480, 400));
        final List<Integer> asked = new ArrayList<>();
        list.setLayoutManager(new LinearLayoutManager(activity));
        Rows rows = new Rows();
        list.setAdapter(rows);
        list.setupMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                asked.add(overallItemsCount);
            }
        }, 3);
        // Rows 0 to 3 are shown, far from the end, so no request yet.
        layout(list);
        assertEquals(0, asked.size());

        list.getRecyclerView().scrollToPosition(19);
        layout(list);
        // Jumping to row 19 alone may not fire scroll callbacks; the 50 px scroll does, and the
        // callback is handed 20 items.
        list.getRecyclerView().scrollBy(0, 50);
        layout(list);
        assertEquals(1, asked.size());
        assertEquals(20, (int) asked.get(0));

        rows.count = 40;
        rows.notifyItemRangeInserted(20, 20);
        list.getRecyclerView().scrollToPosition(39);
        // The new last row, 39, triggers exactly one more request, carrying the count 40.
        layout(list);
        assertEquals(2, asked.size());
        assertEquals(40, (int) asked.get(1));
    }

    private static void layout(View view) {
        // Idling before measuring runs posted updates; idling after runs callbacks posted by the
        // layout pass.
        ShadowLooper.idleMainLooper();
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 400);
        ShadowLooper.idleMainLooper();
    }
}
