/*
 * Drives the search, tag-page and hot-tag screens under Robolectric against a CardServer that each
 * test starts in setUp and stops in tearDown. postTagged uploads a tagged image as the logged-in
 * user and blocks until the success callback fills a one-slot array, returning the new file id
 * that later assertions look for in a tag's card list. The search helper builds a SearchActivity,
 * selects a result page by index and types the query. Tests then await the result list becoming
 * visible, tap a row and build whatever activity that tap started with CardServer.open and
 * started. postTagged and tapFirst are also called from StandInContentTest.
 */
package com.ellerio.story72h.activity;

import static com.ellerio.story72h.activity.CardServer.await;
import static com.ellerio.story72h.activity.CardServer.engine;
import static com.ellerio.story72h.activity.CardServer.open;
import static com.ellerio.story72h.activity.CardServer.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.bean.net.Tag;
import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.bean.net.resp.SendFileRespBean;
import com.ellerio.story72h.engine.SendFileEngine;
import com.ellerio.story72h.engine.base.BaseEngine.ResultMsg;
import com.ellerio.story72h.fragments.TagPublicCardFragment;
import com.ellerio.story72h.fragments.search.TagSearchResultFragment;
import com.ellerio.story72h.fragments.search.UserSearchResultFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** Search, tag pages and hot tags on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SearchTagsTest {
    /**
     * JUnit creates a new instance of the class for each test method, so each test gets its own
     * CardServer object.
     */
    final CardServer cards = new CardServer();

    @Before
    public void setUp() throws Exception {
        // Runs before each test so that the engines and activities built inside the test reach
        // this server.
        cards.start();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after each test even when it fails, so a server left running cannot carry over into
        // the next test.
        cards.stop();
    }

    /**
     * This counter is shared by every postTagged call in the run and is never reset, so it keeps
     * counting across tests and across classes that reuse postTagged.
     */
    static int posted;

    /** The logged-in user posts a story under the tag; returns its file id. */
    static long postTagged(String tagName) throws Exception {
        File file = File.createTempFile("story", ".jpg");
        byte[] image = new byte[2000];
        // Setting the first byte to the running count makes each upload's bytes differ, e.g. the
        // third call writes 3 at index 0 of 2000 zero bytes; the byte cast wraps, so the contents
        // repeat after 256 posts.
        image[0] = (byte) ++posted;
        Files.write(file.toPath(), image);
        Tag tag = new Tag();
        tag.name = tagName;
        // Single-slot array because the anonymous callback can only write through an effectively
        // final local.
        SendFileRespBean[] sent = new SendFileRespBean[1];
        engine(SendFileEngine.class).upload(file, file.getName(), 0, "", Collections.singletonList(tag), new SendFileEngine.ProgressCallback() {
            @Override
            public void onSuccess(ResultMsg resultMsg, SendFileRespBean fileRespBean) {
                sent[0] = fileRespBean;
            }

            @Override
            public void onFailure(ResultMsg resultMsg) {
                // Any upload failure becomes an AssertionError that carries the engine's log
                // message.
                throw new AssertionError(resultMsg.logMsg);
            }
        });
        // Polls until onSuccess has stored the response; only after that is fileAttribute read.
        await(() -> sent[0] != null);
        return sent[0].fileAttribute.file_id;
    }

    /**
     * The activity is run through setup before its pager and edit text are touched, because those
     * views exist only after it is created; the tests pass page 0 for user results and page 1 for
     * tag results.
     */
    SearchActivity search(int page, String text) {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.mResultViewPager.setCurrentItem(page);
        search.mContentEditText.setText(text);
        return search;
    }

    /**
     * Returns the first attached fragment of the given type, or null when none is attached yet;
     * callers dereference the result, so the fragment must already exist.
     */
    static <T> T fragment(TagDetailActivity2 page, Class<T> type) {
        for (Object f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Builds the row view for position 0 and clicks it, so the adapter must hold at least one
     * item; callers first await the list becoming visible.
     */
    static void tapFirst(ListView list) {
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    }

    @Test
    public void blankSearchSendsNothingAndPartOfNicknameOpensTheUsersPage() throws Exception {
        SearchUserActivity cancelled = Robolectric.buildActivity(SearchUserActivity.class).setup().get();
        // Tapping cancel must finish the user search screen.
        cancelled.mCancelTextView.performClick();
        assertTrue(cancelled.isFinishing());
        // A query of only spaces leaves the searching text invisible and the query empty, so blank
        // input shows no search in progress.
        SearchActivity search = search(0, "   ");
        UserSearchResultFragment users = search.userResultFragment;
        assertEquals(View.INVISIBLE, users.mSearchingTextView.getVisibility());
        assertEquals("", users.getQuery());
        // A piece taken from the middle of the poster's login name must still match that user.
        search.mContentEditText.setText("oster@exa");
        await(() -> users.mResultListView.getVisibility() == View.VISIBLE);
        ListView list = users.mResultListView;
        int at = 0;
        // The index has no bound, so the poster must be among the results for the loop to stop on
        // a valid row.
        while (((UserAttribute) list.getAdapter().getItem(at)).user_id != cards.poster.id) {
            at++;
        }
        list.performItemClick(list.getAdapter().getView(at, null, list), at, 0);
        UserHomePageActivity page = open(UserHomePageActivity.class, started(search, UserHomePageActivity.class));
        assertEquals(cards.poster.id, page.userId);
        // Opening a profile from the results also finishes the search screen.
        assertTrue(search.isFinishing());
    }

    @Test
    public void tagSearchOpensTheTagsPageWithItsCards() throws Exception {
        long story = postTagged("sunset");
        // The prefix "suns" must find the tag "sunset".
        SearchActivity search = search(1, "suns");
        TagSearchResultFragment tags = search.tagResultFragment;
        await(() -> tags.mResultListView.getVisibility() == View.VISIBLE);
        tapFirst(tags.mResultListView);
        TagDetailActivity2 page = open(TagDetailActivity2.class, started(search, TagDetailActivity2.class));
        assertEquals("sunset", page.tagName);
        TagPublicCardFragment all = fragment(page, TagPublicCardFragment.class);
        // Exactly one card is expected: the story posted at the start of this test.
        await(() -> all.cards.size() == 1);
        assertEquals(story, all.cards.get(0).file_id);
    }

    @Test
    public void hotTagsShowTheirStoriesAndOpenTheTagsCards() throws Exception {
        // a hot tag shows its six newest stories, three on its row and three on a hidden one
        for (int i = 0; i < 6; i++) {
            postTagged("sunset");
        }
        LookAtAllActivity hot = Robolectric.buildActivity(LookAtAllActivity.class).setup().get();
        // The size check runs only after the list is non-empty and the icons are non-null, so the
        // polled condition cannot throw while the hot tags are still loading.
        await(() -> hot.tagGroups.size() > 0 && hot.tagGroups.get(0).getIcons() != null && hot.tagGroups.get(0).getIcons().size() == 3);
        assertEquals("sunset", hot.tagGroups.get(0).getTagName());
        // Clicks the first story icon on the first hot-tag row.
        CardServer.holder(hot.mHotLabelsLists, 0).itemView.findViewById(R.id.tag_file_icon1).performClick();
        TagCardActivity tagCards = open(TagCardActivity.class, started(hot, TagCardActivity.class));
        assertEquals("sunset", tagCards.tagName);
        // The tag's card screen loads all six stories, not only the three shown on the row.
        await(() -> tagCards.getCards().size() == 6);
        // a rotation recreates the screen with its tag and cards
        TagCardActivity again = (TagCardActivity) CardServer.opened.recreate().get();
        assertEquals("sunset", again.tagName);
        assertEquals(6, again.getCards().size());
    }

    @Test
    public void hotTagsAnsweredAfterLeavingAreDropped() throws Exception {
        postTagged("sunset");
        ActivityController<LookAtAllActivity> left = Robolectric.buildActivity(LookAtAllActivity.class).setup();
        // Runs the screen through pause, stop and destroy before the refresh is sent.
        left.pause().stop().destroy();
        // a refresh that is answered after the screen is gone
        left.get().requestTags(10, true);
        // The test needs only that loading is cleared and that handling the late reply raises
        // nothing.
        await(() -> !left.get().loading);
    }

    @Test
    public void joinATagWithAPhotoFromTheAlbum() throws Exception {
        // One earlier story, so the tag should hold two cards once the album photo is posted.
        postTagged("sunset");
        TagDetailActivity2 page = open(TagDetailActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), TagDetailActivity2.class).putExtra("tagName", "sunset"));
        page.findViewById(R.id.ll_tag_join).performClick();
        CardsTest.pick(1);
        PictureCaptureActivity3 capture = PostStoryTest.open(PictureCaptureActivity3.class, page);
        ShadowActivity.IntentForResult album = PostStoryTest.forResult(capture);
        // The capture screen asks for a content item, which is the album picker request.
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        File photo = File.createTempFile("album", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4, 5, 6, 7});
        // Hands back a file Uri as the picker's result, as the system would after a pick.
        shadowOf(capture).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        PhotoConfirmActivity2 confirm = PostStoryTest.open(PhotoConfirmActivity2.class, capture);
        ShadowActivity.IntentForResult edit = PostStoryTest.forResult(confirm);
        Activity editor = PostStoryTest.open(us.renbenix.edit.sdk.PGEditActivity.class, edit.intent);
        editor.findViewById(R.id.save_photo).performClick();
        // Relays the editor's result code and intent to the confirm screen, which started the
        // editor for a result.
        shadowOf(confirm).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        SendStoryActivity2 story = PostStoryTest.open(SendStoryActivity2.class, confirm);
        story.findViewById(R.id.capture_send).performClick();
        // Sending the story ends on the home screen.
        PostStoryTest.open(HomeActivity.class, story);

        SearchActivity search = search(1, "sunset");
        await(() -> search.tagResultFragment.mResultListView.getVisibility() == View.VISIBLE);
        tapFirst(search.tagResultFragment.mResultListView);
        TagPublicCardFragment all = fragment(open(TagDetailActivity2.class, started(search, TagDetailActivity2.class)), TagPublicCardFragment.class);
        // Two cards: the story from postTagged and the photo joined through the tag page.
        await(() -> all.cards.size() == 2);
    }
}
