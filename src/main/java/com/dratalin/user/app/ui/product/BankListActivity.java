/*
 * Screen that lists banks so the user can choose one. On creation it binds the list view and
 * builds an adapter over the still-empty bankList, with the caller's previous choice marked. It
 * then requests the bank list from apiClient with an empty parameter map. The response and item
 * clicks are handled by separate callback objects that are given this activity.
 */
package com.dratalin.user.app.ui.product;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.BankInfo;
import com.dratalin.user.app.ui.adapter.BankListAdapter;
import com.dratalin.user.app.ui.base.ToolbarActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 银行列表
 */
public class BankListActivity extends ToolbarActivity {
    BankListAdapter<BankInfo> bankAdapter;
    List<BankInfo> bankList = new ArrayList<>();

    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banklist;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("请选择银行");
    }

    @BindView(R.id.listview)
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.onActivityCreated(this);
        // Binding must run before initView, which calls setAdapter on listView and would hit a
        // null field otherwise.
        ButterKnife.bind(this);
        initView();
        loadBankList();
    }

    private void loadBankList() {
        HashMap<String, String> params = new HashMap<>();
        apiClient.getBankList(params, new BankListCallback(this));
    }

    private void initView() {
        // When the "old_bank" extra is absent, getStringExtra yields null and that null goes to
        // setSelectedLabel.
        String oldBank = getIntent().getStringExtra("old_bank");
        bankAdapter = new BankListAdapter<BankInfo>(this, bankList);
        bankAdapter.setSelectedLabel(oldBank);
        listView.setAdapter(bankAdapter);
        listView.setOnItemClickListener(new BankItemClickListener(this));
    }
}
