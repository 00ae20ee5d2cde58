/*
 * Carries a list of category files and the page number they belong to.
 */
package com.ellerio.story72h.eventbus;

import com.ellerio.story72h.bean.net.CategoryFile;

import java.util.List;

public class CategoryFilesEvent {
    public List<CategoryFile> files;
    public int page;
}
