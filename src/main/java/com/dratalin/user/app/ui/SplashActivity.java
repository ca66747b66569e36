/*
 * Splash screen that hands start-up to a StartupPresenter. On creation it reports the app as
 * foregrounded and, one second later, asks the presenter to check state. The presenter answers
 * through the ToggleView callbacks: showLoading opens the guide and setEnabledState opens the main
 * screen, and both finish the splash.
 */
package com.dratalin.user.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.dratalin.user.app.HXXCApplication;
import com.dratalin.user.app.account.StartupPresenter;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.contract.ToggleContract;
import com.dratalin.user.app.ui.pager.PagerFactory;

public class SplashActivity extends Activity implements ToggleContract.ToggleView {

    StartupPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new StartupPresenter(this);
        presenter.onAppForeground();
        scheduleSplashExit();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending callbacks stops SplashNavTask from calling checkState after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        presenter.onAppExit();
    }

    @Override
    public void onRefresh() {

    }

    private final Handler handler = new Handler();

    private void scheduleSplashExit() {
        handler.postDelayed(new SplashNavTask(this), 1000L);
    }

    @Override
    public void showLoading() {
        Intent guideIntent = new Intent(this, GuideActivity.class);
        startActivity(guideIntent);
        // The flag is committed only on the guide path, after the guide has been started.
        SharedPrefs.getInstance(HXXCApplication.getInstance()).commitBoolean("isFrist", false);
        finish();
    }

    @Override
    public void setEnabledState(boolean isEnabled) {
        Intent home = new Intent(this, MainActivity2.class);
        // The HOME_TAB item extra is added only when enabled; otherwise MainActivity2 receives no
        // item extra.
        if (isEnabled)
            home.putExtra("item", PagerFactory.HOME_TAB);
        startActivity(home);
        finish();
    }
}
