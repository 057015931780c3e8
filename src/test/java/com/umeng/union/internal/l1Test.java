/*
 * Drives l1 with configs built by config. It counts posted notifications through Robolectric's
 * notification shadow and reads error codes and exposed sids from the lists reached through
 * i0.a(). Each test builds its own l1 and reads index 0 of those lists.
 */
package com.umeng.union.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.umeng.union.api.UMUnionApi;
import com.umeng.union.common.UMUnionException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class l1Test {

    /**
     * The lists are shared between tests, so they are emptied first; otherwise index 0 could hold
     * an entry left by an earlier test.
     */
    @Before
    public void clearReports() {
        i0.a().errorCodes.clear();
        i0.a().exposedSids.clear();
    }

    /**
     * Sets only styleId, title, content and exposeTimeoutMillis on a new r0; every other field
     * keeps its default.
     */
    static r0 config(int styleId, String title, String content, long timeout) {
        r0 config = new r0();
        config.styleId = styleId;
        config.title = title;
        config.content = content;
        config.exposeTimeoutMillis = timeout;
        return config;
    }

    /**
     * Counts every notification posted to the application's notification manager.
     */
    static int posted() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications().size();
    }

    @Test
    public void requestedTextAdIsPostedAsANotification() {
        l1 provider = new l1(config(1, "标题", "内容", 0));
        b0 response = provider.b();
        // The result of provider.b() is passed to provider.b(b0) to get the display; each test
        // below that shows anything takes the same two steps.
        UMUnionApi.AdDisplay display = provider.b(response);

        display.show(null);

        assertEquals(1, posted());
        // The sid recorded on show is the one response.A() returns.
        assertEquals(response.A(), i0.a().exposedSids.get(0));
    }

    @Test
    public void styleAndTextChecks() {
        l1 provider = new l1(new r0());
        // Each of these three differs from a valid case in one respect (no ad type, styleId 9,
        // empty content), and each returns null without throwing.
        assertNull(provider.b(new b0(null, config(1, "t", "c", 0), "sid", 0, null)));
        assertNull(provider.b(new b0(UMUnionApi.AdType.NOTIFICATION, config(9, "t", "c", 0), "sid", 0, null)));
        assertNull(provider.b(new b0(UMUnionApi.AdType.NOTIFICATION, config(1, "t", "", 0), "sid", 0, null)));

        b0 noImage = new b0(UMUnionApi.AdType.NOTIFICATION, config(2, "t", "c", 0), "sid", 0, null);
        // The noImage response, styleId 2 with a null last argument, throws instead of returning
        // null and records 2001 as the first error code.
        assertThrows(UMUnionException.class, () -> provider.b(noImage));
        assertEquals(Integer.valueOf(2001), i0.a().errorCodes.get(0));
    }

    @Test
    public void aSecondShowIsRefused() {
        l1 provider = new l1(config(1, "t", "c", 0));
        UMUnionApi.AdDisplay display = provider.b(provider.b());

        display.show(null);
        // The second show posts nothing and sets lastMessage instead.
        display.show(null);

        assertEquals(1, posted());
        assertEquals("already called show.", provider.lastMessage);
    }

    @Test
    public void anExpiredResponseReports2008AndPostsNothing() throws Exception {
        l1 provider = new l1(config(1, "t", "c", 1));
        b0 response = provider.b();
        UMUnionApi.AdDisplay display = provider.b(response);
        // The 10 ms sleep outlasts the 1 ms timeout set in the config, so the response is stale by
        // the time show runs.
        Thread.sleep(10);

        display.show(null);

        assertEquals(0, posted());
        assertEquals(Integer.valueOf(2008), i0.a().errorCodes.get(0));
        // The expiry is also marked on response.f() under exposed_timeout.
        assertTrue(response.f().getBoolean("exposed_timeout"));
    }
}
