/*
 * call looks up the handler by action name, answering code 1 for an unknown name and code 2 before
 * login unless the action ends in "login" or is user_register; handlers then read and change the
 * shared maps and wrap results with ok or fail. User, file and tag ids share one counter that
 * skips 111. An upload runs preupload (a pending entry plus a one-use sign), cloudUpload (bytes
 * kept as a blob), then upload_complete, which moves the file into files and turns its lifetime in
 * seconds into an absolute expiry.
 */
package com.ellerio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.ToLongFunction;
import java.util.stream.Collectors;

/**
 * Stands in for the backend's actions (story_72h_NAME): one handler per action, over in-memory users,
 * files, tags, comments, follows, favours, blocks, private messages, messages and settings. Every reply
 * is computed from what clients sent before and what the server-side calls (StubServer's offerUpgrade,
 * importInstagramPost, pickForDiscover) put in. Times are milliseconds.
 */
class Backend {
    static class Session {
        final byte[] key;
        long userId = -1;

        Session(byte[] key) {
            this.key = key;
        }
    }

    interface Action {
        JsonObject run(Session s, JsonObject req) throws Exception;
    }

    static class Msg {
        final long time;
        final JsonObject body;

        Msg(long time, JsonObject body) {
            this.time = time;
            this.body = body;
        }
    }

    final StubServer server;
    private final Map<String, Action> actions = new HashMap<>();
    // the version and download address that list replies announce, once a test offers one
    JsonObject upgrade = new JsonObject();
    private long nextId = 1;
    private long lastTime;
    final Map<Long, JsonObject> users = new LinkedHashMap<>();
    final Map<Long, String> passwords = new HashMap<>();
    final Map<Long, JsonObject> files = new LinkedHashMap<>();
    final Map<Long, JsonObject> pending = new HashMap<>();
    final Map<Long, Long> owner = new HashMap<>();
    final Map<Long, String> blobOf = new HashMap<>();
    final Map<String, byte[]> blobs = new HashMap<>();
    final Map<String, Long> signs = new HashMap<>();
    final Map<String, Session> iconUploads = new HashMap<>();
    final Map<String, Long> tagIds = new LinkedHashMap<>();
    final Map<Long, Set<Long>> favours = new HashMap<>();
    final Map<Long, List<JsonObject>> comments = new HashMap<>();
    final Map<Long, Map<Long, Long>> following = new HashMap<>();
    final Map<Long, Map<Long, Long>> blocks = new HashMap<>();
    final Map<Long, Set<Long>> hidden = new HashMap<>();
    final Map<Long, Set<String>> spamComments = new HashMap<>();
    final List<JsonObject> privateMessages = new ArrayList<>();
    final Map<Long, List<Msg>> inbox = new HashMap<>();
    final Map<Long, JsonObject> settings = new HashMap<>();
    final Map<Long, Long> lastMessageTime = new HashMap<>();
    final List<String> feedback = new ArrayList<>();
    // the users that have logged in: recommended users are offered at each user's first login
    final Set<Long> loggedInOnce = new HashSet<>();
    // user 0, the team's account: Home's 意见反馈 is a chat with it, and what is sent to it is kept with the feedback
    final JsonObject team = new JsonObject();

    Backend(StubServer server) {
        this.server = server;
        team.addProperty("user_id", TEAM);
        team.addProperty("username", "Story72h");
        team.addProperty("nickname", "Story72h");
        team.addProperty("source", "");
        team.addProperty("last_update", now());
        actions.put("login", this::login);
        actions.put("registered_user_login", this::registeredUserLogin);
        actions.put("user_register", this::userRegister);
        actions.put("query_user", (s, r) -> ok("user_attribute", user(s, r.get("user_id").getAsLong())));
        actions.put("preupload", this::preupload);
        actions.put("upload_complete", this::uploadComplete);
        actions.put("query_id", this::queryId);
        actions.put("delete", this::delete);
        actions.put("inform", this::inform);
        actions.put("inform_comment", this::informComment);
        actions.put("inform_private_message", (s, r) -> ok(new JsonObject()));
        actions.put("uninterested", (s, r) -> {
            set(hidden, s.userId).add(r.get("file_id").getAsLong());
            return ok(new JsonObject());
        });
        actions.put("favour", this::favour);
        actions.put("query_file_update", this::queryFileUpdate);
        actions.put("query_file_list", (se, r) -> withUpgrade(queryFileList(se, r)));
        actions.put("query_user_file_list", (se, r) -> withUpgrade(queryUserFileList(se, r)));
        actions.put("query_file_list_by_tag", (s, r) -> ok("file_attributes", fileList(s,
                window(live(s, f -> hasTag(f, r.get("tag_id").getAsLong())), r))));
        actions.put("query_hot_file", (se, r) -> withUpgrade(queryHotFile(se, r)));
        actions.put("query_hot_file_by_tag", (s, r) -> ok("file_attributes", fileList(s,
                hot(window(live(s, f -> hasTag(f, r.get("tag_id").getAsLong())), r)))));
        actions.put("post_feedback", (s, r) -> {
            feedback.add(str(r, "feedback"));
            return ok(new JsonObject());
        });
        actions.put("set_user_icon", this::setUserIcon);
        actions.put("set_last_message_time", (s, r) -> {
            lastMessageTime.put(s.userId, r.get("time").getAsLong());
            return ok(new JsonObject());
        });
        actions.put("get_last_message_time", (s, r) -> ok("time", new JsonPrimitive(lastMessageTime.getOrDefault(s.userId, 0L))));
        actions.put("get_comment", this::getComment);
        actions.put("post_comment", this::postComment);
        actions.put("get_new_message", (s, r) -> ok("message_list", messages(
                inbox(s).stream().filter(m -> m.time > lastMessageTime.getOrDefault(s.userId, 0L)).collect(Collectors.toList()))));
        actions.put("get_message_list", (s, r) -> ok("message_list", messages(window(inbox(s), m -> m.time, r))));
        actions.put("post_user_settings", this::postUserSettings);
        actions.put("get_user_settings", (s, r) -> ok("user_settings", settings(s.userId)));
        actions.put("follow_user", this::followUser);
        actions.put("get_follow_list", this::getFollowList);
        actions.put("block_user", this::blockUser);
        actions.put("get_block_list", (s, r) -> ok("user_list", userInfos(s, window(newestFirst(times(blocks, s.userId)), e -> e[1], r))));
        actions.put("get_tag_list", (s, r) -> ok("tag_list", tags(page(hotTags(null), r.get("page").getAsInt(), r.get("count").getAsInt())), "page", r.get("page")));
        actions.put("get_private_tag_list", (s, r) -> ok("tag_list", tags(limit(hotTags(f -> owner.get(f) == s.userId), r.get("count").getAsInt()))));
        actions.put("get_tag_list_with_file", this::getTagListWithFile);
        actions.put("find_tag", (s, r) -> ok("tag_list", tags(limit(hotTags(null).stream()
                .filter(t -> t.contains(str(r, "text"))).collect(Collectors.toList()), r.get("count").getAsInt()))));
        actions.put("find_user", (s, r) -> ok("user_attributes", users(s, limit(findUsers(str(r, "text"), ""), r.get("count").getAsInt()))));
        actions.put("get_banner_list", this::getBannerList);
        actions.put("get_category_list_with_file", this::getCategoryListWithFile);
        actions.put("query_file_list_by_category", this::queryFileListByCategory);
        actions.put("query_recommend_users", this::queryRecommendUsers);
        actions.put("query_top_users", this::queryTopUsers);
        actions.put("post_private_message", this::postPrivateMessage);
        actions.put("get_private_message_list", this::getPrivateMessageList);
        actions.put("find_ins_tag", (s, r) -> ok("tag_list", tags(hotTags(f -> INS.equals(str(files.get(f), "source"))).stream()
                .filter(t -> t.contains(str(r, "text"))).collect(Collectors.toList()))));
        actions.put("find_ins_user", (s, r) -> ok("user_attributes", users(s, findUsers(str(r, "text"), INS))));
        actions.put("follow_ins_user", this::followInsUser);
        actions.put("get_ins_user_follow_list", this::getInsUserFollowList);
        actions.put("query_ins_file_list_by_tag", (s, r) -> ok("file_attributes", fileList(s, idWindow(live(s,
                f -> INS.equals(str(files.get(f), "source")) && tagNames(f).contains(str(r, "tag_name"))), r))));
        actions.put("query_ins_user_file_list", (s, r) -> {
            Long insUser = findUsers(str(r, "ins_user_id"), INS).stream().filter(u -> str(users.get(u), "username").equals(str(r, "ins_user_id")))
                    .findFirst().orElse(-1L);
            return ok("file_attributes", fileList(s, idWindow(live(s, f -> owner.get(f).equals(insUser)), r)));
        });
    }

    static final String INS = "Instagram";
    static final long TEAM = 0;
    // the service's own selection, which the Discover grid lists: tag id 111, named as the app names it
    static final long PICKED = 111;
    static final String PICKED_NAME = "发现精彩";

    JsonObject call(Session s, String action, JsonObject req) throws Exception {
        Action a = actions.get(action);
        if (a == null) {
            return fail(1, "unknown action " + action);
        }
        if (s.userId < 0 && !action.endsWith("login") && !action.equals("user_register")) {
            return fail(2, "not logged in");
        }
        return a.run(s, req);
    }

    // ---- accounts

    private JsonObject login(Session s, JsonObject r) {
        JsonObject ua = r.getAsJsonObject("user_attribute");
        String wechat = str(ua, "wechat_id");
        String device = str(ua, "device_id");
        Long id = users.keySet().stream().filter(u -> wechat.isEmpty()
                ? str(users.get(u), "device_id").equals(device) && str(users.get(u), "wechat_id").isEmpty() && !passwords.containsKey(u)
                : str(users.get(u), "wechat_id").equals(wechat)).findFirst().orElse(null);
        boolean created = id == null;
        if (created) {
            id = newUser(device, null, "");
            users.get(id).addProperty("wechat_id", wechat);
        }
        for (String k : new String[]{"nickname", "icon"}) {
            if (ua.has(k)) {
                users.get(id).add(k, ua.get(k));
            }
        }
        return loggedIn(s, id, created);
    }

    private JsonObject registeredUserLogin(Session s, JsonObject r) {
        String username = str(r.getAsJsonObject("user_attribute"), "username");
        for (Map.Entry<Long, String> e : passwords.entrySet()) {
            if (str(users.get(e.getKey()), "username").equals(username) && e.getValue().equals(str(r, "password"))) {
                return loggedIn(s, e.getKey(), false);
            }
        }
        return fail(1, "wrong account or password");
    }

    private JsonObject userRegister(Session s, JsonObject r) {
        String account = str(r, "account");
        if (account.isEmpty() || users.values().stream().anyMatch(u -> str(u, "username").equals(account))) {
            return fail(1, "account exists");
        }
        passwords.put(newUser("", account, ""), str(r, "password"));
        return ok(new JsonObject());
    }

    /** The next id of a user, a file or a tag; 111 stays the service's selection. */
    private long nextId() {
        if (nextId == PICKED) {
            nextId++;
        }
        return nextId++;
    }

    private long newUser(String device, String username, String source) {
        long id = nextId();
        JsonObject u = new JsonObject();
        u.addProperty("user_id", id);
        u.addProperty("device_id", device);
        u.addProperty("username", username);
        u.addProperty("nickname", username);
        u.addProperty("source", source);
        u.addProperty("last_update", now());
        users.put(id, u);
        return id;
    }

    private JsonObject loggedIn(Session s, long id, boolean created) {
        s.userId = id;
        String sessionId = server.sessions.entrySet().stream().filter(e -> e.getValue() == s).findFirst().get().getKey();
        JsonObject d = new JsonObject();
        d.add("user_attribute", user(s, id));
        JsonObject serverSettings = new JsonObject();
        serverSettings.addProperty("image_pixel", 1080);
        d.add("server_settings", serverSettings);
        d.addProperty("ws_url", server.push.url(sessionId));
        d.addProperty("new_user", created ? 1 : 0);
        d.addProperty("recommend_users", loggedInOnce.add(id) ? 1 : 0);
        d.addProperty("share_tag_url", "http://" + server.host() + "/share");
        return ok(d);
    }

    private JsonObject setUserIcon(Session s, JsonObject r) {
        String token = Long.toHexString(server.random.nextLong());
        iconUploads.put(token, s);
        return ok("upload_url", new JsonPrimitive("http://" + server.host() + "/icon?token=" + token));
    }

    /** The reply to a raw icon upload: the user's icon becomes the uploaded bytes. */
    JsonObject setIcon(Session s, byte[] bytes) {
        String blob = blob(bytes);
        users.get(s.userId).addProperty("icon", "http://" + server.host() + "/file?id=" + blob);
        users.get(s.userId).addProperty("last_update", now());
        return ok("user_icon", users.get(s.userId).get("icon"));
    }

    private JsonObject postUserSettings(Session s, JsonObject r) {
        JsonObject given = r.getAsJsonObject("user_settings");
        JsonObject mine = settings(s.userId);
        for (Map.Entry<String, JsonElement> e : given.entrySet()) {
            mine.add(e.getKey(), e.getValue());
        }
        if (given.has("nickname")) {
            users.get(s.userId).add("nickname", given.get("nickname"));
        }
        users.get(s.userId).addProperty("last_update", now());
        return ok(new JsonObject());
    }

    private JsonObject settings(long userId) {
        return settings.computeIfAbsent(userId, u -> {
            JsonObject o = new JsonObject();
            o.addProperty("file_lifetime", 259200L);
            o.addProperty("nickname", str(users.get(u), "nickname"));
            o.addProperty("file_saveable", 1);
            o.addProperty("receive_message", 1);
            return o;
        });
    }

    // ---- files

    private JsonObject preupload(Session s, JsonObject r) {
        for (long f : live(s, f -> owner.get(f) == s.userId)) {
            if (str(files.get(f), "hash").equals(str(r, "hash"))) {
                return ok("file_attribute", file(s, f));
            }
        }
        long id = nextId();
        JsonObject f = new JsonObject();
        f.addProperty("file_id", id);
        for (String k : new String[]{"filename", "size", "image_width", "image_height", "hash", "description"}) {
            if (r.has(k)) {
                f.add(k, r.get(k));
            }
        }
        long lifetime = r.has("lifetime") && r.get("lifetime").getAsLong() > 0 ? r.get("lifetime").getAsLong() : settings(s.userId).get("file_lifetime").getAsLong();
        f.addProperty("expiration", lifetime);
        f.addProperty("source", "");
        JsonArray tags = new JsonArray();
        if (r.has("tag_list")) {
            for (JsonElement t : r.getAsJsonArray("tag_list")) {
                String name = str(t.getAsJsonObject(), "name");
                tags.add(tag(tagIds.computeIfAbsent(name, n -> nextId()), name));
            }
        }
        f.add("tag_list", tags);
        pending.put(id, f);
        owner.put(id, s.userId);
        String sign = Long.toHexString(server.random.nextLong());
        signs.put(sign, id);
        JsonObject d = new JsonObject();
        d.addProperty("story72h_file_id", id);
        d.addProperty("qcloud_sign", sign);
        return ok(d);
    }

    /** The service's own import of an Instagram post, under its Instagram user (made on first use); returns its file id. */
    long importInstagramPost(String username, byte[] jpeg, String text, String... names) {
        long user = insUser(username);
        long id = nextId();
        long t = now();
        JsonObject f = new JsonObject();
        f.addProperty("file_id", id);
        f.addProperty("size", jpeg.length);
        f.addProperty("description", text);
        f.addProperty("source", INS);
        JsonArray tags = new JsonArray();
        for (String name : names) {
            tags.add(tag(tagIds.computeIfAbsent(name, n -> nextId()), name));
        }
        f.add("tag_list", tags);
        f.addProperty("timestamp", t);
        f.addProperty("last_update", t);
        f.addProperty("expiration", t + settings(user).get("file_lifetime").getAsLong() * 1000);
        owner.put(id, user);
        blobOf.put(id, blob(jpeg));
        files.put(id, f);
        return id;
    }

    /** Puts the story into the service's own selection (tag id 111). */
    void pickForDiscover(long fileId) {
        tagIds.put(PICKED_NAME, PICKED);
        files.get(fileId).getAsJsonArray("tag_list").add(tag(PICKED, PICKED_NAME));
        files.get(fileId).addProperty("last_update", now());
    }

    /** The image-cloud upload: returns the cloud file id, or null when the sign is not the uploader's. */
    String cloudUpload(String sign, String userId, byte[] bytes) {
        Long file = signs.remove(sign);
        if (file == null || bytes == null || !owner.get(file).toString().equals(userId)) {
            return null;
        }
        return blob(bytes);
    }

    private JsonObject uploadComplete(Session s, JsonObject r) {
        long id = r.has("file_id") ? r.get("file_id").getAsLong() : r.get("story72h_file_id").getAsLong();
        JsonObject f = pending.get(id);
        String blob = r.has("qcloud_file_id") ? str(r, "qcloud_file_id") : "";
        if (f == null || owner.get(id) != s.userId || !blobs.containsKey(blob)) {
            return fail(1, "no such upload");
        }
        pending.remove(id);
        long t = now();
        f.addProperty("timestamp", t);
        f.addProperty("last_update", t);
        f.addProperty("expiration", t + f.get("expiration").getAsLong() * 1000);
        f.addProperty("size", blobs.get(blob).length);
        blobOf.put(id, blob);
        files.put(id, f);
        return ok("file_attribute", file(s, id));
    }

    private JsonObject queryId(Session s, JsonObject r) {
        long id = r.get("file_id").getAsLong();
        boolean available = live(s, f -> f == id).size() > 0;
        JsonObject d = new JsonObject();
        d.addProperty("available", available ? 1 : 0);
        if (files.containsKey(id)) {
            d.add("file_attribute", file(s, id));
        }
        return ok(d);
    }

    private JsonObject delete(Session s, JsonObject r) {
        long id = r.get("file_id").getAsLong();
        if (!files.containsKey(id) || owner.get(id) != s.userId) {
            return fail(1, "not your file");
        }
        files.remove(id);
        return ok(new JsonObject());
    }

    private JsonObject inform(Session s, JsonObject r) {
        long id = r.get("file_id").getAsLong();
        if (!files.containsKey(id)) {
            return fail(1, "no such file");
        }
        set(hidden, s.userId).add(id);
        JsonObject spam = new JsonObject();
        spam.add("spam_files", array(id));
        message(s.userId, 6, "spam_list", spam);
        JsonObject notice = new JsonObject();
        notice.addProperty("timestamp", now());
        notice.add("text", r.get("information"));
        notice.addProperty("file_id", id);
        message(owner.get(id), 5, "system_notice", notice);
        return ok(new JsonObject());
    }

    private JsonObject informComment(Session s, JsonObject r) {
        Set<String> spam = spamComments.computeIfAbsent(s.userId, u -> new HashSet<>());
        spam.add(str(r, "comment_id"));
        JsonObject list = new JsonObject();
        list.add("spam_comments", array(str(r, "comment_id")));
        message(s.userId, 6, "spam_list", list);
        return ok(new JsonObject());
    }

    private JsonObject favour(Session s, JsonObject r) {
        long id = r.get("file_id").getAsLong();
        if (!files.containsKey(id)) {
            return fail(1, "no such file");
        }
        if (set(favours, id).add(s.userId)) {
            files.get(id).addProperty("last_update", now());
            JsonObject favored = new JsonObject();
            favored.addProperty("file_id", id);
            favored.add("user", user(s, s.userId));
            favored.addProperty("timestamp", now());
            message(owner.get(id), 2, "favored", favored);
        }
        return ok("favorites", new JsonPrimitive(favours.get(id).size()));
    }

    private JsonObject queryFileUpdate(Session s, JsonObject r) {
        long id = r.get("file_id").getAsLong();
        if (!files.containsKey(id)) {
            return fail(1, "no such file");
        }
        long last = files.get(id).get("last_update").getAsLong();
        JsonObject d = new JsonObject();
        d.addProperty("update", last > r.get("previous_update").getAsLong() ? 1 : 0);
        d.addProperty("last_update", last);
        d.add("file_attribute", file(s, id));
        return ok(d);
    }

    private JsonObject queryFileList(Session s, JsonObject r) {
        int type = r.get("type").getAsInt();
        Long tag = r.has("tag_id") ? r.get("tag_id").getAsLong() : null;
        String source = str(r, "source");
        Map<Long, Long> followed = times(following, s.userId);
        return ok("file_attributes", fileList(s, window(live(s, f -> (type != 2 || followed.containsKey(owner.get(f)) || owner.get(f) == s.userId)
                && (tag == null || hasTag(f, tag)) && source.equals(str(files.get(f), "source"))), r)));
    }

    private JsonObject queryUserFileList(Session s, JsonObject r) {
        long user = r.has("user_id") ? r.get("user_id").getAsLong() : s.userId;
        Long tag = r.has("tag_id") ? r.get("tag_id").getAsLong() : null;
        return ok("file_attributes", fileList(s, window(live(s, f -> owner.get(f) == user && (tag == null || hasTag(f, tag))), r)));
    }

    private JsonObject queryHotFile(Session s, JsonObject r) {
        Long tag = r.has("tag_id") ? r.get("tag_id").getAsLong() : null;
        return ok("file_attributes", fileList(s, page(hot(live(s, f -> tag == null || hasTag(f, tag))),
                r.get("page").getAsInt(), r.get("count").getAsInt())), "page", r.get("page"));
    }

    // ---- comments and messages

    private JsonObject getComment(Session s, JsonObject r) {
        List<JsonObject> list = new ArrayList<>(comments.getOrDefault(r.get("file_id").getAsLong(), new ArrayList<>()));
        list.sort(Comparator.comparingLong((JsonObject c) -> c.get("timestamp").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject c : window(list, c -> c.get("timestamp").getAsLong(), r)) {
            out.add(c);
        }
        JsonArray spam = new JsonArray();
        for (String id : spamComments.getOrDefault(s.userId, new HashSet<>())) {
            spam.add(new JsonPrimitive(id));
        }
        return ok("comment_list", out, "spam_list", spam);
    }

    private JsonObject postComment(Session s, JsonObject r) {
        JsonObject c = r.getAsJsonObject("comment");
        long id = c.get("file_id").getAsLong();
        if (!files.containsKey(id)) {
            return fail(1, "no such file");
        }
        long t = now();
        c.addProperty("timestamp", t);
        c.add("from", user(s, s.userId));
        comments.computeIfAbsent(id, f -> new ArrayList<>()).add(c);
        files.get(id).addProperty("comment_last_update", t);
        files.get(id).addProperty("last_update", t);
        Set<Long> to = new HashSet<>();
        to.add(owner.get(id));
        if (c.has("at")) {
            for (JsonElement u : c.getAsJsonArray("at")) {
                to.add(u.getAsJsonObject().get("user_id").getAsLong());
            }
        }
        to.remove(s.userId);
        for (long u : to) {
            message(u, 1, "comment", c);
        }
        return ok("comment", c);
    }

    private JsonObject postPrivateMessage(Session s, JsonObject r) {
        JsonObject m = r.getAsJsonObject("private_message");
        long to = m.get("to").getAsLong();
        if (!users.containsKey(to) && to != TEAM) {
            return fail(1, "no such user");
        }
        m.addProperty("from", s.userId);
        m.addProperty("timestamp", now());
        privateMessages.add(m);
        if (to == TEAM) {
            feedback.add(str(m, "text"));
        } else if (!times(blocks, to).containsKey(s.userId)) {
            message(to, 3, "private_message", m);
        }
        return ok("private_message", m);
    }

    private JsonObject getPrivateMessageList(Session s, JsonObject r) {
        long other = r.get("user_id").getAsLong();
        List<JsonObject> list = privateMessages.stream().filter(m -> m.get("from").getAsLong() == s.userId && m.get("to").getAsLong() == other
                || m.get("from").getAsLong() == other && m.get("to").getAsLong() == s.userId).collect(Collectors.toList());
        list.sort(Comparator.comparingLong((JsonObject m) -> m.get("timestamp").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject m : window(list, m -> m.get("timestamp").getAsLong(), r)) {
            out.add(m);
        }
        return ok("private_message_list", out);
    }

    /** Stores a message for userId and pushes it over the websocket. */
    private void message(long userId, int type, String field, JsonObject content) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("priority", 0);
        m.add(field, content);
        inbox.computeIfAbsent(userId, u -> new ArrayList<>()).add(0, new Msg(now(), m));
        server.push.push(userId, array(m));
    }

    private List<Msg> inbox(Session s) {
        return inbox.getOrDefault(s.userId, new ArrayList<>());
    }

    private static JsonArray messages(List<Msg> list) {
        JsonArray out = new JsonArray();
        for (Msg m : list) {
            out.add(m.body);
        }
        return out;
    }

    // ---- users

    private JsonObject followUser(Session s, JsonObject r) {
        long other = r.get("user_id").getAsLong();
        if (!users.containsKey(other) || other == s.userId) {
            return fail(1, "no such user");
        }
        follow(s, other, r.get("follow").getAsInt() == 1);
        return ok("user_attribute", user(s, other), "timestamp", new JsonPrimitive(now()));
    }

    private void follow(Session s, long other, boolean follow) {
        Map<Long, Long> mine = following.computeIfAbsent(s.userId, u -> new LinkedHashMap<>());
        if (!follow) {
            mine.remove(other);
        } else if (!mine.containsKey(other)) {
            mine.put(other, now());
            JsonObject fans = new JsonObject();
            fans.add("user", user(s, s.userId));
            fans.addProperty("timestamp", mine.get(other));
            message(other, 4, "fans", fans);
        }
    }

    private JsonObject getFollowList(Session s, JsonObject r) {
        long user = r.has("user_id") ? r.get("user_id").getAsLong() : s.userId;
        Map<Long, Long> list = new HashMap<>();
        // 1 asks for the fans; the app asks for the followed users with 2 (AttentionActivity) or 3 (RemindWho)
        if (r.get("follow_list").getAsInt() != 1) {
            list.putAll(times(following, user));
        } else {
            following.forEach((fan, followed) -> {
                if (followed.containsKey(user)) {
                    list.put(fan, followed.get(user));
                }
            });
        }
        return ok("user_list", userInfos(s, window(newestFirst(list), e -> e[1], r)));
    }

    private JsonObject blockUser(Session s, JsonObject r) {
        long other = r.get("user_id").getAsLong();
        if (!users.containsKey(other) || other == s.userId) {
            return fail(1, "no such user");
        }
        Map<Long, Long> mine = blocks.computeIfAbsent(s.userId, u -> new LinkedHashMap<>());
        long t = now();
        if (r.get("block").getAsInt() == 0) {
            mine.put(other, t);
            JsonObject spam = new JsonObject();
            spam.add("spam_users", array(other));
            message(s.userId, 6, "spam_list", spam);
        } else {
            mine.remove(other);
        }
        return ok("timestamp", new JsonPrimitive(t));
    }

    /** The Instagram user of that name, made on first use. */
    private long insUser(String name) {
        return users.keySet().stream().filter(u -> INS.equals(str(users.get(u), "source")) && str(users.get(u), "username").equals(name))
                .findFirst().orElseGet(() -> newUser("", name, INS));
    }

    private JsonObject followInsUser(Session s, JsonObject r) {
        long id = insUser(str(r, "ins_user_id"));
        follow(s, id, true);
        return ok("user_attribute", user(s, id), "timestamp", new JsonPrimitive(now()));
    }

    private JsonObject getInsUserFollowList(Session s, JsonObject r) {
        long user = r.has("ins_user_id") ? r.get("ins_user_id").getAsLong() : s.userId;
        List<long[]> list = newestFirst(times(following, user)).stream().filter(e -> INS.equals(str(users.get(e[0]), "source")))
                .collect(Collectors.toList());
        return ok("user_list", userInfos(s, page(list, r.get("page").getAsInt(), r.get("count").getAsInt())), "page", r.get("page"));
    }

    private JsonObject queryRecommendUsers(Session s, JsonObject r) {
        List<Long> list = users.keySet().stream().filter(u -> u != s.userId && !times(following, s.userId).containsKey(u)
                        && !live(s, f -> owner.get(f).equals(u)).isEmpty())
                .sorted(Comparator.comparingLong((Long u) -> fans(u)).reversed()).collect(Collectors.toList());
        return ok("user_file_list", userFiles(s, limit(list, r.get("user_count").getAsInt()), r.get("file_count").getAsInt(), f -> true));
    }

    private JsonObject queryTopUsers(Session s, JsonObject r) {
        List<Long> list = new ArrayList<>(users.keySet());
        list.sort(Comparator.comparingLong((Long u) -> favourCount(u)).reversed());
        JsonArray out = new JsonArray();
        for (long u : limit(list, r.get("user_count").getAsInt())) {
            JsonObject top = new JsonObject();
            top.addProperty("favorites", favourCount(u));
            top.add("user_attribute", user(s, u));
            out.add(top);
        }
        return ok("top_user_list", out);
    }

    // ---- tags, categories, banners (a category is a tag)

    private JsonObject getTagListWithFile(Session s, JsonObject r) {
        int count = r.has("file_count") ? r.get("file_count").getAsInt() : 0;
        JsonArray out = new JsonArray();
        for (String name : page(hotTags(null), r.get("page").getAsInt(), r.get("tag_count").getAsInt())) {
            JsonObject tf = new JsonObject();
            tf.add("tag", tag(tagIds.get(name), name));
            tf.add("file_attributes", fileList(s, limit(live(s, f -> tagNames(f).contains(name)), count)));
            out.add(tf);
        }
        return ok("tag_file_list", out, "page", r.get("page"));
    }

    private JsonObject getCategoryListWithFile(Session s, JsonObject r) {
        String source = str(r, "source");
        Predicate<Long> bySource = f -> source.equals(str(files.get(f), "source"));
        JsonArray out = new JsonArray();
        for (String name : page(hotTags(bySource), r.get("page").getAsInt(), r.get("category_count").getAsInt())) {
            List<Long> list = live(s, f -> bySource.test(f) && tagNames(f).contains(name));
            JsonObject category = new JsonObject();
            category.addProperty("category_id", tagIds.get(name));
            category.addProperty("name", name);
            category.addProperty("source", source);
            category.addProperty("file_count", list.size());
            JsonObject cf = new JsonObject();
            cf.add("category", category);
            cf.add("file_attributes", fileList(s, limit(list, r.get("file_count").getAsInt())));
            out.add(cf);
        }
        return ok("category_file_list", out, "page", r.get("page"));
    }

    private JsonObject queryFileListByCategory(Session s, JsonObject r) {
        long tag = r.get("category_id").getAsLong();
        List<Long> publishers = live(s, f -> hasTag(f, tag)).stream().map(owner::get).distinct().collect(Collectors.toList());
        return ok("user_file_list", userFiles(s, page(publishers, r.get("page").getAsInt(), r.get("user_count").getAsInt()),
                r.get("file_count").getAsInt(), f -> hasTag(f, tag)), "page", r.get("page"));
    }

    /** Type 1 opens popular choice, 2 a tag's page, 3 the fresh stories; each is sent where a story can be its cover. */
    private JsonObject getBannerList(Session s, JsonObject r) {
        Predicate<Long> story = f -> str(files.get(f), "source").isEmpty();
        List<Long> stories = live(s, story);
        JsonArray out = new JsonArray();
        if (!stories.isEmpty()) {
            out.add(banner(1, hot(stories).get(0), null));
        }
        for (String name : hotTags(story)) {
            List<Long> list = live(s, f -> story.test(f) && tagNames(f).contains(name));
            if (!list.isEmpty()) {
                out.add(banner(2, list.get(0), tag(tagIds.get(name), name)));
            }
        }
        if (!stories.isEmpty()) {
            out.add(banner(3, stories.get(0), null));
        }
        return ok("banner_list", out);
    }

    private JsonObject banner(int type, long cover, JsonObject tag) {
        JsonObject banner = new JsonObject();
        banner.addProperty("type", type);
        banner.addProperty("cover_url", "http://" + server.host() + "/file?id=" + blobOf.get(cover));
        banner.add("tag", tag);
        return banner;
    }

    // ---- views

    JsonObject user(Session viewer, long id) {
        JsonObject u = copy(id == TEAM ? team : users.get(id));
        boolean follows = times(following, viewer.userId).containsKey(id);
        boolean fan = times(following, id).containsKey(viewer.userId);
        u.addProperty("relation", (follows ? 1 : 0) + (fan ? 2 : 0));
        u.addProperty("file_count", files.keySet().stream().filter(f -> owner.get(f) == id && expiration(f) > now()).count());
        u.addProperty("follow_count", times(following, id).size());
        u.addProperty("fans_count", fans(id));
        u.add("file_saveable", settings(id).get("file_saveable"));
        return u;
    }

    private JsonObject file(Session viewer, long id) {
        JsonObject f = copy(files.containsKey(id) ? files.get(id) : pending.get(id));
        f.add("publisher", user(viewer, owner.get(id)));
        Set<Long> fav = favours.getOrDefault(id, new HashSet<>());
        f.addProperty("favorites", fav.size());
        f.addProperty("favored", fav.contains(viewer.userId) ? 1 : 0);
        f.addProperty("comment_count", comments.getOrDefault(id, new ArrayList<>()).size());
        f.addProperty("sharing_url", "http://" + server.host() + "/share?file_id=" + id);
        JsonArray urls = new JsonArray();
        if (blobOf.containsKey(id)) {
            String url = "http://" + server.host() + "/file?id=" + blobOf.get(id);
            JsonObject u = new JsonObject();
            u.addProperty("type", 1);
            u.addProperty("file_id", id);
            for (String k : new String[]{"", "_image_m", "_image_s"}) {
                u.addProperty("url" + k, url);
                u.addProperty("size" + k, blobs.get(blobOf.get(id)).length);
            }
            urls.add(u);
        }
        f.add("file_transfer_url", urls);
        for (JsonElement t : f.getAsJsonArray("tag_list")) {
            t.getAsJsonObject().addProperty("file_count", live(viewer, x -> tagNames(x).contains(str(t.getAsJsonObject(), "name"))).size());
        }
        return f;
    }

    private JsonArray fileList(Session viewer, List<Long> ids) {
        JsonArray out = new JsonArray();
        for (long id : ids) {
            out.add(file(viewer, id));
        }
        return out;
    }

    private JsonArray users(Session viewer, List<Long> ids) {
        JsonArray out = new JsonArray();
        for (long id : ids) {
            out.add(user(viewer, id));
        }
        return out;
    }

    private JsonArray userInfos(Session viewer, List<long[]> idTimes) {
        JsonArray out = new JsonArray();
        for (long[] e : idTimes) {
            JsonObject info = new JsonObject();
            info.addProperty("timestamp", e[1]);
            info.add("user_attribute", user(viewer, e[0]));
            out.add(info);
        }
        return out;
    }

    private JsonArray userFiles(Session viewer, List<Long> ids, int fileCount, Predicate<Long> which) {
        JsonArray out = new JsonArray();
        for (long u : ids) {
            JsonObject uf = new JsonObject();
            uf.add("user_attribute", user(viewer, u));
            uf.add("file_attributes", fileList(viewer, limit(live(viewer, f -> owner.get(f) == u && which.test(f)), fileCount)));
            out.add(uf);
        }
        return out;
    }

    private JsonArray tags(List<String> names) {
        JsonArray out = new JsonArray();
        for (String name : names) {
            JsonObject t = tag(tagIds.get(name), name);
            t.addProperty("file_count", files.keySet().stream().filter(f -> expiration(f) > now() && tagNames(f).contains(name)).count());
            out.add(t);
        }
        return out;
    }

    private static JsonObject tag(long id, String name) {
        JsonObject t = new JsonObject();
        t.addProperty("tag_id", id);
        t.addProperty("name", name);
        t.addProperty("type", 0);
        return t;
    }

    // ---- selections

    /** Files the viewer may see, newest first: not expired, not hidden by the viewer, not of a user the viewer blocked. */
    private List<Long> live(Session viewer, Predicate<Long> which) {
        List<Long> out = new ArrayList<>();
        for (long f : files.keySet()) {
            if (expiration(f) > now() && !hidden.getOrDefault(viewer.userId, new HashSet<>()).contains(f)
                    && !times(blocks, viewer.userId).containsKey(owner.get(f)) && which.test(f)) {
                out.add(0, f);
            }
        }
        out.sort(Comparator.comparingLong((Long f) -> files.get(f).get("timestamp").getAsLong()).reversed());
        return out;
    }

    private List<Long> hot(List<Long> list) {
        List<Long> out = new ArrayList<>(list);
        out.sort(Comparator.comparingInt((Long f) -> favours.getOrDefault(f, new HashSet<>()).size()).reversed());
        return out;
    }

    /** Tag names in use, most files first. */
    private List<String> hotTags(Predicate<Long> which) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (long f : files.keySet()) {
            if (expiration(f) > now() && (which == null || which.test(f))) {
                for (String name : tagNames(f)) {
                    counts.merge(name, 1, Integer::sum);
                }
            }
        }
        return counts.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .map(Map.Entry::getKey).collect(Collectors.toList());
    }

    private List<Long> findUsers(String text, String source) {
        return users.keySet().stream().filter(u -> source.equals(str(users.get(u), "source"))
                && (str(users.get(u), "nickname").contains(text) || str(users.get(u), "username").contains(text))).collect(Collectors.toList());
    }

    private Set<String> tagNames(long f) {
        Set<String> names = new HashSet<>();
        for (JsonElement t : files.get(f).getAsJsonArray("tag_list")) {
            names.add(str(t.getAsJsonObject(), "name"));
        }
        return names;
    }

    private boolean hasTag(long f, long tagId) {
        return tagNames(f).stream().anyMatch(n -> tagIds.get(n) == tagId);
    }

    private long expiration(long f) {
        return files.get(f).get("expiration").getAsLong();
    }

    private long fans(long user) {
        return following.values().stream().filter(m -> m.containsKey(user)).count();
    }

    private long favourCount(long user) {
        return files.keySet().stream().filter(f -> owner.get(f) == user).mapToLong(f -> favours.getOrDefault(f, new HashSet<>()).size()).sum();
    }

    /** Newest-first items older than starting_at (when set) and newer than end_at (when set), at most count. */
    private static <T> List<T> window(List<T> list, ToLongFunction<T> time, JsonObject r) {
        long startingAt = r.get("starting_at").getAsLong();
        long endAt = r.get("end_at").getAsLong();
        return limit(list.stream().filter(x -> (startingAt <= 0 || time.applyAsLong(x) < startingAt)
                && (endAt <= 0 || time.applyAsLong(x) > endAt)).collect(Collectors.toList()), r.get("count").getAsInt());
    }

    private List<Long> window(List<Long> fileIds, JsonObject r) {
        return window(fileIds, f -> files.get(f).get("timestamp").getAsLong(), r);
    }

    /** Files below max_id and above min_id (when given), at most count. */
    private static List<Long> idWindow(List<Long> fileIds, JsonObject r) {
        long max = r.has("max_id") ? Long.parseLong(str(r, "max_id")) : Long.MAX_VALUE;
        long min = r.has("min_id") ? Long.parseLong(str(r, "min_id")) : Long.MIN_VALUE;
        return limit(fileIds.stream().filter(f -> f < max && f > min).collect(Collectors.toList()), r.get("count").getAsInt());
    }

    /** Pages count from 1. */
    private static <T> List<T> page(List<T> list, int page, int count) {
        int from = Math.min(list.size(), (Math.max(page, 1) - 1) * count);
        return list.subList(from, Math.min(list.size(), from + count));
    }

    private static <T> List<T> limit(List<T> list, int count) {
        return count > 0 && list.size() > count ? list.subList(0, count) : list;
    }

    private static Map<Long, Long> times(Map<Long, Map<Long, Long>> map, long user) {
        return map.getOrDefault(user, new LinkedHashMap<>());
    }

    /** (user id, time) pairs, newest first. */
    private static List<long[]> newestFirst(Map<Long, Long> times) {
        List<long[]> list = times.entrySet().stream().map(e -> new long[]{e.getKey(), e.getValue()}).collect(Collectors.toList());
        list.sort(Comparator.comparingLong((long[] e) -> e[1]).reversed());
        return list;
    }

    private static <T> Set<T> set(Map<Long, Set<T>> map, long key) {
        return map.computeIfAbsent(key, k -> new HashSet<>());
    }

    // ---- plumbing

    String blob(byte[] bytes) {
        String id = Long.toHexString(server.random.nextLong());
        blobs.put(id, bytes);
        return id;
    }

    /** Strictly increasing, so items made in one millisecond keep their order. */
    private long now() {
        lastTime = Math.max(lastTime + 1, System.currentTimeMillis());
        return lastTime;
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    private static JsonArray array(Object item) {
        JsonArray a = new JsonArray();
        a.add(item instanceof JsonElement ? (JsonElement) item : item instanceof Number ? new JsonPrimitive((Number) item) : new JsonPrimitive(item.toString()));
        return a;
    }

    private JsonObject withUpgrade(JsonObject reply) {
        for (Map.Entry<String, JsonElement> e : upgrade.entrySet()) {
            reply.getAsJsonObject("resp_data").add(e.getKey(), e.getValue());
        }
        return reply;
    }

    static JsonObject ok(JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", 1);
        o.addProperty("code", 0);
        o.addProperty("info", "");
        o.add("resp_data", data);
        return o;
    }

    private static JsonObject ok(Object... fields) {
        JsonObject data = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            data.add((String) fields[i], (JsonElement) fields[i + 1]);
        }
        return ok(data);
    }

    static JsonObject fail(int code, String info) {
        JsonObject o = new JsonObject();
        o.addProperty("result", 0);
        o.addProperty("code", code);
        o.addProperty("info", info);
        o.add("resp_data", new JsonObject());
        return o;
    }
}
