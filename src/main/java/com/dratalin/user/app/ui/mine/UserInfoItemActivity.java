/*
 * Edits a single profile field in one EditText. onCreate fills the field from the title and
 * content extras and gives the confirm button a UserInfoInputConfirmListener that carries the
 * title. For the two address-type sources, a province/city picker is offered, and its choice is
 * written back through onAddressSelected. hideSoftInput posts a KeyboardHideTask to the EditText,
 * so hiding runs later from the view's message queue on the UI thread.
 */
package com.dratalin.user.app.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.R;
import com.dratalin.user.app.ui.base.ToolbarActivity;
import com.dratalin.user.app.widget.AddressDialog;
import com.dratalin.user.app.widget.MyClickButton;

/**
 * 修改一项资料: 标题(title)和原内容(content)由UserInfoActivity传入, 确定后以结果码1返回content.
 * 地址和户籍(from)可先在省市滚轮中选择省市
 */
public class UserInfoItemActivity extends ToolbarActivity implements AddressDialog.OnAddressSelectListener {

    EditText et_content;
    private String title;

    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo_item;
    }

    @Override
    protected void initViews() {
        title = getIntent().getStringExtra("title");
        toolbarTitle.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.onActivityCreated(this);
        et_content = (EditText) findViewById(R.id.et_content);
        // title comes from initViews, so that method must have run before this point or the hint
        // ends in "null".
        et_content.setHint("请输入" + title);
        et_content.setText(getIntent().getStringExtra("content"));
        // Puts the cursor after the prefilled text rather than at its start.
        et_content.setSelection(et_content.length());
        MyClickButton sureButton = (MyClickButton) findViewById(R.id.sure);
        sureButton.setOnMyClickListener(new UserInfoInputConfirmListener(this, title));
        String from = getIntent().getStringExtra("from");
        // The constant-first equals copes with a missing from extra. Only these two sources make
        // area_text visible and clickable.
        if ("地址".equals(from) || "户籍".equals(from)) {
            TextView areaText = (TextView) findViewById(R.id.area_text);
            areaText.setVisibility(View.VISIBLE);
            areaText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddressDialog addressDialog = new AddressDialog(UserInfoItemActivity.this);
                    addressDialog.setOnAddressSelectListener(UserInfoItemActivity.this);
                    addressDialog.show();
                }
            });
        }
    }

    @Override
    public void onAddressSelected(String province, String city) {
        // When province and city are the same name, only one is shown: "X","X" gives "X", while
        // "X","Y" gives "X Y".
        et_content.setText(province.equals(city) ? province : province + " " + city);
        et_content.setSelection(et_content.length());
    }

    void hideSoftInput() {
        // Posting defers the hide until the queued UI work ahead of it has run.
        et_content.post(new KeyboardHideTask(this));
    }
}
