/*
 * Collects a pixel size, a resolved color and an optional per-position spacing provider, then
 * copies them into a GapDecoration. The decoration reserves the gap as an item offset and paints
 * it in that color. It takes the provider's value when a provider is set, and the fixed size
 * otherwise. This builder always builds the form that puts the gap below each item.
 */
package com.ellerio.story72h.view.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Builds a decoration that leaves a coloured gap below each item (a horizontal divider); the gap is
 * a fixed size or comes from an ItemSpacingProvider. ListSpacingBuilder does the same to the right.
 */
public class ListDividerBuilder {

    final Context context;
    int size;
    int color;
    ItemSpacingProvider provider;

    public ListDividerBuilder(Context context) {
        this.context = context;
    }

    /**
     * Reads a dimension resource as whole pixels; sizeRes and setSize are aliases, and all of them
     * take a resource id, not pixels.
     */
    public ListDividerBuilder sizeResId(int dimenRes) {
        size = context.getResources().getDimensionPixelSize(dimenRes);
        return this;
    }

    public ListDividerBuilder sizeRes(int dimenRes) {
        return sizeResId(dimenRes);
    }

    public ListDividerBuilder setSize(int dimenRes) {
        return sizeResId(dimenRes);
    }

    /**
     * Resolves the color now; colorRes and setColor are aliases. Left unset, the color stays 0,
     * which is fully transparent.
     */
    public ListDividerBuilder colorResId(int colorRes) {
        color = ContextCompat.getColor(context, colorRes);
        return this;
    }

    public ListDividerBuilder colorRes(int colorRes) {
        return colorResId(colorRes);
    }

    public ListDividerBuilder setColor(int colorRes) {
        return colorResId(colorRes);
    }

    /**
     * Once set, the provider takes the place of the fixed size for every position; spacingProvider
     * is an alias.
     */
    public ListDividerBuilder sizeProvider(ItemSpacingProvider provider) {
        this.provider = provider;
        return this;
    }

    public ListDividerBuilder spacingProvider(ItemSpacingProvider provider) {
        return sizeProvider(provider);
    }

    public RecyclerView.ItemDecoration build() {
        return new GapDecoration(this, false);
    }

    static class GapDecoration extends RecyclerView.ItemDecoration {
        private final int size;
        private final ItemSpacingProvider provider;
        /**
         * True puts the gap to the right of each item, false below it.
         */
        private final boolean vertical;
        private final Paint paint = new Paint();
        private final Rect gap = new Rect();

        GapDecoration(ListDividerBuilder b, boolean vertical) {
            size = b.size;
            provider = b.provider;
            this.vertical = vertical;
            paint.setColor(b.color);
        }

        /**
         * Views with no adapter position, such as ones being removed, get no gap.
         */
        private int gapOf(View view, RecyclerView parent) {
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                return 0;
            }
            return provider != null ? provider.getSpacing(position, parent) : size;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int g = gapOf(view, parent);
            if (vertical) {
                outRect.set(0, 0, g, 0);
            } else {
                // Only the bottom offset is set, so the gap follows every item, the last one
                // included.
                outRect.set(0, 0, 0, g);
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int g = gapOf(child, parent);
                if (g <= 0) continue;
                if (vertical) {
                    gap.set(child.getRight(), child.getTop(), child.getRight() + g, child.getBottom());
                } else {
                    // E.g. a child spanning 0..1080 with its bottom at 200 and a gap of 2 paints
                    // the strip from (0,200) to (1080,202), the space getItemOffsets reserved.
                    gap.set(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + g);
                }
                c.drawRect(gap, paint);
            }
        }
    }
}
