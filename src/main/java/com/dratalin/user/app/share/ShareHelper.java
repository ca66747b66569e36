/*
 * Prepares share content for the social SDK and opens the share dialog. The constructor registers
 * QQ, QZone, WeChat and WeChat Moments handlers for the activity. share() sets the same content on
 * the shared service for every platform, and showShareDialog lets the user pick one of them. For a
 * saved user, the link gets invite-code and fid query parameters, followed by a getUserFid request
 * that carries the plain link. share() returns this, so it can be chained with showShareDialog().
 */
package com.dratalin.user.app.share;

import android.app.Activity;

import com.dratalin.user.app.AppConstants;
import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.rest.RestApiService;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class ShareHelper {

	/**
	 * Looked up with the same descriptor as ShareDialog's static service.
	 */
	private final UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.share");
	private Activity activity;

	public ShareHelper(Activity activity) {
		this.activity = activity;
		initPlatforms();
	}

	public ShareHelper share(int imageResId, String title, String content, String url) {
		final UserBean user = SharedPrefs.getInstance().getUserBean();
		if (user != null) {
			// Example: link U with invite code C becomes U?invCode=C&fid=F. F is the
			// FinancialPlanner's fid when the user has one, and otherwise the user's own fid.
			String wxUrl = url + "?invCode=" + user.getInvitedcode() + "&fid=" + ((user.getFinancialPlanner() == null) ? user.getFid() : user.getFinancialPlanner().getFid());
			shareToAll(imageResId, title, content, wxUrl);
			// Content is already set before this request is sent. The callback receives the
			// original link rather than wxUrl, along with the user.
			RestApiService.getInstance().getUserFid(user.getUid() + "", new ShareUrlCallback(this, imageResId, title, content, url, user));
		} else {
			// Without a saved user, the link is shared unchanged and no request is sent.
			shareToAll(imageResId, title, content, url);
		}
		return this;
	}

	private void initPlatforms() {
		String qzoneAppId = AppConstants.QQ_APP_ID;
		String qzoneAppKey = AppConstants.QQ_APP_KEY;

		// Each handler is registered in its own try block, so one failing handler does not stop
		// the others from being added.
		try {
			QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(activity, qzoneAppId, qzoneAppKey);
			qZoneSsoHandler.addToSocialSDK();
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// Uses the same QQ app id and key as the QZone handler.
			UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity, qzoneAppId, qzoneAppKey);
			qqSsoHandler.addToSocialSDK();
		} catch (Exception e) {
			e.printStackTrace();
		}

		String appId = AppConstants.WECHAT_APP_ID;
		String appSecret = AppConstants.WECHAT_APP_SECRET;

		try {
			UMWXHandler wxHandler = new UMWXHandler(activity, appId, appSecret);
			wxHandler.showCompressToast(false);
			wxHandler.addToSocialSDK();
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// A second WeChat handler with setToCircle(true) covers Moments, while the first
			// handler serves chats.
			UMWXHandler wxCircleHandler = new UMWXHandler(activity, appId, appSecret);
			wxCircleHandler.setToCircle(true);
			wxCircleHandler.addToSocialSDK();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showShareDialog() {
		// A new dialog is created on every call, so its tap throttling starts fresh each time.
		ShareDialog shareDialog = new ShareDialog(activity);
		shareDialog.show();
	}

	final void shareToAll(int imageResId, String title, String content, String url) {
		socialService.getConfig().closeToast();

		// Every platform gets the same title, text, link and UMImage(activity, imageResId) attachment.
		WeiXinShareContent wxContent = new WeiXinShareContent();
		wxContent.setShareContent(content);
		wxContent.setTitle(title);
		wxContent.setShareImage(new UMImage(this.activity, imageResId));
		wxContent.setTargetUrl(url);
		socialService.setShareMedia(wxContent);

		// 设置朋友圈分享的内容
		CircleShareContent cc = new CircleShareContent();
		cc.setShareContent(content);
		cc.setTitle(title);
		cc.setTargetUrl(url);
		cc.setShareImage(new UMImage(this.activity, imageResId));
		socialService.setShareMedia(cc);

		// 设置QQ分享内容
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent.setShareContent(content);
		qqShareContent.setTargetUrl(url);
		qqShareContent.setTitle(title);
		qqShareContent.setShareImage(new UMImage(this.activity, imageResId));
		socialService.setShareMedia(qqShareContent);

		QZoneShareContent qZone = new QZoneShareContent();
		qZone.setShareContent(content);
		qZone.setTitle(title);
		qZone.setTargetUrl(url);
		qZone.setShareImage(new UMImage(this.activity, imageResId));
		socialService.setShareMedia(qZone);

		SinaShareContent sinaShareContent = new SinaShareContent();
		// Sina is the exception: its text is the content with the url appended directly. For
		// example, content "Join now" and link L give "Join nowL", with no separator.
		sinaShareContent.setShareContent(content + url);
		sinaShareContent.setTitle(title);
		sinaShareContent.setTargetUrl(url);
		sinaShareContent.setShareImage(new UMImage(this.activity, imageResId));
		socialService.setShareMedia(sinaShareContent);
	}
}
