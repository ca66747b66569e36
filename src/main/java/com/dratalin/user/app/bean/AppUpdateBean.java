/*
 * Holds the fields of an app-update record as plain public fields, with no logic.
 */
package com.dratalin.user.app.bean;

public class AppUpdateBean {

	public int isForceUpdate;

	public long createDate;

	public String versionCode;

	public long pushTime;

	public int versionsId;

	public String contents;

	public String versionName;

	public int type;

	public String url;

	public boolean update;
}
