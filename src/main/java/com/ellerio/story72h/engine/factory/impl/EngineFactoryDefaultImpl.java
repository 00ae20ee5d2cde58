/*
 * Resolves engine interfaces to their implementations and keeps one shared instance per interface,
 * held softly so the garbage collector may reclaim it under memory pressure. A static table,
 * filled once when the class loads, maps each interface's fully qualified name to an
 * implementation class name. createEngine returns the cached instance if its soft reference still
 * holds one. Otherwise it drains the reference queue of cleared references, builds the
 * implementation by reflection through its Context constructor, caches it under a new soft
 * reference tied to that queue and hands it to EngineInjecter.inject. The name table, the cache
 * map and the queue are static, so every factory instance shares them.
 */
package com.ellerio.story72h.engine.factory.impl;

import android.content.Context;

import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.engine.DownloadFileEngine;
import com.ellerio.story72h.engine.LoginEngine;
import com.ellerio.story72h.engine.SendFileEngine;
import com.ellerio.story72h.engine.SendUserIconEngine;
import com.ellerio.story72h.engine.SharedEngine;
import com.ellerio.story72h.engine.WxAuthEngine;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.factory.EngineFactory;
import com.ellerio.story72h.engine.factory.inject.EngineInjecter;
import com.ellerio.story72h.engine.impl.DownloadFileEngineImpl;
import com.ellerio.story72h.engine.impl.LoginEngineImpl;
import com.ellerio.story72h.engine.impl.SendFileEngineImpl2;
import com.ellerio.story72h.engine.impl.SendUserIconEngineImpl;
import com.ellerio.story72h.engine.impl.SharedEngineImpl;
import com.ellerio.story72h.engine.impl.WxAuthEngineImpl;
import com.ellerio.story72h.engine.interaction.BlockUserEngine;
import com.ellerio.story72h.engine.interaction.DeleteEngine;
import com.ellerio.story72h.engine.interaction.FavourEngine;
import com.ellerio.story72h.engine.interaction.FindInsTagEngine;
import com.ellerio.story72h.engine.interaction.FindInsUserEngine;
import com.ellerio.story72h.engine.interaction.FindTagEngine;
import com.ellerio.story72h.engine.interaction.FindUserEngine;
import com.ellerio.story72h.engine.interaction.FollowInsUserEngine;
import com.ellerio.story72h.engine.interaction.FollowUserEngine;
import com.ellerio.story72h.engine.interaction.GetBannerListEngine;
import com.ellerio.story72h.engine.interaction.GetBlockListEngine;
import com.ellerio.story72h.engine.interaction.GetCategoryListWithFileEngine;
import com.ellerio.story72h.engine.interaction.GetCommentEngine;
import com.ellerio.story72h.engine.interaction.GetFollowListEngine;
import com.ellerio.story72h.engine.interaction.GetInsUserFollowListEngine;
import com.ellerio.story72h.engine.interaction.GetLastMessageTimeEngine;
import com.ellerio.story72h.engine.interaction.GetMessageListEngine;
import com.ellerio.story72h.engine.interaction.GetNewMessageEngine;
import com.ellerio.story72h.engine.interaction.GetPrivateMessageListEngine;
import com.ellerio.story72h.engine.interaction.GetPrivateTagListEngine;
import com.ellerio.story72h.engine.interaction.GetTagListEngine;
import com.ellerio.story72h.engine.interaction.GetTagListWithFileEngine;
import com.ellerio.story72h.engine.interaction.GetUserSettingsEngine;
import com.ellerio.story72h.engine.interaction.InformCommentEngine;
import com.ellerio.story72h.engine.interaction.InformEngine;
import com.ellerio.story72h.engine.interaction.InformPrivateMessageEngine;
import com.ellerio.story72h.engine.interaction.PostCommentEngine;
import com.ellerio.story72h.engine.interaction.PostFeedbackEngine;
import com.ellerio.story72h.engine.interaction.PostPrivateMessageEngine;
import com.ellerio.story72h.engine.interaction.PostUserSettingsEngine;
import com.ellerio.story72h.engine.interaction.PreloginEngine;
import com.ellerio.story72h.engine.interaction.PreuploadEngine;
import com.ellerio.story72h.engine.interaction.QueryFileListByCategoryEngine;
import com.ellerio.story72h.engine.interaction.QueryFileListByTagEngine;
import com.ellerio.story72h.engine.interaction.QueryFileListEngine;
import com.ellerio.story72h.engine.interaction.QueryFileUpdateEngine;
import com.ellerio.story72h.engine.interaction.QueryHotFileByTagEngine;
import com.ellerio.story72h.engine.interaction.QueryHotFileEngine;
import com.ellerio.story72h.engine.interaction.QueryIdEngine;
import com.ellerio.story72h.engine.interaction.QueryInsFileListByTagEngine;
import com.ellerio.story72h.engine.interaction.QueryInsUserFileListEngine;
import com.ellerio.story72h.engine.interaction.QueryRecommendUsersEngine;
import com.ellerio.story72h.engine.interaction.QueryTopUsersEngine;
import com.ellerio.story72h.engine.interaction.QueryUserEngine;
import com.ellerio.story72h.engine.interaction.QueryUserFileListEngine;
import com.ellerio.story72h.engine.interaction.RegisteredUserLoginEngine;
import com.ellerio.story72h.engine.interaction.SetLastMessageTimeEngine;
import com.ellerio.story72h.engine.interaction.SetUserIconEngine;
import com.ellerio.story72h.engine.interaction.UninterestedEngine;
import com.ellerio.story72h.engine.interaction.UploadCompleteEngine;
import com.ellerio.story72h.engine.interaction.UserLoginEngine;
import com.ellerio.story72h.engine.interaction.UserRegisterEngine;
import com.ellerio.story72h.engine.interaction.impl.BlockUserEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.DeleteEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.FavourEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.FindInsTagEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.FindInsUserEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.FindTagEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.FindUserEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.FollowInsUserEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.FollowUserEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.GetBannerListEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.GetBlockListEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.GetCategoryListWithFileEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.GetCommentEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.GetFollowListEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.GetInsUserFollowListEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.GetLastMessageTimeEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.GetMessageListEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.GetNewMessageEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.GetPrivateMessageListEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.GetPrivateTagListEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.GetTagListEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.GetTagListWithFileEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.GetUserSettingsEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.InformCommentEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.InformEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.InformPrivateMessageEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.PostCommentEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.PostFeedbackEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.PostPrivateMessageEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.PostUserSettingsEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.PreloginEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.PreuploadEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.QueryFileListByCategoryEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.QueryFileListByTagEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.QueryFileListEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.QueryFileUpdateEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.QueryHotFileByTagEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.QueryHotFileEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.QueryIdEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.QueryInsFileListByTagEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.QueryInsUserFileListEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.QueryRecommendUsersEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.QueryTopUsersEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.QueryUserEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.QueryUserFileListEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.RegisteredUserLoginEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.SetLastMessageTimeEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.SetUserIconEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.UninterestedEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.UploadCompleteEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.UserLoginEngineImpl;
import com.ellerio.story72h.engine.interaction.impl.UserRegisterEngineImpl;
import com.ellerio.story72h.engine.interaction.netbase.BaseInteractionEngine;
import com.ellerio.story72h.engine.interaction.netbase.Story72hNetReqBaseEngine;
import com.ellerio.story72h.engine.interaction.netbase.impl.BaseInteractionEngineImpl;
import com.ellerio.story72h.engine.interaction.netbase.impl.Story72hNetReqBaseEngineImpl;
import com.ellerio.story72h.engine.netbase.BaseNetReqEngine;
import com.ellerio.story72h.engine.netbase.impl.BaseNetReqEngineImpl;
import com.ellerio.story72h.engine.wx.WxAccessTokenEngine;
import com.ellerio.story72h.engine.wx.WxRefreshTokenEngine;
import com.ellerio.story72h.engine.wx.WxUserInfoEngine;
import com.ellerio.story72h.engine.wx.impl.WxAccessTokenEngineImpl;
import com.ellerio.story72h.engine.wx.impl.WxRefreshTokenEngineImpl;
import com.ellerio.story72h.engine.wx.impl.WxUserInfoEngineImpl;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

/**
 * Create engine default implements.
 */
public class EngineFactoryDefaultImpl extends EngineFactory {
    /**
     * Simple class name, used as the tag for every log line written by this factory.
     */
    private static final String logTag = EngineFactoryDefaultImpl.class.getSimpleName();

    /**
     * Keys are interface names from Class.getName() and values are implementation names in the
     * same form. Lookups in createEngine must use that exact form, since a simple name would never
     * match.
     */
    private static final HashMap<String, String> engineImplClassNames = new HashMap<String, String>();
    /**
     * Cache keyed by the same interface names as the table above. A soft reference lets the
     * collector free an idle engine. Once freed, the entry stays in the map with a null referent
     * until recycleReferences removes it or createEngine overwrites it.
     */
    private static final HashMap<String, EngineSoftReference> engineReferences =
            new HashMap<String, EngineSoftReference>();
    /**
     * Every EngineSoftReference built by createEngine is registered here. After the collector
     * clears a reference it enqueues it, and that is how recycleReferences finds stale cache
     * entries without scanning the whole map.
     */
    private static final ReferenceQueue<BaseEngine> referenceQueue = new ReferenceQueue<BaseEngine>();

    static {
        engineImplClassNames.clear();

        { // Base
            // Base engines are registered like any other interface, so they can also be requested
            // through createEngine and get the same caching and injection.
            engineImplClassNames.put(BaseInteractionEngine.class.getName(),
                    BaseInteractionEngineImpl.class.getName());
            engineImplClassNames.put(Story72hNetReqBaseEngine.class.getName(),
                    Story72hNetReqBaseEngineImpl.class.getName());
            engineImplClassNames.put(BaseNetReqEngine.class.getName(),
                    BaseNetReqEngineImpl.class.getName());
        }

        {// Wechat

            // The WeChat token and user-info engines map to implementations in the wx.impl
            // package.
            engineImplClassNames.put(WxAccessTokenEngine.class.getName(),
                    WxAccessTokenEngineImpl.class.getName());
            engineImplClassNames.put(WxRefreshTokenEngine.class.getName(),
                    WxRefreshTokenEngineImpl.class.getName());
            engineImplClassNames.put(WxUserInfoEngine.class.getName(),
                    WxUserInfoEngineImpl.class.getName());

            // WxAuthEngine belongs to this group but is imported from the top-level engine
            // package, not engine.wx. Its implementation likewise comes from engine.impl.
            engineImplClassNames.put(WxAuthEngine.class.getName(),
                    WxAuthEngineImpl.class.getName());

        }

        { // Business
            // Each key must be unique. HashMap.put replaces the value for a repeated key, so a
            // second registration of the same interface would silently swap in the later
            // implementation.
            engineImplClassNames.put(PreloginEngine.class.getName(),
                    PreloginEngineImpl.class.getName());
            engineImplClassNames.put(QueryUserEngine.class.getName(),
                    QueryUserEngineImpl.class.getName());
            engineImplClassNames.put(UserLoginEngine.class.getName(),
                    UserLoginEngineImpl.class.getName());
            engineImplClassNames.put(LoginEngine.class.getName(),
                    LoginEngineImpl.class.getName());
            engineImplClassNames.put(QueryFileListEngine.class.getName(),
                    QueryFileListEngineImpl.class.getName());
            engineImplClassNames.put(PreuploadEngine.class.getName(),
                    PreuploadEngineImpl.class.getName());
            engineImplClassNames.put(UploadCompleteEngine.class.getName(),
                    UploadCompleteEngineImpl.class.getName());
            engineImplClassNames.put(QueryIdEngine.class.getName(),
                    QueryIdEngineImpl.class.getName());
            engineImplClassNames.put(DeleteEngine.class.getName(),
                    DeleteEngineImpl.class.getName());
            engineImplClassNames.put(InformEngine.class.getName(),
                    InformEngineImpl.class.getName());
            engineImplClassNames.put(FavourEngine.class.getName(),
                    FavourEngineImpl.class.getName());
            engineImplClassNames.put(QueryFileUpdateEngine.class.getName(),
                    QueryFileUpdateEngineImpl.class.getName());
            engineImplClassNames.put(QueryUserFileListEngine.class.getName(),
                    QueryUserFileListEngineImpl.class.getName());
            engineImplClassNames.put(PostFeedbackEngine.class.getName(),
                    PostFeedbackEngineImpl.class.getName());
            // The factory hands out SendFileEngineImpl2 for SendFileEngine. Changing this value
            // changes the class that every caller of that interface receives.
            engineImplClassNames.put(SendFileEngine.class.getName(),
                    SendFileEngineImpl2.class.getName());
            engineImplClassNames.put(DownloadFileEngine.class.getName(),
                    DownloadFileEngineImpl.class.getName());
            engineImplClassNames.put(SetUserIconEngine.class.getName(),
                    SetUserIconEngineImpl.class.getName());
            engineImplClassNames.put(SendUserIconEngine.class.getName(),
                    SendUserIconEngineImpl.class.getName());
            engineImplClassNames.put(SharedEngine.class.getName(),
                    SharedEngineImpl.class.getName());
            engineImplClassNames.put(SetLastMessageTimeEngine.class.getName(),
                    SetLastMessageTimeEngineImpl.class.getName());
            engineImplClassNames.put(GetLastMessageTimeEngine.class.getName(),
                    GetLastMessageTimeEngineImpl.class.getName());
            engineImplClassNames.put(GetCommentEngine.class.getName(),
                    GetCommentEngineImpl.class.getName());
            engineImplClassNames.put(PostCommentEngine.class.getName(),
                    PostCommentEngineImpl.class.getName());
            engineImplClassNames.put(GetNewMessageEngine.class.getName(),
                    GetNewMessageEngineImpl.class.getName());
            engineImplClassNames.put(GetMessageListEngine.class.getName(),
                    GetMessageListEngineImpl.class.getName());
            engineImplClassNames.put(PostUserSettingsEngine.class.getName(),
                    PostUserSettingsEngineImpl.class.getName());
            engineImplClassNames.put(GetUserSettingsEngine.class.getName(),
                    GetUserSettingsEngineImpl.class.getName());
            engineImplClassNames.put(FollowUserEngine.class.getName(),
                    FollowUserEngineImpl.class.getName());
            engineImplClassNames.put(GetFollowListEngine.class.getName(),
                    GetFollowListEngineImpl.class.getName());
            engineImplClassNames.put(BlockUserEngine.class.getName(),
                    BlockUserEngineImpl.class.getName());
            engineImplClassNames.put(GetBlockListEngine.class.getName(),
                    GetBlockListEngineImpl.class.getName());
            engineImplClassNames.put(GetTagListEngine.class.getName(),
                    GetTagListEngineImpl.class.getName());
            engineImplClassNames.put(QueryFileListByTagEngine.class.getName(),
                    QueryFileListByTagEngineImpl.class.getName());
            engineImplClassNames.put(PostPrivateMessageEngine.class.getName(),
                    PostPrivateMessageEngineImpl.class.getName());
            engineImplClassNames.put(GetPrivateMessageListEngine.class.getName(),
                    GetPrivateMessageListEngineImpl.class.getName());
            engineImplClassNames.put(UninterestedEngine.class.getName(),
                    UninterestedEngineImpl.class.getName());
            engineImplClassNames.put(GetPrivateTagListEngine.class.getName(),
                    GetPrivateTagListEngineImpl.class.getName());
            engineImplClassNames.put(GetTagListWithFileEngine.class.getName(),
                    GetTagListWithFileEngineImpl.class.getName());
            engineImplClassNames.put(QueryHotFileByTagEngine.class.getName(),
                    QueryHotFileByTagEngineImpl.class.getName());
            engineImplClassNames.put(GetBannerListEngine.class.getName(),
                    GetBannerListEngineImpl.class.getName());
            engineImplClassNames.put(QueryHotFileEngine.class.getName(),
                    QueryHotFileEngineImpl.class.getName());
            engineImplClassNames.put(FindTagEngine.class.getName(),
                    FindTagEngineImpl.class.getName());
            engineImplClassNames.put(FindUserEngine.class.getName(),
                    FindUserEngineImpl.class.getName());
            engineImplClassNames.put(UserRegisterEngine.class.getName(),
                    UserRegisterEngineImpl.class.getName());
            engineImplClassNames.put(RegisteredUserLoginEngine.class.getName(),
                    RegisteredUserLoginEngineImpl.class.getName());
            engineImplClassNames.put(InformCommentEngine.class.getName(),
                    InformCommentEngineImpl.class.getName());
            engineImplClassNames.put(InformPrivateMessageEngine.class.getName(),
                    InformPrivateMessageEngineImpl.class.getName());
            engineImplClassNames.put(GetCategoryListWithFileEngine.class.getName(),
                    GetCategoryListWithFileEngineImpl.class.getName());
            engineImplClassNames.put(QueryRecommendUsersEngine.class.getName(),
                    QueryRecommendUsersEngineImpl.class.getName());
            engineImplClassNames.put(QueryFileListByCategoryEngine.class.getName(),
                    QueryFileListByCategoryEngineImpl.class.getName());
            engineImplClassNames.put(FindInsTagEngine.class.getName(),
                    FindInsTagEngineImpl.class.getName());
            engineImplClassNames.put(QueryInsFileListByTagEngine.class.getName(),
                    QueryInsFileListByTagEngineImpl.class.getName());
            engineImplClassNames.put(FindInsUserEngine.class.getName(),
                    FindInsUserEngineImpl.class.getName());
            engineImplClassNames.put(QueryInsUserFileListEngine.class.getName(),
                    QueryInsUserFileListEngineImpl.class.getName());
            engineImplClassNames.put(FollowInsUserEngine.class.getName(),
                    FollowInsUserEngineImpl.class.getName());
            engineImplClassNames.put(QueryTopUsersEngine.class.getName(),
                    QueryTopUsersEngineImpl.class.getName());
            engineImplClassNames.put(GetInsUserFollowListEngine.class.getName(),
                    GetInsUserFollowListEngineImpl.class.getName());


        }

        // The size counts distinct keys: 3 base, 4 WeChat and 57 business entries give "size:64".
        // A smaller number here means two puts shared a key.
        LogUtils.logInfo(logTag, "Engine put complete; size:" + engineImplClassNames.size());
    }

    /**
     * The casts from Object and from the soft reference's BaseEngine to T are unchecked. After
     * erasure they only check against BaseEngine. If a table entry names a class that does not
     * implement the requested interface, the ClassCastException surfaces at the caller's
     * assignment, not inside this method.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends BaseEngine> T createEngine(Context app, Class<T> className) {
        T engine = null;
        // Uses the fully qualified name, the same form as the keys in both maps.
        final String finalClassName = className.getName();
        EngineSoftReference ref;

        // Fast path: a hit whose referent is still alive returns at once, without touching the
        // queue or reflection.
        ref = engineReferences.get(finalClassName);
        if (ref != null) {
            engine = (T) ref.get();
            // get() returns null once the collector has cleared the reference. The stale entry is
            // then left for the rebuild below to overwrite.
            if (engine != null) {
                return engine;
            }
        }

        // Draining happens only on the slow path, before building a new engine. It removes entries
        // for other interfaces whose engines were reclaimed, so the map does not keep growing with
        // dead references.
        recycleReferences();

        // Null when the interface was never registered. Class.forName(null) then throws a
        // NullPointerException, which the catch below absorbs, and the method returns null.
        String implClassName = engineImplClassNames.get(finalClassName);
        Object obj = null;
        try {
            // Needs a public constructor taking exactly one Context, because getConstructor only
            // finds public ones. Any reflective failure leaves obj null: a missing class, a
            // missing constructor, an abstract class, or an exception thrown by the constructor
            // itself, which arrives wrapped in InvocationTargetException.
            obj = Class.forName(implClassName).getConstructor(Context.class).newInstance(app);
        } catch (Exception e) {
            try {
                // Calls Class.forName again only to print the class in the message. If that lookup
                // also fails, as it does for an unregistered interface, its exception is swallowed
                // so the original error still reaches the stack trace below.
                LogUtils.logError(logTag, "E:" + e + "; " + Class.forName(implClassName));
            } catch (Exception e2) {
                // Ignore
            }
            // Prints to standard error in addition to the log line above.
            e.printStackTrace();
        }

        // Only a successful build is cached. A failure leaves the map untouched, so the next call
        // for the same interface tries to build it again.
        if (obj != null) {
            engine = (T) obj;
            // Replaces any cleared reference stored under this key. Registering with the shared
            // queue lets a later collection of this engine be noticed by recycleReferences.
            engineReferences.put(finalClassName, new EngineSoftReference(
                    finalClassName, engine, referenceQueue));
            // The engine is cached before injection runs. Any createEngine call for the same
            // interface made from inside inject therefore finds this instance instead of building
            // a second one.
            EngineInjecter.inject(engine);
        }

        // Null on failure. Callers must check for it, because no exception is propagated.
        return engine;
    }

    /**
     * Recycle all engine reference that has been recycled by system.
     */
    private static void recycleReferences() {
        // Loops until the queue is empty. poll() never blocks, so the loop ends as soon as no
        // cleared references are waiting.
        while (true) {
            // The cast holds because the queue is private and only EngineSoftReference instances
            // are registered with it, at the put in createEngine.
            EngineSoftReference ref = (EngineSoftReference) referenceQueue.poll();
            if (ref == null) {
                break;
            }
            // The identity check keeps a live entry. Example: engine A is cached as ref1, the
            // collector clears ref1, and createEngine stores ref2 for A before ref1 reaches the
            // queue. When ref1 is polled later, the map holds ref2, the comparison fails, and ref2
            // stays cached. Removing by name alone would drop A's live reference.
            if (engineReferences.get(ref.getEngineName()) == ref) {
                engineReferences.remove(ref.getEngineName());
            }
            // Logged for every polled reference, including ones whose entry had already been
            // replaced and was therefore kept.
            LogUtils.logInfo(logTag, "Recycle: " + ref.getEngineName());
        }
    }
}
