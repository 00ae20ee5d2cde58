/*
 * Stores the hot-tag list. For each returned tag it records the tag id in
 * CardCache.pendingDeleteIds, converts the tag into a database entity, and maps the tag id to its
 * first file, caching and saving that file. The entities are then written in one transaction
 * through the dispatcher's tagDao, and HotTagsChangedEvent is posted. Nothing changes unless the
 * state is 1 and the list is non-empty.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.TagFile;
import com.ellerio.story72h.bean.net.resp.GetTagListWithFileRespBean;
import com.ellerio.story72h.database.entity.Tag2;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.eventbus.local.HotTagsChangedEvent;
import com.ellerio.story72h.util.DbManager;
import com.ellerio.story72h.util.EntityConverter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

class TagListCallback extends BaseEngine.ResultCallback<GetTagListWithFileRespBean> {
    final MainEventDispatcher dispatcher;

    TagListCallback(MainEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onResult(BaseEngine.ResultMsg resultMsg, GetTagListWithFileRespBean respBean) {
        switch (resultMsg.state) {
            case 1:
                List<TagFile> tagFileList = respBean != null && respBean.resp_data != null
                        ? respBean.resp_data.tag_file_list : null;
                if (tagFileList != null && !tagFileList.isEmpty()) {
                    List<Tag2> tagEntities = new ArrayList<>();
                    // Both collections are cleared before the loop, so they end up holding only
                    // this response's tags. An empty or failed response leaves them unchanged.
                    CardCache.getInstance().pendingDeleteIds.clear();
                    CardCache.getInstance().idMap.clear();
                    for (TagFile tagFile : tagFileList) {
                        if (tagFile.tag != null && tagFile.tag.tag_id != null) {
                            CardCache.getInstance().pendingDeleteIds.add(tagFile.tag.tag_id);
                        }
                        // Tags that EntityConverter turns into null are skipped for the database,
                        // but their files are still processed below.
                        Tag2 tagEntity = EntityConverter.toTagEntity(tagFile.tag);
                        if (tagEntity != null) {
                            tagEntities.add(tagEntity);
                        }
                        // Only the first file of each tag is used. A tag returned with three files
                        // maps to and saves only index 0.
                        if (tagFile.file_attributes != null && !tagFile.file_attributes.isEmpty()) {
                            FileAttribute fileAttribute = tagFile.file_attributes.get(0);
                            if (tagFile.tag != null) {
                                CardCache.getInstance().idMap.put(tagFile.tag.tag_id, fileAttribute.file_id);
                            }
                            CardCache.getInstance().updateCard(fileAttribute);
                            DbManager.getInstance().saveFile(fileAttribute);
                        }
                    }
                    // The tag entities are written in one transaction, and only when at least one
                    // conversion succeeded.
                    if (!tagEntities.isEmpty()) {
                        this.dispatcher.tagDao.insertOrReplaceInTx(tagEntities);
                    }
                    // The event is posted even when no tag entity was written, as long as the list
                    // was non-empty.
                    EventBus.getDefault().post(new HotTagsChangedEvent());
                    return;
                }
                return;
            default:
                return;
        }
    }
}
