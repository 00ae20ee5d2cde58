/*
 * Holds paging state for a list screen: a current id, a last id and a loading flag, all set from
 * outside through plain accessors.
 */
package com.ellerio.story72h.activity;

public class FileScrollEntry {
    final PopularChoiceListActivity activity;

    long currentId;

    private long lastId;

    private boolean loading;

    public FileScrollEntry(PopularChoiceListActivity activity) {
        this.activity = activity;
    }

    public long getLastId() {
        return lastId;
    }

    public void setLastId(long lastId) {
        this.lastId = lastId;
    }

    public long getCurrentId() {
        return currentId;
    }

    public void setCurrentId(long currentId) {
        this.currentId = currentId;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Equality depends only on currentId; lastId and the loading flag are ignored. Anything that
     * is not a FileScrollEntry falls back to identity comparison.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof FileScrollEntry) {
            FileScrollEntry entry = (FileScrollEntry) o;
            return getCurrentId() == entry.getCurrentId();
        }
        return super.equals(o);
    }

    /**
     * Equal ids hash alike, matching equals: an id of 3 gives 3 × 60 = 180. Large ids are
     * truncated to their low 32 bits.
     */
    @Override
    public int hashCode() {
        return (int) (getCurrentId() * 60L);
    }
}
