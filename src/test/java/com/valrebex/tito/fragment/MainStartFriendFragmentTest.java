package com.valrebex.tito.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.valrebex.tito.R;
import com.valrebex.tito.ServerTestBase;
import com.valrebex.tito.activity.DetailActivity;
import com.valrebex.tito.activity.MainActivity;
import com.valrebex.tito.response.DiaryFriendResponse;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import app.callback.FriendRefreshEvent;

public class MainStartFriendFragmentTest extends ServerTestBase {

    /** Logs in as user 1 and opens the start tab's friends circle on its first page. */
    static MainStartFriendFragment openCircle() throws Exception {
        login("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_main_start).performClick();
        MainStartFriendFragment friend = (MainStartFriendFragment) main.startFragment.fragments.get(0);
        waitFor(() -> friend.allItems != null && friend.allItems.size() == 10);
        return friend;
    }

    @Test
    public void circlePagesThroughEveryPageOnceOpensOneAndReloadsOnRefresh() throws Exception {
        // user 1 follows user 2, who has 2 pages in the seed: 23 in all, three pages of the circle
        for (int i = 0; i < 21; i++) {
            api("page/diaryPageUpload", "{\"userDiaryId\":\"21\",\"content\":\"p" + i + "\"}", "token-user-2");
        }
        MainStartFriendFragment friend = openCircle();
        // tapping an avatar in the strip turns the image pager to its page
        friend.recyclerView.findViewHolderForAdapterPosition(friend.edgePadding + 1).itemView.performClick();
        assertEquals(1, friend.viewPager.getCurrentItem());

        // swiping the image pager page by page centres each avatar and loads the next page at the end
        for (int i = 2; i < 23; i++) {
            friend.viewPager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            final int shown = i;
            waitFor(() -> friend.allItems.size() > shown);
        }
        Thread.sleep(500);
        idle();
        assertEquals(23, friend.allItems.size());
        assertEquals(23, friend.pageViews.size());
        assertEquals(23 + 2 * friend.edgePadding, friend.adapter.getItemCount());
        assertEquals("p0", friend.allItems.get(20).getContent());

        friend.pageViews.get(friend.viewPager.getCurrentItem()).performClick();
        Intent detail = shadowOf(friend.getActivity()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("road"));
        assertEquals("211", ((DiaryFriendResponse.ListDTO) detail.getSerializableExtra("item")).getId());
        // the detail of a friend's page shows its counts and its two seeded comments
        DetailActivity page = Robolectric.buildActivity(DetailActivity.class, detail).setup().get();
        waitFor(() -> page.commentList.size() == 2);
        assertEquals("2", page.likeCountView.getText().toString());

        // following someone (PersonActivity posts this event) reloads the circle from its first page
        api("friend/follow", "{\"friendId\":\"3\"}", "token-user-1");
        api("page/diaryPageUpload", "{\"userDiaryId\":\"31\",\"content\":\"new\"}", "token-user-3");
        EventBus.getDefault().post(new FriendRefreshEvent());
        waitFor(() -> friend.allItems.size() == 10);
        assertEquals("new", friend.allItems.get(0).getContent());
        assertEquals(10, friend.pageViews.size());
        assertEquals(friend.viewPager, friend.pageViews.get(0).getParent());
        assertEquals(0, friend.viewPager.getCurrentItem());
    }

    @Test
    public void lastAvatarTappedLoadsTheNextPageOnceAndARefreshKeepsTheStripUsable() throws Exception {
        // 2 seeded pages of user 2 and 9 more: 11 in all, two pages of the circle
        for (int i = 0; i < 9; i++) {
            api("page/diaryPageUpload", "{\"userDiaryId\":\"21\",\"content\":\"p" + i + "\"}", "token-user-2");
        }
        MainStartFriendFragment friend = openCircle();

        // tapping the last avatar turns the pager to it; the next page is asked for once
        int last = friend.edgePadding + 9;
        friend.recyclerView.scrollToPosition(last);
        idle();
        friend.recyclerView.findViewHolderForAdapterPosition(last).itemView.performClick();
        MainMessageFragmentJoeTest.settle();
        assertEquals(11, friend.allItems.size());
        assertEquals(11 + 2 * friend.edgePadding, friend.adapter.getItemCount());

        // the strip can be dragged while a refresh is on its way
        friend.updateMessage(new FriendRefreshEvent());
        friend.recyclerView.scrollBy(-300, 0);
        MainMessageFragmentJoeTest.settle();
        assertEquals(10, friend.allItems.size());
    }
}
