// Stand-in for the app's server (ApiUrls.getBaseUrl()), which can't be had here: letters.
// Not part of the app.
package backend;

import static backend.Backend.map;
import static backend.Backend.ok;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class LetterRoutes {

    static void register(Map<String, Backend.Route> r) {
        // the letters I received, newest first: a bare {count, list} of all-text rows
        r.put("writeLetter/LetterList", c -> {
            Store.User me = c.me();
            List<Map<String, Object>> rows = Backend.store.letters.stream()
                    .filter(l -> l.receivingUserId == me.id).map(LetterRoutes::row).collect(Collectors.toList());
            Map<String, Object> reply = Backend.page(c, rows, "list");
            reply.remove("code");
            return reply;
        });
        // uses one of the writer's letter quota when there is one left (an ad may stand in for it)
        r.put("writeLetter/createLetter", c -> {
            Store.User me = c.me(), to = Backend.store.user(c.str("receivingUserId"));
            if (to == null) {
                throw new Backend.Refused(400, "收信人不存在");
            }
            Store.Letter l = new Store.Letter();
            l.id = Backend.store.newId();
            l.writerUserId = me.id;
            l.receivingUserId = to.id;
            l.title = c.str("title");
            l.upContent = c.str("upContent");
            l.downContent = c.str("downContent");
            l.createTime = Store.now();
            Backend.store.letters.add(0, l);
            me.letterLeft = Math.max(0, me.letterLeft - 1);
            me.lettersUsed++;
            return ok("msg", "发送成功");
        });
        r.put("writeLetter/upDateIsRead", c -> {
            Store.Letter l = Backend.store.letters.stream()
                    .filter(x -> String.valueOf(x.id).equals(c.str("id"))).findFirst().orElse(null);
            if (l == null || l.receivingUserId != c.me().id) {
                throw new Backend.Refused(404, "信件不存在");
            }
            l.read = true;
            return ok();
        });
    }

    /** writeLetterListResponse.ListDTO: every field text. */
    static Map<String, Object> row(Store.Letter l) {
        Store.User w = Backend.store.user(l.writerUserId), to = Backend.store.user(l.receivingUserId);
        return map("createTime", l.createTime, "downContent", l.downContent, "id", String.valueOf(l.id),
                "isRead", l.read ? "1" : "0", "receivingUserHeadImg", to.headimgurl,
                "receivingUserId", String.valueOf(to.id), "receivingUserName", to.nickname, "title", l.title,
                "upContent", l.upContent, "writerUserHeadImg", w.headimgurl,
                "writerUserId", String.valueOf(w.id), "writerUserName", w.nickname);
    }
}
