/*
 * Tests the start tab's starry-sky feed: paging by real pull gestures, likes kept for each item,
 * taps on the image and the avatar, and recovery from a failed or empty page. openSky logs in as
 * user 1, opens the feed and stores it in the field sky, on which item, tapLike, likeCount and
 * likeIcon all depend, so it must run first. feedRow reads the same feed from the server as user 1
 * to compare the screen with stored state. pull sends a down, twenty moves and an up event,
 * advancing the main looper between them so the refresh layout sees a timed drag. A last test
 * checks on its own that PagerLayoutManager reports the page a scroll settles on.
 */
package com.valrebex.tito.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valrebex.tito.R;
import com.valrebex.tito.ServerTestBase;
import com.valrebex.tito.activity.DetailActivity;
import com.valrebex.tito.activity.MainActivity;
import com.valrebex.tito.activity.PersonActivity;
import com.valrebex.tito.response.DiarySkyResponse;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.core.BaseFragment;

public class MainXingKongFragmentJoeTest extends ServerTestBase {

    /**
     * Null until openSky runs; every helper that reads a row uses it.
     */
    MainXingKongFragmentJoe sky;

    /** Logs in as user 1 and opens the start tab's starry sky on its first page. */
    MainActivity openSky() throws Exception {
        login("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_main_start).performClick();
        idle();
        main.startFragment.tv_all.performClick();
        // tv_all turns the start tab's pager to index 1, the starry-sky fragment.
        sky = (MainXingKongFragmentJoe) main.startFragment.fragments.get(1);
        // The first page holds 10 items.
        waitFor(() -> sky.adapter.getItemCount() == 10);
        return main;
    }

    @Test
    public void feedPagesLikesPerItemAndOpensPageAndAuthor() throws Exception {
        // 5 public pages in the seed and 8 more: two pages of the feed; user 3 likes the newest
        for (int i = 0; i < 8; i++) {
            // With the 5 public pages already on the server, 8 more make 13: a full first page and
            // 3 on page 2.
            api("page/diaryPageUpload", "{\"userDiaryId\":\"21\",\"content\":\"p" + i + "\"}", "token-user-2");
        }
        // User 3 likes the newest page before user 1 opens the feed, so that row starts at one
        // like with user 1's own like off.
        api("like/addLike", "{\"pageId\":\"" + feedRow(0).get("id").getAsString() + "\"}", "token-user-3");
        MainActivity main = openSky();
        // pull up at the end loads page 2, then pull down at the top loads page 1 again
        sky.recyclerView.scrollToPosition(9);
        idle();
        pull(sky.refreshLayout, -1);
        waitFor(() -> sky.adapter.getItemCount() == 13);
        // The 8 new pages come newest first, p7 at index 0, so p0, the oldest, sits at index 7.
        assertEquals("p0", sky.items.get(7).getContent());
        // A second of looper time lets the load-more finish before the next gesture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        sky.recyclerView.scrollToPosition(0);
        idle();
        pull(sky.refreshLayout, 1);
        // Pulling down at the top loads page 1 again and replaces the list, so the count drops
        // from 13 to 10.
        waitFor(() -> sky.adapter.getItemCount() == 10);

        // the like button toggles each page on its own, its icon showing the user's own like
        assertEquals(R.drawable.icon_like_off, likeIcon(0));
        tapLike(0);
        // Row 0 goes from user 3's single like to 2, and its icon turns on because the new like is
        // user 1's.
        assertEquals("2", likeCount(0));
        assertEquals(R.drawable.icon_like_on, likeIcon(0));
        tapLike(1);
        // Row 1 had no likes, so one tap makes 1; row 0 is left as it was.
        assertEquals("1", likeCount(1));
        tapLike(0);
        // A second tap removes user 1's like: back to 1, icon off.
        assertEquals("1", likeCount(0));
        assertEquals(R.drawable.icon_like_off, likeIcon(0));
        // The server agrees: row 0 keeps only user 3's like, and row 1 is liked by user 1.
        assertEquals(0, feedRow(0).get("isLike").getAsInt());
        assertEquals(1, feedRow(0).get("likeCount").getAsInt());
        assertEquals(1, feedRow(1).get("isLike").getAsInt());

        // the image opens the page's detail, the avatar records a look and opens its author
        sky.recyclerView.scrollToPosition(0);
        idle();
        item(0).findViewById(R.id.iv_diary_list_img).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The feed opens its detail with road "2", and the whole item travels as a serializable
        // extra.
        assertEquals("2", detail.getStringExtra("road"));
        assertEquals("p7", ((DiarySkyResponse.ListDTO) detail.getSerializableExtra("item")).getContent());
        Thread.sleep(600); // the fragments take one tap in 500 ms
        // The count is read before the tap, because the look is recorded on the server after the
        // tap.
        int seen = feedRow(0).get("seeCount").getAsInt();
        item(0).findViewById(R.id.iv_bottle_feed_avatar).performClick();
        Intent person = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonActivity.class.getName(), person.getComponent().getClassName());
        assertEquals("2", person.getStringExtra("userId"));
        // Polls the server until seeCount is one above the value read before; the IOException is
        // rethrown unchecked because the lambda cannot throw it.
        waitFor(() -> {
            try {
                return feedRow(0).get("seeCount").getAsInt() == seen + 1;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Drags a refresh layout down (1: refresh) or up (-1: load more) and lets go. */
    public static void pull(View layout, int direction) {
        // The drag starts at the layout's centre and moves 15 px a step for 20 steps, 300 px in
        // all, down for 1 and up for -1; the up event lands at the same 300 px.
        int x = layout.getWidth() / 2, y = layout.getHeight() / 2;
        long down = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            // Each step advances the main looper 16 ms, so the events carry rising times like a
            // real drag.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            layout.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_MOVE, x, y + direction * i * 15, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP, x, y + direction * 300, 0));
        // After the release a second of looper time lets the layout finish and act on the gesture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The feed's row at index as the server gives it to user 1. */
    public static JsonObject feedRow(int index) throws IOException {
        // Asks for 20 rows, so index 0 to 12 covers all 13 pages of the first test; an index past
        // the rows returned throws IndexOutOfBoundsException.
        return api("page/newStarrySky", "{\"page\":1,\"pageSize\":\"20\"}", "token-user-1")
                .getAsJsonArray("data").get(index).getAsJsonObject();
    }

    View item(int position) {
        // Null for a position not laid out, so callers scroll to it and idle first.
        return sky.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    void tapLike(int position) throws Exception {
        // Scrolling and idling first makes sure the row has a holder before it is tapped.
        sky.recyclerView.scrollToPosition(position);
        idle();
        item(position).findViewById(R.id.iv_bottle_like).performClick();
        Thread.sleep(300); // the like and the look it sends come back
        idle();
    }

    String likeCount(int position) {
        return ((TextView) item(position).findViewById(R.id.tv_bottle_like_count)).getText().toString();
    }

    int likeIcon(int position) {
        // Reads the resource id the like button's background was made from, which the test
        // compares with the on and off drawables.
        return shadowOf(item(position).findViewById(R.id.iv_bottle_like).getBackground()).getCreatedFromResId();
    }

    @Test
    public void listRepliesStayListsAndAFailedOrEmptyPageIsAskedAgain() throws Exception {
        for (int i = 0; i < 8; i++) {
            api("page/diaryPageUpload", "{\"userDiaryId\":\"21\",\"content\":\"p" + i + "\"}", "token-user-2");
        }
        openSky();

        // a load more that fails on the network leaves page 2 to the next one
        unreachable("newStarrySkyUrl", () -> sky.onLoadMore(sky.refreshLayout));
        waitFor(() -> sky.currentPage == 1);
        // a look sent while page 2 is on its way does not keep the page from being shown
        sky.onLoadMore(sky.refreshLayout);
        // Clears the tap guard so the avatar tap goes through, sending a look while page 2 is
        // still loading.
        BaseFragment.lastClickTime = 0;
        item(0).findViewById(R.id.iv_bottle_feed_avatar).performClick();
        // Page 2 still arrives and is added: 10 plus 3 make 13, with p0 at index 7 again.
        waitFor(() -> sky.adapter.getItemCount() == 13);
        assertEquals("p0", sky.items.get(7).getContent());

        // past the end the empty page ends the load more and is asked again next time
        sky.recyclerView.scrollToPosition(12);
        idle();
        pull(sky.refreshLayout, -1);
        // Page 3 is empty, and the fragment's toast for that case is awaited.
        waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(sky.refreshLayout.isLoading());
        // The empty page left the load-more finished, and currentPage stays at 2 so the next pull
        // asks for page 3 again.
        assertEquals(2, sky.currentPage);
    }

    @Test
    public void thePagerTellsWhenItSettlesOnTheLastPage() {
        // A bare activity and a three-item list isolate PagerLayoutManager from the feed.
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(activity);
        com.yc.pagerlib.recycler.PagerLayoutManager pager = new com.yc.pagerlib.recycler.PagerLayoutManager(activity, androidx.recyclerview.widget.RecyclerView.VERTICAL);
        list.setLayoutManager(pager);
        list.setAdapter(new androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
            public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int type) {
                View page = new View(activity);
                // -1 is MATCH_PARENT, so each item fills the list and one item makes one page.
                page.setLayoutParams(new androidx.recyclerview.widget.RecyclerView.LayoutParams(-1, -1));
                return new androidx.recyclerview.widget.RecyclerView.ViewHolder(page) {};
            }
            public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {}
            public int getItemCount() {
                return 3;
            }
        });
        activity.setContentView(list);
        // The first layout runs before the listener is set, so it records nothing from it.
        idle();
        java.util.List<String> selected = new java.util.ArrayList<>();
        pager.pageListener = new app.pager.core.helper.PageListener() {
            public void onInitComplete() {}
            public void onPageRelease(boolean isNext, int position) {}
            public void onPageSelected(int position, boolean isBottom) {
                selected.add(position + " " + isBottom);
            }
        };
        list.smoothScrollToPosition(2);
        // Two seconds of looper time let the smooth scroll come to rest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Exactly one entry: the pager reports only the page it settles on, 2, as the bottom page,
        // and nothing for page 1 passed on the way.
        assertEquals("[2 true]", selected.toString());
    }
}
