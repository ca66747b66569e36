/*
 * Home tab. createView binds the layout and builds the presenter, the buy state and a main-thread
 * handler. The presenter then drives the screen through the IndexView callbacks, and several view
 * updates are posted on the handler. Taps on the buy button, banner and marquee go through
 * listener classes that hold this pager. Login events only refresh the planner avatar, and
 * onDestroy stops the banner, drops queued posts and unbinds.
 */
package com.dratalin.user.app.ui.pager;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dratalin.user.app.Event.ExitLoginEvent;
import com.dratalin.user.app.Event.LoginEvent;
import com.dratalin.user.app.R;
import com.dratalin.user.app.account.HomePresenter;
import com.dratalin.user.app.bean.FinancialPlanner;
import com.dratalin.user.app.bean.IndexAds;
import com.dratalin.user.app.bean.Product;
import com.dratalin.user.app.bean.TodayProductBean;
import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.chat.DecimalUtil;
import com.dratalin.user.app.chat.DensityUtil;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.contract.IndexContract;
import com.dratalin.user.app.rest.RetrofitClient;
import com.dratalin.user.app.ui.index.AdsActivity;
import com.dratalin.user.app.ui.product.ProductInfoActivity;
import com.dratalin.user.app.widget.ArcProgress;
import com.dratalin.user.app.widget.BannerViewPager;
import com.dratalin.user.app.widget.MarqueeView;
import com.dratalin.user.app.widget.MyClickButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: 广告轮播, 平台公告, 今日推荐产品, 理财师头像和聊天入口
 */
public class HomePager extends BaseToolbarPager implements IndexContract.IndexView {
    FrameLayout mTopNewsViewpager;
    MarqueeView marqueeView;
    TextView product_name_text;
    TextView year_rate_text;
    TextView periods_text;
    ArcProgress arc_progress;
    MyClickButton btn_buy;

    BannerViewPager bannerPager;
    HomeBuyState buyState;
    HomePresenter presenter;
    TodayProductBean todayProduct;
    /**
     * 我的理财师id, 为空时点击头像先登录
     */
    String financierId;
    private Unbinder unbinder;
    private ScrollView scrollView;
    private LinearLayout dotsLayout;
    private Handler handler;

    public HomePager(Activity activity) {
        super(activity);
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.pager_home, null);
        // Binding comes first: the listeners set below need btn_buy and marqueeView filled in.
        unbinder = ButterKnife.bind(this, view);
        scrollView = (ScrollView) view.findViewById(R.id.scrollview);
        dotsLayout = (LinearLayout) view.findViewById(R.id.dots_layout);
        // All of this is set up inside createView because BasePager's constructor calls it before
        // this class's constructor body runs; a field initializer would not yet have run.
        handler = new Handler(Looper.getMainLooper());
        buyState = new HomeBuyState(this);
        presenter = new HomePresenter(this);
        btn_buy.setOnMyClickListener(new BuyClickListener(this));
        marqueeView.setOnItemClickListener(new AdsMarqueeClickListener(this));
        return view;
    }

    @Override
    protected void setupViews() {
        titleView.setText(R.string.app_name);
        messageLayout.setVisibility(View.VISIBLE);
        messageLayout.setOnClickListener(new LoginCheckClickListener(this));
        showFinancier();
    }

    @Override
    protected void bindScrollChild() {
        // Called by the base constructor right after createView, so scrollView is already set.
        refreshLayout.setScrollUpChild(scrollView);
    }

    @Override
    public void loadData() {
        // The indicator turns on through a posted task, and BasePager.setRefreshing delays it a
        // further 300 ms.
        handler.post(new SetRefreshingRunnable(this));
        presenter.onAppForeground();
    }

    @Override
    protected void onPullRefresh() {
        // Replaces the base pull behaviour of calling loadData: no SetRefreshingRunnable is posted
        // here.
        presenter.onAppBackground();
    }

    /**
     * 我的理财师头像
     */
    private void showFinancier() {
        UserBean user = SharedPrefs.getInstance().getUserBean();
        // A missing user or planner leaves financierId as it was; only a present planner sets it.
        FinancialPlanner planner = user == null ? null : user.getFinancialPlanner();
        if (planner != null) {
            // Concatenation turns the numeric fid into the string that showUnread tests for
            // emptiness.
            financierId = "" + planner.getFid();
            handler.post(new LoadFinancierAvatarRunnable(this));
        }
    }

    public void onClick(View v) {
        Intent intent = new Intent(context, AdsActivity.class);
        // The id picks the url and title extras for AdsActivity: the safety, rules or about-us
        // page.
        switch (v.getId()) {
            case R.id.safety_layout:
                intent.putExtra("url", RetrofitClient.safetyControlUrl);
                intent.putExtra("title", "安全保障");
                break;
            case R.id.guide_layout:
                intent.putExtra("url", RetrofitClient.rulesUrl);
                intent.putExtra("title", "平台规则");
                break;
            case R.id.about_layout:
                intent.putExtra("url", RetrofitClient.aboutUsUrl);
                intent.putExtra("title", "关于我们");
                break;
        }
        context.startActivity(intent);
    }

    @Override
    public void showAds(List<IndexAds> ads) {
        // A null or empty list keeps the banner already shown.
        if (ads == null || ads.isEmpty()) {
            return;
        }
        if (bannerPager != null) {
            // The old banner's auto scroll is stopped before it is replaced.
            bannerPager.stopAutoScroll();
        }
        dotsLayout.removeAllViews();
        List<View> dots = new ArrayList<>();
        for (int i = 0; i < ads.size(); i++) {
            ImageView dot = new ImageView(context);
            // One indicator dot per ad, 6 dp square with a 6 dp left gap; the first starts white
            // and the rest grey, so three ads give one white and two grey dots.
            int size = DensityUtil.dip2px(context, 6);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size;
            dot.setImageResource(i == 0 ? R.drawable.point_white : R.drawable.point_grey);
            dotsLayout.addView(dot, params);
            dots.add(dot);
        }
        bannerPager = new BannerViewPager(context, dots, refreshLayout);
        bannerPager.setImageRes(ads);
        bannerPager.setOnViewPagerClickListener(new BannerAdClickListener(this, ads));
        handler.post(new InitViewPagerRunnable(this));
        bannerPager.startAutoScroll();
    }

    /**
     * 在后台线程取出标题后调用
     */
    @Override
    public void showMarquee(List<String> titles) {
        // The handler runs on the main looper, so the marquee is updated on the UI thread.
        handler.post(new MarqueeDataRunnable(this, titles));
    }

    @Override
    public void showTodayProduct(TodayProductBean bean, int position) {
        // Posted before the null check, so the slot is recorded even when nothing is shown.
        handler.post(new SetPositionRunnable(this, position));
        if (bean == null || bean.product == null) {
            showEmpty();
            return;
        }
        todayProduct = bean;
        Product product = bean.product;
        product_name_text.setText(product.getProductname());
        // The rate is treated as a fraction: 0.08 times 100 gives 8 before the % sign.
        year_rate_text.setText(DecimalUtil.multiply(product.getYearrate().floatValue(), 100) + "%");
        periods_text.setText(product.getPeriods() + "个月");
        btn_buy.setEnabled(true);
        handler.post(new ProgressRunnable(this, bean.progress));
    }

    /**
     * 点击购买后查到的产品: 打开产品详情
     */
    @Override
    public void showProduct(Product product) {
        // The buy state returns to idle once the looked-up product arrives.
        buyState.setState(HomeBuyState.STATE_IDLE);
        Intent intent = new Intent(context, ProductInfoActivity.class);
        intent.putExtra("product", product);
        context.startActivity(intent);
    }

    /**
     * 按产品id打开产品详情
     */
    public void showProductById(int pid) {
        // The same presenter request a buy makes, but the buy state is left unchanged.
        presenter.loadProducts(pid);
    }

    @Override
    public void showEmpty() {
        // Clearing todayProduct stops HomeBuyState from requesting a product on the next buy.
        todayProduct = null;
        product_name_text.setText("暂无推荐产品");
        year_rate_text.setText("");
        periods_text.setText("");
        btn_buy.setEnabled(false);
    }

    @Override
    public void onRefresh() {
        setRefreshing(false);
    }

    @Override
    public void onLoginEvent(LoginEvent event) {
        // Only the planner avatar is refreshed, and only for FINANCE_TYPE; unlike BasePager, no
        // reload follows.
        if (event.type == LoginEvent.FINANCE_TYPE) {
            showFinancier();
        }
    }

    @Override
    public void onExitLoginEvent(ExitLoginEvent event) {
        // Logout resets the planner through a posted task and does not reload.
        handler.post(new ResetFinancierRunnable(this));
    }

    /**
     * 聊天未读消息提示
     */
    public void showUnread(int unread) {
        // With 3 unread messages but no planner id, the badge stays hidden; INVISIBLE keeps its
        // layout space.
        unreadBadge.setVisibility(unread > 0 && !TextUtils.isEmpty(financierId) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        if (bannerPager != null) {
            bannerPager.stopAutoScroll();
        }
        // Posts still queued would reach the views after they are unbound.
        handler.removeCallbacksAndMessages(null);
        // Unbinding clears the bound views, so it comes after queued posts are dropped; super then
        // unsubscribes network work.
        unbinder.unbind();
        super.onDestroy();
    }
}
