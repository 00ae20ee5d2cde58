/*
 * Converts between network beans (comments, tags, file attributes, transfer URLs, user attributes)
 * and the database entities that store them. The from-entity methods read values back through
 * getters whose names don't match the network fields: a comment's text comes from getContent() and
 * its sender id from getAuthor(), and a user's id is held in the record's category id. Methods
 * that check their input turn null or invalid input into an empty list, null, or a user id of 0.
 * toCardInfos is the only method that touches the database: it wraps stored file entities in
 * CardInfo objects and fills them from three queries on the app's DAO session.
 */
package com.ellerio.story72h.util;

import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;

import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.net.Comment;
import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.FileTransferUrl;
import com.ellerio.story72h.bean.net.Tag;
import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.database.dao.DbFileToTagDao;
import com.ellerio.story72h.database.dao.DbFileTransferUrlDao;
import com.ellerio.story72h.database.dao.DbTagDao;
import com.ellerio.story72h.database.entity.Chapter;
import com.ellerio.story72h.database.entity.Story;
import com.ellerio.story72h.database.entity.StoryDetail;
import com.ellerio.story72h.database.entity.StoryRecord;
import com.ellerio.story72h.database.entity.StoryTag;
import com.ellerio.story72h.database.entity.Tag2;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 各实体类之间的转换
 */
public class EntityConverter {
    /**
     * 评论转化为实体
     *
     * @param list 网络评论列表
     * @return 返回格式化后的评论列表
     */
    public static ArrayList<StoryDetail> toCommentEntities(List<Comment> list) {
        // Converts each comment through toCommentEntity and keeps list order; the list itself must
        // be non-null, and any Comment without a sender is changed in place to carry an empty one.
        final ArrayList<StoryDetail> entities = new ArrayList<>();
        for (Comment comment : list) {
            entities.add(toCommentEntity(comment));
        }

        return entities;
    }

    public static StoryDetail toCommentEntity(Comment comment) {
        // A missing sender is replaced on the caller's own Comment object, so the sender fields
        // come from an empty UserAttribute instead of throwing.
        if (comment.from == null) {
            comment.from = new UserAttribute();
        }

        // The slot that toCommentEntityWithWechat fills with the sender's wechat_id is left null
        // here.
        return new StoryDetail(
                null,
                comment.comment_id,
                comment.file_id,
                comment.timestamp,
                comment.from.user_id,
                null,
                comment.from.nickname,
                comment.from.icon,
                comment.from.last_update,
                comment.xpos,
                comment.ypos,
                comment.icon_position,
                comment.text,
                0
        );
    }

    /**
     * Returns null instead of an entity when the tag, its id or its name is missing, so callers
     * must check; a tag with id 4 and no name gives null.
     */
    public static Tag2 toTagEntity(Tag tag) {
        if (tag == null || tag.tag_id == null || TextUtils.isEmpty(tag.name)) {
            return null;
        }

        return new Tag2(tag.tag_id, tag.name, tag.type);
    }

    public static ArrayList<Tag2> toTagEntities(List<Tag> list) {
        // A null list gives an empty list, and tags are dropped by the same id and name test
        // toTagEntity uses, so the result can be shorter than the input.
        if (list == null) {
            return new ArrayList<>();
        } else {
            ArrayList<Tag2> al = new ArrayList<>();
            for (Tag tag : list) {
                if (tag.tag_id != null && !TextUtils.isEmpty(tag.name)) {
                    Tag2 entity = new Tag2(tag.tag_id, tag.name, tag.type);
                    al.add(entity);
                }
            }
            return al;
        }
    }

    public static ArrayList<Tag> toTags(List<Tag2> list) {
        // Null entries are skipped through toTag's null result; a null list gives an empty list.
        if (list != null) {
            ArrayList<Tag> al = new ArrayList<>();
            for (Tag2 entity : list) {
                Tag tag = toTag(entity);
                if (tag != null) {
                    al.add(tag);
                }
            }
            return al;
        } else {
            return new ArrayList<>();
        }
    }

    public static Tag toTag(Tag2 entity) {
        if (entity == null) {
            return null;
        } else {
            // Only id and name are copied back; the type that toTagEntity stores is not set on the
            // returned Tag.
            Tag tag = new Tag();
            tag.tag_id = entity.getId();
            tag.name = entity.getName();
            return tag;
        }
    }

    /**
     * 文件信息转换为实体
     */
    public static Story toFileEntity(@NonNull FileAttribute fileAttribute) {
        // Width and height stay 1x1 unless both reported sizes are nonzero, so a stored dimension
        // is never 0: 640x480 is kept, but 640x0 becomes 1x1.
        int w = 1;
        int h = 1;
        if (fileAttribute.image_width != 0 && fileAttribute.image_height != 0) {
            w = fileAttribute.image_width;
            h = fileAttribute.image_height;
        }

        // The publisher is dereferenced without a check, so fileAttribute.publisher must be
        // non-null.
        return new Story(
                fileAttribute.file_id,
                fileAttribute.timestamp,
                fileAttribute.filename,
                fileAttribute.size,
                fileAttribute.hash,
                fileAttribute.description,
                fileAttribute.source,
                fileAttribute.expiration,
                fileAttribute.publisher.user_id,
                "",
                fileAttribute.publisher.nickname,
                fileAttribute.publisher.icon,
                fileAttribute.last_update,
                fileAttribute.favorites,
                fileAttribute.favored,
                fileAttribute.comment_count,
                fileAttribute.comment_last_update,
                fileAttribute.sharing_url,
                w,
                h,
                fileAttribute.params
        );
    }

    public static Chapter toTransferUrlEntity(@NonNull FileTransferUrl url, long fileId) {
        // Each Chapter row holds one transfer URL and is keyed by the given fileId; url.file_id is
        // not read.
        return new Chapter(
                fileId,
                url.type,
                url.url,
                url.size,
                url.url_image_m,
                url.size_image_m,
                url.url_image_s,
                url.size_image_s
        );
    }

    public static List<FileTransferUrl> toTransferUrls(List<Chapter> entities) {
        // Uses the same getter pairing as copyTransferUrlFields, for example getIndex() for type
        // and getUrl() for url_image_m, and also sets file_id from getId().
        List<FileTransferUrl> urls = new ArrayList<>();
        for (Chapter entity : entities) {
            FileTransferUrl url = new FileTransferUrl();
            url.file_id = entity.getId();
            url.type = entity.getIndex();
            url.size = entity.getStoryId();
            url.size_image_m = entity.getFileSize();
            url.size_image_s = entity.getModifyTime();
            url.url = entity.getTitle();
            url.url_image_m = entity.getUrl();
            url.url_image_s = entity.getHash();
            urls.add(url);
        }
        return urls;
    }

    public static List<Chapter> toTransferUrlEntities(@NonNull List<FileTransferUrl> list, long fileId) {
        // Applies the toTransferUrlEntity mapping to each element, and every row shares the given
        // fileId.
        List<Chapter> entities = new ArrayList<>();
        for (FileTransferUrl url : list) {
            Chapter entity = new Chapter(
                    fileId,
                    url.type,
                    url.url,
                    url.size,
                    url.url_image_m,
                    url.size_image_m,
                    url.url_image_s,
                    url.size_image_s
            );
            entities.add(entity);
        }
        return entities;
    }

    public static StoryDetail toCommentEntityWithWechat(@NonNull Comment comment) {
        // Unlike toCommentEntity, this keeps the sender's wechat_id and does not replace a missing
        // sender, so comment.from must be non-null.
        return new StoryDetail(null,
                comment.comment_id,
                comment.file_id,
                comment.timestamp,
                comment.from.user_id,
                comment.from.wechat_id,
                comment.from.nickname,
                comment.from.icon,
                comment.from.last_update,
                comment.xpos,
                comment.ypos,
                comment.icon_position,
                comment.text,
                0);
    }

    public static List<StoryDetail> toCommentEntitiesWithWechat(@NonNull List<Comment> list) {
        List<StoryDetail> entities = new ArrayList<>();
        for (Comment comment : list) {
            entities.add(toCommentEntityWithWechat(comment));
        }
        return entities;
    }

    public static Comment toComment(@NonNull StoryDetail entity) {
        // Rebuilds a network Comment from the entity's getters: getCover() gives the file id,
        // getStatus() the icon position, and getScore() and getRating() the x and y position. The
        // sender is always a new UserAttribute, so comment.from is never null on return.
        Comment comment = new Comment();
        comment.text = entity.getContent();
        comment.timestamp = entity.getUpdateTime();
        comment.comment_id = entity.getId();
        comment.file_id = entity.getCover();
        comment.icon_position = entity.getStatus();
        UserAttribute user = new UserAttribute();
        user.user_id = entity.getAuthor();
        user.nickname = entity.getTitle();
        user.icon = entity.getSummary();
        user.last_update = entity.getLastChapterId();
        user.wechat_id = entity.getCoverUrl();
        comment.from = user;
        comment.xpos = entity.getScore();
        comment.ypos = entity.getRating();
        return comment;
    }

    /**
     * 将文件实体转换为卡片信息，并从数据库补全传输地址和标签
     */
    public static List<CardInfo> toCardInfos(List<Story> list) {
        // Returns before any query is built when there is nothing to look up.
        if (list == null || list.isEmpty()) {
            return new ArrayList<>();
        }

        ArrayList<Long> fileIds = new ArrayList<>();
        LongSparseArray<CardInfo> cardMap = new LongSparseArray<>();
        ArrayList<CardInfo> result = new ArrayList<>();
        // result keeps the input order, and cardMap indexes the same cards for lookup; if an id
        // appears twice, the map keeps only the later card, so the earlier one gets no URLs or
        // tags.
        for (Story story : list) {
            fileIds.add(story.getId());
            CardInfo card = new CardInfo(story, true);
            cardMap.put(card.file_id, card);
            result.add(card);
        }

        // First query: every transfer URL row for these files, attached to its card by matching
        // the row's getId() against the card's file_id.
        List<Chapter> fileTransUrls = Story72hApp.getInstance().getDaoSession()
                .getDbFileTransferUrlDao()
                .queryBuilder()
                .where(DbFileTransferUrlDao.Properties.FileId.in(fileIds))
                .list();
        for (Chapter url : fileTransUrls) {
            CardInfo info = cardMap.get(url.getId());
            FileTransferUrl fileTransferUrl = new FileTransferUrl();
            copyTransferUrlFields(fileTransferUrl, url);
            info.fileTransferUrls.add(fileTransferUrl);
        }

        // Second query: file-to-tag links, inverted into tag id to story ids with both lists
        // deduplicated, so the tag rows can be fetched in one query and fanned out.
        List<StoryTag> fileToTagList = Story72hApp.getInstance().getDaoSession()
                .getDbFileToTagDao()
                .queryBuilder()
                .where(DbFileToTagDao.Properties.FileId.in(fileIds))
                .list();
        ArrayList<Long> tagIds = new ArrayList<>();
        LongSparseArray<ArrayList<Long>> fileTagMap = new LongSparseArray<>();
        for (StoryTag storyTag : fileToTagList) {
            // Links without a tag id are skipped.
            if (storyTag.getTagId() != null) {
                if (!tagIds.contains(storyTag.getTagId())) {
                    tagIds.add(storyTag.getTagId());
                }

                // Example: links (5,9), (7,9) and a repeated (5,9) leave tagIds as [9] and map tag
                // 9 to [5, 7], so tag 9 later goes once to card 5 and once to card 7.
                ArrayList<Long> fileIdList = fileTagMap.get(storyTag.getTagId());
                if (fileIdList == null) {
                    fileTagMap.put(storyTag.getTagId(), new ArrayList<Long>());
                    fileIdList = fileTagMap.get(storyTag.getTagId());
                }

                if (!fileIdList.contains(storyTag.getStoryId())) {
                    fileIdList.add(storyTag.getStoryId());
                }
            }
        }

        // Third query: the tag rows themselves, matched back through fileTagMap by each Tag2's
        // getId().
        List<Tag2> tagEntities = Story72hApp.getInstance().getDaoSession()
                .getDbTagDao()
                .queryBuilder()
                .where(DbTagDao.Properties.TagId.in(tagIds))
                .list();
        for (Tag2 entity : tagEntities) {
            ArrayList<Long> fileIdList = fileTagMap.get(entity.getId());
            if (fileIdList != null) {
                for (Long fileId : fileIdList) {
                    CardInfo card = cardMap.get(fileId);
                    // The contains test relies on Tag2's equals to keep a tag from being added
                    // twice, and story ids with no card here are ignored.
                    if (card != null && !card.tagList.contains(entity)) {
                        card.tagList.add(entity);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Same pairing as toTransferUrls, but file_id is left unset because the URL is stored under a
     * card that already carries the file id.
     */
    private static void copyTransferUrlFields(FileTransferUrl fileTransferUrl, Chapter url) {
        fileTransferUrl.type = url.getIndex();
        fileTransferUrl.url = url.getTitle();
        fileTransferUrl.url_image_s = url.getHash();
        fileTransferUrl.url_image_m = url.getUrl();
        fileTransferUrl.size = url.getStoryId();
        fileTransferUrl.size_image_s = url.getModifyTime();
        fileTransferUrl.size_image_m = url.getFileSize();
    }

    public static StoryRecord toUserEntity(UserAttribute attribute) {
        StoryRecord user;
        // A null user, a null id or an id of 0 or less is logged and becomes an empty record whose
        // category id, the slot holding the user id, is 0; for example, user_id -3 gives 0.
        if (attribute == null || attribute.user_id == null || attribute.user_id <= 0) {
            LogUtils.logError("", "用户ID错误");
            user = new StoryRecord();
            user.setCategoryId(0L);
        } else {
            user = new StoryRecord(
                    null,
                    attribute.user_id,
                    attribute.wechat_id,
                    attribute.device_id,
                    attribute.username,
                    attribute.nickname,
                    attribute.icon,
                    attribute.homepage,
                    attribute.description,
                    attribute.source,
                    attribute.file_count,
                    attribute.follow_count,
                    attribute.fans_count,
                    attribute.relation,
                    attribute.last_update,
                    attribute.params
            );
        }

        return user;
    }

    public static UserAttribute toUserAttribute(StoryRecord entity) {
        UserAttribute user = new UserAttribute();
        // Mirrors toUserEntity: a null entity or a category id of 0 or less gives a UserAttribute
        // with only user_id set to 0, so an invalid user stays invalid after a round trip.
        if (entity == null || entity.getCategoryId() == null || entity.getCategoryId() <= 0) {
            user.user_id = 0L;
        } else {
            user.user_id = entity.getCategoryId();
            user.wechat_id = entity.getName();
            user.device_id = entity.getSource();
            user.relation = entity.getChapterCount();
            user.description = entity.getCover();
            user.fans_count = entity.getWordCount();
            user.file_count = entity.getSortOrder();
            user.follow_count = entity.getPageCount();
            user.homepage = entity.getDescription();
            user.icon = entity.getAuthor();
            user.last_update = entity.getUpdateTime();
            user.nickname = entity.getTitle();
            user.params = entity.getRemark();
            user.source = entity.getContent();
            user.username = entity.getUrl();
        }
        return user;
    }
}
