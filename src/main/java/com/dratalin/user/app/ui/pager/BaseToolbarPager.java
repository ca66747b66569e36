/*
 * Base for pagers that share a toolbar. The constructor looks up the toolbar views in the root
 * view that BasePager built, wires the share button, and then calls setupViews so subclasses can
 * use these fields.
 */
package com.dratalin.user.app.ui.pager;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratalin.user.app.R;
import com.dratalin.user.app.widget.CircleImageView;

public abstract class BaseToolbarPager extends BasePager {
    //顶部标题
    public TextView titleView;
    //位置文本
    public TextView positionView;
    //消息布局
    public RelativeLayout messageLayout;
    //理财师头像
    public CircleImageView avatarView;
    //新消息
    public ImageView unreadBadge;
    //右上角按钮
    public Button rightButton;
    //分享按钮
    public ImageButton shareButton;

    public BaseToolbarPager(Activity activity) {
        super(activity);
        // The root view already exists here because the BasePager constructor has run; if
        // toolbar_iv_share is missing, the setOnClickListener call below throws.
        View toolBar = getRootView();
        titleView = (TextView) toolBar.findViewById(R.id.toolbar_title);
        positionView = (TextView) toolBar.findViewById(R.id.position_text);
        messageLayout = (RelativeLayout) toolBar.findViewById(R.id.message_layout);
        avatarView = (CircleImageView) toolBar.findViewById(R.id.imageView);
        unreadBadge = (ImageView) toolBar.findViewById(R.id.munread_img);
        rightButton = (Button) toolBar.findViewById(R.id.btn_right);
        shareButton = (ImageButton) toolBar.findViewById(R.id.toolbar_iv_share);
        shareButton.setOnClickListener(new ShareClickListener(this));
        // setupViews runs inside this constructor, before subclass field initializers and
        // constructor bodies, so overrides must not rely on subclass state that is set there.
        setupViews();
    }

    protected abstract void setupViews();

}
