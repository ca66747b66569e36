/*
 * About screen that shows the installed app version in its label. On create it binds views and
 * then reads versionName for the app's own package name.
 */
package com.dratalin.user.app.ui.mine.more;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.R;
import com.dratalin.user.app.ui.base.ToolbarActivity;

public class AboutUsActivity extends ToolbarActivity{
    @BindView(R.id.version_text)
    TextView version_text;

    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_about;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("关于我们");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.onActivityCreated(this);
        ButterKnife.bind(this);
        loadVersion();
    }

    /**
     * Queries PackageManager with flags 0 and needs version_text to be bound already.
     */
    private void loadVersion(){
        String pName= this.getPackageName();
        try {
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(pName, 0);
            // 得到版本号
            String versionName = packageInfo.versionName;
            // Adds a "V" prefix; for example, versionName "1.2.0" shows "V1.2.0".
            version_text.setText("V"+versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the label keeps whatever text the layout gave it.
            e.printStackTrace();
        }

    }



}
