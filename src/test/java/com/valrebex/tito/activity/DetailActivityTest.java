/*
 * Tests the detail screen of diary page 211, which user 2 wrote and user 1 likes: comment paging,
 * the like toggle, refusal of an empty comment, a comment and a reply, and the author link that
 * works only when logged in. Each change is checked twice, once on the screen and once on the
 * server through api or feedRow. The screen answers asynchronously, so waitFor and settle run
 * before each assertion or next step. The helpers openPage211, settle and comments are static and
 * package-visible.
 */
package com.valrebex.tito.activity;

import static com.valrebex.tito.fragment.MainXingKongFragmentJoeTest.feedRow;
import static com.valrebex.tito.fragment.MainXingKongFragmentJoeTest.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrebex.tito.R;
import com.valrebex.tito.ServerTestBase;
import com.valrebex.tito.response.DiarySkyResponse;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.core.PreferencesHelper;

public class DetailActivityTest extends ServerTestBase {

    @Test
    public void commentsPageLikeTogglesCommentAndReplyReachTheServer() throws Exception {
        // page 211 (user 2's, liked by user 1) has two comments in the seed; ten more make two pages
        for (int i = 0; i < 10; i++) {
            // These 10 comments, posted as user 3, plus the 2 seeded ones make 12: a first page of
            // 10 and a second of 2. c9, the last one posted, heads the list and a seeded comment
            // ends it.
            api("comment/release", "{\"diaryPageId\":\"211\",\"type\":\"2\",\"content\":\"c" + i + "\"}", "token-user-3");
        }
        login("13800000001", "123456");
        // feedRow(3) is the feed row user 1 sees for the page, and the id check makes sure it is
        // page 211.
        JsonObject row = feedRow(3);
        assertEquals("211", row.get("id").getAsString());
        // road 2 and the feed row, converted to DiarySkyResponse.ListDTO, are the extras that pick
        // the page to open.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("road", "2").putExtra("item", new Gson().fromJson(row, DiarySkyResponse.ListDTO.class));
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        waitFor(() -> detail.commentList.size() == 10);
        assertEquals("c9", detail.commentList.get(0).getContent());
        // The list is scrolled to its end before the pull with −1, which loads page two and brings
        // the list to 12.
        detail.recyclerView.scrollToPosition(10);
        idle();
        pull(detail.refreshLayout, -1);
        waitFor(() -> detail.commentList.size() == 12);
        assertEquals("好美的山", detail.commentList.get(11).getContent());
        // Moves the main looper's clock a second ahead so posts delayed after the load run before
        // the like checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();

        // two taps on the like count go back to the start, here and on the server
        assertEquals("2", detail.likeCountView.getText().toString());
        // User 1 already likes the page, so the first click unlikes it: the count drops from 2 to
        // 1 and the server's isLike becomes 0. The second click restores both.
        detail.likeCountView.performClick();
        waitFor(() -> "1".equals(detail.likeCountView.getText().toString()));
        assertEquals(0, feedRow(3).get("isLike").getAsInt());
        detail.likeCountView.performClick();
        waitFor(() -> "2".equals(detail.likeCountView.getText().toString()));
        assertEquals(1, feedRow(3).get("isLike").getAsInt());

        // an empty comment is refused before it is sent
        detail.recyclerView.scrollToPosition(0);
        idle();
        // Opens the input bar; tv_send with nothing typed must show the toast and leave the server
        // at 12 comments.
        detail.commentCountView.performClick();
        assertEquals(View.VISIBLE, detail.ll_content.getVisibility());
        detail.tv_send.performClick();
        idle();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(12, comments().size());

        // a comment on the page, then a reply to the author of the comment tapped
        detail.et_content.setText("第一条");
        detail.tv_send.performClick();
        // A send reloads page one, so the list is back to 10 rows with the new comment first; the
        // server stores it as type 2.
        waitFor(() -> detail.commentList.size() == 10 && "第一条".equals(detail.commentList.get(0).getContent()));
        assertEquals("", detail.et_content.getText().toString());
        assertEquals(2, comments().get(0).getAsJsonObject().get("type").getAsInt());
        settle();
        detail.recyclerView.scrollToPosition(2);
        idle();
        // Tapping a comment row makes the next send a reply. The server stores it as type 3 with
        // arguedNickName set to that author's nickname, and the row shows it as 回复晚风:谢谢.
        detail.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick(); // "c9", by user 3
        detail.et_content.setText("谢谢");
        detail.tv_send.performClick();
        waitFor(() -> !detail.commentList.isEmpty() && "谢谢".equals(detail.commentList.get(0).getContent()));
        JsonObject reply = comments().get(0).getAsJsonObject();
        assertEquals(3, reply.get("type").getAsInt());
        assertEquals("晚风", reply.get("arguedNickName").getAsString());
        detail.recyclerView.scrollToPosition(1);
        idle();
        assertEquals("回复晚风:谢谢", ((TextView) detail.recyclerView.findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.tv_content)).getText().toString());

        // the author's avatar opens their page only when logged in
        detail.iv_head.performClick();
        assertEquals("2", shadowOf(detail).getNextStartedActivity().getStringExtra("userId"));
        // An empty login_token counts as logged out, so the second tap on the avatar must start
        // nothing.
        PreferencesHelper.getInstance().putString("login_token", "");
        idle();
        detail.iv_head.performClick();
        idle(); // lets ButterKnife's click debounce re-enable itself for the next test
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** Lets the replies still pending (the look sent at opening, a reload) come back. */
    static void settle() throws InterruptedException {
        // The sleep gives replies that arrive off the main thread time to post their callbacks;
        // idle then runs those callbacks.
        Thread.sleep(300);
        idle();
    }

    static JsonArray comments() throws Exception {
        // Reads the first 20 comments of page 211 straight from the server as user 1, whatever the
        // screen shows.
        return api("comment/comments", "{\"diaryPageId\":\"211\",\"page\":\"1\",\"pageSize\":\"20\"}", "token-user-1")
                .getAsJsonArray("list");
    }

    /** Logs in as user 1 and opens page 211, the starry sky's fourth row. */
    static DetailActivity openPage211() throws Exception {
        login("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("road", "2").putExtra("item", new Gson().fromJson(feedRow(3), DiarySkyResponse.ListDTO.class));
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    @Test
    public void aLikeAndARefreshPendingTogetherEachGetTheirOwnReply() throws Exception {
        DetailActivity detail = openPage211();
        waitFor(() -> detail.commentList.size() == 2);
        settle();
        // The like and the refresh are both in flight before either answers. The like count must
        // still reach 1 and the list must still hold the 2 seeded comments, so neither reply may
        // be applied as the other.
        detail.likeCountView.performClick();
        detail.onRefresh(detail.refreshLayout);
        waitFor(() -> "1".equals(detail.likeCountView.getText().toString()));
        settle();
        assertEquals(2, detail.commentList.size());
        assertEquals(0, feedRow(3).get("isLike").getAsInt());
    }

    @Test
    public void aReplyWithNoRepliedToNameShowsItsText() throws Exception {
        // A type 3 comment with no replied-to name; its row at adapter position 1 must show only
        // its content, with no reply prefix.
        api("comment/release", "{\"diaryPageId\":\"211\",\"type\":\"3\",\"content\":\"无名回复\"}", "token-user-3");
        DetailActivity detail = openPage211();
        waitFor(() -> detail.commentList.size() == 3);
        settle();
        assertEquals("无名回复", ((TextView) detail.recyclerView.findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.tv_content)).getText().toString());
    }
}
