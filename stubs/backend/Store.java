// Stands in for the REST server's database: users, codes, orders, red packets, messages and fund flows, in memory.
// Field names of the records are the JSON keys the app's beans read; transient fields stay on the server.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Store {

    static class User {
        Integer uid;
        Integer fid;
        String mobile;
        String email;
        String invitedcode;
        String lastLoginTimeStr;
        String token;
        UserInfo userInfo = new UserInfo();
        transient String password;
        transient long createTime;
        transient Integer inviterUid;
        transient String deviceToken;
    }

    static class UserInfo {
        String realname;
        String mobile;
        String email;
        String icon;
        String identitycard;
        String nationality;
        String occupation;
        String address;
        int gender;
        int marriagestatus;
        Long birthday;
        int rnastatus;
        Integer bindcardstatus = 0;
        String bank;
        String bankcard;
        String bankprovince;
        String bankcity;
        String branch;
    }

    static class Order {
        Integer oid;
        String orderno;
        int orderstatus;
        BigDecimal money;
        BigDecimal redmoney;
        BigDecimal tatalProfit;
        String signtimeStr;
        String expiretimeStr;
        transient int uid;
        transient int pid;
        transient long paidTime;
    }

    static class RedPacket {
        Integer id;
        BigDecimal money;
        BigDecimal useMoney;
        int status;
        String activityType;
        String activityTypeStr;
        String endTimeStr;
        Long createTime;
        Long endTime;
        transient int uid;
        transient String usedBy;
    }

    static class Msg {
        int id;
        String title;
        String content;
        Long createTime;
        transient int uid;
    }

    static class Flow {
        String flowing;
        String type;
        String typeStr;
        String jiaoyiType;
        String payStatus;
        String productName;
        String transactionType;
        String transactionCard;
        String createTimeStr;
        String moneyStr;
        String payMoneyStr;
        BigDecimal money;
        BigDecimal payMoney;
        BigDecimal redMoney;
        transient int uid;
    }

    static class Code {
        String code;
        String transId;
    }

    static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject seed;
    final JsonArray planners;
    final JsonArray products;
    final List<User> users = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<RedPacket> packets = new ArrayList<>();
    final List<Msg> messages = new ArrayList<>();
    final List<Flow> flows = new ArrayList<>();
    final List<String> feedback = new ArrayList<>();
    final Map<String, Code> smsCodes = new HashMap<>();
    final Map<String, String> mailCodes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private int seq;

    Store(JsonObject seed) {
        this.seed = seed;
        planners = seed.getAsJsonArray("planners");
        products = seed.getAsJsonArray("products");
        for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject();
            p.add("financialPlanner", planner(Seed.str(p, "fid")));
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject s = e.getAsJsonObject();
            User inviter = byMobile(Seed.str(s, "invitedBy"));
            User u = newUser(Seed.str(s, "mobile"), Seed.str(s, "password"), s.get("fid").getAsInt(), inviter);
            if (s.has("realname")) {
                u.userInfo.realname = Seed.str(s, "realname");
                u.userInfo.identitycard = Seed.str(s, "identitycard");
                u.userInfo.rnastatus = 1;
            }
            if (s.has("bankcard")) {
                u.userInfo.bank = Seed.str(s, "bank");
                u.userInfo.bankcard = Seed.str(s, "bankcard");
                u.userInfo.bankprovince = Seed.str(s, "bankprovince");
                u.userInfo.bankcity = Seed.str(s, "bankcity");
                u.userInfo.branch = Seed.str(s, "branch");
                u.userInfo.bindcardstatus = 1;
            }
        }
    }

    int next() {
        return ++seq;
    }

    // ---- users and login

    User byMobile(String mobile) {
        for (User u : users) {
            if (u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    User byUid(String uid) {
        for (User u : users) {
            if (String.valueOf(u.uid).equals(uid)) return u;
        }
        return null;
    }

    /** The user the call's uid names; every account call needs one. */
    User user(BackendServer.Call c) {
        String uid = c.p("uid");
        User u = uid == null ? null : byUid(uid);
        if (u == null) throw BackendServer.fail("请先登录");
        return u;
    }

    /** A call with a uid and a login token that is no longer that user's: the user has logged in elsewhere since. */
    void checkLogin(BackendServer.Call c) {
        User u = c.p("uid") == null ? null : byUid(c.p("uid"));
        String token = c.p("token");
        if (u != null && token != null && !token.equals(u.token)) {
            throw new BackendServer.Fail("-2", "您的账号已在其他设备登录");
        }
    }

    User newUser(String mobile, String password, int fid, User inviter) {
        User u = new User();
        u.uid = 10000 + users.size() + 1;
        u.fid = fid;
        u.mobile = mobile;
        u.userInfo.mobile = mobile;
        u.password = password;
        u.createTime = System.currentTimeMillis();
        u.inviterUid = inviter == null ? null : inviter.uid;
        do {
            u.invitedcode = Long.toString(60466176L + RANDOM.nextInt(2000000000), 36).toUpperCase();
        } while (byInvitedCode(u.invitedcode) != null);
        users.add(u);
        for (JsonElement e : seed.getAsJsonArray("registerRedPackets")) {
            JsonObject g = e.getAsJsonObject();
            RedPacket r = new RedPacket();
            r.id = next();
            r.uid = u.uid;
            r.money = g.get("money").getAsBigDecimal();
            r.useMoney = g.get("useMoney").getAsBigDecimal();
            r.activityType = Seed.str(g, "activityType");
            r.activityTypeStr = Seed.str(g, "activityTypeStr");
            r.createTime = u.createTime;
            r.endTime = u.createTime + g.get("days").getAsLong() * 24 * 3600 * 1000;
            r.endTimeStr = day(r.endTime);
            packets.add(r);
        }
        message(u.uid, "注册成功", "欢迎注册，" + seed.getAsJsonArray("registerRedPackets").size() + "个注册红包已放入您的账户。");
        return u;
    }

    User byInvitedCode(String code) {
        for (User u : users) {
            if (u.invitedcode.equalsIgnoreCase(code)) return u;
        }
        return null;
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---- verification codes (the SMS and mail gateways are not rebuilt: codes are logged)

    static String codeKey(String mobile, String type) {
        return mobile + "|" + (type == null ? "" : type);
    }

    static String newCode() {
        return String.format("%06d", RANDOM.nextInt(1000000));
    }

    /** Sends a new SMS code for mobile and purpose; answers its transaction id. */
    String sendSms(String mobile, String type) {
        Code code = new Code();
        code.code = newCode();
        code.transId = "T" + System.currentTimeMillis() + next();
        smsCodes.put(codeKey(mobile, type), code);
        System.out.println("backend SMS to " + mobile + " (type " + type + "): " + code.code);
        return code.transId;
    }

    /** Checks (and on success uses up) the SMS code for mobile and purpose; transId is checked when given. */
    void useSms(String mobile, String type, String code, String transId) {
        Code sent = smsCodes.get(codeKey(mobile, type));
        if (sent == null || (transId != null && !transId.equals(sent.transId))) throw BackendServer.fail("请先获取验证码");
        if (!sent.code.equals(code)) throw BackendServer.fail("验证码错误");
        smsCodes.remove(codeKey(mobile, type));
    }

    // ---- records and the shapes the beans read

    JsonObject planner(Object fid) {
        JsonObject p = Seed.find(planners, "fid", String.valueOf(fid));
        return p == null ? null : p.deepCopy();
    }

    JsonObject product(String pid) {
        return Seed.find(products, "pid", pid);
    }

    /** UserBean: the user with its planner; the login token only in the login answer. */
    JsonObject userView(User u, boolean withToken) {
        JsonObject o = BackendServer.GSON.toJsonTree(u).getAsJsonObject();
        o.add("financialPlanner", planner(u.fid));
        if (!withToken) o.remove("token");
        return o;
    }

    /** OrderInfo: the order with its product and its user (whose planner the order page shows). */
    JsonObject orderView(Order o) {
        JsonObject v = BackendServer.GSON.toJsonTree(o).getAsJsonObject();
        v.add("product", product(String.valueOf(o.pid)));
        v.add("user", userView(byUid(String.valueOf(o.uid)), false));
        return v;
    }

    /** RedPackageInfo: status 0 usable, 1 used, 2 expired. */
    RedPacket packetView(RedPacket r) {
        r.status = r.usedBy != null ? 1 : r.endTime < System.currentTimeMillis() ? 2 : 0;
        return r;
    }

    void message(int uid, String title, String content) {
        Msg m = new Msg();
        m.id = next();
        m.uid = uid;
        m.title = title;
        m.content = content;
        m.createTime = System.currentTimeMillis();
        messages.add(m);
    }

    /** Whether a contract/ path names a PDF the server holds: bills of paid orders, views of any order. */
    boolean contractServed(String path) {
        for (Order o : orders) {
            if (path.equals("contract/view/" + o.orderno + ".pdf")) return true;
            if (path.equals("contract/bill/" + o.orderno + ".pdf") && o.orderstatus >= 1) return true;
        }
        return false;
    }

    /** The page (page, rows; 1 and 10 when absent) of a list. */
    static <T> List<T> page(List<T> all, BackendServer.Call c) {
        int page = c.p("page") == null ? 1 : Integer.parseInt(c.p("page"));
        int rows = c.p("rows") == null ? 10 : Integer.parseInt(c.p("rows"));
        int from = Math.min(all.size(), Math.max(0, (page - 1) * rows));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows)));
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }
}
