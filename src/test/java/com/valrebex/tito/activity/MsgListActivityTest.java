/*
 * Tests the message list screen. Comments and replies posted through api() show up as rows; a row
 * opens the diary page and an avatar opens its author. Replies that carry no list leave the shown
 * rows and the paging as they were. Row views exist only after the RecyclerView is measured and
 * laid out, so each test does that before reading rows.
 */
package com.valrebex.tito.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valrebex.tito.R;
import com.valrebex.tito.ServerTestBase;
import com.valrebex.tito.response.DiarySkyResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.core.PreferencesHelper;

public class MsgListActivityTest extends ServerTestBase {

    /**
     * Casts the found view, so the id must belong to a TextView in that row.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void commentsByOthersShowAndOpenThePageOrTheirAuthor() throws Exception {
        login("13800000001", "123456");
        // User 3 comments on page 111 (type 2) and user 2 replies to user 1 there (type 3 with
        // arguedUserId), both acting as users other than the logged-in user 1.
        api("comment/release", "{\"diaryPageId\":\"111\",\"content\":\"画得真好\",\"type\":\"2\"}", "token-user-3");
        api("comment/release", "{\"diaryPageId\":\"111\",\"content\":\"谢谢\",\"type\":\"3\",\"arguedUserId\":\"1\"}",
                "token-user-2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgListActivity.class)
                .putExtra("road", "0").putExtra("userId", "1");
        MsgListActivity a = Robolectric.buildActivity(MsgListActivity.class, intent).setup().get();
        waitFor(() -> a.items.size() > 0);
        assertEquals(View.VISIBLE, a.refreshLayout.getVisibility());
        // Without a measure and layout pass the layout manager holds no child views and
        // findViewByPosition returns null.
        a.recyclerView.measure(0, 0);
        a.recyclerView.layout(0, 0, 480, 4000);

        // The newer reply comes first, and its content is prefixed with the nickname of the user
        // replied to.
        View reply = a.recyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals("远山", text(reply, R.id.tv_nickname));
        assertEquals("回复小鹿:谢谢", text(reply, R.id.tv_content));
        View comment = a.recyclerView.getLayoutManager().findViewByPosition(1);
        assertEquals("晚风", text(comment, R.id.tv_nickname));
        assertEquals("画得真好", text(comment, R.id.tv_content));

        // A row click passes the diary page as a serialized item, while the avatar click passes
        // only the author's id.
        comment.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("111", ((DiarySkyResponse.ListDTO) next.getSerializableExtra("item")).getId());

        comment.findViewById(R.id.civ_avatar_icon).performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(PersonActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("userId"));
    }

    @Test
    public void repliesWithoutAListKeepTheRowsAndThePage() throws Exception {
        login("13800000001", "123456");
        // Eleven comments make the list longer than the ten rows of a first page.
        for (int i = 0; i < 11; i++) {
            api("comment/release", "{\"diaryPageId\":\"111\",\"content\":\"c" + i + "\",\"type\":\"2\"}", "token-user-3");
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgListActivity.class).putExtra("road", "0");
        MsgListActivity a = Robolectric.buildActivity(MsgListActivity.class, intent).setup().get();
        waitFor(() -> a.items.size() == 10);
        a.recyclerView.measure(0, 0);
        a.recyclerView.layout(0, 0, 480, 4000);

        // the login has run out: the replies to a refresh and a load-more carry no list
        PreferencesHelper.getInstance().putString("login_token", "");
        // Both requests go out with an empty token. Row 0 still opening a detail page shows the
        // refresh did not clear the rows.
        a.onRefresh(a.refreshLayout);
        waitFor(() -> a.avi.getVisibility() != View.VISIBLE);
        a.recyclerView.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals(DetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.onLoadMore(a.refreshLayout);
        waitFor(() -> a.avi.getVisibility() != View.VISIBLE);

        PreferencesHelper.getInstance().putString("login_token", "token-user-1");
        a.onLoadMore(a.refreshLayout);
        waitFor(() -> a.avi.getVisibility() != View.VISIBLE);
        // 13 rows mean the following page was appended once to the first ten, after the load-more
        // sent with the empty token added nothing.
        assertEquals(13, a.items.size());
    }
}
