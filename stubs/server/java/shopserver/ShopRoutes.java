/*
 * Stand-in for the shop's HTTP API: the handlers of the shop-server stand-in (see ShopServer), one per AppService
 * path, working on the in-memory state loaded from shop-seed.json. Lists page by `page`/`limit`, filter by the
 * request's fields, ids resolve against the state, and what users do is kept.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static shopserver.ShopServer.*;

/**
 * Keeps no state of its own: each handler reads and changes the shared JSON reached through db()
 * and users(), so what one route does, such as stock taken by a new order or a coupon marked used,
 * shows up in later requests.
 */
final class ShopRoutes {

    private ShopRoutes() {
    }

    /**
     * Runs the six registration groups in turn; each group consists only of on() calls with
     * lambdas, so no handler body runs here.
     */
    static void register() {
        config();
        account();
        shop();
        orders();
        mine();
        social();
    }

    /**
     * Gives a top-level object of the shared document; Gson returns null for a missing key, so a
     * key absent from the seed surfaces as a NullPointerException in callers that chain on the
     * result.
     */
    private static JsonObject cfg(String key) {
        return db().getAsJsonObject(key);
    }

    /**
     * Picks the member of all whose key is the request's name parameter, for example name=CASH on
     * the config object; an unknown name becomes the thrown not-found failure, which carries the
     * name that was looked for.
     */
    private static JsonElement named(JsonObject all, Q q) {
        JsonElement e = all.get(s(q.p, "name"));
        if (e == null) throw fail("未找到：" + s(q.p, "name"));
        return e;
    }

    // ------------------------------------------------------------------------------------------- settings, texts

    private static void config() {
        on("base/version", false, q -> cfg("version"));
        on("admin/basesetting/getBasesetting", false, q -> named(cfg("baseSetting"), q));
        on("shop/BaseSetting/readData", false, q -> named(cfg("config"), q));
        // Returns only the CASH member of config; cashWithdrawal reads its one_min and one_max
        // limits from the same object.
        on("shop/MembersCash/setting", false, q -> cfg("config").get("CASH"));
        // With no name the whole adminConfig object is returned; with a name only that entry comes
        // back, wrapped under its own name.
        on("shop/Config/getAdminConfig", false, q -> s(q.p, "name").isEmpty() ? cfg("adminConfig") : o(s(q.p, "name"), named(cfg("adminConfig"), q)));
        on("shop/ImageAndText/readData", false, q -> named(cfg("rules"), q));
        on("shop/payswtich", false, q -> db().get("payWays"));
        on("shop/helpAndCustomerService", false, q -> cfg("help"));
        // Searches every help section's subtitle list for the requested id; a missing entry id
        // defaults to 0 and a missing request id to -1, so an absent id cannot match an entry that
        // lacks one.
        on("shop/helpAndCustomerService/moreAndDetails", false, q -> {
            for (JsonObject h : list(cfg("help").getAsJsonArray("help")))
                for (JsonObject x : list(h.getAsJsonArray("subtitle"))) if (n(x, "id", 0) == n(q.p, "id", -1)) return x;
            throw fail("问题不存在");
        });
    }

    // ------------------------------------------------------------------------------------------- login, profile

    private static JsonObject newUser(String phone, String password, String inviteCode) {
        // Creates and stores a user: the id comes from the user counter, the invite code is WS
        // plus 8800+id (id 12 gives WS8812), and the nickname ends with the phone from index 7, so
        // an 11-digit phone gives its last four digits; the referrer is the user whose invite code
        // equals inviteCode ignoring case, else 0.
        int id = next("user");
        JsonObject refer = find(users(), x -> s(x, "invitedCode").equalsIgnoreCase(inviteCode));
        JsonObject u = o("userId", id, "phone", phone, "nickname", "用户" + phone.substring(7), "headImg", base() + "img/avatar_new.png",
                "gradeId", 1, "agentId", 0, "invitedCode", "WS" + (8800 + id), "referUserId", refer == null ? 0 : n(refer, "userId", 0),
                "balance", "0.00", "interest", "0.00", "interestWait", "0.00", "wait_balance", "0.00", "points", 0, "group_ticket", "0", "tradePassword", 0,
                "prove_two", 0, "prove_three", 0, "loginPassword", password, "signin_series", 0, "open_box", 0);
        // Every list that other routes append to starts empty, and tasks starts as an object
        // because taskState and task/receive key it by task id.
        for (String k : new String[]{"addresses", "cards", "cart", "favourites", "coupons", "ledger", "board", "read"}) u.add(k, new JsonArray());
        u.add("tasks", new JsonObject());
        users().add(u);
        return u;
    }

    /**
     * Trims the parameter and requires a 1 followed by exactly ten digits; the trimmed value is
     * what callers store and compare with users' phones.
     */
    private static String phone(Q q, String key) {
        String phone = s(q.p, key).trim();
        need(phone.matches("1\\d{10}"), "请输入正确的手机号");
        return phone;
    }

    private static void account() {
        on("shop/MembersSms/sendingSms", false, q -> {
            sms(phone(q, "phone"));
            return null;
        });
        // Log-in by SMS code that also signs up: a disabled account is refused before the code is
        // checked, an unknown phone becomes a new user with an empty login password only after the
        // code passes, and the new token is set on q.
        on("shop/index/mobilePhoneLanding", false, q -> {
            String phone = phone(q, "phone");
            JsonObject u = find(users(), x -> s(x, "phone").equals(phone));
            need(u == null || n(u, "disabled", 0) == 0, "该账号已注销");
            checkSms(phone, s(q.p, "verification_code"));
            if (u == null) u = newUser(phone, "", "");
            q.token = newToken(u);
            return userView(u);
        });
        // Password sign-up: the phone must be unused and the password at least six characters
        // before the SMS code is checked; the invite code comes from the verify parameter and only
        // sets referUserId when it matches a user.
        on("shop/index/register", false, q -> {
            String phone = phone(q, "phone");
            need(find(users(), x -> s(x, "phone").equals(phone)) == null, "该手机号已注册");
            need(s(q.p, "password").length() >= 6, "密码不能少于6位");
            checkSms(phone, s(q.p, "verification_code"));
            JsonObject u = newUser(phone, s(q.p, "password"), s(q.p, "verify"));
            q.token = newToken(u);
            return userView(u);
        });
        // Resets the login password of a registered phone after the SMS code check; the old
        // password is not asked for.
        on("shop/index/findPassword", false, q -> {
            String phone = phone(q, "phone");
            JsonObject u = find(users(), x -> s(x, "phone").equals(phone));
            need(u != null, "该手机号未注册");
            need(s(q.p, "password").length() >= 6, "密码不能少于6位");
            checkSms(phone, s(q.p, "verification_code"));
            u.addProperty("loginPassword", s(q.p, "password"));
            return null;
        });
        // The old password is compared as a plain string with the stored loginPassword; the new
        // one must have six or more characters and equal confirmPassword.
        on("shop/index/editPassword", true, q -> {
            need(s(q.p, "oldPassword").equals(s(q.u, "loginPassword")), "原密码错误");
            need(s(q.p, "newPassword").length() >= 6, "新密码不能少于6位");
            need(s(q.p, "newPassword").equals(s(q.p, "confirmPassword")), "两次输入的密码不一致");
            q.u.addProperty("loginPassword", s(q.p, "newPassword"));
            return null;
        });
        // The pay password must be six digits entered twice, and the SMS code is checked against
        // the user's own stored phone; tradePassword then switches from its initial 0 to 1 beside
        // the stored payPassword.
        on("shop/MembersSafe/setPayPassword", true, q -> {
            String pwd = s(q.p, "tradePassword");
            need(pwd.matches("\\d{6}"), "支付密码须为6位数字");
            need(pwd.equals(s(q.p, "repeat_tradePassword")), "两次输入的密码不一致");
            checkSms(s(q.u, "phone"), s(q.p, "verification_code"));
            q.u.addProperty("payPassword", pwd);
            q.u.addProperty("tradePassword", 1);
            return null;
        });
        on("shop/My/getUserInfo", true, q -> userView(q.u));
        // type picks one field: 1 sets headImg, 2 a trimmed nickname, 3 moves the account to an
        // unused new_phone after checking the SMS code for that new number; any other type is
        // refused, and the updated userView is returned.
        on("shop/Members/saveMemberData", true, q -> {
            int type = n(q.p, "type", 0);
            if (type == 1) {
                need(!s(q.p, "headImg").isEmpty(), "请上传头像");
                q.u.addProperty("headImg", s(q.p, "headImg"));
            } else if (type == 2) {
                need(!s(q.p, "nickname").trim().isEmpty(), "请输入昵称");
                q.u.addProperty("nickname", s(q.p, "nickname").trim());
            } else if (type == 3) {
                String phone = phone(q, "new_phone");
                need(find(users(), x -> s(x, "phone").equals(phone)) == null, "该手机号已被使用");
                checkSms(phone, s(q.p, "verification_code"));
                q.u.addProperty("phone", phone);
            } else throw fail("未知的修改类型");
            return userView(q.u);
        });
        // Group orders are those with refundOrderType 4, prizes those of them with group_success
        // 1. Ledger entries labelled 提现 (withdrawal) count with flipped sign, so a change of
        // -120.5 adds 120.5 to cash and get_cash truncates it to 120, while 充值 (top-up) entries
        // add as they are; recomme_prize counts users whose referUserId is the caller.
        on("shop/Members/personalData", true, q -> {
            List<JsonObject> mine = myOrders(q);
            int teams = 0, prize = 0;
            for (JsonObject x : mine) if (n(x, "refundOrderType", 0) == 4) {
                teams++;
                if (n(x, "group_success", 0) == 1) prize++;
            }
            double cash = 0, recharge = 0;
            for (JsonObject l : list(arr(q.u, "ledger"))) {
                if (s(l, "query_type").equals("提现")) cash -= d(l, "change");
                if (s(l, "query_type").equals("充值")) recharge += d(l, "change");
            }
            return o("group_number", teams, "prize_number", prize, "get_cash", (int) cash, "cash", cash, "recharge", recharge,
                    "get_point", n(q.u, "points", 0), "recomme_prize", filter(users(), x -> n(x, "referUserId", 0) == uid(q)).size());
        });
        // Marks the account disabled and drops its tokens; SMS log-in then refuses it, and coupon
        // or money transfers to it are refused too.
        on("shop/members/disable", true, q -> {
            q.u.addProperty("disabled", 1);
            dropTokens(uid(q));
            return null;
        });
        // A code can be bound only while referUserId is 0; the match ignores case and surrounding
        // spaces, and refer != q.u compares object identity, which catches the caller's own code
        // when q.u is the same object kept in users().
        on("shop/members/bind", true, q -> {
            need(n(q.u, "referUserId", 0) == 0, "您已绑定过邀请人");
            JsonObject refer = find(users(), x -> s(x, "invitedCode").equalsIgnoreCase(s(q.p, "invitedCode").trim()));
            need(refer != null, "邀请码不存在");
            need(refer != q.u, "不能绑定自己的邀请码");
            q.u.addProperty("referUserId", n(refer, "userId", 0));
            return null;
        });
        // Only formats are checked: an 18-character ID number ending in a digit or X, a 12 to 19
        // digit card and a mobile pattern; just realName and prove_three = 1 are kept, while the
        // ID, card and mobile are not stored.
        on("shop/members/certification", true, q -> {
            need(!s(q.p, "real_name").trim().isEmpty(), "请输入真实姓名");
            need(s(q.p, "id_card").matches("\\d{17}[\\dXx]"), "请输入正确的身份证号");
            need(s(q.p, "bankcard").matches("\\d{12,19}"), "请输入正确的银行卡号");
            need(s(q.p, "mobile").matches("1\\d{10}"), "请输入正确的手机号");
            q.u.addProperty("realName", s(q.p, "real_name"));
            q.u.addProperty("prove_three", 1);
            return null;
        });
        // The QR code URL is built from the invite code, so WS8812 gives base() +
        // img/qr_WS8812.png.
        on("shop/Members", true, q -> o("qrCode", base() + "img/qr_" + s(q.u, "invitedCode") + ".png", "invitedCode", s(q.u, "invitedCode")));
    }

    // ------------------------------------------------------------------------------------------- home, goods, group, coupons, rank

    private static List<JsonObject> listedGoods(Predicate<JsonObject> keep) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : list(db().getAsJsonArray("goods"))) if (listed(g) && keep.test(g)) l.add(brief(g));
        return l;
    }

    /**
     * Open while fewer than join_num have joined and end_time sorts after now(): a 3-person team
     * with count 2 is open, with count 3 it is full. Times compare as strings, which orders
     * correctly when both use a fixed-width year-first form such as the yyyy-MM-dd HH:mm:ss that
     * ms() parses.
     */
    private static boolean teamOpen(JsonObject t) {
        return n(t, "count", 0) < n(t, "join_num", 0) && s(t, "end_time").compareTo(now()) > 0;
    }

    /**
     * Joins a team with its captain (the team's userId) and its product: nickname and avatar come
     * from userBrief, captain_money from the product's team type whose id equals the team's
     * teamId, or "0" if none; if the product is gone only the team fields and the captain remain.
     */
    private static JsonObject teamView(JsonObject t) {
        JsonObject g = goods(n(t, "productId", 0)), cap = userBrief(n(t, "userId", 0));
        JsonObject v = copy(t, "teamOrderId", "teamId", "productId", "join_num", "count", "lose_money", "end_time");
        v.add("nickname", cap.get("nickname"));
        v.add("headImg", cap.get("headImg"));
        if (g != null) {
            for (String k : new String[]{"productName", "productImg", "marketPrice"}) v.add(k, g.get(k));
            v.addProperty("salePrice", money(d(g, "salePrice")));
            JsonObject type = find(arr(g, "team"), x -> n(x, "id", 0) == n(t, "teamId", 0));
            v.addProperty("captain_money", type == null ? "0" : s(type, "captain_money"));
            v.add("guarantee", guarantees(g));
        }
        return v;
    }

    /**
     * Reduces each entry of the product's guarantee_detail list to its title.
     */
    private static JsonArray guarantees(JsonObject g) {
        JsonArray a = new JsonArray();
        for (JsonObject x : list(g.getAsJsonObject("guarantee_detail").getAsJsonArray("list"))) a.add(o("title", s(x, "title")));
        return a;
    }

    /**
     * The product's comments, newest first by their date strings.
     */
    private static List<JsonObject> comments(int productId) {
        List<JsonObject> l = filter(db().getAsJsonArray("comments"), c -> n(c, "productId", 0) == productId);
        l.sort(Comparator.comparing((JsonObject c) -> s(c, "date")).reversed());
        return l;
    }

    /** A comment as CommentBean (full = true) or as GoodsCommentBean (the detail's rows). */
    private static JsonObject commentView(JsonObject c, boolean full) {
        // A comment without an append is read through an empty object, so the
        // additional_evaluation text and date are passed as null.
        JsonObject u = userBrief(n(c, "userId", 0)), ap = c.has("append") ? c.getAsJsonObject("append") : new JsonObject();
        JsonObject text = o("appraise", s(c, "content"), "additional_evaluation", ap.has("content") ? s(ap, "content") : null);
        JsonObject date = o("appraise", s(c, "date"), "additional_evaluation", ap.has("date") ? s(ap, "date") : null);
        JsonObject imgs = o("appraise", arr(c, "imgs"), "additional_evaluation", arr(ap, "imgs"));
        // Only key names differ between the two forms: full gives reviewContent, reviewDate and
        // imgs, the detail form reviewContent_arr, reviewDate_arr and imgs_arr, each holding an
        // appraise and additional_evaluation pair; reviewMark defaults to 5.
        return o("headImg", u.get("headImg"), "nickname", u.get("nickname"), "reviewMark", n(c, "reviewMark", 5), "skuName", s(c, "skuName"),
                full ? "reviewContent" : "reviewContent_arr", text, full ? "reviewDate" : "reviewDate_arr", date, full ? "imgs" : "imgs_arr", imgs);
    }

    /**
     * A points item uses its goods id as both id and point_id.
     */
    private static JsonObject pointGoods(JsonObject g) {
        return o("id", n(g, "id", 0), "point_id", n(g, "id", 0), "productName", s(g, "productName"), "productImg", s(g, "productImg"), "point", s(g, "point"));
    }

    /**
     * discount is the sale price in tenths of the market price with one decimal, e.g. 79 / 100 *
     * 10 gives "7.9"; Locale.ROOT keeps the decimal point a dot. end_time is the end of the
     * current day taken from now().
     */
    private static JsonObject discountView(JsonObject g) {
        JsonObject v = brief(g);
        v.addProperty("discountPrice", money(d(g, "salePrice")));
        v.addProperty("discount", String.format(java.util.Locale.ROOT, "%.1f", d(g, "salePrice") / d(g, "marketPrice") * 10));
        v.addProperty("end_time", now().substring(0, 10) + " 23:59:59");
        return v;
    }

    /**
     * Works on a deep copy so the seed coupon stays unchanged. With the user's own entry, id
     * becomes that entry's id and bonus_status is 1 when used, else 2 once end_time is before now,
     * else 0; bonus_receive is 1 when the caller holds any entry with the same bonus_id, and 0
     * when logged out.
     */
    private static JsonObject couponView(JsonObject c, JsonObject mine, Q q) {
        JsonObject v = c.deepCopy();
        if (mine != null) {
            v.addProperty("id", n(mine, "id", 0));
            v.addProperty("bonus_status", n(mine, "bonus_status", 0) == 1 ? 1 : s(c, "end_time").compareTo(now()) < 0 ? 2 : 0);
        }
        v.addProperty("bonus_receive", q.u != null && find(arr(q.u, "coupons"), x -> n(x, "bonus_id", 0) == n(c, "bonus_id", 0)) != null ? 1 : 0);
        JsonObject g = goods(n(c, "productId", 0));
        if (g != null) {
            v.addProperty("productName", s(g, "productName"));
            v.addProperty("productImg", s(g, "productImg"));
            v.addProperty("salePrice", money(d(g, "salePrice")));
        }
        return v;
    }

    /**
     * The seed coupon with this bonus_id, or null.
     */
    private static JsonObject coupon(int bonusId) {
        return find(db().getAsJsonArray("coupons"), c -> n(c, "bonus_id", 0) == bonusId);
    }

    /** The user's unused, unexpired coupons usable for an order of these [skuId, qty] pairs. */
    private static List<JsonObject> usableCoupons(Q q, JsonArray pairs) {
        double total = 0;
        List<Integer> products = new ArrayList<>();
        for (JsonElement e : pairs) {
            JsonObject[] gk = sku(e.getAsJsonArray().get(0).getAsInt());
            total += d(gk[1], "salePrice") * e.getAsJsonArray().get(1).getAsInt();
            products.add(n(gk[0], "id", 0));
        }
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject mine : list(arr(q.u, "coupons"))) {
            JsonObject v = couponView(coupon(n(mine, "bonus_id", 0)), mine, q);
            if (n(v, "bonus_status", 0) == 0 && d(v, "min_goods_amount") <= total + 0.001
                    && (n(v, "goods_type", 0) == 0 || products.contains(n(v, "productId", 0)))) l.add(v);
        }
        return l;
    }

    private static void shop() {
        on("shop/HomePage/getAdList", false, q -> {
            // no type (the home banner): List<BannerBean> of the "index" slot; a type: {type: [urls]} (BannerListBean)
            String type = s(q.p, "type");
            // A slot the seed lacks gives an empty list rather than an error.
            JsonArray urls = cfg("banners").has(type.isEmpty() ? "index" : type) ? cfg("banners").getAsJsonArray(type.isEmpty() ? "index" : type) : new JsonArray();
            if (!type.isEmpty()) return o(type, urls);
            JsonArray list = new JsonArray();
            for (JsonElement u : urls) list.add(o("path", u));
            return list;
        });
        // Collects, across all top categories, the sub-categories flagged recommend = 1, keeping
        // only cate_id, cateName and icon.
        on("shop/HomePage/getRecommeCategory", false, q -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : list(db().getAsJsonArray("categories")))
                for (JsonObject sc : list(c.getAsJsonArray("sub_cate"))) if (n(sc, "recommend", 0) == 1) a.add(copy(sc, "cate_id", "cateName", "icon"));
            return a;
        });
        // Without id (or with 0) it lists the top categories, whose name appears as both cateName
        // and name; with an id it lists that category's sub-categories, whose id is their cate_id.
        on("shop/HomePage/getGoodsTypeList", false, q -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : list(db().getAsJsonArray("categories"))) {
                if (n(q.p, "id", 0) == 0) a.add(o("id", n(c, "id", 0), "cateName", s(c, "cateName"), "name", s(c, "cateName")));
                else if (n(c, "id", 0) == n(q.p, "id", 0))
                    for (JsonObject sc : list(c.getAsJsonArray("sub_cate"))) a.add(o("id", n(sc, "cate_id", 0), "cate_id", n(sc, "cate_id", 0), "cateName", s(sc, "cateName")));
            }
            return a;
        });
        // Points goods (productType 5) are left out. Integer division lets a top category id match
        // its sub-categories: id 3 matches cate_id 305 since 305 / 100 = 3, while 305 matches it
        // exactly; id 0 keeps all.
        on("shop/HomePage/getRecommeGoods", false, q -> page(listedGoods(g -> n(g, "productType", 1) != 5
                && (n(q.p, "id", 0) == 0 || n(g, "cate_id", 0) / 100 == n(q.p, "id", 0) || n(g, "cate_id", 0) == n(q.p, "id", 0))), q));
        on("shop/homepage/getHotGoods", false, q -> {
            List<JsonObject> l = listedGoods(g -> n(g, "productType", 1) != 5);
            // List.sort is stable, so goods with equal saleCounts keep seed order.
            l.sort(Comparator.comparing((JsonObject g) -> n(g, "saleCounts", 0)).reversed());
            return page(l, q);
        });
        // Pack goods (productType 6) come back as a plain array, without paging.
        on("shop/homepage/getPackGoods", false, q -> ja(listedGoods(g -> n(g, "productType", 1) == 6)));
        on("shop/HomePage/getPointGoods|shop/PointGoods/index", false, q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : list(db().getAsJsonArray("goods"))) if (listed(g) && n(g, "productType", 1) == 5) l.add(pointGoods(g));
            // Adds the caller's points beside the page, or null when logged out.
            return page(l, q, "points", q.u == null ? null : s(q.u, "points"));
        });
        on("shop/homepage/openWindow", false, q -> o("status", 0));
        on("shop/WheelOfFortune/wheelStatus", false, q -> o("status", 0));
        on("shop/homepage/getAvtivityImg|shop/members/activeList", false, q -> db().get("activities"));
        // Goods of productType 1 sharing the activity's label_id; an unknown activity id filters
        // by type only.
        on("shop/members/activeInfo", false, q -> {
            JsonObject act = find(db().getAsJsonArray("activities"), a -> n(a, "id", 0) == n(q.p, "id", 0));
            return page(listedGoods(g -> n(g, "productType", 1) == 1 && (act == null || n(g, "label_id", 0) == n(act, "label_id", 0))), q);
        });
        // Only type-1 goods actually marked down, with marketPrice above salePrice, appear, each
        // in discountView form.
        on("shop/TimeLimitedDiscount|shop/limitdiscount/getAll", false, q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : list(db().getAsJsonArray("goods")))
                if (listed(g) && n(g, "productType", 1) == 1 && d(g, "marketPrice") > d(g, "salePrice")) l.add(discountView(g));
            return page(l, q);
        });
        // Bargaining has no data here: the list is an empty page and both actions are refused with
        // the no-activity message.
        on("shop/ShopMembersBargain/index", true, q -> page(new ArrayList<>(), q));
        on("shop/ShopMembersBargain/helpBargain|shop/ShopMembersBargain/save", true, q -> {
            throw fail("当前没有砍价活动");
        });
        on("shop/Classification", false, q -> db().get("categories"));
        on("shop/HomePage/searchQuery", false, q -> {
            // type 3 reads the cate parameter and then needs an exact cate_id match; any other
            // type, 4 when absent, reads keyword and goes through matches().
            String key = s(q.p, n(q.p, "type", 4) == 3 ? "cate" : "keyword").trim();
            // LinkedHashMaps keyed by id keep each brand, category and label once, in the order
            // the matching goods are met; a brand or label id without a seed entry maps to null.
            Map<String, JsonObject> brands = new LinkedHashMap<>(), cates = new LinkedHashMap<>(), labels = new LinkedHashMap<>();
            for (JsonObject g : list(db().getAsJsonArray("goods"))) {
                if (!listed(g) || !(n(q.p, "type", 4) == 3 ? s(g, "cate_id").equals(key) : matches(g, key))) continue;
                brands.put(s(g, "brand_id"), find(db().getAsJsonArray("brands"), b -> n(b, "id", 0) == n(g, "brand_id", 0)));
                labels.put(s(g, "label_id"), find(db().getAsJsonArray("labels"), b -> n(b, "label_id", 0) == n(g, "label_id", 0)));
                for (JsonObject c : list(db().getAsJsonArray("categories")))
                    for (JsonObject sc : list(c.getAsJsonArray("sub_cate"))) if (n(sc, "cate_id", 0) == n(g, "cate_id", 0)) cates.put(s(g, "cate_id"), copy(sc, "cate_id", "cateName"));
            }
            return o("brand", ja(new ArrayList<>(brands.values())), "cateName", ja(new ArrayList<>(cates.values())), "label", ja(new ArrayList<>(labels.values())));
        });
        on("shop/HomePage/searchData", false, q -> {
            Set<String> brand = ids(s(q.p, "brand_id")), label = ids(s(q.p, "label_id")), cate = ids(s(q.p, "cate_id"));
            String key = s(q.p, "content").trim();
            // Empty price bounds fall back to 0 and 1e12, so a missing bound does not filter.
            double lo = s(q.p, "minimum_price").isEmpty() ? 0 : d(q.p, "minimum_price"), hi = s(q.p, "highest_price").isEmpty() ? 1e12 : d(q.p, "highest_price");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : list(db().getAsJsonArray("goods")))
                if (listed(g) && matches(g, key) && (brand.isEmpty() || brand.contains(s(g, "brand_id"))) && (label.isEmpty() || label.contains(s(g, "label_id")))
                        && (cate.isEmpty() || cate.contains(s(g, "cate_id"))) && d(g, "salePrice") >= lo && d(g, "salePrice") <= hi) l.add(brief(g));
            // Any saleCounts parameter sorts by sales descending and wins over price; price=1
            // sorts by price ascending, any other price value descending; with neither, seed order
            // stays.
            if (q.p.has("saleCounts")) l.sort(Comparator.comparing((JsonObject g) -> n(g, "saleCounts", 0)).reversed());
            else if (q.p.has("price")) l.sort(n(q.p, "price", 1) == 1 ? Comparator.comparing((JsonObject g) -> d(g, "salePrice"))
                    : Comparator.comparing((JsonObject g) -> d(g, "salePrice")).reversed());
            return page(l, q);
        });
        on("shop/GoodsProducts/goodsSpu", false, q -> {
            JsonObject g = goods(n(q.p, "productId", 0));
            need(g != null, "商品不存在");
            need(listed(g), "商品已下架");
            // A deep copy, so the default flag and the counts below go into the response only, not
            // into the seed.
            JsonObject v = g.deepCopy();
            // the first SKU is the default one the SKU dialog starts from, unless the seed names another
            if (find(arr(v, "sku"), k -> k.has("isDefault")) == null && arr(v, "sku").size() > 0) arr(v, "sku").get(0).getAsJsonObject().addProperty("isDefault", true);
            // The cart badge counts quantities, not lines: two lines of 2 and 3 give 5.
            int cart = 0;
            if (q.u != null) for (JsonObject line : list(arr(q.u, "cart"))) cart += n(line, "quantity", 0);
            v.addProperty("shopping_cart", cart);
            v.addProperty("collection", q.u != null && contains(arr(q.u, "favourites"), new JsonPrimitive(n(g, "id", 0))) ? 1 : 0);
            // Counts cover all of the product's comments, newest first; figure holds those with
            // images and append those with an appended review, and each list below shows only its
            // first two.
            List<JsonObject> all = comments(n(g, "id", 0)), figure = new ArrayList<>(), append = new ArrayList<>();
            for (JsonObject c : all) {
                if (arr(c, "imgs").size() > 0) figure.add(commentView(c, false));
                if (c.has("append")) append.add(commentView(c, false));
            }
            List<JsonObject> newest = new ArrayList<>();
            for (JsonObject c : all) newest.add(commentView(c, false));
            v.addProperty("total_comment", all.size());
            v.addProperty("total", all.size());
            v.addProperty("baby_evaluation", all.size());
            v.addProperty("figure_total", figure.size());
            v.addProperty("append_total", append.size());
            v.addProperty("video_total", 0);
            v.add("newest", ja(newest.subList(0, Math.min(2, newest.size()))));
            v.add("figure", ja(figure.subList(0, Math.min(2, figure.size()))));
            v.add("append", ja(append.subList(0, Math.min(2, append.size()))));
            // When the request names a team, its end time and the product's team type matching
            // that team's teamId are added.
            JsonObject t = team(s(q.p, "teamOrderId"));
            if (t != null) {
                v.add("teamOrderInfo", o("end_time", s(t, "end_time")));
                v.add("select_team", find(arr(g, "team"), x -> n(x, "id", 0) == n(t, "teamId", 0)));
            }
            return v;
        });
        on("shop/GoodsProducts/pickOfTheWeek", false, q -> {
            JsonObject g = goods(n(q.p, "productId", 0));
            // Candidates are listed type-1 goods other than this one; when the product exists, the
            // stable sort moves those in its cate_id to the front, looking each candidate's goods
            // up again by id, and at most six are returned.
            List<JsonObject> l = listedGoods(x -> n(x, "productType", 1) == 1 && n(x, "id", 0) != n(q.p, "productId", 0));
            if (g != null) l.sort(Comparator.comparing((JsonObject x) -> n(goods(n(x, "id", 0)), "cate_id", 0) == n(g, "cate_id", 0) ? 0 : 1));
            return o("guess_you_like_it", ja(l.subList(0, Math.min(6, l.size()))));
        });
        on("shop/GoodsProducts/getGoodsComment", false, q -> {
            List<JsonObject> all = comments(n(q.p, "productId", 0)), l = new ArrayList<>();
            // comment_type 2 (the default) keeps all, 0 those with images, 1 those with an append;
            // && binds before ||, so the test reads as three separate cases. The unread counts
            // cover every comment whatever the filter.
            int type = n(q.p, "comment_type", 2), withImg = 0, withAppend = 0;
            for (JsonObject c : all) {
                boolean img = arr(c, "imgs").size() > 0, ap = c.has("append");
                if (img) withImg++;
                if (ap) withAppend++;
                if (type == 2 || type == 0 && img || type == 1 && ap) l.add(commentView(c, true));
            }
            return page(l, q, "unread", o("new", all.size(), "img", withImg, "append", withAppend));
        });
        on("shop/GoodsProducts/getGoodsTeam|shop/GoodsProducts/teamList", false, q -> {
            List<JsonObject> l = new ArrayList<>();
            // With productId only that product's open teams come back and the quota, explanation
            // and rule extras are null; without it every open team is listed with those extras.
            boolean one = q.p.has("productId");
            for (JsonObject t : list(db().getAsJsonArray("openTeams")))
                if (teamOpen(t) && (!one || n(t, "productId", 0) == n(q.p, "productId", 0))) l.add(teamView(t));
            return page(l, q, "surplus_number", one ? null : quota(q), "team_explain", one ? null : s(db(), "teamExplain"), "rule", one ? null : s(db(), "teamRule"));
        });
        on("shop/goodsproducts/teamGoods", false, q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : list(db().getAsJsonArray("goods")))
                if (listed(g) && n(g, "productType", 1) == 3) {
                    // Each team product is offered through its first team type, whose
                    // captain_money fills both captain_money and lose_money.
                    JsonObject type = list(arr(g, "team")).get(0), v = brief(g);
                    v.addProperty("productId", n(g, "id", 0));
                    v.addProperty("salePrice", money(d(g, "salePrice")));
                    v.addProperty("captain_money", s(type, "captain_money"));
                    v.addProperty("lose_money", s(type, "captain_money"));
                    // no team yet: the detail screen then starts one (teamId 0), the user picks its type there
                    v.addProperty("teamId", 0);
                    v.addProperty("teamOrderId", "");
                    v.add("guarantee", guarantees(g));
                    l.add(v);
                }
            return page(l, q, "surplus_number", quota(q), "team_explain", s(db(), "teamExplain"), "rule", s(db(), "teamRule"));
        });
        on("shop/GoodsProducts/teamInfo", false, q -> {
            JsonObject t = team(s(q.p, "teamOrderId"));
            need(t != null, "拼团不存在");
            List<JsonObject> members = new ArrayList<>();
            // Each member gets the status of their order in this team, 9 when none is found, and
            // isCaptain 1 when they are the team's userId.
            for (JsonElement m : arr(t, "members")) {
                JsonObject b = userBrief(m.getAsInt());
                JsonObject ord = find(db().getAsJsonArray("orders"), x -> s(x, "teamOrderId").equals(s(t, "teamOrderId")) && n(x, "userId", 0) == m.getAsInt());
                b.addProperty("orderStatus", ord == null ? 9 : n(ord, "status", 9));
                b.addProperty("isCaptain", m.getAsInt() == n(t, "userId", 0) ? 1 : 0);
                members.add(b);
            }
            // The limit parameter is overwritten with 100 before page() reads q, whatever the
            // client sent.
            q.p.addProperty("limit", 100);
            return page(members, q, "total_number", n(t, "join_num", 0), "end_time", s(t, "end_time"), "group_number", n(t, "count", 0));
        });
        on("shop/GroupBuy", false, q -> {
            // Team types from every product, keyed by id: a later product reusing an id replaces
            // the value but keeps the first position, as LinkedHashMap does; join_num 3 yields the
            // name 3人团 (3-person team).
            Map<String, JsonObject> types = new LinkedHashMap<>();
            for (JsonObject g : list(db().getAsJsonArray("goods")))
                for (JsonObject t : list(arr(g, "team"))) types.put(s(t, "id"), o("id", n(t, "id", 0), "name", n(t, "join_num", 0) + "人团", "group_name", n(t, "join_num", 0) + "人团"));
            return ja(new ArrayList<>(types.values()));
        });
        on("shop/GroupBuy/getInfo", false, q -> {
            List<JsonObject> l = new ArrayList<>();
            // group_id 0 or absent lists all open teams, otherwise only those of that team type.
            for (JsonObject t : list(db().getAsJsonArray("openTeams")))
                if (teamOpen(t) && (n(q.p, "group_id", 0) == 0 || n(t, "teamId", 0) == n(q.p, "group_id", 0))) l.add(teamView(t));
            return page(l, q);
        });
        on("shop/MembersBonus/bonusCategoryList", false, q -> db().get("couponCategories"));
        on("shop/MembersBonus/bonusCenter", false, q -> {
            List<JsonObject> l = new ArrayList<>();
            // The category defaults to each coupon's own category_id, so without category_id every
            // category passes; only coupons whose end_time is after now are offered.
            for (JsonObject c : list(db().getAsJsonArray("coupons")))
                if (n(c, "category_id", 0) == n(q.p, "category_id", n(c, "category_id", 0)) && s(c, "end_time").compareTo(now()) > 0) l.add(couponView(c, null, q));
            return slice(l, q);
        });
        on("shop/MembersBonus/index", true, q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject mine : list(arr(q.u, "coupons"))) {
                JsonObject v = couponView(coupon(n(mine, "bonus_id", 0)), mine, q);
                // type selects by computed status: 0 unused, 1 used, 2 expired; a missing type
                // gives 0.
                if (n(v, "bonus_status", 0) == n(q.p, "type", 0)) l.add(v);
            }
            return slice(l, q);
        });
        // Checks in order that the coupon exists and is unexpired, that the caller holds none of
        // it, and that send_number is below bonus_number; then send_number rises by one and the
        // caller gets an unused entry with its own coupon id, separate from bonus_id.
        on("shop/MembersBonus/save", true, q -> {
            JsonObject c = coupon(n(q.p, "bonus_id", 0));
            need(c != null && s(c, "end_time").compareTo(now()) > 0, "优惠券不存在或已过期");
            need(find(arr(q.u, "coupons"), x -> n(x, "bonus_id", 0) == n(c, "bonus_id", 0)) == null, "您已领取过该优惠券");
            need(n(c, "send_number", 0) < n(c, "bonus_number", 0), "优惠券已领完");
            c.addProperty("send_number", n(c, "send_number", 0) + 1);
            arr(q.u, "coupons").add(o("id", next("coupon"), "bonus_id", n(c, "bonus_id", 0), "bonus_status", 0));
            return null;
        });
        // Moves the first unused entry of this bonus_id, same object and id, from the caller's
        // coupons to the active user with the given phone; send_number is not touched, so the gift
        // is not a new claim.
        on("shop/membersbonus/send", true, q -> {
            JsonObject mine = find(arr(q.u, "coupons"), x -> n(x, "bonus_id", 0) == n(q.p, "bonus_id", 0)
                    && n(couponView(coupon(n(x, "bonus_id", 0)), x, q), "bonus_status", 0) == 0);
            need(mine != null, "没有可转赠的优惠券");
            String phone = phone(q, "phone");
            JsonObject to = find(users(), x -> s(x, "phone").equals(phone) && n(x, "disabled", 0) == 0);
            need(to != null, "该手机号未注册");
            need(to != q.u, "不能转赠给自己");
            arr(q.u, "coupons").remove(mine);
            arr(to, "coupons").add(mine);
            return null;
        });
        // Offers unexpired coupons valid for any product (goods_type 0) or for this productId.
        on("shop/GoodsProducts/getProductBonus", false, q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : list(db().getAsJsonArray("coupons")))
                if ((n(c, "goods_type", 0) == 0 || n(c, "productId", 0) == n(q.p, "productId", 0)) && s(c, "end_time").compareTo(now()) > 0) l.add(couponView(c, null, q));
            return ja(l);
        });
        on("shop/ConfirmationOfOrder/getBonus", true, q -> ja(usableCoupons(q, pairs(q))));
        on("shop/ranking/index", false, q -> {
            // Boards are stored under "type-mode", so type 2 mode 1 reads ranking["2-1"]; both
            // default to 1.
            JsonArray src = cfg("ranking").getAsJsonArray(n(q.p, "type", 1) + "-" + n(q.p, "mode", 1));
            need(src != null, "排行榜不存在");
            List<JsonObject> l = new ArrayList<>();
            int self = 0;
            for (JsonObject r : list(src)) {
                JsonObject v = copy(r, "nickname", "headImg", "value");
                // Rows tied to a user show that user's current nickname and avatar; rank is the
                // 1-based position in seed order, and self is the caller's rank, or 0 when the
                // caller has no row.
                JsonObject u = n(r, "userId", 0) == 0 ? null : user(n(r, "userId", 0));
                if (u != null) v = o("nickname", s(u, "nickname"), "headImg", s(u, "headImg"), "value", s(r, "value"));
                v.addProperty("rank", l.size() + 1);
                if (n(r, "userId", 0) != 0 && n(r, "userId", 0) == uid(q)) self = l.size() + 1;
                l.add(v);
            }
            return page(l, q, "self", self);
        });
    }

    private static boolean matches(JsonObject g, String key) {
        // An empty key matches every product.
        if (key.isEmpty()) return true;
        String k = key.toLowerCase(java.util.Locale.ROOT);
        // The product name is compared case-insensitively under Locale.ROOT; the category and
        // brand names below use the untouched key with plain contains, so they are case-sensitive.
        if (s(g, "productName").toLowerCase(java.util.Locale.ROOT).contains(k)) return true;
        for (JsonObject c : list(db().getAsJsonArray("categories")))
            for (JsonObject sc : list(c.getAsJsonArray("sub_cate")))
                if (n(sc, "cate_id", 0) == n(g, "cate_id", 0) && (s(sc, "cateName").contains(key) || s(c, "cateName").contains(key))) return true;
        JsonObject b = find(db().getAsJsonArray("brands"), x -> n(x, "id", 0) == n(g, "brand_id", 0));
        return b != null && s(b, "brandName").contains(key);
    }

    /** How many more teams the caller may start today. */
    private static int quota(Q q) {
        int started = 0;
        // Counts the caller's captain orders whose createDate starts with today's date from now();
        // the quota defaults to 3, so two started today leave 1, and the result stays at 0 or
        // above; logged out, nothing is subtracted.
        if (q.u != null) for (JsonObject x : myOrders(q)) if (n(x, "isCaptain", 0) == 1 && s(x, "createDate").startsWith(now().substring(0, 10))) started++;
        return Math.max(0, n(db(), "teamQuota", 3) - started);
    }

    // ------------------------------------------------------------------------------------------- cart, orders, pay, after-sale

    private static JsonArray pairs(Q q) {
        // skuAndNum is a JSON array of [skuId, quantity] pairs such as [[101,2],[205,1]]; an empty
        // value becomes [] and is refused as no goods chosen, while malformed JSON makes Gson
        // throw before that check.
        JsonArray a = JsonParser.parseString(s(q.p, "skuAndNum").isEmpty() ? "[]" : s(q.p, "skuAndNum")).getAsJsonArray();
        need(a.size() > 0, "请选择商品");
        return a;
    }

    private static JsonObject address(Q q) {
        int id = n(q.p, "addressId", 0);
        // An explicit addressId must be one of the caller's; without it the default address is
        // used, else the first one, and having none is refused.
        JsonObject a = id != 0 ? find(arr(q.u, "addresses"), x -> n(x, "id", 0) == id) : find(arr(q.u, "addresses"), x -> n(x, "is_default", 0) == 1);
        if (a == null && id == 0 && arr(q.u, "addresses").size() > 0) a = list(arr(q.u, "addresses")).get(0);
        need(a != null, "请先添加收货地址");
        return a;
    }

    /**
     * Shipping is free when any item is a points product or the goods total reaches 99, otherwise
     * 8: a total of 60 pays 8, 120 pays 0.
     */
    private static double freight(JsonArray pairs) {
        double total = 0;
        boolean points = false;
        for (JsonElement e : pairs) {
            JsonObject[] gk = sku(e.getAsJsonArray().get(0).getAsInt());
            total += d(gk[1], "salePrice") * e.getAsJsonArray().get(1).getAsInt();
            points |= n(gk[0], "productType", 1) == 5;
        }
        return points || total >= 99 ? 0 : 8;
    }

    /**
     * sign 1 takes the ordered quantities off both the SKU's and the product's stock, -1 puts them
     * back on cancel; stock is cast to int before subtracting.
     */
    private static void stock(JsonObject ord, int sign) {
        for (JsonElement e : arr(ord, "items")) {
            JsonObject[] gk = sku(e.getAsJsonArray().get(0).getAsInt());
            int qty = e.getAsJsonArray().get(1).getAsInt() * sign;
            gk[1].addProperty("stock", (int) d(gk[1], "stock") - qty);
            gk[0].addProperty("stock", (int) d(gk[0], "stock") - qty);
        }
    }

    /**
     * Team orders (refundOrderType 4) wait at status 9, others go to 2; each item's quantity is
     * added to its product's saleCounts.
     */
    private static void markPaid(JsonObject ord, int payType) {
        ord.addProperty("payType", payType);
        ord.addProperty("payDate", now());
        boolean team = n(ord, "refundOrderType", 0) == 4;
        ord.addProperty("status", team ? 9 : 2);
        for (JsonElement e : arr(ord, "items")) {
            JsonObject g = sku(e.getAsJsonArray().get(0).getAsInt())[0];
            g.addProperty("saleCounts", n(g, "saleCounts", 0) + e.getAsJsonArray().get(1).getAsInt());
        }
        JsonObject t = team(s(ord, "teamOrderId"));
        // A payer joins the team once: their userId is added and count raised. When count reaches
        // join_num, every status-9 order of the team, the captain's and this one included, becomes
        // 2 with group_success 1; with join_num 3 the third payment completes all three.
        if (team && t != null && !contains(arr(t, "members"), ord.get("userId"))) {
            arr(t, "members").add(ord.get("userId"));
            t.addProperty("count", n(t, "count", 0) + 1);
            if (n(t, "count", 0) >= n(t, "join_num", 0))
                for (JsonObject x : filter(db().getAsJsonArray("orders"), x -> s(x, "teamOrderId").equals(s(t, "teamOrderId")) && n(x, "status", 0) == 9)) {
                    x.addProperty("status", 2);
                    x.addProperty("group_success", 1);
                }
        }
    }

    /**
     * Parses the yyyy-MM-dd HH:mm:ss form; an unparsable value falls back to the current time.
     */
    private static long ms(String time) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).parse(time).getTime();
        } catch (java.text.ParseException e) {
            return System.currentTimeMillis();
        }
    }

    /**
     * kv holds label and value in turn, so ("物流公司", name, "物流单号", number) becomes [["物流公司", name],
     * ["物流单号", number]]; the entry is stamped with now() and u's nickname and avatar, and the
     * request's newTime moves to now as well.
     */
    private static void history(JsonObject r, JsonObject u, String title, String... kv) {
        JsonArray content = new JsonArray();
        for (int i = 0; i < kv.length; i += 2) content.add(ja(Arrays.asList(kv[i], kv[i + 1])));
        arr(r, "history").add(o("title", title, "createDate", now(), "content", content, "imgs", new JsonArray(),
                "personInfo", copy(u, "nickname", "headImg")));
        r.addProperty("newTime", now());
    }

    private static JsonObject refundOf(JsonObject ord, int productId) {
        JsonObject found = null;
        // Maps each request's itemId, a SKU id, to its product; when several requests belong to
        // the product, the last in the list is used.
        for (JsonObject r : list(arr(ord, "refunds"))) if (n(sku(n(r, "itemId", 0))[0], "id", 0) == productId) found = r;
        need(found != null, "售后申请不存在");
        return found;
    }

    private static void orders() {
        // Lines are split by skuView's is_effective flag; type 1 (the default) returns the valid
        // lines paged through slice, any other type the invalid ones unpaged, and both counts come
        // back either way.
        on("shop/ShoppingCart", true, q -> {
            List<JsonObject> valid = new ArrayList<>(), invalid = new ArrayList<>();
            for (JsonObject line : list(arr(q.u, "cart"))) {
                JsonObject[] gk = sku(n(line, "skuId", 0));
                JsonObject v = skuView(gk[0], gk[1], n(line, "id", 0), n(line, "quantity", 1));
                (n(v, "is_effective", 0) == 1 ? valid : invalid).add(v);
            }
            boolean upper = n(q.p, "type", 1) == 1;
            return o("upper_shelf", upper ? slice(valid, q) : null, "upper_shelf_count", valid.size(),
                    "lower_shelf", upper ? null : ja(invalid), "lower_shelf_count", invalid.size());
        });
        on("shop/MembersCart/addToCart", true, q -> {
            JsonObject[] gk = sku(n(q.p, "skuId", 0));
            int qty = n(q.p, "quantity", 1);
            // productId defaults to the SKU's own product id, so this check only bites when the
            // client sends a different one.
            need(n(gk[0], "id", 0) == n(q.p, "productId", n(gk[0], "id", 0)), "商品规格不存在");
            need(listed(gk[0]), "商品已下架");
            need(n(gk[0], "productType", 1) != 5, "积分商品请直接兑换");
            need(qty >= 1, "请选择数量");
            JsonObject line = find(arr(q.u, "cart"), x -> n(x, "skuId", 0) == n(gk[1], "id", 0));
            // Stock is checked against the quantity already in the cart plus the new one: 3 in the
            // cart plus 2 against stock 4 is refused. A SKU already in the cart adds to its line
            // instead of making a second line.
            int total = qty + (line == null ? 0 : n(line, "quantity", 0));
            need(total <= d(gk[1], "stock"), "库存不足");
            if (line == null) arr(q.u, "cart").add(o("id", next("cart"), "skuId", n(gk[1], "id", 0), "quantity", total));
            else line.addProperty("quantity", total);
            int count = 0;
            for (JsonObject x : list(arr(q.u, "cart"))) count += n(x, "quantity", 0);
            // Returns the cart's total quantity for the badge.
            return o("shopping_cart", count);
        });
        on("shop/ShoppingCart/shoppingCartSettings", true, q -> {
            Set<String> lines = ids(s(q.p, "id"));
            need(!lines.isEmpty(), "请选择商品");
            // quantity_adjusted changes the first line among the given ids, within 1 to stock;
            // empty_delete_baby removes every listed line; any other type is refused.
            if (s(q.p, "type").equals("quantity_adjusted")) {
                JsonObject line = find(arr(q.u, "cart"), x -> lines.contains(s(x, "id")));
                need(line != null, "购物车商品不存在");
                int qty = n(q.p, "quantity", 1);
                need(qty >= 1, "数量不能小于1");
                need(qty <= d(sku(n(line, "skuId", 0))[1], "stock"), "库存不足");
                line.addProperty("quantity", qty);
            } else if (s(q.p, "type").equals("empty_delete_baby")) {
                for (JsonObject x : list(arr(q.u, "cart"))) if (lines.contains(s(x, "id"))) arr(q.u, "cart").remove(x);
            } else throw fail("未知的操作");
            return null;
        });
        on("shop/Membersfarvirate/collectionCancel", true, q -> {
            // type 1 (the default) removes each product and adds it back as a number; any other
            // type only removes. Ids go through Integer.parseInt, so a non-numeric id throws
            // NumberFormatException.
            Set<String> products = ids(s(q.p, "productId"));
            need(!products.isEmpty(), "请选择商品");
            for (String id : products) {
                need(goods(Integer.parseInt(id)) != null, "商品不存在");
                remove(arr(q.u, "favourites"), new JsonPrimitive(id));
                if (n(q.p, "type", 1) == 1) arr(q.u, "favourites").add(Integer.parseInt(id));
            }
            return null;
        });
        on("shop/Membersfarvirate/goodsFarvirate", true, q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement id : arr(q.u, "favourites")) {
                JsonObject g = goods(id.getAsInt());
                // Each favourite is shown through its product's first SKU; type 1 keeps the
                // effective ones, any other type the rest.
                JsonObject v = skuView(g, list(g.getAsJsonArray("sku")).get(0), id.getAsInt(), 1);
                v.addProperty("salePrice", money(d(g, "salePrice")));
                if ((n(v, "is_effective", 0) == 1) == (n(q.p, "type", 1) == 1)) l.add(v);
            }
            return page(l, q, "quantity", l.size());
        });
        on("shop/Membersfarvirate/delGoods", true, q -> {
            for (String id : ids(s(q.p, "productId"))) remove(arr(q.u, "favourites"), new JsonPrimitive(id));
            return null;
        });
        on("shop/MembersAddress/memberAddressList", true, q -> page(list(arr(q.u, "addresses")), q));
        on("shop/ConfirmationOfOrder/freight", true, q -> money(freight(pairs(q))));
        on("shop/orders/generateOrder", true, q -> {
            JsonArray pairs = pairs(q);
            JsonObject a = address(q);
            double total = 0;
            int points = 0, type = 1;
            // Checks each line against listing and stock and sums money and points; type ends as
            // the last line's productType, which decides below whether the order is paid in
            // points.
            for (JsonElement e : pairs) {
                JsonObject[] gk = sku(e.getAsJsonArray().get(0).getAsInt());
                int qty = e.getAsJsonArray().get(1).getAsInt();
                need(listed(gk[0]), "商品已下架：" + s(gk[0], "productName"));
                need(qty >= 1 && qty <= d(gk[1], "stock"), "库存不足：" + s(gk[0], "productName"));
                total += d(gk[1], "salePrice") * qty;
                points += (int) d(gk[1], "point") * qty;
                type = n(gk[0], "productType", 1);
            }
            // Only points orders check the balance here; the points themselves are taken at
            // payment.
            if (type == 5) need(points <= n(q.u, "points", 0), "积分不足");
            double freight = freight(pairs), discount = 0;
            int couponId = n(q.p, "bonus_id", 0);
            // The coupon id is the caller's entry id, not bonus_id, and must be usable for these
            // very pairs; it is marked used now, and cancelling the order sets it back to unused.
            if (couponId != 0) {
                JsonObject c = null;
                for (JsonObject v : usableCoupons(q, pairs)) if (n(v, "id", 0) == couponId) c = v;
                need(c != null, "优惠券不可用");
                discount = d(c, "bonus_amount");
                find(arr(q.u, "coupons"), x -> n(x, "id", 0) == couponId).addProperty("bonus_status", 1);
            }
            // The first eight digits of now() (the date when now() starts year-first) followed by
            // the order counter padded to four digits, so counter 7 ends in 0007; past 9999 the
            // counter simply grows longer.
            String orderId = now().replaceAll("\\D", "").substring(0, 8) + String.format(java.util.Locale.ROOT, "%04d", next("order"));
            // payment is goods plus freight minus discount, rounded to cents and kept at 0 or
            // above: 59.7 + 8 - 10 gives 57.7. Points orders carry 0 in originTotal and payment.
            JsonObject ord = o("orderId", orderId, "userId", uid(q), "status", 1, "items", pairs, "payType", 0, "createDate", now(),
                    "leavimgMessage", s(q.p, "leavimgMessage"), "refundOrderType", 0, "productType", type, "points", points, "couponId", couponId,
                    "originTotal", type == 5 ? 0 : total, "shippingPrice", money(freight), "discountDenomination", discount > 0 ? money(discount) : "",
                    "payment", type == 5 ? 0 : Math.max(0, Math.round((total + freight - discount) * 100) / 100.0), "group_success", 0, "isCaptain", 0);
            for (String k : new String[]{"receiverName", "receiverPhone", "addrProvince", "addrCity", "addrArea", "addrDetail"}) ord.add(k, a.get(k));
            String teamOrderId = s(q.p, "teamOrderId");
            int teamId = n(q.p, "teamId", 0);
            // A teamOrderId other than empty or "0" joins an existing team, which must be open and
            // not yet include the caller; the order then waits unpaid like any other.
            if (!teamOrderId.isEmpty() && !teamOrderId.equals("0")) {
                JsonObject t = team(teamOrderId);
                need(t != null && teamOpen(t), "该团已结束");
                need(!contains(arr(t, "members"), new JsonPrimitive(uid(q))), "您已在该团中");
                ord.addProperty("refundOrderType", 4);
                ord.addProperty("teamOrderId", teamOrderId);
                ord.addProperty("teamId", n(t, "teamId", 0));
            } else if (teamId != 0) {
                // A teamId without a teamOrderId starts a new team for the first line's product:
                // the team type must exist and today's quota must be left, and its ticket_num, 1
                // by default, is taken from the caller's group_ticket.
                JsonObject g = sku(pairs.get(0).getAsJsonArray().get(0).getAsInt())[0];
                JsonObject kind = find(arr(g, "team"), x -> n(x, "id", 0) == teamId);
                need(kind != null, "团购类型不存在");
                need(quota(q) > 0, "今日发团次数已用完");
                addMoney(q.u, "group_ticket", -n(kind, "ticket_num", 1), 12, "拼团", "发起拼团 " + s(g, "productName"));
                String tid = "T" + next("team");
                // The new team expires 24 hours from now, with the caller as its first member and
                // count 1.
                db().getAsJsonArray("openTeams").add(o("teamOrderId", tid, "teamId", teamId, "productId", n(g, "id", 0), "userId", uid(q),
                        "join_num", n(kind, "join_num", 2), "count", 1, "lose_money", s(kind, "captain_money"),
                        "end_time", time(System.currentTimeMillis() + 86400000L), "members", ja(Arrays.asList(uid(q)))));
                // The captain's order counts as paid at once: status 9, payment 0, free shipping
                // and payDate now; orderPayment refuses anything but status 1, so markPaid later
                // flips it to 2 together with the joiners.
                for (Object[] kv : new Object[][]{{"refundOrderType", 4}, {"teamOrderId", tid}, {"teamId", teamId}, {"isCaptain", 1},
                        {"ticket_num", n(kind, "ticket_num", 1)}, {"status", 9}, {"payment", 0}, {"shippingPrice", "0.00"}, {"payDate", now()}})
                    ord.add((String) kv[0], j(kv[1]));
            }
            // Stock is reserved when the order is made, before payment.
            stock(ord, 1);
            db().getAsJsonArray("orders").add(ord);
            return orderView(ord);
        });
        on("shop/Orders/orderPayment", true, q -> {
            JsonObject ord = order(q, s(q.p, "id"));
            // Only unpaid orders (status 1) can be paid.
            need(n(ord, "status", 0) == 1, "订单状态已变更，请刷新");
            String way = s(q.p, "orderType");
            boolean team = n(ord, "refundOrderType", 0) == 4;
            JsonObject result = o("id", s(ord, "orderId"), "orderId", s(ord, "orderId"), "teamOrderId", team ? s(ord, "teamOrderId") : null);
            // These three ways need the pay password and paid(); points orders take their points,
            // interest payments take from interest (ledger type 3), the other two from balance
            // (type 1), then the order is marked paid with payType 1.
            if (way.equals("balance") || way.equals("group_balance") || way.equals("interest")) {
                checkPayPassword(q.u, s(q.p, "tradePassword"));
                // Refused with its own code "402" rather than through fail().
                if (!paid()) throw new Fail("402", "支付未完成，订单待付款");
                if (n(ord, "productType", 1) == 5) addMoney(q.u, "points", -n(ord, "points", 0), 0, null, null);
                else addMoney(q.u, way.equals("interest") ? "interest" : "balance", -d(ord, "payment"), way.equals("interest") ? 3 : 1, "消费", "订单消费 " + s(ord, "orderId"));
                markPaid(ord, 1);
                return result;
            }
            // WeChat and Alipay return the client payload; the order is marked paid (payType 2 or
            // 3) only when paid() holds, otherwise it stays at status 1.
            if (way.equals("wechatApp")) {
                if (paid()) markPaid(ord, 2);
                String nonce = Long.toHexString(System.nanoTime());
                // sign is the upper-case hex of the hashCode of orderId plus the nonce, which
                // changes with System.nanoTime().
                return o("appId", "wx0000000000000000", "partnerId", "1900000109", "prepayId", "wx" + s(ord, "orderId"), "packageValue", "Sign=WXPay",
                        "nonceStr", nonce, "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString((s(ord, "orderId") + nonce).hashCode()).toUpperCase());
            }
            if (way.equals("alipay")) {
                if (paid()) markPaid(ord, 3);
                return "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content=%7B%22out_trade_no%22%3A%22"
                        + s(ord, "orderId") + "%22%2C%22total_amount%22%3A%22" + money(d(ord, "payment")) + "%22%7D&sign=stand-in";
            }
            throw fail("不支持的支付方式");
        });
        on("shop/RechargePay", true, q -> {
            need(d(q.p, "amount") > 0, "请输入充值金额");
            if (!paid()) throw new Fail("402", "支付未完成");
            addMoney(q.u, "balance", d(q.p, "amount"), 1, "充值", "余额充值");
            return null;
        });
        on("shop/MembersOrders/memberOrderType", true, q -> {
            String type = s(q.p, "type");
            // Types 6 and 7 list after-sale requests instead of orders: 6 takes those at status 6
            // or 9 and above, 7 all others such as 5 (withdrawn); both newest first by createDate.
            if (type.equals("6") || type.equals("7")) {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject x : myOrders(q))
                    for (JsonObject r : list(arr(x, "refunds"))) {
                        int st = n(r, "status", 0);
                        if (type.equals("6") == (st == 6 || st >= 9)) l.add(refundView(x, r));
                    }
                l.sort(Comparator.comparing((JsonObject r) -> s(r, "createDate")).reversed());
                return slice(l, q);
            }
            // Group and normal orders are kept apart by refundOrderType 4; allOrder shows group
            // orders only once their team succeeded, and any other type is matched to the status
            // as a string, e.g. "3".
            boolean group = n(q.p, "refundOrderType", 0) == 4;
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : myOrders(q)) {
                if (group != (n(x, "refundOrderType", 0) == 4)) continue;
                boolean keep = type.equals("allOrder") ? !group || n(x, "group_success", 0) == 1 : s(x, "status").equals(type);
                if (keep) l.add(orderView(x));
            }
            return page(l, q);
        });
        on("shop/MembersOrders/orderDetails", true, q -> {
            JsonObject ord = order(q, s(q.p, "orderId"));
            // isRefund 1 returns the product's after-sale view instead of the order.
            return n(q.p, "isRefund", 0) == 1 ? refundView(ord, refundOf(ord, n(q.p, "productId", 0))) : orderView(ord);
        });
        on("shop/MembersOrders/cancleOrder", true, q -> {
            JsonObject ord = order(q, s(q.p, "orderId"));
            int st = n(ord, "status", 0);
            // type 2 deletes orders at status 4, 5 or 8; any other type cancels an unpaid order:
            // status 5, stock returned and the coupon entry set back to unused.
            if (n(q.p, "type", 0) == 2) {
                need(st == 4 || st == 5 || st == 8, "当前订单不能删除");
                db().getAsJsonArray("orders").remove(ord);
            } else {
                need(st == 1, "当前订单不能取消");
                ord.addProperty("status", 5);
                stock(ord, -1);
                JsonObject c = find(arr(q.u, "coupons"), x -> n(x, "id", 0) == n(ord, "couponId", 0));
                if (c != null) c.addProperty("bonus_status", 0);
            }
            return null;
        });
        on("shop/OrdersStatusExpress/confirmReceipt", true, q -> {
            JsonObject ord = order(q, s(q.p, "orderId"));
            // Only status 3 can move to 4; receiveDate and finishDate both become now.
            need(n(ord, "status", 0) == 3, "当前订单不能确认收货");
            ord.addProperty("status", 4);
            ord.addProperty("receiveDate", now());
            ord.addProperty("finishDate", now());
            return null;
        });
        on("shop/MembersOrders/orderExpress", true, q -> {
            JsonObject ord = order(q, s(q.p, "orderId"));
            need(ord.has("express"), "暂无物流信息");
            // The tracking lines are made up from shippingDate: pickup, 6 hours later at the hub,
            // 20 hours later out for delivery in the order's city, then a signed line once
            // receiveDate exists.
            long sent = ms(s(ord, "shippingDate"));
            String city = s(ord, "addrCity");
            List<JsonObject> lines = new ArrayList<>();
            lines.add(o("datetime", time(sent), "zone", "杭州市", "remark", "商家已发货，快件已揽收"));
            lines.add(o("datetime", time(sent + 6 * 3600000L), "zone", "杭州转运中心", "remark", "快件已到达杭州转运中心"));
            lines.add(o("datetime", time(sent + 20 * 3600000L), "zone", city, "remark", "快件正在派送中，派送员：王师傅 13700000000"));
            if (ord.has("receiveDate")) lines.add(o("datetime", s(ord, "receiveDate"), "zone", city, "remark", "已签收，签收人：本人"));
            JsonObject e = ord.getAsJsonObject("express");
            JsonObject at = copy(ord, "addrProvince", "addrCity", "addrArea", "addrDetail");
            at.addProperty("id", s(ord, "orderId"));
            return ja(Arrays.asList(o("company", s(e, "company"), "no", s(e, "no"), "order", at, "list", ja(lines))));
        });
        on("shop/MembersOrders/appraise", true, q -> {
            JsonObject ord = order(q, s(q.p, "orderId"));
            int skuId = n(q.p, "skuId", 0);
            boolean inOrder = false;
            for (JsonElement e : arr(ord, "items")) inOrder |= e.getAsJsonArray().get(0).getAsInt() == skuId;
            need(inOrder, "订单中没有该商品");
            // Blank review text is replaced by a fixed note that the user wrote no review.
            String text = s(q.p, "reviewContent").trim().isEmpty() ? "此用户没有填写评价。" : s(q.p, "reviewContent").trim();
            JsonArray imgs = ja(new ArrayList<>(ids(s(q.p, "imgs"))));
            // type 2 appends, once, to the existing comment on this SKU and order after the order
            // reached 8; otherwise a first review needs status 4, a SKU not yet evaluated and a
            // mark of at least 1, which is rounded to a whole star.
            if (n(q.p, "type", 1) == 2) {
                need(n(ord, "status", 0) == 8, "当前订单不能追加评价");
                JsonObject c = find(db().getAsJsonArray("comments"), x -> s(x, "orderId").equals(s(ord, "orderId")) && n(x, "skuId", 0) == skuId);
                need(c != null && !c.has("append"), "该商品不能追加评价");
                c.add("append", o("content", text, "date", now(), "imgs", imgs));
                return null;
            }
            need(n(ord, "status", 0) == 4, "当前订单不能评价");
            need(!contains(arr(ord, "evaluated"), new JsonPrimitive(skuId)), "该商品已评价");
            need(d(q.p, "reviewMark") >= 1, "星级未选择");
            JsonObject[] gk = sku(skuId);
            db().getAsJsonArray("comments").add(o("id", next("comment"), "productId", n(gk[0], "id", 0), "userId", uid(q), "orderId", s(ord, "orderId"),
                    "skuId", skuId, "skuName", s(gk[1], "skuName"), "reviewMark", (int) Math.round(d(q.p, "reviewMark")), "content", text, "date", now(), "imgs", imgs));
            arr(ord, "evaluated").add(skuId);
            // Once as many SKUs are evaluated as the order has lines, the order moves to 8, where
            // only appends are allowed.
            if (arr(ord, "evaluated").size() >= arr(ord, "items").size()) ord.addProperty("status", 8);
            return null;
        });
        on("shop/Upload/uploadFile", true, q -> {
            List<String> urls = store(q);
            need(!urls.isEmpty(), "请选择文件");
            return urls.get(0);
        });
        on("base/Upload/save|shop/Upload/save", true, q -> {
            List<JsonObject> l = new ArrayList<>();
            for (int i = 0; i < q.files.size(); i++) {
                // Each file is stored on its own through oneFile; a file whose third field starts
                // with video also gets a generated cover URL.
                boolean video = q.files.get(i)[2].startsWith("video");
                String url = storeOne(oneFile(q, i));
                l.add(o("path", url, "cover", video ? base() + "img/cover_" + next("upload") + ".png" : ""));
            }
            need(!l.isEmpty(), "请选择文件");
            return ja(l);
        });
        on("shop/MembersOrders/applyForRefund", true, q -> {
            JsonObject ord = order(q, s(q.p, "orderId"));
            int st = n(ord, "status", 0), item = n(q.p, "itemsId", 0);
            // After-sale needs status 2, 4 or 8 on an order that is not a group order, and the
            // item must be one of the order's SKUs.
            need((st == 2 || st == 4 || st == 8) && n(ord, "refundOrderType", 0) != 4, "当前订单不能申请售后");
            boolean inOrder = false;
            for (JsonElement e : arr(ord, "items")) inOrder |= e.getAsJsonArray().get(0).getAsInt() == item;
            need(inOrder, "订单中没有该商品");
            JsonObject old = refund(ord, item);
            // A product can have one live request: an earlier one at 5 or 8 is replaced, any other
            // status blocks a new one. A new request starts at 6 with refundno RF + orderId + item
            // id.
            need(old == null || n(old, "status", 0) == 5 || n(old, "status", 0) == 8, "该商品已在售后中");
            need(!s(q.p, "reason").trim().isEmpty(), "请选择退款原因");
            if (old != null) arr(ord, "refunds").remove(old);
            JsonObject r = o("id", next("refund"), "itemId", item, "refundway", n(q.p, "refundway", 2), "reason", s(q.p, "reason"), "desc", s(q.p, "desc"),
                    "imgs", ja(new ArrayList<>(ids(s(q.p, "imgs")))), "status", 6, "createDate", now(), "newTime", now(), "refundno", "RF" + s(ord, "orderId") + item);
            arr(ord, "refunds").add(r);
            normalise(ord);
            return refundView(ord, r);
        });
        on("shop/MembersOrders/refund_process", true, q -> {
            JsonObject ord = order(q, s(q.p, "orderId"));
            JsonObject r = find(arr(ord, "refunds"), x -> s(x, "id").equals(s(q.p, "refundId")));
            need(r != null, "售后申请不存在");
            List<JsonObject> l = list(arr(r, "history"));
            // history is appended oldest first, so it is reversed to show the newest step first.
            java.util.Collections.reverse(l);
            return ja(l);
        });
        on("shop/MembersOrders/refund_cancel", true, q -> {
            JsonObject r = refundOf(order(q, s(q.p, "orderId")), n(q.p, "productId", 0));
            // Withdrawing works from 6 or 9 and sets 5, logged in the history under the caller's
            // nickname.
            need(n(r, "status", 0) == 6 || n(r, "status", 0) == 9, "当前状态不能撤销");
            r.addProperty("status", 5);
            history(r, q.u, s(q.u, "nickname") + " 撤销了售后申请");
            return null;
        });
        on("shop/MembersOrders/refund_express", true, q -> {
            JsonObject r = refundOf(order(q, s(q.p, "orderId")), n(q.p, "productId", 0));
            // Return shipping can only be entered at 9; it moves to 10, sets refund_end_time seven
            // days ahead and logs company, number and note.
            need(n(r, "status", 0) == 9, "当前状态不能填写退货物流");
            need(!s(q.p, "expressName").trim().isEmpty(), "请输入物流公司");
            need(!s(q.p, "expressNum").trim().isEmpty(), "请输入物流单号");
            r.addProperty("status", 10);
            r.addProperty("refund_end_time", time(System.currentTimeMillis() + 7 * 86400000L));
            history(r, q.u, s(q.u, "nickname") + " 已退货", "物流公司", s(q.p, "expressName"), "物流单号", s(q.p, "expressNum"), "备注", s(q.p, "desc"));
            return null;
        });
        on("shop/PointGoods/exchageList", true, q -> {
            List<JsonObject> l = new ArrayList<>();
            // Points orders other than unpaid (1) or cancelled (5) give one row per line, with
            // points = SKU point × quantity.
            for (JsonObject x : myOrders(q))
                if (n(x, "productType", 1) == 5 && n(x, "status", 0) != 1 && n(x, "status", 0) != 5)
                    for (JsonElement e : arr(x, "items")) {
                        JsonObject[] gk = sku(e.getAsJsonArray().get(0).getAsInt());
                        l.add(o("productName", s(gk[0], "productName"), "skuName", s(gk[1], "skuName"), "imgPath", s(gk[1], "skuImg"),
                                "points", String.valueOf((int) d(gk[1], "point") * e.getAsJsonArray().get(1).getAsInt()), "createDate", s(x, "createDate")));
                    }
            return page(l, q);
        });
    }

    /**
     * A fresh Q holding only file i, so store() handles that one file.
     */
    private static Q oneFile(Q q, int i) {
        Q one = new Q();
        one.files.add(q.files.get(i));
        return one;
    }

    private static String storeOne(Q q) {
        return ShopServer.store(q).get(0);
    }

    // ------------------------------------------------------------------------------------------- account screens

    private static JsonObject card(Q q, int id) {
        JsonObject c = find(arr(q.u, "cards"), x -> n(x, "id", 0) == id);
        need(c != null, "银行卡不存在");
        return c;
    }

    /**
     * Deep-copies the seed task and overrides status with the caller's own entry in tasks when
     * there is one.
     */
    private static JsonObject taskState(Q q, JsonObject t) {
        JsonObject v = t.deepCopy();
        JsonObject mine = q.u.getAsJsonObject("tasks");
        if (mine != null && mine.has(s(t, "id"))) v.addProperty("status", n(mine, s(t, "id"), 0));
        return v;
    }

    /**
     * Compares the date part of now() with the start of last_sign.
     */
    private static boolean signedToday(Q q) {
        return s(q.u, "last_sign").startsWith(now().substring(0, 10));
    }

    private static void mine() {
        on("shop/MembersAddress/addOrSave", true, q -> {
            int type = n(q.p, "type", 1);
            // type 1 (the default) creates an address with a new id; any other type edits the
            // caller's address with this id. Only parameters present are copied, then the merged
            // result is checked.
            JsonObject a = type == 1 ? o("id", next("address")) : find(arr(q.u, "addresses"), x -> n(x, "id", 0) == n(q.p, "id", 0));
            need(a != null, "地址不存在");
            for (String k : new String[]{"receiverName", "receiverPhone", "zipCode", "addrDetail", "addrProvince", "addrCity", "addrArea", "addrProvinceId", "addrCityId", "addrAreaId"})
                if (q.p.has(k)) a.add(k, q.p.get(k));
            need(!s(a, "receiverName").trim().isEmpty(), "请输入收货人姓名");
            need(s(a, "receiverPhone").matches("1\\d{10}"), "请输入正确的手机号");
            need(!s(a, "addrProvince").isEmpty(), "请选择所在地区");
            need(!s(a, "addrDetail").trim().isEmpty(), "请输入详细地址");
            // The first address becomes default whatever the request says; making one default
            // clears the flag on all others first.
            boolean def = n(q.p, "default", 0) == 1 || arr(q.u, "addresses").size() == 0;
            if (def) for (JsonObject x : list(arr(q.u, "addresses"))) x.addProperty("is_default", 0);
            a.addProperty("is_default", def ? 1 : 0);
            if (type == 1) arr(q.u, "addresses").add(a);
            return a;
        });
        on("shop/MembersAddress/delAddress", true, q -> {
            JsonObject a = find(arr(q.u, "addresses"), x -> n(x, "id", 0) == n(q.p, "id", 0));
            need(a != null, "地址不存在");
            arr(q.u, "addresses").remove(a);
            // Deleting the default address makes the first remaining one default.
            if (n(a, "is_default", 0) == 1 && arr(q.u, "addresses").size() > 0) list(arr(q.u, "addresses")).get(0).addProperty("is_default", 1);
            return null;
        });
        on("shop/MembersBanks/memberBanksList", true, q -> {
            JsonObject def = find(arr(q.u, "cards"), x -> n(x, "isDefault", 0) == 1);
            return page(list(arr(q.u, "cards")), q, "bankId", def == null ? 0 : n(def, "id", 0));
        });
        on("shop/MembersBanks/addOrSave", true, q -> {
            JsonObject c;
            // type 3 takes an existing card and only changes its default flag; any other type
            // validates and adds a new card.
            if (n(q.p, "type", 1) == 3) c = card(q, n(q.p, "id", 0));
            else {
                need(!s(q.p, "cardholder").trim().isEmpty(), "请输入持卡人姓名");
                need(!s(q.p, "bankName").trim().isEmpty(), "请输入银行名称");
                need(s(q.p, "bankCard").matches("\\d{12,19}"), "请输入正确的银行卡号");
                need(s(q.p, "idCard").matches("\\d{17}[\\dXx]"), "请输入正确的身份证号");
                c = copy(q.p, "cardholder", "bankName", "openingBank", "bankCard", "idCard");
                c.addProperty("id", next("card"));
                c.addProperty("bankLogo", base() + "img/bank_" + c.get("id") + ".png");
                arr(q.u, "cards").add(c);
            }
            // A card is default when asked or when it is the only card, and the previous default
            // is cleared; saving any card sets prove_two to 1.
            boolean def = n(q.p, "isDefault", 0) == 1 || arr(q.u, "cards").size() == 1;
            if (def) for (JsonObject x : list(arr(q.u, "cards"))) x.addProperty("isDefault", 0);
            c.addProperty("isDefault", def ? 1 : 0);
            q.u.addProperty("prove_two", 1);
            return c;
        });
        on("shop/MembersBanks/delBank", true, q -> {
            arr(q.u, "cards").remove(card(q, n(q.p, "id", 0)));
            return null;
        });
        on("shop/MembersAccount/transactionInformationQuery", true, q -> {
            List<JsonObject> l = new ArrayList<>();
            String kind = s(q.p, "query_type"), from = s(q.p, "start_time"), to = s(q.p, "end_time");
            // type selects the account (1 by default) and must equal the entry's type; query_type
            // income keeps positive changes, expense negative ones, and any other value matches
            // the label exactly; the dates compare with createTime as strings.
            for (JsonObject x : list(arr(q.u, "ledger")))
                if (n(x, "type", 0) == n(q.p, "type", 1) && (kind.isEmpty() || (kind.equals("income") ? d(x, "change") > 0 : kind.equals("expense") ? d(x, "change") < 0 : s(x, "query_type").equals(kind)))
                        && (from.isEmpty() || s(x, "createTime").compareTo(from) >= 0) && (to.isEmpty() || s(x, "createTime").compareTo(to) <= 0)) l.add(x);
            l.sort(Comparator.comparing((JsonObject x) -> s(x, "createTime")).reversed());
            return page(l, q, "balance", s(q.u, "balance"), "interest", s(q.u, "interest"), "interestWait", s(q.u, "interestWait"),
                    "group_ticket", s(q.u, "group_ticket"), "points", s(q.u, "points"), "wait_balance", s(q.u, "wait_balance"));
        });
        on("shop/Memberscash/cashWithdrawal", true, q -> {
            checkPayPassword(q.u, s(q.p, "tradePassword"));
            JsonObject c = card(q, n(q.p, "bankId", 0)), cash = cfg("config").getAsJsonObject("CASH");
            double amount = d(q.p, "totalMoney");
            // The amount must lie within the CASH one_min to one_max range; the ledger note ends
            // with the card's last four digits.
            need(amount >= d(cash, "one_min") && amount <= d(cash, "one_max"), "单笔提现金额须在" + s(cash, "one_min") + "-" + s(cash, "one_max") + "元之间");
            String card = s(c, "bankCard");
            addMoney(q.u, "balance", -amount, 1, "提现", "提现到" + s(c, "bankName") + "（" + card.substring(card.length() - 4) + "）");
            return null;
        });
        on("shop/Members/transfer", true, q -> {
            checkPayPassword(q.u, s(q.p, "tradePassword"));
            // Moves the amount from interest to balance as two ledger entries.
            double amount = d(q.p, "commission_amount");
            need(amount > 0, "请输入转换金额");
            addMoney(q.u, "interest", -amount, 3, "转出", "转换到余额");
            addMoney(q.u, "balance", amount, 1, "转入", "蚕茧转换");
            return null;
        });
        on("shop/Memberscash/transfer", true, q -> {
            // The payee is found by invite code, ignoring case, and phone together, and must be
            // neither disabled nor the caller.
            JsonObject to = find(users(), x -> s(x, "invitedCode").equalsIgnoreCase(s(q.p, "invitedCode").trim()) && s(x, "phone").equals(s(q.p, "phone").trim()));
            need(to != null && n(to, "disabled", 0) == 0, "收款人信息有误");
            need(to != q.u, "不能转账给自己");
            double amount = d(q.p, "amount");
            need(amount > 0, "请输入转账金额");
            addMoney(q.u, "balance", -amount, 1, "转账", "转账给" + s(to, "nickname"));
            addMoney(to, "balance", amount, 1, "转账", "收到" + s(q.u, "nickname") + "的转账");
            return null;
        });
        on("shop/members/applyInfo", false, q -> cfg("agent"));
        on("shop/members/getApplyInfo", true, q -> o("info", q.u.get("agentApply")));
        on("shop/members/applyAgent", true, q -> {
            need(!s(q.p, "familName").trim().isEmpty() && !s(q.p, "realName").trim().isEmpty(), "请输入姓名");
            need(!s(q.p, "birthday").isEmpty(), "请选择出生日期");
            need(s(q.p, "phone").matches("1\\d{10}"), "请输入正确的手机号");
            need(s(q.p, "idCard").matches("\\d{17}[\\dXx]"), "请输入正确的身份证号");
            int agent = n(q.p, "agentId", 0);
            // agentId 1 needs no region, 2 needs province and city, 3 needs province.
            need(agent >= 1 && agent <= 3, "请选择代理类型");
            need(agent == 1 || !s(q.p, "province").isEmpty(), "请选择代理区域");
            need(agent != 2 || !s(q.p, "city").isEmpty(), "请选择代理城市");
            JsonObject a = copy(q.p, "familName", "realName", "birthday", "sex", "phone", "idCard", "agentId", "province", "provinceId", "city", "cityId");
            a.addProperty("id", next("apply"));
            a.addProperty("img", "");
            a.addProperty("status", 0);
            // One application per user: a new one replaces agentApply, starting at status 0 with
            // no image.
            q.u.add("agentApply", a);
            return n(a, "id", 0);
        });
        on("shop/members/UpdateApplyInfo", true, q -> {
            JsonObject a = q.u.has("agentApply") && q.u.get("agentApply").isJsonObject() ? q.u.getAsJsonObject("agentApply") : null;
            // The image update applies only to the caller's own application id and puts it back to
            // status 0.
            need(a != null && n(a, "id", 0) == n(q.p, "id", 0), "申请不存在");
            need(!s(q.p, "img").isEmpty(), "请上传凭证");
            a.addProperty("img", s(q.p, "img"));
            a.addProperty("status", 0);
            return null;
        });
        on("shop/MembersChild/memberSubordinate", true, q -> {
            String key = s(q.p, "keyword").trim();
            List<JsonObject> l = new ArrayList<>();
            int hot = 0;
            for (JsonObject x : filter(users(), x -> n(x, "referUserId", 0) == uid(q) && n(x, "disabled", 0) == 0)) {
                // hot counts each active friend with an order past status 1 that is not cancelled
                // (5); the keyword narrows only the list, not hot.
                if (find(db().getAsJsonArray("orders"), y -> n(y, "userId", 0) == n(x, "userId", 0) && n(y, "status", 0) > 1 && n(y, "status", 0) != 5) != null) hot++;
                if (key.isEmpty() || s(x, "phone").contains(key) || s(x, "nickname").contains(key)) l.add(copy(x, "userId", "nickname", "headImg", "gradeId", "phone"));
            }
            return page(l, q, "hot", hot);
        });
        on("shop/MembersChild/getInfo", true, q -> {
            int id = n(q.p, "user_id", 0);
            need(find(users(), x -> n(x, "userId", 0) == id && n(x, "referUserId", 0) == uid(q)) != null, "该用户不是您的好友");
            String from = s(q.p, "start_time"), to = s(q.p, "end_time");
            // Orders are sorted newest first and grouped by date, so days come newest first; a day
            // with 30.00 and 15.50 shows 45.50, and sum adds every day.
            Map<String, JsonObject> days = new LinkedHashMap<>();
            double sum = 0;
            List<JsonObject> theirs = filter(db().getAsJsonArray("orders"), x -> n(x, "userId", 0) == id && n(x, "status", 0) > 1 && n(x, "status", 0) != 5
                    && (from.isEmpty() || s(x, "createDate").compareTo(from) >= 0) && (to.isEmpty() || s(x, "createDate").compareTo(to) <= 0));
            theirs.sort(Comparator.comparing((JsonObject x) -> s(x, "createDate")).reversed());
            for (JsonObject x : theirs) {
                String day = s(x, "createDate").substring(0, 10);
                JsonObject g = days.get(day);
                if (g == null) days.put(day, g = o("days", day, "payment", "0.00", "order_list", new JsonArray()));
                g.addProperty("payment", money(d(g, "payment") + d(x, "payment")));
                sum += d(x, "payment");
                for (JsonElement e : arr(x, "items")) {
                    JsonObject[] gk = sku(e.getAsJsonArray().get(0).getAsInt());
                    arr(g, "order_list").add(o("orderId", s(x, "orderId"), "productName", s(gk[0], "productName"), "imgPath", s(gk[1], "skuImg"),
                            "salePrice", s(gk[1], "salePrice"), "quantity", e.getAsJsonArray().get(1).getAsInt()));
                }
            }
            return page(new ArrayList<>(days.values()), q, "sum", money(sum));
        });
        on("shop/SignInPoint/index", true, q -> {
            JsonObject sign = cfg("sign");
            boolean today = signedToday(q);
            // The shown streak is kept only if last_sign is not before yesterday's date; a full
            // timestamp sorts at or after its own date string, so signing yesterday or today keeps
            // it.
            int series = s(q.u, "last_sign").compareTo(time(System.currentTimeMillis() - 86400000L).substring(0, 10)) >= 0 ? n(q.u, "signin_series", 0) : 0;
            return o("is_open", sign.get("is_open"), "points", s(q.u, "points"), "open_box", n(q.u, "open_box", 0), "signin_series", series,
                    "already_signin", today ? 1 : 0, "active", today ? 1 : 0, "reward", s(sign, "box_points"), "series", sign.get("series"), "list", new JsonArray());
        });
        on("shop/SignInPoint/sign", true, q -> {
            need(!signedToday(q), "今日已签到");
            boolean streak = s(q.u, "last_sign").startsWith(time(System.currentTimeMillis() - 86400000L).substring(0, 10));
            JsonArray series = cfg("sign").getAsJsonArray("series");
            // With a series [1,2,3,5,8], day 5 signed again the next day stays at 5 and earns 8; a
            // break restarts at day 1 and makes the box openable again.
            int day = streak ? Math.min(series.size(), n(q.u, "signin_series", 0) + 1) : 1;
            if (!streak) q.u.addProperty("open_box", 0);
            q.u.addProperty("signin_series", day);
            q.u.addProperty("last_sign", now());
            addMoney(q.u, "points", series.get(day - 1).getAsInt(), 0, null, null);
            return o("points", series.get(day - 1).getAsInt(), "signin_series", day);
        });
        on("shop/homepage/openBox", true, q -> {
            JsonArray series = cfg("sign").getAsJsonArray("series");
            // The box opens after a full series, once per streak, since open_box only returns to 0
            // when a streak breaks; it gives box_points, 100 by default.
            need(n(q.u, "signin_series", 0) >= series.size(), "连续签到" + series.size() + "天后可开启宝箱");
            need(n(q.u, "open_box", 0) == 0, "宝箱已开启");
            int pts = n(cfg("sign"), "box_points", 100);
            q.u.addProperty("open_box", 1);
            addMoney(q.u, "points", pts, 0, null, null);
            return o("code", "200", "msg", "恭喜获得" + pts + "积分");
        });
        on("shop/task/index", true, q -> {
            JsonArray items = new JsonArray(), mission = new JsonArray();
            for (JsonObject t : list(cfg("tasks").getAsJsonArray("items"))) items.add(taskState(q, t));
            for (JsonObject t : list(cfg("tasks").getAsJsonArray("mission"))) mission.add(taskState(q, t));
            return o("points", s(q.u, "points"), "group_ticket", s(q.u, "group_ticket"), "items", items, "mission", mission);
        });
        on("shop/task/receive", true, q -> {
            JsonObject t = null;
            // Looks in items, then mission; an id present in both resolves to the mission task.
            for (String k : new String[]{"items", "mission"})
                for (JsonObject x : list(cfg("tasks").getAsJsonArray(k))) if (n(x, "id", 0) == n(q.p, "id", 0)) t = taskState(q, x);
            need(t != null, "任务不存在");
            // Status 1 means claimable; 2 means already claimed, anything else not done.
            need(n(t, "status", 0) == 1, n(t, "status", 0) == 2 ? "奖励已领取" : "任务未完成");
            // reward 1 pays cash into balance, 2 group tickets, anything else (3 by default)
            // points; the task is then stored as 2 for the caller.
            int reward = n(t, "reward", 3);
            if (reward == 1) addMoney(q.u, "balance", d(t, "cash"), 1, "任务", "任务奖励：" + s(t, "name"));
            else if (reward == 2) addMoney(q.u, "group_ticket", d(t, "ticket"), 12, "任务", "任务奖励：" + s(t, "name"));
            else addMoney(q.u, "points", d(t, "point"), 0, null, null);
            q.u.getAsJsonObject("tasks").addProperty(s(t, "id"), 2);
            return null;
        });
        on("shop/Complain", true, q -> {
            need(!s(q.p, "content").trim().isEmpty(), "请输入留言内容");
            arr(q.u, "board").add(o("content", s(q.p, "content").trim(), "c_time", now(), "status", 0, "back_content", ""));
            return null;
        });
        on("shop/Complain/messageRecord", true, q -> {
            List<JsonObject> l = list(arr(q.u, "board"));
            l.sort(Comparator.comparing((JsonObject x) -> s(x, "c_time")).reversed());
            return slice(l, q);
        });
    }

    // ------------------------------------------------------------------------------------------- messages, posts

    private static List<JsonObject> messages(Q q, String kind) {
        // Messages of this kind meant for everyone (no userId) or for the caller, newest first.
        List<JsonObject> l = filter(db().getAsJsonArray("messages"), m -> s(m, "kind").equals(kind) && (!m.has("userId") || n(m, "userId", 0) == uid(q)));
        l.sort(Comparator.comparing((JsonObject m) -> s(m, "createDate")).reversed());
        return l;
    }

    private static boolean unread(Q q, JsonObject m) {
        // Read marks are "kind:id" strings in the user's read list; logged out, nothing counts as
        // unread.
        return q.u != null && !contains(arr(q.u, "read"), new JsonPrimitive(s(m, "kind") + ":" + s(m, "id")));
    }

    private static JsonObject messageView(Q q, JsonObject m) {
        JsonObject v = m.deepCopy();
        v.addProperty("createTime", s(m, "createDate"));
        v.addProperty("created_time", s(m, "createDate"));
        v.addProperty("is_read", unread(q, m) ? 0 : 1);
        // A logistics message's id is an orderId; it gets that order's product names and images.
        if (s(m, "kind").equals("logistics_information")) {
            JsonObject ord = find(db().getAsJsonArray("orders"), x -> s(x, "orderId").equals(s(m, "id")));
            JsonArray items = new JsonArray();
            if (ord != null) for (JsonElement e : arr(ord, "items")) {
                JsonObject[] gk = sku(e.getAsJsonArray().get(0).getAsInt());
                items.add(o("productName", s(gk[0], "productName"), "imgPath", s(gk[1], "skuImg")));
            }
            v.add("list", items);
        }
        return v;
    }

    private static JsonObject postView(Q q, JsonObject p) {
        JsonObject v = copy(p, "id", "title", "content", "cover", "images", "status", "type", "createDate");
        // favour is the like count; favout_status is 1 when the caller's id is among the likes.
        v.addProperty("favour", arr(p, "likes").size());
        v.addProperty("favout_status", contains(arr(p, "likes"), new JsonPrimitive(uid(q))) ? 1 : 0);
        v.add("user_info", userBrief(n(p, "userId", 0)));
        return v;
    }

    private static JsonObject post(Q q) {
        JsonObject p = find(db().getAsJsonArray("posts"), x -> n(x, "id", 0) == n(q.p, "posting_id", 0));
        need(p != null, "内容不存在");
        return p;
    }

    private static void social() {
        on("shop/InformationReminder", false, q -> {
            JsonArray a = new JsonArray();
            for (JsonObject k : list(db().getAsJsonArray("msgKinds"))) {
                int unread = 0;
                // Each kind's unread count uses the same visibility as the message list.
                for (JsonObject m : messages(q, s(k, "type"))) if (unread(q, m)) unread++;
                JsonObject v = k.deepCopy();
                v.addProperty("unread", unread);
                a.add(v);
            }
            return a;
        });
        on("shop/HomePage/getUnreadTotal", false, q -> {
            int unread = 0;
            for (JsonObject m : filter(db().getAsJsonArray("messages"), m -> !m.has("userId") || n(m, "userId", 0) == uid(q))) if (unread(q, m)) unread++;
            return o("unread_total", unread);
        });
        on("shop/InformationReminder/content", false, q -> {
            List<JsonObject> all = messages(q, s(q.p, "type")), shown = new ArrayList<>();
            // With an id only that message is returned, wrapped in an array, and a missing one is
            // refused; otherwise a page of them is returned.
            boolean one = q.p.has("id");
            for (JsonObject m : all) if (!one || s(m, "id").equals(s(q.p, "id"))) shown.add(messageView(q, m));
            JsonArray page = one ? ja(shown) : slice(shown, q);
            // Everything returned is marked read for the caller under "type:id", so a second
            // request shows it read.
            if (q.u != null) for (JsonElement e : page) {
                JsonPrimitive key = new JsonPrimitive(s(q.p, "type") + ":" + s(e.getAsJsonObject(), "id"));
                if (!contains(arr(q.u, "read"), key)) arr(q.u, "read").add(key);
            }
            if (one) {
                need(page.size() > 0, "消息不存在");
                return page;
            }
            // page() supplies the paging fields for the whole list; its list is then replaced by
            // the slice already marked read.
            JsonObject pb = page(shown, q);
            pb.add("list", page);
            return pb;
        });
        on("shop/posting", false, q -> {
            int owner = n(q.p, "userId", 0);
            List<JsonObject> l = new ArrayList<>();
            // userId 0 or absent lists published posts (status 1); an owner's list shows all of
            // their posts to themselves but only published ones to others.
            for (JsonObject p : list(db().getAsJsonArray("posts")))
                if (owner == 0 ? n(p, "status", 0) == 1 : n(p, "userId", 0) == owner && (owner == uid(q) || n(p, "status", 0) == 1)) l.add(postView(q, p));
            l.sort(Comparator.comparing((JsonObject p) -> s(p, "createDate")).reversed());
            return page(l, q);
        });
        on("shop/posting/save", true, q -> {
            need(!s(q.p, "title").trim().isEmpty(), "请输入标题");
            need(!s(q.p, "content").trim().isEmpty(), "请输入内容");
            List<String> images = new ArrayList<>();
            // images is a comma list; blanks are dropped and at least one is needed, a video when
            // type is 2. New posts start at status 0, unpublished.
            for (String x : s(q.p, "images").split(",")) if (!x.trim().isEmpty()) images.add(x.trim());
            need(!images.isEmpty(), n(q.p, "type", 1) == 2 ? "请选择视频" : "请选择图片");
            JsonObject p = o("id", next("post"), "userId", uid(q), "type", n(q.p, "type", 1), "title", s(q.p, "title").trim(), "content", s(q.p, "content").trim(),
                    "images", ja(images), "cover", s(q.p, "cover"), "status", 0, "likes", new JsonArray(), "createDate", now());
            db().getAsJsonArray("posts").add(p);
            return postView(q, p);
        });
        on("shop/posting/del", true, q -> {
            JsonObject p = post(q);
            // Only the author can delete a post.
            need(n(p, "userId", 0) == uid(q), "只能删除自己发布的内容");
            db().getAsJsonArray("posts").remove(p);
            return null;
        });
        on("shop/posting/setFavour", true, q -> {
            JsonObject p = post(q);
            // The caller's like is removed first and added back only for status 1 (the default),
            // so any other status unlikes.
            remove(arr(p, "likes"), new JsonPrimitive(uid(q)));
            if (n(q.p, "status", 1) == 1) arr(p, "likes").add(uid(q));
            return postView(q, p);
        });
    }
}
