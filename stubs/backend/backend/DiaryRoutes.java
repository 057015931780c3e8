// Stand-in for the app's server (ApiUrls.getBaseUrl()), which can't be had here: diaries, the
// diary shop and buying from it. Not part of the app.
package backend;

import static backend.Backend.map;
import static backend.Backend.ok;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class DiaryRoutes {

    static void register(Map<String, Backend.Route> r) {
        // DiaryListResponse: my diaries, then the shop's diaries I don't own, locked (buy true)
        r.put("diary/myDiarys", c -> {
            Store.User me = c.me();
            List<Object> rows = new ArrayList<>();
            for (Store.Diary d : Backend.store.diaries) {
                if (d.userId == me.id) {
                    rows.add(map("id", String.valueOf(d.id), "name", d.name, "cover", d.cover,
                            "userDiaryCover", d.userDiaryCover, "dividerType", d.dividerType, "buy", false));
                }
            }
            for (Store.ShopDiary s : Backend.store.shop) {
                if (!owns(me, s)) {
                    rows.add(map("id", String.valueOf(s.id), "name", s.name, "cover", s.cover, "dividerType", 0, "buy", true));
                }
            }
            return ok("data", rows);
        });
        // name, dividerType (2: private) and (optional) userDiaryCover; a new cover uses one cover change
        r.put("diary/editDiary", c -> {
            Store.User me = c.me();
            Store.Diary d = PageRoutes.ownDiary(c, c.str("id"));
            String name = c.str("name"), cover = c.str("userDiaryCover");
            if (name != null && !name.trim().isEmpty()) d.name = name.trim();
            d.dividerType = c.num("dividerType", d.dividerType);
            d.open = d.dividerType != 2;
            if (cover != null && !cover.isEmpty() && !cover.equals(d.userDiaryCover)) {
                d.userDiaryCover = cover;
                me.coverLeft = Math.max(0, me.coverLeft - 1);
                me.coversUsed++;
            }
            return ok("msg", "保存成功");
        });
        // publicPrivateDiarys/{userId}/{type}: type 1 open diaries, 2 private ones (only to their owner)
        r.put("diary/publicPrivateDiarys", c -> {
            String[] parts = c.rest.split("/");
            Store.User u = Backend.store.user(parts[0]);
            boolean open = parts.length < 2 || !parts[1].equals("2");
            boolean allowed = u != null && (open || (c.user != null && c.user.id == u.id));
            return ok("data", !allowed ? List.of() : Backend.store.diaries.stream()
                    .filter(d -> d.userId == u.id && d.open == open)
                    .map(d -> map("id", String.valueOf(d.id), "name", d.name, "cover", d.cover,
                            "userDiaryCover", d.userDiaryCover))
                    .collect(Collectors.toList()));
        });
        // DiaryShopResponse {list}: everything on sale
        r.put("diary/diaryShop", c -> ok("list", Backend.store.shop.stream()
                .map(s -> map("id", String.valueOf(s.id), "name", s.name, "cover", s.cover, "price", s.price))
                .collect(Collectors.toList())));
        // data: the paper (background picture URL) of diary {id}
        r.put("diary/getDiaryBgContent", c -> {
            Store.Diary d = Backend.store.diary(c.rest);
            if (d == null) {
                throw new Backend.Refused(404, "日记本不存在");
            }
            return ok("data", d.paper);
        });
        // buys shop diary {diaryId} with T coins: a new open diary of mine, and a paid order
        r.put("order/buy", c -> {
            Store.User me = c.me();
            Store.ShopDiary s = Backend.store.shop.stream()
                    .filter(x -> String.valueOf(x.id).equals(c.str("diaryId"))).findFirst().orElse(null);
            if (s == null) {
                throw new Backend.Refused(404, "商品不存在");
            }
            if (owns(me, s)) {
                throw new Backend.Refused(400, "已经拥有这本日记");
            }
            if (me.ti < s.price) {
                throw new Backend.Refused(400, "T币不足，请先充值");
            }
            me.ti -= s.price;
            Store.Diary d = new Store.Diary();
            d.id = Backend.store.newId();
            d.userId = me.id;
            d.shopId = s.id;
            d.name = s.name;
            d.cover = s.cover;
            d.paper = s.paper;
            d.dividerType = 1;
            d.open = true;
            Backend.store.diaries.add(d);
            Backend.store.addOrder(me, s.price, 1, 1);
            return ok("msg", "购买成功");
        });
    }

    static boolean owns(Store.User u, Store.ShopDiary s) {
        return Backend.store.diaries.stream().anyMatch(d -> d.userId == u.id && d.shopId == s.id);
    }
}
