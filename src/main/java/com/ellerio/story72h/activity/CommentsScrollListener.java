/*
 * Scroll listener that requests more comments when the list comes to rest at its top after an
 * upward movement. onScrolled records whether the latest movement went up, and
 * onScrollStateChanged uses that with the first visible position to show the adapter header and
 * start a request.
 */
package com.ellerio.story72h.activity;

import android.support.v7.widget.RecyclerView;

class CommentsScrollListener extends RecyclerView.OnScrollListener {
  final CommentsActivity activity;
  boolean scrollingUp = false;

  CommentsScrollListener(CommentsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    int first = activity.layoutManager.findFirstVisibleItemPosition();
    // State 0 is SCROLL_STATE_IDLE; the hasHeader check stops a second request while the header
    // from the first is still shown.
    if (first == 0 && scrollingUp && !activity.adapter.hasHeader && newState == 0) {
      if (!activity.noMoreComments) {
        activity.adapter.hasHeader = true;
        activity.adapter.notifyDataSetChanged();
        // The first stored comment's timestamp marks where the request continues; with an empty
        // list it is 0.
        activity.lastTimestamp = activity.discussInfos.size() > 0 ? activity.discussInfos.get(0).getComment().timestamp : 0;
        activity.requestComments();
      }
    }
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    scrollingUp = dy < 0;
  }
}
