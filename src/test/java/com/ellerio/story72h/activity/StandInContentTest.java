/*
 * Checks content that the server produces rather than users: banner pages, imported posts in the
 * World tab, the Discover selection and the feedback chat. Each test gets a CardServer that setUp
 * starts and tearDown stops, and cards.server offers calls that seed imported posts and Discover
 * picks directly. post uploads tagged stories as the poster through SearchTagsTest.postTagged,
 * then logs the reader back in, so the screens are viewed by a different user than the one who
 * posted. Tests open HomeActivity, take a fragment from home.fragments by index, await the loaded
 * content, click it and follow the started intent with CardServer.open.
 */
package com.ellerio.story72h.activity;

import static com.ellerio.story72h.activity.CardServer.await;
import static com.ellerio.story72h.activity.CardServer.holder;
import static com.ellerio.story72h.activity.CardServer.open;
import static com.ellerio.story72h.activity.CardServer.shows;
import static com.ellerio.story72h.activity.CardServer.started;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.net.resp.GetPrivateMessageListRespBean;
import com.ellerio.story72h.engine.base.BaseEngine.ResultCallback;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.engine.interaction.GetPrivateMessageListEngine;
import com.ellerio.story72h.fragments.DiscoverFragment;
import com.ellerio.story72h.fragments.NewestListFragment;
import com.ellerio.story72h.fragments.TagCoverFragment;
import com.ellerio.story72h.fragments.WorldFragment;
import com.ellerio.story72h.holder.TypedViewHolder;
import com.ellerio.story72h.view.SuperRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What only the service makes, on the stand-in server: banners, imported Instagram posts, the Discover selection, feedback. */
@RunWith(RobolectricTestRunner.class)
public class StandInContentTest {
    final CardServer cards = new CardServer();
    /**
     * Kept in a field because discover() sets it and tests later need it to find the activity the
     * home screen started.
     */
    HomeActivity home;

    @Before
    public void setUp() throws Exception {
        cards.start();
    }

    @After
    public void tearDown() throws Exception {
        cards.stop();
    }

    /** Stories the poster posts; the reader is logged in again afterwards. */
    long[] post(int count) throws Exception {
        long[] ids = new long[count];
        // Switches the session to the poster for the uploads.
        CardServer.login("poster@example.com");
        for (int i = 0; i < count; i++) {
            ids[i] = SearchTagsTest.postTagged("sunset");
        }
        // Logs the reader back in, so screens opened afterwards belong to the reader.
        CardServer.login("reader@example.com");
        return ids;
    }

    DiscoverFragment discover() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Index 0 of home.fragments holds the Discover fragment.
        return (DiscoverFragment) home.fragments.get(0);
    }

    @Test
    public void freshBannerOpensTheFreshStories() throws Exception {
        long[] stories = post(2);
        DiscoverFragment discover = discover();
        // The banner pager lives in the list's first holder, the header.
        ViewPager banners = ((TypedViewHolder) holder(discover.mList.getRecyclerView(), 0)).bannerPager;
        TagCoverFragment[] fresh = new TagCoverFragment[1];
        await(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                // Looks for a cover fragment with type 3 whose view has been created.
                if (f instanceof TagCoverFragment && ((TagCoverFragment) f).type == 3 && f.getView() != null) {
                    fresh[0] = (TagCoverFragment) f;
                }
            }
            if (fresh[0] == null && banners.getAdapter().getCount() > 0) {
                // A ViewPager only creates fragments for pages near the current one, so each poll
                // without a match steps one banner forward, without animation, to bring the next
                // pages in.
                banners.setCurrentItem(banners.getCurrentItem() + 1, false);
            }
            return fresh[0] != null;
        });
        fresh[0].getView().findViewById(R.id.cover).performClick();
        FreshActivity page = open(FreshActivity.class, started(home, FreshActivity.class));
        NewestListFragment list = (NewestListFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_fresh_container);
        // Waits for one item more than the stories posted, e.g. 3 items for the two stories here.
        await(() -> list.adapter.getItemCount() == stories.length + 1);
    }

    @Test
    public void worldTabShowsImportedPostsByCategoryAndInstagramTagSearchFindsThem() throws Exception {
        // Seeds two imported posts in the categories "space" and "wildlife"; the returned file ids
        // are checked later.
        long saturn = cards.server.importInstagramPost("nasa", new byte[2000], "Saturn rising", "space");
        long fox = cards.server.importInstagramPost("natgeo", new byte[3000], "A fox at dawn", "wildlife");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Index 3 of home.fragments holds the World fragment.
        WorldFragment world = (WorldFragment) home.fragments.get(3);
        RecyclerView list = ((SuperRecyclerView) world.getView().findViewById(R.id.list)).getRecyclerView();
        await(() -> shows(categories(list), "space") && shows(categories(list), "wildlife"));
        // The loop has no bound; the await above guarantees a "space" tile exists, so it stops
        // there.
        for (int i = 0; ; i++) {
            View tile = holder(categories(list), i).itemView;
            if (((TextView) tile.findViewById(R.id.text_tv)).getText().toString().equals("space")) {
                tile.findViewById(R.id.icon_img).performClick();
                break;
            }
        }
        InnerWorldTabActivity space = open(InnerWorldTabActivity.class, started(home, InnerWorldTabActivity.class));
        // The space category recommends exactly one account, the one that made the space post.
        await(() -> space.recommendedAttentions.size() == 1);
        assertEquals("nasa", space.recommendedAttentions.get(0).getNickname());

        await(() -> world.adapter.getItemCount() == 4);
        // Scrolls first so that a holder exists at position 1 before it is asked for.
        list.scrollToPosition(1);
        holder(list, 1).itemView.performClick();
        WorldCardActivity2 card = open(WorldCardActivity2.class, started(home, WorldCardActivity2.class));
        assertEquals(fox, card.getCards().get(0).file_id);
        // The same card must come back after the activity is recreated.
        assertEquals(fox, ((WorldCardActivity2) CardServer.opened.recreate().get()).getCards().get(0).file_id);

        // Back to the top so the header, with its search button, is bound again.
        list.scrollToPosition(0);
        holder(list, 0).itemView.findViewById(R.id.search).performClick();
        SearchActivity search = open(SearchActivity.class, started(home, SearchActivity.class));
        search.mResultViewPager.setCurrentItem(1);
        // The prefix "spa" on the tag page must find the "space" category.
        search.mContentEditText.setText("spa");
        await(() -> search.tagResultFragment.mResultListView.getVisibility() == View.VISIBLE);
        SearchTagsTest.tapFirst(search.tagResultFragment.mResultListView);
        TagGridInsActivity grid = open(TagGridInsActivity.class, started(search, TagGridInsActivity.class));
        // The category grid holds only the one post imported under "space".
        await(() -> grid.fragment.cards.size() == 1);
        assertEquals(saturn, grid.fragment.cards.get(0).file_id);
    }

    @Test
    public void discoverGridShowsThePickedStories() throws Exception {
        long[] stories = post(4);
        // Picks stories 1 to 3 and leaves story 0 out of the Discover selection.
        for (int i = 1; i < 4; i++) {
            cards.server.pickForDiscover(stories[i]);
        }
        DiscoverFragment discover = discover();
        // a row of three cards between the header and the footer
        await(() -> discover.adapter.getItemCount() == 3);
        ((TypedViewHolder) holder(discover.mList.getRecyclerView(), 1)).iconOne.performClick();
        TagCardActivity picked = open(TagCardActivity.class, started(home, TagCardActivity.class));
        List<Long> shown = new ArrayList<>();
        for (CardInfo card : picked.getCards()) {
            shown.add(card.file_id);
        }
        // The picked stories appear newest first, and the unpicked story 0 is absent.
        assertEquals(Arrays.asList(stories[3], stories[2], stories[1]), shown);
    }

    @Test
    public void feedbackFromHomeReachesTheTeam() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.item_left_feedback).performClick();
        PrivateMessageActivity chat = open(PrivateMessageActivity.class, started(home, PrivateMessageActivity.class));
        // The feedback chat must load its partner's nickname before a message is typed.
        await(() -> "Story72h".equals(chat.nickName));
        ((EditText) chat.findViewById(R.id.et_teasing)).setText("photos load slowly");
        chat.findViewById(R.id.btn_teasing).performClick();
        // Waits until the sent message is listed once with status 0.
        await(() -> chat.messages.size() == 1 && chat.messages.get(0).getStatus() == 0);
        GetPrivateMessageListRespBean[] held = new GetPrivateMessageListRespBean[1];
        // Reads the message list back through GetPrivateMessageListEngine; the callback keeps the
        // response and then passes it to r.
        CardServer.call(r -> CardServer.engine(GetPrivateMessageListEngine.class).getPrivateMessageList(0L, 0, 0, 20,
                new ResultCallback<GetPrivateMessageListRespBean>() {
                    @Override
                    public void onResult(ResultMsg msg, GetPrivateMessageListRespBean resp) {
                        held[0] = resp;
                        r.onResult(msg, resp);
                    }
                }));
        // The server's list starts with the text typed in the chat.
        assertEquals("photos load slowly", held[0].resp_data.private_message_list.get(0).text);
    }

    /** The World tab's category grid, in its header. */
    static RecyclerView categories(RecyclerView world) {
        // The category grid is a nested list inside the World list's header holder at position 0.
        return (RecyclerView) holder(world, 0).itemView.findViewById(R.id.world_recycler_view);
    }
}
