/*
 * Orders files by last-modified time, oldest first when sorted. Equal times give 0, and any
 * argument that is not a File throws ClassCastException on the cast.
 */
package com.ellerio.story72h.imagecache.filecache;

import java.io.File;
import java.util.Comparator;

/**
 * @brief 文件时间比较器
 */
final class FileTimeComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return compareByModified((File) o1, (File) o2);
    }

    public int compareByModified(File f1, File f2) {
        if (f1.lastModified() > f2.lastModified()) return 1;
        else if (f1.lastModified() < f2.lastModified()) return -1;
        else return 0;
    }
}
