/*
 * Saves fetched file attributes to the database, refreshing the card cache first when the list
 * came from a pull; a null or empty list is only logged.
 */
package com.ellerio.story72h.util;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.bean.net.FileAttribute;

import java.util.List;

public class FileInfoSaver {
    public static void saveFileInfos(List<FileAttribute> list, boolean fromPulling) {
        if (list == null || list.isEmpty()) {
            LogUtils.logWarn("DB", "保存文件信息失败.文件列表为空");
            return;
        }

        if (fromPulling) {
            CardCache.getInstance().updateCards(list);
        }

        DbManager.getInstance().saveFiles(list);
    }
}
