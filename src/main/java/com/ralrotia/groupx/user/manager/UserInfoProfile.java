/*
 * Keeps the signed-in user both in memory and in a private SharedPreferences file. The constructor
 * loads the user, and saveUserInfo and clear change both copies and push the change into the
 * UserProfile that getCurrentProfile returns. readStored reads the same file without an instance.
 */
package com.ralrotia.groupx.user.manager;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The one store of the signed-in user (kept in SharedPreferences, so it survives a restart) and
 * its observable profile.
 */
public class UserInfoProfile {
    /**
     * readStored uses the same name, so both read one file.
     */
    private static final String PREFS = "user_info_profile";

    private final SharedPreferences prefs;
    private final UserProfile profile = new UserProfile();
    private UserInfo userInfo;

    public UserInfoProfile(Application application) {
        prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // An empty file reads as a UserInfo with uid 0 and empty strings, which isLogin treats as
        // signed out.
        userInfo = read(prefs);
        profile.update(userInfo);
    }

    /** The stored user, read straight from the store (UserManager's view of it). */
    static UserInfo readStored(Context context) {
        return read(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE));
    }

    private static UserInfo read(SharedPreferences p) {
        // These keys must match the ones written in saveUserInfo; a key changed on only one side
        // loses that field on the next restart.
        return new UserInfo(p.getLong("uid", 0), p.getString("nickname", ""), p.getString("avatar", ""),
                p.getString("phone", ""), p.getString("skey", ""), p.getString("imsig", ""),
                p.getString("wechat_name", ""), p.getString("wechat_avatar", ""));
    }

    public synchronized UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * apply updates the preferences in memory at once and writes the file in the background.
     */
    public synchronized void saveUserInfo(UserInfo info) {
        userInfo = info;
        prefs.edit()
                .putLong("uid", info.getUserId())
                .putString("nickname", info.getNickname())
                .putString("avatar", info.getAvatar())
                .putString("phone", info.getPhone())
                .putString("skey", info.getSKey())
                .putString("imsig", info.getImSig())
                .putString("wechat_name", info.getWechatName())
                .putString("wechat_avatar", info.getWechatAvatar())
                .apply();
        profile.update(info);
    }

    /**
     * Leaves a default UserInfo with uid 0, so isLogin is false afterwards.
     */
    public synchronized void clear() {
        userInfo = new UserInfo();
        prefs.edit().clear().apply();
        profile.update(userInfo);
    }

    public long getUserId() {
        return getUserInfo().getUserId();
    }

    /**
     * Returns the same value as getUserId.
     */
    public long userId() {
        return getUserId();
    }

    /**
     * Returns the same value as getUserId.
     */
    public long getUid() {
        return getUserId();
    }

    public String getSKey() {
        return getUserInfo().getSKey();
    }

    public String userSig() {
        return getUserInfo().getImSig();
    }

    /**
     * Both parts are needed; for example, uid 42 with an empty sKey counts as signed out.
     */
    public boolean isLogin() {
        return getUserId() != 0 && !getSKey().isEmpty();
    }

    public UserProfile getCurrentProfile() {
        return profile;
    }
}
