/*
 * Dialog pinned to the bottom of the screen that lists share targets. Each target row posts a
 * share to its platform through the shared social service, with taps less than a second apart
 * ignored, and the close button dismisses the dialog. The chosen platform is kept in a public
 * field, so ShareListener, which is given this dialog as postListener, can match a completion
 * callback to the last request. The content that is shared is whatever has been set on the service
 * with the same descriptor that ShareHelper.shareToAll uses.
 */
package com.dratalin.user.app.share;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dratalin.user.app.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Date;

public class ShareDialog extends Dialog implements View.OnClickListener {

	public SHARE_MEDIA platform;

	/**
	 * The listener is created with this dialog so it can read platform and context back from it.
	 */
	public SocializeListeners.SnsPostListener postListener = new ShareListener(this);

	/**
	 * The service is static, so all ShareDialog instances post through one service, looked up with
	 * the same descriptor that ShareHelper uses.
	 */
	private static UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.share");

    /**
     * Time of the last accepted share in milliseconds, where 0 means no share has been accepted
     * yet.
     */
    private long lastClickTime = 0;

    private final long clickInterval = 1000;

	Context context;

	public ShareDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public ShareDialog(Context context, int theme) {
		super(context, theme);
	}

	public ShareDialog(Context context) {
		super(context, R.style.AddressDialog);
		// doShare and ShareListener read this context, and ShareListener casts it to Activity.
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_share_layout);
		findViewById(R.id.sns_sian_layout).setOnClickListener(this);
		findViewById(R.id.sns_qq_layout).setOnClickListener(this);
		findViewById(R.id.sns_wx_fs_layout).setOnClickListener(this); // 微信朋友圈
		findViewById(R.id.sns_wx_layout).setOnClickListener(this); // 微信好友
        findViewById(R.id.sns_qq_zone_layout).setOnClickListener(this);
		findViewById(R.id.close_btn).setOnClickListener(this);

		setupWindow();
	}

	private void setupWindow(){
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// The window spans the full screen width, is as tall as its content, and is pinned to the
		// bottom edge.
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.gravity = Gravity.BOTTOM; // 此处可以设置dialog显示的位置
		dialogWindow.setAttributes(lp);
	}

	@Override
	public void onClick(View v) {
		// The two WeChat rows map to different targets: one to WeChat chats and the other to
		// WeChat Moments.
		switch (v.getId()) {
		case R.id.sns_sian_layout:
			shareTo(SHARE_MEDIA.SINA);
			break;
		case R.id.sns_wx_layout:
			shareTo(SHARE_MEDIA.WEIXIN);
			break;
		case R.id.sns_wx_fs_layout:
			shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
			break;
		case R.id.sns_qq_layout:
			shareTo(SHARE_MEDIA.QQ);
			break;
        case R.id.sns_qq_zone_layout:
            shareTo(SHARE_MEDIA.QZONE);
            break;
		case R.id.close_btn:
			dismiss();
			break;
		default:
			break;
		}
	}

    // 两次点击间隔不足 clickInterval 时忽略
    private void shareTo(SHARE_MEDIA media) {
        long currentTime = new Date().getTime();
        // The first tap always shares, because there is no earlier time to compare against.
        if (0 == lastClickTime) {
            lastClickTime = currentTime;
            doShare(media);
        } else {
            long elapsed = currentTime - lastClickTime;
            // Example: after a share accepted at 5000 ms, a tap at 5600 gives 600 and is dropped,
            // while a tap at 6100 gives 1100 and shares. Dropped taps do not move lastClickTime.
            if (elapsed >= clickInterval) {
                doShare(media);
                lastClickTime = currentTime;
            }
        }
    }

	private void doShare(SHARE_MEDIA platform) {
		// The platform is set before postShare, so the listener compares the callback against this
		// request's platform.
		this.platform = platform;
		socialService.postShare(context, platform, postListener);
	}
}
