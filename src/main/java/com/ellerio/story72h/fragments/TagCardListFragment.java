/*
 * Shows the cards of one tag in a recycler list and pages them in through the EventBus. Refresh
 * and load-more post a request event whose class depends on tagType (0 to 3). The replies arrive
 * on the main thread and are handled only when both the tag and the requester match this fragment.
 * Load type 1 replaces the list and load type 2 appends to it. The adapter's footer flag decides
 * whether loadMoreData asks for more. The first screen is filled from the cards the host
 * TagCardActivity already holds.
 */
package com.ellerio.story72h.fragments;

import android.os.Bundle;
import android.widget.Toast;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.activity.TagCardActivity;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.eventbus.filelist.CardListEvent;
import com.ellerio.story72h.eventbus.filelist.FollowIdsEvent;
import com.ellerio.story72h.eventbus.filelist.IdListEvent;
import com.ellerio.story72h.eventbus.filelist.IdsPageEvent;
import com.ellerio.story72h.eventbus.filelist.LongPairEvent;
import com.ellerio.story72h.eventbus.filelist.LongPairPageEvent;
import com.ellerio.story72h.eventbus.filelist.PageSizeEvent;
import com.ellerio.story72h.eventbus.filelist.StringTripleEvent;
import com.ellerio.story72h.util.CardComparators;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class TagCardListFragment extends BaseRecyclerFragment2 {
    private static final String KEY_POSITION = "position";
    private static final String KEY_TAG_ID = "tagId";
    private static final String KEY_TAG_NAME = "tagName";
    private static final String KEY_TAG_TYPE = "tagType";
    /**
     * Set in onCreate by casting getActivity(). The cast throws unless the host is a
     * TagCardActivity.
     */
    TagCardActivity activity;
    long tagId;
    String tagName;
    int tagType;
    /**
     * Index of the card to scroll to when the list is first filled from the activity's cards.
     */
    int position;
    /**
     * Page counter used only for tagType 1. Refresh resets it to 1, and each load-more increments
     * it before posting.
     */
    int pageNumber = 1;

    /**
     * Arguments are stored in a Bundle so they survive re-creation of the fragment. onCreate reads
     * them back with the same literal keys, so a key must be renamed in both places.
     */
    public static TagCardListFragment newInstance(int tagType, int position, long tagId, String tagName) {
        TagCardListFragment fragment = new TagCardListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("tagType", tagType);
        bundle.putLong("tagId", tagId);
        bundle.putString("tagName", tagName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = ((TagCardActivity) getActivity());
        Bundle bundle = getArguments();
        this.position = bundle.getInt("position");
        this.tagType = bundle.getInt("tagType");
        this.tagId = bundle.getLong("tagId");
        this.tagName = bundle.getString("tagName");
    }

    /**
     * Handles an id-list reply. Each id is looked up in the shared CardCache, and ids with no
     * cached card are dropped without notice.
     */
    public void onEventMainThread(IdListEvent idListEvent) {
        // Reply events are broadcast to every subscriber, so both the tag id and the requester
        // identity are checked. A reply for the same tag that another fragment instance asked for
        // is ignored.
        if (idListEvent.tagId == this.tagId && idListEvent.requester == this) {
            List<Long> idList = idListEvent.fileIds;
            switch (idListEvent.loadType) {
                // Load type 1 is a refresh. A non-empty result is sorted by timestamp, replaces
                // the whole list and turns the footer back on.
                case 1:
                    if (idList != null && !idList.isEmpty()) {
                        ArrayList tempCards = new ArrayList();
                        Iterator iterator = idList.iterator();
                        while (iterator.hasNext()) {
                            Long id = (Long) iterator.next();
                            CardInfo cardInfo = CardCache.getInstance().cardInfos.get(id
                                    .longValue());
                            if (cardInfo != null) {
                                tempCards.add(cardInfo);
                            }
                        }
                        // Only refresh results are sorted. Appended pages keep the order in which
                        // their ids arrived.
                        Collections.sort(tempCards, CardComparators.BY_TIMESTAMP);
                        cards.clear();
                        cards.addAll(tempCards);
                        this.adapter.showFooter = true;
                        this.adapter.notifyDataSetChanged();
                        stopRefresh();
                        break;
                    }
                    // A null or empty refresh result empties the list but leaves the footer flag
                    // as it was.
                    cards.clear();
                    adapter.notifyDataSetChanged();
                    stopRefresh();
                    break;
                // Load type 2 appends cards after the current last one. A null or empty page
                // switches the footer off, which stops further loadMoreData calls.
                case 2:
                    if (idList != null && !idList.isEmpty()) {
                        ArrayList tempCards = new ArrayList();
                        Iterator iterator2 = idList.iterator();
                        while (iterator2.hasNext()) {
                            Long id = (Long) iterator2.next();
                            CardInfo cardInfo = CardCache.getInstance().cardInfos.get(id
                                    .longValue());
                            if (cardInfo != null) {
                                tempCards.add(cardInfo);
                            }
                        }
                        // start is the first new index. Example: 30 cards are shown and 28 of 30
                        // ids are cached, so the call is notifyItemRangeInserted(30, 28).
                        int start = cards.size();
                        cards.addAll(tempCards);
                        // If the range notification throws, the code falls back to a full
                        // notifyDataSetChanged.
                        try {
                            adapter.notifyItemRangeInserted(start, cards.size() - start);
                        } catch (Exception e) {
                            adapter.notifyDataSetChanged();
                        }
                        stopRefresh();
                        break;
                    }
                    this.adapter.showFooter = false;
                    this.adapter.notifyDataSetChanged();
                    break;
            }
            // Clears the host activity's card list once this fragment has its own reply. It runs
            // for every matching event, whatever its load type, and also when the page was empty.
            this.activity.clearCards();
        }
    }

    /**
     * Handled like the IdListEvent reply, except that an appended page is judged by its raw id
     * count.
     */
    public void onEventMainThread(FollowIdsEvent followIdsEvent) {
        if (followIdsEvent.tagId == this.tagId && followIdsEvent.requester == this) {
            List<Long> idList = followIdsEvent.fileIds;
            switch (followIdsEvent.loadType) {
                case 1:
                    if (idList != null && !idList.isEmpty()) {
                        ArrayList tempCards = new ArrayList();
                        Iterator iterator = idList.iterator();
                        while (iterator.hasNext()) {
                            Long id = (Long) iterator.next();
                            CardInfo cardInfo = CardCache.getInstance().cardInfos.get(id
                                    .longValue());
                            if (cardInfo != null) {
                                tempCards.add(cardInfo);
                            }
                        }
                        Collections.sort(tempCards, CardComparators.BY_TIMESTAMP);
                        cards.clear();
                        cards.addAll(tempCards);
                        this.adapter.showFooter = true;
                        this.adapter.notifyDataSetChanged();
                        stopRefresh();
                        break;
                    }
                    cards.clear();
                    adapter.notifyDataSetChanged();
                    stopRefresh();
                    break;
                case 2:
                    if (idList != null && !idList.isEmpty()) {
                        ArrayList tempCards = new ArrayList();
                        Iterator iterator2 = idList.iterator();
                        while (iterator2.hasNext()) {
                            Long id = (Long) iterator2.next();
                            CardInfo cardInfo = CardCache.getInstance().cardInfos.get(id
                                    .longValue());
                            if (cardInfo != null) {
                                tempCards.add(cardInfo);
                            }
                        }
                        int start = cards.size();
                        cards.addAll(tempCards);
                        // Only a page of exactly 30 ids keeps paging open. Example: 12 ids append
                        // at most 12 cards, hide the footer and redraw the whole list instead of
                        // inserting a range.
                        if (idList.size() != 30) {
                            this.adapter.showFooter = false;
                            this.adapter.notifyDataSetChanged();
                        } else {
                            try {
                                adapter.notifyItemRangeInserted(start, cards.size() - start);
                            } catch (Exception e) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                        stopRefresh();
                        break;
                    }
                    this.adapter.showFooter = false;
                    this.adapter.notifyDataSetChanged();
                    break;
            }
            // As with IdListEvent, the activity's cards are cleared after every matching
            // FollowIdsEvent.
            this.activity.clearCards();
        }
    }

    /**
     * Paged id replies take the same refresh and append paths as IdListEvent. This handler does
     * not clear the activity's cards.
     */
    public void onEventMainThread(IdsPageEvent idsPageEvent) {
        if (idsPageEvent.tagId == this.tagId && idsPageEvent.requester == this) {
            List<Long> idList = idsPageEvent.fileIds;
            switch (idsPageEvent.loadType) {
                case 1:
                    if (idList != null && !idList.isEmpty()) {
                        ArrayList tempCards = new ArrayList();
                        Iterator iterator = idList.iterator();
                        while (iterator.hasNext()) {
                            Long id = (Long) iterator.next();
                            CardInfo cardInfo = CardCache.getInstance().cardInfos.get(id
                                    .longValue());
                            if (cardInfo != null) {
                                tempCards.add(cardInfo);
                            }
                        }
                        Collections.sort(tempCards, CardComparators.BY_TIMESTAMP);
                        cards.clear();
                        cards.addAll(tempCards);
                        this.adapter.showFooter = true;
                        this.adapter.notifyDataSetChanged();
                        stopRefresh();
                        break;
                    }
                    cards.clear();
                    adapter.notifyDataSetChanged();
                    stopRefresh();
                    break;
                case 2:
                    if (idList != null && !idList.isEmpty()) {
                        ArrayList tempCards = new ArrayList();
                        Iterator iterator2 = idList.iterator();
                        while (iterator2.hasNext()) {
                            Long id = (Long) iterator2.next();
                            CardInfo cardInfo = CardCache.getInstance().cardInfos.get(id
                                    .longValue());
                            if (cardInfo != null) {
                                tempCards.add(cardInfo);
                            }
                        }
                        int start = cards.size();
                        cards.addAll(tempCards);
                        try {
                            adapter.notifyItemRangeInserted(start, cards.size() - start);
                        } catch (Exception e) {
                            adapter.notifyDataSetChanged();
                        }
                        stopRefresh();
                        break;
                    }
                    this.adapter.showFooter = false;
                    this.adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Receives ready-built cards matched by tag name and requester, not by tag id. The cards are
     * used in the order received, with no cache lookup and no sorting.
     */
    public void onEventMainThread(CardListEvent cardListEvent) {
        if (cardListEvent.requester == this && cardListEvent.tagName.equals(this.tagName)) {
            List<CardInfo> cardList = cardListEvent.cards;
            switch (cardListEvent.loadType) {
                case 1:
                    if (cardList != null && !cardList.isEmpty()) {
                        stopRefresh();
                        cards.clear();
                        cards.addAll(cardList);
                        this.adapter.showFooter = true;
                        this.adapter.notifyDataSetChanged();
                        stopRefresh();
                        break;
                    }
                    cards.clear();
                    adapter.notifyDataSetChanged();
                    stopRefresh();
                    break;
                // Appended cards go straight after the current last card. An empty page turns the
                // footer off.
                case 2:
                    if (cardList != null && !cardList.isEmpty()) {
                        int start = cards.size();
                        cards.addAll(cardList);
                        try {
                            adapter.notifyItemRangeInserted(start, cards.size() - start);
                        } catch (Exception e) {
                            adapter.notifyDataSetChanged();
                        }
                        stopRefresh();
                        break;
                    }
                    this.adapter.showFooter = false;
                    this.adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Fills the list from the cards the host activity passed in and jumps to the tapped card. If
     * the activity returns null, the list stays empty until a refresh reply arrives.
     */
    @Override
    public void loadInitialData() {
        List<CardInfo> cardInfos = this.activity.getCards();
        if (cardInfos != null) {
            cards.addAll(cardInfos);
            this.adapter.showFooter = true;
            adapter.notifyDataSetChanged();
            try {
                // Puts the card at position at the top with no offset. Any exception falls back to
                // scrolling to the first card.
                layoutManager.scrollToPositionWithOffset(this.position, 0);
            } catch (Exception e) {
                layoutManager.scrollToPosition(0);
            }
        }
    }

    /**
     * Posts the first-page request for this tagType. Kinds 0 and 2 are keyed by tag id, kind 1 by
     * a page number reset to 1, and kind 3 by tag name with load type 1. Any other tagType posts
     * nothing, so the refresh gets no reply.
     */
    @Override
    public void onRefreshStarted() {
        LongPairPageEvent longPairPageEvent;
        PageSizeEvent pageSizeEvent;
        LongPairEvent longPairEvent;
        StringTripleEvent stringTripleEvent;
        switch (this.tagType) {
            case 0:
                longPairPageEvent = new LongPairPageEvent();
                longPairPageEvent.requester = this;
                longPairPageEvent.tagId = tagId;
                EventBus.getDefault().post(longPairPageEvent);
                return;
            case 1:
                pageSizeEvent = new PageSizeEvent();
                pageSizeEvent.requester = this;
                pageSizeEvent.tagId = tagId;
                pageNumber = 1;
                pageSizeEvent.page = pageNumber;
                EventBus.getDefault().post(pageSizeEvent);
                return;
            case 2:
                longPairEvent = new LongPairEvent();
                longPairEvent.requester = this;
                longPairEvent.tagId = tagId;
                // First requests ask for 26 items, while loadMoreData asks for 30.
                longPairEvent.count = 26;
                EventBus.getDefault().post(longPairEvent);
                return;
            case 3:
                stringTripleEvent = new StringTripleEvent();
                stringTripleEvent.requester = this;
                stringTripleEvent.tagName = tagName;
                stringTripleEvent.count = 26;
                stringTripleEvent.loadType = 1;
                EventBus.getDefault().post(stringTripleEvent);
                return;
            default:
        }
    }

    @Override
    public void loadMoreData() {
        // Paging runs only while the footer flag is on and at least one card is shown. The last
        // card in the list supplies the cursor.
        if (this.adapter.showFooter && cards.size() != 0) {
            CardInfo cardInfo = cards.get(cards.size() - 1);
            switch (this.tagType) {
                case 0:
                    LongPairPageEvent longPairPageEvent = new LongPairPageEvent();
                    longPairPageEvent.tagId = tagId;
                    // Timestamp-based kinds send the last card's timestamp as the cursor, along
                    // with load type 2 so the reply is appended.
                    longPairPageEvent.timestamp = cardInfo.timestamp;
                    longPairPageEvent.count = 30;
                    longPairPageEvent.requester = this;
                    longPairPageEvent.loadType = 2;
                    EventBus.getDefault().post(longPairPageEvent);
                    return;
                case 1:
                    // The counter is incremented before posting, so the first load-more after a
                    // refresh asks for page 2.
                    pageNumber++;
                    PageSizeEvent pageSizeEvent = new PageSizeEvent();
                    pageSizeEvent.tagId = tagId;
                    pageSizeEvent.page = pageNumber;
                    pageSizeEvent.requester = this;
                    pageSizeEvent.loadType = 2;
                    EventBus.getDefault().post(pageSizeEvent);
                    return;
                case 2:
                    LongPairEvent longPairEvent = new LongPairEvent();
                    longPairEvent.tagId = tagId;
                    longPairEvent.timestamp = cardInfo.timestamp;
                    longPairEvent.count = 30;
                    longPairEvent.requester = this;
                    longPairEvent.loadType = 2;
                    EventBus.getDefault().post(longPairEvent);
                    return;
                case 3:
                    StringTripleEvent stringTripleEvent;
                    // Tag-name paging needs the last card's insParam as its cursor. Without it,
                    // paging stops: the footer is hidden and a short toast is shown.
                    if (cardInfo.insParam == null) {
                        this.adapter.showFooter = false;
                        this.adapter.notifyDataSetChanged();
                        Toast.makeText(getActivity(), "获取文件MaxId失败", 0).show();
                        return;
                    }
                    stringTripleEvent = new StringTripleEvent();
                    stringTripleEvent.insParam = cardInfo.insParam;
                    stringTripleEvent.requester = this;
                    stringTripleEvent.tagName = tagName;
                    stringTripleEvent.count = 30;
                    stringTripleEvent.loadType = 2;
                    EventBus.getDefault().post(stringTripleEvent);
                    return;
                default:
            }
        }
    }
}
