/*
 * Shows a list of CardInfo as single-image cells, with an optional loading footer row after the
 * last card. View type 0 is a card image and type 1 is the footer. getItemViewType picks the
 * footer only for the one position past the last card, and bindCardViewHolder loads images only
 * into type 0 holders. The card list is kept by reference, not copied, so changes the caller makes
 * to it show up here once the adapter is notified.
 */
package com.ellerio.story72h.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellerio.story72h.R;
import com.ellerio.story72h.holder.BaseCardViewHolder;
import com.ellerio.story72h.holder.PlaceholderViewHolder;
import com.ellerio.story72h.holder.SingleImageViewHolder;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.engine.DownloadFileEngine;
import com.ellerio.story72h.imagecache.ImageCache;
import com.ellerio.story72h.util.ImageLoadHelper;
import com.ellerio.story72h.util.LogUtils;

import java.util.ArrayList;

/**
 * a simple card grid adapter.
 */
public class BaseGridCardAdapter extends RecyclerView.Adapter<BaseCardViewHolder> {
    private final static String TAG = "BaseGridCardAdapter";

    public ArrayList<CardInfo> cards;
    /**
     * When true, one extra position after the last card is reserved for the footer, but only while
     * the card list is not empty.
     */
    public boolean showFooter = false;
    public Activity activity;

    @Override public BaseCardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createCardViewHolder(viewGroup, i);
    }

    @Override public void onBindViewHolder(BaseCardViewHolder baseCardViewHolder, int i) {
        bindCardViewHolder(baseCardViewHolder, i);
    }

    public BaseGridCardAdapter(Activity activity, ArrayList<CardInfo> cardInfos) {
        cards = cardInfos;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows even with the footer on. With 5 cards, showFooter gives 6
        // rows; without it there are 5.
        return cards.size() == 0 ? 0 : showFooter ? cards.size() + 1 : cards.size();
    }

    /**
     * 根据viewType创建对应的{@link BaseCardViewHolder}。
     */
    public BaseCardViewHolder createCardViewHolder(ViewGroup parent, int viewType) {
        BaseCardViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(activity);

        switch (viewType) {
            case 0:
                holder = new SingleImageViewHolder(inflater.inflate(R.layout.simple_single_image, null));
                break;
            case 1:
                holder = new PlaceholderViewHolder(inflater.inflate(R.layout.loading_recyclerview_footer, null));
                break;
            // Unknown view types still get a holder wrapping a bare View, so the list does not
            // fail to create a row. The bad type is logged.
            default:
                LogUtils.logError(TAG, "创建viewHolder失败 viewType为" + viewType);
                holder = new BaseCardViewHolder(new View(activity));
                break;
        }

        return holder;
    }

    /**
     * 为对应位置的{@link BaseCardViewHolder}绑定数据。
     */
    public void bindCardViewHolder(BaseCardViewHolder baseHolder, int position) {
        // Only type 0 holders receive data. Footer and fallback holders are left as inflated.
        switch (baseHolder.getItemViewType()) {
            case 0:
                CardInfo cardInfo = getCardAt(position);
                if (cardInfo != null) {
                    SingleImageViewHolder holder = (SingleImageViewHolder) baseHolder;
                    // The cache key is the file id when it is nonzero. Otherwise it falls back to
                    // insParam turned into a string, so cards without a file id still get a key.
                    String cacheKey = cardInfo.file_id != 0 ? cardInfo.file_id + "" :
                            cardInfo.insParam + "";
                    ImageCache.display(cacheKey, DownloadFileEngine.ImageSizeType.small,
                            cardInfo.fileTransferUrls, holder.image, ImageLoadHelper.getMemoryCacheOptions());
                }
                break;
        }
    }

    private CardInfo getCardAt(int position) {
        // Returns null for the footer slot and for any index outside the list, so binding skips it
        // instead of throwing. For example, with 5 cards and the footer on, position 5 gives null.
        return (showFooter && position == cards.size()) || position < 0 || position >= cards.size() ?
                null : cards.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position equal to cards.size() is type 1, and only when the footer is on. Every
        // other position is card type 0.
        return showFooter && cards.size() == position ? 1 : 0;
    }
}
