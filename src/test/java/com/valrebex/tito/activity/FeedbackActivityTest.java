/*
 * Tests the feedback screen, logged in as user 1 before each test. The server has no route that
 * lists feedback, so received loads backend.Backend through the system class loader, the one that
 * started it, and reads the public feedback list held in its private static store.
 */
package com.valrebex.tito.activity;

import static com.valrebex.tito.activity.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.valrebex.tito.ServerTestBase;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FeedbackActivityTest extends ServerTestBase {

    private FeedbackActivity activity;

    @Before
    public void open() throws Exception {
        login("13800000001", "123456");
        activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    /** The feedback the stand-in has received (it has no route that lists it). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, String>> received() throws Exception {
        Class<?> backend = ClassLoader.getSystemClassLoader().loadClass("backend.Backend");
        Field store = backend.getDeclaredField("store");
        store.setAccessible(true);
        Object s = store.get(null);
        return (List<Map<String, String>>) s.getClass().getField("feedback").get(s);
    }

    @Test
    public void sendsTheTypedTextAndCloses() throws Exception {
        assertEquals("需求意见反馈", activity.tv_title.getText().toString());
        activity.tv_content.setText("希望增加夜间模式");
        // The right icon sends the text. The screen must finish once the server accepts, and the
        // server must hold exactly one entry with that text and user 1's id.
        tap(activity.iv_right);
        waitFor(() -> activity.isFinishing());

        List<Map<String, String>> received = received();
        assertEquals(1, received.size());
        assertEquals("希望增加夜间模式", received.get(0).get("content"));
        assertEquals("1", received.get(0).get("userId"));
    }

    @Test
    public void aRefusedFeedbackKeepsTheScreenWithItsToast() throws Exception {
        // With nothing typed the send is refused and the screen shows 数据解析错误; the screen stays and
        // nothing is stored.
        tap(activity.iv_right);
        waitFor(() -> "数据解析错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals(0, received().size());
    }
}
