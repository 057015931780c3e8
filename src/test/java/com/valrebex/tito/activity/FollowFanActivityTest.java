/*
 * Tests the list screen that shows follows (road 0), fans (road 1) and visitors (road 2), ten rows
 * to a page. open builds the screen from an Intent and waits until the loading view avi is hidden.
 * nick lays the list out by hand so its rows can be read, and openRow taps a row and returns the
 * userId that the started PersonActivity receives.
 */
package com.valrebex.tito.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valrebex.tito.R;
import com.valrebex.tito.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


public class FollowFanActivityTest extends ServerTestBase {

    static FollowFanActivity open(Intent intent) throws Exception {
        intent.setClass(RuntimeEnvironment.getApplication(), FollowFanActivity.class);
        FollowFanActivity a = Robolectric.buildActivity(FollowFanActivity.class, intent).setup().get();
        waitFor(() -> a.avi.getVisibility() != View.VISIBLE);
        return a;
    }

    static String nick(FollowFanActivity a, int row) {
        // Robolectric lays nothing out on its own, so this measure and a 4000-pixel-tall layout
        // make the RecyclerView bind enough rows for findViewByPosition.
        a.recyclerView.measure(0, 0);
        a.recyclerView.layout(0, 0, 480, 4000);
        View item = a.recyclerView.getLayoutManager().findViewByPosition(row);
        return ((TextView) item.findViewById(R.id.tv_nickname)).getText().toString();
    }

    /** Taps a row and returns the userId of the profile it opens. */
    static String openRow(FollowFanActivity a, int row) throws InterruptedException {
        // past the 500 ms fast-click guard, which reads the wall clock
        Thread.sleep(600);
        idle();
        a.recyclerView.getLayoutManager().findViewByPosition(row).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PersonActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("userId");
    }

    @Test
    public void aVisitToAProfileShowsInItsVisitors() throws Exception {
        login("13800000001", "123456");
        // User 1 opens user 3's profile and, from it, the visitors list, which must show only 小鹿
        // (user 1); its row opens user 1's profile.
        PersonActivity person = PersonActivityTest.open("3");
        person.tv_see_me.performClick();
        FollowFanActivity a = open(shadowOf(person).getNextStartedActivity());

        assertEquals("谁看了我", a.tv_title.getText().toString());
        assertEquals(1, a.items.size());
        assertEquals("小鹿", nick(a, 0));
        assertEquals("1", openRow(a, 0));
    }

    @Test
    public void followsAndFansOpenTheOtherUser() throws Exception {
        login("13800000001", "123456");
        // In the seed user 1 follows user 2 (远山) and is followed by user 3 (晚风), while user 2
        // follows nobody, so that list shows tv_empty and hides refreshLayout.
        FollowFanActivity follows = open(new Intent().putExtra("road", "0").putExtra("userId", "1"));
        assertEquals("远山", nick(follows, 0));
        assertEquals("2", openRow(follows, 0));

        FollowFanActivity fans = open(new Intent().putExtra("road", "1").putExtra("userId", "1"));
        assertEquals("晚风", nick(fans, 0));
        assertEquals("3", openRow(fans, 0));

        // user 2 follows nobody: the empty state shows
        FollowFanActivity none = open(new Intent().putExtra("road", "0").putExtra("userId", "2"));
        assertEquals(View.VISIBLE, none.tv_empty.getVisibility());
        assertEquals(View.GONE, none.refreshLayout.getVisibility());
    }

    @Test
    public void visitorsArePaged() throws Exception {
        login("13800000001", "123456");
        // Eleven more accounts log in with an empty password and each records a look at user 1,
        // giving 12 visitors: 10 on page one and 2 after a load more. A refresh goes back to page
        // 1 and 10 rows.
        for (int i = 0; i < 11; i++) {
            String token = api("pub/accountLogin", "{\"username\":\"1390000000" + i + "\",\"password\":\"\"}", null)
                    .getAsJsonObject("data").get("token").getAsString();
            api("tito_look/save", "{\"userId\":\"1\"}", token);
        }
        FollowFanActivity a = open(new Intent().putExtra("road", "2"));
        assertEquals(10, a.items.size());

        // what the refresh layout calls on a pull up, then on a pull down
        a.onLoadMore(a.refreshLayout);
        waitFor(() -> a.items.size() == 12);
        a.onRefresh(a.refreshLayout);
        waitFor(() -> a.page == 1 && a.items.size() == 10);
    }

    @Test
    public void aLoadMoreLostToTheNetworkIsAskedForAgain() throws Exception {
        login("13800000001", "123456");
        for (int i = 0; i < 11; i++) {
            api("tito_look/save", "{\"userId\":\"1\"}", api("pub/accountLogin", "{\"username\":\"1390000000" + i
                    + "\",\"password\":\"\"}", null).getAsJsonObject("data").get("token").getAsString());
        }
        FollowFanActivity a = open(new Intent().putExtra("road", "2"));
        // A load more sent while lookedMeUrl points at a closed port fails. The next load more
        // must ask for the same page again and reach 12 rows.
        unreachable("lookedMeUrl", () -> {
            a.onLoadMore(a.refreshLayout);
            waitFor(() -> a.avi.getVisibility() != View.VISIBLE);
        });
        a.onLoadMore(a.refreshLayout);
        waitFor(() -> a.avi.getVisibility() != View.VISIBLE);
        assertEquals(12, a.items.size());
    }
}
