/*
 * Decides the startup screen state from values saved in SharedPrefs. The constructor reads a
 * token, a user id, a password and a first-launch flag once, and checkState turns them into a
 * single view call. The lifecycle hooks do nothing, so start() and refresh() have no effect here.
 */
package com.dratalin.user.app.account;

import android.text.TextUtils;

import com.dratalin.user.app.HXXCApplication;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.contract.ToggleContract;

public class StartupPresenter extends BasePresenter implements ToggleContract.TogglePresenter {
	
	private final ToggleContract.ToggleView view;
	/**
	 * Counts handled checkState calls, so only the first call on this instance changes the view.
	 */
	private int callCount = 0;
	private boolean firstLaunch;
	private String token;
	private String userName;
	private String password;
	
	public StartupPresenter(ToggleContract.ToggleView view) {
		this.view = view;
		token = SharedPrefs.getInstance(HXXCApplication.getInstance()).getUser();
		userName = SharedPrefs.getInstance(HXXCApplication.getInstance()).getUserId();
		password = SharedPrefs.getInstance(HXXCApplication.getInstance()).getPassword();
		// Defaults to true when the flag was never stored, so a fresh install counts as a first
		// launch.
		firstLaunch = SharedPrefs.getInstance(HXXCApplication.getInstance()).getBoolean("isFrist", true);
	}

	public void checkState() {
		if (callCount == 0) {
			callCount++;
			if (firstLaunch) {
				view.showLoading();
			} else if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(token)) {
				view.setEnabledState(true);
			} else {
				view.setEnabledState(false);
			}
		}
	}

	@Override
	public void onAppForeground() {
	}

	@Override
	public void onAppBackground() {
	}
}
