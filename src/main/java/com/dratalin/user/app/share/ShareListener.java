/*
 * Handles share completion for a ShareDialog. It always hides the loading indicator first. Only
 * status code 200 for the platform the dialog last requested closes the dialog and shows a success
 * toast.
 */
package com.dratalin.user.app.share;

import android.app.Activity;

import com.dratalin.user.app.chat.MoneyFormatter;
import com.dratalin.user.app.chat.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareListener implements SocializeListeners.SnsPostListener {

	final ShareDialog dialog;
	
	ShareListener(ShareDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
		// The dialog's context is cast here, so that context must be an Activity.
		MoneyFormatter.dismissLoading((Activity)dialog.context);
		
		if (stCode == 200) {
			// A completion for a platform other than the last one tapped leaves the dialog open.
			if (platform == dialog.platform) {
				dialog.dismiss();
				ToastUtils.showToast(dialog.context, "分享成功");
			}
		}
		
	}

}
