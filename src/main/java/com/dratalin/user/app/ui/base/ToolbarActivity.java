package com.dratalin.user.app.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratalin.user.app.R;
import com.dratalin.user.app.widget.CircleImageView;

public abstract class ToolbarActivity extends BaseActivity {
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ALT = 1;

    public TextView toolbarTitle;
    public TextView positionText;
    public RelativeLayout messageLayout;
    public CircleImageView avatarView;
    public ImageView unreadImage;
    public ImageButton shareButton;
    public Button rightButton;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    /* isBackButtonVisible
     * 获取返回键显示状态, 可被覆盖, 默认为false
     *
     * @return 返回键的显示状态
     */
    public boolean isBackButtonVisible() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain back and toolbar_iv_share, because both are dereferenced below
        // without a null check.
        setContentView(getLayoutId());

        ImageButton back = (ImageButton) findViewById(R.id.back);
        back.setOnClickListener(new ToolbarBackListener(this));

        // These may be null if the layout lacks them, so subclasses must check before use.
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        positionText = (TextView) findViewById(R.id.position_text);
        messageLayout = (RelativeLayout) findViewById(R.id.message_layout);
        avatarView = (CircleImageView) findViewById(R.id.imageView);
        unreadImage = (ImageView) findViewById(R.id.munread_img);
        rightButton = (Button) findViewById(R.id.btn_right);
        shareButton = (ImageButton) findViewById(R.id.toolbar_iv_share);
        shareButton.setOnClickListener(new ToolbarShareListener(this));

        // Runs after every toolbar field is assigned, so subclasses can use them in initViews.
        initViews();

        // The back button is only ever shown here, never hidden; when this returns false its
        // visibility comes from the layout.
        if (isBackButtonVisible()) {
            back.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action-bar home item behaves like the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
