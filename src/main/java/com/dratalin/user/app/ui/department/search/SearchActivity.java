package com.dratalin.user.app.ui.department.search;

import com.dratalin.user.app.ui.user.CityListActivity;

/**
 * 服务网点的城市选择: 城市列表, 选中的城市以"city"返回
 */
public class SearchActivity extends CityListActivity {
}
