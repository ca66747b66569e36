/*
 * Success screen shown after a password reset: onCreate starts a countdown thread with this
 * activity, and the user can jump to login or to the main screen. Both navigation methods first
 * set counting to false. They then open the next screen, finish the primary activity stack and
 * finally finish this activity.
 */
package com.dratalin.user.app.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.Event.MainEvent;
import com.dratalin.user.app.R;
import com.dratalin.user.app.ui.MainActivity2;
import com.dratalin.user.app.ui.base.ToolbarActivity;
import com.dratalin.user.app.ui.pager.PagerFactory;

import de.greenrobot.event.EventBus;

public class FindPasswordSucessActivity extends ToolbarActivity {
    @BindView(R.id.time_text)
    TextView time_text;
    @BindView(R.id.to_login)
    TextView to_login;
    @BindView(R.id.to_main)
    TextView to_main;

    /**
     * Starts true and is cleared by onDestroy and by both navigation methods.
     */
    boolean counting = true;

    /**
     * Created as a field initializer, so it exists before onCreate runs.
     */
    Handler countdownHandler = new FindPasswordCountdownHandler(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updatepassword_success;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("完成");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        new FindPasswordCountdownThread(this).start();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown, so it cannot open login after the user has left this screen.
        counting = false;
        super.onDestroy();
    }

    final void goToLogin() {
        counting = false;
        startActivity(new Intent(this, LoginActivity.class));
        ActivityCollector.finishPrimaryStack();
        finish();
    }

    private void goToMain() {
        counting = false;
        // The event is posted before MainActivity2 starts, asking for the home tab with the
        // from-find-password login type.
        MainEvent mainEvent = new MainEvent(PagerFactory.HOME_TAB);
        mainEvent.loginType = MainEvent.FROMFINDPASSWORD;
        EventBus.getDefault().post(mainEvent);
        startActivity(new Intent(this, MainActivity2.class));
        ActivityCollector.finishPrimaryStack();
        finish();
    }

    @OnClick(R.id.to_login)
    public void to_login() {
        goToLogin();
    }

    @OnClick(R.id.to_main)
    public void to_main() {
        goToMain();
    }
}
