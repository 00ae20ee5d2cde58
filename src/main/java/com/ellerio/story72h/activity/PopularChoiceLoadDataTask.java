/*
 * Runs in the background for the popular-choice screen. It adds stored read-mark chapter ids to
 * activity.fileIds and loads local data even when none are stored. It then posts a main-thread
 * task that shows the list if ids exist and requests a fresh first page.
 */
package com.ellerio.story72h.activity;

import java.util.List;

import com.ellerio.story72h.database.entity.ReadMark;
import com.ellerio.story72h.util.MainThreadHandler;

class PopularChoiceLoadDataTask implements Runnable {

    final PopularChoiceActivity activity;


    PopularChoiceLoadDataTask(PopularChoiceActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {

        List<ReadMark> hotReadMarks = activity.hotFileIdsDao.queryBuilder().list();
        if (hotReadMarks != null && hotReadMarks.size() > 0) {
            for (ReadMark hotFildId : hotReadMarks) {
                activity.fileIds.add(hotFildId.getChapterId());
            }
        }

        activity.loadLocalData();

        MainThreadHandler.post(new PopularChoiceShowListTask(this));

    }

}
