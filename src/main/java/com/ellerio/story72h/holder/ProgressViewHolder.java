package com.ellerio.story72h.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

/**
 * Binds the five ids of the TYPE_PROGRESS case in TypedViewHolder. The round bar comes from the
 * round-corner progress library, not the KTProcessBar used by user rows.
 */
public class ProgressViewHolder extends BaseCardViewHolder {

    //progress
    public ImageView progressIcon;
    public TextView progressLabel;
    public ImageView progressLeftIcon;
    public ImageView progressRightIcon;
    public RoundCornerProgressBar roundProgressBar;

    public ProgressViewHolder(View itemView) {
        super(itemView);

        progressIcon = ButterKnife.findById(itemView, 2131427735);
        progressLabel = ButterKnife.findById(itemView, 2131427736);
        progressLeftIcon = ButterKnife.findById(itemView, 2131427737);
        progressRightIcon = ButterKnife.findById(itemView, 2131427738);
        roundProgressBar = ButterKnife.findById(itemView, 2131427739);
    }
}
