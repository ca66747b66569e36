package com.dratalin.user.app.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import com.dratalin.user.app.account.BasePresenter;
import com.dratalin.user.app.chat.GestureHelper;
import com.dratalin.user.app.rest.RestApiService;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class BaseActivity extends AppCompatActivity {
    public final RestApiService apiClient = RestApiService.getInstance();
    public boolean statisticsEnabled = true;
    public BasePresenter presenter;
    private CompositeSubscription subscriptions;

    public void setPresenter(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
        // The presenter is started 100 ms after creation, so a subclass can still call
        // setPresenter in its own onCreate; one set after the runnable has run is never started
        // from here.
        new Handler().postDelayed(new PresenterStartRunnable(this), 100);
    }

    /**
     * The container is created on the first add; everything added is handed to unsubscribe() in
     * onDestroy.
     */
    public void addSubscription(Subscription subscription) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GestureHelper.onUnlockResult(this, requestCode, resultCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause check the same flag, so a subclass that clears it before onResume skips
        // both calls as a pair.
        if (statisticsEnabled) {
            MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (statisticsEnabled) {
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onAppExit();
        }
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }
}
