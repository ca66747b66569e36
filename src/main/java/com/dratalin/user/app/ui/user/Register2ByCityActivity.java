/*
 * Lets the user set a city and then search for planners in it. The city is either the last one
 * stored in SharedPrefs or one picked from CityListActivity. The mobile number, code and password
 * from Register2Activity are held only to be forwarded, with the city, to
 * RegisterFinanceListActivity. city_text is the shared state: showLastCity and onActivityResult
 * write it, and searchByCity reads it.
 */
package com.dratalin.user.app.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.R;
import com.dratalin.user.app.chat.Logger;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.chat.ToastUtils;
import com.dratalin.user.app.ui.base.ToolbarActivity;

public class Register2ByCityActivity extends ToolbarActivity {

    @BindView(R.id.curr_postion_text)
    TextView curr_postion_text;
    @BindView(R.id.city_layout)
    RelativeLayout city_layout;
    @BindView(R.id.find_btn)
    TextView find_btn;
    @BindView(R.id.city_text)
    TextView city_text;


    private String mobile;
    private String code;
    private String password;
    /**
     * Read once in onCreate with an empty-string default; an empty value makes showLastCity fall
     * back to a fixed city.
     */
    private String lastCity;

    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_by_city;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("按城市查询");

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityCollector.addToSecondaryStack(this);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        mobile = intent.getStringExtra("mobile");
        code = intent.getStringExtra("code");
        password = intent.getStringExtra("password");

        lastCity = SharedPrefs.getInstance().getString("lastCity", "");
        Logger.debug("lastCity************************/==/" + lastCity);
    }

    @OnClick({ R.id.find_btn, R.id.curr_postion_text, R.id.city_layout})
    public void onClick(View v) {
        // The binder routes all three clickable views here, so the view id decides the action; an
        // id not listed does nothing.
        switch (v.getId()) {
            case R.id.curr_postion_text:
                showLastCity();
                break;
            case R.id.city_layout:
                pickCity();
                break;
            case R.id.find_btn:
                searchByCity();
                break;
        }

    }


    private void showLastCity(){
        if(TextUtils.isEmpty(lastCity)){
            city_text.setText("南京");
        }else{
            city_text.setText(lastCity);
        }
    }

    private void pickCity(){
        Intent intent = new Intent(this, CityListActivity.class);
        // Request code 2 is the value onActivityResult checks before taking the returned city.
        startActivityForResult(intent, 2);
    }

    private void searchByCity(){
        String city = city_text.getText().toString();
        // Blocks the search while city_text is still empty, for example before either the
        // last-city option or the picker has filled it.
        if(TextUtils.isEmpty(city)){
            ToastUtils.showToast(this, "请选择城市");
        }else{
            Intent intent = new Intent(this, RegisterFinanceListActivity.class);
            intent.putExtra("city", city);
            intent.putExtra("mobile", mobile);
            intent.putExtra("code", code);
            intent.putExtra("password", password);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three conditions must hold: a cancelled pick or a missing result Intent leaves
        // city_text unchanged. The super call still runs in every case.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            String city = data.getStringExtra("city");
            city_text.setText(city);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeFromSecondaryStack(this);
        super.onDestroy();
    }
}
