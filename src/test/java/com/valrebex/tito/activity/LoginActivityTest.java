/*
 * Drives the login screen under Robolectric against the server that ServerTestBase reaches. The
 * tests cover the consent dialog raised at start, the agreement tick, the input checks, a refused
 * password, a deregistered account and both outcomes of a good login. Each test starts from a
 * fresh activity built in open(), whose consent dialog stays the latest dialog until another one
 * is shown. Clicks on debounced views go through tap(), which MainActivityTest and
 * SetPasswordActivityTest reuse. The static start-up flags of the push and analytics SDKs are how
 * the tests see whether those SDKs were started.
 */
package com.valrebex.tito.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.umeng.commonsdk.UMConfigure;
import com.valrebex.tito.R;
import com.valrebex.tito.ServerTestBase;
import com.valrebex.tito.base.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiUrls;
import app.core.PreferencesHelper;
import app.dialog.RadioDialog;
import cn.jpush.android.api.JPushInterface;

public class LoginActivityTest extends ServerTestBase {

    private LoginActivity activity;

    @Before
    public void open() {
        // These flags are static, so they are cleared before each activity is built; otherwise a
        // value left by an earlier test could satisfy or break the assertions on them.
        JPushInterface.initialized = false;
        UMConfigure.preInitialized = false;
        UMConfigure.initialized = false;
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
    }

    /** Clicks as a user does: after the debounce and the 500 ms that isFastClick asks for. */
    static void tap(View view) throws InterruptedException {
        // Pending main-looper work runs first, so the effects of the previous click are in place
        // before the next one.
        idle();
        // Waits out what is left of the 500 ms after BaseActivity.lastClickTime: a last click at
        // 1000 ms read at 1200 ms gives 300 ms of sleep, while a value of zero or below means the
        // window has passed and the click goes straight through.
        long wait = BaseActivity.lastClickTime + 500 - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
        view.performClick();
    }

    private void type(String account, String password) {
        activity.et_phone.setText(account);
        activity.et_code.setText(password);
    }

    /**
     * Passes null as the default, so a key that was never written reads as null, which the
     * assertNull checks on login_token rely on.
     */
    private static String pref(String key) {
        return PreferencesHelper.getInstance().getString(key, null);
    }

    @Test
    public void consentOpensThePrivacyPolicyAndItsConfirmAgrees() throws Exception {
        // The consent dialog shown during setup; its privacy link must start the web page screen
        // with the privacy-policy url and its title as extras.
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tv_xieyi_yinsi).performClick();
        Intent h5 = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals(ApiUrls.privacyPolicyUrl, h5.getStringExtra("url"));
        assertEquals("隐私政策", h5.getStringExtra("type"));

        // Confirming consent closes the dialog and ticks the agreement icon, so the login below
        // needs no tap on ivChecked.
        consent.findViewById(R.id.tv_sure).performClick();
        assertFalse(consent.isShowing());
        assertEquals(R.mipmap.agree_true, shadowOf(activity.ivChecked.getDrawable()).getCreatedFromResId());
        // no tick needed now: the login goes out (and a wrong password is refused)
        type("13800000001", "wrong");
        tap(activity.tv_login);
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The consent dialog is still the latest, so the refused login raised no new dialog,
        // stored no token and started no screen.
        assertEquals(consent, ShadowDialog.getLatestDialog());
        assertNull(pref("login_token"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loginStoresTheUserAndOpensMain() throws Exception {
        // The consent dialog is dismissed without agreeing, so the agreement has to be ticked by
        // hand.
        ShadowDialog.getLatestDialog().dismiss();
        tap(activity.ivChecked);
        assertEquals(R.mipmap.agree_true, shadowOf(activity.ivChecked.getDrawable()).getCreatedFromResId());
        type("13800000001", "123456");
        tap(activity.tv_login);
        // Asserted before the wait: the push SDK is started within the click itself, before the
        // login reply arrives.
        assertTrue(JPushInterface.initialized);
        waitFor(() -> activity.isFinishing());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("token-user-1", pref("login_token"));
        assertEquals("1", pref("login_id"));
        assertEquals("1", pref("have_pass"));
        assertFalse(pref("login_nick").isEmpty());
    }

    @Test
    public void anAccountWithoutPasswordGoesToSetPassword() throws Exception {
        // The consent dialog is left open here and the tap still reaches ivChecked. Any password
        // is typed, and the test expects this account's login to go through and store have_pass as
        // "0".
        tap(activity.ivChecked);
        type("13800000002", "x");
        tap(activity.tv_login);
        waitFor(() -> activity.isFinishing());

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000002", next.getStringExtra("username"));
        assertEquals("0", pref("have_pass"));
    }

    @Test
    public void refusesEmptyFieldsNoAgreementAndADeregisteredAccount() throws Exception {
        Dialog first = ShadowDialog.getLatestDialog();
        first.dismiss();
        type("", "123456");
        tap(activity.tv_login);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type("13800000001", "");
        tap(activity.tv_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        // With both fields filled but the agreement unticked, the login asks for consent through a
        // new RadioDialog instead of sending the request.
        type("13800000001", "123456");
        tap(activity.tv_login);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof RadioDialog);
        assertNotSame(first, again);
        assertTrue(again.isShowing());
        again.dismiss();

        // Two taps turn the tick on and off again, so the login is once more held back by a
        // dialog.
        tap(activity.ivChecked);
        tap(activity.ivChecked);
        assertEquals(R.mipmap.agree_false, shadowOf(activity.ivChecked.getDrawable()).getCreatedFromResId());
        tap(activity.tv_login);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // With the account stored under zhuxiao, the login is refused with a toast even though the
        // agreement is ticked.
        PreferencesHelper.getInstance().putString("zhuxiao", "13800000001");
        tap(activity.ivChecked);
        tap(activity.tv_login);
        assertEquals("此账号已注销", ShadowToast.getTextOfLatestToast());
        // Sleeping past the debounce and idling lets any delayed work run, so the checks for no
        // token and an open activity cover that work too.
        Thread.sleep(500);
        idle();
        assertNull(pref("login_token"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void dialogConfirmAsksForConsentThenStartsTheSdks() throws Exception {
        ShadowDialog.getLatestDialog().dismiss();
        // Without consent, the confirm view only raises the consent dialog and leaves analytics
        // unstarted. After tv_sure, the same tap starts the push SDK and pre-initialises analytics
        // at once, while the full analytics start is waited for.
        View confirm = activity.findViewById(R.id.dialog_confirm);
        tap(confirm);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertFalse(UMConfigure.preInitialized);

        consent.findViewById(R.id.tv_sure).performClick();
        tap(confirm);
        assertTrue(JPushInterface.initialized);
        assertTrue(UMConfigure.preInitialized);
        waitFor(() -> UMConfigure.initialized);
    }
}
