/*
 * Orders FileScrollEntry objects by getLastId, largest first, so a sort yields descending ids.
 * Because the Comparator is raw, any argument that is not a FileScrollEntry throws
 * ClassCastException. Example: ids 5 and 9 return 1, which puts 9 first.
 */
package com.ellerio.story72h.activity;

import java.util.Comparator;

class PopularChoiceDescendingComparator implements Comparator {

    final PopularChoiceListActivity activity;


    PopularChoiceDescendingComparator(PopularChoiceListActivity activity) {
        this.activity = activity;
    }


    @Override
    public int compare(Object obj1, Object obj2) {
        return compareByCount((FileScrollEntry) obj1, (FileScrollEntry) obj2);
    }


    public int compareByCount(FileScrollEntry o1, FileScrollEntry o2) {
        return (o1.getLastId() > o2.getLastId() ? -1 : (o1.getLastId() < o2.getLastId() ? 1 : 0));
    }

}
