/*
 * Writes one updated file attribute first to the in-memory CardCache and then to the database
 * through DbManager. The file-update callback submits it to the activity's executor.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.util.DbManager;

class PopularChoiceFileSaveTask implements Runnable {

    final PopularChoiceFileUpdateCallback callback;
    final FileAttribute fileAttr;


    PopularChoiceFileSaveTask(PopularChoiceFileUpdateCallback callback, FileAttribute fileAttr) {
        this.callback = callback;
        this.fileAttr = fileAttr;
    }


    @Override
    public void run() {
        CardCache.getInstance().updateCard(fileAttr);
        DbManager.getInstance().saveFile(fileAttr);
    }

}
