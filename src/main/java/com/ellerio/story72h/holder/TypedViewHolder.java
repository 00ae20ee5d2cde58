package com.ellerio.story72h.holder;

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

/**
 * One holder for several row layouts. Which fields are bound depends on the type given to the
 * constructor; fields that belong to other types stay null.
 */
public class TypedViewHolder extends BaseCardViewHolder {

    /**
     * The type codes are not contiguous, since no constant has the value 3 or 4. A type not listed
     * in the switch binds no views.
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
     * Holds the type passed in, which decides which of the fields above are non-null.
     */
    int viewType;
    public TypedViewHolder(View itemView, int type) {
        super(itemView);
        viewType = type;
        // ButterKnife.findById is a cast over findViewById, so an id missing from itemView leaves
        // that field null rather than throwing. A type that does not match the inflated layout
        // fails only when a null field is first used.
        switch (type) {
            // Uses the same ids as UserViewHolder, so a layout change must update both places.
            case TYPE_USER:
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

                break;
            case TYPE_CARD:
                cardContainer = ButterKnife.findById(itemView, 2131427693);
                cardCover = ButterKnife.findById(itemView, 2131427578);
                cardPlay = ButterKnife.findById(itemView, 2131427694);
                cardTitle = ButterKnife.findById(itemView, 2131427579);
                cardSubtitle = ButterKnife.findById(itemView, 2131427584);
                cardAuthor = ButterKnife.findById(itemView, 2131427587);
                cardDate = ButterKnife.findById(itemView, 2131427581);
                cardCount = ButterKnife.findById(itemView, 2131427590);
                leftPanel = ButterKnife.findById(itemView, 2131427585);
                rightPanel = ButterKnife.findById(itemView, 2131427588);

                break;
            case TYPE_ICONS:
                iconOne = ButterKnife.findById(itemView, 2131427809);
                iconTwo = ButterKnife.findById(itemView, 2131427810);
                iconThree = ButterKnife.findById(itemView, 2131427811);
                break;
            // Uses the same ids as BannerViewHolder.
            case TYPE_BANNER:
                bannerTitle = ButterKnife.findById(itemView, 2131427613);
                recyclerView = ButterKnife.findById(itemView, 2131427614);
                bannerPager = ButterKnife.findById(itemView, 2131427611);
                bannerImage = ButterKnife.findById(itemView, 2131427440);
                bannerIndicator = ButterKnife.findById(itemView, 2131427612);
                bannerContainer = ButterKnife.findById(itemView, 2131427610);
                break;
            // Footer, more and loading rows bind nothing and only wrap itemView.
            case TYPE_FOOTER:
                break;
            case TYPE_RECOMMENDED:
                // Uses the same list id as the banner case, but binds only that list.
                recyclerView = ButterKnife.findById(itemView, 2131427614);
                break;
            case TYPE_MORE:
                break;
            case TYPE_LOADING:
                break;
            // Uses the same id as SingleImageViewHolder, stored here in singleImage.
            case TYPE_IMAGE:
                singleImage = ButterKnife.findById(itemView, 2131427682);
                break;
            // Uses the same five ids as ProgressViewHolder.
            case TYPE_PROGRESS:
                progressIcon = ButterKnife.findById(itemView, 2131427735);
                progressLabel = ButterKnife.findById(itemView, 2131427736);
                progressLeftIcon = ButterKnife.findById(itemView, 2131427737);
                progressRightIcon = ButterKnife.findById(itemView, 2131427738);
                roundProgressBar = ButterKnife.findById(itemView, 2131427739);
                break;
        }
    }
}
