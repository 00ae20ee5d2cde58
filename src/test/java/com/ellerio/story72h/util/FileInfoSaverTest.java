/*
 * Saves one feed item with two transfer URLs, two tags and a publisher through FileInfoSaver, then
 * checks each part in the database. The save completes after the call returns, so the test polls
 * until the tag and user rows appear. It then reads the Story by file id, decodes its chapters
 * into URLs and follows its StoryTag links to tag names.
 */
package com.ellerio.story72h.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.FileTransferUrl;
import com.ellerio.story72h.bean.net.Tag;
import com.ellerio.story72h.database.dao.DaoSession;
import com.ellerio.story72h.database.dao.DbUserInfoDao;
import com.ellerio.story72h.database.entity.Story;
import com.ellerio.story72h.database.entity.StoryTag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** A loaded feed is saved through DbManager and read back with its transfer urls, tags and publisher. */
@RunWith(RobolectricTestRunner.class)
public class FileInfoSaverTest {

    @Test
    public void savedFeedFileReadsBackWithUrlsAndTags() throws Exception {
        DbManager.getInstance().init(RuntimeEnvironment.getApplication());
        DaoSession session = DbManager.getInstance().getDaoSession();

        FileAttribute file = new FileAttribute();
        file.file_id = 101L;
        file.timestamp = 1500L;
        file.filename = "harbour.jpg";
        file.publisher.user_id = 7L;
        file.publisher.nickname = "ann";
        file.file_transfer_url = Arrays.asList(url(0, "http://files/101"), url(1, "http://files/101.webp"));
        file.tag_list = Arrays.asList(tag(3L, "sea"), tag(4L, "boats"));

        // A mutable list is passed. The rows are written later, so awaitTrue waits for two tags
        // and one user row with id 7.
        FileInfoSaver.saveFileInfos(new ArrayList<>(Arrays.asList(file)), true);
        awaitTrue(() -> session.getDbTagDao().count() == 2
                && session.getDbUserInfoDao().queryBuilder().where(DbUserInfoDao.Properties.UserId.eq(7L)).count() == 1);

        Story story = session.getDbFileAttrsInfoDao().load(101L);
        assertEquals("harbour.jpg", story.getName());
        // The publisher's user id, 7, is read back through getLastReadTime.
        assertEquals(Long.valueOf(7L), story.getLastReadTime());
        // EntityConverter keeps the saved order, so index 1 is the second URL given, the .webp
        // one.
        List<FileTransferUrl> urls = EntityConverter.toTransferUrls(story.getChapters());
        assertEquals(2, urls.size());
        assertEquals("http://files/101.webp", urls.get(1).url);
        List<String> tagNames = new ArrayList<>();
        // Each link carries the file's timestamp, 1500, and the links come back in the order the
        // tags were given.
        for (StoryTag link : story.getStoryTags()) {
            assertEquals(Long.valueOf(1500L), link.getTimestamp());
            tagNames.add(session.getDbTagDao().load(link.getTagId()).getName());
        }
        assertEquals(Arrays.asList("sea", "boats"), tagNames);
        assertEquals("ann", session.getDbUserInfoDao().queryBuilder()
                .where(DbUserInfoDao.Properties.UserId.eq(7L)).unique().getTitle());
    }

    private static FileTransferUrl url(int type, String address) {
        FileTransferUrl url = new FileTransferUrl();
        url.type = type;
        url.url = address;
        return url;
    }

    private static Tag tag(long id, String name) {
        Tag tag = new Tag();
        tag.tag_id = id;
        tag.name = name;
        return tag;
    }

    /**
     * Up to 100 polls 50 ms apart, about 5 s in total, followed by one final assert, so a
     * condition that turns true late still passes.
     */
    static void awaitTrue(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
