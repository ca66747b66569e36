/*
 * Payment screen for an order. onCreate binds the views, then loadPayInfo reads the OrderInfo from
 * the intent and the stored user JSON, fills in the bank and amount views, and starts the
 * red-package list and its server request. The step button, the list clicks and the network
 * results are handled by listener and callback classes, each built with this activity as argument;
 * its package-visible fields and final methods are reachable from those classes. showPayDialog
 * builds the SMS-code dialog. verifyAndPay gates submitPay on smsToken and the entered code. The
 * adapter's selectedPosition decides whether a redId and a reduced amount are used.
 */
package com.dratalin.user.app.ui.product;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.OrderInfo;
import com.dratalin.user.app.bean.RedPackageInfo;
import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.bean.UserInfo;
import com.dratalin.user.app.chat.BankIcons;
import com.dratalin.user.app.chat.MaskUtils;
import com.dratalin.user.app.chat.MoneyFormatter;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.ui.base.ToolbarActivity;
import com.dratalin.user.app.widget.MyClickButton;
import com.dratalin.user.app.widget.SendCodeView;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing CodeParamsProvider lets the activity be handed to SendCodeView as the source of the
 * phone number, through getCodeParam.
 */
public class PayActivity2 extends ToolbarActivity implements SendCodeView.CodeParamsProvider {
    private UserBean userBean;

    @BindView(R.id.bank_text)
    TextView bank_text;
    @BindView(R.id.bank_num_text)
    TextView bank_num_text;
    @BindView(R.id.tv_pay_num)
    TextView tv_pay_num;
    @BindView(R.id.tv_pay_num2)
    TextView tv_pay_num2;
    @BindView(R.id.step_btn)
    MyClickButton step_btn;

    @BindView(R.id.tv_package_num)
    TextView tv_package_num;
    @BindView(R.id.btn_package)
    ImageButton btn_package;

    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.lv_package)
    ListView lv_package;

    //弹窗
    Dialog payDialog;
    TextView warningText;
    private TextView mobileText;
    private TextView codeEdit;
    SendCodeView sendCodeView;
    MyClickButton payButton;

    /**
     * Set once in loadPayInfo. Every request and the dialog amount read the order number and money
     * from it.
     */
    OrderInfo orderInfo;

    RedPackageAdapter redPackageAdapter;

    /**
     * Starts empty. verifyAndPay refuses to pay while it stays empty.
     */
    String smsToken = "";
    List<RedPackageInfo> redPackages = new ArrayList<>();
    ArrayList<RedPackageInfo> usableRedPackages = new ArrayList<>();
    ArrayList<RedPackageInfo> unusableRedPackages = new ArrayList<>();

    /**
     * Overwritten from the adapter's selection in showPayDialog and submitPay, so it only reflects
     * the latest selection read.
     */
    RedPackageInfo selectedRedPackage;

    boolean redPackagesRequested = false;

    // rotation of the red package button, in degrees
    private int rotationStep = 180;
    /**
     * Running total of degrees turned. It is the start angle of the next spin.
     */
    private int rotationAngle = 0;

    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("支付");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before loadPayInfo, which writes to the bound views straight away.
        ButterKnife.bind(this);

        loadPayInfo();
    }


    private void loadPayInfo() {
        // The extra named orderNo carries the whole serialized OrderInfo, not just the number. It
        // has to be present, because getOrderno is called on it a few lines below.
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("orderNo");
        String userJson = SharedPrefs.getInstance().getUser();

        step_btn.setOnMyClickListener(new StepButtonListener(this));

        Map<String, String> qParams = new HashMap<>();
        qParams.put("orderNo", orderInfo.getOrderno());

        //load user info
        if (!TextUtils.isEmpty(userJson)) {
            Gson gson = new Gson();
            userBean = gson.fromJson(userJson, UserBean.class);

            UserInfo userInfo = userBean.getUserInfo();
            bank_text.setText(userInfo.getBank());

            if (!TextUtils.isEmpty(userInfo.getBank())) {
                Integer bankIconId = BankIcons.iconsByCode.get(userInfo.getBank());
                if (bankIconId != null) {
                    Drawable iconDrawable = getResources().getDrawable(bankIconId);
                    // setCompoundDrawables draws with the drawable's own bounds, so the bounds are
                    // first set to its minimum size; with empty bounds the icon would not appear.
                    iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight());
                    bank_text.setCompoundDrawables(iconDrawable, null, null, null);
                }
            }

            bank_num_text.setText(MaskUtils.maskBankCard(userInfo.getBankcard()));
            // Money is rounded to two places with HALF_DOWN, so an exact tie goes down: 12.345
            // becomes 12.34, while 12.346 becomes 12.35. The value then passes through float
            // before it is formatted.
            tv_pay_num.setText(MoneyFormatter.format(orderInfo.getMoney()
                    .setScale(2, RoundingMode.HALF_DOWN).floatValue()) + "元");

            // Shows the same rounded amount as tv_pay_num in a second view.
            tv_pay_num2.setText(MoneyFormatter.format(orderInfo.getMoney()
                    .setScale(2, RoundingMode.HALF_DOWN).floatValue()) + "元");
        }

        initRedPackageList();
    }

    final void showPayDialog() {
        // Each call builds a new Dialog and points warningText, codeEdit, sendCodeView and
        // payButton at its views. After the call those fields refer to the newest dialog.
        payDialog = new Dialog(this, R.style.loadingDialogTheme);
        payDialog.setContentView(R.layout.dialog_pay);

        warningText = (TextView) payDialog.findViewById(R.id.tv_warning);
        TextView tv_num_money = (TextView) payDialog.findViewById(R.id.dialog_tv_num_money);
        ImageView iv_close = (ImageView) payDialog.findViewById(R.id.iv_close);

        mobileText = (TextView) payDialog.findViewById(R.id.dialog_mobile_edit);
        codeEdit = (TextView) payDialog.findViewById(R.id.dialog_code_edit);
        sendCodeView = (SendCodeView) payDialog.findViewById(R.id.dialog_send_code_text);
        payButton = (MyClickButton) payDialog.findViewById(R.id.dialog_btn_pay);

        iv_close.setOnClickListener(new CloseDialogListener(this));

        // With a package selected, the shown total is the order money minus the package money:
        // 100.00 with a 10 package shows 90.00. A selection of -1 shows the full amount.
        if (redPackageAdapter.getSelectedPosition() >= 0) {
            RedPackageInfo redPackage = (RedPackageInfo)redPackageAdapter.getItem(redPackageAdapter.getSelectedPosition());
            tv_num_money.setText(MoneyFormatter.format(orderInfo.getMoney().subtract(redPackage.money)));
        } else {
            tv_num_money.setText(MoneyFormatter.format(orderInfo.getMoney()));
        }

        // Needs userBean, which exists only when user JSON was found in loadPayInfo.
        mobileText.setText("验证码发送至：" + MaskUtils.maskMobile(userBean.getUserInfo().getMobile()));

        Map<String, String> codeParams = new HashMap<>();
        codeParams.put("orderNo", orderInfo.getOrderno());
        // The code request gets orderNo and, when a package is selected, its id as redId. These
        // are the same keys submitPay later sends.
        if (redPackageAdapter.getSelectedPosition() >= 0) {
            selectedRedPackage = (RedPackageInfo)redPackageAdapter.getItem(redPackageAdapter.getSelectedPosition());
            codeParams.put("redId", "" + selectedRedPackage.id);
        }

        // SMS mode is set before the setup call that follows.
        sendCodeView.setNetType(SendCodeView.NET_TYPE_SMS);
        // callback get code param
        sendCodeView.setup(this, 0, codeParams, new PaySendCodeCallback(this));
        payButton.setOnMyClickListener(new PayClickListener(this));
        payDialog.setOnDismissListener(new DialogDismissListener(this));

        payDialog.show();
        // The step button leaves its loading state once the dialog is on screen.
        step_btn.stopLoading();

    }

    private void initRedPackageList() {
        // INVISIBLE hides the list but, unlike GONE, keeps its space in the layout.
        lv_package.setVisibility(View.INVISIBLE);

        // The adapter holds the redPackages list object itself. Changing that list and notifying
        // the adapter updates the rows without a new adapter.
        redPackageAdapter = new RedPackageAdapter(redPackages);
        lv_package.setAdapter(redPackageAdapter);

        btn_package.setOnClickListener(new PackageButtonListener(this));

        lv_package.setOnItemClickListener(new PackageItemClickListener(this));

        requestRedPackages();
    }

    private void requestRedPackages() {
        Map<String, String> qParams = new HashMap<>();
        qParams.put("signature_key", "YOUR_SIGNATURE_KEY");
        // Asks for packages with status 0 for this order. The key here is lowercase orderno, not
        // the orderNo used by the other requests.
        qParams.put("status", "0");
        qParams.put("orderno", orderInfo.getOrderno());

        // The response is handled by RedPackageCallback, and the returned call is handed to the
        // base class's addSubscription.
        addSubscription(apiClient.getRedPackages(qParams, new RedPackageCallback(this)));
    }


    @SuppressLint("NewApi")
    final void spinPackageButton() {
        // Each spin animates from the stored angle by rotationStep. The first call turns 0 to 180
        // and the second 180 to 360, so the button alternates between flipped and upright.
        ObjectAnimator animator = ObjectAnimator.ofFloat(btn_package, "rotation", rotationAngle, rotationAngle + rotationStep);
        animator.setDuration(500);
        animator.start();

        // Updated right after start, so the next spin begins where this one ends; the value only
        // grows.
        rotationAngle += rotationStep;
    }

    /**
     * 列表滚动
     *
     * @param start
     * @param end
     */
    @SuppressLint("NewApi")
    protected void animatePackageList(float start, float end) {
        // Runs a float from start to end over 500 ms, and ListMarginAnimatorListener receives each
        // intermediate value.
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setTarget(lv_package);
        animator.setDuration(500);
        animator.addUpdateListener(new ListMarginAnimatorListener(this));
        animator.start();
    }

    @Override
    public String getCodeParam() {
        // Returns the stored user's mobile number. It relies on userBean having been loaded.
        return userBean.getUserInfo().getMobile();
    }

    final void verifyAndPay() {
        // The token is checked first, then a non-empty code. Each missing item only writes a
        // message into the dialog's warningText, and no request is sent.
        if (!TextUtils.isEmpty(smsToken)) {
            if (!TextUtils.isEmpty(codeEdit.getText().toString())) {
                // send pay request
                submitPay();
            } else {
                warningText.setText("请输入验证码");
            }
        } else {
            warningText.setText("请获取验证码");
        }
    }

    private void submitPay() {
        // Clears any earlier warning, hides the keyboard and puts the dialog's pay button into
        // loading before the request goes out.
        warningText.setText("");
        hideKeyboard();
        payButton.startLoading();

        // Reset so that a package chosen earlier is not kept when nothing is selected now.
        selectedRedPackage = null;

        Map<String, String> pParams = new HashMap<>();
        pParams.put("orderNo", orderInfo.getOrderno());
        // 带入验证码
        pParams.put("sms_code", codeEdit.getText().toString());

        // redId is added only when a row is selected. Otherwise the request holds just orderNo and
        // sms_code.
        if (redPackageAdapter.getSelectedPosition() >= 0) {
            selectedRedPackage = (RedPackageInfo)redPackageAdapter.getItem(redPackageAdapter.getSelectedPosition());
            pParams.put("redId", "" + selectedRedPackage.id);
        }

        // The payment result goes to PayCallback, which is built with this activity.
        apiClient.doAuthPay(pParams,
                new PayCallback(this));
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing is dismissed before the activity is destroyed; otherwise Android
        // reports a leaked window.
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }

        super.onDestroy();
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses codeEdit's window token, so it only works after showPayDialog has created the
        // dialog.
        imm.hideSoftInputFromWindow(codeEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Adapter over the red packages with at most one selection. selectedPosition is -1 for none,
     * and getView shows the check icon only on the row whose index equals it. setSelectedPosition
     * does not refresh the list itself; the adapter has to be notified for the icon to move.
     */
    public class RedPackageAdapter extends BaseAdapter {
        private List<RedPackageInfo> items;

        public int selectedPosition = -1;

        public RedPackageAdapter(List<RedPackageInfo> items) {
            this.items = items;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null for a null or empty list. Any other out-of-range position still throws
            // from List.get.
            return items != null && items.size() > 0 ? items.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // A row's id is its position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RedPackageViewHolder viewHolder = null;
            // A new row is inflated and its child views cached in a holder stored as the tag.
            // Recycled rows read the holder back and skip the lookups.
            if (convertView == null) {
                viewHolder = new RedPackageViewHolder();
                convertView = View.inflate(PayActivity2.this, R.layout.item_red_package, null);

                viewHolder.moneyText = (TextView) convertView.findViewById(R.id.tv_package_money);
                viewHolder.moneyEndText = (TextView) convertView.findViewById(R.id.tv_package_money_end);
                viewHolder.fromText = (TextView) convertView.findViewById(R.id.package_from);
                viewHolder.limitText = (TextView) convertView.findViewById(R.id.package_limit);
                viewHolder.timeText = (TextView) convertView.findViewById(R.id.package_time);

                viewHolder.backgroundLayout = (LinearLayout) convertView.findViewById(R.id.ll_background);
                viewHolder.contentLayout = (LinearLayout) convertView.findViewById(R.id.ll_content);

                viewHolder.topDivider = convertView.findViewById(R.id.view_top);
                viewHolder.bottomDivider = convertView.findViewById(R.id.view_bottom);

                viewHolder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_ico_yes);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (RedPackageViewHolder) convertView.getTag();
            }

            RedPackageInfo item = items.get(position);
            if (item != null) {
                // intValue drops the fraction, so 9.99 is shown as 9. A null useMoney is shown as
                // a limit of 0.
                viewHolder.moneyText.setText("" + item.money.intValue());
                viewHolder.fromText.setText("红包来源：" + item.activityTypeStr);
                viewHolder.limitText.setText("使用限额：" + (item.useMoney == null ? 0 : item.useMoney.intValue()) + "元");
                viewHolder.timeText.setText("有效时间：" + item.endTimeStr + "止");

                // Status 0 gets the _x background and text color; any other status gets the _n
                // pair.
                if (item.status == 0) {
                    viewHolder.backgroundLayout.setBackgroundResource(R.drawable.red_envelopes_x);
                    viewHolder.moneyText.setTextColor(getResources().getColor(R.color.red_package_x));
                    viewHolder.moneyEndText.setTextColor(getResources().getColor(R.color.red_package_x));
                } else {
                    viewHolder.backgroundLayout.setBackgroundResource(R.drawable.red_envelopes_n);
                    viewHolder.moneyText.setTextColor(getResources().getColor(R.color.red_package_n));
                    viewHolder.moneyEndText.setTextColor(getResources().getColor(R.color.red_package_n));
                }
            }

            // The top divider shows only on the first row and the bottom divider only on the last,
            // so a single-item list shows both.
            if (position == 0) {
                viewHolder.topDivider.setVisibility(View.VISIBLE);
            } else {
                viewHolder.topDivider.setVisibility(View.GONE);
            }

            if (position == items.size() - 1) {
                viewHolder.bottomDivider.setVisibility(View.VISIBLE);
            } else {
                viewHolder.bottomDivider.setVisibility(View.GONE);
            }

            // The check icon is reset on every bind, so a recycled row never keeps the mark of the
            // row it showed before.
            if (selectedPosition == position) {
                viewHolder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.checkIcon.setVisibility(View.GONE);
            }

            return convertView;
        }

    }

    /**
     * Caches a row's child views so that recycled rows in getView do not call findViewById again.
     */
    public static class RedPackageViewHolder {
        TextView moneyText;
        TextView moneyEndText;
        TextView fromText;
        TextView limitText;
        TextView timeText;
        LinearLayout backgroundLayout;
        LinearLayout contentLayout;
        View topDivider;
        View bottomDivider;
        ImageView checkIcon;
    }
}
