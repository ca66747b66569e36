// Stands in for the REST server's account services: codes, register/login, profile, avatar, e-mail, passwords,
// real-name check, bank card, messages, invites, feedback, device and chat tokens.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class Accounts {

    static final String MOBILE = "1\\d{10}";
    static final String PASSWORD = "(?=.*\\d)(?=.*[A-Za-z])[\\dA-Za-z]{6,36}";
    static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[^@\\s]+";
    static final String REAL_NAME = "[\\u4e00-\\u9fa5·]{2,20}";

    private final BackendServer server;
    private final Store store;

    Accounts(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register(Map<String, BackendServer.Endpoint> r) {
        r.put("vcode/getMVcode.do", this::smsCode);
        r.put("vcode/getMailVcode.do", this::mailCode);
        r.put("user/userRegist.do", this::signUp);
        r.put("user/userLogin.do", this::login);
        r.put("userinfo/getUserInfoByUid.do", c -> store.user(c).userInfo);
        r.put("userinfo/saveOrUpdateUserInfoByUid.do", this::saveProfile);
        r.put("userinfo/updateUserIcon.do", this::saveIcon);
        r.put("user/updateMail.do", this::changeMail);
        r.put("user/updatePassword.do", this::changePassword);
        r.put("user/findPassword.do", this::resetPassword);
        r.put("authentication/nameAndId.do", this::verifyName);
        r.put("user/updateUserDevice.do", c -> store.user(c).deviceToken = c.need("devicetoken", "设备号"));
        r.put("bing/bingCard.do", this::bindCard);
        r.put("bing/bindStatus.do", c -> Integer.valueOf(1).equals(store.user(c).userInfo.bindcardstatus));
        r.put("message/getMessageListByUid.do", this::messages);
        r.put("message/deleteMessageByIds.do", this::deleteMessages);
        r.put("invitedRelation/getAppInvitedListByUid.do", this::invites);
        r.put("feedback/saveOrUpdateFeedback.do", this::saveFeedback);
        r.put("user/getChartUserTokenInfo.do", this::chatToken);
        r.put("user/getUserFid.do", c -> String.valueOf(store.user(c).fid));
    }

    private static String check(String value, String rule, String msg) {
        if (value == null || !value.matches(rule)) throw BackendServer.fail(msg);
        return value;
    }

    /** The phone number of a code request (the app's code button names it mobile or phone). */
    private static String phone(BackendServer.Call c) {
        return check(c.p("mobile") != null ? c.p("mobile") : c.p("phone"), MOBILE, "请输入正确的手机号码");
    }

    /** SMS code by purpose: "0" register (new number), "1" find password (registered number),
     *  "3" phone check before an e-mail change (the user's own number), none: bank card (any number). */
    private Object smsCode(BackendServer.Call c) {
        String mobile = phone(c);
        String type = c.p("type");
        if ("0".equals(type) && store.byMobile(mobile) != null) throw BackendServer.fail("该手机号已注册");
        if ("1".equals(type) && store.byMobile(mobile) == null) throw BackendServer.fail("该手机号未注册");
        if ("3".equals(type) && !mobile.equals(store.user(c).mobile)) throw BackendServer.fail("手机号与当前账户不符");
        if (type != null && !Arrays.asList("0", "1", "3").contains(type)) throw BackendServer.fail("验证码类型错误");
        return store.sendSms(mobile, type);
    }

    private Object mailCode(BackendServer.Call c) {
        String email = c.p("email") != null ? c.p("email") : c.p("mail") != null ? c.p("mail") : c.p("mobile");
        check(email, EMAIL, "请输入正确的邮箱地址");
        String code = Store.newCode();
        store.mailCodes.put(email, code);
        System.out.println("backend mail to " + email + ": " + code);
        return email;
    }

    private Object signUp(BackendServer.Call c) {
        String mobile = check(c.p("mobile"), MOBILE, "请输入正确的手机号码");
        if (store.byMobile(mobile) != null) throw BackendServer.fail("该手机号已注册");
        String password = check(c.p("password"), PASSWORD, "请输入6-36位字符密码，且必须包含数字和字母");
        String fid = c.need("fid", "财富顾问");
        if (store.planner(fid) == null) throw BackendServer.fail("财富顾问不存在");
        Store.User inviter = null;
        if (c.p("invCode") != null && (inviter = store.byInvitedCode(c.p("invCode"))) == null) throw BackendServer.fail("邀请码无效");
        store.useSms(mobile, "0", c.need("code", "验证码"), null);
        Store.User u = store.newUser(mobile, password, Integer.parseInt(fid), inviter);
        JsonObject done = new JsonObject();
        done.addProperty("uid", u.uid);
        return done;
    }

    /** Checks mobile and password and starts a new login: a fresh token makes every older one of the user stale. */
    private Object login(BackendServer.Call c) {
        Store.User u = store.byMobile(c.need("mobile", "手机号"));
        if (u == null) throw BackendServer.fail("用户不存在");
        if (!u.password.equals(c.p("password"))) throw BackendServer.fail("密码错误");
        u.token = Store.newToken();
        String now = Store.time(System.currentTimeMillis());
        if (u.lastLoginTimeStr == null) u.lastLoginTimeStr = now;
        JsonObject view = store.userView(u, true);
        u.lastLoginTimeStr = now;
        return view;
    }

    /** Updates the profile fields the call carries (the app sends one per call). */
    private Object saveProfile(BackendServer.Call c) {
        Store.UserInfo info = store.user(c).userInfo;
        String value = null;
        if (c.f.containsKey("gender")) info.gender = Integer.parseInt(check(value = c.p("gender"), "[01]", "性别错误"));
        if (c.f.containsKey("marriagestatus")) info.marriagestatus = Integer.parseInt(check(value = c.p("marriagestatus"), "[0-3]", "婚姻状况错误"));
        if (c.f.containsKey("birthday")) info.birthday = pastDay(value = c.p("birthday"), "yyyy-MM-dd");
        if (c.f.containsKey("nationality")) info.nationality = check(value = c.p("nationality"), ".{1,50}", "户籍不能为空");
        if (c.f.containsKey("occupation")) info.occupation = check(value = c.p("occupation"), ".{1,50}", "职业不能为空");
        if (c.f.containsKey("address")) info.address = check(value = c.p("address"), ".{1,100}", "地址不能为空");
        if (c.f.containsKey("email")) info.email = check(value = c.p("email"), EMAIL, "请输入正确的邮箱地址");
        if (value == null) throw BackendServer.fail("没有可修改的资料");
        return value;
    }

    /** A date in the past in the given pattern, as epoch millis. */
    private static Long pastDay(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        try {
            long ms = format.parse(text == null ? "" : text).getTime();
            if (ms > System.currentTimeMillis()) throw BackendServer.fail("日期不能晚于今天");
            return ms;
        } catch (ParseException e) {
            throw BackendServer.fail("日期格式错误");
        }
    }

    /** Stores the uploaded avatar; answers its path relative to rootUrl, where the server serves it. */
    private Object saveIcon(BackendServer.Call c) {
        Store.User u = store.user(c);
        if (c.file == null || c.file.length == 0) throw BackendServer.fail("请选择头像");
        String name = c.fileName.toLowerCase();
        if (!(c.fileType != null && c.fileType.startsWith("image/")) && !name.matches(".*\\.(jpg|jpeg|png)")) {
            throw BackendServer.fail("头像须为图片");
        }
        String path = "upload/icon/" + u.uid + "_" + store.next() + (name.endsWith(".png") ? ".png" : ".jpg");
        store.uploads.put(path, c.file);
        u.userInfo.icon = path;
        return path;
    }

    private Object changeMail(BackendServer.Call c) {
        Store.User u = store.user(c);
        String email = check(c.p("email"), EMAIL, "请输入正确的邮箱地址");
        if (!u.mobile.equals(c.p("mobile"))) throw BackendServer.fail("手机号与当前账户不符");
        for (Store.User other : store.users) {
            if (other != u && email.equalsIgnoreCase(other.email)) throw BackendServer.fail("该邮箱已被使用");
        }
        String mailCode = store.mailCodes.get(email);
        if (mailCode == null || !mailCode.equals(c.p("emailCode"))) throw BackendServer.fail("邮箱验证码错误");
        store.useSms(u.mobile, "3", c.need("mobileCode", "手机验证码"), null);
        store.mailCodes.remove(email);
        u.email = email;
        u.userInfo.email = email;
        return email;
    }

    private Object changePassword(BackendServer.Call c) {
        Store.User u = store.user(c);
        if (!u.password.equals(c.p("oldpassword"))) throw BackendServer.fail("原密码错误");
        u.password = check(c.p("newpassword"), PASSWORD, "请输入6-36位字符密码，且必须包含数字和字母");
        return u.mobile;
    }

    private Object resetPassword(BackendServer.Call c) {
        Store.User u = store.byMobile(c.need("mobile", "手机号"));
        if (u == null) throw BackendServer.fail("该手机号未注册");
        String password = check(c.p("password"), PASSWORD, "请输入6-36位字符密码，且必须包含数字和字母");
        store.useSms(u.mobile, "1", c.need("code", "验证码"), null);
        u.password = password;
        return u.mobile;
    }

    /** Real-name check: a Chinese name and an 18-character resident ID (valid birth date and check digit). */
    private Object verifyName(BackendServer.Call c) {
        Store.User u = store.user(c);
        if (u.userInfo.rnastatus == 1) throw BackendServer.fail("已完成实名认证");
        String name = check(c.p("realname"), REAL_NAME, "请输入正确的姓名");
        String id = check(c.p("identitycard") == null ? null : c.p("identitycard").toUpperCase(), "\\d{17}[\\dX]", "请输入正确的身份证号");
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        if ("10X98765432".charAt(sum % 11) != id.charAt(17)) throw BackendServer.fail("身份证号校验错误");
        pastDay(id.substring(6, 14), "yyyyMMdd");
        for (Store.User other : store.users) {
            if (other != u && id.equals(other.userInfo.identitycard)) throw BackendServer.fail("该身份证号已被认证");
        }
        u.userInfo.realname = name;
        u.userInfo.identitycard = id;
        u.userInfo.rnastatus = 1;
        return name;
    }

    /** Binds a bank card: the holder is verified, the bank is listed, and the card's SMS code (no type) matches. */
    private Object bindCard(BackendServer.Call c) {
        Store.User u = store.user(c);
        if (u.userInfo.rnastatus != 1) throw BackendServer.fail("请先完成实名认证");
        String bank = c.need("bank", "银行");
        JsonArray banks = store.seed.getAsJsonArray("banks");
        if (Seed.find(banks, "label", bank) == null && Seed.find(banks, "value", bank) == null) throw BackendServer.fail("不支持该银行");
        String card = check(c.p("bankcard"), "\\d{16,19}", "请输入正确的银行卡号");
        String branch = c.need("branch", "支行名称");
        String province = c.need("bankprovince", "开户省份");
        String city = c.need("bankcity", "开户城市");
        String mobile = phone(c);
        store.useSms(mobile, null, c.need("code", "验证码"), c.need("trans_id", "交易号"));
        Store.UserInfo info = u.userInfo;
        info.bank = bank;
        info.bankcard = card;
        info.branch = branch;
        info.bankprovince = province;
        info.bankcity = city;
        info.bindcardstatus = 1;
        store.message(u.uid, "银行卡绑定成功", "您已绑定" + bank + "尾号" + card.substring(card.length() - 4) + "的银行卡。");
        return card.substring(card.length() - 4);
    }

    private Object messages(BackendServer.Call c) {
        Store.User u = store.user(c);
        List<Store.Msg> mine = new ArrayList<>();
        for (Store.Msg m : store.messages) {
            if (m.uid == u.uid) mine.add(0, m);
        }
        return Store.page(mine, c);
    }

    private Object deleteMessages(BackendServer.Call c) {
        Store.User u = store.user(c);
        List<String> ids = Arrays.asList(c.need("ids", "消息").split(","));
        int before = store.messages.size();
        store.messages.removeIf(m -> m.uid == u.uid && ids.contains(String.valueOf(m.id)));
        if (store.messages.size() == before) throw BackendServer.fail("消息不存在");
        return String.valueOf(before - store.messages.size());
    }

    /** Friends the user invited (type count: all of them; type money: those who bought and so earned a reward). */
    private Object invites(BackendServer.Call c) {
        Store.User u = store.user(c);
        boolean rewardsOnly = "money".equals(c.p("type"));
        BigDecimal reward = store.seed.get("inviteReward").getAsBigDecimal();
        JsonArray data = new JsonArray();
        int count = 0;
        BigDecimal total = BigDecimal.ZERO;
        for (Store.User friend : store.users) {
            if (!u.uid.equals(friend.inviterUid)) continue;
            count++;
            Long firstPaid = null;
            for (Store.Order o : store.orders) {
                if (o.uid == friend.uid && o.orderstatus >= 1 && (firstPaid == null || o.paidTime < firstPaid)) firstPaid = o.paidTime;
            }
            if (firstPaid != null) total = total.add(reward);
            if (rewardsOnly && firstPaid == null) continue;
            JsonObject b = new JsonObject();
            b.addProperty("id", friend.uid);
            b.addProperty("uid", String.valueOf(friend.uid));
            b.addProperty("userName", friend.mobile);
            b.addProperty("realName", friend.userInfo.realname);
            b.addProperty("invitedcode", friend.invitedcode);
            b.addProperty("createTime", friend.createTime);
            b.addProperty("isBuy", firstPaid == null ? 0 : 1);
            b.addProperty("money", firstPaid == null ? BigDecimal.ZERO : reward);
            b.addProperty("rewardTime", firstPaid);
            data.add(b);
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", String.valueOf(count));
        out.addProperty("money", total.toPlainString());
        out.add("data", data);
        return out;
    }

    private Object saveFeedback(BackendServer.Call c) {
        String content = check(c.p("content"), "(?s).{1,500}", "请输入500字以内的反馈内容");
        String contact = c.p("contact");
        store.feedback.add(contact == null ? content : content + " (" + contact + ")");
        return String.valueOf(store.feedback.size());
    }

    /** An IM token for an app user (userType "1", userId = uid) or a planner (userType "2", userId = fid). */
    private Object chatToken(BackendServer.Call c) {
        String userId = c.need("userId", "用户");
        String type = c.need("userType", "用户类型");
        boolean known = "1".equals(type) ? store.byUid(userId) != null
                : "2".equals(type) && store.planner(userId) != null;
        if (!known) throw BackendServer.fail("用户不存在");
        JsonObject out = new JsonObject();
        out.addProperty("chatToken", server.im.issue(userId));
        return out;
    }
}
