/*
 * Holds four user preferences, read from SharedPreferences by load and written back by each
 * setter. Changes to file lifetime, message receipt and saveability call UserSettingsSync.push
 * only when the value really changes, while the sound flag stays on the device. Setting message
 * receipt also registers or unregisters push on every call, changed or not.
 */
package com.ellerio.story72h.session;

import com.ellerio.story72h.util.PreferenceHolder;
import com.ellerio.story72h.util.XgPushHelper;
import com.ellerio.story72h.sync.UserSettingsSync;

@SuppressWarnings("FieldCanBeLocal")
public class UserSettings2 {
    private long fileLifetime;
    private boolean receiveMessage;
    private boolean fileSaveable;
    private boolean soundEnabled;

    /**
     * Fields keep Java defaults (0 and false) until load runs; CurrentSession calls it right after
     * constructing this object.
     */
    public UserSettings2() {
    }

    /**
     * Defaults when nothing is stored: lifetime 0, messages received, files saveable, sound on.
     */
    public void load() {
        this.fileLifetime = PreferenceHolder.getPrefs().getLong("user_setting_file_lifetime", 0);
        this.receiveMessage = PreferenceHolder.getPrefs().getBoolean("user_setting_receive_message", true);
        this.fileSaveable = PreferenceHolder.getPrefs().getBoolean("user_setting_file_saveable", true);
        this.soundEnabled = PreferenceHolder.getPrefs().getBoolean("user_setting_sound_enabled", true);
    }

    public long getFileLifetime() {
        return fileLifetime;
    }

    public void setFileLifetime(long fileLifetime) {
        // The value is saved on every call, but UserSettingsSync.push runs only when it differs,
        // so setting the same lifetime twice pushes at most once.
        boolean changed = false;
        if (this.fileLifetime != fileLifetime) {
            changed = true;
        }

        this.fileLifetime = fileLifetime;
        PreferenceHolder.getPrefs().edit().putLong("user_setting_file_lifetime", this.fileLifetime).commit();

        if (changed) {
            UserSettingsSync.push();
        }
    }

    public boolean isReceiveMessage() {
        return receiveMessage;
    }

    public void setReceiveMessage(boolean receiveMessage) {
        boolean changed = false;
        if (this.receiveMessage != receiveMessage) {
            changed = true;
        }

        this.receiveMessage = receiveMessage;
        PreferenceHolder.getPrefs().edit().putBoolean("user_setting_receive_message", this.receiveMessage).commit();

        // Runs on every call, even with an unchanged value, so calling setReceiveMessage(true)
        // again repeats the registration; only the sync push depends on a change.
        if (this.receiveMessage) {
            XgPushHelper.registerXgPush();
        } else {
            XgPushHelper.unregisterXgPush();
        }


        if (changed) {
            UserSettingsSync.push();
        }
    }

    public boolean isPushEnabled() {
        return isReceiveMessage();
    }

    public void setPushEnabled(boolean pushEnabled) {
        // Same as setReceiveMessage, with the same push registration and sync effects.
        setReceiveMessage(pushEnabled);
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    /**
     * Kept on this device only; the server's user settings have no sound field.
     */
    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
        PreferenceHolder.getPrefs().edit().putBoolean("user_setting_sound_enabled", this.soundEnabled).commit();
    }

    public boolean isFileSaveable() {
        return fileSaveable;
    }

    public void setFileSaveable(boolean fileSaveable) {
        // Unlike the other synced setters, an unchanged value skips the save as well as the sync.
        if (this.fileSaveable != fileSaveable) {
            this.fileSaveable = fileSaveable;
            PreferenceHolder.getPrefs().edit().putBoolean("user_setting_file_saveable", this.fileSaveable).commit();

            UserSettingsSync.push();
        }
    }
}
