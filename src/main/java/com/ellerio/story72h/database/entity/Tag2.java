package com.ellerio.story72h.database.entity;

import com.ellerio.story72h.database.dao.DaoSession;
import de.greenrobot.dao.DaoException;
import java.util.List;

/**
 * A tag, in table DB_TAG: id is the tag id, name its name and sortOrder its type. Its file links (storyTags) are
 * loaded from the session.
 */
public class Tag2 {

    private Long id;
    private String name;
    private Integer sortOrder;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    private List<StoryTag> storyTags;

    public Tag2() {
    }

    public Tag2(Long id, String name, Integer sortOrder) {
        this.id = id;
        this.name = name;
        this.sortOrder = sortOrder;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    /** called internally by generated constructor if entity is created by DAO */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StoryTag> getStoryTags() {
        if (storyTags == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<StoryTag> storyTagsNew = daoSession.getDbFileToTagDao().queryByTagId(id);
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
