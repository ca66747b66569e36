/*
 * Keeps one pager per main tab in a static map, creating each pager on its first request. Login
 * and logout events are forwarded to every pager created so far. destroyAll destroys and forgets
 * all of them, so the next getPager call builds a fresh instance with the Activity it is given.
 */
package com.dratalin.user.app.ui.pager;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.dratalin.user.app.Event.ExitLoginEvent;
import com.dratalin.user.app.Event.LoginEvent;

import java.util.HashMap;
import java.util.Map;

public class PagerFactory {

	@SuppressLint("UseSparseArrays")
	private static Map<Integer, BasePager> pagers = new HashMap<>();
	//主页Tab
	public final static int HOME_TAB = 0;
	public final static int PRODUCT_TAB = 1;
	public final static int DEPARTMENT_TAB = 2;
	public final static int MINE_TAB = 3;

	public static BasePager getPager(Activity activity, int option) {
		// A cached pager is returned as it is, so the activity argument only matters on first
		// creation.
		BasePager pager = pagers.get(option);
		if(pager == null) {
			switch (option) {
				case HOME_TAB:
					pager=new HomePager(activity);
					break;
				case PRODUCT_TAB:
					pager=new ProductPager(activity);
					break;
				case DEPARTMENT_TAB:
					pager=new DepartmentPager(activity);
					break;
				case MINE_TAB:
					pager=new MinePager(activity);
					break;
			}
			pagers.put(option, pager);
		}
		return pager;
	}

	public static void destroyAll() {
		for (Map.Entry<Integer, BasePager> entry : pagers.entrySet()) {
			entry.getValue().onDestroy();
		}
		// Because the map is cleared after destroying, later onLogin or onExitLogin calls reach no
		// pager until tabs are requested again.
		pagers.clear();
	}

	/**
	 * 登陆
	 */
	public static void onLogin(LoginEvent event) {
		for (Map.Entry<Integer, BasePager> entry : pagers.entrySet()) {
			entry.getValue().onLoginEvent(event);
		}
	}

	/**
	 * 退出登陆
	 */
	public static void onExitLogin(ExitLoginEvent event) {
		for (Map.Entry<Integer, BasePager> entry : pagers.entrySet()) {
			entry.getValue().onExitLoginEvent(event);
		}
	}
}
