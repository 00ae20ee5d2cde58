/*
 * Holds the views of one chat row, looked up once per holder according to its view type. Type 0 is
 * the loading header and fills only the three loading fields. Type 1 is a message row and fills
 * the rest, so the fields of the other kind stay null. PrivateMessageAdapter takes the type from
 * getItemViewType and binds only the fields that belong to that type.
 */
package com.ellerio.story72h.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellerio.story72h.R;

import butterknife.ButterKnife;

public class MessageViewHolder extends RecyclerView.ViewHolder {

    final PrivateMessageAdapter adapter;

    TextView timeView;
    ImageView partnerAvatar;
    TextView partnerMessageText;
    TextView partnerNameText;
    TextView selfMessageText;
    ImageView selfAvatar;
    View partnerLayout;
    View selfLayout;
    View bottomSpace;

    /**
     * Status area beside the user's own message: sendingBar shows for status 1, and resendIcon
     * plus a retry click for status 2.
     */
    RelativeLayout resendLayout;
    ProgressBar sendingBar;
    ImageView resendIcon;

    FrameLayout loadingLayout;
    ProgressBar loadingBar;
    TextView loadingText;

    public MessageViewHolder(PrivateMessageAdapter adapter, View itemView, int viewType) {
        super(itemView);
        this.adapter = adapter;

        // Any view type other than 0 or 1 leaves every view field null.
        if (viewType == 0) {
            loadingLayout = (FrameLayout) itemView.findViewById(R.id.loading_layout);
            loadingText = (TextView) itemView.findViewById(R.id.loading_text);
            loadingBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
        } else if (viewType == 1) {
            partnerAvatar = (ImageView) ButterKnife.findById(itemView, R.id.other_avatar);
            selfAvatar = (ImageView) ButterKnife.findById(itemView, R.id.self_avatar);
            timeView = (TextView) ButterKnife.findById(itemView, R.id.time_text);
            partnerMessageText = (TextView) ButterKnife.findById(itemView, R.id.other_text);
            selfMessageText = (TextView) ButterKnife.findById(itemView, R.id.self_text);
            partnerNameText = (TextView) ButterKnife.findById(itemView, R.id.other_name);
            partnerLayout = ButterKnife.findById(itemView, R.id.other_layout);
            selfLayout = ButterKnife.findById(itemView, R.id.self_layout);
            // Made visible only under the last message in the list.
            bottomSpace = ButterKnife.findById(itemView, R.id.final_view);
            resendLayout = (RelativeLayout) ButterKnife.findById(itemView, R.id.resend_layout);
            resendIcon = (ImageView) ButterKnife.findById(itemView, R.id.resend_icon);
            sendingBar = (ProgressBar) ButterKnife.findById(itemView, R.id.sending_bar);
        }
    }
}
