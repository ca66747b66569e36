package com.dratalin.user.app.share;

import android.app.Activity;

import com.dratalin.user.app.AppConstants;
import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.rest.RestApiService;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.g;
import com.umeng.socialize.media.i;
import com.umeng.socialize.media.n;
import com.umeng.socialize.media.v;
import com.umeng.socialize.sso.l;

/**
 * The constructor registers the QQ, Qzone and WeChat handlers; share sets content for every
 * platform.
 */
public class ShareHelper {

	private final UMSocialService socialService = com.umeng.socialize.controller.a_2.a("com.umeng.share");
	private Activity activity;

	public ShareHelper(Activity activity) {
		this.activity = activity;
		initPlatforms();
	}

	public ShareHelper share(int packetType, String title, String content, String url) {
		final UserBean user = SharedPrefs.getInstance().getUserBean();
		if (user != null) {
			// Example: url "/p", invite code "AB" and planner fid 7 give "/p?invCode=AB&fid=7".
			// Without a planner, the user's own fid is used.
			String wxUrl = url + "?invCode=" + user.getInvitedcode() + "&fid=" + ((user.getFinancialPlanner() == null) ? user.getFid() : user.getFinancialPlanner().getFid());
			// Content is set at once with the local link. ShareUrlCallback gets the plain url and
			// the user, not wxUrl.
			shareToAll(packetType, title, content, wxUrl);
			RestApiService.getInstance().fetchByKey(user.getUid() + "", new ShareUrlCallback(this, packetType, title, content, url, user));
		} else {
			// With no stored user, the url is shared without invite parameters.
			shareToAll(packetType, title, content, url);
		}
		return this;
	}

	private void initPlatforms() {
		String qzoneAppId = AppConstants.QQ_APP_ID;
		String qzoneAppKey = AppConstants.QQ_APP_KEY;

		// Each handler has its own try, so one failure doesn't stop the later ones.
		try {
			l qZoneSsoHandler = new l(activity, qzoneAppId, qzoneAppKey);
			qZoneSsoHandler.i();
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			com.umeng.socialize.sso.c_2 qqSsoHandler = new com.umeng.socialize.sso.c_2(activity, qzoneAppId, qzoneAppKey);
			qqSsoHandler.i();
		} catch (Exception e) {
			e.printStackTrace();
		}

		String appId = AppConstants.WECHAT_APP_ID;
		String appSecret = AppConstants.WECHAT_APP_SECRET;

		try {
			com.umeng.socialize.weixin.a.a_2 wxHandler = new com.umeng.socialize.weixin.a.a_2(activity, appId, appSecret);
			wxHandler.a(false);
			wxHandler.i();
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// Same handler type as the WeChat friends target above; only the flag call differs.
			com.umeng.socialize.weixin.a.a_2 wxCircleHandler = new com.umeng.socialize.weixin.a.a_2(activity, appId, appSecret);
			wxCircleHandler.d(true);
			wxCircleHandler.i();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showShareDialog() {
		ShareDialog shareDialog = new ShareDialog(activity);
		shareDialog.show();
	}

	final void shareToAll(int packetType, String title, String content, String url) {
		socialService.c().p();

		// Every platform gets the same title, text, link and v(activity, packetType) attachment.
		String packet = title;
		String wx_content = content;

		com.umeng.socialize.weixin.b.c_2 wxContent = new com.umeng.socialize.weixin.b.c_2();
		wxContent.d(wx_content);
		wxContent.a(packet);
		wxContent.a(new v(this.activity, packetType));
		wxContent.b(url);
		socialService.a(wxContent);

		// 设置朋友圈分享的内容
		com.umeng.socialize.weixin.b.a_2 cc = new com.umeng.socialize.weixin.b.a_2();
		cc.d(wx_content);
		cc.a(packet);
		cc.b(url);
		cc.a(new v(this.activity, packetType));
		socialService.a(cc);

		// 设置QQ分享内容
		i qqShareContent = new i();
		qqShareContent.d(wx_content);
		qqShareContent.b(url);
		qqShareContent.a(packet);
		qqShareContent.a(new v(this.activity, packetType));
		socialService.a(qqShareContent);

		g qZone = new g();
		qZone.d(wx_content);
		qZone.a(packet);
		qZone.b(url);
		qZone.a(new v(this.activity, packetType));
		socialService.a(qZone);

		n sinaShareContent = new n();
		// Only the Sina text has the url appended to the content.
		sinaShareContent.d(wx_content + url);
		sinaShareContent.a(packet);
		sinaShareContent.b(url);
		sinaShareContent.a(new v(this.activity, packetType));
		socialService.a(sinaShareContent);
	}
}
