/*
 * Event carrying a list of tags together with one annotation entity.
 */
package com.ellerio.story72h.eventbus.common;

import com.ellerio.story72h.bean.net.Tag;
import com.ellerio.story72h.database.entity.Annotation;

import java.util.List;

public class TagListEvent {
    public List<Tag> tagList;

    public Annotation fileAttr;
}
