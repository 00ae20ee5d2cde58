/*
 * Runs the startup load for the popular-choice screen. If read marks are stored, their chapter ids
 * fill activity.fileIds, local data is loaded, and a task posted to the main thread shows the
 * grid. If none are stored, it posts a network request for the first page instead.
 */
package com.ellerio.story72h.activity;

import java.util.List;

import com.ellerio.story72h.database.entity.ReadMark;
import com.ellerio.story72h.util.MainThreadHandler;

class PopularChoiceInitTask implements Runnable {

    final PopularChoiceActivity activity;


    PopularChoiceInitTask(PopularChoiceActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {

        List<ReadMark> hotReadMarks = activity.hotFileIdsDao.queryBuilder().list();
        if (hotReadMarks != null && hotReadMarks.size() > 0) {
            for (ReadMark hotFileId : hotReadMarks) {
                activity.fileIds.add(hotFileId.getChapterId());
            }
            activity.loadLocalData();
            MainThreadHandler.post(new PopularChoiceShowDataTask(this));
        } else {
            MainThreadHandler.post(new PopularChoiceReloadTask(this));
        }

    }

}
