/*
 * Opens the start tab as user 1 and checks its unread badge, its two pages and the messages entry.
 * The badge must hide again once the messages have been fetched and the activity comes back. Each
 * change arrives from the server, so each check polls with waitFor.
 */
package com.valrebex.tito.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.valrebex.tito.R;
import com.valrebex.tito.ServerTestBase;
import com.valrebex.tito.activity.MainActivity;
import com.valrebex.tito.activity.MsgListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainStartFragmentTest extends ServerTestBase {

    @Test
    public void startTabSwitchesPagesShowsUnreadAndOpensMessages() throws Exception {
        login("13800000001", "123456");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Tapping iv_main_start shows the start tab; its fragment is then read from
        // main.startFragment.
        main.findViewById(R.id.iv_main_start).performClick();
        MainStartFragment start = main.startFragment;
        // user 1 has one unread notice in the seed
        waitFor(() -> start.newNum.getVisibility() == View.VISIBLE);
        assertEquals("1", start.newNum.getText().toString());

        // Two pages: the friends circle at index 0 and the all page at index 1, which tv_all and
        // tv_friend switch between.
        assertEquals(2, start.vp_class.getAdapter().getCount());
        assertEquals(MainStartFriendFragment.class, start.pagerAdapter.getItem(0).getClass());
        start.tv_all.performClick();
        idle();
        assertEquals(1, start.vp_class.getCurrentItem());
        start.tv_friend.performClick();
        idle();
        assertEquals(0, start.vp_class.getCurrentItem());

        start.tv_.performClick();
        // Only the intent is captured; MsgListActivity itself is never built here.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MsgListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("road"));
        assertEquals("1", next.getStringExtra("userId"));

        // the message list reads the messages; coming back to the tab hides the badge
        idle();
        // The test fetches the message list itself as user 1, in place of the activity that was
        // not built; the tab's comment above says that reading the list counts as reading the
        // messages.
        api("notice/MyMsgList", "{\"page\":\"1\",\"pageSize\":\"10\"}", "token-user-1");
        // A full stop and restart brings the tab back to the front, and it then fetches the unread
        // count again.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> start.newNum.getVisibility() == View.GONE);
    }
}
