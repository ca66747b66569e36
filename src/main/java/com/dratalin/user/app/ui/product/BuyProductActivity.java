/*
 * A user enters an amount to invest in a product passed in the intent, sees the expected return,
 * and starts payment. initData reads the product and fills in the minimum amount and its return.
 * It recomputes the return on each edit, using compound interest for one product name and simple
 * interest for all others. Pressing pay runs a chain: empty check, login, amount rules, real-name
 * status, bank card, then two order requests and the pay screen. pay_btn shows loading from the
 * real-name step until a branch stops it, and a bus event can submit the order directly.
 */
package com.dratalin.user.app.ui.product;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dratalin.user.app.ActivityCollector;
import com.dratalin.user.app.Event.PayActivityEvent;
import com.dratalin.user.app.R;
import com.dratalin.user.app.bean.OrderInfo;
import com.dratalin.user.app.bean.Product;
import com.dratalin.user.app.bean.UserBean;
import com.dratalin.user.app.chat.SharedPrefs;
import com.dratalin.user.app.chat.ToastUtils;
import com.dratalin.user.app.ui.base.ToolbarActivity;
import com.dratalin.user.app.ui.user.LoginActivity;
import com.dratalin.user.app.widget.MyClickButton;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class BuyProductActivity extends ToolbarActivity {


    @Override
    public boolean isBackButtonVisible() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_buy;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("购买金额");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity joins the tertiary stack here; onDestroy leaves that stack and unregisters
        // from EventBus, so the bus stops delivering to it.
        ActivityCollector.addToTertiaryStack(this);
        EventBus.getDefault().register(this);
        // Binding must come before initData, which touches the bound views at once.
        ButterKnife.bind(this);

        initData();
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        ActivityCollector.removeFromTertiaryStack(this);
        super.onDestroy();
    }

    /**
     * Set from the intent in initData; the text watcher and the pay checks read it afterwards.
     */
    Product product;
    @BindView(R.id.money_edit)
    EditText money_edit;
    @BindView(R.id.shouyi_text)
    TextView shouyi_text;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.pay_btn)
    MyClickButton pay_btn;


    private void initData() {
        pay_btn.setOnMyClickListener(new MyClickButton.ClickButtonListener() {
            @Override
            public void onMyClick() {
                onPayClick();
            }
        });
        //获取其他页传过来的对象 实例化
        product = (Product) getIntent().getSerializableExtra("product");

        // The intent must carry a serializable "product" extra with non-null rate, periods and
        // minimum amount. yearrate and periods are captured by the watcher below.
        BigDecimal yearrate = new BigDecimal(product.getYearrate().floatValue());
        BigDecimal periods = new BigDecimal(product.getPeriods().intValue());

        money_edit.setText("" + product.getMinamount());
        money_edit.setSelection(money_edit.getText().toString().length());
        String interest = "";
        // Only this exact product name uses monthly compounding; any other name, null included,
        // gets simple interest.
        if ("华信财".equals(product.getProductname())) {
            interest = calcCompoundInterest(yearrate, new BigDecimal("" + product.getMinamount()), periods);
        } else {
            interest = calcSimpleInterest(yearrate, new BigDecimal("" + product.getMinamount()), periods);
        }

        shouyi_text.setText("￥" + interest);
        money_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputMoney = s.toString().trim();
                // Clearing the field shows the return on the minimum amount again rather than
                // zero.
                if (TextUtils.isEmpty(inputMoney)) {
                    String inerest = "";
                    if ("华信财".equals(product.getProductname())) {
                        inerest = calcCompoundInterest(yearrate, new BigDecimal("" + product.getMinamount()), periods);
                    } else {
                        inerest = calcSimpleInterest(yearrate, new BigDecimal("" + product.getMinamount()), periods);
                    }

                    shouyi_text.setText("￥" + inerest);
                    return;

                }
                String interest = "";
                BigDecimal money;
                try {
                    money = new BigDecimal(inputMoney);
                } catch (NumberFormatException e) {
                    // A lone "." or sign is not an amount yet; the label keeps its value.
                    return;
                }
                if ("华信财".equals(product.getProductname())) {
                    interest = calcCompoundInterest(yearrate, money, periods);
                } else {
                    interest = calcSimpleInterest(yearrate, money, periods);
                }

                shouyi_text.setText("￥" + interest);
            }
        });


        // The hint is built in units of ten thousand when the minimum is at least that. For 15000,
        // zhishu is 1.5 and wanyuan is 1 (long division), so the gap 0.5 picks the decimal form
        // "1.5". For 20000 the gap is 0 and the integer form "2" is used.
        Long productMoney = product.getMinamount();
        if (productMoney >= 10000L) {
            float zhishu = productMoney / 10000f;//1007.66f, 剩余浮点
            float wanyuan = productMoney / 10000;//  1007f
            float chuyu = zhishu - wanyuan;
            if (chuyu > 0) {
                textView1.setText("起投金额为" + (productMoney / 10000f) + "万元整,以1万元整数倍递增");
            } else {
                textView1.setText("起投金额为" + (productMoney / 10000) + "万元整,以1万元整数倍递增");
            }

        } else {
            // Below ten thousand the minimum is shown in plain yuan.
            textView1.setText("起投金额为" + productMoney + "元整,以1万元整数倍递增");
        }

    }

    /**
     * @param rate   年利率
     * @param amount 投资金额
     * @param months 投资月份
     */
    final String calcSimpleInterest(BigDecimal rate, BigDecimal amount, BigDecimal months) {
        BigDecimal month = new BigDecimal(12);
        // The return is rate × amount × months/12, worked out in float. Example: rate 0.06, amount
        // 10000 and 12 months give 600.0, formatted as "600.0000" and cut to "600.00".
        float shouyi = rate.floatValue() * amount.floatValue() * (months.floatValue() / month.floatValue());

        String result = moneyFormat.format(shouyi);

        // The format always yields four decimals, so a point exists. Keeping two digits after it
        // truncates: 12.3456 becomes 12.34, not 12.35.
        result = result.substring(0, result.lastIndexOf(".") + 3);

        return result;
    }

    /**
     * Compounds the annual rate monthly over the given number of months and returns only the gain,
     * without the principal, formatted the same way as calcSimpleInterest.
     */
    final String calcCompoundInterest(BigDecimal rate, BigDecimal amount, BigDecimal months) {
        BigDecimal month = new BigDecimal(12);

        // Example: rate 0.12 over 12 months gives 1.01^12 − 1 ≈ 0.126825, so 10000 earns about
        // 1268.2503, shown as "1,268.25".
        double totalRate = Math.pow(1 + rate.doubleValue() / month.doubleValue(), months.doubleValue()) - 1;

        double shouyi = totalRate * amount.doubleValue();

        String result = moneyFormat.format(shouyi);

        result = result.substring(0, result.lastIndexOf(".") + 3);

        return result;
    }

    /**
     * Groups thousands and always prints exactly four decimals; both calc methods rely on the
     * point it emits.
     */
    private DecimalFormat moneyFormat = new DecimalFormat("###,##0.0000");


    protected void hideKeyboard() {
        // With no focused view there is no window token and nothing to hide.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    final void onPayClick() {
        String money = money_edit.getText().toString().trim();
        // Whitespace-only input counts as empty because of the trim above.
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showToast(this, "请输入投资金额");
            return;
        }
        checkLogin(money);

    }
    private String userJson;

    private void checkLogin(String money) {
        // An empty stored user string means no login. The login screen opens and the purchase
        // stops there, so the user must press pay again afterwards.
        userJson = SharedPrefs.getInstance().getUser();
        if (TextUtils.isEmpty(userJson)) {
            Toast.makeText(BuyProductActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(BuyProductActivity.this, LoginActivity.class));
        } else {
            validateInvestAmount(money, userJson);
        }
    }


    private void validateInvestAmount(String money, String userJson) {
        // The rules run in order: at least the minimum, then steps of 10000 above it, then a 50000
        // cap for one product name. Example: with a minimum of 10000, 20000 passes but 25000 is
        // rejected, since 15000 % 10000 is 5000.
        Long startSum = product.getMinamount();
        try {
            // Only whole numbers parse; text such as "1.5", which the watcher accepts, throws here
            // and shows the invalid-number toast.
            long inputMoney = Long.valueOf(money);
            if (inputMoney < startSum) {
                // Uses the same ten-thousand formatting as the hint built in initData.
                if (startSum >= 10000) {
                    float zhishu = startSum / 10000f;//1007.66f, 剩余浮点
                    float wanyuan = startSum / 10000;//  1007f
                    float chuyu = zhishu - wanyuan;
                    if (chuyu > 0) {
                        ToastUtils.showToast(this, "起投金额最低为" + (product.getMinamount() / 10000f) + "万元整");
                    } else {
                        ToastUtils.showToast(this, "起投金额最低为" + (product.getMinamount() / 10000) + "万元整");
                    }
                } else {
                    ToastUtils.showToast(this, "起投金额最低为" + product.getMinamount() + "元整");
                }
                return;
            }
            long multiple = 10000;
            if ((inputMoney - startSum) % multiple != 0) {
                ToastUtils.showToast(this, "金额必须以1万元的整数倍递增");
                return;
            }

            if ("新手专享".equals(product.getProductname())) {
                if (inputMoney > 50000) {
                    ToastUtils.showToast(this, "最大投资额度为：50000元，投资金额超出");
                    return;
                }
            }
        } catch (NumberFormatException e) {
            ToastUtils.showToast(this, "请输入正确的数字");
            return;
        }
        // Reached only when every amount rule passes.
        checkRealName(money, userJson);
    }

    private UserBean userBean;

    private void checkRealName(String money, String userJson) {
        // Loading starts here. Each branch below stops it, either directly or through the order
        // callbacks or openPayPage.
        pay_btn.startLoading();
        Gson gson = new Gson();
        // The stored JSON is parsed into the userBean field, which checkBankCard reads next.
        userBean = gson.fromJson(userJson, UserBean.class);
        if (userBean.getUserInfo() != null) {
            Intent intent = new Intent();
            // Only status 1 goes on to the card check. Any other status opens the verification
            // screen for a result, with request code 1 and extra "from" set to 8.
            if (userBean.getUserInfo().getRnastatus() == 1) {
                checkBankCard(money, userJson);
            } else {
                ToastUtils.showTip(BuyProductActivity.this, "请认证");
                intent.setClass(BuyProductActivity.this, AuthenticationActivity.class);
                intent.putExtra("from", 8);
                this.startActivityForResult(intent, 1);
                pay_btn.stopLoading();
            }
        } else {
            pay_btn.stopLoading();
        }
    }

    public void checkBankCard(String money, String userJson) {
        if (userBean.getUserInfo() != null) {
            // Needs card status 1 and a non-empty card number. The null test comes first, so a
            // missing status fails the check without unboxing.
            if (userBean.getUserInfo().getBindcardstatus() != null && userBean.getUserInfo().getBindcardstatus() == 1 && !TextUtils.isEmpty(userBean.getUserInfo().getBankcard())) {
                requestOrder(money, userJson);
            } else {
                ToastUtils.showTip(BuyProductActivity.this, "请绑定银行卡");
                Intent intent = new Intent(BuyProductActivity.this, BaofuBingCardActivity.class);
                intent.putExtra("type", 10);
                startActivity(intent);
                pay_btn.stopLoading();
            }
        }
    }


    private void requestOrder(String money, String userJson) {
        // A first saveOrderInfo call with no parameters must succeed before submitOrder sends one
        // with the product id and amount.
        addSubscription(apiClient.saveOrderInfo(null, new RequestCallback<OrderInfo>(this) {
            @Override
            public void onSuccess(int code, OrderInfo data) {
                submitOrder(money);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                pay_btn.stopLoading();
            }
        }));
    }


    private void submitOrder(String money) {
        Map<String, String> params = new HashMap<>();
        params.put("pid", "" + product.getPid());
        params.put("money", money);
        // Unlike the call in requestOrder, this one is not passed to addSubscription.
        apiClient.saveOrderInfo(params, new RequestCallback<OrderInfo>(BuyProductActivity.this) {
            @Override
            public void onSuccess(int code, OrderInfo data) {
                openPayPage(data);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                pay_btn.stopLoading();
            }
        });
    }


    private void openPayPage(OrderInfo orderInfo) {
        Intent intent = new Intent(BuyProductActivity.this, PayActivity2.class);
        // The whole OrderInfo is passed under the "orderNo" key, then loading stops.
        intent.putExtra("orderNo", orderInfo);
        startActivity(intent);
        pay_btn.stopLoading();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(PayActivityEvent payActivityEvent) {
        userBean = SharedPrefs.getInstance().getUserBean();
        if (payActivityEvent.toPay) {
            submitOrder(money_edit.getText().toString().trim());
        }
    }


}
