/*
 * Gives the app one place to persist users, files and comments and to delete files. init opens the
 * "Story-db" database, creates a DaoSession and caches its DAOs in fields that the task classes
 * read through their owner reference, so init must run before any queued task executes. Each
 * public save or delete method checks its input on the calling thread, logs and returns on bad
 * input, and otherwise hands a task to the AsyncExecutor so the database work runs on the
 * executor's threads. File saves also queue their publishers as user records.
 */
package com.ellerio.story72h.util;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.ellerio.story72h.bean.net.Comment;
import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.database.dao.DaoMaster;
import com.ellerio.story72h.database.dao.DaoSession;
import com.ellerio.story72h.database.dao.DbCommentDao;
import com.ellerio.story72h.database.dao.DbFileAttrsInfoDao;
import com.ellerio.story72h.database.dao.DbFileToTagDao;
import com.ellerio.story72h.database.dao.DbFileTransferUrlDao;
import com.ellerio.story72h.database.dao.DbLocalCardInfoDao;
import com.ellerio.story72h.database.dao.DbTagDao;
import com.ellerio.story72h.database.dao.DbUserInfoDao;
import com.ellerio.story72h.database.dao.DevOpenHelper;

import de.greenrobot.event.util.AsyncExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据管理模块存取文件的方法
 */

public class DbManager {

    static final String TAG =  DbManager.class.getSimpleName();

    //异步执行器，EventBus提供的简单框架
    private AsyncExecutor asyncExecutor;
    /**
     * Null until init runs; getDaoSession returns it as is.
     */
    private DaoSession daoSession;
    /**
     * The package-private DAO fields are read by the task classes through owner; every DAO field
     * stays null until init assigns it.
     */
    DbTagDao tagDao;
    DbFileToTagDao fileToTagDao;
    DbFileTransferUrlDao fileTransferUrlDao;
    DbCommentDao commentDao;
    DbFileAttrsInfoDao fileAttrsInfoDao;
    private DbLocalCardInfoDao localCardInfoDao;
    DbUserInfoDao userInfoDao;

    /**
     * Returns the instance that DbManagerHolder creates once, during its class initialization.
     */
    public static DbManager getInstance() {
        return DbManagerHolder.instance;
    }

    DbManager() {
        asyncExecutor = AsyncExecutor.create();
    }
    /**
     * 和库建立链接，触发调用，配置数据库
     */
    public boolean init(Application application) {

        DevOpenHelper helper = new DevOpenHelper(application, "Story-db", null);
        // Opens the database, creating it if needed, on the calling thread, so this call can
        // block.
        SQLiteDatabase db = helper.getWritableDatabase();

        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();

        //初始化用到的Dao
        tagDao = daoSession.getDbTagDao();
        fileToTagDao = daoSession.getDbFileToTagDao();
        fileTransferUrlDao = daoSession.getDbFileTransferUrlDao();
        commentDao = daoSession.getDbCommentDao();
        fileAttrsInfoDao = daoSession.getDbFileAttrsInfoDao();
        localCardInfoDao = daoSession.getDbLocalCardInfoDao();
        userInfoDao = daoSession.getDbUserInfoDao();

        // There is no false path: an open failure above throws out of init instead of returning.
        return true;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Shared with SaveUsersTask: a user is valid only with a non-null, positive user_id, so 0 or
     * -1 is rejected.
     */
    boolean isValidUser(UserAttribute user) {
        return user != null && user.user_id != null && user.user_id > 0L;
    }

    public void saveUsers(List<UserAttribute> users){
        // Only the list itself is checked here; invalid entries are filtered later in
        // SaveUsersTask.run.
        if(users == null || users.isEmpty()){
            LogUtils.logError(TAG, "保存用户信息失败 --> 用户为空");
            return;
        }

        asyncExecutor.execute(new SaveUsersTask(this, users));
    }

    public void saveUser(UserAttribute user) {
        if(!isValidUser(user)){
            LogUtils.logError(TAG, "保存用户信息失败 --> 用户ID错误");
            return;
        }

        asyncExecutor.execute(new SaveUserTask(this, user));
    }

    public void saveFile(FileAttribute file){
        if(file == null || file.file_id == 0L){
            LogUtils.logError(TAG, "保存文件失败 --> 文件为空");
            return;
        }

        // The publisher is queued as its own task before the file task, and skipped silently when
        // its id is not valid.
        if(isValidUser(file.publisher)) {
            saveUser(file.publisher);
        }

        asyncExecutor.execute(new SaveFileTask(this, file));

    }

    /**
     * @param files 文件对象
     */
    public void saveFiles(List<FileAttribute> files){
        if(files == null || files.isEmpty()){
            LogUtils.logError(TAG, "保存文件失败 --> 文件为空");
            return;
        }

        // Only valid publishers are collected; the same user may appear more than once, and
        // insertOrReplace lets the later copy overwrite the earlier.
        ArrayList<UserAttribute> users = new ArrayList<>();
        for(FileAttribute file : files){
            if(isValidUser(file.publisher)){
                users.add(file.publisher);
            }
        }
        // When no file has a valid publisher this list is empty, so saveUsers logs an error and
        // queues nothing, while the files are still saved below.
        saveUsers(users);
        asyncExecutor.execute(new SaveFilesTask(this, files));
    }

    public void saveComments(List<Comment> comments){
        if(comments == null || comments.isEmpty()){
            LogUtils.logError(TAG, "保存讨论失败 --> 讨论为空");
            return;
        }
        asyncExecutor.execute(new SaveCommentsTask(this,comments));

    }

    public void saveComment(Comment comment){
        if(comment == null){
            LogUtils.logError(TAG, "保存讨论失败 --> 讨论为空");
            return;
        }
        asyncExecutor.execute(new SaveCommentTask(this, comment));
    }

    public void deleteFile(Long fileId){
        // The null check must come first, since fileId == 0 unboxes the Long.
        if(fileId == null || fileId == 0){
            LogUtils.logError(TAG, "删除文件出错--> 文件ID为空");
            return;
        }
        asyncExecutor.execute(new DeleteFileTask(this, fileId));
    }

    /**
     * 分批删除，每批最多100个
     * @param fileIds 文件Id列表
     */
    public void deleteFiles(List<Long> fileIds){
        if (fileIds == null || fileIds.isEmpty()) {
            LogUtils.logError(TAG, "删除文件出错--> 文件ID为空");
            return;
        }

        List<Long> fileIdWrapper;
        int totalCount = fileIds.size();
        int startPos;
        int endPos;
        // Ids are queued in chunks of at most STEP, so each DeleteFilesTask builds an IN clause
        // with no more than 100 parameters.
        int STEP = 100;

        if(totalCount > STEP){
            // count overshoots by one when totalCount is a multiple of STEP, and the break below
            // stops before an empty chunk; e.g. 250 ids give count 3 and chunks [0,100),
            // [100,200), [200,250), while 200 ids stop after [100,200).
            for(int index = 0, count = totalCount/STEP+1; index < count; index++) {
                startPos = index * STEP;
                endPos = (index+1)*STEP;

                // Clamps the last chunk to the end of the list so subList never runs past it.
                if(endPos >= totalCount) {
                    endPos = totalCount;
                }

                // subList is a view of fileIds, not a copy, so the caller must not structurally
                // change fileIds until these tasks have run.
                fileIdWrapper = fileIds.subList(startPos, endPos);
                asyncExecutor.execute(new DeleteFilesTask(this, fileIdWrapper));
                if(endPos == totalCount){
                    break;
                }
            }
        }else {
            // Up to 100 ids go into a single task that holds the caller's list itself.
            asyncExecutor.execute(new DeleteFilesTask(this, fileIds));
        }
    }
}
