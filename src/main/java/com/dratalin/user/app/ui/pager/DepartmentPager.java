/*
 * Pager listing Department items for one city. createView inflates the layout, binds mListView,
 * reads the last city from SharedPrefs and builds a DepartmentPresenter with it. loadData,
 * onPullRefresh and setCity then call the presenter, and results come back through showDepartments
 * and onRefresh as the DepartmentView. The departments list is filled in place, and the spinner is
 * driven by setRefreshing. Login events reach the base pager only for the finance type.
 */
package com.dratalin.user.app.ui.pager;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dratalin.user.app.Event.ExitLoginEvent;
import com.dratalin.user.app.Event.LoginEvent;
import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.Department;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.contract.DepartmentContract;
import com.dratalin.user.app.account.DepartmentPresenter;
import com.dratalin.user.app.ui.adapter.DepartmentListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务网点页面
 */

public class DepartmentPager extends BaseToolbarPager implements DepartmentContract.DepartmentView {

    /**
     * Request code of the city search; MainActivity2 takes the chosen city from its result.
     */
    public static final int DEPARTMENT_TYPE=11;

    @BindView(R.id.listview)
    ListView mListView;
    private Unbinder unbinder;

    ArrayList<Department> departments;
    private DepartmentListAdapter adapter;
    private DepartmentPresenter presenter;
    private String cityName;


    @Override
    protected void bindScrollChild() {
        // refreshLayout comes from the base pager and is skipped when null; otherwise it is given
        // the list as the child to check for scrolling up.
        if (refreshLayout != null) {
            refreshLayout.setScrollUpChild(mListView);
        }
    }

    public DepartmentPager(Activity activity) {
        super(activity);
    }

    @Override
    protected void setupViews() {
        titleView.setText("服务网点");
        // Shows cityName as read in initList, which is null if initList has not run yet.
        positionView.setText(cityName);
        positionView.setVisibility(View.VISIBLE);
        positionView.setOnClickListener(new SearchClickListener(this));
    }


    @Override
    public View createView() {
        View inflate = View.inflate(activity, R.layout.activity_department, null);
        unbinder = ButterKnife.bind(this, inflate);
        // Order matters: initList needs mListView bound, and the presenter must be built after
        // initList because it takes cityName, which initList sets.
        initList();
        presenter = new DepartmentPresenter(this, cityName);
        return inflate;
    }


    private void initList() {
        // Falls back to "北京市" when no lastCity is stored.
        cityName = SharedPrefs.getInstance().getString("lastCity", "北京市");
        departments = new ArrayList<>();
        adapter = new DepartmentListAdapter(activity, departments);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new DepartmentItemClickListener(this));
    }


    @Override
    public void onDestroy() {
        //解除绑定
        unbinder.unbind();
        super.onDestroy();

    }

    @Override
    public void loadData() {
        presenter.onAppForeground();
        setRefreshing(true);
    }

    @Override
    protected void onPullRefresh() {
        // A pull-to-refresh reloads through the presenter. The spinner is left as it is.
        presenter.onAppBackground();
    }

    @Override
    public void showDepartments(List<Department> list) {
        // A list of 3 gives a transparent list with STATE_CONTENT, and an empty list clears the
        // items and gives a white list with STATE_EMPTY. On null the old items stay in departments
        // and only the state and background change.
        if (list != null) {
            departments.clear();
            departments.addAll(list);
            if (list.size() > 0) {
                mListView.setBackgroundColor(Color.TRANSPARENT);
                adapter.setState(DepartmentListAdapter.STATE_CONTENT);
            } else {
                mListView.setBackgroundColor(Color.WHITE);
                adapter.setState(DepartmentListAdapter.STATE_EMPTY);
            }
            adapter.notifyDataSetChanged();
        } else {
            mListView.setBackgroundColor(Color.WHITE);
            adapter.setState(DepartmentListAdapter.STATE_EMPTY);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // A finished load only hides the spinner and does not request data again.
        setRefreshing(false);
    }


    public void setCity(String name) {
        positionView.setText(name);
        setRefreshing(true);
        // The cityName field is not updated here, so it keeps the value read in initList.
        presenter.onNameChosen(name);
    }



    @Override
    public void onLoginEvent(LoginEvent loginEvent) {
        // Other login event types are dropped here and never reach the base pager.
        if (loginEvent.type==LoginEvent.FINANCE_TYPE){
            super.onLoginEvent(loginEvent);
        }
    }

    @Override
    public void onExitLoginEvent(ExitLoginEvent exitLoginEvent) {
        super.onExitLoginEvent(exitLoginEvent);
    }

}
