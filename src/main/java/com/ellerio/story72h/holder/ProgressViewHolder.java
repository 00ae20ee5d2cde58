/*
 * Holds the views of a progress card. The constructor finds an icon, a label, left and right icons
 * and a RoundCornerProgressBar in itemView by id and keeps them in public fields. An id missing
 * from the layout leaves its field null.
 */
package com.ellerio.story72h.holder;

import com.ellerio.story72h.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

public class ProgressViewHolder extends BaseCardViewHolder {

    //progress
    public ImageView progressIcon;
    public TextView progressLabel;
    public ImageView progressLeftIcon;
    public ImageView progressRightIcon;
    public RoundCornerProgressBar roundProgressBar;

    public ProgressViewHolder(View itemView) {
        super(itemView);

        progressIcon = ButterKnife.findById(itemView, R.id.img_local_file);
        progressLabel = ButterKnife.findById(itemView, R.id.tv_send_file);
        progressLeftIcon = ButterKnife.findById(itemView, R.id.btn_resend);
        progressRightIcon = ButterKnife.findById(itemView, R.id.btn_delete);
        roundProgressBar = ButterKnife.findById(itemView, R.id.progressBar);
    }
}
