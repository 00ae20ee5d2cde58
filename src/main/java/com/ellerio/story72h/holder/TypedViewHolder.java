/*
 * One card holder for several row layouts. The type code passed to the constructor picks which
 * group of child views is looked up in itemView, and only that group's public fields are set.
 * Footer, more and loading rows, and any code without a case, look up nothing. The groups use the
 * same ids as UserViewHolder, BannerViewHolder, ProgressViewHolder and SingleImageViewHolder, so a
 * change to one group's ids needs the same change in its single-type holder to keep the two alike.
 */
package com.ellerio.story72h.holder;

import com.ellerio.story72h.R;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.ellerio.story72h.view.BannerIndicator;
import com.ellerio.story72h.view.CircleImageView;
import com.ellerio.story72h.view.KTProcessBar;

public class TypedViewHolder extends BaseCardViewHolder {

    /**
     * Codes 3 and 4 are not defined. Passing them, like any other code without a case, leaves
     * every view field null.
     */
    public static final int TYPE_USER = 0;
    public static final int TYPE_CARD = 1;
    public static final int TYPE_ICONS = 2;
    public static final int TYPE_BANNER = 5;
    public static final int TYPE_FOOTER = 6;
    public static final int TYPE_RECOMMENDED = 7;
    public static final int TYPE_MORE = 8;
    public static final int TYPE_IMAGE = 9;
    public static final int TYPE_PROGRESS = 10;
    public static final int TYPE_LOADING = 11;

    /**
     * The fields from here through divider are set only for TYPE_USER and stay null for every
     * other type.
     */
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

    //card info
    public FrameLayout cardContainer;
    public ImageView cardCover;
    public ImageView cardPlay;
    public TextView cardTitle;
    public TextView cardSubtitle;
    public TextView cardAuthor;
    public TextView cardDate;
    public TextView cardCount;
    public RelativeLayout leftPanel;
    public RelativeLayout rightPanel;

    //icons
    public ImageView iconOne;
    public ImageView iconTwo;
    public ImageView iconThree;

    //banner
    public TextView bannerTitle;
    /**
     * recyclerView is shared by two types. TYPE_BANNER sets it along with the other banner fields,
     * while TYPE_RECOMMENDED sets only recyclerView.
     */
    public RecyclerView recyclerView;
    public ViewPager bannerPager;
    public ImageView bannerImage;
    public BannerIndicator bannerIndicator;
    public FrameLayout bannerContainer;

    //single image
    public ImageView singleImage;

    //progress
    public ImageView progressIcon;
    public TextView progressLabel;
    public ImageView progressLeftIcon;
    public ImageView progressRightIcon;
    public RoundCornerProgressBar roundProgressBar;

    /**
     * Stores the code given to the constructor unchanged, even when no case matches it.
     */
    int viewType;
    public TypedViewHolder(View itemView, int type) {
        super(itemView);
        viewType = type;
        // Each case fills only its own group. For example, type 7 sets recyclerView and leaves
        // bannerTitle, bannerPager and the other banner fields null, while type 5 sets
        // recyclerView and all five other banner fields.
        switch (type) {
            // Uses the same ids and assignments as UserViewHolder's constructor.
            case TYPE_USER:
                //mini profile
                avatar = ButterKnife.findById(itemView, R.id.riv_menu_mine_headPortrait);
                name = ButterKnife.findById(itemView, R.id.tv_menu_mine_name);
                time = ButterKnife.findById(itemView, R.id.tv_menu_mine_teasingCount);
                levelIcon = ButterKnife.findById(itemView, R.id.ib_menu_mine_somePraise);
                genderIcon = ButterKnife.findById(itemView, R.id.ib_discuss);
                followIcon = ButterKnife.findById(itemView, R.id.img_card);
                //main panel info
                content = ButterKnife.findById(itemView, R.id.tv_menu_mine_time);
                followCount = ButterKnife.findById(itemView, R.id.tv_discuss_num);
                fansCount = ButterKnife.findById(itemView, R.id.cb_follow);
                imageContainer = ButterKnife.findById(itemView, R.id.add_follow);
                //progress bar related
                progressText = ButterKnife.findById(itemView, R.id.tv_des);
                statusText = ButterKnife.findById(itemView, R.id.pic_mark);
                progressBar = ButterKnife.findById(itemView, R.id.ktProcessBar);
                //action
                likeIcon = ButterKnife.findById(itemView, R.id.iv_share);
                commentIcon = ButterKnife.findById(itemView, R.id.iv_menu_mine_selector);
                actionContainer = ButterKnife.findById(itemView, R.id.rl_menu_mine);
                //divider
                divider = ButterKnife.findById(itemView, R.id.item_bottom_view);

                break;
            case TYPE_CARD:
                cardContainer = ButterKnife.findById(itemView, R.id.rl_head);
                cardCover = ButterKnife.findById(itemView, R.id.iv_user_icon);
                cardPlay = ButterKnife.findById(itemView, R.id.img_head_bg);
                cardTitle = ButterKnife.findById(itemView, R.id.tv_user_nickname);
                cardSubtitle = ButterKnife.findById(itemView, R.id.tv_publish_count);
                cardAuthor = ButterKnife.findById(itemView, R.id.tv_follower_count);
                cardDate = ButterKnife.findById(itemView, R.id.tv_user_id);
                cardCount = ButterKnife.findById(itemView, R.id.tv_fans_count);
                leftPanel = ButterKnife.findById(itemView, R.id.head_rl_follow);
                rightPanel = ButterKnife.findById(itemView, R.id.head_rl_fans);

                break;
            case TYPE_ICONS:
                iconOne = ButterKnife.findById(itemView, R.id.img);
                iconTwo = ButterKnife.findById(itemView, R.id.img2);
                iconThree = ButterKnife.findById(itemView, R.id.img3);
                break;
            case TYPE_BANNER:
                bannerTitle = ButterKnife.findById(itemView, R.id.viewHotTags);
                recyclerView = ButterKnife.findById(itemView, R.id.hotRecycler);
                bannerPager = ButterKnife.findById(itemView, R.id.discover_viewpager);
                bannerImage = ButterKnife.findById(itemView, R.id.img_search);
                bannerIndicator = ButterKnife.findById(itemView, R.id.ll_circle);
                bannerContainer = ButterKnife.findById(itemView, R.id.banner_ll);
                break;
            // Footer, more and loading rows look up no child views, so only itemView is kept.
            case TYPE_FOOTER:
                break;
            case TYPE_RECOMMENDED:
                recyclerView = ButterKnife.findById(itemView, R.id.hotRecycler);
                break;
            case TYPE_MORE:
                break;
            case TYPE_LOADING:
                break;
            case TYPE_IMAGE:
                singleImage = ButterKnife.findById(itemView, R.id.img_discover);
                break;
            case TYPE_PROGRESS:
                progressIcon = ButterKnife.findById(itemView, R.id.img_local_file);
                progressLabel = ButterKnife.findById(itemView, R.id.tv_send_file);
                progressLeftIcon = ButterKnife.findById(itemView, R.id.btn_resend);
                progressRightIcon = ButterKnife.findById(itemView, R.id.btn_delete);
                roundProgressBar = ButterKnife.findById(itemView, R.id.progressBar);
                break;
        }
    }
}
