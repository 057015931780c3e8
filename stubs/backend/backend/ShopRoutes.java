// Stand-in for the app's server (ApiUrls.getBaseUrl()), which can't be had here: daily sign-in,
// T coins, goods, orders and the letter and cover quotas. Pay orders are created, never paid.
// Not part of the app.
package backend;

import static backend.Backend.map;
import static backend.Backend.ok;

import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

final class ShopRoutes {

    static void register(Map<String, Backend.Route> r) {
        // GetAccountResponse: balance, and isNotSignin 1 once today is signed
        r.put("project/tito-signin/selectCount", c -> ok("data", map("countTi", c.me().ti,
                "isNotSignin", Store.today().equals(c.me().signedOn) ? 1 : 0, "signCount", c.me().signCount)));
        // once a day; adds the first good's tiNum (the reward the sign-in screen states)
        r.put("user/signin", c -> {
            Store.User me = c.me();
            if (Store.today().equals(me.signedOn)) {
                throw new Backend.Refused(400, "今天已经签过到了");
            }
            me.signedOn = Store.today();
            me.signCount++;
            me.ti += Backend.store.goods.get(0).tiNum;
            return ok("msg", "签到成功");
        });
        // GoodsListResponse
        r.put("good/all", c -> ok("data", Backend.store.goods.stream()
                .map(g -> map("id", String.valueOf(g.id), "name", g.name, "price", g.price, "tiNum", g.tiNum))
                .collect(Collectors.toList())));
        // an unpaid top-up order and the WeChat pay request for it (billing never answers paid)
        r.put("good/tiOrder", c -> {
            Store.User me = c.me();
            Store.Good g = Backend.store.goods.stream()
                    .filter(x -> String.valueOf(x.id).equals(c.str("goodId"))).findFirst().orElse(null);
            if (g == null) {
                throw new Backend.Refused(400, "请选择充值金额");
            }
            Backend.store.addOrder(me, g.tiNum, 0, 0);
            return ok("data", map("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000000",
                    "prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""), "package", "Sign=WXPay",
                    "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "STAND-IN"));
        });
        // OrderResponse: my orders, newest first
        r.put("order/orderList", c -> Backend.page(c, Backend.store.orders.stream()
                .filter(o -> o.userId == c.me().id)
                .map(o -> map("transactionNo", o.transactionNo, "ti", o.ti, "status", o.status, "type", o.type,
                        "createTime", o.createTime))
                .collect(Collectors.toList()), "list"));
        // BuySkinResponse: a positive num means no use is left (watch an ad or buy one)
        r.put("order/SelectBuySkinConsume", c -> {
            Store.User me = c.me();
            Store s = Backend.store;
            return ok("data", map(
                    "writeLetterNum", me.letterLeft > 0 ? 0 : Math.max(1, me.lettersUsed),
                    "writeLetterMsg", "免费写信次数已用完，看广告或花" + s.letterPrice + "个T币写一封信",
                    "updateDiarySkinNum", me.coverLeft > 0 ? 0 : Math.max(1, me.coversUsed),
                    "updateDiarySkinContent", "免费更换封面次数已用完，看广告或花" + s.coverPrice + "个T币换一次封面"));
        });
        // buyType "2" one cover change, "5" one letter: spends T coins, or refuses (success false)
        r.put("order/buyMyDiarySkin", c -> {
            Store.User me = c.me();
            boolean letter = "5".equals(c.str("buyType"));
            if (!letter && !"2".equals(c.str("buyType"))) {
                throw new Backend.Refused(400, "未知的购买类型");
            }
            int price = letter ? Backend.store.letterPrice : Backend.store.coverPrice;
            if (me.ti < price) {
                return ok("success", false, "msg", "T币不足，请先签到或充值");
            }
            me.ti -= price;
            if (letter) {
                me.letterLeft++;
            } else {
                me.coverLeft++;
            }
            Backend.store.addOrder(me, price, 1, letter ? 5 : 2);
            return ok("msg", "购买成功");
        });
    }
}
