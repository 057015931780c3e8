/*
 * Checks the main screen after a real login: which of its four tab fragments is visible, which
 * icons are lit, the double-back exit, and the update dialog that compares the installed version
 * with the server's. open() builds the activity and returns only when the network calls started
 * during setup have finished and their callbacks have run on the main looper, so each test begins
 * from a settled screen. Clicks go through LoginActivityTest.tap so the click debounce is
 * respected.
 */
package com.valrebex.tito.activity;

import static com.valrebex.tito.activity.LoginActivityTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.valrebex.tito.R;
import com.valrebex.tito.ServerTestBase;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends ServerTestBase {

    @Before
    public void logIn() throws Exception {
        login("13800000001", "123456");
    }

    private static MainActivity open() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the update check and the tabs' first requests have been answered
        waitFor(() -> com.lzy.okgo.OkGo.client().dispatcher().runningCallsCount() == 0);
        // The replies' callbacks are posted to the main looper, so it is idled before the screen
        // is inspected.
        idle();
        return activity;
    }

    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Compares visibility as one array in the order start, add, message, my, so a failure shows
     * which tabs were visible.
     */
    private static void assertShown(MainActivity a, boolean start, boolean add, boolean message, boolean my) {
        assertArrayEquals(new boolean[] {start, add, message, my}, new boolean[] {!a.startFragment.isHidden(),
                !a.addFragment.isHidden(), !a.messageFragment.isHidden(), !a.myFragment.isHidden()});
    }

    @Test
    public void opensOnTheAddTabAndEachIconShowsItsFragment() throws Exception {
        MainActivity a = open();
        // Index 1 is the add tab, second in that order.
        assertEquals(1, a.currentTab);
        assertShown(a, false, true, false, false);

        tap(a.iv_main_start);
        idle();
        assertShown(a, true, false, false, false);
        // The selected tab shows its check icon, and the tab left behind falls back to its off
        // icon, as the message and add steps verify.
        assertEquals(R.mipmap.main_start_check, icon(a.iv_main_start));

        tap(a.iv_main_message);
        idle();
        assertShown(a, false, false, true, false);
        assertEquals(R.mipmap.joe_message_sel, icon(a.iv_main_message));
        assertEquals(R.mipmap.main_start_off, icon(a.iv_main_start));

        tap(a.iv_main_my);
        idle();
        assertShown(a, false, false, false, true);
        assertEquals(R.mipmap.main_my_check, icon(a.iv_main_my));

        tap(a.iv_main_add);
        idle();
        assertShown(a, false, true, false, false);
        assertEquals(R.mipmap.main_my_off, icon(a.iv_main_my));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws Exception {
        MainActivity a = open();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // 2.1 s is past the two-second window, so the next press counts as a first press again and
        // only repeats the toast.
        Thread.sleep(2100);
        ShadowToast.reset();
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        SecurityManager before = System.getSecurityManager();
        // The third press, within the window, ends in System.exit(0). This security manager turns
        // that exit into a SecurityException so the test JVM keeps running. It allows every other
        // permission, so restoring the previous manager in finally is not refused.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // isFinishing is true even though exit threw, so finish() is called before the exit is
        // attempted.
        assertTrue(a.isFinishing());
    }

    @Test
    public void aNewerServerVersionShowsTheUpdateWhoseButtonDownloadsTheApk() throws Exception {
        MainActivity a = open();
        // The installed version is below the server's, so the update dialog is already showing
        // when open() returns.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("1. 新的日记纸张\n2. 修复已知问题", shadowOf(dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The apk goes under update/ in the external cache directory, or in the internal cache
        // directory when there is no external one.
        File apk = new File(a.getExternalCacheDir() != null ? a.getExternalCacheDir() : a.getCacheDir(),
                "update/tito-2.apk");
        // String.valueOf turns a missing toast into "null", so the condition is simply false
        // instead of throwing.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("安装包已下载"));
        assertEquals("stand-in apk of TiTo version 2 (from the stand-in server's object store)",
                new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void noUpdateDialogWhenTheServerVersionIsNotNewer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Raising the installed versionCode to 2 makes the server's version no newer, so no update
        // dialog may appear.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        open();
        // Advancing the main looper by one second runs delayed tasks, so a dialog posted late
        // would still be caught.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
