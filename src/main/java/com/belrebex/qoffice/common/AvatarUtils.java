/*
 * Forwards to the view's setAvatarByUser, passing the user id first and the URL second.
 */
package com.belrebex.qoffice.common;

import com.belrebex.base.core.widget.avatar.AvatarImageView;

public class AvatarUtils {

    public static void setAvatar(AvatarImageView iconAI, String url, String uid) {
        iconAI.setAvatarByUser(uid, url);
    }
}
