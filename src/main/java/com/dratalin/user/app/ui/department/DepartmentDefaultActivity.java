/*
 * Shows one service hall passed in through the intent extra "department": its name, address, phone
 * and a grid of photos. ButterKnife fills the view fields and routes address and phone clicks to
 * onClick, which opens the hall's map page or the dialer. The photo paths come from the hall's
 * comma-separated pics string.
 */
package com.dratalin.user.app.ui.department;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.Department;
import com.dratalin.user.app.rest.RetrofitClient;
import com.dratalin.user.app.ui.adapter.DepartmentPicsAdapter;
import com.dratalin.user.app.ui.base.ToolbarActivity;
import com.dratalin.user.app.ui.index.AdsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 营业厅详情: 地址(打开营业厅地图), 电话(拨号), 照片(点击大图浏览)
 */
public class DepartmentDefaultActivity extends ToolbarActivity {
    @BindView(R.id.name_text)
    TextView name_text;
    @BindView(R.id.address_text)
    TextView address_text;
    @BindView(R.id.phone_text)
    TextView phone_text;
    @BindView(R.id.address_layout)
    View address_layout;
    @BindView(R.id.phone_layout)
    View phone_layout;
    @BindView(R.id.gridview)
    GridView gridview;

    private Department department;
    /**
     * 照片路径, PhotoActivity需要ArrayList
     */
    List<String> imageUrls = new ArrayList<>();

    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_department_default;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("营业厅详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.onActivityCreated(this);
        // Binding must happen before the text fields below are set, or those fields are still
        // null.
        ButterKnife.bind(this);
        // The extra must be present and hold a Department, because the next line calls getName on
        // it.
        department = (Department) getIntent().getSerializableExtra("department");
        name_text.setText(department.getName());
        address_text.setText(department.getAddress());
        phone_text.setText(department.getTelephone());
        // pics: 以逗号分隔的图片路径
        if (!TextUtils.isEmpty(department.getPics())) {
            // For example, "a.jpg,b.jpg" gives two urls. String.split drops trailing empty parts,
            // so "a.jpg," gives one.
            imageUrls.addAll(Arrays.asList(department.getPics().split(",")));
        }
        gridview.setAdapter(new DepartmentPicsAdapter(this, imageUrls));
        gridview.setOnItemClickListener(new DepartmentItemClickListener(this));
    }

    public void onClick(View view) {
        // Any other view id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.address_layout:
                Intent map = new Intent(this, AdsActivity.class);
                // For a did of 12 the page url is departmentMapUrl followed by "?did=12". The page
                // is opened with sharing turned off.
                map.putExtra("url", RetrofitClient.departmentMapUrl + "?did=" + department.getDid());
                map.putExtra("title", department.getName());
                map.putExtra("isShare", false);
                startActivity(map);
                break;
            case R.id.phone_layout:
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + department.getTelephone())));
                break;
        }
    }
}
