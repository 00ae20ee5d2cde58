/*
 * Holds the views of a user row. The constructor looks up the avatar, name, time, level, gender
 * and follow icons, the content and count texts, an image container, a progress text, a status
 * text and a KTProcessBar, the action icons, and a divider in itemView. Each is stored in a public
 * field for an adapter to fill. Every lookup uses ButterKnife.findById, so a view missing from the
 * layout leaves its field null rather than failing here. The ids and field names match
 * TypedViewHolder's TYPE_USER case, so either holder can bind the same layout.
 */
package com.ellerio.story72h.holder;

import com.ellerio.story72h.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ellerio.story72h.view.CircleImageView;
import com.ellerio.story72h.view.KTProcessBar;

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
        avatar = ButterKnife.findById(itemView, R.id.riv_menu_mine_headPortrait);
        name = ButterKnife.findById(itemView, R.id.tv_menu_mine_name);
        time = ButterKnife.findById(itemView, R.id.tv_menu_mine_teasingCount);
        levelIcon = ButterKnife.findById(itemView, R.id.ib_menu_mine_somePraise);
        genderIcon = ButterKnife.findById(itemView, R.id.ib_discuss);
        // Go by the id, not the name: followIcon is the view with id img_card, and levelIcon and
        // genderIcon come from ib_menu_mine_somePraise and ib_discuss.
        followIcon = ButterKnife.findById(itemView, R.id.img_card);

        //main panel info
        content = ButterKnife.findById(itemView, R.id.tv_menu_mine_time);
        followCount = ButterKnife.findById(itemView, R.id.tv_discuss_num);
        // fansCount is read from the view with id cb_follow, and followCount from tv_discuss_num.
        // The field names do not follow the ids.
        fansCount = ButterKnife.findById(itemView, R.id.cb_follow);
        imageContainer = ButterKnife.findById(itemView, R.id.add_follow);

        //progress bar related
        progressText = ButterKnife.findById(itemView, R.id.tv_des);
        statusText = ButterKnife.findById(itemView, R.id.pic_mark);
        // progressBar is typed as KTProcessBar, so the view with id ktProcessBar has to be that
        // class or the assignment fails at runtime.
        progressBar = ButterKnife.findById(itemView, R.id.ktProcessBar);

        //action
        likeIcon = ButterKnife.findById(itemView, R.id.iv_share);
        commentIcon = ButterKnife.findById(itemView, R.id.iv_menu_mine_selector);
        actionContainer = ButterKnife.findById(itemView, R.id.rl_menu_mine);

        //divider
        divider = ButterKnife.findById(itemView, R.id.item_bottom_view);
    }
}
