/*
 * Tests another user's profile screen: the profile fields, following and unfollowing, the counters
 * that open follow lists, the public and private diary tabs, and the write-letter button with and
 * without free letters. During the follow steps the test instance subscribes to the default
 * EventBus and counts each FriendRefreshEvent in refreshes. open() returns once the nickname is
 * filled, which shows the profile reply has been displayed. Server state is set up and read back
 * through api() with user tokens, so the assertions check what the server holds as well as the
 * screen.
 */
package com.valrebex.tito.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.valrebex.tito.R;
import com.valrebex.tito.ServerTestBase;
import com.valrebex.tito.activity.book.ReadActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.callback.FriendRefreshEvent;

public class PersonActivityTest extends ServerTestBase {

    /**
     * Incremented by onRefresh for each FriendRefreshEvent delivered while this instance is
     * registered.
     */
    public int refreshes;

    @Subscribe
    public void onRefresh(FriendRefreshEvent event) {
        refreshes++;
    }

    static PersonActivity open(String userId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonActivity.class).putExtra("userId", userId);
        PersonActivity a = Robolectric.buildActivity(PersonActivity.class, intent).setup().get();
        waitFor(() -> a.tv_nick.getText().length() > 0);
        return a;
    }

    /**
     * Reads a user's fans from the server as user 1, to see whether a follow or unfollow reached
     * the server.
     */
    static JsonArray fansOf(String id) throws Exception {
        return api("friend/myFans", "{\"id\":\"" + id + "\"}", "token-user-1").getAsJsonArray("list");
    }

    @Test
    public void showsProfileAndFollowsThenUnfollows() throws Exception {
        login("13800000001", "123456");
        PersonActivity a = open("3");
        assertEquals("晚风", a.tv_title.getText().toString());
        assertEquals("TiTo号：13800000003", a.tv_id.getText().toString());
        assertEquals("0 粉丝", a.tv_see_fan.getText().toString());
        assertEquals("北京", a.tv_city.getText().toString());
        assertEquals("关注", a.tv_add_follow.getText().toString());
        // Registered only around the follow steps and unregistered in finally, so a failing
        // assertion does not leave this instance on the default bus.
        EventBus.getDefault().register(this);
        try {
            a.tv_add_follow.performClick();
            waitFor(() -> a.tv_add_follow.getText().toString().equals("取消关注"));
            // After following, user 1 is the only fan of user 3 and one refresh event has arrived;
            // unfollowing empties the list and brings a second.
            assertEquals("1", fansOf("3").get(0).getAsJsonObject().get("userId").getAsString());
            assertEquals(1, refreshes);

            // Pending main-looper work from the first click runs before the second click.
            idle();
            a.tv_add_follow.performClick();
            waitFor(() -> a.tv_add_follow.getText().toString().equals("关注"));
            assertEquals(0, fansOf("3").size());
            assertEquals(2, refreshes);
        } finally {
            EventBus.getDefault().unregister(this);
        }

        // the counters open the lists of this user: visitors, follows, fans
        int[] views = {R.id.tv_see_me, R.id.tv_see_fallow, R.id.tv_see_fan};
        // Only the road extra differs between the three counters: "2", "0" and "1" in the order of
        // views.
        for (int i = 0; i < 3; i++) {
            idle();
            a.findViewById(views[i]).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(FollowFanActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(new String[] {"2", "0", "1"}[i], next.getStringExtra("road"));
            assertEquals("3", next.getStringExtra("userId"));
        }
    }

    @Test
    public void publicTabListsTheUsersOpenDiariesAndOpensOne() throws Exception {
        // User 2 views user 1, who has exactly one public diary.
        login("13800000002", "");
        PersonActivity a = open("1");
        // The private tab's tv_empty is checked for null first because it may not be set when the
        // wait begins, and && keeps the condition from throwing meanwhile.
        waitFor(() -> a.publicFragment.items.size() > 0 && a.privateFragment.tv_empty != null
                && a.privateFragment.tv_empty.getVisibility() == View.VISIBLE);
        assertEquals(1, a.publicFragment.items.size());
        View row = a.publicFragment.recyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals("我的日记", ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());
        // another user's private diaries stay hidden; its tab title selects that page
        assertEquals(0, a.privateFragment.items.size());
        ((CommonNavigator) a.magic_indicator.getChildAt(0)).getTitleContainer().getChildAt(1).performClick();
        // Page 1 is the private page, whose title was clicked in the indicator's title container.
        assertEquals(1, a.vp_class.getCurrentItem());

        // The row opens the reader with the diary's id and title as extras.
        row.findViewById(R.id.rl_item).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("id"));
        assertEquals("我的日记", next.getStringExtra("title"));
    }

    @Test
    public void writeLetterOpensAtOnceWhileFreeLettersLast() throws Exception {
        login("13800000001", "123456");
        PersonActivity a = open("2");
        // User 1 still has free letters, so the writer opens with no dialog shown.
        a.findViewById(R.id.ll_write_letter).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WriterLetterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("userId"));
        assertNull(ShadowDialog.getLatestDialog());
        // Built from the started intent, the writer shows the nickname of the user in its userId
        // extra.
        WriterLetterActivity writer = Robolectric.buildActivity(WriterLetterActivity.class, next).setup().get();
        assertEquals("远山", writer.tv_receive_name.getText().toString());
    }

    @Test
    public void writeLetterWithoutFreeLettersOffersAdOrBuying() throws Exception {
        login("13800000002", "");
        PersonActivity a = open("1");
        // the ad plays through, then the writer opens
        a.findViewById(R.id.ll_write_letter).performClick();
        // Without free letters the click shows a dialog whose tvCancel button offers the ad;
        // pressing it leads to the writer once the ad has played.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("看广告", ((TextView) dialog.findViewById(R.id.tvCancel)).getText().toString());
        dialog.findViewById(R.id.tvCancel).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(WriterLetterActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // buying one letter spends the 5 T coins, then the writer opens
        idle();
        a.findViewById(R.id.ll_write_letter).performClick();
        // Waiting for a dialog other than the ad dialog waits for the newly shown offer, whose
        // tv_sure buys one letter.
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(WriterLetterActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A countTi of 0 read back from the server confirms the coins were taken.
        assertEquals(0, api("project/tito-signin/selectCount", "{}", "token-user-2")
                .getAsJsonObject("data").get("countTi").getAsInt());

        // the bought letter is written; with no coins left buying is refused
        api("writeLetter/createLetter", "{\"receivingUserId\":\"1\",\"title\":\"t\"}", "token-user-2");
        // The letter written through api() uses up the bought one, so the next click shows the
        // offer again.
        idle();
        a.findViewById(R.id.ll_write_letter).performClick();
        // bought keeps the dialog present before the click, so the wait ends only when a newer
        // dialog is shown.
        Dialog bought = ShadowDialog.getLatestDialog();
        waitFor(() -> ShadowDialog.getLatestDialog() != bought);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("T币不足，请先签到或充值", ShadowToast.getTextOfLatestToast());
        // The refused purchase starts no screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
