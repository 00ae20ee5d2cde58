/*
 * Carries a page of recommended-attention entries with a long cursor and an int total, exposed
 * through accessors.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.RecommendedAttentionBean;

import java.util.List;

public class RecommendedAttentionEvent {

    private List<RecommendedAttentionBean> attentions;
    private long cursor;
    private int total;

    /**
     * Returns the stored list itself rather than a copy, so changes made by a caller show through
     * this event.
     */
    public List<RecommendedAttentionBean> getAttentions() {
        return attentions;
    }

    public void setAttentions(List<RecommendedAttentionBean> attentions) {
        this.attentions = attentions;
    }

    public long getCursor() {
        return cursor;
    }

    public void setCursor(long cursor) {
        this.cursor = cursor;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
