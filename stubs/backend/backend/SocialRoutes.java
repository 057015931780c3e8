// Stand-in for the app's server (ApiUrls.getBaseUrl()), which can't be had here: follows, fans
// and visitors. Not part of the app.
package backend;

import static backend.Backend.map;
import static backend.Backend.ok;
import static backend.Backend.page;

import java.util.Map;
import java.util.stream.Collectors;

final class SocialRoutes {

    static void register(Map<String, Backend.Route> r) {
        r.put("friend/follow", c -> {
            Store.User me = c.me(), friend = Backend.store.user(c.str("friendId"));
            if (friend == null || friend.id == me.id) {
                throw new Backend.Refused(400, "不能关注该用户");
            }
            if (!Backend.store.follows(me.id, friend.id)) {
                Store.Follow f = new Store.Follow();
                f.userId = me.id;
                f.friendId = friend.id;
                f.createTime = Store.now();
                Backend.store.follows.add(0, f);
            }
            return ok("msg", "关注成功");
        });
        r.put("friend/cancelFollow", c -> {
            int friendId = c.num("friendId", -1);
            Backend.store.follows.removeIf(f -> f.userId == c.me().id && f.friendId == friendId);
            return ok("msg", "已取消关注");
        });
        // FollowFanResponse rows of user "id" (default: me): friendId the followed, userId the other
        r.put("friend/myFollows", c -> {
            int id = owner(c);
            return page(c, Backend.store.follows.stream().filter(f -> f.userId == id)
                    .map(f -> row(id, f.friendId, f.friendId)).collect(Collectors.toList()), "list");
        });
        r.put("friend/myFans", c -> {
            int id = owner(c);
            return page(c, Backend.store.follows.stream().filter(f -> f.friendId == id)
                    .map(f -> row(f.userId, id, f.userId)).collect(Collectors.toList()), "list");
        });
        r.put("friend/lookedMe", c -> {
            int id = owner(c);
            return page(c, Backend.store.looks.stream().filter(l -> l.userId == id)
                    .map(l -> row(l.lookUserId, id, l.lookUserId)).collect(Collectors.toList()), "list");
        });
        // the caller (or lookUserId) looked at userId's profile
        r.put("tito_look/save", c -> {
            Store.User looked = Backend.store.user(c.str("userId"));
            Store.User looker = c.user != null ? c.user : Backend.store.user(c.str("lookUserId"));
            if (looked != null && looker != null) {
                look(looked.id, looker.id);
            }
            return ok();
        });
    }

    static int owner(Backend.Call c) {
        Store.User u = Backend.store.user(String.valueOf(c.str("id")));
        return u != null ? u.id : c.me().id;
    }

    /** FollowFanResponse.ListDTO, named after the user shown. */
    static Map<String, Object> row(int userId, int friendId, int shown) {
        Store.User u = Backend.store.user(shown);
        return map("userId", String.valueOf(userId), "friendId", String.valueOf(friendId),
                "nickName", u.nickname, "headUrl", u.headimgurl);
    }

    /** Records a visit (one per visitor, latest first); none to oneself. */
    static void look(int userId, int lookUserId) {
        if (userId == lookUserId) {
            return;
        }
        Backend.store.looks.removeIf(l -> l.userId == userId && l.lookUserId == lookUserId);
        Store.Look l = new Store.Look();
        l.userId = userId;
        l.lookUserId = lookUserId;
        l.createTime = Store.now();
        Backend.store.looks.add(0, l);
    }
}
