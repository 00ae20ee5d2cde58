/*
 * Directory listing filter that accepts only regular files, so subdirectories are skipped.
 */
package com.ellerio.story72h.imagecache.filecache;

import java.io.File;
import java.io.FileFilter;

/**
 * @brief 只接受文件的过滤器
 */
final class FileOnlyFilter implements FileFilter{

    @Override
    public boolean accept(File pathname) {
        return pathname.isFile();
    }
}
