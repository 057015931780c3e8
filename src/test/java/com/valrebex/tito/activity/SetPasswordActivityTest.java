/*
 * Tests the set-password screen reached by an account that has no password yet. Matching entries
 * store the password on the server and open the main screen. An empty or unequal entry is refused
 * with a toast and changes nothing. Each test logs in as 13800000002 and opens the screen with
 * that account as the username extra.
 */
package com.valrebex.tito.activity;

import static com.valrebex.tito.activity.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valrebex.tito.ServerTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.core.PreferencesHelper;

public class SetPasswordActivityTest extends ServerTestBase {

    private SetPasswordActivity activity;

    @Before
    public void open() throws Exception {
        login("13800000002", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPasswordActivity.class)
                .putExtra("username", "13800000002");
        activity = Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
    }

    private void type(String first, String second) {
        activity.et_phone.setText(first);
        activity.et_code.setText(second);
    }

    @Test
    public void setsThePasswordAndOpensMain() throws Exception {
        // The account shown comes from the username extra.
        assertEquals("恭喜您获得账号：13800000002", activity.tv_account.getText().toString());
        type("abc123", "abc123");
        tap(activity.tv_login);
        waitFor(() -> activity.isFinishing());

        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", PreferencesHelper.getInstance().getString("have_pass", ""));
        // The server now answers a wrong password with code 401 and reports havePwd for the right
        // one, so the new password reached it.
        assertEquals(401, api("pub/accountLogin", "{\"username\":\"13800000002\",\"password\":\"x\"}", null)
                .get("code").getAsInt());
        assertTrue(api("pub/accountLogin", "{\"username\":\"13800000002\",\"password\":\"abc123\"}", null)
                .getAsJsonObject("data").get("havePwd").getAsBoolean());
    }

    @Test
    public void refusesEmptyAndUnequalEntries() throws Exception {
        type("", "abc123");
        // tap() waits out the debounce before each click, so each of the three refusals gets its
        // own toast in turn.
        tap(activity.tv_login);
        assertEquals("请输入输入密码", ShadowToast.getTextOfLatestToast());
        type("abc123", "");
        tap(activity.tv_login);
        assertEquals("请确认密码", ShadowToast.getTextOfLatestToast());
        type("abc123", "abc124");
        tap(activity.tv_login);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        // Sleeping past the debounce and idling lets delayed work run before checking that the
        // screen stayed open, nothing was started and the server still reports havePwd as false.
        Thread.sleep(500);
        idle();
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(api("pub/accountLogin", "{\"username\":\"13800000002\",\"password\":\"x\"}", null)
                .getAsJsonObject("data").get("havePwd").getAsBoolean());
    }
}
