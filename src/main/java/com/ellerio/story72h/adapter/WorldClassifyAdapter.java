/*
 * Grid adapter for world categories in which each cell shows a category's cover card image and
 * name, and clicking the image opens that category. A cell without data shows a placeholder image,
 * a blank title and no click handler. While the list is empty, eight such placeholder cells are
 * reported so the grid keeps its shape before data arrives.
 */
package com.ellerio.story72h.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellerio.story72h.R;
import com.ellerio.story72h.bean.WorldClassifyInfo;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.net.Category;
import com.ellerio.story72h.engine.DownloadFileEngine;
import com.ellerio.story72h.imagecache.ImageCache;
import com.ellerio.story72h.util.ImageLoadHelper;

import java.util.ArrayList;

/**
 * 世界分类adapter
 */
public class WorldClassifyAdapter extends RecyclerView.Adapter<CategoryViewHolder> {
    Context context;
    private ArrayList<WorldClassifyInfo> classifies;

    @Override public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createCategoryViewHolder(viewGroup, i);
    }

    @Override public void onBindViewHolder(CategoryViewHolder categoryViewHolder, int i) {
        bindCategoryViewHolder(categoryViewHolder, i);
    }

    public WorldClassifyAdapter(Context context1, ArrayList<WorldClassifyInfo> classifies1) {
        context = context1;
        classifies = classifies1;
    }

    public CategoryViewHolder createCategoryViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(context).inflate(R.layout.content_double_text_fixed, null);
        return new CategoryViewHolder(this, view);
    }

    public void bindCategoryViewHolder(final CategoryViewHolder holder, int position) {
        // Positions past the end of the list occur only while it is empty and eight cells are
        // reported. For example, with an empty list, positions 0 to 7 all take the placeholder
        // branch.
        if (position < classifies.size()) {
            CardInfo cardInfo = classifies.get(position).cardInfo;
            final Category category = classifies.get(position).category;
            // A category whose cardInfo is null is drawn as a placeholder even if it has a name.
            // When cardInfo is set, category must be non-null, because its name is read.
            if (cardInfo != null) {
                holder.title.setText(category.name + "");
                holder.image.setOnClickListener(new CategoryClickListener(this, category));
                ImageCache.display(cardInfo.file_id + "", DownloadFileEngine.ImageSizeType.small,
                        cardInfo.fileTransferUrls, holder.image, ImageLoadHelper.getMemoryCacheOptions());
            } else {
                // Holders are recycled, so the listener, image and title are cleared explicitly.
                // Otherwise a placeholder cell could keep an earlier category's picture and click
                // target.
                holder.image.setOnClickListener(null);
                holder.image.setImageResource(R.drawable.zhanwei);
                holder.title.setText("");
            }
        } else {
            holder.image.setOnClickListener(null);
            holder.image.setImageResource(R.drawable.zhanwei);
            holder.title.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Reports 8 placeholder cells while the list is empty; otherwise one cell per entry.
        return classifies.size() == 0 ? 8 : classifies.size();
    }
}
