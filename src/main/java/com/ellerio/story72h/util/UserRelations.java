/*
 * Answers two questions about users: whether a relation code means followed, and whether an id
 * belongs to the session's user.
 */
package com.ellerio.story72h.util;

import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.session.CurrentSession;

public class UserRelations {

    public static boolean isFollowedUser(UserAttribute user) {
        return user != null && isFollowRelation(user.relation);
    }

    public static boolean isFollowRelation(int userRelation) {
        boolean followed = false;
        switch (userRelation) {
            // Only relation codes 1 and 3 count as followed; every other value, including 0,
            // returns false.
            case 1:
            case 3: {
                followed = true;
                break;
            }
        }

        return followed;
    }

    public static boolean isCurrentUser(Long userId){
        // A null id returns false before the session is consulted.
        return (userId != null && userId.equals(CurrentSession.getInstance().getUserId()));
    }

}
