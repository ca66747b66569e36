// Stands in for the REST server's public catalogue: products, planners, cities, branches, banks, ads, news, app version.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Catalog {

    private final BackendServer server;
    private final Store store;
    private final JsonObject seed;

    Catalog(BackendServer server) {
        this.server = server;
        this.store = server.store;
        this.seed = store.seed;
    }

    /** The map page of a branch (a web page the app opens): its name and address. */
    String departmentMap(String did) {
        JsonObject d = Seed.find(seed.getAsJsonArray("departments"), "did", did);
        return d == null ? null : "<html><body><h3>" + Seed.str(d, "name") + "</h3><p>" + Seed.str(d, "address") + "</p></body></html>";
    }

    /** The page at wapUrl (files/wap/index.html), its notice list filled with the published news as the app gets them. */
    byte[] wapIndex() {
        BackendServer.Call published = new BackendServer.Call();
        published.f.put("type", "information");
        published.f.put("status", "1");
        StringBuilder items = new StringBuilder();
        for (JsonObject n : news(published)) items.append("<li>").append(Seed.str(n, "createTimeString")).append(' ').append(Seed.str(n, "title")).append("</li>");
        return new String(Seed.resource("files/wap/index.html"), StandardCharsets.UTF_8).replace("<!-- news -->", items).getBytes(StandardCharsets.UTF_8);
    }

    void register(Map<String, BackendServer.Endpoint> r) {
        r.put("product/selectAllProductList.do", c -> store.products);
        r.put("product/selectProductList.do", c -> sorted(Seed.where(store.products, "homepagestatus", c.p("homepagestatus")), c.p("sortlist")));
        r.put("product_financing_activity/getTodayActivity.do", c -> today());
        r.put("financialplanner/selectFinancialPlannerList.do", this::planners);
        r.put("financialplanner/selectFinancialPlannerListByArea.do", c -> Seed.where(store.planners, "city", city(c.p("address"))));
        r.put("financialplanner/myFinancial.do", c -> store.planner(store.user(c).fid));
        r.put("area/getAllCityList.do", c -> seed.getAsJsonArray("cities"));
        r.put("department/getDepartmentList.do", c -> Seed.where(Seed.where(seed.getAsJsonArray("departments"),
                "city", city(c.p("city"))), "status", c.p("status")));
        r.put("dict/bankList.do", c -> seed.getAsJsonArray("banks"));
        r.put("indexads/selectIndexAdsList.do", this::ads);
        r.put("news/getNewsList.do", this::news);
        r.put("tranAppVersions/tranLast.do", this::version);
    }

    /** A city name as the list holds it: "北京市" and "北京" name the same city. */
    private static String city(String name) {
        return name != null && name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }

    /** Items ordered by the field that sortlist names (e.g. productPageSort), else as stored. */
    private static JsonArray sorted(JsonArray items, String sortlist) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : items) list.add(e.getAsJsonObject());
        if (sortlist != null) {
            String field = null;
            for (JsonObject o : list) {
                for (String key : o.keySet()) {
                    if (key.equalsIgnoreCase(sortlist)) field = key;
                }
            }
            if (field == null) throw BackendServer.fail("排序字段不存在：" + sortlist);
            final String f = field;
            list.sort(Comparator.comparingDouble(o -> o.has(f) ? o.get(f).getAsDouble() : Double.MAX_VALUE));
        }
        JsonArray out = new JsonArray();
        for (JsonObject o : list) out.add(o);
        return out;
    }

    /** Planners shown on the register page (registerpagestatus) and/or matching a planner number or name (keyword). */
    private Object planners(BackendServer.Call c) {
        JsonArray out = new JsonArray();
        String keyword = c.p("keyword");
        for (JsonElement e : sorted(Seed.where(store.planners, "registerpagestatus", c.p("registerpagestatus")),
                c.p("registerpagestatus") == null ? null : "registerpagesort")) {
            JsonObject p = e.getAsJsonObject();
            if (keyword == null || Seed.str(p, "financialno").contains(keyword) || Seed.str(p, "fname").contains(keyword)) out.add(p);
        }
        return out;
    }

    /** Today's pick: the activities take turns day by day; progress is the share of the product sold, 0-100. */
    private Object today() {
        JsonArray picks = seed.getAsJsonArray("todayActivities");
        String pid = Seed.str(picks.get(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % picks.size()).getAsJsonObject(), "pid");
        JsonObject product = store.product(pid);
        BigDecimal sold = BigDecimal.ZERO;
        for (Store.Order o : store.orders) {
            if (o.orderstatus >= 1 && String.valueOf(o.pid).equals(pid)) sold = sold.add(o.money);
        }
        JsonObject today = new JsonObject();
        today.add("product", product);
        today.addProperty("progress", sold.multiply(BigDecimal.valueOf(100))
                .divide(product.get("totalamount").getAsBigDecimal(), 2, RoundingMode.DOWN));
        return today;
    }

    private Object ads(BackendServer.Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Seed.where(Seed.where(seed.getAsJsonArray("ads"), "typeid", c.p("typeid")), "status", c.p("status"))) {
            JsonObject ad = e.getAsJsonObject().deepCopy();
            ad.addProperty("connecturl", server.rootUrl() + Seed.str(ad, "connecturl"));
            out.add(ad);
        }
        return out;
    }

    /** News of a type and status, newest first, one page. */
    private List<JsonObject> news(BackendServer.Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : Seed.where(Seed.where(seed.getAsJsonArray("news"), "type", c.p("type")), "status", c.p("status"))) {
            list.add(e.getAsJsonObject());
        }
        list.sort((a, b) -> Seed.str(b, "createTimeString").compareTo(Seed.str(a, "createTimeString")));
        return Store.page(list, c);
    }

    /** The latest app version; update is true only when it is newer than the caller's versionCode. */
    private Object version(BackendServer.Call c) {
        JsonObject v = seed.getAsJsonObject("appVersion").deepCopy();
        int current;
        try {
            current = Integer.parseInt(c.need("versionCode", "版本号"));
        } catch (NumberFormatException e) {
            throw BackendServer.fail("版本号格式错误");
        }
        v.addProperty("update", v.get("versionsId").getAsInt() > current);
        v.addProperty("url", server.rootUrl() + Seed.str(v, "url"));
        return v;
    }
}
