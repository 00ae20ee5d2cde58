/*
 * Callback for taps on friend rows, given the adapter position and the row's select icon view.
 */
package com.ellerio.story72h.adapter;

import android.view.View;

public interface RemindWhoItemClickListener {
    void onItemClick(int position, View select);
}
