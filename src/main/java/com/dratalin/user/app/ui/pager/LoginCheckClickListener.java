/*
 * Routes a tap on the home chat entry. With a non-empty financierId it opens chat through
 * AccountHelper; otherwise it starts LoginActivity. The chat path casts pager.context to
 * MainActivity2, so the pager must be hosted by that activity.
 */
package com.dratalin.user.app.ui.pager;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dratalin.user.app.chat.AccountHelper;
import com.dratalin.user.app.ui.MainActivity2;
import com.dratalin.user.app.ui.user.LoginActivity;

class LoginCheckClickListener implements View.OnClickListener {
    final HomePager pager;
    LoginCheckClickListener(HomePager pager) {
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(pager.financierId)) {
            AccountHelper.getInstance().openChat((MainActivity2) pager.context);
        } else {
            Intent intent = new Intent(pager.context, LoginActivity.class);
            pager.context.startActivity(intent);
        }
    }
}
