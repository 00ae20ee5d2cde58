package com.ellerio.story72h.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ellerio.story72h.view.CircleImageView;
import com.ellerio.story72h.view.KTProcessBar;

/**
 * Dedicated holder for the user row. It binds exactly the ids of the TYPE_USER case in
 * TypedViewHolder, so the two must change together. Every view is looked up once, in the
 * constructor. An id absent from itemView leaves its field null.
 */
public class UserViewHolder extends BaseCardViewHolder {

    public TextView name;
    public TextView time;
    public TextView content;
    public TextView followCount;
    public TextView fansCount;
    public ImageView levelIcon;
    public ImageView genderIcon;
    public ImageView followIcon;
    public LinearLayout imageContainer;
    public TextView progressText;
    public TextView statusText;
    public KTProcessBar progressBar;
    public ImageView likeIcon;
    public ImageView commentIcon;
    public LinearLayout actionContainer;
    public CircleImageView avatar;
    public View divider;


    public UserViewHolder(View itemView) {
        super(itemView);

        //mini profile
        avatar = ButterKnife.findById(itemView, 2131427654);
        name = ButterKnife.findById(itemView, 2131427655);
        time = ButterKnife.findById(itemView, 2131427664);
        levelIcon = ButterKnife.findById(itemView, 2131427663);
        genderIcon = ButterKnife.findById(itemView, 2131427665);
        followIcon = ButterKnife.findById(itemView, 2131427659);

        //main panel info
        content = ButterKnife.findById(itemView, 2131427656);
        followCount = ButterKnife.findById(itemView, 2131427666);
        fansCount = ButterKnife.findById(itemView, 2131427657);
        imageContainer = ButterKnife.findById(itemView, 2131427651);

        //progress bar related
        progressText = ButterKnife.findById(itemView, 2131427661);
        statusText = ButterKnife.findById(itemView, 2131427660);
        progressBar = ButterKnife.findById(itemView, 2131427546);

        //action
        likeIcon = ButterKnife.findById(itemView, 2131427668);
        commentIcon = ButterKnife.findById(itemView, 2131427667);
        actionContainer = ButterKnife.findById(itemView, 2131427652);

        //divider
        divider = ButterKnife.findById(itemView, 2131427669);
    }
}
