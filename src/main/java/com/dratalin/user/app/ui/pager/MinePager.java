/*
 * Shows the signed-in user's avatar, greeting and last login time, three account amounts and a
 * three-column menu grid. It reloads the amounts on pull-to-refresh and on login or profile
 * events. createView binds the views, then initData reads the stored user JSON, builds the
 * presenter and fills the header. loadData and onPullRefresh ask the presenter for account data,
 * which comes back through showAccountInfo and ends with hideLoading. userJson acts as the
 * logged-in marker: a non-empty value enables loading, onLoginEvent reloads it and
 * onExitLoginEvent clears it.
 */
package com.dratalin.user.app.ui.pager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.dratalin.user.app.Event.ExitLoginEvent;
import com.dratalin.user.app.Event.LoginEvent;
import com.dratalin.user.app.Event.MineEvent;
import com.dratalin.user.app.R;
import com.dratalin.user.app.account.AccountInfoPresenter;
import com.dratalin.user.app.bean.UserAccountInfo;
import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.chat.DecimalUtil;
import com.dratalin.user.app.chat.ImageLoadHelper;
import com.dratalin.user.app.chat.MoneyFormatter;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.contract.AccountInfoContract;
import com.dratalin.user.app.rest.RetrofitClient;
import com.dratalin.user.app.ui.adapter.DividerGridItemDecoration;
import com.dratalin.user.app.ui.adapter.MineAdapter;
import com.dratalin.user.app.ui.mine.UserInfoActivity;
import com.dratalin.user.app.widget.CircleImageView;
import com.dratalin.user.app.widget.MultiSwipeRefreshLayout;

import java.text.NumberFormat;
import java.util.Locale;

/*
 * 我的页面
 * */
public class MinePager extends BasePager implements AccountInfoContract
        .AccountInfoView {

    /**
     * Request code sent with the UserInfoActivity launch. The result goes to the host Activity,
     * not to this pager.
     */
    private static final int REQUEST_CODE_USER_INFO = 1;
    @BindView(R.id.user_icon)
    CircleImageView user_icon;
    @BindView(R.id.name_text)
    TextView name_text;
    private Unbinder unbinder;
    @BindView(R.id.last_login_time_text)
    TextView last_login_time_text;
    //用户信息
    private String userJson;

    AccountInfoPresenter presenter;
    @BindView(R.id.assets)
    TextView assets;
    @BindView(R.id.earn_today)
    TextView earn_today;
    @BindView(R.id.earn_all)
    TextView earn_all;
    @BindView(R.id.name_text_hello)
    TextView name_text_hello;
    @BindView(R.id.swipe_refresh_layout)
    MultiSwipeRefreshLayout mSwipeRefreshLayout;

    public MinePager(Activity activity) {
        super(activity);
    }
    /*
    * 页面可见时为true，否则为false
    * */
    public static boolean visible = false;

    private UserBean user;

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.activity_mine, null);
        // Binding must come before initData, because initRefresh, initRecycler and fillUserInfo
        // all use the bound views.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;

    }

    @BindView(R.id.user_info_layout)
    RelativeLayout  user_info_layout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    private void initData() {
        // The stored user JSON is read once here; later changes reach this pager only through
        // onLoginEvent.
        userJson = SharedPrefs.getInstance().getUser();
        presenter = new AccountInfoPresenter(this);
        //初始化刷新
        initRefresh();
        //初始化
        initRecycler();

        fillUserInfo();
    }


    /**
     * Starts UserInfoActivity through getActivity(), so startActivityForResult runs on the host
     * Activity with REQUEST_CODE_USER_INFO.
     */
    @OnClick(R.id.user_info_layout)
    public void onClick() {
        Intent intent = new Intent();
        intent.setClass(context, UserInfoActivity.class);
        getActivity().startActivityForResult(intent, REQUEST_CODE_USER_INFO);
    }

    /*
    * 头像用户名显示
    * */
    private void fillUserInfo() {
        //判断是否登陆
        if (!TextUtils.isEmpty(userJson)) {
            // The JSON is parsed again on every call, so after a login the header reflects the
            // fresh data. If userInfo is missing, the method returns before any view changes.
            user = new Gson().fromJson(userJson, UserBean.class);
            if(user.getUserInfo() == null) return;
            // A local avatar is stored per account under the key location_icon_ followed by the
            // mobile number. When that value is non-empty it is decoded as a file with 200 by 200
            // as the requested size, and it takes priority over the server icon.
            String location_icon   = SharedPrefs.getInstance().getString(
                    "location_icon_" + user.getMobile() ,
                    ""
            );
            if(!TextUtils.isEmpty(location_icon )) {
                Bitmap bitmap = ImageLoadHelper.decodeSampledFile(location_icon, 200, 200);
                user_icon.setImageBitmap(bitmap);
            } else {
                // Otherwise the icon path from the user info is appended to RetrofitClient.rootUrl
                // and loaded with the placeholder options.
                ImageLoadHelper.getInstance().displayImage(
                        RetrofitClient.rootUrl + user.getUserInfo().getIcon(),
                        user_icon, ImageLoadHelper.placeholderOptions);
            }

            // A non-empty real name gets a gendered greeting: gender 0 gives 先生 and any other
            // value gives 女士. Without a real name, the mobile number is shown with a neutral
            // greeting.
            if(user.getUserInfo().getRealname() !=null&&!"".equals(user.getUserInfo().getRealname())){
                name_text.setText(user.getUserInfo().getRealname());
                if(user.getUserInfo().getGender()==0){
                    name_text_hello.setText(" 先生，您好!");
                }else{
                    name_text_hello.setText(" 女士，您好!");
                }
            }else{
                name_text.setText("用户:"+user.getMobile()+ " ");
                name_text_hello.setText(" 您好！");
            }
            // A null or empty time still shows the label, with nothing after it.
            String lastLoginTimeStr = user.getLastLoginTimeStr();
            //显示时间
            last_login_time_text.setText("上次登录时间:" + (TextUtils.isEmpty(lastLoginTimeStr)?"":lastLoginTimeStr));
        }
    }
    private void initRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,R.color.colorPrimaryDark, R.color.colorPrimary);
            mSwipeRefreshLayout.setScrollUpChild(scrollview);
            mSwipeRefreshLayout.setOnRefreshListener(new MinePagerRefreshListener(this));
        }
    }
    private void initRecycler() {
        // Menu items are laid out three per row, and item taps go to a MineMenuItemListener built
        // with this pager.
        recyclerview.setLayoutManager(new GridLayoutManager(context, 3));
        MineAdapter adapter = new MineAdapter(context);
        adapter.setOnItemClickListener(new MineMenuItemListener(this));
        recyclerview.setAdapter(adapter);
        recyclerview.addItemDecoration(
                new DividerGridItemDecoration(context));
    }
    @Override
    public void onResume() {
        super.onResume();
        // visible is static, so every MinePager shares it; onResume sets it and onPause clears it.
        visible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        visible = false;
    }
    @Override
    public void onDestroy() {
        // Unbinding first nulls every bound view and detaches the user info click listener, so
        // nothing after this point may touch those views.
        unbinder.unbind();
        super.onDestroy();
    }
    /**
     * 获取数据
     */
    @Override
    public void loadData() {
        // When the user is logged out, no request is sent and no indicator is shown.
        //如果登陆了加载数据
        if (!TextUtils.isEmpty(userJson)) {
            // The indicator is turned on before the request, and hideLoading turns it off when the
            // presenter reports back.
            setRefreshing(true);
            presenter.onAppBackground();
        }
    }

    @Override
    public void showAccountInfo(UserAccountInfo info) {
        // Each amount is formatted as currency for the device locale. Under a Chinese locale a
        // truncated value of 1234.5 becomes ¥1,234.50, and the replace below leaves 1,234.50 for
        // MoneyFormatter. In a locale such as US English the $ sign is not removed.
        NumberFormat nf = NumberFormat.getCurrencyInstance(Locale.getDefault());
        String totalStr = nf.format(DecimalUtil.truncate(info.tatalCapital));

        String todayStr = nf.format(DecimalUtil.truncate(info.todayProfit));

        String allStr = nf.format(DecimalUtil.truncate(info.cumulativeProfit));

        // The yen sign is dropped from each amount on its own, so a loss keeps its minus sign.
        assets.setText(MoneyFormatter.formatAmount(totalStr.replace("\u00a5", "")));
        earn_today.setText(MoneyFormatter.formatAmount(todayStr.replace("\u00a5", "")));
        earn_all.setText(MoneyFormatter.formatAmount(allStr.replace("\u00a5", "")));
    }

    @Override
    public void hideLoading(){
        setRefreshing(false);
    }
    @Override
    protected void onPullRefresh() {
        // Pull-to-refresh reloads only the account amounts; the stored user JSON is not read
        // again.
        presenter.onAppBackground();
    }

    /**
     * Not an override; it reacts only to what the event carries. A name gets a neutral greeting
     * because the gender is not known here, an icon bitmap replaces the avatar, and accountInfo
     * set to true reloads the amounts.
     */
    public void onMineEvent(MineEvent event) {
        //显示数据
        if (!TextUtils.isEmpty(event.name)) {
            name_text.setText(event.name);
            name_text_hello.setText(" 先生/女士，您好!");
        }
        //更改头像
        if (event.icon != null) {
            user_icon.setImageBitmap(event.icon);
        }
        if (event.accountInfo) {
            presenter.onAppBackground();
        }
    }
    @Override
    public void onLoginEvent(LoginEvent event) {
        // Only USERINFO_TYPE logins are handled, and the base handler runs only for them. The
        // stored user is read again before the header is refilled and the amounts are requested.
        if(event.type == LoginEvent.USERINFO_TYPE) {
            userJson = SharedPrefs.getInstance().getUser();
            fillUserInfo();
            presenter.onAppBackground();
            super.onLoginEvent(event);
        }
    }

    @Override
    public void onExitLoginEvent(ExitLoginEvent event) {
        // Clearing userJson makes later loadData calls skip the request, while the header views
        // keep what they already show.
        userJson = null;
        super.onExitLoginEvent(event);
    }
}
