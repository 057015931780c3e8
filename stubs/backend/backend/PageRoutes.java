// Stand-in for the app's server (ApiUrls.getBaseUrl()), which can't be had here: diary pages,
// the feeds, comments, likes, sees and notices. Not part of the app.
package backend;

import static backend.Backend.map;
import static backend.Backend.ok;
import static backend.Backend.page;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class PageRoutes {

    static void register(Map<String, Backend.Route> r) {
        // every public page, newest first: DiarySkyResponse (rows under data)
        r.put("page/newStarrySky", c -> {
            Map<String, Object> reply = page(c, publicPages(u -> true), "data");
            reply.put("data", ((List<?>) reply.get("data")).stream()
                    .map(p -> skyRow((Store.Page) p, c.user)).collect(Collectors.toList()));
            return reply;
        });
        // public pages of the users I follow: DiaryFriendResponse {count, list}
        r.put("page/concernCircleList", c -> {
            Store.User me = c.me();
            Map<String, Object> reply = page(c, publicPages(u -> Backend.store.follows(me.id, u)), "list");
            reply.put("list", ((List<?>) reply.get("list")).stream()
                    .map(p -> friendRow((Store.Page) p, me)).collect(Collectors.toList()));
            return reply;
        });
        // the pages of diary {id}, in reading order (a private one's only to its owner): DiaryDetailResponse
        r.put("page/diaryPages", c -> ok("data", Backend.store.pages.stream()
                .filter(p -> !p.deleted && String.valueOf(p.diaryId).equals(c.rest))
                .filter(p -> Backend.store.diary(c.rest).open || (c.user != null && c.user.id == p.userId))
                .map(p -> map("userDiaryAutoId", String.valueOf(p.id), "userDiaryId", String.valueOf(p.diaryId),
                        "content", p.content, "diaryPageUrl", "", "isDelete", 0))
                .collect(Collectors.toList())));
        r.put("page/diaryPageUpload", c -> {
            Store.Diary d = ownDiary(c, c.str("userDiaryId"));
            String content = c.str("content");
            if (content == null || content.isEmpty()) {
                throw new Backend.Refused(400, "没有页面图片");
            }
            Store.Page p = new Store.Page();
            p.id = Backend.store.newId();
            p.diaryId = d.id;
            p.userId = d.userId;
            p.content = content;
            p.createTime = Store.now();
            Backend.store.pages.add(p);
            return ok("msg", "保存成功");
        });
        r.put("diary/deleteAPageDiary", c -> {
            Store.Page p = Backend.store.page(c.str("userDiaryAutoId"));
            if (p == null || p.userId != c.me().id) {
                throw new Backend.Refused(404, "页面不存在");
            }
            p.deleted = true;
            return ok("msg", "删除成功");
        });
        // CommentListResponse, newest first
        r.put("comment/comments", c -> {
            Store s = Backend.store;
            List<Map<String, Object>> rows = s.comments.stream()
                    .filter(m -> String.valueOf(m.pageId).equals(c.str("diaryPageId")))
                    .map(m -> {
                        Store.User u = s.user(m.userId), argued = s.user(m.arguedUserId);
                        return map("userId", m.userId, "nickname", u.nickname, "headimgurl", u.headimgurl,
                                "content", m.content, "createTime", m.createTime, "type", m.type,
                                "arguedNickName", m.type == 3 && argued != null ? argued.nickname : null);
                    }).collect(Collectors.toList());
            return page(c, rows, "list");
        });
        // type "2" comments the page, "3" replies to arguedUserId; the page's owner gets a notice
        r.put("comment/release", c -> {
            Store.User me = c.me();
            Store.Page p = livePage(c.str("diaryPageId"));
            String content = c.str("content");
            if (content == null || content.trim().isEmpty()) {
                throw new Backend.Refused(400, "评论内容不能为空");
            }
            Store.Comment m = new Store.Comment();
            m.id = Backend.store.newId();
            m.pageId = p.id;
            m.userId = me.id;
            m.type = "3".equals(c.str("type")) ? 3 : 2;
            m.arguedUserId = m.type == 3 ? c.num("arguedUserId", 0) : 0;
            m.content = content;
            m.createTime = Store.now();
            Backend.store.comments.add(0, m);
            Backend.store.notice(p.userId, me, p.id, String.valueOf(m.type), content, m.arguedUserId);
            return ok("msg", "评论成功");
        });
        r.put("like/addLike", c -> {
            Store.Page p = livePage(c.str("pageId"));
            if (!Backend.store.liked(p.id, c.me())) {
                Store.Like l = new Store.Like();
                l.pageId = p.id;
                l.userId = c.me().id;
                Backend.store.likes.add(l);
                Backend.store.notice(p.userId, c.me(), p.id, "1", "", 0);
            }
            return ok("msg", "点赞成功");
        });
        r.put("like/cancelLike", c -> {
            Store.Page p = livePage(c.str("pageId"));
            Backend.store.likes.removeIf(l -> l.pageId == p.id && l.userId == c.me().id);
            return ok("msg", "已取消");
        });
        // a look at the page: its see count, and a visit to its owner
        r.put("like/addSee", c -> {
            Store.Page p = livePage(c.str("pageId"));
            p.seeCount++;
            if (c.user != null) {
                SocialRoutes.look(p.userId, c.user.id);
            }
            return ok();
        });
        // FollowFan1Response: comments and likes on my pages, newest first; reading marks them read
        r.put("notice/MyMsgList", c -> {
            Store s = Backend.store;
            List<Store.Notice> mine = s.notices.stream().filter(n -> n.toUserId == c.me().id).collect(Collectors.toList());
            Map<String, Object> reply = page(c, mine, "list");
            reply.put("list", ((List<?>) reply.get("list")).stream().map(o -> {
                Store.Notice n = (Store.Notice) o;
                n.read = true;
                Store.User from = s.user(n.fromUserId), argued = s.user(n.arguedUserId);
                Store.Page p = s.pages.stream().filter(q -> q.id == n.pageId).findFirst().orElse(null);
                return map("type", n.type, "content", n.content, "contentImg", p == null ? "" : p.content,
                        "createTime", n.createTime, "diaryPageId", n.pageId, "diaryPageUerId", n.toUserId,
                        "diaryPageUerHeadUrl", c.me().headimgurl, "reviewerUserId", from.id,
                        "reviewerUserNickName", from.nickname, "reviewerUserHeadImg", from.headimgurl,
                        "arguedUserNickName", argued == null ? "" : argued.nickname);
            }).collect(Collectors.toList()));
            return reply;
        });
        // data: how many of my notices are unread
        r.put("notice/UnRead", c -> ok("data",
                Backend.store.notices.stream().filter(n -> n.toUserId == c.me().id && !n.read).count()));
    }

    static Store.Page livePage(String id) {
        Store.Page p = Backend.store.page(id);
        if (p == null) {
            throw new Backend.Refused(404, "页面不存在");
        }
        return p;
    }

    static Store.Diary ownDiary(Backend.Call c, String id) {
        Store.Diary d = Backend.store.diary(id);
        if (d == null || d.userId != c.me().id) {
            throw new Backend.Refused(404, "日记本不存在");
        }
        return d;
    }

    /** Live pages of open diaries whose owner passes the filter, newest first. */
    static List<Store.Page> publicPages(java.util.function.IntPredicate owner) {
        Store s = Backend.store;
        List<Store.Page> list = s.pages.stream().filter(p -> !p.deleted && owner.test(p.userId)
                && s.diary(String.valueOf(p.diaryId)) != null && s.diary(String.valueOf(p.diaryId)).open)
                .collect(Collectors.toList());
        java.util.Collections.reverse(list);
        return list;
    }

    static long likeCount(Store.Page p) {
        return Backend.store.likes.stream().filter(l -> l.pageId == p.id).count();
    }

    /** DiarySkyResponse.ListDTO. */
    static Map<String, Object> skyRow(Store.Page p, Store.User viewer) {
        Store.User u = Backend.store.user(p.userId);
        return map("id", String.valueOf(p.id), "userId", p.userId, "nickname", u.nickname, "headimgurl", u.headimgurl,
                "content", p.content, "updateTime", p.createTime,
                "commentCount", String.valueOf(Backend.store.comments.stream().filter(m -> m.pageId == p.id).count()),
                "likeCount", likeCount(p), "seeCount", p.seeCount, "isLike", Backend.store.liked(p.id, viewer) ? 1 : 0);
    }

    /** DiaryFriendResponse.ListDTO: userId and friendId are the followed author. */
    static Map<String, Object> friendRow(Store.Page p, Store.User viewer) {
        Store.User u = Backend.store.user(p.userId);
        return map("id", String.valueOf(p.id), "userId", p.userId, "friendId", String.valueOf(p.userId),
                "headimgurl", u.headimgurl, "content", p.content, "likeCount", likeCount(p),
                "seeCount", p.seeCount, "isLike", Backend.store.liked(p.id, viewer) ? 1 : 0);
    }
}
