/*
 * Three callbacks for the app reaching foreground, going to background, and exiting.
 */
package com.dratalin.user.app;

/**
 * 页面生命周期回调, 由各个Presenter实现
 */
public interface AppStateListener {

    void onAppForeground();

    void onAppBackground();

    void onAppExit();
}
