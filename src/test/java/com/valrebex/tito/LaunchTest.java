/*
 * Starts the launcher activity found through the package manager and checks that a RadioDialog is
 * showing once posted work has run. It also checks that the dialog's tv_xieyi view opens
 * H5Activity with the user agreement url.
 */
package com.valrebex.tito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.valrebex.tito.activity.H5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.api.ApiUrls;
import app.dialog.RadioDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsConsentWhoseFirstActionOpensTheUserAgreement() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog is looked up only after the main looper is idle, so a dialog shown from a
        // post is found too.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RadioDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_xieyi).performClick();
        // The click starts the activity from the launcher activity, so the intent is read from
        // that activity's shadow.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), next.getComponent().getClassName());
        // The url travels as the string extra named url.
        assertEquals(ApiUrls.userAgreementUrl, next.getStringExtra("url"));
    }
}
