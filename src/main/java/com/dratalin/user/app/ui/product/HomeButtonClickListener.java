/*
 * Handles the home button on PaySuccessedActivity. It posts a MainEvent for the home tab on
 * EventBus, opens MainActivity2 with the same tab in the "item" extra, then finishes the
 * payment-success screen.
 */
package com.dratalin.user.app.ui.product;

import android.content.Intent;

import com.dratalin.user.app.Event.MainEvent;
import com.dratalin.user.app.ui.MainActivity2;
import com.dratalin.user.app.ui.pager.PagerFactory;
import com.dratalin.user.app.widget.MyClickButton;

import de.greenrobot.event.EventBus;

class HomeButtonClickListener implements MyClickButton.ClickButtonListener {

    final PaySuccessedActivity activity;

    HomeButtonClickListener(PaySuccessedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMyClick() {

        activity.home_page_btn.startLoading();
        MainEvent event = new MainEvent(PagerFactory.HOME_TAB);
        // The event carries FROMFINDPASSWORD as its loginType along with the home tab.
        event.loginType = MainEvent.FROMFINDPASSWORD;
        EventBus.getDefault().post(event);
        Intent intent = new Intent(activity, MainActivity2.class);
        intent.putExtra("item",PagerFactory.HOME_TAB);
        activity.startActivity(intent);
        activity.home_page_btn.stopLoading();
        // Finishing after startActivity takes the payment-success screen off the back stack, so
        // back does not return to it.
        activity.finish();
    }

}
