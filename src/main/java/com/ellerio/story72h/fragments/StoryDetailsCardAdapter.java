/*
 * Supplies the cells of a grid built on BaseAdapter, one cell per card in the owning fragment's
 * cards list. Each cell shows that card's small image, which ImageCache fetches.
 */
package com.ellerio.story72h.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.engine.DownloadFileEngine;
import com.ellerio.story72h.imagecache.ImageCache;
import com.ellerio.story72h.util.ImageLoadHelper;
import com.ellerio.story72h.view.cardview.OTImageView;

import java.util.ArrayList;

class StoryDetailsCardAdapter extends BaseAdapter {
    final StoryDetailsNoContentFragment fragment;

    StoryDetailsCardAdapter(StoryDetailsNoContentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The count and the items are read live from the fragment's cards list. The fragment must call
     * a notify method after it changes that list.
     */
    public int getCount() {
        return this.fragment.cards.size();
    }

    public Object getItem(int position) {
        return this.fragment.cards.get(position);
    }

    /**
     * The row position is returned as the item id, so ids are not stable when cards are inserted
     * or removed.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * A convertView handed back by the grid is reused; only a missing one is inflated. The default
     * drawable is set as the background on every bind, whether the cell is new or reused, and then
     * the image request is made.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(this.fragment.activity, R.layout.grid_single_image_item, null);
        }
        CardInfo cardInfo = (CardInfo) this.fragment.cards.get(position);
        Long fileId = cardInfo.file_id;
        ArrayList fileTransferUrls = cardInfo.fileTransferUrls;
        OTImageView image = (OTImageView) convertView.findViewById(R.id.grid_single_image);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundResource(R.drawable.default_img);
        DownloadFileEngine.ImageSizeType imageSizeType = DownloadFileEngine.ImageSizeType.small;
        // The cache key is the file id joined to an empty string, so a null file_id becomes the
        // key "null".
        ImageCache.display("" + fileId, imageSizeType, fileTransferUrls, image, ImageLoadHelper.getMemoryCacheOptions());
        return convertView;
    }
}
