// Stands in for the REST server's order services: orders, payment (through PaymentGateway), red packets,
// account totals, fund flows and contracts.
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

final class Orders {

    static final long DAY = 24L * 3600 * 1000;
    static final long STEP = 10000;

    private final BackendServer server;
    private final Store store;

    Orders(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register(Map<String, BackendServer.Endpoint> r) {
        r.put("orderinfo/saveOrderInfo.do", this::saveOrder);
        r.put("orderinfo/getOrderList.do", this::orderList);
        r.put("baofooapi/getPaySMS.do", this::paySms);
        r.put("baofooapi/doAuthPay.do", this::pay);
        r.put("user_capital/getUserCapitals.do", this::redPackets);
        r.put("user/getAcountInfo.do", this::account);
        r.put("transaction/getUserTransactionFlowingNew.do", this::flows);
        r.put("contract/getContractBill.do", this::bill);
        r.put("fadada/constractView.do", this::contractView);
    }

    private Store.Order order(Store.User u, String orderNo) {
        for (Store.Order o : store.orders) {
            if (o.orderno.equals(orderNo) && o.uid == u.uid) return o;
        }
        throw BackendServer.fail("订单不存在");
    }

    /** Creates an unpaid order (status 0) after the checks the buy page makes; without pid and money it only
     *  checks that the user may buy (verified, card bound) and creates nothing. */
    private Object saveOrder(BackendServer.Call c) {
        Store.User u = store.user(c);
        if (u.userInfo.rnastatus != 1) throw BackendServer.fail("请先完成实名认证");
        if (!Integer.valueOf(1).equals(u.userInfo.bindcardstatus)) throw BackendServer.fail("请先绑定银行卡");
        if (c.p("pid") == null && c.p("money") == null) return null;
        JsonObject product = store.product(c.need("pid", "产品"));
        if (product == null) throw BackendServer.fail("产品不存在");
        long money;
        try {
            money = Long.parseLong(c.need("money", "投资金额"));
        } catch (NumberFormatException e) {
            throw BackendServer.fail("请输入正确的数字");
        }
        long min = product.get("minamount").getAsLong();
        if (money < min) throw BackendServer.fail("起投金额最低为" + min + "元");
        if ((money - min) % STEP != 0) throw BackendServer.fail("金额必须以1万元的整数倍递增");
        if ("新手专享".equals(Seed.str(product, "productname")) && money > 50000) {
            throw BackendServer.fail("最大投资额度为：50000元，投资金额超出");
        }
        Store.Order o = new Store.Order();
        o.oid = store.next();
        o.orderno = "HX" + new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + String.format("%04d", o.oid);
        o.uid = u.uid;
        o.pid = product.get("pid").getAsInt();
        o.money = BigDecimal.valueOf(money);
        o.tatalProfit = o.money.multiply(product.get("yearrate").getAsBigDecimal())
                .multiply(product.get("periods").getAsBigDecimal()).divide(BigDecimal.valueOf(12), 2, RoundingMode.DOWN);
        store.orders.add(o);
        return store.orderView(o);
    }

    /** The user's orders of one status, newest first, one page. */
    private Object orderList(BackendServer.Call c) {
        Store.User u = store.user(c);
        String status = c.p("orderstatus");
        List<JsonObject> mine = new ArrayList<>();
        for (Store.Order o : store.orders) {
            if (o.uid == u.uid && (status == null || status.equals(String.valueOf(o.orderstatus)))) mine.add(0, store.orderView(o));
        }
        return Store.page(mine, c);
    }

    /** A red packet the user may spend on this order, or null when redId is absent. */
    private Store.RedPacket packetFor(Store.User u, Store.Order o, String redId) {
        if (redId == null) return null;
        for (Store.RedPacket r : store.packets) {
            if (String.valueOf(r.id).equals(redId) && r.uid == u.uid) {
                if (store.packetView(r).status != 0) throw BackendServer.fail("红包已使用或已过期");
                if (o.money.compareTo(r.useMoney) < 0) throw BackendServer.fail("投资金额未达到红包使用条件");
                return r;
            }
        }
        throw BackendServer.fail("红包不存在");
    }

    private Store.Order unpaid(Store.User u, BackendServer.Call c) {
        Store.Order o = order(u, c.need("orderNo", "订单号"));
        if (o.orderstatus != 0) throw BackendServer.fail("订单已支付");
        return o;
    }

    private Object paySms(BackendServer.Call c) {
        Store.User u = store.user(c);
        Store.Order o = unpaid(u, c);
        packetFor(u, o, c.p("redId"));
        String phone = c.p("phone") != null ? c.p("phone") : c.p("mobile");
        if (!u.mobile.equals(phone)) throw BackendServer.fail("手机号与当前账户不符");
        return server.gateway.sendSms(o.orderno, phone);
    }

    /** Pays an order through the gateway; once paid the order is held (status 1), its red packet used and a fund flow written. */
    private Object pay(BackendServer.Call c) {
        Store.User u = store.user(c);
        Store.Order o = unpaid(u, c);
        Store.RedPacket packet = packetFor(u, o, c.p("redId"));
        BigDecimal red = packet == null ? BigDecimal.ZERO : packet.money;
        BigDecimal amount = o.money.subtract(red);
        if (!server.gateway.pay(o.orderno, c.need("sms_code", "验证码"), amount)) {
            throw BackendServer.fail("支付未成功，请稍后重试");
        }
        JsonObject product = store.product(String.valueOf(o.pid));
        long now = System.currentTimeMillis();
        Calendar expire = Calendar.getInstance();
        expire.add(Calendar.MONTH, product.get("periods").getAsInt());
        o.orderstatus = 1;
        o.paidTime = now;
        o.signtimeStr = Store.day(now);
        o.expiretimeStr = Store.day(expire.getTimeInMillis());
        if (packet != null) {
            packet.usedBy = o.orderno;
            o.redmoney = red;
        }
        Store.Flow f = new Store.Flow();
        f.uid = u.uid;
        f.flowing = "LS" + o.orderno.substring(2);
        f.type = "pay";
        f.typeStr = "购买" + Seed.str(product, "productname");
        f.jiaoyiType = "认证支付";
        f.payStatus = "交易成功";
        f.productName = Seed.str(product, "productname");
        f.transactionType = "银行卡";
        f.transactionCard = u.userInfo.bank + "(尾号" + u.userInfo.bankcard.substring(u.userInfo.bankcard.length() - 4) + ")";
        f.createTimeStr = Store.time(now);
        f.money = o.money;
        f.payMoney = amount;
        f.redMoney = red;
        f.moneyStr = "¥" + o.money.setScale(2).toPlainString();
        f.payMoneyStr = "¥" + amount.setScale(2).toPlainString();
        store.flows.add(f);
        store.message(u.uid, "投资成功", "您已成功投资" + f.productName + " " + o.money.toPlainString() + "元，订单号" + o.orderno + "。");
        return o.orderno;
    }

    /** The user's red packets of one status (0 usable, 1 used, 2 expired), newest first; paged when page is given. */
    private Object redPackets(BackendServer.Call c) {
        Store.User u = store.user(c);
        if (c.p("orderno") != null) order(u, c.p("orderno"));
        String status = c.p("status");
        List<Store.RedPacket> mine = new ArrayList<>();
        for (Store.RedPacket r : store.packets) {
            if (r.uid == u.uid && (status == null || status.equals(String.valueOf(store.packetView(r).status)))) mine.add(0, r);
        }
        return c.p("page") == null ? mine : Store.page(mine, c);
    }

    /** Totals of the held orders: capital, today's interest and the interest so far (interest starts the day after payment). */
    private Object account(BackendServer.Call c) {
        Store.User u = store.user(c);
        BigDecimal capital = BigDecimal.ZERO;
        BigDecimal today = BigDecimal.ZERO;
        BigDecimal all = BigDecimal.ZERO;
        for (Store.Order o : store.orders) {
            if (o.uid != u.uid || (o.orderstatus != 1 && o.orderstatus != 2)) continue;
            BigDecimal daily = o.money.multiply(store.product(String.valueOf(o.pid)).get("yearrate").getAsBigDecimal())
                    .divide(BigDecimal.valueOf(365), 10, RoundingMode.DOWN);
            long days = (System.currentTimeMillis() - o.paidTime) / DAY;
            capital = capital.add(o.money);
            if (days >= 1) today = today.add(daily);
            all = all.add(daily.multiply(BigDecimal.valueOf(days)));
        }
        JsonObject out = new JsonObject();
        out.addProperty("tatalCapital", capital.setScale(2, RoundingMode.DOWN));
        out.addProperty("todayProfit", today.setScale(2, RoundingMode.DOWN));
        out.addProperty("cumulativeProfit", all.setScale(2, RoundingMode.DOWN));
        return out;
    }

    private Object flows(BackendServer.Call c) {
        Store.User u = store.user(c);
        List<Store.Flow> mine = new ArrayList<>();
        for (Store.Flow f : store.flows) {
            if (f.uid == u.uid) mine.add(0, f);
        }
        return Store.page(mine, c);
    }

    /** The bill (creditor's rights PDF) of an order: only once it is paid, else "". */
    private Object bill(BackendServer.Call c) {
        Store.Order o = order(store.user(c), c.need("contractNo", "合同号"));
        JsonObject out = new JsonObject();
        out.addProperty("billPath", o.orderstatus >= 1 ? "contract/bill/" + o.orderno + ".pdf" : "");
        return out;
    }

    private Object contractView(BackendServer.Call c) {
        c.need("channelId", "渠道号");
        Store.Order o = order(store.user(c), c.need("orderNo", "订单号"));
        if (c.p("oId") != null && !c.p("oId").equals(String.valueOf(o.oid))) throw BackendServer.fail("订单不存在");
        JsonObject out = new JsonObject();
        out.addProperty("viewpdfUrl", server.rootUrl() + "contract/view/" + o.orderno + ".pdf");
        return out;
    }
}
