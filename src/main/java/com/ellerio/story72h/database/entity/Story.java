package com.ellerio.story72h.database.entity;

import com.ellerio.story72h.database.dao.DaoSession;
import com.ellerio.story72h.database.dao.DbFileToTagDao;
import com.ellerio.story72h.database.dao.DbFileTransferUrlDao;
import de.greenrobot.dao.DaoException;
import java.util.List;

/**
 * The attributes of a file, in table DB_FILE_ATTRS_INFO. The getter names are not the column names: id is the file id,
 * userId the timestamp, name the filename, createTime the size, author the hash, cover the description, intro the source,
 * lastReadId the expiration, lastReadTime the publisher user id, status the publisher wechat id, genre the publisher nickname,
 * tagLine the publisher icon, wordCount the last update, chapterCount the favorites, sortIndex the favored count, rating the
 * comment count, updateTime the comment last update, source the sharing url, readState and downloadState the image width and
 * height and remark the params. Its transfer urls (chapters) and tag links (storyTags) are loaded from the session.
 */
public class Story {

    private Long id;
    private Long userId;
    private String name;
    private Long createTime;
    private String author;
    private String cover;
    private String intro;
    private Long lastReadId;
    private Long lastReadTime;
    private String status;
    private String genre;
    private String tagLine;
    private Long wordCount;
    private Integer chapterCount;
    private Integer sortIndex;
    private Integer rating;
    private Long updateTime;
    private String source;
    private Integer readState;
    private Integer downloadState;
    private String remark;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    private List<Chapter> chapters;
    private List<StoryTag> storyTags;

    public Story() {
    }

    public Story(Long id, Long userId, String name, Long createTime, String author, String cover, String intro, Long lastReadId, Long lastReadTime, String status, String genre, String tagLine, Long wordCount, Integer chapterCount, Integer sortIndex, Integer rating, Long updateTime, String source, Integer readState, Integer downloadState, String remark) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.createTime = createTime;
        this.author = author;
        this.cover = cover;
        this.intro = intro;
        this.lastReadId = lastReadId;
        this.lastReadTime = lastReadTime;
        this.status = status;
        this.genre = genre;
        this.tagLine = tagLine;
        this.wordCount = wordCount;
        this.chapterCount = chapterCount;
        this.sortIndex = sortIndex;
        this.rating = rating;
        this.updateTime = updateTime;
        this.source = source;
        this.readState = readState;
        this.downloadState = downloadState;
        this.remark = remark;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public Long getLastReadId() {
        return lastReadId;
    }

    public void setLastReadId(Long lastReadId) {
        this.lastReadId = lastReadId;
    }

    public Long getLastReadTime() {
        return lastReadTime;
    }

    public void setLastReadTime(Long lastReadTime) {
        this.lastReadTime = lastReadTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getTagLine() {
        return tagLine;
    }

    public void setTagLine(String tagLine) {
        this.tagLine = tagLine;
    }

    public Long getWordCount() {
        return wordCount;
    }

    public void setWordCount(Long wordCount) {
        this.wordCount = wordCount;
    }

    public Integer getChapterCount() {
        return chapterCount;
    }

    public void setChapterCount(Integer chapterCount) {
        this.chapterCount = chapterCount;
    }

    public Integer getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(Integer sortIndex) {
        this.sortIndex = sortIndex;
    }

    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Integer getReadState() {
        return readState;
    }

    public void setReadState(Integer readState) {
        this.readState = readState;
    }

    public Integer getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(Integer downloadState) {
        this.downloadState = downloadState;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /** called internally by generated constructor if entity is created by DAO */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Chapter> getChapters() {
        if (chapters == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DbFileTransferUrlDao targetDao = daoSession.getDbFileTransferUrlDao();
            List<Chapter> chaptersNew = targetDao.queryByFileId(id);
            synchronized (this) {
                if(chapters == null) {
                    chapters = chaptersNew;
                }
            }
        }
        return chapters;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetChapters() {
        chapters = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StoryTag> getStoryTags() {
        if (storyTags == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DbFileToTagDao targetDao = daoSession.getDbFileToTagDao();
            List<StoryTag> storyTagsNew = targetDao.queryByFileId(id);
            synchronized (this) {
                if(storyTags == null) {
                    storyTags = storyTagsNew;
                }
            }
        }
        return storyTags;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetStoryTags() {
        storyTags = null;
    }

}
