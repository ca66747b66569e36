/*
 * Carries out a push notification's navigation on the main activity. It parses the event's page
 * number and then does one of three things: switches the bottom tab and starts MainActivity2,
 * posts a sticky ActionEvent, or opens a red-package, invite, web or login screen. Pages that need
 * a signed-in user send guests to LoginActivity with from=3.
 */
package com.dratalin.user.app.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.dratalin.user.app.Event.ActionEvent;
import com.dratalin.user.app.Event.PushEvent;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.ui.index.AdsActivity;
import com.dratalin.user.app.ui.mine.RedPackageActivity;
import com.dratalin.user.app.ui.mine.invite.InviteFriendActivity;
import com.dratalin.user.app.ui.pager.PagerFactory;
import com.dratalin.user.app.ui.user.LoginActivity;

import de.greenrobot.event.EventBus;

/**
 * Routes a push by its numeric page. Afterwards the event always goes to PushEventRemoveTask 200 ms
 * later, whether or not a page matched.
 */
class PushEventTask implements Runnable {

    final MainActivity2 activity;
    final PushEvent event;

    PushEventTask(MainActivity2 activity, PushEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        // The user is reread from SharedPrefs first, so the sign-in checks in cases 3, 4 and 6 see
        // the stored user rather than an older value cached on the activity.
        activity.user = SharedPrefs.getInstance().getUser();
        if (!TextUtils.isEmpty(event.page)) {
            // page must be a decimal integer string; for example, "4" selects the red-package
            // branch. Any value outside 0 to 6 matches no case, and nothing opens.
            Integer page = Integer.valueOf(event.page);
            Intent intent = new Intent();
            switch (page) {
                // Cases 0 and 1 set the tab indicator first and then start MainActivity2 itself.
                case 0:
                    activity.mIndicator.setCurrentItem(PagerFactory.HOME_TAB);
                    intent.setClass(activity, MainActivity2.class);
                    activity.startActivity(intent);
                    break;
                case 1:
                    activity.mIndicator.setCurrentItem(PagerFactory.PRODUCT_TAB);
                    intent.setClass(activity, MainActivity2.class);
                    activity.startActivity(intent);
                    break;
                // data must parse as an int id here. The ActionEvent is posted sticky, so a
                // subscriber that registers later still receives it.
                case 2:
                    if (!TextUtils.isEmpty(event.data)) {
                        String id = event.data;
                        ActionEvent actionEvent = new ActionEvent(Integer.parseInt(id));
                        EventBus.getDefault().postSticky(actionEvent);
                    }
                    break;
                // A guest goes to login with from=3 and no to extra, unlike cases 4 and 6.
                case 3:
                    if (!TextUtils.isEmpty(activity.user)) {
                        activity.mIndicator.setCurrentItem(PagerFactory.MINE_TAB);
                        intent.setClass(activity, MainActivity2.class);
                        activity.startActivity(intent);
                    } else {
                        intent.setClass(activity, LoginActivity.class);
                        intent.putExtra("from", 3);
                        activity.startActivity(intent);
                    }
                    break;
                // For a guest, the to extra is "RedPackageActivity", the same name MainEventTask
                // matches to open this screen.
                case 4:
                    // 红包
                    if (!TextUtils.isEmpty(activity.user)) {
                        intent.setClass(activity, RedPackageActivity.class);
                        activity.startActivity(intent);
                    } else {
                        intent.setClass(activity, LoginActivity.class);
                        intent.putExtra("from", 3);
                        intent.putExtra("to", "RedPackageActivity");
                        activity.startActivity(intent);
                    }
                    break;
                // data is used as the web page url. If data is empty, nothing opens.
                case 5:
                    if (!TextUtils.isEmpty(event.data)) {
                        intent.setClass(activity, AdsActivity.class);
                        intent.putExtra("title", "示例金融");
                        intent.putExtra("url", event.data);
                        activity.startActivity(intent);
                    }
                    break;
                // Works like case 4, but the target is InviteFriendActivity.
                case 6:
                    // 邀请有礼
                    if (!TextUtils.isEmpty(activity.user)) {
                        intent.setClass(activity, InviteFriendActivity.class);
                        activity.startActivity(intent);
                    } else {
                        intent.setClass(activity, LoginActivity.class);
                        intent.putExtra("from", 3);
                        intent.putExtra("to", "InviteFriendActivity");
                        activity.startActivity(intent);
                    }
                    break;
            }
        }
        MainActivity2.handler.postDelayed(new PushEventRemoveTask(this), 200);
    }
}
