/*
 * Synchronises user settings between the current session and the server in both directions. push
 * copies the file lifetime and the two boolean flags, as 1 or 0, into a UserSettings bean and
 * posts it. pull requests the settings and leaves applying them to UserSettingsPullCallback. Both
 * create their engine through EngineFactory with the application context.
 */
package com.ellerio.story72h.sync;

import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.bean.net.UserSettings;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.engine.factory.EngineFactory;
import com.ellerio.story72h.engine.interaction.GetUserSettingsEngine;
import com.ellerio.story72h.engine.interaction.PostUserSettingsEngine;

public class UserSettingsSync {

    static final String tag = UserSettingsSync.class.getSimpleName();

    /**
     * 将当前用户设置同步到服务器端
     */
    public static void push() {
        PostUserSettingsEngine engine = EngineFactory.getInstance().createEngine(Story72hApp.getContext(), PostUserSettingsEngine.class);
        UserSettings userSettings = new UserSettings();
        userSettings.file_lifetime = CurrentSession.getInstance().getUserSettings().getFileLifetime();
        userSettings.receive_message = CurrentSession.getInstance().getUserSettings().isReceiveMessage() ? 1 : 0;
        userSettings.file_saveable = CurrentSession.getInstance().getUserSettings().isFileSaveable() ? 1 : 0;
        // push sends no nickname, while a pull does overwrite the session's user name.
        engine.postUserSettings(userSettings, new UserSettingsPushCallback());
    }

    /**
     * 从服务器端拉取用户设置
     */
    public static void pull() {
        GetUserSettingsEngine engine = EngineFactory.getInstance().createEngine(Story72hApp.getContext(), GetUserSettingsEngine.class);
        engine.getUserSettings(new UserSettingsPullCallback());
    }
}
