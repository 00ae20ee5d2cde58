/*
 * Serializable spam record that lists file ids, user ids and comment strings.
 */
package com.ellerio.story72h.bean.net;

import java.io.Serializable;
import java.util.List;

public class SpamList implements Serializable {

    public List<Long> spam_files;
    public List<Long> spam_users;
    public List<String> spam_comments;

}
