/*
 * Mirrors a UserInfo's uid, nickname and avatar url for data-bound screens; update, reachable only
 * inside this package, copies all three at once.
 */
package com.ralrotia.groupx.user.manager;

import androidx.databinding.ObservableField;

/** The observable part of the signed-in user that screens bind to. */
public class UserProfile {
    private final ObservableField<String> nickName = new ObservableField<>("");
    private final ObservableField<String> avatarUrl = new ObservableField<>("");
    private long uid;

    public ObservableField<String> getNickName() {
        return nickName;
    }

    public ObservableField<String> getAvatarUrl() {
        return avatarUrl;
    }

    public long getUid() {
        return uid;
    }

    /**
     * Only nickname and avatar are ObservableFields that notify bound views; uid is a plain field
     * with no change event.
     */
    void update(UserInfo info) {
        uid = info.getUserId();
        nickName.set(info.getNickname());
        avatarUrl.set(info.getAvatar());
    }
}
