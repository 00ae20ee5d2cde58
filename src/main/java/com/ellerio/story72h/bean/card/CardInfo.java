/*
 * Holds the display data for one card and fills it from one of three sources: a local Annotation
 * row, a local Story row with its chapters and tags, or a FileAttribute received from the network.
 * The Story and FileAttribute constructors hand off to the matching update method, so the same
 * source can be applied again later to refresh an existing card. The FileAttribute path also
 * writes the publisher into the shared CardCache user map while a session is logged in, and it
 * converts network tags into Tag2 entities. The Story path reads its tags back through the
 * DbTagDao of the application's DAO session. Both update paths fall back to a 1:1 ratio when
 * either dimension is missing or zero.
 */
package com.ellerio.story72h.bean.card;

import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.FileTransferUrl;
import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.database.entity.Story;
import com.ellerio.story72h.database.entity.StoryTag;
import com.ellerio.story72h.database.entity.Chapter;
import com.ellerio.story72h.database.entity.Annotation;
import com.ellerio.story72h.database.entity.Tag2;
import com.ellerio.story72h.database.dao.DbTagDao;
import com.ellerio.story72h.util.EntityConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CardInfo {


    /**
     * Values for cardType: only the Annotation constructor sets the local type, and every other
     * construction path keeps the normal default.
     */
    public static final int CARD_TYPE_NORMAL = 0;
    public static final int CARD_TYPE_LOCAL = 1;


    public String publish_icon;
    public String publish_name;
    public long publish_id;
    public long file_id;
    public long timestamp;
    public long expiration;
    public String description;
    public int favorites;
    public int favored;
    public int chat_count;
    public String sharing_url;
    public long localDbId;//local db id.
    /**
     * Height and width parts of the ratio. Both start at 1, and each update sets them both to 1
     * together when either source dimension is null or zero.
     */
    public int hRatio = 1;
    public int wRatio = 1;
    /**
     * Changed only from the publisher's relation in update(FileAttribute); it stays 1 otherwise.
     */
    public int userRelation = 1;
    public int cardType = CARD_TYPE_NORMAL;//0 normal card type. 1 local save card type.default to normal card.
    /**
     * The private update(CardInfo) compares this value to decide whether another card's comment
     * count is newer. It stays 0 until an update sets it.
     */
    public long file_last_update = 0;
    /**
     * update(FileAttribute) clears and refills this list in place. update(Story) swaps in a new
     * list only when chapters exist, so with no chapters the earlier entries stay.
     */
    public ArrayList<FileTransferUrl> fileTransferUrls = new ArrayList<>();
    public boolean isSending = false;//retrieve "hidden"
    public boolean isPublish = true;//retrieve "starred"
    /**
     * Starts as a synchronized list. update(FileAttribute) clears and refills it in place, while
     * update(Story) assigns the list returned by the tag query instead.
     */
    public List<Tag2> tagList = Collections.synchronizedList(new ArrayList<Tag2>());
    public String source;
    public String insParam;
    /**
     * Taken from the publisher's file_saveable in update(FileAttribute); defaults to 1.
     */
    public int fileSaveAble = 1;
    /**
     * Set only by the Annotation constructor, from the row's extra column.
     */
    public String fileLocalPath;




    /**
     * Copies one Chapter's columns into a FileTransferUrl field by field: index goes to type,
     * title to url, hash to the small image url and url to the medium image url. storyId,
     * modifyTime and fileSize go into the three size fields, and file_id is left unset.
     */
    private void setTransferUrl(FileTransferUrl fileTransferUrl, Chapter chapter) {
        fileTransferUrl.type = chapter.getIndex();
        fileTransferUrl.url = chapter.getTitle();
        fileTransferUrl.url_image_s = chapter.getHash();
        fileTransferUrl.url_image_m = chapter.getUrl();
        fileTransferUrl.size = chapter.getStoryId();
        fileTransferUrl.size_image_s = chapter.getModifyTime();
        fileTransferUrl.size_image_m = chapter.getFileSize();
    }


    /**
     * Leaves every field at its declared default: a normal card with a 1:1 ratio, publish true,
     * relation and saveable 1, and empty url and tag lists.
     */
    public CardInfo() {

    }

    /**
     * Builds a local card from an Annotation row. Nullable numeric columns become 0 and a null
     * starred value becomes true, while kind, priority and hidden are assigned without a null
     * check. No transfer urls or tags are loaded.
     */
    public CardInfo(Annotation mAnnotation) {
        this.publish_name = mAnnotation.getNote();
        this.publish_icon = mAnnotation.getTag();
        this.publish_id = mAnnotation.getEndPos() == null ? 0 : mAnnotation.getEndPos();
        this.localDbId = mAnnotation.getId();
        this.file_id = mAnnotation.getStoryId() == null ? 0 : mAnnotation.getStoryId();
        this.timestamp = mAnnotation.getChapterId() == null ? 0 : mAnnotation.getChapterId();
        this.expiration = mAnnotation.getStartPos() == null ? 0 : mAnnotation.getStartPos();
        this.description = mAnnotation.getUrl();
        this.favorites = mAnnotation.getKind();
        this.favored = mAnnotation.getStyle() == null ? 0 : mAnnotation.getStyle();
        this.chat_count = mAnnotation.getPriority();
        this.isSending = mAnnotation.getHidden();
        this.isPublish = mAnnotation.getStarred() == null ? true : mAnnotation.getStarred();
        this.cardType = CARD_TYPE_LOCAL;
        this.fileLocalPath = mAnnotation.getExtra();
    }

    /**
     * Builds a normal card by running update(FileAttribute); a null attribute yields a default
     * card.
     */
    public CardInfo(final FileAttribute attribute) {
        update(attribute);
    }

    /**
     * Builds a normal card through update(Story), which also loads its chapters and tags; a null
     * story yields a default card.
     */
    public CardInfo(Story mStory){
        update(mStory);
    }

    /**
     * Copies the same scalar columns as update(Story) but skips the chapter, tag, source and ratio
     * steps, leaving an empty url list. The flag is never read.
     */
    public CardInfo(Story mStory,boolean flag) {
        this.publish_name = mStory.getGenre();
        this.publish_icon = mStory.getTagLine();
        this.publish_id = mStory.getLastReadTime() == null ? 0 : mStory.getLastReadTime();
        this.file_id = mStory.getId() == null ? 0 : mStory.getId();
        this.timestamp = mStory.getUserId() == null ? 0 : mStory.getUserId();
        this.expiration = mStory.getLastReadId() == null ? 0 : mStory.getLastReadId();
        this.description = mStory.getCover();
        this.favorites = mStory.getChapterCount();
        this.favored = mStory.getSortIndex() == null ? 0 : mStory.getSortIndex();
        this.chat_count = mStory.getRating();
        this.sharing_url = mStory.getSource();
        this.file_last_update = mStory.getWordCount() == null ? 0 : mStory.getWordCount();
        fileTransferUrls = new ArrayList<>();
    }



    /**
     * Refreshes this card from a Story row, and a null story leaves it unchanged. The scalar
     * fields are copied first. Then the chapter and tag relations are reset and read again, the
     * tag ids are resolved to Tag2 rows with one IN query, and each chapter becomes one transfer
     * url.
     */
    public void update(Story mStory) {
        if (mStory != null) {
            this.publish_name = mStory.getGenre();
            this.publish_icon = mStory.getTagLine();
            this.publish_id = mStory.getLastReadTime() == null ? 0 : mStory.getLastReadTime();
            this.file_id = mStory.getId() == null ? 0 : mStory.getId();
            this.timestamp = mStory.getUserId() == null ? 0 : mStory.getUserId();
            this.expiration = mStory.getLastReadId() == null ? 0 : mStory.getLastReadId();
            this.description = mStory.getCover();
            this.favorites = mStory.getChapterCount();
            this.favored = mStory.getSortIndex() == null ? 0 : mStory.getSortIndex();
            this.chat_count = mStory.getRating();
            this.sharing_url = mStory.getSource();
            this.file_last_update = mStory.getWordCount() == null ? 0 : mStory.getWordCount();
            mStory.resetChapters();//通过此方法实现对象关系的更新
            List<Chapter> mChapterList = mStory.getChapters();
            mStory.resetStoryTags();
            List<StoryTag> mStoryTags = mStory.getStoryTags();
            // Null tag ids are skipped. If no StoryTag rows exist, or none has an id, tagList
            // keeps its previous contents.
            if(!mStoryTags.isEmpty()){
                ArrayList<Long> tagIds = new ArrayList<>();
                for(StoryTag mStoryTag:mStoryTags){
                    Long tid = mStoryTag.getTagId();
                    if(tid != null){
                        tagIds.add(tid);
                    }
                }
                if(!tagIds.isEmpty()){
                    // Looks up all collected ids at once, and ids missing from the tag table
                    // simply yield fewer entries. The result replaces the list object rather than
                    // its contents.
                    tagList = Story72hApp.getInstance()
                            .getDaoSession().getDbTagDao()
                            .queryBuilder().where(DbTagDao.Properties.Id.in(tagIds)).list();
                }
            }
            // With chapters a fresh list is built in getChapters order, so 3 chapters give 3 urls.
            // With none, the old urls remain.
            if (mChapterList.size() > 0) {
                fileTransferUrls = new ArrayList<>();
            }
            for (Chapter mChapter : mChapterList) {
                FileTransferUrl fileTransferUrl = new FileTransferUrl();
                setTransferUrl(fileTransferUrl,mChapter);
                fileTransferUrls.add(fileTransferUrl);
            }
            this.source = mStory.getIntro();
            // 设置其他属性
            Integer imageHeight = mStory.getDownloadState();
            Integer imageWidth = mStory.getReadState();
            if (imageHeight == null || imageHeight == 0 || imageWidth == null || imageWidth == 0) {
                imageHeight = 1;
                imageWidth = 1;
            }
            this.hRatio = imageHeight;
            this.wRatio = imageWidth;
        }
    }

    /**
     * Copies only the comment count, and only from a card with the same file id and a newer
     * file_last_update. For example, ids 7 and 7 with updates 200 over 100 take src's count; any
     * other case is ignored.
     */
    private void update(CardInfo src) {
        if (src.file_id == this.file_id && src.file_last_update > this.file_last_update) {
            chat_count = src.chat_count;
        }
    }

    /**
     * Always reports the card as valid; no field is inspected.
     */
    public boolean correct() {
        return true;
    }

    /**
     * Merges a network FileAttribute into this card, and null leaves it untouched. Publisher
     * fields and fileSaveAble change only when a publisher is present. File fields, urls, tags,
     * source, ratio and params are overwritten whenever the attribute is non-null.
     */
    public void update(final FileAttribute attribute) {
        if (attribute != null) {
            if(attribute.publisher != null){
                //合并用户数据
                this.publish_name = attribute.publisher.nickname;
                this.publish_icon = attribute.publisher.icon;
                // A null user_id becomes 0, and that value is also the cache key used below.
                this.publish_id = attribute.publisher.user_id == null ? 0 : attribute.publisher.user_id;
                this.userRelation = attribute.publisher.relation;
                //已登录时将发布者信息写入缓存
                if (CurrentSession.getInstance().isLoggedIn()) {
                    // The cached entry is replaced when it is absent, when the incoming
                    // last_update is newer, or when the relation differs. For example, cached 100
                    // with incoming 150 replaces it, while cached 150 with incoming 100 and the
                    // same relation keeps it.
                    UserAttribute userInMap = CardCache.getInstance().userAttributes.get(this.publish_id);
                    if (userInMap == null) {
                        CardCache.getInstance().userAttributes.put(this.publish_id, attribute.publisher);
                    } else if (userInMap.last_update < attribute.publisher.last_update) {
                        //检测到数据更新则覆盖缓存，否则不更新缓存
                        CardCache.getInstance().userAttributes.put(this.publish_id, attribute.publisher);
                    } else if (userInMap.relation != attribute.publisher.relation) {
                        //检测到关系变化则覆盖缓存，否则不更新缓存（follow/unfollow）
                        CardCache.getInstance().userAttributes.put(this.publish_id, attribute.publisher);
                    }
                }
                // Applied whether or not a session is logged in, but only inside the publisher
                // branch.
                this.fileSaveAble = attribute.publisher.file_saveable;
            }
            //合并文件相关数据
            this.file_id = attribute.file_id;
            this.timestamp = attribute.timestamp;
            this.expiration = attribute.expiration;
            this.description = attribute.description;
            this.favorites = attribute.favorites;
            this.favored = attribute.favored;
            this.chat_count = attribute.comment_count;
            this.sharing_url = attribute.sharing_url;
            this.file_last_update = attribute.last_update;

            // Cleared in place before refilling, so a null or empty url list leaves the card with
            // no urls.
            this.fileTransferUrls.clear();
            if (attribute.file_transfer_url != null && !attribute.file_transfer_url.isEmpty()) {
                this.fileTransferUrls.addAll(attribute.file_transfer_url);
            }

            //合并标签
            this.tagList.clear();
            // tagList was cleared just above, so a null tag_list leaves it empty; otherwise the
            // converted Tag2 entities are appended.
            if (attribute.tag_list != null) {
                ArrayList<Tag2> tagEntities = EntityConverter.toTagEntities(attribute.tag_list);
                this.tagList.addAll(tagEntities);
            }

            this.source = attribute.source;
            // 设置其他属性
            int imageHeight = attribute.image_height;
            int imageWidth = attribute.image_width;
            if (imageHeight == 0 || imageWidth == 0) {
                imageHeight = 1;
                imageWidth = 1;
            }
            this.hRatio = imageHeight;
            this.wRatio = imageWidth;

            // Kept as the raw string received; this class does not parse it.
            this.insParam = attribute.params;
        }
    }

}
