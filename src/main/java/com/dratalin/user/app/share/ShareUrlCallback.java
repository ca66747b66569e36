/*
 * Handles the reply that carries the user's planner fid. When the fid is not empty, it shares
 * again through ShareHelper with the original image, title and content and a link extended with
 * the user's invitation code and the fid. An empty fid leaves sharing as it was.
 */
package com.dratalin.user.app.share;

import android.text.TextUtils;

import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.rest.callback.ResultCallback;

/**
 * 取到用户的理财师fid后, 用它重新生成分享链接
 */
class ShareUrlCallback implements ResultCallback<String> {
    final ShareHelper helper;
    final int imageResId;
    final String title;
    final String content;
    final String url;
    final UserBean user;

    ShareUrlCallback(ShareHelper helper, int imageResId, String title, String content, String url, UserBean user) {
        this.helper = helper;
        this.imageResId = imageResId;
        this.title = title;
        this.content = content;
        this.url = url;
        this.user = user;
    }

    @Override
    public void onSuccess(String fid) {
        if (!TextUtils.isEmpty(fid)) {
            // For example, a url ending in /share with invitation code A1 and fid 7 becomes
            // /share?invCode=A1&fid=7. Both values are inserted as they are.
            helper.shareToAll(imageResId, title, content, url + "?invCode=" + user.getInvitedcode() + "&fid=" + fid);
        }
    }

    /**
     * 失败时保留已设置的链接
     */
    @Override
    public void onComplete() {
    }
}
