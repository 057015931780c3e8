/*
 * Opens the main screen's "my" tab as user 1, checks the profile it fills from the server, and
 * taps each of its entries in turn. Each tap must start the expected activity. The three count
 * entries all open FollowFanActivity with a road value and the user's id.
 */
package com.valrebex.tito.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valrebex.tito.R;
import com.valrebex.tito.ServerTestBase;
import com.valrebex.tito.activity.AboutActivity;
import com.valrebex.tito.activity.EditPersonMessageActivity;
import com.valrebex.tito.activity.FeedbackActivity;
import com.valrebex.tito.activity.FollowFanActivity;
import com.valrebex.tito.activity.MainActivity;
import com.valrebex.tito.activity.OrderListActivity;
import com.valrebex.tito.activity.SignInActivity;
import com.valrebex.tito.activity.WriteLetterListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.core.BaseFragment;

public class MainMyFragmentTest extends ServerTestBase {

    @Test
    public void myTabShowsMeAndItsEntriesOpenTheirScreens() throws Exception {
        login("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 3 is the "my" tab; the fragment is reached through main.myFragment.
        main.switchTab(3);
        MainMyFragment my = main.myFragment;
        // The profile arrives from the server after setup, so the nickname being filled in is the
        // sign that it has loaded.
        waitFor(() -> my.tv_nick.getText().length() > 0);
        assertEquals("小鹿", my.tv_nick.getText().toString());
        assertEquals("TiTo号：13800000001", my.tv_id.getText().toString());
        // The fan count comes from the server's follows, in which exactly one user follows user 1.
        assertEquals("1 粉丝", my.tv_see_fan.getText().toString());

        // entries and screens are parallel arrays: the tap on entries[i] must start screens[i].
        int[] entries = {R.id.tv_edit, R.id.tv_sign_in, R.id.tv_letter, R.id.tv_order, R.id.tv_feedback,
                R.id.tv_about, R.id.tv_see_fallow, R.id.tv_see_fan, R.id.tv_see_me};
        Class<?>[] screens = {EditPersonMessageActivity.class, SignInActivity.class, WriteLetterListActivity.class,
                OrderListActivity.class, FeedbackActivity.class, AboutActivity.class, FollowFanActivity.class,
                FollowFanActivity.class, FollowFanActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // BaseFragment lets only one tap through in 500 ms by wall clock; clearing its static
            // lastClickTime lets the taps in this quick loop through.
            BaseFragment.lastClickTime = 0;
            my.getView().findViewById(entries[i]).performClick();
            idle();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only the last three entries (follows, fans, visitors) carry road and userId extras:
            // for i = 7, road is "1".
            if (i >= 6) {
                // follows, fans, visitors: FollowFanActivity's roads 0, 1, 2, of me
                assertEquals(String.valueOf(i - 6), next.getStringExtra("road"));
                assertEquals("1", next.getStringExtra("userId"));
            }
        }
    }
}
