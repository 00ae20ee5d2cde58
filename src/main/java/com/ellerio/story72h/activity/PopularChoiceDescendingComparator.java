package com.ellerio.story72h.activity;

import java.util.Comparator;

class PopularChoiceDescendingComparator implements Comparator {

    final PopularChoiceListActivity activity;


    PopularChoiceDescendingComparator(PopularChoiceListActivity activity) {
        this.activity = activity;
    }


    @Override
    public int compare(Object obj1, Object obj2) {
        return compareByCount((PopularChoiceItemState) obj1, (PopularChoiceItemState) obj2);
    }


    public int compareByCount(PopularChoiceItemState o1, PopularChoiceItemState o2) {
        // Orders by lastId, largest first.
        return (o1.getLastId() >= o2.getLastId() ? -1 : 1);
    }

}
